/*
 * Handles the all-app-config result for ChooseViewerFragment. On success it stores the config in
 * SessionManager and may raise the maintenance dialog. On an error with code 495 it replaces the
 * fragment's not-available dialog. Statuses other than SUCCESS and ERROR are ignored.
 */
package vn.zennorex.app.ui.fragments.lobby

import androidx.lifecycle.Observer
import vn.zennorex.app.app_new.model.AllConfigAppModel
import vn.zennorex.app.app_new.network.utils_network.Resource
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.dialog.ServerMaintenanceDialog
import vn.zennorex.app.app_new.ui.dialog.ServerNotAvailableDialog

class ChooseViewerInitApiObserver(private val fragment: ChooseViewerFragment) :
    Observer<Resource<AllConfigAppModel>> {
    override fun onChanged(value: Resource<AllConfigAppModel>) {
        value.run {
            // Resource status codes: 90 = success, 92 = error
            when (status) {
                Resource.SUCCESS -> {
                    // The second lambda passed to getResponse is empty, so whatever it receives is
                    // dropped without any feedback.
                    getResponse({
                        SessionManager.instance.sessionConfigApp = it

                        if(it.serverMaintenance == 1) {
                            // Dismissing the previous dialog first means that when the config
                            // arrives again, the fragment's field holds only the newly shown
                            // maintenance dialog.
                            fragment.serverMaintenanceDialog?.dismiss()
                            fragment.serverMaintenanceDialog = ServerMaintenanceDialog.newInstance("")
                            fragment.serverMaintenanceDialog?.show(fragment.childFragmentManager)
                        }
                    }, {

                    })

                }

                Resource.ERROR -> {
                    if (code == 495) {
                        fragment.serverNotAvailableDialog?.dismiss()
                        fragment.serverNotAvailableDialog = ServerNotAvailableDialog.newInstance()
                        fragment.serverNotAvailableDialog?.show(fragment.childFragmentManager)
                    }
                }

            }
        }
    }
}
