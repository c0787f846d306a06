/*
 * Receives events from the player's DRM license loader and only logs "ok" or "error"; removal is
 * ignored.
 */
package vn.zennorex.app.lite.customview

import com.branovex.android.player.DrmLicenseLoader
import com.branovex.android.player.exceptions.BranovexPlayerException

import timber.log.Timber

class DrmLicenseCallback : DrmLicenseLoader.Callback {
    override fun onLicenseRemoved() {
    }

    override fun onError(error: BranovexPlayerException) {
        Timber.i("error")
    }

    override fun onLicenseLoaded() {
        Timber.i("ok")
    }

}
