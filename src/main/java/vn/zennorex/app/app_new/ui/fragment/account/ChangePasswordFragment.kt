/*
 * Runs a screen for changing a six-digit password, where the current password is asked for only
 * when the server says one is set. initValue wires the listeners, disables the update button and
 * requests a phone check. The check's reply sets hasOldPassword, which checkEnableBtnUpdate,
 * doChangePassword and validateInput all read. A tap on the update button checks the network,
 * validates the three fields locally and then posts the change through PostUpdatePasswordVM. That
 * view model's success or error callback in initObserver either closes the screen or shows the
 * server's message.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.CheckPhoneModel
import vn.zennorex.app.app_new.model.data_api.DataCheckPhoneOnlyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataUpdateProfilePostAPI
import vn.zennorex.app.app_new.pref.SessionBiometric
import vn.zennorex.app.app_new.ui.view_model.IMEInsetsViewModel
import vn.zennorex.app.app_new.ui.view_model.account.GetCheckPhoneVM
import vn.zennorex.app.app_new.ui.view_model.account.PostUpdatePasswordVM
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.ScreenUtil
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getColorStateOTP
import vn.zennorex.app.app_new.utils.common.BiggerDotPasswordTransformationMethod
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentChangePasswordBinding
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.utils.KeyboardHeightObserver
import vn.zennorex.app.utils.hideKeyboard
import kotlin.math.abs

/**
 * Acts as its own click listener, used only for taps on layoutContent, and as a
 * KeyboardHeightObserver that moves layoutContent by animating its bottom margin.
 */
class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding>(), View.OnClickListener,
    KeyboardHeightObserver {

    /**
     * Chooses which error view and which underline colours showErrorMessage changes.
     */
    enum class TypeErrorChangePassword {
        ERROR_OLD_PASSWORD, ERROR_NEW_PASSWORD, ERROR_DUPLICATE
    }

    /**
     * Scoped to the activity, so this fragment reads the IME height that the activity publishes
     * and uses it as the root view's bottom padding.
     */
    private val iMEInsetsViewModel by activityViewModels<IMEInsetsViewModel>()

    /**
     * Both view models come from Koin and are scoped to this fragment, so their state is lost when
     * the fragment is destroyed.
     */
    private val postChangePasswordVM by viewModel<PostUpdatePasswordVM>()
    private val getCheckPhoneVM: GetCheckPhoneVM by viewModel()

    /**
     * Starts as true, so until the phone check answers, the button also needs a non-empty old
     * password.
     */
    private var hasOldPassword = true

    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) -> FragmentChangePasswordBinding get() {
        return FragmentChangePasswordBinding::inflate
    }

    /**
     * init runs before the phone check is requested, so the button is already disabled while the
     * reply is pending.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        setEventViews()

        callAPICheckPhone()
    }

    private fun init() {
        checkEnableBtnUpdate()
        setSpacingEdittextPassword()
        addListenerEdittextPassword()
    }

    /**
     * The reply is handled by the getCheckPhoneVM observer in initObserver, which shows or hides
     * the old-password block.
     */
    private fun callAPICheckPhone() {
        getCheckPhoneVM.callAPI(
            DataCheckPhoneOnlyPostAPI().apply {
                phone = AccountManager.getUserInfo(requireContext()).phone.checkNull()
            }
        )
    }

    /**
     * measuredWidth is zero before layout, so the spacing is computed in a global-layout callback
     * that removes itself first and therefore runs once. For example, at density 1 with 300px left
     * after margins and 48px items, the gap is (300 - 288) / 5 = 2.4px. That is at most 3dp, so
     * the smaller item size is used instead.
     */
    private fun setSpacingEdittextPassword() {
        binding.layoutContent.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        binding.layoutContent.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        val widthLayout = binding.layoutContent.measuredWidth.toFloat()
                        val spaceLayout = widthLayout - 2 *
                            ScreenUtil.dpToPx(
                                requireContext(),
                                24f
                            ) // trừ đi 24dp margin left - right của luout
                        val spaceText =
                            spaceLayout - resources.getDimensionPixelSize(R.dimen.otp_view_item_size_6_item) * 6 // trừ đi 6 số độ rộng của số trong edittext
                        var spacingInputPasswordWidth =
                            spaceText / 5 // số 5 là spacing giữa các số (5 spacing giữa 6 số)
                        // If the gap between the six standard digit items would be 3dp or less, or
                        // negative, the smaller item size is used instead and the
                        // gap is recalculated from it. This keeps six items plus five gaps inside
                        // the layout.
                        if (ScreenUtil.pxToDp(
                                requireContext(),
                                spacingInputPasswordWidth.toInt()
                            ) <= 3f
                        ) {
                            // The smaller size is applied to both width and height of both
                            // new-password rows, so they stay square and the same size; the
                            // old-password field is not affected.
                            val inputPasswordWidth =
                                resources.getDimensionPixelSize(R.dimen.otp_view_item_size_6_item_3)
                            val spaceText = spaceLayout - inputPasswordWidth * 6
                            spacingInputPasswordWidth = spaceText / 5
                            binding.edtNewPassword.itemHeight = inputPasswordWidth
                            binding.edtNewPassword.itemWidth = inputPasswordWidth
                            binding.edtNewPasswordAgain.itemHeight = inputPasswordWidth
                            binding.edtNewPasswordAgain.itemWidth = inputPasswordWidth
                        } else {
                            // abs keeps a negative gap from slipping under the 20dp cap test,
                            // although the negative case was already handled by the branch above.
                            if (ScreenUtil.pxToDp(
                                    requireContext(),
                                    abs(spacingInputPasswordWidth.toInt())
                                ) >= 20f
                            ) {
                                spacingInputPasswordWidth = ScreenUtil.dpToPx(
                                    requireContext(),
                                    20f
                                ) // giới hạn khoảng cách giữa các số nếu nó quá rộng !
                            }
                        }
                        // Both rows get the same spacing so their digits line up vertically.
                        binding.edtNewPassword.itemSpacing =
                            spacingInputPasswordWidth.toInt() // set khoảng giữa các số
                        binding.edtNewPasswordAgain.itemSpacing =
                            spacingInputPasswordWidth.toInt() // set khoảng giữa các số
                    } catch (e: Exception) {
                    }
                }
            }
        )
    }

    private fun addListenerEdittextPassword() {
        // The input type is always set to the visible-password variation, so showing or hiding the
        // text depends only on transformationMethod, where null means plain text.
        fun setTypeEditPassword(fragment: ChangePasswordFragment, isShow: Boolean) {
            fragment.binding.edtOldPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            if (isShow) {
                fragment.binding.edtOldPassword.transformationMethod = null
            } else {
                fragment.binding.edtOldPassword.transformationMethod =
                    BiggerDotPasswordTransformationMethod()
            }
        }

        // An empty field uses regular weight and no letter spacing; once any character is typed it
        // switches to bold with 0.35 spacing.
        fun setLetterSpacing(fragment: ChangePasswordFragment, length: Int) {
            if (length != 0) {
                FontUtils.applyBold(fragment.context, fragment.binding.edtOldPassword)
                fragment.binding.edtOldPassword.letterSpacing = 0.35f
            } else {
                FontUtils.applyRegular(fragment.context, fragment.binding.edtOldPassword)
                fragment.binding.edtOldPassword.letterSpacing = 0f
            }
        }

        // The old password starts masked with the larger-dot transformation.
        setTypeEditPassword(this, false)
        // A null transformation means the text is currently shown, so a tap masks it again, and
        // the other way round. The cursor is then put back at the end of the text.
        binding.layoutEdtOldPassword.setEndIconOnClickListener {
            if (binding.edtOldPassword.transformationMethod == null) {
                setTypeEditPassword(this, false)
            } else {
                setTypeEditPassword(this, true)
            }
            setLetterSpacing(this, binding.edtOldPassword.length())
            binding.edtOldPassword.setSelection(binding.edtOldPassword.length())
        }
        // Every edit blanks the old-password error and re-evaluates the button.
        binding.edtOldPassword.addTextChange(
            onTextChanged = { s: CharSequence?, start: Int, before: Int, count: Int ->
                setLetterSpacing(
                    this@ChangePasswordFragment,
                    s?.length ?: 0
                )
            },
            afterTextChanged = {
                showErrorMessage("", TypeErrorChangePassword.ERROR_OLD_PASSWORD)
                checkEnableBtnUpdate()
            }
        )

        // The sixth character moves focus to the confirm row. For example, typing the last digit
        // gives start 5, which is less than 6, so focus jumps; the trimmed length means spaces are
        // not counted.
        binding.edtNewPassword.addTextChange(
            onTextChanged = { s: CharSequence?, start: Int, before: Int, count: Int ->
                val text = s?.trim() ?: ""
                if (text.length == 6) {
                    if (start < text.length) {
                        binding.edtNewPasswordAgain.requestFocus()
                    }
                }
            },
            afterTextChanged = {
                showErrorMessage("", TypeErrorChangePassword.ERROR_NEW_PASSWORD)
                checkEnableBtnUpdate()
            }
        )

        // Edits here clear the new-password error and the same-as-old message through
        // showErrorMessage.
        binding.edtNewPasswordAgain.addTextChange(
            onTextChanged = { s: CharSequence?, start: Int, before: Int, count: Int -> },
            afterTextChanged = {
                showErrorMessage("", TypeErrorChangePassword.ERROR_NEW_PASSWORD)
                checkEnableBtnUpdate()
            }
        )
    }

    /**
     * Enables the button only when both new rows hold six characters and, if the old password is
     * required, it is not empty. For example, with 6 and 6 characters, hasOldPassword true and an
     * empty old field, the button stays disabled.
     */
    private fun checkEnableBtnUpdate() {
        if (binding.edtNewPassword.text.toString().checkNull().length == 6 && binding.edtNewPasswordAgain.text.toString().checkNull().length == 6) {
            if (hasOldPassword && binding.edtOldPassword.text.toString().checkNull().isEmpty()
            ) {
                binding.btnUpdatePassword.disableButton()
            } else {
                binding.btnUpdatePassword.enableButton()
            }
        } else {
            binding.btnUpdatePassword.disableButton()
        }
    }

    override fun initObserver() {
        super.initObserver()

        // The root view's bottom padding follows the IME height from the shared view model,
        // keeping the content above the keyboard.
        iMEInsetsViewModel.observe(viewLifecycleOwner) { height ->
            binding.layoutRoot.setPadding(
                binding.layoutRoot.paddingLeft,
                binding.layoutRoot.paddingTop,
                binding.layoutRoot.paddingRight,
                height
            )
        }

        // The button shows a spinner from request start until completion. On success, biometric
        // login is re-checked for the stored phone, a success toast is shown and the screen is
        // popped. On any error, the server message appears in the old-password error slot.
        postChangePasswordVM.observe(
            viewLifecycleOwner,
            onShowLoading = {
                binding.btnUpdatePassword.showLoading()
            },
            onComplete = {
                binding.btnUpdatePassword.hideLoading()
            },

            onSuccess = { _, _, _ ->
                SessionBiometric.instance.checkRevokeBiometric(AccountManager.getPhone(requireContext()))
                hideKeyboard(activity)
                ToastUtils.showToast(
                    requireContext(),
                    getString(R.string.change_password_success),
                    ToastUtils.Type.Success,
                    true,
                    ToastUtils.Duration.LengthLong
                )
                navController.popBackStack()
            },
            onError = { response, code, errorData ->
                showErrorMessage(errorData.message.checkNull(), TypeErrorChangePassword.ERROR_OLD_PASSWORD)
            }
        )

        // When the reply's updated flag is true, the old password is required and focused. When it
        // is false, that block is hidden, the field is skipped by validation and focus goes to the
        // new password.
        getCheckPhoneVM.observe(
            viewLifecycleOwner,
            onSuccess = { response: CheckPhoneModel, code, _ ->
                if (response.updated) {
                    hasOldPassword = true
                    SoftInputUtils.showKeyboard(binding.edtOldPassword)
                    binding.layoutOldPassword.visibility = View.VISIBLE
                } else {
                    hasOldPassword = false
                    SoftInputUtils.showKeyboard(binding.edtNewPassword)
                    binding.layoutOldPassword.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Tapping empty content hides the keyboard through onClick.
     */
    private fun setEventViews() {
        binding.layoutContent.setOnClickListener(this@ChangePasswordFragment)
        binding.btnUpdatePassword.setOnClickButton {
            doChangePassword()
        }
    }

    /**
     * With no network it only shows a toast, so validation and errors are left as they were.
     */
    private fun doChangePassword() {
        if (!NetworkUtils.isNetworkConnected()) {
            toast(requireContext().getString(R.string.lost_internet_connection_please_check_again))
            return
        }
        // When no old password is required an empty string is used, which also makes validateInput
        // skip its old-password check.
        val oldPassword = if (hasOldPassword) binding.edtOldPassword.text.toString() else ""
        val newPassword = binding.edtNewPassword.text.toString()
        val newPasswordAgain = binding.edtNewPasswordAgain.text.toString()
        // The log-out-all-devices choice is read before validation and sent as isRevoke, "1" when
        // checked and "0" otherwise.
        val isChecked = binding.btnLogoutAllDevices.isChecked
        // Errors from the previous attempt are cleared before the new result is shown.
        hideErrorMessage()
        validateInput(
            oldPassword,
            newPassword,
            newPasswordAgain,
            doOnValid = {
                hideKeyboard()
                postChangePasswordVM.callAPI(
                    DataUpdateProfilePostAPI().apply {
                        this.password = oldPassword
                        this.newPassword = newPassword
                        this.isRevoke = if (isChecked) "1" else "0"
                    }
                )
            }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutContent -> {
                hideKeyboard()
            }
        }
    }

    /**
     * Each call first hides the same-as-old message and resets the new-password underline, so only
     * the chosen kind of error remains. An empty message hides the new-password error but still
     * makes tvError visible, with blank text, for the old-password kind.
     */
    private fun showErrorMessage(message: String, typeError: TypeErrorChangePassword) {
        binding.tvErrorNewPasswordSameOldPassword.visibility = View.GONE
        binding.edtNewPassword.setLineColor(getColorStateOTP())
        if (typeError == TypeErrorChangePassword.ERROR_OLD_PASSWORD) { // pass cũ
            binding.tvError.text = message
            binding.tvError.visible()
        } else if (typeError == TypeErrorChangePassword.ERROR_DUPLICATE) { // pass mới trùng pass cũ
            binding.edtNewPassword.setLineColor(
                ContextCompat.getColor(requireContext(), R.color.colorTextError)
            )
            binding.tvErrorNewPasswordSameOldPassword.text = message
            binding.tvErrorNewPasswordSameOldPassword.visibility = View.VISIBLE
        } else { // pass mới
            binding.tvErrorNewPassword.text = message
            if (message.isEmpty()) {
                binding.edtNewPasswordAgain.setLineColor(getColorStateOTP())
                binding.tvErrorNewPassword.visibility = View.INVISIBLE
            } else {
                binding.edtNewPasswordAgain.setLineColor(
                    ContextCompat.getColor(requireContext(), R.color.colorTextError)
                )
                binding.tvErrorNewPassword.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Leaves the same-as-old message alone, because every showErrorMessage call clears that
     * message itself.
     */
    private fun hideErrorMessage() {
        binding.tvError.invisible()
        binding.edtNewPasswordAgain.setLineColor(getColorStateOTP())
        binding.tvErrorNewPassword.text = ""
        binding.tvErrorNewPassword.invisible()
    }

    /**
     * Runs its checks in order and stops at the first failure: missing old password, wrong length,
     * mismatch, then new equal to old. For example, "123456" against "123457" reports a mismatch,
     * while "111111" typed in all three fields reports a duplicate. When the old password is not
     * required it is empty, so it can never equal a six-character new password.
     */
    private fun validateInput(
        oldPassword: String,
        newPassword: String,
        newPasswordAgain: String,
        doOnValid: () -> Unit,
    ) {
        if (oldPassword.isEmpty() && hasOldPassword) {
            showErrorMessage("Mật khẩu của bạn không đúng", TypeErrorChangePassword.ERROR_OLD_PASSWORD)
            return
        }
        if (newPassword.length == 6 && newPasswordAgain.length == 6) {
            if (newPassword != newPasswordAgain) {
                showErrorMessage("Nhập lại mật khẩu không đúng", TypeErrorChangePassword.ERROR_NEW_PASSWORD)
            } else if (newPassword == oldPassword) {
                showErrorMessage("Mật khẩu mới không được trùng với mật khẩu hiện tại", TypeErrorChangePassword.ERROR_DUPLICATE)
            } else
                doOnValid.invoke()
        } else {
            showErrorMessage("Nhập mật khẩu mới gồm 6 số", TypeErrorChangePassword.ERROR_NEW_PASSWORD)
        }
    }

    /**
     * A positive height animates layoutContent's bottom margin up to the keyboard height, and any
     * other value animates it back to 0. Exceptions, such as binding access after the view is
     * gone, are ignored.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        try {
            if (height > 0) {
                AdditiveAnimator.animate(binding.layoutContent)
                    .bottomMargin(height)
                    .start()
            } else {
                AdditiveAnimator.animate(binding.layoutContent)
                    .bottomMargin(0)
                    .start()
            }
        } catch (e: Exception) {}
    }

    /**
     * The keyboard is hidden whenever the fragment stops, for example when another screen covers
     * it.
     */
    override fun onStop() {
        super.onStop()

        hideKeyboard()
    }

    /**
     * The activity window's soft-input mode is changed to always hidden with no resize before
     * super.onDestroy. This applies to the whole activity and lasts after this fragment is gone.
     */
    override fun onDestroy() {
        hideKeyboard(requireActivity())
        requireActivity().window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )

        super.onDestroy()
    }
}
