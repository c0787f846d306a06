/*
 * Builds and sends the app's analytics events for login, registration, browsing, payment,
 * feedback, mini-game, biometric, promotion and ad screens. TrackingAppManager is obtained through
 * Koin and exposes one shared object per feature group; each group is an inner class whose methods
 * turn nullable screen data into fixed event fields and hand them to addTrackingUserEvent,
 * inherited from BaseTrackingApp. Most methods follow the same path: write a debug line through
 * LogTrackingManager, work out the previous screen with ScreenIDUtils or take it from the caller,
 * normalise inputs with checkNull, optionally build a context JsonObject through ParamsEvent, then
 * send the event with an optional listener. Every group object is created from the Koin instance
 * when the companion first loads, so Koin must already provide TrackingAppManager before any
 * tracking call is made.
 */
package vn.zennorex.app.app_new.utils.tracking

import android.content.Context
import com.google.gson.JsonObject
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.pref.SessionMiniGameCheckInManager
import vn.zennorex.app.app_new.utils.getTimeStamp
import vn.zennorex.app.lite.model.SocialArg
import vn.zennorex.tracking.main.LogTrackingManager
import vn.zennorex.tracking.main.SDKTrackingManager
import vn.zennorex.tracking.utils.ParamsEvent
import vn.zennorex.tracking.utils.ScreenIDUtils
import vn.zennorex.tracking.utils.checkNull

/**
 * Extends BaseTrackingApp, whose addTrackingUserEvent, trackingLoginResult, trackingRegisterResult
 * and sfUtils the inner classes reach through their outer instance. The context argument is only
 * handed on to the base constructor and is not stored here. The class keeps no state of its own,
 * so each method's result depends only on its arguments and on the stores it reads at call time:
 * ScreenIDUtils, SessionManager, SessionMiniGameCheckInManager, TrackingFunc and sfUtils.
 */
class TrackingAppManager(context: Context) : BaseTrackingApp(context) {
    companion object {
        /**
         * inject returns a Lazy, so Koin resolves TrackingAppManager only when instance is first
         * read; the Koin module that provides it must be loaded before that first read, which the
         * group fields below trigger as soon as the companion is initialised.
         */
        private val instanceLazy = KoinJavaComponent.inject<TrackingAppManager>(TrackingAppManager::class.java)

        //Obj lưu lại bảng tracking chung
        val instance: TrackingAppManager by instanceLazy

        //SignInPhoneNumber
        val signInUpPhoneNumber = instance.TrackingSignInUpPhoneNumber()

        //SignInPassword
        val signInUpPassword = instance.TrackingSignInUpPassword()

        //SignInOTP
        val signInUpOTP = instance.TrackingSignInUpOTP()

        //Feedback
        val feedback = instance.TrackingFeedback()

        //Home surf
        val homeSurf = instance.TrackingHomeSurf()

        //Ribbon
        val ribbon = instance.TrackingRibbon()

        //Introduce
        val introduce = instance.TrackingIntroduce()

        //On Board
        val onBoard = instance.TrackingOnBoard()

        //Account
        val account = instance.TrackingAccount()

        //VerifyEmailAccount
        val verifyEmailAccount = instance.TrackingVerifyEmailAccount()

        //AddEmailAccount
        val addEmailAccount = instance.TrackingAddEmailAccount()

        //Payment
        val payment = instance.TrackingPayment()

        //PaymentOnboard
        val paymentOnboard = instance.TrackingPaymentOnboard()

        //ChooseCategoryOnboard
        val chooseCategoryOnboard = instance.TrackingChooseCategoryOnboard()

        //SoundNotification
        val soundNotification = instance.TrackingSoundNotification()

        //QuickLogin
        val quickLogin = instance.TrackingQuickLogin()

        //MiniGame
        val miniGame = instance.TrackingMiniGame()

        //Biometric
        val biometric = instance.TrackingBiometric()

        //BannerPromotion
        val bannerPromotion = instance.TrackingBannerPromotion()

        //PromotionPopup
        val promotionPopup = instance.TrackingPromotionPopup()

        //ReferFriend
        val referFriend = instance.TrackingReferFriend()

        // Trial Offer
        val trialOffer = instance.TrackingTrialOffer()
        /**
         * imaAVOD holds the TrackingAVOD group; its events name the ad source google_ads and carry
         * the caller's request id, so one ad can be followed from request to completion.
         */
        val imaAVOD = instance.TrackingAVOD()

        /**
         * adsSale holds the TrackingAdsSale group; like the others it is a single shared object
         * with no per-ad state, so every call must pass the ad type, campaign and ad name again.
         */
        val adsSale = instance.TrackingAdsSale()

    }

    /**
     * Events of the phone-number login step. Its three event methods send onScreen login and ask
     * ScreenIDUtils.getFromScreen with ignoreKey login, the same id as onScreen, while the result
     * method delegates to the base class.
     */
    inner class TrackingSignInUpPhoneNumber {
        /**
         * Screen view of the login step. The context here carries only the onboarding state,
         * without telco brand, so it differs from the click events of the same screen.
         */
        fun addTrackingInitView(listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingSignInUpPhoneNumber - addTrackingInitView")
            // ignoreKey is given this screen's own id, login, matching the onScreen value sent
            // below; changing one without the other would make the pair disagree.
            val fromScreen = ScreenIDUtils.getFromScreen(ignoreKey = "login")
            //Context:
            //Tình trạng onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            // Only isOnboard is named, so every other ParamsEvent.LoginAndOnBoarding field stays
            // at that builder's defaults.
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(isOnboard = isOnBoard)
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "login",
                    fromScreen = fromScreen,
                    eventAction = "view",
                    directObjectType = "screen",
                    directObjectId = "login",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue, listener = listener
            )
        }

        /**
         * Records the submit of a phone number. The phone goes to directObjectProperty, the login
         * type derived from socialArg to indirectObjectType, and isNewUser, which defaults to 0,
         * only reaches the context JsonObject, never the object fields.
         */
        fun addTrackingClickLogin(phoneParam: String?, socialArg: SocialArg?, isNewUser: Int = 0, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingSignInUpPhoneNumber - addTrackingClickLogin")
            val fromScreen = ScreenIDUtils.getFromScreen(ignoreKey = "login")
            // checkNull yields a non-null String (the class calls isEmpty on such results without
            // a null check), so a null phone still produces a value that can be sent.
            val phoneNumberFormat = phoneParam.checkNull()
            // getTypeLoginFromSocialArg turns the possibly null social argument into the text sent
            // as indirectObjectType; addTrackingRegisterResult later reads an empty result from it
            // as a phone registration.
            val socialArgFormat = TrackingFunc.getTypeLoginFromSocialArg(socialArg)
            //Context:
            //Tình trạng onboard
            //Nguồn cho onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            // Unlike the view event, this context also carries the telco brand from
            // SessionManager's dataTelcoRegister and the isNewUser flag. The SessionManager
            // singleton is read at send time, so the brand is whatever was stored last, not a
            // value captured when the screen opened.
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    telcoBrand = SessionManager.getInstance().dataTelcoRegister,
                    isOnboard = isOnBoard,
                    isNewUser = isNewUser,
            )
            // directObjectId submit_phone_number is what separates this click from the password
            // and OTP submits, which reuse the same category, screen and action.
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "login",
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "submit_phone_number",
                    directObjectProperty = phoneNumberFormat,
                    indirectObjectType = socialArgFormat,
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue, listener = listener
            )
        }

        /**
         * Records which login method button was chosen. The method name is sent as checkNull
         * returns it, with no mapping, so the caller decides the exact text that reaches the
         * event.
         */
        fun addTrackingClickButtonLoginMethod(method: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingSignInUpPhoneNumber - addTrackingClickButtonLoginMethod")
            val fromScreen = ScreenIDUtils.getFromScreen(ignoreKey = "login")
            // Any null method becomes a non-null String here, so the event is sent even when the
            // caller has no method name.
            val methodNameFormat = method.checkNull()
            //Context:
            //Tình trạng onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            // The context is built the same way as in addTrackingInitView, with onboarding state
            // only.
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(isOnboard = isOnBoard)
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "login",
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "choose_login_method",
                    directObjectProperty = methodNameFormat,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue, listener = listener
            )
        }

        /**
         * Forwards all six values and the listener to the base class's trackingLoginResult in the
         * same order. The event fields themselves are built in the base class, so changes to the
         * result format belong there, not here.
         */
        fun addTrackingLoginResult(
                directObjectProperty: String?,
                socialArg: SocialArg?,
                failedReason: String?,
                socialID: String?,
                email: String?,
                phone: String?,
                listener: SDKTrackingManager.EventTrackingSDK? = null
        ) {
            // The log text names this group, which is the only thing that tells this path apart
            // from TrackingSignInUpPassword.addTrackingLoginResult in debug output, since both
            // forward the same arguments.
            LogTrackingManager.logEvent("TrackingSignInUpPhoneNumber - addTrackingLoginResult")
            // Arguments are positional, so their order must keep matching trackingLoginResult's
            // parameter list: directObjectProperty, socialArg, failedReason, socialID, email,
            // phone, listener.
            trackingLoginResult(
                    directObjectProperty,
                    socialArg,
                    failedReason,
                    socialID,
                    email,
                    phone,
                    listener
            )
        }
    }

    /**
     * Password-step events. Here getFromScreen is called with no ignoreKey, unlike the
     * phone-number group, and onScreen is login or register depending on the action.
     */
    inner class TrackingSignInUpPassword {
        /**
         * Submit of the password during login. The context carries telco brand and onboarding
         * state but no isNewUser, so that field stays at ParamsEvent's default; the phone and
         * login type fill the same slots as the phone-number submit.
         */
        fun addTrackingClickConfirm(phoneParam: String?, socialArg: SocialArg?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingSignInUpPassword - addTrackingClickConfirm")
            // No ignoreKey is passed, so the previous screen comes from getFromScreen's default
            // handling, unlike the phone-number group.
            val fromScreen = ScreenIDUtils.getFromScreen()
            val phoneNumberFormat = phoneParam.checkNull()
            val socialArgFormat = TrackingFunc.getTypeLoginFromSocialArg(socialArg)
            //Context:
            //Tình trạng onboard
            //Nguồn cho onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            // Telco brand is read from SessionManager at the moment of the click, like the other
            // login and register contexts in this file.
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    telcoBrand = SessionManager.getInstance().dataTelcoRegister,
                    isOnboard = isOnBoard,
            )
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "login",
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "submit_password",
                    directObjectProperty = phoneNumberFormat,
                    indirectObjectType = socialArgFormat,
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue, listener = listener
            )
        }

        /**
         * Forgot-password click. It sends no phone and no login type, only the button id forgot,
         * and its collectorVersion is 0.0.4 rather than the 0.0.5 used by most events in this
         * group.
         */
        fun addTrackingClickForgotPassword(listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingSignInUpPassword - addTrackingClickForgotPassword")
            val fromScreen = ScreenIDUtils.getFromScreen()
            //Context:
            //Tình trạng onboard
            //Nguồn cho onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            // The context is built exactly as in addTrackingClickConfirm, with telco brand and
            // onboarding state, even though the event itself carries no user fields.
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    telcoBrand = SessionManager.getInstance().dataTelcoRegister,
                    isOnboard = isOnBoard,
            )

            // All object fields except directObjectId are fixed or empty here, so the from-screen
            // and the context are the only values that vary between calls.
            addTrackingUserEvent(
                    collectorVersion = "0.0.4",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "login",
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "forgot",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue, listener = listener
            )
        }

        /**
         * Submit of a new password while registering, so onScreen is register while the other
         * password events in this group use login.
         */
        fun addTrackingClickCreatePasswordRegister(
                phoneParam: String?,
                socialArg: SocialArg?,
                listener: SDKTrackingManager.EventTrackingSDK? = null
        ) {
            LogTrackingManager.logEvent("TrackingSignInUpPassword - addTrackingClickCreatePasswordRegister")
            val fromScreen = ScreenIDUtils.getFromScreen()
            val phoneNumberFormat = phoneParam.checkNull()
            val socialArgFormat = TrackingFunc.getTypeLoginFromSocialArg(socialArg)
            //Context:
            //Tình trạng onboard
            //Nguồn cho onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            // Same context shape as the login password submit: telco brand plus onboarding state.
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    telcoBrand = SessionManager.getInstance().dataTelcoRegister,
                    isOnboard = isOnBoard,
            )

            // directObjectId submit_create_password separates this event from submit_password and
            // submit_forgot, which share every other fixed field.
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "register",
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "submit_create_password",
                    directObjectProperty = phoneNumberFormat,
                    indirectObjectType = socialArgFormat,
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue, listener = listener
            )
        }

        /**
         * Submit of the new password at the end of the forgot flow. It takes no socialArg, so
         * indirectObjectType is empty, and it sends collectorVersion 0.0.3.
         */
        fun addTrackingClickCreatePasswordForgot(
                phoneParam: String?,
                listener: SDKTrackingManager.EventTrackingSDK? = null
        ) {
            LogTrackingManager.logEvent("TrackingSignInUpPassword - addTrackingClickCreatePasswordForgot")
            val fromScreen = ScreenIDUtils.getFromScreen()
            val phoneNumberFormat = phoneParam.checkNull()
            //Context:
            //Tình trạng onboard
            //Nguồn cho onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            // The context still carries the telco brand and onboarding state, though the flow is
            // password recovery rather than onboarding.
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    telcoBrand = SessionManager.getInstance().dataTelcoRegister,
                    isOnboard = isOnBoard,
            )

            // onScreen is login here, not register, even though a password is being created.
            addTrackingUserEvent(
                    collectorVersion = "0.0.3",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "login",
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "submit_forgot",
                    directObjectProperty = phoneNumberFormat,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue, listener = listener
            )
        }

        /**
         * Same delegation as the phone-number group; only the log line differs, naming
         * TrackingSignInUpPassword.
         */
        fun addTrackingLoginResult(
                directObjectProperty: String?,
                socialArg: SocialArg?,
                failedReason: String?,
                socialID: String?,
                email: String?,
                phone: String?,
                listener: SDKTrackingManager.EventTrackingSDK? = null
        ) {
            LogTrackingManager.logEvent("TrackingSignInUpPassword - addTrackingLoginResult")
            // Positional forwarding, so the order must keep matching trackingLoginResult's
            // parameters.
            trackingLoginResult(
                    directObjectProperty,
                    socialArg,
                    failedReason,
                    socialID,
                    email,
                    phone,
                    listener
            )
        }
    }

    /**
     * OTP-step events for registration and password reset, plus the registration result, which is
     * the one path in this group that also reports to TrackingAdjust.
     */
    inner class TrackingSignInUpOTP {
        /**
         * Despite the method name, the event id is submit_account_forgot on the login screen, and
         * the phone is its only payload; the onboarding context comes from the same builder as the
         * password events.
         */
        fun addTrackingClickSendOTP(phone: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingSignInUpOTP - addTrackingClickSendOTP")
            val fromScreen = ScreenIDUtils.getFromScreen()
            val phoneNumberFormat = phone.checkNull()
            //Context:
            //Tình trạng onboard
            //Nguồn cho onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            // Telco brand and onboarding state are read now, when the event is built.
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    telcoBrand = SessionManager.getInstance().dataTelcoRegister,
                    isOnboard = isOnBoard,
            )

            addTrackingUserEvent(
                    collectorVersion = "0.0.4",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "login",
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "submit_account_forgot",
                    directObjectProperty = phoneNumberFormat,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue, listener = listener
            )
        }

        /**
         * Automatic OTP submit while registering: eventAction auto_submit with an empty
         * directObjectType, the phone in directObjectProperty, the login type in
         * indirectObjectType, the mapped OTP type in indirectObjectId and the caller's
         * indirectObjectProperty passed through after checkNull.
         */
        fun addTrackingResultOTPRegister(
                phone: String?, socialArg: SocialArg?,
                otpType: String?, indirectObjectProperty: String?,
                failedReason: String?,
                listener: SDKTrackingManager.EventTrackingSDK? = null
        ) {
            // The log line says addTrackingResultOTP rather than the method's full name, so debug
            // output must be searched for that shorter text.
            LogTrackingManager.logEvent("TrackingSignInUpOTP - addTrackingResultOTP")
            val fromScreen = ScreenIDUtils.getFromScreen()
            val phoneNumberFormat = phone.checkNull()
            val socialArgFormat = TrackingFunc.getTypeLoginFromSocialArg(socialArg)
            // otpType is passed through checkNull first and then through
            // TrackingFunc.getTypeOTPFromOTPType; the raw otpType never reaches the event, only
            // the mapped id does.
            val typeOTPFormat = TrackingFunc.getTypeOTPFromOTPType(otpType.checkNull())
            // The caller's value is sent as is after checkNull, so the caller chooses what the
            // indirect property means for this event.
            val indirectObjectPropertyFormat = indirectObjectProperty.checkNull()
            //Context:
            //Tình trạng onboard
            //Nguồn cho onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            // failedReason goes only into the context JsonObject, not into any of the object
            // fields.
            val failedReasonFormat = failedReason.checkNull()
            // The context adds failedReason to the telco brand and onboarding state used by the
            // other OTP and password events.
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    telcoBrand = SessionManager.getInstance().dataTelcoRegister,
                    isOnboard = isOnBoard,
                    failedReason = failedReasonFormat
            )

            // Sent on the register screen, while the forgot-password variant below uses login.
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "register",
                    fromScreen = fromScreen,
                    eventAction = "auto_submit",
                    directObjectType = "",
                    directObjectId = "submit_phone_otp",
                    directObjectProperty = phoneNumberFormat,
                    indirectObjectType = socialArgFormat,
                    indirectObjectId = typeOTPFormat,
                    indirectObjectProperty = indirectObjectPropertyFormat,
                    contextValue = contextValue, listener = listener
            )
        }

        /**
         * Automatic OTP submit in the forgot-password flow. Compared with the register variant the
         * slots move: the caller's indirectObjectType is sent after checkNull, indirectObjectId is
         * fixed to otp and the mapped OTP type lands in indirectObjectProperty.
         */
        fun addTrackingResultOTPForgotPassword(
                phone: String?,
                otpType: String?,
                indirectObjectType: String?,
                failedReason: String?,
                listener: SDKTrackingManager.EventTrackingSDK? = null
        ) {
            LogTrackingManager.logEvent("TrackingSignInUpOTP - addTrackingResultOTPForgotPassword")
            val fromScreen = ScreenIDUtils.getFromScreen()
            val phoneNumberFormat = phone.checkNull()
            // No social login type is involved here; the caller supplies the indirect object type
            // text directly.
            val indirectObjectTypeFormat = indirectObjectType.checkNull()
            // Same mapping as in addTrackingResultOTPRegister, but the result is sent in
            // indirectObjectProperty instead of indirectObjectId.
            val typeOTPIDFormat = TrackingFunc.getTypeOTPFromOTPType(otpType.checkNull())
            //Context:
            //Tình trạng onboard
            //Nguồn cho onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            val failedReasonFormat = failedReason.checkNull()
            // Same context shape as the register variant, including failedReason.
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    telcoBrand = SessionManager.getInstance().dataTelcoRegister,
                    isOnboard = isOnBoard,
                    failedReason = failedReasonFormat
            )

            // collectorVersion is 0.0.4 here and 0.0.5 in the register variant, so the two OTP
            // results are tagged differently.
            addTrackingUserEvent(
                    collectorVersion = "0.0.4",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "login",
                    fromScreen = fromScreen,
                    eventAction = "auto_submit",
                    directObjectType = "",
                    directObjectId = "submit_otp_forgot",
                    directObjectProperty = phoneNumberFormat,
                    indirectObjectType = indirectObjectTypeFormat,
                    indirectObjectId = "otp",
                    indirectObjectProperty = typeOTPIDFormat,
                    contextValue = contextValue, listener = listener
            )
        }

        //========================= Đăng ký ================================
        fun addTrackingRegisterResult(
                directObjectProperty: String?,
                socialArg: SocialArg?,
                failedReason: String?,
                socialID: String?,
                email: String?,
                phone: String?,
                listener: SDKTrackingManager.EventTrackingSDK? = null
        ) {
            // The log line names this group and method so this registration path can be told apart
            // from TrackingAddEmailAccount.addTrackingRegisterResult.
            LogTrackingManager.logEvent("TrackingSignInUpOTP - addTrackingRegisterResult")
            // The listener is passed by name, which skips the parameter that
            // TrackingAddEmailAccount fills positionally with typeRegister, so that parameter
            // keeps its default in the base class here.
            trackingRegisterResult(
                    directObjectProperty,
                    socialArg,
                    failedReason,
                    socialID,
                    email,
                    phone,
                    listener = listener
            )
            // Only the exact string success triggers the TrackingAdjust report; null, fail or any
            // other text stops after the analytics event above. Example: directObjectProperty
            // success with a null socialArg calls completeRegistration with whatever
            // getTypeLoginFromSocialArg returns for null, or with phone if that text is empty.
            if (directObjectProperty == "success") {
                // The analytics event is always sent first; this second report follows it and uses
                // the same login type mapping, with an empty type replaced by phone.
                TrackingAdjust.instance.completeRegistration(
                        TrackingFunc.getTypeLoginFromSocialArg(socialArg).ifEmpty { "phone" }
                )
            }
        }
    }

    /**
     * Movie feedback events. Each names the film through titleID and titleName in the indirect
     * slots with indirectObjectType film, and each passes contextValue null except
     * addTrackingSendFeedback.
     */
    inner class TrackingFeedback {
        fun addTrackingClickSupport(titleID: String?, titleName: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            // Log lines in this group say TrackingConfirmReport rather than TrackingFeedback, so
            // that is the text to search for.
            LogTrackingManager.logEvent("TrackingConfirmReport - addTrackingClickSupport")
            val titleIDFormat = titleID.checkNull()
            val titleNameFormat = titleName.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "feedback",
                    onScreen = "movie_feedback",
                    fromScreen = "movie_player",
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "support_connect",
                    directObjectProperty = "",
                    indirectObjectType = "film",
                    indirectObjectId = titleIDFormat,
                    indirectObjectProperty = titleNameFormat,
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Finish button of the feedback form; same fixed fields as the support button except
         * directObjectId finish_feedback.
         */
        fun addTrackingClickConfirm(titleID: String?, titleName: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingConfirmReport - addTrackingClickConfirm")
            val titleIDFormat = titleID.checkNull()
            val titleNameFormat = titleName.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "feedback",
                    onScreen = "movie_feedback",
                    fromScreen = "movie_player",
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "finish_feedback",
                    directObjectProperty = "",
                    indirectObjectType = "film",
                    indirectObjectId = titleIDFormat,
                    indirectObjectProperty = titleNameFormat,
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Close button of the survey; differs from the other feedback clicks only in
         * directObjectId close.
         */
        fun addTrackingClickCloseSurvey(titleID: String?, titleName: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingConfirmReport - addTrackingClickCloseSurvey")
            val titleIDFormat = titleID.checkNull()
            val titleNameFormat = titleName.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "feedback",
                    onScreen = "movie_feedback",
                    fromScreen = "movie_player",
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "close",
                    directObjectProperty = "",
                    indirectObjectType = "film",
                    indirectObjectId = titleIDFormat,
                    indirectObjectProperty = titleNameFormat,
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Opening feedback from the player: onScreen is movie_player and fromScreen is empty,
         * whereas the other feedback events are on movie_feedback coming from movie_player.
         */
        fun addTrackingClickShowFeedback(titleID: String?, titleName: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingConfirmReport - addTrackingClickShowFeedback")
            val titleIDFormat = titleID.checkNull()
            val titleNameFormat = titleName.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "feedback",
                    onScreen = "movie_player",
                    fromScreen = "",
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "feedback",
                    directObjectProperty = "",
                    indirectObjectType = "film",
                    indirectObjectId = titleIDFormat,
                    indirectObjectProperty = titleNameFormat,
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Submit of the feedback form. The feedback code becomes directObjectId, the free text
         * directObjectProperty, and a caller-built contextValue is forwarded untouched, possibly
         * null.
         */
        fun addTrackingSendFeedback(
                onScreen: String?,
                feedbackCode: String?,
                feedbackContent: String?,
                titleID: String?,
                titleName: String?,
                contextValue: JsonObject?,
                listener: SDKTrackingManager.EventTrackingSDK? = null
        ) {
            LogTrackingManager.logEvent("TrackingConfirmReport - addTrackingSendFeedback")
            // var because the value may be replaced by the fallback on the next line.
            var onScreenFormat = onScreen.checkNull()
            // An onScreen that checkNull leaves empty falls back to movie_feedback, so a caller
            // without a screen id still gets the standard feedback screen in the event.
            if (onScreenFormat.isEmpty()) onScreenFormat = "movie_feedback"
            val feedbackCodeFormat = feedbackCode.checkNull()
            val feedbackContentFormat = feedbackContent.checkNull()
            val titleIDFormat = titleID.checkNull()
            val titleNameFormat = titleName.checkNull()
            // eventAction submit with directObjectType feedback makes this the only feedback event
            // whose direct object is the feedback itself rather than a button.
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "feedback",
                    onScreen = onScreenFormat,
                    fromScreen = "movie_player",
                    eventAction = "submit",
                    directObjectType = "feedback",
                    directObjectId = feedbackCodeFormat,
                    directObjectProperty = feedbackContentFormat,
                    indirectObjectType = "film",
                    indirectObjectId = titleIDFormat,
                    indirectObjectProperty = titleNameFormat,
                    contextValue = contextValue,
                    listener = listener
            )
        }
    }

    /**
     * Browse events for home, collections, ribbons, movie detail, notifications and search. No
     * method here calls ScreenIDUtils; screens are fixed or come from the caller, and the lobby,
     * play, trailer and search events also send the marketing source.
     */
    inner class TrackingHomeSurf {
        /**
         * Entering home from lobby. Both screens are fixed, and mktSource is the value
         * TrackingFunc.getStringValue reads from sfUtils under the key source at send time.
         */
        fun addTrackingLobbyToHome(listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingLobbyToHome")
            addTrackingUserEvent(
                    collectorVersion = "0.0.6",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "home",
                    fromScreen = "lobby",
                    eventAction = "view",
                    directObjectType = "screen",
                    directObjectId = "home",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    mktSource = TrackingFunc.getStringValue(sfUtils, "source"),
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Top-menu click with an empty collectorVersion; the menu's screen id and name go to
         * directObjectId and directObjectProperty, and all four values come from the caller after
         * checkNull.
         */
        fun addTrackingClickMenuTopHome(onScreen: String?, fromScreen: String?, screenID: String?, screenName: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingClickMenuTopHome")
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()
            val screenIDFormat = screenID.checkNull()
            val screenNameFormat = screenName.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "menu",
                    directObjectId = screenIDFormat,
                    directObjectProperty = screenNameFormat,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * View of a screen reached from the top menu; the word screen goes to directObjectType and
         * the caller's screen id to directObjectId.
         */
        fun addTrackingInitViewMenuTopHome(onScreen: String?, fromScreen: String?, screenID: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingInitViewMenuTopHome")
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()
            val screenIDFormat = screenID.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "view",
                    directObjectType = "screen",
                    directObjectId = screenIDFormat,
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Film tap inside search category. onScreen is fixed to search_category, so callers give
         * only the from-screen and the film.
         */
        fun addTrackingClickItemMovieInSearchCategory(fromScreen: String?, titleID: String?, titleName: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingClickItemMovieInSearchCategory")
            val fromScreenFormat = fromScreen.checkNull()
            val titleIDFormat = titleID.checkNull()
            val titleNameFormat = titleName.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "search_category",
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "film",
                    directObjectId = titleIDFormat,
                    directObjectProperty = titleNameFormat,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Collection screen view. isFromNotification defaults to -1 and is passed to
         * ParamsEvent.HomeSurf unchanged, so callers that omit it send -1 in the context.
         */
        fun addTrackingInitCollection(fromScreen: String?, slug: String?, collectionName: String?, isFromNotification: Int = -1, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingInitCollection")
            val fromScreenFormat = fromScreen.checkNull()
            val slugFormat = slug.checkNull()
            val collectionNameFormat = collectionName.checkNull()
            //Context:
            //Có phải là người tới từ notification
            val contextValue = ParamsEvent.HomeSurf.getContextValue(
                    isFromNotification = isFromNotification
            )
            // The slug and collection name go to the indirect slots while directObjectId is the
            // fixed word collection.
            addTrackingUserEvent(
                    collectorVersion = "0.0.6",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "collection",
                    fromScreen = fromScreenFormat,
                    eventAction = "view",
                    directObjectType = "screen",
                    directObjectId = "collection",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = slugFormat,
                    indirectObjectProperty = collectionNameFormat,
                    contextValue = contextValue,
                    listener = listener
            )
        }

        /**
         * Movie detail view. Unlike the collection view, the title id and name fill the direct
         * slots, and isFromNotification follows the same -1 default into the context.
         */
        fun addTrackingInitMovieDetail(fromScreen: String?, titleID: String?, titleName: String?, isFromNotification: Int = -1, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingInitMovieDetail")
            val fromScreenFormat = fromScreen.checkNull()
            val titleIDFormat = titleID.checkNull()
            val titleNameFormat = titleName.checkNull()
            //Context:
            //Có phải là người tới từ notification
            val contextValue = ParamsEvent.HomeSurf.getContextValue(
                    isFromNotification = isFromNotification
            )
            // directObjectType is screen but directObjectId is the title id, so the film, not the
            // screen name, identifies this view.
            addTrackingUserEvent(
                    collectorVersion = "0.0.6",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "movie_detail",
                    fromScreen = fromScreenFormat,
                    eventAction = "view",
                    directObjectType = "screen",
                    directObjectId = titleIDFormat,
                    directObjectProperty = titleNameFormat,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }

        /**
         * Ribbon explore view; it sends no context and an empty collectorVersion, and the ribbon's
         * slug and name fill the indirect slots.
         */
        fun addTrackingInitRibbon(fromScreen: String?, slug: String?, ribbonName: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingInitRibbon")
            val fromScreenFormat = fromScreen.checkNull()
            val slugFormat = slug.checkNull()
            val ribbonNameFormat = ribbonName.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "ribbon_explore",
                    fromScreen = fromScreenFormat,
                    eventAction = "view",
                    directObjectType = "screen",
                    directObjectId = "ribbon_explore",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = slugFormat,
                    indirectObjectProperty = ribbonNameFormat,
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Tap on a notification item that opens a collection; the collection slug and name fill
         * the indirect slots with indirectObjectType collection.
         */
        fun addTrackingClickItemNotificationCollection(onScreen: String?, fromScreen: String?, slug: String?, collectionName: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingClickItemNotificationCollection")
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()
            val slugFormat = slug.checkNull()
            val collectionNameFormat = collectionName.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.6",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "item",
                    directObjectId = "notification_item",
                    directObjectProperty = "",
                    indirectObjectType = "collection",
                    indirectObjectId = slugFormat,
                    indirectObjectProperty = collectionNameFormat,
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Same event as the collection variant, but indirectObjectType is title, so the two differ
         * only in that type and in the ids passed.
         */
        fun addTrackingClickItemNotificationTitle(onScreen: String?, fromScreen: String?, titleID: String?, titleName: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingClickItemNotificationTitle")
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()
            val titleIDFormat = titleID.checkNull()
            val titleNameFormat = titleName.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.6",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "item",
                    directObjectId = "notification_item",
                    directObjectProperty = "",
                    indirectObjectType = "title",
                    indirectObjectId = titleIDFormat,
                    indirectObjectProperty = titleNameFormat,
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Play button on any screen the caller names; no context, and mktSource from sfUtils as in
         * the lobby event.
         */
        fun addTrackingClickPlay(onScreen: String?, fromScreen: String?, titleID: String?, titleName: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingClickPlay")
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()
            val titleIDFormat = titleID.checkNull()
            val titleNameFormat = titleName.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.6",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "play",
                    directObjectProperty = "",
                    indirectObjectType = "film",
                    indirectObjectId = titleIDFormat,
                    indirectObjectProperty = titleNameFormat,
                    mktSource = TrackingFunc.getStringValue(sfUtils, "source"),
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Play from inside a ribbon: the same fields as addTrackingClickPlay plus a context
         * carrying the ribbon slug and name, so the two events are told apart only by
         * contextValue.
         */
        fun addTrackingClickPlayRibbon(onScreen: String?, fromScreen: String?, titleID: String?, titleName: String?, ribbonSlug: String?, ribbonName: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingClickPlayRibbon")
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()
            val titleIDFormat = titleID.checkNull()
            val titleNameFormat = titleName.checkNull()
            val ribbonIDFormat = ribbonSlug.checkNull()
            // ribbonName is passed to the context as ribbonNameVi and the slug as ribbonSlug, both
            // after checkNull.
            val ribbonNameFormat = ribbonName.checkNull()
            //Context:
            //Attach vào ribbon đấy
            val contextValue = ParamsEvent.HomeSurf.getContextValue(
                    ribbonSlug = ribbonIDFormat,
                    ribbonNameVi = ribbonNameFormat
            )
            // Everything except contextValue matches addTrackingClickPlay, so changes to one
            // should be mirrored in the other to keep them comparable.
            addTrackingUserEvent(
                    collectorVersion = "0.0.6",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "play",
                    directObjectProperty = "",
                    indirectObjectType = "film",
                    indirectObjectId = titleIDFormat,
                    indirectObjectProperty = titleNameFormat,
                    mktSource = TrackingFunc.getStringValue(sfUtils, "source"),
                    contextValue = contextValue,
                    listener = listener
            )
        }

        /**
         * Tap on the notification icon; it carries only the two screens.
         */
        fun addTrackingClickNotification(onScreen: String?, fromScreen: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingClickNotification")
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.6",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "icon",
                    directObjectId = "notification",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Trailer button on movie detail; the film goes to the indirect slots and mktSource is
         * read from sfUtils.
         */
        fun addTrackingClickPlayTrailer(fromScreen: String?, titleID: String?, titleName: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingClickPlayTrailer")
            val fromScreenFormat = fromScreen.checkNull()
            val titleIDFormat = titleID.checkNull()
            val titleNameFormat = titleName.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.6",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "movie_detail",
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "play_trailer",
                    directObjectProperty = "",
                    indirectObjectType = "film",
                    indirectObjectId = titleIDFormat,
                    indirectObjectProperty = titleNameFormat,
                    mktSource = TrackingFunc.getStringValue(sfUtils, "source"),
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Category search: eventAction is search and the chosen category name itself is the
         * directObjectId, so renaming a category changes the id sent.
         */
        fun addTrackingClickSearchCategory(fromScreen: String?, categoryName: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingClickSearchCategory")
            val fromScreenFormat = fromScreen.checkNull()
            val categoryNameFormat = categoryName.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.6",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "search",
                    fromScreen = fromScreenFormat,
                    eventAction = "search",
                    directObjectType = "category",
                    directObjectId = categoryNameFormat,
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    mktSource = TrackingFunc.getStringValue(sfUtils, "source"),
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * View of the search category screen; only the from-screen varies.
         */
        fun addTrackingInitSearchCategory(fromScreen: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingHomeSurf - addTrackingInitSearchCategory")
            val fromScreenFormat = fromScreen.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.6",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "search_category",
                    fromScreen = fromScreenFormat,
                    eventAction = "view",
                    directObjectType = "screen",
                    directObjectId = "search_category",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    mktSource = TrackingFunc.getStringValue(sfUtils, "source"),
                    contextValue = null,
                    listener = listener
            )
        }
    }

    /**
     * Ribbon events. The previous screen comes from ScreenIDUtils instead of the caller, and the
     * collection click uses getFromScreenHome.
     */
    inner class TrackingRibbon {
        /**
         * Explore-all click on a ribbon. No contextValue argument is given, so the base default
         * applies, whereas addTrackingViewRibbon passes null explicitly.
         */
        fun addTrackingClickExploreAllRibbon(
                onScreen: String?,
                slug: String?,
                ribbonName: String?,
                listener: SDKTrackingManager.EventTrackingSDK? = null
        ) {
            LogTrackingManager.logEvent("TrackingRibbon - addTrackingClickExploreAllRibbon")
            val onScreenFormat = onScreen.checkNull()
            // The caller gives only onScreen; the from-screen is looked up at call time.
            val fromScreenFormat = ScreenIDUtils.getFromScreen()
            val ribbonNameFormat = ribbonName.checkNull()
            val slugFormat = slug.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "explore_all",
                    directObjectProperty = "",
                    indirectObjectType = "ribbon",
                    indirectObjectId = slugFormat,
                    indirectObjectProperty = ribbonNameFormat,
                    listener = listener
            )
        }

        /**
         * Ribbon view: the ribbon slug and name are the direct object with directObjectType
         * ribbon.
         */
        fun addTrackingViewRibbon(
                onScreen: String?,
                slug: String?,
                ribbonName: String?,
                listener: SDKTrackingManager.EventTrackingSDK? = null
        ) {
            // The log line says addTrackingInitViewRibbon while the method is
            // addTrackingViewRibbon, so debug output uses the longer name.
            LogTrackingManager.logEvent("TrackingRibbon - addTrackingInitViewRibbon")
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = ScreenIDUtils.getFromScreen()
            val slugFormat = slug.checkNull()
            val ribbonNameFormat = ribbonName.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "view",
                    directObjectType = "ribbon",
                    directObjectId = slugFormat,
                    directObjectProperty = ribbonNameFormat,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Collection tile inside a ribbon. The parameters list the ribbon slug before the
         * collection slug, but the event puts the collection in the direct slots with type
         * rbcollection and the ribbon in the indirect ones with type ribbon.
         */
        fun addTrackingClickCollectionInRibbon(
                onScreen: String?,
                slugRibbon: String?,
                slugCollection: String?,
                collectionName: String?,
                ribbonName: String?,
                listener: SDKTrackingManager.EventTrackingSDK? = null
        ) {
            LogTrackingManager.logEvent("TrackingRibbon - addTrackingClickCollectionInRibbon")
            val onScreenFormat = onScreen.checkNull()
            // getFromScreenHome is used here instead of getFromScreen, unlike the other two ribbon
            // events.
            val fromScreenFormat = ScreenIDUtils.getFromScreenHome()
            val collectionIdFormat = slugCollection.checkNull()
            val collectionNameFormat = collectionName.checkNull()
            val ribbonNameFormat = ribbonName.checkNull()
            val ribbonIdFormat = slugRibbon.checkNull()
            // Like addTrackingClickExploreAllRibbon, this call omits contextValue and relies on
            // the base default.
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "rbcollection",
                    directObjectId = collectionIdFormat,
                    directObjectProperty = collectionNameFormat,
                    indirectObjectType = "ribbon",
                    indirectObjectId = ribbonIdFormat,
                    indirectObjectProperty = ribbonNameFormat,
                    listener = listener
            )
        }
    }

    /**
     * Splash and product-introduction events; each is sent with onScreen splash.
     */
    inner class TrackingIntroduce {
        /**
         * isOnboard -1 marks "read it from TrackingFunc"; any other value is sent as passed.
         * Example: addTrackingInitView() sends getIsOnBoard's value, while addTrackingInitView(0)
         * sends 0.
         */
        fun addTrackingInitView(isOnboard: Int = -1, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingIntroduce - addTrackingInitView")
            //Context:
            //Tình trạng onboard
            var isOnBoardFormat = isOnboard
            // Only the exact -1 triggers the lookup; other negative numbers are sent unchanged.
            if (isOnBoardFormat == -1)
                isOnBoardFormat = TrackingFunc.getIsOnBoard()
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    isOnboard = isOnBoardFormat
            )
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "splash",
                    fromScreen = "",
                    eventAction = "view",
                    directObjectType = "screen",
                    directObjectId = "product_introduction",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }

        /**
         * Slide through the introduction pages. position goes to directObjectProperty and
         * isLastScreen becomes the text 1 or 0 in indirectObjectProperty; the final page at
         * position 3 sends 3 and 1.
         */
        fun addTrackingSwipeView(position: String?, isLastScreen: Boolean = false, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingIntroduce - addTrackingSwipeView")
            val positionFormat = position.checkNull()
            // The Boolean is sent as text so the event fields stay strings.
            val lastScreen = if (isLastScreen) "1" else "0"
            //Context:
            //Tình trạng onboard
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    isOnboard = 1
            )
            // The context fixes isOnboard to 1 instead of reading TrackingFunc, so swipe events
            // always report onboarding on.
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "splash",
                    fromScreen = "",
                    eventAction = "slide",
                    directObjectType = "screen",
                    directObjectId = "product_introduction",
                    directObjectProperty = positionFormat,
                    indirectObjectType = "screen",
                    indirectObjectId = "last_screen",
                    indirectObjectProperty = lastScreen,
                    contextValue = contextValue,
                    listener = listener
            )
        }

        /**
         * The login tap on splash is sent as the register button, with the chosen method in
         * directObjectProperty and eventCategory account.
         */
        fun addTrackingClickLogin(directObjectProperty: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingIntroduce - addTrackingClickLogin")
            // ignoreKey is splash, the same id as this event's onScreen.
            val fromScreen = ScreenIDUtils.getFromScreen(ignoreKey = "splash")
            val methodFormat = directObjectProperty.checkNull()
            //Context:
            //Tình trạng onboard
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    isOnboard = TrackingFunc.getIsOnBoard()
            )
            // Unlike the other splash events, this one carries a from-screen.
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "splash",
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "register",
                    directObjectProperty = methodFormat,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }

        /**
         * Later button on splash; sent in the browse category with no from-screen and the
         * onboarding state read now.
         */
        fun addTrackingClickCancel(listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingIntroduce - addTrackingClickCancel")
            //Context:
            //Tình trạng onboard
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    isOnboard = TrackingFunc.getIsOnBoard()
            )
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "splash",
                    fromScreen = "",
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "later",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }
    }

    /**
     * One event for the logo screen on splash.
     */
    inner class TrackingOnBoard {
        /**
         * isOnboard defaults to 0 and, unlike TrackingIntroduce.addTrackingInitView, is never
         * replaced by TrackingFunc's value, so the caller's number is always what is sent.
         */
        fun addTrackingInitLogo(isOnboard: Int = 0, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingOnBoard - addTrackingInitLogo")
            //Context:
            //Tình trạng onboard
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    isOnboard = isOnboard
            )
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "splash",
                    fromScreen = "",
                    eventAction = "view",
                    directObjectType = "screen",
                    directObjectId = "logo_gp",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }
    }

    /**
     * Account-screen events; both use onScreen account and ignoreKey account, and neither passes
     * contextValue.
     */
    inner class TrackingAccount {
        /**
         * Logout click puts logout in directObjectType and leaves directObjectId empty;
         * contextValue is omitted, so the base default applies.
         */
        fun addTrackingClickLogout(listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingAccount - addTrackingClickLogout")
            // ignoreKey matches this event's onScreen, account.
            val fromScreen = ScreenIDUtils.getFromScreen(ignoreKey = "account")
            addTrackingUserEvent(
                    collectorVersion = "0.0.4",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "account",
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "logout",
                    directObjectId = "",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    listener = listener
            )
        }

        /**
         * Continue button on the account screen, sent as the login button with collectorVersion
         * 0.0.5.
         */
        fun addTrackingContinueWithGalaxyPlay(listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingAccount - addTrackingContinueWithGalaxyPlay")
            val fromScreen = ScreenIDUtils.getFromScreen(ignoreKey = "account")
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "account",
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "login",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    listener = listener
            )
        }
    }

    //Add Email Account
    inner class TrackingAddEmailAccount {
        /**
         * Skip of the add-email step: the email goes only into the context, the phone to
         * directObjectProperty and the caller's type to indirectObjectType.
         */
        fun addTrackingClickSkip(phoneParam: String?, email: String?, type: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingAddEmailAccount - addTrackingClickSkip")
            val fromScreen = ScreenIDUtils.getFromScreen()
            val phoneNumberFormat = phoneParam.checkNull()
            val typeFormat = type.checkNull()
            //Context:
            //Tình trạng onboard
            //Nguồn cho onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            // The context adds the email, after checkNull, to telco brand and onboarding state.
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    telcoBrand = SessionManager.getInstance().dataTelcoRegister,
                    isOnboard = isOnBoard,
                    email = email.checkNull()
            )

            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "register",
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "skip_email",
                    directObjectProperty = phoneNumberFormat,
                    indirectObjectType = typeFormat,
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue, listener = listener
            )
        }

        /**
         * Submit of the email; same fields as the skip event except directObjectId submit_email.
         */
        fun addTrackingClickSubmitEmailAccount(phoneParam: String?, email: String?, type: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingAddEmailAccount - addTrackingClickSubmitEmailAccount")
            val fromScreen = ScreenIDUtils.getFromScreen()
            val phoneNumberFormat = phoneParam.checkNull()
            val typeFormat = type.checkNull()
            //Context:
            //Tình trạng onboard
            //Nguồn cho onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    telcoBrand = SessionManager.getInstance().dataTelcoRegister,
                    isOnboard = isOnBoard,
                    email = email.checkNull()
            )

            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "register",
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "submit_email",
                    directObjectProperty = phoneNumberFormat,
                    indirectObjectType = typeFormat,
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue, listener = listener
            )
        }

        /**
         * Register result after the email step. socialArg is passed as null and the caller's
         * typeRegister fills the base parameter that TrackingSignInUpOTP leaves at its default.
         */
        fun addTrackingRegisterResult(
                directObjectProperty: String?,
                failedReason: String?,
                socialID: String?,
                email: String?,
                phone: String?,
                typeRegister: String?,
                listener: SDKTrackingManager.EventTrackingSDK? = null
        ) {
            LogTrackingManager.logEvent("TrackingAddEmailAccount - addTrackingRegisterResult")
            // Normalised once here for the base call; the TrackingAdjust call below normalises
            // typeRegister again on its own.
            val typeRegisterFormat = typeRegister.checkNull()
            // Positional arguments: the seventh is typeRegisterFormat and the eighth the listener,
            // so this list must keep matching trackingRegisterResult's order.
            trackingRegisterResult(
                    directObjectProperty,
                    null,
                    failedReason,
                    socialID,
                    email,
                    phone,
                    typeRegisterFormat,
                    listener
            )
            // As in TrackingSignInUpOTP, only the literal success reports to TrackingAdjust; here
            // the type comes from typeRegister, so a value that checkNull leaves empty is reported
            // as phone.
            if (directObjectProperty == "success") {
                TrackingAdjust.instance.completeRegistration(
                        typeRegister.checkNull().ifEmpty { "phone" }
                )
            }
        }
    }

    //Verify Email Account
    inner class TrackingVerifyEmailAccount {
        /**
         * Automatic submit of the email OTP on the register screen. Phone, type and the caller's
         * indirect property fill the event fields, while email and failedReason go only into the
         * context.
         */
        fun addTrackingResultOTP(
                phone: String?,
                type: String?,
                email: String?,
                indirectObjectProperty: String?,
                failedReason: String?,
                listener: SDKTrackingManager.EventTrackingSDK? = null
        ) {
            LogTrackingManager.logEvent("TrackingVerifyEmailAccount - addTrackingResultOTP")
            val fromScreen = ScreenIDUtils.getFromScreen()
            val phoneNumberFormat = phone.checkNull()
            val typeFormat = type.checkNull()
            val indirectObjectPropertyFormat = indirectObjectProperty.checkNull()
            //Context:
            //Tình trạng onboard
            //Nguồn cho onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            val failedReasonFormat = failedReason.checkNull()
            val emailFormat = email.checkNull()
            // The context gathers telco brand, onboarding state, failure reason and email in one
            // JsonObject.
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    telcoBrand = SessionManager.getInstance().dataTelcoRegister,
                    isOnboard = isOnBoard,
                    failedReason = failedReasonFormat,
                    email = emailFormat
            )

            // directObjectType is empty, as in the other auto_submit events of this file.
            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "register",
                    fromScreen = fromScreen,
                    eventAction = "auto_submit",
                    directObjectType = "",
                    directObjectId = "submit_email_otp",
                    directObjectProperty = phoneNumberFormat,
                    indirectObjectType = typeFormat,
                    indirectObjectId = "",
                    indirectObjectProperty = indirectObjectPropertyFormat,
                    contextValue = contextValue, listener = listener
            )
        }
    }

    //Payment_New
    inner class TrackingPayment {
        /**
         * Subscribe button shown in the player. fromScreen is fixed to movie_player and the caller
         * gives onScreen.
         */
        fun addTrackingClickSignUpPackageMoviePlayer(onScreen: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingPayment - addTrackingClickSignUpPackageMoviePlayer")
            val onScreenFormat = onScreen.checkNull()
            val fromScreen = "movie_player"
            val directObjectID = "plan_subscribe"
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "payment",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = directObjectID,
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Watch-now button for the next episode. Its eventCategory is watch_action, the only one
         * in this group not under payment, and the title id and name are normalised inline.
         */
        fun addTrackingClickWatchNextEpisode(titleID: String?, titleName: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingPayment - addTrackingClickWatchNextEpisode")
            val onScreen = "movie_player"
            val fromScreen = ""
            val indirectObjectType = "title"
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "watch_action",
                    onScreen = onScreen,
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "watch_now",
                    directObjectProperty = "",
                    indirectObjectType = indirectObjectType,
                    indirectObjectId = titleID.checkNull(),
                    indirectObjectProperty = titleName.checkNull(),
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Package type picked on choose_package; the caller's id, after checkNull, goes to
         * directObjectId with type package_type.
         */
        fun addTrackingChoosePackage(fromScreen: String?, directObjectId: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingPayment - addTrackingChoosePackage")
            val fromScreenFormat = fromScreen.checkNull()
            val directObjectIdFormat = directObjectId.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "payment",
                    onScreen = "choose_package",
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "package_type",
                    directObjectId = directObjectIdFormat,
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Purchase result. methodName defaults to google_in_app_purchase only when the argument is
         * omitted; an explicit null goes through checkNull instead. directObjectType has no
         * default and sits after defaulted parameters, so callers that skip those defaults must
         * pass it by name.
         */
        fun addTrackingPaymentResult(
                packageID: String?,
                packageName: String?,
                modalId: String?,
                methodName: String? = "google_in_app_purchase",
                isSuccess: Boolean = false,
                failedReason: String? = null,
                bioAuthType: String = "",
                directObjectType: String?,
                listener: SDKTrackingManager.EventTrackingSDK? = null
        ) {
            LogTrackingManager.logEvent("TrackingPayment - addTrackingPaymentResult")
            val fromScreen = ScreenIDUtils.getFromScreen()
            val directObjectTypeFormat = directObjectType.checkNull()
            val packageIDFormat = packageID.checkNull()
            val packageNameFormat = packageName.checkNull()
            // The method name ends up in indirectObjectProperty, next to the outcome.
            val methodNameFormat = methodName.checkNull()
            // The default isSuccess false reports fail, so a caller must pass true for a
            // successful purchase to show success.
            val directObjectStatus = if (isSuccess) "success" else "fail"
            //Context:
            //Lý do mua gói thất bại
            //Loại onboard
            //Phương thức xác thực biometric
            val contextValue = ParamsEvent.Payment.getContextValue(
                    modal = modalId.checkNull(),
                    failedReason = failedReason.checkNull(),
                    isOnboard = TrackingFunc.getIsOnBoard(),
                    bioAuthType = bioAuthType
            )
            // The context from ParamsEvent.Payment carries the modal id, the failure reason, the
            // onboarding state read now and the caller's biometric type; the package id and name
            // fill the direct slots with the caller's directObjectType.
            addTrackingUserEvent(
                    collectorVersion = "0.0.3",
                    appCategory = "app",
                    eventCategory = "payment",
                    onScreen = "payment_result",
                    fromScreen = fromScreen,
                    eventAction = "buy",
                    directObjectType = directObjectTypeFormat,
                    directObjectId = packageIDFormat,
                    directObjectProperty = packageNameFormat,
                    indirectObjectType = "result",
                    indirectObjectId = directObjectStatus,
                    indirectObjectProperty = methodNameFormat,
                    contextValue = contextValue,
                    listener = listener
            )
        }
    }

    /**
     * Package-chooser events of the onboarding flow; both take the previous screen from
     * ScreenIDUtils and read the onboarding state now.
     */
    inner class TrackingPaymentOnboard {
        /**
         * Package chooser view. bioAuthType is nullable here and passes through checkNull before
         * entering the context, while addTrackingPaymentResult takes a non-null one.
         */
        fun addTrackingInitView(bioAuthType: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingPaymentOnboard - addTrackingInitView")
            val fromScreen = ScreenIDUtils.getFromScreen()
            //Context:
            //Tình trạng onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            // Context holds onboarding state and biometric type only.
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    isOnboard = isOnBoard,
                    bioAuthType = bioAuthType.checkNull()
            )

            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "payment",
                    onScreen = "choose_package",
                    fromScreen = fromScreen,
                    eventAction = "view",
                    directObjectType = "screen",
                    directObjectId = "choose_package",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }

        /**
         * Package tap: the package id goes to directObjectId and the package length text to
         * directObjectProperty.
         */
        fun addTrackingClickSVOD(packageID: String?, packageLength: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingPaymentOnboard - addTrackingClickSVOD")
            val fromScreen = ScreenIDUtils.getFromScreen()
            val packageIDFormat = packageID.checkNull()
            val packageLengthFormat = packageLength.checkNull()
            //Context: Tình trạng onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    isOnboard = isOnBoard
            )

            addTrackingUserEvent(
                    collectorVersion = "0.0.5",
                    appCategory = "app",
                    eventCategory = "payment",
                    onScreen = "choose_package",
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "package",
                    directObjectId = packageIDFormat,
                    directObjectProperty = packageLengthFormat,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }
    }

    /**
     * Category choice during onboarding; both events fix fromScreen to register and onScreen to
     * choose_category.
     */
    inner class TrackingChooseCategoryOnboard {
        /**
         * categoryOrder defaults to -1 and goes only into the context, next to the onboarding
         * state; the category code and name fill the indirect slots.
         */
        fun addTrackingClickConfirm(categoryCode: String?, categoryName: String?, categoryOrder: Int = -1, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingChooseCategoryOnboard - addTrackingClickConfirm")
            val categoryCodeFormat = categoryCode.checkNull()
            val categoryNameFormat = categoryName.checkNull()
            //Context: Tình trạng onboard => Thứ tự chọn của category
            val isOnBoard = TrackingFunc.getIsOnBoard()
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    isOnboard = isOnBoard,
                    categoryOrder = categoryOrder
            )

            addTrackingUserEvent(
                    collectorVersion = "0.0.6",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "choose_category",
                    fromScreen = "register",
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "submit_category",
                    directObjectProperty = "",
                    indirectObjectType = "category",
                    indirectObjectId = categoryCodeFormat,
                    indirectObjectProperty = categoryNameFormat,
                    contextValue = contextValue,
                    listener = listener
            )
        }

        /**
         * Later button on the category screen; it sends only the onboarding state in its context.
         */
        fun addTrackingClickClose(listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingChooseCategoryOnboard - addTrackingClickClose")
            //Context: Tình trạng onboard
            val isOnBoard = TrackingFunc.getIsOnBoard()
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    isOnboard = isOnBoard
            )

            addTrackingUserEvent(
                    collectorVersion = "0.0.6",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "choose_category",
                    fromScreen = "register",
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "later",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }
    }

    /**
     * Notification-sound settings events; each is sent on user_profile with mktSource set to an
     * empty string.
     */
    inner class TrackingSoundNotification {
        /**
         * Tap on app settings; app_setting is the directObjectType and every object id stays
         * empty.
         */
        fun addTrackingClickAppSetting(fromScreen: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingSoundNotification - addTrackingClickAppSetting")
            val fromScreenFormat = fromScreen.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "user_profile",
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "app_setting",
                    directObjectId = "",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    mktSource = "",
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Toggle of the notification sound.
         */
        fun addTrackingClickToggleSoundNotification(fromScreen: String?, isEnable: Boolean, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingSoundNotification - addTrackingClickToggleSoundNotification")
            val fromScreenFormat = fromScreen.checkNull()
            // Upper-case ON or OFF, unlike the lower-case on and off sent by TrackingBiometric.
            val directObjectProperty = if (isEnable) "ON" else "OFF"
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "user_profile",
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "toggle",
                    directObjectId = "sound_notify",
                    directObjectProperty = directObjectProperty,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    mktSource = "",
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Choice of a notification sound; soundName is non-null and sent as given.
         */
        fun addTrackingClickChooseSoundNotification(fromScreen: String?, index: Int, soundName: String, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingSoundNotification - addTrackingClickChooseSoundNotification")
            val fromScreenFormat = fromScreen.checkNull()
            // The id is built from the position, so index 2 sends sn-2; reordering the sound list
            // changes the ids sent.
            val directObjectId = "sn-$index"
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "user_profile",
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "sound",
                    directObjectId = directObjectId,
                    directObjectProperty = soundName,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    mktSource = "",
                    contextValue = null,
                    listener = listener
            )
        }
    }

    /**
     * Quick-login events on user_profile with mktSource empty.
     */
    inner class TrackingQuickLogin {
        /**
         * Tap on the quick-login button; only the from-screen varies.
         */
        fun addTrackingClickQuickLogin(fromScreen: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingQuickLogin - addTrackingClickQuickLogin")
            val fromScreenFormat = fromScreen.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "user_profile",
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "quick_login",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    mktSource = "",
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Result of the quick-login code: success or fail goes to directObjectProperty, and
         * errorCode and errorContent, which default to null, pass through checkNull whatever
         * isSuccess is.
         */
        fun addTrackingSubmitCodeQuickLogin(fromScreen: String?, isSuccess: Boolean, errorCode: String? = null, errorContent: String? = null, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingQuickLogin - addTrackingSubmitCodeQuickLogin")
            val fromScreenFormat = fromScreen.checkNull()
            // The same Boolean also picks indirectObjectType below: empty on success, error_code
            // on failure.
            val eventStatus = if (isSuccess) "success" else "fail"
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "user_profile",
                    fromScreen = fromScreenFormat,
                    eventAction = "auto_submit",
                    directObjectType = "",
                    directObjectId = "submit_quick_login",
                    directObjectProperty = eventStatus,
                    indirectObjectType = if (isSuccess) "" else "error_code",
                    indirectObjectId = errorCode.checkNull(),
                    indirectObjectProperty = errorContent.checkNull(),
                    mktSource = "",
                    contextValue = null,
                    listener = listener
            )
        }
    }

    /**
     * Mini-game events. Each reads the stored check-in info from SessionMiniGameCheckInManager at
     * call time and sends its name, start and end date in the context, all with collectorVersion
     * 0.0.7.
     */
    inner class TrackingMiniGame {
        /**
         * Tap on the mini-game icon; the game record, not the caller, supplies the context values.
         */
        fun addTrackingClickIconMiniGame(onScreen: String?, fromScreen: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingMiniGame - addTrackingClickIconMiniGame")
            // The name and dates come from this stored record, so they reflect whatever was saved
            // last.
            val timeStorage = SessionMiniGameCheckInManager.getInstance().getDataMiniGameCheckInInfo()
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()
            val contextValue = ParamsEvent.MiniGame.getContextValue(
                    gameName = timeStorage.name,
                    startDate = timeStorage.startDate,
                    endDate = timeStorage.endDate
            )

            addTrackingUserEvent(
                    collectorVersion = "0.0.7",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "icon",
                    directObjectId = "minigame",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }

        /**
         * Tap on the check-in button inside the mini-game popup.
         */
        fun addTrackingClickCheckInMiniGame(onScreen: String?, fromScreen: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingMiniGame - addTrackingClickCheckInMiniGame")
            val timeStorage = SessionMiniGameCheckInManager.getInstance().getDataMiniGameCheckInInfo()
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()
            val contextValue = ParamsEvent.MiniGame.getContextValue(
                    gameName = timeStorage.name,
                    startDate = timeStorage.startDate,
                    endDate = timeStorage.endDate
            )

            addTrackingUserEvent(
                    collectorVersion = "0.0.7",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "check_in",
                    directObjectProperty = "",
                    indirectObjectType = "popup",
                    indirectObjectId = "minigame",
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }

        /**
         * Tap on the share button inside the popup; same context as the check-in click.
         */
        fun addTrackingClickShareMiniGame(onScreen: String?, fromScreen: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingMiniGame - addTrackingClickShareMiniGame")
            val timeStorage = SessionMiniGameCheckInManager.getInstance().getDataMiniGameCheckInInfo()
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()
            val contextValue = ParamsEvent.MiniGame.getContextValue(
                    gameName = timeStorage.name,
                    startDate = timeStorage.startDate,
                    endDate = timeStorage.endDate
            )

            addTrackingUserEvent(
                    collectorVersion = "0.0.7",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "share",
                    directObjectProperty = "",
                    indirectObjectType = "popup",
                    indirectObjectId = "minigame",
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }

        /**
         * Check-in result popup. success or fail goes to directObjectProperty, and the context
         * gets two more values, checkInDate, default -1, and the fromAction text.
         */
        fun addTrackingCheckInResultMiniGame(onScreen: String?, fromScreen: String?, isSuccess: Boolean, checkInDate: Int = -1, fromAction: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingMiniGame - addTrackingCheckInResultMiniGame")
            val timeStorage = SessionMiniGameCheckInManager.getInstance().getDataMiniGameCheckInInfo()
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()
            val eventStatus = if (isSuccess) "success" else "fail"
            // Arguments here are positional in the order name, start, end, check-in date, action,
            // so they must keep matching ParamsEvent.MiniGame.getContextValue.
            val contextValue = ParamsEvent.MiniGame.getContextValue(
                    timeStorage.name,
                    timeStorage.startDate,
                    timeStorage.endDate,
                    checkInDate,
                    fromAction.checkNull()
            )

            addTrackingUserEvent(
                    collectorVersion = "0.0.7",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "view",
                    directObjectType = "popup",
                    directObjectId = "check_in_result",
                    directObjectProperty = eventStatus,
                    indirectObjectType = "popup",
                    indirectObjectId = "minigame",
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }

        /**
         * Share result popup; the social type and id fill the indirect slots and the outcome goes
         * to directObjectProperty.
         */
        fun addTrackingShareResultMiniGame(onScreen: String?, fromScreen: String?, isSuccess: Boolean, socialType: String?, socialID: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingMiniGame - addTrackingShareResultMiniGame")
            val timeStorage = SessionMiniGameCheckInManager.getInstance().getDataMiniGameCheckInInfo()
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()
            val socialTypeFormat = socialType.checkNull()
            val socialIDFormat = socialID.checkNull()
            val eventStatus = if (isSuccess) "success" else "fail"
            val contextValue = ParamsEvent.MiniGame.getContextValue(
                    gameName = timeStorage.name,
                    startDate = timeStorage.startDate,
                    endDate = timeStorage.endDate
            )

            addTrackingUserEvent(
                    collectorVersion = "0.0.7",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "view",
                    directObjectType = "popup",
                    directObjectId = "share_result",
                    directObjectProperty = eventStatus,
                    indirectObjectType = socialTypeFormat,
                    indirectObjectId = socialIDFormat,
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }
    }

    /**
     * Biometric events; three are sent on user_profile and the login result on login.
     */
    inner class TrackingBiometric {
        /**
         * Toggle of biometric login. isOn gives on or off, and isFingerprint picks fingerprint,
         * otherwise face, sent in indirectObjectId under type bio_auth_type.
         */
        fun addTrackingClickBiometricRadioButton(fromScreen: String?, isOn: Boolean, isFingerprint: Boolean, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingBiometric - addTrackingClickBiometricRadioButton")
            val fromScreenFormat = fromScreen.checkNull()
            val eventStatus = if (isOn) "on" else "off"
            val bioAuthType = if (isFingerprint) "fingerprint" else "face"
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "user_profile",
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "bio_auth",
                    directObjectProperty = eventStatus,
                    indirectObjectType = "bio_auth_type",
                    indirectObjectId = bioAuthType,
                    indirectObjectProperty = "",
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Tap on account settings; account_setting is the directObjectType and all object ids stay
         * empty.
         */
        fun addTrackingClickAccountSettings(fromScreen: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingBiometric - addTrackingClickAccountSettings")
            val fromScreenFormat = fromScreen.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "user_profile",
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "account_setting",
                    directObjectId = "",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Popup after enabling biometrics; success or fail goes to directObjectProperty.
         */
        fun addTrackingShowBiometricDone(fromScreen: String?, isSuccess: Boolean, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingBiometric - addTrackingShowBiometricDone")
            val fromScreenFormat = fromScreen.checkNull()
            val eventStatus = if (isSuccess) "success" else "fail"
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "user_profile",
                    fromScreen = fromScreenFormat,
                    eventAction = "view",
                    directObjectType = "popup",
                    directObjectId = "bio_auth_result",
                    directObjectProperty = eventStatus,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * Login through biometrics. isSuccess and isFingerprint are mapped the same way as in the
         * toggle event, and the onboarding state is read now.
         */
        fun addTrackingLoginBiometricResult(fromScreen: String?, isSuccess: Boolean, phone: String?, failedReason: String?, isFingerprint: Boolean, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingBiometric - addTrackingLoginBiometricResult")
            val fromScreenFormat = fromScreen.checkNull()
            val eventStatus = if (isSuccess) "success" else "fail"
            val bioAuthType = if (isFingerprint) "fingerprint" else "face"
            val isOnBoard = TrackingFunc.getIsOnBoard()
            val failedReasonFormat = failedReason.checkNull()
            //Context:
            //Tình trạng onboard
            //Lý do thất bại
            val contextValue = ParamsEvent.LoginAndOnBoarding.getContextValue(
                    phone = phone.checkNull(),
                    telcoBrand = "",
                    isOnboard = isOnBoard,
                    failedReason = failedReasonFormat,
                    email = ""
            )

            // The context carries the phone, the onboarding state and the failure reason, with
            // telco brand and email set to empty strings; the method goes to indirectObjectId
            // under by_bio_auth.
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "account",
                    onScreen = "login",
                    fromScreen = fromScreenFormat,
                    eventAction = "view",
                    directObjectType = "message",
                    directObjectId = "login_result",
                    directObjectProperty = eventStatus,
                    indirectObjectType = "by_bio_auth",
                    indirectObjectId = bioAuthType,
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }
    }

    /**
     * Promotion banner taps.
     */
    inner class TrackingBannerPromotion {
        /**
         * slidePosition defaults to 1 and becomes slide_ plus the number, so the third slide sends
         * slide_3; the banner's slug and name fill the direct slots.
         */
        fun addTrackingClickBannerPromotion(onScreen: String?, fromScreen: String?, slug: String?, bannerName: String?, slidePosition: Int = 1, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingBannerPromotion - addTrackingClickBannerPromotion")
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()
            val slugFormat = slug.checkNull()
            val bannerNameFormat = bannerName.checkNull()

            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "banner_promotion",
                    directObjectId = slugFormat,
                    directObjectProperty = bannerNameFormat,
                    indirectObjectType = "slide",
                    indirectObjectId = "slide_$slidePosition",
                    indirectObjectProperty = "",
                    contextValue = null,
                    listener = listener
            )
        }
    }

    /**
     * Promotion popup events; both use directObjectId promotion and an empty mktSource.
     */
    inner class TrackingPromotionPopup {
        /**
         * directObjectProperty is a non-null String with an empty default and is sent without
         * checkNull.
         */
        fun addTrackingClickPromotionPopup(onScreen: String?, fromScreen: String?, directObjectProperty: String = "", listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingPromotionPopup - addTrackingClickPromotionPopup")
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()

            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "click",
                    directObjectType = "popup",
                    directObjectId = "promotion",
                    directObjectProperty = directObjectProperty,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    mktSource = "",
                    contextValue = null,
                    listener = listener
            )
        }

        /**
         * View of the promotion popup; same fields as the click event except eventAction view.
         */
        fun addTrackingInitViewPromotionPopup(onScreen: String?, fromScreen: String?, directObjectProperty: String = "", listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingPromotionPopup - addTrackingInitViewPromotionPopup")
            val onScreenFormat = onScreen.checkNull()
            val fromScreenFormat = fromScreen.checkNull()

            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = onScreenFormat,
                    fromScreen = fromScreenFormat,
                    eventAction = "view",
                    directObjectType = "popup",
                    directObjectId = "promotion",
                    directObjectProperty = directObjectProperty,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    mktSource = "",
                    contextValue = null,
                    listener = listener
            )
        }
    }

    //Refer Friend
    inner class TrackingReferFriend {
        /**
         * View of the referral screen. onScreen is account and ignoreKey is account; contextValue
         * is omitted, so the base default applies.
         */
        fun addTrackingInitView(listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingReferFriend - addTrackingInitView")
            val fromScreen = ScreenIDUtils.getFromScreen(ignoreKey = "account")

            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "account",
                    fromScreen = fromScreen,
                    eventAction = "view",
                    directObjectType = "screen",
                    directObjectId = "referral",
                    directObjectProperty = "",
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    listener = listener
            )
        }

        /**
         * Submit of a referral code; the code goes to directObjectProperty, with the referral
         * screen as indirect object.
         */
        fun addTrackingClickConfirm(referralCode: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingReferFriend - addTrackingClickConfirm")
            val fromScreen = ScreenIDUtils.getFromScreen(ignoreKey = "account")
            val referralCodeFormat = referralCode.checkNull()

            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "account",
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "button",
                    directObjectId = "submit",
                    directObjectProperty = referralCodeFormat,
                    indirectObjectType = "screen",
                    indirectObjectId = "referral",
                    indirectObjectProperty = "",
                    listener = listener
            )
        }

        /**
         * Referral result. isSuccess defaults to false but comes before required parameters, so a
         * caller that omits it must name referralCode, failedReason and the listener.
         */
        fun addTrackingResult(isSuccess: Boolean = false, referralCode: String?, failedReason: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingReferFriend - addTrackingResult")
            val fromScreen = ScreenIDUtils.getFromScreen(ignoreKey = "account")
            val eventStatus = if (isSuccess) "success" else "fail"
            //Context:
            //Link giới thiệu
            //Lý do thất bại
            val contextValue = ParamsEvent.Referral.getContextValue(referralCode.checkNull(), failedReason.checkNull())

            // The context built just above holds the referral code and failure reason, both after
            // checkNull; the outcome goes to directObjectProperty.
            addTrackingUserEvent(
                    collectorVersion = "",
                    appCategory = "app",
                    eventCategory = "browse",
                    onScreen = "account",
                    fromScreen = fromScreen,
                    eventAction = "view",
                    directObjectType = "message",
                    directObjectId = "code_submition_result",
                    directObjectProperty = eventStatus,
                    indirectObjectType = "screen",
                    indirectObjectId = "referral",
                    indirectObjectProperty = "",
                    contextValue = contextValue,
                    listener = listener
            )
        }
    }

    /**
     * Events of the trial-offer modal; both take the previous screen from ScreenIDUtils.
     */
    inner class TrackingTrialOffer {
        /**
         * Prefixes the offer id, so 42 gives trial_offer_42; the result fits the modalId parameter
         * of the methods below.
         */
        fun getModalId(trialOfferID: String) = "trial_offer_$trialOfferID"
        /**
         * Prefixes the offer name, so Gold gives Trial Offer Gold, a fit for the modalName
         * parameter below.
         */
        fun getModalName(trialOfferName: String) = "Trial Offer $trialOfferName"

        /**
         * Modal view: the modal id and name are the direct object with type modal.
         */
        fun addTrackingInitView(onScreen: String, modalId: String, modalName: String, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingTrialOffer - addTrackingInitView")
            val fromScreen = ScreenIDUtils.getFromScreen()

            addTrackingUserEvent(
                    collectorVersion = "0.0.3",
                    appCategory = "app",
                    eventCategory = "modal",
                    onScreen = onScreen,
                    fromScreen = fromScreen,
                    eventAction = "view",
                    directObjectType = "modal",
                    directObjectId = modalId,
                    directObjectProperty = modalName,
                    indirectObjectType = "",
                    indirectObjectId = "",
                    indirectObjectProperty = "",
                    listener = listener
            )
        }

        /**
         * Element click inside the modal: the modal moves from the direct slots into the indirect
         * ones, and the element becomes the direct object.
         */
        fun addTrackingClickAction(onScreen: String, modalId: String, modalName: String, directObjectId: Int, directObjectProperty: String?, listener: SDKTrackingManager.EventTrackingSDK? = null) {
            LogTrackingManager.logEvent("TrackingTrialOffer - addTrackingClickAction")
            val fromScreen = ScreenIDUtils.getFromScreen()
            // The Int id is sent as text, so 2 becomes 2.
            val directObjectIdFormat = directObjectId.toString()
            val directObjectPropertyFormat = directObjectProperty.checkNull()
            val indirectObjectProperty = modalName.checkNull()
            val indirectObjectId = modalId.checkNull()

            addTrackingUserEvent(
                    collectorVersion = "0.0.3",
                    appCategory = "app",
                    eventCategory = "modal",
                    onScreen = onScreen,
                    fromScreen = fromScreen,
                    eventAction = "click",
                    directObjectType = "element",
                    directObjectId = directObjectIdFormat,
                    directObjectProperty = directObjectPropertyFormat,
                    indirectObjectType = "modal",
                    indirectObjectId = indirectObjectId,
                    indirectObjectProperty = indirectObjectProperty,
                    listener = listener
            )
        }
    }

    /**
     * The app's own sale ads (the promotion videos shown on home): a close or a tap on one, and
     * the start and end of one video. The campaign and the ad are named by the promotion's banner.
     */
    inner class TrackingAdsSale {
        /**
         * Maps canSkipAds to skip or non_skip; it is public here but private in TrackingAVOD.
         */
        fun getAdsType(canSkipAds: Boolean) = if (canSkipAds) "skip" else "non_skip"

        /**
         * A user action on a sale ad. isClose wins over isClickLink: the id is close whenever
         * isClose is true, link only when isClickLink alone is true, and video when neither is. No
         * listener is taken, and directObjectProperty and contextValue are left to the base
         * defaults.
         */
        fun addTrackingInteractWithAds(onScreen: String, adsType: String, campaignName: String, adsName: String, isClose: Boolean, isClickLink: Boolean = false) {
            LogTrackingManager.logEvent("TrackingAdsSale - addTrackingInteractWithAds")
            addTrackingUserEvent(
                    collectorVersion = "0.0.3", appCategory = "app", eventCategory = "ads",
                    onScreen = onScreen, fromScreen = ScreenIDUtils.getFromScreen(), eventAction = "click",
                    directObjectType = "element", directObjectId = if (isClose) "close" else if (isClickLink) "link" else "video",
                    indirectObjectType = adsType, indirectObjectId = campaignName, indirectObjectProperty = adsName,
            )
        }

        /**
         * Start of a sale video; it shares addTrackingAdsView with the end event and passes begin.
         */
        fun addTrackingAdsStarted(onScreen: String, adsType: String, campaignName: String, adsName: String) = addTrackingAdsView(onScreen, adsType, campaignName, adsName, "begin")

        /**
         * End of a sale video; same path as the start, with end.
         */
        fun addTrackingAdsEnded(onScreen: String, adsType: String, campaignName: String, adsName: String) = addTrackingAdsView(onScreen, adsType, campaignName, adsName, "end")

        /**
         * The ad type goes to directObjectType and the campaign and ad names to the direct id and
         * property; the indirect slots are left to the base defaults. The log line shows the
         * action, for example TrackingAdsSale - begin.
         */
        private fun addTrackingAdsView(onScreen: String, adsType: String, campaignName: String, adsName: String, eventAction: String) {
            LogTrackingManager.logEvent("TrackingAdsSale - $eventAction")
            addTrackingUserEvent(
                    collectorVersion = "0.0.3", appCategory = "app", eventCategory = "ads",
                    onScreen = onScreen, fromScreen = ScreenIDUtils.getFromScreen(), eventAction = eventAction,
                    directObjectType = adsType, directObjectId = campaignName, directObjectProperty = adsName,
            )
        }
    }

    /**
     * Ad events for the google_ads source around a title: request, error, start, user click and
     * completion, each with the previous screen from ScreenIDUtils and collectorVersion 0.0.3.
     */
    inner class TrackingAVOD {
        /**
         * Appends getTimeStamp, read at this call, to the ad id, so abc gives abc_ followed by
         * that stamp; a null or empty id gives an empty string with no stamp. Each event computes
         * its own suffix.
         */
        private fun getIdAdsGG(adsId: String?) = if (adsId.isNullOrEmpty()) "" else "${adsId}_${getTimeStamp()}"
        /**
         * Same mapping as TrackingAdsSale.getAdsType, kept private to this group.
         */
        private fun getAdsType(canSkipAds: Boolean) = if (canSkipAds) "skip" else "non_skip"

        /**
         * Ad request: directObjectType requestion with id google_ads and the request id as
         * property; the title fills the indirect slots.
         */
        fun addTrackingRequestAds(
                onScreen: String,
                requestId: String?,
                movieID: String?,
                movieName: String?,
                listener: SDKTrackingManager.EventTrackingSDK? = null,
        ) {
            LogTrackingManager.logEvent("TrackingAVOD - addTrackingRequestAds")
            val screenID = ScreenIDUtils.getFromScreen()
            val requestIdFormat = requestId.checkNull()
            val movieNameFormat = movieName.checkNull()
            val movieIDFormat = movieID.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.3",
                    appCategory = "app",
                    eventCategory = "ads",
                    onScreen = onScreen,
                    fromScreen = screenID,
                    eventAction = "request",
                    directObjectType = "requestion",
                    directObjectId = "google_ads",
                    directObjectProperty = requestIdFormat,
                    indirectObjectType = "title",
                    indirectObjectId = movieIDFormat,
                    indirectObjectProperty = movieNameFormat,
                    listener = listener,
            )
        }

        /**
         * Ad error, sent as a view: the error message goes to directObjectProperty and the request
         * id to indirectObjectProperty, which ties the error to its request.
         */
        fun addTrackingErrorAds(
                onScreen: String,
                requestId: String?,
                errorMessage: String?,
                listener: SDKTrackingManager.EventTrackingSDK? = null,
        ) {
            LogTrackingManager.logEvent("TrackingAVOD - addTrackingErrorAds")
            val screenID = ScreenIDUtils.getFromScreen()
            val errorMessageFormat = errorMessage.checkNull()
            val requestIdFormat = requestId.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.3",
                    appCategory = "app",
                    eventCategory = "ads",
                    onScreen = onScreen,
                    fromScreen = screenID,
                    eventAction = "view",
                    directObjectType = "respond_error",
                    directObjectId = "error",
                    directObjectProperty = errorMessageFormat,
                    indirectObjectType = "requestion",
                    indirectObjectId = "google_ads",
                    indirectObjectProperty = requestIdFormat,
                    listener = listener,
            )
        }

        /**
         * Ad start: the ad type goes to directObjectType, the request id to directObjectId and the
         * stamped ad id to directObjectProperty, with the title as indirect object.
         */
        fun addTrackingStartedAds(
                onScreen: String,
                adsId: String?,
                requestId: String?,
                movieID: String?,
                movieName: String?,
                canSkipAds: Boolean = false,
                listener: SDKTrackingManager.EventTrackingSDK? = null,
        ) {
            LogTrackingManager.logEvent("TrackingAVOD - addTrackingStartedAds")
            val screenID = ScreenIDUtils.getFromScreen()
            val adsTypeFormat = getAdsType(canSkipAds)
            val requestIdFormat = requestId.checkNull()
            val idAdsGG = getIdAdsGG(adsId)
            val movieNameFormat = movieName.checkNull()
            val movieIDFormat = movieID.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.3",
                    appCategory = "app",
                    eventCategory = "ads",
                    onScreen = onScreen,
                    fromScreen = screenID,
                    eventAction = "begin",
                    directObjectType = adsTypeFormat,
                    directObjectId = requestIdFormat,
                    directObjectProperty = idAdsGG,
                    indirectObjectType = "title",
                    indirectObjectId = movieIDFormat,
                    indirectObjectProperty = movieNameFormat,
                    listener = listener,
            )
        }

        /**
         * User click on an ad. The click id is sent as text, and the ad type, request id and
         * stamped ad id fill the indirect slots.
         */
        fun addTrackingInteractiveUserAds(
                onScreen: String,
                adsId: String?,
                requestId: String?,
                canSkipAds: Boolean = false,
                directObjectId: Int = 1, // 1: skip, otherwise: learn more
                listener: SDKTrackingManager.EventTrackingSDK? = null,
        ) {
            LogTrackingManager.logEvent("TrackingAVOD - addTrackingInteractiveUserAds")
            val screenID = ScreenIDUtils.getFromScreen()
            val directObjectIdFormat = "$directObjectId"
            // 1 maps to skip and any other value, 0 or 2 alike, to learn more.
            val directObjectPropertyFormat = if (directObjectId == 1) "skip" else "learn more"
            val idAdsGG = getIdAdsGG(adsId)
            val requestIdFormat = requestId.checkNull()
            val adsTypeFormat = getAdsType(canSkipAds)
            addTrackingUserEvent(
                    collectorVersion = "0.0.3",
                    appCategory = "app",
                    eventCategory = "ads",
                    onScreen = onScreen,
                    fromScreen = screenID,
                    eventAction = "click",
                    directObjectType = "element",
                    directObjectId = directObjectIdFormat,
                    directObjectProperty = directObjectPropertyFormat,
                    indirectObjectType = adsTypeFormat,
                    indirectObjectId = requestIdFormat,
                    indirectObjectProperty = idAdsGG,
                    listener = listener,
            )
        }

        /**
         * Ad completion: the same slots as the start event with eventAction end, so start and end
         * share request id and title.
         */
        fun addTrackingCompleteAds(
                onScreen: String,
                adsId: String?,
                movieID: String?,
                movieName: String?,
                requestId: String?,
                canSkipAds: Boolean = false,
                listener: SDKTrackingManager.EventTrackingSDK? = null,
        ) {
            LogTrackingManager.logEvent("TrackingAVOD - addTrackingCompleteAds")
            val screenID = ScreenIDUtils.getFromScreen()
            val adsTypeFormat = getAdsType(canSkipAds)
            val requestIdFormat = requestId.checkNull()
            val idAdsGG = getIdAdsGG(adsId)
            val movieNameFormat = movieName.checkNull()
            val movieIDFormat = movieID.checkNull()
            addTrackingUserEvent(
                    collectorVersion = "0.0.3",
                    appCategory = "app",
                    eventCategory = "ads",
                    onScreen = onScreen,
                    fromScreen = screenID,
                    eventAction = "end",
                    directObjectType = adsTypeFormat,
                    directObjectId = requestIdFormat,
                    directObjectProperty = idAdsGG,
                    indirectObjectType = "title",
                    indirectObjectId = movieIDFormat,
                    indirectObjectProperty = movieNameFormat,
                    listener = listener,
            )
        }
    }
}
