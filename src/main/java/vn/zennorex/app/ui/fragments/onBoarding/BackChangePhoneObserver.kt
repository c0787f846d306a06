/*
 * Logs a Timber debug tag each time the observed value is true; false is ignored.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import androidx.lifecycle.Observer
import timber.log.Timber

internal object BackChangePhoneObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            Timber.d("Back_ChangePhone")
        }
    }
}
