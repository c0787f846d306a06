/*
 * Shows a splash layout and, after a two-second delay, stores a fresh session id and decides what
 * to do for a user who is not logged in. With no saved x-film token it requests configuration
 * using device info and saves the x-fim-gtoken response header. A failed or unsuccessful call
 * reruns initData, so each retry waits its own delay. With a saved token it finishes and opens
 * HomeActivity. countRetry caps the reruns, and BundleBuilder is a small chained helper for
 * Bundles.
 */
package vn.zennorex.app.lite

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import android.content.Intent
import java.util.UUID
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.app.player.SFUtils

class WelcomeActivity : AppCompatActivity() {
    var glaCountDownTimer: GlaCountDownTimer? = null
    var TAG = "WelcomeActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main2)
        initData()
    }

    fun initData() {
        // Handler() with no argument binds to the current thread's looper, here the main thread,
        // so the delayed block runs on the UI thread.
        val handler = Handler()
        handler.postDelayed({
            try {
                // A new random UUID overwrites session_id_user on every run, retries included;
                // storage errors are ignored.
                SFUtils(this@WelcomeActivity).putString(
                    "session_id_user",
                    UUID.randomUUID().toString()
                )
            } catch (e: Exception) {
            }

            if (!AccountManager.isLogin(this@WelcomeActivity)) {
                val xFilmToken = AccountManager.getXFilmToken(this@WelcomeActivity)
                // A token made only of whitespace counts as missing.
                if (xFilmToken.trim() == "") {
                    val call = ApiUtils.createAccountService(this@WelcomeActivity)
                        .getConfigure(DeviceInfo.getListDeviceInfo())
                    call.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                            if (response.isSuccessful) {
                                val gtoken = response.headers()["x-fim-gtoken"]
                                // The header lookup yields null when the header is absent, and
                                // that value is passed to putString as is.
                                SFUtils(this@WelcomeActivity).putString("x-fim-gtoken", gtoken)
                            } else {
                                Timber.i("onResponse: " + response.isSuccessful)
                                // countRetry moves from 0 to 5, so there are at most five reruns
                                // across both failure paths. The increment lands before the rerun
                                // fires, because initData only posts a delayed block.
                                if (this@WelcomeActivity.countRetry < 5) {
                                    this@WelcomeActivity.initData()
                                    this@WelcomeActivity.countRetry++
                                }
                            }
                        }

                        override fun onFailure(call: Call<String>, t: Throwable) {
                            Timber.i("onFailure: " + t)
                            if (this@WelcomeActivity.countRetry < 5) {
                                this@WelcomeActivity.initData()
                                this@WelcomeActivity.countRetry++
                            }
                        }
                    })
                } else {
                    finish()
                    startActivity(Intent(this@WelcomeActivity, HomeActivity::class.java))

                }
            }

        }, 2000)
    }

    /**
     * onResponse and onFailure both use this counter, and nothing here resets it, so the cap lasts
     * for the activity's lifetime.
     */
    var countRetry = 0

    private fun retryData() {
        if (glaCountDownTimer != null) {
            glaCountDownTimer?.start()
        }
    }

    /**
     * Each put returns the same builder, so calls can be chained. get returns the backing Bundle
     * itself, so later puts still change it.
     */
    class BundleBuilder {
        private val bundle = Bundle()
        fun put(key: String, value: String): BundleBuilder {
            bundle.putString(key, value)
            return this
        }

        fun put(key: String, value: Int): BundleBuilder {
            bundle.putInt(key, value)
            return this
        }

        fun put(key: String, value: Long): BundleBuilder {
            bundle.putLong(key, value)
            return this
        }

        fun put(key: String, value: Boolean): BundleBuilder {
            bundle.putBoolean(key, value)
            return this
        }

        fun put(key: String, value: Parcelable): BundleBuilder {
            bundle.putParcelable(key, value)
            return this
        }

        fun get(): Bundle {
            return bundle
        }
    }
}
