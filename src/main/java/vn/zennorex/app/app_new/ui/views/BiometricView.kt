/*
 * Custom linear layout that shows one biometric login button when the app config enables biometric
 * sign-in and a saved biometric session exists. A host calls initBiometricView with its activity
 * and a listener; the call hides the button, checks config, session and optionally the stored
 * phone, then applies fingerprint or face styling through setLayoutBiometric. Tapping the button
 * decrypts the saved password with its IV through BiometricManager and reports back through
 * EventBiometric. When decryption fails or the key is invalid, the session is cleared and the
 * button is hidden.
 */
package vn.zennorex.app.app_new.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.pref.SessionBiometric
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.isVisible
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.LayoutBiometricViewBinding
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.utils.hideKeyboard

class BiometricView : LinearLayout {

    /**
     * Inflated by initView from every constructor, so it is ready before any other member runs.
     */
    internal lateinit var binding: LayoutBiometricViewBinding

    /**
     * Mirrors the styling last applied by setLayoutBiometric, and is NONE whenever that method hid
     * the button.
     */
    var biometricTypeValue = BiometricManager.BiometricType.NONE

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = LayoutBiometricViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Reports the login button's visibility, not this layout's, so it is true only after a
     * supported type was applied.
     */
    val isVisible: Boolean
        get() = binding.btnLoginBiometric.isVisible()

    /**
     * FINGERPRINT and FACE set their own label and icon and show the button; any other type
     * records NONE and hides it.
     */
    private fun setLayoutBiometric(type: BiometricManager.BiometricType) {
        when (type) {
            BiometricManager.BiometricType.FINGERPRINT -> {
                biometricTypeValue = BiometricManager.BiometricType.FINGERPRINT
                binding.tvLoginBiometric.text = context.getString(R.string.use_fingerprint)
                binding.imgIconBiometric.setImageResource(R.drawable.ic_finger)
                binding.btnLoginBiometric.visibility = VISIBLE
            }
            BiometricManager.BiometricType.FACE -> {
                biometricTypeValue = BiometricManager.BiometricType.FACE
                binding.tvLoginBiometric.text = context.getString(R.string.use_face)
                binding.imgIconBiometric.setImageResource(R.drawable.ic_face_id)
                binding.btnLoginBiometric.visibility = VISIBLE
            }
            else -> {
                biometricTypeValue = BiometricManager.BiometricType.NONE
                binding.btnLoginBiometric.visibility = GONE
            }
        }
    }

    fun initBiometricView(activity: FragmentActivity, isCheckPhone : Boolean = false, listener: EventBiometric) {
        // Starts hidden so the button appears only if the checks below pass; an early return
        // leaves it hidden.
        binding.btnLoginBiometric.visibility = GONE
        if (SessionManager.getInstance().sessionConfigApp.signupsigninBiometricAuthen == 1 && SessionBiometric.getInstance().hasSessionBiometric()) {
            if (isCheckPhone){
                // With isCheckPhone, biometric must be active for the stored phone; otherwise the
                // host gets onCancel and no click handler is attached.
                if (!SessionBiometric.getInstance().checkActiveBiometric(AccountManager.getPhone(activity))) {
                    listener.onCancel()
                    return
                }
            }
            // The lambda applies NONE. Only when this returns true is fingerprint tried before
            // face, so a device with both shows fingerprint; the click handler below is attached
            // either way.
            if (BiometricManager.hasBiometricAuthenticator(context) {
                    setLayoutBiometric(BiometricManager.BiometricType.NONE)
                })
                if (BiometricManager.checkBiometricType(context, BiometricManager.BiometricType.FINGERPRINT)) {
                    setLayoutBiometric(BiometricManager.BiometricType.FINGERPRINT)
                } else if (BiometricManager.checkBiometricType(context, BiometricManager.BiometricType.FACE)) {
                    setLayoutBiometric(BiometricManager.BiometricType.FACE)
                }

            binding.btnLoginBiometric.setOnClickListener {
                activity.hideKeyboard()
                // Checked again at tap time because the session may have been cleared since setup.
                if (SessionBiometric.getInstance().hasSessionBiometric()) {
                    val model = SessionBiometric.getInstance().sessionBiometric
                    if (model.isNotEmpty()) {
                        // On success the decrypted data goes to onSuccess, and messages appear as
                        // information toasts. Both failure paths drop the session and hide the
                        // button, but only an invalid key notifies the host.
                        BiometricManager.showAuthenticationDecrypt(activity, model.encryptedPassword?.password,
                            model.encryptedPassword?.iv, { data ->
                                listener.onSuccess(data)
                            }, { msg ->
                                ToastUtils.showToast(context, msg, ToastUtils.Type.Information, true)
                            }, failedDecrypt = {
                                // Saved biometric session is no longer usable: drop it and hide the button
                                SessionBiometric.getInstance().clearSessionBiometric()
                                binding.btnLoginBiometric.gone()
                            }, invalidKeyCallback = {
                                SessionBiometric.getInstance().clearSessionBiometric()
                                binding.btnLoginBiometric.gone()
                                listener.onInvalidKeyCallback()
                            })
                    } else {
                        context.toast(context.getString(R.string.you_have_not_set_up_fingerprint_login))
                    }
                } else {
                    context.toast(context.getString(R.string.you_have_not_set_up_fingerprint_login))
                }
            }
        }
    }

    /**
     * onCancel comes from the failed phone check, and onInvalidKeyCallback comes after the session
     * is cleared for an invalid key.
     */
    interface EventBiometric {
        fun onSuccess(data: String?)
        fun onFailed()
        fun onCancel()
        fun onInvalidKeyCallback()
    }

}
