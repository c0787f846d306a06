/*
 * Handles results of the app configuration request for SignInUpPhoneNumberFragment. On success, it
 * saves the config to the SessionManager singleton. If the server reports maintenance, it shows a
 * maintenance dialog. An error with code 495 shows a server-not-available dialog instead. The
 * dialog references are fields on the fragment that this observer reads, dismisses and overwrites.
 * The fragment's showHideViewsConfig is called after both outcomes.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import androidx.lifecycle.Observer
import vn.zennorex.app.app_new.model.AllConfigAppModel
import vn.zennorex.app.app_new.network.utils_network.Resource
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.dialog.ServerMaintenanceDialog
import vn.zennorex.app.app_new.ui.dialog.ServerNotAvailableDialog

public class ConfigObserver<T>(
    private val fragment: SignInUpPhoneNumberFragment,
) : Observer<Resource<AllConfigAppModel>> {
    public override fun onChanged(value: Resource<AllConfigAppModel>) {
        // A status other than SUCCESS or ERROR matches no branch, so nothing happens.
        when (value.status) {
            Resource.SUCCESS -> {
                value.getResponse({ response ->
                    SessionManager.getInstance().sessionConfigApp = response
                    // Only a serverMaintenance value of exactly 1 replaces and shows the dialog;
                    // any other value leaves an existing dialog as it is.
                    if (response.serverMaintenance == 1) {
                        if (fragment.serverMaintenanceDialog != null) {
                            val oldDialog: ServerMaintenanceDialog? = fragment.serverMaintenanceDialog
                            if (oldDialog != null) {
                                oldDialog.dismiss()
                            }
                        }

                        fragment.serverMaintenanceDialog = ServerMaintenanceDialog.newInstance("")
                        val newDialog: ServerMaintenanceDialog? = fragment.serverMaintenanceDialog
                        if (newDialog != null) {
                            newDialog.show(fragment.getChildFragmentManager())
                        }
                    }

                }, {})
                // This call comes after getResponse returns, so the views are refreshed on every
                // SUCCESS.
                fragment.showHideViewsConfig()
            }
            Resource.ERROR -> {
                // The views are refreshed before the code check, so this happens for every error,
                // not only code 495.
                fragment.showHideViewsConfig()
                if (value.code == 495) {
                    if (fragment.serverNotAvailableDialog != null) {
                        val oldDialog: ServerNotAvailableDialog? = fragment.serverNotAvailableDialog
                        if (oldDialog != null) {
                            oldDialog.dismiss()
                        }
                    }

                    fragment.serverNotAvailableDialog = ServerNotAvailableDialog.newInstance()
                    val newDialog: ServerNotAvailableDialog? = fragment.serverNotAvailableDialog
                    if (newDialog != null) {
                        newDialog.show(fragment.getChildFragmentManager())
                    }
                }
            }
        }

    }
}
