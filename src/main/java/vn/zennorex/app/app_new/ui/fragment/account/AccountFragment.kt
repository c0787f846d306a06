/*
 * Renders the account screen: sign-in state, up to five viewer profiles, the current package card
 * and the movie-pass count, and routes taps to settings, promotion, referral, payment and profile
 * screens. initValue sets the initial layout, starts the viewer, subscription and app-config
 * requests, and wires listeners; listeners that open sign-in are replaced when a user is logged
 * in. initObserver turns view-model results into UI: viewer lists go to initViewer, and
 * subscription data goes to the movie-pass count and SessionLobby. Logout is a chain: confirm
 * dialog, logout request, local session clear, device configure request, token save, then
 * doLogoutSuccess. EventBus subscribers let other screens open tiles on this screen by slug or
 * flag.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.event_bus.EventOpenAccountWithSlug
import vn.zennorex.app.app_new.model.event_bus.EventOpenGiftCode
import vn.zennorex.app.app_new.model.event_bus.EventPaymentSVOD
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.pref.SessionPopupPromotion
import vn.zennorex.app.app_new.ui.activity.galaxy_play_sso.GalaxyPlaySSOActivity
import vn.zennorex.app.app_new.ui.activity.lobby.LobbyActivity
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmAgeToAccessMovieStoreDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmSignOutDialog
import vn.zennorex.app.app_new.ui.dialog.QuickLoginDialog
import vn.zennorex.app.app_new.ui.dialog.RequestMessageDialog
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountLogoutVM
import vn.zennorex.app.app_new.ui.view_model.account.GetConfigureVM
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.lobby.GetViewerVM
import vn.zennorex.app.app_new.ui.view_model.subscription.GetSubscriptionVM
import vn.zennorex.app.app_new.model.data_api.DataAccountLogoutPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.data_api.DataConfigurePostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerPostAPI
import vn.zennorex.app.app_new.utils.*
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.*
import vn.zennorex.app.app_new.utils.extension.enableView
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.FragmentAccountBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.GlxTextViewRegular
import vn.zennorex.app.lite.customview.LiteSignInUp
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.lite.fragment.SignInDialog
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.*
import vn.zennorex.tracking.utils.ScreenIDUtils

/**
 * Account tab screen built on BaseFragment with the FragmentAccountBinding layout; the binding is
 * only valid between view creation and view destruction, so every UI callback here assumes the
 * view still exists.
 */
class AccountFragment : BaseFragment<FragmentAccountBinding>() {

    /**
     * View models come from Koin's viewModel delegate, so each is created lazily on first access
     * and scoped to this fragment.
     */
    private val subscriptionVM: GetSubscriptionVM by viewModel()
    private val viewerVM: GetViewerVM by viewModel()
    private val accountLogoutVM: GetAccountLogoutVM by viewModel()
    private val configureVM: GetConfigureVM by viewModel()
    private val allAppConfigVM: GetAllAppConfigVM by viewModel()

    /**
     * Holds the PIN dialog opened by selectProfile, so its callback and the non-PIN branch can
     * dismiss it later.
     */
    var pin: PinCodeDialog? = null
    /**
     * Short id of the active viewer, read from the "short_id" preference; initViewer compares each
     * profile against it to decide which avatar gets the highlight ring.
     */
    private var short_id = ""
    /**
     * Border width passed to GlideCircleWithBorder when the active profile's avatar is redrawn
     * with a white ring.
     */
    private val borderImage = 3
    /**
     * Starts at -1 and is overwritten in initValue from the "reloadhome" argument;
     * openPostActivity passes 1 and doLogoutSuccess passes 2 when they renavigate here.
     */
    var isFromLobbyAc = -1
    /**
     * Cached current subscription; initDataSubscription refreshes it from AccountManager when
     * logged in and reads it to choose which package card to show.
     */
    var subsciption: SubscriptionVO? = null
    /**
     * Dialog references are kept so that each show path can dismiss a previous instance first,
     * leaving at most one of each on screen.
     */
    private var confirmSignOutDialog: ConfirmSignOutDialog? = null
    private var quickLoginDialog: QuickLoginDialog? = null
    private var requestMessageDialog: RequestMessageDialog? = null
    private var confirmAgeToAccessMovieStoreDialog: ConfirmAgeToAccessMovieStoreDialog? = null

    /**
     * Receives the result of the lobby screen opened for editing or creating a profile. Any result
     * navigates back to account_dest so the screen is rebuilt with fresh profiles; RESULT_OK (-1)
     * or a result code of 1 also adds reloadFromLobby=true to the arguments.
     */
    private val openPostActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK || it.resultCode == 1) {
                val bundle = bundleOf(
                    "reloadhome" to 1,
                    "reloadFromLobby" to true
                )
                findNavController().safeNavigate(R.id.account_dest, bundle)
            } else {
                val bundle = bundleOf("reloadhome" to 1)
                findNavController().safeNavigate(R.id.account_dest, bundle)
            }
        }

    /**
     * Factory that BaseFragment uses to inflate FragmentAccountBinding for this screen.
     */
    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentAccountBinding
        get() = FragmentAccountBinding::inflate

    /**
     * EventBus registration starts here, so the three onMessageEvent subscribers below only
     * receive events while the fragment is started or later.
     */
    override fun onStart() {
        super.onStart()
        registerEventBus()
    }

    /**
     * Unregistering happens only when the fragment itself is destroyed, not when its view is, so
     * events posted between those points still reach the subscribers.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
    }

    /**
     * Deep-link dispatcher delivered on the main thread. "device" and "transaction-history"
     * navigate straight to the settings screens with the slug as the argument. "movie-pass" and
     * "giftcode" simulate taps on the tiles, so whichever listener initValue installed (sign-in
     * when logged out, the real screen when logged in) decides what happens. Unknown slugs match
     * no branch and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventOpenAccountWithSlug) {
        when (event.slug) {
            "device" -> {
                val entry = AccountFragmentDirections.actionAccountDestToSettingAppFragment("device")
                findNavController().safeNavigate(entry)
            }

            "package" -> {

            }

            "movie-pass" -> {
                this.binding.layoutMyMoviePass.performClick()
            }

            "transaction-history" -> {
                val entry =
                    AccountFragmentDirections.actionAccountDestToSettingAccountFragment("transaction-history")
                findNavController().safeNavigate(entry)
            }

            "giftcode" -> {
                this.binding.ctlPromotion.performClick()
            }

        }
    }

    /**
     * Opens the promotion tile through the same simulated tap as the "giftcode" slug, so a
     * logged-out user gets the sign-in flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventOpenGiftCode) {
        if (event.isOpen) this.binding.ctlPromotion.performClick()
    }

    /**
     * After a successful payment, the subscription is fetched again so the package card shows the
     * new plan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventPaymentSVOD) {
        if (event.success) getSubScription()
    }

    /**
     * Builds the screen: tracking, initial layout, data requests, preference flags and every click
     * listener. Listeners that depend on the user being logged in are set after the default ones
     * so they replace them.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        // The back callback is added with enabled=false, so it only runs once something enables
        // it; when it runs, it switches HomeActivity to its first tab, and a failed cast is
        // ignored.
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            try {
                (activity as HomeActivity).binding.tabs.selectTab((activity as HomeActivity).binding.tabs.getTabAt(0))
            } catch (e: Exception) {

            }
        }

        // Screen-view analytics; mTracker may be null or the send may fail, and either way the
        // screen keeps loading because the exception is swallowed.
        try {
            HomeActivity.mTracker!!.setScreenName("Account Page")
            HomeActivity.mTracker!!.send(HitBuilders.ScreenViewBuilder().build())
        } catch (e: Exception) {

        }

        // init must run first: it hides the profile row and sets margins before callApiGetData,
        // which may call initViewer right away in offline mode and fade the row back in.
        init()
        callApiGetData()
        callApiGetAllConfigApp()
        hideKeyboard(activity)
        // Marks the account screen as the origin for later screens; the manage-profile tap
        // overwrites these two flags before opening the lobby.
        sfUtils.putString("fromScreen", "account")
        sfUtils.putBoolean("firstLogin", true)

        // arguments!! throws when the fragment has no arguments, and the catch then keeps -1; a
        // bundle without the key gives getInt's default of 0.
        try {
            isFromLobbyAc = arguments?.getInt("reloadhome")!!
        } catch (e: Exception) {

        }

        // Default listeners for a logged-out user: each of these tiles opens the sign-in flow. The
        // logged-in branch below replaces them on the same views.
        binding.layoutSettingAccount.setOnClickListener {
            doStartLogin()
        }
        binding.txtSettingApp.setOnClickListener {
            doStartLogin()
        }
        binding.ctlPromotion.setOnClickListener {
            doStartLogin()
        }
        binding.tabReferFriends.setOnClickListener {
            doStartLogin()
        }
        binding.layoutMSHT.setOnClickListener {
            doStartLogin()
        }
        // Opens the service regulations page in a Chrome custom tab rather than a WebView inside
        // the app.
        binding.tvRegulationsService.setOnClickListener {
            startCustomTabChrome(
                requireActivity(), "https://streaming.example/about-us/quy-che-su-dung-dich-vu"
            )
        }

        // Quick login needs the network; an earlier dialog is dismissed before the new one is
        // shown in the child fragment manager, and when offline a toast explains the failure.
        binding.tabQuickLogin.setOnClickListener {
            if (Utilities.isNetworkAvailable(requireContext())) {
                TrackingAppManager.quickLogin.addTrackingClickQuickLogin(
                    ScreenIDUtils.getFromScreen()
                )
                quickLoginDialog?.dismiss()
                quickLoginDialog = QuickLoginDialog.newInstance(listener = QuickLoginEventDialog()).apply {
                    show(this@AccountFragment.childFragmentManager)
                }
            } else toast(getString(R.string.lost_internet_connection_please_check_again))
        }
        // Opens the lobby in edit-viewer mode. The origin flags are switched to "lobby"/false
        // first, and the result comes back through openPostActivity, which reloads this screen.
        binding.txtManageProfile.setOnClickListener {
            if (!Utilities.isNetworkAvailable(context)) {
                Toast.makeText(
                    context, R.string.lost_internet_connection_please_check_again, Toast.LENGTH_LONG
                ).show()
            } else {
                sfUtils.putString("fromScreen", "lobby")
                sfUtils.putBoolean("firstLogin", false)
                val intent = LobbyActivity.getIntentLobbyActivity(
                    activity, "from_account", true, LobbyActivity.ActionShowScreen.SHOW_EDIT_VIEWER
                )
                openPostActivity.launch(intent)
                // The transition override can throw if the activity is already detached; the
                // launch has already happened, so the failure is ignored.
                try {
                    requireActivity().overridePendingTransition(
                        R.anim.slide_in_right, R.anim.slide_up
                    )
                } catch (e: Exception) {

                }
            }
        }

        // The cashback tile is shown only when all three hold: the remote config flag is on, the
        // current profile is not a kid profile, and the device is not a tablet.
        if (SessionManager.instance.sessionConfigApp.cashbackATAccountpage.isOnConfig() && !requireContext().isKid() && !ScreenUtils.isTablet1(
                context
            )
        ) {
            binding.layoutMSHT.visible()
        } else {
            binding.layoutMSHT.gone()
        }

        // The referral tab expands to the standard tab height only when the "accountReferral"
        // preference is 1 and a user is logged in; otherwise it animates down to height 0, which
        // hides it.
        if (sfUtils.getInt("accountReferral") == 1) {
            if (AccountManager.isLogin(context)) {
                binding.tabReferFriends.setHeightTabAction(
                    resources
                        .getDimension(R.dimen.height_tab_account)
                        .toInt()
                )
            } else {
                binding.tabReferFriends.setHeightTabAction(0)
            }
        } else {
            binding.tabReferFriends.setHeightTabAction(0)
        }

        // Same rule as the referral tab, driven by the "accountQuickLogin" preference.
        if (sfUtils.getInt("accountQuickLogin") == 1) {
            if (AccountManager.isLogin(context)) {
                binding.tabQuickLogin.setHeightTabAction(
                    resources
                        .getDimension(R.dimen.height_tab_account)
                        .toInt()
                )
            } else {
                binding.tabQuickLogin.setHeightTabAction(0)
            }
        } else {
            binding.tabQuickLogin.setHeightTabAction(0)
        }

        // Logged-in layout: shows profile management, sign-out and the phone number, hides the
        // login card, and installs the real listeners in place of the sign-in ones.
        if (AccountManager.isLogin(context)) {
            binding.layoutMyMoviePass.visible()
            binding.txtTitle.visibility = View.GONE
            binding.tvSignOut.visibility = View.VISIBLE
            binding.txtManageProfile.visibility = View.VISIBLE
            short_id = sfUtils.getString("short_id")
            binding.ctlLogin.visibility = View.GONE
            binding.tvNumberPhone.text =
                AccountManager.getPhone(requireContext()).formatPhoneNumber()

            // Account settings, app settings and promotion check the network and do nothing at all
            // when offline, while referral and movie pass show a toast instead.
            binding.layoutSettingAccount.setOnClickListener {
                if (Utilities.isNetworkAvailable(context)) {
                    try {
                        TrackingAppManager.biometric.addTrackingClickAccountSettings(
                            ScreenIDUtils.getFromScreen()
                        )
                        findNavController().safeNavigate(R.id.action_account_dest_to_settingAccountFragment)
                    } catch (e: Exception) {

                    }

                }
            }
            binding.txtSettingApp.setOnClickListener {
                if (Utilities.isNetworkAvailable(context)) {
                    TrackingAppManager.soundNotification.addTrackingClickAppSetting(
                        ScreenIDUtils.getFromScreen()
                    )
                    findNavController().safeNavigate(R.id.action_account_dest_to_settingAppFragment)
                }
            }
            binding.ctlPromotion.setOnClickListener {
                if (Utilities.isNetworkAvailable(context)) {
                    // A fresh TrackingManager is built on every tap and stored in HomeActivity's
                    // static field before the browse event is sent.
                    HomeActivity.trackingManager = TrackingManager(context)
                    HomeActivity.trackingManager?.sendLogBrowse(
                        "user_profile", "home", "click", "promotion", "", "", "", "", ""
                    )
                    findNavController().safeNavigate(R.id.action_account_dest_to_promotionFragment)
                }
            }
            binding.tabReferFriends.setOnClickListener {
                if (Utilities.isNetworkAvailable(requireContext())) navController.safeNavigate(
                    AccountFragmentDirections.actionAccountDestToReferFriendsFragment()
                )
                else toast(getString(R.string.lost_internet_connection_please_check_again))
            }
            binding.layoutMyMoviePass.setOnClickListener {
                if (Utilities.isNetworkAvailable(requireContext())) navController.safeNavigate(
                    AccountFragmentDirections.actionAccountDestToMyMoviePassFragment()
                )
                else toast(getString(R.string.lost_internet_connection_please_check_again))
            }
            // The cashback tile opens the SSO activity directly, without the network check the
            // other tiles use.
            binding.layoutMSHT.setOnClickListener {
                GalaxyPlaySSOActivity.startGalaxyPlaySSO(requireContext())
            }
            // initDataSubscription first shows whatever subscription is already stored, then
            // getSubScription refreshes it from the billing API and renders it again when the
            // response arrives.
            initDataSubscription()
            getSubScription()
        } else {
            // Logged-out layout: the profile row fades out, the loading container switches to
            // content, and the phone text and movie-pass tile are cleared.
            AdditiveAnimator.animate(binding.llProfile).fadeVisibility(View.INVISIBLE).start()
            binding.sfLoadding.showContent()
            binding.txtTitle.visibility = View.VISIBLE
            binding.tvSignOut.visibility = View.GONE
            binding.tvNumberPhone.text = ""
            binding.layoutMyMoviePass.gone()
        }
        // Buy-package button. The payment tracking event is sent before the network check, so
        // offline taps are still logged. A kid profile must first pass the password dialog, whose
        // result goes to initValuePasswordCallBack; other profiles get the subscription plan
        // dialog, unless the activity is finishing.
        binding.button1.setOnClickButton {
            Timber.i("click")
            HomeActivity.trackingManager = TrackingManager(activity)
            HomeActivity.trackingManager!!.sendLogPayment(
                "user_profile", "", "click", "button", "mua-goi", "Mua gói", "", "", ""
            )
            if (Utilities.isNetworkAvailable(context)) {
                if (SFUtils(context).getBoolean("is_kids")) {
                    val passwordDialog = PasswordDialog().newInstance(
                        context?.getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment)
                            .checkNull(),
                        "",
                        "Hủy",
                        "Đồng ý"
                    )
                    passwordDialog.setCallBack(initValuePasswordCallBack(passwordDialog, this@AccountFragment))
                    passwordDialog.show(requireActivity().supportFragmentManager, "")
                } else {
                    if (!requireActivity().isFinishing) {
                        DialogDelegate.showSubscriptionPlanDialog(
                            requireActivity().supportFragmentManager,
                            SubscriptionPlanDialog.ArgumentSubscriptionPlan()
                        ) {
                            // Runs when the plan dialog reports a completed purchase; it re-reads
                            // the subscription and reloads the home screen.
                            doPaymentSuccessSVOD()
                        }
                    }
                }
            }
        }


        // The upgrade button opens the same plan dialog but skips both the kid-profile password
        // step and the finishing-activity check.
        binding.btnUpGrate.setOnClickListener {
            if (Utilities.isNetworkAvailable(context)) DialogDelegate.showSubscriptionPlanDialog(
                requireActivity().supportFragmentManager,
                SubscriptionPlanDialog.ArgumentSubscriptionPlan()
            ) {
                doPaymentSuccessSVOD()
            }
        }

        binding.btnContinueWithGalaxyPlay.setOnClickButton {
            doStartLogin()
        }

        // The logout tracking event is recorded even when offline; only with a network does
        // logout() show the confirmation dialog.
        binding.tvSignOut.setOnClickListener {
            TrackingAppManager.account.addTrackingClickLogout()
            if (Utilities.isNetworkAvailable(requireContext())) logout()
        }

        binding.ctlLanuage.setOnClickListener {
            Snackbar.make(
                binding.root, "Chưa có UI", Snackbar.LENGTH_LONG
            ).show()
        }
        binding.txtIntroduce.setOnClickListener {
            Snackbar.make(
                binding.root, "Chưa có UI", Snackbar.LENGTH_LONG
            ).show()
        }
        // The version label is a fixed literal, not read from the package info, so it has to be
        // kept in step with the version sent in callApiGetAllConfigApp.
        val versionName = "Version 3.10.7(2020126492)"
        binding.textView21.text = versionName
        binding.txtHotline.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; if no dialer app exists, the failure is just logged.
            val intent = Intent(Intent.ACTION_DIAL)
            val package_name = "tel:19000000"
            intent.data = Uri.parse(package_name)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.i("Call failed: $e")
            }
        }
    }

    /**
     * Animates a tab's height to the given pixel value; 0 collapses the tab out of view. Animation
     * errors are ignored, so the tab keeps its current height.
     */
    private fun GlxTextViewRegular.setHeightTabAction(height: Int) {
        try {
            AdditiveAnimator.animate(this).height(height).start()
        } catch (_: Exception) {

        }
    }

    /**
     * Called after a purchase: takes the stored subscription from AccountManager, redraws the
     * package card and asks HomeActivity to reload with argument 0. The !! throws if the fragment
     * is not attached to a HomeActivity.
     */
    fun doPaymentSuccessSVOD() {
        subsciption = AccountManager.getSubscription(context)
        initDataSubscription()
        (activity as HomeActivity?)!!.reloadHome(0)
    }

    /**
     * Starts sign-in when online and does nothing when offline. On LOGIN_SUCCESS the home screen
     * reloads and this destination navigates to itself, so initValue runs again with the logged-in
     * layout. A kid profile must confirm a password first; StartLoginCallBack gets both dialogs so
     * it can open the sign-in dialog afterwards.
     */
    private fun doStartLogin() {
        if (Utilities.isNetworkAvailable(context)) {
            SessionManager.instance.dataIsOnBoard = 0
            TrackingAppManager.account.addTrackingContinueWithGalaxyPlay()
            val dialog = SignInDialog().newInstance(object : LiteSignInUp.CallBack {
                override fun loginStatus(status: Int) {
                    if (status == LiteSignInUp.LOGIN_SUCCESS) {
                        (activity as HomeActivity?)!!.reloadHome()
                        findNavController().safeNavigate(R.id.action_account_dest_self)
                    }
                }
            })
            if (SFUtils(context).getBoolean("is_kids")) {
                val passwordDialog = PasswordDialog().newInstance(
                    context?.getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment)
                        .checkNull(),
                    "",
                    "Hủy",
                    "Đồng ý"
                )
                passwordDialog.setCallBack(StartLoginCallBack(passwordDialog, dialog))
                passwordDialog.show(requireActivity().supportFragmentManager, "")
            } else {
                dialog.show(childFragmentManager, "subsctionfragment")
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        // First step after the logout request succeeds: local session preferences are cleared,
        // then a device configure request is sent to get fresh tokens for the logged-out device.
        accountLogoutVM.observeV2(viewLifecycleOwner,
            onSuccess = { _, _ ->
                sfUtils.logout()
                callApiGetConfigDevice()
            }
        )

        // The app-config response needs no UI on this screen, so its success handler is empty; the
        // request is started from callApiGetAllConfigApp.
        allAppConfigVM.observeV2(
            viewLifecycleOwner,
            onSuccess = { _, _ -> }
        )

        // The configure response carries new tokens in its headers; both are saved before
        // doLogoutSuccess navigates away, so later requests use the logged-out tokens.
        configureVM.observeV2(
            viewLifecycleOwner,
            onSuccess = { _, metaData ->
                saveXFimGToken(metaData.headers)
                saveXFimRToken(metaData.headers)
                doLogoutSuccess()
            }
        )

        viewerVM.observe(
            viewLifecycleOwner,
            onSuccess = { data, _, _ ->
                initViewer(data)
            }
        )

        // A null response returns before anything is stored, leaving the previous count on screen.
        // Otherwise the response is stored in SessionLobby and the count shows the number of movie
        // passes, so three passes show "3" and none show "0". An error clears the text.
        subscriptionVM.collectResponse(
            viewLifecycleOwner,
            onError = {
                binding.tvNumberMyMoviePass.text = ""
            },
            onSuccess = { response, _ ->
                SessionLobby.getInstance().dataSubscriptionInfo = response ?: return@collectResponse
                if (response.moviePass.isNotEmpty()) {
                    binding.tvNumberMyMoviePass.text = response.moviePass.size.toString()
                } else {
                    binding.tvNumberMyMoviePass.text = "0"
                }

            })
    }

    /**
     * Pushes the scroll view down by the status bar height so its content starts below the status
     * bar, resets the onboarding marker, and hides the manage-profile link and profile row until
     * viewers load. INVISIBLE keeps the link's space in the layout.
     */
    private fun init() {
        val params = binding.scrollView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, getStatusBarHeight(requireContext()), 0, 0)
        SessionManager.instance.dataIsOnBoard = 0

        binding.txtManageProfile.visibility = View.INVISIBLE

        AdditiveAnimator.animate(binding.llProfile).fadeVisibility(View.INVISIBLE).start()
    }

    /**
     * Does nothing for a logged-out user. Online, it requests viewers and subscription data, and
     * the results arrive through initObserver. Offline, it reads the viewer JSON cached under
     * "KEY_DATA_VIEWER"; a missing value (the !! throws) or bad JSON becomes an empty list, which
     * makes initViewer show the content with manage-profile hidden.
     */
    private fun callApiGetData() {
        if (!AccountManager.isLogin(requireContext())) return
        requireContext().checkNetwork(online = {
            viewerVM.callAPI(DataViewerPostAPI())
            subscriptionVM.callAPI(DataEmptyPostAPI())
        }, disconnect = {
            // Offline: fall back to the viewer list cached in preferences
            val listViewer: List<ChooseViewerModel> = try {
                val pref = SessionLobby.getInstance()
                Gson().fromJson<List<ChooseViewerModel>>(
                    pref.getString("KEY_DATA_VIEWER"),
                    object : TypeToken<List<ChooseViewerModel>>() {}.type
                )!!
            } catch (e: Exception) {
                emptyList()
            }
            initViewer(listViewer)
        })
    }

    /**
     * Requests the remote app config for this client version and platform; the result is handled
     * by the empty observer in initObserver.
     */
    private fun callApiGetAllConfigApp() {
        allAppConfigVM.callAPI(DataAppConfigPostAPI().apply {
            this.version = "3.10.7"
            this.platform = "android"
        })
    }

    /**
     * Styles the "add profile" slot that follows the last real profile. In kid mode it is disabled
     * through enableView(false, 1f) and drawn with the disabled icon and grey text; otherwise it
     * is enabled with the add icon and white text.
     */
    private fun checkButtonCreateProfile(
        layoutParent: ConstraintLayout,
        imgIcon: ImageView, textView: TextView
    ) {
        if (requireContext().isKid()) {
            layoutParent.enableView(false, 1f)
            imgIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_create_profile_disable
                )
            )
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGrey))
        } else {
            layoutParent.enableView(true)
            imgIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_add_viewer
                )
            )
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    /**
     * Fills up to five profile slots from the list. Iteration i fills slot i, shows slot i+1 as
     * "add profile", and rebinds the listeners of all filled slots, so a later iteration replaces
     * the earlier create listener with a select one. For three viewers, the final state is slots
     * 1-3 selecting their profile and slot 4 creating one. Entries beyond the fifth match no
     * branch and are not shown.
     */
    private fun initViewer(listViewer: List<ChooseViewerModel>) {
        if (listViewer.isNotEmpty()) {
            short_id = sfUtils.getString("short_id")
            binding.txtTitle.visibility = View.GONE
            binding.txtManageProfile.visibility = View.VISIBLE
            for (i in 1..listViewer.size) {
                Timber.i(i.toString())
                if (i == 1) {
                    binding.ctlAccount1.visibility = View.VISIBLE
                    Glide.with(this).load(listViewer[0].avatar_image_url)
                        .circleCrop()
                        .transition(
                            DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE)
                        ).placeholder(R.drawable.ic_bg_empty_avata).error(R.drawable.ic_bg_empty_avata)
                        .into(binding.civAccount1)
                    binding.txtAccount1.text = listViewer[0].name
                    // The PIN lock icon takes precedence: a profile that is both PIN-locked and a
                    // kid profile shows only the lock; each slot repeats this rule.
                    if (listViewer[0].is_pin_code_enforced) {
                        binding.txtAccount1.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, R.drawable.ic_ui_icons_lock
                        )
                    } else if (listViewer[0].is_kid) {
                        binding.txtAccount1.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, R.drawable.ic_kids_mode
                        )
                    }
                    // Slot 2 is made visible as the create button here; if a second viewer exists,
                    // the next iteration turns it into that viewer's slot.
                    binding.cslAccount2.setVisibility(View.VISIBLE)

                    binding.ctlAccount1.setOnClickListener {
                        selectProfile(listViewer[0])
                    }
                    binding.cslAccount2.setOnClickListener {
                        createProfile()
                    }
                    binding.ctlAccount1.enableView(true)
                    binding.txtAccount1.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.white
                        )
                    )
                    checkButtonCreateProfile(
                        binding.cslAccount2, binding.civAccount2, binding.txtAccount2
                    )
                }
                if (i == 2) {
                    binding.cslAccount2.setVisibility(View.VISIBLE)
                    Glide.with(this).load(listViewer[1].avatar_image_url)
                        .circleCrop().placeholder(R.drawable.ic_bg_empty_avata)
                        .error(R.drawable.ic_bg_empty_avata)
                        .transition(
                            DrawableTransitionOptions.withCrossFade(
                                ImageLoadding.DUARAION_ANIMATION_IMAGE
                            )
                        ).into(binding.civAccount2)
                    if (listViewer[1].is_pin_code_enforced) {
                        binding.txtAccount2.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, R.drawable.ic_ui_icons_lock
                        )
                    } else if (listViewer[1].is_kid) {
                        binding.txtAccount2.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, R.drawable.ic_kids_mode
                        )
                    }
                    binding.txtAccount2.text = listViewer[1].name
                    binding.cslAccount3.setVisibility(View.VISIBLE)
                    binding.ctlAccount1.setOnClickListener {
                        selectProfile(listViewer[0])
                    }
                    binding.cslAccount2.setOnClickListener {
                        selectProfile(listViewer[1])
                    }
                    binding.cslAccount3.setOnClickListener {
                        createProfile()
                    }
                    binding.cslAccount2.enableView(true)
                    binding.txtAccount2.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.white
                        )
                    )
                    checkButtonCreateProfile(
                        binding.cslAccount3, binding.civAccount3, binding.txtAccount3
                    )
                }
                if (i == 3) {
                    binding.cslAccount3.setVisibility(View.VISIBLE)
                    Glide.with(this).load(listViewer[2].avatar_image_url)
                        .circleCrop().placeholder(R.drawable.ic_bg_empty_avata)
                        .error(R.drawable.ic_bg_empty_avata)
                        .transition(
                            DrawableTransitionOptions.withCrossFade(
                                ImageLoadding.DUARAION_ANIMATION_IMAGE
                            )
                        ).into(binding.civAccount3)
                    if (listViewer[2].is_pin_code_enforced) {
                        binding.txtAccount3.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, R.drawable.ic_ui_icons_lock
                        )
                    } else if (listViewer[2].is_kid) {
                        binding.txtAccount3.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, R.drawable.ic_kids_mode
                        )
                    }
                    binding.txtAccount3.text = listViewer[2].name
                    binding.cslAccount4.setVisibility(View.VISIBLE)
                    binding.ctlAccount1.setOnClickListener {
                        selectProfile(listViewer[0])
                    }
                    binding.cslAccount2.setOnClickListener {
                        selectProfile(listViewer[1])
                    }
                    binding.cslAccount3.setOnClickListener {
                        selectProfile(listViewer[2])
                    }
                    binding.cslAccount4.setOnClickListener {
                        createProfile()
                    }
                    binding.cslAccount3.enableView(true)
                    binding.txtAccount3.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.white
                        )
                    )
                    checkButtonCreateProfile(
                        binding.cslAccount4, binding.civAccount4, binding.txtAccount4
                    )
                }
                if (i == 4) {
                    binding.cslAccount4.setVisibility(View.VISIBLE)
                    Glide.with(this).load(listViewer[3].avatar_image_url)
                        .circleCrop().placeholder(R.drawable.ic_bg_empty_avata)
                        .error(R.drawable.ic_bg_empty_avata)
                        .transition(
                            DrawableTransitionOptions.withCrossFade(
                                ImageLoadding.DUARAION_ANIMATION_IMAGE
                            )
                        ).into(binding.civAccount4)
                    if (listViewer[3].is_pin_code_enforced) {
                        binding.txtAccount4.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, R.drawable.ic_ui_icons_lock
                        )
                    } else if (listViewer[3].is_kid) {
                        binding.txtAccount4.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, R.drawable.ic_kids_mode
                        )
                    }
                    binding.txtAccount4.text = listViewer[3].name
                    binding.cslAccount5.setVisibility(View.VISIBLE)
                    binding.ctlAccount1.setOnClickListener {
                        selectProfile(listViewer[0])
                    }
                    binding.cslAccount2.setOnClickListener {
                        selectProfile(listViewer[1])
                    }
                    binding.cslAccount3.setOnClickListener {
                        selectProfile(listViewer[2])
                    }
                    binding.cslAccount4.setOnClickListener {
                        selectProfile(listViewer[3])
                    }
                    binding.cslAccount5.setOnClickListener {
                        createProfile()
                    }
                    binding.cslAccount4.enableView(true)
                    binding.txtAccount4.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.white
                        )
                    )
                    checkButtonCreateProfile(
                        binding.cslAccount5, binding.civAccount5, binding.txtAccount5
                    )
                }
                if (i == 5) {
                    binding.cslAccount5.setVisibility(View.VISIBLE)
                    Glide.with(this).load(listViewer[4].avatar_image_url)
                        .circleCrop().placeholder(R.drawable.ic_bg_empty_avata)
                        .error(R.drawable.ic_bg_empty_avata)
                        .transition(
                            DrawableTransitionOptions.withCrossFade(
                                ImageLoadding.DUARAION_ANIMATION_IMAGE
                            )
                        ).into(binding.civAccount5)
                    if (listViewer[4].is_pin_code_enforced) {
                        binding.txtAccount5.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, R.drawable.ic_ui_icons_lock
                        )
                    } else if (listViewer[4].is_kid) {
                        binding.txtAccount5.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, R.drawable.ic_kids_mode
                        )
                    }

                    binding.txtAccount5.text = listViewer[4].name
                    binding.ctlAccount1.setOnClickListener {
                        selectProfile(listViewer[0])
                    }
                    binding.cslAccount2.setOnClickListener {
                        selectProfile(listViewer[1])
                    }
                    binding.cslAccount3.setOnClickListener {
                        selectProfile(listViewer[2])
                    }
                    binding.cslAccount4.setOnClickListener {
                        selectProfile(listViewer[3])
                    }
                    // With five viewers every slot holds a profile, so no create slot remains and
                    // checkButtonCreateProfile is not called.
                    binding.cslAccount5.setOnClickListener {
                        selectProfile(listViewer[4])
                    }
                    binding.cslAccount5.enableView(true)
                    binding.txtAccount5.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.white
                        )
                    )
                }

                // Highlight the profile currently in use
                if (listViewer[i - 1].short_id == short_id) {
                    if (i == 1) {
                        Glide.with(this).load(listViewer[0].avatar_image_url)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .placeholder(R.drawable.ic_bg_empty_avata).transition(
                                DrawableTransitionOptions.withCrossFade(
                                    1000
                                )
                            )
                            .transform(
                                GlideCircleWithBorder(
                                    borderImage, Color.parseColor("#ffffff")
                                )
                            ).into(binding.civAccount1)
                        binding.txtAccount1.setTypeface(null, Typeface.BOLD)
                        binding.ctlAccount1.setAlpha(1f)
                    }
                    if (i == 2) {
                        Glide.with(this).load(listViewer[1].avatar_image_url)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .placeholder(R.drawable.ic_bg_empty_avata).transition(
                                DrawableTransitionOptions.withCrossFade(
                                    1000
                                )
                            )
                            .transform(
                                GlideCircleWithBorder(
                                    borderImage, Color.parseColor("#ffffff")
                                )
                            ).into(binding.civAccount2)
                        binding.txtAccount2.setTypeface(null, Typeface.BOLD)
                        binding.cslAccount2.setAlpha(1f)
                    }
                    if (i == 3) {
                        Glide.with(this).load(listViewer[2].avatar_image_url)
                            .placeholder(R.drawable.ic_bg_empty_avata).transition(
                                DrawableTransitionOptions.withCrossFade(
                                    1000
                                )
                            )
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .transform(
                                GlideCircleWithBorder(
                                    borderImage, Color.parseColor("#ffffff")
                                )
                            ).into(binding.civAccount3)
                        binding.txtAccount3.setTypeface(null, Typeface.BOLD)
                        binding.cslAccount3.setAlpha(1f)
                    }
                    if (i == 4) {
                        Glide.with(this).load(listViewer[3].avatar_image_url)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .placeholder(R.drawable.ic_bg_empty_avata).transition(
                                DrawableTransitionOptions.withCrossFade(
                                    1000
                                )
                            )
                            .transform(
                                GlideCircleWithBorder(
                                    borderImage, Color.parseColor("#ffffff")
                                )
                            ).into(binding.civAccount4)
                        binding.txtAccount4.setTypeface(null, Typeface.BOLD)
                        binding.cslAccount4.setAlpha(1f)
                    }
                    if (i == 5) {
                        Glide.with(this).load(listViewer[4].avatar_image_url)
                            .placeholder(R.drawable.ic_bg_empty_avata).transition(
                                DrawableTransitionOptions.withCrossFade(
                                    1000
                                )
                            )
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .transform(
                                GlideCircleWithBorder(
                                    borderImage, Color.parseColor("#ffffff")
                                )
                            ).into(binding.civAccount5)
                        binding.txtAccount5.setTypeface(null, Typeface.BOLD)
                        binding.cslAccount5.setAlpha(1f)
                    }
                }
            }
            // Gives the trailing create slot full opacity; five or more viewers match no case
            // because there is no create slot.
            when (listViewer.size) {
                1 -> binding.cslAccount2.setAlpha(1f)
                2 -> binding.cslAccount3.setAlpha(1f)
                3 -> binding.cslAccount4.setAlpha(1f)
                4 -> binding.cslAccount5.setAlpha(1f)
            }
            // The profile row fades in only once the slots are filled, which avoids showing
            // half-built slots.
            AdditiveAnimator.animate(binding.llProfile).fadeVisibility(View.VISIBLE).start()
            binding.sfLoadding.showContent()
        } else {
            // An empty list, whether from the API or from a failed offline read, shows the content
            // without the profile row or manage-profile link.
            binding.sfLoadding.showContent()
            binding.txtManageProfile.visibility = View.INVISIBLE
        }
    }

    /**
     * Asks the billing service for the current subscription using Retrofit's asynchronous enqueue.
     * A successful non-null body is saved as JSON under "key_user_subscription" and the card is
     * redrawn. requireContext throws if the fragment has detached before the reply; that error,
     * and any network failure, leaves the screen as it was.
     */
    private fun getSubScription() {
        try {
            if (AccountManager.isLogin(requireContext())) {
                val api = ApiUtils.createBillingService(requireActivity()).getCurrentSubscription()
                api.enqueue(object : Callback<SubscriptionVO> {
                    override fun onResponse(
                        call: Call<SubscriptionVO>, response: Response<SubscriptionVO>
                    ) {
                        try {
                            if (response.isSuccessful && response.body() != null) {
                                val sf = SFUtils(requireContext())
                                val sub = Gson().toJson(response.body())
                                sf.putString("key_user_subscription", sub)
                                initDataSubscription()
                            }
                        } catch (e: Exception) {

                        }
                    }

                    override fun onFailure(call: Call<SubscriptionVO>, t: Throwable) {}
                })
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Switches the active viewer. The tracking payload (kid_mode, profile_id, lock_profile as 0/1)
     * is built first, but choosing the viewer that is already active returns before any dialog or
     * reload. A PIN-locked profile needs the PIN dialog; leaving a kid profile for a non-kid one
     * needs age confirmation; any other switch reloads at once.
     */
    private fun selectProfile(chooseViewerModel: ChooseViewerModel) {
        val dataHashMap = JsonObject()
        var name = ""
        try {
            name = if (chooseViewerModel.is_kid) "kid_mode" else "non_kid_mode"
            dataHashMap.addProperty("kid_mode", if (chooseViewerModel.is_kid) 1 else 0)
            dataHashMap.addProperty("profile_id", chooseViewerModel.short_id)
            if (chooseViewerModel.is_pin_code_enforced) {
                dataHashMap.addProperty("lock_profile", 1)
            } else {
                dataHashMap.addProperty("lock_profile", 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val currentViewer = SFUtils(context).getString("short_id")

        if (chooseViewerModel.short_id == currentViewer) return

        // Both promotion flags are set to true before the switch, so after the switch the home
        // screen may show the promotion popup and the expired-package notice again.
        SessionPopupPromotion.instance.canCallPromotionPopup().set(true)

        SessionPopupPromotion.instance.canCallShowExpiredPackageNotice().set(true)

        // The PIN dialog validates the code for this viewer; only ok() switches profiles, and
        // exit() leaves the current profile active.
        if (chooseViewerModel.is_pin_code_enforced) {
            pin = PinCodeDialog().newInstanceWithAction(
                "Nhập mã PIN để truy cập kho phim",
                "",
                "Hủy",
                getString(R.string.forgot_pin),
                PinCodeDialog.TypeActionPinCode.VALIDATE_PIN_CODE,
                chooseViewerModel
            )

            pin?.setCallBack(object : PinCodeDialog.CallBack {
                override fun ok(code: String, type: PinCodeDialog.TypeActionPinCode) {
                    reloadHome(
                        chooseViewerModel.short_id,
                        chooseViewerModel.is_kid,
                        chooseViewerModel.name,
                        chooseViewerModel.is_pin_code_enforced
                    )
                    pin?.dismiss()
                }

                override fun exit() {
                }

                // Forgot-PIN opens a password dialog; AccountFragmentForgotCallBack gets this
                // fragment, the dialog, the viewer and the tracking payload so it can continue to
                // the PIN change.
                override fun onClickForgot() {
                    TrackingManager(context).sendLogAccount(
                        "lobby",
                        "login",
                        "click",
                        "button",
                        "forgot_pin",
                        "",
                        "user_profile",
                        chooseViewerModel.name, "", dataHashMap,
                    )

                    val passwordDialog = PasswordDialog().newInstance(
                        "Nhập mật khẩu để thay đổi mã PIN",
                        "",
                        "Hủy",
                        "Đồng ý",
                    )
                    passwordDialog.setCallBack(
                        AccountFragmentForgotCallBack(
                            this@AccountFragment,
                            passwordDialog,
                            chooseViewerModel,
                            dataHashMap
                        )
                    )
                    passwordDialog.show(requireActivity().supportFragmentManager, "")
                }
            })
            pin?.show(requireActivity().supportFragmentManager, "")
        } else {
            TrackingManager(context).sendLogAccount(
                "lobby",
                "login",
                "click",
                "user_profile",
                chooseViewerModel.name,
                name,
                "user_profile",
                chooseViewerModel.name,
                "",
                dataHashMap
            )
            // The age check applies only when the current profile is a kid profile and the chosen
            // one is not; cancel keeps the current profile.
            if (!chooseViewerModel.is_kid && AccountManager.isKids(requireActivity())) {
                confirmAgeToAccessMovieStoreDialog?.dismiss()
                confirmAgeToAccessMovieStoreDialog =
                    ConfirmAgeToAccessMovieStoreDialog.newInstance(object :
                        ConfirmAgeToAccessMovieStoreDialog.EventDialog {
                        override fun onClickConfirm() {
                            reloadHome(
                                chooseViewerModel.short_id,
                                chooseViewerModel.is_kid,
                                chooseViewerModel.name,
                                chooseViewerModel.is_pin_code_enforced
                            )
                        }

                        override fun onClickCancel() {

                        }
                    }).apply {
                        show(childFragmentManager)
                    }
            } else {
                reloadHome(
                    chooseViewerModel.short_id,
                    chooseViewerModel.is_kid,
                    chooseViewerModel.name,
                    chooseViewerModel.is_pin_code_enforced
                )
                pin?.dismiss()
            }
        }
    }

    /**
     * Saves the chosen viewer's id, kid flag, name and lock flag as the active profile before
     * HomeActivity reloads, so the reload reads the new values. 400 ms later it selects the first
     * tab and resets tabs; the null-safe casts and catch make that step do nothing if the fragment
     * has lost its activity by then.
     */
    private fun reloadHome(shortId: String?, kid: Boolean, name: String?, pin: Boolean) {
        val sf = SFUtils(context)
        sf.putString("short_id", shortId)
        sf.putBoolean("is_kids", kid)
        sf.putString("profile_name", name)
        sf.putBoolean("lock_profile", pin)
        (activity as HomeActivity).reloadHome()

        Handler(Looper.getMainLooper()).postDelayed({
            try {
                (activity as HomeActivity?)?.binding?.tabs?.selectTab(
                    (activity as HomeActivity?)?.binding?.tabs?.getTabAt(
                        0
                    )
                )
                (activity as HomeActivity?)?.resetTab()
            } catch (_: Exception) {

            }
        }, 400)


    }

    /**
     * Chooses one of two cards: the premium card when the subscription has at least one entry,
     * otherwise the basic card. Only the first entry in data is read. When a product name is
     * present, the icon and background come from the first matching flag: isOnlyPremium, isMobile,
     * isOnlyVip, isOnlyPlatinum, isOnlySmartTV, then a fallback that hides the icon. Without a
     * name, the label comes from the flags, and the upgrade button is visible only in the basic
     * fallback.
     */
    fun initDataSubscription() {
        if (AccountManager.isLogin(context)) subsciption = AccountManager.getSubscription(context)
        if (subsciption != null && subsciption?.data?.isNotEmpty() == true) {
            binding.ctlLogin.setVisibility(View.GONE)
            binding.ctlBasic.setVisibility(View.GONE)
            binding.ctlPremium.visibility = View.VISIBLE
            if (subsciption!!.data[0].productName != null && subsciption!!.data[0].productName!!.isNotEmpty()) {
                binding.tvPackageName.text = subsciption!!.data[0].productName
                if (subsciption!!.isOnlyPremium) {
                    binding.imgIconAccountType.setImageResource(R.drawable.ic_ui_icons_package_premium)
                    binding.ctlPremium.setBackgroundColor(Color.parseColor("#00304e"))
                } else if (subsciption!!.isMobile) {
                    binding.imgIconAccountType.setImageResource(R.drawable.ic_ui_icons_package_mobile)
                    binding.ctlPremium.setBackgroundColor(Color.parseColor("#404446"))
                } else if (subsciption!!.isOnlyVip) {
                    binding.imgIconAccountType.setImageResource(R.drawable.ic_ui_icons_package_vip)
                    binding.ctlPremium.setBackgroundColor(Color.parseColor("#092f62"))
                } else if (subsciption!!.isOnlyPlatinum) {
                    binding.imgIconAccountType.setImageResource(R.drawable.ic_ui_icons_package_platinum)
                    binding.ctlPremium.setBackgroundColor(Color.parseColor("#2d2300"))
                } else if (subsciption!!.isOnlySmartTV) {
                    binding.imgIconAccountType.setImageResource(R.drawable.ic_ui_icons_package_mobile)
                    binding.ctlPremium.setBackgroundColor(Color.parseColor("#1f2325"))
                } else {
                    binding.imgIconAccountType.setImageResource(R.drawable.ic_ui_icons_package_mobile)
                    binding.imgIconAccountType.visibility = View.GONE
                    binding.ctlPremium.setBackgroundColor(Color.parseColor("#1f2325"))
                }
            } else {
                if (subsciption!!.isPremium) {
                    binding.tvPackageName.text = getString(R.string.str_package_premium)
                    binding.btnUpGrate.visibility = View.INVISIBLE
                    binding.imgIconAccountType.setImageResource(R.drawable.ic_ui_icons_package_premium)
                } else if (subsciption!!.isOnlyVip) {
                    binding.tvPackageName.text = getString(R.string.str_package_vip)
                    binding.btnUpGrate.visibility = View.INVISIBLE
                    binding.imgIconAccountType.setImageResource(R.drawable.ic_ui_icons_package_vip)
                } else if (subsciption!!.isOnlyPlatinum) {
                    binding.tvPackageName.text = getString(R.string.str_package_platinum)
                    binding.btnUpGrate.visibility = View.INVISIBLE
                    binding.imgIconAccountType.setImageResource(R.drawable.ic_ui_icons_package_platinum)
                } else if (subsciption!!.isOnlySmartTV) {
                    binding.tvPackageName.text = "Gói SmartTV"
                    binding.btnUpGrate.visibility = View.INVISIBLE
                    binding.imgIconAccountType.setImageResource(R.drawable.ic_ui_icons_package_mobile)
                } else {
                    binding.tvPackageName.text = getString(R.string.str_package_basic)
                    binding.btnUpGrate.visibility = View.VISIBLE
                    binding.imgIconAccountType.setImageResource(R.drawable.ic_ui_icons_package_mobile)
                }
            }
            // expireAt is parsed as an ISO-like timestamp with milliseconds, using the device's
            // default time zone, and shown as day-month-year. A parse error or null value leaves
            // the description text unchanged.
            try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val date = dateFormat.parse(subsciption!!.data[0].expireAt)
                val df = SimpleDateFormat("dd-MM-yyyy")
                val formattedDate = if (date != null) df.format(date) else null
                binding.tvPackageDescription.text =
                    getString(R.string.str_date2, formattedDate)
            } catch (e: Exception) {
            }
        } else {
            binding.ctlLogin.setVisibility(View.GONE)
            binding.ctlPremium.setVisibility(View.GONE)
            binding.ctlBasic.setVisibility(View.VISIBLE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A fixed entry is added before super so the saved state bundle is never empty.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    /**
     * Sends this device's configuration to the configure endpoint; the observer in initObserver
     * saves the returned tokens and finishes logout.
     */
    private fun callApiGetConfigDevice() {
        val data = DataConfigurePostAPI()
        data.options = DeviceInfo.getConfigDevice(requireActivity())
        configureVM.callAPI(data)
    }

    /**
     * Starts the server-side logout; the accountLogoutVM observer continues the chain when it
     * succeeds.
     */
    private fun callApiAccountLogout() {
        accountLogoutVM.callAPI(DataAccountLogoutPostAPI())
    }

    /**
     * Final logout step. Offline downloads are deleted in a coroutine tied to the view lifecycle,
     * so leaving the view cancels it. Then the confirm dialog is closed, a success toast is shown,
     * and this destination is rebuilt with reloadhome=2 in the logged-out layout before
     * HomeActivity's settings callback and tab reset run.
     */
    private fun doLogoutSuccess() {
        try {
            val offlineDB = OfflineDB(context)
            viewLifecycleOwner.lifecycleScope.launch {
                deleteDownloadsOnLogout(offlineDB)
            }
        } catch (_: Exception) {

        }

        if (confirmSignOutDialog != null) {
            confirmSignOutDialog?.dismiss()
        }

        ToastUtils.showToast(
            requireContext(),
            getString(R.string.sign_out_successful),
            ToastUtils.Type.Success,
            true,
            ToastUtils.Duration.LengthLong,
        )
        // The onboarding and branch flags are read and written straight back (isOnboard defaults
        // to false), so both keys are present in preferences after logout.
        val isOnboard = SFUtils(requireActivity()).getBoolean("isOnboard", false)
        val isFallKec = sfUtils.getBoolean("key_kec_change_branch")
        sfUtils.putBoolean("key_kec_change_branch", isFallKec)
        sfUtils.putBoolean("isOnboard", isOnboard)

        val bundle = bundleOf("reloadhome" to 2)

        findNavController().safeNavigate(R.id.account_dest, bundle)
        (activity as? HomeActivity)?.onSettingAccountCallback?.invoke()
        (activity as? HomeActivity)?.resetTab()
    }

    /**
     * Only confirming the dialog starts the logout request; an earlier dialog is dismissed so two
     * confirmations cannot stack.
     */
    fun logout() {
        confirmSignOutDialog?.dismiss()
        confirmSignOutDialog = ConfirmSignOutDialog.newInstance(object : ConfirmSignOutDialog.EventDialog {
            override fun onClickConfirm() {
                callApiAccountLogout()
            }
        })
        confirmSignOutDialog?.show(childFragmentManager)
    }

    /**
     * Opens profile creation. When offline it shows a toast. A kid profile gets a message dialog
     * whose confirm does nothing, so no profile is created. Otherwise the lobby opens in
     * create-viewer mode, with firstLogin set to false, and its result returns through
     * openPostActivity, which reloads this screen.
     */
    private fun createProfile() {
        if (!Utilities.isNetworkAvailable(context)) {
            Toast.makeText(context, getString(R.string.str_network_check), Toast.LENGTH_LONG).show()
        } else {
            if (AccountManager.isKids(requireContext())) {
                requestMessageDialog?.dismiss()
                requestMessageDialog =
                    RequestMessageDialog.newInstance(getString(R.string.str_kids_mess2),
                        object : RequestMessageDialog.EventDialog {
                            override fun onClickConfirm() {

                            }
                        })
                requestMessageDialog?.show(childFragmentManager)
            } else {
                TrackingManager(context).sendLogAccount(
                    "lobby", "home", "click", "button", "add_profile", "", "", "", ""
                )
                sfUtils.putBoolean("firstLogin", false)
                val intent = LobbyActivity.getIntentLobbyActivity(
                    activity,
                    "from_account",
                    true,
                    LobbyActivity.ActionShowScreen.SHOW_CREATE_VIEWER
                )
                openPostActivity.launch(intent)
                try {
                    requireActivity().overridePendingTransition(
                        R.anim.slide_in_right, R.anim.slide_up
                    )
                } catch (_: Exception) {

                }
            }
        }
    }
}
