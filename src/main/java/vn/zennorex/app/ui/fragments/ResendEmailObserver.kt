/*
 * Reacts to results of the resend-validation-email request. A success status hands getResponse a
 * success toast action and an error toast action, and an error status toasts the resource's
 * message.
 */
package vn.zennorex.app.ui.fragments

import vn.zennorex.app.app_new.model.DataUpdateAccountModel
import vn.zennorex.app.app_new.network.utils_network.Resource
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.utils.toast

/**
 * Resend email validation observer
 */
internal class ResendEmailObserver(val fragment: SettingAccountFragment) : 
    androidx.lifecycle.Observer<Resource<DataUpdateAccountModel>> {
    
    override fun onChanged(resource: Resource<DataUpdateAccountModel>) {
        // Any update that arrives while the view is not resumed is dropped, so no toast shows for
        // a hidden screen.
        if (fragment.viewLifecycleOwner.lifecycle.currentState != androidx.lifecycle.Lifecycle.State.RESUMED) return
        
        // There is no else branch, so other statuses such as LOADING change nothing here.
        when (resource.status) {
            // success
            Resource.SUCCESS -> {
                resource.getResponse(
                    ResendSuccessAction(this),
                    ResendErrorAction(this)
                )
            }
            
            // error
            Resource.ERROR -> {
                fragment.toast(resource.message)
            }
        }
    }
}
