/*
 * Keeps app session state on top of a preferences store. Play Billing product details are held in
 * memory, and the billing period, price and tag lookups read from them. Billing records, push
 * notification entries, a notification counter, a first-launch flag and the user ids whose trial
 * offer failed are persisted through DelegatePreference. Each mutator copies the stored value,
 * changes the copy and assigns it back, because only assignment reaches the delegate. The trial
 * flag lives only in memory and is combined with remote config to pick the subscribe button's text
 * and icon.
 */
package vn.zennorex.app.app_new.pref.session

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.google.gson.reflect.TypeToken
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BasePreferences
import vn.zennorex.app.app_new.model.payment.BillingIABModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemTVODModel
import vn.zennorex.app.app_new.pref.delegate.DelegatePreference
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.isIndexOfList
import vn.zennorex.app.player.AccountManager

class SessionApp(val context: Context) : BasePreferences(context, context.packageName) {

    /**
     * Kept only in memory, so it starts false on every new instance until setHasTrialOffer is
     * called.
     */
    private var sessionHasTrialOffer = false

    fun getAccessToken(): String {
        return AccountManager.getTokent(context)
    }

    val productDetailsIABList = mutableListOf<ProductDetails>()

    /**
     * Clearing first makes the list hold exactly data; an empty argument makes every lookup below
     * return its default.
     */
    fun setProductDetailsIABList(data: List<ProductDetails>) {
        productDetailsIABList.clear()
        productDetailsIABList.addAll(data)
    }

    /**
     * Takes the first product with this id, then the first subscription offer whose tags contain
     * the lowercased tag, and reads its first pricing phase. Tag "Trial" matches an offer tag
     * "trial" but not "Trial". It returns "" for empty input, no product or no matching offer.
     */
    fun getBillingPeriod(productId: String, tag: String): String {
        try {
            if (productId.isNotEmpty() && tag.isNotEmpty()) {
                val item =
                    productDetailsIABList.firstOrNull { details -> details.productId == productId }
                item?.let {
                    val billingPeriod =
                        it.subscriptionOfferDetails?.firstOrNull { detail ->
                            detail.offerTags.contains(
                                tag.lowercase()
                            )
                        }
                            ?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.billingPeriod
                    // Returning inside let means the final return is reached only for empty input,
                    // a missing product or a caught exception.
                    return checkNull(billingPeriod)
                }
            }
        } catch (ex: Exception) {
        }
        return ""
    }

    /**
     * Same lookup as getBillingPeriod, but returns the first phase's price in micros, where 1.99
     * becomes 1990000. A missing offer yields 0, just as a free phase would.
     */
    fun getPriceAmountMicros(productId: String, tag: String): Long {
        try {
            if (productId.isNotEmpty() && tag.isNotEmpty()) {
                val item =
                    productDetailsIABList.firstOrNull { details -> details.productId == productId }
                item?.let {
                    val priceAmountMicros =
                        it.subscriptionOfferDetails?.firstOrNull { detail ->
                            detail.offerTags.contains(
                                tag.lowercase()
                            )
                        }
                            ?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.priceAmountMicros ?: 0L
                    return priceAmountMicros
                }
            }
        } catch (ex: Exception) {
        }
        return 0L
    }

    /**
     * True only when the product exists and one of its offers carries the lowercased tag.
     */
    fun hasTagPromotionOffer(productId: String, tag: String): Boolean {
        try {
            if (productId.isNotEmpty() && tag.isNotEmpty()) {
                val item =
                    productDetailsIABList.firstOrNull { details -> details.productId == productId }
                item?.let {
                    val hasOffer =
                        it.subscriptionOfferDetails?.firstOrNull { detail ->
                            detail.offerTags.contains(
                                tag.lowercase()
                            )
                        } != null
                    return hasOffer
                }
            }
        } catch (ex: Exception) {
        }
        return false
    }

    /**
     * The TypeToken keeps the generic element type, so the stored list can be read back as
     * BillingIABModel items.
     */
    private var sessionBillingIAB: List<BillingIABModel> by DelegatePreference(
        this, KEY_DATA_BILLING_IAB, emptyList<BillingIABModel>(), null,
        object : TypeToken<List<BillingIABModel>>() {}.type
    )

    /**
     * Duplicates are allowed; the newest entry ends up last, which the lastOrNull lookups below
     * rely on.
     */
    fun addDataBillingIAB(data: BillingIABModel) {
        val list = sessionBillingIAB.toMutableList()
        list.add(data)
        sessionBillingIAB = list.toList()
    }

    /**
     * Returns the transId of the newest record whose purchase has this orderId, or "" when orderId
     * is null.
     */
    fun getTransIdBillingIAB(orderId: String?): String {
        orderId?.let {
            return checkNull(sessionBillingIAB.lastOrNull { item -> item.purchase.orderId == orderId }?.transId)
        }
        return ""
    }

    /**
     * lastOrNull lets the most recently added record with this transId win.
     */
    fun getOfferTVODBillingIAB(transId: String?): ItemTVODModel? {
        transId?.let {
            return sessionBillingIAB.lastOrNull { item -> item.transId == transId }?.dataOfferTVOD
        }
        return null
    }

    fun removeDataBillingIAB(transId: String?) {
        transId?.let {
            val list = sessionBillingIAB.toMutableList()
            // indexOfLast gives -1 when nothing matches, which skips the write, so only the newest
            // matching record is removed.
            val index = list.indexOfLast { item -> item.transId == transId }
            if (index.isIndexOfList(list)) {
                list.removeAt(index)
                sessionBillingIAB = list.toList()
            }
        }
    }

    var sessionPushNotification: List<String> by DelegatePreference(
        this, KEY_DATA_PUSH_NOTIFICATION, emptyList<String>(), null,
        object : TypeToken<List<String>>() {}.type
    )

    /**
     * Holds the last id handed out and starts at 0.
     */
    private var sessionNotificationUniqueID: Int by DelegatePreference(
        this, KEY_DATA_NOTIFICATION_UNIQUE_ID, 0, null,
        object : TypeToken<Int>() {}.type
    )

    private var sessionFirstOpenApp: Boolean by DelegatePreference(
        this, KEY_FIRST_OPEN_APP, true, null,
        object : TypeToken<Boolean>() {}.type
    )

    fun setFirstOpenApp(value: Boolean) {
        sessionFirstOpenApp = value
    }

    fun isFirstOpenApp(): Boolean {
        return sessionFirstOpenApp
    }

    /**
     * Appends without removing duplicates.
     */
    fun addDataPushNotification(listData: List<String>) {
        val list = sessionPushNotification.toMutableList()
        list.addAll(listData)
        sessionPushNotification = list
    }

    /**
     * Writes the incremented value back before returning it, so on fresh storage the calls return
     * 1, then 2.
     */
    fun getNotificationUniqueID(): Int {
        val result = sessionNotificationUniqueID + 1
        sessionNotificationUniqueID = result
        return result
    }

    private var sessionListTrialOfferFailed: List<String> by DelegatePreference(
        this, KEY_DATA_LIST_TRIAL_OFFER_FAILED, emptyList<String>(), null,
        object : TypeToken<List<String>>() {}.type
    )

    /**
     * Adding the same id again stores a duplicate; checkHasTrialOfferFailed is unaffected because
     * it only tests presence.
     */
    fun addDataTrialOfferFailed(userId: String) {
        val result = sessionListTrialOfferFailed.toMutableList()
        result.add(userId)
        sessionListTrialOfferFailed = result
    }

    fun checkHasTrialOfferFailed(userId: String): Boolean {
        return sessionListTrialOfferFailed.any { it == userId }
    }

    fun getTextButtonCTABuySVOD(): String {
        return if (checkHasTrialOffer()) "Dùng thử miễn phí" else "Đăng ký gói"
    }

    /**
     * Returns 0 instead of a drawable id when a trial applies.
     */
    fun getIconButtonCTABuySVOD(): Int {
        return if (checkHasTrialOffer()) 0 else R.drawable.ic_ui_icons_package
    }

    private fun checkHasTrialOffer(): Boolean {
        // Both conditions are needed: the remote config paymentTrial switch and the in-memory
        // flag.
        if (isOnConfig(SessionManager.getInstance().sessionConfigApp.paymentTrial) && hasTrialOffer()) {
            return true
        }
        return false
    }

    private fun hasTrialOffer(): Boolean {
        return sessionHasTrialOffer
    }

    fun setHasTrialOffer(value: Boolean) {
        sessionHasTrialOffer = value
    }

    companion object {

        /**
         * Resolved lazily from Koin on first access, so the Koin module must already define
         * SessionApp.
         */
        val instance: SessionApp by KoinJavaComponent.inject(SessionApp::class.java)

        /**
         * These strings are passed as keys to DelegatePreference, one for each persisted property.
         */
        const val KEY_DATA_BILLING_IAB = "KEY_DATA_BILLING_IAB"
        const val KEY_DATA_PUSH_NOTIFICATION = "KEY_DATA_PUSH_NOTIFICATION"
        const val KEY_DATA_NOTIFICATION_UNIQUE_ID = "KEY_DATA_NOTIFICATION_UNIQUE_ID"
        const val KEY_FIRST_OPEN_APP = "KEY_FIRST_OPEN_APP"
        const val KEY_DATA_LIST_TRIAL_OFFER_FAILED = "KEY_DATA_LIST_TRIAL_OFFER_FAILED"
    }

}
