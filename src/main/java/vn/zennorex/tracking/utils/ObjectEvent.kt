/*
 * Holds the fixed string values used to label tracking events. They are grouped into nested
 * classes by role: event category, event action, object id, object property, object type, app
 * category and collector version. Each value sits in its group's companion object, so callers
 * write ObjectEvent.EventAction.Click without creating an instance. The object holds no state and
 * has no methods.
 */
package vn.zennorex.tracking.utils

/**
 * Every member is a const val, so the Kotlin compiler inlines each string where it is used. A
 * changed value only reaches code that is recompiled against it.
 */
object ObjectEvent {
    /**
     * Categories name the broad area an event belongs to. Each value is the literal lower-case
     * text itself, so renaming a constant leaves labels unchanged, but editing its string changes
     * every label built from it.
     */
    class EventCategory {
        /**
         * The companion object is what makes these constants reachable through the class name.
         * EventCategory itself can still be constructed, but its instances carry nothing.
         */
        companion object {
            const val Watch = "watch"
            const val WatchAction = "watch_action"
            const val Browse = "browse"
            const val Account = "account"
            const val Modal = "modal"
            const val Feedback = "feedback"
            const val Payment = "payment"
            const val Ads = "ads"
        }
    }

    /**
     * Actions say what happened within a category. Several values repeat strings from other
     * groups: Playing, Buffering and Slide equal the same-named ObjectType values, and Submit
     * equals ObjectID.Submit. A bare string therefore does not reveal which group it came from.
     */
    class EventAction {
        companion object {
            const val Playing = "playing"
            const val Slide = "slide"
            const val Startup = "startup"
            const val Idle = "idle"
            const val Request = "request"
            const val Finished = "finished"
            const val Begin = "begin"
            const val End = "end"
            const val Pausing = "pausing"
            const val Preparing = "preparing"
            const val Buffering = "buffering"
            const val Click = "click"
            const val View = "view"
            const val Buy = "buy"
            const val Search = "search"
            const val Submit = "submit"
            /**
             * This is a distinct value from Submit, so anything matching exactly on "submit" will
             * not match "auto_submit".
             */
            const val AutoSubmit = "auto_submit"
        }
    }

    /**
     * Object ids name the specific element or flow an event concerns. Every string is distinct
     * within this group, but Feedback, Collection, Close and Submit repeat text found in
     * EventCategory, ObjectType, ObjectProperty or EventAction.
     */
    class ObjectID {
        companion object {
            const val Home = "home"
            const val Mobile = "mobile"
            const val LogoGP = "logo_gp"
            const val ExploreAll = "explore_all"
            const val Collection = "collection"
            const val RibbonExplore = "ribbon_explore"
            const val PlayTrailer = "play_trailer"
            const val WatchNow = "watch_now"
            const val Play = "play"
            const val Error = "error"
            const val Close = "close"
            const val Otp = "otp"
            const val Feedback = "feedback"
            const val Login = "login"
            const val Quick_Login = "quick_login"
            const val Phone = "phone"
            const val Google = "google"
            const val Forgot = "forgot"
            const val SkipEmail = "skip_email"
            const val ChooseLoginMethod = "choose_login_method"
            const val Facebook = "facebook"
            const val LoginResult = "login_result"
            const val Momo = "momo"
            const val Platinum = "platium"
            const val MiniGame = "minigame"
            const val CheckIn = "check_in"
            const val CheckInResult = "check_in_result"
            const val ShareResult = "share_result"
            const val SearchCategory = "search_category"
            const val Share = "share"
            const val Promotion = "promotion"
            const val ProductIntroduction = "product_introduction"
            const val LastScreen = "last_screen"
            const val Later = "later"
            const val FinishFeedback = "finish_feedback"
            const val Notification = "notification"
            const val Fingerprint = "fingerprint"
            const val Face = "face"
            const val BioAuth = "bio_auth"
            const val BioAuthResult = "bio_auth_result"
            const val ChoosePackage = "choose_package"
            const val Premium = "premium"
            const val GoogleInAppPurchase = "google_in_app_purchase"
            const val GoogleAds = "google_ads"
            const val NotificationItem = "notification_item"
            const val SoundNotify = "sound_notify"
            const val PlanSubscribe = "plan_subscribe"
            const val Register = "register"
            const val RegisterResult = "register_result"
            const val Referral = "referral"
            /**
             * The explicit String type matches what the other constants infer, since const val
             * accepts only primitives and String.
             */
            const val SupportConnect: String = "support_connect"
            const val SubmitPhoneNumber = "submit_phone_number"
            const val SubmitEmail = "submit_email"
            const val SubmitCategory = "submit_category"
            const val Vip = "vip"
            const val SubmitAccountForgot = "submit_account_forgot"
            const val SubmitCreatePassword = "submit_create_password"
            const val SubmitPassword = "submit_password"
            const val SubmitEmailOtp = "submit_email_otp"
            const val SubmitPhoneOtp = "submit_phone_otp"
            const val SubmitForgot = "submit_forgot"
            const val SubmitOtpForgot = "submit_otp_forgot"
            const val SubmitQuickLogin = "submit_quick_login"
            const val CodeSubmitionResult = "code_submition_result"
            const val Submit = "submit"
        }
    }

    /**
     * Properties record an outcome (success or fail) or an open or close state for the event's
     * object. Close here has the same text as ObjectID.Close.
     */
    class ObjectProperty {
        companion object {
            const val Success = "success"
            const val Fail = "fail"
            const val Open = "open"
            const val Close = "close"
        }
    }

    /**
     * Object types classify the kind of thing an id refers to. Modal, Collection, Feedback, Slide,
     * Playing and Buffering repeat strings used in other groups, so the surrounding field, not the
     * text, tells them apart.
     */
    class ObjectType {
        companion object {
            const val Element = "element"
            const val Modal = "modal"
            const val Popup = "popup"
            const val Film = "film"
            const val Slide = "slide"
            const val Ribbon = "ribbon"
            const val Collection = "collection"
            const val Button = "button"
            const val ErrorCode = "error_code"
            const val RespondError = "respond_error"
            const val Menu = "menu"
            const val Icon = "icon"
            const val Item = "item"
            const val Message = "message"
            const val Category = "category"
            const val Buffering = "buffering"
            const val Playing = "playing"
            const val Exiting = "exiting"
            const val RBCollection = "rbcollection"
            const val Result = "result"
            const val Toggle = "toggle"
            const val Requestion = "requestion"
            const val AppSetting = "app_setting"
            const val BioAuthType = "bio_auth_type"
            const val Screen = "screen"
            const val Sound = "sound"
            const val Action = "action"
            const val Logout = "logout"
            const val ByBioAuth = "by_bio_auth"
            const val Feedback = "feedback"
            const val AccountSetting = "account_setting"
            const val Package = "package"
            const val Ringtone = "ringtone"
            const val Keyword = "keyword"
            const val BannerPromotion = "banner_promotion"
            const val Method = "method"
            const val Title = "title"
            const val PackageType = "package_type"
        }
    }

    /**
     * Holds a single app-level category value.
     */
    class AppCategory {
        companion object {
            const val App = "app"
        }
    }

    /**
     * Collector versions are dotted strings from 0.0.3 to 0.0.7. Compared as plain strings, they
     * sort correctly only while each part stays one digit; for example, "0.0.10" would sort before
     * "0.0.9".
     */
    class CollectorVersion {
        companion object {
            const val Version003 = "0.0.3"
            const val Version004 = "0.0.4"
            const val Version005 = "0.0.5"
            const val Version006 = "0.0.6"
            const val Version007 = "0.0.7"
        }
    }
}
