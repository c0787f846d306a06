/*
 * Both outcomes first clear the panel's isProgress flag. On success, the two tokens read from the
 * response headers are saved through SFUtils and the panel moves to status 4; otherwise the parsed
 * error's message goes into tvError.
 */
package vn.zennorex.app.lite.customview

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.player.SFUtils

/**
 * The password-reset OTP sent as a sign-in (AccountService.loginFogot): the tokens it answers with
 * are stored as a password sign-in stores them, and the panel asks for the new password (status
 * 4); a wrong code is shown under the OTP.
 */
class OtpLoginCallback(private val view: LiteSignInUp) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        view.isProgress = false
        if (response.isSuccessful) {
            val sfUtils = SFUtils(view.context)
            // Header values are taken exactly as sent; an absent header gives null from OkHttp's
            // Headers.get.
            sfUtils.putString("x-fim-atoken", response.headers()["x-fim-atoken"])
            sfUtils.putString("x-fim-rtoken", response.headers()["x-fim-rtoken"])
            view.initPassword(4)
        } else {
            view.binding.tvError.text = ApiUtils.parseError(response).message
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        view.isProgress = false
        view.binding.tvError.text = ApiUtils.parseError(t).message
    }
}
