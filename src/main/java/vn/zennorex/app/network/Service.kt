/*
 * Declares the backend's Retrofit endpoints as suspend functions. Calls typed with a plain model
 * (checkPhoneAsync, getHistoryTransactionAsync, getDeviveAsync, getDetailByIdAsync) throw on a
 * non-2xx status. Calls returning Response hand back the status, with a body that is null on
 * error. Some paths are declared twice with different parameters or result types, so the caller
 * picks the shape by choosing the method.
 */
package vn.zennorex.app.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import vn.zennorex.app.app_new.model.CheckPhoneModel
import vn.zennorex.app.app_new.model.LoginSocialModel
import vn.zennorex.app.lite.model.AppConfigureModel
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.models.CheckPinCode
import vn.zennorex.app.models.ChooseAvatarModel
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.models.DetailModel
import vn.zennorex.app.models.FloatingModel
import vn.zennorex.app.models.ManageDeviceModel
import vn.zennorex.app.models.PaymentHistoryModel
import vn.zennorex.app.models.PromotionModel
import vn.zennorex.app.models.SettingAccountModel
import vn.zennorex.app.models.SocialList
import vn.zennorex.app.player.UserInfo

/**
 * The backend as the older screens' view models (SignViewModel, LobbyViewModel, DetailViewModel)
 * call it through Dagger's NetworkModule; the same endpoints the app's other clients use. The
 * access token goes in the "access-token" header.
 */
interface Service {

    /**
     * The phone goes in the path, where Retrofit percent-encodes it; the parsed model is returned
     * directly.
     */
    @GET("account/phone/check/{phone}")
    suspend fun checkPhoneAsync(@Header("access-token") gToken: String, @Path("phone") phone: String): CheckPhoneModel

    /**
     * A RequestBody is sent exactly as the caller built it, with its own content type.
     */
    @POST("account/phone/register")
    suspend fun registerAsync(@Header("access-token") gToken: String, @Body body: RequestBody): Response<ResponseBody>

    @POST("account/password/create")
    suspend fun createPasswordsAsync(@Header("access-token") aToken: String, @Body body: MultipartBody): Response<ResponseBody>

    @POST("account/phone/forgot")
    suspend fun forgetPasswordsAsync(@Header("access-token") gToken: String, @Body body: RequestBody): Response<ResponseBody>

    /**
     * Same path as loginAccountAsync; this one sends a code instead of a password, both as query
     * parameters.
     */
    @POST("account/login")
    suspend fun loginFogotAsync(
        @Header("access-token") gToken: String,
        @Query("phone") phone: String,
        @Query("code") code: String
    ): Response<ResponseBody>

    /**
     * The phone and password travel as query parameters of a POST, not in a body.
     */
    @POST("account/login")
    suspend fun loginAccountAsync(
        @Header("access-token") gToken: String,
        @Query("phone") phone: String,
        @Query("password") password: String
    ): Response<ResponseBody>

    @POST("account/social/login")
    suspend fun loginByFacebook(@Header("access-token") token: String, @QueryMap query: HashMap<String, String>): Response<ResponseBody>

    /**
     * Takes its parameters in the opposite order to its neighbours; the header is still the access
     * token.
     */
    @POST("account/phone/checkPhoneOnly")
    suspend fun checkFacebookVerifyAsync(@QueryMap query: HashMap<String, String>, @Header("access-token") token: String): Response<ResponseBody>

    /**
     * Every header, whatever its name, comes from the caller's map.
     */
    @GET("billing/transaction/getHistoryTransactions")
    suspend fun getHistoryTransactionAsync(
        @QueryMap query: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): PaymentHistoryModel

    /**
     * Sends only the query map; no access-token header is declared.
     */
    @GET("account/devices")
    suspend fun getDeviveAsync(@QueryMap query: HashMap<String, String>): List<ManageDeviceModel>

    /**
     * The device id is encoded into the path, and the headers come whole from the map.
     */
    @DELETE("account/devices/{id}")
    suspend fun deleteDevice(@Path("id") id: String, @HeaderMap headers: HashMap<String, String>): Response<ResponseBody>

    /**
     * Unlike account/social/login, the answer here is parsed, into LoginSocialModel.
     */
    @POST("account/social/check")
    suspend fun checkAccountSocialAsync(@Header("access-token") token: String, @QueryMap query: HashMap<String, String>): Response<LoginSocialModel>

    @POST("account/phone/verify")
    suspend fun getPhoneVerifyAsync(@Header("access-token") token: String, @Query("phone") phone: String): Response<ResponseBody>

    @POST("account/socialLink")
    suspend fun connectSocialAsync(@Header("access-token") aToken: String, @QueryMap query: HashMap<String, String>): Response<ResponseBody>

    @POST("account/social/phone/register")
    suspend fun registerPhoneSocial(@Header("access-token") aToken: String, @QueryMap query: HashMap<String, String>): Response<ResponseBody>

    @POST("account/update")
    suspend fun updateNameAsync(@Header("access-token") aToken: String, @Query("name") name: String): Response<ResponseBody>

    @POST("account/email/register")
    suspend fun updateEmailAsync(@Header("access-token") aToken: String, @Query("email") email: String): Response<ResponseBody>

    @POST("account/email/removePending")
    suspend fun removePendingEmail(@Header("access-token") aToken: String, @Query("pending") pending: String): Response<ResponseBody>

    /**
     * account/info is declared twice: here it is parsed as SettingAccountModel, and in getUserInfo
     * as UserInfo.
     */
    @GET("account/info")
    suspend fun infoAccountAsync(@Header("access-token") aToken: String): Response<SettingAccountModel>

    /**
     * The only call sending both a header map and a JSON body; the converter serializes the
     * HashMap.
     */
    @POST("promotion/v2/active")
    suspend fun activeoPromotionAsync(@HeaderMap headers: HashMap<String, String>, @Body body: HashMap<String, String>): Response<PromotionModel>

    @GET("promotion/v2/codes")
    suspend fun showListCodePromotionAsync(@Header("access-token") aToken: String): Response<PromotionModel>

    @GET("account/socialList")
    suspend fun socialListAsync(@Header("access-token") aToken: String): Response<List<SocialList>>

    @GET("promotion/v2/floating/display")
    suspend fun showFloatingAsync(@Header("access-token") aToken: String, @Query("homepage") homepage: String): Response<FloatingModel>

    @GET("account/info")
    suspend fun getUserInfo(@Header("access-token") token: String): Response<UserInfo>

    @GET("billing/subscription/current")
    suspend fun getCurrentSubscription(@Header("access-token") token: String): Response<SubscriptionVO>

    /**
     * A POST whose version and platform go in the query string.
     */
    @POST("account/check/appConfig")
    suspend fun getSettingApps(
        @Header("access-token") token: String,
        @Query("version") version: String,
        @Query("platform") platform: String
    ): Response<AppConfigureModel>

    /**
     * The answer is converted to a String rather than to a model.
     */
    @POST("account/validPasswordUser")
    suspend fun checkPass(@Header("access-token") token: String, @Body body: RequestBody): Response<String>

    /**
     * The body comes back unparsed as a ResponseBody.
     */
    @GET("notification/lobby/message")
    suspend fun getLobbyMessage(@Header("access-token") aToken: String): Response<ResponseBody>

    @GET("viewer/viewers")
    suspend fun showViewerAsync(@Header("access-token") aToken: String): Response<List<ChooseViewerModel>?>

    /**
     * The token being checked is sent in the access-token header itself.
     */
    @POST("account/validToken")
    suspend fun refreshToken(@Header("access-token") refreshToken: String): Response<ResponseBody>

    /**
     * Keys are typed String? to accept DeviceInfo's maps. Retrofit rejects a null key or value at
     * call time with an IllegalArgumentException.
     */
    @POST("account/device/new")
    suspend fun getConfigure(@QueryMap params: MutableMap<String?, String>): Response<ResponseBody>

    @GET("viewer/avatar-images")
    suspend fun getAvatarAsync(@Header("access-token") aToken: String): Response<List<ChooseAvatarModel>?>

    /**
     * saveViewerAsync and saveViewerAsyncRp post the same body to the same path; only the second
     * parses the created viewer.
     */
    @POST("viewer/viewers")
    suspend fun saveViewerAsync(@Header("access-token") aToken: String, @Body body: HashMap<String, Any>): Response<ResponseBody>

    @POST("viewer/viewers")
    suspend fun saveViewerAsyncRp(@Header("access-token") aToken: String, @Body body: HashMap<String, Any>): Response<ChooseViewerModel>

    /**
     * Sends the whole ChooseViewerModel as the body, serialized by the converter.
     */
    @PUT("viewer/viewers/{viewerShortID}")
    suspend fun updateViewerAsync(
        @Header("access-token") aToken: String,
        @Path("viewerShortID") shortId: String,
        @Body body: ChooseViewerModel
    ): Response<ResponseBody>

    @DELETE("viewer/viewers/{viewerShortID}")
    suspend fun deleteViewerAsync(@Header("access-token") aToken: String, @Path("viewerShortID") shortId: String): Response<ResponseBody>

    /**
     * viewerShortID fills the {id} segment, and the body is sent as the caller built it.
     */
    @POST("viewer/viewers/{id}/pin-code/set")
    suspend fun setPinCodeAsync(
        @Header("access-token") token: String,
        @Path("id") viewerShortID: String,
        @Body body: RequestBody
    ): Response<ResponseBody>

    /**
     * Same path shape as setPinCodeAsync, but the answer is parsed into CheckPinCode.
     */
    @POST("viewer/viewers/{id}/pin-code/validate")
    suspend fun checkPinCodeAsync(
        @Header("access-token") token: String,
        @Path("id") viewerShortID: String,
        @Body body: RequestBody
    ): Response<CheckPinCode>

    /**
     * No token header; like the other plain-typed calls, it throws on an error status.
     */
    @GET("content/titles/{id}")
    suspend fun getDetailByIdAsync(@Path("id") id: String): DetailModel
}
