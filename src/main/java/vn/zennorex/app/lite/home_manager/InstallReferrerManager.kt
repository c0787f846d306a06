/*
 * Connects to the Play Install Referrer service and logs the setup result or a disconnect under
 * the "LogInstallReferrer" tag. startConnection builds a new client each call and registers a
 * listener whose callback reacts to the response code.
 */
package vn.zennorex.app.lite.home_manager

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import timber.log.Timber

class InstallReferrerManager(val context: Context) {
    /**
     * Assigned only in startConnection, so touching it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var referrerClient: InstallReferrerClient
    fun startConnection() {
        referrerClient =
            InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Response codes other than these three match no branch and are ignored.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        Timber.tag("LogInstallReferrer").d("OK")
                        // The connection is ended only on OK; the other two codes leave it open.
                        referrerClient.endConnection()
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Timber.tag("LogInstallReferrer").d("FEATURE_NOT_SUPPORTED")
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        Timber.tag("LogInstallReferrer").d("SERVICE_UNAVAILABLE")
                    }

                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                Timber.tag("LogInstallReferrer").d("onInstallReferrerServiceDisconnected")
            }
        })
    }
}
