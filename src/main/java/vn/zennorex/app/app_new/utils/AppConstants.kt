/*
 * Holds the app's fixed values (string keys, numeric codes, sizes and small lookups) as
 * compile-time constants nested inside AppConstants, so callers reach them as
 * AppConstants.Group.Name. Most groups are plain classes or annotation classes whose companion
 * objects hold only const vals. Annotation classes marked @IntDef or @StringDef also let Android
 * lint limit an annotated parameter to the listed values. Several groups repeat the same string or
 * number, so values from different groups compare equal. The two functions, getOTPParam and
 * isShow, are pure lookups with no shared state.
 */
package vn.zennorex.app.app_new.utils

import androidx.annotation.IntDef
import androidx.annotation.StringDef

/**
 * Serves only as a namespace. Each nested class is a plain nested class rather than inner, so none
 * of them holds a reference to an AppConstants instance, and no instance is needed to read any
 * constant.
 */
class AppConstants {



    /**
     * The constant names drop the hyphen but the values keep it, so UF01 holds "UF-01". A
     * comparison against raw text must use the hyphenated form.
     */
    class  FeedbackCode{
        companion object{
            const val UF01 = "UF-01"
            const val UF02 = "UF-02"
            const val UF03 = "UF-03"
            const val UF04 = "UF-04"
            const val UF05 = "UF-05"
            const val UF21 = "UF-21"
        }
    }

    /**
     * Null is an ordinary enum entry whose value is the four-letter text "null". It is not a
     * Kotlin null, so a check for a missing value will not match it.
     */
    enum class TypeCheckInGame(val value: String) {
        ShareLink("share_link"),
        CheckInBtn("checkin_btn"),
        Null("null"),
    }


    @Retention(AnnotationRetention.SOURCE)
    annotation class TypeButtonAction{
        companion object{
            const val MyList = 0
            const val Notification = 1
            const val Favourite = 2
        }
    }

    /**
     * String comparison is case-sensitive. MyList here is "mylist" and matches KeySlug.MyList and
     * PathDeepLink.MyList, but not RibbonType.MyList, which is "Mylist".
     */
    class SlugMovie{
        companion object{
            const val Rentals = "rentals"
            const val MyList = "mylist"
            const val CntWatching = "cntwatching"
        }
    }

    /**
     * The first block and the second block share one namespace, so every name must stay unique
     * across both. TVOD here is the same text as PackageType.Tvod and AddonType.TVOD, so those
     * values compare equal.
     */
    class RibbonType {
        companion object {
            const val MyList = "Mylist"
            const val CntWatching = "CntWatching"
            const val BannerPromotion = "BannerPromotion"
            const val Original = "Original"
            const val Rentals = "Rentals"
            const val MoviePass = "MoviePass"
            const val QCPreview = "QCPreview"

            const val Landscape = "Landscape"
            const val Portrait = "Portrait"
            const val PortraitExtend = "PortraitExtend"
            const val Award = "Award"
            const val Collection = "Collection"
            const val Spotlight = "Spotlight"
            const val TVOD = "TVOD"
            const val TopTen = "TopTen"
        }
    }

    /**
     * MoviePass equals PriceType.MoviePass, and Svod and Tvod equal the SVOD and TVOD constants in
     * PaymentHistoryType and AddonType. A string taken from one group therefore matches the
     * others.
     */
    class PackageType {
        companion object {
            const val MoviePass = "MOVIE_PASS"
            const val Svod = "SVOD"
            const val Tvod = "TVOD"
        }
    }

    /**
     * Each entry's value is exactly its own name, so value and name give the same text for every
     * entry.
     */
    enum class TypeAccountAction(val value:String){
        AccountActiveAction("AccountActiveAction"),
        AccountInActiveAction("AccountInActiveAction"),
        AccountNormalAction("AccountNormalAction"),
    }

    /**
     * The enum order does not follow the values. Male has ordinal 0 but value "1", and None has
     * ordinal 3 but value "0", so code must read value and never ordinal when turning a Gender
     * into its text.
     */
    enum class Gender (val value:String){
        Male("1"),Female("2"),Other("3"),None("0")
    }

    class PriceType {
        companion object {
            const val MoviePass = "MOVIE_PASS" //Gói rạp
        }
    }

    class PaymentHistoryType {
        companion object {
            const val SVOD = "SVOD"
            const val TVOD = "TVOD"
            const val NULL = ""
            const val Digital_Cinema = "Digital_Cinema"
        }
    }

    /**
     * These are Int identifiers. They are a separate set from the "MOVIE_PASS_*" strings in
     * TypePackageMoviePass, so the two cannot be compared directly.
     */
    class MoviePassPlan {
        companion object {
            const val MoviePassHollyWood = 9
            const val MoviePassViet = 8
            const val MoviePassUnlimited = 10
        }
    }

    class FromScreen {
        companion object {
            const val FromOnBoarding = "from_onboarding"
            const val FromSignIn = "from_sign_in"
            const val FromHome = "from_home_activity"
            const val FromAccount = "from_account"
            const val FromOther = "from_other"
        }
    }
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(NotificationPushFrom.Notification, NotificationPushFrom.None)
    annotation class NotificationPushFrom {
        companion object {
            const val Notification = "Notification"
            const val None = "None"
        }
    }

    /**
     * There are three ordered Int states, 0, 1 and 2. NotificationType below reuses 1 and 2 for a
     * different meaning, so the two groups must not be mixed.
     */
    class NotificationStatus{
        companion object{
            const val new_ = 0
            const val quickView = 1
            const val seen = 2
        }
    }

    class NotificationType{
        companion object{
            const val System = 1
            const val Content = 2
            const val PromotionGift = 3
            const val MoviePass = 4
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TypeAction.REGISTER, TypeAction.LOGIN, TypeAction.FORGOT_PASSWORD)
    annotation class TypeAction {
        companion object {
            const val REGISTER = 0
            const val LOGIN = 1
            const val FORGOT_PASSWORD = 2
        }
    }

    /**
     * These Int values map to the request strings in TypeOTPParam through getOTPParam: SMS is 0
     * and VOICE is 1.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TypeOTP.SMS, TypeOTP.VOICE)
    annotation class TypeOTP {
        companion object {
            const val SMS = 0
            const val VOICE = 1
        }
    }

    /**
     * Converts between the Int form in TypeOTP and the lowercase text "sms" or "voice".
     */
    class TypeOTPParam{
        companion object{
            const val SMS = "sms"
            const val VOICE = "voice"

            /**
             * Only an exact 1, which is TypeOTP.VOICE, gives "voice". Every other Int, including
             * 0, negative numbers or 7, falls back to "sms", so an unexpected type silently sends
             * SMS instead of failing.
             */
            fun getOTPParam(type:Int): String {
                return if (type == 1) VOICE else SMS
            }
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SizeWidthImage {
        companion object {
            const val ImageRibbonMobile = 280
            const val ImageFullMobile = 720
            const val ImageRibbonTablet = 380
            const val ImageFullTablet = 1920
            const val ImageRibbonRental = 480
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(TypePackageMoviePass.MoviePassUnlimited, TypePackageMoviePass.MoviePassViet, TypePackageMoviePass.MoviePassHollywood, TypePackageMoviePass.Null)
    annotation class TypePackageMoviePass {
        companion object {
            const val MoviePassUnlimited = "MOVIE_PASS_UNLIMITED"
            const val MoviePassViet = "MOVIE_PASS_VIET"
            const val MoviePassHollywood = "MOVIE_PASS_HOLLYWOOD"
            const val Null = "NULL"
        }
    }

    /**
     * 0: Ribbon 1: Collection 2: None
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TypeList.Ribbon, TypeList.Collection)
    annotation class TypeList {
        companion object {
            const val Ribbon = 0
            const val Collection = 1
            const val None = 2
        }
    }


    @Retention(AnnotationRetention.SOURCE)
    @StringDef(TypePackageSVOD.Basic, TypePackageSVOD.Mobile, TypePackageSVOD.Platinum, TypePackageSVOD.Premium,TypePackageSVOD.Vip, TypePackageSVOD.Null)
    annotation class TypePackageSVOD {
        companion object {
            const val Mobile = "MOBILE"
            const val Basic = "BASIC"
            const val Vip = "VIP"
            const val Platinum = "PLATINUM"
            const val Premium = "PREMIUM"

            const val Null = "NULL"
        }
    }
    /**
     * This is the full set of flow numbers, from -1 to 6. The two annotation classes below copy
     * subsets of it with identical numbers, so a value from any of the three groups compares equal
     * to the same-named value in TypeFlow.
     */
    class TypeFlow  {
        companion object {
            const val Null = -1
            const val PopupPromotion = 0
            const val Home = 1
            const val Notification = 2
            const val BannerRibbon = 3
            const val GiftCheckIn = 4
            const val RibbonHome = 5
            const val Ribbon = 6
        }
    }
    @Retention(AnnotationRetention.SOURCE)
    annotation class TypeFlowOpenMoviePass  {
        companion object {
            const val Null = -1
            const val PopupPromotion = 0
            const val Home = 1
            const val RibbonHome = 5
            const val Ribbon = 6
        }
    }
    /**
     * Matches TypeFlow from -1 to 5 but has no Ribbon, so 6 has no name here.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TypeFlowDeepLink  {
        companion object {
            const val Null = -1
            const val PopupPromotion = 0
            const val Home = 1
            const val Notification = 2
            const val BannerRibbon = 3
            const val GiftCheckIn = 4
            const val RibbonHome = 5
        }
    }
    class KeyTypeSocialLink {
        companion object {
            const val typeLinkFacebook = "facebook"
            const val typeLinkGoogle = "google"
            const val typeLinkMomo = "momo"
            const val typeNone = "none"
        }
    }
    /**
     * The values are numeric strings, "1" and "2", not Ints, so compare them with string equality.
     */
    enum class TypeDeepLink(val value:String){
        Title("1"),
        Collection("2"),
    }


    /**
     * Each value is a single lowercase path segment, and some are hyphenated. MoviePass
     * "moviepass" and MoviePassAccount "movie-pass" are different segments and do not match each
     * other.
     */
    class PathDeepLink {
        companion object {
            const val Title = "title"
            const val Movie = "movie"
            const val Ribbon = "ribbon"
            const val Collection = "collection"
            const val Landings = "landings"
            const val Genre = "genre"
            const val News = "news"
            const val Info = "info"
            const val Search = "search"
            const val Browse = "browse"
            const val Rental = "rental"
            const val MyList = "mylist"
            const val Account = "account"
            const val ProfileManager = "profile-manager"
            const val PackageAccount = "package"
            const val Code = "code"
            const val Help = "help"
            const val MoviePass = "moviepass"
            const val Download = "download"
            const val SubscriptionPlan = "subscriptionplan"
            const val Activate = "activate"
            const val Notification = "notification"
            const val Lobby = "lobby"
            const val KhuyenMai = "khuyen-mai"
            const val GiftCode = "giftcode"
            const val ComingSoon = "comingsoon"
            const val AboutUs = "about-us"
            const val TVSeries = "tvseries"
            const val TransactionHistoryAccount = "transaction-history"
            const val MethodPaymentAccount = "method-payment"
            const val MoviePassAccount = "movie-pass"
            const val Device = "device"
        }
    }

    /**
     * Plain Int codes, and all of them are distinct, so a when over these constants cannot have
     * two branches for the same number. Their range is wide, from 403 up to 9999, so no ordering
     * or range check can stand in for an exact match.
     */
    class CodeAPI {
        companion object {
            const val CodeTimeOut: Int = 9999
            const val CodePackageNoPermission = 1002
            const val CodeUnregisteredAccount = 1006
            const val CodeRevokeAccount = 403
            const val CodeRevokeDeleteAccount = 2006
            const val CodeIncorrectPassword = 1060
            const val CodeRevokeChangePassword = 2012
            const val CodeSignOutAllDevices = 493
            const val CodeOfferOutOfStock = 1057
            const val CodeOfferExpires = 1058
            const val CodeOfferUsed = 1059
            const val CodeAccountDeleteWaiting = 2013
            const val CodeAccountDeleted = 2015
            const val CodeMoviePassTooManyDeadLines = 1108
            const val CodeNotShowTimes = 1011
            const val CodePhoneNumberInValid = 1012
            const val CodeOTPWaiting = 1033
            const val CodeBlockPaymentSupport = 2017
        }
    }


    class ErrorPlayer{
        companion object{
            /**
             * Uses exact string matching. "7" gives true and "2" gives false, while "07", " 7" or
             * an empty string give false. The separate branches for 23, 25, 29 and 30 behave the
             * same as listing those codes in the first branch.
             */
            fun isShow(codeErrorPlayer:String): Boolean {
                return when(codeErrorPlayer){
                    "1","4","6","7","8","10","11","13","18","19" -> true
                    "23" -> true
                    "25" -> true
                    "29" -> true
                    "30" -> true
                    else -> false
                }
            }
        }
    }

    /**
     * Several values equal keys in KeyIntent ("fromScreen", "canBack", "quickLogin", "urlBanner",
     * "newAccountRegistered"), but others differ. For example, DataPaymentSVOD is
     * "dataPaymentSVOD" while KeyIntent uses "keyDataPaymentSVOD", and TitleId differs in case
     * from "TitleId". A value stored under one key is read back only with the identical string.
     */
    class KeyArguments {
        companion object {
            const val keyQuickLogin: String = "quickLogin"
            const val CanBack = "canBack"
            const val FromScreen = "fromScreen"
            const val FromScreenAction = "fromScreenAction"
            const val DataPaymentSVOD = "dataPaymentSVOD"
            const val DataPaymentTVOD = "dataPaymentTVOD"
            const val DataPaymentMoviePass = "dataPaymentMoviePass"
            const val TitleId = "titleId"
            const val PlanId = "planId"
            const val UrlBanner = "urlBanner"
            const val BiometricType = "biometricType"
            const val IsBackFinish = "isBackFinish"
            const val NewAccountRegistered = "newAccountRegistered"
            const val PhoneParam = "phoneParam"
        }
    }

    class ListRibbonType {
        companion object {
            const val Movie = "movie"
        }
    }


    /**
     * The keyMyList value is the same "mylist" text used by KeySlug and PathDeepLink, so values in
     * those groups compare equal to it.
     */
    class KeySfUtils {
        companion object {
            const val keyTimeFirstLogin = "timeFirstLogin"
            const val keySource = "source"
            const val keyMyList = "mylist"
        }
    }
    /**
     * As in TypeAccountAction, each entry's value repeats its name exactly.
     */
    enum class TypeAccountMode(val value:String){
        AccountLockMode("AccountLockMode"),
        AccountKidMode("AccountKidMode"),
        AccountNormalMode("AccountNormalMode")
    }
    /**
     * Statuses run 1 to 3 with no 0, so an unset Int default of 0 matches none of them.
     */
    class AccountStatus{
        companion object {
            const val Active = 1
            const val DeleteWaiting = 2
            const val Deleted = 3
        }
    }
    class CinemaBranchType {
        companion object {
            const val CGV = "cgv"
            const val GalaxyCinema = "glxcinema"
            const val Lotte = "lotte"
        }
    }

    class KeySlug {
        companion object {
            const val MyList = "mylist"
        }
    }


    /**
     * All keys are case-sensitive. keyTitleId "TitleId" and keyBiometricType "BiometricType" do
     * not match the lowercase-initial forms in KeyArguments, while keyFromScreen and keyCanBack do
     * match.
     */
    class KeyIntent {
        companion object {
            const val keyReloadHome: String = "reloadhome"
            const val keyLinkUrl: String = "url"
            const val keyFirstLogin: String = "firstLogin"
            const val keyShowLobby: String = "showLobby"
            const val keyQuickLogin: String = "quickLogin"
            const val keyListViewer: String = "listViewer"
            const val keyTypeSocialLink: String = "typeSocialLink"
            const val keyAvatarImageId: String = "avatar_image_id"
            const val keyShowEdit: String = "showEdit"
            const val keyQuickLoginDone: String = "quickLoginDone"
            const val keyCodeQuickLogin: String = "codeQuickLogin"
            const val keyLocation: String = "location"
            const val keyId: String = "id"
            const val keyTitle: String = "title"
            const val keyPhone: String = "phone"
            const val keyProfileName: String = "profile_name"
            const val keyShortId: String = "short_id"
            const val keyResult: String = "result"
            const val keyFromNotificationMessage: String = "fromNotificationMessage"
            const val keyMovieDetails: String = "MovieDetails"
            const val keyTitleId: String = "TitleId"
            const val keyPlanId: String = "PlanId"
            const val keyBundle: String = "bundle"
            const val keyDataRibbonNewest = "dataRibbonNewest"
            const val keyTypeStartDestination = "keyTypeStartDestination"
            const val keyCanBack: String = "canBack"
            const val keyTvodOfferBean = "TvodOfferBean"
            const val keyUrlBanner = "urlBanner"
            const val keyActionShowScreen = "actionShowScreen"
            const val keyNewAccountRegistered = "newAccountRegistered"
            const val keyDataPaymentSVOD = "keyDataPaymentSVOD"
            const val keyDataPaymentTVOD = "keyDataPaymentTVOD"
            const val keyDataPaymentMoviePass = "keyDataPaymentMoviePass"
            const val keyFromScreen = "fromScreen"
            const val keyFromScreenAction = "fromScreenAction"
            const val keyBiometricType = "BiometricType"
            const val keyListChooseAvatar = "keyListChooseAvatar"
        }
    }
    /**
     * keyData is the generic "data", which is also a likely key elsewhere. Check for collisions
     * before reusing it in a Bundle that carries other entries.
     */
    class KeyBundle {
        companion object {
            const val keyChooseFavoriteMovie = "keyChooseFavoriteMovie"
            const val keyChooseAddon = "keyChooseAddon"
            const val keyChooseAvatar = "keyChooseAvatar"
            const val keyReloadFromLobby = "reloadFromLobby" //trở về trang lobby
            const val keyPendingEmail = "pendingEmail" //email đã được tạo
            const val keyData = "data"
            const val keyTokenFB = "tokenFb"
            const val keyGender = "gender"
            const val keyFullName = "fullName"
            const val keyEmail = "email"
        }
    }
    /**
     * KeyPhone "phone" and KeyCode "code" equal KeyIntent.keyPhone and PathDeepLink.Code as text.
     */
    class KeyMapSocial {
        companion object {
            const val KeyPhone: String = "phone"
            const val KeyCode: String = "code"
            const val KeyTransId: String = "transId"
            const val KeyLinkSocial: String = "linkSocial"
            const val KeyType: String = "type"
            const val KeyAuthCode: String = "authCode"
            const val KeyToken: String = "token"
        }
    }

    /**
     * Four distinct environment names. Comparison is exact and case-sensitive, so "Prod" does not
     * match keyProduct.
     */
    class KeyEnvironment {
        companion object {
            const val keyDevelop: String = "dev"
            const val keyStaging: String = "staging"
            const val keyProduct: String = "prod"
            const val keySandbox: String = "sandbox"
        }
    }
    class EventPage {
        companion object {
            const val Homepage: String = "homepage"
            const val Payment: String = "payment"
        }
    }
    class EventAction {
        companion object {
            const val eventClick: String = "click"
        }
    }
    class ScreenName {
        companion object {
            const val screenNull: String = "null"
            const val screenHome: String = "home"
            const val screenLobby: String = "lobby"
            const val screenAccount: String = "account"
            const val screenAccountPage: String = "Account Page"
            const val screenUserProfile: String = "user_profile"
        }
    }


    class OfferTag {
        companion object {
            const val TagTrial: String = "trial"
        }
    }

    class Rating {
        companion object {
            const val like = 1
            const val dislike = 2
        }
    }
    class AddonType{
        companion object{
            const val TVOD = "TVOD"
            const val SVOD = "SVOD"
            const val TRIAL = "TRIAL"
            const val TICKET = "TICKET"
            const val TICKET_CINEMA = "TICKET_CINEMA"
            const val PARTNER_VOUCHER="PARTNER_VOUCHER"
            const val PHYSICS="PHYSICS"
        }
    }
    class PaymentMethod {
        companion object {
            const val MASTERCARD = "MASTER"
            const val VISA = "VISA"
            const val FUNDIIN = "FUNDIIN"
            const val ZALOPAY = "ZALOPAY"
            const val MOMO = "MOMO"
            const val ASIAPAY = "ASIAPAY"
            const val VNPAY = "VNPAY"
            const val APPLE_IN_APP_PURCHASE = "APPLE_IN_APP_PURCHASE"
            const val TELCO = "TELCO"
            const val ANDROID_IN_APP_PURCHASE = "ANDROID_IN_APP_PURCHASE"
            const val ACTIVE_CODE = "ACTIVE_CODE"
            const val TRIAL = "TRIAL"
            const val MOCA = "MOCA"
            const val SHOPEEPAY = "SHOPEEPAY"
            const val AUTO_ACTIVE = "AUTO_ACTIVE"
        }
    }
    class PlanIDPackage {
        companion object {
            const val MOBILE = "MOBILE"
            const val PREMIUM = "PREMIUM"
            const val VIP = "VIP"
            const val PLATINUM = "PLATINUM"
        }
    }

    /**
     * Value and name are identical for both entries.
     */
    enum class TypeSaveAccount(val value:String){
        SaveFromLobby("SaveFromLobby"),
        SaveFromAccount("SaveFromAccount")
    }
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        PromotionType.GalaxyPlay,
        PromotionType.GotIt,
        PromotionType.Null
    )
    annotation class PromotionType {
        companion object {
            const val Null = 0
            const val GalaxyPlay = 1
            const val GotIt = 2
        }
    }



    /**
     * These members are top-level on AppConstants itself, so they are read as
     * AppConstants.clientOS and so on, without naming a nested group.
     */
    companion object {
        const val clientOS: String = "android"
        const val tagError: String = "Tag Error"
        const val HostSandGalaxy: String = "web-sand.example"
        const val HostGalaxy: String = "app.example"

        /**
         * In SimpleDateFormat or DateTimeFormatter, this pattern gives 15 characters: four-digit
         * year, two-digit month and day, an underscore, and 24-hour hours, minutes and seconds.
         * Because each field is fixed width and ordered from most to least significant, sorting
         * the strings as text also sorts them by time.
         */
        const val TIMESTAMP_FORMAT: String = "yyyyMMdd_HHmmss"
        /**
         * As a const Boolean, true is inlined into every reader at compile time, so branches
         * guarded by it see a fixed value rather than one that can change at runtime.
         */
        const val DisableAllTutorial: Boolean = true
        const val hotLine = "1900 0000"
        const val MiniGameCheckInID = "1"
        const val MiniGameLuckyMoneyID = "2"
        const val UrlServiceRegulations = "https://app.example/about-us/quy-che-su-dung-dich-vu"

    }
}
