/*
 * Plays a muted intro video from the app assets, then asks the server whether this build must or
 * may update, and finally routes the user to a welcome screen or to the home activity. The
 * player's error callback and its Finished state both mark the intro done, release the player and
 * start the version check. The observer registered in initObserver handles the result. On success
 * it shows a force-update dialog or an optional-update alert, or it navigates. On error it shows a
 * region dialog or navigates. The isPlayerStopped and isIntroFinished flags let onStart reopen an
 * intro that onStop released partway through.
 */
package vn.zennorex.app.app_new.ui.activity.welcome.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.branovex.android.player.AbstractPlayerListener
import com.branovex.android.player.PlayerController
import com.branovex.android.player.exceptions.BranovexPlayerException
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.a.BundleBuilder
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.AccountCheckVersionModel
import vn.zennorex.app.app_new.model.data_api.DataAccountCheckVersionPostAPI
import vn.zennorex.app.app_new.pref.ManagePermissions
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.dialog.ServerNotAvailableDialog
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountCheckVersionVM
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.databinding.FragmentIntroVideoBinding
import vn.zennorex.app.lite.api.Utilities

class IntroVideoFragment : BaseFragment<FragmentIntroVideoBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIntroVideoBinding =
        FragmentIntroVideoBinding::inflate


    private var serverNotAvailableDialog: ServerNotAvailableDialog? = null

    private val accountCheckVersionVM: GetAccountCheckVersionVM by viewModel()

    private val managePermissions: ManagePermissions by lazy {
        ManagePermissions(requireActivity())
    }

    /**
     * Stays true until init reads the session value, and nextScreen combines it with network
     * availability to choose between the welcome and home paths.
     */
    private var isFirstOpenApp = true

    /**
     * Becomes true once the intro ends by error or by the Finished state, after which onStop no
     * longer flags the player for reopening.
     */
    private var isIntroFinished = false

    private var isPlayerStopped = false

    /**
     * Holds the open call so onStart can replay the same source after onStop has released the
     * player.
     */
    private var openIntro: (() -> Unit)? = null

    override fun disableBackPress(): Boolean {
        return true
    }

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initPlayerView()
    }

    private fun init() {
        isFirstOpenApp = SessionManager.getInstance().sessionIsFirstOpenSplash
        // This runs in initValue, well before doNavigateToScreenOther can ask for a permission,
        // because navigation only starts after the intro ends and the version check answers.
        managePermissions.initLauncherPermissions(this)
    }

    override fun initObserver() {
        super.initObserver()
        accountCheckVersionVM.observe(viewLifecycleOwner, onSuccess = { data, _, _ ->
            handleCheckVersion(data)
        }, onError = { _, _, data ->
            if (data.isNotAvailableRegion()) {
                showServerNotAvailableDialog(data.message)
            } else {
                doNavigateToScreenOther()
            }
        })
    }

    private fun showServerNotAvailableDialog(message: String?) {
        // Dismissing the earlier dialog keeps repeated errors from stacking dialogs, and if
        // newInstance returns null the field is cleared.
        serverNotAvailableDialog?.dismiss()
        serverNotAvailableDialog = ServerNotAvailableDialog.newInstance(message.orEmpty())?.also {
            it.show(childFragmentManager)
        }
    }

    private fun handleCheckVersion(data: AccountCheckVersionModel) {
        when {
            // The force-update case is tested first, so a response that flags both force and
            // optional update shows only the force dialog, whose single action opens the URL and
            // ends the activity.
            data.isForceUpdate() -> {
                DialogDelegate.showConfirmForceUpdateDialog(
                    childFragmentManager, data.description
                ) {
                    openUpdateUrl(data.url)
                }
            }

            data.isShowUpdate() -> {
                // The positive button opens the store link, while the negative button continues
                // into the normal navigation flow.
                DialogDelegate.showAlertDialog(requireContext(),
                    getString(R.string.notification),
                    data.description,
                    getString(R.string.str_update_now),
                    getString(R.string.later),
                    false,
                    { openUpdateUrl(data.url) },
                    { doNavigateToScreenOther() })
            }

            else -> {
                doNavigateToScreenOther()
            }
        }
    }

    private fun openUpdateUrl(url: String?) {
        Utilities.openUrl(requireActivity(), url)
        // The activity is finished after handing off the URL, so the user leaves the app instead
        // of returning to a stalled intro.
        requireActivity().finish()
    }

    private fun initPlayerView() {
        val optionOfflineBuilder = BundleBuilder().put(
            "INTENT_URL",
            "file:///android_asset/glxplay_introapp_short.mp4"
        ).put(
            "INTENT_CONTENT_TYPE", 3
        )
            .put("INTENT_START_PLAYING", true)
        binding.playerView.playerController.addPlayerListener(object : AbstractPlayerListener() {
            override fun onError(error: BranovexPlayerException) {
                super.onError(error)
                isIntroFinished = true
                binding.playerView.playerController.release()
                callApiCheckVersion()
            }

            override fun onStateChanged(state: PlayerController.State) {
                super.onStateChanged(state)
                if (state === PlayerController.State.Finished) {
                    isIntroFinished = true
                    binding.playerView.playerController.release()
                    callApiCheckVersion()
                }
            }
        })
        // The player is muted before the first open, and onStart mutes it again before reopening a
        // released player.
        binding.playerView.playerController.volume = 0f
        isPlayerStopped = false
        openIntro = { binding.playerView.playerController.open(optionOfflineBuilder.get()) }
        openIntro?.invoke()
    }


    private fun callApiCheckVersion() {
        accountCheckVersionVM.callAPI(
            DataAccountCheckVersionPostAPI().apply {
                this.version = "3.10.7"
                this.os = "android"
            })
    }

    private fun doNavigateToScreenOther() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that level nextScreen
        // runs directly, and on newer devices a grant or a denial leads to the same next step.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            managePermissions.checkPermissions(
                listOf(Manifest.permission.POST_NOTIFICATIONS),
                false,
                object : ManagePermissions.EventManagePermissions {
                    override fun onPermissionGranted() {
                        nextScreen()
                    }

                    override fun onPermissionDenied(listPermissionsDenied: List<String>) {
                        nextScreen()
                    }
                })
        } else {
            nextScreen()
        }
    }

    private fun nextScreen() {
        // On a first open with network, the session is logged out and the welcome screen follows.
        // A first open without network, or any later open, goes to the home activity with the
        // current activity intent.
        if (Utilities.isNetworkAvailable(requireContext()) && isFirstOpenApp) {
            sfUtils.logout()
            AppDelegate.IntroVideo.navigateToWelcomeFragment(navController)
        } else {
            AppDelegate.IntroVideo.navigateToHomeActivity(
                navController, activity?.intent
            )
        }
    }


    override fun onStart() {
        super.onStart()
        // An intro released on stop before it finished is opened again when the screen returns.
        if (isPlayerStopped && !isIntroFinished) {
            isPlayerStopped = false
            binding.playerView.playerController.volume = 0f
            openIntro?.invoke()
        }
    }

    override fun onStop() {
        super.onStop()
        // The player is released on every stop, but only an unfinished intro is flagged so that
        // onStart opens it again.
        binding.playerView.playerController.release()
        if (!isIntroFinished) {
            isPlayerStopped = true
        }
    }
}
