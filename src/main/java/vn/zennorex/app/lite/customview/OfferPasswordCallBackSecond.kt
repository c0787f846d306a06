/*
 * Behaves the same as the First and Third variants. Exit dismisses the password dialog, while ok
 * and biometric success dismiss it and then buy the offer through buyTVOD. The biometric path adds
 * the value BiometricManager maps from the type.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.model.OfferBean.TvodOfferBean

class OfferPasswordCallBackSecond(
    private val passwordDialog: PasswordDialog,
    private val layout: DetailsFullLayout,
    private val tvdOffferBean: TvodOfferBean,
    private val movieDetails: MovieDetails,
) : PasswordDialog.CallBack {
    override fun exit() {
        passwordDialog.dismiss()
    }

    override fun ok() {
        passwordDialog.dismiss()
        layout.buyTVOD(tvdOffferBean, movieDetails)
    }
    override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
        // The inherited biometricSuccess runs first, and only then is the dialog closed.
        super.biometricSuccess(biometricType)
        passwordDialog.dismiss()
        layout.buyTVOD(
            tvdOffferBean,
            movieDetails,
            BiometricManager.getBiometricValue(biometricType)
        )
    }
}
