package vn.zennorex.a

import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import com.jallerex.android.v2.callback.ItemClickCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.oksse.SSEManager
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.clips.ComingSoonLayout
import vn.zennorex.app.lite.customview.GenreView
import vn.zennorex.app.lite.customview.LibraryPage
import vn.zennorex.app.lite.customview.LiteSearchV2View
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager

class HomeActivity : AppCompatActivity(), CoroutineScope, ItemClickCallBack,
    GenreAdapter.CallBack, GlxPlayerView.CallBack, LifecycleObserver,
    NavController.OnDestinationChangedListener {

    private var isBackground = false

    lateinit var binding: ActivityHomeBinding

    private var isFromBackground = false

    private lateinit var sSEManager: SSEManager
    private var mStatusTopMenu = 0

    private var liteSearchView: LiteSearchV2View? = null

    private var genreView: GenreView? = null
    private var libraryPage: LibraryPage? = null
    private var mClip: ComingSoonLayout? = null

    private var isShowGenre = false
    private var sfUtils: SFUtils? = null
    private var isStartLobby = false

    var isShowOff = false

    var isLoadHomeDeepLink: Boolean = false
        private set

    val ACTION_OPEN_MOVIE: String
    val ACTION_OPEN_RIBBON: String
    val ACTION_OPEN_NOTIFICATION: String
    val ACTION_MOVIE: String

    val SCHEMA_FIlM_PLUS: String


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


    fun onNetworkConnectionChanged(isConnected: Boolean) {
        showSnack(isConnected)
    }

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
                    0 -> {
                        if (binding.tabs.selectedTabPosition == 0) {
                            if (mStatusTopMenu == 0) {

                                isShowOff = true

                                if (AccountManager.isNotkNetworAndLogin(this@HomeActivity)) {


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
                                    if (AccountManager.isNotkNetworAndLogin(this@HomeActivity)) {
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

                                if (AccountManager.isNotkNetworAndLogin(this@HomeActivity)) {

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
                            if (isShowOff == true && mStatusTopMenu == 0) {
                                isShowOff = false
                                if (homeResponseV2 == null
                                    || homeResponseV2?.getWidgets() == null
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
                                    if (isFromBackground == false) {
                                        binding.sfLoaddingMore.showLoading()
                                        launch {
                                            delay(200)
                                            try {
                                                getMoreData(mCurrentPage)
                                                setFromBackground(false)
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


    override fun onDestroy() {
        super.onDestroy()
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1111) {
            if (AccountManager.isNotkNetworAndLogin(this@HomeActivity)) {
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

    companion object {
        private var homeResponseV2: HomeResponseV2? = null
        private var REQUEST_CODE_SOCIAL = 101
        private var trackingManager: TrackingManager? = null

    }


}
