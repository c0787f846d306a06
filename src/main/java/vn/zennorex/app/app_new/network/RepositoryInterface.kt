/*
 * Declares the suspending network calls the app makes, grouped by feature into nested interfaces
 * that all extend the member-less RepositoryInterface. Every call takes a single argument, a
 * request object except for getFile, which takes a URL string, and returns a retrofit2 Response.
 * Callers must run these from a coroutine and check isSuccessful before using body(), because
 * body() is null on an error status and the error payload sits in errorBody(). Calls typed
 * Response<ResponseBody> return the raw OkHttp body, which the caller reads at most once and must
 * close, while the other calls return a model type. Code that needs only one feature can depend on
 * that nested interface alone, and any implementation of a group is also a RepositoryInterface.
 */
package vn.zennorex.app.app_new.network

import okhttp3.ResponseBody

import retrofit2.Response

import vn.zennorex.app.app_new.model.AccountCheckVersionModel
import vn.zennorex.app.app_new.model.AccountCreateIssueModel
import vn.zennorex.app.app_new.model.AccountInfoModel
import vn.zennorex.app.app_new.model.AccountInfoPackageModel
import vn.zennorex.app.app_new.model.AccountIssueModel
import vn.zennorex.app.app_new.model.AccountReferralGetCodeModel
import vn.zennorex.app.app_new.model.AccountSocialLinkModel
import vn.zennorex.app.app_new.model.AccountSocialListModel
import vn.zennorex.app.app_new.model.AddonListAllModel
import vn.zennorex.app.app_new.model.AddonListModel
import vn.zennorex.app.app_new.model.AddonValidModel
import vn.zennorex.app.app_new.model.AllConfigAppModel
import vn.zennorex.app.app_new.model.CategorySearchModel
import vn.zennorex.app.app_new.model.CheckPhoneModel
import vn.zennorex.app.app_new.model.CheckPhoneOnlyModel
import vn.zennorex.app.app_new.model.CheckRatingMovieModel
import vn.zennorex.app.app_new.model.CheckUserInvitedModel
import vn.zennorex.app.app_new.model.ConfigDeviceInfoModel
import vn.zennorex.app.app_new.model.ContentTitleModel
import vn.zennorex.app.app_new.model.DataAddonActiveModel
import vn.zennorex.app.app_new.model.DataAddonModel
import vn.zennorex.app.app_new.model.DataCinemaBranchModel
import vn.zennorex.app.app_new.model.DataItemMiniGameModel
import vn.zennorex.app.app_new.model.DataLogoutModel
import vn.zennorex.app.app_new.model.DataMessageModel
import vn.zennorex.app.app_new.model.DataPromotionOnBoardModel
import vn.zennorex.app.app_new.model.DataSubscriptionModel
import vn.zennorex.app.app_new.model.DataUpdateAccountModel
import vn.zennorex.app.app_new.model.DeleteAccountModel
import vn.zennorex.app.app_new.model.FloatingDisplayModel
import vn.zennorex.app.app_new.model.GenreTypeModel
import vn.zennorex.app.app_new.model.LastTransactionMethodModel
import vn.zennorex.app.app_new.model.LoginSocialModel
import vn.zennorex.app.app_new.model.NotificationMessageNewModel
import vn.zennorex.app.app_new.model.NotificationModel
import vn.zennorex.app.app_new.model.PromotionActiveCodeModel
import vn.zennorex.app.app_new.model.PromotionCheckTrialModel
import vn.zennorex.app.app_new.model.PromotionCodeModel
import vn.zennorex.app.app_new.model.PromotionPartnerModel
import vn.zennorex.app.app_new.model.RestoreAccountModel
import vn.zennorex.app.app_new.model.SessionMomoLoginModel
import vn.zennorex.app.app_new.model.SubscriptionExistModel
import vn.zennorex.app.app_new.model.SuggestSearchModel
import vn.zennorex.app.app_new.model.ValidPasswordUserModel
import vn.zennorex.app.app_new.model.ViewerCreateModel
import vn.zennorex.app.app_new.model.ViewerPinCodeSetModel
import vn.zennorex.app.app_new.model.app_configure.DataAppConfigModel
import vn.zennorex.app.app_new.model.content_page.DataContentPageModel
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonCollectionModel
import vn.zennorex.app.app_new.model.content_ribbon.DataContentRibbonModel
import vn.zennorex.app.app_new.model.data_api.DataAccountCheckVersionPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountCreateIssuePostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountDeviceRevokePostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountDevicesIsIpVNPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountEmailRegisterPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountEmailVerifyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginSocialPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountLogoutPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountPhoneRegisterPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountQuickLoginConfirmOTPPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountReferralGetCodePostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountSocialLinkPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountSocialUnlinkPostAPI
import vn.zennorex.app.app_new.model.data_api.DataActivePromoCodePostAPI
import vn.zennorex.app.app_new.model.data_api.DataAddonActivePostAPI
import vn.zennorex.app.app_new.model.data_api.DataAddonValidPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAddonsListPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAndroidCallbackPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.data_api.DataBillingSubscriptionBuyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataCheckInMiniGamePostAPI
import vn.zennorex.app.app_new.model.data_api.DataCheckPhoneOnlyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataCinemaBranchPostAPI
import vn.zennorex.app.app_new.model.data_api.DataConfigurePostAPI
import vn.zennorex.app.app_new.model.data_api.DataContentMoviePassPostAPI
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonPostAPI
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonRelatedPostAPI
import vn.zennorex.app.app_new.model.data_api.DataContentSearchPostAPI
import vn.zennorex.app.app_new.model.data_api.DataCreateTxnPostAPI
import vn.zennorex.app.app_new.model.data_api.DataDeleteAccountPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataFloatingDisplayPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGenreTypePostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOTPPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOfferPostAPI
import vn.zennorex.app.app_new.model.data_api.DataHistoryTransactionPostAPI
import vn.zennorex.app.app_new.model.data_api.DataListAvatarPostAPI
import vn.zennorex.app.app_new.model.data_api.DataMiniGameInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataNotificationIsSeenPostAPI
import vn.zennorex.app.app_new.model.data_api.DataNotificationPostAPI
import vn.zennorex.app.app_new.model.data_api.DataNotificationQuickViewPostAPI
import vn.zennorex.app.app_new.model.data_api.DataPopupPromotionSettingPostAPI
import vn.zennorex.app.app_new.model.data_api.DataPromotionOnBoardPostAPI
import vn.zennorex.app.app_new.model.data_api.DataRatingMoviePostAPI
import vn.zennorex.app.app_new.model.data_api.DataRefreshTokenPostAPI
import vn.zennorex.app.app_new.model.data_api.DataRequestGoogleApiPostAPI
import vn.zennorex.app.app_new.model.data_api.DataRestoreAccountPostAPI
import vn.zennorex.app.app_new.model.data_api.DataResultMiniGamePostAPI
import vn.zennorex.app.app_new.model.data_api.DataRibbonPostAPI
import vn.zennorex.app.app_new.model.data_api.DataSaveViewerPostAPI
import vn.zennorex.app.app_new.model.data_api.DataShareMiniGamePostAPI
import vn.zennorex.app.app_new.model.data_api.DataSocialAccountPostAPI
import vn.zennorex.app.app_new.model.data_api.DataSuggestSearchPostAPI
import vn.zennorex.app.app_new.model.data_api.DataUpdateFinalMiniGamePostAPI
import vn.zennorex.app.app_new.model.data_api.DataUpdateProfilePostAPI
import vn.zennorex.app.app_new.model.data_api.DataUserGenerateAuthUrlPostAPI
import vn.zennorex.app.app_new.model.data_api.DataValidPasswordUserPostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerDeletePostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerFavoriteUpdatePostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerPinCodeSetPostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerPinCodeValidatePostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerPostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerUpdatePostAPI
import vn.zennorex.app.app_new.model.data_api.DataWatchALIDPostAPI
import vn.zennorex.app.app_new.model.galaxy_play_sso.UserGenerateAuthUrlModel
import vn.zennorex.app.app_new.model.mini_game.MiniGameInfoModel
import vn.zennorex.app.app_new.model.mini_game.ResultMiniGameModel
import vn.zennorex.app.app_new.model.movie_pass_detail.MoviePassDetailModel
import vn.zennorex.app.app_new.model.movie_pass_detail.related.DataRelatedRibbonModel
import vn.zennorex.app.app_new.model.payment.BillingAndroidCallbackModel
import vn.zennorex.app.app_new.model.payment.TnxModel
import vn.zennorex.app.app_new.model.popup_promotion.PopupPromotionModel
import vn.zennorex.app.app_new.model.promotion_package_display.PromotionPackageDisplayModel
import vn.zennorex.app.app_new.model.promotion_package_display.billing_subscription_buy.BillingSubscriptionBuyModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.PromotionOfferModel
import vn.zennorex.app.app_new.model.ribbon.DataRibbonModel
import vn.zennorex.app.app_new.model.search_actor.DataSearchActorModel
import vn.zennorex.app.app_new.model.watch_alid.WatchALIDModel
import vn.zennorex.app.lite.model.VerifyPhoneModel
import vn.zennorex.app.models.CheckPinCodeModel
import vn.zennorex.app.models.ChooseAvatarModel
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.models.ManageDeviceModel
import vn.zennorex.app.models.PaymentHistoryModel
import vn.zennorex.app.models.lobby.LobbyMessageModel

/**
 * Declares no members of its own and serves only as the common supertype of every nested group, so
 * a value of any group can be passed where RepositoryInterface is expected. A class that
 * implements several groups must supply every method of each one. The only name shared across
 * groups is postBillingSubscriptionBuy, in Payment and Promotion. Because its two parameter types
 * differ, the two versions become overloads in such a class, and the argument type decides which
 * one is called.
 */
interface RepositoryInterface {

    /**
     * Mini-game calls. One call returns the game list, two return typed game data, and three
     * writes return raw bodies the caller must read and close itself.
     */
    interface MiniGame : RepositoryInterface {

        /**
         * Takes the shared DataEmptyPostAPI type rather than a request type of its own, so any
         * change to that type reaches every call in this file that uses it. A successful response
         * may still carry an empty list.
         */
        suspend fun getGameList(dataPostAPI: DataEmptyPostAPI)
                : Response<List<DataItemMiniGameModel>>

        suspend fun getMiniGameInfo(dataPostAPI: DataMiniGameInfoPostAPI)
                : Response<MiniGameInfoModel>

        suspend fun getResultMiniGame(dataPostAPI: DataResultMiniGamePostAPI)
                : Response<ResultMiniGameModel>

        /**
         * Returns a raw ResponseBody, so any outcome data must be parsed by the caller. The body
         * is one-shot: read it once, then close it.
         */
        suspend fun postUpdateFinalMiniGame(dataPostAPI: DataUpdateFinalMiniGamePostAPI)
                : Response<ResponseBody>

        suspend fun postShareMiniGame(dataPostAPI: DataShareMiniGamePostAPI)
                : Response<ResponseBody>

        suspend fun postCheckInMiniGame(dataPostAPI: DataCheckInMiniGamePostAPI)
                : Response<ResponseBody>

    }

    /**
     * Viewer calls cover listing, creating, updating, marking as favourite and deleting a viewer,
     * plus validating or setting its PIN. Only the list, create and PIN calls return typed models;
     * update, favourite and delete return raw bodies.
     */
    interface Lobby : RepositoryInterface {

        suspend fun getViewer(dataPostAPI: DataViewerPostAPI)
                : Response<List<ChooseViewerModel>>

        /**
         * Creation answers with ViewerCreateModel rather than the ChooseViewerModel list item. To
         * see the new viewer in list form, the caller must call getViewer again.
         */
        suspend fun postSaveViewer(dataPostAPI: DataSaveViewerPostAPI)
                : Response<ViewerCreateModel>

        suspend fun putViewerUpdate(dataPostAPI: DataViewerUpdatePostAPI)
                : Response<ResponseBody>

        suspend fun postViewerFavoriteUpdate(dataPostAPI: DataViewerFavoriteUpdatePostAPI)
                : Response<ResponseBody>

        suspend fun postViewerDelete(dataPostAPI: DataViewerDeletePostAPI)
                : Response<ResponseBody>

        /**
         * The PIN check answers with a typed CheckPinCodeModel, so success must be judged both
         * from the HTTP status on Response and from whatever that model carries.
         */
        suspend fun postViewerPinCodeValidate(dataPostAPI: DataViewerPinCodeValidatePostAPI)
                : Response<CheckPinCodeModel>

        suspend fun postViewerPinCodeSet(dataPostAPI: DataViewerPinCodeSetPostAPI)
                : Response<ViewerPinCodeSetModel>
    }

    /**
     * Groups two unrelated user-facing reads, a floating display item and the avatar choices. Each
     * takes its own request type.
     */
    interface User : RepositoryInterface {
        suspend fun getFloatingDisplay(dataPostAPI: DataFloatingDisplayPostAPI)
                : Response<FloatingDisplayModel>

        /**
         * Despite the Async suffix, this is a plain suspend call like the others. The caller
         * suspends until the list, or an error Response, arrives.
         */
        suspend fun getAvatarAsync(dataPostAPI: DataListAvatarPostAPI)
                : Response<List<ChooseAvatarModel>>

    }

    /**
     * Search calls. The category and initial-content calls take DataEmptyPostAPI, while the
     * suggestion and ribbon calls take their own request types.
     */
    interface Search : RepositoryInterface {
        suspend fun getSuggestSearch(dataPostAPI: DataSuggestSearchPostAPI)
                : Response<SuggestSearchModel>

        suspend fun getCategorySearch(dataPostAPI: DataEmptyPostAPI)
                : Response<CategorySearchModel>

        /**
         * Returns DataSearchActorModel, the same result type as Content.getListActorSearch and
         * getListContentSearch, so the same model handling serves all three.
         */
        suspend fun getContentInitSearch(dataPostAPI: DataEmptyPostAPI)
                : Response<DataSearchActorModel>

        suspend fun getListRibbon(dataPostAPI: DataRibbonPostAPI)
                : Response<DataRibbonModel>
    }

    /**
     * Content calls cover title data, actor and content search, movie rating, genres and six
     * ribbon variants. Most of them share a request type with at least one sibling.
     */
    interface Content : RepositoryInterface {
        suspend fun getContentTitle(dataPostAPI: DataEmptyPostAPI)
                : Response<ContentTitleModel>

        /**
         * Same parameter and return types as getListContentSearch below. Only the method name
         * decides which search runs, so swapping the two still compiles.
         */
        suspend fun getListActorSearch(dataPostAPI: DataContentSearchPostAPI)
                : Response<DataSearchActorModel>

        suspend fun getListContentSearch(dataPostAPI: DataContentSearchPostAPI)
                : Response<DataSearchActorModel>

        /**
         * The read and the write below share DataRatingMoviePostAPI. The read returns
         * CheckRatingMovieModel and the write returns DataMessageModel, so each result must be
         * handled with its own type.
         */
        suspend fun getContentRatingMovie(dataPostAPI: DataRatingMoviePostAPI)
                : Response<CheckRatingMovieModel>

        suspend fun postRatingMovie(dataPostAPI: DataRatingMoviePostAPI)
                : Response<DataMessageModel>

        suspend fun getContentGenreType(dataPostAPI: DataGenreTypePostAPI)
                : Response<List<GenreTypeModel>>

        /**
         * The six ribbon calls all take DataContentRibbonPostAPI. Four of them (ByUrl, ByCategory,
         * ByGenre, BySlug) return DataContentRibbonModel. Collection returns a list and ByPage
         * returns DataContentPageModel.
         */
        suspend fun getContentRibbonByUrl(dataPostAPI: DataContentRibbonPostAPI)
                : Response<DataContentRibbonModel>

        /**
         * Unlike its siblings, this call returns a list of collection models. An empty list is a
         * valid successful result.
         */
        suspend fun getContentRibbonCollection(dataPostAPI: DataContentRibbonPostAPI)
                : Response<List<ContentRibbonCollectionModel>>

        suspend fun getContentRibbonByCategory(dataPostAPI: DataContentRibbonPostAPI)
                : Response<DataContentRibbonModel>

        suspend fun getContentRibbonByGenre(dataPostAPI: DataContentRibbonPostAPI)
                : Response<DataContentRibbonModel>

        suspend fun getContentRibbonBySlug(dataPostAPI: DataContentRibbonPostAPI)
                : Response<DataContentRibbonModel>

        /**
         * The only ribbon call that returns a page model rather than a ribbon model, even though
         * its request type is the same.
         */
        suspend fun getContentRibbonByPage(dataPostAPI: DataContentRibbonPostAPI)
                : Response<DataContentPageModel>
    }

    /**
     * All three subscription reads take DataEmptyPostAPI, so their inputs cannot differ by request
     * content. Each returns its own model type.
     */
    interface Subscription : RepositoryInterface {
        suspend fun getSubscriptionInfo(dataPostAPI: DataEmptyPostAPI)
                : Response<DataSubscriptionModel>

        suspend fun getCheckSubsExist(dataPostAPI: DataEmptyPostAPI)
                : Response<SubscriptionExistModel>

        suspend fun getCheckLastTransMethod(dataPostAPI: DataEmptyPostAPI)
                : Response<LastTransactionMethodModel>

    }

    /**
     * Notification calls. Two of them fetch typed message data, and three "seen" or quick-view
     * updates return raw bodies.
     */
    interface Notification : RepositoryInterface {
        suspend fun getNotification(dataPostAPI: DataNotificationPostAPI)
                : Response<NotificationModel>

        /**
         * Shares both its request type and its raw result with getNotificationListIsSeen below.
         * The method name alone selects the call.
         */
        suspend fun getNotificationIsSeen(dataPostAPI: DataNotificationIsSeenPostAPI)
                : Response<ResponseBody>

        suspend fun getNotificationListIsSeen(dataPostAPI: DataNotificationIsSeenPostAPI)
                : Response<ResponseBody>

        /**
         * Returns a raw body, so any outcome beyond the HTTP status must be parsed by the caller.
         */
        suspend fun postNotifyMessageQuickView(dataPostAPI: DataNotificationQuickViewPostAPI)
                : Response<ResponseBody>

        suspend fun getNotificationLobbyMessage(dataPostAPI: DataEmptyPostAPI)
                : Response<LobbyMessageModel>

        suspend fun getNotificationMessageNew(dataPostAPI: DataEmptyPostAPI)
                : Response<NotificationMessageNewModel>
    }

    /**
     * The largest group, covering phone checks, OTP, login, registration, profile, devices,
     * issues, social links, logout, configuration and version checks. Several members share
     * request types, and many return raw bodies that the caller must parse and close.
     */
    interface Account : RepositoryInterface {
        suspend fun postCheckPhoneOnly(dataPostAPI: DataCheckPhoneOnlyPostAPI)
                : Response<CheckPhoneOnlyModel>

        /**
         * Has exactly the same signature as postCheckPhoneOnly, so every implementation of Account
         * must provide both. Only the method name chooses between them.
         */
        suspend fun postCheckPhoneOnly2(dataPostAPI: DataCheckPhoneOnlyPostAPI)
                : Response<CheckPhoneOnlyModel>

        /**
         * Takes the same request type as the two phone-only checks but returns CheckPhoneModel
         * instead of CheckPhoneOnlyModel.
         */
        suspend fun getCheckPhone(dataPostAPI: DataCheckPhoneOnlyPostAPI)
                : Response<CheckPhoneModel>

        /**
         * The register and forgot OTP calls share DataGetOTPPostAPI and return VerifyPhoneModel
         * from the lite model package.
         */
        suspend fun postGetOTPRegister(dataPostAPI: DataGetOTPPostAPI)
                : Response<VerifyPhoneModel>

        suspend fun postGetOTPForgot(dataPostAPI: DataGetOTPPostAPI)
                : Response<VerifyPhoneModel>

        suspend fun postValidPasswordUser(dataPostAPI: DataValidPasswordUserPostAPI)
                : Response<ValidPasswordUserModel>

        suspend fun getAccountInfo(dataPostAPI: DataAccountInfoPostAPI)
                : Response<AccountInfoModel>

        suspend fun getAccountInfoPackage(dataPostAPI: DataEmptyPostAPI)
                : Response<List<AccountInfoPackageModel>>

        /**
         * getDevices and getDevicesCount both return List<ManageDeviceModel>, so even the count
         * call delivers a list rather than a number.
         */
        suspend fun getDevices(dataPostAPI: DataEmptyPostAPI)
                : Response<List<ManageDeviceModel>>

        suspend fun getDevicesCount(dataPostAPI: DataEmptyPostAPI)
                : Response<List<ManageDeviceModel>>

        suspend fun getHistoryTransaction(dataPostAPI: DataHistoryTransactionPostAPI)
                : Response<PaymentHistoryModel>

        /**
         * Takes DataEmptyPostAPI and returns a raw body, so confirmation is visible only through
         * the HTTP status or the caller's own parsing.
         */
        suspend fun putAccountTermConditionConfirm(dataPostAPI: DataEmptyPostAPI)
                : Response<ResponseBody>

        /**
         * Returns a raw body, so any token data in the reply arrives unparsed and must be read by
         * the caller before the body is closed.
         */
        suspend fun postRefreshToken(dataPostAPI: DataRefreshTokenPostAPI)
                : Response<ResponseBody>

        suspend fun postAccountEmailRegister(dataPostAPI: DataAccountEmailRegisterPostAPI)
                : Response<ResponseBody>

        suspend fun postAccountEmailVerify(dataPostAPI: DataAccountEmailVerifyPostAPI)
                : Response<ResponseBody>

        suspend fun getAccountIssues(dataPostAPI: DataEmptyPostAPI)
                : Response<List<AccountIssueModel>>

        suspend fun postAccountCreateIssue(dataPostAPI: DataAccountCreateIssuePostAPI)
                : Response<AccountCreateIssueModel>

        /**
         * Returns a raw body. Whatever answer it gives must be parsed by the caller, because no
         * model type is declared.
         */
        suspend fun getAccountDevicesIsIpVN(dataPostAPI: DataAccountDevicesIsIpVNPostAPI)
                : Response<ResponseBody>

        suspend fun postAccountDeviceRevoke(dataPostAPI: DataAccountDeviceRevokePostAPI)
                : Response<ResponseBody>

        /**
         * Password login returns a raw body, while postAccountLoginSocial returns
         * LoginSocialModel. Code handling both login paths therefore reads their results
         * differently.
         */
        suspend fun postAccountLogin(dataPostAPI: DataAccountLoginPostAPI)
                : Response<ResponseBody>

        /**
         * Confirming a quick-login OTP also returns a raw body, like postAccountLogin.
         */
        suspend fun postAccountQuickLoginConfirmOTP(dataPostAPI: DataAccountQuickLoginConfirmOTPPostAPI)
                : Response<ResponseBody>

        suspend fun postAccountLoginSocial(dataPostAPI: DataAccountLoginSocialPostAPI)
                : Response<LoginSocialModel>

        suspend fun postAccountPhoneRegister(dataPostAPI: DataAccountPhoneRegisterPostAPI)
                : Response<ResponseBody>

        /**
         * Profile updates return DataUpdateAccountModel rather than AccountInfoModel. Refreshed
         * account info therefore has to come from getAccountInfo.
         */
        suspend fun postUpdateProfile(dataPostAPI: DataUpdateProfilePostAPI)
                : Response<DataUpdateAccountModel>

        /**
         * Delete and restore each have their own request and result types. Neither shares types
         * with the other.
         */
        suspend fun postAccountDeleteAccount(dataPostAPI: DataDeleteAccountPostAPI)
                : Response<DeleteAccountModel>

        suspend fun postAccountRestoreAccount(dataPostAPI: DataRestoreAccountPostAPI)
                : Response<RestoreAccountModel>

        /**
         * The social list, link and unlink calls use three separate request types. Only unlink
         * returns a raw body.
         */
        suspend fun getSocialAccount(dataPostAPI: DataSocialAccountPostAPI)
                : Response<List<AccountSocialListModel>>

        suspend fun postAccountSocialLink(dataPostAPI: DataAccountSocialLinkPostAPI)
                : Response<AccountSocialLinkModel>

        suspend fun postAccountSocialUnlink(dataPostAPI: DataAccountSocialUnlinkPostAPI)
                : Response<ResponseBody>

        /**
         * Logout returns DataLogoutModel. Local session state is not changed by this declaration,
         * only by whatever code handles the result.
         */
        suspend fun postAccountLogout(dataPostAPI: DataAccountLogoutPostAPI)
                : Response<DataLogoutModel>

        /**
         * Returns ConfigDeviceInfoModel for the given DataConfigurePostAPI.
         */
        suspend fun getConfigure(dataPostAPI: DataConfigurePostAPI)
                : Response<ConfigDeviceInfoModel>

        /**
         * Version checks return AccountCheckVersionModel.
         */
        suspend fun getAccountCheckVersion(dataPostAPI: DataAccountCheckVersionPostAPI)
                : Response<AccountCheckVersionModel>
    }

    /**
     * Both config calls take DataAppConfigPostAPI. getAppConfig returns DataAppConfigModel and
     * getAllAppConfig returns AllConfigAppModel.
     */
    interface App : RepositoryInterface {
        suspend fun getAppConfig(dataPostAPI: DataAppConfigPostAPI)
                : Response<DataAppConfigModel>

        suspend fun getAllAppConfig(dataPostAPI: DataAppConfigPostAPI)
                : Response<AllConfigAppModel>
    }

    /**
     * The invited-user check takes DataEmptyPostAPI, while fetching a referral code takes its own
     * request type.
     */
    interface Referral : RepositoryInterface {
        suspend fun postAccountReferralCheckUserInvited(dataPostAPI: DataEmptyPostAPI)
                : Response<CheckUserInvitedModel>

        suspend fun postAccountReferralGetCode(dataPostAPI: DataAccountReferralGetCodePostAPI)
                : Response<AccountReferralGetCodeModel>
    }

    /**
     * Holds a single call that returns WatchALIDModel for a DataWatchALIDPostAPI request.
     */
    interface Watch : RepositoryInterface {
        suspend fun getWatchALID(dataPostAPI: DataWatchALIDPostAPI)
                : Response<WatchALIDModel>
    }

    /**
     * Movie pass detail and its related ribbon are two separate calls with separate request types,
     * so the caller issues and handles each on its own.
     */
    interface MoviePass : RepositoryInterface {
        suspend fun getContentMoviePass(dataPostAPI: DataContentMoviePassPostAPI)
                : Response<MoviePassDetailModel>

        suspend fun getContentRibbonRelated(dataPostAPI: DataContentRibbonRelatedPostAPI)
                : Response<DataRelatedRibbonModel>
    }

    interface Utils : RepositoryInterface {
        /**
         * The only method in this file that takes a plain String instead of a request object. The
         * full file arrives as a raw ResponseBody that the caller must stream or read once and
         * then close.
         */
        suspend fun getFile(url: String)
                : Response<ResponseBody>

        /**
         * Returns a raw body, so the reply is left for the caller to parse.
         */
        suspend fun postRequestGoogleApi(dataPostAPI: DataRequestGoogleApiPostAPI)
                : Response<ResponseBody>

        /**
         * Takes DataEmptyPostAPI and returns SessionMomoLoginModel.
         */
        suspend fun postCreateSessionLoginMomo(dataPostAPI: DataEmptyPostAPI)
                : Response<SessionMomoLoginModel>
    }

    /**
     * One call reads the popup list and the other saves a popup setting. The setting call returns
     * only a raw body.
     */
    interface PopupPromotion : RepositoryInterface {
        suspend fun getPopupPromotion(dataPostAPI: DataEmptyPostAPI)
                : Response<List<PopupPromotionModel>>

        suspend fun postPopupPromotionSetting(dataPostAPI: DataPopupPromotionSettingPostAPI)
                : Response<ResponseBody>
    }

    /**
     * Payment calls. postBillingSubscriptionBuy and postSubscriptionAndroidCreateTxn take the same
     * DataCreateTxnPostAPI, but they return BillingSubscriptionBuyModel and TnxModel respectively.
     */
    interface Payment : RepositoryInterface {
        suspend fun postBillingSubscriptionBuy(dataPostAPI: DataCreateTxnPostAPI)
                : Response<BillingSubscriptionBuyModel>

        /**
         * The Android in-app purchase callback takes DataAndroidCallbackPostAPI and returns a
         * typed BillingAndroidCallbackModel.
         */
        suspend fun postBillingAndroidIapCallback(dataPostAPI: DataAndroidCallbackPostAPI)
                : Response<BillingAndroidCallbackModel>

        suspend fun postSubscriptionAndroidCreateTxn(dataPostAPI: DataCreateTxnPostAPI)
                : Response<TnxModel>
    }

    /**
     * Promotion calls cover trials, promo codes, cinema branches, package display, subscription
     * purchase, offers, onboarding, partners and addons. Many take DataEmptyPostAPI.
     */
    interface Promotion : RepositoryInterface {
        suspend fun getPromotionCheckTrial(dataPostAPI: DataEmptyPostAPI)
                : Response<PromotionCheckTrialModel>

        suspend fun getAddonList(dataPostAPI: DataEmptyPostAPI)
                : Response<DataAddonModel>

        suspend fun getListPromoCode(dataPostAPI: DataEmptyPostAPI)
                : Response<PromotionCodeModel>

        suspend fun postActivePromoCode(dataPostAPI: DataActivePromoCodePostAPI)
                : Response<PromotionActiveCodeModel>

        suspend fun postGetCinemaBranch(dataPostAPI: DataCinemaBranchPostAPI)
                : Response<DataCinemaBranchModel>

        suspend fun getPromotionPackageDisplay(dataPostAPI: DataEmptyPostAPI)
                : Response<PromotionPackageDisplayModel>

        /**
         * Same name and result type as Payment.postBillingSubscriptionBuy, but the argument is
         * DataBillingSubscriptionBuyPostAPI rather than DataCreateTxnPostAPI. The argument type
         * decides which version a dual implementer runs.
         */
        suspend fun postBillingSubscriptionBuy(dataPostAPI: DataBillingSubscriptionBuyPostAPI)
                : Response<BillingSubscriptionBuyModel>

        /**
         * The offer and movie-pass offer calls share DataGetOfferPostAPI and PromotionOfferModel.
         * Only the method name selects between them.
         */
        suspend fun postPromotionV2GetOffer(dataPostAPI: DataGetOfferPostAPI)
                : Response<PromotionOfferModel>

        suspend fun postPromotionV2GetOfferMoviePass(dataPostAPI: DataGetOfferPostAPI)
                : Response<PromotionOfferModel>

        suspend fun getPromotionOnBoard(dataPostAPI: DataPromotionOnBoardPostAPI)
                : Response<DataPromotionOnBoardModel>

        suspend fun getPromotionPartner(dataPostAPI: DataEmptyPostAPI)
                : Response<PromotionPartnerModel>

        /**
         * The addon calls return distinct types: getAddonList gives DataAddonModel, postAddonsList
         * gives AddonListModel and postAddonListAll gives AddonListAllModel. List handling
         * therefore cannot be shared between them without mapping.
         */
        suspend fun postAddonValid(dataPostAPI: DataAddonValidPostAPI)
                : Response<AddonValidModel>

        suspend fun postAddonActive(dataPostAPI: DataAddonActivePostAPI)
                : Response<DataAddonActiveModel>

        suspend fun postAddonsList(dataPostAPI: DataAddonsListPostAPI)
                : Response<AddonListModel>

        suspend fun postAddonListAll(dataPostAPI: DataEmptyPostAPI)
                : Response<AddonListAllModel>
    }

    /**
     * Holds one call that turns a DataUserGenerateAuthUrlPostAPI request into a
     * UserGenerateAuthUrlModel.
     */
    interface GalaxyPlaySSO : RepositoryInterface {
        suspend fun postUserGenerateAuthUrl(dataPostAPI: DataUserGenerateAuthUrlPostAPI)
                : Response<UserGenerateAuthUrlModel>
    }
}
