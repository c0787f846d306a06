/*
 * Shows a full-screen password prompt and checks either the typed password or a key returned by
 * biometric unlock against the server through PostValidPasswordUserVM. onViewCreated fills in the
 * texts set by newInstance, wires the buttons, the back key and the input field, then starts
 * keyboard tracking, registers the response observers and sets up the biometric view. Both input
 * paths end in callApiValidPasswordUser. The shared flag isUsingBiometric decides whether a valid
 * response reports ok or biometricSuccess to callBack. Close, cancel and back report exit instead.
 */
package vn.zennorex.app.lite.fragment

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.data_api.DataValidPasswordUserPostAPI
import vn.zennorex.app.app_new.ui.dialog.ConfirmIconSmallDialog
import vn.zennorex.app.app_new.ui.view_model.account.PostValidPasswordUserVM
import vn.zennorex.app.app_new.ui.views.BiometricView
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.setMarginStartEnd
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.PasswordLayoutBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.utils.KeyboardHeightObserver
import vn.zennorex.app.utils.KeyboardHeightProvider
import vn.zennorex.app.utils.hideKeyboard

/**
 * Implements KeyboardHeightObserver so that KeyboardHeightProvider can lift the content above the
 * soft keyboard while the dialog is resumed.
 */
class PasswordDialog : DialogFragment(), KeyboardHeightObserver {
    /**
     * Created in onViewCreated and started after a post. It reports to this dialog only between
     * onResume and onPause, and it is closed in onDestroy.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private val postValidPasswordUserVM by viewModel<PostValidPasswordUserVM>()
    /**
     * Kept so that a repeated invalid-key notice first dismisses the one already showing.
     */
    private var confirmIconSmallDialog: ConfirmIconSmallDialog? = null
    /**
     * Set to true only by a biometric success just before the request. Set to false by a typed
     * confirm and after every response or error, so it describes the request in flight.
     */
    private var isUsingBiometric = false

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    lateinit var binding: PasswordLayoutBinding
    @JvmField
    var callBack: CallBack? = null

    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }
    /**
     * These default to empty, and an empty button text hides that button in onViewCreated.
     */
    private var title = ""
    private var des = ""
    private var txtCancel = ""
    private var txtConfirm = ""
    /**
     * This is an instance method, so it needs an existing PasswordDialog to build a new one. The
     * texts and the callback live only in fields, not in the Bundle, so a dialog the system
     * recreates has neither and closes itself (see onViewCreated).
     */
    fun newInstance(
        title: String,
        des: String,
        btnCancel: String,
        btnConfirm: String,
        callBack: CallBack? = null
    ): PasswordDialog {
        val args = Bundle()
        val fragment = PasswordDialog()
        fragment.title = title
        fragment.des = des
        fragment.txtCancel = btnCancel
        fragment.txtConfirm = btnConfirm
        fragment.arguments = args
        fragment.callBack = callBack
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, the dialog has no callBack to report to, so it closes and the
        // user opens it again from the screen below.
        if (savedInstanceState != null && callBack == null) {
            dismiss()
            return
        }

        binding.tvTitle.setText(title)
        binding.tvDes.setText(des)
        checkVisibilityTvDes()
        binding.btnCancel.setTextButton(txtCancel)
        binding.btnConfirm.setTextButton(txtConfirm)
        // Close and cancel behave the same way: they disable and unfocus the field, store an empty
        // string under "offPinCode", report exit and dismiss.
        val utils = SFUtils(context)
        binding.ivClose.setOnClickListener {
            binding.otpView.isEnabled = false
            binding.otpView.clearFocus()
            utils.putString("offPinCode", "")
            callBack?.exit()
            this.dismiss()
        }

        binding.btnCancel.setOnClickButton {
            binding.otpView.isEnabled = false
            binding.otpView.clearFocus()
            utils.putString("offPinCode", "")
            callBack?.exit()
            this.dismiss()
        }
        binding.btnConfirm.setOnClickButton {
            doConfirmPassword()
        }

        // When txtConfirm is empty and txtCancel is set, only Cancel shows, with zero start and
        // end margins. When both are empty, both buttons are gone and the close icon stays
        // visible.
        if (txtConfirm.isEmpty()) {
            binding.btnConfirm.gone()
            binding.btnCancel.setMarginStartEnd(0, 0)
        }

        if (txtCancel.isEmpty()) {
            binding.btnCancel.gone()
            binding.btnConfirm.setMarginStartEnd(0, 0)
        }

        // With both buttons present, the close icon is hidden but still takes its space, because
        // Cancel already offers the way out.
        if (txtConfirm.isNotEmpty() && txtCancel.isNotEmpty()) {
            binding.ivClose.visibility = View.INVISIBLE
        }
        // Touches and back presses cannot cancel the dialog silently. Back goes through
        // keyEventListener, which also reports exit.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(keyEventListener)

        // Confirms on an Enter key event or the Done action. Returning false leaves the editor to
        // apply its own default handling as well.
        binding.otpView.setOnEditorActionListener { v, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                doConfirmPassword()
            }
            return@setOnEditorActionListener false
        }

        // Any non-empty text enables confirm and clears the message and the error border left by a
        // failed check. Clearing the field, as a failed check does, disables confirm again.
        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                if (s?.length!! > 0) {
                    binding.btnConfirm.enableButton()
                    binding.tvDes.setText("")
                    checkVisibilityTvDes()
                    binding.otpView.setBackgroundResource(R.drawable.bg_border_password)
                } else {
                    binding.btnConfirm.disableButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        keyboardHeightProvider = KeyboardHeightProvider(requireActivity())


        // start is posted to the root view's queue, so it runs after onViewCreated returns instead
        // of during it.
        binding.root.post {
            keyboardHeightProvider!!.start()
        }

        initAPI()
        initBiometricView()
    }


    /**
     * On back key-down this dismisses, then reports exit, and consumes the event. Every other key
     * and action falls through.
     */
    private val keyEventListener = object : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                callBack?.exit()
                return true
            }
            return false
        }
    }

    /**
     * An empty field does nothing. When offline, it shows the network message and clears and
     * refocuses the field instead of sending anything.
     */
    private fun doConfirmPassword() {
        val password = binding.otpView.text.toString()
        if (password.isNotEmpty()) {
            if (Utilities.isNetworkAvailable(requireContext())) {
                // Marks the request as typed, so a valid response calls ok rather than
                // biometricSuccess.
                isUsingBiometric = false
                callApiValidPasswordUser(password)
            } else {
                binding.tvDes.setText(getString(R.string.str_network_check))
                checkVisibilityTvDes()
                binding.otpView.setText("")
                binding.otpView.requestFocus()
            }
        }
    }

    /**
     * The observer is attached only while resumed, so keyboard changes during pause are not
     * applied.
     */
    override fun onResume() {
        super.onResume()
        keyboardHeightProvider?.apply {
            setKeyboardHeightObserver(this@PasswordDialog)
        }
    }

    override fun onPause() {
        super.onPause()
        keyboardHeightProvider?.apply {
            setKeyboardHeightObserver(null)
        }
        // Leaves the field enabled but without focus when the dialog pauses.
        try {
            binding.otpView.clearFocus()
            binding.otpView.isEnabled = false
            binding.otpView.isEnabled = true
        } catch (ignored: Exception) {
        }
        // Only when the manufacturer is exactly "samsung" or "SAMSUNG" and the model contains
        // "SM-F9" does the dialog dismiss itself here and again in onStop. Other spellings fail
        // the exact == comparison.
        try {
            val model = android.os.Build.MODEL
            val checkS9 = model.contains("SM-F9")
            if (Build.MANUFACTURER == "samsung" && checkS9) {
                dismiss()
            } else if (Build.MANUFACTURER == "SAMSUNG" && checkS9) {
                dismiss()
            }
        } catch (ignored: Exception) {

        }
    }


    /**
     * The provider is released with the fragment rather than with its view.
     */
    override fun onDestroy() {
        super.onDestroy()

        keyboardHeightProvider?.close()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, because the dialog window hosts the returned root.
        binding = PasswordLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style only if it is set before the dialog is created, which
        // is why it is done here and not in onViewCreated.
        setStyle(STYLE_NO_FRAME, R.style.DialogSlideAnimFull)
    }


    /**
     * ok follows a valid typed password and biometricSuccess follows a valid biometric key.
     * biometricSuccess has an empty default, so implementers may leave it out. exit follows close,
     * cancel and back.
     */
    interface CallBack {
        fun ok()
        fun exit()
        fun biometricSuccess(biometricType: BiometricManager.BiometricType) {}
    }

    /**
     * A keyboard height of 800 animates cl1's bottom margin to 800. Any height of zero or less
     * animates it back to 0.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        if (height > 0) {
            val params = AdditiveAnimator.animate(binding.cl1).bottomMargin(height)
            params.start()
        } else {
            val params = AdditiveAnimator.animate(binding.cl1).bottomMargin(0)
            params.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the activity's keyboard every time the dialog stops, whatever the device.
        hideKeyboard(requireActivity())
        try {
            val model = android.os.Build.MODEL
            val checkS9 = model.contains("SM-F9")
            if (Build.MANUFACTURER == "samsung" && checkS9) {
                this.dismiss()
            } else if (Build.MANUFACTURER == "SAMSUNG" && checkS9) {
                this.dismiss()
            }
        } catch (ignored: Exception) {

        }
    }

    private fun checkVisibilityTvDes() {
    }

    /**
     * Sends the password in a DataValidPasswordUserPostAPI request, and the result arrives in the
     * observers set up by initAPI. When offline it only shows a toast, and isUsingBiometric keeps
     * the value the caller set.
     */
    private fun callApiValidPasswordUser(password: String) {
        if (NetworkUtils.isNetworkConnected()) {
            val api = DataValidPasswordUserPostAPI().apply {
                this.password = password
            }
            postValidPasswordUserVM.callAPI(api)
        } else {
            toast(getString(R.string.lost_internet_connection_please_check_again))
        }
    }

    private fun initAPI() {
        // The observers are bound to the view lifecycle, so responses arriving after the view is
        // destroyed are not delivered.
        postValidPasswordUserVM.observe(viewLifecycleOwner, onSuccess = { data, header, status ->
            if (data.status == 1) {
                binding.otpView.isEnabled = false
                binding.otpView.clearFocus()
                binding.tvDes.setText("")
                checkVisibilityTvDes()
                if (isUsingBiometric) {
                    callBack?.biometricSuccess(binding.biometricView.biometricTypeValue)
                } else {
                    callBack?.ok()
                }
                this@PasswordDialog.dialog?.dismiss()
            } else {
                // On any other status, a fixed message, an error border and an emptied, refocused
                // field invite the user to try again.
                binding.tvDes.setText("M\u1eadt kh\u1ea9u kh\u00f4ng ch\u00ednh x\u00e1c. Vui l\u00f2ng th\u1eed l\u1ea1i!")
                checkVisibilityTvDes()
                binding.otpView.setBackgroundResource(R.drawable.bg_border_password_error)
                binding.otpView.setText("")
                binding.otpView.requestFocus()
            }
            isUsingBiometric = false
        }, onError = { status, errorCode, errorBody ->
            toast(errorBody.message)
            isUsingBiometric = false
        })
    }

    private fun initBiometricView(){
        // onSuccess sends the decoded key as the password, with null becoming an empty string.
        // onCancel brings the keyboard back so the user can type instead.
        binding.biometricView.initBiometricView(requireActivity(), true,object : BiometricView.EventBiometric{
            override fun onInvalidKeyCallback() {
                showInvalidKeyBiometricDialog()
            }

            override fun onFailed() {

            }

            override fun onSuccess(strKeyDecode: String?) {
                isUsingBiometric = true
                callApiValidPasswordUser(strKeyDecode.orEmpty())
            }

            override fun onCancel() {
                SoftInputUtils.showKeyboard(binding.otpView)
            }

        })

        // When no biometric prompt is shown, the keyboard opens after a 300 ms delay. The
        // coroutine is tied to the view lifecycle, so it stops if the view is destroyed first.
        if (!binding.biometricView.isVisible) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    delay(300)
                    SoftInputUtils.showKeyboard(binding.otpView)
                } catch (e: Exception) {
                    printLog(e)
                }
            }
        }
    }

    private fun showInvalidKeyBiometricDialog() {
        // Any earlier notice is dismissed first, so at most one is tracked and shown at a time.
        confirmIconSmallDialog?.dismiss()
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_information_circle)
        val message = getString(R.string.str_message_invalid_key_biometric)
        val confirmDialog = ConfirmIconSmallDialog.newInstance(message, "", "",icon, object : ConfirmIconSmallDialog.EventDialog{
            override fun onClickClose() {

            }
        })
        confirmIconSmallDialog = confirmDialog
        confirmDialog?.show(childFragmentManager)
    }
}
