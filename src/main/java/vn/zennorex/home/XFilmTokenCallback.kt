/*
 * Handles a Retrofit response whose success carries a gtoken header: it saves the header, rebuilds
 * the activity's CM service, reads the partner token back and logs in with the message and body
 * captured earlier. The refs are shared with the caller, so gToken is overwritten here.
 * Unsuccessful responses and failures end without a login.
 */
package vn.zennorex.home

import kotlin.jvm.internal.Ref

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils

class XFilmTokenCallback(
    private val outer: DeepLinkPushWooshListener,
    private val gToken: Ref.ObjectRef<Any?>,
    private val message: Ref.ObjectRef<Any?>,
    private val body: RequestBody
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.isSuccessful) {
            // Store the gtoken header
            val xFilmToken = response.headers()["x-fim-gtoken"]
            SFUtils(outer.activity).putString("x-fim-gtoken", xFilmToken)
            // Recreate the CM service with the new token
            outer.activity.cmService =
                ApiUtils.createCmService(outer.activity)
            // Get x-film token to login
            gToken.element = AccountManager.getXFilmToken(outer.activity)
            // call api
            outer.activity.loginWithPartner(message.element as String, gToken.element as String, body)
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        t.message
    }
}
