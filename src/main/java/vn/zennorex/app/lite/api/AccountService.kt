/*
 * Declares the Retrofit endpoints for account login, sessions, phone verification, device
 * configuration and a few promotion calls. Retrofit generates the implementation, so each method
 * only describes one HTTP request and the type its body is converted into. Many requests are
 * declared more than once with the same path but different wrappers: Call to execute or enqueue,
 * Observable for RxJava, and Deferred or suspend for coroutines. Callers pick a style without a
 * second request shape. The companion constants give the shared paths, and the annotations read
 * them at compile time.
 */
package vn.zennorex.app.lite.api

import io.reactivex.Observable
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import vn.zennorex.app.app_new.model.AddonValidModel
import vn.zennorex.app.lite.iab.BuySuccess
import vn.zennorex.app.lite.model.CheckPhone
import vn.zennorex.app.lite.model.MomoLoginResponse
import vn.zennorex.app.lite.model.VerifyPhoneModel
import vn.zennorex.app.lite.model.VerifyPhone
import vn.zennorex.app.lite.model.VersionVO
import vn.zennorex.app.models.FloatingModel
import vn.zennorex.app.models.InputNumberFacebookModel
import vn.zennorex.app.models.OnBoardingModel
import vn.zennorex.app.player.UserInfo
import vn.zennorex.app.lite.model.LoginByGoogle

interface AccountService {


    /**
     * These are the paths used by the annotations below. Retrofit resolves a path that starts with
     * a slash against the host root of the base URL. It resolves a path without one relative to
     * the base URL's path. With a host-only root like API_ROOT, both forms give the same address.
     */
    companion object {
        const val API_ROOT = "https://api.streaming.example/"
        const val LOGIN = "/account/login"
        const val LOGIN_PARTNER = "/account/partner/login"
        const val REGISTER = "/account/phone/register"
        const val VERIFY = "/account/phone/verify"
        const val LOGOUT = "/account/logout"
        const val ACCOUNT_INFO = "/account/info"
        const val ACCOUNT_UPDATE = "/account/update"
        const val CONFIG = "/account/device/new"
        const val FORGET = "/account/phone/forgot"
        const val REFRESH_TOKEN = "/account/validToken"
        const val CHECKPHONE = "/account/phone/checkPhoneOnly"
        const val POST_CATEGORY = "account/update"
        const val CHECK_VERSION = "account/version/check/{os}/{version}"

    }

    /**
     * Path values are bound by name, not position. The first argument fills {version} and the
     * second fills {os}, so checkVersion("5.1", "android") requests
     * account/version/check/android/5.1.
     */
    @GET(CHECK_VERSION)
    fun checkVersion(@Path("version")vesion:String ,@Path("os") os: String) : Call<VersionVO>

    /**
     * This is the same request as logoutAsy. This form returns a Call to execute or enqueue, while
     * logoutAsy suspends until the body is converted.
     */
    @GET(LOGOUT)
    fun logout(): Call<String>
    @GET(LOGOUT)
    suspend fun logoutAsy()  : String
    @GET(ACCOUNT_INFO)
    fun getUserInfo(): Call<UserInfo>

    /**
     * Observable and Deferred return types only work when matching call adapter factories are
     * registered on the Retrofit builder. Suspend functions need none.
     */
    @GET(ACCOUNT_INFO)
    fun getUserInfoRx(): Observable<UserInfo>
    @GET("account/phone/check/{phone}")
    fun checkPhone(@Path("phone") phone: String): Call<CheckPhone>

    @POST(REFRESH_TOKEN)
    fun refreshToken() : Call<String>

    @POST(REFRESH_TOKEN)
    fun refreshTokenAsy() : Call<String>

    /** The daily refresh of a signed-in session: the refresh token goes in the Access-Token header. */
    @POST(REFRESH_TOKEN)
    fun refreshTokenAfter1Day(@Header("Access-Token") refreshToken: String): Call<LoginByGoogle>
    
    @GET("account/phone/check/{phone}")
    fun checkPhoneSuspend(@Path("phone") phone: String): Deferred<CheckPhone>

    @POST("promotion/v2/activeTvod")
    fun buyTVOD(@Body data : RequestBody) : Call<BuySuccess>


    @POST("promotion/v2/addons/valid")
    fun checkValidPromotion(@Body data: RequestBody): Call<AddonValidModel>


    /**
     * This is a form-encoded POST. The body carries the fields phone and password, and password
     * takes the parameter called name. deviceId goes into the URL as the query parameter phone.
     */
    @FormUrlEncoded
    @POST(LOGIN)
    fun login1(@Field("phone") phone: String, @Field("password") name: String, @Query("phone") deviceId: String): Call<String>

    /**
     * This uses the same login path. The form field code takes the parameter called name, and the
     * query string carries phone from deviceId and code from code.
     */
    @FormUrlEncoded
    @POST(LOGIN)
    fun loginFogot(@Field("phone") phone: String, @Field("code") name: String, @Query("phone") deviceId: String, @Query("code") code: String): Call<String>

    @POST(LOGIN)
    fun loginToken(@Header("access-token") access_token: String): Call<String>

    @POST(LOGIN_PARTNER)
    fun loginTokenPartner(@Header("access-token") access_token: String,@Body dataSend: RequestBody): Call<String>

    @POST("account/momoLogin")
    fun createSessionLoginMomo(): Call<MomoLoginResponse>

    @POST(LOGIN)
    fun login(@Body dataSend: RequestBody): Call<String>

    /**
     * The caller supplies the whole address. An absolute url replaces the base URL entirely, and a
     * relative one is resolved against it.
     */
    @POST
    fun loginByMobifone(@Url url: String): Call<String>

    @POST("account/pushToken/save")
    fun sendToken(@Query("pushToken") pushToken: String): Call<String>

    @POST("account/check/appConfig")
    fun getSettingApps(@Query("version") version: String, @Query("platform") platform: String): Call<String>

    @POST(REGISTER)
    fun register(@Body dataSend: RequestBody, @Query("phone") phone: String, @Query("code") code: String): Call<String>

    @POST(VERIFY)
    fun verifyPhone(@Body dataSend: RequestBody, @Query("phone") phone: String): Call<String>


    @POST("account/zone97/login")
    fun loginByZone97(@Query("token") token: String): Call<String>



    @POST(ACCOUNT_UPDATE)
    fun update(@Body data: RequestBody): Call<String>

    /**
     * Multipart request to the given id's address, whose single part is named "id", carrying the
     * given body.
     */
    @Multipart
    @POST("/account/update/{id}")
    fun update1(@Path("id") id: String, @Part("id") data: RequestBody): Call<String>


    @POST(POST_CATEGORY)
    fun postCategory(@Body data: RequestBody): Call<String>

    /**
     * Every entry in the map becomes a query parameter. Retrofit rejects a null key or value when
     * the request is built.
     */
    @POST(CHECKPHONE)
    fun checkPhoneOnlyWithSocial(@QueryMap params: MutableMap<String, String>): Call<InputNumberFacebookModel>


    /**
     * The map type allows null keys, but Retrofit throws when it meets one, so a null key must not
     * be put in.
     */
    @POST(CONFIG)
    fun getConfigure(@QueryMap params: MutableMap<String?, String>): Call<String>

    @POST(CONFIG)
    fun getConfigureRx(@QueryMap params: MutableMap<String?, String>): Observable<String>

    @POST(CONFIG)
    fun getConfigureSingle(@QueryMap params: MutableMap<String?, String>): Call<String>

    @GET("/partner/deeplink/message/{messageId}")
    fun getMessage(@Path("messageId") message: String): Call<String>

    @POST(FORGET)
    fun forgetPassword(@Body dataSend: RequestBody, @Query("phone") deviceId: String): Call<String>

    @POST(FORGET)
    fun forgetPassword1(@Body dataSend: RequestBody, @Query("phone") deviceId: String, @Query("typeOtp") typeOtp: String): Call<VerifyPhone>

    @POST(CHECKPHONE)
    fun checkPhoneOnly(@Query("phone") phone: String): Call<VerifyPhone>


    @POST(VERIFY)
    fun verifyPhone1(@Body dataSend: RequestBody, @Query("phone") deviceId: String, @Query("typeOtp") typeOtp: String): Call<VerifyPhone>

    /**
     * Unlike verifyPhone1, this sends no body. Only phone, taken from deviceId, and typeOtp travel
     * in the query string.
     */
    @POST(VERIFY)
    fun verifyPhoneSuspend(@Query("phone") deviceId: String, @Query("typeOtp") typeOtp: String): Deferred<VerifyPhoneModel>
    @GET("promotion/v2/floating/display")
    fun showFloating( @Query("homepage") hompage: String): Call<FloatingModel>

    /**
     * When hompage is null, Retrofit leaves isTablet out of the URL instead of sending an empty
     * value.
     */
    @GET("promotion/v2/onboarding")
    suspend fun listOnBoardingSuspend(@Query("isTablet") hompage: Boolean?): OnBoardingModel

    @POST("promotion/v2/onboarding/ack")
    fun setOnBoardingAskSuspend(): Deferred<String>
}
