/*
 * Shows the offline download library as a list of saved titles, with a panel that opens a series
 * into per-season episode lists. The constructor only inflates the layout and sets up the title
 * list, and nothing loads until initData runs. initData reads titles from OfflineDB on a
 * background thread. It keeps series only when they have exactly one match from
 * checkExitByTitleId, and writes a season and episode summary into each one's des field through
 * the blocking listDataEpisode1. Clicks come back from DownloadAdapter through the onItemClick
 * overloads. A series opens the episode panel via listDataEpisode and is remembered in
 * mCurrentMovie, while other titles and episodes are looked up in
 * HomeActivity.downloadServiceBinder and handed to CallBack for playback. refreshAdapter and the
 * back button switch between the two views.
 */
package vn.zennorex.app.lite.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator

import com.branovex.sdk.downloader.Download
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.runBlocking

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.asDimensionPixel
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.app_new.utils.getStatusBarHeight
import vn.zennorex.app.app_new.utils.extension.setPaddingTopPx
import vn.zennorex.app.app_new.utils.spacing_decoration.Spacing
import vn.zennorex.app.app_new.utils.spacing_decoration.SpacingItemDecoration
import vn.zennorex.app.databinding.DownloadLayoutBinding
import vn.zennorex.app.lite.adapter.DownloadAdapter
import vn.zennorex.app.lite.offline.Episode
import vn.zennorex.app.lite.offline.Movie
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils

/**
 * Requires API level P, and the host must supply the CallBack that receives navigation strings,
 * the selected Movie, offline play requests and login requests.
 */
@RequiresApi(Build.VERSION_CODES.P)
@SuppressLint("ViewConstructor")
class DownloadMovie(
    context: Context,
    callBack: CallBack
) :
    FrameLayout(context), DownloadAdapter.CallBack {
    /**
     * Adapter for the title list, rebuilt on every load; it is created on a worker thread and only
     * attached to rvMovie on the UI thread.
     */
    var mAdapter: DownloadAdapter? = null
    var binding: DownloadLayoutBinding
    var mCallBack: CallBack
    /**
     * Records the last style passed to refreshAdapter; nothing in this class reads it back.
     */
    var mTypeRefresh = 0
    var TAG = "download_movie"
    /**
     * Debounce window in milliseconds shared by both onItemClick overloads; a click at 10,000 ms
     * followed by one at 11,500 ms is dropped because 1,500 is less than 2,000.
     */
    protected var defaultInterval = 2000
    /**
     * elapsedRealtime of the last accepted click; only accepted clicks update it, so dropped
     * clicks do not extend the window.
     */
    private var lastTimeClicked: Long = 0
    /**
     * Created in initData; before that the safe calls in listDataEpisode and listDataEpisode1 skip
     * every query.
     */
    var db: OfflineDB? = null
    /**
     * Holds only the most recently built season list, because listDataEpisode replaces it for each
     * season it adds.
     */
    var rvEpisode: RecyclerView? = null

    /**
     * The binding has to be inflated before initRCVMovie, since that method configures
     * binding.rvMovie.
     */
    init {
        mCallBack = callBack
        binding = DownloadLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        initRCVMovie()
    }

    /**
     * Prepares only the layout and spacing of the title list; its adapter is attached later by
     * initData.
     */
    private fun initRCVMovie() {

        binding.rvMovie.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val horizontal =
            asDimensionPixel(R.dimen.spacing_item_ribbon_home, context).toInt()
        val vertical =
            asDimensionPixel(R.dimen.spacing_item_ribbon_home, context).toInt()
        // Both gaps use the same dimension, and the Rect carries 16 dp at top and bottom with zero
        // at the sides.
        val space = Spacing(
            horizontal,
            vertical,
            Rect(0, dpToPixel(context, 16f).toInt(), 0, dpToPixel(context, 16f).toInt())
        )
        val mSpDecoration = SpacingItemDecoration(space)
        binding.rvMovie.addItemDecoration(mSpDecoration)
    }

    /**
     * Called from outside, from the back button's end action and from refreshAdapter(0); each call
     * re-registers the listeners, creates a new OfflineDB and starts a fresh query.
     */
    fun initData() {
        // Pushes the content below the status bar by that bar's height in pixels.
        binding.rlMainDownload.setPaddingTopPx(getStatusBarHeight(context))
        // Any failure while logging the analytics event is swallowed, so the page still loads.
        try {
            val params = Bundle()
            HomeActivity.firebaseAnalytics.logEvent("Download Page", params)
        } catch (exp: Exception) {
        }
        // [START screen_view_hit]
        HomeActivity.mTracker!!.setScreenName("Download Page")
        HomeActivity.mTracker!!.send(HitBuilders.ScreenViewBuilder().build())
        // Loading stays visible until the worker thread posts one of the three outcomes below.
        binding.sfLoadding.showLoading()
        // Fades the episode panel out first and then, in its end action, fades the title list back
        // in, sends "back_episode" and reloads the titles.
        binding.toolbarBack.setOnClickListener {
            AdditiveAnimator.animate(binding.clEpisode).fadeVisibility(View.GONE).addEndAction {
                AdditiveAnimator.animate(binding.rvMovie).fadeVisibility(View.VISIBLE).start()
                if (mCallBack != null) {
                    mCallBack.action("back_episode")
                }
                initData()
            }.start()

        }
        // Must come before the queries below, which read db.
        db = OfflineDB(context)
        // Passes the series stored by onItemClick; nothing is sent until a series has been opened.
        binding.btnViewDetails.setOnClickButton {
            if (mCurrentMovie != null && mCallBack != null) {
                mCallBack.action(mCurrentMovie!!)
            }
        }
        val mSharedPref = SFUtils(context)
        // The is_kids preference decides between getALlMovieBy(true) and getALlMovie; apart from
        // the query, both branches run the same steps.
        if (mSharedPref.getBoolean("is_kids")) {
            db!!.mDB?.movieDAO()?.getALlMovieBy(true)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe({ list ->
                    val listMM: MutableList<Movie> = ArrayList()
                    // The subscriber runs on the main thread, and listDataEpisode1 waits on
                    // latches for further queries, so the filtering loop runs on a separate
                    // Thread; runBlocking returns as soon as that thread starts.
                    runBlocking {
                        Thread {
                            for (i in list) {
                                // A null type makes the comparison false, so that title is kept as
                                // a non-series; a series is kept only when the lookup returns
                                // exactly one row, and zero or several rows drop it.
                                if (i.type.equals("tvseries") == true) {
                                    var isHave = false
                                    val listA = db?.mDB?.episodeDAO()?.checkExitByTitleId(i.titleId)
                                    if (listA != null && listA.size == 1) {
                                        isHave = true
                                    }
                                    if (isHave) {
                                        // Overwrites des with the summary, for example two seasons
                                        // holding 3 and 4 episodes give "2 Phần | 7 Tập".
                                        i.des = listDataEpisode1(i.titleId)
                                        listMM.add(i)
                                    }
                                } else {
                                    listMM.add(i)
                                }
                            }
                            // Style 0 makes the adapter show titles, and the list is cast to the
                            // element type its constructor accepts.
                            mAdapter = DownloadAdapter(0, listMM as List<Objects>, context, this@DownloadMovie)
                            // UI changes go through HomeActivity.mActivity; when that is null
                            // nothing is posted and the loading state remains.
                            HomeActivity.mActivity?.runOnUiThread {
                                binding.rvMovie.adapter = mAdapter
                                // Any titles show the list; an empty result shows the empty state
                                // when logged in, and otherwise an error whose button calls
                                // mCallBack.login.
                                if (listMM.size > 0) {
                                    binding.sfLoadding.showContent()
                                    binding.tvTitleTab.visibility = GONE
                                    binding.tvtTitle.visibility = VISIBLE
                                } else if (AccountManager.isLogin(context)) {
                                    binding.tvTitleTab.visibility = VISIBLE
                                    binding.tvtTitle.visibility = GONE
                                    binding.sfLoadding.showEmpty(
                                        context.getString(R.string.content_download_empty),
                                        R.drawable.ic_download_empty
                                    )
                                } else {
                                    binding.sfLoadding.showError(
                                        "Vui lòng đăng nhập để tải phim",
                                        { v: View? -> mCallBack.login() },
                                        resources.getString(R.string.str_login)
                                    )
                                }
                            }
                        }.start()
                    }
                }) { t -> t.message }
        } else {
            // Same pipeline as the kids branch, fed by the unfiltered query.
            db!!.mDB?.movieDAO()?.getALlMovie()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe({ list ->
                    val listMM: MutableList<Movie> = ArrayList()
                    runBlocking {
                        Thread {
                            for (i in list) {
                                if (i.type.equals("tvseries") == true) {
                                    var isHave = false
                                    val listA = db?.mDB?.episodeDAO()?.checkExitByTitleId(i.titleId)
                                    if (listA != null && listA.size == 1) {
                                        isHave = true
                                    }
                                    if (isHave) {
                                        i.des = listDataEpisode1(i.titleId)
                                        listMM.add(i)
                                    }
                                } else {
                                    listMM.add(i)
                                }
                            }
                            mAdapter = DownloadAdapter(0, listMM as List<Objects>, context, this@DownloadMovie)
                            HomeActivity.mActivity?.runOnUiThread {
                                binding.rvMovie.adapter = mAdapter
                                if (listMM.size > 0) {
                                    binding.sfLoadding.showContent()
                                    binding.tvTitleTab.visibility = GONE
                                    binding.tvtTitle.visibility = VISIBLE
                                } else if (AccountManager.isLogin(context)) {
                                    binding.tvTitleTab.visibility = VISIBLE
                                    binding.tvtTitle.visibility = GONE
                                    binding.sfLoadding.showEmpty(
                                        context.getString(R.string.content_download_empty),
                                        R.drawable.ic_download_empty
                                    )
                                } else {
                                    binding.sfLoadding.showError(
                                        "Vui lòng đăng nhập để tải phim",
                                        { v: View? -> mCallBack.login() },
                                        resources.getString(R.string.str_login)
                                    )
                                }
                            }
                        }.start()
                    }
                }) { t -> t.message }
        }
    }

    /**
     * Everything inside this call runs in the end action of the rvMovie fade-out chained at the
     * bottom, so the panel is rebuilt only after the title list has faded away.
     */
    fun listDataEpisode(movie: String) {
        binding.sfLoaddingep.showLoading()
        AdditiveAnimator.animate(binding.rvMovie).addEndAction {
            // The end action here is empty; the fade-in of clEpisode is started on its own.
            AdditiveAnimator.animate(binding.clEpisode).addEndAction { }
                .fadeVisibility(View.VISIBLE).start()
            // Clears the previous series' season views before any new ones are appended.
            binding.llEpisode.removeAllViews()
            var isHasData = false
            db?.let {
                it.mDB?.seasonDAO()?.let {
                    it.getSeasonByMovie(movie)
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribeOn(Schedulers.io())?.subscribe { list ->
                            var getlist = list.sortedBy { it.seasonNumber }
                            // Seasons are handled in ascending seasonNumber order, which sets the
                            // index used for the delay below.
                            getlist = list.sortedBy { it.seasonNumber }
                            if (getlist != null && getlist.isNotEmpty()) {
                                runBlocking {
                                    for ((index, item) in getlist.withIndex()) {
                                        // A season with a null seasonId gets no episode query and
                                        // adds no view.
                                        item!!.seasonId?.let {
                                            db?.mDB!!.episodeDAO()
                                                ?.getEpisodeBySeasonRx(item.seasonId.toString())
                                                ?.delaySubscription(200L * (index + 1), TimeUnit.MILLISECONDS)
                                                ?.observeOn(AndroidSchedulers.mainThread())
                                                ?.subscribeOn(Schedulers.io())?.subscribe(
                                                    { listEP ->
                                                        if (listEP.size > 0) {
                                                            isHasData = true
                                                            // A single season puts its alternateName in the
                                                            // toolbar title, while several seasons clear that
                                                            // title and add a header view above each season's
                                                            // list.
                                                            if (getlist.size == 1) {
                                                                binding.tvTitleDownload.text = item.alternateName
                                                            } else {
                                                                val alternateName = GlxTextViewRegular(context)
                                                                binding.tvTitleDownload.text = ""
                                                                alternateName.text = item.alternateName
                                                                binding.llEpisode.addView(alternateName)
                                                            }
                                                            // Each season gets its own RecyclerView with a
                                                            // generated id, stacked inside llEpisode.
                                                            rvEpisode = RecyclerView(context)
                                                            rvEpisode?.layoutManager = LinearLayoutManager(
                                                                context,
                                                                RecyclerView.VERTICAL,
                                                                false
                                                            )
                                                            val horizontal =
                                                                asDimensionPixel(
                                                                    R.dimen.spacing_item_ribbon_home,
                                                                    context
                                                                ).toInt()
                                                            val vertical =
                                                                asDimensionPixel(
                                                                    R.dimen.spacing_item_ribbon_home,
                                                                    context
                                                                ).toInt()
                                                            val spaceFeature =
                                                                Spacing(horizontal, vertical, Rect(0, 0, 0, 0))
                                                            val mSpDecoration =
                                                                SpacingItemDecoration(spaceFeature)
                                                            rvEpisode?.addItemDecoration(mSpDecoration)
                                                            rvEpisode?.id = View.generateViewId()
                                                            rvEpisode?.setHasFixedSize(true)
                                                            // Episodes are sorted by episodeNumber before they
                                                            // are handed to the adapter.
                                                            val listO: List<Objects> = listEP
                                                                .sortedBy {
                                                                    it.episodeNumber
                                                                } as List<Objects>
                                                            val mFeatureMovieAdapter = DownloadAdapter(
                                                                1,
                                                                listO,
                                                                context,
                                                                this@DownloadMovie
                                                            )
                                                            rvEpisode?.adapter = mFeatureMovieAdapter
                                                            // Tells the episode adapter which parent title it
                                                            // belongs to, since it only receives episodes.
                                                            mFeatureMovieAdapter.mCurrentTitleID = movie
                                                            binding.llEpisode.addView(rvEpisode)
                                                        }
                                                        // Runs for every season emission, including empty
                                                        // ones, so content is shown as soon as the first
                                                        // season answers.
                                                        binding.sfLoaddingep.showContent()
                                                    })
                                        }
                                    }
                                }
                            } else {
                                // When a series has no seasons, the panel fades out, the title
                                // list fades back in, and refreshAdapter(0) reloads the titles.
                                AdditiveAnimator.animate(binding.clEpisode).fadeVisibility(View.GONE)
                                    .addEndAction {
                                        AdditiveAnimator.animate(binding.rvMovie)
                                            .fadeVisibility(View.VISIBLE).start()
                                    }
                                    .start()
                                refreshAdapter(0, "")
                            }

                        }
                }
            }
        }
        .fadeVisibility(View.GONE)
        .start()
    }


    /**
     * Blocks the calling thread until the season query and each season's episode query have
     * emitted once; initData calls it from its worker thread, and every emission here is observed
     * on the io scheduler, which counts the latches down.
     */
    @SuppressLint("SuspiciousIndentation")
    fun listDataEpisode1(movie: String): String {
        // Holds the season part of the result; with no seasons, or a null db, it stays empty and
        // the result becomes " | 0 Tập".
        val stringBuilder = StringBuilder()
        var numberEpisode = 0
        // Counted down after the season list has been handled, whether or not it held any seasons.
        val seasonLatch = CountDownLatch(1)
        val seasonSubscription = runBlocking {
            db?.let {
                it.mDB?.seasonDAO()?.let {
                    it.getSeasonByMovie(movie)
                        ?.observeOn(Schedulers.io())
                        ?.subscribeOn(Schedulers.io())?.subscribe { list ->
                            var getlist = list.sortedBy { it.seasonNumber }
                            getlist = list.sortedBy { it.seasonNumber }
                            if (getlist != null && getlist.isNotEmpty()) {
                                // Counts seasons, not episodes, so three seasons give "3 Phần"
                                // here.
                                stringBuilder.append(getlist.size.toString()).append(" Phần")
                                runBlocking {
                                    // Seasons are handled one after another: each waits 50 ms,
                                    // subscribes, and then waits for its own latch, so
                                    // numberEpisode is summed one season at a time.
                                    for (item in getlist) {
                                        Thread.sleep(50)
                                        val episodeLatch = CountDownLatch(1)
                                        // A null seasonId gives a null subscription, so the await
                                        // below is skipped and that season adds nothing.
                                        val episodeSubscription = item!!.seasonId?.let {
                                            db?.mDB!!.episodeDAO()
                                                ?.getEpisodeBySeasonRx(item.seasonId.toString())
                                                ?.observeOn(Schedulers.io())
                                                ?.subscribeOn(Schedulers.io())?.subscribe { listEP ->
                                                    if (listEP.isNotEmpty()) {
                                                        numberEpisode = numberEpisode + listEP.size
                                                    }
                                                    // Counted down even for an empty list, so the loop
                                                    // can move on to the next season.
                                                    episodeLatch.countDown()
                                                }
                                        }
                                        if (episodeSubscription != null) {
                                            episodeLatch.await()
                                        }
                                    }
                                }
                            }
                            seasonLatch.countDown()
                        }
                }
            }
        }
        // numberEpisode is only written inside the episode subscriptions above, so this waits
        // until the season query and each season's episode query have delivered.
        if (seasonSubscription != null) {
            seasonLatch.await()
        }
        // Appends the summed total, so seasons of 3 and 4 episodes end with " | 7 Tập".
        return stringBuilder.append(" | ").append(numberEpisode.toString()).append(" Tập").toString()
    }

    /**
     * Only the series currently open in the panel is rebuilt; any other id, or no open series, is
     * ignored.
     */
    fun refresh(id: String) {
        if (id == mCurrentMovie?.titleId) {
            refreshAdapter(1, id)
        }
    }

    /**
     * Returns false when it handled back by closing the episode panel through the back button's
     * listener, and true when the caller should handle back itself.
     */
    fun onBackView(): Boolean {
        if (binding.clEpisode != null && binding.clEpisode.visibility == View.VISIBLE) {
            binding.toolbarBack.performClick()
            return false
        }
        return true
    }


    /**
     * Set only when a series is clicked; the details button and refresh read it, and it is not
     * cleared when the panel closes.
     */
    var mCurrentMovie: Movie? = null

    /**
     * action receives plain strings such as "click_episode" and "back_episode" as well as the
     * Movie objects sent by the details button.
     */
    interface CallBack {
        fun action(any: Any?)
        fun playOfflineAction(download: Download?, model: Episode? = null, movie: Movie? = null)
        fun login()
    }

    /**
     * Debounced by defaultInterval; a series opens the episode panel, and any other title is
     * treated as a single download keyed by its titleId.
     */
    override fun onItemClick(genreVO: Movie, position: Int) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        if (genreVO.type.equals("tvseries") == true) {
            mCurrentMovie = genreVO
            if (mCallBack != null) {
                mCallBack.action("click_episode") //click vào phim bộ
            }
            listDataEpisode(genreVO.titleId)
        }else{
            // Without a bound download service, or when the lookup below finds no download, the
            // click does nothing.
            if(HomeActivity.downloadServiceBinder==null){
                return
            }
            val downloadId = Util.getDownloadId(genreVO.titleId)
            val download: Download =HomeActivity.downloadServiceBinder!!.findDownloadById(downloadId) ?: return
            // Only a download whose state equals 3 is passed on for playback, and any other state
            // shows a Snackbar instead.
            if (download.state != 3) {
                Snackbar.make(
                    this,
                    "Phim chưa tải xong",
                    Snackbar.LENGTH_LONG
                ).show()
            } else {
                // For a single title the Movie goes in the third argument and no Episode is
                // passed.
                mCallBack!!.playOfflineAction(download,null, genreVO)
            }
        }

    }


    /**
     * Follows the same debounce and lookup as the title click, but uses the episode's episodeId as
     * the key.
     */
    override fun onItemClick(genreVO: Episode, position: Int) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        if(HomeActivity.downloadServiceBinder==null){
            return
        }
        val downloadId = Util.getDownloadId(genreVO.episodeId)
        val download: Download = HomeActivity.downloadServiceBinder!!.findDownloadById(downloadId) ?: return
        if (download.state != 3) {
            Snackbar.make(
                this,
                "Phim chưa tải xong",
                Snackbar.LENGTH_LONG
            ).show()
        } else {
            // For an episode the Episode goes in the second argument and the Movie is null.
            mCallBack!!.playOfflineAction(download,genreVO, null)
        }
    }

    /**
     * Style 0 reloads the title list, style 1 rebuilds the episode panel for the given title id,
     * and any other value is only stored.
     */
    override fun refreshAdapter(style: Int, genreVO: String) {
        mTypeRefresh = style
        when (style) {
            0 -> {
                initData()
            }
            1 -> {
                listDataEpisode(genreVO)
            }
            else -> {

            }
        }
    }
}
