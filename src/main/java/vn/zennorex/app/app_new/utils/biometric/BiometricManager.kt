/*
 * Wraps AndroidX BiometricPrompt around an Android Keystore AES key so that a password string can
 * be encrypted after a strong-biometric check and decrypted later after another check. The encrypt
 * path initialises an AES/CBC/PKCS7 cipher in encrypt mode and, once the user authenticates,
 * returns the ciphertext together with the cipher's IV. The decrypt path needs that same IV and
 * ciphertext back. Both paths use one keystore alias: the key is created on first use and deleted
 * when it is reported invalid. Separate helpers report whether strong biometrics are usable and
 * which sensor feature the device declares.
 */
package vn.zennorex.app.app_new.utils.biometric

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.CryptoObject
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import vn.zennorex.app.player.AccountManager
import androidx.biometric.BiometricManager as AndroidBiometricManager

@RequiresApi(Build.VERSION_CODES.M)
object BiometricManager {

    /**
     * Keystore alias used by every create, read and delete below; once this entry is deleted,
     * ciphertext produced with the old key can no longer be decrypted.
     */
    private const val SECRET_KEY_NAME = "BiometricGalaxyPlay"
    private const val ANDROID_KEYSTORE = "AndroidKeyStore"

    // Check if device can authenticate with a strong biometric
    @RequiresApi(Build.VERSION_CODES.M)
    fun hasBiometricAuthenticator(context: Context, settingBiometric: (() -> Unit)? = null): Boolean {
        // Only BIOMETRIC_SUCCESS returns true; every other status, including ones not listed,
        // returns false.
        return when (AndroidBiometricManager.from(context).canAuthenticate(AndroidBiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            AndroidBiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            AndroidBiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> false
            AndroidBiometricManager.BIOMETRIC_SUCCESS -> true
            AndroidBiometricManager.BIOMETRIC_STATUS_UNKNOWN -> false
            AndroidBiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> false
            // The optional callback lets the caller react to an empty enrollment, for example by
            // sending the user to settings, and the result is still false.
            AndroidBiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                settingBiometric?.invoke()
                false
            }
            else -> false
        }
    }

    /**
     * Picks a single type by priority: on API 29+ face beats iris and iris beats fingerprint, so a
     * device declaring both face and fingerprint reports FACE. Below 29 only the fingerprint
     * feature is checked. This reflects declared hardware, not enrollment.
     */
    fun biometricType(context: Context): BiometricType {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return BiometricType.NONE
        }

        val pm = context.packageManager
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            when {
                pm.hasSystemFeature(PackageManager.FEATURE_FACE) -> BiometricType.FACE
                pm.hasSystemFeature(PackageManager.FEATURE_IRIS) -> BiometricType.IRIS
                pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) -> BiometricType.FINGERPRINT
                else -> BiometricType.NONE
            }
        } else {
            when {
                pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) -> BiometricType.FINGERPRINT
                else -> BiometricType.NONE
            }
        }
    }

    /**
     * Tests one requested type instead of ranking them. NONE always gives false, and below API 29
     * FACE and IRIS give false even if the hardware exists.
     */
    fun checkBiometricType(context: Context, biometricType: BiometricType): Boolean {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return false
        }

        val pm = context.packageManager
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            when (biometricType) {
                BiometricType.FINGERPRINT -> pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                BiometricType.FACE -> pm.hasSystemFeature(PackageManager.FEATURE_FACE)
                BiometricType.IRIS -> pm.hasSystemFeature(PackageManager.FEATURE_IRIS)
                else -> false
            }
        } else {
            when (biometricType) {
                BiometricType.FINGERPRINT -> pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                else -> false
            }
        }
    }

    /**
     * Start authentication process for secret encryption
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun startEncryptAuthentication(
        errorCallback: (message: String) -> Unit,
        biometricPrompt: BiometricPrompt,
        promptInfo: PromptInfo
    ) {
        // getCipher returns null only below API 23, which the object-level annotation already
        // excludes.
        val cipher = getCipher()
        if (cipher != null) {
            // No IV is passed, so the cipher generates one that is read back on success. init can
            // throw KeyPermanentlyInvalidatedException or InvalidKeyException; these propagate to
            // the caller, which decides whether to delete the key and retry.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey())
            // The key requires user authentication, so the cipher can only be used for doFinal
            // inside the success callback this prompt delivers.
            biometricPrompt.authenticate(promptInfo, CryptoObject(cipher))
        } else {
            callbackError(errorCallback)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun removeKeyAndRestart(
        errorCallback: (message: String) -> Unit,
        biometricPrompt: BiometricPrompt,
        promptInfo: PromptInfo
    ) {
        try {
            // Deleting first makes getOrCreateSecretKey generate a fresh key for the restart. If
            // that restart throws too, the catch reports a generic error instead of retrying, so
            // there is no loop.
            deleteSecretKey()
            startEncryptAuthentication(errorCallback, biometricPrompt, promptInfo)
        } catch (e: Exception) {
            callbackError(errorCallback)
        }
    }

    /**
     * Show authentication fingerprint for login
     */
    fun showAuthenticationEncrypt(
        activity: FragmentActivity,
        password: String = "",
        successCallback: (encryptedPassword: EncryptedPassword) -> Unit,
        errorCallback: (message: String) -> Unit,
        failedCallback: (() -> Unit)? = null,
        cancelCallback: (() -> Unit)? = null
    ) {
        val biometricPrompt = createBiometricPrompt(
            activity,
            onAuthenticationSucceeded = { result ->
                try {
                    // The password defaults to an empty string and is encoded as UTF-8. A missing
                    // cryptoObject or cipher leaves the fields null rather than throwing.
                    val encryptedPassword = EncryptedPassword(
                        password = result.cryptoObject?.cipher?.doFinal(password.toByteArray(Charset.forName("UTF-8"))) ?: null,
                        iv = result.cryptoObject?.cipher?.iv ?: null
                    )
                    // The caller must store the IV alongside the ciphertext, because
                    // showAuthenticationDecrypt needs both.
                    successCallback(encryptedPassword)
                } catch (e: Exception) {
                    callbackError(errorCallback)
                }
            },
            onAuthenticationFailed = {
                failedCallback?.invoke()
            },
            onAuthenticationError = { errorCode, errString ->
                handleAuthenticationError(errorCode, errString, errorCallback, cancelCallback)
            }
        )
        val promptInfo: PromptInfo = createPromptInfo(title = "Xác nhận đăng nhập bằng vân tay")
        // Below API 23 nothing is shown and no callback fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // An invalidated key, typically after a new biometric is enrolled, is deleted and
                // the encryption prompt is started again with a new key.
                startEncryptAuthentication(errorCallback, biometricPrompt, promptInfo)
            } catch (e: KeyPermanentlyInvalidatedException) {
                removeKeyAndRestart(errorCallback, biometricPrompt, promptInfo)
            } catch (e: InvalidKeyException) {
                removeKeyAndRestart(errorCallback, biometricPrompt, promptInfo)
            } catch (e: Exception) {
                callbackError(errorCallback)
            }
        }
    }

    /**
     * Start authentication process for secret decryption
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun startDecryptAuthentication(
        iv: ByteArray?,
        errorCallback: (message: String) -> Unit,
        biometricPrompt: BiometricPrompt,
        promptInfo: PromptInfo
    ) {
        val cipher = getCipher()
        if (cipher != null) {
            // The IV must be the one returned by encryption; a null iv makes IvParameterSpec
            // throw, which ends in the generic error callback.
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(), IvParameterSpec(iv))
            biometricPrompt.authenticate(promptInfo, CryptoObject(cipher))
        } else {
            callbackError(errorCallback)
        }
    }

    /**
     * Unlike removeKeyAndRestart this does not retry, since data encrypted with the deleted key
     * cannot be decrypted by a new one; the caller is told through callbackInvalidKey instead.
     */
    private fun removeKeyAndClose(
        callbackInvalidKey: () -> Unit,
        errorCallback: (String) -> Unit
    ) {
        try {
            deleteSecretKey()
            callbackInvalidKey()
        } catch (e: Exception) {
            callbackError(errorCallback)
        }
    }

    /**
     * Show authentication fingerprint for use
     */
    fun showAuthenticationDecrypt(
        activity: FragmentActivity,
        password: ByteArray? = null,
        iv: ByteArray? = null,
        successCallback: (password: String) -> Unit,
        errorCallback: (message: String) -> Unit,
        failedCallback: (() -> Unit)? = null,
        cancelCallback: (() -> Unit)? = null,
        failedDecrypt: (() -> Unit)? = null,
        invalidKeyCallback: () -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val biometricPrompt = createBiometricPrompt(
                activity,
                onAuthenticationSucceeded = { result ->
                    try {
                        // A null password throws here. A wrong key or IV usually fails at the
                        // padding check. Both land in the catch, which fires failedDecrypt and
                        // then the generic error.
                        val decryptedPassword = result.cryptoObject?.cipher?.doFinal(password!!)
                        // Decodes with UTF-8 to mirror the encoding used when encrypting.
                        decryptedPassword?.let { successCallback(String(it, Charset.forName("UTF-8"))) }
                    } catch (e: Exception) {
                        failedDecrypt?.invoke()
                        callbackError(errorCallback)
                    }
                },
                onAuthenticationFailed = {failedCallback?.invoke()},
                onAuthenticationError = { errorCode, errString ->
                    handleAuthenticationError(errorCode, errString, errorCallback, cancelCallback)
                }
            )
            // The prompt title depends on whether AccountManager reports the user as logged in.
            val promptInfo: PromptInfo = createPromptInfo(title = if (AccountManager.isLogin(activity)) "Sử dụng vân tay" else "Đăng nhập bằng vân tay")
            try {
                startDecryptAuthentication(iv, errorCallback, biometricPrompt, promptInfo)
            } catch (e: KeyPermanentlyInvalidatedException) {
                // Both invalid-key exceptions delete the key and notify the caller; any other
                // failure only reports the generic error.
                removeKeyAndClose(invalidKeyCallback, errorCallback)
            } catch (e: InvalidKeyException) {
                removeKeyAndClose(invalidKeyCallback, errorCallback)
            } catch (e: Exception) {
                callbackError(errorCallback)
            }
        }
    }

    /**
     * Create authentication information for prompt
     */
    private fun createPromptInfo(title: String): PromptInfo {
        // BiometricPrompt requires negative button text when device credentials are not among the
        // allowed authenticators, as here with BIOMETRIC_STRONG only.
        return PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle("")
            .setNegativeButtonText("Hủy")
            .setAllowedAuthenticators(AndroidBiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
    }

    /**
     * Adapts BiometricPrompt's abstract callback to optional lambdas, so a null lambda simply
     * ignores that event.
     */
    private fun createBiometricPrompt(
        activity: FragmentActivity,
        onAuthenticationSucceeded: ((result: BiometricPrompt.AuthenticationResult) -> Unit)? = null,
        onAuthenticationFailed: (() -> Unit)? = null,
        onAuthenticationError: ((errorCode: Int, errString: CharSequence) -> Unit)? = null
    ): BiometricPrompt {
        // The main executor makes every authentication callback run on the UI thread.
        val executor = ContextCompat.getMainExecutor(activity)
        return BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                onAuthenticationError?.invoke(errorCode, errString)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                onAuthenticationSucceeded?.invoke(result)
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                onAuthenticationFailed?.invoke()
            }
        })
    }

    internal fun handleAuthenticationError(
        errorCode: Int,
        errorString: CharSequence,
        errorCallback: (message: String) -> Unit,
        cancelCallback: (() -> Unit)? = null
    ) {
        // The three cancel codes call cancelCallback, or nothing if it is null. Lockouts and all
        // other codes pass the system-provided message to errorCallback.
        when (errorCode) {
            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON,
            BiometricPrompt.ERROR_CANCELED -> cancelCallback?.invoke()
            BiometricPrompt.ERROR_LOCKOUT,
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> errorCallback(errorString.toString())
            else -> errorCallback(errorString.toString())
        }
    }

    internal fun callbackError(errorCallback: (message: String) -> Unit) {
        // Every non-prompt failure reports this one fixed message, so exception details are not
        // passed to the caller.
        errorCallback("Đã có lỗi xảy ra, bạn vui lòng thử lại sau.")
    }

    /**
     * Generate a new secret key.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun generateSecretKey(): SecretKey? {
        // setInvalidatedByBiometricEnrollment exists only from API 24, so below that no key is
        // generated and null is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
            // Requiring user authentication ties each use to a biometric prompt. Invalidation on
            // enrollment makes cipher init throw KeyPermanentlyInvalidatedException after a new
            // biometric is added, which triggers the delete paths.
            keyGenerator.init(
                KeyGenParameterSpec.Builder(SECRET_KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setKeySize(256)
                    .setUserAuthenticationRequired(true)
                    .setInvalidatedByBiometricEnrollment(true)
                    .build()
            )
            // The key is persisted in the keystore under the alias as a side effect of generation.
            return keyGenerator.generateKey()
        }
        return null
    }

    /**
     * To obtain this secret key, you only need to call the KeyStore.getKey() method
     */
    private fun getOrCreateSecretKey(): SecretKey {
        // If Secretkey was previously created for that keyName, then grab and return it.
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        keyStore.load(null) // Keystore must be loaded before it can be accessed
        if (!keyStore.containsAlias(SECRET_KEY_NAME)) {
            // The returned key is ignored; it is read back from the keystore on the next line.
            generateSecretKey()
        }
        // Keystore secret keys take no password, hence the null argument.
        return keyStore.getKey(SECRET_KEY_NAME, null) as SecretKey
    }

    private fun deleteSecretKey() {
        // If Secretkey was previously created for that keyName, then remove it.
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        keyStore.load(null) // Keystore must be loaded before it can be accessed
        // The presence check makes deletion a no-op when no key exists yet.
        if (keyStore.containsAlias(SECRET_KEY_NAME)) {
            keyStore.deleteEntry(SECRET_KEY_NAME)
        }
    }

    /**
     * To encrypt a decrypted message using this secret key, use a Cipher object initialized with the key
     */
    private fun getCipher(): Cipher? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The block mode and padding must match those fixed at key generation, or cipher init
            // rejects the key.
            Cipher.getInstance("${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_CBC}/${KeyProperties.ENCRYPTION_PADDING_PKCS7}")
        } else {
            null
        }
    }

    /**
     * Encryption password
     */
    class EncryptedPassword(
        val password: ByteArray? = byteArrayOf(),
        val iv: ByteArray? = byteArrayOf()
    )

    /**
     * Biometric authentication capabilities of the hardware.
     */
    enum class BiometricType {
        /**
         * FINGERPRINT, FACE and IRIS are the values returned by biometricType and accepted by
         * checkBiometricType; NONE marks absence.
         */
        FINGERPRINT, FACE, IRIS, NONE
    }

    /**
     * Maps FINGERPRINT to "fingerprint" and FACE to "face". IRIS, NONE and null all yield an empty
     * string.
     */
    fun getBiometricValue(biometricType: BiometricType?): String {
        var value: String = ""
        try {
            biometricType?.let {
                when (biometricType) {
                    BiometricType.FINGERPRINT -> value = "fingerprint"
                    BiometricType.FACE -> value = "face"
                    else -> {}
                }
            }
            return value
        } catch (e: Exception) {
            return value
        }
    }
}
