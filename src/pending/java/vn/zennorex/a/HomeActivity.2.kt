package vn.zennorex.a

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.room.Room

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallerex.android.v2.callback.ItemClickCallBack
import com.pushwoosh.Pushwoosh
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.AllConfigAppModel
import vn.zennorex.app.app_new.network.utils_network.Resource
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.ui.dialog.ServerNotAvailableDialog
import vn.zennorex.app.app_new.utils.TrackingFunc
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.di.ZennoRexApplication
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.CMService
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.offline.MovieDatabase
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.app.utils.ConnectionLiveData
import vn.zennorex.tracking.utils.ScreenIDUtils

class HomeActivity : AppCompatActivity(), ItemClickCallBack, GenreAdapter.CallBack,
    GlxPlayerView.CallBack, LifecycleObserver, NavController.OnDestinationChangedListener,
    CoroutineScope {

    companion object {
        lateinit var firebaseAnalytics: FirebaseAnalytics
        private var mActivity: AppCompatActivity? = null
        private var mFragmentManager: FragmentManager? = null
        private var mMovieReposity: MovieDatabase? = null
        private var mTracker: Tracker? = null
        var trackingManager: TrackingManager? = null
    }

    private var sfUtils: SFUtils? = null

    private var cmService: CMService? = null
    lateinit var binding: ActivityHomeBinding
    lateinit var navController: NavController
    private var serverNotAvailableDialog: ServerNotAvailableDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Portrait is requested before super.onCreate so the activity starts in that orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        window?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Layout-fullscreen with a transparent status bar lets content draw behind the status
            // bar.
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
        try {
            // navigationBarColor exists from Lollipop on, so older versions keep the system
            // default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.navigationBarColor = ContextCompat.getColor(this@HomeActivity,R.color.bg_menu)
            }
        } catch (e : Exception){}
        var LauchFromNotification = false
        try {
            // On API 28 only, the listed device models switch both scroll views to software
            // rendering.
            if (Build.VERSION.SDK_INT == 28) {
                if ((Build.MODEL == "SM-J610F") or (Build.MODEL == "SM-J415F") or (Build.MODEL == "SM-T385") or (Build.MODEL == "Galaxy J6+") or (Build.MODEL == "Galaxy J4+") or (Build.MODEL == "Galaxy Tab A (2017)") or (Build.MODEL == "Nokia 2.1")) {
                    binding.svMain.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    binding.svMainMore.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }
            }
        }catch (e:Exception){}
        try {
            Pushwoosh.getInstance()
                .registerForPushNotifications { }
        } catch (e1: Exception) {
        }
        // The layout is inflated and set as content here; the binding's views can be used only
        // from this point on.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering with the process lifecycle lets this activity follow app-wide foreground and
        // background changes, not just its own.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        init()
        initAPI()
        initSSE()
         callApiGetAllConfigApp()
        checkPayment()
        getLanuage()
        ins_view_listing("home", "")

        // get the advertising id for analytics
        try {
            // The advertising id is fetched asynchronously; when it arrives it is kept in ads_id
            // and stored under "ads_id". A failure is ignored, so ads_id keeps its previous value.
            fetchAdIdAndThen(Consumer { adsiID ->
                ads_id = adsiID
                Timber.i(ads_id)
                val sfUtils = SFUtils(this@HomeActivity)
                sfUtils.putString("ads_id", adsiID)
            }, Consumer { })

        } catch (e: Exception) {

        }
        try {
            val intent = intent
            // Tests the history-launch flag bit alone, so other flags set on the intent do not
            // change the result.
            val lauchefrom =
                intent != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
            Timber.i("lauchefrom : " + (intent.flags == 269484032) + lauchefrom)
            // Fresh launches branch on login state; a launch from history skips that check and
            // always goes to the push deep-link path.
            if (!lauchefrom) {
                if (AccountManager.isLogin(this)) {
                    try {
                        var deeplink: Uri? = null
                        // The deep link comes from the intent data when present, otherwise from a
                        // non-empty "url" extra; a missing or empty extra, or any failure while
                        // reading it, yields null.
                        deeplink = if (intent.data != null) {
                            intent.data
                        } else {
                            if (intent.extras != null) {
                                try {
                                    val mUrl = intent.extras!!.getString("url")
                                    if (mUrl?.length?.let { it > 0 } == true) {
                                        Uri.parse(mUrl)
                                    } else {
                                        null
                                    }
                                } catch (e: Exception) {
                                    null
                                }
                            } else {
                                null
                            }
                        }

                        // A null link or one without a host always falls back to the lobby.
                        if (deeplink?.host == null) {
                            startLobby()
                        } else {
                            val scheme = deeplink?.scheme
                            // Only the "glxplays" scheme with host "home" shows the loader and
                            // opens the push deep link; every other scheme or host goes to the
                            // lobby.
                            if (scheme.equals("glxplays")) {
                                val data = intent.data
                                var openCode = ""
                                try {
                                    openCode = data?.host.toString()
                                } catch (e: Exception) {

                                }

                                if (openCode == "home") {
                                    LauchFromNotification = true
                                    binding.sfLoadding.showLoading()
                                    openDeepLinkPushWoosh(intent)
                                } else {
                                    startLobby()
                                }
                            } else {
                                startLobby()
                            }
                        }
                    } catch (e: Exception) {
                        LauchFromNotification = false
                        startLobby()
                    }
                } else {
                    LauchFromNotification = true
                    binding.sfLoadding.showLoading()
                    openDeepLinkPushWoosh(intent)
                }
            } else {
                LauchFromNotification = true
                binding.sfLoadding.showLoading()
                openDeepLinkPushWoosh(intent)
            }
        } catch (e: Exception) {
            LauchFromNotification = false
        }
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        } catch (e: Exception) {
        }


        try {
            // Obtain the shared Tracker instance.
            val application = application as ZennoRexApplication
            mTracker = application.defaultTracker
            mTracker!!.setScreenName("Home Page")
            mTracker!!.send(
                HitBuilders.ScreenViewBuilder().build()
            )
        } catch (e: Exception) {

        }

        try {
            // The toolbar setup and destination listener depend on the nav host being found; if
            // lookup fails, both steps are skipped together.
            navController = Navigation.findNavController(this, R.id.nav_host_profile)
            setupToolbar()
            navController.addOnDestinationChangedListener(this)
        } catch (e: Exception) {
        }
        try {
            trackingManager = TrackingManager(this)
            cmService = ApiUtils.createCmService(this)
            sfUtils = SFUtils(this@HomeActivity)
            mFragmentManager = supportFragmentManager
            mActivity = this

            // Creating a WebView here reads the platform's default user-agent string and stores it
            // under "UserAgent".
            sfUtils?.putString("UserAgent", WebView(this).settings.userAgentString)
        } catch (e: Exception) {
        }
        // The Room database is named after the user id, so each logged-in account gets its own
        // database file; logged-out users get none.
        if (AccountManager.isLogin(this)) {
            mMovieReposity = Room.databaseBuilder(
                applicationContext,
                MovieDatabase::class.java,
                AccountManager.getUserId(this)
            )
                .build()
        }
        try {
            initMenuTop(false)
        } catch (e: Exception) {
        }

        try {
            // The notification flag decided above is passed on here, so the branches that set it
            // must all run before this call.
            initFistData(LauchFromNotification)
        } catch (e: Exception) {

        }
        binding.clDownload.setOnClickListener { }
        binding.clPersonal.setOnClickListener { }
        binding.clSearch.setOnClickListener { }
        binding.clClip.setOnClickListener { }

        if (AccountManager.isLogin(this)) {
            getSubScription()
            getProfile()
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.tvSVOD.setOnClickListener { }

        binding.tvTVseries.setOnClickListener { }

        binding.tvGenre.setOnClickListener { }

        // The main logo also clears the home screen id before rebuilding the top menu; the other
        // logo rebuilds the menu without resetting it.
        binding.ivLogo.setOnClickListener {
            setShowGenre(false)
            ScreenIDUtils.setCurrentHomeScreenID("")
            initMenuTop(true)
        }
        binding.ivLogoMore.setOnClickListener {
            setShowGenre(false)
            initMenuTop(true)
        }
        binding.tvTVOD.setOnClickListener{
            trackingManager?.sendLogBrowse("home", "home", "view", "screen", "tvod", "","", "", "")
            ScreenIDUtils.setCurrentHomeScreenID("movie_rental")
            initTVOD()
        }
        try {
            try {
                val data = getIntent()
                var args = data?.getExtras()
                // The tab at index 3 is shown and selected when downloads are enabled and either
                // the intent extra "opendownload" equals 1 or the device is offline while logged
                // in.
                if (SFUtils(this).getDownloadEnable() && args != null && args.getInt("opendownload") == 1) {
                    binding.tabs?.getTabAt(3)?.view?.setVisibility(View.VISIBLE)
                    binding.tabs?.getTabAt(3)?.select()
                } else if (!Utilities.isNetworkAvailable(this) && SFUtils(this).getDownloadEnable() && AccountManager.isLogin(this)) {
                    binding.tabs?.getTabAt(3)?.view?.setVisibility(View.VISIBLE)
                    binding.tabs?.getTabAt(3)?.select()
                }
            } catch (e: java.lang.Exception) {
            }
        } catch (e: Exception) {
        }

        sendTokenServer()
        // react to network changes
        try {
            val connectionLiveData = ConnectionLiveData(this)
            // Each connectivity change shows the matching snack, true when online and false when
            // offline.
            connectionLiveData.observe(this, Observer<Boolean> { it ->
                if (it) {                     //Trường hợp có mạng
                    showSnack(true)
                } else {
                    showSnack(false)
                }
            })
        } catch (e: Exception) {

        }
        checkRefreshToken()
          deepLinkWeb()
        registerCallBack()
        createBadgeComingSoon(0)
        // setOnScrollChangeListener on a View needs API 23, so older devices keep the top bar
        // fixed.
        if(Build.VERSION.SDK_INT >= 23)
        {
            // Scroll changes of 12 px or less are ignored, which keeps small jitters from toggling
            // the top bar. For example, a move from 100 to 113 collapses it, and from 100 to 112
            // does nothing.
            binding.svMain.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY + 12) {
                    // Scrolling down collapses the top bar to zero height; scrolling up shows it
                    // again.
                    AdditiveAnimator.animate(binding.llTop).height(0).start()
                }
                if (scrollY < oldScrollY - 12) {
                    showTopMenu()
                }
            }
            binding.svMainMore.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY + 12) {
                    AdditiveAnimator.animate(binding.llTop).height(0).start()
                }
                if (scrollY < oldScrollY - 12) {
                    showTopMenu()
                }
            }
        }
    }

    /**
     * Resets the screen-id back stack, then sets the app screen id and an empty home screen id, so
     * tracking starts fresh for each new home screen.
     */
    private fun init() {
        try {
            //khoi tao lai countScreen
            ScreenIDUtils.removeAllBackStackScreenID()
            //tao appScreen id
            ScreenIDUtils.setCurrentAppScreenID(TrackingFunc.getHomeScreenID(baseContext))
            //set trong fragment mainhome
            ScreenIDUtils.setCurrentHomeScreenID("")
        } catch (e: Exception) {
        }
    }


    // observe the app config response and reload the UI with it
    internal fun initAPI() {
        try {
            // Observers are removed before adding one, so a second call to initAPI leaves a single
            // observer on the response instead of reacting twice to each emission.
            getGetAllAppConfigVM()?.response?.removeObservers(this)
            // Observing with this activity as owner means updates arrive only while the activity
            // is at least started, and the observer is dropped when it is destroyed.
            getGetAllAppConfigVM()?.response?.observe(this, Observer<Resource<AllConfigAppModel>> {
                Timber.i("LogAllAppConfigVM :" + it)

                val status = it.status
                when (status) {
                    90 -> {
                        try {
                            if (it != null) {
                                getResponse(it, { }, { })
                            }
                            reloadUIByConfigure()
                        } catch (e: Exception) {
                        }
                    }
                    // Under status 92 the UI is always reloaded from config; the
                    // server-unavailable dialog appears only when the code is 495.
                    92 -> {
                        reloadUIByConfigure()
                        if(it.code==495)
                        {
                            // Any dialog already showing is dismissed before a new one is created,
                            // so repeated 495 responses leave one dialog on screen, not a stack of
                            // them.
                            serverNotAvailableDialog?.dismiss()
                            serverNotAvailableDialog = ServerNotAvailableDialog.newInstance()
                            serverNotAvailableDialog?.show(supportFragmentManager)
                        }
                    }
                }
            })
        } catch (e: Exception) {
        }
    }
}
