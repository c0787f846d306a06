/*
 * Holds the backend API's endpoint paths as compile-time string constants, grouped by their first
 * segment: content, promotion, account, billing, viewer, game and notify, plus one under
 * notification. Being const val, they can be used in annotation arguments, where only compile-time
 * constants are allowed. No path starts with a slash, so each is resolved relative to the HTTP
 * client's base URL instead of replacing that URL's path.
 */
package vn.zennorex.app.app_new.network

/**
 * A name in braces, such as {slug} or {alid}, is a template segment that must be replaced with a
 * real value before the path is requested, and the replacement key must match the braced name
 * exactly, including case.
 */
object ApiServiceUrl {
    const val contentSearch = "content/search"
    const val contentSuggest = "content/suggest"
    const val contentInitSearch = "content/init-search"
    const val contentInitSuggestGenre = "content/init-suggest-genre"
    const val contentTitle = "content/title"
    const val contentBanner = "content/banner"
    const val contentRibbonBySlug = "content/ribbon/{slug}"
    const val contentRibbonCollection = "content/ribbon/rbcollection"
    const val contentGenreType = "content/genre"
    const val contentRibbon = "content/ribbon"
    const val contentRibbonByCategory = "content/genre/{category}"
    const val contentRibbonByGenre = "content/search/{genre}"
    /**
     * This is the same string as getContentRatingMovie below, so editing one constant leaves the
     * other unchanged and the two must be kept in step by hand.
     */
    const val contentRatingMovie = "content/rating-movie"
    const val contentRibbonByPage = "content/page/{slug}"
    const val watchALID = "watch/{alid}"
    const val contentMoviePass = "content/moviepass/{slug}"
    const val contentRibbonRelated = "content/ribbon/related/{id}"
    const val getContentRatingMovie = "content/rating-movie"

    /**
     * All promotion paths are versioned under promotion/v2.
     */
    const val promotionOnBoarding = "promotion/v2/onboarding"
    const val promotionV2ActiveCode = "promotion/v2/activeCode"
    const val promotionV2AddonActive = "promotion/v2/addon/active"
    const val promotionV2Addons = "promotion/v2/addons"
    const val promotionV2AddonsValid = "promotion/v2/addons/valid"
    const val promotionV2CheckTrial = "promotion/v2/checkTrial"
    const val promotionV2CinemaBranch = "promotion/v2/cinemaBranch"
    const val promotionV2GetOffer = "promotion/v2/getOffer"
    const val promotionV2GetOfferMoviePass = "promotion/v2/getOfferMoviePass"
    const val promotionV2GetPartners = "promotion/v2/getPartners"
    const val promotionV2PackageDisplay = "promotion/v2/packageDisplay"
    /**
     * This is the same string as promotionV2Addons; addons/valid, addons/list and addons/list/all
     * are separate, longer paths.
     */
    const val promotionV2Addon = "promotion/v2/addons"
    const val promotionV2AddonsList = "promotion/v2/addons/list"
    const val promotionV2FloatingDisplay = "promotion/v2/floating/display"
    const val promotionV2AddonListAll = "promotion/v2/addons/list/all"

    /**
     * Most account paths are fixed strings; only accountPhoneCheckPhone, accountDevicesIsIpVn and
     * accountCheckVersion carry template segments.
     */
    const val accountLogin = "account/login"
    const val accountInfo = "account/info"
    const val accountValidToken = "account/validToken"
    const val accountUpdate = "account/update"
    const val accountPhoneVerify = "account/phone/verify"
    const val accountEmailVerify = "account/email/verify"
    const val accountEmailRegister = "account/email/register"
    const val accountPhoneRegister = "account/phone/register"
    const val accountPhoneForgot = "account/phone/forgot"
    const val accountSocialLink = "account/socialLink"
    const val accountSocialList = "account/socialList"
    const val accountSocialUnlink = "account/socialUnlink"
    const val accountCreateIssue = "account/create/issue"
    const val accountLogout = "account/logout"
    const val accountReferralGetCode = "account/referral/get-code"
    const val accountReferralCheckUserInvited = "account/referral/checkUserInvited"
    const val accountDeviceNew = "account/device/new"
    const val accountDeviceRevoke = "account/device/revoke"
    const val accountDevices = "account/devices"
    const val accountDevicesCount = "account/devices/count"
    const val accountPhoneCheckPhone = "account/phone/check/{phone}"
    /**
     * {IP} is upper case, so the substitution key must be upper case too, and the filled-in value
     * becomes a middle segment followed by isIpVn.
     */
    const val accountDevicesIsIpVn = "account/devices/{IP}/isIpVn"
    const val accountPhoneCheckPhoneOnly = "account/phone/checkPhoneOnly"
    /**
     * This path takes two values, so os=android and version=1.2.3 yield
     * account/version/check/android/1.2.3.
     */
    const val accountCheckVersion = "account/version/check/{os}/{version}"
    const val accountCheckAppConfig = "account/check/appConfig"
    const val accountInfoPackage = "account/info/package"
    const val accountQuickLoginConfirmOtp = "account/quickLogin/confirmOtp"
    const val accountValidPasswordUser = "account/validPasswordUser"
    const val accountMomoLogin = "account/momoLogin"
    const val accountIssues = "account/issues"
    const val accountTermConditionConfirm = "account/termConditionConfirm"

    //Setting Account
    const val accountRestoreAccount = "account/manage-account/restore"
    /**
     * Restore and delete share the account/manage-account prefix and differ only in their last
     * segment.
     */
    const val accountDeleteAccount = "account/manage-account/delete"

    //biling
    const val billingSubscriptionGetSubscriptionInfo = "billing/subscription/getSubscriptionInfo"
    /**
     * None of the billing paths has a template segment.
     */
    const val billingSubscriptionCheckLastTransMethod = "billing/subscription/checkLastTransMethod"
    const val billingSubscriptionCheckSubsExist = "billing/subscription/checkSubsExist"
    const val billingSubscriptionBuy = "billing/subscription/buy"
    const val billingSubscriptionAndroidCreateTxn = "billing/subscription/androidCreateTxn"
    const val billingAndroidIapCallback = "billing/android/iapCallback"
    const val billingTransactionGetHistoryTransactions = "billing/transaction/getHistoryTransactions"

    //user
    const val viewerViewers = "viewer/viewers"
    /**
     * This path adds one template segment to the viewerViewers prefix; the pin-code paths below
     * call that position {id}, so each path is filled with its own key.
     */
    const val viewerDelete = "viewer/viewers/{viewerShortID}"
    const val viewerPinCodeValidate = "viewer/viewers/{id}/pin-code/validate"
    const val viewerPinCodeSet = "viewer/viewers/{id}/pin-code/set"
    const val viewerAvatarImages = "viewer/avatar-images"
    const val viewerFavoriteUpdate = "viewer/favorite/update/{profileId}"

    //game
    const val gameList = "game/list"
    /**
     * gameInfo uses {gameID}, while every check-in path uses the snake-case {event_id} as its only
     * template segment.
     */
    const val gameInfo = "game/{gameID}/info"
    const val gameCheckIn = "game/check-in/{event_id}/checkin"
    const val gameCheckInUpdateFinal = "game/check-in/{event_id}/update-final"
    const val gameCheckInResult = "game/check-in/{event_id}/result"
    const val gameShare = "game/check-in/{event_id}/share"

    //notify
    const val notifyMessageNew = "notify/message/new"
    const val notifyMessageList = "notify/message/list"
    /**
     * This holds the same string as notifyMessageList; notifyMessageIsSeen differs only by a
     * trailing {notificationID} segment.
     */
    const val notifyMessageListIsSeen = "notify/message/list"
    const val notifyMessageIsSeen = "notify/message/{notificationID}"
    const val notifyPopupPromotionList = "notify/popup-promotion/list"
    const val notifyMessageQuickView = "notify/message/quick-view"
    const val popupPromotionSetting = "notify/popup-promotion/setting"
    /**
     * This is the only path under notification rather than notify.
     */
    const val notificationLobbyMessage = "notification/lobby/message"
}
