/*
 * Retrofit interface for three POST endpoints that take the access token as a header and a
 * prebuilt body, returning the raw response so callers read status codes themselves.
 */
package vn.zennorex.tracking.network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {
    @POST("v1/watch")
    suspend fun postUserWatch(
        @Header("Access-Token") accessToken: String?, @Body params: RequestBody
    ): Response<ResponseBody>
    @POST("v1/event")
    suspend fun postUserEvent(
        @Header("Access-Token") accessToken: String?, @Body params: RequestBody
    ): Response<ResponseBody>
    @POST("v1/ueh")
    suspend fun postUserUeh(
        @Header("Access-Token") accessToken: String?, @Body params: RequestBody
    ): Response<ResponseBody>
}
