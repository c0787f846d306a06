/*
 * Runs the edit-profile save flow from update-profile results. LOADING shows the save progress
 * bar, and ERROR toasts the message and hides the bar. SUCCESS gives getResponse a success action
 * and an error action.
 */
package vn.zennorex.app.ui.fragments

import android.view.View
import vn.zennorex.app.app_new.model.DataUpdateAccountModel
import vn.zennorex.app.app_new.network.utils_network.Resource
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.utils.toast

/**
 * Update profile observer
 */
internal class UpdateProfileObserver(val fragment: SettingAccountFragment) : 
    androidx.lifecycle.Observer<Resource<DataUpdateAccountModel>> {
    
    override fun onChanged(resource: Resource<DataUpdateAccountModel>) {
        // Updates that arrive while the view is not resumed are skipped, which leaves the progress
        // bar as it was.
        if (fragment.viewLifecycleOwner.lifecycle.currentState != androidx.lifecycle.Lifecycle.State.RESUMED) return
        
        when (resource.status) {
            // success
            Resource.SUCCESS -> {
                // Success goes on in UpdateProfileSuccessAction, which reloads account info; the
                // error action hides the bar itself.
                resource.getResponse(
                    UpdateProfileSuccessAction(this),
                    UpdateProfileErrorAction(this)
                )
            }
            
            // loading
            Resource.LOADING -> {
                fragment.binding.layoutEditProfile.prgLoadingSaveProfile.visibility = View.VISIBLE
            }
            
            // error
            Resource.ERROR -> {
                fragment.toast(resource.message)
                // Hidden again so that a failed save does not leave the spinner showing.
                fragment.binding.layoutEditProfile.prgLoadingSaveProfile.visibility = View.INVISIBLE
            }
        }
    }
}
