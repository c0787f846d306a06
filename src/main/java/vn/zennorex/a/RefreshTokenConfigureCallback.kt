/*
 * Finishes a session reset after a refresh token is rejected. On a successful configure response
 * it deletes, in the background, every download not in state 3 from the download service and the
 * offline database, logs out while keeping the change-branch flag, stores the new gtoken header
 * and reloads home; a failed response or call only logs out.
 */
package vn.zennorex.a

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.player.SFUtils

class RefreshTokenConfigureCallback(private val callback: RefreshTokenCallback) : Callback<String> {

    override fun onResponse(call: Call<String>, responseConfig: Response<String>) {
        if (responseConfig.isSuccessful) {
            val oldFImDownload = OfflineDB(callback.activity)
            doAsync {
                try {
                    val downloads = HomeActivity.downloadServiceBinder?.downloads
                    // If the binder or its list is null, the !! throws and the catch skips the
                    // cleanup, but logout and the token save still run.
                    for (downloada in downloads!!) {
                        when (downloada.state) {
                            // downloads in state 3 are kept
                            3 -> {
                            }
                            else -> {
                                HomeActivity.downloadServiceBinder?.deleteDownload(downloada.id)
                                oldFImDownload.deleteMovie(downloada.id)
                                oldFImDownload.deleteAndCheckMovie(downloada.id)
                            }
                        }
                    }
                } catch (ex: Exception) {
                }
                val sfUtils = SFUtils(callback.activity)
                // Read before logout and written back after it, so the branch flag survives the
                // logout.
                val changeBranch = sfUtils.getBoolean("key_kec_change_branch")
                sfUtils.logout()
                sfUtils.putBoolean("key_kec_change_branch", changeBranch)
                sfUtils.putString("x-fim-gtoken", responseConfig.headers()["x-fim-gtoken"])
                // The home screen reloads on the main thread once logout and the token save finish.
                uiThread {
                    callback.activity.reloadHome()
                }
            }
        } else {
            val sfUtils = SFUtils(callback.activity)
            sfUtils.logout()
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val sfUtils = SFUtils(callback.activity)
        sfUtils.logout()
    }
}
