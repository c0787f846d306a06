package vn.zennorex.a

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.google.gson.Gson
import com.jallerex.android.v2.adapter.RentalItemAdapter
import com.jallerex.android.v2.adapter.WatchItemAdapter
import com.jallerex.android.v2.callback.ItemClickCallBack
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.CMService
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.GlxTextViewBold
import vn.zennorex.app.lite.customview.LiteSignInUp
import vn.zennorex.app.lite.fragment.SignInDialog
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.lite.offline.MovieDatabase
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.player.tracking.TrackingVO
import vn.zennorex.app.viewmodels.HomeViewModel

class HomeActivity : AppCompatActivity(), ItemClickCallBack, GenreAdapter.CallBack, GlxPlayerView.CallBack, LifecycleObserver, NavController.OnDestinationChangedListener, CoroutineScope {

    companion object {
        private var trackingManager: TrackingManager? = null

        @JvmStatic
        var mFragmentManager: FragmentManager? = null

        @JvmStatic
        var mActivity: AppCompatActivity? = null

        @JvmStatic
        var mMovieReposity: MovieDatabase? = null

        // Đã mua và vừa thuê
        var listRental = ArrayList<MinInfo>()
    }

    var cmService: CMService? = null
    lateinit var binding: ActivityHomeBinding
    var sfUtils: SFUtils? = null
    private var mCountDownScroll: GlaCountDownTimer? = null
    private var mCountDownScroll1: GlaCountDownTimer? = null
    private var glxCountDownTimer: GlaCountDownTimer? = null
    var homeViewModel: HomeViewModel? = null
    private var playerFrament: GlxPlayerView? = null
    var isLoadHomeDeepLink: Boolean = false
    private var isLock: Boolean = false
    private var llVide: LinearLayout? = null
    var rvCNWatching: RecyclerView? = null
    var rvRental: RecyclerView? = null
    var tvTitleCNW: GlxTextViewBold? = null
    var tvTitleRental: GlxTextViewBold? = null

    fun reloadHome(time: Long) {
        binding.sfLoadding.showLoading()
        // The refresh runs on the main thread after the given delay in milliseconds, so the
        // loading indicator shows at once while the rebuild waits.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                initMenuTop(false)
                homeViewModel?.cancelCorountine()
                // Observers must come off the old view model before it is replaced, otherwise the
                // stale LiveData would keep delivering to this activity.
                homeViewModel!!.getListTagsResponse().removeObservers(this@HomeActivity)
                homeViewModel = HomeViewModel()
                registerCallBack()
                binding.clMain?.removeAllViews()
                Timber.i("sfLoadding $7")
                // The counter restarts from zero because the main container was just emptied and
                // content is rebuilt from scratch.
                count = 0
                cmService = ApiUtils.createCmService(this@HomeActivity)
                sfUtils = SFUtils(this@HomeActivity)
                mFragmentManager = supportFragmentManager
                mActivity = this@HomeActivity


                if (AccountManager.isLogin(this@HomeActivity)) {
                    // The Room database file is named after the user id, so each signed-in account
                    // gets its own offline store; signed-out users keep whatever instance was set
                    // before.
                    mMovieReposity = Room.databaseBuilder(
                            applicationContext,
                            MovieDatabase::class.java, AccountManager.getUserId(this@HomeActivity)
                    ).build()
                }
                getHomeData("home")
                // Subscription and profile are only fetched for a signed-in account.
                if (AccountManager.isLogin(this@HomeActivity)) {
                    getSubScription()
                    getProfile()
                }
                initAPI()
            }
        }, time)
    }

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
                            // A missing body or docs list makes iSize null, and the resulting
                            // exception is swallowed by the catch below, leaving the list
                            // unchanged.
                            if (iSize!! > 0) {
                                // The callback can arrive after the views are gone, so a null list
                                // view ends the update without touching the title.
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
                            // Body and docs are checked here, yet iSize can still be null only
                            // when they are, so the size test is reached with a value.
                            if (response.body() != null && response.body()!!.docs != null && iSize!! > 0) {
                                // The shared rental list is refreshed before the view check, so it
                                // stays current even when this screen has no rental list view.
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
    override fun updateStatus(iView:Int) {
        // Only view code 0 refreshes the continue-watching list; other codes are ignored.
        if(iView == 0){
            refreshCnlist()
        }
    }

    /**
     * Closing the player restores the system bars first, then removes the fragment with state loss
     * allowed so this also works after state has been saved.
     */
    override fun updateStatus(resultCode: Int, message: Any) {
        showSystemUI()
        supportFragmentManager
                .beginTransaction()
                .remove(playerFrament!!)
                .commitAllowingStateLoss()
        binding.flFragment.removeAllViews()
        showPopup(message)

    }

    fun startLock() {
        isLock = true
        // The lock flag is set even when no timer exists; only the timer start depends on it.
        if (glxCountDownTimer != null)
            glxCountDownTimer!!.start()
    }

    fun isLock(): Boolean {
        return isLock
    }

    fun setLock(lock: Boolean) {
        isLock = lock
    }

    fun checkLogin(callBack : LiteSignInUp.CallBack,mState :Int) {
        try {
                val isLogin = AccountManager.isLogin(this)
                // State 0 shows sign-in only for a signed-out user; state 2 always shows it; any
                // other state does nothing.
                if (mState == 0) {
                    if (!isLogin) {
                        // The dialog gets a delegating wrapper of the caller's callback rather
                        // than the callback object itself.
                        SignInDialog().newInstance(object : LiteSignInUp.CallBack by callBack {}).show(supportFragmentManager, "signinuphome")
                    }
                } else if (mState == 2) {

                    SignInDialog().newInstance(object : LiteSignInUp.CallBack by callBack {}).show(supportFragmentManager, "signinuphome")

                }

        } catch (e: Exception) {

        }
    }

    private fun initFistData(isNeedGetHome : Boolean) {
        try {
            // Tab 3 is hidden and tab 4 shown; missing tabs are skipped.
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
            // Each call starts a new session id, replacing the stored one.
            SFUtils(this).putString("session_id_user", UUID.randomUUID().toString())
        } catch (e: Exception) {
        }
        if (AccountManager.isLogin(this)) {
            // A deep link loads its own home content, so the default home is fetched only when no
            // deep link did and the caller asks for it.
            if (!isLoadHomeDeepLink && isNeedGetHome)
                getHomeData("home")
            initAPI()
        } else {
            val xFilmToken = AccountManager.getXFilmToken(this)
            // Without a stored token, a guest token is requested first; APIs start only once it is
            // saved, since they depend on it.
            if (xFilmToken.trim() == "") {
                ApiUtils.createAccountService(this)
                        .getConfigure(DeviceInfo.listDeviceInfo)
                        .enqueue(object : Callback<String> {
                            override fun onResponse(call: Call<String>, response: Response<String>) {
                                if (response.isSuccessful) {
                                    val tokenFim = response.headers().get("x-fim-gtoken")
                                    SFUtils(this@HomeActivity).putString("x-fim-gtoken", tokenFim)
                                    initAPI()
                                    // The push flag is cleared so the token is sent to the server
                                    // again under the new guest token.
                                    SFUtils(this@HomeActivity).putBoolean("isPushSeverSuccess", false)
                                    sendTokenServer()
                                    autoLoginWithMobifone()
                                } else {
                                    // If the configure request fails, home data is still loaded so
                                    // the screen is not left empty.
                                    if (!isLoadHomeDeepLink)
                                        getHomeData("home")
                                }
                            }

                            override fun onFailure(call: Call<String>, t: Throwable) {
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

    override fun onResume() {
        super.onResume()
        startScrollAuto()
    }

    override fun onPause() {
        super.onPause()
        // The splash view is only removed when it exists; coming-soon removal and scroll stop
        // always run.
        if(llVide != null)
            removeSplashScreen()
        removeComingSoon()
        stopAutoScroll()
    }

    fun startScrollAuto() {
        if(mCountDownScroll != null){
            // Cancelling before starting restarts the countdown from its full duration instead of
            // stacking a second run.
            mCountDownScroll!!.cancel()
            mCountDownScroll!!.start()
        }
    }

    fun startScrollAutoMore() {
        if(mCountDownScroll1 != null){
            mCountDownScroll1!!.cancel()
            mCountDownScroll1!!.start()
        }
    }

    fun removeSplashScreen() {
        try {
            if(llVide != null)
                llVide!!.visibility = View.GONE

            // The view is first hidden and then detached from the home layout.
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
            // Marketing fields are attached only when the app was opened from a deep link.
            val isOpenDeepLink: Boolean? = sfUtils?.getBoolean("isOpenDeepLink", false)
            val campaigh: String? = sfUtils?.getString("campaign")
            val source: String? = sfUtils?.getString("source")

            if (isOpenDeepLink != null && isOpenDeepLink) {
                // The literal text "null" marks an unset stored value and is left out of the
                // event.
                if (campaigh != "null") {
                    event.mkt_campaign = campaigh
                }
                if (source != "null") {
                    event.mkt_source = source
                }
            }

            // The event is sent as a UTF-8 JSON body; nothing is logged if the tracking manager is
            // not set.
            val json: String = Gson().toJson(event)
            val body = json.toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
            )
            trackingManager?.addLogEvent(body)
        }
    }

}
