/*
 * Shows the generic error message as a toast on the fragment held by the callbacks object.
 */
package vn.zennorex.app.ui.fragments

import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.toast

/**
 * Account info error action
 */
internal class AccountInfoErrorAction(private val callbacks: AccountInfoCallbacks) : 
    () -> Unit {
    
    override fun invoke() {
        callbacks.fragment.toast(callbacks.fragment.getString(R.string.stfErrorMessage))
    }
}
