/*
 * Handles a password dialog opened for a TVOD offer. Exit only dismisses it. Ok and biometric
 * success both dismiss it and start the spotlight view's TVOD purchase of the offer.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.model.OfferBean.TvodOfferBean

class SpotLightViewOffer2PasswordCallBack internal constructor(
    private val passwordDialog: PasswordDialog,
    private val offerBean: TvodOfferBean?,
    private val spotLightView: SpotLightView
) : PasswordDialog.CallBack {

    override fun exit() {
        passwordDialog.dismiss()
    }

    override fun ok() {
        passwordDialog.dismiss()
        if (offerBean != null) {
            spotLightView.startBuyTVOD(offerBean)
        }
    }

    override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
        super.biometricSuccess(biometricType)
        passwordDialog.dismiss()
        if (offerBean != null) {
            // The biometric path also passes the value BiometricManager derives from the type. A
            // null offer still closes the dialog but buys nothing.
            spotLightView.startBuyTVOD(offerBean, BiometricManager.getBiometricValue(biometricType))
        }
    }
}
