/*
 * Keeps app session data in shared preferences and in memory: a JSON list of pending in-app
 * billing records looked up by order and transaction ids, push notification strings, user ids
 * whose trial offer failed, a first-open flag and an incrementing notification id. Play Billing
 * product details are held only in memory and queried by product id and offer tag for billing
 * period, price and offer presence. Each stored list is read with Gson, changed in a copy and
 * written back whole with commit, so add and remove calls load the current list first. The shared
 * instance is resolved lazily through Koin.
 */
package vn.zennorex.app.app_new.pref

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.payment.BillingIABModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemTVODModel
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.isIndexOfList
import vn.zennorex.app.app_new.utils.extension.isOnConfig

/**
 * The preferences file name handed to BasePreferences is the app's package name.
 */
class SessionApp(val context: Context) : BasePreferences(context, context.packageName) {

    /**
     * Filled only by setProductDetailsIABList and never persisted, so the three offer lookups
     * return their empty defaults until it is set in this process.
     */
    val productDetailsIABList: MutableList<ProductDetails> = mutableListOf()

    companion object {

        const val KEY_DATA_BILLING_IAB =
            "KEY_DATA_BILLING_IAB" // Save purchase params iab
        const val KEY_FIRST_OPEN_APP = "KEY_FIRST_OPEN_APP"
        const val KEY_DATA_PUSH_NOTIFICATION = "KEY_DATA_PUSH_NOTIFICATION"

        const val KEY_DATA_NOTIFICATION_UNIQUE_ID = "KEY_DATA_NOTIFICATION_UNIQUE_ID"

        /**
         * List of user ids whose trial offer failed
         */
        const val KEY_DATA_LIST_TRIAL_OFFER_FAILED = "KEY_DATA_LIST_TRIAL_OFFER_FAILED"

        // Koin resolves the instance on the first read of value, not when the companion object
        // loads.
        private val instanceLazy: Lazy<SessionApp> = KoinJavaComponent.inject(SessionApp::class.java)


        fun getInstance(): SessionApp = instance

        // Without this name the Kotlin getter would compile to getInstance() and clash on the JVM
        // with the function above; both return the same object.
        @get:JvmName("instanceValue")
        val instance: SessionApp
            get() {
                return instanceLazy.value
            }

    }

    /**
     * Replaces the whole cached list rather than merging, so products missing from data are
     * dropped.
     */
    fun setProductDetailsIABList(data: List<ProductDetails>) {
        productDetailsIABList.clear()
        productDetailsIABList.addAll(data)
    }

    /**
     * Finds the product by exact id, then its first subscription offer whose tags contain the
     * lowercased tag, and returns the first pricing phase's billing period passed through
     * checkNull. Only the argument is lowercased: tag "TRIAL" matches an offer tagged "trial" but
     * not one tagged "Trial". Empty arguments or any exception give an empty string.
     */
    fun getBillingPeriod(productId: String, tag: String): String {
        return try {
            if (productId.isNotEmpty() && tag.isNotEmpty()) {
                val productDetails =
                    productDetailsIABList.firstOrNull { it.productId == productId }
                productDetails?.subscriptionOfferDetails?.firstOrNull {
                    it.offerTags.contains(
                        tag.lowercase()
                    )
                }?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.billingPeriod.checkNull()
            } else {
                ""
            }
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Same lookup as getBillingPeriod, returning the first phase's price in micros, where one
     * currency unit is 1,000,000 micros, so 49,000 reads back as 49,000,000,000. No match, empty
     * arguments or an exception give 0.
     */
    fun getPriceAmountMicros(productId: String, tag: String): Long {
        return try {
            if (productId.isNotEmpty() && tag.isNotEmpty()) {
                val productDetails =
                    productDetailsIABList.firstOrNull { it.productId == productId }
                productDetails?.subscriptionOfferDetails?.firstOrNull {
                    it.offerTags.contains(
                        tag.lowercase()
                    )
                }?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.priceAmountMicros
                    ?: 0L
            } else {
                0L
            }
        } catch (ex: Exception) {
            0L
        }
    }

    /**
     * True only when the product has an offer carrying the lowercased tag; pricing phases are not
     * checked.
     */
    fun hasTagPromotionOffer(productId: String, tag: String): Boolean {
        return try {
            if (productId.isNotEmpty() && tag.isNotEmpty()) {
                val productDetails =
                    productDetailsIABList.firstOrNull { it.productId == productId }
                val subscriptionOfferDetails =
                    productDetails?.subscriptionOfferDetails?.firstOrNull {
                        it.offerTags.contains(
                            tag.lowercase()
                        )
                    }
                subscriptionOfferDetails != null
            } else {
                false
            }
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Any parse failure returns an empty list, so a corrupted value is treated as no pending
     * records.
     */
    fun getSessionBillingIAB(): List<BillingIABModel> {
        return try {
            val value = getString(KEY_DATA_BILLING_IAB)
            val type = BillingIABTypeToken().type
            Gson().fromJson(value, type)
        } catch (ex: Exception) {
            emptyList()
        }
    }

    /**
     * Overwrites the whole stored list, and commit writes synchronously; if getPrefsEditor returns
     * null nothing is saved.
     */
    fun setSessionBillingIAB(value: List<BillingIABModel>) {
        try {
            val values = Gson().toJson(value)
            getPrefsEditor()?.let {
                it.putString(KEY_DATA_BILLING_IAB, values)
                it.commit()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Reads, appends and writes back without removing duplicates; the lookups below resolve
     * duplicates by taking the last match.
     */
    fun addDataBillingIAB(data: BillingIABModel) {

        val listData = getSessionBillingIAB().toMutableList()
        listData.add(data)
        try {
            val values = Gson().toJson(listData)
            getPrefsEditor()?.let {
                it.putString(KEY_DATA_BILLING_IAB, values)
                it.commit()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A null orderId returns an empty string without reading preferences; when several records
     * share the order, the most recently added one wins.
     */
    fun getTransIdBillingIAB(orderId: String?): String {
        if (orderId == null) return ""
        val listData = getSessionBillingIAB()
        return listData.findLast {
            it.purchase.orderId == orderId
        }?.transId.checkNull()
    }

    /**
     * Returns null for a null id, for no matching record, or for a matching record without a TVOD
     * offer.
     */
    fun getOfferTVODBillingIAB(transId: String?): ItemTVODModel? {
        if (transId == null) return null
        val listData = getSessionBillingIAB()
        return listData.findLast {
            it.transId == transId
        }?.dataOfferTVOD
    }

    /**
     * Removes only the last record with this transId; indexOfLast gives -1 when none match, and
     * the write is skipped unless isIndexOfList accepts the index.
     */
    fun removeDataBillingIAB(transId: String?) {
        if (transId == null) return
        val listData = getSessionBillingIAB().toMutableList()
        val index = listData.indexOfLast {
            it.transId == transId
        }
        if (index.isIndexOfList(listData)) {
            listData.removeAt(index)
            try {
                val values = Gson().toJson(listData)
                getPrefsEditor()?.let {
                    it.putString(KEY_DATA_BILLING_IAB, values)
                    it.commit()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Unreadable stored JSON yields an empty list.
     */
    fun getSessionPushNotification(): List<String> {
        return try {
            val value = getString(KEY_DATA_PUSH_NOTIFICATION)
            val type = PushNotificationTypeToken().type
            Gson().fromJson(value, type)
        } catch (ex: Exception) {
            emptyList()
        }
    }

    fun setSessionPushNotification(value: List<String>) {
        try {
            val values = Gson().toJson(value)
            getPrefsEditor()?.let {
                it.putString(KEY_DATA_PUSH_NOTIFICATION, values)
                it.commit()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Stored as a JSON number string; an unreadable value restarts the count from 0.
     */
    private fun getSessionNotificationUniqueID(): Int {
        return try {
            val value = getString(KEY_DATA_NOTIFICATION_UNIQUE_ID)
            val type = NotificationUniqueIdTypeToken().type
            Gson().fromJson(value, type)
        } catch (ex: Exception) {
            0
        }
    }

    private fun setSessionNotificationUniqueID(value: Int) {
        try {
            val values = Gson().toJson(value)
            getPrefsEditor()?.let {
                it.putString(KEY_DATA_NOTIFICATION_UNIQUE_ID, values)
                it.commit()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Passes true as the default, so an app that never saved the flag counts as a first open; an
     * exception reports false.
     */
    private fun getSessionFirstOpenApp(): Boolean {
        return try {
            getBoolean(KEY_FIRST_OPEN_APP, true)
        } catch (ex: Exception) {
            false
        }
    }

    private fun setSessionFirstOpenApp(value: Boolean) {
        putBoolean(KEY_FIRST_OPEN_APP, value)
    }

    /**
     * Append data
     */
    fun addDataPushNotification(listData: List<String>) {
        // Appends after the stored entries without removing duplicates, then saves the combined
        // list.
        val values = getSessionPushNotification().toMutableList()
        values.addAll(listData)
        try {
            val valueJson = Gson().toJson(values)
            getPrefsEditor()?.let {
                it.putString(KEY_DATA_PUSH_NOTIFICATION, valueJson)
                it.commit()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Uses its own TypeToken subclass so Gson reads the JSON as a list of strings.
     */
    fun getSessionListTrialOfferFailed(): List<String> {
        return try {
            val value = getString(KEY_DATA_LIST_TRIAL_OFFER_FAILED)
            val type = TrialOfferFailedTypeToken().type
            Gson().fromJson(value, type)
        } catch (ex: Exception) {
            emptyList()
        }
    }

    fun setSessionListTrialOfferFailed(value: List<String>) {
        try {
            val values = Gson().toJson(value)
            getPrefsEditor()?.let {
                it.putString(KEY_DATA_LIST_TRIAL_OFFER_FAILED, values)
                it.commit()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Appends even if userId is already present; checkHasTrialOfferFailed only tests membership,
     * so repeats do not change its answer.
     */
    fun addDataTrialOfferFailed(userId: String) {
        val listData = getSessionListTrialOfferFailed().toMutableList()
        listData.add(userId)
        try {
            val values = Gson().toJson(listData)
            getPrefsEditor()?.let {
                it.putString(KEY_DATA_LIST_TRIAL_OFFER_FAILED, values)
                it.commit()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun checkHasTrialOfferFailed(userId: String): Boolean {
        val listData = getSessionListTrialOfferFailed()
        return listData.contains(userId)
    }


    /**
     * Session check has trial offer success
     */
    private var sessionHasTrialOffer: Boolean = false

    /**
     * Held only in memory, so each new SessionApp instance starts with no trial offer.
     */
    fun setHasTrialOffer(value: Boolean) {
        sessionHasTrialOffer = value
    }

    private fun hasTrialOffer() = sessionHasTrialOffer

    /**
     * Returns the first label when a trial applies, otherwise the second.
     */
    fun getTextButtonCTABuySVOD(): String {
        return if (checkHasTrialOffer()) {
            "Dùng thử miễn phí"
        } else {
            "Đăng ký gói"
        }
    }

    /**
     * Returns 0 instead of a drawable id when a trial applies, and the package icon otherwise.
     */
    fun getIconButtonCTABuySVOD(): Int {
        return if (checkHasTrialOffer()) {
            0
        } else {
            R.drawable.ic_ui_icons_package
        }
    }

    /**
     * Both the remote paymentTrial setting from SessionManager and the flag set through
     * setHasTrialOffer must hold.
     */
    private fun checkHasTrialOffer(): Boolean {
        return isOnConfig(SessionManager.instance.sessionConfigApp.paymentTrial)
                && hasTrialOffer()
    }

    fun setFirstOpenApp(value: Boolean) {
        setSessionFirstOpenApp(value)
    }

    fun isFirstOpenApp(): Boolean {
        return getSessionFirstOpenApp()
    }

    /**
     * Reads, increments and stores: a stored 5 returns and saves 6, and an unreadable value
     * returns 1. Past Int.MAX_VALUE the increment wraps to Int.MIN_VALUE.
     */
    fun getNotificationUniqueID(): Int {
        var uniquePushNotification = getSessionNotificationUniqueID()
        uniquePushNotification++
        setSessionNotificationUniqueID(uniquePushNotification)
        return uniquePushNotification
    }

}
