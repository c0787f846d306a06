package vn.zennorex.a

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallerex.android.v2.callback.ItemClickCallBack
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.CMService
import vn.zennorex.app.lite.clips.ComingSoonLayout
import vn.zennorex.app.lite.customview.DetailsFullLayout
import vn.zennorex.app.lite.customview.LiteSignInUp
import vn.zennorex.app.lite.fragment.ConfirmDialogProgressNew
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.PlayListResponse
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.tracking.insider.ins_view_listing

class HomeActivity : AppCompatActivity(), ItemClickCallBack, GenreAdapter.CallBack, GlxPlayerView.CallBack, LifecycleObserver, NavController.OnDestinationChangedListener, CoroutineScope {

    companion object {
        lateinit var firebaseAnalytics: FirebaseAnalytics
        private var mFragmentManager: FragmentManager? = null
    }

    private var countClickItemDetail = 0
    val PLAYNOW = 1
    val PLAYNOW_EPISODE = 2
    val PLAYNOW_SEASON = 3
    val VIEW_TITLE = 4
    var isGetSubDone = false
    var isProgress = false
    private var cmService: CMService? = null
    private var sfUtils: SFUtils? = null
    private var isLock = false

    lateinit var binding: ActivityHomeBinding
    private var mStatusTopMenu = 0
    var playerFrament: GlxPlayerView? = null
    var mSs = 0
    var mEp = 0
    private var mCountDownScroll: GlaCountDownTimer? = null
    private var mCountDownScroll1: GlaCountDownTimer? = null
    var listDetailsView: ArrayList<DetailsFullLayout> = ArrayList()
    var mClip: ComingSoonLayout? = null

    /**
     * Opens title details; pos PLAYNOW..VIEW_TITLE look the title up by slug, any other pos by id,
     * and each call reports back asynchronously.
     */
    override fun onItemClick(movie: MinInfo, pos: Int) {
        ins_view_listing("detail", "glxplay://collection/" + movie.getSlug() + "?title=" + movie.getTitleId())

        Timber.i( "click")
        countClickItemDetail++
        removeVMB()
        checkNetNetwork()
        isProgress = false
        // isProgress is reset before this check, so a locked click leaves it false and sends no
        // request.
        if (isLock) return
        // Subscription data is fetched at most until isGetSubDone is set, and only for a signed-in
        // account.
        if (!isGetSubDone && AccountManager.isLogin(this@HomeActivity)) {
            getSubScription()
        }
        // The lock is taken before the request is queued, so a second click while it runs returns
        // early.
        startLock()
        isProgress = true
        cmService = ApiUtils.createCmService(this@HomeActivity)
        if (pos == PLAYNOW || pos == PLAYNOW_EPISODE || pos == PLAYNOW_SEASON || pos == VIEW_TITLE) {
            // The second argument selects lookup by slug while passing the title id.
            val call = cmService?.getFullInfoMovieBySlug(movie.getTitleId(), "slug")
            call?.enqueue(OnItemClickSlugCallback(this,pos))
        } else {
            val call = cmService?.getFullInfoMovie(movie.getTitleId())
            call?.enqueue(OnItemClickCallback(this, movie))
        }
        // Screen tracking is best effort: a null slug throws on !! and is swallowed, and the
        // detail request has already been sent.
        try {
            val slug = movie.getSlug()!!
            buildTrackScreen(movie, slug, "home")
        } catch (ex: Exception) {
        }
    }



    /**
     * Cancels both scroll timers; either may be null, and the safe calls skip it.
     */
    fun stopAutoScroll() {
        try {
            mCountDownScroll?.cancel()
            mCountDownScroll1?.cancel()

        } catch (ex: Exception) {
        }
    }

    /**
     * Auto scroll runs only on the first tab; mStatusTopMenu picks which of the two timers runs,
     * and both are stopped first so only one is ever active.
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
     * Any exception in an action handler is swallowed, so a failed action leaves the screen as it
     * was.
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
                    // Throws if the extra, its alid or the titleId is null; the outer catch then
                    // drops the play request, after auto scroll has already been stopped and the
                    // system UI hidden.
                    playerFrament = GlxPlayerView.newInstance(false, Bundle(), 0, movie.extra!!.alid!!, movie.titleId!!)
                    playerFrament!!.setSubLan(movie.extra!!.subtitleLang)
                    playerFrament!!.setMCallBack(object : GlxPlayerView.CallBack {
                        override fun updateStatus(status: Int) {
                            Timber.i( "updateStatusPlayer_2 :" + status)
                            // Status 1 and the else branch close the player and refresh the list,
                            // TVOD titles also refreshing rentals; only the else branch restarts
                            // auto scroll. -1 and -2 close without refreshing, and -2 also revokes
                            // the device. 3 only hides the system UI again.
                            when (status) {
                                1 -> {
                                    refreshCnlist()
                                    // The !! throws when priceType is null, and the player is then
                                    // not removed.
                                    if (movie?.priceType?.equals("TVOD")!!) {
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
                                    if (movie?.priceType?.equals("TVOD")!!) {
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

                        override fun updateStatus(status: Int, message: Any) {
                            // Status 5 carries a marker pointing to another title, which is opened
                            // through the same path as a detail click with pos 0.
                            if(status==5 ) {
                                val maker: PlayListResponse.MarkersBean.MovieMaker = message as PlayListResponse.MarkersBean.MovieMaker
                                val minInfo = MinInfo()
                                minInfo.setTitleId(maker.titleID)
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
                    // Throws when continueAt is null; setup so far is lost, because the fragment
                    // is only committed after this line.
                    playerFrament!!.setMCurrentPlay(movie.extra?.continueAt?.toLong()!!)
                    transaction = supportFragmentManager.beginTransaction()
                    // commitAllowingStateLoss lets the player open or close after the state is
                    // saved, at the risk of losing the change if the activity is restored.
                    transaction.replace(binding.flFragment!!.id, playerFrament!!)
                    transaction.commitAllowingStateLoss()
                }
                ItemClickCallBack.Action.LOGIN -> {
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

                    // pos 1000 stands for the coming-soon item itself: it is marked read on the
                    // server once, only while unseen, and the badge is set to 1000. Other values
                    // of pos are passed to the badge directly.
                    if (pos == 1000) {
                        if (!movie.seen) {
                            // The read request runs in this activity's coroutine scope; any
                            // failure is ignored, and the badge updates without waiting for it.
                            launch {
                                try {
                                    val jsonObject = JSONObject()
                                    try {
                                        jsonObject.put("titleId", movie.titleId)
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                    val jsonString = jsonObject.toString()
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
     * A non-null bundle plays that item, and its id is marked as viewed through the "_view" key.
     * Otherwise the action chooses the player mode: 1 for "playetrailer", 0 for anything else.
     */
    fun playMovie(detailsFullLayout: View?, actionVO: ActionVO, bundle: Bundle?) {
        checkNetNetwork()
        stopAutoScroll()
        if (bundle != null) {
            sfUtils?.putBoolean(bundle.getString("id") + "_view", true)
            playerFrament = GlxPlayerView.newInstance(true, bundle, 0, "", "")
        } else {
            if (actionVO.action == "playetrailer") {
                playerFrament = GlxPlayerView.newInstance(false, Bundle(), 1, actionVO.alid, actionVO.titleIdid)
                playerFrament!!.setSubLan(actionVO.mCurrestSubTitle)
            } else {
                playerFrament = GlxPlayerView.newInstance(false, Bundle(), 0, actionVO.alid, actionVO.titleIdid)
                playerFrament!!.setSubLan(actionVO.mCurrestSubTitle)
            }
        }

        hideSystemUI()
        // The callback is set before the commit, so status updates from the new player always find
        // it.
        playerFrament!!.setMCallBack(PlayMovieCallback(this, detailsFullLayout, actionVO))
        playerFrament!!.setMCurrentPlay(actionVO.position)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flFragment, playerFrament!!)
        transaction.commitAllowingStateLoss()
    }

    fun showPopup(message: Any) {
        val data: String
        //hien thi popup de dang ky goi.


        if (message is PlayListResponse) {
            // Throws when markers or its message is null; the caller's catch then means no popup
            // is shown.
            data = message.markers?.message!!.toString()
            try {
                val `val` = Bundle()
                firebaseAnalytics.logEvent("free_series_show", `val`)

            } catch (e: java.lang.Exception) {
            }
        } else {
            data = message.toString()
        }
        val dialogFragment = ConfirmDialogProgressNew().newInstance("", data, "Để sau", "Đăng ký gói")
        dialogFragment?.setCallBack(ShowPopupCallback(this, dialogFragment, message))
        // Uses the shared companion FragmentManager rather than this activity's; the !! throws if
        // it is still null.
        dialogFragment.show(mFragmentManager!!, "alert_subscripton")
    }
}
