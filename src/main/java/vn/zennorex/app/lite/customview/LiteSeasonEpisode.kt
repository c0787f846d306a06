/*
 * Shows a title's seasons and episodes as a list inside a frame view, and starts, pauses or
 * resumes offline downloads of single episodes. The caller sets fields such as mTypeFrom,
 * mCurrentSeason, callBackStatus and mPlayListResponse, then calls initData, which picks the list
 * layout, builds the episode adapter once and wires the season picker and close button. An episode
 * tap goes to mCallback. A download tap either goes to mCallback or goes through downloadMovie,
 * which fetches a playlist and then checks the shared HomeActivity download binder and the offline
 * database. prepareDownload then builds the download, picks its tracks and queues it.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.branovex.android.player.DrmLicenseLoader
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.branovex.android.player.models.SubtitleTrack
import com.branovex.android.player.models.VideoTrackQuality
import com.branovex.sdk.downloader.Download
import com.branovex.sdk.downloader.Downloader
import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import retrofit2.Response

import timber.log.Timber

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.databinding.EpisodeBinding
import vn.zennorex.app.lite.adapter.EpisodeAdapter
import vn.zennorex.app.lite.adapter.SeasonAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.fragment.SeasonFragment
import vn.zennorex.app.lite.model.ContainsSeasonBean
import vn.zennorex.app.lite.model.EpisodeBean
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.offline.Movie
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.PlayListResponse
import vn.zennorex.app.player.PlayerManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.UserInfo
import vn.zennorex.app.player.tracking.TrackingManager

/**
 * Frame view that inflates the episode layout into itself. movieDetails is read-only here: its
 * containsSeason list supplies every season label and episode list, so an index kept in
 * mCurrentSeason must stay inside that list.
 */
class LiteSeasonEpisode(context: Context, val movieDetails: MovieDetails, callback: EpisodeAdapter.CallBack?) :
    FrameLayout(context) {
    /**
     * Inflated with this view as parent and attached right away, so the layout's views exist as
     * soon as the constructor returns.
     */
    var binding: EpisodeBinding
    /**
     * Layout mode read by initData: 1 gives the overlay style with a close icon and a season label
     * offset below the status bar; any other value gives a plain vertical list with no close icon.
     * It must be set before initData runs, and it is also passed to every EpisodeAdapter built
     * here.
     */
    var mTypeFrom: Int = 0
    /**
     * Index into movieDetails.containsSeason. initData reads it for the label text and the first
     * episode list, the season picker overwrites it, and downloadMovie uses it to find the season
     * record that is stored with an episode.
     */
    var mCurrentSeason: Int = 0
    /**
     * Written only when a season is picked in the season dialog; nothing in this class reads it.
     */
    var mCurrentSeasonID: String = ""
    /**
     * Receives episode taps and the download taps that are forwarded instead of starting a
     * download here.
     */
    var mCallback: EpisodeAdapter.CallBack? = callback
    /**
     * Notified only when the close icon is tapped.
     */
    var mCallBackEpisode: CallBack? = null
    /**
     * Playlist of the episode that is playing. When a season is picked, its info.seasonID and
     * info.episodeNumber decide whether the new list scrolls to and highlights that episode.
     */
    var mPlayListResponse: PlayListResponse? = null
    var currentEpisode: Int = 0
    var episodeAdapter: EpisodeAdapter? = null
    /**
     * Copied onto each EpisodeAdapter when it is built, so changing it later does not reach an
     * adapter that already exists. downloadMovie also sends "opendownload" through it.
     */
    var callBackStatus: GLXButtonDownload.CallBackStatus? = null
    val uiScope = CoroutineScope(Dispatchers.Main)


    init {
        binding = EpisodeBinding.inflate(LayoutInflater.from(context), this, true) as EpisodeBinding

    }

    /**
     * Takes a 1-based episode number and highlights index position - 1. For numbers above 3 it
     * scrolls to that same index, and for 3 or less it scrolls to the raw number. Example: 5
     * scrolls to index 4 and highlights 4, while 2 scrolls to index 2 and highlights 1. Any
     * exception from the scroll is swallowed, and the adapter is still refreshed afterwards.
     */
    fun scrollToPosition(position: Int) {
        try {
            if(position > 3){
                binding.rvEpisode?.scrollToPosition(position -1)
            }else {
                binding.rvEpisode?.scrollToPosition(position )
            }
            episodeAdapter?.mCurrentPlay = position-1
        } catch (e: Exception) {

        }
        episodeAdapter?.notifyDataSetChanged()

    }

    /**
     * Configures the list for the current mTypeFrom and device size, sets the season label and
     * wires its click handlers. It builds the episode adapter only if none exists yet, so a second
     * call keeps the adapter and season already shown. mCurrentSeason and callBackStatus must be
     * set first.
     */
    fun initData() {
        binding.rvEpisode.hasFixedSize()
        // Overlay mode: tablets get a 4-column vertical grid, and phones get one horizontal row.
        // Both get 32 dp of left padding, and both push the season label and close icon down by
        // the status bar height plus 10 dp.
        if (mTypeFrom == 1) {
            if (ScreenUtils.isTablet1(context)) {
                binding.tvSeason.background = resources.getDrawable(R.drawable.bg_button_season)
                binding.ivCloseEpisode.visibility = View.VISIBLE
                val mLayoutManager: LinearLayoutManager =
                    GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
                binding.rvEpisode.setPadding(
                    ScreenUtils.dpToPxInt(context, 32f), binding.rvEpisode.getTop(),
                    binding.rvEpisode.getPaddingRight(), 0
                )
                val params: RelativeLayout.LayoutParams =
                    binding.tvSeason.getLayoutParams() as RelativeLayout.LayoutParams
                // params belongs to the season label and paramsIVClose to the close icon. Both get
                // the same top margin so the two stay on one line below the status bar.
                params.marginStart = ScreenUtils.dpToPxInt(context, 32f)
                val paramsIVClose: RelativeLayout.LayoutParams =
                    binding.ivCloseEpisode.getLayoutParams() as RelativeLayout.LayoutParams
                params.topMargin =
                    statusBarHeight + ScreenUtils.dpToPxInt(context, 10f)
                paramsIVClose.topMargin =
                    statusBarHeight + ScreenUtils.dpToPxInt(context, 10f)
                binding.tvSeason.layoutParams = params
                binding.ivCloseEpisode.layoutParams = paramsIVClose
                binding.rvEpisode.layoutManager = mLayoutManager
            } else {
                binding.tvSeason.background = resources.getDrawable(R.drawable.bg_button_season)
                binding.ivCloseEpisode.visibility = View.VISIBLE
                val mLayoutManager: LinearLayoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.rvEpisode.setPadding(
                    ScreenUtils.dpToPxInt(context, 32f), binding.rvEpisode.getTop(),
                    binding.rvEpisode.getPaddingRight(), 0
                )
                val params: RelativeLayout.LayoutParams =
                    binding.tvSeason.getLayoutParams() as RelativeLayout.LayoutParams
                params.marginStart = ScreenUtils.dpToPxInt(context, 32f)
                val paramsIVClose: RelativeLayout.LayoutParams =
                    binding.ivCloseEpisode.getLayoutParams() as RelativeLayout.LayoutParams
                params.topMargin =
                    statusBarHeight + ScreenUtils.dpToPxInt(context, 10f)
                paramsIVClose.topMargin =
                    statusBarHeight + ScreenUtils.dpToPxInt(context, 10f)
                binding.tvSeason.layoutParams = params
                binding.ivCloseEpisode.layoutParams = paramsIVClose
                binding.rvEpisode.layoutManager = mLayoutManager
            }
        } else {
            // In the plain list, 80 dp of bottom padding with clipToPadding off lets the last rows
            // scroll clear of anything overlaying the bottom edge, and items still draw inside the
            // padding area.
            binding.tvSeason.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.rvEpisode.setPadding(
                binding.rvEpisode.getLeft(), binding.rvEpisode.getPaddingTop(),
                binding.rvEpisode.getPaddingRight(), ScreenUtils.dpToPxInt(context, 80f)
            )
            binding.rvEpisode.clipToPadding = false
            binding.ivCloseEpisode.visibility = View.GONE
            val mLayoutManager: LinearLayoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rvEpisode.layoutManager = mLayoutManager
        }
        // getOrNull keeps an out-of-range mCurrentSeason from throwing; checkNull handles a
        // missing name.
        if (movieDetails.getContainsSeason() != null && movieDetails.getContainsSeason().size > 0) {
            binding.tvSeason.text =
                checkNull(movieDetails.getContainsSeason()?.getOrNull(mCurrentSeason)?.alternateName)
        }
        // Opens the season dialog. It does nothing while HomeActivity has no fragment manager, so
        // a tap before that is set is silently ignored.
        binding.tvSeason.setOnClickListener(View.OnClickListener setOnClickListener@{ view: View? ->

            val mFragmentManager: FragmentManager? = HomeActivity.mFragmentManager
            if (mFragmentManager == null) return@setOnClickListener

            // The dialog gets the full season list and the current index. Choosing a season
            // replaces the adapter entirely rather than updating the old one.
            val seasonFragment = SeasonFragment(movieDetails.containsSeason!!,
                object : SeasonAdapter.CallBack {
                    override fun onItemClick(genreVO: ContainsSeasonBean, position: Int) {
                        try {
                            // Season index and label are updated before the new episode list is
                            // built, so a later downloadMovie call looks up the season record that
                            // matches the list on screen.
                            mCurrentSeason = position
                            mCurrentSeasonID =
                                genreVO.get_idX()
                            binding.tvSeason.text = genreVO.alternateName
                            val episode =
                                movieDetails.containsSeason.get(mCurrentSeason).episode
                            episodeAdapter = EpisodeAdapter(
                                episode,
                                context,
                                object : EpisodeAdapter.CallBack {
                                    override fun onItemClick(genreVO: EpisodeBean, position: Int) {
                                        mCallback?.onItemClick(genreVO, position)
                                    }

                                    override fun onItemClickDownload(
                                        genreVO: EpisodeBean,
                                        position: Int
                                    ) {
                                        // In this adapter only position -1 is forwarded to
                                        // mCallback; every other position, including -2 and -3,
                                        // starts downloadMovie for the tapped episode.
                                        if (position == -1) {
                                            mCallback?.onItemClickDownload(genreVO, position)
                                        } else {
                                            downloadMovie(movieDetails, genreVO)
                                        }
                                    }
                                },
                                mTypeFrom, movieDetails.disableDownload
                            )
                            episodeAdapter!!.callBackStatus = callBackStatus

                        } catch (e: java.lang.Exception) {

                        }


                        try {
                            binding.rvEpisode.adapter = episodeAdapter
                        } catch (e: java.lang.Exception) {
                        }

                        try {
                            // The playing episode is highlighted only when the chosen season is
                            // the one in the current playlist. The 500 ms delay lets the new
                            // adapter lay out before the scroll. episodeNumber is used as the
                            // scroll index and episodeNumber - 1 as the highlight, as in
                            // scrollToPosition.
                            if (genreVO.get_idX() == mPlayListResponse?.info?.seasonID
                            ) {

                                this@LiteSeasonEpisode.postDelayed({
                                    binding.rvEpisode?.scrollToPosition(mPlayListResponse?.info?.episodeNumber!!)
                                    episodeAdapter?.mCurrentPlay = mPlayListResponse?.info?.episodeNumber!! - 1
                                    episodeAdapter?.notifyDataSetChanged()

                                }, 500L)
                            }
                        } catch (e: Exception) {
                        }

                    }
                }, mCurrentSeason
            )
            seasonFragment.show(
                mFragmentManager,
                "seasonfragment"
            )

        })
        // Closing is left to mCallBackEpisode; this view does not hide itself.
        binding.ivCloseEpisode.setOnClickListener(View.OnClickListener { v: View? ->
            if (mCallBackEpisode != null) {
                mCallBackEpisode?.close()
            }

        })
        try {
            // The first build uses the season at mCurrentSeason. A bad index or an empty episode
            // list throws into the catch below and leaves the list without an adapter.
            if (episodeAdapter ==null && movieDetails.getContainsSeason() != null && movieDetails.getContainsSeason().size > 0) {
                val episode = movieDetails.getContainsSeason().get(mCurrentSeason).episode
                 episodeAdapter = EpisodeAdapter(episode, context, object : EpisodeAdapter.CallBack {

                    override fun onItemClick(genreVO: EpisodeBean, position: Int) {
                        mCallback?.onItemClick(genreVO, position)
                    }

                    override fun onItemClickDownload(genreVO: EpisodeBean, position: Int) {

                        when (position) {
                            // Forward only when the episode's download has reached state 3
                            -3, -2 -> {
                                if (HomeActivity.downloadServiceBinder != null) {
                                    // The binder looks up downloads by the string form of
                                    // Util.getDownloadId for the episode.
                                    val id = HomeActivity.downloadServiceBinder!!
                                        .findDownloadById(
                                            Util.getDownloadId(genreVO.episodeId).toString()
                                        )
                                    if (id != null && id.state == 3) {
                                        mCallback?.onItemClickDownload(genreVO, position)
                                    }
                                }
                            }

                            -1 -> {
                                // Position -1 is always passed straight to mCallback.
                                mCallback?.onItemClickDownload(genreVO, position)
                            }


                            else -> {
                                // Any other position is treated as a request to start or toggle
                                // this episode's download.
                                downloadMovie(movieDetails, genreVO)

                            }
                        }
                    }

                }, mTypeFrom, movieDetails.disableDownload)
                episodeAdapter!!.callBackStatus = callBackStatus

                binding.rvEpisode.adapter = episodeAdapter
            }

        } catch (e: Exception) {
        }

        // The label becomes a drop-down button with an arrow only when there is more than one
        // season. With zero or one season it stays visible in overlay mode as plain text with no
        // background or arrow, and is hidden otherwise. This overrides the background set earlier
        // in initData.
        if (movieDetails.getContainsSeason() != null && movieDetails.getContainsSeason().size > 1) {
            binding.tvSeason.visibility = View.VISIBLE
            binding.tvSeason.background = resources.getDrawable(R.drawable.bg_button_season)

            binding.tvSeason.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_keyboard_arrow_down_white_18dp,
                0
            )
        } else {
            if (mTypeFrom == 1) {
                binding.tvSeason.visibility = View.VISIBLE
            } else {
                binding.tvSeason.visibility = View.GONE
            }
            binding.tvSeason.background = null
            binding.tvSeason.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }


    /**
     * Reads the platform's status_bar_height dimension in pixels, or returns 0 when the resource
     * id is not found.
     */
    val statusBarHeight: Int
        get() {
            val result = 0
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

    /**
     * Fetches the episode's playlist first; everything else happens in the success callback. If a
     * download already exists under the episode's download id, the tap toggles it by state. Otherwise a
     * new download is gated by the offline library count and the connection type.
     */
    fun downloadMovie(mMovieDetails: MovieDetails, genreVO: EpisodeBean) {
        // Taken before the request so the season record stored with the episode matches the season
        // shown when the tap happened. It is null only if the title has no season list.
        val seasonBean = mMovieDetails.getContainsSeason()?.get(mCurrentSeason)
        val mPlayerManager = PlayerManager(context)
        mPlayerManager.setmCallBack(object : PlayerManager.CallBack {
            // Runs only after the playlist request succeeds. Nothing happens while the
            // HomeActivity download binder is unset.
            override fun OnSuccess(response: Response<PlayListResponse?>?) {

                val response = response?.body()
                if (HomeActivity.downloadServiceBinder == null) {
                    return
                }
                // Blocks the callback's thread until the lookup and branching below finish. The
                // database work itself runs later on its own thread.
                runBlocking {
                    var downloadModel: Download? = null
                    val downloadId = Util.getDownloadId(genreVO.episodeId).toString()

                    // Existing downloads are looked up only when the title has an id. Otherwise
                    // downloadModel stays null and the tap is treated as a new download.
                    if (movieDetails.titleID != null) {
                        downloadModel =
                            HomeActivity.downloadServiceBinder!!.findDownloadById(downloadId)
                    }
                    val state = downloadModel?.getState()
                    if (downloadModel == null) {
                        // A new download needs the playlist body, because prepareDownload builds
                        // the download bundle from it.
                        if (response == null) return@runBlocking

                        val movieDB = OfflineDB(context)
                        // Loads all stored offline titles on the io scheduler and delivers them on
                        // the main thread. Errors reach the empty Consumer below and are dropped.
                        movieDB.mDB?.movieDAO()?.getALlMovie()?.observeOn(
                            AndroidSchedulers.mainThread()
                        )?.subscribeOn(Schedulers.io())?.subscribe(
                            Consumer { movie: List<Movie> ->
                                var listItemFilter = java.util.ArrayList<Movie>()

                                // A separate thread runs the per-series episode lookups off the
                                // main thread, where the list arrives.
                                Thread {
                                    // runBlocking runs both launched blocks on this one thread in
                                    // the order they were launched. The first block has no
                                    // suspension point, so listItemFilter is complete before the
                                    // second block counts it.
                                    runBlocking {
                                        // Keep movies, and series with exactly one stored episode
                                        launch {
                                            for (item in movie) {
                                                if (item.type.equals("tvseries")) {
                                                    var check = false
                                                    movieDB?.mDB?.episodeDAO()
                                                        ?.checkExitByTitleId(
                                                            item.titleId
                                                        )?.let { list ->
                                                            if (list.size == 1) {
                                                                check = true
                                                            }
                                                        }
                                                    if (check) {
                                                        listItemFilter.add(item)
                                                    }
                                                } else {
                                                    listItemFilter.add(item)
                                                }
                                            }
                                        }

                                        launch {
                                            // With 10 or more counted titles, an episode is added
                                            // only to a title that is already stored; otherwise
                                            // callBackStatus receives "opendownload" and nothing
                                            // is queued. Below 10, any episode may be added.
                                            if (listItemFilter != null && listItemFilter.size >= 10) {
                                                if (movieDB.isMovieDownload(movieDetails.titleID)) {
                                                    movieDB.addEpisode(mMovieDetails, seasonBean!!, genreVO)
                                                    Thread {
                                                        prepareDownload(
                                                            response,
                                                            genreVO.episodeId
                                                        )
                                                    }.start()
                                                } else {
                                                    callBackStatus?.statusMovie("opendownload")

                                                }


                                            } else {
                                                // On a mobile connection the download waits for the
                                                // user's answer in a two-button confirmation dialog.
                                                // On any other connection it starts at once.
                                                if (Utilities.isConnectedMobile(context)) {
                                                    var dialog = ConfirmDialog().newInstance(
                                                        "Kết nối",
                                                        "Bạn đang kết nối dữ liệu di động. Việc tải về có thể sẽ gây mất phí dung lượng. Bạn có muốn tiếp tục tải phim?",
                                                        "Thoát",
                                                        "Tiếp tục"
                                                    )
                                                    dialog.setCallBack(object : ConfirmDialog.CallBack {
                                                        override fun exit() {
                                                            dialog.dismiss()
                                                        }

                                                        override fun ok() {
                                                            var user = AccountManager.getUserInfo(
                                                                context
                                                            )
                                                            // Marks that this user confirmed downloading this
                                                            // episode over mobile data; the key looks like
                                                            // "42_e7". A missing user id gives the text "null"
                                                            // in the key.
                                                            val key = user?.id.toString() + "_" + genreVO.episodeId
                                                            val sfUtils = SFUtils(context)

                                                            sfUtils.putBoolean(key, true)
                                                            if (mMovieDetails != null) {
                                                                // The episode row is stored before the download is
                                                                // queued. prepareDownload runs on a fresh thread
                                                                // because it calls the download binder.
                                                                movieDB.addEpisode(mMovieDetails, seasonBean!!, genreVO)
                                                            }
                                                            Thread {
                                                                prepareDownload(
                                                                    response,
                                                                    genreVO
                                                                        .episodeId
                                                                )
                                                            }.start()
                                                            dialog.dismiss()
                                                        }
                                                    })
                                                    try {
                                                        // The dialog is shown only if HomeActivity has a
                                                        // live fragment manager. Otherwise the request is
                                                        // dropped with no message.
                                                        if (HomeActivity.mFragmentManager != null
                                                            && !HomeActivity
                                                                .mFragmentManager!!
                                                                .isDestroyed
                                                        ) {
                                                            dialog.show(
                                                                HomeActivity
                                                                    .mFragmentManager!!,
                                                                "confirmbuytvod"
                                                            )
                                                        }
                                                    } catch (e: java.lang.Exception) {
                                                    }
                                                } else {
                                                    if (mMovieDetails != null) {
                                                        movieDB.addEpisode(mMovieDetails, seasonBean!!, genreVO)

                                                    }

                                                    Thread {
                                                        prepareDownload(
                                                            response,
                                                            genreVO
                                                                .episodeId
                                                        )
                                                    }.start()
                                                }
                                            }
                                        }
                                    }
                                }.start()

                            },
                            Consumer {

                            }
                        )

                    } else {
                        // An existing download is toggled by state: 0 or 1 pauses it, 2 or 4
                        // resumes it, and 3 only replaces HomeActivity.trackingManager with a new
                        // instance. Any other state does nothing.
                        when (state) {
                            0, 1 -> {
                                HomeActivity.downloadServiceBinder!!.pauseDownload(downloadId)
                            }
                            2 -> {
                                HomeActivity.downloadServiceBinder!!.resumeDownload(downloadId)
                            }
                            3 -> {
                                HomeActivity.trackingManager =
                                    TrackingManager(context)
                            }
                            4 -> HomeActivity.downloadServiceBinder!!.resumeDownload(
                                downloadId
                            )

                        }
                    }
                }
            }

            override fun OnError(response: Response<PlayListResponse?>?) {
                // On a failed playlist request the parsed error message is shown in a snackbar,
                // and no download is touched.
                showMessage(ApiUtils.parseError(response).message)
            }
        })

        mPlayerManager.getPlayList(StringUtils.getALIDFromEpisode(context, genreVO), "1")
    }

    /**
     * Builds a download request from the playlist bundle, waits for the binder to return a
     * download model, fills in its metadata and tracks, and queues it. id is the episode id.
     */
    fun prepareDownload(playListResponse: PlayListResponse, id: String) {


        if (HomeActivity.downloadServiceBinder == null) {
            showMessage("Service binder not ready")
            return
        }

        // An analytics event for the download tap is logged first; any failure here is ignored so
        // it cannot block the download.
        try {
            val bundle = Bundle()
            bundle.putString("content_type", "offline")
            bundle.putString("item_id", movieDetails?.titleID)
            bundle.putString("episode_id", playListResponse.info?.episodeID)
            HomeActivity.firebaseAnalytics
                .logEvent("click_download", bundle)
        } catch (e: Exception) {
        }

        // The bundle exists only when the signed-in user has an id. A null bundle makes the
        // bundle!! call below throw.
        var bundle = AccountManager.getUserInfo(context)
            .id?.let { playListResponse.getBundle(it) }
        val userInfo: UserInfo? = AccountManager.getUserInfo(HomeActivity.mActivity as Context)
        // Download id is the user id and episode id joined by an underscore, e.g. user 42 and
        // episode e7 give "42_e7". It is stored in the bundle along with a folder derived from it.
        var downloadId: String? = userInfo?.id.toString() + "_" + id
        if (bundle != null) {
            bundle.putString("INTENT_DOWNLOAD_ID", downloadId)
        }
        if (bundle != null) {
            bundle.putString(
                "INTENT_DOWNLOAD_FOLDER",
                Util.getDownloadFolder(downloadId!!, context!!)
            )
        }

        // Assigned only inside onModelAvailable. Every use of it stays inside that callback.
        lateinit var download: Download
        HomeActivity.downloadServiceBinder!!.prepareDownload(context,
            bundle!!,
            object : Downloader.ModelReadyCallback {
                override fun onError(e: Exception) {
                    showMessage("Error while preparing download " + e.message)
                }

                override fun onModelAvailable(d: Download) {
                    download = d
                    // Query params carry the price type and content type. titleId holds the
                    // episode id and titleId1 the parent title id.
                    download.getQueryParams().putString("priceType", movieDetails?.priceType)
                    download.getQueryParams().putString("titleId", id)
                    download.getQueryParams().putString("type", movieDetails?.type)
                    download.getQueryParams().putString("titleId1", movieDetails?.titleID)

                    // Requests the DRM license for the download's remote URL. The result is only
                    // logged, and the code below runs without waiting for it.
                    DrmLicenseLoader.Builder(
                        context, download.remoteUrl,
                        download.drmConfiguration!!,
                        object : DrmLicenseLoader.Callback {
                            override fun onLicenseLoaded() {
                                Timber.i("ok")
                            }

                            override fun onLicenseRemoved() {}
                            override fun onError(error: BranovexPlayerException?) {
                                Timber.i("error")
                            }
                        }
                    )
                        .get()
                        .load()
                    // Series downloads are titled "series name - episode name", e.g. "Show -
                    // Pilot". Other types use the name alone.
                    if (playListResponse.info?.type == "tvseries") {
                        val data = playListResponse.info?.alternateName + " - " +
                                playListResponse.info?.episodeNameVi
                        if (download.queryParams != null) {
                            download.queryParams.putString("title", data)
                        }
                    } else {
                        if (download.queryParams != null) {
                            download.queryParams.putString(
                                "title",
                                playListResponse.info?.alternateName
                            )
                        }
                    }

                    // Select the first quality up to 720 px high on tablets, below 500 px on phones; else the last one
                    if (download.videoTrackQualities != null) {
                        // The qualities list is scanned in order and the first match wins.
                        // Example: heights [1080, 720, 480] give index 2 on a phone and index 1 on
                        // a tablet.
                        for (i in download.videoTrackQualities!!.indices) {
                            val quality: VideoTrackQuality = download.videoTrackQualities!![i]
                            if (ScreenUtils.isTablet1(context)) {
                                if (quality.height <= 720) {
                                    download.selectedVideoTrackQuality = i
                                    break
                                }
                            } else {
                                if (quality.height < 500) {
                                    download.selectedVideoTrackQuality = i
                                    break
                                }
                            }
                        }
                        // If no quality matched and the selection is still negative, the last
                        // entry is used. Example: [1080, 720] on a phone gives index 1.
                        if (download.selectedVideoTrackQuality < 0) {
                            download.selectedVideoTrackQuality =
                                download.videoTrackQualities!!.size - 1
                        }
                    }
                    if (download.audioTracks != null) {
                        // Every audio track is selected: an array of n tracks becomes [0, 1, ...,
                        // n-1].
                        val selectedAudioTracks =
                            IntArray(download.audioTracks!!.size)
                        for (i in download.audioTracks!!.indices) {
                            selectedAudioTracks[i] = i
                        }
                        download.selectedAudioTracks = selectedAudioTracks
                    }
                    if (download.subtitleTracks != null) {
                        // Two passes over the same rule: the first counts the matches so the array
                        // is sized exactly, and the second fills it with their indices. Example:
                        // tracks [vtt en, srt fr, vtt with no language, vtt vi] give [0, 3]. The
                        // MIME type comparison is case-sensitive.
                        var size = 0

                        // Only WebVTT subtitle tracks with a language are selected
                        for (i in download.subtitleTracks!!.indices) {
                            val track: SubtitleTrack = download.subtitleTracks!![i]
                            if (track.language != null && track.language!!.isNotEmpty() && track.mimeType
                                    .equals("text/vtt", ignoreCase = false)
                            ) {
                                ++size
                            }
                        }
                        val selectedSubtitleTracks = IntArray(size)
                        var k = 0
                        for (i in download.subtitleTracks!!.indices) {
                            val track: SubtitleTrack = download.subtitleTracks!![i]
                            if (track.language != null && track.language!!.isNotEmpty() && track.mimeType
                                    .equals("text/vtt", ignoreCase = false)
                            ) {
                                selectedSubtitleTracks[k++] = i
                            }
                        }
                        download.selectedSubtitleTracks = selectedSubtitleTracks
                    }
                    try {
                        // Queued with true as the second argument. Only IOException is caught and
                        // reported.
                        HomeActivity.downloadServiceBinder!!
                            .createDownload(download, true)
                    } catch (e: IOException) {
                        showMessage("Error while creating download: " + e.message)
                    }
                }
            })
    }

    /**
     * Shows a long snackbar anchored on this view's root view. Any exception, such as when there
     * is no suitable parent, is swallowed.
     */
    fun showMessage(s: String) {
        try {
            Snackbar.make(rootView, s, Snackbar.LENGTH_LONG).show()
        } catch (e: Exception) {
        }
    }

    /**
     * Rebinds every row after a configuration change so items pick up the new configuration. The
     * refresh is posted through MainScope so it runs on the main thread.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MainScope().launch {
            episodeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Implemented by whoever hosts this view; close is called from the close icon's click handler.
     */
    interface CallBack {
        fun close()
    }

    fun removeCallBack() {

    }


}
