/*
 * Caches a token from the view model under "x-fim-rtoken" only when it is longer than ten
 * characters. Unlike AtokenObserver, it writes no timestamp.
 */
package vn.zennorex.app.ui.fragments

import androidx.lifecycle.Observer
import timber.log.Timber
import vn.zennorex.app.player.SFUtils

internal class RtokenObserver(val viewState: SocialViewState) : Observer<String> {
    override fun onChanged(token: String) {
        Timber.i("x received")
        if (token != null && token.length > 10) {
            val sfUtils = SFUtils(viewState.fragment.context)
            sfUtils.putString("x-fim-rtoken", token)
        }
    }
}
