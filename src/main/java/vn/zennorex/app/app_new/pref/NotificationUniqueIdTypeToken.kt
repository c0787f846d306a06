/*
 * Passes the Int type to Gson for reading the stored notification counter.
 */
package vn.zennorex.app.app_new.pref

import com.google.gson.reflect.TypeToken

class NotificationUniqueIdTypeToken : TypeToken<Int>()
