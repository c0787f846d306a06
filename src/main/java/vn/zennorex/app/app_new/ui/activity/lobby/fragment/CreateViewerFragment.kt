/*
 * Screen for creating a new viewer profile with a name, an avatar, a kids switch and an optional
 * PIN lock. On start it fetches the avatar list and picks a random avatar that no viewer saved in
 * SessionLobby under "KEY_DATA_VIEWER" is using. The user can replace it with a result from the
 * avatar chooser. Saving encodes a DataSaveViewerModel into the body of a DataSaveViewerPostAPI
 * and posts it, and the result observer navigates on. dataCreateViewer is the shared state that
 * holds the chosen avatar and PIN, and the keyboard provider follows onResume, onStop and
 * onDestroy.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.serialization.encodeToString
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.DataCreateViewerModel
import vn.zennorex.app.app_new.model.DataSaveViewerModel
import vn.zennorex.app.app_new.model.data_api.DataListAvatarPostAPI
import vn.zennorex.app.app_new.model.data_api.DataSaveViewerPostAPI
import vn.zennorex.app.app_new.network.jsonParser
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.ui.activity.lobby.LobbyActivity
import vn.zennorex.app.app_new.ui.view_model.lobby.PostSaveViewerVM
import vn.zennorex.app.app_new.ui.view_model.user.GetListAvatar2VM
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getKidsModeValue
import vn.zennorex.app.app_new.utils.setClickWithDebounce
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.enableView
import vn.zennorex.app.app_new.utils.extension.getNavigationResult
import vn.zennorex.app.databinding.FragmentCreateViewerBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.models.ChooseAvatarModel
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.utils.KeyboardHeightObserver
import vn.zennorex.app.utils.KeyboardHeightProvider
import vn.zennorex.app.utils.hideKeyboard

/**
 * Implements KeyboardHeightObserver and OnCheckedChangeListener so that the fragment itself
 * receives keyboard height changes and changes to both switches.
 */
class CreateViewerFragment :
    BaseFragment<FragmentCreateViewerBinding>(),
    KeyboardHeightObserver,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Created once in init and kept while it is non-null, so a recreated view reuses the same
     * provider.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    private val getListAvatarVM: GetListAvatar2VM by viewModel()
    private val postSaveViewerVM: PostSaveViewerVM by viewModel()

    private val args: CreateViewerFragmentArgs by navArgs()
    /**
     * Holds the avatar id and url and the PIN code. callAPIGetListAvatar and the avatar observer
     * act only while its isNull() returns true.
     */
    private var dataCreateViewer = DataCreateViewerModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateViewerBinding
        get() = FragmentCreateViewerBinding::inflate

    /**
     * setEventViews registers the switch listeners, and the avatar request is sent last, after
     * every view is wired.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        this.init()
        this.initListenerViews()
        this.initEvent()
        this.setEventViews()
        this.callAPIGetListAvatar()
    }

    private fun init() {
        if (keyboardHeightProvider == null) {
            this.keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
        }

        // When isBackFinish is set, system back finishes LobbyActivity with RESULT_CANCELED
        // instead of popping. The callback is bound to this fragment's lifecycle, and the host
        // must be a LobbyActivity for the cast to work.
        if (args.isBackFinish) {
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                (activity as LobbyActivity).finishResult(Activity.RESULT_CANCELED)
            }
        }

        // Save starts disabled and is enabled only by the text watcher in initEvent.
        binding.btnActionSave.enableView(false)
    }

    private fun callAPIGetListAvatar() {
        if (dataCreateViewer.isNull()) {
            getListAvatarVM.callAPI(DataListAvatarPostAPI())
        }
    }

    private fun initEvent() {
        // Saving is only allowed once the name has at least two characters
        binding.edtName.addTextChange({ _, _, _, _ ->
            if (binding.edtName.text.toString().length < 2) {
                binding.btnActionSave.enableView(false)
            } else {
                binding.btnActionSave.enableView(true)
            }
        })

        // Starting the provider and showing the keyboard are deferred 250 ms on the root view.
        binding.mainView.postDelayed({
            this.keyboardHeightProvider?.start()
            SoftInputUtils.showKeyboard(binding.edtName)
        }, 250)
    }

    private fun initListenerViews() {
        setListenerViews(
            binding.imgBack,
            binding.btnActionSave,
            binding.mainView
        ) {
            when (it) {
                R.id.imgBack -> {
                    // Mirrors the system back behaviour: it finishes the activity when
                    // isBackFinish is set and pops the back stack otherwise.
                    if (args.isBackFinish) {
                        (activity as LobbyActivity).finishResult(Activity.RESULT_CANCELED)
                    } else {
                        navController.popBackStack()
                    }
                }
                R.id.mainView -> {
                    requireActivity().hideKeyboard()
                }
                // The button is enabled on the untrimmed length but the name is trimmed in
                // doCreateViewer, so "a " passes the two-character check yet sends "a".
                R.id.btnActionSave -> doCreateViewer()
            }
        }
    }

    override fun initListenerObserver() {
        super.initListenerObserver()
        binding.imgAvatar.setClickWithDebounce {
            hideKeyboard()
            AppDelegate.CreateViewer.navigateToChooseAvatarFragment(navController, dataCreateViewer.id)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // A chosen avatar overwrites the randomly picked one, and saveAvatar gets an empty list
        // here instead of the fetched data.
        getNavigationResult<ChooseAvatarModel>("keyChooseAvatar") {
            dataCreateViewer.saveAvatar(it.id, it.location, emptyList())
            ImageLoader.load(dataCreateViewer.url, binding.imgAvatar)
        }
        getListAvatarVM.observe(viewLifecycleOwner, onSuccess = { data, _, _ ->
            if (dataCreateViewer.isNull() && data.isNotEmpty()) {
                var currListViewer: List<ChooseViewerModel>
                try {
                    val strItem = SessionLobby.getInstance().getString("KEY_DATA_VIEWER")
                    val listType = object : TypeToken<List<ChooseViewerModel>>() {}.type

                    // Gson returns null for a null or empty stored string, which is treated as
                    // no saved viewers.
                    currListViewer = Gson().fromJson(strItem, listType) ?: emptyList()
                } catch (e: Exception) {
                    currListViewer = emptyList()
                }
                // Prefer avatars that no existing viewer is using yet
                val listAvatarChoose = data.filter { item ->
                    val listIdAva = currListViewer.map { it.avatar_image_id.toString() }

                    !listIdAva.contains(item.id)
                }

                // Only avatars not used by any saved viewer are candidates. If every avatar is
                // taken, or the stored list holds them all, any fetched avatar is used instead.
                val avatarRandom = listAvatarChoose.ifEmpty { data }.random()
                dataCreateViewer.saveAvatar(avatarRandom.id, avatarRandom.location, data)
                ImageLoader.load(dataCreateViewer.url, binding.imgAvatar)
            }
        }) { _, _, errorData ->
            toast(errorData.message)
        }

        // On success it logs the result, navigates to the viewer list with fromScreenAction and
        // shows a success toast.
        postSaveViewerVM.observe(viewLifecycleOwner, onSuccess = { _, _, _ ->
            sendTrackingLogAccount(
                "add_profile_result",
                "success"
            )
            AppDelegate.CreateViewer.navigateToChooseViewerFragment(navController, args.fromScreenAction)
            ToastUtils.showToast(requireContext(), getString(R.string.add_successful_movie_store), ToastUtils.Type.Success, true)
        }) { _, _, errorData ->
            sendTrackingLogAccount(
                "add_profile_result",
                "fail"
            )
            // Any exception from showing the toast is swallowed, such as requireContext throwing
            // once the fragment is detached.
            try {
                ToastUtils.showToast(requireContext(), errorData.message.checkNull(), ToastUtils.Type.Error)
            } catch (e: Exception) {}
        }
    }

    private fun setEventViews() {
        binding.switchForKids.setOnCheckedChangeListener(this)
        binding.switchMovieStoreLock.setOnCheckedChangeListener(this)
    }

    private fun doCreateViewer() {
        // When offline it only shows a toast and no request or tracking is sent.
        if (!Utilities.isNetworkAvailable(context)) {
            toast(getString(R.string.please_check_the_network_connection))
        } else {
            sendTrackingLogAccount(
                "submit_add_profile",
                ""
            )
            val data = DataSaveViewerModel()
            data.name = binding.edtName.text.toString().trim()
            data.isKid = binding.switchForKids.isChecked()
            data.pinCode = dataCreateViewer.pinCode
            // The PIN is enforced exactly when a non-empty code is stored. Unchecking the lock
            // stores "" so it is not enforced.
            data.isPinCodeEnforced = dataCreateViewer.pinCode.isNotEmpty()

            // A non-numeric avatar id such as "abc" makes toInt throw, and avatarImageId then
            // stays 0.
            var idAvatar = 0
            try {
                idAvatar = dataCreateViewer.id.toInt()
            } catch (e: Exception) {}
            data.avatarImageId = idAvatar

            val postApi = DataSaveViewerPostAPI()
            postApi.body = jsonParser.encodeToString(data)

            postSaveViewerVM.callAPI(postApi)
        }
    }

    /**
     * Each log carries the fixed lobby/home/click/button context plus the name and kids flag as
     * they stand when it is called.
     */
    private fun sendTrackingLogAccount(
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

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            // Kids mode disables the lock switch without changing its checked state or the stored
            // PIN.
            R.id.switchForKids -> {
                binding.switchMovieStoreLock.enableView(!isChecked)
            }
            R.id.switchMovieStoreLock -> {
                // Checking the lock opens the PIN dialog, and a code is stored only when the
                // dialog confirms.
                if (isChecked) {
                    requireActivity().hideKeyboard()
                    showPinCodeDialog()
                } else {
                    dataCreateViewer.savePinCode("")
                }
            }
        }
    }

    private fun showPinCodeDialog() {
        DialogDelegate.showPinCodeDialog(
            childFragmentManager,
            getString(R.string.set_up_a_pin_with_this_movie_store),
            "",
            getString(R.string.cancel2),
            getString(R.string.setting),
            PinCodeDialog.TypeActionPinCode.NONE,
            ChooseViewerModel(),
            {
                // Unchecking the switch on the next line fires onCheckedChanged with false, which
                // clears the PIN to "" a second time with the same result.
                dataCreateViewer.savePinCode("")
                binding.switchMovieStoreLock.isChecked = false
            }
        ) { code, _ ->
            dataCreateViewer.savePinCode(code)
        }
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // Lift the form by half the keyboard height while it is shown
        if (height > 0) {
            AdditiveAnimator.animate(binding.mainView)
                .bottomMargin(height / 2)
                .start()
        } else {
            // When the keyboard hides, the margin returns to 0. With a shown height of 600 the
            // margin would be 300.
            AdditiveAnimator.animate(binding.mainView)
                .bottomMargin(0)
                .start()
        }
    }

    override fun onResume() {
        super.onResume()
        // The layout listener and observer are attached on each resume and the listener is removed
        // in onStop, so no height callbacks arrive while the fragment is stopped.
        this.keyboardHeightProvider?.addOnGlobalLayoutListener()
        this.keyboardHeightProvider?.setKeyboardHeightObserver(this)

        // The name field is re-enabled here because onStop disables it. Focus and the cursor go to
        // the end of any typed text.
        binding.edtName.enableView(true)
        binding.edtName.requestFocus()
        binding.edtName.setSelection(binding.edtName.length())
    }

    override fun onStop() {
        super.onStop()
        this.keyboardHeightProvider?.removeOnGlobalLayoutListener()

        binding.edtName.enableView(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().hideKeyboard()
        // The provider is released only here, after onStop has already removed its layout
        // listener.
        this.keyboardHeightProvider?.close()
    }
}
