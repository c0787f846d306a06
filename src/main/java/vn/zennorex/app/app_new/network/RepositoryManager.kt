/*
 * Forwards the app's network calls to an ApiService and groups them by feature into inner classes
 * that all share the outer apiService and context. Nearly every method follows one path: it reads
 * a token through dataPostAPI.getToken(context), takes fields off the request object, sometimes
 * packs some of them into a JSON body, and returns the suspended call's Response unchanged, so
 * HTTP status and error bodies are left to the caller. Most groups build bodies with Gson's
 * JsonObject, while Payment uses kotlinx.serialization to cut one offer out of a serialized
 * request. Callers reach a group through the companion getters, and every method must be called
 * from a coroutine.
 */
package vn.zennorex.app.app_new.network

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

import okhttp3.ResponseBody

import org.koin.java.KoinJavaComponent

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
import vn.zennorex.app.app_new.model.data_api.DataChangePasswordPostAPI
import vn.zennorex.app.app_new.model.data_api.DataRemovePendingEmailPostAPI
import vn.zennorex.app.app_new.model.data_api.DataUpdateAccountPostAPI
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
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.convertToRequestBody
import vn.zennorex.app.app_new.utils.convertToRequestBodyJson
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.app_new.utils.extension.removeJsonObject
import vn.zennorex.app.lite.model.VerifyPhoneModel
import vn.zennorex.app.models.CheckPinCodeModel
import vn.zennorex.app.models.ChooseAvatarModel
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.models.ManageDeviceModel
import vn.zennorex.app.models.PaymentHistoryModel
import vn.zennorex.app.models.lobby.LobbyMessageModel

/**
 * Holds only the two constructor values. As inner classes, the group objects keep a reference to
 * the RepositoryManager that created them: they read its apiService for each call and pass its
 * context to getToken.
 */
class RepositoryManager(val apiService: ApiService, val context: Context) {
    // region Instance
    companion object {
        /**
         * The repository Koin holds now, looked up at each read (a Koin restarted with a new
         * context gives a new one). Koin must already hold a RepositoryManager definition by then.
         */
        val instance: RepositoryManager get() = KoinJavaComponent.get(RepositoryManager::class.java)
        /**
         * Each getter resolves instance again and builds a new group object on every read, so two
         * reads of repoAccount give two different objects. Apart from Promotion's constant key, no
         * group keeps state beyond the captured outer instance, so a fresh object costs only a
         * Koin lookup and an allocation.
         */
        val repoUtils get() = instance.Utils()
        val repoWatch get() = instance.Watch()
        val repoUser get() = instance.User()
        val repoSubscription get() = instance.Subscription()
        val repoApp get() = instance.App()
        val repoLobby get() = instance.Lobby()
        val repoAccount get() = instance.Account()
        val repoGalaxyPlaySSO get() = instance.GalaxyPlaySSO()
        val repoContent get() = instance.Content()
        val repoReferral get() = instance.Referral()
        val repoPopupPromotion get() = instance.PopupPromotion()
        val repoSearch get() = instance.Search()
        val repoNotification get() = instance.Notification()
        val repoMoviePass get() = instance.MoviePass()
        val repoPromotion get() = instance.Promotion()
        val repoMiniGame get() = instance.MiniGame()
        val repoPayment get() = instance.Payment()
    }
    // endregion

    // region NetworkProgramming
    inner class Utils {
        /**
         * Posts to the full address in dataPostAPI.url rather than a fixed path, and reads no app
         * token. Each of the six credential fields becomes its own request body through
         * convertToRequestBody, in the order the ApiService parameters take them: grant type,
         * client id, client secret, redirect URI, code, id token.
         */
        suspend fun postRequestGoogleApi(dataPostAPI: DataRequestGoogleApiPostAPI): Response<ResponseBody> = apiService.postRequestGoogleApisAsync(dataPostAPI.url, dataPostAPI.grantType.convertToRequestBody(), dataPostAPI.clientId.convertToRequestBody(), dataPostAPI.clientSecret.convertToRequestBody(), dataPostAPI.redirectUri.convertToRequestBody(), dataPostAPI.code.convertToRequestBody(), dataPostAPI.idToken.convertToRequestBody())
        /**
         * Fetches any given URL with no token and hands back the raw OkHttp ResponseBody. The
         * caller reads it and must close it, as OkHttp requires for every response body.
         */
        suspend fun getFile(url: String): Response<ResponseBody> = apiService.getFile(url)
        /**
         * Here DataEmptyPostAPI supplies only the token, so the session request carries no other
         * parameters from this side.
         */
        suspend fun postCreateSessionLoginMomo(dataPostAPI: DataEmptyPostAPI): Response<SessionMomoLoginModel> = apiService.postCreateSessionLoginMomoAsync(dataPostAPI.getToken(context))
    }

    inner class Watch {
        /**
         * Sends the token together with the alid from the request object. The WatchALIDModel comes
         * back inside the Response with no checking here.
         */
        suspend fun getWatchALID(dataPostAPI: DataWatchALIDPostAPI): Response<WatchALIDModel> =
            apiService.getWatchALIDAsync(dataPostAPI.getToken(context), dataPostAPI.alid)
    }

    inner class User {
        /**
         * Passes the homePage value from the request through as a parameter next to the token.
         */
        suspend fun getFloatingDisplay(dataPostAPI: DataFloatingDisplayPostAPI): Response<FloatingDisplayModel> = apiService.getFloatingDisplayAsync(dataPostAPI.getToken(context), dataPostAPI.homePage)
        suspend fun getAvatarAsync(dataPostAPI: DataListAvatarPostAPI): Response<List<ChooseAvatarModel>> = apiService.getAvatarAsync(dataPostAPI.getToken(context))
    }

    /**
     * All three calls take only a token from DataEmptyPostAPI. They differ only in endpoint and
     * response model.
     */
    inner class Subscription {
        suspend fun getSubscriptionInfo(dataPostAPI: DataEmptyPostAPI): Response<DataSubscriptionModel> = apiService.getSubscriptionInfoAsync(dataPostAPI.getToken(context))
        suspend fun getCheckSubsExist(dataPostAPI: DataEmptyPostAPI): Response<SubscriptionExistModel> = apiService.getCheckSubsExistAsync(dataPostAPI.getToken(context))
        suspend fun getCheckLastTransMethod(dataPostAPI: DataEmptyPostAPI): Response<LastTransactionMethodModel> = apiService.getCheckLastTransMethodAsync(dataPostAPI.getToken(context))
    }

    inner class App {
        /**
         * Version and platform go to the service as separate arguments, whereas getAllAppConfig
         * below folds the same two values into the address itself.
         */
        suspend fun getAppConfig(dataPostAPI: DataAppConfigPostAPI): Response<DataAppConfigModel> = apiService.getConfigAppAsync(dataPostAPI.getToken(context), dataPostAPI.version, dataPostAPI.platform)
        /**
         * Builds the address by hand: whatever ApiHost.base returns, then the version, a slash and
         * the platform. For example, version 7.1 and platform android end the address with
         * 7.1/android. The code adds no slash before the version and relies on the base ending in
         * one.
         */
        suspend fun getAllAppConfig(dataPostAPI: DataAppConfigPostAPI): Response<AllConfigAppModel> = apiService.getAllAppConfigAsync(dataPostAPI.getToken(context), ApiHost.base("https://api.streaming-service.example/account/appcfg/") + dataPostAPI.version + "/" + dataPostAPI.platform)
    }

    /**
     * Viewer profile calls. The hand-built bodies are turned into compact JSON text with toString
     * and then wrapped by convertToRequestBodyJson.
     */
    inner class Lobby {
        /**
         * Builds {"list": [...]} from listData and keeps its order. An empty listData still sends
         * the list key with an empty array. The profile id travels as its own argument, not inside
         * the body.
         */
        suspend fun postViewerFavoriteUpdate(dataPostAPI: DataViewerFavoriteUpdatePostAPI): Response<ResponseBody> {
            val dataPostJson = JsonObject()
            val jsonArr = JsonArray()
            dataPostAPI.listData.forEach { jsonArr.add(it) }
            dataPostJson.add("list", jsonArr)
            return apiService.postViewerFavoriteUpdateAsync(dataPostAPI.getToken(context), dataPostAPI.profileId, dataPostJson.toString().convertToRequestBodyJson())
        }

        /**
         * The body holds the single field {"pin_code": ...}. The viewer is picked by
         * viewerShortID, which is passed next to the body rather than inside it.
         */
        suspend fun postViewerPinCodeValidate(dataPostAPI: DataViewerPinCodeValidatePostAPI): Response<CheckPinCodeModel> {
            val dataPostJson = JsonObject()
            dataPostJson.addProperty("pin_code", dataPostAPI.pinCode)
            return apiService.postViewerPinCodeValidateAsync(dataPostAPI.getToken(context), dataPostAPI.viewerShortID, dataPostJson.toString().convertToRequestBodyJson())
        }

        /**
         * Uses the same body shape and viewer argument as postViewerPinCodeValidate; only the
         * endpoint and result model differ. A change to the pin_code key has to be made in both
         * methods.
         */
        suspend fun postViewerPinCodeSet(dataPostAPI: DataViewerPinCodeSetPostAPI): Response<ViewerPinCodeSetModel> {
            val dataPostJson = JsonObject()
            dataPostJson.addProperty("pin_code", dataPostAPI.pinCode)
            return apiService.postViewerPinCodeSetAsync(dataPostAPI.getToken(context), dataPostAPI.viewerShortID, dataPostJson.toString().convertToRequestBodyJson())
        }

        /**
         * The short id and the JSON body both come from dataEditViewer.data. A new default Gson
         * serializes that object, so every non-transient field it holds is sent, not just the
         * edited ones; default Gson leaves null fields out.
         */
        suspend fun putViewerUpdate(dataPostAPI: DataViewerUpdatePostAPI): Response<ResponseBody> = apiService.putViewerUpdateAsync(dataPostAPI.getToken(context), dataPostAPI.dataEditViewer.data.short_id, Gson().toJson(dataPostAPI.dataEditViewer.data).convertToRequestBodyJson())
        suspend fun getViewer(dataPostAPI: DataViewerPostAPI): Response<List<ChooseViewerModel>> = apiService.getViewerAsync(dataPostAPI.getToken(context))
        /**
         * body is expected to be JSON text already. It is wrapped as it is, with no parsing or
         * validation here.
         */
        suspend fun postSaveViewer(dataPostAPI: DataSaveViewerPostAPI): Response<ViewerCreateModel> = apiService.postSaveViewerAsync(dataPostAPI.getToken(context), dataPostAPI.body.convertToRequestBodyJson())
        /**
         * Goes through the service's delete call despite the post prefix. It carries only the
         * token and the viewer's short id.
         */
        suspend fun postViewerDelete(dataPostAPI: DataViewerDeletePostAPI): Response<ResponseBody> = apiService.deleteViewerDeleteAsync(dataPostAPI.getToken(context), dataPostAPI.viewerShortID)
    }

    /**
     * Account, login, OTP and profile calls. Every method except getConfigure reads a token first.
     */
    inner class Account {
        /**
         * version and os are passed through unchanged. Reading AccountCheckVersionModel is left to
         * the caller.
         */
        suspend fun getAccountCheckVersion(dataPostAPI: DataAccountCheckVersionPostAPI): Response<AccountCheckVersionModel> = apiService.getAccountCheckVersionAsync(dataPostAPI.getToken(context), dataPostAPI.version, dataPostAPI.os)
        /**
         * getDevices and getDevicesCount below both return a list of ManageDeviceModel from
         * token-only requests. They differ only in the service endpoint they hit.
         */
        suspend fun getDevices(dataPostAPI: DataEmptyPostAPI): Response<List<ManageDeviceModel>> = apiService.getDevicesAsync(dataPostAPI.getToken(context))
        /**
         * Takes nothing but the token and returns the raw response body for the caller to inspect.
         */
        suspend fun putAccountTermConditionConfirm(dataPostAPI: DataEmptyPostAPI): Response<ResponseBody> = apiService.putAccountTermConditionConfirmAsync(dataPostAPI.getToken(context))
        suspend fun getDevicesCount(dataPostAPI: DataEmptyPostAPI): Response<List<ManageDeviceModel>> = apiService.getDevicesCountAsync(dataPostAPI.getToken(context))
        suspend fun getAccountInfoPackage(dataPostAPI: DataEmptyPostAPI): Response<List<AccountInfoPackageModel>> = apiService.getAccountInfoPackageAsync(dataPostAPI.getToken(context))
        /**
         * deviceId is the only value sent besides the token.
         */
        suspend fun postAccountDeviceRevoke(dataPostAPI: DataAccountDeviceRevokePostAPI): Response<ResponseBody> = apiService.postAccountDeviceRevokeAsync(dataPostAPI.getToken(context), dataPostAPI.deviceId)
        /**
         * Wraps the password in a JSON body {"password": ...} rather than sending it as a separate
         * argument.
         */
        suspend fun postValidPasswordUser(dataPostAPI: DataValidPasswordUserPostAPI): Response<ValidPasswordUserModel> {
            val dataPostJson = JsonObject()
            dataPostJson.addProperty("password", dataPostAPI.password)
            return apiService.postValidPasswordUserAsync(dataPostAPI.getToken(context), dataPostJson.toString().convertToRequestBodyJson())
        }

        /**
         * Sends the OTP as {"otp": ...}. Unlike the restore call below, no phone, type or extra
         * token goes with it.
         */
        suspend fun postAccountDeleteAccount(dataPostAPI: DataDeleteAccountPostAPI): Response<DeleteAccountModel> {
            val dataPostJson = JsonObject()
            dataPostJson.addProperty("otp", dataPostAPI.otp)
            return apiService.postAccountDeleteAccountAsync(dataPostAPI.getToken(context), dataPostJson.toString().convertToRequestBodyJson())
        }

        /**
         * Uses the same {"otp": ...} body as delete, but phone, type and the request's own token
         * field go as separate arguments. dataPostAPI.token is a different field from the value
         * getToken(context) reads.
         */
        suspend fun postAccountRestoreAccount(dataPostAPI: DataRestoreAccountPostAPI): Response<RestoreAccountModel> {
            val dataPostJson = JsonObject()
            dataPostJson.addProperty("otp", dataPostAPI.otp)
            return apiService.postAccountRestoreAccountAsync(dataPostAPI.getToken(context), dataPostAPI.phone, dataPostAPI.token, dataPostAPI.type, dataPostJson.toString().convertToRequestBodyJson())
        }

        /**
         * The forgot and register OTP requests take identical arguments, phone and typeOtp. Only
         * the endpoint differs.
         */
        suspend fun postGetOTPForgot(dataPostAPI: DataGetOTPPostAPI): Response<VerifyPhoneModel> = apiService.postGetOTPForgotAsync(dataPostAPI.getToken(context), dataPostAPI.phone, dataPostAPI.typeOtp)
        suspend fun postGetOTPRegister(dataPostAPI: DataGetOTPPostAPI): Response<VerifyPhoneModel> = apiService.postGetOTPRegisterAsync(dataPostAPI.getToken(context), dataPostAPI.phone, dataPostAPI.typeOtp)
        /**
         * queryMap is forwarded whole, so the caller decides which keys the registration carries.
         */
        suspend fun postAccountPhoneRegister(dataPostAPI: DataAccountPhoneRegisterPostAPI): Response<ResponseBody> = apiService.postAccountPhoneRegisterAsync(dataPostAPI.getToken(context), dataPostAPI.queryMap)
        /**
         * phone fills both the first and the third value argument, with the password between them.
         * The raw body is returned unparsed for the caller to read.
         */
        suspend fun postAccountLogin(dataPostAPI: DataAccountLoginPostAPI): Response<ResponseBody> = apiService.postAccountLoginAsync(dataPostAPI.getToken(context), dataPostAPI.phone, dataPostAPI.password, dataPostAPI.phone)
        /**
         * queryMap is forwarded whole, and the reply is parsed into LoginSocialModel.
         */
        suspend fun postAccountLoginSocial(dataPostAPI: DataAccountLoginSocialPostAPI): Response<LoginSocialModel> = apiService.postAccountLoginSocialAsync(dataPostAPI.getToken(context), dataPostAPI.queryMap)
        suspend fun postAccountQuickLoginConfirmOTP(dataPostAPI: DataAccountQuickLoginConfirmOTPPostAPI): Response<ResponseBody> = apiService.postAccountQuickLoginConfirmOTPAsync(dataPostAPI.getToken(context), dataPostAPI.otp)
        suspend fun postAccountSocialUnlink(dataPostAPI: DataAccountSocialUnlinkPostAPI): Response<ResponseBody> = apiService.postAccountSocialUnlinkAsync(dataPostAPI.getToken(context), dataPostAPI.type)
        suspend fun postAccountEmailVerify(dataPostAPI: DataAccountEmailVerifyPostAPI): Response<ResponseBody> = apiService.postAccountEmailVerifyAsync(dataPostAPI.getToken(context), dataPostAPI.email)
        suspend fun postAccountEmailRegister(dataPostAPI: DataAccountEmailRegisterPostAPI): Response<ResponseBody> = apiService.postAccountEmailRegisterAsync(dataPostAPI.getToken(context), dataPostAPI.email, dataPostAPI.otp)
        suspend fun getHistoryTransaction(dataPostAPI: DataHistoryTransactionPostAPI): Response<PaymentHistoryModel> = apiService.getHistoryTransactionAsync(dataPostAPI.getToken(context), dataPostAPI.query, dataPostAPI.header)
        suspend fun postAccountSocialLink(dataPostAPI: DataAccountSocialLinkPostAPI): Response<AccountSocialLinkModel> = apiService.postAccountSocialLinkAsync(dataPostAPI.getToken(context), dataPostAPI.queryMap)
        /**
         * options are forwarded as given, and the raw body is returned unparsed.
         */
        suspend fun postRefreshToken(dataPostAPI: DataRefreshTokenPostAPI): Response<ResponseBody> = apiService.postRefreshTokenAsync(dataPostAPI.getToken(context), dataPostAPI.options)
        /**
         * These two methods use two forms of the same service call: this one sends only the phone,
         * while postCheckPhoneOnly2 sends the caller's queryMap. Both take
         * DataCheckPhoneOnlyPostAPI and return CheckPhoneOnlyModel.
         */
        suspend fun postCheckPhoneOnly(dataPostAPI: DataCheckPhoneOnlyPostAPI): Response<CheckPhoneOnlyModel> = apiService.postCheckPhoneOnlyAsync(dataPostAPI.getToken(context), dataPostAPI.phone)
        suspend fun postCheckPhoneOnly2(dataPostAPI: DataCheckPhoneOnlyPostAPI): Response<CheckPhoneOnlyModel> = apiService.postCheckPhoneOnlyAsync(dataPostAPI.getToken(context), dataPostAPI.queryMap)
        /**
         * Takes the same request type as the phone-only checks but calls a different endpoint and
         * returns the fuller CheckPhoneModel.
         */
        suspend fun getCheckPhone(dataPostAPI: DataCheckPhoneOnlyPostAPI): Response<CheckPhoneModel> = apiService.getCheckPhoneAsync(dataPostAPI.getToken(context), dataPostAPI.phone)
        /**
         * Converts each profile field on its own with convertToRequestBody. The fields are passed
         * in a fixed order: newPassword, email, isResend, password, isRevoke, pendingEmail,
         * fullName, gender. Any field a wrapper leaves unnamed keeps its default from
         * DataUpdateProfilePostAPI.
         */
        suspend fun postUpdateProfile(dataPostAPI: DataUpdateProfilePostAPI): Response<DataUpdateAccountModel> = apiService.postAccountUpdateProfileAsync(dataPostAPI.getToken(context), dataPostAPI.newPassword.convertToRequestBody(), dataPostAPI.email.convertToRequestBody(), dataPostAPI.isResend.convertToRequestBody(), dataPostAPI.password.convertToRequestBody(), dataPostAPI.isRevoke.convertToRequestBody(), dataPostAPI.pendingEmail.convertToRequestBody(), dataPostAPI.fullName.convertToRequestBody(), dataPostAPI.gender.convertToRequestBody())
        // The older account screens' calls: each is the same account/update request with only its own fields set.
        suspend fun postChangePassword(dataPostAPI: DataChangePasswordPostAPI) = postUpdateProfile(DataUpdateProfilePostAPI(newPassword = dataPostAPI.newPassword, password = dataPostAPI.password))
        suspend fun posRemovePendingEmail(dataPostAPI: DataRemovePendingEmailPostAPI) = postUpdateProfile(DataUpdateProfilePostAPI(pendingEmail = dataPostAPI.pendingEmail))
        /**
         * Copies only email, fullName and gender from the request into the profile update.
         */
        suspend fun postUpdateAccount(dataPostAPI: DataUpdateAccountPostAPI) = postUpdateProfile(DataUpdateProfilePostAPI(email = dataPostAPI.email, fullName = dataPostAPI.fullName, gender = dataPostAPI.gender))
        /**
         * Delegates to postUpdateAccount, so a full-name change also sends the request's email and
         * gender, not fullName alone.
         */
        suspend fun postUpdateFullNameAccount(dataPostAPI: DataUpdateAccountPostAPI) = postUpdateAccount(dataPostAPI)
        /**
         * The only call in the Account group that reads no token; options alone go to the service.
         */
        suspend fun getConfigure(dataPostAPI: DataConfigurePostAPI): Response<ConfigDeviceInfoModel> = apiService.getConfigureAsync(dataPostAPI.options)
        suspend fun getAccountInfo(dataPostAPI: DataAccountInfoPostAPI): Response<AccountInfoModel> = apiService.getAccountInfoAsync(dataPostAPI.getToken(context))
        suspend fun getAccountLogout(dataPostAPI: DataAccountLogoutPostAPI): Response<DataLogoutModel> = apiService.getLogoutAsync(dataPostAPI.getToken(context))
        suspend fun getAccountIssues(dataPostAPI: DataEmptyPostAPI): Response<List<AccountIssueModel>> = apiService.getAccountIssuesAsync(dataPostAPI.getToken(context))
        /**
         * Serializes the whole request object with a new default Gson. Any non-transient field
         * later added to DataAccountCreateIssuePostAPI therefore ends up in the body too, with
         * null fields left out.
         */
        suspend fun postAccountCreateIssue(dataPostAPI: DataAccountCreateIssuePostAPI): Response<AccountCreateIssueModel> = apiService.postAccountCreateIssueAsync(dataPostAPI.getToken(context), Gson().toJson(dataPostAPI).convertToRequestBodyJson())
        suspend fun getSocialAccount(dataPostAPI: DataSocialAccountPostAPI): Response<List<AccountSocialListModel>> = apiService.getSocialListAsync(dataPostAPI.getToken(context))
        /**
         * Passes the ip value as it is, next to the token, and returns the raw body for the caller
         * to read.
         */
        suspend fun getAccountDevicesIsIpVN(dataPostAPI: DataAccountDevicesIsIpVNPostAPI): Response<ResponseBody> = apiService.getAccountDevicesIsIpVn(dataPostAPI.getToken(context), dataPostAPI.ip)
    }

    inner class GalaxyPlaySSO {
        /**
         * url, checkSum and timeStampValue come ready-made from the caller and are passed
         * unchanged together with the JSON body. No app token is read, so any signing has to be
         * done before this call.
         */
        suspend fun postUserGenerateAuthUrl(dataPostAPI: DataUserGenerateAuthUrlPostAPI): Response<UserGenerateAuthUrlModel> = apiService.postUserGenerateAuthUrlAsync(dataPostAPI.url, dataPostAPI.checkSum, dataPostAPI.timeStampValue, dataPostAPI.body.convertToRequestBodyJson())
    }

    inner class Content {
        /**
         * Forwards query and header as given. Unlike getListContentSearch, this call passes no
         * address of its own.
         */
        suspend fun getListActorSearch(dataPostAPI: DataContentSearchPostAPI): Response<DataSearchActorModel> = apiService.getListActorSearch(dataPostAPI.getToken(context), dataPostAPI.query, dataPostAPI.header)
        /**
         * Takes the same inputs and returns the same model as getListActorSearch. It adds
         * dataPostAPI.url, which sets the address for this call.
         */
        suspend fun getListContentSearch(dataPostAPI: DataContentSearchPostAPI): Response<DataSearchActorModel> = apiService.getListContentSearch(dataPostAPI.getToken(context), dataPostAPI.url, dataPostAPI.query, dataPostAPI.header)
        /**
         * Packs the four rating values into one JSON object under the keys titleId, seasonId,
         * episodeId and rating.
         */
        suspend fun postRatingMovie(dataPostAPI: DataRatingMoviePostAPI): Response<DataMessageModel> {
            val json = JsonObject()
            json.addProperty("titleId", dataPostAPI.titleID)
            json.addProperty("seasonId", dataPostAPI.seasonID)
            json.addProperty("episodeId", dataPostAPI.episodeID)
            json.addProperty("rating", dataPostAPI.rating)
            return apiService.postRatingMovieAsync(dataPostAPI.getToken(context), json.toString().convertToRequestBodyJson())
        }

        /**
         * Reads back a rating using the same three ids, passed as separate arguments instead of in
         * a body.
         */
        suspend fun getContentRatingMovie(dataPostAPI: DataRatingMoviePostAPI): Response<CheckRatingMovieModel> = apiService.getContentRatingMovie(dataPostAPI.getToken(context), dataPostAPI.titleID, dataPostAPI.seasonID, dataPostAPI.episodeID)
        suspend fun getContentTitle(dataPostAPI: DataEmptyPostAPI): Response<ContentTitleModel> = apiService.getContentTitle(dataPostAPI.getToken(context))
        /**
         * Forwards slug, page, size and rBType.
         */
        suspend fun getContentRibbonBySlug(dataPostAPI: DataContentRibbonPostAPI): Response<DataContentRibbonModel> = apiService.getContentRibbonBySlugAsync(dataPostAPI.getToken(context), dataPostAPI.slug, dataPostAPI.page, dataPostAPI.size, dataPostAPI.rBType)
        suspend fun getContentRibbonCollection(dataPostAPI: DataContentRibbonPostAPI): Response<List<ContentRibbonCollectionModel>> = apiService.getContentRibbonCollectionAsync(dataPostAPI.getToken(context), dataPostAPI.page, dataPostAPI.size)
        /**
         * Uses only slug; page and size on the request object are ignored here.
         */
        suspend fun getContentRibbonByPage(dataPostAPI: DataContentRibbonPostAPI): Response<DataContentPageModel> = apiService.getContentRibbonByPageAsync(dataPostAPI.getToken(context), dataPostAPI.slug)
        /**
         * category and type choose the ribbon, while page and size are passed through for paging.
         */
        suspend fun getContentRibbonByCategory(dataPostAPI: DataContentRibbonPostAPI): Response<DataContentRibbonModel> = apiService.getContentRibbonByCategoryAsync(dataPostAPI.getToken(context), dataPostAPI.category, dataPostAPI.page, dataPostAPI.size, dataPostAPI.type)
        suspend fun getContentRibbonByGenre(dataPostAPI: DataContentRibbonPostAPI): Response<DataContentRibbonModel> = apiService.getContentRibbonByGenreAsync(dataPostAPI.getToken(context), dataPostAPI.genre, dataPostAPI.page, dataPostAPI.size)
        /**
         * The address comes from dataPostAPI.url, with page and size passed alongside it.
         */
        suspend fun getContentRibbonByUrl(dataPostAPI: DataContentRibbonPostAPI): Response<DataContentRibbonModel> = apiService.getContentRibbonByUrlAsync(dataPostAPI.getToken(context), dataPostAPI.url, dataPostAPI.page, dataPostAPI.size)
        /**
         * type alone selects which genre list is requested.
         */
        suspend fun getContentGenreType(dataPostAPI: DataGenreTypePostAPI): Response<List<GenreTypeModel>> = apiService.getContentGenreTypeAsync(dataPostAPI.getToken(context), dataPostAPI.type)
    }

    inner class Referral {
        /**
         * Sends only the token. The caller reads CheckUserInvitedModel from the result.
         */
        suspend fun postAccountReferralCheckUserInvited(dataPostAPI: DataEmptyPostAPI): Response<CheckUserInvitedModel> = apiService.postAccountReferralCheckUserInvitedAsync(dataPostAPI.getToken(context))

        /**
         * phoneInvite is the only value sent besides the token.
         */
        suspend fun postAccountReferralGetCode(dataPostAPI: DataAccountReferralGetCodePostAPI): Response<AccountReferralGetCodeModel> = apiService.postAccountReferralGetCodeAsync(dataPostAPI.getToken(context), dataPostAPI.phoneInvite)
    }

    inner class PopupPromotion {
        suspend fun getPopupPromotion(dataPostAPI: DataEmptyPostAPI): Response<List<PopupPromotionModel>> = apiService.getPopupPromotionAsync(dataPostAPI.getToken(context))
        /**
         * Sends popupDailyOff as given, next to the token.
         */
        suspend fun postPopupPromotionSetting(dataPostAPI: DataPopupPromotionSettingPostAPI): Response<ResponseBody> = apiService.postPopupPromotionSettingAsync(dataPostAPI.getToken(context), dataPostAPI.popupDailyOff)
    }

    inner class Search {
        /**
         * Forwards q unchanged; no trimming or length check is done here.
         */
        suspend fun getSuggestSearch(dataPostAPI: DataSuggestSearchPostAPI): Response<SuggestSearchModel> = apiService.getSuggestSearchAsync(dataPostAPI.getToken(context), dataPostAPI.q)
        suspend fun getCategorySearch(dataPostAPI: DataEmptyPostAPI): Response<CategorySearchModel> = apiService.getCategorySearchAsync(dataPostAPI.getToken(context))
        suspend fun getContentInitSearch(dataPostAPI: DataEmptyPostAPI): Response<DataSearchActorModel> = apiService.getContentInitSearchAsync(dataPostAPI.getToken(context))
        /**
         * Requests a ribbon list at dataPostAPI.url, with its query and header.
         */
        suspend fun getListRibbon(dataPostAPI: DataRibbonPostAPI): Response<DataRibbonModel> = apiService.getListRibbonAsync(dataPostAPI.getToken(context), dataPostAPI.url, dataPostAPI.query, dataPostAPI.header)
    }

    inner class Notification {
        /**
         * Passes page and perPage through for paging.
         */
        suspend fun getNotification(dataPostAPI: DataNotificationPostAPI): Response<NotificationModel> = apiService.getNotificationAsync(dataPostAPI.getToken(context), dataPostAPI.page, dataPostAPI.perPage)
        suspend fun getNotificationLobbyMessage(dataPostAPI: DataEmptyPostAPI): Response<LobbyMessageModel> = apiService.getNotificationLobbyMessageAsync(dataPostAPI.getToken(context))
        /**
         * Sends isSeen for the single notification named by notificationID.
         * getNotificationListIsSeen below sends the isSeen value with no id.
         */
        suspend fun getNotificationIsSeen(dataPostAPI: DataNotificationIsSeenPostAPI): Response<ResponseBody> = apiService.getNotificationIsSeenAsync(dataPostAPI.getToken(context), dataPostAPI.notificationID, dataPostAPI.isSeen)
        suspend fun getNotificationListIsSeen(dataPostAPI: DataNotificationIsSeenPostAPI): Response<ResponseBody> = apiService.getNotificationListIsSeenAsync(dataPostAPI.getToken(context), dataPostAPI.isSeen)
        suspend fun getNotificationMessageNew(dataPostAPI: DataEmptyPostAPI): Response<NotificationMessageNewModel> = apiService.getNotificationMessageNewAsync(dataPostAPI.getToken(context))
        /**
         * Builds a one-key body {"is_quick_view": ...} from isQuickView.
         */
        suspend fun postNotifyMessageQuickView(dataPostAPI: DataNotificationQuickViewPostAPI): Response<ResponseBody> {
            val json = JsonObject()
            json.addProperty("is_quick_view", dataPostAPI.isQuickView)
            return apiService.postNotifyMessageQuickViewAsync(dataPostAPI.getToken(context), json.toString().convertToRequestBodyJson())
        }
    }

    inner class MoviePass {
        /**
         * slug selects the movie pass detail.
         */
        suspend fun getContentMoviePass(dataPostAPI: DataContentMoviePassPostAPI): Response<MoviePassDetailModel> = apiService.getContentMoviePassAsync(dataPostAPI.getToken(context), dataPostAPI.slug)
        /**
         * Sends id together with page and size.
         */
        suspend fun getContentRibbonRelated(dataPostAPI: DataContentRibbonRelatedPostAPI): Response<DataRelatedRibbonModel> = apiService.getContentRibbonRelatedAsync(dataPostAPI.getToken(context), dataPostAPI.id, dataPostAPI.page, dataPostAPI.size)
    }

    /**
     * The only group that holds a field of its own.
     */
    inner class Promotion {
        /**
         * Used only as a key in postPromotionV2GetOffer's body.
         */
        private val keyManufactureId = "manufactureId"

        suspend fun getPromotionPartner(dataPostAPI: DataEmptyPostAPI): Response<PromotionPartnerModel> = apiService.getPromotionPartnerAsync(dataPostAPI.getToken(context))

        /**
         * Adds titleId, planId, addon and priceGoogle only when each is non-empty, so a key
         * appears only when it has a value. For example, titleId t1 with the rest empty sends
         * {"titleId":"t1"}, and all empty sends {}.
         */
        suspend fun postAddonsList(dataPostAPI: DataAddonsListPostAPI): Response<AddonListModel> {
            val json = JsonObject()
            if (dataPostAPI.titleId.isNotEmpty()) json.addProperty("titleId", dataPostAPI.titleId)
            if (dataPostAPI.planId.isNotEmpty()) json.addProperty("planId", dataPostAPI.planId)
            if (dataPostAPI.addon.isNotEmpty()) json.addProperty("addon", dataPostAPI.addon)
            if (dataPostAPI.priceGoogle.isNotEmpty()) json.addProperty("priceGoogle", dataPostAPI.priceGoogle)
            return apiService.postAddonListAsync(dataPostAPI.getToken(context), json.toString().convertToRequestBodyJson())
        }

        /**
         * Passes isTablet through with the token.
         */
        suspend fun getPromotionOnBoard(dataPostAPI: DataPromotionOnBoardPostAPI): Response<DataPromotionOnBoardModel> = apiService.getListOnBoardingAsync(dataPostAPI.getToken(context), dataPostAPI.isTablet)
        suspend fun getPromotionCheckTrial(dataPostAPI: DataEmptyPostAPI): Response<PromotionCheckTrialModel> = apiService.getPromotionCheckTrialAsync(dataPostAPI.getToken(context))

        suspend fun getAddonList(dataPostAPI: DataEmptyPostAPI): Response<DataAddonModel> = apiService.getAddonListAsync(dataPostAPI.getToken(context))

        /**
         * Despite the post prefix, takes only the token.
         */
        suspend fun postAddonListAll(dataPostAPI: DataEmptyPostAPI): Response<AddonListAllModel> = apiService.postAddonListAllAsync(dataPostAPI.getToken(context))

        /**
         * Always writes campaignId and addonId, with no emptiness check.
         */
        suspend fun postGetCinemaBranch(dataPostAPI: DataCinemaBranchPostAPI): Response<DataCinemaBranchModel> {
            val json = JsonObject()
            json.addProperty("campaignId", dataPostAPI.campaignId)
            json.addProperty("addonId", dataPostAPI.addonId)
            return apiService.postGetCinemaBranchListAsync(dataPostAPI.getToken(context), json.toString().convertToRequestBodyJson())
        }

        /**
         * Always writes cinemaBranch and addonId, with no emptiness check.
         */
        suspend fun postAddonActive(dataPostAPI: DataAddonActivePostAPI): Response<DataAddonActiveModel> {
            val json = JsonObject()
            json.addProperty("cinemaBranch", dataPostAPI.cinemaBranch)
            json.addProperty("addonId", dataPostAPI.addonId)
            return apiService.postAddonActiveAsync(dataPostAPI.getToken(context), json.toString().convertToRequestBodyJson())
        }

        /**
         * Sends a one-field body {"addon": ...}.
         */
        suspend fun postAddonValid(dataPostAPI: DataAddonValidPostAPI): Response<AddonValidModel> {
            val json = JsonObject()
            json.addProperty("addon", dataPostAPI.addon)
            return apiService.postAddonValidAsync(dataPostAPI.getToken(context), json.toString().convertToRequestBodyJson())
        }

        /**
         * Always writes eventPage and manufactureId, and adds titleId, planId, addon and isTrial
         * only when each is non-empty. For example, isTrial true with the others empty sends
         * exactly three keys: eventPage, manufactureId and isTrial.
         */
        suspend fun postPromotionV2GetOffer(dataPostAPI: DataGetOfferPostAPI): Response<PromotionOfferModel> {
            val json = JsonObject()
            json.addProperty("eventPage", dataPostAPI.eventPage)
            json.addProperty(keyManufactureId, dataPostAPI.manufactureId)
            if (dataPostAPI.titleId.isNotEmpty()) json.addProperty("titleId", dataPostAPI.titleId)
            if (dataPostAPI.planId.isNotEmpty()) json.addProperty("planId", dataPostAPI.planId)
            if (dataPostAPI.addon.isNotEmpty()) json.addProperty("addon", dataPostAPI.addon)
            if (dataPostAPI.isTrial.isNotEmpty()) json.addProperty("isTrial", dataPostAPI.isTrial)
            return apiService.postPromotionV2GetOfferAsync(dataPostAPI.getToken(context), json.toString().convertToRequestBodyJson())
        }

        /**
         * The body is always an empty JSON object {}; only the token is read from dataPostAPI.
         */
        suspend fun postPromotionV2GetOfferMoviePass(dataPostAPI: DataGetOfferPostAPI): Response<PromotionOfferModel> {
            val json = JsonObject()
            return apiService.postPromotionV2GetOfferMoviePassAsync(dataPostAPI.getToken(context), json.toString().convertToRequestBodyJson())
        }

        /**
         * Gson turns offer into a tree placed under the offer key.
         * Payment.postBillingSubscriptionBuy calls the same service method but builds its
         * {"offer": ...} body with kotlinx.serialization instead.
         */
        suspend fun postBillingSubscriptionBuy(dataPostAPI: DataBillingSubscriptionBuyPostAPI): Response<BillingSubscriptionBuyModel> {
            val json = JsonObject()
            json.add("offer", Gson().toJsonTree(dataPostAPI.offer))
            return apiService.postBillingSubscriptionBuyAsync(dataPostAPI.getToken(context), json.toString().convertToRequestBodyJson())
        }

        /**
         * Although the type is DataEmptyPostAPI, it supplies manufactureId as well as the token.
         */
        suspend fun getPromotionPackageDisplay(dataPostAPI: DataEmptyPostAPI): Response<PromotionPackageDisplayModel> = apiService.getPromotionPackageDisplayAsync(dataPostAPI.getToken(context), dataPostAPI.manufactureId)
        suspend fun getListPromoCode(dataPostAPI: DataEmptyPostAPI): Response<PromotionCodeModel> = apiService.getListPromoCodeAsync(dataPostAPI.getToken(context))
        /**
         * Forwards code, type and force as separate arguments.
         */
        suspend fun postActivePromoCode(dataPostAPI: DataActivePromoCodePostAPI): Response<PromotionActiveCodeModel> = apiService.postActivePromoCodeAsync(dataPostAPI.getToken(context), dataPostAPI.code, dataPostAPI.type, dataPostAPI.force)
    }

    inner class MiniGame {
        /**
         * gameID selects the game whose info is fetched.
         */
        suspend fun getMiniGameInfo(dataPostAPI: DataMiniGameInfoPostAPI): Response<MiniGameInfoModel> =
            apiService.getGameInfoAsync(
                dataPostAPI.getToken(context), dataPostAPI.gameID
            )

        suspend fun getGameList(dataPostAPI: DataEmptyPostAPI): Response<List<DataItemMiniGameModel>> =
            apiService.getGameListAsync(dataPostAPI.getToken(context))

        /**
         * eventID selects the event whose result is fetched.
         */
        suspend fun getResultMiniGame(dataPostAPI: DataResultMiniGamePostAPI): Response<ResultMiniGameModel> =
            apiService.getResultMiniGameAsync(
                dataPostAPI.getToken(context), dataPostAPI.eventID
            )

        /**
         * This call and the share and final-update calls below send only the token and eventID.
         * They differ only in endpoint.
         */
        suspend fun postCheckInMiniGame(dataPostAPI: DataCheckInMiniGamePostAPI): Response<ResponseBody> =
            apiService.postCheckInMiniGameAsync(
                dataPostAPI.getToken(context), dataPostAPI.eventID
            )

        suspend fun postShareMiniGame(dataPostAPI: DataShareMiniGamePostAPI): Response<ResponseBody> =
            apiService.postShareMiniGameAsync(
                dataPostAPI.getToken(context), dataPostAPI.eventID
            )

        suspend fun postUpdateFinalMiniGame(dataPostAPI: DataUpdateFinalMiniGamePostAPI): Response<ResponseBody> =
            apiService.postUpdateFinalMiniGameAsync(
                dataPostAPI.getToken(context), dataPostAPI.eventID
            )

    }
   /**
    * The only group that serializes with kotlinx through getJsonParser. DataCreateTxnPostAPI and
    * DataAndroidCallbackPostAPI must be serializable by it, or their bodies end up empty.
    */
   inner class Payment {
       /**
        * Builds the JSON text for the create-txn and buy calls. It picks one offer field in the
        * order TVOD, SVOD, MoviePass, serializes the whole request, takes that field out and wraps
        * it as {"offer": ...}. Any failure, or no offer set, yields an empty string, which the
        * callers still send.
        */
       private fun getRawDataSubscription(dataPostAPI: DataCreateTxnPostAPI): String {
           // Drops the "trial" block when it carries a product id
           fun removeTrialElement(element: JsonElement): JsonElement {
               // If the element or its trial value is not a JSON object, jsonObject throws. The
               // exception is caught, and the element is returned unchanged.
               try {
                   if (element.jsonObject.containsKey("trial")) {
                       // toString on a JSON string keeps its quotes, so product id p1 reads as
                       // "p1" and passes the test below. A missing productId (Kotlin null) and a
                       // JSON null both stringify to the four letters null before checkNull.
                       val productId = element.jsonObject["trial"]?.jsonObject?.get("productId").toString().checkNull()
                       if (productId.isNotEmpty() && productId != "null") {
                           // This is the only branch that drops the trial block. If
                           // removeJsonObject returns something other than a JsonElement, the cast
                           // throws into the catch below.
                           return element.jsonObject.removeJsonObject("trial") as JsonElement
                       }
                   }
               } catch (e: Exception) {
                   // Logs the exception; the original element then falls through to the return
                   // below.
                   printLog(e)
               }
               return element
           }

           // Serializes the chosen offer field and wraps it as {"offer": ...}
           fun getRawData(api: DataCreateTxnPostAPI, key: String): String {
               try {
                   // Encodes the whole request with the app's parser and then looks up key. key
                   // must therefore equal the serialized name of the offer property; an empty key,
                   // or one missing from the output, gives null.
                   val element = getJsonParser().encodeToJsonElement(api).jsonObject[key]
                   if (element != null) {
                       val offer = removeTrialElement(element)
                       // Fully qualified because Gson's JsonObject is imported under the same
                       // simple name. The result has a single top-level key, offer.
                       return kotlinx.serialization.json.JsonObject(mapOf("offer" to offer)).toString()
                   }
               } catch (e: Exception) {
                   printLog(e)
               }
               // Reached when no field matches or when anything throws, so callers get an empty
               // body rather than an exception.
               return ""
           }

           // Checks the offers in a fixed order. If both dataOfferTVOD and dataOfferSVOD are set,
           // TVOD wins and SVOD is never sent; with none set, key is empty.
           val key = if (dataPostAPI.dataOfferTVOD != null) "dataOfferTVOD" else if (dataPostAPI.dataOfferSVOD != null) "dataOfferSVOD" else if (dataPostAPI.dataOfferMoviePass != null) "dataOfferMoviePass" else ""
           return getRawData(dataPostAPI, key)
       }

       /**
        * The body is whatever getRawDataSubscription returns, including the empty string when no
        * offer could be extracted. The request is sent either way.
        */
       suspend fun postSubscriptionAndroidCreateTxn(dataPostAPI: DataCreateTxnPostAPI): Response<TnxModel> =
           apiService.postBillingSubscriptionAndroidCreateTxnAsync(
               dataPostAPI.getToken(context), getRawDataSubscription(dataPostAPI).convertToRequestBodyJson()
           )

        /**
         * Serializes the whole callback object with the app's kotlinx parser. If that throws, the
         * error is logged and an empty string is sent as the body instead of failing the call.
         */
        suspend fun postBillingAndroidIapCallback(dataPostAPI: DataAndroidCallbackPostAPI): Response<BillingAndroidCallbackModel> {
            val raw = try {
                getJsonParser().encodeToString(dataPostAPI)
            } catch (e: Exception) {
                printLog(e)
                ""
            }
            return apiService.postBillingAndroidIapCallbackAsync(
                dataPostAPI.getToken(context), raw.convertToRequestBodyJson()
            )
        }

        /**
         * Uses the same body builder as postSubscriptionAndroidCreateTxn, but posts to the buy
         * endpoint that Promotion.postBillingSubscriptionBuy also uses.
         */
        suspend fun postBillingSubscriptionBuy(dataPostAPI: DataCreateTxnPostAPI): Response<BillingSubscriptionBuyModel> =
            apiService.postBillingSubscriptionBuyAsync(
                dataPostAPI.getToken(context), getRawDataSubscription(dataPostAPI).convertToRequestBodyJson()
            )
    }
    // endregion
}
