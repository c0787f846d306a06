/*
 * Receives the DRM license result for an offline download: either outcome logs and posts a
 * runnable to the activity's UI thread, and a loaded license also stamps the current time into the
 * offline database under the download's titleId. A removed license is ignored.
 */
package vn.zennorex.a

import android.util.Log
import com.branovex.android.player.DrmLicenseLoader
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.branovex.sdk.downloader.Download
import vn.zennorex.app.lite.offline.OfflineDB

class OfflineLicenseCallback(
    private val itActivity: HomeActivity,
    val activity: HomeActivity,
    val download: Download
) : DrmLicenseLoader.Callback {

    override fun onLicenseLoaded() {
        Log.i("DrmLicenseLoader", "ok_notifi")
        activity.runOnUiThread(OfflineLicenseOkRunnable(this))
        try {
            // The type parameter chooses the record: "tvseries" updates the episode time, and any
            // other or missing type updates the movie time; database errors are swallowed.
            if (download.queryParams?.get("type").toString() == "tvseries") {
                OfflineDB(activity).updateTimeEpisode(
                    System.currentTimeMillis(),
                    download.queryParams?.get("titleId").toString()
                )
            } else {
                OfflineDB(activity).updateTimeMovie(
                    System.currentTimeMillis(),
                    download.queryParams?.get("titleId").toString()
                )
            }
        } catch (ex: Exception) {
        }
    }

    override fun onError(exception: BranovexPlayerException) {
        Log.i("DrmLicenseLoader", "error_notifi")
        activity.runOnUiThread(OfflineLicenseErrorRunnable(this))
    }

    override fun onLicenseRemoved() {}
}
