/*
 * Runs a screen for creating a viewer profile with a name field, an avatar, a kids switch and a
 * movie-store lock switch that is guarded by a PIN dialog. When the view is created it sets up
 * keyboard tracking, the navigation-result and LiveData observers and the click listeners, then
 * asks GetListAvatarVM for avatars so the first one can be preselected. showMenu enables the
 * menu's save item based on the name length. Pressing that item builds a DataSaveViewerModel and
 * posts it through PostSaveViewerVM. The save response is routed by typeSaveAccount, which is set
 * just before posting: the lobby flow navigates to the viewer chooser, and the account flow stores
 * the returned viewers in SFUtils, reloads HomeActivity and navigates to the account screen.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import dagger.android.support.AndroidSupportInjection
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.DataSaveViewerModel
import vn.zennorex.app.app_new.model.ImageCurrentModel
import vn.zennorex.app.app_new.model.bundle.ChooseAvatarBundleModel
import vn.zennorex.app.app_new.model.data_api.DataListAvatarPostAPI
import vn.zennorex.app.app_new.model.data_api.DataSaveViewerPostAPI
import vn.zennorex.app.app_new.network.jsonParser
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.ui.view_model.lobby.PostSaveViewerVM
import vn.zennorex.app.app_new.ui.view_model.user.GetListAvatarVM
import vn.zennorex.app.app_new.utils.AppConstants.TypeSaveAccount
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getKidsModeValue
import vn.zennorex.app.app_new.utils.getNavigationResultLiveData
import vn.zennorex.app.app_new.utils.getStatusBarHeight
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.databinding.FragmentCreateViewerNewBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.models.ChooseAvatarModel
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.ui.fragments.lobby.checkIconEmotion
import vn.zennorex.app.utils.KeyboardHeightObserver
import vn.zennorex.app.utils.KeyboardHeightProvider
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.utils.showKeyboard

/**
 * Acts as its own click, switch and keyboard-height listener, so onClick, onCheckedChanged and
 * onKeyboardHeightChanged branch on the view id or height instead of using separate lambdas per
 * view.
 */
class CreateViewerNewFragment : BaseFragment<FragmentCreateViewerNewBinding>(),
    KeyboardHeightObserver, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    //view model
    private val getListAvatarVM by viewModel<GetListAvatarVM>()
    private val postSaveViewerVM by viewModel<PostSaveViewerVM>()

    //keyboard
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    /**
     * Held in a field so the dialog callbacks, which run later, can dismiss the same instance that
     * was shown.
     */
    private var pinCodeDialog: PinCodeDialog? = null


    //menu
    private var saveMenu: Menu? = null
    /**
     * Set by callApiSaveAccount before each post and read only by the save-response observer to
     * choose where to navigate; it starts as SaveFromLobby.
     */
    var typeSaveAccount = TypeSaveAccount.SaveFromLobby
    /**
     * Empty means no PIN. It stays empty until the PIN dialog's ok callback and is cleared when
     * the lock switch is turned off or the dialog is exited; callApiSaveAccount derives
     * isPinCodeEnforced from it.
     */
    private var pinCode = ""
    /**
     * Holds the string form of the fromScreen argument, so a missing argument or bundle yields the
     * text "null", which onOptionsItemSelected treats as a cue to read the stored preference
     * instead.
     */
    private var fromScreen = ""
    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentCreateViewerNewBinding get() {
        return FragmentCreateViewerNewBinding::inflate
    }

    /**
     * Current avatar choice, filled from the first avatar in the list response or from the avatar
     * picker's result; its id is sent as avatarImageId on save.
     */
    var imageCurrentModel = ImageCurrentModel()
    /**
     * Order matters here: init creates the keyboard provider that initEvent starts after a delay,
     * and the observers in initEvent and initAPI are registered before callAPI issues the request
     * whose response they handle.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        init()
        initEvent()
        initAPI()
        setEventViews()
        callAPI()
    }

    private fun callAPI() {
        // The avatar list is requested only while imageCurrentModel.isNull() holds, so a model
        // that is already filled keeps its avatar and no request is made.
        if (imageCurrentModel.isNull()) {
            getListAvatarVM.callAPI(DataListAvatarPostAPI().apply {
                accessToken = AccountManager.getAFilmToken(context)
            })
        }
    }

    private fun init() {
        // Pushes the scroll view below the status bar by using the status bar height as its top
        // margin.
        val layoutParams = binding.scrollView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, getStatusBarHeight(requireActivity()), 0, 0)
        // Calling toString on a null result gives the text "null", never a null String.
        fromScreen = arguments?.getString("fromScreen").toString()
        requireActivity().actionBar?.title = getString(R.string.user_information)
        // Created once per fragment instance, so a recreated view reuses the existing provider.
        if (keyboardHeightProvider == null)
            keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
        // Needed so onCreateOptionsMenu is called, which supplies the save item that showMenu
        // toggles.
        setHasOptionsMenu(true)
        showKeyboard(binding.edtName)
    }

    private fun initEvent() {
        // The avatar picker returns its choice as a JSON string under this key; it is decoded and
        // copied into imageCurrentModel, replacing any preselected avatar.
        getNavigationResultLiveData<String>("keyChooseAvatar")?.observe(
            viewLifecycleOwner
        ) { data ->
            val model = jsonParser.decodeFromString<ChooseAvatarBundleModel>(data)
            imageCurrentModel.url = model.url
            imageCurrentModel.id = model.id
            ImageLoader.load(imageCurrentModel.url, binding.imgAvatar)
        }
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-evaluates the save item's enabled state on every edit of the name.
                showMenu()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The provider is started 400 ms later on the main view. Any exception from start is
        // dropped, so keyboard tracking may simply stay off.
        binding.mainView.postDelayed({
            try {
                keyboardHeightProvider?.start()
            } catch (e: Exception) {

            }
        }, 400)
    }


    private fun initAPI() {
        // Responses are handled only while the view is RESUMED. A value delivered earlier, such as
        // the last result LiveData replays when the view starts again, is skipped rather than
        // shown or acted on.
        getListAvatarVM.response.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                when (response.status) {
                    // Status 90 hands the body to getResponse. The first avatar is preselected
                    // only when nothing is chosen yet and the list is not empty, so an empty list
                    // leaves the avatar unset.
                    90 -> {
                        getResponse(
                            response = response,
                            success = { data: List<ChooseAvatarModel> ->
                                if (imageCurrentModel.isNull() && data.isNotEmpty()) {
                                    imageCurrentModel.listData = data
                                    imageCurrentModel.id = data[0].id
                                    imageCurrentModel.url = data[0].location
                                    ImageLoader.load(imageCurrentModel.url, binding.imgAvatar)
                                }
                            },
                            failed = {}
                        )
                    }
                    // Status 92 shows the response message as a toast; any other status is
                    // ignored.
                    92 -> {
                        toast(response.message.checkNull())
                    }
                }
            }
        }
        //save viewer
        postSaveViewerVM.response.observe(viewLifecycleOwner) { data ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Status 90 logs a success result, then branches on typeSaveAccount as it was set
                // when the request was sent.
                when (data.status) {
                    90 -> {
                        getResponse(
                            response = data,
                            success = {
                                sendTrackingLogAccount(
                                    "add_profile_result",
                                    "success"
                                )
                                when (typeSaveAccount) {
                                    TypeSaveAccount.SaveFromLobby -> {
                                        findNavController().navigate(R.id.action_createViewerFragment_to_chooseUserFragment)
                                    }
                                    TypeSaveAccount.SaveFromAccount -> {
                                        try {
                                            // Unchecked cast of the response body. The last
                                            // element of the list supplies short_id and
                                            // profile_name. An empty list throws on index -1 after
                                            // listViewer has already been written, and the catch
                                            // below turns that into a toast without reloading or
                                            // navigating.
                                            val listViewer = data.data as List<ChooseViewerModel>
                                            SFUtils(requireContext()).putObject(
                                                "listViewer",
                                                listViewer
                                            )
                                            SFUtils(requireContext()).putString(
                                                "short_id",
                                                listViewer[listViewer.size - 1].short_id
                                            )
                                            // is_kids comes from the switch on screen, not from
                                            // the response.
                                            SFUtils(requireContext()).putBoolean(
                                                "is_kids",
                                                binding.switchForKids.isChecked
                                            )
                                            SFUtils(requireContext()).putString(
                                                "profile_name",
                                                listViewer[listViewer.size - 1].name
                                            )
                                            (activity as HomeActivity).reloadHome()
                                            findNavController().navigate(R.id.action_createViewerFragment_to_account_dest)
                                        } catch (e: Exception) {
                                            toast(e.message.checkNull())
                                        }
                                    }
                                }
                            },
                            failed = {}
                        )
                    }
                    // Status 92 logs a fail result, shows the message and re-runs showMenu to
                    // refresh the save item's state.
                    92 -> {
                        sendTrackingLogAccount(
                            "add_profile_result",
                            "fail"
                        )
                        toast(data.message.checkNull())
                        showMenu()
                    }
                }
            }
        }
    }

    private fun setEventViews() {
        binding.apply {
            // The avatar and its edit badge both open the picker; tapping the background only
            // hides the keyboard.
            civEditAvatar.setOnClickListener(this@CreateViewerNewFragment)
            mainView.setOnClickListener(this@CreateViewerNewFragment)
            imgAvatar.setOnClickListener(this@CreateViewerNewFragment)
            switchForKids.setOnCheckedChangeListener(this@CreateViewerNewFragment)
            switchMovieStoreLock.setOnCheckedChangeListener(this@CreateViewerNewFragment)
        }


    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.create_viewer_menu, menu)
        // Kept so showMenu can later find the save item. Calling showMenu here sets the item's
        // initial state from whatever name is already typed.
        saveMenu = menu
        showMenu()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Enables the save item only when the name is long enough. With an emoji present, the
     * untrimmed length must reach 4, for example one emoji plus two letters. Otherwise the trimmed
     * length must reach 2, so "A " (1 after trimming) fails and "An" passes. It does nothing
     * before the menu exists, and exceptions are dropped.
     */
    fun showMenu() {
        saveMenu?.let { menu ->
            try {
                menu.findItem(R.id.menuCreateViewer)?.isEnabled = if (checkIconEmotion(binding.edtName.text.toString())) {
                    /**
                     * nếu có emoji thì kích thước là 2 cho mỗi emoji
                     * sẽ check >= 4
                     */
                    Timber.i(binding.edtName.text?.length.toString())
                    binding.edtName.text!!.length >= 4
                } else binding.edtName.text!!.trim().length >= 2

            } catch (e: Exception) {
            }
        }
    }

    /**
     * With no network it only shows a toast. Otherwise it records the flow in typeSaveAccount,
     * logs the submit and posts the profile as JSON together with the account token.
     */
    private fun callApiSaveAccount(typeSaveAccount: TypeSaveAccount) {
        if (Utilities.isNetworkAvailable(context)) {
            this.typeSaveAccount = typeSaveAccount
            sendTrackingLogAccount(
                "submit_add_profile"
            )
            val dataSaveViewerModel = DataSaveViewerModel()
            // The name is trimmed here, matching the trimmed length check that showMenu applies to
            // names without emoji.
            dataSaveViewerModel.name = binding.edtName.text.toString().trim()
            dataSaveViewerModel.isKid = binding.switchForKids.isChecked
            dataSaveViewerModel.pinCode = pinCode
            dataSaveViewerModel.isPinCodeEnforced = pinCode.isNotEmpty()
            // The id is parsed from its string form; anything that doesn't parse as an Int, such
            // as "abc", falls back to 0.
            dataSaveViewerModel.avatarImageId = try {
                imageCurrentModel.id.toString().toInt()
            } catch (e: Exception) {
                0
            }
            postSaveViewerVM.callAPI(DataSaveViewerPostAPI().apply {
                accessToken = AccountManager.getAFilmToken(context)
                body = jsonParser.encodeToString(dataSaveViewerModel)
            })

        } else
            toast(getString(R.string.please_check_the_network_connection))

    }

    /**
     * Every log uses the same fixed screen and action fields, and only the two direct-object
     * fields vary. The current name and kids-mode value are read from the views at call time.
     */
    fun sendTrackingLogAccount(
        directObjectId: String = "",
        directObjectProperty: String = ""
    ) {
        trackingManager.sendLogAccount(
            "lobby",
            "home",
            "click",
            "button",
            directObjectId,
            directObjectProperty,
            "user_profile",
            binding.edtName.text.toString(),
            getKidsModeValue(binding.switchForKids.isChecked)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard and closes the provider when the fragment itself is destroyed, not
        // each time its view is torn down.
        requireActivity().hideKeyboard()
        keyboardHeightProvider?.close()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuCreateViewer -> {
                showMenu()
                // fromScreen picks the flow. "lobby" and "account" map to their save types, and
                // "null" falls back to the fromScreen value stored in SFUtils. Any other value
                // sends nothing, though the item is still reported as handled.
                if (fromScreen == "lobby")
                    callApiSaveAccount(TypeSaveAccount.SaveFromLobby)
                if (fromScreen == "account")
                    callApiSaveAccount(TypeSaveAccount.SaveFromAccount)
                if (fromScreen == "null") {
                    val from = SFUtils(context).getString("fromScreen")
                    if (from == "lobby")
                        callApiSaveAccount(TypeSaveAccount.SaveFromLobby)
                    if (from == "account")
                        callApiSaveAccount(TypeSaveAccount.SaveFromAccount)
                }

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Passes the current avatar id and an empty location to the picker, whose choice comes
            // back through keyChooseAvatar.
            R.id.civEditAvatar, R.id.imgAvatar -> {
                hideKeyboard()
                findNavController().navigate(
                    R.id.action_createViewerFragment_to_chooseAvatarFragment,
                    bundleOf(
                        "avatar_image_id" to imageCurrentModel.id,
                        "location" to ""
                    )
                )
            }
            R.id.mainView -> {
                requireActivity().hideKeyboard()
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            // Kids mode disables the lock switch and dims it to 0.8 alpha; it does not change the
            // lock switch's checked state or the PIN.
            R.id.switchForKids -> {
                binding.switchMovieStoreLock.apply {
                    isEnabled = !isChecked
                    alpha = if (isChecked) .8f else 1f
                }
            }

            R.id.switchMovieStoreLock -> {
                // Turning the lock on with no PIN disables the name field and opens the PIN
                // dialog. Turning it off clears the PIN, so the next save is sent without
                // enforcement.
                if (isChecked) {
                    //turn lock movie
                    if (pinCode.isEmpty()) {
                        binding.edtName.isEnabled = false
                        requireActivity().hideKeyboard()
                        showPinCodeDialog()
                    }
                } else {
                    pinCode = ""
                }
            }
        }
    }

    /**
     * Both dialog callbacks re-enable the name field that onCheckedChanged disabled.
     */
    private fun showPinCodeDialog() {
        pinCodeDialog = PinCodeDialog().newInstance(
            getString(R.string.set_up_a_pin_with_this_movie_store),
            "",
            getString(R.string.cancel2),
            getString(R.string.setting)
        )
        pinCodeDialog?.callBack = (object : PinCodeDialog.CallBack {
            // Cancelling clears the PIN and unchecks the switch, which re-enters onCheckedChanged
            // with false and clears the PIN again.
            override fun exit() {
                pinCode = ""
                binding.switchMovieStoreLock.isChecked = false
                pinCodeDialog?.dismiss()
                binding.edtName.isEnabled = true

            }

            // Stores the entered PIN on the fragment, so isPinCodeEnforced becomes true on the
            // next save; mode is not used here.
            override fun ok(pinCode: String, mode: Int) {
                this@CreateViewerNewFragment.pinCode = pinCode
                pinCodeDialog?.dismiss()
                binding.edtName.isEnabled = true
            }

        })

        pinCodeDialog?.show(
            requireActivity().supportFragmentManager,
            PinCodeDialog::class.java.simpleName
        )
    }

    /**
     * Animate keyboard
     */

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // The main view's bottom margin follows half the keyboard height, so a 900 px keyboard
        // gives 450, and it returns to 0 when the keyboard closes.
        if (height > 0) {
            AdditiveAnimator.animate(binding.mainView)
                .bottomMargin(height / 2)
                .start()
        } else
            AdditiveAnimator.animate(binding.mainView)
                .bottomMargin(0)
                .start()
    }

    /**
     * The layout listener and observer are attached here and detached in onStop. The name field is
     * then enabled and focused, with its cursor moved to the end of the text.
     */
    override fun onResume() {
        super.onResume()
        try {
            keyboardHeightProvider?.addOnGlobalLayoutListener()
            keyboardHeightProvider?.setKeyboardHeightObserver(this)
            binding.edtName.isEnabled = true
            binding.edtName.requestFocus()
            binding.edtName.setSelection(binding.edtName.length())
        } catch (e: Exception) {

        }
    }

    override fun onStop() {
        super.onStop()
        try {
            keyboardHeightProvider?.removeOnGlobalLayoutListener()
            // The name field stays disabled while the fragment is stopped, until onResume enables
            // it again.
            binding.edtName.isEnabled = false

        } catch (e: Exception) {

        }
    }
}
