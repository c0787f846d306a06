/*
 * Records which screen the app is showing and answers "where did the user come from" queries for
 * tracking, using three lists whose index 0 is always the newest entry. setCurrentAppScreenID
 * feeds both the full history and the deduplicated back stack, and setCurrentHomeScreenID
 * separately tracks sub-screens shown inside home. The getters read these lists by back index and,
 * when asked for detail, swap a home ID for the current home sub-screen. getTypeScreenFromScreenID
 * maps a screen ID to its coarse category.
 */
package vn.zennorex.tracking.utils

import android.util.Log

object ScreenIDUtils {
    /**
     * Every accepted screen change is prepended here and nothing in this object removes entries,
     * so repeated visits stay and index 1 is the previously recorded screen.
     */
    val fullBackStackScreenID: MutableList<String> = mutableListOf()
    /**
     * Navigation stack, newest first; since each add is preceded by a remove of the same ID, an ID
     * appears at most once as long as the list is changed only through this object.
     */
    val backStackScreenID: MutableList<String> = mutableListOf()
    /**
     * Home sub-screen history, newest first; cleared when home is re-entered with no sub-screen
     * set.
     */
    val backStackHomeScreenID: MutableList<String> = mutableListOf()


    /**
     * Category values returned by getTypeScreenFromScreenID; Collection and Ribbon are declared
     * but that mapping never returns them.
     */
    class ScreenType {
        companion object {
            const val Login = "login"
            const val Register = "register"
            const val Film = "film"
            const val Collection = "collection"
            const val Ribbon = "ribbon"
            const val Movie = "movie"
            const val Other = "other"
            const val App = "app"
            const val Payment = "payment"
            const val Referral = "referral"

            const val Lobby = "lobby"
            const val Account = "account"
        }
    }

    class ScreenID {
        companion object {
            const val Null = ""
            //module login/regis/forgot passs
            const val SplashMain = "splash"
            const val LoginMain = "login"
            const val RegisterMain = "register"
            const val OTPRegisterMain = "otp_register"
            const val OTPForgotPasswordMain = "otp_forgot_password"
            const val SignInUpPhoneNumber = "sign_in_up_phone_number"//login by phone
            const val SignInUpPassword = "sign_in_up_password"
            const val QuickLogin = "quicklogin"
            const val SubmitPasswordLogin = "submit_password_login"
            const val SubmitPhoneNumber = "submit_phone_number"
            const val AddPasswordRegister = "add_password_register"
            const val AddEmailAccountRegister = "add_email_account_register"
            const val VerifyEmailAccountRegister = "verify_email_account_register"
            const val ForgotPasswordMain = "forgot_password_main"
            const val ResetPassword = "reset_password"
            const val DeviceManage = "device_manage"
            const val ProfileManage = "profile_manage"
            const val UserDownload = "download"
            const val UserDownloadDetail = "download_detail"

            //module main
            const val AppUnsignedHome = "landing-page"
            const val AppHome = "home"
            const val AppSearch = "search"
            const val FilmOdd = "movie"
            const val FilmSeries = "tvseries"
            const val FilmTvod = "movie_rental"
            const val FilmComingSoon = "coming_soon"
            const val UserRented = "user_rented"
            const val UserProfile = "account"
            const val UserProfileNew = "user_profile"
            const val MyList = "mylist"
            const val PaymentHistory = "payment_history"
            const val MiniGame = "minigame_checkin"
            const val ListMiniGame = "list_minigame"
            const val AppSetting = "app_setting"
            const val AppPromotionCode = "app_promotion_code"
            const val AppPromotion = "promotion"
            const val ChooseViewer = "choose_viewer"
            const val ChooseCategory = "choose_category"
            const val SelectCategory = "select_category"
            const val ChooseSoundNotification = "choose_sound_notification"
            const val PaymentResult = "payment_result"
            const val MoviePlayer = "movie_player"
            const val PaymentChoosePackage = "choose_package"
            const val PaymentChooseMethod = "choose_method"
            const val PaymentResultSVODSuccess = "payment_result_SVOD_success"
            const val PaymentResultSVODFail = "payment_result_SVOD_fail"
            const val PaymentResultTVODSuccess = "payment_result_TVOD_success"
            const val PaymentResultTVODFail = "payment_result_TVOD_fail"
            const val RibbonExplore = "ribbon_explore"
            /**
             * Format pattern filled in by getRibbonList; kept private so callers must go through
             * that function.
             */
            private const val RibbonList = "ribbon_list_%s"
            private const val CollectionList = "collection_list_%s"
            const val MoviePassDetail = "movie_pass_detail"
            const val MovieFeedback = "movie_feedback"
            const val MovieDetail = "movie_detail"
            const val MovieComingSoonDetail = "coming_soon_detail"
            const val Spotlight = "spotlight"
            const val SearchCategory = "search_category"
            const val Collection = "collection"
            const val OtherSlide = "other_slide" // banner o man hinh home
            const val OtherBanner = "banner"
            const val AppSupport = "support"
            const val LobbyMain = "lobby"
            const val ReferralMain = "refferal"
            const val PaymentConfirm = "payment_confirm"
            const val PaymentMethodAddCard = "payment_method_add_card"
            const val PaymentMethodAddZaloPay = "payment_method_add_zalopay"
            const val PaymentMethodAddMomo = "payment_method_add_momo"
            /**
             * Fills the slug into the pattern, e.g. getRibbonList("abc") gives "ribbon_list_abc".
             */
            fun getRibbonList(ribbonSlug: String) = String.format(RibbonList, ribbonSlug)
            fun getCollectionList(collectionId: String) = String.format(CollectionList, collectionId)
        }
    }

    /**
     * Lưu ScreenID of Activity and Fragment
     * @param screenID Thông tin ScreenID
     * @param isRemoveBackScreen 'true' : Xoá ScreenID ở screen trước ra khỏi backStackScreenID <br/>
     */
    fun setCurrentAppScreenID(screenID: String, isRemoveBackScreen: Boolean = false) {
        try {
            // Empty IDs and a repeat of the current top are ignored entirely, so both lists stay
            // unchanged.
            if ((screenID).isNotEmpty() && getCurrentAppScreenID() != screenID) {
                //Chỉ add screenID hiện tại không giống ScreenID trước đó(trường hợp khi dùng add/hide fragment
                // khi backStack quay về 0 không giá trị getCurrentAppScreenID() = "" nên cần thêm đoạn code so sánh screenID)
                fullBackStackScreenID.add(0, screenID)

                // Runs before the new ID is added, so index 0 is still the screen being left:
                // stack [detail, home] with the flag set becomes [home] before the new screen goes
                // on top.
                if (isRemoveBackScreen && backStackScreenID.isNotEmpty()) { //Remove previous screen from backStack
                    backStackScreenID.removeAt(0)
                }

                //Screen is main screen(home, landing-page, search, coming soon, download, account) call remove BackStack
                if (isMainScreen(screenID)) {
                    removeAllBackStackScreenID()
                }

                //Add ScreenID current to BackStackScreenID
                removeAppScreenID(screenID)
                addAppScreenID(screenID)

                //Empty backStackHomeScreenID when ScreenID is ScreenHome(home, landing-page) and no home sub screen is set
                if ((screenID == ScreenID.AppHome || screenID == ScreenID.AppUnsignedHome) && getCurrentHomeScreenID() == ScreenID.Null) {
                    backStackHomeScreenID.clear()
                }
            }
            // Logging sits outside the if, so it runs even when the call was ignored; the
            // surrounding catch swallows any Exception so callers never see it.
            Log.d("LogBackScreen", (getBackScreenID() + " - " + getBackScreenID(false, backStackScreenID.size) + " - " + "getFromScreenTVOD = " + getFromScreenTVOD()).trimMargin())
            Log.d("LogScreenID", "BackStackScreenID: $backStackScreenID\n|FullBackStackScreenID: $fullBackStackScreenID".trimMargin())
        } catch (e: Exception) {
        }
    }
    fun removeAppScreenID(screenID: String) {
        backStackScreenID.remove(screenID)
    }
    private fun addAppScreenID(screenID: String){
        backStackScreenID.add(0, screenID)
    }
    fun removeAllBackStackScreenID(){
        try {
            backStackScreenID.clear()
        } catch (e: Exception) {
        }
    }
    /**
     * Returns the top of the back stack, or the empty ID when the stack is empty, which lets the
     * first screen always pass the check in setCurrentAppScreenID.
     */
    private fun getCurrentAppScreenID() = if (backStackScreenID.lastIndex >= 0) backStackScreenID[0] else ScreenID.Null


    /**
     * Lưu ScreenID of Activity and Fragment màn hình Home
     */
    private var currentHomeScreenID : String = ScreenID.Null
    /**
     * The empty ID ends the home sub-screen: the previous sub-screen ID is removed from
     * backStackScreenID (not from backStackHomeScreenID); any other ID is pushed onto the home
     * history.
     */
    fun setCurrentHomeScreenID(screenID: String) {
        if(screenID == ScreenID.Null){
            removeAppScreenID(currentHomeScreenID)
        }else {
            backStackHomeScreenID.add(0, screenID)
        }

        currentHomeScreenID = screenID
        Log.d("LogScreenID", "CurrentHomeScreenID = $screenID")
        Log.d("LogScreenID", "BackStackCurrentHomeScreenID = $backStackHomeScreenID")
    }
    private fun getCurrentHomeScreenID() = currentHomeScreenID


    /**
     * Response ScreenID of detail
     */
    private fun getCurrentScreenIDDetail(screenID: String) : String {

        // Only home IDs are replaced, and only while a home sub-screen is active; e.g. "home" with
        // sub-screen "spotlight" reports "spotlight".
        return if((screenID == ScreenID.AppHome || screenID == ScreenID.AppUnsignedHome) && getCurrentHomeScreenID() != ScreenID.Null){
            getCurrentHomeScreenID()
        }else {
            screenID
        }
    }

    /**
     * Detail mode applies the home sub-screen substitution; otherwise the ID passes through
     * unchanged.
     */
    private fun getCurrentScreenIDByScreenID(screenID: String, isDetail: Boolean = true) : String {
        return if(isDetail){
            getCurrentScreenIDDetail(screenID)
        }else{
            screenID
        }
    }
    /**
     * Reports the top of the back stack, with home replaced by the active home sub-screen by
     * default.
     */
    fun getCurrentScreenID(isDetail: Boolean = true) : String {
        return getCurrentScreenIDByScreenID(getCurrentAppScreenID(), isDetail)
    }


    /**
     * Response ScreenID of Back, skipping entries equal to ignoreKey
     */
    fun getFromScreen(backIndex: Int = 1, ignoreKey : String = ""): String {
        // Reads the full history, not the deduplicated stack, so a screen revisited earlier still
        // counts as the origin.
        val response = getBackScreenIDFull(true, backIndex)
        return if (response == ignoreKey && ignoreKey.isNotEmpty()) {
            // Recursion ends because an out-of-range index yields the empty string, which never
            // equals a non-empty ignoreKey; e.g. history [player, player, home] with ignoreKey
            // "player" returns "home".
            getFromScreen(backIndex + 1, ignoreKey)
        } else {
            response
        }
    }
    fun getBackScreenID(isDetail: Boolean = false, backIndex: Int = 1): String {
        // Negative or too-large indexes give the empty string, which is returned without the
        // detail substitution.
        val screenID = if (backIndex >= 0 && backIndex <= backStackScreenID.lastIndex) backStackScreenID[backIndex] else ""
        return if (screenID.isNotEmpty()) getCurrentScreenIDByScreenID(screenID, isDetail)
        else screenID
    }

    private fun getBackScreenIDFull(isDetail: Boolean = true, backIndex: Int = 1): String {
        // Same bounds rule as getBackScreenID, applied to the full history.
        val screenID = if (backIndex >= 0 && backIndex <= fullBackStackScreenID.lastIndex) fullBackStackScreenID[backIndex] else ""

        return if (screenID.isNotEmpty()) getCurrentScreenIDByScreenID(screenID, isDetail)
        else screenID
    }
    fun getFromScreenTVOD(backIndex: Int = 1): String {
        val response = getBackScreenID(true,backIndex)

        // Skips detail and player screens so the origin of a rental flow is reported: stack
        // [movie_player, movie_detail, ribbon_list_x] returns "ribbon_list_x"; running past the
        // end returns the empty string and stops.
        return if (response == ScreenID.MovieDetail || response == ScreenID.MoviePlayer)
            getFromScreenTVOD(backIndex + 1)
        else
            response
    }

    //Response ScreenID of back home
    fun getFromScreenHome(): String {
        // Index 1 is the home sub-screen shown before the current one; with fewer than two entries
        // it falls back to the general previous screen from the full history.
        val response = if(1 <= backStackHomeScreenID.lastIndex ) backStackHomeScreenID[1] else ""
        return if(response == ""){
            getFromScreen()
        }else{
            response
        }
    }

    /**
     * Screens that reset the back stack in setCurrentAppScreenID.
     */
    private fun isMainScreen(screenID: String) : Boolean {
        return  (screenID == ScreenID.AppHome) or
                (screenID == ScreenID.AppUnsignedHome) or
                (screenID == ScreenID.AppSearch) or
                (screenID == ScreenID.FilmComingSoon) or
                (screenID == ScreenID.UserDownload) or
                (screenID == ScreenID.UserProfile)
    }

    private fun isIndexOfList(index: Int, list: List<Any>) : Boolean{
        return index >= 0 && index <= list.lastIndex
    }

    /**
     * IDs not listed, including ribbon and collection list IDs, map to the empty string; FilmOdd's
     * value "movie" maps to the film category, not the movie category.
     */
    fun getTypeScreenFromScreenID(screenID: String) : String{
        return when(screenID){
            ScreenID.AppHome , ScreenID.AppUnsignedHome , ScreenID.AppSearch, ScreenID.AppPromotion,  ScreenID.AppPromotionCode , ScreenID.AppSupport -> ScreenType.App
            ScreenID.FilmComingSoon , ScreenID.FilmOdd, ScreenID.FilmTvod, ScreenID.FilmSeries -> ScreenType.Film
            ScreenID.LobbyMain -> ScreenType.Lobby
            ScreenID.MovieDetail , ScreenID.MovieComingSoonDetail, ScreenID.MoviePlayer -> ScreenType.Movie
            ScreenID.ReferralMain -> ScreenType.Referral
            ScreenID.OtherBanner, ScreenID.OtherSlide-> ScreenType.Other
            ScreenID.UserRented, ScreenID.UserDownload, ScreenID.UserProfile, ScreenID.MyList, ScreenID.UserDownloadDetail-> ScreenType.Account
            ScreenID.PaymentResultTVODFail, ScreenID.PaymentResultTVODSuccess, ScreenID.PaymentResultSVODSuccess, ScreenID.PaymentResultSVODFail, ScreenID.PaymentChoosePackage,
            ScreenID.PaymentChooseMethod, ScreenID.PaymentConfirm, ScreenID.PaymentMethodAddCard, ScreenID.PaymentMethodAddZaloPay, ScreenID.PaymentMethodAddMomo -> ScreenType.Payment
            ScreenID.LoginMain-> ScreenType.Login
            ScreenID.RegisterMain-> ScreenType.Register
            else -> ScreenID.Null
        }
    }
}
