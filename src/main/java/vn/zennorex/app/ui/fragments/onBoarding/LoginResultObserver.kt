/*
 * Handles a login status code only after a login click: code 200 calls loginSuccess, and any other
 * code subscribes to the social-link message and shows each one in a snackbar.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber
import vn.zennorex.app.utils.hideKeyboard

internal class LoginResultObserver(private val fragment: SignInUpPasswordFragment) :
    Observer<Int> {
    override fun onChanged(value: Int) {
        if (fragment.isLoginClick) {
            if (value != null && value == 200) {
                fragment.loginSuccess()
            } else {
                fragment. socialViewModel.messengeAccountSocialLink.observe(
                    fragment.viewLifecycleOwner
                ) { message ->
                    fragment.requireActivity().hideKeyboard()
                    Timber.i("$message")
                    Snackbar.make(fragment.root, message, Snackbar.LENGTH_SHORT)
                        .show()
                }
            }
            // Clearing the flag makes later emissions that no click caused get ignored.
            fragment. isLoginClick = false
        }
    }
}
