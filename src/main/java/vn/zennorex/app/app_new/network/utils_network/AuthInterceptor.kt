/*
 * Gives OkHttp calls one automatic token refresh: each request is sent once, and a 401 or 498
 * response triggers a refresh and a single retry with the new Access-Token header. The login state
 * read before sending decides the token: logged-in users get an A token from the refresh-token
 * call, others a G token plus R token from the configure call. Both refresh methods build a
 * separate Retrofit client without this interceptor, save tokens through SFUtils, and return an
 * empty string on failure.
 */
package vn.zennorex.app.app_new.network.utils_network

import android.content.Context
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import timber.log.Timber
import vn.zennorex.app.app_new.model.data_api.DataConfigurePostAPI
import vn.zennorex.app.app_new.model.data_api.DataRefreshTokenPostAPI
import vn.zennorex.app.app_new.network.ApiService
import vn.zennorex.app.app_new.network.jsonParser
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getManufactureId
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.SFUtils

class AuthInterceptor(
    val context: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val isLogin = isLogin()
        val original = chain.request()
        val response = chain.proceed(original)
        // runBlocking runs the suspend refresh on OkHttp's calling thread, blocking that thread
        // until the refresh finishes.
        return runBlocking {
            // Token rejected: refresh it and retry once with the new token
            if (response.code == 498 || response.code == 401) {
                // isLogin was read before the first attempt, so a login change during that request
                // does not change which token is refreshed.
                val newToken = if (!isLogin)
                    refreshGToken()
                else
                    refreshAToken()
                // Both refresh methods return an empty string when they fail, so in that case the
                // original rejected response is returned without a retry.
                if (newToken.isNotEmpty()) {
                    response.close()
                    // Removing the header before adding it keeps a single Access-Token; addHeader
                    // alone would send the stale token alongside the new one.
                    val newRequest = original.newBuilder()
                        .removeHeader("Access-Token")
                        .addHeader("Access-Token", newToken)
                        .build()

                    // The retry's response is returned as is, so a second 401 or 498 triggers no
                    // further refresh.
                    return@runBlocking chain.proceed(newRequest)
                } else {
                    return@runBlocking response
                }
            } else {
                return@runBlocking response
            }
        }
    }

    /**
     * A new client is built on every call; because it lacks AuthInterceptor, a rejected refresh
     * cannot recurse into another refresh.
     */
    private fun getServiceRefreshToken(): ApiService{
        val level = HttpLoggingInterceptor()
            .apply { level = HttpLoggingInterceptor.Level.NONE }
        val paramsInterceptor = ParamsInterceptor(context)
        val client = OkHttpClient.Builder()
            .addInterceptor(level)
            .addInterceptor(paramsInterceptor)
            .build()
        val contentType = "application/json".toMediaType()
        return Retrofit.Builder()
            .baseUrl(vn.zennorex.app.app_new.network.ApiHost.base("https://api.service.example/"))
            .addConverterFactory(jsonParser.asConverterFactory(contentType))
            .client(client)
            .build()
            .create(ApiService::class.java)
    }

    internal suspend fun refreshAToken(): String {
        var value = ""
        return try {
            val dataRefreshTokenPostAPI = DataRefreshTokenPostAPI()
            dataRefreshTokenPostAPI.manufactureId = context.getManufactureId()
            val serviceRefreshToken = getServiceRefreshToken()
            val response = serviceRefreshToken.postRefreshTokenAsync(
                token = AccountManager.getRFilmToken(context),
                options = dataRefreshTokenPostAPI.options
            )
            // Login is checked again after the call, so a token that arrives after logout is
            // neither saved nor returned.
            if (response.isSuccessful && isLogin()) {
                value = response.headers()["x-fim-atoken"].checkNull()
                Timber.tag("AuthInterceptor")
                    .d("AuthInterceptor refreshAToken")
                SFUtils(context).saveAToken(value)
            }
            value
        } catch (ex: Exception) {
            printLog(ex)
            value
        }
    }

    internal suspend fun refreshGToken(): String {
        var value = ""
        return try {
            val dataConfigurePostAPI = DataConfigurePostAPI()
            dataConfigurePostAPI.options = DeviceInfo.getConfigDevice(context)
            val serviceRefreshToken = getServiceRefreshToken()
            val response = serviceRefreshToken.getConfigureAsync(
                options = dataConfigurePostAPI.options
            )

            // Unlike refreshAToken, this has no login check: the G and R tokens are saved whenever
            // the configure call succeeds.
            if (response.isSuccessful) {
                value = response.headers()["x-fim-gtoken"].checkNull()
                // The R token comes from the same response and is saved alongside the G token, but
                // only the G token is returned.
                val rToken = response.headers()["x-fim-rtoken"].checkNull()
                Timber.tag("AuthInterceptor")
                    .d("AuthInterceptor refreshGToken")
                SFUtils(context).saveGToken(value)
                SFUtils(context).saveRToken(rToken)
            }
            value
        } catch (ex: Exception) {
            printLog(ex)
            value
        }
    }

    private fun isLogin(): Boolean {
        return AccountManager.isLogin(context)
    }
}
