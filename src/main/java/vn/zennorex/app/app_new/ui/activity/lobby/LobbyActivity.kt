/*
 * Hosts the lobby navigation graph and prepares it from the launching Intent's extras: where the
 * user came from, whether back is allowed, which viewer screen to open first, and any quick-login
 * code. On creation it attaches observers to four view models and then fires their requests. Those
 * requests load the app config that picks the lobby background, cache the user's "mylist" ribbon
 * IDs, and record whether a trial offer exists. The background image is also downloaded into the
 * cache directory, so later launches can fall back to the saved file when the remote load fails.
 * The activity returns a result carrying the original data URI and the quick-login outcome, and it
 * listens for sign-out events only between onStart and onStop.
 */
package vn.zennorex.app.app_new.ui.activity.lobby

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Response
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseActivity
import vn.zennorex.app.app_new.model.content_ribbon.DataContentRibbonModel
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOfferPostAPI
import vn.zennorex.app.app_new.model.event_bus.EventSignOutAllDevices
import vn.zennorex.app.app_new.pref.SessionApp
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.pref.SessionPopupPromotion
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRibbonBySlugVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferVM
import vn.zennorex.app.app_new.ui.view_model.utils.DownloadFileVM
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.TimeUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.pref.AutoActiveManager
import vn.zennorex.app.app_new.utils.checkLogin
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.safeNavigate
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.databinding.ActivityLobbyBinding
import vn.zennorex.app.player.AccountManager

class LobbyActivity : BaseActivity<ActivityLobbyBinding>() {
    companion object {
        const val RequestCode = 9090

        fun getIntentLobbyActivity(
            activity: FragmentActivity?,
            fromScreen: String,
            canBack: Boolean = false,
            actionShowScreen: ActionShowScreen = ActionShowScreen.NONE
        ): Intent {
            // The enum ordinal is stored under the enum class's name as the key, and initNavGraph
            // reads it back under the same key.
            return Intent(activity, LobbyActivity::class.java).apply {
                putExtra("fromScreen", fromScreen)
                putExtra("canBack", canBack)
                putExtra(
                    ActionShowScreen::class.java.name, actionShowScreen.ordinal
                )
            }
        }

        fun startLobbyActivityForResult(
            activity: Activity,
            newIntent: Intent? = null,
            fromScreen: String,
            actionShowScreen: ActionShowScreen = ActionShowScreen.NONE,
            requestCode: Int,
        ) {
            // Only four extras and the data URI are copied from newIntent; every other extra on it
            // is dropped. A null newIntent leaves just fromScreen and the action ordinal.
            Intent(activity, LobbyActivity::class.java).apply {
                newIntent?.let {
                    if (it.data != null) {
                        data = it.data
                    }

                    val quickLogin = it.getBooleanExtra("quickLogin", false)
                    val openScreenNotification =
                        it.getBooleanExtra("newAccountRegistered", false)
                    val codeQuickLogin = it.getStringExtra("codeQuickLogin").checkNull()
                    val url = it.getStringExtra("url").checkNull()

                    putExtra("quickLogin", quickLogin)
                    putExtra("url", url)
                    putExtra("codeQuickLogin", codeQuickLogin)
                    putExtra("newAccountRegistered", openScreenNotification)
                }

                putExtra("fromScreen", fromScreen)
                putExtra(ActionShowScreen::class.java.name, actionShowScreen.ordinal)
                activity.startActivityForResult(this, requestCode)
            }
        }
    }

    enum class ActionShowScreen {
        NONE, SHOW_EDIT_VIEWER, SHOW_CREATE_VIEWER
    }

    override val navHostFragmentID: Int get() = R.id.nav_host_lobby

    /**
     * Set in checkShowQuickLogin and sent back to the caller as "quickLoginDone" by finishResult.
     */
    private var isQuickLogin = false
    private val getAllAppConfigVM by viewModel<GetAllAppConfigVM>()
    private val getContentRibbonBySlugVM by viewModel<GetContentRibbonBySlugVM>()
    private val downloadFileVM by viewModel<DownloadFileVM>()
    private val postPromotionOfferVM by viewModel<PostPromotionOfferVM>()
    private var fromScreen = ""
    // Read by the older ui/fragments/lobby/EditViewerFragment on its back action; nothing sets them now.
    var mFrom = ""
    var isFromInfo = false
    private var actionShowScreen = ActionShowScreen.NONE
    /**
     * Captured in initNavGraph and echoed unchanged into the result Intent, so the caller can
     * still act on a deep link after the lobby closes.
     */
    private var uriNewIntent: Uri? = null

    private var autoActiveManager: AutoActiveManager? = null

    override val bindingInflater: (LayoutInflater) -> ActivityLobbyBinding get() =
        ActivityLobbyBinding::inflate

    override fun initValue(savedInstanceState: Bundle?, intent: Intent?) {
        super.initValue(savedInstanceState, intent)
        // Order matters here: initNavGraph sets actionShowScreen and fromScreen and installs the
        // graph that checkActionShowScreen then navigates within. initAPI attaches the observers
        // before the API calls that follow it.
        initLayoutNew(binding.layoutContent)
        init()
        initNavGraph()
        initAPI()
        callApiGetRibbonMyList()
        callCheckServerNotAvailable()
        checkActionShowScreen()
        callApiGetRibbonMyList()
        callApiCheckHasTrialOffer()
        checkShowQuickLogin()
    }

    private fun init() {
        autoActiveManager = AutoActiveManager(baseContext, this, supportFragmentManager)

        // Resets the once-a-day promotion popup state, keyed by the stored ID for the current user
        // and today's date.
        SessionPopupPromotion.getInstance().resetIsShowPopupPromotionEveryDay(
            SessionPopupPromotion.getInstance().getID(AccountManager.getUserId(this)),
            TimeUtils.getCurrentDate()
        )

        TrackingAdjust.getInstance().apply {
            setSessionParameter()
        }
    }

    private fun initNavGraph() {
        if (intent == null) return
        uriNewIntent = intent.data
        fromScreen = intent.getStringExtra("fromScreen").checkNull()
        val fromScreenAction = fromScreen
        val canBack = intent.getBooleanExtra("canBack", false)
        val openScreenNotification = intent.getBooleanExtra("newAccountRegistered", false)

        // A missing extra yields -1, which takeIf turns into null and then NONE. A stored 2 maps
        // to SHOW_CREATE_VIEWER. The stored index must lie within the enum's constants.
        val index = intent.getIntExtra(
            ActionShowScreen::class.java.name, -1
        ).takeIf { it != -1 }

        actionShowScreen = index?.let {
            ActionShowScreen::class.java.enumConstants?.get(it)
        } ?: ActionShowScreen.NONE

        val bundleArg = Bundle()
        bundleArg.putString("fromScreenAction", fromScreenAction)
        bundleArg.putString("fromScreen", fromScreen)
        bundleArg.putBoolean("canBack", canBack)
        bundleArg.putBoolean("newAccountRegistered", openScreenNotification)

        // The bundle becomes the arguments of the graph's start destination, so the start fragment
        // sees canBack and newAccountRegistered.
        navController.setGraph(R.navigation.nav_graph_lobby, bundleArg)
    }

    private fun checkShowQuickLogin() {
        isQuickLogin = intent.getBooleanExtra("quickLogin", false)
        var codeQuickLogin = intent.getStringExtra("codeQuickLogin").checkNull()
        // The explicit extras take priority. The deep link is checked only when quickLogin is
        // false or no code was passed. Example: quickLogin=true, an empty code, and a URI with the
        // matching scheme, host "activate" and code=AB12 gives codeQuickLogin "AB12".
        if (!isQuickLogin || codeQuickLogin.isEmpty()) {
            val uri = intent.data

            val scheme = uri?.scheme.checkNull()
            val host = uri?.host.checkNull()
            if (scheme == "glxplays" && host == "activate") {
                isQuickLogin = true

                val codeFromUri = uri?.getQueryParameter("code").checkNull()
                if (codeFromUri.isNotEmpty()) {
                    codeQuickLogin = codeFromUri
                }
            }
        }

        // The dialog still opens with an empty code when quickLogin is true but no code came from
        // either the extras or the URI.
        if (isQuickLogin) {
            DialogDelegate.showConfirmQuickLoginDialog(
                fragmentManager = supportFragmentManager, codeQuickLogin = codeQuickLogin, onSuccess = {
                    ToastUtils.showToast(
                        context = baseContext,
                        message = "Đăng nhập thành công",
                        type = ToastUtils.Type.Success,
                        showIcon = true,
                        duration = ToastUtils.Duration.LengthLong
                    )
                })
        }
    }

    /**
     * Both viewer actions build the same bundle and differ only in destination. isBackFinish=true
     * asks the target fragment to treat back as leaving the lobby.
     */
    private fun checkActionShowScreen() = when (actionShowScreen) {
        ActionShowScreen.NONE -> Unit
        ActionShowScreen.SHOW_EDIT_VIEWER -> {
            val bundle = bundleOf(
                "fromScreenAction" to fromScreen,
                "fromScreen" to fromScreen,
                "isBackFinish" to true
            )

            navController.safeNavigate(R.id.navigateToEditViewerFragment, bundle)
        }
        ActionShowScreen.SHOW_CREATE_VIEWER -> {
            val bundle = bundleOf(
                "fromScreenAction" to fromScreen,
                "fromScreen" to fromScreen,
                "isBackFinish" to true
            )

            navController.safeNavigate(R.id.navigateToCreateViewerFragment, bundle)
        }
    }

    private fun callApiCheckHasTrialOffer() {
        // The first lambda requests the trial offer for the payment page, and the result arrives
        // in the postPromotionOfferVM observer. The second lambda clears the trial flag directly.
        baseContext.checkLogin({
            postPromotionOfferVM.callAPIFlatMapLatest(
                DataGetOfferPostAPI(
                    eventPage = "payment",
                    isTrial = "true"
                )
            )
        }, {
            SessionApp.getInstance().setHasTrialOffer(false)
        })
    }

    private fun callCheckServerNotAvailable() {
        // The response feeds the getAllAppConfigVM observer in initAPI, which sets the background
        // and may show the region dialog.
        getAllAppConfigVM.callAPI(DataAppConfigPostAPI().apply {
            version = "3.10.7"
            platform = "android"
        })
    }

    private fun callApiGetRibbonMyList() {
        // Skipped entirely when logged out, so the "mylist" preference keeps whatever value it had
        // before.
        if (AccountManager.isLogin(baseContext)) {
            getContentRibbonBySlugVM.callAPI(DataContentRibbonPostAPI().apply {
                slug = "mylist"
                // Page 0 with size 10000 asks for the whole list in one page.
                page = "0"
                size = "10000"
            })
        }
    }

    private fun initAPI() {
        // On error the config is cleared and an empty URL is passed, which sends setBackgroundView
        // straight to the cached-file or drawable fallback.
        getAllAppConfigVM.observe(this, onSuccess = { model, _, _ ->
            SessionManager.getInstance().sessionConfigApp = model
            setBackgroundView(model.lobbyBackground.getBackgroundLobby(baseContext))
        }, onError = { _, _, errorData ->
            SessionManager.getInstance().clearConfigApp()
            setBackgroundView("")
            if (errorData.isNotAvailableRegion()) {
                DialogDelegate.showServerNotAvailableDialog(
                    supportFragmentManager, errorData.message
                )
            }
        })

        // A null model counts as no trial, because only an explicit true sets the flag.
        postPromotionOfferVM.observeV2(
            this, onSuccess = { model, _ ->
                SessionApp.getInstance().setHasTrialOffer(model?.hasTrial() == true)
            }, onError = {
                SessionApp.getInstance().setHasTrialOffer(false)
            })

        // Stores the ribbon item IDs as a JSON array string. Example: docs with ids "a" and "b"
        // store ["a","b"] under "mylist".
        getContentRibbonBySlugVM.observe(this, onSuccess = { model: DataContentRibbonModel, _, _ ->
            val listID = mutableListOf<String>()
            model.docs.forEach { response ->
                listID.add(response.id)
            }

            sfUtils.putString("mylist", Gson().toJson(listID))
        })
    }

    /**
     * Fallback chain: first the file named in sessionBackgroundLobby inside cacheDir, served
     * through the FileProvider authority packageName + ".provider", and otherwise the bundled
     * R.drawable.bg.
     */
    private fun handleLoadBackgroundFailed() {
        val sessionBackgroundLobby = SessionManager.getInstance().sessionBackgroundLobby
        if (sessionBackgroundLobby.isNotEmpty()) {
            val file = File(baseContext.cacheDir, sessionBackgroundLobby)
            if (file.exists()) {
                val uriBg = FileProvider.getUriForFile(
                    baseContext, baseContext.packageName + ".provider", file
                )
                binding.imgBackground.setImageURI(uriBg)
            } else {
                ImageLoader.load(R.drawable.bg, binding.imgBackground)
            }
        } else {
            ImageLoader.load(R.drawable.bg, binding.imgBackground)
        }
    }

    private fun setBackgroundView(backgroundUrl: String) {
        if (backgroundUrl.isNotEmpty()) {
            // Starts the cache download in parallel with the remote load, so a later failed load
            // can use handleLoadBackgroundFailed's cached copy.
            checkDownloadBackground(backgroundUrl)
            // The lambda hands over to the cached-file or drawable fallback.
            ImageLoader.loadCallback(backgroundUrl, binding.imgBackground) {
                handleLoadBackgroundFailed()
            }
        } else {
            handleLoadBackgroundFailed()
        }
    }

    // Hàm dùng để tải ảnh nền về bộ nhớ cache
    private fun downloadBackground(url: String, fileName: String) {
        // Copies the body to cacheDir/fileName in 4096-byte chunks until read returns -1. Any
        // exception is swallowed and leaves the stored name unchanged.
        downloadFileVM.downloadFile(url) { response: Response<ResponseBody> ->
            try {
                if (response.body() != null) {
                    response.body()!!.byteStream().use { inputStream ->
                        FileOutputStream(
                            File(
                                baseContext.cacheDir, fileName
                            )
                        ).use { outputStream ->
                            val buffer = ByteArray(4096)
                            var read: Int
                            while (inputStream.read(buffer).also { read = it } != -1) {
                                outputStream.write(buffer, 0, read)
                            }
                            outputStream.flush()
                        }
                    }

                    // The name is recorded only after the copy completes, so
                    // handleLoadBackgroundFailed looks only for files whose copy ran to the end.
                    SessionManager.getInstance().sessionBackgroundLobby = fileName
                }
            } catch (ignore: Exception) {
            }
        }
    }

    private fun checkDownloadBackground(backgroundUrl: String) {
        try {
            if (backgroundUrl.isNotEmpty()) {
                // The last path segment serves as the cache key. Example: ".../img/lobby.jpg"
                // gives "lobby.jpg". A URL without "/" gives lastIndexOf -1 + 1 = 0, so the whole
                // string is used.
                val filename = backgroundUrl.substring(backgroundUrl.lastIndexOf("/") + 1)
                val dataFile = File(baseContext.cacheDir, filename)

                // An existing file with that name skips the download, so each file name is fetched
                // at most once while the cache keeps it.
                if (!dataFile.exists()) {
                    downloadBackground(backgroundUrl, filename)
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * The caller receives the launch URI, whether quick login ran, and the "url" extra when it is
     * non-empty.
     */
    fun finishResult(result: Int) {
        val resultIntent = Intent()
        resultIntent.data = uriNewIntent
        resultIntent.putExtra("quickLoginDone", isQuickLogin)
        val url = intent?.getStringExtra("url").checkNull()
        if (url.isNotEmpty()) {
            resultIntent.putExtra("url", url)
        }

        setResult(result, resultIntent)
        finish()
    }

    fun showBackground(isShow: Boolean = true) {
        if (isShow) {
            binding.imgBackground.visible()
        } else {
            binding.imgBackground.invisible()
        }
    }

    override fun onBackPressed() {
        // On the two viewer destinations, an empty child back stack means the viewer is the only
        // screen. Back then closes the lobby with RESULT_CANCELED instead of popping.
        when (navController.currentDestination?.id) {
            R.id.createViewerLobbyFragment, R.id.editViewerFragment -> {
                if (navHostChildFragmentManager.backStackEntryCount == 0) {
                    finishResult(RESULT_CANCELED)
                } else {
                    super.onBackPressed()
                }
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both onboarding session values are reset to 0 whenever the lobby is destroyed.
        SessionManager.getInstance().dataIsOnBoard = 0
        SessionManager.getInstance().dataIsClickLoginNowOnBoarding = 0
    }

    override fun onStop() {
        super.onStop()
        SoftInputUtils.hideSoftInput(this)
        // Paired with registerEventBus in onStart, so EventSignOutAllDevices is delivered only
        // while the activity is started.
        unRegisterEventBus()
    }

    override fun onStart() {
        super.onStart()

        registerEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventSignOutAllDevices) {
        // Runs on the main thread because of ThreadMode.MAIN.
        doRevokeAccount(event)
    }
}
