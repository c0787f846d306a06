/*
 * After a profile save, marks the fragment as edited and reloads account info.
 */
package vn.zennorex.app.ui.fragments

import vn.zennorex.app.app_new.model.DataUpdateAccountModel

/**
 * Update profile success action
 */
internal class UpdateProfileSuccessAction(private val observer: UpdateProfileObserver) : 
    (DataUpdateAccountModel) -> Unit {
    
    override fun invoke(response: DataUpdateAccountModel) {
        // Set before the reload starts, so the flag already holds when callAPIAccountInfo runs.
        observer.fragment.isEditProfile = true
        observer.fragment.callAPIAccountInfo()
    }
}
