/*
 * Runs a suspending Retrofit call on the IO dispatcher and turns the result into a Resource
 * through safeResponse. Any throwable from the call or from that conversion is printed and passed
 * to getError.
 */
package vn.zennorex.app.app_new.network.utils_network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class BaseService<RESPONSE> {

    lateinit var requestFunc: suspend () -> Response<RESPONSE>

    suspend fun apiCall(request: (suspend () -> Response<RESPONSE>?)? = null): Resource<RESPONSE> {
        val response =
            try {
                // If request is null, or returns null, requestFunc is used instead. Calling it
                // while unset throws, and the catch below handles that.
                withContext(Dispatchers.IO) { request?.invoke() ?: requestFunc.invoke() }
            } catch (e: Throwable) {
                e.printStackTrace()
                return getError(e)
            }

        return try {
            safeResponse(response)
        } catch (e: Throwable) {
            e.printStackTrace()
            getError(e)
        }
    }

}
