/*
 * Toasts the generic error message on the fragment reached through the resend observer.
 */
package vn.zennorex.app.ui.fragments

import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.toast

/**
 * Resend error action
 */
internal class ResendErrorAction(private val observer: ResendEmailObserver) : 
    () -> Unit {
    
    override fun invoke() {
        observer.fragment.toast(observer.fragment.getString(R.string.stfErrorMessage))
    }
}
