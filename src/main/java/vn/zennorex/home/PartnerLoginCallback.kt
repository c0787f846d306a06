/*
 * Handles the response of a partner-login request. A successful body is parsed as JSON. When it
 * holds a non-empty "data" string and a "code" of 0, a confirm dialog shows that data; either
 * dialog button dismisses it and starts the lobby. Every other successful shape starts the lobby
 * at once. Each lobby path also selects tab 0 if another tab is selected, and an unsuccessful HTTP
 * response does nothing.
 */
package vn.zennorex.home

import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.fragment.ConfirmDialog

class PartnerLoginCallback(private val outer: LoginWithPartnerCallback) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.isSuccessful) {
            // The body is read as a raw string and parsed here, so a body that is not a JSON
            // object throws out of this callback.
            val jsonObject = JSONObject(response.body())
            // Both keys must be present; if either is missing, the lobby starts without a dialog.
            if (jsonObject.has("data") && jsonObject.has("code")) {
                val data = jsonObject.getString("data")
                val code = jsonObject.getInt("code")
                // When data and code both exist but code is non-zero or data is empty, the lobby
                // fallback is started.
                if (data != null && data.isNotEmpty() && code == 0) {
                    // The dialog shows a fixed welcome title, the server's "data" text as its
                    // message, and one button label, with an empty second label.
                    val confirmDialog =
                        ConfirmDialog().newInstance("Chào mừng bạn đến với\nVivid TV!", "" + data, "Trải nghiệm", "")
                    confirmDialog.setCallBack(object : ConfirmDialog.CallBack {
                        override fun exit() {
                            confirmDialog?.dismiss()
                            outer.activity?.startLobby()
                            // This uses !!, so a null activity, binding or tabs here throws
                            // instead of being skipped.
                            if (outer.activity?.binding?.tabs?.selectedTabPosition!! != 0) {
                                val tab = outer.activity?.binding?.tabs?.getTabAt(0)
                                tab?.select()
                            }
                        }

                        override fun ok() {
                            confirmDialog?.dismiss()
                            outer.activity?.startLobby()
                            if (outer.activity?.binding?.tabs?.selectedTabPosition!! != 0) {
                                val tab = outer.activity?.binding?.tabs?.getTabAt(0)
                                tab?.select()
                            }
                        }
                    })
                    try {
                        // The dialog is shown only while the shared fragment manager exists and is
                        // not destroyed, and the activity is not finishing. Exceptions from show
                        // are swallowed, so in that case no dialog appears and the lobby never
                        // starts.
                        if (HomeActivity.mFragmentManager != null && !HomeActivity.mFragmentManager?.isDestroyed()!! && !outer.activity?.isFinishing()!!) {
                            confirmDialog?.show(HomeActivity.mFragmentManager!!, "confirmbuypartner")
                        }
                    } catch (ignored: Exception) {
                    }
                } else {
                    outer.activity?.startLobby()
                    if (outer.activity?.binding?.tabs?.selectedTabPosition!! != 0) {
                        val tab = outer.activity?.binding?.tabs?.getTabAt(0)
                        tab?.select()
                    }
                }
            } else {
                outer.activity?.startLobby()
                if (outer.activity?.binding?.tabs?.selectedTabPosition!! != 0) {
                    val tab = outer.activity?.binding?.tabs?.getTabAt(0)
                    tab?.select()
                }
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val error = t.message
    }
}
