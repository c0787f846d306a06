/*
 * Sends account-related tracking events for login and register results. Subclasses call
 * trackingLoginResult or trackingRegisterResult, which fill fixed category, screen and object
 * fields plus a login/onboarding context object, then pass everything to addTrackingUserEvent.
 * That method builds the parameter array with ParamsEvent.Default, and the private dispatcher
 * refreshes the common tracking parameters from the context before handing the array to
 * SDKTrackingManager. Any exception raised while building or sending is caught and logged instead
 * of reaching the caller.
 */
package vn.zennorex.app.app_new.utils.tracking

import android.content.Context
import com.google.gson.JsonObject
import kotlin.Pair
import vn.zennorex.app.app_new.pref.SessionManager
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
     * Declared without an initializer and assigned once in the init block at the end of the class,
     * so it is set by the time construction finishes.
     */
    val sfUtils: SFUtils
    /*ON ACCOUNT*/
    @Throws(Exception::class)
    private fun doTrackingUserEvent(
        paramsPost: Array<Pair<String, String>>,
        contextValue: JsonObject?,
        listener: EventTrackingSDK?
    ) {
        // Runs on every event, before the SDK call, using the context given to the constructor.
        TrackingFunc.setParamsCommonTracking(context)
        // Passes null as the first argument, spreads paramsPost as varargs and wraps the possibly
        // null contextValue with TrackingParam.getContextValue.
        SDKTrackingManager.trackingUserEvent(
            null,
            *paramsPost,
            contextValue = TrackingParam.getContextValue(contextValue),
            listener = listener
        )
    }

    /**
     * Every string field defaults to "", so callers name only the fields their event uses;
     * contextValue and listener are optional.
     */
    protected fun addTrackingUserEvent(
        paramsOther: Array<Pair<String, String>> = emptyArray(),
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
        // Covers both building the parameters and dispatching them, because doTrackingUserEvent is
        // declared to throw.
        try {
            doTrackingUserEvent(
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
                    mktMedium = mktMedium, mktSource = mktSource
                ),
                contextValue, listener
            )
        } catch (e: Exception) {
            // Exception.message can be null, hence checkNull. The event is dropped, and this catch
            // does not call the listener.
            LogTrackingManager.logEvent("Error : ${e.message.checkNull()}")
        }
    }

    /**
     * Reports a login result as a "view" of the "login_result" message on the login screen. Each
     * nullable input goes through checkNull, and the indirect object type is derived from
     * socialArg.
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
        addTrackingUserEvent(
            collectorVersion = "0.0.5",
            appCategory = "app",
            eventCategory = "account",
            onScreen = "login",
            fromScreen = ScreenIDUtils.getFromScreen(),
            eventAction = "view",
            directObjectType = "message",
            directObjectId = "login_result",
            directObjectProperty = directObjectProperty.checkNull(),
            indirectObjectType = TrackingFunc.getTypeLoginFromSocialArg(socialArg),
            indirectObjectId = socialID.checkNull(),
            indirectObjectProperty = "",
            contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                phone = phone.checkNull(),
                telcoBrand = SessionManager.getInstance().dataTelcoRegister,
                isOnboard = TrackingFunc.getIsOnBoard(),
                failedReason=  failedReason.checkNull(),
                email = email.checkNull()
            ),
            listener = listener
        )
    }

    /**
     * Mirrors trackingLoginResult but uses the register screen and the "register_result" message,
     * and lets the caller choose the indirect object type.
     */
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
        addTrackingUserEvent(
            collectorVersion = "0.0.5",
            appCategory = "app",
            eventCategory = "account",
            onScreen = "register",
            fromScreen = ScreenIDUtils.getFromScreen(),
            eventAction = "view",
            directObjectType = "message",
            directObjectId = "register_result",
            directObjectProperty = directObjectProperty.checkNull(),
            indirectObjectType = typeRegister.ifEmpty {
                // Used only when typeRegister is empty. With the default "" the type comes from
                // socialArg, while a non-empty typeRegister is sent as given.
                TrackingFunc.getTypeLoginFromSocialArg(socialArg)
            },
            indirectObjectId = socialID.checkNull(),
            indirectObjectProperty = "",
            contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                phone = phone.checkNull(),
                telcoBrand = SessionManager.getInstance().dataTelcoRegister,
                isOnboard = TrackingFunc.getIsOnBoard(),
                failedReason=  failedReason.checkNull(),
                email = email.checkNull()
            ),
            listener = listener
        )
    }
    /**
     * Runs after the constructor parameters are stored, so context is already available to SFUtils
     * here.
     */
    init {
        sfUtils= SFUtils(context)
    }
}
