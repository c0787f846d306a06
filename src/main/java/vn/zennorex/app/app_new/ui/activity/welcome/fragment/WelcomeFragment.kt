/*
 * Runs the onboarding welcome screen. Setup resets the onboarding flags, wires the skip and login
 * buttons, builds a pager of welcome slides and requests the device configuration. When that
 * request succeeds, tokens are saved from its response headers, and the app-config and
 * onboarding-slide requests are sent. The slide results fill the pager adapter, and each page
 * selection fades the title and subtitle to that slide's text. Skip and login both write isOnboard
 * true and navigate away, but they set different session flags.
 */
package vn.zennorex.app.app_new.ui.activity.welcome.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import java.util.concurrent.atomic.AtomicInteger
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.data_api.DataConfigurePostAPI
import vn.zennorex.app.app_new.model.data_api.DataPromotionOnBoardPostAPI
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.adapter.AdapterVPWelcome
import vn.zennorex.app.app_new.ui.dialog.ServerNotAvailableDialog
import vn.zennorex.app.app_new.ui.view_model.account.GetConfigureVM
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.promotion.GetPromotionOnBoardVM
import vn.zennorex.app.app_new.utils.common.DepthPageTransformerVP2
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.app_new.utils.tracking.TrackingFunc
import vn.zennorex.app.databinding.FragmentWelcomeBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.SFUtils
import vn.zennorex.tracking.utils.ScreenIDUtils

class WelcomeFragment : BaseFragment<FragmentWelcomeBinding>() {
    private val getAllAppConfigVM: GetAllAppConfigVM by viewModel()
    private val getPromotionOnBoardVM: GetPromotionOnBoardVM by viewModel()
    private val getConfigureVM: GetConfigureVM by viewModel()
    private var isSwipeVP = false
    private var serverNotAvailableDialog: ServerNotAvailableDialog? = null

    private lateinit var adapterVPWelcome: AdapterVPWelcome
    /**
     * Holds the configure-call attempt count for the error handler. It starts at 5, so the first
     * failure already meets the threshold and shows the retry dialog instead of retrying silently.
     */
    private val timeRetryCreateToken = AtomicInteger(5)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelcomeBinding get() {
        return FragmentWelcomeBinding::inflate
    }

    /**
     * The order matters: the adapter must exist before callApiGetConfigDevice, because its success
     * path ends in filling the lateinit adapterVPWelcome.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        initViewPager()
        callApiGetConfigDevice()
    }

    private fun init() {
        // Sets the onboarding flag to 1 on entry; later, doClickSkip sets it to 0 and doClickLogin
        // sets it to 1 again.
        SessionManager.getInstance().dataIsOnBoard = 1
        sfUtils.putBoolean("from_sign_in", false)
        sfUtils.putString("socialId", "")
        // The bottom layout stays invisible until the onboarding-slide request reports loading or
        // completion.
        binding.layoutBottom.invisible()
    }

    override fun initFirst() {
        super.initFirst()
        ScreenIDUtils.setCurrentAppScreenID("splash")
    }

    private fun initListenerViews() {
        val views = arrayOf<View>(
            binding.btnSkip
        )
        setListenerViews(views) {
            when (it) {
                R.id.btnSkip -> {
                    doClickSkip()
                }

                else -> {}
            }
        }
        binding.btnLogin.setOnClickButton {
            doClickLogin()
        }
    }

    private fun initViewPager() {
        val context = requireContext()
        adapterVPWelcome = AdapterVPWelcome(context)
        binding.viewPager.apply {
            adapter = adapterVPWelcome
            // Up to four pages on each side of the current one stay built, so the depth
            // transformer has neighbours to animate.
            offscreenPageLimit = 4
            setPageTransformer(DepthPageTransformerVP2())
        }
        registerPageChangeVP()
    }

    /**
     * Sends the device configuration. Its observer in initObserver drives every later request and
     * also calls this method again to retry.
     */
    internal fun callApiGetConfigDevice() {
        val dataConfigurePostAPI = DataConfigurePostAPI().apply {
            options = DeviceInfo.getConfigDevice(requireActivity())
        }
        getConfigureVM.callAPI(dataConfigurePostAPI)
    }

    private fun callApiGetListOnBoard() {
        val dataOnBoard = DataPromotionOnBoardPostAPI().apply {
            isTablet = ScreenUtils.isTablet1(requireContext())
        }
        getPromotionOnBoardVM.callAPI(dataOnBoard)
    }

    private fun callTrackingOnBoard() {
        callTrackingInitIntroduce(TrackingFunc.getIsOnBoardFirstOpenApp(true))
        TrackingAppManager.onBoard.addTrackingInitLogo(TrackingFunc.getIsOnBoardFirstOpenApp(true))
    }

    private fun callTrackingInitIntroduce(isOnboard: Int = 0) {
        TrackingAppManager.introduce.addTrackingInitView(isOnboard)
    }

    private fun initView(position: Int) {
        val list = arrayListOf(
            binding.tvTitle,
            binding.tvSubTitle
        )
        // Dims both text views to 0.2 alpha first. The end action swaps in the selected slide's
        // text while the views are dim, turns each "<br>" into a line break, and fades back to
        // full alpha over 1000 ms. The position indexes currentList, so it must be within that
        // list.
        AdditiveAnimator.animate(*list.toTypedArray()).alpha(0.2f).addEndAction {
            AdditiveAnimator.animate(*list.toTypedArray()).alpha(1f).setDuration(1000).start()
            val listWelcome = adapterVPWelcome.currentList
            binding.tvTitle.text = listWelcome[position].text.replace("<br>", "\n")
            binding.tvSubTitle.text = listWelcome[position].subText.replace("<br>", "\n")
        }.start()
    }

    private fun callApiGetAllConfigApp() {
        val dataApp = DataAppConfigPostAPI().apply {
            // The version and platform are fixed literals sent with every app-config request.
            this.version = "3.10.7"
            this.platform = "android"
        }
        getAllAppConfigVM.callAPI(dataApp)
    }

    @Suppress("DuplicatedCode")
    override fun initObserver() {
        super.initObserver()

        // On success, the headers supply both tokens before the first-open flag is cleared,
        // tracking is sent and the two follow-up requests are made.
        getConfigureVM.observe(viewLifecycleOwner, onSuccess = { _, headers, _ ->
            saveXFimRToken(headers)
            saveXFimGToken(headers)

            SessionManager.getInstance().sessionIsFirstOpenSplash = false
            callTrackingOnBoard()
            callApiGetAllConfigApp()
            callApiGetListOnBoard()
        }) { _, _, errorData ->
            if (errorData.isNotAvailableRegion()) {
                showServerNotAvailableDialog(errorData.message)
            } else if (timeRetryCreateToken.getAndIncrement() >= 5) {
                DialogDelegate.showMessageConfirmDialog(childFragmentManager,
                    "Lỗi kết nối {${errorData.statusCode}}",
                    "Hiện tại đang có vấn đề về kết nối, vui lòng thử lại.",
                    "Thử lại",
                    {
                        timeRetryCreateToken.set(1)
                        callApiGetConfigDevice()
                    })
            } else {
                callApiGetConfigDevice()
            }
        }
        // On failure the stored app config is cleared, and the user only sees something when the
        // error is a region error.
        getAllAppConfigVM.observe(viewLifecycleOwner, onSuccess = { response, _, _ ->
            SessionManager.getInstance().sessionConfigApp = response
        }, onError = { _, _, errorData ->
            SessionManager.getInstance().clearConfigApp()
            if (errorData.isNotAvailableRegion()) {
                showServerNotAvailableDialog(errorData.message)
            }
        })

        // A failed slide request shows a toast and skips straight to the home screen, so the user
        // is never left on an empty pager.
        getPromotionOnBoardVM.observe(viewLifecycleOwner, onShowLoading = {
            binding.prgLoading.visible()
            binding.layoutBottom.visible()
        }, onComplete = {
            binding.prgLoading.gone()
            binding.layoutBottom.visible()
        }, onSuccess = { response, _, _ ->
            adapterVPWelcome.updateList(response.data)
            binding.dotsIndicator.setViewPager2(binding.viewPager)
        }, onError = { _, _, _ ->
            toast(getString(R.string.message_error))
            doClickSkip()
        })
    }


    private fun showServerNotAvailableDialog(message: String) {
        // Dismisses any earlier dialog first, so only one region dialog is held and shown at a
        // time.
        serverNotAvailableDialog?.dismiss()
        serverNotAvailableDialog = ServerNotAvailableDialog.newInstance(message)
        serverNotAvailableDialog?.show(childFragmentManager)
    }

    /**
     * click login
     */
    private fun doClickLogin() {
        // Without a network, login only shows a toast: no flags are written and no navigation
        // happens.
        if (Utilities.isNetworkAvailable(requireContext())) {
            val sf = SFUtils(requireActivity())
            sf.putBoolean("isOnboard", true)

            // Reports "manual" once any page-selected callback has run; before that it reports
            // "auto".
            val statusView = if (isSwipeVP) "manual" else "auto"
            SessionManager.getInstance().sessionIsShowErrorAutoActive = true
            SessionManager.getInstance().dataIsClickLoginNowOnBoarding = 1
            SessionManager.getInstance().dataIsOnBoard = 1
            TrackingAppManager.introduce.addTrackingClickLogin(statusView)
            AppDelegate.Welcome.navigateToSignInUpActivity(navController)
        } else {
            toast(getString(R.string.lost_internet_connection_please_check_again))
        }
    }

    /**
     * click skip
     */
    private fun doClickSkip() {
        // Unlike login, skip needs no network check. It turns off the auto-active error flag and
        // sets the onboarding flag to 0 before going home.
        TrackingAppManager.introduce.addTrackingClickCancel()
        SessionManager.getInstance().sessionIsShowErrorAutoActive = false
        SessionManager.getInstance().dataIsOnBoard = 0
        val sf = SFUtils(requireActivity())
        sf.putBoolean("isOnboard", true)
        AppDelegate.Welcome.navigateToHomeActivity(navController)
    }

    private fun registerPageChangeVP() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                isSwipeVP = true
                TrackingAppManager.introduce.addTrackingSwipeView(
                    (position + 1).toString(), position == adapterVPWelcome.itemCount - 1
                )
                initView(position)
            }
        })
    }

    override fun onDestroy() {
        // Restores the previous screen ID as the fragment is destroyed, pairing with the "splash"
        // ID set in initFirst.
        ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
        super.onDestroy()
    }
}
