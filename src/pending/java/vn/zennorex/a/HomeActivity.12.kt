package vn.zennorex.a

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.room.Room
import com.branovex.sdk.downloader.DownloadService
import com.branovex.sdk.downloader.DownloadServiceBinder
import com.jallerex.android.v2.callback.ItemClickCallBack
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.customview.DetailsFullLayout
import vn.zennorex.app.lite.customview.DownloadMovie
import vn.zennorex.app.lite.customview.LiteSearchV2View
import vn.zennorex.app.lite.offline.MovieDatabase
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.viewmodels.HomeViewModel

// This file shows part 12 of 19 of the HomeActivity class. This part holds the back-press
// handling, download resume, service and receiver setup and teardown, and the delayed home reload.
// Members of the class used here that are declared in other parts:
//   fun setCmService(cmService: CMService)
//   fun setSfUtils(sfUtils: SFUtils)
//   fun initAPI()
//   fun registerCallBack()
//   fun showTopMenu()
//   fun initMenuTop(showLoadding: Boolean)
//   fun getHomeData(page1: String)
//   fun setCount(count: Int)
//   fun startAutoScroll()
//   private fun getSubScription()
//   private fun getProfile()
//   fun matBiec()
//   fun removeVMB()
class HomeActivity : AppCompatActivity(), ItemClickCallBack,
    GenreAdapter.CallBack, GlxPlayerView.CallBack, LifecycleObserver,
    NavController.OnDestinationChangedListener, CoroutineScope {

    companion object {
        lateinit var mActivity: AppCompatActivity
        lateinit var mFragmentManager: FragmentManager

        var mMovieReposity: MovieDatabase? = null

        private var downloadServiceBinder: DownloadServiceBinder? = null
    }

    //#Player
    private var playerFrament: GlxPlayerView? = null

    //#lobby
    var isStartLobby: Boolean = false

    //#collection
    private var isCollection: Boolean = false

    //#mylist
    private var isMylist: Boolean = false

    private var liteSearchView: LiteSearchV2View? = null

    private lateinit var listDetailsView: ArrayList<DetailsFullLayout>

    private var countClickItemDetail = 0
    lateinit var binding: ActivityHomeBinding

    //#topMenu
    private var mStatusTopMenu = 0
    //#other
    private var mCountFinish: Int = 0

    private var downloadMovie: DownloadMovie? = null
    lateinit var homeViewModel: HomeViewModel

    // Keeps the binder of the download service while it is bound
    private val downloadServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            downloadServiceBinder = service as? DownloadServiceBinder
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            downloadServiceBinder = null
        }
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    fun resumeAllDownload() {
        try {
            // Nothing happens until the service connection has delivered a binder; before
            // onServiceConnected, or after a disconnect, this is a no-op.
            if (downloadServiceBinder != null) {
                var listDownload = downloadServiceBinder!!.downloads
                val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                // On a metered network a download keeps running only if its id is flagged true in
                // SFUtils; every other download is paused.
                if (connectivityManager.isActiveNetworkMetered) {
                    for (i in listDownload) {
                        if (!SFUtils(this).getBoolean(i?.id)) {
                            downloadServiceBinder?.pauseDownload(i.id)
                        }
                    }
                } else {
                    // On an unmetered network only downloads whose id contains the current user id
                    // are resumed, which keeps other accounts' downloads untouched.
                    val userId = AccountManager.getUserId(this)
                    for (i in listDownload) {
                        if (i.id.contains(userId)) {
                            // Downloads already in state 3 are skipped, so resumeDownload is never
                            // called for them.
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
                // On the home tab the listing event and matBiec run only while no detail item has
                // been clicked.
                if (countClickItemDetail == 0) {
                    ins_view_listing("home", "")
                    matBiec()
                }
            }
        }

        // An attached player takes the back press first. Otherwise the search view handles it on
        // tab 1 when no detail view is open, and after that the topmost detail view is closed.
        if (playerFrament != null && playerFrament!!.isAdded) {
            playerFrament?.onBackPress()
        } else if (binding.tabs.selectedTabPosition == 1 && listDetailsView.size == 0) {
            liteSearchView?.backPress()
        } else {
            if (listDetailsView.size > 0) {
                // Only the last detail view in the list, the most recently opened one, is closed
                // on each back press.
                val detail = listDetailsView[listDetailsView.size - 1]
                detail.mCallBack!!.close()
            } else if (isCollection) {
                // mStatusTopMenu decides how far collection mode unwinds. A value of 5 steps back
                // to 4 and keeps isCollection set, so the next press takes the 4 branch and leaves
                // collection mode.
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
                // When a top-menu section other than 0 is open, back acts like tapping the logo
                // instead of counting toward exit.
                if (mStatusTopMenu != 0) {
                    binding.ivLogo.performClick()
                } else if (binding.tabs.selectedTabPosition == 0) {
                    mCountFinish++
                    if (mCountFinish == 2) {
                        try {
                            // The intent is replaced and its data, extras and action are cleared
                            // before finish, so a later launch does not replay the old deep link
                            // or extras.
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
                    if (binding.tabs.selectedTabPosition == 2) {
                        // With downloads enabled, the download view decides whether back returns
                        // to tab 0. With downloads disabled, back always returns to tab 0.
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

    override fun onStart() {
        super.onStart()
        try {
            // The service is bound here and unbound in onStop, so the binder is only expected to
            // be present while the activity is started.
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

    override fun onStop() {
        // Cleanup is skipped while the lobby is being started, so the download service stays bound
        // and the launch intent keeps its extras across that hand-off.
        if (!isStartLobby) {
            // Unregister while stopping
            try {
                unbindService(downloadServiceConnection)
            } catch (ex: Exception) {
                Timber.e(ex, "Error while unbinding download service")
            }
            // Launch extras such as "opendownload" are cleared when stopping, so returning to the
            // activity does not act on them again.
            try {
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

    fun reloadHome() {
        Timber.d("ReloadingHome")
        binding.sfLoadding.showLoading()
        // The reload runs one second later on the main looper, so every view and view-model step
        // below happens on the UI thread after the loading indicator is already shown.
        Handler(Looper.getMainLooper()).postDelayed({
            initMenuTop(false)
            if (homeViewModel != null) {
                homeViewModel!!.cancelCorountine()
            }
            // Observers of the old view model's tag response are removed before it is replaced, so
            // the old LiveData no longer delivers to this activity.
            homeViewModel!!.getListTagsResponse().removeObservers(this)
            // A fresh view model is created only after the old one's coroutine is cancelled and
            // its observers are removed; registerCallBack then attaches to the new instance.
            homeViewModel = HomeViewModel()
            registerCallBack()
            binding.clMain?.removeAllViews()
            // The count field is reset to 0 before the home data is fetched again.
            Timber.i("sfLoadding $7")
            count = 0
            setCmService(ApiUtils.createCmService(this))
            setSfUtils(SFUtils(this))
            mFragmentManager = supportFragmentManager
            mActivity = this
            //#MovieRepository
            if (AccountManager.isLogin(this)) {
                // The offline database is named after the user id, so each logged-in user gets a
                // separate file; when nobody is logged in the previous instance is kept.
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

}
