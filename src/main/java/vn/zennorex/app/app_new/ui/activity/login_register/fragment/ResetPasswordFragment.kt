/*
 * Lets the user set a new six-digit password by typing it twice into two pin views, then sends it
 * and routes the user onward once the server accepts it. The confirm button is enabled only while
 * both fields hold exactly six characters. On confirm the two values are compared, and the
 * password is posted through PostUpdatePasswordVM. On success the account email is fetched, a
 * tracking event is logged, and subscription info is requested through GetSubscriptionVM. That
 * result, or its absence, decides whether the user sees the login-success screen, a subscription
 * plan dialog, or the home screen. The pin views are sized once after the first layout, and the
 * root view's bottom padding follows the keyboard inset.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataUpdateProfilePostAPI
import vn.zennorex.app.app_new.model.SubscriptionInformationModel
import vn.zennorex.app.app_new.model.getSubscriptionStatus
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.ui.activity.login_register.SignInUpActivity
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.view_model.IMEInsetsViewModel
import vn.zennorex.app.app_new.ui.view_model.account.PostUpdatePasswordVM
import vn.zennorex.app.app_new.ui.view_model.subscription.GetSubscriptionVM
import vn.zennorex.app.app_new.utils.ScreenUtil
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.FragmentResetPasswordBinding
import vn.zennorex.tracking.utils.ScreenIDUtils

class ResetPasswordFragment : BaseFragment<FragmentResetPasswordBinding>() {

    /**
     * Scoped to the activity, so this fragment reads the keyboard inset values that the activity
     * publishes.
     */
    private val iMEInsetsViewModel: IMEInsetsViewModel by activityViewModels()
    private val postUpdatePasswordVM: PostUpdatePasswordVM by viewModel()
    private val getSubscriptionVM: GetSubscriptionVM by viewModel()
    /**
     * phoneParam and socialArg go into tracking, and fromScreenAction picks the route after
     * success.
     */
    private val args by navArgs<ResetPasswordFragmentArgs>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentResetPasswordBinding
        get() = FragmentResetPasswordBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
    }

    private fun init() {
        // The soft input is made visible first, then the keyboard is opened on the first pin view
        // so typing can start at once.
        SoftInputUtils.softInputVisible(requireActivity())
        initEventPinPassword()
        // Sizing is deferred to a global layout callback because measuredWidth is still 0 before
        // the first layout pass.
        setSpacingPasswordView()
        SoftInputUtils.showKeyboard(binding.pinPassword)
    }

    override fun initFirst() {
        super.initFirst()
        // Clears the "otp_forgot_password" screen ID when this screen first initialises.
        ScreenIDUtils.removeAppScreenID("otp_forgot_password")
    }

    private fun setSpacingPasswordView() {
        binding.llPassword.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // An exception here is swallowed, for example requireContext throwing once the
                // fragment is detached. The pin views then keep their layout-defined item size and
                // spacing.
                try {
                    // The listener is removed first so it runs only once. Otherwise each later
                    // layout, including those caused by the setItem calls below, would run the
                    // sizing again.
                    binding.llPassword.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val viewWidth = binding.llPassword.measuredWidth
                    val widthDP = resources.getDimensionPixelSize(R.dimen.otp_view_item_size_6_item)
                    // Spread six items over the row: five gaps between them
                    var spacing = (viewWidth - widthDP * 6) / 5
                    // Spacing of 3dp or less, or any negative spacing, means six default-size items
                    // barely fit or overflow, so both pin views switch to the smaller item size and
                    // the gap is recomputed from it.
                    if (spacing < 0 || ScreenUtil.pxToDp(requireContext(), abs(spacing)) <= 3f) {
                        // Example: a width of 300px with a default item size of 52px gives (300 -
                        // 312) / 5 = -2 after integer division. That is negative, so this smaller
                        // item size is applied to both views.
                        val widthItem_3DP = resources.getDimensionPixelSize(R.dimen.otp_view_item_size_6_item_3)
                        spacing = (viewWidth - widthItem_3DP * 6) / 5
                        binding.pinPassword.setItemHeight(widthItem_3DP)
                        binding.pinPassword.setItemWidth(widthItem_3DP)

                        binding.pinPassword1.setItemHeight(widthItem_3DP)
                        binding.pinPassword1.setItemWidth(widthItem_3DP)
                    } else if (ScreenUtil.pxToDp(requireContext(), abs(spacing)) >= 20f) {
                        spacing = ScreenUtil.dpToPx(requireContext(), 20f).toInt()
                    }

                    binding.pinPassword.setItemSpacing(spacing)
                    binding.pinPassword1.setItemSpacing(spacing)

                } catch (error: Exception) {
                }
            }
        })
    }

    private fun initEventPinPassword() {
        // When the first field reaches six non-blank characters through an edit inside the text,
        // focus moves to the confirm field. Typing the sixth digit gives start 5 < 6.
        binding.pinPassword.addTextChange(onTextChanged = { text, start, _, _ ->
            val trimmed = text?.trim() ?: ""
            if (trimmed.length == 6 && start < trimmed.length) {
                binding.pinPassword1.requestFocus()
            }
        }, afterTextChanged = {
            if (it?.isNotEmpty() == true && it.length == 6) {
                val txtConfirm = binding.pinPassword1.text
                if (txtConfirm != null && txtConfirm.length == 6) {
                    binding.btnConfirm.enableButton()
                } else {
                    binding.btnConfirm.disableButton()
                }
            } else {
                binding.btnConfirm.disableButton()
            }
            binding.tvError.text = ""
        })

        // This mirrors the first field's check, so the button state is correct whichever field is
        // filled last.
        binding.pinPassword1.addTextChange(onTextChanged = { _, _, _, _ ->
        }, afterTextChanged = {
            if (it?.isNotEmpty() == true && it.length == 6) {
                val txtPassword = binding.pinPassword.text
                if (txtPassword != null && txtPassword.length == 6) {
                    binding.btnConfirm.enableButton()
                } else {
                    binding.btnConfirm.disableButton()
                }
            } else {
                binding.btnConfirm.disableButton()
            }
            binding.tvError.text = ""
        })
    }

    /**
     * Three streams are observed: keyboard inset to bottom padding, the password update result,
     * and the subscription result. A null subscription response or an error still calls
     * doLoginSuccess(null), so the user is always routed on.
     */
    override fun initObserver() {
        super.initObserver()

        // IMEInsetsViewModel
        iMEInsetsViewModel.observe(viewLifecycleOwner, { paddingIME ->
            binding.layoutRoot.setPadding(
                binding.layoutRoot.paddingLeft, binding.layoutRoot.paddingTop,
                binding.layoutRoot.paddingRight, paddingIME
            )
        })

        // Update Password
        postUpdatePasswordVM.observe(viewLifecycleOwner,
            {
                // The spinner on the confirm button is shown while the update request is in
                // flight.
                binding.btnConfirm.showLoading()
            },
            {
                // The spinner is hidden when the request ends, before the success or error handler
                // runs.
                binding.btnConfirm.hideLoading()
            },
            { _, _, _ ->
                CallApiWithCallback.getEmailPhoneAccount(
                    viewLifecycleOwner.lifecycleScope,
                    requireContext()
                ) { emailAccount, _ ->
                    handleLoginSuccess(email = emailAccount)
                }
            },
            { _, _, itError ->
                ToastUtils.showToast(requireContext(), itError.message, ToastUtils.Type.Error)
            })

        // Get Subscription
        getSubscriptionVM.collectResponse(
            viewLifecycleOwner,
            onSuccess = { response, _ ->
                SessionLobby.instance.dataSubscriptionInfo = response ?: return@collectResponse doLoginSuccess(null)
                doLoginSuccess(response.data)
            },
            onError = {
                doLoginSuccess(null)
            }
        )
    }

    /**
     * Clicks are dispatched by view id. The back arrow pops the nav stack, and taps on the form or
     * background dismiss the keyboard.
     */
    private fun initListenerViews() {
        setListenerViews(
            binding.imgBack,
            binding.llInputForm,
            binding.layoutMain,
            onClickView = {
                when (it) {
                    R.id.imgBack -> {
                        navController.popBackStack()
                    }

                    R.id.layoutMain, R.id.llInputForm -> {
                        hideKeyboard()
                    }
                    else -> {}
                }
            })

        // Confirm goes through tracking and validation in doUpdatePassword before any request is
        // sent.
        binding.btnConfirm.setOnClickButton {
            doUpdatePassword()
        }
    }

    private fun doUpdatePassword() {

        // The click is tracked before validation, so mismatched attempts are recorded too.
        TrackingAppManager.signInUpPassword.addTrackingClickCreatePasswordForgot(args.phoneParam)

        val password = binding.pinPassword.text.toString()
        val passwordConfirm = binding.pinPassword1.text.toString()

        // The API is called only when both entries are equal. The confirmation value is sent,
        // which at that point equals the password.
        validatePassword(
            password,
            passwordConfirm,
            success = {
                callApiResetPassword(newPassword = passwordConfirm)
            })

    }

    private fun callApiResetPassword(newPassword: String) {
        // Only newPassword is set on the request body.
        val postUpdatePassword =
            DataUpdateProfilePostAPI()
        postUpdatePassword.newPassword = newPassword
        postUpdatePasswordVM.callAPI(postUpdatePassword)
    }

    private fun validatePassword(
        password: String,
        passwordConfirm: String,
        success: () -> Unit
    ) {
        // The keyboard is hidden on both paths, so the error text or loading state stays in view.
        hideKeyboard()
        // The when branch on passwordConfirm is a plain equality check between the two strings.
        when (password) {
            passwordConfirm -> {
                success.invoke()
            }
            else -> {
                // The mismatch message stays until the next edit in either pin field clears it,
                // and it is tracked as a failed login.
                binding.tvError.text =
                    getString(R.string.password_confirmation_is_incorrect)
                TrackingAppManager.signInUpPassword.addTrackingLoginResult(
                    directObjectProperty = "fail",
                    socialArg = args.socialArg,
                    failedReason = getString(R.string.password_confirmation_is_incorrect),
                    socialID = sfUtils.getString("socialId"),
                    email = "",
                    phone = args.phoneParam
                )
            }
        }
    }

    /**
     * It runs after a successful password update with the fetched email. If tracking throws, the
     * subscription request is skipped because the exception is caught and ignored.
     */
    fun handleLoginSuccess(email: String) {
        try {
            TrackingAppManager.signInUpPassword.addTrackingLoginResult(
                directObjectProperty = "success",
                socialArg = args.socialArg,
                failedReason = "",
                socialID = sfUtils.getString("socialId"),
                email = email,
                phone = args.phoneParam
            )
            callApiGetSubscriptionInformation()
        } catch (ex: Exception) {
        }
    }

    private fun callApiGetSubscriptionInformation() {
        // The subscription lookup sends an empty request body.
        getSubscriptionVM.callAPI(DataEmptyPostAPI())
    }

    /**
     * With a list: outside onboarding, the user goes to the success screen. From onboarding with a
     * non-zero status, the user also goes to the success screen; with status 0, the plan dialog
     * opens. Without a list: onboarding opens home, and anything else goes to the success screen.
     */
    private fun doLoginSuccess(subscriptionInfo: List<SubscriptionInformationModel>?) {

        if (subscriptionInfo != null) {
            try {
                if (args.fromScreenAction != "from_onboarding") {
                    navigateToLoginSuccess()
                } else {
                    val subStatus = subscriptionInfo.getSubscriptionStatus()
                    if (subStatus != 0) {
                        navigateToLoginSuccess()
                    } else {
                        DialogDelegate.showSubscriptionPlanDialog(
                            requireActivity().supportFragmentManager,
                            args = SubscriptionPlanDialog.ArgumentSubscriptionPlan(
                                fromScreen = "reset_password",
                                fromScreenAction = args.fromScreenAction
                            ),
                            callbackBuyPackage = { typeResult ->
                                if (PaymentWithVoucherManager.isPaymentSuccess(typeResult)) {
                                    (activity as SignInUpActivity).openHomeWithLobby()
                                }
                            }
                        )
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            try {
                if (args.fromScreenAction == "from_onboarding") {
                    (activity as SignInUpActivity).openHomeWithLobby()
                } else {
                    navigateToLoginSuccess()
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun navigateToLoginSuccess() {
        // The navigation args are passed on to the success destination.
        AppDelegate.ResetPassword.navigateToLoginSuccess(navController, args)
    }

    override fun disableBackPress() = true

}
