/*
 * Passes List<String> to Gson for parsing the stored failed-trial user ids.
 */
package vn.zennorex.app.app_new.pref

import com.google.gson.reflect.TypeToken

class TrialOfferFailedTypeToken : TypeToken<List<String>>()
