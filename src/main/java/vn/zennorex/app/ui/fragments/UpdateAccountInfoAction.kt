/*
 * Passes a fetched AccountInfoModel straight to updateAccountInfo on the fragment held by the
 * callbacks object.
 */
package vn.zennorex.app.ui.fragments

import vn.zennorex.app.app_new.model.AccountInfoModel

/**
 * Update account info action
 */
internal class UpdateAccountInfoAction(private val callbacks: AccountInfoCallbacks) : 
    (AccountInfoModel) -> Unit {
    
    override fun invoke(response: AccountInfoModel) {
        callbacks.fragment.updateAccountInfo(response)
    }
}
