/*
 * Lets the user pick which viewer profile to enter. onCreate sets the screen ID, injects and
 * builds the view models, blocks the back button and may show the lobby tutorial. onCreateView
 * shows the viewer list, taken from the network or, when offline, from the view model or a stored
 * list. It also watches the lobby message and connectivity, and sends an app-config request.
 * createListViewer fills up to five avatar slots: a tap on a filled slot calls selectProfile and a
 * tap on the next empty slot calls createProfile. selectProfile may ask for a PIN or an age
 * confirmation first, then stores the chosen profile in SFUtils and finishes the activity with a
 * result code.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.apidata.ApiData
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.dialog.ConfirmAgeToAccessMovieStoreDialog
import vn.zennorex.app.app_new.ui.dialog.RequestMessageDialog
import vn.zennorex.app.app_new.ui.dialog.ServerMaintenanceDialog
import vn.zennorex.app.app_new.ui.dialog.ServerNotAvailableDialog
import vn.zennorex.app.app_new.ui.dialog.tutorial_lobby.TutorialLobbyDialog
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.databinding.FragmentChooseViewerBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.ConnectionLiveData
import vn.zennorex.app.utils.GlideCircleWithBorder
import vn.zennorex.app.viewmodels.LobbyViewModel
import vn.zennorex.tracking.utils.ScreenIDUtils

/**
 * These keys hold the same strings that newInstance writes and onCreate reads, but both places use
 * the literal strings rather than these constants.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

@Suppress("unused")
class ChooseViewerFragment : Fragment() {
    var count = 0

    /**
     * Copied from the fragment arguments in onCreate; each stays null when there are no arguments
     * or its key is missing.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Built in onCreate from the same injected factory as viewModel, so it is scoped to this
     * fragment.
     */
    lateinit var signModel: SignViewModel
    /**
     * Assigned only in onCreateView. The back-press callback and the tutorial dismiss listener
     * both read it, so they depend on the view having been created before they run.
     */
    lateinit var binding: FragmentChooseViewerBinding
    /**
     * Filled by AndroidSupportInjection.inject in onCreate, which must run before either
     * ViewModelProvider call reads it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Supplies the listViewer and lobbyMessage LiveData, which onCreateView observes, and the
     * showViewer and getLobbyMessage requests that feed them.
     */
    lateinit var viewModel: LobbyViewModel

    /**
     * Keeping the dialog references lets each code path dismiss an earlier instance before it
     * replaces it with a new one.
     */
    private var confirmAgeToAccessMovieStoreDialog: ConfirmAgeToAccessMovieStoreDialog? = null
    /**
     * The PIN callback's exit() dismisses the dialog through this field, so the field must still
     * point at the shown dialog when the callback fires.
     */
    var pin: PinCodeDialog? = null
    private var requestMessageDialog: RequestMessageDialog? = null
    internal var serverMaintenanceDialog: ServerMaintenanceDialog? = null
    internal var serverNotAvailableDialog: ServerNotAvailableDialog? = null

    /**
     * Gives the screen ID back to whatever getBackScreenID reports, undoing the "lobby_main" value
     * set in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
    }

    /**
     * The order matters here: injection, then the view models, then the back callback and
     * arguments, then the tutorial. An early return in the tutorial block skips the
     * dismiss-listener setup after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenIDUtils.setCurrentAppScreenID("lobby_main")
        // Must come before the next line, because the factory is a lateinit field that is set only
        // by this call.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(LobbyViewModel::class.java)
        signModel = ViewModelProvider(this, viewModelFactory).get(SignViewModel::class.java)
        setHasOptionsMenu(true)
        // The callback is tied to this fragment's lifecycle. While it is enabled it consumes every
        // back press and shows a snackbar, so the user cannot leave this screen with back and has
        // to choose a profile.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            Snackbar.make(binding.root, getString(R.string.str_choose_profile), Snackbar.LENGTH_LONG).show()
        }.isEnabled
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        // If the session flag is false, onCreate returns here and no dismiss listener is attached.
        // The list is then loaded only by the showViewer call in onCreateView. If the flag is
        // true, any earlier tutorial is dismissed and a new one is shown in the child fragment
        // manager.
        try {
            if (!SessionManager.instance.sessionTutorialLobbyUpdate) {
                return
            } else {
                if (tutorialLobbyDialog != null) {
                    tutorialLobbyDialog?.dismiss()
                }
                tutorialLobbyDialog = TutorialLobbyDialog.newInstance()
                if (tutorialLobbyDialog != null) {
                    tutorialLobbyDialog?.show(childFragmentManager)
                }
            }
        } catch (e: Exception) {
            // A failure while showing the tutorial also returns early, so the listener below is
            // not attached.
            e.printStackTrace()
            return
        }

        // When the tutorial closes, the loading state is shown again and the viewer list is
        // fetched again, which brings a fresh listViewer emission into createListViewer.
        try {
            tutorialLobbyDialog?.setOnDismissListener(object : TutorialLobbyDialog.OnDismissListener{
                override fun dismissed() {
                    binding.sfLoadding.showLoading()
                    viewModel.showViewer(
                        AccountManager.getAFilmToken(this@ChooseViewerFragment.context),
                        this@ChooseViewerFragment.requireContext()
                    )
                }

            })
        } catch (e: Exception) {
        }
    }


    /**
     * Switches the message area for the connectivity state. When offline it shows the offline
     * text, hides btnCTA and ivDes1, and sets the no-internet image. When online it clears the
     * text and image and asks for the lobby message again, which the lobbyMessage observer then
     * writes back into textView32.
     */
    private fun showSnack(isConnected: Boolean) {
        val textMessage: String
        if (!isConnected) {
            textMessage = resources.getString(R.string.str_not_connection_1)
            binding.textView32.text = textMessage
            binding.btnCTA.visibility = View.GONE
            binding.ivDes1.visibility = View.GONE
            try {
                binding.ivDes.setImageResource(R.drawable.ic_no_internet_ho_bg)
            } catch (e: Exception) {
            }
            return
        }
        binding.textView32.text = ""
        binding.btnCTA.visibility = View.GONE
        // Resource ID 0 clears the image that the offline branch set.
        binding.ivDes.setImageResource(0)
        viewModel.getLobbyMessage(AccountManager.getAFilmToken(context))
    }

    /**
     * Set only in onCreate, and only when the tutorial session flag is true. Otherwise it stays
     * null and the safe call in onCreate does nothing.
     */
    private var tutorialLobbyDialog: TutorialLobbyDialog? = null


    /**
     * Has three outcomes. A profile with an enforced PIN goes through PinCodeDialog. A non-kid
     * profile chosen while the account is in kids mode goes through an age confirmation. Any other
     * profile is applied at once. Every path that completes stores the same four SFUtils keys and
     * finishes the activity.
     */
    private fun selectProfile(viewerModel: ChooseViewerModel) {
        // Flags are written as 1 or 0. For example, a kid profile with an enforced PIN gives
        // kid_mode 1 and lock_profile 1, along with its short_id as profile_id.
        val payload = JsonObject()
        var nameAnalytics = ""
        try {
            // {"kid_mode": 1|0, "profile_id": <short id>, "lock_profile": 1|0}
            nameAnalytics = if (viewerModel.is_kid) {
                "kid_mode"
            } else {
                "non_kid_mode"
            }
            payload.addProperty("kid_mode", if (viewerModel.is_kid) 1 else 0)
            payload.addProperty("profile_id", viewerModel.short_id)
            if (viewerModel.is_pin_code_enforced) {
                payload.addProperty("lock_profile", 1)
            } else {
                payload.addProperty("lock_profile", 0)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The PIN check runs before the age check. A locked non-kid profile picked in kids mode
        // therefore gets the PIN dialog only, not the age confirmation.
        if (viewerModel.is_pin_code_enforced) {
            // The dialog receives type 1 and the chosen profile, along with its title and button
            // labels.
            pin = PinCodeDialog().newInstance1(
                "Nhập mã PIN để truy cập kho phim", "", "Hủy", "Quên mã PIN", 1, viewerModel
            )
            pin?.callBack = (object : PinCodeDialog.CallBack {
                override fun exit() { pin?.dismiss() }
                // The dialog answers type 0 once the PIN is accepted.
                override fun ok(code: String, type: Int) { val result: Any? = type == 0
                    if (result is Boolean) {
                        if (result) {
                            // Two tracking events, a PIN input and a successful screen change, are
                            // logged before the profile is stored.
                            TrackingManager(requireActivity()).sendLogAccount("lobby", "", "input", "", "pin", "", "", "", "")
                            TrackingManager(this@ChooseViewerFragment.context).sendLogAccount("lobby", "", "changeScreen", "change", "success", "",
                                "", "", "")
                            // These four keys describe the active profile. The other two branches
                            // of selectProfile write exactly the same keys.
                            val sfUtils = SFUtils(context)
                            sfUtils.putString("short_id", viewerModel.short_id)
                            sfUtils.putBoolean("is_kids", viewerModel.is_kid)
                            sfUtils.putString("profile_name", viewerModel.name)
                            sfUtils.putBoolean("lock_profile", viewerModel.is_pin_code_enforced)
                            try {
                                // When firstLogin is set, the caller gets result code 1; otherwise
                                // it gets RESULT_OK, which is -1, so the caller can tell the two
                                // cases apart. overridePendingTransition is called right after
                                // finish so that the exit animation applies to this close.
                                if (sfUtils.getBoolean("firstLogin")) {
                                    activity?.setResult(1)
                                    requireActivity().finish()
                                    try {
                                        requireActivity().overridePendingTransition(R.anim.slide_down, R.anim.slide_out_right)
                                    } catch (e: Exception) {
                                    }
                                } else {
                                    activity?.setResult(Activity.RESULT_OK)
                                    requireActivity().finish()
                                    try {
                                        requireActivity().overridePendingTransition(R.anim.slide_down, R.anim.slide_out_right)
                                    } catch (e: Exception) {
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

            })
            // This dialog goes into the activity's fragment manager, while the other dialogs here
            // use childFragmentManager.
            if (pin != null) {
                pin?.show(requireActivity().supportFragmentManager, "")
            }
        } else {
            // confirm age to watch film
            if (!viewerModel.is_kid && AccountManager.isKids(requireActivity())) {
                // Any earlier confirmation dialog is dismissed so that only one is ever open.
                confirmAgeToAccessMovieStoreDialog?.dismiss()
                confirmAgeToAccessMovieStoreDialog = ConfirmAgeToAccessMovieStoreDialog.newInstance(object : ConfirmAgeToAccessMovieStoreDialog.EventDialog {
                    override fun onClickConfirm() {

                        // Confirming applies the profile exactly as the direct path does: the same
                        // keys are stored and the same result code choice is made.
                        val sfUtils = SFUtils(context)
                        sfUtils.putString("short_id", viewerModel.short_id)
                        sfUtils.putBoolean("is_kids", viewerModel.is_kid)
                        sfUtils.putString("profile_name", viewerModel.name)
                        sfUtils.putBoolean("lock_profile", viewerModel.is_pin_code_enforced)

                        if (sfUtils.getBoolean("firstLogin")) {
                            activity?.setResult(1)
                            requireActivity().finish()
                            try {
                                requireActivity().overridePendingTransition(R.anim.slide_down, R.anim.slide_out_right)
                            } catch (e: Exception) {
                            }
                        } else {
                            activity?.setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                            try {
                                requireActivity().overridePendingTransition(R.anim.slide_down, R.anim.slide_out_right)
                            } catch (e: Exception) {
                            }
                        }
                    }

                    // Cancel leaves the stored profile and the activity unchanged.
                    override fun onClickCancel() {
                    }

                })
                if (confirmAgeToAccessMovieStoreDialog != null) {
                    confirmAgeToAccessMovieStoreDialog?.show(childFragmentManager)
                }

            } else {
                // No PIN and no age gate apply here, so the profile is stored and the activity is
                // closed at once.
                val sfUtils = SFUtils(context)
                sfUtils.putString("short_id", viewerModel.short_id)
                sfUtils.putBoolean("is_kids", viewerModel.is_kid)
                sfUtils.putString("profile_name", viewerModel.name)
                sfUtils.putBoolean("lock_profile", viewerModel.is_pin_code_enforced)
                if (sfUtils.getBoolean("firstLogin")) {
                    activity?.setResult(1)
                    requireActivity().finish()
                    try {
                        requireActivity().overridePendingTransition(R.anim.slide_down, R.anim.slide_out_right)
                    } catch (e: Exception) {
                    }
                } else {
                    activity?.setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                    try {
                        requireActivity().overridePendingTransition(R.anim.slide_down, R.anim.slide_out_right)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * The binding must exist before the observers below run, because they all write into its
     * views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentChooseViewerBinding.inflate(inflater)
        val sfUtils = SFUtils(context)
        // Records that the current flow started from the lobby; createProfile passes the same
        // value to the create screen.
        sfUtils.putString("fromScreen", "lobby")
        // The as? cast only checks that data is a List. Data that is null or not a list becomes
        // null, and createListViewer then shows the empty, create-only layout.
        viewModel.listViewer.observe(viewLifecycleOwner, Observer<ApiData?> { apiData ->
            @Suppress("UNCHECKED_CAST")
            createListViewer(apiData?.data as? List<ChooseViewerModel>)
        })
        try {
            // When offline, the last value held by the view model is used first, and the list
            // stored in SFUtils second. If neither exists, nothing is drawn and the loading state
            // is never started. When online, loading is shown until createListViewer calls
            // showContent.
            if (!Utilities.isNetworkAvailable(context)) {
                if (viewModel.listViewer.value != null && viewModel.listViewer.value!!.data != null) {
                    @Suppress("UNCHECKED_CAST")
                    createListViewer(viewModel.listViewer.value?.data as List<ChooseViewerModel>)
                } else {
                    val listViewer = sfUtils.listProfile
                    listViewer?.let {
                        createListViewer(it)
                    }
                }
            } else {
                binding.sfLoadding.showLoading()
                viewModel.showViewer(AccountManager.getAFilmToken(context), requireContext())
            }
        } catch (e: Exception) {
        }

        // Only a String payload is shown, so other data types leave the current text in place.
        viewModel.lobbyMessage.observe(
            viewLifecycleOwner, Observer<ApiData?> { apiData ->
                val message = apiData?.data
                if (message is String) {
                    binding.textView32.text = message
                }
            })
        // Sent right away. showSnack sends it again whenever the connection comes back.
        viewModel.getLobbyMessage(AccountManager.getAFilmToken(context))

        try {
            // Each connectivity change redraws the message area through showSnack.
            ConnectionLiveData(requireActivity()).observe(viewLifecycleOwner) { isConnected ->
                if (isConnected) {
                    showSnack(true)
                } else {
                    showSnack(false)
                }
            }
        } catch (e: Exception) {
        }
        // Registers the config observer on the view lifecycle before the request below is sent.
        initAPI()
        // This request uses getXFilmToken, whereas the viewer and lobby-message calls use
        // getAFilmToken.
        val data = DataAppConfigPostAPI().apply {
            accessToken = AccountManager.getXFilmToken(context)
            version = "3.8.16"
            platform = "android"
        }
        getAllAppConfigVM.callAPI(data)
        return binding.root
    }

    /**
     * Obtained through Koin rather than the injected Dagger factory, and created lazily on first
     * access, which happens in initAPI.
     */
    private val getAllAppConfigVM: GetAllAppConfigVM by viewModel()

    /**
     * The config response is only logged; nothing on this screen depends on it.
     */
    private fun initAPI() {
        getAllAppConfigVM.response.observe(viewLifecycleOwner, Observer<Any?> { response ->
            Timber.d("app config: %s", response)
        })
    }

    /**
     * Fills up to five fixed slots from the list in order. Each slot gets its name, a bottom icon
     * (the lock wins over the kid icon) and a circular avatar, with a white border added when the
     * profile is the current one. When the list size equals a slot's number, the next slot becomes
     * the add-profile button. Entries after the fifth are ignored.
     */
    internal fun createListViewer(listViewer: List<ChooseViewerModel>?) {
        val sfUtils = SFUtils(context)
        if (listViewer != null) {
            // A non-null list is cached, so that a later offline visit can rebuild the slots from
            // SFUtils.
            sfUtils.putBoolean("checkListViewer", true)
            SFUtils(context).putObject("listViewer", listViewer)
            val size = listViewer.size
            Timber.i("size: %s", size)
            // An empty list gives an empty range, so no slot is changed and only the flag and
            // showContent take effect.
            for (i in 1..size) {
                // viewer 1
                if (i == 1) {
                    binding.txtViewer1.text = listViewer[0].name

                    if (listViewer[0].is_pin_code_enforced) {
                        binding.txtViewer1.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            R.drawable.ic_ui_icons_lock
                        )
                    } else if (listViewer[0].is_kid) {
                        binding.txtViewer1.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            R.drawable.ic_kids_mode
                        )
                    } else {
                        binding.txtViewer1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }

                    // The current profile is found by short_id. Its avatar gets an extra border
                    // transform with width 2 and colour white, on top of the circle crop.
                    if (AccountManager.isCurrent(context, listViewer[0].short_id)) {
                        Glide.with(this)
                            .load(listViewer[0].avatar_image_url)
                            .circleCrop()
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .transform(GlideCircleWithBorder(2, Color.parseColor("#ffffff")))
                            .into(binding.civViewer1)
                    } else {
                        Glide.with(this)
                            .load(listViewer[0].avatar_image_url)
                            .circleCrop()
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .into(binding.civViewer1)
                    }
                    binding.civViewer1.setOnClickListener {
                        selectProfile(listViewer[0])
                    }
                    // With a single profile, slot 2 loses any icon and becomes the add-profile
                    // button.
                    if (size == 1) {
                        binding.txtViewer2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        binding.civViewer2.setOnClickListener {
                            createProfile()
                        }
                    }
                }
                // viewer 2
                if (i == 2) {
                    binding.txtViewer2.text = listViewer[1].name
                    if (listViewer[1].is_pin_code_enforced) {
                        binding.txtViewer2.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            R.drawable.ic_ui_icons_lock
                        )
                    } else if (listViewer[1].is_kid) {
                        binding.txtViewer2.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            R.drawable.ic_kids_mode
                        )
                    } else {
                        binding.txtViewer2.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0
                        )
                    }
                    if (AccountManager.isCurrent(context, listViewer[1].short_id)) {
                        Glide.with(this)
                            .load(listViewer[1].avatar_image_url)
                            .circleCrop()
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .transform(GlideCircleWithBorder(2, Color.parseColor("#ffffff")))
                            .into(binding.civViewer2)
                    } else {
                        Glide.with(this)
                            .load(listViewer[1].avatar_image_url)
                            .circleCrop()
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .into(binding.civViewer2)
                    }
                    // Slot 3 is made visible as soon as a second profile exists, so that it can
                    // serve as either the third profile or the add button.
                    binding.civViewer3.visibility = View.VISIBLE
                    binding.txtViewer3.visibility = View.VISIBLE
                    binding.civViewer2.setOnClickListener {
                        selectProfile(listViewer[1])
                    }
                    // Example: for two profiles, slots 1 and 2 open those profiles and slot 3
                    // opens createProfile.
                    if (size == 2) {
                        binding.txtViewer3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        binding.civViewer3.setOnClickListener {
                            createProfile()
                        }
                    }
                }
                // viewer 3
                if (i == 3) {
                    binding.txtViewer3.text = listViewer[2].name
                    if (listViewer[2].is_pin_code_enforced) {
                        binding.txtViewer3.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            R.drawable.ic_ui_icons_lock
                        )
                    } else if (listViewer[2].is_kid) {
                        binding.txtViewer3.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            R.drawable.ic_kids_mode
                        )
                    } else {
                        binding.txtViewer3.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0
                        )
                    }
                    if (AccountManager.isCurrent(context, listViewer[2].short_id)) {
                        Glide.with(this)
                            .load(listViewer[2].avatar_image_url)
                            .circleCrop()
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .transform(GlideCircleWithBorder(2, Color.parseColor("#ffffff")))
                            .into(binding.civViewer3)
                    } else {
                        Glide.with(this)
                            .load(listViewer[2].avatar_image_url)
                            .circleCrop()
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .into(binding.civViewer3)
                    }

                    // Slot 4 is made visible once a third profile exists.
                    binding.civViewer4.visibility = View.VISIBLE
                    binding.txtViewer4.visibility = View.VISIBLE
                    binding.civViewer3.setOnClickListener {
                        selectProfile(listViewer[2])
                    }
                    if (size == 3) {
                        binding.txtViewer4.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        binding.civViewer4.setOnClickListener {
                            createProfile()
                        }
                    }
                }
                // viewer 4
                if (i == 4) {
                    binding.txtViewer4.text = listViewer[3].name
                    if (listViewer[3].is_pin_code_enforced) {
                        binding.txtViewer4.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            R.drawable.ic_ui_icons_lock
                        )
                    } else if (listViewer[3].is_kid) {
                        binding.txtViewer4.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            R.drawable.ic_kids_mode
                        )
                    } else {
                        binding.txtViewer4.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0
                        )
                    }
                    if (AccountManager.isCurrent(context, listViewer[3].short_id)) {
                        Glide.with(this)
                            .load(listViewer[3].avatar_image_url)
                            .circleCrop()
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .transform(GlideCircleWithBorder(2, Color.parseColor("#ffffff")))
                            .into(binding.civViewer4)
                    } else {
                        Glide.with(this)
                            .load(listViewer[3].avatar_image_url)
                            .circleCrop()
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .into(binding.civViewer4)
                    }

                    // Slot 5 is made visible once a fourth profile exists.
                    binding.civViewer5.visibility = View.VISIBLE
                    binding.txtViewer5.visibility = View.VISIBLE
                    binding.civViewer4.setOnClickListener {
                        selectProfile(listViewer[3])
                    }
                    if (size == 4) {
                        binding.txtViewer5.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        binding.civViewer5.setOnClickListener {
                            createProfile()
                        }
                    }
                }
                // viewer 5
                if (i == 5) {
                    binding.txtViewer5.text = listViewer[4].name
                    if (listViewer[4].is_pin_code_enforced) {
                        binding.txtViewer5.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            R.drawable.ic_ui_icons_lock
                        )
                    } else if (listViewer[4].is_kid) {
                        binding.txtViewer5.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            R.drawable.ic_kids_mode
                        )
                    } else {
                        binding.txtViewer5.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0
                        )
                    }
                    if (AccountManager.isCurrent(context, listViewer[4].short_id)) {
                        Glide.with(this)
                            .load(listViewer[4].avatar_image_url)
                            .circleCrop()
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .transform(GlideCircleWithBorder(2, Color.parseColor("#ffffff")))
                            .into(binding.civViewer5)
                    } else {
                        Glide.with(this)
                            .load(listViewer[4].avatar_image_url)
                            .circleCrop()
                            .placeholder(R.drawable.ic_bg_empty_avata)
                            .error(R.drawable.ic_bg_empty_avata)
                            .into(binding.civViewer5)
                    }
                    // With exactly five profiles, slot 5 opens the fifth one and there is no add
                    // slot after it.
                    if (size == 5) {
                        binding.civViewer5.setOnClickListener {
                            selectProfile(listViewer[4])
                        }
                    }
                }
            }
        } else {
            // A null list means there is no usable data. Slot 1 becomes the add-profile button and
            // slot 2 is hidden.
            sfUtils.putBoolean("checkListViewer", false)
            binding.txtViewer1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.civViewer2.visibility = View.INVISIBLE
            binding.txtViewer2.visibility = View.INVISIBLE
            binding.civViewer1.setOnClickListener { createProfile() }
        }
        // Ends the loading state in both branches.
        binding.sfLoadding.showContent(0)
    }

    /**
     * Needs network access. A kids-mode account only sees a message dialog, whose confirm does
     * nothing. Any other account logs the click and moves to the create-viewer screen, passing
     * fromScreen set to lobby. A failed navigation is ignored.
     */
    private fun createProfile() {
        if (!Utilities.isNetworkAvailable(context)) {
            Snackbar.make(binding.root, R.string.str_network_check, Snackbar.LENGTH_LONG).show()
        } else {
            if (AccountManager.isKids(requireContext())) {
                // Any earlier message dialog is dismissed before a new one is created.
                requestMessageDialog?.dismiss()
                requestMessageDialog = RequestMessageDialog.newInstance(getString(R.string.str_kids_mess2), object : RequestMessageDialog.EventDialog {
                    override fun onClickConfirm() {

                    }

                })
                if (requestMessageDialog != null) {
                    requestMessageDialog?.show(childFragmentManager)
                }

            } else {
                TrackingManager(context).sendLogAccount("lobby", "home", "click", "button", "add_profile", "", "", "", "")
                try {
                    findNavController().navigate(
                        R.id.action_chooseUserFragment_to_createViewerFragment,
                        bundleOf("fromScreen" to "lobby")
                    )
                } catch (e: Exception) {
                }
            }
        }

    }

    /**
     * Adds the menu item handled by onOptionsItemSelected; setHasOptionsMenu in onCreate is what
     * makes this callback run.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.choose_viewer_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The menu item opens the edit-viewer screen, but only when the network is available. Other
     * items are passed to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuChooseViewer -> {
                if (!Utilities.isNetworkAvailable(context)) {
                    Snackbar.make(binding.root, R.string.str_network_check, Snackbar.LENGTH_LONG).show()
                    // The event counts as handled even though no navigation happens.
                    return true
                }

                try {
                    findNavController().navigate(R.id.action_chooseUserFragment_to_editViewerFragment)
                } catch (e: Exception) {
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Arguments stored here are read back in onCreate as param1 and param2.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ChooseViewerFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ChooseViewerFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }




}
