/*
 * Pairs a phone number with an encrypted password for biometric login.
 */
package vn.zennorex.app.app_new.model

import vn.zennorex.app.app_new.utils.biometric.BiometricManager

data class BiometricModel(
    var phone: String = "",
    var encryptedPassword: BiometricManager.EncryptedPassword? = null
) {
    /**
     * True only when both the phone and the encrypted password are present.
     */
    fun isNotEmpty(): Boolean {
        return phone.isNotEmpty() && encryptedPassword != null
    }
}
