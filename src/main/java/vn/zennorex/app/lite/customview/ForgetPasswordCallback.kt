/*
 * Receives the forgotten-password request's result and discards both outcomes, so neither a reply
 * nor a network failure reaches the user.
 */
package vn.zennorex.app.lite.customview

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to the forgotten-password request: the panel has already switched to the reset OTP,
 * so neither outcome changes it.
 */
class ForgetPasswordCallback : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {}
    override fun onFailure(call: Call<String>, t: Throwable) {}
}
