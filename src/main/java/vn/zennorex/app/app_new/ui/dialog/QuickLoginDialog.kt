/*
 * Shows a full-screen dialog where the user enters a six-digit one-time code for quick login,
 * submits it through the view model and keeps the code card either centered or lifted above the
 * soft keyboard. newInstance stores an optional prefilled code and a close listener, then
 * initValue registers observers and listeners and either submits the prefilled code after 300 ms
 * or opens the keyboard. The text watcher submits once six characters are inserted, and the view
 * model callbacks toggle loading, dismiss on success or show the error. The keyboard height
 * provider is created once, attached in onResume, detached in onStop and closed in onDestroy; it
 * feeds onKeyboardHeightChanged, which animates the card's bottom margin.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.data_api.DataAccountQuickLoginConfirmOTPPostAPI
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountQuickLoginConfirmOTPVM
import vn.zennorex.app.app_new.utils.ScreenUtil
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.app_new.utils.getErrorCodeQuickLogin
import vn.zennorex.app.app_new.utils.getErrorContentQuickLogin
import vn.zennorex.app.app_new.utils.getNavBarHeight
import vn.zennorex.app.app_new.utils.getRealHeight
import vn.zennorex.app.app_new.utils.afterLayout
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.app_new.utils.setTransStatusAndNavigationBar
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.DialogQuickLoginBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.utils.KeyboardHeightObserver
import vn.zennorex.app.utils.KeyboardHeightProvider
import vn.zennorex.app.utils.showKeyboard
import vn.zennorex.app.utils.hideKeyboardFrom
import vn.zennorex.tracking.utils.ScreenIDUtils

/**
 * Listens for taps on the root layout, and receives keyboard heights from KeyboardHeightProvider
 * once onResume registers it as the observer.
 */
class QuickLoginDialog : BaseDialog<DialogQuickLoginBinding>(),
    View.OnClickListener,
    KeyboardHeightObserver {


    /**
     * Notified only from the cancel button; a successful login dismisses without calling it.
     */
    private var listener: EventDialog? = null

    /**
     * Null until initOther creates it, so every lifecycle call uses safe calls.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    private val postAccountQuickLoginConfirmOTPVM : PostAccountQuickLoginConfirmOTPVM by viewModel()
    /**
     * Non-empty only while initValue fills in a passed-in code; that blocks the watcher's own
     * submit, so the code is sent once.
     */
    private var codeQuickLogin = ""


    companion object{
        fun newInstance(codeQuickLogin: String = "", listener: EventDialog) : QuickLoginDialog{
            val dialog = QuickLoginDialog()
            dialog.codeQuickLogin = codeQuickLogin
            dialog.listener = listener
            return dialog
        }
    }


    private var heightLayoutContent = 0
    /**
     * Bottom margin that centers the card, restored whenever the keyboard height drops to zero.
     */
    private var heightMarginLayout = 0

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogQuickLoginBinding get() = DialogQuickLoginBinding::inflate
    /**
     * initAPI and initOther run before the prefilled setText, so the observers and the text
     * watcher already exist when that code is submitted.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initAPI()
        initOther()
        initListener()
        if(codeQuickLogin.isNotEmpty()){
            binding.edtCodePassword.setText(codeQuickLogin)
            callApiQuickLogin(codeQuickLogin, 300)
            codeQuickLogin = ""
        }else{
            binding.edtCodePassword.showKeyboard()
        }
    }

    private fun init() {
        // ADJUST_NOTHING keeps the window from resizing; the card is moved by hand from the
        // keyboard height instead.
        dialogMain?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }


    private fun initOther() {
        val heightNav = requireActivity().getRealHeight()
        // heightLayoutContent is still 0 here, so this first margin is provisional: with a real
        // height of 2000 px it is 1000 px until layout measures the card.
        heightMarginLayout = (heightNav - heightLayoutContent) / 2
        AdditiveAnimator
            .animate(binding.layoutContent)
            .setDuration(0)
            .bottomMargin(heightMarginLayout)
            .start()

        binding.layoutContent.afterLayout {
            heightLayoutContent = binding.layoutContent.measuredHeight
            // Once measured, a 600 px card gives (2000 - 600) / 2 = 700 px, centering it
            // vertically.
            heightMarginLayout = (heightNav - heightLayoutContent) / 2
            AdditiveAnimator
                .animate(binding.layoutContent)
                .setDuration(0)
                .bottomMargin(heightMarginLayout)
                .start()
        }


        binding.llCodePassword.afterLayout {
            try {
                // Spread the 6 OTP cells over the row width, with the gap capped at 16dp
                var itemSpace = (binding.llCodePassword.measuredWidth - resources.getDimensionPixelSize(R.dimen.otp_view_item_size_6_item_2) * 6) / 5
                if(ScreenUtil.pxToDp(requireContext(), itemSpace) > 16f){
                    itemSpace = dpToPixel(requireContext(), 16f).toInt()
                }
                binding.edtCodePassword.itemSpacing = itemSpace
            } catch (e: Exception) {
                // On failure the default item spacing is kept.
                printLog(e)
            }
        }

        binding.edtCodePassword.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the error line.
                showError("")
                // Submits when an insert (typed or pasted, count > 0) brings the length to six,
                // so a deletion back to six never resubmits. A passed-in code is submitted by initValue.
                if(s?.length == 6 && count > 0 && codeQuickLogin.isEmpty()){
                    if(Utilities.isNetworkAvailable(context)){
                        callApiQuickLogin(binding.edtCodePassword.text.toString().trim())
                    }
                    else{
                        // Offline, nothing is sent; the user must edit the code back to six
                        // characters to try again.
                        requireContext().hideKeyboardFrom(binding.edtCodePassword)
                        showError(getString(R.string.lost_internet_connection_please_check_again))
                        ToastUtils.showToast(requireContext(), getString(R.string.lost_internet_connection_please_check_again), ToastUtils.Type.Error, true)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        try {
            // Guards against creating and starting a second provider.
            if(keyboardHeightProvider == null){
                keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
                keyboardHeightProvider?.start()
            }
        }catch (e : Exception){}
    }

    private fun callApiQuickLogin(otpCode : String?, delay : Long = 0){
        postAccountQuickLoginConfirmOTPVM.callAPIDelay(DataAccountQuickLoginConfirmOTPPostAPI().apply {
            // A null code is sent as an empty string.
            otp = otpCode ?: ""
        }, delay)
    }

    private fun initAPI() {
        // The first two callbacks bracket the request: input is disabled behind the progress bar
        // so the code can't change mid-request, then re-enabled.
        postAccountQuickLoginConfirmOTPVM.observe(viewLifecycleOwner, {
            binding.prgLoading.visibility = View.VISIBLE
            binding.edtCodePassword.isEnabled = false
        }, {
            binding.edtCodePassword.isEnabled = true
            binding.prgLoading.visibility = View.INVISIBLE
        }, { _, _,_ ->
            TrackingAppManager.quickLogin.addTrackingSubmitCodeQuickLogin(ScreenIDUtils.getFromScreen(), true)
            requireContext().hideKeyboardFrom(binding.edtCodePassword)
            ToastUtils.showToast(requireContext(), getString(R.string.message_success_quick_login), ToastUtils.Type.Success, false, ToastUtils.Duration.LengthLong)
            dismiss()
        },{ statusCode, responseCode, error ->
            TrackingAppManager.quickLogin.addTrackingSubmitCodeQuickLogin(ScreenIDUtils.getFromScreen(), false,
                getErrorCodeQuickLogin(if(error.errorCode == 0) statusCode else error.errorCode),
                getErrorContentQuickLogin(if(error.errorCode != 0) error.errorCode else statusCode)
            )
            showError(error.message)
            // Reopens the keyboard so the user can correct the code.
            SoftInputUtils.showKeyboard(binding.edtCodePassword)
        })
    }

    private fun showError(msg: String) {
        binding.tvError.text = msg
        // GONE rather than INVISIBLE, so an empty message takes no space.
        binding.tvError.visibility = if(msg.isEmpty()) View.GONE else View.VISIBLE
    }


    private fun initListener() {
        binding.btnCancel.setOnClickButton {
            // The listener is told before the dialog is dismissed.
            listener?.onClickClose()
            requireContext().hideKeyboardFrom(binding.edtCodePassword)
            dismiss()
        }
        // Since touch-cancel is off, tapping the background only hides the keyboard.
        binding.layoutRoot.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.layoutRoot -> {
                requireContext().hideKeyboardFrom(binding.edtCodePassword)
            }
        }
    }

    //region ============ BASE DIALOG =============
    override fun initFirst() {
        // Fills the screen with no margin, centered, and outside touches don't cancel it.
        setMarginDialog(0)
        setDialogMatchParent(true)
        setTouchCancel(false)
        dialogMain?.setTransStatusAndNavigationBar(false)
        setGravityDialog(Gravity.CENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen style the dialog is built with.
        setStyleDialog(R.style.DialogFullScreenCustom)
    }

    //endregion

    override fun onResume() {
        super.onResume()
        try {
            // Registration is repeated on every resume because onStop removes the global layout
            // listener.
            keyboardHeightProvider?.addOnGlobalLayoutListener()
            keyboardHeightProvider?.setKeyboardHeightObserver(this)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            requireContext().hideKeyboardFrom(binding.edtCodePassword)
            keyboardHeightProvider?.removeOnGlobalLayoutListener()
        } catch (e: Exception) {

        }
    }

    override fun onDestroy() {
        // Puts the activity window back into the same non-resizing, hidden-keyboard mode.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        keyboardHeightProvider?.close()
        requireContext().hideKeyboardFrom(binding.edtCodePassword)
        super.onDestroy()
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        try {
            // Lifts the card above the keyboard plus nav bar plus 16dp: 800 + 120 + 48 = 968 px at
            // density 3.
            if (height > 0) {
                AdditiveAnimator
                    .animate(binding.layoutContent)
                    .bottomMargin((height + getNavBarHeight(requireContext()) + dpToPixel(requireContext(), 16f)).toInt())
                    .start()
            } else {
                // Keyboard closed: return to the centered margin.
                AdditiveAnimator
                    .animate(binding.layoutContent)
                    .bottomMargin(heightMarginLayout)
                    .start()
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Reports only a user cancel, not a successful login.
     */
    interface EventDialog {
        fun onClickClose()
    }

}
