/*
 * Retrofit callback bound to one LiteSignInUp panel; both outcomes first stop the button spinner,
 * then route on the response.
 */
package vn.zennorex.app.lite.customview

import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.CheckPhone
import vn.zennorex.app.player.SFUtils

/**
 * The sign-in panel's phone check: a registered phone (code 1) goes on to its password, a new
 * one to the registration OTP; a refusal is shown under the field. The phone is kept in SFUtils
 * for the steps that follow.
 */
class CheckPhoneCallback(private val view: LiteSignInUp, private val sfUtils: SFUtils) : Callback<CheckPhone> {
    override fun onResponse(call: Call<CheckPhone>, response: Response<CheckPhone>) {
        view.binding.btnProgress.showProgress(View.GONE)
        if (response.isSuccessful && response.body() != null) {
            // The phone is read from the field when the reply arrives, and it is saved only on
            // success.
            sfUtils.putString("phone", view.binding.tvPhone.text.toString())
            // Any code other than 1 leads to the OTP step.
            if (response.body()!!.code == 1) view.initPassword(2) else view.getOTP(0)
        } else {
            // An error status or an empty body shows the parsed error.
            view.binding.tvError.text = ApiUtils.parseError(response).message
        }
    }

    override fun onFailure(call: Call<CheckPhone>, t: Throwable) {
        view.binding.btnProgress.showProgress(View.GONE)
        view.binding.tvError.text = ApiUtils.parseError(t).message
    }
}
