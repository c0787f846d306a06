/*
 * Builds the account tab: signed-in users see up to five viewer profiles, a subscription card and
 * working settings rows, while signed-out users get rows that fall back to a back press. Profiles
 * come from the network through LobbyViewModel when online, or from the SFUtils cache when
 * offline, and initViewer places them into fixed slots. Choosing a profile goes through
 * selectProfile, which may ask for a PIN or an age confirmation before reloadHome saves the
 * profile to SFUtils and makes HomeActivity reload. The fields list, short_id and sfUtils are
 * shared across these steps. Order matters: onCreate injects and creates both view models before
 * onCreateView uses them, and navController is only set in onViewCreated.
 */
package vn.zennorex.app.ui.fragments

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
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import javax.inject.Inject
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.BuildConfig
import vn.zennorex.app.R
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.app_new.ui.dialog.ConfirmAgeToAccessMovieStoreDialog
import vn.zennorex.app.app_new.ui.dialog.QuickLoginDialog
import vn.zennorex.app.app_new.ui.dialog.RequestMessageDialog
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentAccountBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.GlxTextViewRegular
import vn.zennorex.app.lite.customview.SpotLightView
import vn.zennorex.app.lite.fragment.ConfirmDialogProgress
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.app_new.ui.activity.lobby.LobbyActivity
import vn.zennorex.app.utils.GlideCircleWithBorder
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.viewmodels.LobbyViewModel
import vn.zennorex.app.viewmodels.LobbyVieweApiStatus

/**
 * The fragment must live inside a HomeActivity: the back handler, reloadHome and the tab reset all
 * cast activity to it, and any failure of that cast is swallowed.
 */
class AccountFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection.inject in onCreate, which has to run before either
     * ViewModelProvider call there.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Supplies the floatingMatBiec LiveData and request that floatingMatBiec() uses.
     */
    lateinit var viewModel: SignViewModel
    /**
     * Each dialog reference is kept so the previous instance can be dismissed before a new one is
     * shown, which stops dialogs from stacking on repeated taps.
     */
    private var confirmAgeToAccessMovieStoreDialog: ConfirmAgeToAccessMovieStoreDialog? = null
    private var quickLoginDialog: QuickLoginDialog? = null
    private var requestMessageDialog: RequestMessageDialog? = null
    /**
     * Source of listViewerNew, the profile list that online, signed-in users wait for before
     * initViewer runs.
     */
    lateinit var lobbyViewModel: LobbyViewModel
    /**
     * Border width passed to GlideCircleWithBorder when the active profile's avatar is redrawn in
     * initViewer.
     */
    private val borderImage = 3
    /**
     * Stays -1 when the fragment has no arguments, because the lookup in onCreateView throws and
     * is ignored; it reads 1 after openPostActivity navigates back here with "reloadhome" set to
     * 1.
     */
    var isFromLobbyAc = -1
    lateinit var minInfo: MinInfo
    /**
     * Assigned only in the signed-in branch of onCreateView; initViewer, which reads it, is
     * reached only from that branch, so the lateinit is set before use.
     */
    private lateinit var short_id: String
    /**
     * Loaded from AccountManager by initDataSubscription, and only when the user is signed in.
     */
    var subsciption: SubscriptionVO? = null
    var spotLightView: SpotLightView? = null
    /**
     * Current profile list; the click handlers in initViewer read this field when tapped, not the
     * local copy taken when the slots were filled.
     */
    var list: List<ChooseViewerModel>? = null

    lateinit var binding: FragmentAccountBinding
    /**
     * Kept after selectProfile shows it, so a later selection that switches directly can dismiss a
     * PIN dialog left over from an earlier tap.
     */
    var pin: PinCodeDialog? = null


    /**
     * Set in onViewCreated, which runs after onCreateView; listeners created in onCreateView that
     * use it are safe because they only run after that.
     */
    lateinit var navController: NavController
    var sfUtils: SFUtils? = null
    /**
     * Injection and view-model creation happen here so onCreateView can use viewModel and
     * lobbyViewModel straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignViewModel::class.java)
        lobbyViewModel = ViewModelProvider(this, viewModelFactory).get(LobbyViewModel::class.java)
        // Back presses select the first tab of HomeActivity instead of leaving; the callback is
        // tied to this fragment's lifecycle. A null activity, a missing binding or a cast failure
        // throws, and the catch turns the press into a no-op.
        val callback: OnBackPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                try {
                    val tabAt = (activity as HomeActivity?)!!.binding!!.tabs
                        ?.getTabAt(0)
                    (activity as HomeActivity?)!!.binding!!.tabs?.selectTab(tabAt)
                } catch (e: Exception) {
                }
            }

        callback.isEnabled
        Timber.i("onCreate")
    }

    /**
     * Wires every view for one of two states, signed in or signed out, then starts the floating
     * message request and returns the inflated root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountBinding.inflate(inflater)

        // Screen tracking is best effort: if HomeActivity.mTracker is null, the !! throws and the
        // catch skips the hit.
        try {
            HomeActivity.mTracker!!.setScreenName("Account Page")
            HomeActivity.mTracker!!.send(HitBuilders.ScreenViewBuilder().build())
        } catch (e: Exception) {
        }

        // Removes observers registered with the fragment itself as owner; the observer added below
        // uses viewLifecycleOwner.
        lobbyViewModel.listViewerNew?.removeObservers(this)
        // The profile row and manage link start hidden, and initViewer reveals them once a list is
        // available.
        binding.txtManageProfile!!.visibility = View.INVISIBLE
        AdditiveAnimator.animate(binding.llProfile!!).fadeVisibility(View.INVISIBLE).start()
        hideKeyboard(activity)
        sfUtils = SFUtils(context)
        // These markers are overwritten with "lobby" and false when the manage-profile link opens
        // LobbyActivity, and createProfile sets firstLogin to false again.
        sfUtils!!.putString("fromScreen", "account")
        sfUtils!!.putBoolean("firstLogin", true)
        try {
            // getInt returns 0 when the key is absent, so a bundle without "reloadhome" gives 0,
            // bundleOf("reloadhome" to 1) gives 1, and null arguments throw on !! and leave -1.
            isFromLobbyAc = this.arguments!!.getInt("reloadhome")
        } catch (e: Exception) {
        }




        // Defaults for signed-out users: these four rows act like the continue button, which is a
        // back press. The signed-in branch below replaces the handlers on all four.
        binding.txtSettingAccount!!.setOnClickListener { binding.btnContinueWithGalaxyPlay!!.performClick() }
        binding.txtSettingApp!!.setOnClickListener { binding.btnContinueWithGalaxyPlay!!.performClick() }
        binding.ctlPromotion!!.setOnClickListener { binding.btnContinueWithGalaxyPlay!!.performClick() }
        binding.tabReferFriends!!.setOnClickListener { binding.btnContinueWithGalaxyPlay!!.performClick() }
        // Recreates the quick-login dialog on each tap, after dismissing any earlier one.
        binding.tabQuickLogin!!.setOnClickListener {
            if (Utilities.isNetworkAvailable(requireContext())) {
                quickLoginDialog?.dismiss()
                quickLoginDialog = QuickLoginDialog.newInstance(listener = AccountFragmentQuickLoginListener())
                quickLoginDialog?.show(childFragmentManager)
            } else {
                toast(getString(R.string.lost_internet_connection_please_check_again))
            }
        }
        // Opens LobbyActivity in edit mode through openPostActivity, so whatever the result, this
        // screen is rebuilt with reloadhome set when the activity returns.
        binding.txtManageProfile!!.setOnClickListener {
            if (Utilities.isNetworkAvailable(context)) {
                sfUtils?.putString("fromScreen", "lobby")
                sfUtils?.putBoolean("firstLogin", false)
                val intent = Intent(activity, LobbyActivity::class.java)
                intent.putExtra("showEdit", true)
                openPostActivity.launch(intent)
                try {
                    requireActivity().overridePendingTransition(R.anim.slide_in_right,
                            R.anim.slide_up)
                } catch (e: Exception) {
                }
            } else {
                Toast.makeText(context, R.string.str_network_check, Toast.LENGTH_LONG).show()
            }
        }
        // Animates a row's height to a dp value converted to pixels; 0f collapses the row, and
        // errors such as a detached context are ignored.
        val setHeight = { view: GlxTextViewRegular, dpToPx: Float ->
            try {
                AdditiveAnimator.animate(view).height(ScreenUtils.dpToPxInt(requireContext(), dpToPx)).start()
            } catch (ignored: Exception) {
            }
        }

        // A row is shown at 50dp only when its SFUtils flag equals 1 and the user is signed in;
        // any other flag value or a signed-out user collapses it to 0. The same rule applies to
        // quick login below.
        if (sfUtils?.getInt("accountReferral") == 1) {
            if (AccountManager.isLogin(context)) {
                setHeight(binding.tabReferFriends!!, 50f)
            } else setHeight(binding.tabReferFriends!!, 0f)
        } else setHeight(binding.tabReferFriends!!, 0f)
        if (sfUtils?.getInt("accountQuickLogin") == 1) {
            if (AccountManager.isLogin(context)) {
                setHeight(binding.tabQuickLogin!!, 50f)
            } else setHeight(binding.tabQuickLogin!!, 0f)
        } else setHeight(binding.tabQuickLogin!!, 0f)

        // Signed-in branch: picks the profile source, enables the real settings handlers and fills
        // the subscription card.
        if (AccountManager.isLogin(context)) {
            binding.txtTitle!!.visibility = View.GONE
            binding.tvSignOut!!.visibility = View.VISIBLE
            binding.txtManageProfile!!.visibility = View.VISIBLE
            // If no short_id is stored, toString on null gives the text "null", which matches no
            // real profile id, so initViewer highlights nothing.
            short_id = sfUtils?.getString("short_id").toString()
            Timber.i("short id: $short_id")
            // The cached list is read first; a failure while reading it is treated as no cache.
            list =
                    try {
                        sfUtils?.getListProfile()
                    } catch (e: Exception) {
                        null
                    }

            // Offline, the cached list is shown if there is one. Online, the cache is ignored and
            // the screen waits for a fresh DONE result.
            if (!Utilities.isNetworkAvailable(requireActivity())) {
                try {
                    if (list != null) {
                        initViewer()
                    }
                } catch (ex: Exception) {
                }
            } else {
                // Runs for each status change, but only DONE with non-null data is acted on; other
                // statuses leave the loading view as it is.
                lobbyViewModel.listViewerNew?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { viewerData ->
                    Timber.i("listViewer${viewLifecycleOwner.lifecycle.currentState}")

                    viewerData?.status?.let {
                        when (viewerData?.status) {
                            LobbyVieweApiStatus.DONE -> {
                                if (viewerData?.data != null) {
                                    // The fresh list replaces the field and is also saved under
                                    // "listViewer" so a later offline visit can show it.
                                    list = viewerData?.data as List<ChooseViewerModel>
                                    SFUtils(context).putObject("listViewer", list)
                                    try {
                                        initViewer()
                                    } catch (ex: Exception) {
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                })
                // The request is started after the observer is attached, so the DONE value it
                // posts reaches the observer.
                lobbyViewModel.showViewer1(
                        AccountManager.getAFilmToken(context),
                        requireContext()
                )
            }
            binding.ctlLogin!!.visibility = View.INVISIBLE
            // The signed-in handlers replace the defaults set above; offline taps do nothing, with
            // no toast.
            binding.txtSettingAccount!!.setOnClickListener {
                if (Utilities.isNetworkAvailable(context)) {
                    try {
                        findNavController().navigate(R.id.action_account_dest_to_settingAccountFragment)
                    } catch (e: Exception) {
                    }

                }
            }

            binding.txtSettingApp!!.setOnClickListener {
                if (Utilities.isNetworkAvailable(context)) {
                    findNavController().navigate(R.id.action_account_dest_to_settingAppFragment)
                }
            }
            binding.ctlPromotion!!.setOnClickListener {
                if (Utilities.isNetworkAvailable(context)) {
                    // A new TrackingManager is built on each tap and stored in HomeActivity's
                    // shared trackingManager before the browse event is logged.
                    HomeActivity.trackingManager = TrackingManager(context)
                    HomeActivity.trackingManager?.sendLogBrowse("user_profile",
                            "home", "click",
                            "promotion", "",
                            "", "", "", "")
                    findNavController().navigate(R.id.action_account_dest_to_promotionFragment)
                }
            }
            // Unlike the other signed-in rows, this one tells the user when the network is
            // missing.
            binding.tabReferFriends!!.setOnClickListener {
                if (Utilities.isNetworkAvailable(requireContext())) {
                    navController.navigate(
                            AccountFragmentDirections.actionAccountDestToReferFriendsFragment())
                } else {
                    toast(getString(R.string.lost_internet_connection_please_check_again))
                }
            }
            // Runs after the login panel is hidden, so the subscription card it picks is what
            // shows in that area.
            initDataSubscription()
        } else {
            // Signed-out branch: the profile row stays hidden, loading ends at once and the
            // sign-out link is removed.
            AdditiveAnimator.animate(binding.llProfile!!).fadeVisibility(View.INVISIBLE).start()
            binding.sfLoadding!!.showContent()
            binding.txtTitle!!.visibility = View.VISIBLE
            binding.tvSignOut!!.visibility = View.GONE
        }

        // This button and btnUpGrate below behave the same: signed-in users go to the extend
        // screen, others go to sign-in with entrySelect "account" so the sign-in flow knows where
        // it started.
        binding.button1!!.setOnClickListener { v: View? ->
            if (Utilities.isNetworkAvailable(context)) {

                if (AccountManager.isLogin(context)) {
                    findNavController().navigate(R.id.action_account_dest_to_extendFragment)
                } else {
                    try {
                        val action = AccountFragmentDirections.actionAccountDestToSignAccountActitiviy0()
                        action.entrySelect = "account"
                        navController.navigate(action)
                    } catch (e: Exception) {
                    }
                }
            } else {
                Toast.makeText(context, R.string.str_network_check, Toast.LENGTH_LONG).show()
            }
        }
        binding.btnUpGrate!!.setOnClickListener { v: View? ->
            if (Utilities.isNetworkAvailable(context)) {
                if (AccountManager.isLogin(context)) {
                    findNavController().navigate(R.id.action_account_dest_to_extendFragment)
                } else {
                    try {
                        val action = AccountFragmentDirections.actionAccountDestToSignAccountActitiviy0()
                        action.entrySelect = "account"
                        navController.navigate(action)
                    } catch (e: Exception) {
                    }
                }
            } else {
                Toast.makeText(context, R.string.str_network_check, Toast.LENGTH_LONG).show()
            }
        }
        // Goes through the activity's back dispatcher, so while this fragment is started the
        // callback from onCreate handles it and switches to the first tab.
        binding.btnContinueWithGalaxyPlay!!.setOnClickListener { v: View? -> requireActivity().onBackPressed() }
        // Sign-out needs a connection; offline taps are ignored without a message.
        binding.tvSignOut!!.setOnClickListener {
            if (Utilities.isNetworkAvailable(requireContext())) {
                logout()
            }
        }
        // This row and the introduce row only show a fixed Snackbar text and do not navigate.
        binding.ctlLanuage!!.setOnClickListener {
            Snackbar.make(binding.root, "Chưa có UI", Snackbar.LENGTH_LONG).show()
        }
        binding.txtIntroduce!!.setOnClickListener {
            Snackbar.make(binding.root, "Chưa có UI", Snackbar.LENGTH_LONG).show()
        }
        // Production builds show only the version text; other builds add the endpoint environment
        // name, for example " - " plus the value of ENDPOINT_ENVIROMENT.
        if (BuildConfig.ENDPOINT_ENVIROMENT == "prod") {
            binding.textView21!!.text = "Version 3.8.16(2020123930)"
        } else
            binding.textView21!!.text = "Version 3.8.16(2020123930) - " + BuildConfig.ENDPOINT_ENVIROMENT

        floatingMatBiec()
        Timber.i("onCreateView")

        // ACTION_DIAL opens the dialer with the number filled in and places no call; a device with
        // no dialer throws ActivityNotFoundException, which is logged.
        binding.txtHotline!!.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:18000000")
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.i("Call failed: $e")
            }
        }
        return binding.root
    }


    /**
     * Fills up to five fixed slots. Step j fills slot j with profile j-1 and reveals slot j+1 as
     * the add-profile button, and later steps turn that slot into a select button. With 3
     * profiles, slots 1–3 select and slot 4 creates; with 5, every slot selects and no add button
     * remains. Profiles past the fifth get no slot.
     */
    private fun initViewer() {
        val listViewer: List<ChooseViewerModel>? = list
        if (listViewer != null) {
            binding.txtTitle!!.visibility = View.GONE
            binding.txtManageProfile!!.visibility = View.VISIBLE

            // An empty list runs no steps, so only the manage link, the fade-in and showContent
            // take effect.
            for (j in 1..listViewer!!.size) {
                Timber.i(j.toString())

                if (j == 1) {
                    binding.ctlAccount1!!.visibility = View.VISIBLE
                    Glide.with(this)
                            .load(listViewer!![0].avatar_image_url)
                            .circleCrop()
                            .transition(DrawableTransitionOptions.withCrossFade(
                                    ImageLoadding.DUARAION_ANIMATION_IMAGE))
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .into(
                                    binding.civAccount1!!)
                    binding.txtAccount1!!.text = listViewer!![0].name
                    // A PIN lock takes precedence over the kid icon, so a locked kid profile shows
                    // only the lock.
                    if (listViewer!![0].is_pin_code_enforced) {
                        binding.txtAccount1!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_ui_icons_lock)
                    } else if (listViewer!![0].is_kid) {
                        binding.txtAccount1!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_kids_mode)
                    }
                    binding.cslAccount2!!.visibility = View.VISIBLE
                    // With a single profile this handler and the add slot are final; a larger list
                    // rewires both in later steps.
                    binding.ctlAccount1!!.setOnClickListener {
                        selectProfile(list!![0])
                    }
                    binding.cslAccount2!!.setOnClickListener {
                        createProfile()
                    }
                }
                // Slot 2 now shows a profile, so all select handlers are rebound and the add
                // button moves to slot 3.
                if (j == 2) {
                    binding.cslAccount2!!.visibility = View.VISIBLE
                    Glide.with(this)
                            .load(listViewer!![1].avatar_image_url)
                            .circleCrop()
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .transition(DrawableTransitionOptions.withCrossFade(
                                    ImageLoadding.DUARAION_ANIMATION_IMAGE))
                            .into(
                                    binding.civAccount2!!)
                    if (listViewer!![1].is_pin_code_enforced) {
                        binding.txtAccount2!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_ui_icons_lock)
                    } else if (listViewer!![1].is_kid) {
                        binding.txtAccount2!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_kids_mode)
                    }
                    binding.txtAccount2!!.text = listViewer!![1].name
                    binding.cslAccount3!!.visibility = View.VISIBLE
                    binding.ctlAccount1!!.setOnClickListener { selectProfile(list!![0]) }
                    binding.cslAccount2!!.setOnClickListener { selectProfile(list!![1]) }
                    binding.cslAccount3!!.setOnClickListener { createProfile() }
                }
                // Same pattern one slot further: profiles in slots 1–3, add button in slot 4.
                if (j == 3) {
                    binding.cslAccount3!!.visibility = View.VISIBLE
                    Glide.with(this)
                            .load(listViewer!![2].avatar_image_url)
                            .circleCrop()
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .transition(DrawableTransitionOptions.withCrossFade(
                                    ImageLoadding.DUARAION_ANIMATION_IMAGE))
                            .into(
                                    binding.civAccount3!!)
                    if (listViewer!![2].is_pin_code_enforced) {
                        binding.txtAccount3!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_ui_icons_lock)
                    } else if (listViewer!![2].is_kid) {
                        binding.txtAccount3!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_kids_mode)
                    }
                    binding.txtAccount3!!.text = listViewer!![2].name
                    binding.cslAccount4!!.visibility = View.VISIBLE
                    binding.ctlAccount1!!.setOnClickListener { selectProfile(list!![0]) }
                    binding.cslAccount2!!.setOnClickListener { selectProfile(list!![1]) }
                    binding.cslAccount3!!.setOnClickListener { selectProfile(list!![2]) }
                    binding.cslAccount4!!.setOnClickListener { createProfile() }
                }

                // Four profiles fill slots 1–4 and slot 5 becomes the last possible add button.
                if (j == 4) {
                    binding.cslAccount4!!.visibility = View.VISIBLE
                    Glide.with(this)
                            .load(listViewer!![3].avatar_image_url)
                            .circleCrop()
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .transition(DrawableTransitionOptions.withCrossFade(
                                    ImageLoadding.DUARAION_ANIMATION_IMAGE))
                            .into(
                                    binding.civAccount4!!)
                    if (listViewer!![3].is_pin_code_enforced) {
                        binding.txtAccount4!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_ui_icons_lock)
                    } else if (listViewer!![3].is_kid) {
                        binding.txtAccount4!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_kids_mode)
                    }
                    binding.txtAccount4!!.text = listViewer!![3].name
                    binding.cslAccount5!!.visibility = View.VISIBLE
                    binding.ctlAccount1!!.setOnClickListener { selectProfile(list!![0]) }
                    binding.cslAccount2!!.setOnClickListener { selectProfile(list!![1]) }
                    binding.cslAccount3!!.setOnClickListener { selectProfile(list!![2]) }
                    binding.cslAccount4!!.setOnClickListener { selectProfile(list!![3]) }
                    binding.cslAccount5!!.setOnClickListener { createProfile() }
                }

                // With five profiles there is no sixth slot, so no add-profile handler is set.
                if (j == 5) {
                    binding.cslAccount5!!.visibility = View.VISIBLE

                    Glide.with(this)
                            .load(listViewer!![4].avatar_image_url)
                            .circleCrop()
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .transition(DrawableTransitionOptions.withCrossFade(
                                    ImageLoadding.DUARAION_ANIMATION_IMAGE))
                            .into(
                                    binding.civAccount5!!)
                    if (listViewer!![4].is_pin_code_enforced) {
                        binding.txtAccount5!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_ui_icons_lock)
                    } else if (listViewer!![4].is_kid) {
                        binding.txtAccount5!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_kids_mode)
                    }
                    binding.txtAccount5!!.text = listViewer!![4].name
                    binding.ctlAccount1!!.setOnClickListener { selectProfile(list!![0]) }
                    binding.cslAccount2!!.setOnClickListener { selectProfile(list!![1]) }
                    binding.cslAccount3!!.setOnClickListener { selectProfile(list!![2]) }
                    binding.cslAccount4!!.setOnClickListener { selectProfile(list!![3]) }
                    binding.cslAccount5!!.setOnClickListener { selectProfile(list!![4]) }
                }


                // Highlight the profile that is currently active
                val shortId = listViewer!![j - 1].short_id
                // The active profile is matched by short_id; its avatar is loaded again with a
                // white border, its name is made bold and its slot is made fully opaque, while
                // other slots keep their layout alpha.
                if (shortId == short_id) {
                    if (j == 1) {
                        // This second request into the same ImageView replaces the plain avatar
                        // loaded above with the bordered one.
                        Glide.with(this).load(listViewer!![0].avatar_image_url)
                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                .placeholder(R.drawable.ic_bg_empty_avata)
                                .transition(DrawableTransitionOptions.withCrossFade(1000))
                                .transform(
                                        GlideCircleWithBorder(borderImage, Color.parseColor("#ffffff")))
                                .into(binding.civAccount1!!)
                        binding.txtAccount1!!.setTypeface(null, Typeface.BOLD)
                        binding.ctlAccount1!!.alpha = 1f
                    }
                    if (j == 2) {
                        Glide.with(this).load(listViewer!![1].avatar_image_url)
                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                .placeholder(R.drawable.ic_bg_empty_avata)
                                .transition(DrawableTransitionOptions.withCrossFade(1000))
                                .transform(
                                        GlideCircleWithBorder(borderImage, Color.parseColor("#ffffff")))
                                .into(binding.civAccount2!!)
                        binding.txtAccount2!!.setTypeface(null, Typeface.BOLD)
                        binding.cslAccount2!!.alpha = 1f
                    }
                    if (j == 3) {
                        Glide.with(this).load(listViewer!![2].avatar_image_url)
                                .placeholder(R.drawable.ic_bg_empty_avata)
                                .transition(DrawableTransitionOptions.withCrossFade(1000))
                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                .transform(
                                        GlideCircleWithBorder(borderImage, Color.parseColor("#ffffff")))
                                .into(binding.civAccount3!!)
                        binding.txtAccount3!!.setTypeface(null, Typeface.BOLD)
                        binding.cslAccount3!!.alpha = 1f
                    }
                    if (j == 4) {
                        Glide.with(this).load(listViewer!![3].avatar_image_url)
                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                .placeholder(R.drawable.ic_bg_empty_avata)
                                .transition(DrawableTransitionOptions.withCrossFade(1000))
                                .transform(
                                        GlideCircleWithBorder(borderImage, Color.parseColor("#ffffff")))
                                .into(binding.civAccount4!!)
                        binding.txtAccount4!!.setTypeface(null, Typeface.BOLD)
                        binding.cslAccount4!!.alpha = 1f
                    }
                    if (j == 5) {
                        Glide.with(this).load(listViewer!![4].avatar_image_url)
                                .placeholder(R.drawable.ic_bg_empty_avata)
                                .transition(DrawableTransitionOptions.withCrossFade(1000))
                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                .transform(
                                        GlideCircleWithBorder(borderImage, Color.parseColor("#ffffff")))
                                .into(binding.civAccount5!!)
                        binding.txtAccount5!!.setTypeface(null, Typeface.BOLD)
                        binding.cslAccount5!!.alpha = 1f
                    }
                }
            }

            // Makes the add-profile slot fully opaque: for size n from 1 to 4 that is slot n+1. A
            // size of 5 has no add slot, and other sizes change nothing.
            when (listViewer.size) {
                1 -> binding.cslAccount2!!.alpha = 1f
                2 -> binding.cslAccount3!!.alpha = 1f
                3 -> binding.cslAccount4!!.alpha = 1f
                4 -> binding.cslAccount5!!.alpha = 1f
            }
            // The profile row fades in only after every slot and handler is set.
            AdditiveAnimator.animate(binding.llProfile!!).fadeVisibility(View.VISIBLE).start()
            binding.sfLoadding!!.showContent()
        } else {
            // With no list, loading ends and the manage link is hidden, since there are no
            // profiles to manage.
            binding.sfLoadding!!.showContent()
            binding.txtManageProfile!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, which
     * registerForActivityResult requires. OK and any other result both navigate to account_dest
     * with reloadhome 1, which rebuilds this screen and gives isFromLobbyAc the value 1.
     */
    private val openPostActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val bundle = bundleOf(
                    "reloadhome" to 1
                )
                (findNavController().navigate(R.id.account_dest, bundle))
            } else {
                val bundle = bundleOf(
                    "reloadhome" to 1
                )
                (findNavController().navigate(R.id.account_dest, bundle))
            }
        }

    /**
     * The JSON built here (kid_mode, profile_id and lock_profile as 1/0) goes to tracking, and for
     * locked profiles to the PIN callback.
     */
    private fun selectProfile(`object`: ChooseViewerModel) {
        var lockProfile = ""
        val jsonObject = JsonObject()
        try {
            lockProfile = if (`object`.is_kid) {
                "kid_mode"
            } else {
                "non_kid_mode"
            }
            jsonObject.addProperty("kid_mode", if (`object`.is_kid) 1 else 0)
            jsonObject.addProperty("profile_id", `object`.short_id)
            if (`object`.is_pin_code_enforced) {
                jsonObject.addProperty("lock_profile", 1)
            } else {
                jsonObject.addProperty("lock_profile", 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Compares with the short_id stored in SFUtils at call time, not the field, so a profile
        // switch saved since the view was built is seen. Tapping the active profile does nothing.
        val currentShortId = SFUtils(context).getString("short_id")

        if (`object`.short_id == currentShortId) {
            return
        }
        // For a locked profile, switching is left to AccountFragmentPinCallBack, which gets this
        // fragment, the profile and the tracking JSON.
        if (`object`.is_pin_code_enforced) {
            pin =
                PinCodeDialog().newInstance1("Nhập mã PIN để truy cập kho phim",
                    "",
                    "Hủy",
                    "Quên mã PIN",
                    1,
                    `object`)
            pin?.callBack = (AccountFragmentPinCallBack(this, `object`, jsonObject))
            if (pin != null) {
                pin?.show(requireActivity().supportFragmentManager, "")
            }
        } else {
            TrackingManager(context).sendLogAccount("lobby",
                "login",
                "click",
                "user_profile",
                `object`.name,
                lockProfile,
                "user_profile",
                `object`.name,
                "",
                jsonObject)
            // Switches at once unless leaving kids mode: for example, current kids mode with a kid
            // target switches; a non-kids current profile switches to any target; current kids
            // mode with a non-kid target needs age confirmation first.
            if (`object`.is_kid || !AccountManager.isKids(requireActivity())) {
                reloadHome(`object`.short_id,
                    `object`.is_kid,
                    `object`.name,
                    `object`.is_pin_code_enforced)
                pin?.dismiss()
            } else {
                confirmAgeToAccessMovieStoreDialog?.dismiss()
                confirmAgeToAccessMovieStoreDialog = ConfirmAgeToAccessMovieStoreDialog.newInstance(object : ConfirmAgeToAccessMovieStoreDialog.EventDialog {
                    override fun onClickConfirm() {
                        reloadHome(`object`.short_id, `object`.is_kid, `object`.name, `object`.is_pin_code_enforced)
                    }

                    // Cancelling keeps the current profile.
                    override fun onClickCancel() {}
                })
                confirmAgeToAccessMovieStoreDialog?.show(childFragmentManager)
            }
        }
    }

    /**
     * Saves the chosen profile's id, kids flag, name and lock flag to SFUtils before HomeActivity
     * reloads, so the reload reads the new profile.
     */
    private fun reloadHome(shortId: String, isKids: Boolean, profile_name: String, isLockProfile: Boolean) {
        SFUtils(context).apply {
            putString("short_id", shortId)
            putBoolean("is_kids", isKids)
            putString("profile_name", profile_name)
            putBoolean("lock_profile", isLockProfile)
        }

        (activity as HomeActivity?)!!.reloadHome(0)

        // After 400 ms on the main thread, the first tab is selected and HomeActivity resets its
        // tabs; if the fragment has been detached by then, activity is null and the catch skips
        // this.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            try {
                val tabAt = (activity as HomeActivity?)!!.binding!!.tabs!!
                        .getTabAt(0)
                (activity as HomeActivity?)!!.binding!!.tabs!!.selectTab(tabAt)
                (activity as HomeActivity?)!!.resetTab()
            } catch (ignored: Exception) {
            }
        }, 400)
    }

    /**
     * Online only: attaches the observer, then requests the message; txtMatBiec is made visible
     * with the message text only when the response status is true.
     */
    private fun floatingMatBiec() {
        if (Utilities.isNetworkAvailable(requireContext())) {
            viewModel.floatingMatBiec?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { model ->
                if (model.data.status) {
                    binding.txtMatBiec.visibility = View.VISIBLE
                    binding.txtMatBiec.text = model.data.message
                }
            })
            viewModel.showFloatingMatBiec(AccountManager.getXFilmToken(context), "false")
        }
    }

    /**
     * Signed-out users leave subsciption null, so the basic card is shown. A premium or basic
     * subscription shows the premium card, labelled with the first entry's productName, or with a
     * fallback name when that is empty.
     */
    fun initDataSubscription() {
        if (AccountManager.isLogin(context)) {
            subsciption = AccountManager.getSubscription(context)
        }
        // The upgrade button's visibility is set only in the fallback branch: hidden for premium,
        // shown for basic; a non-empty product name leaves it as it was.
        if (subsciption?.isPremium() == true || subsciption?.isBasic() == true) {
            binding.ctlLogin!!.visibility = View.INVISIBLE
            binding.ctlBasic!!.visibility = View.INVISIBLE
            binding.ctlPremium!!.visibility = View.VISIBLE

            if (subsciption!!.data[0].productName?.isNotEmpty() == true) {
                binding.tvPackageName!!.text = subsciption!!.data[0].productName
            } else {
                if (subsciption?.isPremium() == true) {
                    binding.tvPackageName!!.text = (getString(R.string.str_package_premium))
                    binding.btnUpGrate!!.visibility = View.INVISIBLE
                } else {
                    binding.tvPackageName!!.text = (getString(R.string.str_package_basic))
                    binding.btnUpGrate!!.visibility = View.VISIBLE
                }
            }
            try {
                // Converts the expiry timestamp with the default locale and time zone, for example
                // "2021-03-05T10:20:30.000" becomes "05-03-2021". A null or unparseable value is
                // printed as a stack trace and leaves the description text unchanged.
                val sdfInput = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val date = sdfInput.parse(subsciption!!.data!![0].expireAt!!)
                val sdfOutput = SimpleDateFormat("dd-MM-yyyy")
                val dateText = sdfOutput.format(date)
                binding.tvPackageDescription!!.text = getString(R.string.str_date, dateText)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            binding.ctlLogin!!.visibility = View.INVISIBLE
            binding.ctlPremium!!.visibility = View.INVISIBLE
            binding.ctlBasic!!.visibility = View.VISIBLE
        }
    }

    /**
     * Puts a fixed key/value pair into the saved state before the superclass writes its own, so
     * the bundle is never empty.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    /**
     * navController is obtained from the view here; this is the earliest point at which it exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        requireActivity()
        Timber.i("onViewCreated")
    }

    /**
     * Only shows a confirmation dialog; LogoutCallBack receives this fragment and the dialog and
     * handles the user's choice.
     */
    fun logout() {
        val prog = ConfirmDialogProgress()
        val dialog = prog.newInstance(getString(R.string.confirm),
                getString(R.string.str_des_logout), getString(R.string.cancel),
                getString(R.string.sign_out))
        dialog.callBack = (LogoutCallBack(this, dialog))
        dialog.show(childFragmentManager, "logout")
    }

    /**
     * Needs a connection. In kids mode a message dialog is shown instead of the editor; otherwise
     * the tap is logged, firstLogin is cleared and the create screen opens with fromScreen
     * "account".
     */
    fun createProfile() {
        if (Utilities.isNetworkAvailable(context)) {
            if (AccountManager.isKids(requireContext())) {
                requestMessageDialog?.dismiss()
                val message = getString(R.string.str_kids_mess2)
                requestMessageDialog = RequestMessageDialog.newInstance(message, vn.zennorex.app.ui.fragments.lobby.ChooseViewerCreateProfileListener())
                requestMessageDialog?.show(childFragmentManager)
            } else {
                TrackingManager(context).sendLogAccount("lobby", "home", "click", "button", "add_profile", "", "", "", "")
                sfUtils?.putBoolean("firstLogin", false)
                findNavController().navigate(
                        R.id.action_account_dest_to_createViewerFragment,
                        bundleOf("fromScreen" to "account")
                )
            }
        } else {
            Toast.makeText(context, getString(R.string.str_network_check), Toast.LENGTH_LONG).show()
        }
    }

}
