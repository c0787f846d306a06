/*
 * Error action that UpdateProfileObserver gives to getResponse: it toasts the generic error
 * message and hides the save progress bar.
 */
package vn.zennorex.app.ui.fragments

import android.view.View
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.toast

/**
 * Update profile error action
 */
internal class UpdateProfileErrorAction(private val observer: UpdateProfileObserver) : 
    () -> Unit {
    
    override fun invoke() {
        observer.fragment.toast(observer.fragment.getString(R.string.stfErrorMessage))
        // Uses INVISIBLE, as the observer's ERROR branch does.
        observer.fragment.binding.layoutEditProfile.prgLoadingSaveProfile.visibility = View.INVISIBLE
    }
}
