package vn.zennorex.a

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.viewpager2.widget.ViewPager2
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import at.wirecube.additiveanimations.additive_animator.AnimationEndListener
import com.branovex.android.player.DrmLicenseLoader
import com.branovex.sdk.downloader.Download
import com.branovex.sdk.downloader.DownloadService
import com.branovex.sdk.downloader.DownloadServiceBinder
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.jallerex.android.v2.adapter.CollectionAdapter
import com.jallerex.android.v2.adapter.OriginalItemAdapter
import com.jallerex.android.v2.adapter.RentalItemAdapter
import com.jallerex.android.v2.adapter.TVODItemAdapter
import com.jallerex.android.v2.adapter.TopItemAdapter
import com.jallerex.android.v2.adapter.VItemAdapter
import com.jallerex.android.v2.adapter.WatchItemAdapter
import com.jallerex.android.v2.callback.ItemClickCallBack
import com.pushwoosh.Pushwoosh
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.app.BuildConfig
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.AllConfigAppModel
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVBanner
import vn.zennorex.app.app_new.ui.dialog.ServerMaintenanceDialog
import vn.zennorex.app.app_new.ui.dialog.ServerNotAvailableDialog
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentSearchVM
import vn.zennorex.app.app_new.utils.TrackingFunc
import vn.zennorex.app.app_new.utils.ViewUtils
import vn.zennorex.app.app_new.utils.oksse.SSEManager
import vn.zennorex.app.app_new.utils.oksse.ServerSentEvent
import vn.zennorex.app.app_new.utils.prepareForTwoWayPaging
import vn.zennorex.app.app_new.utils.setScrollLoopingViewpager
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.di.ZennoRexApplication
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.CMService
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.clips.ComingSoonLayout
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.DetailsFullLayout
import vn.zennorex.app.lite.customview.DownloadMovie
import vn.zennorex.app.lite.customview.EndlessRecyclerOnScrollListener
import vn.zennorex.app.lite.customview.GenreView
import vn.zennorex.app.lite.customview.GlxTextViewBold
import vn.zennorex.app.lite.customview.LibraryPage
import vn.zennorex.app.lite.customview.LiteMylistView
import vn.zennorex.app.lite.customview.LiteSearchV2View
import vn.zennorex.app.lite.customview.LiteSignInUp
import vn.zennorex.app.lite.customview.MoreView
import vn.zennorex.app.lite.customview.SpotLightView
import vn.zennorex.app.lite.fragment.CategoryFragment
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.fragment.ConfirmDialogProgress
import vn.zennorex.app.lite.fragment.SignInDialog
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.CollectionVO
import vn.zennorex.app.lite.model.DisplayStyle
import vn.zennorex.app.lite.model.GenreVO
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.LoginByGoogle
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.lite.offline.Episode
import vn.zennorex.app.lite.offline.Movie
import vn.zennorex.app.lite.offline.MovieDatabase
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.models.FloatingModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.PlayListResponse
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.UserInfo
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.player.tracking.TrackingVO
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.app.app_new.ui.activity.lobby.LobbyActivity
import vn.zennorex.app.utils.ConnectionLiveData
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.viewmodels.HomeViewModel
import vn.zennorex.home.BannerTimer
import vn.zennorex.home.LoginWithPartnerCallback
import vn.zennorex.home.ViewMBClickListener
import vn.zennorex.home.CollectionLoadMoreListener
import vn.zennorex.home.HomeActivityItemClickCallback
import vn.zennorex.home.HomeActivityMinInfoCallback
import vn.zennorex.home.MoreBannerTimer
import vn.zennorex.home.OriginalLoadMoreListener
import vn.zennorex.home.TVODLoadMoreListener
import vn.zennorex.home.HomeTabListener
import vn.zennorex.home.SvodClickListener
import vn.zennorex.home.TvodClickListener
import vn.zennorex.home.GenreClickListener
import vn.zennorex.activity.DeepLinkRunnable
import com.branovex.android.player.exceptions.BranovexPlayerException
import vn.zennorex.tracking.utils.ScreenIDUtils

/**
 * Implements tile clicks, genre picks and player status callbacks itself, observes the whole
 * process lifecycle through appInResumeState and appInPauseState, and follows the profile
 * navigation graph. Delegating CoroutineScope to MainScope makes every bare launch in this class
 * run on the main dispatcher, so the coroutine bodies below can touch views directly.
 */
@Suppress("PrivatePropertyName")
class HomeActivity : AppCompatActivity(), ItemClickCallBack, GenreAdapter.CallBack,
    GlxPlayerView.CallBack, LifecycleObserver, NavController.OnDestinationChangedListener, CoroutineScope by MainScope() {

    /**
     * Shared state that outlives a single instance: helper classes and the static methods below
     * reach the live screen, its fragment manager and several views through these fields, and
     * onCreate and reloadHome overwrite them with the current instance's values.
     */
    companion object {
        /**
         * Set to this in onCreate and again in reloadHome; revokeDeviceMesssage and frefreshMylist
         * act through it, and dialog code elsewhere uses its supportFragmentManager after checking
         * isFinishing.
         */
        var mActivity : AppCompatActivity? = null

        /**
         * Fragment manager captured alongside mActivity; most dialog code checks it for null and
         * isDestroyed before showing, while showPopup reads it with !! and throws if it was never
         * set.
         */
        var mFragmentManager: FragmentManager? = null

        /**
         * Assigned in onCreate; a read before that throws UninitializedPropertyAccessException,
         * which is why the logEvent calls in this class sit inside try blocks.
         */
        lateinit var firebaseAnalytics: FirebaseAnalytics

        /**
         * Screen tracker taken from the application object in onCreate and used there to send one
         * screen view for the home page.
         */
        var mTracker: Tracker? = null

        /**
         * Room database whose file name is the logged-in user's id, so each account reads its own
         * offline records. It is rebuilt in onCreate, getProfile and reloadHome, and left as it
         * was while nobody is logged in.
         */
        var mMovieReposity: MovieDatabase? = null

        /**
         * Filled by downloadServiceConnection when the bind made in onStart succeeds and cleared
         * on disconnect; badge counting, resumeAllDownload and cancelAllDownload skip their
         * download work while it is null.
         */
        var downloadServiceBinder: DownloadServiceBinder? = null

        /**
         * Adapter of the home page spotlight pager; initViewPagerBanner replaces it every time a
         * spotlight ribbon is rendered, and refreshSpotLight and reloadDataSpotlight reach it
         * through this field.
         */
        var adapterRCVBanner: AdapterRCVBanner? = null

        /**
         * Spotlight adapter of the secondary page pager inside svMainMore, replaced by
         * initViewPagerBanner when it is called with isMore set.
         */
        var adapterRCVBannerMore: AdapterRCVBanner? = null

        /**
         * getHomeData resets this to an empty list at the start of each home load.
         */
        var mListTagresponse: List<TagsResponse>? = null

        /**
         * Home response of the last load. getHomeData sets it to null, showSnack treats a null
         * value or null widgets as a reason to fetch home again once the network returns, and
         * frefreshMylist writes a fresh my-list into it.
         */
        var homeResponseV2: HomeResponseV2? = null

        var mylistView: LiteMylistView? = null

        /**
         * Adapter of the my-list row, created by updateData and refreshed in place by
         * frefreshMylist.
         */
        var myListAdapter: VItemAdapter? = null

        /**
         * Title and list of the my-list row currently in svMain; updateData removes both from
         * svMain before creating new ones, so a reload replaces that row instead of adding a
         * second copy.
         */
        var rvMylist: RecyclerView? = null

        var tvTitleMyList: GlxTextViewBold? = null

        /**
         * onActivityResult treats this request code together with RESULT_OK as a finished sign-in:
         * it selects the home tab, reloads home and shows the content view.
         */
        var REQUEST_CODE_SOCIAL = 101

        /** Request code under which the account screens start the account deletion flow. */
        const val REQUEST_CODE_DELETE_ACCOUNT = 103

        /**
         * Tracking helper created in onCreate and recreated by several handlers right before they
         * log an event.
         */
        var trackingManager: TrackingManager? = null

        var TAG = HomeActivity::class.java.simpleName

        /**
         * Copy of the latest rental titles: the Lite_Rentals branches of updateData and
         * updateMoreData and refreshRentallist clear it and add the new documents, so it mirrors
         * the most recent rental list those three handled.
         */
        var listRental: ArrayList<MinInfo> = arrayListOf()

        var moreResponseV2 : HomeResponseV2?= null

        /**
         * getMoreData(page) resets this to an empty list before each secondary page request.
         */
        var mListMoreTagresponse : List<TagsResponse>?= null

        /**
         * Advertising id, empty until fetchAdIdAndThen delivers it on the main thread; the same
         * value is also stored under ads_id in SFUtils.
         */
        var ads_id = ""

        var listReceiver: ArrayList<BroadcastReceiver> = arrayListOf()

        // Asks the current activity, on the UI thread, to process the device revoke request
        @JvmStatic
        fun revokeDeviceMesssage() {
            mActivity?.runOnUiThread(Runnable {
                // mActivity is typed AppCompatActivity, so this check keeps the call away from any
                // other activity that may be stored there; in that case the runnable does nothing.
                if (mActivity is HomeActivity) {
                    (mActivity as HomeActivity).revokeDevice()
                }
            })
        }

        /**
         * Refetches the user's my-list ribbon and pushes the same list into the my-list view, the
         * home row's adapter and the cached home response; a failed or unsuccessful call leaves
         * all three unchanged.
         */
        fun frefreshMylist() {
            val cmService = ApiUtils.createCmService(mActivity)
            // The service is built from mActivity; when the service or the call is null the safe
            // calls skip the request entirely.
            val call = cmService?.mylist("med_info")
            call?.enqueue(object : retrofit2.Callback<TagsResponse?> {
                override fun onResponse(
                    call: retrofit2.Call<TagsResponse?>,
                    response: retrofit2.Response<TagsResponse?>?
                ) {
                    if (response != null) {
                        if (response.isSuccessful && response.body() != null) {
                            val tagsResponse = response.body()
                            val mylistContents: List<MinInfo?> = tagsResponse?.docs!!
                            mylistView?.updateMyList(mylistContents)
                            myListAdapter?.updateData(mylistContents)
                            homeResponseV2?.mylist = mylistContents
                        }
                    }
                }

                override fun onFailure(call: retrofit2.Call<TagsResponse?>, t: Throwable?) {}
            })
        }

        /**
         * Asks both spotlight adapters to reload the item identified by value in ReloadButton
         * mode; an adapter that has not been created yet is skipped, and any exception is dropped.
         */
        fun refreshSpotLight(value: String) {
            try {
                adapterRCVBanner?.reloadSpotlight(
                    value,
                    AdapterRCVBanner.TypeReload.ReloadButton
                )
                adapterRCVBannerMore?.reloadSpotlight(
                    value,
                    AdapterRCVBanner.TypeReload.ReloadButton
                )
            } catch (e: Exception) {

            }


        }

    }

    /**
     * Both view models are injected by Koin and created on first access.
     */
    private val getContentSearchVM: GetContentSearchVM by viewModel()

    private val getAllAppConfigVM: GetAllAppConfigVM by viewModel()

    /**
     * Server-sent-event client opened in initSSE and closed in onDestroy.
     */
    private var sSEManager: SSEManager = SSEManager()

    /**
     * Feeds the home rows; reloadHome cancels it, removes this activity's observers and replaces
     * it, after which registerCallBack observes the new instance.
     */
    @JvmField
    internal var homeViewModel = HomeViewModel()

    /**
     * View model of the current secondary page; getMoreData(data, type) cancels and clears the
     * previous one before creating a new one.
     */
    private var moreViewModel: HomeViewModel? = null

    var mClip: ComingSoonLayout? = null

    var libraryPage : LibraryPage? = null

    var genreView: GenreView? = null

    /**
     * Stack of open detail layouts: onBackPressed closes the last one, and removeAllCallBack stops
     * the receiver of every entry.
     */
    var listDetailsView: ArrayList<DetailsFullLayout> = arrayListOf()

    /**
     * Player fragment currently placed in flFragment; each play request replaces it and the status
     * callbacks remove it.
     */
    var playerFrament: GlxPlayerView?= null

    /**
     * Spotlight view whose play action started the current playback; set right before playMovie is
     * called from the spotlight adapter.
     */
    private var currentSpotLightView : SpotLightView?= null

    lateinit var binding: ActivityHomeBinding

    var sfUtils : SFUtils?= null

    lateinit var navController: NavController

    var liteSearchView: LiteSearchV2View? = null

    /**
     * Rental row and its title are created by updateData's rental branch and later updated by
     * refreshRentallist; while rvRental is null that method only refreshes listRental.
     */
    var rvRental : RecyclerView?= null

    /**
     * Continue-watching row and title, created by updateData and refreshed by refreshCnlist, which
     * returns early while rvCNWatching is null.
     */
    var rvCNWatching : RecyclerView?= null

    var tvTitleRental : GlxTextViewBold?= null

    var tvTitleCNW : GlxTextViewBold?= null

    /**
     * Auto-advance timer of the home spotlight pager, replaced in initViewPagerBanner; onPause
     * cancels it and onResume restarts it.
     */
    private var mCountDownScroll : GlaCountDownTimer ?= null

    /**
     * Auto-advance timer of the secondary page spotlight pager, replaced in initViewPagerBanner
     * when isMore is set.
     */
    private var mCountDownScroll1 : GlaCountDownTimer ?= null

    var listGenreVO : ArrayList<GenreVO> ?= null

    var listGenreTvod : ArrayList<GenreVO> ?= null

    var vMB :View? = null

    /**
     * Downloads view consulted by onBackPressed on tab 2 when downloads are enabled; its
     * onBackView result decides whether back returns to the home tab.
     */
    var downloadMovie: DownloadMovie? = null

    /**
     * Splash view; onPause calls removeSplashScreen only while this is set.
     */
    private var llVide: LinearLayout? = null

    /**
     * Index into the page list built by showCategory, in the order home 0, SVOD 1, TV series 2,
     * rental 3, my list 4; choosing the page whose index equals this value does nothing.
     */
    var mPosCategory = 0

    var isShowGenre = false

    /**
     * Position codes passed to onItemClick: any of these four makes it fetch the title by slug and
     * hand the result to HomeActivityItemClickCallback together with the code, while every other
     * position fetches full info by id.
     */
    val PLAYNOW = 101001

    val VIEW_TITLE = 101002

    val PLAYNOW_EPISODE = 101004

    val PLAYNOW_SEASON = 101005

    var mSs = -1

    var mEp = -1

    /**
     * Page name of the last getMoreData(page) call; the offline retry buttons and the network-back
     * path reload this page, and the value tvod turns the rental label off in updateMoreData.
     */
    var mCurrentPage = ""

    /**
     * Position of the selected genre; picking another page from showCategory resets it to 0.
     */
    var mPosGener = 0

    /**
     * Which top-level page is visible: 0 is home, 1 and 2 pair with the SVOD and TV series genre
     * tags in onItemClick, initTVOD and initMylist set 3, and initMoview turns 4 into 5 while a
     * collection is open so closing it can return to 4. onBackPressed, showSnack, startAutoScroll
     * and the collection close handler all branch on it.
     */
    var mStatusTopMenu = 0

    /**
     * True while a MoreView collection fills clGenre; onBackPressed then closes the collection
     * rather than leaving the page.
     */
    var isCollection = false

    /**
     * Set when the lobby is started: onStop then keeps the download service bound and the launch
     * intent intact, onNewIntent ignores incoming links, and the lobby's result clears it again.
     */
    var isStartLobby = false

    var mFromDeepLink = false

    /**
     * Lets updateData call sfLoadding.showContent only once per home load; getHomeData resets it.
     */
    private var isShowContent = false

    /**
     * Number of token refresh attempts in the current extendToken chain; the chain stops after
     * five and the resetToken methods put it back to 0.
     */
    private var countExtendToken = 0

    var cmService : CMService?= null

    var mGenreVO : GenreVO ?= null

    /**
     * Incremented by every title tap; back on the home tab logs the home listing and asks for the
     * floating banner only while this is still 0.
     */
    var countClickItemDetail = 0

    /**
     * Set when the home page showed its offline error, so the next online signal either refetches
     * home or just shows the cached rows, and then clears it.
     */
    var isShowOff = false

    var isMylist = false

    /**
     * Counts updateData calls, with top-ten rows adding an extra step; home switches from loading
     * to content once it reaches 2, and getHomeData and reloadHome reset it to 0.
     */
    var count = 0

    /**
     * Counts updateMoreData calls; the secondary page loader switches to content from the third
     * call on.
     */
    var moreDataCount = 0

    /**
     * Back presses on the home page; the second one finishes the activity and resets it to 0, any
     * earlier press only shows the exit toast.
     */
    var mCountFinish = 0

    /**
     * Set when the subscription fetch succeeds; until then each title tap by a logged-in user
     * starts another fetch.
     */
    var isGetSubDone = false

    /**
     * Dialog instances kept so a new one can dismiss the previous instance before showing, instead
     * of stacking copies.
     */
    private var serverNotAvailableDialog : ServerNotAvailableDialog?= null

    private var serverMaintenanceDialog : ServerMaintenanceDialog?= null

    /**
     * Short click lock: startLock sets it and starts glxCountDownTimer, whose onFinish clears it
     * 500 ms later, so taps inside that window are ignored by onItemClick, initTVOD and
     * initMylist.
     */
    private var isLock = false

    /**
     * Cleared at every title tap and set to true only once the tap passed the lock and its request
     * was sent.
     */
    var isProgress = false

    /**
     * Follows the whole app's foreground state through appInPauseState and appInResumeState; while
     * true, showSnack suppresses the offline toast.
     */
    var isBackground = false

    /**
     * Set whenever the app goes to the background; while it is true, the network-back path of
     * pages 1 and 2 does not reload the page.
     */
    var isFromBackground = false

    /**
     * Set when the user closes the floating banner; matBiec then asks for no new banner for the
     * rest of this instance.
     */
    private var isUserClose = false

    /**
     * Cleared when the account destination triggers a home reload through its reloadhome argument.
     */
    var isReloadFloating = true

    /**
     * While true, the home-loading steps in initFistData and the automatic login path skip
     * getHomeData, leaving that load to the deep link handling; the private setter means only
     * setLoadHomeDeepLink changes it.
     */
    var isLoadHomeDeepLink: Boolean = false
        private set

    var onSettingAccountCallback: Function0<Unit> = {}

    val SCHEMA_FIlM_PLUS = "zennorex"

    val ACTION_OPEN_MOVIE = "openmovie"

    val ACTION_OPEN_RIBBON = "openribbon"

    val ACTION_OPEN_NOTIFICATION = "opennotification"

    val ACTION_MOVIE = "movie"

    /**
     * Opens LobbyActivity for result 9090 for a logged-in user; onActivityResult then reloads home
     * and replays the launch intent's link. An offline user who already has a short id skips the
     * lobby. Example: logged in, no network and hasShortId true gives isLoading true, so nothing
     * starts; logged in and online always starts the lobby; logged out returns at once.
     */
    fun startLobby(){
        if(!AccountManager.isLogin(this)) return
        var isLoading = false
        if(!Utilities.isNetworkAvailable(this)){
            isLoading = AccountManager.hasShortId(this)
        }
        if(!isLoading){
            isStartLobby = true
            val intent = Intent(this, LobbyActivity::class.java)
            intent.putExtra("from","homeactivity")
            // isStartLobby is set before starting, so the onStop that runs while the lobby covers
            // this screen keeps the download service bound and the intent unchanged.
            startActivityForResult(intent,9090)
            try {
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_up)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Bound in onStart and unbound in onStop; a connection publishes the binder through the
     * companion field and immediately recounts the downloads badge, so the badge does not wait for
     * the next broadcast.
     */
    private val downloadServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder){
            downloadServiceBinder = iBinder as DownloadServiceBinder
            createBadgeDownload()
        }

        override fun onServiceDisconnected(componentName: ComponentName){
            downloadServiceBinder = null
        }
    }

    // Refreshes the download badge whenever a download completes or is deleted.
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The registered filter also lets the progress, start, stop, error, pending and storage
        // actions through; those reach this method and change nothing.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) return
            when (intent.action) {
                "com.branovex.downloads.action.completed" -> createBadgeDownload()
                "com.branovex.downloads.action.deleted" -> createBadgeDownload()
            }
        }
    }

    // Releases the lock once the short countdown finishes.
    private var glxCountDownTimer = object : GlaCountDownTimer(500L, 100L) {
        override fun onFinish() {
            setLock(false)
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    /**
     * Any type other than 5 makes removeAllCallBack stop every open detail layout's receiver as
     * well as the stored receivers, and then the details container is emptied.
     */
    fun clearDetailsView() {
        removeAllCallBack(3)
        binding.clDetailsFull.removeAllViews()
    }

    /**
     * Launch order: window styling, push registration, inflation, screen ids, config observer,
     * event stream, config request, billing check, language fetch, launch routing, analytics,
     * navigation, shared fields, first data load, tab listeners, network observer and badges.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        // Clearing translucent status, drawing system bar backgrounds, a transparent status colour
        // and LAYOUT_FULLSCREEN together let the layout extend under a see-through status bar.
        window?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.navigationBarColor = ContextCompat.getColor(this@HomeActivity,R.color.bg_menu)
            }
        } catch (e : Exception){}
        // Passed to initFistData as isNeedGetHome: the paths that replay a deep link set it, so a
        // logged-in user's home is fetched there, while the lobby path leaves it false and relies
        // on the reloadHome that follows the lobby result.
        var LauchFromNotification = false
        try {
            if (Build.VERSION.SDK_INT == 28) {
                if ((Build.MODEL == "SM-J610F") or (Build.MODEL == "SM-J415F") or (Build.MODEL == "SM-T385") or (Build.MODEL == "Galaxy J6+") or (Build.MODEL == "Galaxy J4+") or (Build.MODEL == "Galaxy Tab A (2017)") or (Build.MODEL == "Nokia 2.1")) {
                    binding.svMain.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    binding.svMainMore.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }
            }
        }catch (e:Exception){}
        // The push registration result is ignored, and so are its exceptions.
        try {
            Pushwoosh.getInstance()
                .registerForPushNotifications { }
        } catch (e1: Exception) {
        }
        // From here on binding holds the inflated views that the remaining steps read.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering with the process lifecycle lets this activity follow app-wide foreground and
        // background changes, not just its own; the observer is removed in onDestroy.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // initAPI attaches the config observer before callApiGetAllConfigApp sends the request
        // whose result it receives.
        init()
        initAPI()
        initSSE()
         callApiGetAllConfigApp()
        checkPayment()
        getLanuage()
        ins_view_listing("home", "")

        // get the advertising id for analytics
        try {
            // The advertising id lookup runs on an IO thread and this consumer runs on the main
            // thread; the error consumer is empty, so a failed lookup leaves ads_id empty and
            // nothing stored.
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
            // Launch routing: a launch from recents, or a launch by a logged-out user, replays the
            // intent's link; a logged-in fresh launch goes to the lobby unless its link targets
            // the home host.
            val lauchefrom =
                intent != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
            Timber.i("lauchefrom : " + (intent.flags == 269484032) + lauchefrom)
            if (!lauchefrom) {
                if (AccountManager.isLogin(this)) {
                    try {
                        // The link is the intent's data URI, else a non-empty url extra parsed as
                        // a URI, else null. Example: no data and an extras bundle whose url is
                        // empty give null, and the missing host sends the user to the lobby.
                        var deeplink: Uri? = null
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

                        // A link without a host goes to the lobby; only the glxplays scheme with
                        // host home shows the loader and replays the link after a delay, and every
                        // other scheme or host goes to the lobby.
                        if (deeplink?.host == null) {
                            startLobby()
                        } else {
                            val scheme = deeplink?.scheme
                            if (scheme.equals("glxplays")) {
                                val data = intent.data
                                var openCode = ""
                                try {
                                    openCode = data?.host.toString()
                                } catch (e: Exception) {

                                }

                                // openCode is the link's host; any host other than home ends in
                                // the lobby.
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
                        // Any failure while reading the link falls back to the lobby without a
                        // replay.
                        LauchFromNotification = false
                        startLobby()
                    }
                } else {
                    LauchFromNotification = true
                    // A logged-out user always goes through the link replay, with the loader shown
                    // until it runs.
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
            // The tracker comes from the application and sends one screen view for the home page
            // at launch; failures are ignored.
            mTracker = (application as ZennoRexApplication).getDefaultTracker()
            mTracker!!.setScreenName("Home Page")
            mTracker!!.send(
                HitBuilders.ScreenViewBuilder().build()
            )
        } catch (e: Exception) {

        }

        try {
            // Controller of the profile nav host; after setupToolbar this activity receives every
            // destination change through onDestinationChanged.
            navController = Navigation.findNavController(this, R.id.nav_host_profile)
            setupToolbar()
            navController.addOnDestinationChangedListener(this)
        } catch (e: Exception) {
        }
        try {
            // The shared companion fields are filled after launch routing, so the replay runnable
            // posted above with a one-second delay finds them set when it runs.
            trackingManager = TrackingManager(this)
            cmService = ApiUtils.createCmService(this)
            sfUtils = SFUtils(this@HomeActivity)
            mFragmentManager = supportFragmentManager
            mActivity = this

            // The default user agent of a WebView is stored under UserAgent in SFUtils.
            sfUtils?.putString("UserAgent", WebView(this).settings.userAgentString)
        } catch (e: Exception) {
        }
        // Opens the per-user offline database only for a logged-in user; getProfile and reloadHome
        // open it again later.
        if (AccountManager.isLogin(this)) {
            mMovieReposity = Room.databaseBuilder(
                applicationContext,
                MovieDatabase::class.java,
                AccountManager.getUserId(this)
            )
                .build()
        }
        try {
            // false keeps the loading view as it is while the layout switches to the home page.
            initMenuTop(false)
        } catch (e: Exception) {
        }

        try {
            initFistData(LauchFromNotification)
        } catch (e: Exception) {

        }
        // Empty listeners make these containers clickable, so taps on them are consumed instead of
        // reaching views underneath.
        binding.clDownload.setOnClickListener { }
        binding.clPersonal.setOnClickListener { }
        binding.clSearch.setOnClickListener { }
        binding.clClip.setOnClickListener { }

        if (AccountManager.isLogin(this)) {
            getSubScription()
            getProfile()
        }

        // Tab and label listeners receive this activity and call back into its page methods.
        binding.tabs.addOnTabSelectedListener(HomeTabListener(this))

        binding.tvSVOD.setOnClickListener(SvodClickListener(this))

        binding.tvTVseries.setOnClickListener(TvodClickListener(this))

        binding.tvGenre.setOnClickListener(GenreClickListener(this))

        // The logo returns to the home page and refreshes the loading state; several handlers
        // press it programmatically to reset to home before opening another page.
        binding.ivLogo.setOnClickListener {
            isShowGenre = false
            ScreenIDUtils.setCurrentHomeScreenID("")
            initMenuTop(true)
        }
        binding.ivLogoMore.setOnClickListener {
            isShowGenre = false
            initMenuTop(true)
        }
        // Logs the browse event and sets the tracking screen id before opening the rental page.
        binding.tvTVOD.setOnClickListener{
            trackingManager?.sendLogBrowse("home", "home", "view", "screen", "tvod", "","", "", "")
            ScreenIDUtils.setCurrentHomeScreenID("movie_rental")
            initTVOD()
        }
        try {
            try {
                val data = getIntent()
                var args = data?.getExtras()
                // Shows and selects the downloads tab when the intent asks for it with
                // opendownload 1, or when a logged-in user starts without network, in both cases
                // only while downloads are enabled.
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

        // Sends the push token unless it was already delivered; see sendTokenServer for the
        // conditions.
        sendTokenServer()
        // react to network changes
        try {
            val connectionLiveData = ConnectionLiveData(this)
            // Each connectivity change goes to showSnack, which resumes downloads when online and
            // shows the offline states otherwise.
            connectionLiveData.observe(this, Observer<Boolean> { it ->
                if (it) {                     //Trường hợp có mạng
                    showSnack(true)
                } else {
                    showSnack(false)
                }
            })
        } catch (e: Exception) {

        }
        // Remaining setup: a daily token refresh, logging of the launch link's source, the home
        // ribbon observer, and a first coming-soon badge, where 0 means fetch and count.
        checkRefreshToken()
          deepLinkWeb()
        registerCallBack()
        createBadgeComingSoon(0)
        // setOnScrollChangeListener on a View needs API 23, so on older devices the top menu never
        // collapses.
        if(Build.VERSION.SDK_INT >= 23)
        {
            // Scrolling down more than 12 px between two events collapses llTop to zero height,
            // scrolling up more than 12 px restores it to 132 dp, and smaller moves change
            // nothing. Example: oldScrollY 480 to scrollY 500 is a 20 px move down and collapses
            // the menu.
            binding.svMain.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY + 12) {
                    AdditiveAnimator.animate(binding.llTop).height(0).start()
                }
                if (scrollY < oldScrollY - 12) {
                    showTopMenu()
                }
            }
            // The secondary page scroll view drives the same llTop menu with the same thresholds.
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
     * Starts a fresh screen-id trail for tracking: clears the back stack of ids, sets the app
     * screen id and empties the home screen id.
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
            // Removing earlier observers first keeps repeated initAPI calls from reloadHome and
            // resetToken from stacking observers that would each run reloadUIByConfigure for one
            // response.
            getAllAppConfigVM.response?.removeObservers(this)
            getAllAppConfigVM.response?.observe(this, Observer<NetworkResult<AllConfigAppModel, DataAppConfigPostAPI>> {
                Timber.i("LogAllAppConfigVM :" + it)

                val status = it.status
                // Both outcomes rebuild the UI from the config held in SessionManager; an error
                // keeps whatever config was stored before, and code 495 also replaces any
                // server-unavailable dialog with a new one.
                when (status) {
                    NetworkResult.NetworkStatus.SUCCESS -> {
                        try {
                            if (it != null) {
                                // getResponse is given empty handlers, so a success takes effect
                                // only through reloadUIByConfigure.
                                it.getResponse({ }, { })
                            }
                            reloadUIByConfigure()
                        } catch (e: Exception) {
                        }
                    }
                    NetworkResult.NetworkStatus.ERROR -> {
                        reloadUIByConfigure()
                        if(it.code==495)
                        {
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

    /**
     * Requests the full app config with the stored token, the fixed version string and the
     * platform; the answer arrives through the observer set in initAPI, not through a return
     * value.
     */
    private fun callApiGetAllConfigApp() {
        val getAllAppConfigVM = getAllAppConfigVM
        val dataAppConfigPostAPI = DataAppConfigPostAPI()
        val accessToken = AccountManager.getXFilmToken(baseContext)
        dataAppConfigPostAPI.accessToken = accessToken
        dataAppConfigPostAPI.version = "3.8.16"
        dataAppConfigPostAPI.platform = "android"
        getAllAppConfigVM.callAPI(dataAppConfigPostAPI)
    }

    /**
     * Opens the config event stream with the same token, version and platform as the config
     * request. Each message is parsed by SessionManager; a parsed config replaces the session
     * config, rebuilds the UI and records the message id (empty when the id is null), while a
     * message that yields no config is only logged.
     */
    private fun initSSE() {
        sSEManager.initSSE(
            AccountManager.getXFilmToken(baseContext),
            "3.8.16",
            "android",
            object : SSEManager.EventSSEManager {
                override fun onOpen(sse: ServerSentEvent, response: okhttp3.Response) {
                    Timber.d("LogSSEManager :onOpen")
                }


                override fun onMessage(
                    sse: ServerSentEvent,
                    id: String?,
                    event: String?,
                    message: String,
                    isFirstOnMessage: Boolean
                ) {
                    val appConfigChanged: AllConfigAppModel? = SessionManager.getInstance().getAppConfigChanged(message)
                    appConfigChanged?.let {
                        SessionManager.getInstance().sessionConfigApp = it
                        reloadUIByConfigure()
                        SessionManager.getInstance().sessionLastMessageIdSSE = id.orEmpty()
                    }
                    Timber.d("SSEManager: onMessage: id = $id" +
                            " -  message = $message")
                }


                override fun onComment(sse: ServerSentEvent, comment: String) {
                    Timber.d("LogSSEManager: onComment: comment = $comment")
                }


                override fun onClosed(sse: ServerSentEvent) {
                    Timber.d("LogSSEManager: onClosed")
                }

                // Keeps the config stream retrying after an error, so a pushed change still
                // arrives once the connection is back.
                override fun onRetryError(sse: ServerSentEvent?, throwable: Throwable?, response: okhttp3.Response?): Boolean = true

            })
    }

    // END SSE - ALL APP CONFIG


    // ***************** INIT SCREEN ***************** //
    fun initTVOD() {
        // Opens the rental page. The first call from home sets the page state and category to 3
        // and fades the SVOD and TV series labels, with TvodAnimationEndListener finishing the
        // switch; calls from any other state open the page picker instead. A call within 500 ms of
        // a previous locked action only logs the analytics event.
        showTopMenu()
        isShowGenre = false
        // luôn luôn thực hiện mới
        checkNetNetwork()
        if (isLock) {

        } else {
            startLock()

            if (mStatusTopMenu == 0) {
                // khi chưa khởi tạo show màn hình, focus & cập màn hình
                mStatusTopMenu = 3
                mPosCategory = 3

                // Once the fade ends, the TVOD label slides into place and the TVOD page opens.
                AdditiveAnimator.animate(
                    binding.tvSVOD,
                    binding.tvTVseries
                ).addEndAction(vn.zennorex.home.TvodAnimationEndListener(this)).fadeVisibility(View.GONE)
                    .start()
            } else {
                // đã khởi tạo show màn hình, focus & cập màn hình
                showCategory()
            }
        }

        // update firebase
        try {
            val bundle = Bundle()
            bundle.putString("content_type", "page_mylist")
            firebaseAnalytics.logEvent("select_item", bundle)
        } catch (ignored: Exception) {
        }

    }

    /**
     * Opens the my-list page from home: with the lock free and page state 0 it sets state 3 and
     * fades the three page labels, leaving MyListAnimationListener to finish the switch; in any
     * other state nothing changes on screen and only the analytics event is logged.
     */
    fun initMylist() {
        isShowGenre = false
        // luôn luôn thực hiện mới
        checkNetNetwork()
        if (isLock) {

        } else {
            startLock()

            if (mStatusTopMenu == 0) {
                // khi chưa khởi tạo show màn hình, focus & cập màn hình
                mStatusTopMenu = 3

                AdditiveAnimator.animate(
                    binding.tvSVOD,
                    binding.tvTVseries,
                    binding.tvTVOD
                ).addEndAction(MyListAnimationListener(this))
                    .fadeVisibility(View.GONE).start()
            }
        }

        // update firebase
        try {
            val bundle = Bundle()
            bundle.putString("content_type", "page_mylist")
            firebaseAnalytics.logEvent("select_item", bundle)
        } catch (ignored: Exception) {
        }

    }

    /**
     * Renders home ribbons as they arrive: each emission of listTagsResponse hands only its last
     * element to updateData, so a ribbon is drawn only if some emission ends with it, and an empty
     * list draws nothing. It also starts a remote config fetch each time it runs, which includes
     * every reloadHome.
     */
    fun registerCallBack() {

        homeViewModel.listTagsResponse.observe(this, object : Observer<ArrayList<TagsResponse>> {
            override fun onChanged(tagsResponses: ArrayList<TagsResponse>) {
                if (tagsResponses.size > 0) {
                    val targetIndex = tagsResponses.size - 1
                    Timber.i(
                        "listTagsResponse: %s - %s",
                        targetIndex,
                        tagsResponses.get(tagsResponses.size - 1)?.displayType
                    )
                    Timber.i(
                        "listTagsResponse: title - %s",
                        tagsResponses.get(tagsResponses.size - 1)?.widgetsBean?.alternateName
                    )
                    Timber.i("listTagsResponse: -----")
                    val targetModel = tagsResponses.get(targetIndex)!!
                    updateData(targetModel)
                }
            }
        })

        // remote app config
        try {
            getRemoteCnfigure()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Plays a downloaded title offline after checking it may still be watched. Rentals (priceType
     * TVOD) need an expiry in the future; everything else needs a current super premium
     * subscription, a license check when online with isCheck set, and a local record no older than
     * 48 hours. A failed check shows a toast or dialog instead of playing.
     */
    fun actionOffline(download: Download, isCheck: Boolean) {
        trackingManager = TrackingManager(this@HomeActivity)
        trackingManager!!.sendLogBrowse(
            "movie_detail", "home", "click", "button", "cancel_download",
            "", download.queryParams.getString("priceType"), "alid",
            download.queryParams.getString("title")
        )
        try {
            var mFirebaseAnalytics = firebaseAnalytics
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "offline")
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_ID,
                download.queryParams.getString("title")
            )
            mFirebaseAnalytics.logEvent("select_item_download", bundle)
        } catch (e: Exception) {

        }
        // Rental expiry is compared in whole minutes. Example: exTime 90 s ahead gives 1 and
        // plays, 30 s ahead gives 0 and shows a toast; a missing exTime throws at !! and leaves
        // this method, since this branch has no try.
        if (download.queryParams.getString("priceType") == "TVOD") {
            trackingManager = TrackingManager(this@HomeActivity)
            trackingManager!!.sendLogBrowse(
                "movie_detail", "home", "click", "button", "cancel_download",
                "", download.queryParams.getString("priceType"), "alid",
                download.queryParams.getString("title")
            )
            if (((download.queryParams.getString("exTime")!!.toLong() - System.currentTimeMillis()) / 1000 / 60) > 0) {
                val folder = Util.getDownloadFolder(download.id, this@HomeActivity)

                var title: Any? = null
                try {
                    title = download.queryParams.get("title")
                } catch (e: Exception) {
                    this@HomeActivity.title = ""
                    title = Unit
                }
                val extras = Intent().apply {

                    putExtra("offline", true)
                    title?.let {
                        putExtra("titlename", it.toString())
                    }
                    putExtra("id", download.id)
                    putExtra("INTENT_URL", download.localManifestUrl)
                    putExtra(
                        "INTENT_DRM_CONFIGURATION",
                        download.drmConfiguration as Parcelable?
                    )
                    try {
                        // Resume position is the value stored for this download id times 1000000,
                        // replaced by 0 when the stored percent is 0 or above 85. Example: percent
                        // 40 resumes at that position, percent 90 starts from the beginning.
                        val l = sfUtils!!.getLong(download.id, 0) * 1000000
                        val percent = sfUtils!!.getInt("" + download.id + "percent")
                        val lastPos = if (percent > 85 || percent == 0) {
                            0L
                        } else {
                            l
                        }
                        putExtra(
                            "INTENT_POSITION_TO_PLAY",
                            lastPos
                        )
                    } catch (e: Exception) {
                    }

                    putExtra("INTENT_DOWNLOAD_FOLDER", folder)
                }
                // extras.extras is the bundle built above; a non-null bundle makes playMovie open
                // the player in offline mode for this download.
                playMovie(null, ActionVO(), extras.extras)
            } else {
                Toast.makeText(
                    this@HomeActivity, "Vui lòng thuê lại phim",
                    Toast.LENGTH_LONG
                ).show()
            }

        } else {
            try {
                val now = System.currentTimeMillis()

                val subsciption = AccountManager.getSubscription(this)
                // Stays -1 when there is no subscription data, so the check below fails and the
                // upsell dialog appears; the && stops the !! from running in that case.
                var timeExpire: Long = -1
                if (subsciption != null && subsciption.data != null && subsciption.data.size > 0) {
                    val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS"
                    val format =
                        SimpleDateFormat(pattern)
                    format.timeZone = TimeZone.getTimeZone("GTM+7")
                    val date =
                        format.parse(AccountManager.getSubscription(this)!!.data[0].expireAt)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    timeExpire = calendar.timeInMillis
                }

                // Both a future expiry and super premium are needed; a current subscription
                // without super premium also falls through to the upsell dialog.
                if (now <= timeExpire && subsciption!!.isSuperPremium) {
                    // With network and isCheck set, this call only reloads the DRM license and
                    // returns without starting playback; a load error shows a notice dialog with
                    // an option to send an error report.
                    if (Utilities.isNetworkAvailable(this) && isCheck) {
                        if (download.remoteUrl != null)
                            DrmLicenseLoader.Builder(
                                this@HomeActivity,
                                download.remoteUrl,
                                download.drmConfiguration!!,
                                object : DrmLicenseLoader.Callback {
                                    override fun onLicenseLoaded() {}

                                    override fun onError(error: BranovexPlayerException?) {
                                        val builder = AlertDialog.Builder(
                                            this@HomeActivity
                                        )
                                        builder.setTitle("Thông báo")

                                        builder.setMessage("Vui lòng kết nối mạng ít nhất 2 ngày 1 lần để xem các phim đã tải về.")

                                        builder.setPositiveButton("Đóng") { dialog, which ->
                                            dialog.dismiss()
                                        }
                                        builder.setNeutralButton(
                                            "Báo lỗi"
                                        ) { arg0, arg1 ->
                                            Utilities.sendMailReport(
                                                "Player ",
                                                this@HomeActivity
                                            )
                                        }
                                        builder.show()
                                    }

                                    override fun onLicenseRemoved() {}
                                }).get().load()
                        return
                    }
                    // Age of the local record: now minus its timeCreate, looked up as an episode
                    // for tvseries and as a movie for every other type; a missing record gives 0.
                    val timeAgoLocal: Long
                    timeAgoLocal = if (download.queryParams?.get("type").toString() != null) {
                        if (download.queryParams?.get("type").toString() == "tvseries") {
                            val episode: Episode? =
                                OfflineDB(this).getEpisodeId(download.queryParams?.get("titleId").toString())
                            if (episode == null) {
                                0
                            } else {

                                System.currentTimeMillis() - episode.timeCreate!!

                            }
                        } else {
                            val movie: Movie? =
                                OfflineDB(this).getMovieById(download.queryParams?.get("titleId").toString())
                            if (movie == null) {
                                0
                            } else {

                                System.currentTimeMillis() - movie.timeCreate!!

                            }
                        }
                    } else {
                        0
                    }
                    // totalDay holds whole hours, so the limit is 48 hours and 0 skips the check.
                    // Example: a record created 50 hours ago gives 50 and shows the dialog instead
                    // of playing.
                    val totalDay = if (timeAgoLocal == 0L) 0L else timeAgoLocal / 1000 / 60 / 60
                    //check day
                    if (totalDay > 48) {
                        ConfirmDialog().newInstance(
                            "Thông báo",
                            "Vui lòng kết nối mạng ít nhất 2 ngày 1 lần để xem các phim đã tải về.",
                            "Đóng",
                            "",
                        ).apply {
                            setCallBack(object : ConfirmDialog.CallBack {
                                override fun ok() {

                                    dismiss()


                                }

                                override fun exit() {
                                    dismiss()


                                }

                            })
                        }.also {
                            try {
                                // The dialog is shown only through a fragment manager that exists
                                // and is not destroyed; otherwise the method returns without
                                // showing anything.
                                if (!(mFragmentManager == null || mFragmentManager!!.isDestroyed)) {
                                    mFragmentManager?.let { fragmentManager -> it.show(fragmentManager, "confirmbuytvod") }
                                }
                            } catch (e: Exception) {
                            }
                        }

                        return
                    }
                    val extras = Intent().apply {
                        putExtra("offline", true)
                        putExtra("id", download.id)

                        var title: Any? = null
                        try {
                            title = download.queryParams.get("title")
                        } catch (e: Exception) {
                            this@HomeActivity.title = ""
                            title = Unit
                        }
                        title?.let {
                            putExtra("titlename", it.toString())
                        }
                        putExtra("INTENT_URL", download.localManifestUrl)
                        putExtra(
                            "INTENT_DRM_CONFIGURATION",
                            download.drmConfiguration as Parcelable?
                        )
                        try {
                            val l = sfUtils!!.getLong(download.id, 0) * 1000000
                            val percent = sfUtils!!.getInt("" + download.id + "percent")
                            val lastPos = if (percent > 85 || percent == 0) {
                                0L
                            } else {
                                l
                            }
                            putExtra(
                                "INTENT_POSITION_TO_PLAY",
                                lastPos
                            )
                        } catch (e: Exception) {
                        }

                        val fileFolder = Util.getDownloadFolder(download.id, this@HomeActivity)
                        putExtra("INTENT_DOWNLOAD_FOLDER", fileFolder)
                    }
                    playMovie(null, ActionVO(), extras.extras)

                } else {
                    // Upsell dialog for users without a current super premium subscription;
                    // accepting opens SubsciptionDialog with a tracking event built by buildTrack.
                    ConfirmDialog().newInstance(
                        "Gói Nova Cao Cấp",
                        "Tính năng xem tải về chỉ áp dụng cho Gói Nova Cao Cấp. Gói Cao Cấp từ 70.000đ/tháng. Trên 5 thiết bị, 4 thiết bị xem phim cùng lúc. Huỷ bất cứ khi nào bạn muốn.",
                        "Để sau",
                        "Đăng ký"
                    ).apply {
                        setCallBack(object : ConfirmDialog.CallBack {
                            override fun ok() {
                                dismiss()

                                var tracking = buildTrack("")
                                val subsctionfragment = SubsciptionDialog().apply {
                                    setMType(1)
                                    setMTrackingVO(tracking)
                                }
                                subsctionfragment.setCallBack(SubscriptionDialogCallback(subsctionfragment))
                                // The subscription dialog is shown through mActivity's fragment
                                // manager, and only while that activity is not finishing.
                                if (mActivity != null && !mActivity!!.isFinishing)
                                    subsctionfragment.show(
                                        mActivity!!.supportFragmentManager,
                                        "subsctionfragment"
                                    )
                            }

                            override fun exit() {

                                dismiss()


                            }

                        })

                    }.also {
                        try {
                            if (!(mFragmentManager == null || mFragmentManager!!.isDestroyed)) {
                                mFragmentManager?.let { fragmentManager -> it.show(fragmentManager, "confirmbuytvod") }
                            }
                        } catch (e: Exception) {
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    /**
     * Resets the coming-soon view when one exists; onPause calls this.
     */
    fun removeComingSoon() {
        if (mClip != null && mClip != null) {
            mClip?.reset()


        }


    }

    /**
     * Once more than 24 hours (86,400,000 ms) have passed since the stored timeFirstLogin, asks
     * for a token refresh whose response is ignored here. A missing timeFirstLogin reads as 0, so
     * the request always goes out in that case.
     */
    private fun checkRefreshToken() {
        try {
            if (AccountManager.isLogin(this)) {
                var currentTime = System.currentTimeMillis();
                if ((currentTime - sfUtils!!.getLong(
                        "timeFirstLogin",
                        0
                    )) > (1000 * 60 * 60 * 24)
                ) {
                    val callBack = ApiUtils.createAccountService(this)
                        .refreshTokenAfter1Day(AccountManager.getRFilmToken(this))
                    callBack.enqueue(object : Callback<LoginByGoogle> {
                        override fun onResponse(
                            call: Call<LoginByGoogle>,
                            response: Response<LoginByGoogle>
                        ) {
                        }

                        override fun onFailure(call: Call<LoginByGoogle>, t: Throwable) {
                        }

                    })
                }
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Decides how home is loaded from the Wi-Fi and mobile network states. No Wi-Fi info loads
     * home; no mobile info loads home when Wi-Fi is down or no link load is pending; connected
     * Wi-Fi loads home unless a link load is pending; mobile data only, for a logged-out user,
     * tries a header-based login first. The paths that load home also ask for the floating banner
     * through matBiec.
     */
    private fun autoLoginWithMobifone() {
        try {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val activeMobile: NetworkInfo? = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            if (activeNetwork == null) {
                getHomeData("home")
                matBiec()
                return
            }
            if (activeMobile == null) {
                if (!activeNetwork.isConnectedOrConnecting || !isLoadHomeDeepLink) getHomeData("home")
                matBiec()
                return
            }
            var isWiFi: Boolean = activeNetwork.isConnectedOrConnecting
            var isMobile: Boolean = activeMobile.isConnectedOrConnecting
            if (isWiFi) {
                if (!isLoadHomeDeepLink) getHomeData("home")
                matBiec()
            } else if (isMobile) {
                //check token mobifone

                if (!AccountManager.isLogin(this)) {
                    removeVMB()
                    // The login response carries the access and refresh tokens in headers; on
                    // success they are stored, home reloads unless a link load is pending, and
                    // startLobby runs, which itself returns early while the user is not logged in.
                    // An unsuccessful or failed call loads home normally.
                    val callBack: Call<String> =
                        ApiUtils.createAccountService(this)
                            .loginByMobifone("http://api.streaming.example/account/mobifone/login")
                    callBack.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                            if (response.isSuccessful) {
                                //xu li lay token
                                val aToken: String? = response.headers().get("x-fim-atoken")
                                val rToken: String? = response.headers().get("x-fim-rtoken")
                                sfUtils?.putString("x-fim-atoken", aToken)
                                sfUtils?.putString("x-fim-rtoken", rToken)
                                if (!isLoadHomeDeepLink) reloadHome()
                                startLobby()
                            } else {
                                getHomeData("home")
                                matBiec()
                            }
                        }

                        override fun onFailure(call: Call<String>, t: Throwable) {
                            matBiec()
                            if (!isLoadHomeDeepLink) getHomeData("home")
                        }
                    })
                }

            } else {
                getHomeData("home")
                matBiec()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Records where the launch link came from. The flag is cleared and then set again whenever an
     * intent exists; a missing source or campaign parameter becomes the string null through
     * toString, which is stored as is but sent to tracking as empty. Example: a link with only
     * campaign stores source as null, and buildTrack later leaves mkt_source unset.
     */
    private fun deepLinkWeb() {
        try {
            sfUtils?.remove("isOpenDeepLink")
            if (intent != null) {
                sfUtils?.putBoolean("isOpenDeepLink", true)
                var source = intent?.data?.getQueryParameter("source").toString()
                var campaign = intent?.data?.getQueryParameter("campaign").toString()
                sfUtils?.putString("source", source)
                sfUtils?.putString("campaign", campaign)
                trackingManager = TrackingManager(this@HomeActivity)
                trackingManager?.sendLogOpenDeepLink(
                    if (source == "null") "" else source,
                    if (campaign == "null") "" else campaign,
                )
            }
        } catch (e: Exception) {

        }

    }

    /**
     * account_dest is the only top-level destination, so every other profile screen gets an up
     * arrow; the fallback listener returns false when navigation up cannot go further.
     */
    private fun setupToolbar() {
        // Cập nhật cấu hình AppBarConfiguration
        val appBarConfiguration: AppBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.account_dest
            )
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_profile)) // Thiết lập thanh công cụ phù hợp với SupportActionBar
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.toolbarProfile.setupWithNavController(navController, appBarConfiguration) // Thiết lập thanh công cụ phù hợp với NavController
    }

    /**
     * Opens the page picker. The list order fixes the positions compared with mPosCategory, so
     * choosing the current page does nothing; any other choice resets the genre label, presses the
     * logo to return to home and then presses that page's label.
     */
    fun showCategory() {
        val arr = ArrayList<GenreVO>()
        arr.add(GenreVO(getString(R.string.str_menu_home), DisplayStyle.PAGE_HOME))
        arr.add(GenreVO(getString(R.string.str_menu_svod), DisplayStyle.PAGE_SVOD))
        arr.add(GenreVO(getString(R.string.str_menu_tvod), DisplayStyle.PAGE_TVSERIES))
        arr.add(GenreVO(getString(R.string.str_menu_rental), DisplayStyle.PAGE_TVOD))
        arr.add(GenreVO(getString(R.string.str_menu_mylists), DisplayStyle.PAGE_MYLIST))
        // The list always has five entries, so the test that matters is whether the activity is
        // still alive.
        if (arr.size > 0 && supportFragmentManager != null && !isFinishing && !isDestroyed) {
            CategoryFragment(arr, object : GenreAdapter.CallBack {
                override fun onItemClick(genreVO: GenreVO, position: Int) {
                    checkNetNetwork()
                    if (genreVO.type == DisplayStyle.PAGE_HOME) {
                        if (!isFinishing) {

                            binding.ivLogo.performClick()
                        }
                    } else if (genreVO.type == DisplayStyle.PAGE_SVOD) {
                        if (mPosCategory != position) {
                            mPosGener = 0
                            mPosCategory = position
                            binding.tvGenre.setText(getString(R.string.str_all_category))
                            binding.ivLogo.performClick()
                            binding.tvSVOD.performClick()
                        }
                    } else if (genreVO.type == DisplayStyle.PAGE_TVSERIES) {
                        if (mPosCategory != position) {
                            mPosGener = 0
                            binding.tvGenre.setText(getString(R.string.str_all_category))
                            mPosCategory = position
                            binding.ivLogo.performClick()
                            binding.tvTVseries.performClick()
                        }
                    } else if (genreVO.type == DisplayStyle.PAGE_TVOD) {
                        if (mPosCategory != position) {
                            mPosGener = 0
                            binding.tvGenre.setText(getString(R.string.str_all_category))
                            mPosCategory = position
                            binding.ivLogo.performClick()
                            binding.tvTVOD.performClick()
                        }
                    } else if (genreVO.type == DisplayStyle.mylist) {
                        if (mPosCategory != position) {
                            mPosCategory = position

                            binding.ivLogo.performClick()
                            initMylist()
                        }
                    }
                }
            }, mPosCategory).show((supportFragmentManager)!!, "categoryfragment")
        }
    }

    /**
     * Expands llTop back to 132 dp; the scroll listeners collapse it to 0.
     */
    fun showTopMenu() {
        AdditiveAnimator.animate(binding.llTop).height(
            ScreenUtils.dpToPxInt(
                this@HomeActivity,
                132f
            )
        ).start()
    }

    /**
     * Shows the home page layout and sets the page state to 0. The kids profile shows only the
     * my-list label; other profiles restart the home banner timer and show the SVOD, TV series and
     * rental labels. With showLoadding set, an online device shows the content view and an offline
     * one gets showSnack's offline handling.
     */
    fun initMenuTop(showLoadding: Boolean) {
        try {
            val isKids: Boolean = SFUtils(this@HomeActivity).getBoolean("is_kids")
            Timber.i("is_kids : $isKids")

            if (isKids) {
                binding.svMain.visibility = View.VISIBLE
                binding.svMainMore.visibility = View.GONE
                binding.clMyList.visibility = View.GONE
                binding.clGenre.visibility = View.GONE
                binding.llTop.visibility = View.VISIBLE
                showTopMenu()
                binding.llTopMore.visibility = View.GONE
                mStatusTopMenu = 0
                // The kids layout places the TV series label by the tv_tvod_marginleft dimension,
                // while the normal layout uses 117 dp.
                val params = binding.tvTVseries.layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin =
                    resources.getDimensionPixelOffset(R.dimen.tv_tvod_marginleft)
                binding.tvTVseries.layoutParams = params
                // Only the kids layout wires the my-list label here; the normal layout hides that
                // label.
                binding.tvMyList.setOnClickListener {
                    ScreenIDUtils.setCurrentHomeScreenID("mylist")
                    initMylist() // Mylist
                }
                AdditiveAnimator.animate(binding.tvMyList as View?).fadeVisibility(View.VISIBLE)
                    .start()
                AdditiveAnimator.animate(binding.tvSVOD, binding.tvTVseries, binding.tvTVOD)
                    .fadeVisibility(View.GONE).start()
                AdditiveAnimator.animate(binding.tvGenre as View?).fadeVisibility(View.GONE)
                    .start()
                binding.tvGenre.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvSVOD.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvTVseries.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                mCountDownScroll1?.cancel()
                startScrollAuto()
                binding.svMain.visibility = View.VISIBLE
                binding.svMainMore.visibility = View.GONE
                binding.clMyList.visibility = View.GONE
                binding.clGenre.visibility = View.GONE
                binding.llTop.visibility = View.VISIBLE
                showTopMenu()
                binding.llTopMore.visibility = View.GONE
                mStatusTopMenu = 0
                val params = binding.tvTVseries.layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin = ScreenUtils.dpToPxInt(this@HomeActivity, 117f)
                binding.tvTVseries.layoutParams = params
                AdditiveAnimator.animate(binding.tvSVOD, binding.tvTVseries, binding.tvTVOD)
                    .fadeVisibility(View.VISIBLE).start()
                AdditiveAnimator.animate(binding.tvGenre, binding.tvMyList)
                    .fadeVisibility(View.GONE).start()
                binding.tvGenre.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvSVOD.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvTVOD.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvTVseries.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            if (showLoadding) {
                try {
                    if (Utilities.isNetworkAvailable(this@HomeActivity)) {
                        binding.sfLoadding.showContent()
                    } else {
                        showSnack(false)
                    }
                } catch (e: Exception) {
                }
            }
            binding.viewBGTop.setBackgroundResource(R.drawable.ic_bg_top_bottom)
        } catch (e: Exception) {
            Timber.i(e)

        }
    }

    /**
     * Callback of resetToken(callBack), which passes the string reload once the guest token
     * request succeeds.
     */
    interface RefreshCallBack {
        fun Onaction(action: Any?)
    }

    /**
     * Starts a fresh home load: the kids profile always asks for the kids page, the row counter
     * and the show-content flag are reset so updateData can switch from loading again, and the
     * cached home response is cleared. Rows already in svMain stay; reloadHome clears them before
     * calling this.
     */
    internal fun getHomeData(page: String) {
        var page = page
        try {
            // sfUtils!! throws while sfUtils is unset, and the catch below then skips the request.
            if (sfUtils!!.getBoolean("is_kids")) {
                page = "kids"
            }

            count = 0
            isShowContent = false
            cmService = ApiUtils.createCmService(this)
            homeResponseV2 = null
            mListTagresponse = ArrayList<TagsResponse>()
            cmService?.getHomeDataByTagV2(page)?.enqueue(
                HomeDataCallback(
                    this,
                    page
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Xóa token
     */
    fun revokeDevice() {
        // Handles a revoked session: clears the home rows, shows a toast and logs out through
        // resetToken, which fetches a guest token and reloads home.
        binding.svMain.removeAllViews()
        Toast.makeText(
            mActivity,
            "Phiên đăng nhập đã hết hạn vui lòng đăng nhập lại để tiếp tục sử dụng.",
            Toast.LENGTH_SHORT
        ).show()
        resetToken()
    }

    /**
     * Same as revokeDevice, but hands callBack to resetToken so the caller hears about the new
     * guest token.
     */
    fun revokeDevice1(callBack: RefreshCallBack) {
        binding.svMain.removeAllViews()
        Toast.makeText(
            mActivity,
            "Phiên đăng nhập đã hết hạn vui lòng đăng nhập lại để tiếp tục sử dụng.",
            Toast.LENGTH_SHORT
        ).show()
        resetToken(callBack)
    }

    fun getCountExtendToken(): Int {
        return countExtendToken
    }

    fun setCountExtendToken(countExtendToken: Int) {
        this.countExtendToken = countExtendToken
    }

    /**
     * K/năng kéo dài token
     */
    fun extendToken(page: String) {
        // Refreshes the access token and retries the home load. The counter rises before each
        // request, so attempts run with counts 1 to 5; a failure at count 5 fails the < 5 test and
        // ends in resetToken. On success the new token is stored, cmService rebuilt and home
        // fetched.
        countExtendToken++
        ApiUtils.createAccountService1(this).refreshToken()
            .enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        val atoken = response.headers()["x-fim-atoken"]
                        Timber.d("x-fim-atoken 7")
                        sfUtils?.putString("x-fim-atoken", atoken)
                        cmService =
                            ApiUtils.createCmService(this@HomeActivity)
                        getHomeData(page)
                    } else {
                        if (getCountExtendToken() < 5) {
                            extendToken(page)
                        } else {
                            resetToken()
                        }
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    if (getCountExtendToken() < 5) {
                        extendToken(page)
                    } else {
                        resetToken()
                    }
                }
            })
    }

    /**
     * xóa các trạng thái token bên trong thiết bị
     *
     * @param callBack được gọi khi lấy lại token thành công
     */
    private fun resetToken(callBack: RefreshCallBack) {
        // Logs out and fetches a guest token for this device. On success callBack gets reload
        // before the token is saved, then home, the config observer and the push token are set up
        // again; on failure the loading view stays on screen.
        countExtendToken = 0
        AccountManager.logOut(this)
        binding.sfLoadding.showLoading()
        Timber.i("sfLoadding $4")
        ApiUtils.createAccountService(this)
            .getConfigure(DeviceInfo.getListDeviceInfo())
            .enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        callBack.Onaction("reload")
                        val gtoken = response.headers()["x-fim-gtoken"]
                        SFUtils(this@HomeActivity).putString("x-fim-gtoken", gtoken)
                        cmService =
                            ApiUtils.createCmService(this@HomeActivity)
                        getHomeData("home")
                        initAPI()
                        sendTokenServer()
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {}
            })
    }

    /**
     * Reset token
     */
    fun resetToken() {
        // Same steps as resetToken(callBack) without a callback, with each step inside try.
        try {
            countExtendToken = 0
            AccountManager.logOut(this)
            binding.sfLoadding.showLoading()
            Timber.i("sfLoadding $5")
            ApiUtils.createAccountService(this)
                .getConfigure(DeviceInfo.getListDeviceInfo())
                .enqueue(object : Callback<String> {
                    override fun onResponse(
                        call: Call<String>,
                        response: Response<String>
                    ) {
                        try {
                            if (response.isSuccessful) {
                                val gtoken = response.headers()["x-fim-gtoken"]
                                SFUtils(this@HomeActivity).putString(
                                    "x-fim-gtoken",
                                    gtoken
                                )
                                cmService =
                                    ApiUtils.createCmService(this@HomeActivity)
                                getHomeData("home")
                                initAPI()
                                sendTokenServer()
                            }
                        } catch (e: Exception) {
                        }

                    }

                    override fun onFailure(call: Call<String>, t: Throwable) {

                    }
                })
        } catch (e: Exception) {
        }

    }

    fun getCurrentSpotLightView(): SpotLightView? {
        return currentSpotLightView
    }

    fun setCurrentSpotLightView(currentSpotLightView: SpotLightView?) {
        this.currentSpotLightView = currentSpotLightView
    }

    //-------------------------------start area spotlight---------------------------------------//
    /**
     * The spotlight banners report clicks with the ribbon model; they reach this activity's
     * handlers as the title they show (MinInfo.toContentRibbonModel's fields, mapped back).
     */
    internal val ribbonItemClickCallBack = object : vn.zennorex.app.lite.callback.ItemClickCallBack {
        // Builds the minimal title the handlers read; the ribbon's id becomes titleId, the value
        // onItemClick sends to the server.
        private fun MinInfoOf(movie: vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel) = MinInfo().apply {
            titleId = movie.id
            _id = movie.titleId
            slug = movie.slug
            name = movie.name
            alternateName = movie.alternateName
            priceType = movie.priceType
        }

        override fun onItemClick(movie: vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel, pos: Int) =
            this@HomeActivity.onItemClick(MinInfoOf(movie), pos)

        // Actions are mapped by enum name, so an action whose name is missing from
        // ItemClickCallBack.Action throws IllegalArgumentException here.
        override fun onAction(action: vn.zennorex.app.lite.callback.ItemClickCallBack.Action,
                              movie: vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel, pos: Int) =
            this@HomeActivity.onAction(ItemClickCallBack.Action.valueOf(action.name), MinInfoOf(movie), pos)
    }

    /**
     * Each read builds a new adapter, so initViewPagerBanner gets a fresh one for every pager.
     * Spotlight actions: playmovienow stops auto-scroll, remembers the view and plays;
     * refresh_home reloads home; reload_spotlight redraws both spotlight adapters; other actions
     * do nothing.
     */
    private val adapterBanner: AdapterRCVBanner
        get() = AdapterRCVBanner(
            baseContext,
            this, this, ribbonItemClickCallBack,
            object : AdapterRCVBanner.EventRecyclerView {
                override fun onClickActionSpotLight(
                    objects: ActionVO,
                    spotLightView: SpotLightView
                ) {
                    if (objects.action.equals("playmovienow", ignoreCase = false)) {
                        stopAutoScroll()
                        currentSpotLightView = spotLightView
                        playMovie(spotLightView, objects, null)
                    } else if (objects.action.equals("refresh_home", ignoreCase = false)) {
                        reloadHome()
                    } else if (objects.action.equals(
                            "reload_spotlight",
                            ignoreCase = false
                        )
                    ) {
                        adapterRCVBanner?.notifyDataSetChanged()
                        adapterRCVBannerMore?.notifyDataSetChanged()

                    }

                }

                override fun onStopAutoScroll(stopScroll: Boolean) {
                    if (stopScroll) stopAutoScroll() else startAutoScroll()
                }
            })

    /**
     * Reloads one spotlight item's data in both pagers; each adapter has its own try, so a failure
     * in the first does not skip the second.
     */
    internal fun reloadDataSpotlight(titleID: String) {
        try {
            adapterRCVBanner?.reloadSpotlight(
                titleID,
                AdapterRCVBanner.TypeReload.ReloadData
            )
        } catch (e: Exception) {
        }

        try {
            adapterRCVBannerMore?.reloadSpotlight(
                titleID,
                AdapterRCVBanner.TypeReload.ReloadData
            )
        } catch (e: Exception) {
        }
    }

    fun getMCountDownScroll(): GlaCountDownTimer? {
        return mCountDownScroll
    }

    fun setMCountDownScroll(mCountDownScroll: GlaCountDownTimer?) {
        this.mCountDownScroll = mCountDownScroll
    }

    fun getMCountDownScroll1(): GlaCountDownTimer? {
        return mCountDownScroll1
    }

    fun setMCountDownScroll1(mCountDownScroll1: GlaCountDownTimer?) {
        this.mCountDownScroll1 = mCountDownScroll1
    }

    /**
     * Hàm khởi tạo view pager spotlight
     *
     * @param listData dữ liệu truyền vào
     */
    private fun initViewPagerBanner(
        viewParent: ViewGroup,
        listData: List<MinInfo>?,
        isMore: Boolean = false
    ) {
        // The home timer is cancelled even when the secondary pager is being built.
        mCountDownScroll?.cancel()

        // A new pager and indicator are built on each call and added to viewParent, so calling
        // this twice for one page adds two banners.
        val vpSpotLight: ViewPager2 = ViewUtils.getViewPagerBanner(baseContext)
        val indicator = ViewUtils.getDotsIndicator(baseContext)
        val parentIndicator = ViewUtils.getParentDotsIndicator(baseContext)
        if (isMore) {
            adapterRCVBannerMore = adapterBanner
            vpSpotLight.adapter = adapterRCVBannerMore
            // Every page change restarts the 30 s timer, so auto-advance fires 30 s after the last
            // change, manual or automatic. The callback reads the field when it runs, so it uses
            // the timer assigned below.
            vpSpotLight.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mCountDownScroll1?.cancel()
                    mCountDownScroll1?.start()
                }
            })

            // Titles are mapped to ribbon models and prepared for two-way paging before being
            // handed to the adapter.
            adapterRCVBannerMore?.updateList(listData?.map { it.toContentRibbonModel() }.prepareForTwoWayPaging())
            mCountDownScroll1?.cancel()
            mCountDownScroll1 = MoreBannerTimer(vpSpotLight, 30000, 1000)
            mCountDownScroll1?.start()

        } else {
            adapterRCVBanner = adapterBanner
            vpSpotLight.adapter = adapterRCVBanner
            vpSpotLight.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mCountDownScroll?.cancel()
                    mCountDownScroll?.start()
                }
            })
            adapterRCVBanner?.updateList(listData?.map { it.toContentRibbonModel() }.prepareForTwoWayPaging())
            mCountDownScroll?.cancel()
            mCountDownScroll =
                BannerTimer(vpSpotLight, 30000, 1000)
            mCountDownScroll?.start()
        }
        indicator.setViewPager2(vpSpotLight)

        // With two or more items the pager loops, keeps every page offscreen and starts at index
        // 1; with one item, none or a null list the indicator is hidden and no looping is set up.
        if ((listData?.size ?: 0) > 1) {
            vpSpotLight.setScrollLoopingViewpager()
            parentIndicator.setVisibility(View.VISIBLE)
            indicator.setIsLoopingViewpager()
            listData?.let { vpSpotLight.setOffscreenPageLimit(it.size) }
            vpSpotLight.setCurrentItem(1, false)
        } else {
            parentIndicator.setVisibility(View.GONE)
        }
        viewParent.addView(vpSpotLight)
        parentIndicator.removeAllViews()
        parentIndicator.addView(indicator)
        viewParent.addView(parentIndicator)
    }

    /**
     * Renders one home ribbon into svMain according to its display type: spotlight, top ten,
     * landscape, portrait or preview rows, collections, rentals, continue watching, originals and
     * my list. Rows are appended in call order, except my list, which replaces its earlier row.
     */
    fun updateData(tagsResponse: TagsResponse) {
        val context: Context = this@HomeActivity
        val titleTopMargin = ScreenUtils.dpToPxInt(context, 24f)
        val typeface = ResourcesCompat.getFont(applicationContext, R.font.lato_bold)
        // Content replaces loading once, on the second call. Example: a spotlight then a portrait
        // ribbon shows content on the portrait ribbon; if the first ribbon is top ten, its extra
        // increment comes after this check, so content still waits for the next call.
        count++
        if (count >= 2) {
            if (!isShowContent) {
                binding.sfLoadding.showContent()
                Timber.i("sfLoadding.showContent()")
            }
            isShowContent = true
        }

        if (tagsResponse.displayType == DisplayStyle.Lite_Spotlight){
            try {
                initViewPagerBanner(binding.svMain, tagsResponse.docs)
            } catch (e: Exception) {
               Timber.e(e)
            }
        }


        else if (tagsResponse.displayType == DisplayStyle.Lite_TOPTEN) {
            count++
            val title = GlxTextViewBold(context, null, R.style.tv_main)
            title.setTypeface(typeface, Typeface.NORMAL)
            var ll = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            ll.topMargin = titleTopMargin
            ll.bottomMargin = 10
            ll.marginStart = ScreenUtils.dpToPxInt(context, 16f)
            title.layoutParams = ll
            title.text = tagsResponse.widgetsBean?.alternateName

            val rv = RecyclerView(context)
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(context, 16f), 0, 0, 0)

            val adapter = TopItemAdapter(
                tagsResponse.docs!!, this,
                tagsResponse.widgetsBean
            )
            val ly = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rv.layoutManager = ly
            rv.setHasFixedSize(true)

            rv.adapter = adapter
            binding.svMain.addView(title)
            binding.svMain.addView(rv)

        } else if (tagsResponse.displayType == DisplayStyle.Lite_Landscape || tagsResponse.displayType == DisplayStyle.Lite_Portrait || tagsResponse.displayType == "QCPreview") {

            try {
                val title = GlxTextViewBold(context, null, R.style.tv_main)
                title.setTypeface(typeface, Typeface.NORMAL)
                var ll = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                ll.topMargin = titleTopMargin
                ll.bottomMargin = 10
                ll.marginEnd = ScreenUtils.dpToPxInt(context, 24f)
                ll.marginStart = ScreenUtils.dpToPxInt(context, 16f)
                title.layoutParams = ll
                title.text = tagsResponse.widgetsBean?.alternateName
                // expand 1 adds an arrow and opens the whole ribbon as a collection at
                // ribbon/<slug>?; a null expand throws, and the surrounding try then drops the
                // whole row.
                if (tagsResponse.widgetsBean?.expand!! == 1) {
                    title.gravity = Gravity.CENTER_VERTICAL
                    title.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_ui_icons_arrow_right_2,
                        0
                    )
                    val collection = CollectionVO()
                    collection.alternateName = tagsResponse.widgetsBean?.alternateName.toString()
                    collection.url = "ribbon/" + tagsResponse.widgetsBean?.slug + "?"
                    title.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // Collections opened from home rows always show the rental label.
                            initMoview(collection, 0, tagsResponse.widgetsBean,true)
                        }

                    })
                }
                val rv = RecyclerView(context)
                rv.clipToPadding = false
                rv.setPadding(ScreenUtils.dpToPxInt(context, 16f), 0, 0, 0)

                val adapter = VItemAdapter(
                    tagsResponse.docs!!, this,
                    tagsResponse.widgetsBean
                    ,true
                )

                val ly = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                rv.layoutManager = ly
                rv.addOnScrollListener(
                    VItemScrollListener(
                        adapter,
                        rv,
                        ly,
                        ly,

                    )
                )

                rv.adapter = adapter
                binding.svMain.addView(title)
                binding.svMain.addView(rv)

            } catch (e: Exception) {

            }

        } else if (tagsResponse.displayType == DisplayStyle.Lite_Collection) {
            try {
                val title = GlxTextViewBold(this, null, R.style.tv_main)
                title.setTypeface(typeface, Typeface.NORMAL)
                var ll = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                ll.topMargin = titleTopMargin
                ll.bottomMargin = 10
                ll.marginStart = ScreenUtils.dpToPxInt(this, 16f)
                title.layoutParams = ll
                title.text = tagsResponse.widgetsBean?.alternateName

                val rv = RecyclerView(this)
                rv.clipToPadding = false
                rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)

                val adapter = CollectionAdapter(tagsResponse.listCollection!! ,
                        object : CollectionAdapter.callBack {
                            // Opens the clicked collection and logs the ribbon; the log casts the
                            // item to CollectionVO, so any other item type skips only the log.
                            override fun OnItemClick(any: Any?, post: Int) {

                                initMoview(any, post, tagsResponse.widgetsBean,true)

                                try {
                                    trackingManager?.sendLogRibbon(tagsResponse.widgetsBean, any as CollectionVO)
                                }catch (e: Exception){

                                }
                            }
                        })

                val ly = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                rv.layoutManager = ly
                rv.addOnScrollListener(CollectionLoadMoreListener(adapter, rv, ly, ly))
                rv.adapter = adapter

                binding.svMain.addView(title)
                binding.svMain.addView(rv)


            } catch (e: Exception) {
            }

        } else if (tagsResponse.displayType == DisplayStyle.Lite_TVOD) {

            try {
                val title = GlxTextViewBold(context, null, R.style.tv_main)
                title.setTypeface(typeface, Typeface.NORMAL)
                var ll = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                ll.topMargin = titleTopMargin
                ll.bottomMargin = 10
                ll.marginStart = ScreenUtils.dpToPxInt(this, 16f)
                ll.marginEnd = ScreenUtils.dpToPxInt(this, 24f)
                title.layoutParams = ll
                title.text = tagsResponse.widgetsBean?.alternateName

                if (tagsResponse.widgetsBean?.expand!! == 1) {
                    title.gravity = Gravity.CENTER_VERTICAL
                    title.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_ui_icons_arrow_right_2,
                        0
                    )
                    val collection = CollectionVO()
                    collection.alternateName = tagsResponse.widgetsBean?.alternateName.toString()
                    collection.url = "ribbon/" + tagsResponse.widgetsBean?.slug + "?"
                    // Rental row titles jump to the rental page through the TVOD label instead of
                    // opening a collection.
                    title.setOnClickListener {
                        binding.tvTVOD.performClick()
                    }
                }

                val rv = RecyclerView(this)
                rv.clipToPadding = false
                rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)

                val adapter = TVODItemAdapter(
                    tagsResponse.docs!!, this,
                    tagsResponse.widgetsBean
                )

                val ly = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                rv.layoutManager = ly
                rv.addOnScrollListener(
                    TVODLoadMoreListener(
                        adapter,
                        rv,
                        ly,
                        ly,

                        )
                )

                rv.adapter = adapter

                binding.svMain.addView(title)
                binding.svMain.addView(rv)

            } catch (e: Exception) {

            }

        } else if (tagsResponse.displayType == DisplayStyle.Lite_CntWatching) {
            try {
                // Kept in fields so refreshCnlist can swap the adapter and visibility after
                // playback; an empty list adds the row hidden.
                tvTitleCNW = GlxTextViewBold(this, null, R.style.tv_main)
                tvTitleCNW?.setTypeface(typeface, Typeface.NORMAL)
                tvTitleCNW?.text = tagsResponse.widgetsBean?.alternateName
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = titleTopMargin
                params.bottomMargin = 10
                params.marginStart = ScreenUtils.dpToPxInt(this, 16f)
                tvTitleCNW?.layoutParams = params

                rvCNWatching = RecyclerView(this)
                rvCNWatching?.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)

                val adapter = WatchItemAdapter(
                        tagsResponse.docs!!, this,
                        tagsResponse.widgetsBean
                )
                rvCNWatching?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                rvCNWatching?.setHasFixedSize(true)

                rvCNWatching?.adapter = adapter

                val ly = rvCNWatching?.layoutManager as LinearLayoutManager
                rvCNWatching?.addOnScrollListener(object : EndlessRecyclerOnScrollListener(ly) {
                    override fun onLoadMore(current_page: Int) {

                    }
                })

                binding.svMain.addView(tvTitleCNW)
                binding.svMain.addView(rvCNWatching)

                if (tagsResponse.docs?.size == 0) {
                    tvTitleCNW?.visibility = View.GONE
                    rvCNWatching?.visibility = View.GONE
                } else {
                    tvTitleCNW?.visibility = View.VISIBLE
                    rvCNWatching?.visibility = View.VISIBLE
                }


            } catch (e: Exception) {
            }
        } else if (tagsResponse.displayType == DisplayStyle.Lite_Original) {
            try {
                val title = GlxTextViewBold(this, null, R.style.tv_main)
                title.setTypeface(typeface, Typeface.NORMAL)
                title.text = tagsResponse.widgetsBean?.alternateName
                val ll = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                ll.topMargin = titleTopMargin
                ll.bottomMargin = 10
                ll.marginStart = ScreenUtils.dpToPxInt(this, 16f)
                title.layoutParams = ll

                if (tagsResponse.widgetsBean?.expand!! == 1) {
                    title.gravity = Gravity.CENTER_VERTICAL
                    title.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_right,
                        0
                    )
                    val collection = CollectionVO()
                    collection.alternateName = tagsResponse.widgetsBean?.alternateName.toString()
                    collection.url = "ribbon/" + tagsResponse.widgetsBean?.slug + "?"
                    title.setOnClickListener {
                        initMoview(collection, 0, tagsResponse.widgetsBean, true)
                    }
                }

                val rv = RecyclerView(this)
                rv.clipToPadding = false
                rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)


                // When building the adapter with the widget data throws, the row is built again
                // without it.
                var adapter: OriginalItemAdapter?

                try {
                    adapter = OriginalItemAdapter(
                        tagsResponse.docs!!, this,
                        tagsResponse.widgetsBean
                    )
                } catch (e: Exception) {
                    adapter = OriginalItemAdapter(
                        tagsResponse.docs!!, this, null
                    )
                }
                rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                rv.setHasFixedSize(true)

                rv.adapter = adapter
                val ly = rv.layoutManager as LinearLayoutManager

                rv.addOnScrollListener(OriginalLoadMoreListener(adapter, rv, ly))

                binding.svMain.addView(title)
                binding.svMain.addView(rv)

            } catch (e : Exception) {

            }
        } else if (tagsResponse.displayType == DisplayStyle.Lite_Rentals) {

            try {
                tvTitleRental = GlxTextViewBold(this, null, R.style.tv_main)
                tvTitleRental?.setTypeface(typeface, Typeface.NORMAL)
                tvTitleRental?.text = tagsResponse.widgetsBean?.alternateName
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = titleTopMargin
                params.bottomMargin = 10
                params.marginStart = ScreenUtils.dpToPxInt(this, 16f)
                tvTitleRental?.layoutParams = params

                // Kept in fields for refreshRentallist; listRental receives the same documents.
                rvRental = RecyclerView(this)
                try {
                    listRental.clear()
                    listRental.addAll(tagsResponse.docs!!)
                } catch (e: Exception) {

                }
                val adapter = RentalItemAdapter(
                        tagsResponse.docs!!, this,
                        tagsResponse.widgetsBean
                )
                rvRental?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                rvRental?.setHasFixedSize(true)

                rvRental?.adapter = adapter
                rvRental!!.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)

                binding.svMain.addView(tvTitleRental)
                binding.svMain.addView(rvRental)

                if (tagsResponse.docs?.size == 0) {
                    tvTitleRental?.visibility = View.GONE
                    rvRental?.visibility = View.GONE
                } else {
                    tvTitleRental?.visibility = View.VISIBLE
                    rvRental?.visibility = View.VISIBLE
                }

            } catch (e : Exception) {

            }

        } else if (tagsResponse.displayType == DisplayStyle.Lite_Mylist) {
            try {

                // The previous my-list title and list are removed first so a reload replaces the
                // row rather than adding another.
                if (tvTitleMyList != null) {
                    binding.svMain.removeView(tvTitleMyList)
                }

                if (rvMylist != null) {
                    binding.svMain.removeView(rvMylist)
                }

                tvTitleMyList = GlxTextViewBold(this, null, R.style.tv_main)
                tvTitleMyList?.setTypeface(typeface, Typeface.NORMAL)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = titleTopMargin
                params.bottomMargin = 10
                params.marginStart = ScreenUtils.dpToPxInt(this, 16f)
                tvTitleMyList?.layoutParams = params
                tvTitleMyList?.text = tagsResponse.widgetsBean?.alternateName

                rvMylist = RecyclerView(this)
                rvMylist!!.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)

                // Stored in the companion field so frefreshMylist can update this row later.
                myListAdapter = VItemAdapter(
                    tagsResponse.docs!!, this,
                    tagsResponse.widgetsBean, true
                )
                rvMylist?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                rvMylist?.setHasFixedSize(true)

                rvMylist?.adapter = myListAdapter

                binding.svMain.addView(tvTitleMyList)
                binding.svMain.addView(rvMylist)

                // Only the title hides for an empty or null list; the empty RecyclerView stays
                // added.
                if (tagsResponse.docs == null || tagsResponse.docs!!.size == 0) {
                    tvTitleMyList?.visibility = View.GONE
                }

            } catch (e :Exception) {

            }

        }

    }

    // Shows a collection ("more") view in the home screen and switches the top menu
    // and scroll views to match.
    private fun initMoview(
        o: Any?,
        index: Int,
        widgetsBean: HomeResponseV2.WidgetsBean?,
        isShowLabelRental: Boolean
    ) {
        // Opening a collection stops banner scrolling, and page state 4 becomes 5 so closing it
        // returns to 4. Only a CollectionVO is shown; any other object leaves the screen as it
        // was.
        stopAutoScroll()
        if (mStatusTopMenu == 4) {
            mStatusTopMenu = 5
        }
        if (o is CollectionVO) {
            isCollection = true
            val view = MoreView(
                this, (o as CollectionVO?)!!,
                "", widgetsBean
            )
            view.setShowLabelRental(isShowLabelRental)
            view.setMCallBack(object : MoreView.CallBack {
                // Restores the views for the current top-menu state when the collection view closes.
                override fun close(style: Any) {
                    startAutoScroll()
                    // Example: opened from state 5, closing restores the secondary scroll view and
                    // sets state 4; from state 0 or 3 it rebuilds the home layout through
                    // initMenuTop.
                    when (mStatusTopMenu) {
                        1, 2 -> {
                            binding.llTop.visibility = View.VISIBLE
                            showTopMenu()
                            binding.llTopMore.visibility = View.GONE
                            binding.clGenre.removeAllViews()
                            isCollection = false
                            binding.svMainMore.visibility = View.VISIBLE
                            binding.svMain.visibility = View.GONE
                        }
                        5 -> {
                            binding.llTop.visibility = View.VISIBLE
                            showTopMenu()
                            binding.llTopMore.visibility = View.GONE
                            binding.svMainMore.visibility = View.VISIBLE
                            binding.svMain.visibility = View.GONE
                            binding.clGenre.removeAllViews()
                            mStatusTopMenu = 4
                        }
                        4 -> {
                            binding.llTop.visibility = View.GONE
                            binding.llTopMore.visibility = View.VISIBLE
                            binding.svMainMore.visibility = View.VISIBLE
                            binding.svMain.visibility = View.GONE
                        }
                        else -> {
                            binding.llTop.visibility = View.VISIBLE
                            showTopMenu()
                            binding.llTopMore.visibility = View.GONE
                            binding.clGenre.removeAllViews()
                            isCollection = false
                            initMenuTop(true)
                        }
                    }
                }
            })
            view.itemClickCallBack = this
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // The collection replaces anything already in clGenre and loads its data after being
            // attached; every other container and both top menus are hidden.
            binding!!.clGenre.removeAllViews()
            binding!!.clGenre.addView(view)
            view.initData()
            binding!!.svMain.visibility = View.GONE
            binding!!.clMyList.visibility = View.GONE
            binding!!.svMainMore.visibility = View.GONE
            binding!!.clGenre.visibility = View.VISIBLE
            binding!!.llTop.visibility = View.GONE
            binding!!.llTopMore.visibility = View.GONE
        }
    }

    /**
     * Each call appends one row, usually a title followed by a horizontal RecyclerView, to
     * binding.svMainMore. Rows appear on screen in the order the calls arrive. Calling this twice with
     * the same response adds the row twice.
     */
    fun updateMoreData(tagsResponse: TagsResponse) {
        // The rental label is turned off only on the tvod page.
        val isShowLabelRental = mCurrentPage != "tvod"
        val px24 = ScreenUtils.dpToPxInt(this, 24f)
        val typeface = ResourcesCompat.getFont(applicationContext, R.font.lato_bold)
        Timber.i("onBindViewHolder: ${tagsResponse.widgetsBean?.alternateName}")
        // moreDataCount counts every call, whatever the display type. The loading view switches to
        // content from the third call onward.
        moreDataCount++
        if (moreDataCount > 2) {
            binding.sfLoaddingMore.showContent()
        }
        if (tagsResponse.displayType == DisplayStyle.Lite_Spotlight) {
            try {
                initViewPagerBanner(binding.svMainMore, tagsResponse.docs, true)
            } catch (e: Exception) {

            }
        } else if (tagsResponse.displayType == DisplayStyle.Lite_TOPTEN) {
            // Top-ten rows on secondary pages also raise the home row counter count.
            count++
            val tvTitleItem = GlxTextViewBold(
                this@HomeActivity, null, R.style.tv_main
            )
            tvTitleItem.setTypeface(typeface, Typeface.NORMAL)
            tvTitleItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = px24
                bottomMargin = 10
            }
            (tvTitleItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                ScreenUtils.dpToPxInt(this, 16f)
            tvTitleItem.text = tagsResponse.widgetsBean?.alternateName ?: null

            var adapter: TopItemAdapter? = null
            val rv = RecyclerView(this@HomeActivity)
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)
            adapter = TopItemAdapter(tagsResponse.docs!!, this, tagsResponse.widgetsBean)
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = adapter
            binding.svMainMore.addView(tvTitleItem)
            binding.svMainMore.addView(rv)
        } else if(tagsResponse.displayType == DisplayStyle.Lite_Portrait || tagsResponse.displayType == DisplayStyle.Lite_Landscape){
            count++
            val tvTitleItem = GlxTextViewBold(
                this@HomeActivity, null, R.style.tv_main
            )

            tvTitleItem.setTypeface(typeface, Typeface.NORMAL)
            tvTitleItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = px24
                bottomMargin = 10
                marginEnd = ScreenUtils.dpToPxInt(this@HomeActivity, 24f)
            }
            (tvTitleItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                ScreenUtils.dpToPxInt(this, 16f)
            tvTitleItem.text = tagsResponse.widgetsBean?.alternateName

            // A null expand throws out of this method, since this branch has no try.
            if (tagsResponse.widgetsBean?.expand!! == 1) {
                tvTitleItem.gravity = Gravity.CENTER_VERTICAL
                tvTitleItem.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_ui_icons_arrow_right_2, 0
                )
                val collectionVO = CollectionVO()
                collectionVO.alternateName = tagsResponse.widgetsBean?.alternateName.toString()
                val slug = tagsResponse.widgetsBean?.slug
                collectionVO.url = "ribbon/$slug?"
                tvTitleItem.setOnClickListener {
                    initMoview(collectionVO, 0, tagsResponse.widgetsBean, isShowLabelRental)
                }
            }

            var adapter: VItemAdapter? = null
            val rv = RecyclerView(this@HomeActivity)
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)
            adapter =
                VItemAdapter(
                    tagsResponse.docs!!,
                    this,
                    tagsResponse.widgetsBean,
                    isShowLabelRental
                )
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = adapter
            binding.svMainMore.addView(tvTitleItem)
            binding.svMainMore.addView(rv)
        } else if(tagsResponse.displayType == DisplayStyle.Lite_Collection){
            // Collection widgets add nothing here
        } else if(tagsResponse.displayType == DisplayStyle.Lite_TOPTEN){
            count++
            val tvTitleItem = TextView(
                this@HomeActivity, null, R.style.tv_main
            )

            tvTitleItem.setTypeface(typeface, Typeface.NORMAL)
            tvTitleItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = px24
                bottomMargin = 10
            }
            (tvTitleItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                ScreenUtils.dpToPxInt(this, 16f)
            tvTitleItem.text = tagsResponse.widgetsBean?.alternateName

            var adapter: TopItemAdapter? = null
            val rv = RecyclerView(this@HomeActivity)
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)
            adapter = TopItemAdapter(tagsResponse.docs!!, this, tagsResponse.widgetsBean)
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = adapter
            binding.svMainMore.addView(tvTitleItem)
            binding.svMainMore.addView(rv)
        } else if(tagsResponse.displayType == DisplayStyle.Lite_CntWatching){
            val tvTitleItem = GlxTextViewBold(
                this@HomeActivity, null, R.style.tv_main
            )
            tvTitleItem.setTypeface(typeface, Typeface.NORMAL)
            tvTitleItem.text = tagsResponse.widgetsBean?.alternateName
            tvTitleItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = px24
                bottomMargin = 10
            }
            (tvTitleItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                ScreenUtils.dpToPxInt(this, 16f)
            var adapter: WatchItemAdapter? = null
            val rv = RecyclerView(this@HomeActivity)
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)
            adapter = WatchItemAdapter(tagsResponse.docs!!, this, tagsResponse.widgetsBean)
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = adapter
            binding.svMainMore.addView(tvTitleItem)
            binding.svMainMore.addView(rv)
        } else if(tagsResponse.displayType == DisplayStyle.Lite_Original){
            val tvTitleItem = GlxTextViewBold(
                this@HomeActivity, null, R.style.tv_main
            )
            tvTitleItem.setTypeface(typeface, Typeface.NORMAL)
            tvTitleItem.text = tagsResponse.widgetsBean?.alternateName
            tvTitleItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = px24
                bottomMargin = 10
            }
            (tvTitleItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                ScreenUtils.dpToPxInt(this, 16f)

            if (tagsResponse.widgetsBean?.expand!! == 1) {
                tvTitleItem.gravity = Gravity.CENTER_VERTICAL
                tvTitleItem.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_right, 0
                )
                val collectionVO = CollectionVO()
                collectionVO.alternateName = tagsResponse.widgetsBean?.alternateName.toString()
                collectionVO.url = "ribbon/${tagsResponse.widgetsBean?.slug}?"
                tvTitleItem.setOnClickListener {
                    initMoview(collectionVO, 0, tagsResponse.widgetsBean, isShowLabelRental)
                }
            }

            val rv = RecyclerView(this@HomeActivity)
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)
            val adapter = try {
                OriginalItemAdapter(tagsResponse.docs!!, this, tagsResponse.widgetsBean)
            } catch (e: Exception) {
                OriginalItemAdapter(tagsResponse.docs!!, this, null)
            }

            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = adapter
            binding.svMainMore.addView(tvTitleItem)
            binding.svMainMore.addView(rv)
            if (count == 1) {

            }

        } else if(tagsResponse.displayType == DisplayStyle.Lite_Rentals){
            val tvTitleItem = GlxTextViewBold(
                this@HomeActivity, null, R.style.tv_main
            )
            tvTitleItem.setTypeface(typeface, Typeface.NORMAL)
            tvTitleItem.text = tagsResponse.widgetsBean?.alternateName
            tvTitleItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = px24
                bottomMargin = 10
            }
            (tvTitleItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                ScreenUtils.dpToPxInt(this, 16f)

            var adapter: RentalItemAdapter? = null
            val rv = RecyclerView(this@HomeActivity)
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)
            // listRental mirrors this row's documents as well.
            try {
                if (listRental.size > 0) {
                    listRental.clear()
                }
                listRental.addAll(tagsResponse.docs!!)
            } catch (e: Exception) {

            }
            adapter = RentalItemAdapter(tagsResponse.docs!!, this, tagsResponse.widgetsBean)
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = adapter
            binding.svMainMore.addView(tvTitleItem)
            binding.svMainMore.addView(rv)
        } else if (tagsResponse.displayType == DisplayStyle.Lite_Mylist) {
            val tvTitleItem = GlxTextViewBold(
                this@HomeActivity, null, R.style.tv_main
            )
            tvTitleItem.setTypeface(typeface, Typeface.NORMAL)
            tvTitleItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = px24
                bottomMargin = 10
            }
            (tvTitleItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                ScreenUtils.dpToPxInt(this, 16f)
            tvTitleItem.text = tagsResponse.widgetsBean?.alternateName

            var adapter: VItemAdapter? = null
            val rv = RecyclerView(this@HomeActivity)
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)
            adapter = VItemAdapter(
                tagsResponse.docs!!,
                this,
                tagsResponse.widgetsBean,
                isShowLabelRental
            )
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = adapter
            binding.svMainMore.addView(tvTitleItem)
            binding.svMainMore.addView(rv)
        }


    }

    /**
     * Handles a title tap: logs the listing, counts the tap, removes the floating banner and
     * checks network, then returns while the click lock is held. Otherwise it refetches the
     * subscription when needed, locks for 500 ms, and fetches the title by slug for the PLAYNOW
     * codes or by id for any other position, leaving the rest to the callback classes.
     */
    override fun onItemClick(movie: MinInfo, pos: Int) {
        ins_view_listing("detail", "glxplay://collection/" + movie.slug + "?title=" + movie.titleId)

        Timber.i( "click")
        countClickItemDetail++
        removeVMB()
        checkNetNetwork()
        isProgress = false
        if (isLock) return
        if (!isGetSubDone && AccountManager.isLogin(this@HomeActivity)) {
            getSubScription()
        }
        startLock()
        isProgress = true
        cmService = ApiUtils.createCmService(this@HomeActivity)
        if (pos == PLAYNOW || pos == PLAYNOW_EPISODE || pos == PLAYNOW_SEASON || pos == VIEW_TITLE) {
            val call = cmService?.getFullInfoMovieBySlug(movie.titleId.orEmpty(), "slug")
            call?.enqueue(HomeActivityItemClickCallback(this,pos))
        } else {
            val call = cmService?.getFullInfoMovie(movie.titleId.orEmpty())
            call?.enqueue(HomeActivityMinInfoCallback(this, movie))
        }
        try {
            // A title without a slug skips only the tracking event.
            val slug = movie.slug!!
            buildTrackScreen(movie, slug, "home")
        } catch (ex: Exception) {
        }
    }

    /**
     * Cancels both spotlight timers; they stay cancelled until a start call.
     */
    fun stopAutoScroll() {
        try {
            mCountDownScroll?.cancel()
            mCountDownScroll1?.cancel()

        } catch (ex: Exception) {
        }
    }

    /**
     * Restarts auto-advance only on the home tab: the home timer when the page state is 0, the
     * secondary timer otherwise.
     */
    fun startAutoScroll() {
        try {
            if (binding.tabs.selectedTabPosition == 0) {
                if (mStatusTopMenu == 0) {
                    stopAutoScroll()

                    mCountDownScroll?.start()
                } else {
                    stopAutoScroll()
                    mCountDownScroll1?.start()
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Routes tile actions; the whole body is inside try, so a null value read with !! (ALID,
     * titleId, continueAt) drops the action without a message.
     */
    override fun onAction(action: ItemClickCallBack.Action, movie: MinInfo, pos: Int) {
        try {
            checkNetNetwork()
            var transaction: FragmentTransaction? = null
            when (action) {
                ItemClickCallBack.Action.REFRESH_RENTAL -> {
                    refreshRentallist()
                }
                ItemClickCallBack.Action.REVOKE -> {

                    revokeDevice()
                }
                ItemClickCallBack.Action.CLICK_PLAY -> {
                    stopAutoScroll()
                    hideSystemUI()
                    // CLICK_PLAY builds a player for the tile's ALID and title id with its ad
                    // link.
                    playerFrament = GlxPlayerView.newInstance(false, Bundle(), 0, movie.extra!!.ALID!!, movie.titleId!!, movie.linkAds)
                    playerFrament!!.subLan = movie.extra!!.subtitleLang
                    playerFrament!!.setMCallBack(object : GlxPlayerView.CallBack {
                        override fun updateStatus(status: Int) {
                            Timber.i( "updateStatusPlayer_2 :" + status)
                            // Status 1 refreshes continue watching, and rentals for a rental
                            // title, then removes the player; -1 and -2 remove it, -2 also
                            // revoking the session; 3 only hides the system bars; any other status
                            // refreshes, removes the player and restarts banner scrolling.
                            when (status) {
                                1 -> {
                                    refreshCnlist()
                                    if (movie?.priceType?.equals("TVOD") == true) {
                                        refreshRentallist()
                                    }
                                    showSystemUI()
                                    supportFragmentManager.beginTransaction().remove(playerFrament!!).commitAllowingStateLoss()
                                    binding.flFragment!!.removeAllViews()
                                }
                                -1, -2 -> {
                                    if (status == -2) {
                                        revokeDevice()
                                    }
                                    showSystemUI()
                                    supportFragmentManager.beginTransaction().remove(playerFrament!!).commitAllowingStateLoss()
                                    binding.flFragment!!.removeAllViews()
                                }
                                3 -> {
                                    hideSystemUI()
                                }
                                else -> {
                                    if (movie?.priceType?.equals("TVOD") == true) {
                                        refreshRentallist()
                                    }
                                    refreshCnlist()
                                    showSystemUI()
                                    supportFragmentManager.beginTransaction().remove(playerFrament!!).commitAllowingStateLoss()
                                    binding.flFragment!!.removeAllViews()
                                    startAutoScroll()

                                }
                            }

                        }

                        override fun updateStatus(status: Int, message: Any?) {
                            // Status 5 carries a marker and opens that title's details while the
                            // player stays; every other status removes the player and shows the
                            // subscription popup with the message.
                            if(status==5 ) {
                                val maker: PlayListResponse.MarkersBean.MovieMaker = message as PlayListResponse.MarkersBean.MovieMaker
                                val minInfo = MinInfo()
                                minInfo.titleId = maker.titleID
                                onItemClick(minInfo,0)
                            }else if(status == 1009 || status == 1002) {
                                showSystemUI()
                                supportFragmentManager.beginTransaction().remove(playerFrament!!).commitAllowingStateLoss()
                                binding.flFragment!!.removeAllViews()
                                showPopup(message)
                            }else {
                                showSystemUI()
                                supportFragmentManager.beginTransaction().remove(playerFrament!!).commitAllowingStateLoss()
                                binding.flFragment!!.removeAllViews()
                                showPopup(message)
                            }
                        }
                    })
                    // Playback resumes at the tile's continueAt value.
                    playerFrament!!.mCurrentPlay = movie.extra?.continueAt?.toLong()!!
                    transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(binding.flFragment!!.id, playerFrament!!)
                    transaction.commitAllowingStateLoss()
                }
                ItemClickCallBack.Action.LOGIN -> {
                    // State 2 shows the sign-in dialog even for a logged-in user; after a
                    // successful sign-in home reloads only when a coming-soon view exists.
                    checkLogin(object : LiteSignInUp.CallBack {
                        override fun loginStatus(status: Int) {

                            if (status == LiteSignInUp.LOGIN_SUCCESS) {
                                try {
                                    if (mClip != null) {
                                        reloadHome()
                                        mClip?.refocusItem()
                                    }
                                } catch (ex: Exception) {
                                }
                            }
                        }
                    }, 2)

                }
                ItemClickCallBack.Action.CLICK_DETAILS -> {
                    onItemClick(movie,0)
                }
                ItemClickCallBack.Action.GOTO_DOWNLOAD -> {
                    gotoDownload()
                }
                ItemClickCallBack.Action.UPDATE_NOTIFICATION_COMMINSOON -> {

                    // pos 1000 marks an unseen coming-soon title as read on the server and lowers
                    // the badge by one; a seen title changes nothing, and any other pos becomes
                    // the badge value through createBadgeComingSoon.
                    if (pos == 1000) {
                        if (!movie.seen) {
                            launch {
                                try {
                                    val jsonObject = JSONObject()
                                    try {
                                        jsonObject.put("titleId", movie.titleId)
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                    val jsonString = jsonObject.toString()
                                    // The request body is a JSON object holding the title id; a
                                    // failure to build or send it is ignored.
                                    val mBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
                                    val service = ApiUtils.createCmService(this@HomeActivity)
                                    service.readComingSoon(mBody)
                                } catch (ex: Exception) {
                                }
                            }
                            createBadgeComingSoon(1000)
                        }
                    } else {
                        createBadgeComingSoon(pos)
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Opens the player in flFragment. A bundle means offline playback of a download and marks
     * <id>_view, so createBadgeDownload stops counting it; without a bundle the action chooses
     * trailer mode 1 for playetrailer or mode 0 otherwise.
     */
    fun playMovie(detailsFullLayout: View?, actionVO: ActionVO, bundle: Bundle?) {
        checkNetNetwork()
        stopAutoScroll()
        if (bundle != null) {
            sfUtils?.putBoolean(bundle.getString("id") + "_view", true)
            playerFrament = GlxPlayerView.newInstance(true, bundle, 0, "", "", actionVO.linkAds)
        } else {
            if (actionVO.action == "playetrailer") {
                playerFrament = GlxPlayerView.newInstance(false, Bundle(), 1, actionVO.ALID, actionVO.titleIdid, actionVO.linkAds)
                playerFrament!!.subLan = actionVO.mCurrestSubTitle
            } else {
                playerFrament = GlxPlayerView.newInstance(false, Bundle(), 0, actionVO.ALID, actionVO.titleIdid, actionVO.linkAds)
                playerFrament!!.subLan = actionVO.mCurrestSubTitle
            }
        }

        hideSystemUI()
        playerFrament!!.setMCallBack(PlayMovieCallback(this, detailsFullLayout, actionVO))
        // Playback starts at actionVO.position.
        playerFrament!!.mCurrentPlay = actionVO.position
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flFragment, playerFrament!!)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Shows the subscription popup: a PlayListResponse uses its marker message and logs
     * free_series_show, anything else uses toString; a null marker message or fragment manager
     * throws here.
     */
    fun showPopup(message: Any?) {
        val data: String
        //hien thi popup de dang ky goi.


        if (message is PlayListResponse) {
            data = message.markers?.message!!.toString()
            try {
                val `val` = Bundle()
                firebaseAnalytics.logEvent("free_series_show", `val`)

            } catch (e: java.lang.Exception) {
            }
        } else {
            data = message.toString()
        }
        val dialogFragment = ConfirmDialogProgress().newInstance("", data, "Để sau", "Đăng ký gói")
        dialogFragment.callBack = ShowPopupCallback(this, dialogFragment, message)
        dialogFragment.show(mFragmentManager!!, "alert_subscripton")
    }

    /**
     * Stores the current subscription as JSON under key_user_subscription and sets isGetSubDone;
     * an unsuccessful response is logged to Crashlytics, and a failed call is ignored.
     */
    private fun getSubScription() {
        try {
            if (AccountManager.isLogin(this)) {
                ApiUtils.createBillingService(this).getCurrentSubscription().enqueue(object :
                    Callback<SubscriptionVO> {
                    override fun onResponse(
                        call: Call<SubscriptionVO>,
                        response: Response<SubscriptionVO>
                    ) {
                        try {
                            if (response.isSuccessful && response.body() != null) {
                                val mUtils: SFUtils = SFUtils(this@HomeActivity)
                                val subscriptionInfo = response.body()
                                mUtils.putString(
                                    "key_user_subscription",
                                    Gson().toJson(subscriptionInfo)
                                )
                                isGetSubDone = true
                            } else {
                                FirebaseCrashlytics.getInstance().log(response.message())
                            }
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFailure(call: Call<SubscriptionVO>, t: Throwable) {
                    }

                })
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Stores the user id and the whole profile as JSON, and opens the offline database again for
     * that user.
     */
    private fun getProfile() {
        try {
            if (AccountManager.isLogin(this)) {
                ApiUtils.createAccountService(this).getUserInfo().enqueue(object :
                    Callback<UserInfo> {
                    override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                        try {
                            if (response.isSuccessful) {
                                val mUtils = SFUtils(this@HomeActivity)
                                try {
                                    val mUserInfo = response.body()
                                    mUtils.putString("key_user_id", mUserInfo?.id)
                                    if (AccountManager.isLogin(this@HomeActivity)) {
                                        mMovieReposity = Room.databaseBuilder(
                                            applicationContext,
                                            MovieDatabase::class.java,
                                            AccountManager.getUserId(this@HomeActivity)
                                        ).build()
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                                mUtils.putString("key_userinfo", Gson().toJson(response.body()))
                            }
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                    }
                })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only reports a missing network; it never stops the caller.
     */
    fun checkNetNetwork() {
        if (!Utilities.isNetworkAvailable(this)) {
            showSnack(false)
        }
    }

    fun checkHasNetwork() : Boolean {
        if (!Utilities.isNetworkAvailable(this)) {
            return false
        }
        return true
    }

    /**
     * Genre picker result: position 0 means all genres and shows the secondary page again; any
     * other position opens a GenreView in clGenre tagged SVOD for state 1, TV series for state 2
     * and with no tag for other states.
     */
    override fun onItemClick(genreVO: GenreVO, position: Int) {
        try {
            isShowGenre = true
            checkNetNetwork()
            mGenreVO = genreVO
            mPosGener = position
            binding.tvGenre.text = genreVO.display
            if (position == 0) {
                binding.svMainMore.visibility = View.VISIBLE
                binding.clGenre.visibility = View.GONE
            } else {
                var tagType = ""
                if (mStatusTopMenu == 1) {
                    tagType = DisplayStyle.PAGE_SVOD
                } else if (mStatusTopMenu == 2) {
                    tagType = DisplayStyle.PAGE_TVSERIES
                }
                genreView = GenreView(this, genreVO, tagType)
                genreView?.itemClickCallBack = this

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                )
                genreView?.let {
                    it.layoutParams = params
                }
                binding.clGenre.removeAllViews()
                binding.clGenre.addView(genreView)
                genreView!!.initData()
                binding.svMain.visibility = View.GONE
                binding.clMyList.visibility = View.GONE
                binding.svMainMore.visibility = View.GONE
                binding.clGenre.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Loads a secondary page from an already fetched response. The previous view model is
     * cancelled and cleared, and the new one's emissions pass their last element to updateMoreData
     * only when it has at least one document, so empty ribbons add no row here.
     */
    fun getMoreData(data : HomeResponseV2, type: Any) {
        try {
            // Drop the previous view model so its pending work stops updating the list
            if (moreViewModel != null) {
                moreViewModel?.cancelCorountine()
                moreViewModel?.clear()
            }
            moreViewModel =
                HomeViewModel()
            moreViewModel?.listTagsResponse?.observe(this, object :
                Observer<ArrayList<TagsResponse>> {
                override fun onChanged(tagsResponses: ArrayList<TagsResponse>) {
                    if (tagsResponses != null && tagsResponses.size > 0) {
                        val targetIndex: Int = tagsResponses.size - 1
                        Timber.i("listTagsResponse: %s - %s", targetIndex, tagsResponses[targetIndex]?.displayType)
                        Timber.i("listTagsResponse: title - %s", tagsResponses[targetIndex]?.widgetsBean?.alternateName)
                        Timber.i("listTagsResponse: -----")
                        if (tagsResponses[targetIndex] != null && tagsResponses[targetIndex].docs != null
                            && tagsResponses[targetIndex].docs!!.size > 0
                        ) {
                            updateMoreData(tagsResponses[targetIndex])
                        }
                    }
                }

            })
            moreViewModel?.getHomeData(mActivity!!,data)
        } catch (e: Exception) {
        }
    }

    /**
     * Fetches a secondary page by name. Offline it only shows the offline state and keeps the old
     * rows; online it clears the rows, shows loading and hands the response to MoreDataCallback.
     */
    internal fun getMoreData(page: String) {
        try {
            mCurrentPage = page
            if (!Utilities.isNetworkAvailable(this)) {
                showSnack(false)
            } else {
                binding.svMainMore.removeAllViews()
                binding.sfLoaddingMore.showLoading()
                Timber.i("sfLoadding $6")
                mListMoreTagresponse = ArrayList<TagsResponse>()
                cmService = ApiUtils.createCmService(this)
                val call = cmService?.getHomeDataByTagV2(page)
                call?.enqueue(MoreDataCallback(this, page));
            }
        } catch (e: Exception) {
        }
    }

    /**
     * On a metered network, pauses every download whose id reads false in SFUtils; otherwise
     * resumes this user's downloads (id containing the user id) that are not in state 3. Nothing
     * happens while the service is unbound.
     */
    fun resumeAllDownload() {
        try {
            if (downloadServiceBinder != null) {
                var listDownload = downloadServiceBinder!!.downloads
                val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                // isActiveNetworkMetered is true for mobile data and for Wi-Fi marked as metered.
                if (connectivityManager.isActiveNetworkMetered) {
                    for (i in listDownload) {
                        if (!SFUtils(this).getBoolean(i?.id)) {
                            downloadServiceBinder?.pauseDownload(i.id)
                        }
                    }
                } else {
                    val userId = AccountManager.getUserId(this)
                    for (i in listDownload) {
                        if (i.id.contains(userId)) {
                            if (i.state != 3) {
                                downloadServiceBinder?.resumeDownload(i.id)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back handling in order: the tab decides whether the floating banner is removed or, on home
     * with no title tapped yet, logged and requested; then the player, search, the top detail
     * layout, an open collection, a non-home page and finally the exit toast or exit each get the
     * first chance to take the press.
     */
    override fun onBackPressed() {
        hideKeyboard(this)
        when (binding.tabs.selectedTabPosition) {
            1 -> {
                removeVMB()
            }
            2 -> {
                removeVMB()
            }
            3 -> {
                removeVMB()
            }

            else -> {
                if (countClickItemDetail == 0) {
                    ins_view_listing("home", "")
                    matBiec()
                }
            }
        }

        // An added player takes the press before anything else.
        if (playerFrament != null && playerFrament!!.isAdded) {
            playerFrament?.onBackPress()
        } else if (binding.tabs.selectedTabPosition == 1 && listDetailsView.size == 0) {
            liteSearchView?.backPress()
        } else {
            if (listDetailsView.size > 0) {
                val detail = listDetailsView[listDetailsView.size - 1]
                detail.mCallBack!!.close()
            } else if (isCollection) {
                // State 0 or 4 returns to home, 5 returns to the secondary page at state 4, and
                // any other state shows the secondary page without changing state.
                when (mStatusTopMenu) {
                    0 -> {
                        binding.llTop.visibility = View.VISIBLE
                        showTopMenu()
                        binding.llTopMore.visibility = View.GONE
                        binding.clGenre.removeAllViews()
                        isCollection = false

                        initMenuTop(true)
                    }
                    4 -> {
                        mStatusTopMenu = 0
                        binding.llTop.visibility = View.VISIBLE
                        showTopMenu()
                        binding.llTopMore.visibility = View.GONE
                        isCollection = false
                        initMenuTop(true)

                    }
                    5 -> {
                        startAutoScroll()
                        mStatusTopMenu = 4
                        binding.svMain.visibility = View.GONE
                        binding.clMyList.visibility = View.GONE

                        binding.llTop.visibility = View.VISIBLE
                        showTopMenu()
                        binding.llTopMore.visibility = View.GONE
                        binding.svMainMore.visibility = View.VISIBLE
                        binding.clGenre.removeAllViews()
                    }
                    else -> {
                        isCollection = false
                        binding.llTop.visibility = View.VISIBLE
                        showTopMenu()
                        binding.llTopMore.visibility = View.GONE
                        binding.clGenre.removeAllViews()
                        binding.svMainMore.visibility = View.VISIBLE
                    }

                }

            } else {
                if (isMylist) {
                    isMylist = false
                }
                if (mStatusTopMenu != 0) {
                    binding.ivLogo.performClick()
                } else if (binding.tabs.selectedTabPosition == 0) {
                    // The first press shows the exit toast; the second clears the intent's data,
                    // extras and action and finishes.
                    mCountFinish++
                    if (mCountFinish == 2) {
                        try {
                            intent = Intent()
                            try {
                                val intent = getIntent();
                                intent?.data = null;

                                getIntent()?.replaceExtras(Intent());
                                getIntent()?.replaceExtras(Bundle());
                                getIntent()?.action = "";
                                getIntent()?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            } catch (e: Exception) {
                            }
                            finish()

                        } catch (e: Exception) {
                        }
                        mCountFinish = 0
                    } else {
                        Toast.makeText(this, getString(R.string.str_exit_app), Toast.LENGTH_SHORT)
                            .show()
                    }

                } else {
                    // On tab 2 with downloads enabled, the downloads view decides whether to
                    // return to home; on tab 1 back returns to home; other tabs get the default
                    // behaviour.
                    if (binding.tabs.selectedTabPosition == 2) {
                        if (SFUtils(this).downloadEnable) {
                            if (downloadMovie != null) {
                                var result = downloadMovie?.onBackView()
                                if (result!!) {
                                    binding.tabs.getTabAt(0)?.select()
                                }
                            }

                        } else {
                            binding.tabs.getTabAt(0)?.select()
                        }

                    } else if (binding.tabs?.selectedTabPosition == 1) {
                        binding.tabs.getTabAt(0)?.select()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        }

    }

    override fun onRestart() {
        super.onRestart()

    }

    /**
     * Binds the download service, creating it if needed, and registers the download receiver;
     * onStop undoes both.
     */
    override fun onStart() {
        super.onStart()
        try {
            bindService(Intent(this, DownloadService::class.java), downloadServiceConnection, BIND_AUTO_CREATE);
            val filter = IntentFilter()
            filter.addCategory("com.branovex.intent.downloads")
            filter.addAction("com.branovex.downloads.action.no.pending")
            filter.addAction("com.branovex.downloads.action.progress")
            filter.addAction("com.branovex.downloads.action.completed")
            filter.addAction("com.branovex.downloads.action.created")
            filter.addAction("com.branovex.downloads.action.deleted")
            filter.addAction("com.branovex.downloads.action.error")
            filter.addAction("com.branovex.downloads.action.started")
            filter.addAction("com.branovex.downloads.action.stopped")
            filter.addAction("com.branovex.downloads.action.storage_low")
            filter.addAction("com.branovex.downloads.action.storage_ok")

            // The filter needs the branovex downloads category plus one of these actions. It is
            // registered with LocalBroadcastManager, so only in-process broadcasts arrive.
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter)
        } catch (e: Exception) {

        }

    }

    /**
     * The receiver is unregistered on every stop; unbinding and intent cleanup depend on
     * isStartLobby.
     */
    override fun onStop() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
        }
        // Unbinding and intent cleanup are skipped while the lobby is being started, so the service stays bound
        // and the launch intent keeps its extras across that hand-off.
        if (!isStartLobby) {
            // Unregister while stopping
            try {
                unbindService(downloadServiceConnection)
            } catch (ex: Exception) {
                Timber.e(ex, "Error while unbinding download service")
            }
            try {
                // Afterwards later reads of this intent find no opendownload, data, extras or
                // action.
                if (intent != null) {
                    intent.removeExtra("opendownload");
                    intent.data = null;
                    intent.replaceExtras(Intent());
                    intent.action = "";
                }
            } catch (e: Exception) {
            }

        }
        super.onStop()
    }

    /**
     * Rebuilds home after a one-second delay: the loader shows at once, then the old view model is
     * cancelled and unobserved, a new one is observed, rows are cleared, the counter reset, shared
     * fields refreshed, the offline database opened, home fetched and, for a logged-in user,
     * subscription and profile fetched before the config observer is attached again. Two calls
     * within the delay run the rebuild twice.
     */
    fun reloadHome() {
        Timber.d("ReloadingHome")
        binding.sfLoadding.showLoading()
        Handler(Looper.getMainLooper()).postDelayed({
            initMenuTop(false)
            if (homeViewModel != null) {
                homeViewModel!!.cancelCorountine()
            }
            homeViewModel!!.listTagsResponse.removeObservers(this)
            homeViewModel = HomeViewModel()
            registerCallBack()
            binding.svMain.removeAllViews()
            Timber.i("sfLoadding $7")
            count = 0
            cmService = ApiUtils.createCmService(this)
            sfUtils = SFUtils(this)
            mFragmentManager = supportFragmentManager
            mActivity = this
            //#MovieRepository
            if (AccountManager.isLogin(this)) {
                mMovieReposity = Room.databaseBuilder(
                    applicationContext, MovieDatabase::class.java, AccountManager.getUserId(this)
                ).build()
            }

            getHomeData("home")
            if (AccountManager.isLogin(this)) {
                getSubScription();
                getProfile();
            }
            initAPI();


        }, 1000)


    }

    /**
     * Same rebuild with a caller-chosen delay in milliseconds; onDestinationChanged passes 0.
     */
    fun reloadHome(time: Long) {
        binding.sfLoadding.showLoading()
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                initMenuTop(false)
                homeViewModel?.cancelCorountine()
                homeViewModel!!.listTagsResponse.removeObservers(this@HomeActivity)
                homeViewModel = HomeViewModel()
                registerCallBack()
                binding.svMain.removeAllViews()
                Timber.i("sfLoadding $7")
                count = 0
                cmService = ApiUtils.createCmService(this@HomeActivity)
                sfUtils = SFUtils(this@HomeActivity)
                mFragmentManager = supportFragmentManager
                mActivity = this@HomeActivity


                if (AccountManager.isLogin(this@HomeActivity)) {
                    mMovieReposity = Room.databaseBuilder(
                            applicationContext,
                            MovieDatabase::class.java, AccountManager.getUserId(this@HomeActivity)
                    ).build()
                }
                getHomeData("home")
                if (AccountManager.isLogin(this@HomeActivity)) {
                    getSubScription()
                    getProfile()
                }
                initAPI()
            }
        }, time)
    }

    /**
     * After playback, refreshes the continue-watching row: a non-empty list replaces its adapter
     * and shows it, an empty list hides it, and nothing happens when home has no such row. A null
     * docs list throws at !! and is dropped by the catch.
     */
    fun refreshCnlist() {
        try {
            cmService = ApiUtils.createCmService(this)
            cmService?.getCntWatching(0, "med_info")?.enqueue(object : Callback<TagsResponse> {
                override fun onFailure(call: Call<TagsResponse>, t: Throwable) {
                }

                override fun onResponse(call: Call<TagsResponse>, response: Response<TagsResponse>) {
                    if (response.isSuccessful) {
                        try {
                            val iSize = response.body()?.docs?.size
                            if (iSize!! > 0) {
                                if (rvCNWatching == null)
                                    return
                                rvCNWatching?.visibility = View.VISIBLE
                                tvTitleCNW?.visibility = View.VISIBLE
                                rvCNWatching?.adapter = WatchItemAdapter(response.body()!!.docs!!, this@HomeActivity, null)
                            } else {
                                if (rvCNWatching == null)
                                    return
                                rvCNWatching?.visibility = View.GONE
                                tvTitleCNW?.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

            })
        } catch (e: Exception) {
        }

    }

    /**
     * Refreshes the rental row; listRental is updated before the row check, so it changes even
     * when home has no rental row.
     */
    fun refreshRentallist() {
        try {
            cmService = ApiUtils.createCmService(this)
            cmService?.getRental(0, "med_info")?.enqueue(object : Callback<TagsResponse> {
                override fun onFailure(call: Call<TagsResponse>, t: Throwable) {
                }

                override fun onResponse(call: Call<TagsResponse>, response: Response<TagsResponse>) {
                    if (response.isSuccessful) {
                        try {
                            val iSize = response.body()?.docs?.size
                            if (response.body() != null && response.body()!!.docs != null && iSize!! > 0) {
                                listRental.clear()
                                listRental.addAll(response.body()!!.docs!!)
                                if (rvRental == null)
                                    return
                                rvRental?.visibility = View.VISIBLE
                                tvTitleRental?.visibility = View.VISIBLE
                                rvRental?.adapter = RentalItemAdapter(response.body()!!.docs!!, this@HomeActivity, null)
                            } else {
                                if (rvRental == null)
                                    return
                                rvRental?.visibility = View.GONE
                                tvTitleRental?.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

            })
        } catch (e: Exception) {
        }

    }

    /**
     * Player status 0 refreshes continue watching; other values are ignored.
     */
    override fun updateStatus(iView:Int) {
        if(iView == 0){
            refreshCnlist()
        }
    }

    /**
     * Removes the player and shows the subscription popup for message.
     */
    override fun updateStatus(resultCode: Int, message: Any?) {
        showSystemUI()
        supportFragmentManager
                .beginTransaction()
                .remove(playerFrament!!)
                .commitAllowingStateLoss()
        binding.flFragment.removeAllViews()
        showPopup(message)

    }

    /**
     * Locks clicks and starts the 500 ms timer that unlocks them.
     */
    fun startLock() {
        isLock = true
        if (glxCountDownTimer != null)
            glxCountDownTimer!!.start()
    }

    fun isLock(): Boolean {
        return isLock
    }

    fun setLock(lock: Boolean) {
        isLock = lock
    }

    /**
     * State 0 shows sign-in only to a logged-out user, state 2 always shows it, other states do
     * nothing; the dialog gets a delegating object that forwards every call to callBack.
     */
    fun checkLogin(callBack : LiteSignInUp.CallBack,mState :Int) {
        try {
                val isLogin = AccountManager.isLogin(this)
                if (mState == 0) {
                    if (!isLogin) {
                        SignInDialog().newInstance(object : LiteSignInUp.CallBack by callBack {}).show(supportFragmentManager, "signinuphome")
                    }
                } else if (mState == 2) {

                    SignInDialog().newInstance(object : LiteSignInUp.CallBack by callBack {}).show(supportFragmentManager, "signinuphome")

                }

        } catch (e: Exception) {

        }
    }

    /**
     * First data load: hides tab 3 and shows tab 4 until the config decides, and starts a new
     * session id. A logged-in user loads home only when isNeedGetHome is set and no link load is
     * pending. A logged-out user without a stored token first gets a guest token, resets the push
     * flag so the token is sent again, then runs the automatic login; with a token it runs that
     * login at once. The version check runs last.
     */
    private fun initFistData(isNeedGetHome : Boolean) {
        try {
            var tab = binding.tabs.getTabAt(3)
            if(tab != null){
                tab.view?.visibility = View.GONE
            }
            tab = binding.tabs.getTabAt(4)
            if(tab != null){
                tab.view?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
        try {
            SFUtils(this).putString("session_id_user", UUID.randomUUID().toString())
        } catch (e: Exception) {
        }
        if (AccountManager.isLogin(this)) {
            if (!isLoadHomeDeepLink && isNeedGetHome)
                getHomeData("home")
            initAPI()
        } else {
            val xFilmToken = AccountManager.getXFilmToken(this)
            if (xFilmToken.trim() == "") {
                ApiUtils.createAccountService(this)
                        .getConfigure(DeviceInfo.getListDeviceInfo())
                        .enqueue(object : Callback<String> {
                            override fun onResponse(call: Call<String>, response: Response<String>) {
                                if (response.isSuccessful) {
                                    val tokenFim = response.headers().get("x-fim-gtoken")
                                    SFUtils(this@HomeActivity).putString("x-fim-gtoken", tokenFim)
                                    initAPI()
                                    SFUtils(this@HomeActivity).putBoolean("isPushSeverSuccess", false)
                                    sendTokenServer()
                                    autoLoginWithMobifone()
                                } else {
                                    if (!isLoadHomeDeepLink)
                                        getHomeData("home")
                                }
                            }

                            override fun onFailure(call: Call<String>, t: Throwable) {
                                // A failed guest token request still loads home, whatever the link
                                // state.
                                Timber.i("onFailure: $t")
                                getHomeData("home")
                            }
                        })
            } else {

                autoLoginWithMobifone()
                initAPI()
            }
        }

        try {
            checkVersion()
        } catch (e: java.lang.Exception) {
        }

    }

    /**
     * Restarts the home banner timer when one exists.
     */
    override fun onResume() {
        super.onResume()
        startScrollAuto()
    }

    /**
     * Leaving the screen removes the splash, resets the coming-soon view and stops both banner
     * timers.
     */
    override fun onPause() {
        super.onPause()
        if(llVide != null)
            removeSplashScreen()
        removeComingSoon()
        stopAutoScroll()
    }

    /**
     * Cancelling before starting restarts the countdown from its full duration.
     */
    fun startScrollAuto() {
        if(mCountDownScroll != null){
            mCountDownScroll!!.cancel()
            mCountDownScroll!!.start()
        }
    }

    /**
     * Same restart for the secondary page timer.
     */
    fun startScrollAutoMore() {
        if(mCountDownScroll1 != null){
            mCountDownScroll1!!.cancel()
            mCountDownScroll1!!.start()
        }
    }

    /**
     * Removes the splash view and then runs the version check.
     */
    fun removeSplashScreen() {
        try {
            if(llVide != null)
                llVide!!.visibility = View.GONE

            if (llVide != null)
                binding.clHome.removeView(llVide)
        } catch (e: Exception) {
        }
        try {
            checkVersion()
        } catch (e: Exception) {
        }
    }

    internal fun hideSystemUI() {
        ScreenUtils.hideDefaultControls(this)
    }

    internal fun showSystemUI() {
        ScreenUtils.showDefaultControls(this)
    }

    /**
     * Sends a click tracking event for a MinInfo item, adding campaign and source only when the
     * launch came through a link and the stored value is not the string null; other item types
     * send nothing.
     */
    private fun buildTrackScreen(
            item: Any?,
            indirect_object_id: String?,
            from_screen: String?
    ) {
        if (item is MinInfo) {
            val event = TrackingVO(this)
            event.from_screen = from_screen
            event.event_action = "click"
            event.direct_object_type = "film"
            event.direct_object_id = item.titleId
            event.direct_object_property = item.alternateName
            event.indirect_object_id = indirect_object_id
            event.indirect_object_type = "ribbon"
            val isOpenDeepLink: Boolean? = sfUtils?.getBoolean("isOpenDeepLink", false)
            val campaigh: String? = sfUtils?.getString("campaign")
            val source: String? = sfUtils?.getString("source")

            if (isOpenDeepLink != null && isOpenDeepLink) {
                if (campaigh != "null") {
                    event.mkt_campaign = campaigh
                }
                if (source != "null") {
                    event.mkt_source = source
                }
            }

            val json: String = Gson().toJson(event)
            val body = json.toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
            )
            trackingManager?.addLogEvent(body)
        }
    }

    /**
     * Opens downloads on opendownload 1 when enabled, and, unless the lobby is starting, replays a
     * new link after the delay and stores its source and campaign. getIntent() still returns the
     * launch intent here, since setIntent is not called, and missing parameters reach tracking as
     * the string null.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            if (intent != null && intent.extras != null) {
                val extras = intent.extras
                if (extras!!.getInt("opendownload") == 1 && SFUtils(this).downloadEnable) {
                    binding.tabs.getTabAt(3)?.select()
                }
            }
            if (intent != null && intent.data != null && !isStartLobby) {
                openDeepLinkPushWoosh(intent)
                sfUtils?.putBoolean("isOpenDeepLink", true)
                sfUtils?.putString("source", intent.data?.getQueryParameter("source").toString())
                sfUtils?.putString("campaign", intent.data?.getQueryParameter("campaign").toString())
                trackingManager = TrackingManager(this@HomeActivity)
                trackingManager?.sendLogOpenDeepLink(
                    intent.data?.getQueryParameter("source").toString(),
                    intent.data?.getQueryParameter("campaign").toString()
                )
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Entry point for connectivity changes reported from outside; it goes straight to showSnack.
     */
    fun onNetworkConnectionChanged(isConnected: Boolean) {
        showSnack(isConnected)
    }

    /**
     * Network state handler. Online resumes downloads after one second; offline shows a top toast
     * unless the app is in the background. Then the visible tab and page decide which view
     * changes: the home loader, the secondary page loader, a genre view, the library page, search
     * or coming soon.
     */
    private fun showSnack(isConnected: Boolean) {


        if (isConnected) {
            try {
                android.os.Handler(Looper.getMainLooper()).postDelayed({
                    resumeAllDownload()
                }, 1000)
            } catch (e: java.lang.Exception) {
            }
        } else {
            try {
                if (!isBackground) {
                    val message = getString(R.string.str_not_connection)
                    val toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.TOP, 0, 0)
                    toast.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }

        try {
            if (!isConnected) {
                when (binding.tabs.selectedTabPosition) {
                    // Home tab offline: page 0 shows the home error, with a jump to downloads for
                    // a user who can watch offline, page 3 the library's offline state, pages 1, 2
                    // and 4 the genre view or the secondary page error, and any other state the
                    // secondary page error; each retry fetches again.
                    0 -> {
                        if (binding.tabs.selectedTabPosition == 0) {
                            if (mStatusTopMenu == 0) {

                                isShowOff = true

                                if (AccountManager.isNotNetworkAndLogin(this@HomeActivity)) {


                                    binding.sfLoadding.showError1(getString(R.string.str_not_connection_1),
                                        getString(R.string.goto_download),
                                        {
                                            binding.tabs.getTabAt(3)?.select()
                                        },
                                        {
                                            binding.sfLoadding.showLoading()
                                            Timber.i("sfLoadding $3")
                                            getHomeData("home")
                                        }
                                    )
                                } else {
                                    binding.sfLoadding.showError(
                                        getString(R.string.str_not_connection_1),
                                        listener = {
                                            binding.sfLoadding.showLoading()
                                            Timber.i("sfLoadding $3")
                                            getHomeData("home")
                                        })
                                }
                            } else if (mStatusTopMenu == 3) {
                                libraryPage?.showOffline(true)
                            } else if (mStatusTopMenu == 2 || mStatusTopMenu == 1 || mStatusTopMenu == 4) {
                                if (isShowGenre) {
                                    genreView?.showOffline(true)
                                } else {
                                    if (AccountManager.isNotNetworkAndLogin(this@HomeActivity)) {
                                        binding.sfLoaddingMore.showError1(
                                            getString(R.string.str_not_connection_1),
                                            getString(R.string.goto_download),
                                            {
                                                binding.tabs.getTabAt(3)?.select()
                                            },
                                            {
                                                Timber.i("sfLoadding $3")
                                                getMoreData(mCurrentPage)
                                            }
                                        )
                                    } else {
                                        binding.sfLoaddingMore.showError(
                                            getString(R.string.str_not_connection_1),
                                            listener = {
                                                Timber.i("sfLoadding $3")
                                                getMoreData(mCurrentPage)
                                            })

                                    }


                                }
                            } else {

                                if (AccountManager.isNotNetworkAndLogin(this@HomeActivity)) {

                                    binding.sfLoaddingMore.showError1(
                                        getString(R.string.str_not_connection_1),
                                        getString(R.string.goto_download),
                                        {
                                            binding.tabs.getTabAt(3)?.select()
                                        },
                                        {
                                            Timber.i("sfLoadding $3")
                                            getMoreData(mCurrentPage)
                                        }
                                    )
                                } else {
                                    binding.sfLoaddingMore.showError(
                                        getString(R.string.str_not_connection_1),
                                        listener = {
                                            Timber.i("sfLoadding $3")
                                            getMoreData(mCurrentPage)
                                        })
                                }


                            }
                        }
                    }
                    1 -> {
                        liteSearchView?.showOffLine(true)
                    }
                    2 -> {
                        mClip?.showOffLine(true)


                    }
                }
            } else {
                when (binding.tabs.selectedTabPosition) {
                    0 -> {
                        if (binding.tabs.selectedTabPosition == 0) {
                            // Home tab online: page 0 after an offline error refetches home when
                            // nothing is cached, or shows the cached rows; pages 1 and 2 restore
                            // the genre view or refetch the current page after 200 ms; page 3
                            // restores the library; other states show the secondary content.
                            if (isShowOff == true && mStatusTopMenu == 0) {
                                isShowOff = false
                                if (homeResponseV2 == null
                                    || homeResponseV2?.widgets == null
                                ) {
                                    binding.sfLoadding.showLoading()
                                    getHomeData("home")
                                } else {
                                    binding.sfLoadding.showContent()
                                }
                            } else if (mStatusTopMenu == 2 || mStatusTopMenu == 1) {
                                if (isShowGenre) {
                                    genreView?.showOffline(false)
                                } else {
                                    // While isFromBackground is true this branch does nothing and
                                    // leaves the flag set.
                                    if (isFromBackground == false) {
                                        binding.sfLoaddingMore.showLoading()
                                        launch {
                                            delay(200)
                                            try {
                                                getMoreData(mCurrentPage)
                                                isFromBackground = false
                                            } catch (e: java.lang.Exception) {
                                            }

                                        }
                                    }
                                }
                            } else if (mStatusTopMenu == 3) {
                                libraryPage?.showOffline(false)
                            } else {
                                if (mStatusTopMenu == 1) {
                                    binding.sfLoaddingMore.showLoading()
                                    launch {
                                        delay(200)
                                        getMoreData(mCurrentPage)
                                    }

                                } else {
                                    binding.sfLoaddingMore.showContent()
                                }
                            }
                        }
                    }
                    1 -> {
                        liteSearchView?.showOffLine(false)
                    }
                    2 -> {
                        mClip?.showOffLine(false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops following the process lifecycle, closes the config stream and empties the intent.
     */
    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        try {
            sSEManager.closeSSE()
            intent?.data = null
            intent?.replaceExtras(Intent())
            intent?.action = ""
            intent?.removeExtra("opendownload")
            intent?.data = null
            intent?.replaceExtras(Intent())
            intent?.action = ""
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Result 1111 opens downloads for a user who can watch offline, whatever the request. A
     * successful sign-in reloads home on the home tab; the lobby result reloads home, replays the
     * launch intent's link and clears isStartLobby. Both badges are recounted on every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1111) {
            if (AccountManager.isNotNetworkAndLogin(this@HomeActivity)) {
                gotoDownload()
            }
        } else {
            if (requestCode == REQUEST_CODE_SOCIAL && resultCode == RESULT_OK) {
                binding.tabs.getTabAt(0)?.select()
                reloadHome()
                binding.sfLoadding.showContent()
            }
            if (requestCode == 9090) {
                reloadHome()
                openDeepLinkPushWoosh(intent)
                isStartLobby = false
            }
        }
        resetTab()
    }

    /**
     * The only way to change isLoadHomeDeepLink, used by the link handling outside this class.
     */
    fun setLoadHomeDeepLink(loadHomeDeepLink: Boolean) {
        isLoadHomeDeepLink = loadHomeDeepLink
    }

    /**
     * Posts DeepLinkRunnable to the main looper one second later, giving the launch steps time to
     * finish first.
     */
    private fun openDeepLinkPushWoosh(intent: Intent) {
        Handler(Looper.getMainLooper()).postDelayed(DeepLinkRunnable(this, intent), 1000)
    }

    /**
     * Partner login; LoginWithPartnerCallback receives type to handle the result.
     */
    internal fun loginWithPartner(type:String,gToken: String,intent: RequestBody) {

        ApiUtils.createAccountServicePartner(this).loginTokenPartner( gToken,intent)
            .enqueue(LoginWithPartnerCallback(this,type))
    }

    /**
     * The nav graph handles the item first; the default handling runs only when it did not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return item.onNavDestinationSelected(navController)
                || super.onOptionsItemSelected(item)
    }

    // Check version
    private fun checkVersion() {
        // The version check result is handled by CheckVersionCallback.
        val accountManager = AccountManager(this@HomeActivity)
        accountManager.checkVersion(CheckVersionCallback(this@HomeActivity))
    }

    /**
     * Applies the session config on the UI thread, posting when called from another thread such as
     * the event stream. download 1 shows the downloads tab; anything else leaves that tab if
     * selected, hides it and, when a config exists, cancels the downloads. serverMaintenance 1
     * replaces any maintenance dialog. Example: with no config yet the tab is hidden and nothing
     * is cancelled.
     */
    fun reloadUIByConfigure() {
        try {
            this.runOnUiThread {
                val config = SessionManager.getInstance().sessionConfigApp
                if (config != null && config.download == 1) {
                    binding.tabs?.getTabAt(3)?.view?.visibility  = View.VISIBLE
                    binding.tabs?.getTabAt(3)?.view?.invalidate()
                    binding.tabs?.invalidate()
                    binding.tabs.requestFocus()
                }
                else{
                    if ( binding.tabs.selectedTabPosition == 3) binding.tabs.getTabAt(0)?.select()
                    binding.tabs?.getTabAt(3)?.view?.visibility  = View.GONE
                    binding.tabs?.getTabAt(3)?.view?.invalidate()
                    binding.tabs?.invalidate()
                    binding.tabs.requestFocus()
                    if (config != null) cancelAllDownload()
                }

                if(config?.serverMaintenance == 1)
                {
                    // show dialog
                    serverMaintenanceDialog?.dismiss()
                    serverMaintenanceDialog = ServerMaintenanceDialog.newInstance("")
                    serverMaintenanceDialog?.show(supportFragmentManager)

                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Sends the push token only when an A or X token exists and it has not been sent yet
     * (isPushSeverSuccess false); TokenListener handles the result.
     */
    fun sendTokenServer() {
        try {
            val aFilmToken = AccountManager.getAFilmToken( this ).length > 0
            if (!(aFilmToken || AccountManager.getXFilmToken( this ).length > 0)) {
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            val checkPush = SFUtils(this@HomeActivity).getBoolean("isPushSeverSuccess")
            if (!checkPush) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(
                    TokenListener(
                        this@HomeActivity
                    )
                )
            }
        } catch (ignore: java.lang.Exception) {
        }
    }

    /**
     * Builds and logs a payment click event with code as the indirect object, adds campaign and
     * source under the same rule as buildTrackScreen, and returns the event for the subscription
     * dialog.
     */
    internal fun buildTrack(code:String?) :TrackingVO {
        val trackingVO = TrackingVO(this@HomeActivity)
        trackingVO.from_screen = "home"
        trackingVO.event_action = "click_deplink"
        trackingVO.direct_object_type = "button"
        trackingVO.event_category = "payment"
        trackingVO.direct_object_id = "price"
        trackingVO.indirect_object_id = code
        trackingVO.indirect_object_type = "movie"
        val isOpenDeepLink = sfUtils?.getBoolean("isOpenDeepLink",false)
        val campaign = sfUtils?.getString("campaign")
        val source = sfUtils?.getString("source")
        if(isOpenDeepLink!=null && isOpenDeepLink){
            if(campaign!="null"){
                trackingVO.mkt_campaign = campaign
            }
            if(source!="null"){
                trackingVO.mkt_source = source
            }
        }
        val gson = Gson()
        val trackingLog = gson.toJson(trackingVO)
        val body: RequestBody = trackingLog.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        trackingManager?.addLogEvent(body)
        return trackingVO
    }

    /**
     * Asks for the floating campaign banner for users without premium, unless the user closed it.
     * A null subscription makes the !! throw into the catch, so no request is made; the banner
     * appears only when the response data has status true.
     */
    fun matBiec(){
        try {
            if(!isUserClose) {
                val isPromo = AccountManager.getSubscription(this)?.isPremium
                if (!isPromo!!) {
                    ApiUtils.createAccountService(this@HomeActivity)
                        .showFloating("true")
                        .enqueue(object : Callback<FloatingModel> {
                            override fun onFailure(call: Call<FloatingModel>, t: Throwable) {
                                Timber.i(t)
                            }

                            override fun onResponse(
                                call: Call<FloatingModel>,
                                response: Response<FloatingModel>
                            ) {
                                if (response.body()?.data != null && response.body()?.data?.status!!) {
                                    initViewMB(response.body()!!)
                                }
                            }

                        })
                }
            }
        }
        catch (ex:Exception){

        }
    }

    /**
     * Removes the floating banner if one exists.
     */
    fun removeVMB(){
        try {
            if (vMB!=null){
                binding.rlMain.removeView(vMB)
            }
        }
        catch (e:Exception){

        }
    }

    /**
     * Replaces the floating banner: inflates it with a new id and the message, adds it to rlMain
     * with 16 px side margins, and wires the close button, which also stops later banners, and a
     * tap handled by ViewMBClickListener.
     */
    fun initViewMB(floatingModel: FloatingModel) {
        removeVMB()
        try {
            val titleId = floatingModel?.data?.titleId

            vMB = LayoutInflater.from(this@HomeActivity).inflate(R.layout.floating_campaign, null, false)
            vMB?.id = View.generateViewId()

            val navParam: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(-1, -2)
            vMB?.findViewById<TextView>(R.id.txtMatBiec)?.text = floatingModel?.data?.message

            navParam.setMargins(16, 0, 16, 0)
            binding.rlMain.addView(vMB, navParam)
            navParam.addRule(RelativeLayout.ABOVE, binding.flTabs.id)

            vMB?.findViewById<ImageView>(R.id.imvClose)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    isUserClose = true
                    removeVMB()
                }
            })
            vMB?.findViewById<ConstraintLayout>(R.id.ctlFloating)?.setOnClickListener(ViewMBClickListener(this@HomeActivity,titleId,floatingModel))

        }
        catch (e:Exception){

        }
    }

    /**
     * Type 5 only unregisters the stored receivers; any other type also stops each open detail
     * layout's receiver. The list is cleared in both cases.
     */
    internal fun removeAllCallBack(type: Int) {
        try{
            if (type==5){
                if(listReceiver !=null && listReceiver?.size!!>0){
                    for (i in 0..listReceiver?.size!!-1){
                        Log.d("removeAllCallBack","removeAllCallBack")
                        LocalBroadcastManager.getInstance(this).unregisterReceiver(listReceiver!!.get(i))
                    }
                }
                listReceiver?.clear()
            }
            else{
                if(listReceiver !=null && listReceiver?.size!!>0){
                    for (i in 0..listReceiver?.size!!-1){
                        Log.d("removeAllCallBack","removeAllCallBack")
                        LocalBroadcastManager.getInstance(this).unregisterReceiver(listReceiver!!.get(i))
                    }
                }
                listReceiver?.clear()

                for (item in listDetailsView) {
                    if (item != null) {
                        item.stopReceiver()
                    }
                }
            }
        }
        catch (e : Exception){

        }
    }

    /**
     * Connects the billing client in check mode and restores purchases for a logged-in user;
     * failures are ignored.
     */
    private fun checkPayment(){
        try {
            val client =    IABClient(this, PaymentIabClientListener(), false)
            client.isCheck = true
            client?.setupBillingClient()
            if(AccountManager.isLogin(this))
            {
                client?.restoreIAB()
            }
        }
        catch (ignore:Exception){}
    }

    /**
     * Reads the advertising id on an IO thread and delivers it to onNext on the main thread;
     * errors, including a null id, which RxJava 2 turns into a NullPointerException, go to
     * onError.
     */
    @SuppressLint("CheckResult")
    private fun fetchAdIdAndThen(onNext: Consumer<String>, onError: Consumer<Throwable>) {
        Observable.fromCallable<String>(object : java.util.concurrent.Callable<String> {
            @Throws(
                GooglePlayServicesRepairableException::class,
                IOException::class,
                GooglePlayServicesNotAvailableException::class
            )
            override fun call(): String? {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(this@HomeActivity)
                return info.id
            }
        }).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError)
    }

    /**
     * Fetches the language data with up to five retries and stores it as text under
     * key_language_data; the final error is ignored.
     */
    @SuppressLint("CheckResult")
    private fun getLanuage() {

        try {
            ApiUtils.createCmService(this)
                .getSubLanguageRx(vn.zennorex.app.app_new.network.ApiHost.base("https://assets.streaming.example/web/language_data.json"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .retry(5)
                .subscribe(
                    { t ->
                        val sfUtils =  SFUtils(this@HomeActivity)
                        sfUtils.putString("key_language_data", t.toString())
                    },
                    {

                    }
                )
        } catch (e: Exception) {

        }
    }

    /**
     * Runs when the app comes to the foreground. More than 60 whole minutes since the stored
     * background time starts a new session id. Example: 3,700 s gives 61 minutes and a new id;
     * 3,600 s gives 60 and keeps the id; a missing time reads as 0 and gives a new id.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun appInResumeState() {
        try {
            val appInBg = sfUtils?.getLong("app_in_bg",0L)
            val current = System.currentTimeMillis()
            val seconds = (current - appInBg!!) / (1000)
            // more than an hour in background starts a new session id
            if (((seconds / (60))) > 60) {
                try {
                    val sfUtils = SFUtils(this@HomeActivity)
                    sfUtils.putString("session_id_user",UUID.randomUUID().toString())
                }
                catch (e:Exception){

                }
            }
            isBackground = false
        }
        catch (e:Exception) {

        }

    }

    /**
     * Records when the app went to the background, for appInResumeState to compare.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun appInPauseState() {
        try {
            isBackground = true
            isFromBackground = true
            sfUtils?.putLong("app_in_bg",System.currentTimeMillis())
        }
        catch (e:Exception) {

        }

    }

    /**
     * Shows the library page in clGenre, hiding every other container, and asks a logged-out user
     * to sign in; a successful sign-in loads the library again and reloads home.
     */
    fun addMyslitLayout() {
        isMylist = true
        ins_view_listing("my list","")
        removeVMB()
        hideKeyboard(this)
        try {
            clearDetailsView()
            binding.apply {
                svMain.visibility = View.GONE
                clSearch.visibility = View.GONE
                clPersonal.visibility = View.GONE
                clDownload.visibility = View.GONE
                clClip.visibility = View.GONE
                svMain.visibility = View.GONE
                clMyList.visibility = View.GONE
                svMainMore.visibility = View.GONE
                clGenre.visibility = View.VISIBLE
                clGenre.removeAllViews()

                viewBGTop.setBackgroundResource(0)
            }
            try {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "library")
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
            } catch (e: Exception) {
            }
            libraryPage = LibraryPage(this)
            val mLinearLayout = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mLinearLayout.topMargin = ScreenUtils.dpToPxInt(this, 30f)
            libraryPage?.layoutParams = mLinearLayout
            binding.clGenre.addView(libraryPage)
            libraryPage!!.initData(this@HomeActivity)
            checkLogin(object : LiteSignInUp.CallBack {
                override fun loginStatus(status: Int) {
                    if (status == LiteSignInUp.LOGIN_SUCCESS) {
                        libraryPage?.initData(this@HomeActivity)
                        reloadHome()
                    }
                }
            }, 0)

        } catch (e: Exception) {
        }

    }

    /**
     * Runs on a background thread: deletes every download not in state 3 from the service and from
     * both offline tables, then cancels notification 100 and the id in the intent's extra named
     * 100, which reads 0 when absent.
     */
    fun cancelAllDownload() {
        doAsync {
            try {
                val downloads = try {
                    downloadServiceBinder?.downloads
                } catch (e: Exception) {
                }
                // A missing binder or a failed lookup ends here without cancelling notifications
                val downloadsFiltered = downloads!! as List<Download>
                if (!downloadsFiltered.isNullOrEmpty()) {
                    val db = OfflineDB(this@HomeActivity)
                    for (download in downloadsFiltered) {
                        if (download.state != 3) {
                            downloadServiceBinder?.deleteDownload(download.id)
                            db.deleteMovie(download.id)
                            db.deleteAndCheckMovie(download.id)
                        }
                    }
                }
                NotificationManagerCompat.from(this@HomeActivity).cancel(100)
                NotificationManagerCompat.from(this@HomeActivity)
                    .cancel(this@HomeActivity.intent.getIntExtra("100", 0))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Debug builds allow a fetch every 10 s, other builds every 3,600 s. The maintenance dialog
     * appears only when fetchAndActivate reports that new values were activated and
     * is_enable_maintaint is true, so an unchanged config shows nothing.
     */
    fun getRemoteCnfigure() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                minimumFetchIntervalInSeconds =
                    if (BuildConfig.BUILD_TYPE == "debug") 10 else if (BuildConfig.BUILD_TYPE == "staging") (60 * 60).toLong() else (60 * 60).toLong()
            })
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    try {
                        val updated = task.result
                        Timber.i("Config params updated: %s", updated)
                        if (updated) {
                            if (remoteConfig.getBoolean("is_enable_maintaint")) {
                                val maintainDes = remoteConfig.getString("maintain_des")
                                val title = remoteConfig.getString("maintain_title")
                                val isForce = remoteConfig.getBoolean("is_force_maintain")
                                if (!isFinishing && !isDestroyed) {
                                    showDialog(maintainDes, isForce, title)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }

                }
            }
    }

    /**
     * The first button dismisses; exit closes every activity of the task through finishAffinity
     * when isForce, otherwise only dismisses.
     */
    fun showDialog(message: Any, isForce: Boolean, title: String) {
        val confirmDialog = ConfirmDialog().newInstance(
            title,
            message.toString(),
            "B\u1ecf qua",
            ""
        )
        confirmDialog.setCallBack(object : ConfirmDialog.CallBack {
            override fun ok() {
                confirmDialog.dismiss()
            }

            override fun exit() {
                if (isForce) {
                    finishAffinity()
                } else confirmDialog.dismiss()
            }
        })

        if (!isFinishing && !isDestroyed) {
            try {
                if (mFragmentManager != null && !mFragmentManager!!.isDestroyed)
                    confirmDialog.show(mFragmentManager!!, "dialog_maintain")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Kids and normal profiles use different backgrounds for the home container, main layout, tabs
     * and top menu.
     */
    fun setBGHome() {
        val isKids = SFUtils(this).getBoolean("is_kids")
        Timber.i("is_kids : $isKids")
        if (isKids) {
            binding.clHome.setBackgroundColor(resources.getColor(R.color.main_new_bg_kids))
            binding.rlMain.setBackgroundColor(resources.getColor(R.color.main_new_bg_kids))
            binding.tabs.setBackgroundColor(resources.getColor(R.color.bg_menu_kids))
            binding.llTop.setBackgroundResource(R.drawable.bg_top_bttomto_b_kids)
        } else {
            binding.clHome.setBackgroundColor(resources.getColor(R.color.main_new_bg))
            binding.rlMain.setBackgroundColor(resources.getColor(R.color.main_new_bg))
            binding.tabs.setBackgroundColor(resources.getColor(R.color.bg_menu))
            binding.llTop.setBackgroundResource(R.drawable.bg_top_bttomto_b)
        }
    }

    /**
     * Centres the toolbar title by setting left padding on the title view, found by the one-space
     * placeholder. Padding is half the screen width minus the navigation button width minus half
     * the title width; example: 1080, 144 and 300 px give 540 - 144 - 150 = 246 px. The listener
     * removes itself after the first layout.
     */
    private fun makeTitleCenter(title: String?, toolbar: Toolbar) {
        title ?: return
        val trimmed = title.trim { it <= ' ' }
        if (trimmed.isEmpty()) {
            return
        }
        supportActionBar?.title = " " // placeholder used below to find the toolbar's title view

        var fTitleTv: TextView? = null
        var fLeftBtn: View? = null
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is TextView && child.text == " ")
                fTitleTv = child
            else if (child is ImageButton)
                fLeftBtn = child
        }

        if (fTitleTv == null)
            return

        fTitleTv.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    fTitleTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val leftBtnWidth = fLeftBtn?.width ?: 0
                    fTitleTv?.setPadding(
                        resources.displayMetrics.widthPixels / 2
                                - leftBtnWidth - fTitleTv.width / 2, 0, 0, 0
                    )
                } catch (e: Exception) {

                }
                try {
                    fTitleTv?.requestLayout()
                } catch (e: Exception) {

                }
            }
        })
    }

    /**
     * Shows the toolbar with a back icon on every profile screen except account, sets each listed
     * screen's title, and lets the account screen reload home; destinations not listed hide the
     * toolbar again in the else branch.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {

        // Show the toolbar everywhere except on the account screen
        if (destination.id != R.id.account_dest) {
            binding.toolbarProfile.visibility = View.VISIBLE
            binding.vtop.visibility = View.VISIBLE
            binding.toolbarProfile.setNavigationIcon(R.drawable.ic_left)
        } else {
            binding.toolbarProfile.visibility = View.GONE
            binding.vtop.visibility = View.GONE
            hideKeyboard(this)
        }

        // Custom toolbar for fragment
        when (destination.id) {
            R.id.promotionFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.promotion)
                } catch (e: Exception) {
                }
            }

            R.id.paymentHistoryFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.payment_history)
                } catch (e: Exception) {
                }
            }

            R.id.settingAccountFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.setting_account)
                    hideKeyboard(this)
                } catch (e: Exception) {
                }
            }

            R.id.createViewerFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.str_title_add_profile)
                } catch (e: Exception) {
                }
            }

            R.id.settingAppFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.setting_application)
                } catch (e: Exception) {
                }
            }

            R.id.chooseAvatarFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.str_avata)
                } catch (e: Exception) {
                }
            }

            R.id.qualityDownloadFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.quality_download)
                } catch (e: Exception) {
                }
            }

            R.id.referFriendsFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.refer_friends)
                } catch (e: Exception) {
                }
            }

            R.id.qualityVideoFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.quality_video)
                } catch (e: Exception) {
                }
            }

            R.id.manageDeviceFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.manage_device)
                } catch (e: Exception) {
                }
            }

            R.id.subtitleDefaultFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.default_subtitle)
                } catch (e: Exception) {
                }
            }

            R.id.changePasswordFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.change_password)
                } catch (e: Exception) {
                }
            }

            R.id.nameFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.name)
                } catch (e: Exception) {
                }
            }

            R.id.emailFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.email)
                } catch (e: Exception) {
                }
            }

            R.id.account_dest -> {
                binding.tvTitleAb.text = ""
                try {
                    // reloadhome 2 reloads at once and 1 after one second; the argument bundle is
                    // cleared after reading, and both cases return to home and turn off
                    // isReloadFloating.
                    val extra = arguments?.getInt("reloadhome")
                    if (extra != null && extra == 2) {
                        arguments?.clear()
                        reloadHome(0L)
                        binding.ivLogo.performClick()
                        isReloadFloating = false
                    } else if (extra != null && extra == 1) {
                        arguments?.clear()
                        reloadHome()
                        binding.ivLogo.performClick()
                        isReloadFloating = false
                    }
                } catch (e: Exception) {
                }
            }

            else -> {
                binding.toolbarProfile.visibility = View.GONE
                binding.tvTitleAb.text = ""
            }
        }
    }

    /**
     * Coming-soon badge on tab 2. Positive values set the number, except 1000, which lowers it by
     * one and removes it at 1; -1 removes it; 0 fetches coming soon and counts titles not yet
     * seen. Example: badge 3 with 1000 becomes 2; a list with two unseen titles gives 2.
     * Logged-out users get no badge.
     */
    fun createBadgeComingSoon(mNumberSet: Int) {
        try {
            if (!AccountManager.isLogin(this)) {
                binding.tabs.getTabAt(2)?.removeBadge()
            } else {
                if (mNumberSet > 0) {
                    val badge = binding.tabs.getTabAt(2)?.orCreateBadge
                    badge?.backgroundColor = resources.getColor(R.color.bg_badge)
                    if (mNumberSet == 1000) {
                        val number: Int? = badge?.number
                        if (number == 1) {
                            binding.tabs.getTabAt(2)?.removeBadge()
                        } else if (number != null) {
                            if (badge != null) {
                                badge.number = number - 1
                            }
                        }
                        if (mNumberSet == 0) {
                            binding.tabs.getTabAt(2)?.removeBadge()
                        }
                    } else if (mNumberSet == 0) {
                        binding.tabs.getTabAt(2)?.removeBadge()
                    } else if (badge != null) {
                        badge.number = mNumberSet
                    }
                } else {
                    if (mNumberSet == -1) {
                        binding.tabs.getTabAt(2)?.removeBadge()
                    } else {
                        var num = 0
                        ApiUtils.createCmService(this).getComingSoon(0, "med_info")
                            .enqueue(object : Callback<TagsResponse> {
                                override fun onResponse(call: Call<TagsResponse>, response: Response<TagsResponse>) {
                                    if (response.isSuccessful) {
                                        if (response.body() != null) {
                                            if (response.body()!!.docs != null) {
                                                val data: List<MinInfo> = response.body()!!.docs!!
                                                data.forEach {
                                                    if (it.seen == false) {
                                                        num += 1
                                                    }
                                                }
                                                if (num == 0) {
                                                    binding.tabs.getTabAt(2)?.removeBadge()
                                                } else {
                                                    val badge = binding.tabs.getTabAt(2)?.orCreateBadge
                                                    badge?.backgroundColor = resources.getColor(R.color.bg_badge)
                                                    if (badge != null) {
                                                        badge.number = num
                                                    }
                                                }
                                            } else {
                                                binding.tabs.getTabAt(2)?.removeBadge()
                                            }
                                        } else {
                                            binding.tabs.getTabAt(2)?.removeBadge()
                                        }
                                    } else {
                                        num = 0
                                        binding.tabs.getTabAt(2)?.removeBadge()
                                    }
                                }

                                override fun onFailure(call: Call<TagsResponse>, t: Throwable) {
                                    num = 0
                                    binding.tabs.getTabAt(2)?.removeBadge()
                                }

                            })
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Downloads badge on tab 3: counts this user's downloads (id containing the user id) in state
     * 3 that were never opened, as marked by <id>_view. The kids profile counts only titles marked
     * for kids, checking a series through its episode's parent title, and that count runs in a
     * main-thread coroutine.
     */
    fun createBadgeDownload() {
        try {
            if (!AccountManager.isLogin(this)) {
                binding.tabs.getTabAt(3)?.removeBadge()
            } else {
                var num: Int = 0
                var accountId = AccountManager.getUserId(this)
                var isKids = SFUtils(this).getBoolean("is_kids")
                if (!isKids) {
                    if (downloadServiceBinder != null) {
                        for (i in downloadServiceBinder!!.downloads) {
                            var data = i.id
                            if (data.contains(accountId)) {

                                if (i.state == 3 && !SFUtils(this).getBoolean("${i.id}_view")) {
                                    num += 1
                                }
                            }
                        }
                    }
                    if (num == 0) {
                        binding.tabs.getTabAt(3)?.removeBadge()
                    } else {
                        val badge = binding.tabs.getTabAt(3)?.orCreateBadge
                        badge?.backgroundColor = resources.getColor(R.color.bg_badge)
                        if (badge != null) {
                            badge.number = num
                        }
                    }
                } else {
                    // Kids profile: only count completed downloads whose title is marked for kids
                    launch {
                        val db = OfflineDB(this@HomeActivity)
                        if (downloadServiceBinder != null) {
                            for (i in downloadServiceBinder!!.downloads) {
                                var data = i.id
                                if (data.contains(accountId)) {
                                    var type = i.queryParams?.get("type").toString()
                                    var id = i.queryParams?.get("titleId").toString()
                                    if (type == "tvseries") {
                                        val ep = db.getEpisodeId1(id)
                                        if (ep != null) {
                                            val produdt = db.getMovieById1(ep.titleId!!)
                                            if (i.state == 3 && !SFUtils(this@HomeActivity).getBoolean(
                                                    "${i.id}_view"
                                                ) && produdt != null && produdt.isKids!!
                                            ) {
                                                num += 1
                                            }
                                        }
                                    } else {
                                        val produdt = db.getMovieById1(id)
                                        if (i.state == 3 && !SFUtils(this@HomeActivity).getBoolean(
                                                "${i.id}_view"
                                            ) && produdt != null && produdt.isKids!!
                                        ) {
                                            num += 1
                                        }
                                    }
                                }
                            }
                        }
                        if (num == 0) {
                            binding.tabs.getTabAt(3)?.removeBadge()
                        } else {
                            val badge = binding.tabs.getTabAt(3)?.orCreateBadge
                            badge?.backgroundColor = resources.getColor(R.color.bg_badge)
                            if (badge != null) {
                                badge.number = num
                            }

                        }
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Selects the downloads tab.
     */
    fun gotoDownload() {
        try {
            binding.tabs.getTabAt(3)?.select()
        } catch (ex: Exception) {
        }

    }

    /** Selects a bottom tab by position: 0 home, 1 search, 2 coming soon, 3 downloads, 4 account. */
    fun updateNavigation(tab: Int) {
        // An index with no tab makes getTabAt return null, and nothing is selected.
        binding.tabs.getTabAt(tab)?.select()
    }

    /**
     * Recounts both badges, fetching coming soon again.
     */
    fun resetTab() {
        createBadgeDownload()
        createBadgeComingSoon(0)
    }

    private fun showMessage() {

    }

}
