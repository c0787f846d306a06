/*
 * Caches an access token from the view model under "x-fim-atoken", together with the current time
 * as "timeFirstLogin". A token of ten characters or fewer is ignored.
 */
package vn.zennorex.app.ui.fragments

import androidx.lifecycle.Observer
import timber.log.Timber
import vn.zennorex.app.player.SFUtils

internal class AtokenObserver(val viewState: SocialViewState) : Observer<String> {
    override fun onChanged(token: String) {
        Timber.i("a received")
        if (token != null && token.length > 10) {
            val sfUtils = SFUtils(viewState.fragment.context)
            sfUtils.putString("x-fim-atoken", token)
            Timber.d("x-fim-atoken 12")
            sfUtils.putLong("timeFirstLogin", System.currentTimeMillis())
        }
    }
}
