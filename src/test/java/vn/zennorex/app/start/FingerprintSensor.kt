/*
 * A Robolectric shadow of the platform BiometricPrompt that records each authenticate call and
 * lets a test decide its outcome. device installs the key store provider, sets a strong biometric
 * manager and declares the fingerprint feature. authenticate keeps the crypto, executor and
 * callback in the shared shown. touch then delivers a success carrying that crypto on the app's
 * executor, while cancel reports a user cancel through the base shadow. touch needs a prompt
 * showing, and both touch and cancel clear it, so each prompt is answered at most once.
 */
package vn.zennorex.app.start

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import devicekeystore.AndroidKeyStoreProvider
import java.util.concurrent.Executor
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadow.api.Shadow

/**
 * The device's fingerprint sensor as the host answers it (a test's @Config shadow of the system's
 * BiometricPrompt, which androidx's prompt calls). Robolectric's own shadow answers a success without
 * the CryptoObject the app passed; this one keeps it and hands it back, as the sensor does once an
 * enrolled finger is read, so the app's cipher then encrypts or decrypts.
 */
@Implements(BiometricPrompt::class)
class FingerprintSensor : ShadowBiometricPrompt() {

    /**
     * Everything needed to answer one authenticate call later.
     */
    private class Prompt(val crypto: BiometricPrompt.CryptoObject, val executor: Executor, val callback: BiometricPrompt.AuthenticationCallback)

    @Implementation
    override fun authenticate(crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
        /**
         * The base shadow still runs, so the session that cancel answers through it is set up.
         */
        super.authenticate(crypto, cancel, executor, callback)
        shown = Prompt(crypto, executor, callback)
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by all instances and outlives a test unless touch
         * or cancel clears it.
         */
        private var shown: Prompt? = null

        /** A prompt is up, waiting for the sensor. */
        val showing get() = shown != null

        /** The device: its key store (the stand-in) and a strong fingerprint sensor with a finger enrolled. */
        fun device(context: Context) {
            AndroidKeyStoreProvider.install()
            // Shadow.extract reaches the shadow behind the platform BiometricManager, which sets
            // what canAuthenticate answers.
            Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).apply {
                setCanAuthenticate(true)
                setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            }
            shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        }

        /** The enrolled finger is read: success, with the app's CryptoObject. */
        fun touch() {
            // The !! fails fast when no prompt is up. shown is cleared before the callback runs,
            // so showing is already false inside it.
            val prompt = shown!!
            shown = null
            // The result goes through the app's executor rather than inline, as the callback's own
            // executor demands.
            prompt.executor.execute {
                prompt.callback.onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult(prompt.crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC))
            }
        }

        /** The user dismisses the prompt. */
        fun cancel() {
            shown = null
            // shown is cleared first, then the base shadow's session is failed with the
            // user-cancel code.
            authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Authentication canceled by user")
        }
    }
}
