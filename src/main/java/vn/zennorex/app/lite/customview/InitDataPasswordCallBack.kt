/*
 * Handles the password dialog for one movie. Exit only closes the dialog, while a correct password
 * or biometric success closes it and opens the subscription plan for that movie.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.utils.biometric.BiometricManager.BiometricType
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.model.MovieDetails

internal class InitDataPasswordCallBack(
    private val dialog: PasswordDialog,
    private val movieDetails: MovieDetails,
    private val view: SpotLightView
) :
    PasswordDialog.CallBack {
    override fun exit() {
        dialog.dismiss()
    }

    override fun ok() {
        dialog.dismiss()
        // The password path passes BiometricType.NONE, while the biometric path below passes the
        // type it received.
        view.showSubscriptionPlan(movieDetails, view, BiometricType.NONE)
    }

    override fun biometricSuccess(biometricType: BiometricType) {
        super.biometricSuccess(biometricType)
        dialog.dismiss()
        view.showSubscriptionPlan(movieDetails, view, biometricType)
    }
}
