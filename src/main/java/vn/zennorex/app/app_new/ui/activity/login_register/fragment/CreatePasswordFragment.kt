/*
 * Runs the step where a user types a six-digit password twice and the account's new password is
 * saved before onboarding continues. Each edit to the two PIN fields enables or disables the
 * confirm button. A click checks that both entries match and sends the update through
 * PostUpdatePasswordVM. On success, the code fetches the account's email or phone, logs the
 * result, runs the auto-activation check and then loads subscription info. That last call always
 * ends on the add-email screen, whether it succeeds or fails, carrying the showSubscriptionPlan
 * flag set by auto-activation.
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
import kotlin.math.absoluteValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataUpdateProfilePostAPI
import vn.zennorex.app.app_new.model.promotion_package_display.billing_subscription_buy.DataBillingSubscriptionBuyModel
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.view_model.IMEInsetsViewModel
import vn.zennorex.app.app_new.ui.view_model.account.PostUpdatePasswordVM
import vn.zennorex.app.app_new.ui.view_model.subscription.GetSubscriptionVM
import vn.zennorex.app.app_new.utils.ScreenUtil
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.pref.AutoActiveManager
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.isTablet
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.FragmentCreatePasswordBinding
import vn.zennorex.tracking.utils.ScreenIDUtils

class CreatePasswordFragment : BaseFragment<FragmentCreatePasswordBinding>() {
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentCreatePasswordBinding get() = FragmentCreatePasswordBinding::inflate

    private val iMEInsetsViewModel: IMEInsetsViewModel by activityViewModels()
    /**
     * Assigned in init() during initValue, so checkAutoActive must not run before the view is set
     * up, or the lateinit access throws.
     */
    private lateinit var autoActiveManager: AutoActiveManager
    private val postUpdatePasswordVM by viewModel<PostUpdatePasswordVM>()
    private val getSubscriptionVM by viewModel<GetSubscriptionVM>()
    private val args: CreatePasswordFragmentArgs by navArgs()
    /**
     * Stays true unless the auto-activation check succeeds, and is read only when navigating to
     * the add-email screen.
     */
    private var showSubscriptionPlan: Boolean = true

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
    }

    private fun init() {
        // Bound to the view's lifecycle owner, so a new manager is built each time the view is
        // recreated.
        autoActiveManager = AutoActiveManager(requireContext(), viewLifecycleOwner, childFragmentManager)
        initEventPinPassword()
        setSpacingPasswordView()
        setTitleScreen()

        // The keyboard is requested and focus goes to the first PIN field, so typing can start at
        // once.
        SoftInputUtils.softInputVisible(requireActivity())

        SoftInputUtils.showKeyboard(binding.pinPassword)
    }

    private fun setTitleScreen() {
        if (requireContext().isTablet()) {
            binding.tvTitle.text = getString(R.string.onboard_input_password_title_tablet)
        } else {
            binding.tvTitle.text = getString(R.string.onboard_input_password_title_1)
        }
    }

    override fun initFirst() {
        super.initFirst()
        // This screen reports the screen ID "otp_register" for tracking.
        ScreenIDUtils.setCurrentAppScreenID("otp_register")
    }

    private fun setSpacingPasswordView() {
        // Widths are only known after measuring, so the spacing is computed in the first global
        // layout pass.
        binding.llPassword.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Any exception is swallowed, so the PIN views keep their default item size and
                // spacing.
                try {
                    // The listener removes itself first, so the sizing runs once even though
                    // layout passes repeat.
                    binding.llPassword.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val width = binding.llPassword.measuredWidth
                    val marginItem = resources.getDimensionPixelSize(
                        R.dimen.otp_view_item_size_6_item
                    )
                    val totalItemWidth = 6.times(marginItem)
                    // Five gaps separate six items, so the spare width is split by 5. Example:
                    // 300px row with 40px items leaves 60px, giving 12px spacing. The value can
                    // come out negative when the items are wider than the row, and then the
                    // smaller items are used as for a spacing of 3dp or less.
                    var marginPassword = width.minus(totalItemWidth).div(5)

                    // Spacing too small: shrink the items; too large: cap at 20dp
                    if (ScreenUtil.pxToDp(requireContext(), marginPassword) <= 3f) {
                        // Both PIN rows get the same smaller size and the same spacing, so their
                        // items line up in columns.
                        val sizeCustom =
                            resources.getDimensionPixelSize(R.dimen.otp_view_item_size_6_item_3)
                        val totalItemWidthSmall = 6.times(sizeCustom)
                        marginPassword = width.minus(totalItemWidthSmall).div(5)
                        binding.pinPassword.setItemHeight(sizeCustom)
                        binding.pinPassword.setItemWidth(sizeCustom)

                        binding.pinPassword1.setItemHeight(sizeCustom)
                        binding.pinPassword1.setItemWidth(sizeCustom)
                    } else if (ScreenUtil.pxToDp(requireContext(), marginPassword.absoluteValue) >= 20f) {
                        marginPassword = ScreenUtil.dpToPx(requireContext(), 20f).toInt()
                    }

                    binding.pinPassword.setItemSpacing(marginPassword)
                    binding.pinPassword1.setItemSpacing(marginPassword)
                } catch (e: Exception) {
                }
            }
        })
    }

    private fun initEventPinPassword() {
        // Only the first field moves focus onward. The second field's listener only updates the
        // button and the error text.
        binding.pinPassword.addTextChange(
            onTextChanged = { s, start, before, count ->
                val password = s?.trim() ?: ""
                if (password.length == 6 && start < password.length) {
                    // Typing the sixth digit gives start 5 and a trimmed length of 6, so focus
                    // jumps to the confirmation field.
                    binding.pinPassword1.requestFocus()
                }
            },
            afterTextChanged = {
                if (it?.isNotEmpty() == true && it.length == 6 && binding.pinPassword1.text?.length == 6) {
                    // The button is enabled only while both fields hold exactly six characters.
                    // Any edit also clears the mismatch error.
                    binding.btnConfirm.enableButton()
                } else {
                    binding.btnConfirm.disableButton()
                }

                binding.tvError.text = ""
            })

        binding.pinPassword1.addTextChange(
            onTextChanged = { s, start, before, count ->
            },
            afterTextChanged = {
                if (it?.isNotEmpty() == true && it.length == 6 && binding.pinPassword.text?.length == 6) {
                    binding.btnConfirm.enableButton()
                } else {
                    binding.btnConfirm.disableButton()
                }
                binding.tvError.text = ""
            })
    }

    override fun initObserver() {
        super.initObserver()

        // The IME inset from the activity-scoped view model becomes bottom padding, so the content
        // stays above the keyboard.
        iMEInsetsViewModel.observe(viewLifecycleOwner) {
            binding.layoutRoot.setPadding(
                binding.layoutRoot.paddingLeft,
                binding.layoutRoot.paddingTop,
                binding.layoutRoot.paddingRight,
                it
            )
        }

        // The tutorial flag is set before the email or phone lookup, whose callback continues the
        // login flow through handleLoginSuccess.
        postUpdatePasswordVM.observe(viewLifecycleOwner,
            onShowLoading = {
                binding.btnConfirm.showLoading()
            },
            onComplete = {
                binding.btnConfirm.hideLoading()
            },
            onSuccess = { _, _, _ ->

                SessionManager.getInstance().sessionTutorialLobby = true
                CallApiWithCallback.getEmailPhoneAccount(
                    viewLifecycleOwner.lifecycleScope, requireContext()
                ) { email, _ ->
                    handleLoginSuccess(email)
                }

            },
            onError = { _, _, error ->
                ToastUtils.showToast(
                    requireContext(),
                    error.message,
                    ToastUtils.Type.Error
                )
            }
        )

        // Both branches call doLoginSuccess, so navigation never waits on a successful
        // subscription fetch. Session data is replaced only when the response is non-null.
        getSubscriptionVM.collectResponse(viewLifecycleOwner,
            onSuccess = { responseSubscribe, _ ->
                responseSubscribe?.let { SessionLobby.getInstance().dataSubscriptionInfo = it }
                doLoginSuccess()
            },
            onError = {
                doLoginSuccess()
            })
    }

    private fun initListenerViews() {
        setListenerViews(binding.imgBack) { id ->
            when (id) {
                // The back icon pops the nav stack, while the system back press is turned off by
                // disableBackPress.
                R.id.imgBack -> navController.popBackStack()
            }
        }

        binding.btnConfirm.setOnClickButton {
            doCreatePassword()
        }
    }

    private fun doCreatePassword() {
        // The click is tracked before validation, so mismatched attempts are logged too.
        TrackingAppManager.signInUpPassword.addTrackingClickCreatePasswordRegister(
            args.phoneParam, args.socialArg
        )

        // Both values are compared without trimming, unlike the focus check, which trims.
        val password = binding.pinPassword.text.toString()
        val passwordConfirm = binding.pinPassword1.text.toString()

        validatePassword(password, passwordConfirm) {
            // The confirmation value is sent, and after validation it equals the first entry.
            callApiCreatePassword(passwordConfirm)
        }
    }

    private fun callApiCreatePassword(newPassword: String) {
        postUpdatePasswordVM.callAPI(DataUpdateProfilePostAPI().apply {
            this.newPassword = newPassword
        })
    }

    private fun validatePassword(
        password: String,
        passwordConfirm: String,
        success: () -> Unit
    ) {
        // A mismatch leaves the button state unchanged, shows the error, and logs a failed result
        // with an empty email or phone.
        hideKeyboard()
        if (password != passwordConfirm) {

            binding.tvError.text = getString(R.string.password_confirmation_is_incorrect)

            //Tracking
            TrackingAppManager.signInUpPassword.addTrackingLoginResult(
                directObjectProperty = "fail",
                args.socialArg,
                failedReason = getString(R.string.password_confirmation_is_incorrect),
                sfUtils.getString("socialId"),
                "",
                args.phoneParam
            )
        } else {
            success.invoke()
        }
    }

    internal fun handleLoginSuccess(emailPhoneNumber: String) {
        // An exception from tracking or checkAutoActive is caught here, and no further step runs.
        try {
            TrackingAppManager.signInUpPassword.addTrackingLoginResult(
                directObjectProperty = "success",
                args.socialArg,
                "",
                sfUtils.getString("socialId"),
                emailPhoneNumber,
                args.phoneParam
            )

            checkAutoActive()
        } catch (e: Exception) {
        }
    }

    private fun callApiGetSubscriptionInformation() {
        // Subscription info is requested with an empty request body.
        val dataPost = DataEmptyPostAPI()
        getSubscriptionVM.callAPI(dataPost)
    }

    private fun navigateToAddEmailAccountFragment() {
        AppDelegate.CreatePassword.navigateToAddEmailAccountFragment(
            navController,
            showSubscriptionPlan,
            args
        )
    }

    private fun doLoginSuccess() {
        // Navigation passes along the current showSubscriptionPlan value and the screen's nav
        // args.
        navigateToAddEmailAccountFragment()
    }

    override fun disableBackPress(): Boolean {
        return true // disable back button in current screen
    }

    private fun checkAutoActive() {
        hideKeyboard()
        // The loading indicator is shown while the auto-activation check runs, and this path has
        // no matching hide.
        binding.btnConfirm.showLoading()
        autoActiveManager.checkAutoActive(object : AutoActiveManager.EventAutoActive {
            override fun onFinished(
                isSuccess: Boolean,
                code: Int,
                data: DataBillingSubscriptionBuyModel?
            ) {
                // A successful auto-activation turns the plan screen off, and a failed one turns
                // it on. The code and data are ignored, and subscription info is fetched in both
                // cases.
                showSubscriptionPlan = !isSuccess
                callApiGetSubscriptionInformation()
            }

        })
    }

}
