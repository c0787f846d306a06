/*
 * Lets the user edit or delete one viewer profile passed in through navigation arguments: name,
 * avatar, PIN lock and kid mode. On start it takes a snapshot of the incoming data, fills a
 * working DataEditViewerModel and binds it to the views. Switch changes and dialog callbacks edit
 * that working copy. Save sends it through PutViewerUpdateVM, and delete sends its short_id
 * through PostViewerDeleteVM. Both view-model observers toggle pcbInfoViewer around the request
 * and return to the viewer chooser on success. A KeyboardHeightProvider pushes the main view up
 * while the keyboard is open.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.navigation.fragment.navArgs
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.google.gson.JsonObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.DataEditViewerModel
import vn.zennorex.app.app_new.model.data_api.DataViewerDeletePostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerUpdatePostAPI
import vn.zennorex.app.app_new.ui.view_model.lobby.PostViewerDeleteVM
import vn.zennorex.app.app_new.ui.view_model.lobby.PutViewerUpdateVM
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.setClickWithDebounce
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.enableView
import vn.zennorex.app.app_new.utils.extension.getNavigationResult
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentInfoViewerBinding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.models.ChooseAvatarModel
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.utils.KeyboardHeightObserver
import vn.zennorex.app.utils.KeyboardHeightProvider
import vn.zennorex.app.utils.hideKeyboard

class InfoViewerFragment : BaseFragment<FragmentInfoViewerBinding>(),
    KeyboardHeightObserver,
    CompoundButton.OnCheckedChangeListener {
    private val postViewerDeleteVM by viewModel<PostViewerDeleteVM>()
    private val putViewerUpdateVM by viewModel<PutViewerUpdateVM>()
    private val args by navArgs<InfoViewerFragmentArgs>()
    /**
     * Baseline copy taken before any edit; the update success handler compares against it to
     * decide whether to show the "updated" toast.
     */
    private lateinit var dataViewerBeforeUpdate: ChooseViewerModel
    /**
     * Working copy that every switch, dialog and avatar callback edits, and that is sent as-is
     * when saving.
     */
    private var dataEditViewer: DataEditViewerModel = DataEditViewerModel()
    /**
     * Nullable so init can create it only once per fragment instance, even when initValue runs
     * again for a new view.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentInfoViewerBinding get() = FragmentInfoViewerBinding::inflate

    /**
     * init must run first, because the event, listener and view setup below all read
     * dataEditViewer or the keyboard provider it creates.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initEvent()
        initListenerViews()
        initDataToViews()
    }

    private fun init() {
        dataViewerBeforeUpdate = args.dataEditViewer.clone()
        dataEditViewer.initData(args.dataEditViewer)
        if (keyboardHeightProvider == null) {
            keyboardHeightProvider = KeyboardHeightProvider(requireActivity() as Activity)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // A result under "keyChooseAvatar" from the avatar picker replaces the avatar id and URL
        // in the working copy and reloads the image straight away; nothing is sent until Save.
        getNavigationResult("keyChooseAvatar") { result: ChooseAvatarModel ->
            dataEditViewer.saveAvatar(avatarImageId = result.id, avatarImageUrl = result.location)
            ImageLoader.loadNoStyle(dataEditViewer.data.avatar_image_url, binding.imgAvatar)
        }
        // The first callback shows pcbInfoViewer and the second hides it. On success the user
        // always navigates back to the chooser, and the toast appears only when isChange reports a
        // difference from the snapshot.
        putViewerUpdateVM.observe(viewLifecycleOwner, {
            binding.pcbInfoViewer.visible()
        }, {
            binding.pcbInfoViewer.gone()
        }, onSuccess = { _, _, _ ->
            if (dataEditViewer.data.isChange(dataViewerBeforeUpdate)) {
                ToastUtils.showToast(
                    requireContext(),
                    getString(R.string.updated_movie_store), ToastUtils.Type.Success, true
                )
            }
            AppDelegate.InfoViewer.navigateToChooseViewerFragment(
                navController,
                args
            )
        }, onError = { _, _, error ->
            toast(error.message)
        })
        // Delete success logs a "success" result, toasts and navigates back. Any error toasts its
        // message and logs "fail".
        postViewerDeleteVM.observe(viewLifecycleOwner, {
            binding.pcbInfoViewer.visible()
        }, {
            binding.pcbInfoViewer.gone()
        }, onSuccess = { _, _, _ ->
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.delete_the_movie_store_successfully),
                ToastUtils.Type.Success,
                true
            )
            addTrackingResultDeleteViewer(true)
            AppDelegate.InfoViewer.navigateToChooseViewerFragment(
                navController,
                args
            )
        }, onError = { _, _, error ->
            toast(error.message)
            addTrackingResultDeleteViewer(false)
            if (error.errorCode == 1001) {
                // Only error code 1001 also navigates back to the chooser; every other error
                // leaves the user on this screen.
                AppDelegate.InfoViewer.navigateToChooseViewerFragment(
                    navController,
                    args
                )
            }
        })
    }

    private fun initEvent() {
        // Save is enabled while the raw text is non-empty. A name of only spaces still enables it,
        // and doUpdateViewer trims it before sending.
        binding.edtName.addTextChange(onTextChanged = { _, _, _, _ ->
            if (binding.edtName.text.toString().isEmpty()) {
                binding.btnActionSave.enableView(false)
            } else {
                binding.btnActionSave.enableView(true)
            }
        })
        // Starting the keyboard provider is delayed by 250 ms via a post on mainView, so it does
        // not run during initValue itself.
        binding.mainView.postDelayed({
            keyboardHeightProvider?.start()
        }, 250L)
    }

    private fun initDataToViews() {
        binding.edtName.setText(dataEditViewer.data.name)
        setSwitchMovieStoreLock(dataEditViewer.data.has_pin_code)
        setSwitchForKids(dataEditViewer.data.is_kid)
        // The primary profile cannot be deleted, so the delete text is hidden but still takes up
        // layout space (invisible, not gone).
        if (dataEditViewer.data.is_primary) {
            binding.txtDelete.invisible()
        } else {
            binding.txtDelete.visible()
        }
        ImageLoader.loadNoStyle(dataEditViewer.data.avatar_image_url, binding.imgAvatar)
    }

    /**
     * The listener is detached while the state is set in code so that onCheckedChanged, and with
     * it the PIN and password dialogs, does not fire. It is reattached afterwards so that user
     * taps still reach it.
     */
    private fun setSwitchMovieStoreLock(enable: Boolean) {
        binding.switchMovieStoreLock.setOnCheckedChangeListener(null)
        binding.switchMovieStoreLock.isChecked = enable
        binding.switchMovieStoreLock.setOnCheckedChangeListener(this)
    }

    /**
     * Same silent-set pattern as above. While kid mode is on, the lock switch is disabled.
     */
    private fun setSwitchForKids(enable: Boolean) {
        binding.switchForKids.setOnCheckedChangeListener(null)
        binding.switchForKids.isChecked = enable
        binding.switchMovieStoreLock.enableView(!enable)
        binding.switchForKids.setOnCheckedChangeListener(this)
    }

    /**
     * Both switches share this listener and are told apart by view id; any other id is ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.switchMovieStoreLock -> {
                doSwitchMovieStoreLock(isChecked)
            }
            R.id.switchForKids -> {
                doSwitchForKids(isChecked)
            }
        }
    }

    private fun doSwitchMovieStoreLock(isChecked: Boolean) {
        // Turning the lock off while showConfirmSwitchMovieStoreLock is set first asks for the
        // password. Cancel silently flips the switch back on, because isChecked.not() is true
        // here. Confirm or biometric clears the flag and empties the PIN.
        if (isChecked.not() && dataEditViewer.showConfirmSwitchMovieStoreLock) {
            requireActivity().hideKeyboard()
            DialogDelegate.showPasswordDialog(
                childFragmentManager,
                title = getString(R.string.enter_password_to_remove_key_stock),
                description = "",
                textCancel = getString(R.string.cancel2),
                textConfirm = getString(R.string.agree),
                onCancel = {
                    setSwitchMovieStoreLock(isChecked.not())
                },
                onConfirm = {
                    dataEditViewer.clearCheckShowConfirmPassword()
                    dataEditViewer.savePinCode("")
                },
                onBiometric = {
                    dataEditViewer.clearCheckShowConfirmPassword()
                    dataEditViewer.savePinCode("")
                })
        } else {
            // Turning the lock on opens the set-PIN dialog with the working data. Cancel empties
            // the PIN and silently unchecks the switch; confirm marks has_pin_code true.
            if (isChecked) {
                requireActivity().hideKeyboard()
                DialogDelegate.showPinCodeDialog(
                    fragmentManager = childFragmentManager,
                    title = getString(R.string.set_up_a_pin_with_this_movie_store),
                    description = "",
                    textCancel = getString(R.string.cancel2),
                    textConfirm = getString(R.string.setting),
                    type = PinCodeDialog.TypeActionPinCode.SET_PIN_CODE,
                    data = dataEditViewer.data,
                    onCancel = {
                        dataEditViewer.savePinCode("")
                        setSwitchMovieStoreLock(false)
                    },
                    onConfirm = { _, _ ->
                        dataEditViewer.setHasPinCode(true)
                    })
            } else {
                // Turning the lock off without the confirmation flag empties the PIN at once, with
                // no dialog.
                dataEditViewer.savePinCode("")
            }
            // Runs for both the on and off cases, right after the PIN dialog is shown, not from
            // inside its callbacks.
            dataEditViewer.clearCheckShowConfirmPassword()
        }
    }

    private fun doSwitchForKids(isChecked: Boolean) {
        // Turning kid mode off while showConfirmSwitchForKids is set needs the password. Cancel
        // silently re-checks kid mode, which also keeps the lock switch disabled. Confirm
        // re-enables the lock switch, because isChecked.not() is true.
        if (isChecked.not() && dataEditViewer.showConfirmSwitchForKids) {
            DialogDelegate.showPasswordDialog(
                childFragmentManager,
                title = getString(R.string.enter_password_to_remove_the_aging_watch_movies),
                description = "",
                textCancel = getString(R.string.cancel2),
                textConfirm = getString(R.string.agree),
                onCancel = {
                    setSwitchForKids(isChecked.not())
                },
                onConfirm = {
                    dataEditViewer.clearCheckShowConfirmPassword(true)
                    binding.switchMovieStoreLock.enableView(isEnable = isChecked.not())
                },
                onBiometric = {
                    dataEditViewer.clearCheckShowConfirmPassword(true)
                    binding.switchMovieStoreLock.enableView(isEnable = isChecked.not())
                })
        } else {
            // For a plain toggle, the lock switch is enabled exactly when kid mode is off,
            // mirroring setSwitchForKids.
            binding.switchMovieStoreLock.enableView(isEnable = isChecked.not())
            dataEditViewer.clearCheckShowConfirmPassword(true)
        }
    }

    private fun initListenerViews() {
        // One shared click handler for four views, dispatched by id. Tapping the background
        // mainView just hides the keyboard.
        setListenerViews(binding.imgBack, binding.btnActionSave, binding.mainView, binding.txtDelete) { id ->
            when (id) {
                R.id.imgBack -> {
                    navController.popBackStack()
                }
                R.id.btnActionSave -> {
                    doUpdateViewer()
                }
                R.id.mainView -> {
                    requireActivity().hideKeyboard()
                }
                R.id.txtDelete -> {
                    doDeleteViewer()
                }
            }
        }
    }

    override fun initListenerObserver() {
        super.initListenerObserver()
        // The avatar picker receives the current avatar id as a string, and its choice comes back
        // through the "keyChooseAvatar" result handled in initObserver.
        binding.imgAvatar.setClickWithDebounce {
            hideKeyboard()
            AppDelegate.InfoViewer.navigateToChooseAvatarFragment(
                navController,
                dataEditViewer.data.avatar_image_id.toString()
            )
        }
    }

    private fun doUpdateViewer() {
        SoftInputUtils.hideSoftInput(requireActivity())
        // With no network, nothing is written into the working copy and only a toast is shown.
        if (NetworkUtils.isNetworkConnected()) {
            // The PIN-enforced flag is copied from has_pin_code, which the lock-switch callbacks
            // set. Kid mode, by contrast, is read from the switch itself rather than from the
            // data.
            val hasPinCode = dataEditViewer.data.has_pin_code
            val isForKid = binding.switchForKids.isChecked
            val name = binding.edtName.text.toString().trim()
            dataEditViewer.data.name = name
            dataEditViewer.data.is_kid = isForKid
            dataEditViewer.data.is_pin_code_enforced = hasPinCode
            val param = DataViewerUpdatePostAPI()
            // The whole working model is attached. The name is the trimmed text, for example "
            // Kids  " is sent as "Kids".
            param.dataEditViewer = dataEditViewer
            putViewerUpdateVM.callAPI(param)
        } else {
            toast(getString(R.string.lost_internet_connection_please_check_again))
        }
    }

    private fun doDeleteViewer() {
        // The tap is logged before the confirm dialog opens, so it is tracked even if the user
        // then cancels.
        addTrackingDoDeleteViewer()
        DialogDelegate.showConfirmDialogBlack(
            fragmentManager = childFragmentManager,
            title = getString(R.string.delete_movie_store),
            description = getString(R.string.are_you_sure_you_want_to_delete_this_archive),
            textCancel = getString(R.string.cancel2),
            textConfirm = getString(R.string.delete),
            onConfirm = {
                callApiDeleteViewer()
            }
        )
    }

    private fun callApiDeleteViewer() {
        val param = DataViewerDeletePostAPI()
        // The viewer is identified only by its short_id.
        param.viewerShortID = dataEditViewer.data.short_id
        postViewerDeleteVM.callAPI(param)
    }

    /**
     * Records the delete outcome along with the name currently typed in the field, which may
     * differ from the saved name, and the current kid mode of the working copy.
     */
    private fun addTrackingResultDeleteViewer(result: Boolean) {
        trackingManager.sendLogAccount(
            "lobby",
            "home",
            "view",
            "screen",
            "delete_profile_result",
            if (result) "success" else "fail",
            "user_profile",
            binding.edtName.text.toString(),
            if (dataEditViewer.data.is_kid) "kid_mode" else "non_kid_mode",
            getContextValueTracking()
        )
    }

    private fun addTrackingDoDeleteViewer() {
        trackingManager.sendLogAccount(
            "lobby",
            "home",
            "click",
            "button",
            "delete_profile",
            "",
            "user_profile",
            binding.edtName.text.toString(),
            "",
            getContextValueTracking()
        )
    }

    /**
     * Any exception while filling the object is printed and swallowed, so callers get whatever
     * properties were added before it. Flags are sent as 1 or 0, for example kid mode on gives
     * "kid_mode": 1.
     */
    private fun getContextValueTracking(): JsonObject {
        val context = JsonObject()
        try {
            context.addProperty("kid_mode", if (dataEditViewer.data.is_kid) 1 else 0)
            context.addProperty("profile_id", dataEditViewer.data.short_id)
            if (dataEditViewer.data.is_pin_code_enforced) {
                context.addProperty("lock_profile", 1)
            } else {
                context.addProperty("lock_profile", 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return context
    }

    override fun onResume() {
        super.onResume()
        // The observer is set on every resume, so keyboard height changes reach
        // onKeyboardHeightChanged only after the first resume.
        keyboardHeightProvider?.setKeyboardHeightObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The provider is closed with the fragment instance rather than the view, matching its
        // one-time creation in init.
        keyboardHeightProvider?.close()
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // A height of zero or less means the keyboard is closed, and the bottom margin animates
        // back to 0.
        if (height > 0) {
            try {
                // The margin is the average of the keyboard height and 50 dp. For example, a 800
                // px keyboard with 50 dp converting to 150 px gives (800 + 150) / 2 = 475 px.
                val heightKeyboard =
                    (height + ScreenUtils.dpToPxInt(requireActivity(), 50f)) / 2
                // Failures here, for example when the fragment is no longer attached to an
                // activity, are silently ignored.
                AdditiveAnimator.animate(binding.mainview).bottomMargin(heightKeyboard).start()
            } catch (e: Exception) {
            }
        } else {
            AdditiveAnimator.animate(binding.mainview).bottomMargin(0).start()
        }
    }
}
