/*
 * Sends login and register result events to the tracking SDK for the subclasses that extend this
 * base. Both protected result helpers follow the same path. They read the previous screen, pick a
 * login type and build a context JSON object that also reads the telco value from the
 * SessionManager singleton. They then pass fixed account/view/message identifiers to
 * addTrackingUserEvent. That method flattens everything into a key/value array and hands it to
 * doTrackingUserEvent, which refreshes the common parameters and calls the SDK.
 */
package vn.zennorex.app.app_new.pref.tracking

import android.content.Context
import com.google.gson.JsonObject
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.utils.tracking.TrackingFunc
import vn.zennorex.app.lite.model.SocialArg
import vn.zennorex.app.player.SFUtils
import vn.zennorex.tracking.main.LogTrackingManager
import vn.zennorex.tracking.main.SDKTrackingManager
import vn.zennorex.tracking.main.SDKTrackingManager.EventTrackingSDK
import vn.zennorex.tracking.utils.ParamsEvent
import vn.zennorex.tracking.utils.ScreenIDUtils
import vn.zennorex.tracking.utils.TrackingParam
import vn.zennorex.tracking.utils.checkNull

abstract class BaseTrackingApp(val context: Context) {
    /**
     * Built once per instance from the same context as the tracking calls, and public, so
     * subclasses and outside callers share it.
     */
    val sfUtils = SFUtils(context)

    /**
     * Only entry to the SDK in this class; every event from the helpers below goes through here.
     */
    private fun doTrackingUserEvent(
        paramsPost: Array<Pair<String, String>>,
        contextValue: JsonObject?,
        listener: EventTrackingSDK?
    ) {
        // Runs on every send, ahead of the SDK call, so each event goes out after the common
        // parameters are set from this context.
        TrackingFunc.setParamsCommonTracking(context)
        // The first argument is always null here; the pairs are spread as varargs, and the context
        // value is always routed through TrackingParam.getContextValue, including when it is null.
        SDKTrackingManager.trackingUserEvent(
            null,
            *paramsPost,
            contextValue = TrackingParam.getContextValue(contextValue),
            listener = listener
        )
    }

    /**
     * Every field defaults to an empty string, so callers set only the identifiers they need;
     * extra pairs in paramsOther are handed to ParamsEvent.Default.getParams together with the
     * named fields.
     */
    protected fun addTrackingUserEvent(
        paramsOther: Array<Pair<String, String>> = arrayOf(),
        collectorVersion: String = "",
        appCategory: String = "",
        eventCategory: String = "",
        onScreen: String = "",
        fromScreen: String = "",
        eventAction: String = "",
        directObjectType: String = "",
        directObjectId: String = "",
        directObjectProperty: String = "",
        indirectObjectType: String = "",
        indirectObjectId: String = "",
        indirectObjectProperty: String = "",
        mktSource: String = "",
        mktMedium: String = "",
        contextValue: JsonObject? = null,
        listener: EventTrackingSDK? = null
    ) {
        // Any Exception thrown while building the parameters or sending is caught and logged
        // below, so the event is dropped and the caller never sees the failure.
        try {
            val listEvent =
                ParamsEvent.Default.getParams(
                    paramsOther = paramsOther,
                    collectorVersion = collectorVersion,
                    appCategory = appCategory,
                    eventCategory = eventCategory,
                    onScreen = onScreen,
                    fromScreen = fromScreen,
                    eventAction = eventAction,
                    directObjectType = directObjectType,
                    directObjectId = directObjectId,
                    directObjectProperty = directObjectProperty,
                    indirectObjectType = indirectObjectType,
                    indirectObjectId = indirectObjectId,
                    indirectObjectProperty = indirectObjectProperty,
                    mktSource = mktSource,
                    mktMedium = mktMedium
                )
            doTrackingUserEvent(listEvent, contextValue, listener)
        } catch (e: Exception) {
            // The message is passed through checkNull before being logged, which covers exceptions
            // that carry no message.
            LogTrackingManager.logEvent("Error : ${e.message.checkNull()}")
        }
    }

    /**
     * Nullable inputs are passed through checkNull, whose results are used as non-null String
     * parameters, so callers may pass null for any field they lack.
     */
    protected fun trackingLoginResult(
        directObjectProperty: String?,
        socialArg: SocialArg?,
        failedReason: String?,
        socialID: String?,
        email: String?,
        phone: String?,
        listener: EventTrackingSDK? = null
    ) {
        /*
        * Login result: account / view / message "login_result",
        * with phone, email and failed reason in the context value.
        * */
        val fromScreen = ScreenIDUtils.getFromScreen()
        val success = directObjectProperty.checkNull()
        val socialId = socialID.checkNull()
        // The social login type becomes the indirect object type, with the social ID as its
        // indirect object ID.
        val socialLogin = TrackingFunc.getTypeLoginFromSocialArg(socialArg)
        // Phone, email and failed reason travel in the context JSON rather than as top-level event
        // fields.
        val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
            phone = phone.checkNull(),
            telcoBrand = SessionManager.instance.dataTelcoRegister,
            isOnboard = TrackingFunc.getIsOnBoard(),
            email = email.checkNull(),
            failedReason = failedReason.checkNull()
        )
        addTrackingUserEvent(
            /*CommonTracking*/
            collectorVersion = "0.0.5",
            appCategory = "app",
            eventCategory = "account",

            /*ID*/
            onScreen = "login",
            fromScreen = fromScreen,
            eventAction = "view",
            directObjectType = "message",
            directObjectId = "login_result",
            directObjectProperty = success,
            indirectObjectType = socialLogin,
            indirectObjectId = socialId,
            indirectObjectProperty = "",

            contextValue = contextValue,
            listener = listener
        )
    }

    protected fun trackingRegisterResult(
        directObjectProperty: String?,
        socialArg: SocialArg?,
        failedReason: String?,
        socialID: String?,
        email: String?,
        phone: String?,
        typeRegister: String = "",
        listener: EventTrackingSDK? = null
    ) {
        /*
        * Register result: account / view / message "register_result",
        * with phone, email and failed reason in the context value.
        * */
        val fromScreen = ScreenIDUtils.getFromScreen()
        val success = directObjectProperty.checkNull()
        val socialId = socialID.checkNull()
        // An explicit typeRegister overrides the value derived from socialArg. For example, ""
        // falls back to getTypeLoginFromSocialArg(socialArg), while "phone" is sent as is.
        val socialLogin = if (typeRegister.isEmpty())
            TrackingFunc.getTypeLoginFromSocialArg(socialArg) else typeRegister
        val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
            phone = phone.checkNull(),
            telcoBrand = SessionManager.instance.dataTelcoRegister,
            isOnboard = TrackingFunc.getIsOnBoard(),
            email = email.checkNull(),
            failedReason = failedReason.checkNull()
        )
        // Same identifiers as the login event except onScreen "register" and directObjectId
        // "register_result".
        addTrackingUserEvent(
            /*CommonTracking*/
            collectorVersion = "0.0.5",
            appCategory = "app",
            eventCategory = "account",

            /*ID*/
            onScreen = "register",
            fromScreen = fromScreen,
            eventAction = "view",
            directObjectType = "message",
            directObjectId = "register_result",
            directObjectProperty = success,
            indirectObjectType = socialLogin,
            indirectObjectId = socialId,
            indirectObjectProperty = "",

            contextValue = contextValue,
            listener = listener
        )
    }
}
