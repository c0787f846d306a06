package vn.zennorex.a

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.branovex.sdk.downloader.DownloadServiceBinder
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallerex.android.v2.adapter.VItemAdapter
import com.jallerex.android.v2.callback.ItemClickCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVBanner
import vn.zennorex.app.app_new.ui.dialog.ServerMaintenanceDialog
import vn.zennorex.app.app_new.ui.dialog.ServerNotAvailableDialog
import vn.zennorex.app.app_new.utils.oksse.SSEManager
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.api.CMService
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.clips.ComingSoonLayout
import vn.zennorex.app.lite.customview.DetailsFullLayout
import vn.zennorex.app.lite.customview.DownloadMovie
import vn.zennorex.app.lite.customview.GenreView
import vn.zennorex.app.lite.customview.GlxTextViewBold
import vn.zennorex.app.lite.customview.LibraryPage
import vn.zennorex.app.lite.customview.LiteMylistView
import vn.zennorex.app.lite.customview.LiteSearchV2View
import vn.zennorex.app.lite.customview.SpotLightView
import vn.zennorex.app.lite.model.GenreVO
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.lite.offline.MovieDatabase
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.ui.activities.LobbyActivity
import vn.zennorex.app.viewmodels.HomeViewModel

@Suppress("PrivatePropertyName")
class HomeActivity : AppCompatActivity(), ItemClickCallBack, GenreAdapter.CallBack,
    GlxPlayerView.CallBack, LifecycleObserver, NavController.OnDestinationChangedListener, CoroutineScope by MainScope() {

    /**
     * These fields live on the companion, so they outlive any single HomeActivity instance and are
     * shared by all of them; anything held here that references views or an activity stays
     * reachable after that activity is destroyed.
     */
    companion object {
        private var mActivity : AppCompatActivity? = null
        private var mFragmentManager: FragmentManager? = null

        @JvmField
        var firebaseAnalytics: FirebaseAnalytics? = null
        private var mTracker: Tracker? = null
        private var mMovieReposity: MovieDatabase? = null
        /**
         * Public and static so other screens can reach the download service while it is bound; it
         * is null before binding and after disconnection.
         */
        var downloadServiceBinder: DownloadServiceBinder? = null

        private var adapterRCVBanner: AdapterRCVBanner? = null
        private var adapterRCVBannerMore: AdapterRCVBanner? = null
        private var mListTagresponse: List<TagsResponse>? = null
        private var homeResponseV2: HomeResponseV2? = null
        private var mylistView: LiteMylistView? = null


        private lateinit var myListAdapter: VItemAdapter
        private lateinit var rvMylist : RecyclerView
        private lateinit var tvTitleMyList : GlxTextViewBold
        private var REQUEST_CODE_SOCIAL = 101

        private var trackingManager: TrackingManager? = null
        private var TAG = HomeActivity::class.java.simpleName

        private var listRental: ArrayList<MinInfo> = arrayListOf()
        private var moreResponseV2 : HomeResponseV2?= null
        private var mListMoreTagresponse : List<TagsResponse>?= null
        private var ads_id = ""

        private var listReceiver: ArrayList<BroadcastReceiver> = arrayListOf()
    }

    private val getContentSearchVM: ContentSearchViewModel by viewModel()

    private val getAllAppConfigVM: AllAppConfigViewModel by viewModel()
    private var sSEManager: SSEManager = SSEManager()

    @JvmField
    internal var homeViewModel = HomeViewModel()
    private var moreViewModel: HomeViewModel? = null

    private lateinit var mClip : ComingSoonLayout
    private var libraryPage : LibraryPage? = null
    private lateinit var genreView : GenreView
    private var listDetailsView: ArrayList<DetailsFullLayout> = arrayListOf()
    private var playerFrament: GlxPlayerView?= null
    private var currentSpotLightView : SpotLightView?= null
    lateinit var binding: ActivityHomeBinding
    var sfUtils : SFUtils?= null

    lateinit var navController: NavController

    var liteSearchView: LiteSearchV2View? = null

    var rvRental : RecyclerView?= null
    var rvCNWatching : RecyclerView?= null
    var tvTitleRental : GlxTextViewBold?= null
    var tvTitleCNW : GlxTextViewBold?= null
    private var mCountDownScroll : GlaCountDownTimer ?= null
    private var mCountDownScroll1 : GlaCountDownTimer ?= null

    private var listGenreVO : ArrayList<GenreVO> ?= null
    private var listGenreTvod : ArrayList<GenreVO> ?= null
    private lateinit var vMB: View
    var downloadMovie: DownloadMovie? = null
    private lateinit var llVide : LinearLayout
    private var mPosCategory = 0
    private var isShowGenre = false

    /**
     * Local action codes in the 1010xx range; they must stay distinct from each other.
     */
    private val PLAYNOW = 101001
    private val VIEW_TITLE = 101002
    private val PLAYNOW_EPISODE = 101004
    private val PLAYNOW_SEASON = 101005

    /**
     * Season and episode default to -1 to mean none selected.
     */
    private var mSs = -1
    private var mEp = -1
    private var mCurrentPage = ""
    private var mPosGener = 0
    private var mStatusTopMenu = 0

    private var isCollection = false

    private var isStartLobby = false
    private var mFromDeepLink = false
    private var isShowContent = false
    /**
     * Counts token extension attempts for this activity instance; it starts at zero on each
     * creation.
     */
    private var countExtendToken = 0

    var cmService : CMService?= null

    private var mGenreVO : GenreVO ?= null
    var countClickItemDetail = 0

    private var isShowOff = false

    private var isMylist = false

    private var count = 0
    private var count_1 = 0
    private var mCountFinish = 0

    private var isGetSubDone = false
    private var serverNotAvailableDialog : ServerNotAvailableDialog?= null
    private var serverMaintenanceDialog : ServerMaintenanceDialog?= null

    private var isLock = false
    private var isProgress = false
    private var isBackground = false
    private var isFromBackground = false

    private var isUserClose = false

    var isReloadFloating = true

    private var isLoadHomeDeepLink = false
    var onSettingAccountCallback: Function0<Unit> = {}
    /**
     * Deep link scheme and action names; incoming links must match these strings exactly,
     * including case.
     */
    private val SCHEMA_FIlM_PLUS = "zennorex"
    private val ACTION_OPEN_MOVIE = "openmovie"
    private val ACTION_OPEN_RIBBON = "openribbon"
    private val ACTION_OPEN_NOTIFICATION = "opennotification"
    private val ACTION_MOVIE = "movie"

    fun startLobby(){
        // Does nothing unless a user is logged in; login state comes from AccountManager for this
        // context.
        if(!AccountManager.isLogin(this)) return
        var isLoading = false
        // Offline with a stored short id counts as still loading, so the lobby is skipped; online,
        // the lobby always opens for a logged-in user.
        if(!Utilities.isNetworkAvailable(this)){
            isLoading = AccountManager.hasShortId(this)
        }
        if(!isLoading){
            // Set before launching so later lifecycle callbacks can tell that the lobby was opened
            // from here.
            isStartLobby = true
            val intent = Intent(this, LobbyActivity::class.java)
            intent.putExtra("from","homeactivity")
            // Request code 9090 must match the one checked when the lobby result comes back to
            // this activity.
            startActivityForResult(intent,9090)
            // A failure to apply the transition animation is ignored so it never blocks the lobby
            // launch.
            try {
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_up)
            } catch (e: Exception) {
            }
        }
    }


    private val downloadServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder){
            // The cast throws if the service returns a binder of another type; the badge is
            // refreshed as soon as the binder is available.
            downloadServiceBinder = iBinder as DownloadServiceBinder
            createBadgeDownload()
        }

        override fun onServiceDisconnected(componentName: ComponentName){
            // Cleared on disconnect so callers checking for null do not use a dead binder.
            downloadServiceBinder = null
        }
    }

    // Refreshes the download badge whenever a download completes or is deleted.
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without an action are dropped before the match.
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

    fun clearDetailsView() {
        // Callbacks are detached before the views are removed, so removed detail views get no
        // further events.
        removeAllCallBack(3)
        binding.clDetailsFull.removeAllViews()
    }

}
