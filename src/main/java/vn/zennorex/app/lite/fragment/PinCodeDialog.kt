/*
 * Shows a 4-digit PIN dialog whose behaviour depends on mType: 0 just returns the entered code, 1
 * checks it against the viewer profile, and 2 saves it as that profile's PIN. The builder methods
 * fill plain fields before the dialog is shown. onViewCreated then applies them and wires the OTP
 * view, the buttons, the back key and LobbyViewModel observers. In mode 1 a completed code is
 * checked by the server through checkPinCode, or offline against the decrypted hash_pincode. In
 * the other modes the code waits for the confirm button and clearFocusOk. Results reach CallBack
 * through callBackOk, mostly after a 300 ms MainScope delay, and a KeyboardHeightProvider lifts
 * the card above the soft keyboard.
 */
package vn.zennorex.app.lite.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import timber.log.Timber

import vn.zennorex.app.R
import vn.zennorex.app.customview.otp.OnOtpCompletionListener
import vn.zennorex.app.databinding.PinLayoutBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.CryptLib
import vn.zennorex.app.lite.model.APIError
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.utils.KeyboardHeightObserver
import vn.zennorex.app.utils.KeyboardHeightProvider
import vn.zennorex.app.viewmodels.LobbyViewModel
import vn.zennorex.app.viewmodels.LobbyVieweApiStatus

/**
 * Acts as the KeyboardHeightObserver for its own provider, which reports to it only between
 * onResume and onPause.
 */
class PinCodeDialog : DialogFragment(), KeyboardHeightObserver {

    /**
     * Assigned in onCreateView; any method that touches binding before then, such as setTop or
     * forcus, throws because the property is still uninitialised.
     */
    lateinit var binding: PinLayoutBinding

    /**
     * Scoped to this dialog by ViewModelProvider(this, ...), so its checkPinCode and setPinLobby
     * LiveData belong to this fragment and not to the host screen.
     */
    lateinit var viewModel: LobbyViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * These texts live only in fields, not in the arguments Bundle, so a recreated instance starts
     * with them empty. An empty txtConfirm or txtCancel hides that button in onViewCreated.
     */
    var title: String = ""
    private var des: String = ""
    var txtCancel: String = ""
    var txtConfirm: String = ""

    /**
     * Must stay within 0..2, because callBackOk indexes TypeActionPinCode.values() with it; 1 is
     * VALIDATE_PIN_CODE and 2 is SET_PIN_CODE.
     */
    var mType: Int = 0
    /**
     * Supplies short_id for the server calls and hash_pincode for the offline check; when it or
     * short_id is null, those server calls are skipped through ?.let.
     */
    var chooseViewerModel: ChooseViewerModel? = null
    /**
     * Holds the last completed code from onOtpCompleted; clearFocusOk and the checkPinCode
     * observer send this value, not the current text.
     */
    var mPinCode: String = ""
    /**
     * Nullable; every call goes through ?., and onViewCreated closes a recreated dialog that has
     * none.
     */
    @JvmField
    var callBack: CallBack? = null

    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs here, before the dialog is built, so that the frameless full style takes
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.DialogSlideAnimFull)
        // Injection must come before the next line, which reads the lateinit viewModelFactory.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(LobbyViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PinLayoutBinding.inflate(inflater)

        try {
            binding.otpView.clearFocus()
            binding.otpView.clearAnimation()
            binding.otpView.clearFocus()
        } catch (e: Exception) {
        }
        // The OTP view stays disabled until onViewCreated has attached its listeners and enabled
        // it again.
        try { binding.otpView.isEnabled = false } catch (e: Exception) { }
        return binding.root
    }

    /**
     * A member function, so it is called on an existing instance and returns a new dialog; mType
     * stays 0 and no callBack is set.
     */
    fun newInstance(title: String, des: String, btnCancel: String, btnConfirm: String): PinCodeDialog {
        val args = Bundle()
        val fragment = PinCodeDialog()
        fragment.title = title
        fragment.des = des
        fragment.txtCancel = btnCancel
        fragment.txtConfirm = btnConfirm
        fragment.arguments = args
        return fragment
    }

    fun newInstance1(
        title: String,
        des: String,
        btnCancel: String,
        btnConfirm: String,
        type: Int,
        chooseViewerModel: ChooseViewerModel,
        callBack: CallBack? = null
    ): PinCodeDialog {
        val args = Bundle()
        val fragment = PinCodeDialog()
        fragment.title = title
        fragment.des = des
        fragment.txtCancel = btnCancel
        fragment.txtConfirm = btnConfirm
        fragment.arguments = args
        fragment.chooseViewerModel = chooseViewerModel
        fragment.mType = type
        fragment.callBack = callBack
        return fragment
    }

    /**
     * Maps the enum by its ordinal, so SET_PIN_CODE becomes mType 2. It passes no callBack, so
     * callers attach one with setCallBack.
     */
    fun newInstanceWithAction(
        title: String,
        description: String,
        titleBtnExit: String,
        titleBtnOk: String,
        action: TypeActionPinCode,
        profile: ChooseViewerModel
    ): PinCodeDialog = newInstance1(title, description, titleBtnExit, titleBtnOk, action.ordinal, profile)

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
        binding.btnCancel.setText(txtCancel)
        binding.btnConfirm.setText(txtConfirm)

        binding.ivClose.setOnClickListener {
            clearFocus()
        }

        binding.btnCancel.setOnClickListener { clearFocus() }

        // In mode 1 confirm behaves like the forgot link: with network it reports type 1 after 300
        // ms, and offline it does nothing. The other modes act only on exactly four trimmed
        // characters, so "123" is ignored.
        binding.btnConfirm.setOnClickListener {
            if (mType == 1) {
                if (!Utilities.isNetworkAvailable(requireContext())) { }
                else {
                    binding.otpView.clearFocus()
                    binding.otpView.isEnabled = false
                    MainScope().launch {
                        kotlinx.coroutines.delay(300)
                        binding.tvDes.setText("")
                        callBackOk("", 1)
                    }
                }
            } else {
                if (binding.otpView.text?.trim()?.length == 4) {
                    clearFocusOk()
                }
            }

        }

        // With only cancel text, the confirm button and divider are hidden and cancel turns bold.
        // With no texts the whole button bar goes. With both texts the close icon is hidden,
        // leaving the two buttons as the way out.
        if (txtConfirm.length == 0) {
            binding.vcenter.isGone = true
            binding.btnConfirm.isGone = true
            binding.btnCancel.typeface = Typeface.DEFAULT_BOLD
        }
        if (txtCancel.length == 0) {
            binding.vcenter.isGone = true
            binding.btnCancel.isGone = true
        }
        if (txtConfirm.length == 0 && txtCancel.length == 0) {
            binding.v1.isGone = true
            binding.llButton.isGone = true
        }
        if (txtConfirm.length > 0 && txtCancel.length > 0) {
            binding.ivClose.visibility = View.INVISIBLE
        }

        // Any failure to load the fonts is swallowed, and the buttons keep their default typeface.
        try {
            val robuntoBold = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
            val robuntoRegular = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
            binding.btnConfirm.setTypeface(robuntoBold)
            binding.btnCancel.setTypeface(robuntoRegular)
        } catch (e: Exception) {}

        binding.otpView.setOtpCompletionListener(object : OnOtpCompletionListener {
            override fun onOtpCompleted(otp: String) {
                try {
                    mPinCode = otp
                    // Only validate mode checks on completion; online the code goes to the server
                    // and the answer arrives in the checkPinCode observer below.
                    if (mType == 1) {
                        if (!Utilities.isNetworkAvailable(requireContext())) {
                            // Offline: compare with the locally stored encrypted PIN
                            val lib = CryptLib()
                            // A decryption error is caught and turned into an empty string, which
                            // is then compared like any stored value.
                            var hash_pin = try {
                                lib.decrypt(
                                    chooseViewerModel?.hash_pincode,
                                    "YOUR_PIN_HASH_KEY",
                                    "\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000"
                                )
                            } catch (e: Exception) {
                                ""
                            }
                            // On a match the code is reported as ok(code, 0) and VALIDATE_PIN_CODE
                            // after 300 ms; on a mismatch the error shows and the field clears for
                            // another try.
                            if (hash_pin == otp) {
                                binding.otpView.clearFocus()
                                binding.otpView.isEnabled = false
                                MainScope().launch {
                                    kotlinx.coroutines.delay(300)
                                    callBackOk(mPinCode, 0)
                                }
                            } else {
                                binding.tvDes.setText(getString(R.string.str_pin_wrong))
                                binding.otpView.setText("")
                                binding.otpView.requestFocus()
                            }
                        } else {
                            binding.otpView.clearFocus()
                            // Without a short_id nothing is sent, and the field is left unfocused
                            // with no result.
                            chooseViewerModel?.short_id?.let {
                                viewModel.CheckPinCode(
                                    AccountManager.getAFilmToken(
                                        context
                                    ), mPinCode, it
                                )
                            }
                        }
                    } else {
                        // Outside mode 1, completion only enables confirm; onOtpChange disables it
                        // again while the code is being edited.
                        binding.btnConfirm.isEnabled = true
                        mPinCode = otp
                    }
                } catch (e: Throwable) { throw e }
            }
            override fun onOtpChange(otp: String) {
                if (mType != 1) binding.btnConfirm?.isEnabled = false
            }

        })

        // The dialog cannot be cancelled by back or outside taps; the key listener handles back
        // instead and reports exit without dismissing the dialog itself.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(keyEventListener)

        // Acts only in mode 1. A null result is treated as a wrong PIN, an invalid one shows the
        // server's message, and both clear the field for a retry.
        viewModel.checkPinCode.observe(viewLifecycleOwner, {
            if (mType == 1) {
                if (it != null) {
                    if (it.is_valid) {
                        binding.otpView.clearFocus()
                        binding.otpView.isEnabled = false
                        MainScope().launch {
                            kotlinx.coroutines.delay(300)
                            callBackOk(mPinCode, 0)
                        }
                    } else {
                        binding.btnConfirm?.isEnabled = true
                        binding.otpView.setText("")
                        binding.otpView.requestFocus()
                        binding.tvDes.setText(it.message)
                    }
                } else {
                    binding.otpView.setText("")
                    binding.otpView.requestFocus()
                    binding.btnConfirm.isEnabled = true
                    binding.tvDes.setText(getString(R.string.str_pin_wrong))
                }
            }
        })

        // Mode 1 masks the digits as a numeric password; the other modes show plain digits in bold
        // 20 sp.
        if (mType == 1) {
            binding.otpView.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
            binding.tvFogotPasswor.isGone = true
        } else {
            binding.tvFogotPasswor.isGone = true
            binding.otpView.setInputType(InputType.TYPE_CLASS_NUMBER)
            binding.otpView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            binding.otpView.setTypeface(null, Typeface.BOLD)
        }

        // With network, reports type 1 so that callBackOk calls onClickForgot; offline, a tap does
        // nothing.
        binding.tvFogotPasswor.setOnClickListener {
            if (!Utilities.isNetworkAvailable(requireContext())) { }
            else {
                binding.otpView.clearFocus()
                binding.otpView.isEnabled = false
                MainScope().launch {
                    kotlinx.coroutines.delay(300)
                    binding.tvDes.setText("")
                    callBackOk("", 1)
                }
            }
        }

        // Started through post so it runs once the view is laid out; its observer is attached in
        // onResume and it is closed in onDestroy.
        keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
        binding.otpView.isEnabled = true
        binding.main.post { keyboardHeightProvider!!.start() }

        //show keybroad
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )
        binding.otpView.requestFocus()
    }

    private val keyEventListener = object: DialogInterface.OnKeyListener{
        override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        callBack?.exit()
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Centres tvDes by replacing its layout params with LinearLayout ones, so it assumes tvDes
     * sits in a LinearLayout.
     */
    fun setTop() {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        binding.tvDes.layoutParams = layoutParams
    }

    /**
     * Used by close and cancel. The dialog dismisses at once, while exit fires 300 ms later from
     * MainScope, which is not tied to this fragment's lifecycle.
     */
    private fun clearFocus() {
        binding.otpView.clearFocus()
        binding.otpView.isEnabled = false
        dialog?.dismiss()

        MainScope().launch {
            kotlinx.coroutines.delay(300)
            callBack?.exit()
        }
    }

    /**
     * Every mode shows the offline message and clears the field when there is no network. Online,
     * mode 0 reports the code, mode 1 asks the server, and mode 2 saves the PIN.
     */
    fun clearFocusOk() {
        when (mType) {
            0 -> {
                if (!Utilities.isNetworkAvailable(requireContext())) {
                    binding.tvDes.setText(getString(R.string.str_offline_message))
                    binding.otpView.setText("")
                    binding.otpView.requestFocus()
                } else {
                    binding.otpView.clearFocus()
                    binding.otpView.isEnabled = false
                    MainScope().launch {
                        kotlinx.coroutines.delay(300)
                        callBackOk(mPinCode, 0)
                    }
                }
            }
            1 -> {
                if (!Utilities.isNetworkAvailable(requireContext())) {
                    binding.tvDes.setText(getString(R.string.str_offline_message))
                    binding.otpView.setText("")
                    binding.otpView.requestFocus()
                } else {
                    binding.otpView.clearFocus()
                    chooseViewerModel?.short_id?.let { viewModel.CheckPinCode(AccountManager.getAFilmToken(context),mPinCode, it) }
                }
            }
            2 -> {
                if (!Utilities.isNetworkAvailable(requireContext())) {
                    binding.tvDes.setText(getString(R.string.str_offline_message))
                    binding.otpView.setText("")
                    binding.otpView.requestFocus()
                } else {
                    // The hasObservers guard keeps repeated confirms from adding more observers.
                    // The cast on failure expects data to be an APIError for any status other than
                    // DONE.
                    if (!viewModel.setPinLobby.hasObservers()) viewModel.setPinLobby.observe(viewLifecycleOwner, {
                        if (it?.status == LobbyVieweApiStatus.DONE) {
                            dismissAllowingStateLoss()
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.str_update_pin_ok),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Reports a saved PIN as ok("", 3) and ok("", SET_PIN_CODE).
                            callBackOk("", 3)
                        } else {
                            Toast.makeText(
                                requireContext(),
                                (it?.data as APIError).getMessage(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })

                    // Sent only after the observer is in place, so the result cannot be missed.
                    chooseViewerModel?.short_id?.let {viewModel.setPinLobby(AccountManager.getAFilmToken(context), it,mPinCode, true )}
                }
            }
            else -> {}
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching here stops keyboard reports while paused; onResume attaches the dialog again.
        keyboardHeightProvider?.setKeyboardHeightObserver(null)
        try {
            binding.otpView.clearFocus()
            // Disabling and re-enabling drops focus while leaving the view usable on return.
            binding.otpView.isEnabled = false
            binding.otpView.isEnabled = true
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider?.setKeyboardHeightObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (keyboardHeightProvider != null) keyboardHeightProvider!!.close()
    }

    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        Timber.i("onKeyboardHeightChanged in pixels: $height landscape")
        // The card's bottom margin follows the keyboard: an 800 px keyboard lifts it by 800 px,
        // and a height of 0 returns it to the bottom.
        if (height > 0) AdditiveAnimator.animate(binding.cardView)
            .bottomMargin(height).start()
        else AdditiveAnimator.animate(binding.cardView).bottomMargin(0).start()
    }

    /**
     * Readies the field for another attempt by enabling it, focusing it and clearing the text;
     * requestFocusOtpView is the same call.
     */
    fun forcus() {
        binding.otpView.isEnabled = true
        binding.otpView.requestFocus()
        binding.otpView.setText("")
    }


    fun requestFocusOtpView() = forcus()

    // The older screens take ok(code, type) with type 1 for "forgot" and 3 for a PIN set; the
    // app_new screens take onClickForgot and ok with the dialog's action.
    private fun callBackOk(code: String, type: Int) {
        // Two callbacks fire for each result. A mode 0 success gives ok(code, 0) and then ok(code,
        // NONE), while type 1 gives ok("", 1) and then onClickForgot.
        callBack?.ok(code, type)
        if (type == 1) callBack?.onClickForgot()
        else callBack?.ok(code, TypeActionPinCode.values()[mType])
    }

    /**
     * Ordinals 0, 1 and 2 are the values that mType takes.
     */
    enum class TypeActionPinCode { NONE, VALIDATE_PIN_CODE, SET_PIN_CODE }

    /**
     * Only exit must be implemented; the other methods default to doing nothing, so implementers
     * override only the ones they use.
     */
    interface CallBack {
        fun exit()
        fun ok(code: String, type: Int) {} //type: 0: ok;
        fun ok(code: String, type: TypeActionPinCode) {}
        fun onClickForgot() {}
    }

}
