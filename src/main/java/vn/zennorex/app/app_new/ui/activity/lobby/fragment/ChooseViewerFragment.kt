/*
 * Shows the lobby's viewer-profile picker with a notification banner, and reports the chosen
 * profile to LobbyActivity as an activity result. Startup is a chain: account info is fetched, a
 * terms dialog may require a confirmation call, and only then is the viewer list requested and
 * laid into five fixed avatar slots. Requests are fired by small helpers, and their results come
 * back through observers registered in initObserver. Picking a profile may pass a PIN, password or
 * age check, writes profile keys to sfUtils, then opens favourite-movie selection or finishes the
 * activity.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModelNew
import vn.zennorex.app.app_new.model.AccountInfoModel
import vn.zennorex.app.app_new.model.DataSubscriptionModel
import vn.zennorex.app.app_new.model.isBasic
import vn.zennorex.app.app_new.model.isMobile
import vn.zennorex.app.app_new.model.isPremium
import vn.zennorex.app.app_new.model.isSuperPremium
import vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerPostAPI
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.pref.SessionBiometric
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.pref.SessionPopupPromotion
import vn.zennorex.app.app_new.ui.activity.lobby.LobbyActivity
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmAgeToAccessMovieStoreDialog
import vn.zennorex.app.app_new.ui.dialog.RequestMessageDialog
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoVM
import vn.zennorex.app.app_new.ui.view_model.account.PutAccountTermConditionConfirmVM
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.lobby.GetViewerVM
import vn.zennorex.app.app_new.ui.view_model.notification.GetNotificationLobbyMessageVM
import vn.zennorex.app.app_new.ui.view_model.subscription.GetSubscriptionVM
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.isKid
import vn.zennorex.app.app_new.utils.setClickWithDebounce
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.DataToViewsUtils
import vn.zennorex.app.app_new.utils.extension.getNavigationResult
import vn.zennorex.app.app_new.utils.extension.addCompoundDrawableBottom
import vn.zennorex.app.app_new.utils.extension.enableView
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.FragmentChooseViewerBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.models.lobby.LobbyMessageModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.utils.GlideCircleWithBorder
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.tracking.utils.ScreenIDUtils

/**
 * Requests are fired from helper methods, and their results arrive only through the observers in
 * initObserver, so a new call needs both halves.
 */
class ChooseViewerFragment : BaseFragment<FragmentChooseViewerBinding>() {
    /**
     * Koin's viewModel delegate creates each of these lazily on first access, and each one serves
     * a single request type used below.
     */
    private val getAllAppConfigVM: GetAllAppConfigVM by viewModel()
    private val getViewerVM: GetViewerVM by viewModel()
    private val getNotificationLobbyMessageVM: GetNotificationLobbyMessageVM by viewModel()
    private val getSubscriptionVM: GetSubscriptionVM by viewModel()
    private val getAccountInfoVM: GetAccountInfoVM by viewModel()
    private val putAccountTermConditionConfirmVM: PutAccountTermConditionConfirmVM by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseViewerBinding
        get() = FragmentChooseViewerBinding::inflate

    /**
     * Held so the PIN and password callbacks can dismiss the dialog they belong to; each new
     * dialog replaces the reference, and the password dialog serves both the forgotten-PIN path
     * and the kids-account payment check.
     */
    var passwordDialog: PasswordDialog? = null
    var pinCodeDialog: PinCodeDialog? = null
    /**
     * Both dialog references are kept so a repeat trigger dismisses the previous instance before
     * showing a new one.
     */
    private var requestMessageDialog: RequestMessageDialog? = null
    private var confirmAgeToAccessMovieStoreDialog: ConfirmAgeToAccessMovieStoreDialog? = null

    /**
     * fromScreenAction is forwarded to the edit and create screens, and newAccountRegistered makes
     * createListViewer select the first profile automatically.
     */
    val args: ChooseViewerFragmentArgs by navArgs()

    /**
     * The account-info request started here is what leads to the first viewer load, by way of the
     * terms check.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        checkShowTutorialLobbyDialog()
        callApiGetUserInfo()
    }

    private fun init() {
        binding.sfLoadding.showLoading()
        // Sets the three promotion flags to true every time this screen initialises; code
        // elsewhere reads them through SessionPopupPromotion.
        SessionPopupPromotion.getInstance().canCallPromotionPopup().set(true)
        SessionPopupPromotion.getInstance().canCallShowExpiredPackageNotice().set(true)
        SessionPopupPromotion.getInstance().canCallShowMiniGame().set(true)
    }

    override fun initObserver() {
        super.initObserver()
        // A null response returns from the lambda before anything is cached or handled; an error
        // only restores the local banner image.
        getSubscriptionVM.collectResponse(viewLifecycleOwner, onSuccess = { response, _ ->
            SessionLobby.getInstance().dataSubscriptionInfo = response ?: return@collectResponse
            handleSubscriptionInfo(response)
        }, onError = { _ ->
            showImageDescription1()
        })
        // Both outcomes move on to the viewer list. A null body is replaced by a default
        // AccountInfoModel, so the terms dialog appears only if that model's termConditionConfirm
        // is exactly false.
        getAccountInfoVM.observeV2(viewLifecycleOwner, onSuccess = { response, _ ->
            doShowTermConditionConfirm(response ?: AccountInfoModel())
        }, onError = { _ -> initViewer() })
        // Only the success path continues; if the confirmation call fails, no viewer list is
        // requested and the loading view stays up.
        putAccountTermConditionConfirmVM.collectResponse(
            viewLifecycleOwner,
            success = {
                initViewer()
            })
        // The fresh list is cached in SessionLobby before drawing; the error view's retry
        // re-requests only the viewer list, not the account info.
        getViewerVM.observe(
            viewLifecycleOwner,
            onShowLoading = { binding.sfLoadding.showLoading() },
            onSuccess = { response, _, _ ->
                SessionLobby.getInstance().sessionDataViewer = response
                createListViewer(response)
                binding.sfLoadding.showContent()
            },
            onError = { _, _, _ ->
                binding.sfLoadding.showError(
                    getString(R.string.stfErrorMessage)
                ) {
                    callApiGetViewer()
                }
            })
        // Any failure of the lobby message falls back to the local description image.
        getNotificationLobbyMessageVM.observe(
            viewLifecycleOwner, onSuccess = { response, _, _ ->
                initLobbyMessage(response)
            },
            onError = { _, _, _ -> showImageDescription1() }
        )
        // The config is stored globally before the maintenance check; doSelectProfile later reads
        // sessionConfigApp to decide on favourite-movie selection. On error the stored config is
        // cleared, and only a not-available-region error shows a dialog.
        getAllAppConfigVM.observe(viewLifecycleOwner, onSuccess = { config, _, _ ->
            SessionManager.getInstance().sessionConfigApp = config
            if (config.serverMaintenance.isOnConfig()) {
                DialogDelegate.showServerMaintenanceDialog(childFragmentManager)
            }
        }, onError = { errorCode, statusCode, errorData ->
            SessionManager.getInstance().clearConfigApp()
            if (errorData.isNotAvailableRegion()) {
                DialogDelegate.showServerNotAvailableDialog(childFragmentManager, errorData.message)
            }
        })
    }

    /**
     * Only an explicit false opens the regulations dialog; true or null go straight to the viewer
     * list. Confirming the dialog sends the PUT, whose success observer then calls initViewer.
     */
    private fun doShowTermConditionConfirm(response: AccountInfoModel) {
        if (response.termConditionConfirm == false) {
            DialogDelegate.showMessageServiceRegulationsDialog(childFragmentManager) {
                callApiAccountTermConditionConfirm()
            }
        } else {
            initViewer()
        }
    }

    private fun callApiGetUserInfo() {
        getAccountInfoVM.callAPI(DataAccountInfoPostAPI())
    }

    private fun callApiAccountTermConditionConfirm() {
        putAccountTermConditionConfirmVM.callAPI(DataEmptyPostAPI())
    }

    override fun initFirst() {
        super.initFirst()
        // Tags this screen as lobby for tracking; onDestroy restores the previous ID.
        ScreenIDUtils.setCurrentAppScreenID("lobby")
    }

    /**
     * True only until the first initLast. The first viewer load is driven by the account-info
     * chain, so skipping initViewer there avoids a second request; later initLast calls reload the
     * list directly.
     */
    private val firstInitData = AtomicBoolean(true)
    override fun initLast() {
        super.initLast()
        // Config and the lobby message are requested on every initLast call, unlike the viewer
        // list.
        callAPIAppConfig()
        callApiGetLobbyMessage()
        if (!firstInitData.getAndSet(false)) {
            initViewer()
        }
    }

    override fun initListenerObserver() {
        super.initListenerObserver()
        // A result from favourite-movie selection closes the lobby with RESULT_FIRST_USER
        // regardless of the returned model.
        getNavigationResult<ChooseViewerModel>("keyChooseFavoriteMovie") {
            (activity as LobbyActivity).finishResult(Activity.RESULT_FIRST_USER)
        }
        binding.btnActionEditViewer.setClickWithDebounce {
            requireContext().checkNetwork(online = {
                AppDelegate.ChooseViewer.navigateToEditViewerFragment(navController, args.fromScreenAction)
            })
        }

        // The tablet edit button is a nullable binding field, so some layout lacks it; it is wired
        // only when ScreenUtils reports a tablet, and like the main edit button it needs a
        // connection.
        if (ScreenUtils.isTablet1(requireContext())) {
            binding.btnEditViewer?.onClickWithDebounceButton {
                requireContext().checkNetwork(online = {
                    AppDelegate.ChooseViewer.navigateToEditViewerFragment(navController, args.fromScreenAction)
                })
            }
        }
    }

    private fun checkShowTutorialLobbyDialog() {
        // A value of 1 in dataIsClickLoginNowOnBoarding copies 1 into dataIsOnBoard; any other
        // value leaves it unchanged.
        if (SessionManager.getInstance().dataIsClickLoginNowOnBoarding == 1) {
            SessionManager.getInstance().dataIsOnBoard = 1
        }

        // Hands the current account phone to SessionBiometric's account-change check.
        SessionBiometric.getInstance().checkRemoveBiometricWhenChangeAccount(AccountManager.getPhone(requireContext()))
        val sessionTutorialLobbyUpdate =
            SessionManager.getInstance().sessionTutorialLobbyUpdate
    }

    /**
     * When online, the API result replaces the cached copy under "KEY_DATA_VIEWER". When offline,
     * the last stored list is drawn instead. If nothing was ever stored, no viewer is drawn.
     */
    private fun initViewer() {
        // Uses context?, so nothing runs if the fragment is detached; when online, the result is
        // drawn by the getViewerVM observer.
        context?.checkNetwork(online = { callApiGetViewer() }, disconnect = {
            // Offline: fall back to the cached viewer list
            val listViewer = SessionLobby.getInstance().getObject<List<ChooseViewerModel>>("KEY_DATA_VIEWER")
            createListViewer(listViewer.orEmpty())
            binding.sfLoadding.showContent()
        })
    }

    /**
     * Three routes lead to doSelectProfile: a locked profile needs its PIN (or the account
     * password via forgot PIN), a non-kid profile picked while the account is in kids mode needs
     * age confirmation, and any other profile is selected at once. contextValue carries kid_mode,
     * profile_id and lock_profile as 1 or 0 for tracking.
     */
    private fun selectProfile(data: ChooseViewerModel) {
        var strKidsMode = "kid_mode"
        val contextValue = JsonObject()
        try {
            contextValue.addProperty(strKidsMode, if (data.is_kid) 1 else 0)
            contextValue.addProperty("profile_id", data.short_id)
            if (data.is_pin_code_enforced) {
                contextValue.addProperty("lock_profile", 1)
            } else {
                contextValue.addProperty("lock_profile", 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (data.is_pin_code_enforced) {

            // The tracking label becomes non_kid_mode for non-kid profiles; it is sent only from
            // the PIN-success callback.
            strKidsMode = if (data.is_kid) strKidsMode else "non_kid_mode"
            // The dialog receives the profile in VALIDATE_PIN_CODE mode; this fragment never
            // checks the code itself and treats ok() as a passed PIN.
            pinCodeDialog = PinCodeDialog().newInstanceWithAction(
                "Nhập mã PIN để truy cập kho phim", "",
                getString(R.string.cancel2),
                getString(R.string.forgot_pin),
                PinCodeDialog.TypeActionPinCode.VALIDATE_PIN_CODE,
                data
            )
            pinCodeDialog?.setCallBack(object : PinCodeDialog.CallBack {
                override fun exit() {
                    pinCodeDialog?.dismiss()
                    hideKeyboard(requireActivity())
                }

                override fun onClickForgot() {
                    trackingManager.sendLogAccount(
                        "lobby",
                        "login",
                        "click",
                        "button",
                        "forgot_pin",
                        "",
                        "user_profile",
                        data.name,
                        "",
                        contextValue
                    )
                    // Forgot PIN opens the password dialog on top of the PIN dialog, which is not
                    // dismissed here; the password dialog's ok() selects the profile directly, the
                    // same as a valid PIN.
                    passwordDialog = PasswordDialog().newInstance(
                        "Nhập mật khẩu để thay đổi mã PIN",
                        "",
                        getString(R.string.cancel2),
                        getString(R.string.agree),
                    )
                    passwordDialog?.setCallBack(object : PasswordDialog.CallBack {
                        override fun exit() {
                            passwordDialog?.dismiss()
                        }

                        override fun ok() {
                            passwordDialog?.dismiss()
                            // The four profile keys are written before doSelectProfile at every
                            // selection point; doSelectProfile itself rewrites only short_id.
                            sfUtils.putString("short_id", data.short_id)
                            sfUtils.putBoolean("is_kids", data.is_kid)
                            sfUtils.putString("profile_name", data.name)
                            sfUtils.putBoolean("lock_profile", data.is_pin_code_enforced)
                            doSelectProfile(data)
                        }
                    })
                    passwordDialog?.show(requireActivity().supportFragmentManager, "")
                }

                override fun ok(code: String, type: PinCodeDialog.TypeActionPinCode) {
                    pinCodeDialog?.dismiss()
                    trackingManager.sendLogAccount(
                        "lobby",
                        "login",
                        "click",
                        "user_profile",
                        data.name,
                        strKidsMode,
                        "user_profile",
                        data.name,
                        "",
                        contextValue
                    )
                    sfUtils.putString("short_id", data.short_id)
                    sfUtils.putBoolean("is_kids", data.is_kid)
                    sfUtils.putString("profile_name", data.name)
                    sfUtils.putBoolean("lock_profile", data.is_pin_code_enforced)
                    doSelectProfile(data)
                }
            })
            pinCodeDialog?.show(requireActivity().supportFragmentManager, "")
        } else {
            // Moving from a kids account to a non-kid profile requires age confirmation;
            // cancelling does nothing, so no profile is selected.
            if (!data.is_kid && AccountManager.isKids(requireActivity())) {
                confirmAgeToAccessMovieStoreDialog?.dismiss()
                confirmAgeToAccessMovieStoreDialog = ConfirmAgeToAccessMovieStoreDialog.newInstance(
                    object : ConfirmAgeToAccessMovieStoreDialog.EventDialog {
                        override fun onClickConfirm() {
                            sfUtils.putString("short_id", data.short_id)
                            sfUtils.putBoolean("is_kids", data.is_kid)
                            sfUtils.putString("profile_name", data.name)
                            sfUtils.putBoolean("lock_profile", data.is_pin_code_enforced)
                            doSelectProfile(data)
                        }

                        override fun onClickCancel() {

                        }
                    })
                confirmAgeToAccessMovieStoreDialog?.show(childFragmentManager)
            } else {
                sfUtils.putString("short_id", data.short_id)
                sfUtils.putBoolean("is_kids", data.is_kid)
                sfUtils.putString("profile_name", data.name)
                sfUtils.putBoolean("lock_profile", data.is_pin_code_enforced)
                doSelectProfile(data)
            }
        }

    }


    /**
     * Example: a profile with showfavorite true while selectFavMovies is on opens favourite
     * selection; otherwise the stored firstLogin flag chooses RESULT_FIRST_USER over RESULT_OK
     * when finishing LobbyActivity.
     */
    private fun doSelectProfile(data: ChooseViewerModel) {
        sfUtils.putString("short_id", data.short_id)
        val sessionConfig = SessionManager.getInstance().sessionConfigApp
        if (data.showfavorite && sessionConfig.selectFavMovies
                .isOnConfig()
        ) {
            AppDelegate.ChooseViewer.navigateToChooseFavoriteMovieFragment(navController, data)
        } else {
            if (sfUtils.getBoolean("firstLogin")) {
                (activity as LobbyActivity).finishResult(Activity.RESULT_FIRST_USER)
            } else {
                (activity as LobbyActivity).finishResult(Activity.RESULT_OK)
            }
        }
    }

    private fun callApiGetViewer() {
        // Passes a delay of 300 to callAPIDelay; the result arrives in the getViewerVM observer.
        getViewerVM.callAPIDelay(DataViewerPostAPI(), 300)
    }

    private fun callApiGetLobbyMessage() {
        // Offline, the banner shows a fixed connection message and the disconnect image instead of
        // calling the API; initLobbyMessage or showImageDescription1 hide that image again.
        requireContext().checkNetwork(online = {
            getNotificationLobbyMessageVM.callAPI(DataEmptyPostAPI())
        }, disconnect = {
            binding.textView32.text =
                "Không thể kết nối với máy chủ. Vui lòng kiểm tra lại đường truyền."
            binding.imgDisconnect.visible()
        })
    }

    private fun initLobbyMessage(response: LobbyMessageModel) {
        // Maps the message code to a tracking label, for example 5004 becomes
        // message_expired_package and unlisted codes log an empty label; the same label is logged
        // for the view and for CTA clicks.
        val strKidsMode = when (response.code) {
            5002 -> "message_upgrade_package"
            5003 -> "message_expiration_warning"
            5004 -> "message_expired_package"
            5005 -> "message_autorenew_failed"
            5006 -> "message_payment_method_unlink"
            else -> ""
        }
        trackingManager.sendLogAccount("lobby", "", "view", "notification", strKidsMode, "", "", "", "")

        // The banner is hidden only when both message and action are empty, and then its text is
        // not updated. With text but no action the CTA is hidden; an action other than
        // PURCHASE_SUBSCRIPTION leaves the CTA as it was.
        if (response.data.message.isEmpty() && response.data.button_action.isEmpty()) {
            binding.layoutButtonAction.gone()
        } else {
            binding.layoutButtonAction.visible()
            binding.textView32.text = response.data.message
            if (response.data.button_action.isNotEmpty()) {
                if (response.data.button_action == "PURCHASE_SUBSCRIPTION") {
                    binding.btnCTA.visible()
                    binding.btnCTA.setTextButton(response.data.button_label)
                    binding.btnCTA.setOnClickButton {
                        trackingManager.sendLogAccount("lobby", "", "click", "notification", strKidsMode, "", "", "", "")
                        callApiGetSubscription()
                    }
                }
            } else {
                binding.btnCTA.gone()
            }
        }
        binding.imgDisconnect.gone()
        // The background is applied even when the banner layout is hidden.
        DataToViewsUtils.setLobbyMessageBackground(requireContext(), response, binding.ivDes, binding.ivDes1)
    }

    /**
     * Used for both lobby-message and subscription errors.
     */
    private fun showImageDescription1() {
        binding.imgDisconnect.gone()
        DataToViewsUtils.setLobbyMessageDesLocal(requireContext(), binding.ivDes1)
    }

    private fun callAPIAppConfig() {
        getAllAppConfigVM.callAPI(
            DataAppConfigPostAPI().apply {
                // The config request sends this fixed version string with platform android.
                this.version = "3.10.7"
                this.platform = "android"
            }
        )
    }

    private fun callApiGetSubscription() {
        // Without a connection only a snackbar appears, and the subscription observer is never
        // reached.
        if (!Utilities.isNetworkAvailable(context)) {
            Snackbar.make(binding.root, R.string.str_network_check, Snackbar.LENGTH_LONG).show()
            return
        }
        getSubscriptionVM.callAPI(DataEmptyPostAPI())
    }

    private fun checkButtonCreateProfile(imgIcon: ImageView, textView: TextView) {
        // In kids mode the add-profile slot is disabled and grey; otherwise it gets the normal
        // icon and white text. Both branches set all three properties, so a reused slot never
        // keeps the other state.
        if (requireContext().isKid()) {
            imgIcon.enableView(false, 1f)
            imgIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_create_profile_disable))
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGrey))
        } else {
            imgIcon.enableView(true)
            imgIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_viewer))
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    /**
     * Fills one avatar slot; when isItemLast is true and the next slot's views are given, that
     * next slot becomes the add-profile button.
     */
    private fun setDataViewer(
        data: ChooseViewerModel,
        tvName: TextView,
        imgView: ImageView,
        parent: LinearLayout? = null,
        isItemLast: Boolean = false,
        tvNameLast: TextView? = null,
        imgViewLast: ImageView? = null,
        parentLast: LinearLayout? = null,
    ) {
        parent?.visible()
        tvName.visible()
        imgView.visible()
        tvName.text = data.name
        // Only one badge is drawn: a locked profile shows the lock even if it is also a kid
        // profile, and 0 clears any badge left from earlier data.
        when {
            data.is_pin_code_enforced -> tvName.addCompoundDrawableBottom(R.drawable.ic_ui_icons_lock)
            data.is_kid -> tvName.addCompoundDrawableBottom(R.drawable.ic_kids_mode)
            else -> tvName.addCompoundDrawableBottom(0)
        }

        // The active profile gets a white ring of width 2, and its kid, name and lock values are
        // saved through saveViewerKey.
        if (AccountManager.isCurrent(context, data.short_id)) {
            sfUtils.saveViewerKey(data.is_kid, data.name, data.is_pin_code_enforced)
            Glide.with(this)
                .load(data.avatar_image_url)
                .circleCrop()
                .placeholder(R.drawable.ic_bg_empty_avata)
                .error(R.drawable.ic_bg_empty_avata)
                .transform(GlideCircleWithBorder(2, Color.parseColor("#ffffff")))
                .into(imgView)
        } else {
            Glide.with(this)
                .load(data.avatar_image_url)
                .circleCrop()
                .placeholder(R.drawable.ic_bg_empty_avata)
                .error(R.drawable.ic_bg_empty_avata)
                .into(imgView)
        }

        imgView.setOnClickListener {
            selectProfile(data)
        }

        if (isItemLast && imgViewLast != null && tvNameLast != null) {
            imgViewLast.visible()
            tvNameLast.visible()
            parentLast?.visible()
            // Clears any badge the slot had as a profile before it becomes the add button.
            tvNameLast.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
            imgViewLast.setOnClickListener {
                doCreateViewer()
            }
            checkButtonCreateProfile(imgViewLast, tvNameLast)
        }
    }

    /**
     * Resets all five slots before every redraw so a shorter list leaves no old avatars; texts and
     * images become invisible and keep their space, while the optional layouts are removed.
     */
    private fun invisibleAllViewers() {
        binding.txtViewer1.invisible()
        binding.civViewer1.invisible()
        binding.txtViewer2.invisible()
        binding.civViewer2.invisible()
        binding.txtViewer3.invisible()
        binding.civViewer3.invisible()
        binding.txtViewer4.invisible()
        binding.civViewer4.invisible()
        binding.txtViewer5.invisible()
        binding.civViewer5.invisible()

        binding.layoutViewer1?.gone()
        binding.layoutViewer2?.gone()
        binding.layoutViewer3?.gone()
        binding.layoutViewer4?.gone()
        binding.layoutViewer5?.gone()
    }

    /**
     * Slot i+1 shows the viewer at index i. With three viewers, slots 1 to 3 show profiles, the
     * isItemLast call for index 2 turns slot 4 into the add button, and slot 5 stays hidden. With
     * five viewers no add button appears, and entries past index 4 are not drawn.
     */
    private fun createListViewer(listViewer: List<ChooseViewerModel>) {
        invisibleAllViewers()
        if (listViewer.isNotEmpty()) {
            // The list is also stored under listViewer, with checkListViewer marking that one
            // exists.
            sfUtils.putBoolean("checkListViewer", true)
            sfUtils.putObject("listViewer", listViewer)
            for ((index, model) in listViewer.withIndex()) {
                // index start = 0
                when (index) {
                    0 -> {
                        setDataViewer(
                            model,
                            binding.txtViewer1,
                            binding.civViewer1,
                            binding.layoutViewer1,
                            isItemLast = listViewer.size == 1,
                            binding.txtViewer2,
                            binding.civViewer2,
                            binding.layoutViewer2
                        )
                    }
                    1 -> {
                        setDataViewer(
                            model,
                            binding.txtViewer2,
                            binding.civViewer2,
                            binding.layoutViewer2,
                            isItemLast = listViewer.size == 2,
                            binding.txtViewer3,
                            binding.civViewer3,
                            binding.layoutViewer3
                        )
                    }
                    2 -> {
                        setDataViewer(
                            model,
                            binding.txtViewer3,
                            binding.civViewer3,
                            binding.layoutViewer3,
                            isItemLast = listViewer.size == 3,
                            binding.txtViewer4,
                            binding.civViewer4,
                            binding.layoutViewer4
                        )
                    }
                    3 -> {
                        setDataViewer(
                            model,
                            binding.txtViewer4,
                            binding.civViewer4,
                            binding.layoutViewer4,
                            isItemLast = listViewer.size == 4,
                            binding.txtViewer5,
                            binding.civViewer5,
                            binding.layoutViewer5
                        )
                    }
                    4 -> {
                        setDataViewer(
                            model,
                            binding.txtViewer5,
                            binding.civViewer5,
                            binding.layoutViewer5
                        )
                    }
                }
            }

        } else {
            // An empty list turns slot 1 into the add-profile button.
            sfUtils.putBoolean("checkListViewer", false)
            binding.txtViewer1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
            binding.civViewer2.visibility = View.INVISIBLE
            binding.txtViewer2.visibility = View.INVISIBLE
            binding.layoutViewer1?.visible()
            binding.civViewer1.visible()
            binding.txtViewer1.visible()
            binding.civViewer1.setOnClickListener {
                doCreateViewer()
            }
            checkButtonCreateProfile(binding.civViewer1, binding.txtViewer1)
        }
        binding.sfLoadding.showContent(0)

        // For a newly registered account the first profile, if any, is selected without a tap.
        if (args.newAccountRegistered) {
            listViewer.getOrNull(0)?.let {
                selectProfile(it)
            }
        }
    }

    private fun doCreateViewer() {
        // Logging and navigation run only if validateCreateViewer passes.
        validateCreateViewer {
            trackingManager.sendLogAccount("lobby", "home", "click", "button", "add_profile", "", "", "", "")
            AppDelegate.ChooseViewer.navigateToCreateViewerFragment(navController, args.fromScreenAction)
        }
    }

    /**
     * Blocks creation offline with a snackbar and in kids mode with an information dialog whose
     * confirm does nothing; success runs only when both checks pass.
     */
    private fun validateCreateViewer(success: () -> Unit) {
        if (!Utilities.isNetworkAvailable(context)) {
            Snackbar.make(binding.root, R.string.str_network_check, Snackbar.LENGTH_LONG).show()
            return
        }
        if (AccountManager.isKids(requireContext())) {
            requestMessageDialog?.dismiss()
            val title = getString(R.string.str_kids_mess2)
            requestMessageDialog = RequestMessageDialog.newInstance(title, object : RequestMessageDialog.EventDialog {
                override fun onClickConfirm() = Unit
            })
            requestMessageDialog?.show(childFragmentManager)
            return
        }
        success()
    }

    /**
     * Clears the CTA and background image before reloading the message, so a failed reload does
     * not leave the old purchase button showing.
     */
    internal fun refreshData() {
        binding.btnCTA.gone()
        binding.btnCTA.setTextButton("")
        binding.ivDes.setImageDrawable(null)
        callApiGetLobbyMessage()
    }

    private fun handleSubscriptionInfo(response: DataSubscriptionModel) {

        // If any of the four tier checks matches, the purchase flow is skipped: the banner is
        // reloaded and a toast is shown.
        if (
            isSuperPremium(response.data)
            || isPremium(response.data)
            || isBasic(response.data)
            || isMobile(response.data)
        ) {
            refreshData()
            toast(getString(R.string.message_buy_otherdevice))
            return
        }


        // Kids accounts must pass the password or biometric check before the plan dialog; the
        // biometric path also passes its type in the dialog arguments.
        if (AccountManager.isKids(requireActivity())) {
            passwordDialog = PasswordDialog().newInstance(
                getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment),
                "",
                getString(R.string.cancel2),
                getString(R.string.agree)
            )
            passwordDialog?.setCallBack(object : PasswordDialog.CallBack {
                override fun exit() {
                    passwordDialog?.dismiss()
                }

                override fun ok() {
                    passwordDialog?.dismiss()
                    DialogDelegate.showSubscriptionPlanDialog(requireActivity().supportFragmentManager,
                        SubscriptionPlanDialog.ArgumentSubscriptionPlan(fromScreen = "choose_viewer"),
                        callbackBuyPackage = { status ->
                            if (PaymentWithVoucherManager.isPaymentSuccess(status)) {
                                refreshData()
                            }
                        })
                }

                override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
                    super.biometricSuccess(biometricType)
                    passwordDialog?.dismiss()
                    DialogDelegate.showSubscriptionPlanDialog(requireActivity().supportFragmentManager,
                        SubscriptionPlanDialog.ArgumentSubscriptionPlan(fromScreen = "choose_viewer", biometricType = biometricType),
                        callbackBuyPackage = { status ->
                            if (PaymentWithVoucherManager.isPaymentSuccess(status)) {
                                refreshData()
                            }
                        })
                }
            })

            passwordDialog?.show(requireActivity().supportFragmentManager, "")
        } else {
            // Other accounts open the plan dialog directly; in all three paths only a successful
            // payment status refreshes the banner.
            DialogDelegate.showSubscriptionPlanDialog(requireActivity().supportFragmentManager,
                SubscriptionPlanDialog.ArgumentSubscriptionPlan(fromScreen = "choose_viewer"),
                callbackBuyPackage = { status ->
                    if (PaymentWithVoucherManager.isPaymentSuccess(status)) {
                        refreshData()
                    }
                })
        }
    }


    /**
     * Returns true to the base class's back-press hook.
     */
    override fun disableBackPress(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the screen ID set in initFirst to the previous one.
        ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
    }
}
