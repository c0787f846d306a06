/*
 * Passes List<String> to Gson for parsing stored push notification entries.
 */
package vn.zennorex.app.app_new.pref

import com.google.gson.reflect.TypeToken

class PushNotificationTypeToken : TypeToken<List<String>>()
