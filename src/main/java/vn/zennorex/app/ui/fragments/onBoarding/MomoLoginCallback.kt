/*
 * Handles the asynchronous Retrofit result of the session request that OpenMomoLoginClickListener
 * starts, and reaches the screen through that listener's fragment. A successful HTTP status opens
 * the returned authUrl. An HTTP error shows the parsed error message in a long Snackbar, and a
 * network failure shows a fixed message. Any exception raised while handling either case is caught
 * and dropped.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import com.google.android.material.snackbar.Snackbar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.model.MomoLoginResponse
import vn.zennorex.app.utils.hideKeyboard

internal class MomoLoginCallback(private val listener: OpenMomoLoginClickListener) :
    Callback<MomoLoginResponse> {
    override fun onFailure(call: Call<MomoLoginResponse>, t: Throwable) {
        try {
            // The keyboard is hidden only while the fragment still has a binding root.
            if (listener.fragment.binding?.root != null) {
                hideKeyboard(listener.fragment.requireActivity())
            }
            Snackbar.make(
                listener.fragment.binding!!.root,
                "Hệ thống đang bảo trì vui lòng chờ đến khi có thông báo lại.",
                Snackbar.LENGTH_LONG
            ).show()
        } catch (e: Exception) {
        }
    }

    override fun onResponse(
        call: Call<MomoLoginResponse>,
        response: Response<MomoLoginResponse>
    ) {
        try {
            if (response.isSuccessful) {
                // Success is judged by HTTP status alone, so an empty body passes a null URL to
                // openUrl.
                Utilities.openUrl(
                    listener.fragment.activity,
                    response.body()?.authUrl
                )
            } else {
                hideKeyboard(listener.fragment.requireActivity())
                // This Snackbar is anchored on the activity's content view, not the binding root,
                // so it needs an attached activity.
                Snackbar.make(
                    listener.fragment.activity!!.findViewById<android.view.View>(android.R.id.content)!!,
                    ApiUtils.parseError(response).message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        } catch (_: Exception) {
        }
    }
}
