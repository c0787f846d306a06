/*
 * Declares the Retrofit contract for the app's backend: each suspend method maps one HTTP
 * endpoint, and Retrofit builds the request from the annotations, with relative paths resolved
 * against the base URL of the Retrofit instance that creates it. Nearly every call sends the
 * session token as the Access-Token header. Other data travels as query parameters, path segments,
 * form fields, multipart parts or a RequestBody that the caller serializes itself. Results come
 * wrapped in Response, so a non-2xx status does not throw: callers check isSuccessful and read
 * body() or errorBody(), while network and conversion failures surface as exceptions from the
 * suspend call. Methods typed Response<ResponseBody> leave parsing of the raw body to the caller,
 * and methods with an @Url parameter take their address at call time.
 */
package vn.zennorex.app.app_new.network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url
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
 * Meant to be instantiated through Retrofit's create, which backs each method with a proxy that
 * reads these annotations. Because every method is suspend, it must be called from a coroutine,
 * and Retrofit enqueues the call instead of blocking the calling thread.
 */
interface ApiService {

    /**
     * phone and password go in the url-encoded body, while phoneEn is sent separately as the
     * "phone" query parameter, so the request carries two phone values in different places. For
     * example, phone "p1", password "pw" and phoneEn "e1" give POST account/login?phone=e1 with
     * body phone=p1&password=pw.
     */
    @FormUrlEncoded
    @POST("account/login")
    suspend fun postAccountLoginAsync(
        @Header("Access-Token") token: String,
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Query("phone") phoneEn: String
    ): Response<ResponseBody>

    /**
     * The body is sent as built, and its media type comes from the caller's RequestBody; the reply
     * is converted into AccountCreateIssueModel.
     */
    @POST("account/create/issue")
    suspend fun postAccountCreateIssueAsync(
        @Header("Access-Token") token: String,
        @Body rawData: RequestBody
    ): Response<AccountCreateIssueModel>

    /**
     * deviceId travels only in the query string. Retrofit sends an empty body for a POST that
     * declares none.
     */
    @POST("account/device/revoke")
    suspend fun postAccountDeviceRevokeAsync(
        @Header("Access-Token") token: String,
        @Query("deviceId") deviceID: String
    ): Response<ResponseBody>

    /**
     * The email goes in the query string rather than a body, and Retrofit URL-encodes it.
     */
    @POST("account/email/verify")
    suspend fun postAccountEmailVerifyAsync(
        @Header("Access-Token") token: String,
        @Query("email") email: String
    ): Response<ResponseBody>

    /**
     * The reply must be a JSON array, since it converts into a List.
     */
    @GET("account/issues")
    suspend fun getAccountIssuesAsync(
        @Header("Access-Token") token: String
    ): Response<List<AccountIssueModel>>

    /**
     * The parameter named opt fills the "otp" query parameter, sent next to the email.
     */
    @POST("account/email/register")
    suspend fun postAccountEmailRegisterAsync(
        @Header("Access-Token") token: String,
        @Query("email") email: String,
        @Query("otp") opt: String
    ): Response<ResponseBody>

    /**
     * All eight parts are non-null, so every call sends every field. A caller changing only one
     * value still has to build a part for each of the others. Each part's name comes from its
     * annotation, and the RequestBody's own media type becomes that part's content type.
     */
    @Multipart
    @POST("account/update")
    suspend fun postAccountUpdateProfileAsync(
        @Header("Access-Token") token: String,
        @Part("newPassword") newPassword: RequestBody,
        @Part("email") email: RequestBody,
        @Part("isResend") isResend: RequestBody,
        @Part("password") password: RequestBody,
        @Part("isRevoke") isRevoke: RequestBody,
        @Part("pendingEmail") pendingEmail: RequestBody,
        @Part("fullName") fullName: RequestBody,
        @Part("gender") gender: RequestBody
    ): Response<DataUpdateAccountModel>

    /**
     * Returns the account's packages as a list.
     */
    @GET("account/info/package")
    suspend fun getAccountInfoPackageAsync(@Header("Access-Token") token: String): Response<List<AccountInfoPackageModel>>

    /**
     * A PUT with no declared body, so Retrofit sends an empty one; only the token identifies what
     * is confirmed.
     */
    @PUT("account/termConditionConfirm")
    suspend fun putAccountTermConditionConfirmAsync(@Header("Access-Token") token: String): Response<ResponseBody>

    @GET("account/info")
    suspend fun getAccountInfoAsync(@Header("Access-Token") token: String): Response<AccountInfoModel>

    /**
     * Lists devices with the same model type that getDevicesCountAsync returns.
     */
    @GET("account/devices")
    suspend fun getDevicesAsync(@Header("Access-Token") token: String): Response<List<ManageDeviceModel>>

    /**
     * Reads the viewer collection; postSaveViewerAsync adds to the same path with POST.
     */
    @GET("viewer/viewers")
    suspend fun getViewerAsync(@Header("Access-Token") token: String): Response<List<ChooseViewerModel>>

    /**
     * The short ID fills one path segment and is path-encoded, so a slash inside the value is
     * escaped instead of adding a segment.
     */
    @DELETE("viewer/viewers/{viewerShortID}")
    suspend fun deleteViewerDeleteAsync(
        @Header("Access-Token") token: String,
        @Path("viewerShortID") path: String
    ): Response<ResponseBody>

    /**
     * Same path as the delete call, but a PUT carrying a caller-built body with the new viewer
     * data.
     */
    @PUT("viewer/viewers/{viewerShortID}")
    suspend fun putViewerUpdateAsync(
        @Header("Access-Token") token: String,
        @Path("viewerShortID") path: String,
        @Body rawData: RequestBody
    ): Response<ResponseBody>

    /**
     * Returns the selectable avatar images as ChooseAvatarModel entries.
     */
    @GET("viewer/avatar-images")
    suspend fun getAvatarAsync(@Header("Access-Token") token: String): Response<List<ChooseAvatarModel>>

    /**
     * A POST to the collection path creates a viewer; the reply describes it as ViewerCreateModel.
     */
    @POST("viewer/viewers")
    suspend fun postSaveViewerAsync(
        @Header("Access-Token") token: String,
        @Body requestBody: RequestBody
    ): Response<ViewerCreateModel>

    /**
     * The "id" template fills the same segment position that the delete and update calls name
     * viewerShortID.
     */
    @POST("viewer/viewers/{id}/pin-code/set")
    suspend fun postViewerPinCodeSetAsync(
        @Header("Access-Token") token: String,
        @Path("id") path: String,
        @Body rawData: RequestBody
    ): Response<ViewerPinCodeSetModel>

    /**
     * Validates a PIN against the viewer in the path. The caller-built body carries the PIN, and
     * the result converts into CheckPinCodeModel.
     */
    @POST("viewer/viewers/{id}/pin-code/validate")
    suspend fun postViewerPinCodeValidateAsync(
        @Header("Access-Token") token: String,
        @Path("id") path: String,
        @Body rawData: RequestBody
    ): Response<CheckPinCodeModel>

    /**
     * The profile ID goes in the path and the favorite data in the body; the reply stays raw.
     */
    @POST("viewer/favorite/update/{profileId}")
    suspend fun postViewerFavoriteUpdateAsync(
        @Header("Access-Token") token: String,
        @Path("profileId") profileId: String,
        @Body rawData: RequestBody
    ): Response<ResponseBody>

    /**
     * Sends only the OTP as a query value, filled from the parameter named opt, and returns the
     * raw body.
     */
    @POST("account/quickLogin/confirmOtp")
    suspend fun postAccountQuickLoginConfirmOTPAsync(
        @Header("Access-Token") token: String,
        @Query("otp") opt: String
    ): Response<ResponseBody>

    /**
     * Unlike most phone calls here, the number goes in the path, so it is path-encoded rather than
     * query-encoded.
     */
    @GET("account/phone/check/{phone}")
    suspend fun getCheckPhoneAsync(
        @Header("Access-Token") token: String,
        @Path("phone") path: String
    ): Response<CheckPhoneModel>

    /**
     * Each map entry becomes one query parameter, in the map's iteration order; no body is sent.
     */
    @POST("account/phone/register")
    suspend fun postAccountPhoneRegisterAsync(
        @Header("Access-Token") token: String,
        @QueryMap queryMap: Map<String, String>
    ): Response<ResponseBody>

    /**
     * Takes the same arguments and returns the same model as postGetOTPForgotAsync; only the path
     * separates the two OTP requests.
     */
    @POST("account/phone/verify")
    suspend fun postGetOTPRegisterAsync(
        @Header("Access-Token") token: String,
        @Query("phone") phone: String,
        @Query("typeOtp") typeOtp: String
    ): Response<VerifyPhoneModel>

    /**
     * Requests an OTP on the forgot path, with typeOtp sent next to the phone.
     */
    @POST("account/phone/forgot")
    suspend fun postGetOTPForgotAsync(
        @Header("Access-Token") token: String,
        @Query("phone") phone: String,
        @Query("typeOtp") typeOtp: String
    ): Response<VerifyPhoneModel>

    /**
     * The credentials travel in a caller-built body, and the verdict converts into
     * ValidPasswordUserModel.
     */
    @POST("account/validPasswordUser")
    suspend fun postValidPasswordUserAsync(
        @Header("Access-Token") token: String,
        @Body rawData: RequestBody
    ): Response<ValidPasswordUserModel>

    /**
     * Shares the account/login path with postAccountLoginAsync, but every value travels in the
     * query string with an empty body, and the reply converts into LoginSocialModel instead of
     * staying raw.
     */
    @POST("account/login")
    suspend fun postAccountLoginSocialAsync(
        @Header("Access-Token") token: String,
        @QueryMap queryMap: Map<String, String>
    ): Response<LoginSocialModel>

    /**
     * Sends nothing but the token and returns the created login session model.
     */
    @POST("account/momoLogin")
    suspend fun postCreateSessionLoginMomoAsync(@Header("Access-Token") token: String): Response<SessionMomoLoginModel>

    /**
     * Overload taking arbitrary query parameters. Kotlin picks an overload by argument type, so
     * postCheckPhoneOnlyAsync(t, mapOf("phone" to "x")) and postCheckPhoneOnlyAsync(t, "x")
     * produce the same URL.
     */
    @POST("account/phone/checkPhoneOnly")
    suspend fun postCheckPhoneOnlyAsync(
        @Header("Access-Token") token: String,
        @QueryMap queryMap: Map<String, String>
    ): Response<CheckPhoneOnlyModel>

    /**
     * Overload for the common case where only "phone" is sent.
     */
    @POST("account/phone/checkPhoneOnly")
    suspend fun postCheckPhoneOnlyAsync(
        @Header("Access-Token") token: String,
        @Query("phone") phone: String
    ): Response<CheckPhoneOnlyModel>

    /**
     * Returns the social accounts linked to the session.
     */
    @GET("account/socialList")
    suspend fun getSocialListAsync(@Header("Access-Token") token: String): Response<List<AccountSocialListModel>>

    /**
     * The map supplies every link parameter as query values, with an empty body.
     */
    @POST("account/socialLink")
    suspend fun postAccountSocialLinkAsync(
        @Header("Access-Token") token: String,
        @QueryMap query: Map<String, String>
    ): Response<AccountSocialLinkModel>

    /**
     * Unlinks by type alone; the reply stays raw.
     */
    @POST("account/socialUnlink")
    suspend fun postAccountSocialUnlinkAsync(
        @Header("Access-Token") token: String,
        @Query("type") type: String
    ): Response<ResponseBody>

    @POST
    @Multipart
    suspend fun postRequestGoogleApisAsync(
        @Url url: String,
        @Part("grant_type") grantType: RequestBody,
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("redirect_uri") redirectUrl: RequestBody,
        @Part("code") code: RequestBody,
        @Part("id_token") idToken: RequestBody
    ): Response<ResponseBody>

    /**
     * Deletion details travel in a caller-built body, and the outcome converts into
     * DeleteAccountModel.
     */
    @POST("account/manage-account/delete")
    suspend fun postAccountDeleteAccountAsync(
        @Header("Access-Token") token: String,
        @Body rawData: RequestBody
    ): Response<DeleteAccountModel>

    /**
     * Token values appear twice: the session token as the Access-Token header and accessToken as
     * the "token" query parameter. phone and type are also query values, and a body is required as
     * well.
     */
    @POST("account/manage-account/restore")
    suspend fun postAccountRestoreAccountAsync(
        @Header("Access-Token") token: String,
        @Query("phone") phone: String,
        @Query("token") accessToken: String,
        @Query("type") type: String,
        @Body rawData: RequestBody
    ): Response<RestoreAccountModel>

    /**
     * Logout is a GET, and its result converts into DataLogoutModel.
     */
    @GET("account/logout")
    suspend fun getLogoutAsync(@Header("Access-Token") token: String): Response<DataLogoutModel>

    /**
     * Retrofit binds path values by name, not by argument order. For example, version "1.2.3" and
     * os "android" give account/version/check/android/1.2.3, even though version is the first
     * argument.
     */
    @GET("account/version/check/{os}/{version}")
    suspend fun getAccountCheckVersionAsync(
        @Header("Access-Token") token: String,
        @Path("version") version: String,
        @Path("os") os: String
    ): Response<AccountCheckVersionModel>

    /**
     * Reads the current subscription state for the token's account.
     */
    @GET("billing/subscription/getSubscriptionInfo")
    suspend fun getSubscriptionInfoAsync(@Header("Access-Token") token: String): Response<DataSubscriptionModel>

    /**
     * Returns the last transaction method recorded for the account.
     */
    @GET("billing/subscription/checkLastTransMethod")
    suspend fun getCheckLastTransMethodAsync(@Header("Access-Token") token: String): Response<LastTransactionMethodModel>

    /**
     * Reports whether a subscription exists, as SubscriptionExistModel.
     */
    @GET("billing/subscription/checkSubsExist")
    suspend fun getCheckSubsExistAsync(@Header("Access-Token") token: String): Response<SubscriptionExistModel>

    /**
     * Trial eligibility is keyed by the token alone.
     */
    @GET("promotion/v2/checkTrial")
    suspend fun getPromotionCheckTrialAsync(@Header("Access-Token") token: String): Response<PromotionCheckTrialModel>

    /**
     * Hits the same promotion/v2/addons endpoint as getAddonListAsync but converts the reply into
     * PromotionCodeModel, so both models must fit that JSON.
     */
    @GET("promotion/v2/addons")
    suspend fun getListPromoCodeAsync(@Header("Access-Token") token: String): Response<PromotionCodeModel>

    /**
     * The Boolean is written with toString, and query parameters follow declaration order. For
     * example, code "ABC", type "t" and force false give
     * promotion/v2/activeCode?code=ABC&type=t&force=false.
     */
    @POST("promotion/v2/activeCode")
    suspend fun postActivePromoCodeAsync(
        @Header("Access-Token") token: String,
        @Query("code") code: String,
        @Query("type") type: String,
        @Query("force") force: Boolean
    ): Response<PromotionActiveCodeModel>

    /**
     * Fetches the lobby message for the session.
     */
    @GET("notification/lobby/message")
    suspend fun getNotificationLobbyMessageAsync(@Header("Access-Token") token: String): Response<LobbyMessageModel>

    /**
     * The query map carries the filter and paging values. The header map adds extra headers next
     * to Access-Token, and both maps are sent as given.
     */
    @GET("billing/transaction/getHistoryTransactions")
    suspend fun getHistoryTransactionAsync(
        @Header("Access-Token") token: String,
        @QueryMap param: Map<String, String>,
        @HeaderMap header: Map<String, String>
    ): Response<PaymentHistoryModel>

    /**
     * isTablet is sent as "true" or "false", so the onboarding content can differ by device class.
     */
    @GET("promotion/v2/onboarding")
    suspend fun getListOnBoardingAsync(
        @Header("Access-Token") token: String,
        @Query("isTablet") isTablet: Boolean
    ): Response<DataPromotionOnBoardModel>

    /**
     * Lists promotion partners for the session.
     */
    @GET("promotion/v2/getPartners")
    suspend fun getPromotionPartnerAsync(
        @Header("Access-Token") token: String
    ): Response<PromotionPartnerModel>

    /**
     * Both offer calls convert into PromotionOfferModel and differ only in path; the body is the
     * caller's serialized request.
     */
    @POST("promotion/v2/getOffer")
    suspend fun postPromotionV2GetOfferAsync(
        @Header("Access-Token") token: String,
        @Body rawData: RequestBody
    ): Response<PromotionOfferModel>

    /**
     * Offer request on the movie pass path, with the same reply model as
     * postPromotionV2GetOfferAsync.
     */
    @POST("promotion/v2/getOfferMoviePass")
    suspend fun postPromotionV2GetOfferMoviePassAsync(
        @Header("Access-Token") token: String,
        @Body rawData: RequestBody
    ): Response<PromotionOfferModel>

    /**
     * Forwards the caller-built purchase callback data, and the reply converts into
     * BillingAndroidCallbackModel.
     */
    @POST("billing/android/iapCallback")
    suspend fun postBillingAndroidIapCallbackAsync(
        @Header("Access-Token") token: String,
        @Body rawData: RequestBody
    ): Response<BillingAndroidCallbackModel>

    /**
     * Cinema branches are fetched with POST so that filter data can travel in the body.
     */
    @POST("promotion/v2/cinemaBranch")
    suspend fun postGetCinemaBranchListAsync(
        @Header("Access-Token") token: String,
        @Body rawData: RequestBody
    ): Response<DataCinemaBranchModel>

    /**
     * The purchase request is serialized by the caller; the reply converts into
     * BillingSubscriptionBuyModel.
     */
    @POST("billing/subscription/buy")
    suspend fun postBillingSubscriptionBuyAsync(
        @Header("Access-Token") token: String,
        @Body rawData: RequestBody
    ): Response<BillingSubscriptionBuyModel>

    /**
     * Creates a transaction from the caller's body and returns it as TnxModel.
     */
    @POST("billing/subscription/androidCreateTxn")
    suspend fun postBillingSubscriptionAndroidCreateTxnAsync(
        @Header("Access-Token") token: String,
        @Body rawData: RequestBody
    ): Response<TnxModel>

    /**
     * Filtered add-on list: the criteria go in the body.
     */
    @POST("promotion/v2/addons/list")
    suspend fun postAddonListAsync(
        @Header("Access-Token") token: String,
        @Body rawData: RequestBody
    ): Response<AddonListModel>

    /**
     * A POST with no declared body, so Retrofit sends an empty one and only the token goes with
     * it.
     */
    @POST("promotion/v2/addons/list/all")
    suspend fun postAddonListAllAsync(
        @Header("Access-Token") token: String
    ): Response<AddonListAllModel>

    /**
     * Checks add-on validity from the body's data.
     */
    @POST("promotion/v2/addons/valid")
    suspend fun postAddonValidAsync(
        @Header("Access-Token") token: String,
        @Body rawData: RequestBody
    ): Response<AddonValidModel>

    /**
     * Activates an add-on described in the body; the result converts into DataAddonActiveModel.
     */
    @POST("promotion/v2/addon/active")
    suspend fun postAddonActiveAsync(
        @Header("Access-Token") token: String,
        @Body rawData: RequestBody
    ): Response<DataAddonActiveModel>

    /**
     * manufactureId is the only selector besides the token.
     */
    @GET("promotion/v2/packageDisplay")
    suspend fun getPromotionPackageDisplayAsync(
        @Header("Access-Token") token: String,
        @Query("manufactureId") manufactureId: String
    ): Response<PromotionPackageDisplayModel>

    /**
     * The slug fills a path-encoded segment.
     */
    @GET("content/moviepass/{slug}")
    suspend fun getContentMoviePassAsync(
        @Header("Access-Token") token: String,
        @Path("slug") path: String
    ): Response<MoviePassDetailModel>

    /**
     * Loads a page's ribbon layout by slug.
     */
    @GET("content/page/{slug}")
    suspend fun getContentRibbonByPageAsync(
        @Header("Access-Token") token: String,
        @Path("slug") path: String
    ): Response<DataContentPageModel>

    /**
     * Paging values are Strings written as given. For example, page "2", perPage "20" and rBType
     * "x" give content/ribbon/{slug}?page=2&size=20&rbtype=x. The notification list uses
     * "per_page" instead of "size".
     */
    @GET("content/ribbon/{slug}")
    suspend fun getContentRibbonBySlugAsync(
        @Header("Access-Token") token: String,
        @Path("slug") path: String,
        @Query("page") page: String,
        @Query("size") perPage: String,
        @Query("rbtype") rBType: String
    ): Response<DataContentRibbonModel>

    /**
     * Paged like the ribbon calls, but the reply is a JSON array of collections.
     */
    @GET("content/ribbon/rbcollection")
    suspend fun getContentRibbonCollectionAsync(
        @Header("Access-Token") token: String,
        @Query("page") page: String,
        @Query("size") perPage: String
    ): Response<List<ContentRibbonCollectionModel>>

    /**
     * Related ribbon items for the id in the path, paged by page and size.
     */
    @GET("content/ribbon/related/{id}")
    suspend fun getContentRibbonRelatedAsync(
        @Header("Access-Token") token: String,
        @Path("id") id: String,
        @Query("page") page: String,
        @Query("size") perPage: String
    ): Response<DataRelatedRibbonModel>

    /**
     * Like the slug call, but keyed by category and filtered by type.
     */
    @GET("content/genre/{category}")
    suspend fun getContentRibbonByCategoryAsync(
        @Header("Access-Token") token: String,
        @Path("category") path: String,
        @Query("page") page: String,
        @Query("size") perPage: String,
        @Query("type") type: String
    ): Response<DataContentRibbonModel>

    /**
     * Path segment under content/search, whereas getListActorSearch calls content/search itself.
     */
    @GET("content/search/{genre}")
    suspend fun getContentRibbonByGenreAsync(
        @Header("Access-Token") token: String,
        @Path("genre") path: String,
        @Query("page") page: String,
        @Query("size") perPage: String
    ): Response<DataContentRibbonModel>

    /**
     * url may already hold a query string, and Retrofit appends page and size to it. For example,
     * url "content/ribbon/x?rbtype=y" with page "1" and size "10" gives
     * content/ribbon/x?rbtype=y&page=1&size=10.
     */
    @GET
    suspend fun getContentRibbonByUrlAsync(
        @Header("Access-Token") token: String,
        @Url url: String,
        @Query("page") page: String,
        @Query("size") perPage: String
    ): Response<DataContentRibbonModel>

    /**
     * The IP address fills a path segment, and the raw reply is left to the caller.
     */
    @GET("account/devices/{IP}/isIpVn")
    suspend fun getAccountDevicesIsIpVn(@Header("Access-Token") token: String, @Path("IP") ip: String): Response<ResponseBody>

    //Search
    @GET("content/suggest")
    suspend fun getSuggestSearchAsync(
        @Header("Access-Token") token: String,
        @Query("q") q: String
    ): Response<SuggestSearchModel>

    /**
     * Returns the initial search content as DataSearchActorModel.
     */
    @GET("content/init-search")
    suspend fun getContentInitSearchAsync(@Header("Access-Token") token: String): Response<DataSearchActorModel>

    /**
     * Initial suggested genres for search.
     */
    @GET("content/init-suggest-genre")
    suspend fun getCategorySearchAsync(@Header("Access-Token") token: String): Response<CategorySearchModel>

    /**
     * Search criteria come from the query map, and extra headers from the header map.
     */
    @GET("content/search")
    suspend fun getListActorSearch(
        @Header("Access-Token") token: String,
        @QueryMap param: Map<String, String>,
        @HeaderMap header: Map<String, String>
    ): Response<DataSearchActorModel>

    /**
     * Same model as getListActorSearch, but the address comes from url, and the map values are
     * added to any query the url already has.
     */
    @GET
    suspend fun getListContentSearch(
        @Header("Access-Token") token: String,
        @Url url: String,
        @QueryMap param: Map<String, String>,
        @HeaderMap header: Map<String, String>
    ): Response<DataSearchActorModel>

    /**
     * Generic ribbon fetch: url, query map and header map are all chosen by the caller.
     */
    @GET
    suspend fun getListRibbonAsync(
        @Header("Access-Token") token: String,
        @Url url: String,
        @QueryMap param: Map<String, String>,
        @HeaderMap header: Map<String, String>
    ): Response<DataRibbonModel>

    //FILE
    @Streaming
    @GET
    suspend fun getFile(@Url url: String): Response<ResponseBody>

    /// Refresh Token
    @POST("account/validToken")
    suspend fun postRefreshTokenAsync(
        @Header("Access-Token") token: String,
        @QueryMap options: Map<String, String>
    ): Response<ResponseBody>

    /// Configure
    @POST("account/device/new")
    suspend fun getConfigureAsync(
        @QueryMap options: Map<String, String>
    ): Response<ConfigDeviceInfoModel>

    /// Rating
    @GET("content/rating-movie")
    suspend fun getContentRatingMovie(
        @Header("Access-Token") token: String,
        @Query("titleId") titleId: String,
        @Query("seasonId") seasonId: String,
        @Query("episodeId") episodeId: String
    ): Response<CheckRatingMovieModel>

    /**
     * Shares content/rating-movie with the GET that reads a rating by title, season and episode
     * IDs. This POST submits the caller's body and converts the reply into DataMessageModel.
     */
    @POST("content/rating-movie")
    suspend fun postRatingMovieAsync(@Header("Access-Token") token: String, @Body rawData: RequestBody): Response<DataMessageModel>

    //getAll
    @GET
    suspend fun getAllAppConfigAsync(
        @Header("Access-Token") token: String,
        @Url url: String
    ): Response<AllConfigAppModel>

    /// Popup Promotion
    @GET("notify/popup-promotion/list")
    suspend fun getPopupPromotionAsync(@Header("Access-Token") token: String): Response<List<PopupPromotionModel>>

    /**
     * isCheck is sent as the "popup_daily_off" form field, so the caller decides its text form.
     */
    @FormUrlEncoded
    @POST("notify/popup-promotion/setting")
    suspend fun postPopupPromotionSettingAsync(@Header("Access-Token") token: String, @Field("popup_daily_off") isCheck: String): Response<ResponseBody>

    /// AppConfigure
    @POST("account/check/appConfig")
    suspend fun getConfigAppAsync(
        @Header("Access-Token") token: String,
        @Query("version") version: String,
        @Query("platform") platform: String
    ): Response<DataAppConfigModel>

    /// AddonList
    @GET("promotion/v2/addons")
    suspend fun getAddonListAsync(@Header("Access-Token") token: String): Response<DataAddonModel>

    //// Content Title
    @GET("content/title")
    suspend fun getContentTitle(@Header("Access-Token") token: String): Response<ContentTitleModel>

    /// Genre Type
    @GET("content/genre")
    suspend fun getContentGenreTypeAsync(@Header("Access-Token") token: String, @Query("type") type: String): Response<List<GenreTypeModel>>

    /// Ads Floating
    @GET("promotion/v2/floating/display")
    suspend fun getFloatingDisplayAsync(@Header("Access-Token") token: String, @Query("homepage") isCheck: String): Response<FloatingDisplayModel>

    /// Referral
    @POST("account/referral/get-code")
    suspend fun postAccountReferralGetCodeAsync(
        @Header("Access-Token") token: String,
        @Query("phoneInvite") phoneInvite: String
    ): Response<AccountReferralGetCodeModel>

    /**
     * Despite the post prefix, this call sends a GET.
     */
    @GET("account/referral/checkUserInvited")
    suspend fun postAccountReferralCheckUserInvitedAsync(@Header("Access-Token") token: String): Response<CheckUserInvitedModel>

    /**
     * Returns a list of ManageDeviceModel, the same type as getDevicesAsync, so callers must read
     * the count from that list.
     */
    @GET("account/devices/count")
    suspend fun getDevicesCountAsync(@Header("Access-Token") token: String): Response<List<ManageDeviceModel>>

    /// Watch
    @GET("watch/{alid}")
    suspend fun getWatchALIDAsync(@Header("Access-Token") token: String, @Path("alid") path: String): Response<WatchALIDModel>

    /**
     * Sends the caller's body and returns the raw reply.
     */
    @POST("notify/message/quick-view")
    suspend fun postNotifyMessageQuickViewAsync(
        @Header("Access-Token") token: String,
        @Body rawData: RequestBody
    ): Response<ResponseBody>

    /// Notification
    @GET("notify/message/list")
    suspend fun getNotificationAsync(
        @Header("Access-Token") token: String,
        @Query("page") page: String,
        @Query("per_page") perPage: String
    ): Response<NotificationModel>

    /**
     * Fetches new messages, converted into NotificationMessageNewModel.
     */
    @GET("notify/message/new")
    suspend fun getNotificationMessageNewAsync(@Header("Access-Token") token: String): Response<NotificationMessageNewModel>

    /**
     * Same path as getNotificationAsync, but it sends only is_seen, with no page or per_page, and
     * the reply stays raw.
     */
    @GET("notify/message/list")
    suspend fun getNotificationListIsSeenAsync(
        @Header("Access-Token") token: String,
        @Query("is_seen") isSeen: String
    ): Response<ResponseBody>

    /**
     * Targets one notification by ID in the path, with is_seen as a query value.
     */
    @GET("notify/message/{notificationID}")
    suspend fun getNotificationIsSeenAsync(
        @Header("Access-Token") token: String,
        @Path("notificationID") notificationID: String,
        @Query("is_seen") isSeen: String
    ): Response<ResponseBody>

    /// Mini Game
    @GET("game/list")
    suspend fun getGameListAsync(@Header("Access-Token") token: String): Response<List<DataItemMiniGameModel>>

    /**
     * Fetches info for the game ID in the path.
     */
    @GET("game/{gameID}/info")
    suspend fun getGameInfoAsync(@Header("Access-Token") token: String, @Path("gameID") id: String): Response<MiniGameInfoModel>

    /// Mini Game - Event
    @GET("game/check-in/{event_id}/result")
    suspend fun getResultMiniGameAsync(@Header("Access-Token") token: String, @Path("event_id") id: Int): Response<ResultMiniGameModel>

    /**
     * The Int event ID is written with toString into the path. The check-in, share and
     * update-final calls are POSTs without a body, each under the game/check-in/{event_id} prefix.
     */
    @POST("game/check-in/{event_id}/checkin")
    suspend fun postCheckInMiniGameAsync(@Header("Access-Token") token: String, @Path("event_id") id: Int): Response<ResponseBody>

    /**
     * Records a share for the event and returns the raw reply.
     */
    @POST("game/check-in/{event_id}/share")
    suspend fun postShareMiniGameAsync(@Header("Access-Token") token: String, @Path("event_id") id: Int): Response<ResponseBody>

    /**
     * Sends the update-final action for the event, with an empty body.
     */
    @POST("game/check-in/{event_id}/update-final")
    suspend fun postUpdateFinalMiniGameAsync(@Header("Access-Token") token: String, @Path("event_id") id: Int): Response<ResponseBody>

    //Galaxy play SSO
    @POST
    suspend fun postUserGenerateAuthUrlAsync(
        @Url url: String,
        @Header("Checksum") checkSum: String,
        @Header("Timestamp") timeStamp: String,
        @Body rawData: RequestBody
    ): Response<UserGenerateAuthUrlModel>
}
