/*
 * Shows a screen of up to five viewer profiles to pick for editing, with a lobby notification
 * banner above them, and guards entry to a profile's edit screen with a PIN, a password or a
 * biometric check. initValue sets up back handling and then starts the lobby-message and viewer
 * requests. The observers registered in initObserver render their results: the viewer list is
 * cached as JSON in SessionLobby preferences and laid into five fixed slots, and the lobby message
 * fills the banner and its call-to-action button. The button fetches the subscription, whose
 * result either refreshes the banner or opens the plan dialog. Tapping a slot runs selectProfile,
 * which picks the check to show before handing off to AppDelegate navigation.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.DataSubscriptionModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerPostAPI
import vn.zennorex.app.app_new.model.isBasic
import vn.zennorex.app.app_new.model.isMobile
import vn.zennorex.app.app_new.model.isPremium
import vn.zennorex.app.app_new.model.isSuperPremium
import vn.zennorex.app.app_new.pref.BasePreferences
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.ui.activity.lobby.LobbyActivity
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.view_model.lobby.GetViewerVM
import vn.zennorex.app.app_new.ui.view_model.notification.GetNotificationLobbyMessageVM
import vn.zennorex.app.app_new.ui.view_model.subscription.GetSubscriptionVM
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.DataToViewsUtils
import vn.zennorex.app.app_new.utils.extension.addCompoundDrawableBottom
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.setClickWithDebounce
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentEditViewerBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.RippleView
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.models.lobby.LobbyMessageModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.hideKeyboard

/**
 * The layout is inflated through bindingInflater, and BaseFragment drives initValue,
 * initListenerObserver and initObserver. Each of those calls into the private helpers below.
 */
class EditViewerFragment : BaseFragment<FragmentEditViewerBinding>() {

    /**
     * The three view models come lazily from Koin's viewModel delegate and are scoped to this
     * fragment. The requests sent through them report back only to the observers registered in
     * initObserver.
     */
    private val getViewerVM: GetViewerVM by viewModel()
    private val getNotificationLobbyMessageVM: GetNotificationLobbyMessageVM by viewModel()
    private val getSubscriptionVM: GetSubscriptionVM by viewModel()
    /**
     * isBackFinish decides how the screen is left. When it is true, both the back press and the
     * finish buttons end LobbyActivity with result 0. When it is false, the finish buttons pop the
     * navigation back stack.
     */
    private val args: EditViewerFragmentArgs by navArgs()

    /**
     * Holds the PIN dialog opened by the latest tap on a PIN-locked profile. The nested forgot-PIN
     * callbacks reach it through this field to refocus its OTP view or dismiss it, and it is
     * replaced on every such tap.
     */
    private var pin: PinCodeDialog? = null
    /**
     * Used only by the kids-account purchase path in handleSubscriptionInfo. The password dialogs
     * in selectProfile are locals that shadow this name.
     */
    private var passwordDialog: PasswordDialog? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditViewerBinding
        get() = FragmentEditViewerBinding::inflate

    /**
     * initView runs first so that the back callback is in place before any result can arrive. The
     * two requests are then sent one after the other, and each one's result comes back through its
     * own observer.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        initView()
        callApiGetLobbyMessage()
        callApiGetViewer()
    }

    private fun initView() {
        if (args.isBackFinish) {
            // Registering with this fragment as the lifecycle owner removes the callback when the
            // fragment is destroyed. While it is active it takes over the back press, so the
            // activity finishes with result 0 instead of the fragment being popped.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                (activity as LobbyActivity).finishResult(0)
            }
        }
    }

    override fun initListenerObserver() {
        super.initListenerObserver()
        // The debounce keeps a quick double tap from finishing the activity or popping the stack
        // twice.
        binding.btnActionFinish.setClickWithDebounce {
            if (args.isBackFinish) {
                (activity as LobbyActivity).finishResult(0)
            } else {
                navController.popBackStack()
            }
        }
        // btnFinish is nullable in the binding, so it is wired only on tablets. It repeats the
        // exit rule of btnActionFinish.
        if (ScreenUtils.isTablet1(requireContext())) {
            binding.btnFinish?.onClickWithDebounceButton {
                if (args.isBackFinish) {
                    (activity as LobbyActivity).finishResult(0)
                } else {
                    navController.popBackStack()
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        // A null success response returns early, so nothing is stored and no dialog opens. A
        // non-null response is stored in SessionLobby before handleSubscriptionInfo acts on it. An
        // error falls back to the local description image.
        getSubscriptionVM.collectResponse(
            owner = viewLifecycleOwner,
            onSuccess = { response, _ ->
                SessionLobby.instance.dataSubscriptionInfo = response ?: return@collectResponse
                handleSubscriptionInfo(response)
            },
            onError = {
                showImageDescription1()
            }
        )

        getViewerVM.observe(
            viewLifecycleOwner,
            {
                // This lambda is the loading callback and shows the spinner while the viewer
                // request is in flight.
                binding.sfLoadding.showLoading()
            },
            onSuccess = { response, json, message ->
                binding.sfLoadding.showContent()
                // Cache the viewer list
                val instance: BasePreferences = SessionLobby.instance
                try {
                    // The list is serialized with Gson and written with commit, which writes
                    // synchronously. If serializing or writing throws, the error is only printed
                    // and the slots are still rendered from the response.
                    val dataViewer = Gson().toJson(response)
                    instance.prefsEditor?.apply {
                        putString("KEY_DATA_VIEWER", dataViewer)
                        commit()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                createListViewer(response)
            },
            onError = { optional, json, _ ->
                binding.sfLoadding.showError(getString(R.string.stfErrorMessage)) {
                    // The retry action sends the same viewer request again, and its result comes
                    // back through this observer.
                    callApiGetViewer()
                }
            }
        )

        // A successful response is rendered into the banner. An error shows the local fallback
        // image, the same fallback used when the subscription request fails.
        getNotificationLobbyMessageVM.observe(lifecycleOwner = viewLifecycleOwner,
            onSuccess = { response, json, message ->
                initLobbyMessage(response)
            },
            onError = { message, json, throwable ->
                showImageDescription1()
            })
    }


    private fun callApiGetViewer() {
        // Sends an empty DataViewerPostAPI body. The list arrives in the getViewerVM observer,
        // which caches it and lays it out.
        getViewerVM.callAPI(
            DataViewerPostAPI(

            )
        )
    }

    private fun callApiGetLobbyMessage() {
        // When there is no network, no request is sent. The banner text is set to a fixed offline
        // message and the disconnect image is shown instead.
        requireContext().checkNetwork(
            online = {
                getNotificationLobbyMessageVM.callAPI(
                    DataEmptyPostAPI()
                )
            },
            disconnect = {
                binding.textView32.text =
                    "Không thể kết nối với máy chủ. Vui lòng kiểm tra lại đường truyền."
                binding.imgDisconnect.visible()
            }
        )
    }

    private fun callApiGetSubscription() {
        // When offline, a Snackbar is shown and the subscription request is skipped. Otherwise the
        // result arrives in the getSubscriptionVM observer.
        if (!Utilities.isNetworkAvailable(context)) {
            Snackbar.make(binding.root, R.string.str_network_check, Snackbar.LENGTH_LONG)
                .show()
        } else {
            getSubscriptionVM.callAPI(DataEmptyPostAPI())
        }
    }


    /**
     * Set data viewer to view
     */
    private fun setDataViewer(
        data: ChooseViewerModel,
        parent: RippleView? = null,
        viewGroup: ViewGroup,
        tvName: TextView,
        imgView: ImageView
    ) {
        // The slot's views are shown here because invisibleAllViewers hid them just before. parent
        // is optional because the ripple wrappers are nullable in the binding.
        parent?.visible()
        viewGroup.visible()
        tvName.visible()
        imgView.visible()
        tvName.text = data.name
        // The lock badge takes precedence over the kids badge, so a profile that is both
        // PIN-locked and a kid profile shows only the lock. Passing 0 clears any badge left on
        // this reused TextView by an earlier render.
        if (data.is_pin_code_enforced) {
            tvName.addCompoundDrawableBottom(R.drawable.ic_ui_icons_lock)
        } else if (data.is_kid) {
            tvName.addCompoundDrawableBottom(R.drawable.ic_kids_mode)
        } else {
            tvName.addCompoundDrawableBottom(0)
        }
        // Glide ties the load to this fragment's lifecycle. The circle-cropped avatar shows the
        // empty-avatar drawable while loading and also when the load fails.
        Glide.with(this)
            .load(data.avatar_image_url)
            .circleCrop()
            .placeholder(R.drawable.ic_bg_empty_avata)
            .error(R.drawable.ic_bg_empty_avata)
            .into(imgView)
        // The listener is replaced on every render, so a slot always opens the profile it
        // currently shows.
        viewGroup.setOnClickListener {
            selectProfile(data)
        }
    }


    /**
     * Invisible all viewer
     */
    private fun invisibleAllViewers() {
        // The slot views are made invisible rather than gone, so the five slots keep their place
        // in the layout while empty. The ripple wrappers are gone and take no space until
        // setDataViewer shows them again.
        binding.cslViewer1.invisible()
        binding.txtViewer1.invisible()
        binding.civViewer1.invisible()

        binding.cslViewer2.invisible()
        binding.txtViewer2.invisible()
        binding.civViewer2.invisible()

        binding.cslViewer3.invisible()
        binding.txtViewer3.invisible()
        binding.civViewer3.invisible()

        binding.cslViewer4.invisible()
        binding.txtViewer4.invisible()
        binding.civViewer4.invisible()

        binding.cslViewer5.invisible()
        binding.txtViewer5.invisible()
        binding.civViewer5.invisible()

        binding.rippleView1?.gone()
        binding.rippleView2?.gone()
        binding.rippleView3?.gone()
        binding.rippleView4?.gone()
        binding.rippleView5?.gone()
    }


    private fun createListViewer(listViewer: List<ChooseViewerModel>) {
        // All slots are hidden first, so a shorter list than the previous one leaves no stale
        // profiles on screen.
        invisibleAllViewers()
        // With 3 viewers, slots 1 to 3 are filled and slots 4 and 5 stay hidden. With 7 viewers,
        // only the first five are shown because indices above 4 match no branch. An empty list
        // leaves every slot hidden and stores nothing.
        if (listViewer.isNotEmpty()) {
            // The full list is stored under "listViewer", including any entries beyond the fifth.
            sfUtils.putObject("listViewer", listViewer)
            listViewer.onEachIndexed { index, data ->
                when (index) {
                    0 -> {
                        setDataViewer(data, binding.rippleView1, binding.cslViewer1, binding.txtViewer1, binding.civViewer1)
                    }
                    1 -> {
                        setDataViewer(data, binding.rippleView2, binding.cslViewer2, binding.txtViewer2, binding.civViewer2)
                    }
                    2 -> {
                        setDataViewer(data, binding.rippleView3, binding.cslViewer3, binding.txtViewer3, binding.civViewer3)
                    }
                    3 -> {
                        setDataViewer(data, binding.rippleView4, binding.cslViewer4, binding.txtViewer4, binding.civViewer4)
                    }
                    4 -> {
                        setDataViewer(data, binding.rippleView5, binding.cslViewer5, binding.txtViewer5, binding.civViewer5)
                    }
                }
            }
        }
        // Content is shown whether or not any slot was filled, so an empty list ends on an empty
        // screen rather than the loader.
        binding.sfLoadding.showContent(0)
    }

    private fun initLobbyMessage(response: LobbyMessageModel) {
        // Maps the response code to a tracking label. For example, 5004 gives
        // "message_expired_package", and any code outside 5002 to 5006 gives an empty label.
        val common = when (response.code) {
            5002 -> {
                "message_upgrade_package"  //Lên gói
            }
            5003 -> {
                "message_expiration_warning"  //TB sắp hết hạn
            }
            5004 -> {
                "message_expired_package"  //Hết hạn gói
            }

            5005 -> {
                "message_autorenew_failed"  // Thất bại gia hạn
            }

            5006 -> {
                "message_payment_method_unlink"
            }
            else -> {
                ""
            }
        }

        // The same label is logged as a "view" event on every banner render and again as a "click"
        // event from the CTA button.
        trackingManager.sendLogAccount(
            "lobby",
            "",
            "view",
            "notification",
            common,
            "",
            "",
            "",
            ""
        )

        // The banner is hidden only when both the message and the button action are empty.
        // Otherwise the message text is set even if it is empty.
        if (response.data.message.isEmpty() && response.data.button_action.isEmpty()) {
            binding.layoutButtonAction.gone()
        } else {
            binding.layoutButtonAction.visible()
            binding.textView32.text = response.data.message

            // Only the "PURCHASE_SUBSCRIPTION" action sets up the button. Any other non-empty
            // action leaves btnCTA with whatever visibility, label and click handler it already
            // had.
            if (response.data.button_action.isNotEmpty()) {
                if (response.data.button_action == "PURCHASE_SUBSCRIPTION") {
                    binding.btnCTA.visibility = View.VISIBLE
                    binding.btnCTA.setTextButton(response.data.button_label)
                    // A click logs the event and then fetches the subscription. The response
                    // decides between a toast and the plan dialog.
                    binding.btnCTA.setOnClickButton {
                        trackingManager.sendLogAccount(
                            "lobby",
                            "",
                            "click",
                            "notification",
                            common,
                            "",
                            "",
                            "",
                            ""
                        )
                        callApiGetSubscription()
                    }
                }
            } else {
                binding.btnCTA.gone()
            }
        }
        // The disconnect image is hidden here because a response did arrive, even if an earlier
        // offline attempt had shown it.
        binding.imgDisconnect.gone()
        /**
         * Set the lobby message background
         */
        DataToViewsUtils.setLobbyMessageBackground(
            context = requireContext(),
            response = response,
            imageViewDes = binding.ivDes,
            imageViewDes1 = binding.ivDes1
        )
    }

    /**
     * This is the fallback when either the lobby message request or the subscription request
     * fails. The disconnect image is hidden and ivDes1 gets a local image.
     */
    private fun showImageDescription1() {
        binding.imgDisconnect.gone()
        /**
         * Get image local
         */
        DataToViewsUtils.setLobbyMessageDesLocal(
            context = requireContext(),
            imageViewDes1 = binding.ivDes1
        )
    }

    /**
     * Check subscriptionInfo
     */
    private fun handleSubscriptionInfo(response: DataSubscriptionModel) {
        // Clears the button label and the description image so the old banner does not stay on
        // screen, then asks for the lobby message again. The new response decides whether the
        // button reappears.
        fun refreshData() {
            binding.btnCTA.gone()
            binding.btnCTA.setTextButton("")
            binding.ivDes.setImageDrawable(null)
            callApiGetLobbyMessage()
        }

        // An account matching any one of the four plan checks already has a plan. In that case the
        // banner is refreshed and a toast is shown instead of opening the purchase flow.
        if (isSuperPremium(response.data) ||
            (isPremium(response.data)) ||
            (isBasic(response.data)) ||
            (isMobile(response.data))
        ) {
            refreshData()
            this.toast(getString(R.string.message_buy_otherdevice))
        } else {
            // A kids account must pass a password or biometric check before the plan dialog opens.
            // Any other account goes straight to the dialog.
            if (AccountManager.isKids(requireActivity())) {
                // Confirm the password before payment
                passwordDialog = PasswordDialog().newInstance(
                    des = getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment),
                    title = "",
                    btnCancel = getString(R.string.cancel2),
                    btnConfirm = getString(R.string.agree)
                )
                passwordDialog?.setCallBack(object : PasswordDialog.CallBack {
                    override fun exit() {
                        passwordDialog?.dismiss()
                    }

                    override fun ok() {
                        passwordDialog?.dismiss()
                        // The banner is refreshed only when PaymentWithVoucherManager reports the
                        // result as a successful payment. Any other outcome leaves the screen as
                        // it is.
                        DialogDelegate.showSubscriptionPlanDialog(
                            fragmentManager = requireActivity().supportFragmentManager,
                            args = SubscriptionPlanDialog.ArgumentSubscriptionPlan(
                                fromScreen = "edit_viewer",
                            ),
                            callbackBuyPackage = {
                                if (PaymentWithVoucherManager.isPaymentSuccess(it)) {
                                    refreshData()
                                }
                            }
                        )
                    }

                    override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
                        // A biometric success is treated the same as a correct password and opens
                        // the same plan dialog.
                        super.biometricSuccess(biometricType)
                        passwordDialog?.dismiss()
                        DialogDelegate.showSubscriptionPlanDialog(
                            fragmentManager = requireActivity().supportFragmentManager,
                            args = SubscriptionPlanDialog.ArgumentSubscriptionPlan(
                                fromScreen = "edit_viewer",
                            ),
                            callbackBuyPackage = {
                                if (PaymentWithVoucherManager.isPaymentSuccess(it)) {
                                    refreshData()
                                }
                            }
                        )
                    }
                })
                passwordDialog?.show(requireActivity().supportFragmentManager, "")
            } else {
                DialogDelegate.showSubscriptionPlanDialog(
                    fragmentManager = requireActivity().supportFragmentManager,
                    args = SubscriptionPlanDialog.ArgumentSubscriptionPlan(
                        fromScreen = "edit_viewer",
                    ),
                    callbackBuyPackage = {
                        if (PaymentWithVoucherManager.isPaymentSuccess(it)) {
                            refreshData()
                        }
                    }
                )
            }
        }
    }

    /**
     * Chọn viewer navigate đến Info Viewer
     */
    private fun selectProfile(data: ChooseViewerModel) {
        // When offline, the method stops here before logging or showing any dialog, so the tap
        // leaves no trace.
        if (!Utilities.isNetworkAvailable(context)) {
            Snackbar.make(binding.root, R.string.str_network_check, Snackbar.LENGTH_LONG)
                .show()
            return
        }

        // Builds the tracking parameters. For example, a kid profile with a PIN gives kid_mode 1
        // and lock_profile 1, and a plain adult profile gives 0 and 0. The same object is reused
        // by the forgot-PIN and new-PIN events below.
        val params = JsonObject()
        try {
            params.addProperty("kid_mode", if (data.is_kid) 1 else 0)
            params.addProperty("profile_id", data.short_id)
            if (data.is_pin_code_enforced) {
                params.addProperty("lock_profile", 1)
            } else {
                params.addProperty("lock_profile", 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //Tracking
        TrackingManager(context).sendLogAccount(
            "lobby",
            "home",
            "click",
            "button",
            "update_profile",
            "",
            "user_profile",
            data.name,
            "",
            params
        )

        /** 1. Viewer có set Pin code -> Show dialog nhập mã pin để access vào trang Edit viewer.
         * 2. Viewer không có set pincode, viewer đang không bật kid mode -> Cho phép access vào trang Edit Viewer.
         * 3. Viewer (Trẻ em) đang bật kid mode, Viewer chọn Edit viewer (Ng lớn) -> Show dialog nhập mật khẩu, Nhập đúng pass thì cho phép user access vào trang Edit viewer (Ng lớn), Nhập sai pass thì không cho access vào
         *
         */
        if (data.is_pin_code_enforced) {
            // Show dialog pincode
            pin = PinCodeDialog().newInstanceWithAction(
                title = getString(R.string.enter_the_pin_to_edit_the_movie_store),
                description = "",
                titleBtnExit = getString(R.string.cancel2),
                titleBtnOk = getString(R.string.forgot_pin),
                action = PinCodeDialog.TypeActionPinCode.VALIDATE_PIN_CODE,
                profile = data
            )
            // The PIN path opens a VALIDATE_PIN_CODE dialog. ok ignores the code and type it
            // receives, stores the profile under "info" and navigates with no biometric type.
            pin?.setCallBack(object : PinCodeDialog.CallBack {
                override fun exit() {
                    pin?.dismiss()
                    // The keyboard is hidden after closing because the PIN entry had focus.
                    hideKeyboard(requireActivity())
                }

                override fun ok(code: String, type: PinCodeDialog.TypeActionPinCode) {
                    pin?.dismiss()
                    sfUtils.putObject("info", data)
                    navigateToInfoViewerFragment(data)
                }

                // Forgot PIN opens a password dialog on top of the PIN dialog. Passing it opens a
                // SET_PIN_CODE dialog, and cancelling either nested dialog returns focus to the
                // OTP view of the PIN dialog still underneath.
                override fun onClickForgot() {
                    //Tracking
                    TrackingManager(context).sendLogAccount(
                        "lobby",
                        "login",
                        "click",
                        "button",
                        "forgot_pin",
                        "",
                        "user_profile",
                        data.name,
                        "",
                        params
                    )
                    // This local dialog shadows the passwordDialog field, so the nested callbacks
                    // below close this instance only.
                    var passwordDialog = PasswordDialog()
                    passwordDialog = passwordDialog.newInstance(
                        des = getString(R.string.enter_the_password_to_change_the_pin),
                        title = "",
                        btnCancel = getString(R.string.cancel2),
                        btnConfirm = getString(R.string.agree)
                    )
                    passwordDialog.setCallBack(object : PasswordDialog.CallBack {
                        override fun exit() {
                            pin?.requestFocusOtpView()
                            passwordDialog.dismiss()
                        }

                        // A correct password opens the SET_PIN_CODE dialog and then closes the
                        // password dialog.
                        override fun ok() {
                            var pinCodeDialog = PinCodeDialog()
                            pinCodeDialog = pinCodeDialog.newInstanceWithAction(
                                title = getString(R.string.set_up_a_pin_code_to_lock_the_movie_store),
                                description = "",
                                titleBtnExit = getString(R.string.cancel2),
                                titleBtnOk = getString(R.string.setting),
                                action = PinCodeDialog.TypeActionPinCode.SET_PIN_CODE,
                                profile = data
                            )
                            pinCodeDialog.setCallBack(object : PinCodeDialog.CallBack {
                                override fun exit() {
                                    pin?.requestFocusOtpView()
                                    pinCodeDialog.dismiss()
                                }

                                // Saving a new PIN closes all three dialogs and logs
                                // "submit_new_pin". No navigation follows, so the viewer list
                                // stays on screen.
                                override fun ok(
                                    code: String,
                                    type: PinCodeDialog.TypeActionPinCode
                                ) {
                                    pinCodeDialog.dismiss()
                                    pin?.dismiss()
                                    passwordDialog.dismiss()

                                    //Tracking
                                    TrackingManager(context)
                                        .sendLogAccount(
                                            "lobby",
                                            "login",
                                            "click",
                                            "button",
                                            "submit_new_pin",
                                            "",
                                            "user_profile",
                                            data.name,
                                            "",
                                            params
                                        )
                                }

                                // The new-PIN dialog has no forgot-PIN behaviour, so this callback
                                // does nothing.
                                override fun onClickForgot() {

                                }

                            })
                            pinCodeDialog.show(
                                requireActivity().supportFragmentManager,
                                ""
                            )
                            passwordDialog.dismiss()
                        }

                        // The biometric route runs the same steps as a correct password in ok,
                        // opening the same SET_PIN_CODE dialog.
                        override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
                            super.biometricSuccess(biometricType)
                            var pinCodeDialog = PinCodeDialog()
                            pinCodeDialog = pinCodeDialog.newInstanceWithAction(
                                title = getString(R.string.set_up_a_pin_code_to_lock_the_movie_store),
                                description = "",
                                titleBtnExit = getString(R.string.cancel2),
                                titleBtnOk = getString(R.string.setting),
                                action = PinCodeDialog.TypeActionPinCode.SET_PIN_CODE,
                                profile = data
                            )
                            pinCodeDialog.setCallBack(object : PinCodeDialog.CallBack {
                                override fun exit() {
                                    pin?.requestFocusOtpView()
                                    pinCodeDialog.dismiss()
                                }

                                override fun ok(
                                    code: String,
                                    type: PinCodeDialog.TypeActionPinCode
                                ) {
                                    pinCodeDialog.dismiss()
                                    pin?.dismiss()
                                    passwordDialog.dismiss()

                                    //Tracking
                                    TrackingManager(context)
                                        .sendLogAccount(
                                            "lobby",
                                            "login",
                                            "click",
                                            "button",
                                            "submit_new_pin",
                                            "",
                                            "user_profile",
                                            data.name,
                                            "",
                                            params
                                        )
                                }

                                override fun onClickForgot() {

                                }

                            })
                            pinCodeDialog.show(
                                requireActivity().supportFragmentManager,
                                ""
                            )
                            passwordDialog.dismiss()
                        }
                    })
                    passwordDialog.show(requireActivity().supportFragmentManager, "")
                }
            })
            // All dialogs share the activity's fragment manager with an empty tag, so they stack
            // on one another and do not replace each other.
            pin?.show(requireActivity().supportFragmentManager, "")
        } else {
            // Only an adult profile opened from a kids account needs the password. Any other
            // profile without a PIN opens directly.
            if (!data.is_kid && AccountManager.isKids(requireActivity())) {
                val passwordDialog = PasswordDialog().newInstance(
                    des = getString(R.string.enter_the_password_to_edit_the_movie_store),
                    title = "",
                    btnCancel = getString(R.string.cancel2),
                    btnConfirm = getString(R.string.agree)
                )
                passwordDialog.setCallBack(object : PasswordDialog.CallBack {
                    override fun exit() {
                        passwordDialog.dismiss()
                    }

                    override fun ok() {
                        passwordDialog.dismiss()
                        SFUtils(requireContext()).putObject("info", data)
                        navigateToInfoViewerFragment(data)
                    }

                    // Unlike the password route, this route passes the biometric type on to
                    // navigation, so the next screen receives a non-empty bioAuthType.
                    override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
                        super.biometricSuccess(biometricType)
                        passwordDialog.dismiss()
                        sfUtils.putObject("info", data)
                        navigateToInfoViewerFragment(
                            data,
                            biometricType = BiometricManager.getBiometricValue(biometricType)
                        )
                    }
                })
                passwordDialog.show(requireActivity().supportFragmentManager, "")
            } else {
                sfUtils.putObject("info", data)
                // Every route that reaches the edit screen first stores the chosen profile under
                // "info" and then navigates.
                navigateToInfoViewerFragment(data)
            }
        }
    }

    private fun navigateToInfoViewerFragment(
        data: ChooseViewerModel,
        biometricType: String = ""
    ) {
        // biometricType defaults to an empty string. This fragment's own navigation args are
        // forwarded along with the profile.
        AppDelegate.EditViewer.navigateToInfoViewerFragment(
            controller = navController,
            data = data,
            bioAuthType = biometricType,
            args = args
        )
    }
}
