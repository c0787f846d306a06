/*
 * Keeps the full List<BillingIABModel> type, which generic erasure would otherwise lose, so Gson
 * can parse it.
 */
package vn.zennorex.app.app_new.pref

import com.google.gson.reflect.TypeToken
import vn.zennorex.app.app_new.model.payment.BillingIABModel

class BillingIABTypeToken : TypeToken<List<BillingIABModel>>()
