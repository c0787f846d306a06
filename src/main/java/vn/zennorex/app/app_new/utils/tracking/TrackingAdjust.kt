/*
 * Sends analytics events to the Adjust SDK through one tracker object that Koin provides. Each
 * public event method builds an AdjustEvent from a token in EventToken. It puts each argument
 * under a key from EventParamKeyName into both the callback and the partner parameter maps, writes
 * the partner map to Logcat through logEvent, and then hands the event to Adjust.trackEvent. The
 * user id for a whole session is handled apart from events: setSessionParameter attaches it to
 * later sessions and removeSessionParameter blanks it. setup must run before googleAdId can return
 * anything but its initial value, because the Google advertising id only arrives in an
 * asynchronous callback.
 */
package vn.zennorex.app.app_new.utils.tracking

import android.content.Context
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.player.AccountManager

/**
 * The Context is used for two things only: the Google advertising id lookup in setup, and the
 * AccountManager fallback that supplies the user id in setSessionParameter.
 */
class TrackingAdjust(val context: Context) {

    /**
     * Holds the shared access point, so callers outside Koin-aware code can reach the single
     * tracker without constructing one.
     */
    companion object{
        const val Currency = "VND"


        /**
         * Returns the same object as instance, so Kotlin and Java callers share the one tracker
         * that Koin resolves.
         */
        fun getInstance(): TrackingAdjust = instance
        /**
         * Without this rename, the getter of instance would compile to getInstance() and clash on
         * the JVM with the function above, so Java sees it as instanceValue(). The inject delegate
         * is lazy, so Koin must already be started with a TrackingAdjust definition before the
         * first access.
         */
        @get:JvmName("instanceValue")
        val instance: TrackingAdjust by KoinJavaComponent.inject(TrackingAdjust::class.java)
    }

    // region Event Token
    class EventToken {
        /**
         * Tokens passed to the AdjustEvent constructor; each event method passes the same token to
         * logEvent so the log line names the event that was tracked.
         */
        companion object {
            const val AddToWishList = "zffrhi"
            const val Search = "a9itc8"
            const val OpenedFromPushNotification = "ceflh6"
            const val AddPaymentInfo = "fb8hax"
            const val RemovePaymentInfo = "gpokmo"
            const val Revenue = "af_revenue"
            const val CheckoutSVOD = "7of6lm"
            const val CompleteRegistration = "40sm28"
            const val ContentView = "3o5krr"
            const val CheckoutTVOD = "n7gjuz"
            const val CheckoutMVP = "45pnqo"
            const val SubscriptionPackages = "subscription_packages"
            const val Purchase = "af_purchase"
            const val Subscribe = "af_subscribe"
            const val MediaLoved = "qwx5ws"
            const val MediaDownloaded = "irbphu"
            const val MediaPlay = "1tmhoa"
            const val Share = "mhk6gx"
        }
    }
    // endregion

    // region Event Param Key Name
    class EventParamKeyName {
        /**
         * Parameter names shared by the callback and partner maps; SessionUserID is also the key
         * used for the session-wide parameters.
         */
        companion object {
            const val Price = "price"
            const val ContentType = "content_type"
            const val ContentID = "content_id"
            const val ContentName = "content_name"
            const val Currency = "currency"
            const val SearchString = "search_string"
            const val PaymentType = "payment_type"
            const val TransactionId = "transaction_id"
            const val RegistrationMethod = "registration_method"
            const val ItemId = "item_id"
            const val SubscriptionID = "subscription_id"
            const val Description = "description"
            const val Revenue = "revenue"
            const val MediaDuration = "media_duration"
            const val Language = "language"
            const val SessionUserID = "gp_user_id"
        }
    }
    // endregion

    private var rawGoogleAdId: String = ""

    /**
     * Read from the SDK on every access rather than cached, so it reflects whatever device id
     * Adjust holds at that moment; the SDK can return null before it has one, hence checkNull.
     */
    val adjustId: String get()  = checkNull(Adjust.getAdid())

    /**
     * Stays at the initial value of rawGoogleAdId until the callback started in setup has stored a
     * result.
     */
    val googleAdId: String get()  = checkNull(this.rawGoogleAdId)

    /**
     * Safe to call repeatedly: once an id is stored, later calls do nothing. If a call comes while
     * an earlier request is still pending, the field is still empty, so a second request is
     * issued.
     */
    fun setup(){
        try {
            if(this.rawGoogleAdId.isEmpty())
            {
                // The lambda runs later, when the SDK has fetched the id, so rawGoogleAdId is
                // still empty when setup returns.
                Adjust.getGoogleAdId(context) {
                    this.rawGoogleAdId = checkNull(it)
                }
            }
        }catch (eX: Exception){
            // Any exception from starting the lookup is logged and swallowed, so setup never
            // throws to its caller and googleAdId simply keeps its old value.
            printLog(eX)
        }
    }

    /**
     * Adds the user id as a session callback parameter and a session partner parameter, so later
     * sessions carry it without each event adding it again.
     */
    fun setSessionParameter(userID: String? = ""){

        // The same choice is made for both maps. For example, with userID "42" both get "42". With
        // null or an empty string, checkNull(userID) is empty, so both get the id from
        // AccountManager.getUserIDNotDefault(context) instead.
        Adjust.addSessionCallbackParameter(EventParamKeyName.SessionUserID, if(checkNull(userID).isEmpty()) checkNull(AccountManager.getUserIDNotDefault(context)) else userID!!)
        Adjust.addSessionPartnerParameter(EventParamKeyName.SessionUserID, if(checkNull(userID).isEmpty()) checkNull(AccountManager.getUserIDNotDefault(context)) else userID!!)

    }

    /**
     * Used to detach the user from later sessions.
     */
    fun removeSessionParameter(){
        Adjust.removeSessionCallbackParameter(EventParamKeyName.SessionUserID)
        Adjust.removeSessionPartnerParameter(EventParamKeyName.SessionUserID)
        // Removal comes first, then the key is added again with an empty value, so later sessions
        // still send gp_user_id, but with nothing in it.
        Adjust.addSessionCallbackParameter(EventParamKeyName.SessionUserID, "")
        Adjust.addSessionPartnerParameter(EventParamKeyName.SessionUserID, "")
    }

    /**
     * Sends price and currency as plain strings in both maps; nothing here sets Adjust's revenue
     * fields.
     */
    fun addToWishList(price: String?, contentType: String?, contentId: String?, contentName: String?, currency: String?) {

        val event = AdjustEvent(EventToken.AddToWishList)
        event.addCallbackParameter(EventParamKeyName.Price, checkNull(price))
        event.addCallbackParameter(EventParamKeyName.ContentType, checkNull(contentType))
        event.addCallbackParameter(EventParamKeyName.ContentID, checkNull(contentId))
        event.addCallbackParameter(EventParamKeyName.ContentName, checkNull(contentName))
        event.addCallbackParameter(EventParamKeyName.Currency, checkNull(currency))

        // The partner map gets the same five keys and values as the callback map above; when
        // adding a parameter, keep both lists in step.
        event.addPartnerParameter(EventParamKeyName.Price, checkNull(price))
        event.addPartnerParameter(EventParamKeyName.ContentType, checkNull(contentType))
        event.addPartnerParameter(EventParamKeyName.ContentID, checkNull(contentId))
        event.addPartnerParameter(EventParamKeyName.ContentName, checkNull(contentName))
        event.addPartnerParameter(EventParamKeyName.Currency, checkNull(currency))

        // Logging happens before trackEvent, and only the partner map is printed, so the callback
        // map does not show in Logcat.
        logEvent(eventToken = EventToken.AddToWishList, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }


    /**
     * Sends the media duration as a string, in whatever unit and format the caller passes.
     */
    fun mediaPlay(contentType: String?, contentId: String?, contentName: String?, mediaDuration: String?, language: String?) {

        val event = AdjustEvent(EventToken.MediaPlay)
        event.addCallbackParameter(EventParamKeyName.ContentType, checkNull(contentType), )
        event.addCallbackParameter(EventParamKeyName.ContentID, checkNull(contentId), )
        event.addCallbackParameter(EventParamKeyName.ContentName, checkNull(contentName), )
        event.addCallbackParameter(EventParamKeyName.MediaDuration,checkNull( mediaDuration))
        event.addCallbackParameter(EventParamKeyName.Language, checkNull(language))

        event.addPartnerParameter(EventParamKeyName.ContentType, checkNull(contentType), )
        event.addPartnerParameter(EventParamKeyName.ContentID, checkNull(contentId), )
        event.addPartnerParameter(EventParamKeyName.ContentName, checkNull(contentName), )
        event.addPartnerParameter(EventParamKeyName.MediaDuration,checkNull( mediaDuration))
        event.addPartnerParameter(EventParamKeyName.Language, checkNull(language))


        logEvent(eventToken = EventToken.MediaPlay, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }

    /**
     * Carries only type, id and name, in both maps.
     */
    fun mediaDownloaded(contentType: String?, contentId: String?, contentName: String?) {

        val event = AdjustEvent(EventToken.MediaDownloaded)
        // region Callback Parameters
        event.addCallbackParameter(EventParamKeyName.ContentType, checkNull(contentType), )
        event.addCallbackParameter(EventParamKeyName.ContentID, checkNull(contentId), )
        event.addCallbackParameter(EventParamKeyName.ContentName, checkNull(contentName), )
        // endregion

        // region Partner Parameters
        event.addPartnerParameter(EventParamKeyName.ContentType, checkNull(contentType), )
        event.addPartnerParameter(EventParamKeyName.ContentID, checkNull(contentId), )
        event.addPartnerParameter(EventParamKeyName.ContentName, checkNull(contentName), )
        // endregion

        logEvent(eventToken = EventToken.MediaDownloaded, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }

    /**
     * Has the same shape as mediaDownloaded and differs only in its token.
     */
    fun mediaLoved(contentType: String?, contentId: String?, contentName: String?) {

        val event = AdjustEvent(EventToken.MediaLoved)

        // region Callback Parameters
        event.addCallbackParameter(EventParamKeyName.ContentType, checkNull(contentType), )
        event.addCallbackParameter(EventParamKeyName.ContentID, checkNull(contentId), )
        event.addCallbackParameter(EventParamKeyName.ContentName, checkNull(contentName), )
        // endregion

        // region Partner Parameters
        event.addPartnerParameter(EventParamKeyName.ContentType, checkNull(contentType), )
        event.addPartnerParameter(EventParamKeyName.ContentID, checkNull(contentId), )
        event.addPartnerParameter(EventParamKeyName.ContentName, checkNull(contentName), )
        // endregion

        logEvent(eventToken = EventToken.MediaLoved, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }

    /**
     * Records the payment type in both maps under the same key that removePaymentInfo uses.
     */
    fun addPaymentInfo(paymentType: String?) {

        val event = AdjustEvent(EventToken.AddPaymentInfo)

        // region Callback Parameters
        event.addCallbackParameter(EventParamKeyName.PaymentType, checkNull(paymentType))
        // endregion

        // region Partner Parameters
        event.addPartnerParameter(EventParamKeyName.PaymentType, checkNull(paymentType))
        // endregion

        logEvent(eventToken = EventToken.AddPaymentInfo, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }

    /**
     * Mirrors addPaymentInfo with its own token, so the two events can be told apart while sharing
     * the payment_type key.
     */
    fun removePaymentInfo(paymentType: String?) {

        val event = AdjustEvent(EventToken.RemovePaymentInfo)

        // region Callback Parameters
        event.addCallbackParameter(EventParamKeyName.PaymentType, checkNull(paymentType) )
        // endregion

        // region Partner Parameters
        event.addPartnerParameter(EventParamKeyName.PaymentType, checkNull(paymentType) )
        // endregion

        logEvent(eventToken = EventToken.RemovePaymentInfo, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }

    /**
     * The description is sent as given, once in each map.
     */
    fun clickShare(description: String?) {

        val event = AdjustEvent(EventToken.Share)

        // region Callback Parameters
        event.addCallbackParameter(EventParamKeyName.Description, checkNull(description))
        // endregion

        // region Partner Parameters
        event.addPartnerParameter(EventParamKeyName.Description, checkNull(description) )
        // endregion

        logEvent(eventToken = EventToken.Share, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }

    /**
     * Sends the event with no parameters at all.
     */
    fun openedFromPushNotification() {

        val event = AdjustEvent(EventToken.OpenedFromPushNotification)

        // No partner parameter was added, so event.partnerParameters may be null here; logEvent
        // accepts a nullable map and then prints the word null.
        logEvent(eventToken = EventToken.OpenedFromPushNotification, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }

    /**
     * Records how the user registered, in both maps.
     */
    fun completeRegistration(registrationMethod: String?) {
        val event = AdjustEvent(EventToken.CompleteRegistration)
        // region Callback Parameters
        event.addCallbackParameter(EventParamKeyName.RegistrationMethod, checkNull(registrationMethod))
        // endregion

        // region Partner Parameters
        event.addPartnerParameter(EventParamKeyName.RegistrationMethod, checkNull(registrationMethod) )
        // endregion

        logEvent(eventToken = EventToken.CompleteRegistration, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }

    /**
     * Sends the search text exactly as the caller passes it, under search_string in both maps.
     */
    fun search(contentType: String?, searchString: String?) {
        val event = AdjustEvent(EventToken.Search)

        // region Callback Parameters
        event.addCallbackParameter(EventParamKeyName.ContentType, checkNull(contentType))
        event.addCallbackParameter(EventParamKeyName.SearchString,checkNull(searchString))
        // endregion

        // region Partner Parameters
        event.addPartnerParameter(EventParamKeyName.ContentType, checkNull(contentType))
        event.addPartnerParameter(EventParamKeyName.SearchString,checkNull(searchString))
        // endregion

        logEvent(eventToken = EventToken.Search, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }

    /**
     * Takes the same arguments, in the same order, as addToWishList and fills the same five keys.
     */
    fun contentView(price: String?, contentType: String?, contentId: String?, contentName: String?, currency: String?) {

        val event = AdjustEvent(EventToken.ContentView)

        // region Callback Parameters
        event.addCallbackParameter(EventParamKeyName.Price, checkNull(price))
        event.addCallbackParameter(EventParamKeyName.ContentType, checkNull(contentType))
        event.addCallbackParameter(EventParamKeyName.ContentID, checkNull(contentId))
        event.addCallbackParameter(EventParamKeyName.ContentName, checkNull(contentName))
        event.addCallbackParameter(EventParamKeyName.Currency, checkNull(currency))
        // endregion

        // region Partner Parameters
        event.addPartnerParameter(EventParamKeyName.Price, checkNull(price))
        event.addPartnerParameter(EventParamKeyName.ContentType, checkNull(contentType))
        event.addPartnerParameter(EventParamKeyName.ContentID, checkNull(contentId))
        event.addPartnerParameter(EventParamKeyName.ContentName, checkNull(contentName))
        event.addPartnerParameter(EventParamKeyName.Currency, checkNull(currency))
        // endregion

        logEvent(eventToken = EventToken.ContentView, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }

    /**
     * Takes its arguments in a different order from contentView: currency and price come after
     * contentName, so positional callers must follow this order.
     */
    fun checkoutTVOD(contentType: String?, contentId: String?, contentName: String?, currency: String?, price: String?, itemId: String?)
    {
        val event = AdjustEvent(EventToken.CheckoutTVOD)

        // region Callback Parameters
        event.addCallbackParameter(EventParamKeyName.Price, checkNull(price))
        event.addCallbackParameter(EventParamKeyName.ContentType, checkNull(contentType))
        event.addCallbackParameter(EventParamKeyName.ContentID, checkNull(contentId))
        event.addCallbackParameter(EventParamKeyName.ContentName, checkNull(contentName))
        event.addCallbackParameter(EventParamKeyName.Currency, checkNull(currency))
        event.addCallbackParameter(EventParamKeyName.ItemId, checkNull(itemId))
        // endregion

        // region Partner Parameters
        event.addPartnerParameter(EventParamKeyName.Price, checkNull(price))
        event.addPartnerParameter(EventParamKeyName.ContentType, checkNull(contentType))
        event.addPartnerParameter(EventParamKeyName.ContentID, checkNull(contentId))
        event.addPartnerParameter(EventParamKeyName.ContentName, checkNull(contentName))
        event.addPartnerParameter(EventParamKeyName.Currency, checkNull(currency))
        event.addPartnerParameter(EventParamKeyName.ItemId, checkNull(itemId))
        // endregion

        logEvent(eventToken = EventToken.CheckoutTVOD, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }

    /**
     * Has the same parameters and keys as checkoutTVOD and differs only in its token.
     */
    fun checkoutMVP(contentType: String?, contentId: String?, contentName: String?, currency: String?, price: String?, itemId: String?){

        val event = AdjustEvent(EventToken.CheckoutMVP)

        // region Callback Parameters
        event.addCallbackParameter(EventParamKeyName.Price, checkNull(price))
        event.addCallbackParameter(EventParamKeyName.ContentType, checkNull(contentType))
        event.addCallbackParameter(EventParamKeyName.ContentID, checkNull(contentId))
        event.addCallbackParameter(EventParamKeyName.ContentName, checkNull(contentName))
        event.addCallbackParameter(EventParamKeyName.Currency, checkNull(currency))
        event.addCallbackParameter(EventParamKeyName.ItemId, checkNull(itemId))
        // endregion

        // region Partner Parameters
        event.addPartnerParameter(EventParamKeyName.Price, checkNull(price))
        event.addPartnerParameter(EventParamKeyName.ContentType, checkNull(contentType))
        event.addPartnerParameter(EventParamKeyName.ContentID, checkNull(contentId))
        event.addPartnerParameter(EventParamKeyName.ContentName, checkNull(contentName))
        event.addPartnerParameter(EventParamKeyName.Currency, checkNull(currency))
        event.addPartnerParameter(EventParamKeyName.ItemId, checkNull(itemId))
        // endregion

        logEvent(eventToken = EventToken.CheckoutMVP, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }

    /**
     * Argument order is currency, subscriptionID, price, itemId, revenue. Revenue travels only as
     * a string parameter, because event.setRevenue is never called.
     */
    fun checkoutSVOD(contentType: String?, contentId: String?, contentName: String?, currency: String?, subscriptionID: String?, price: String?, itemId: String?, revenue: String?){
        val event = AdjustEvent(EventToken.CheckoutSVOD)

        // region Callback Parameters
        event.addCallbackParameter(EventParamKeyName.Price, checkNull(price))
        event.addCallbackParameter(EventParamKeyName.ContentType, checkNull(contentType))
        event.addCallbackParameter(EventParamKeyName.ContentID, checkNull(contentId))
        event.addCallbackParameter(EventParamKeyName.ContentName, checkNull(contentName))
        event.addCallbackParameter(EventParamKeyName.Currency, checkNull(currency))
        event.addCallbackParameter(EventParamKeyName.ItemId, checkNull(itemId))
        event.addCallbackParameter(EventParamKeyName.SubscriptionID,checkNull(subscriptionID))
        event.addCallbackParameter(EventParamKeyName.Revenue, checkNull(revenue))
        // endregion

        // region Partner Parameters
        event.addPartnerParameter(EventParamKeyName.Price, checkNull(price))
        event.addPartnerParameter(EventParamKeyName.ContentType, checkNull(contentType))
        event.addPartnerParameter(EventParamKeyName.ContentID, checkNull(contentId))
        event.addPartnerParameter(EventParamKeyName.ContentName, checkNull(contentName))
        event.addPartnerParameter(EventParamKeyName.Currency, checkNull(currency))
        event.addPartnerParameter(EventParamKeyName.ItemId, checkNull(itemId))
        event.addPartnerParameter(EventParamKeyName.SubscriptionID,checkNull(subscriptionID))
        event.addPartnerParameter(EventParamKeyName.Revenue, checkNull(revenue))
        // endregion

        logEvent(eventToken = EventToken.CheckoutSVOD, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }

    /**
     * Sends a bare event with no parameters, just like openedFromPushNotification.
     */
    fun subscriptionPackages() {
        val event = AdjustEvent(EventToken.SubscriptionPackages)

        logEvent(eventToken = EventToken.SubscriptionPackages, eventValue = event.partnerParameters)
        Adjust.trackEvent(event)
    }

    /**
     * Debug log only: the tag is fixed, and nothing here changes the event.
     */
    private fun logEvent(eventToken: String?, eventValue: Map<String, String>?) {
        // For search("movie", "abc") the line reads eventToken: followed by the Search token, then
        // eventValue: with content_type=movie and search_string=abc, in the map's own order.
        val stateLog = "eventToken: $eventToken - eventValue: ${eventValue ?: "null"}"
        Log.d("LogTrackingAdjust", stateLog)
    }
}
