/*
 * Rewrites every request that passes through the interceptor so its URL carries a fixed set of
 * platform, device, app and profile query parameters. ParamsInterceptor.intercept calls
 * getRequestCustom, which copies the request with the URL built by getHttpUrl and hands it to
 * chain.proceed.
 */
package vn.zennorex.app.app_new.network.utils_network

import android.content.Context
import android.os.Build
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils

/**
 * Adds the common query parameters (getHttpUrl) to every request of the app_new services.
 */
class ParamsInterceptor(val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(getRequestCustom(chain, context))
}

/**
 * newBuilder keeps the method, headers and body; only the URL is replaced.
 */
fun getRequestCustom( chain: Interceptor.Chain,context: Context): Request {
    var newRequest = chain.request()
    val newUrl = getHttpUrl(chain,context)
    return newRequest.newBuilder().url(newUrl).build()
}

// Appends the platform, device, app and profile query parameters to the request URL
fun getHttpUrl( chain: Interceptor.Chain,context: Context): HttpUrl {
    // addQueryParameter appends rather than replaces, so a name already on the URL appears twice,
    // with values encoded by HttpUrl. The profile id and the is_kids flag are read again on every
    // request, so a change takes effect on the next call.
    return chain.request().url.newBuilder().addQueryParameter("platform", "mob")
        .addQueryParameter("os", "android")
        .addQueryParameter("output", "med_info")
        .addQueryParameter("modelId", Build.MODEL)
        .addQueryParameter("modelName",  Build.DEVICE)
        .addQueryParameter("partner",  Build.MANUFACTURER)
        .addQueryParameter("app_version", "3.10.7")
        .addQueryParameter("os_version", Build.VERSION.SDK_INT.toString())
        .addQueryParameter("profile_id", AccountManager.getShortId(context))
        .addQueryParameter("isTablet",if (ScreenUtils.isTablet1(context)) "true" else "false")
        .addQueryParameter("isKid", if (SFUtils(context).getBoolean("is_kids")) "1" else "0").build()
}
