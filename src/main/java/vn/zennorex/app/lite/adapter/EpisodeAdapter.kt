/*
 * Binds a list of EpisodeBean items into RecyclerView rows, using a horizontal row layout when
 * type is 1 and a vertical layout otherwise. Each bind fills the title, duration, description,
 * poster and watch progress. It also wires the row's GLXButtonDownload: start, open-manager and
 * play statuses are reported to the CallBack, while delete, pause and resume act directly on the
 * shared HomeActivity.downloadServiceBinder. Poster clicks query the same binder to choose between
 * onItemClick and onItemClickDownload with a negative code. The code depends on static state on
 * HomeActivity: the download binder, the tracking manager that several actions replace, and the
 * fragment manager used to show the mobile-data confirmation.
 */
package vn.zennorex.app.lite.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.databinding.RowEpisodeBinding
import vn.zennorex.app.databinding.RowEpisodeHorizontalBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.GLXButtonDownload
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.model.EpisodeBean
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.ImageUtils

/**
 * items is read by index during bind. Each listener keeps the bean and position from the bind that
 * created it. type selects the row layout and the branch taken inside each bind. disableDownload
 * keeps the download button hidden even when downloads are enabled in preferences.
 */
class EpisodeAdapter(val items: List<EpisodeBean>, val context: Context, val callback: CallBack, val type: Int, val disableDownload: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position of the row shown as currently playing in the horizontal layout. The value -1
     * matches no index, so no row is highlighted until a caller sets this field and the rows are
     * rebound.
     */
    var mCurrentPlay=-1
    /**
     * Handed to every download button at bind time, so a new value only reaches rows bound after
     * it is assigned.
     */
    var callBackStatus: GLXButtonDownload.CallBackStatus?=null
/**
 * Read once from preferences when the adapter is built, so later changes to that setting only take
 * effect in a new adapter. Combined with disableDownload to decide whether the download button is
 * shown.
 */
var enableDownload=SFUtils(context).getDownloadEnable()
    /**
     * Type 1 inflates RowEpisodeHorizontalBinding into ViewHolderEpisodeHr, and any other value
     * gives RowEpisodeBinding in ViewHolderEpisode. viewType is ignored, so every row of one
     * adapter shares a layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (type == 1) {
            val binding =
                RowEpisodeHorizontalBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolderEpisodeHr(binding)
        }
        val binding = RowEpisodeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolderEpisode(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only logs after the default handling; no per-row state is released here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        Timber.i("onViewRecycled")

    }

    /**
     * Like onViewRecycled, only logs after the default handling.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Timber.i("onViewDetachedFromWindow")

    }
    /**
     * Both holder branches follow the same order: download button size and status listener,
     * type-specific visibility, text and poster, progress bar, then the poster click handler.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderEpisode) {
            val bean = items[position]
            // Each bind assigns the adapter's current status callback, replacing whatever a
            // recycled row held before.
            holder.binding.ivDownload.callBackStatus = callBackStatus

            // Reset to visible because recycled rows keep their last state; the type and download
            // checks below may hide it again.
            holder.binding.ivDownload.visibility = View.VISIBLE
            holder.binding.ivDownload.binding.tvName.visibility = View.GONE
            // Tablets get a 32 by 32 button and other devices a 24 by 24 one.
            if (ScreenUtils.isTablet1(context)) {
                holder.binding.ivDownload.updateSize(32, 32)
            } else {
                holder.binding.ivDownload.updateSize(24, 24)
            }


            // A new listener is set on each bind, so it refers to the bean and position of the row
            // now shown. Each status constant maps to one action, and statuses not listed are
            // ignored.
            holder.binding.ivDownload.mCallBack = object : GLXButtonDownload.CallBack {
                override fun updateStatus(status: Int) {
                    // Start: records the download with TrackingAdjust, stores the bean's priceType
                    // in preferences, logs a start_download event, then lets the CallBack start
                    // the download with the row position.
                    if (status == GLXButtonDownload.PREPARE_DOWNLOAD) {
                        TrackingAdjust.getInstance().mediaDownloaded(
                            "episode",
                            bean.episodeId,
                            bean.alternateName
                        )
                        val sfUtils = SFUtils(context)
                        sfUtils.putString("priceType", bean.priceType)
                        // The tracking call is wrapped so that a failure there does not stop the
                        // CallBack call below. Its last argument comes from the alternateName
                        // preference, not from the bean.
                        try {
                            HomeActivity.trackingManager = TrackingManager(context)
                            HomeActivity.trackingManager?.sendLogBrowse(
                                "movie_detail",
                                "home",
                                "click",
                                "button",
                                "start_download",
                                "",
                                bean.priceType,
                                "alid",
                                sfUtils.getString("alternateName")
                            )
                        }catch (e:Exception){}
                        callback.onItemClickDownload(bean, position)
                    } else if (status == GLXButtonDownload.DELETE_DOWNLOAD) {
                        // Delete: logs cancel_download inside a catch, then removes the matching
                        // download through the binder.
                        try {
                            HomeActivity.trackingManager = TrackingManager(context)
                            HomeActivity.trackingManager?.sendLogBrowse(
                                "movie_detail",
                                "home",
                                "click",
                                "button",
                                "cancel_download",
                                "",
                                bean.priceType,
                                "alid",
                                bean.alternateName
                            )
                        }catch (e:Exception){}
                        // The lookup uses Util.getDownloadId on the episode id. The !! requires
                        // HomeActivity.downloadServiceBinder to be set whenever the button reports
                        // this status; otherwise a NullPointerException is thrown. When no
                        // download matches, nothing is deleted.
                        val downloads =
                            HomeActivity.downloadServiceBinder!!
                                .findDownloadById(Util.getDownloadId(bean.episodeId))
                        if (downloads != null) {


                            // Order: the download is deleted from the service first, then its
                            // preference entry with the _view suffix is removed, then
                            // OfflineDB.deleteAndCheckMovie runs with the same id.
                            HomeActivity.downloadServiceBinder!!
                                .deleteDownload(downloads.id)
                            try {
                                val sfUtils = SFUtils(context)
                                sfUtils.remove(downloads.id+"_view")
                            }catch (e:Exception){}
                            val db = OfflineDB(context)
                            db.deleteAndCheckMovie(downloads.id)
                        }
                    } else if (status == GLXButtonDownload.PAUSE_DOWNLOAD) {
                        // Pause only acts when a matching download exists, and it makes no
                        // tracking call.
                        val downloads =
                            HomeActivity.downloadServiceBinder!!
                                .findDownloadById(Util.getDownloadId(bean.episodeId))
                        if (downloads != null) {
                            HomeActivity.downloadServiceBinder!!
                                .pauseDownload(downloads.id)
                        }
                    } else if (status == GLXButtonDownload.RESUME_DOWNLOAD) {
                        // Resume: the tracking manager is recreated outside any try block, then a
                        // retry_download event is logged.
                        HomeActivity.trackingManager = TrackingManager(context)
                        // Stays an empty string when the bean has no video or videoItems is empty,
                        // because the exception from the lookup is caught.
                        var alidVideo = ""
                        try {
                            alidVideo =
                                bean.video.videoItems[0].getALID()
                        }catch (e:java.lang.Exception){}
                        try {
                            HomeActivity.trackingManager?.sendLogBrowse(
                                "movie_detail",
                                "home",
                                "click",
                                "button",
                                "retry_download",
                                "",
                                bean.priceType,
                                alidVideo,
                                bean.alternateName
                            )
                        }catch (e:Exception){}
                        // On mobile data the resume waits for a confirmation dialog built from
                        // fixed text; otherwise the download resumes at once. For example, on
                        // mobile data with a matching download, nothing resumes until ok() runs.
                        if (Utilities.isConnectedMobile(context)) {
                            val dialog = ConfirmDialog().newInstance("Kết nối","Bạn đang kết nối dữ liệu di động. Việc tải về có thể sẽ gây mất phí dung lượng. Bạn có muốn tiếp tục tải phim?","Thoát","Tiếp tục")
                            dialog.setCallBack(object :ConfirmDialog.CallBack{
                                override fun exit() {
                                    dialog.dismiss()

                                }

                                // The download is looked up again when ok is pressed, so a
                                // download removed while the dialog was open is skipped. Before
                                // resuming, a true flag is stored in preferences under the
                                // download id.
                                override fun ok() {
                                    val downloads =
                                        HomeActivity.downloadServiceBinder!!
                                            .findDownloadById(
                                                Util.getDownloadId(
                                                    bean.episodeId
                                                )
                                            )
                                    if (downloads != null) {
                                        val sfUtils = SFUtils(context)
                                        sfUtils.putBoolean(downloads.id, true)

                                        HomeActivity.downloadServiceBinder!!
                                            .resumeDownload(downloads.id)
                                    }
                                    dialog.dismiss()
                                }

                            })
                            // The dialog is shown only when the shared fragment manager exists and
                            // is not destroyed. Otherwise no dialog appears and this path resumes
                            // nothing. Exceptions thrown by show are caught.
                            try {
                                if(HomeActivity.mFragmentManager!=null&& HomeActivity.mFragmentManager!!.isDestroyed==false)
                                    HomeActivity.mFragmentManager?.let { dialog.show(it,"confirmbuytvod") }
                            }catch (e:Exception){}
                        }else{
                            val downloads =
                                HomeActivity.downloadServiceBinder!!
                                    .findDownloadById(
                                        Util.getDownloadId(
                                            bean.episodeId
                                        )
                                    )
                            if (downloads != null) {
                                HomeActivity.downloadServiceBinder!!
                                    .resumeDownload(downloads.id)
                            }
                        }
                    } else if (status == GLXButtonDownload.OPEN_MANAGER_DOWNLOAD) {
                        // Opening the manager and playing a downloaded item are reported with -1
                        // and -3 in place of a position. The CallBack must tell these codes apart
                        // from real positions.
                        callback?.onItemClickDownload(bean, -1)
                    } else if (status == GLXButtonDownload.PLAY_DOWNLOAD) {
                        callback.onItemClickDownload(bean, -3)

                    }


                }

            }

            // Type 1 hides the download button, marks it as being in the manage screen, and sizes
            // the row with ScreenUtils.getWScreenPercent(context, 30.2) for the width and
            // wrap-content for the height.
            if (type == 1) {
                holder.binding.ivDownload.visibility=View.GONE
                holder.binding.ivDownload.mIsInManageScreen=true
                holder.itemView.layoutParams = ConstraintLayout.LayoutParams(ScreenUtils.getWScreenPercent(context,30.2),ConstraintLayout.LayoutParams.WRAP_CONTENT)
            } else {
                // Otherwise the button is shown only when downloads are enabled and
                // disableDownload is false. The episode id is assigned before initData1 and
                // startReceiver are called, in that order.
                if (enableDownload&&disableDownload==false) {

                    holder.binding.ivDownload.mDownloadId = bean.episodeId
                    Timber.i("251")
                    holder.binding.ivDownload.initData1()
                    Timber.i("253")
                    holder.binding.ivDownload.startReceiver()
                    holder.binding.ivDownload.visibility = View.VISIBLE
                    holder.binding.ivDownload.mIsInManageScreen = false
                } else {
                    holder.binding.ivDownload.visibility=View.GONE
                }
            }
            holder.binding.tvTitle.text = bean.alternateName
            holder.binding.tvDuration.text = bean.duration
            holder.binding.tvDes.text = bean.description
            // Builds the poster URL with ImageUtils.imageUrlBuildWebP169, then Glide loads it
            // using the shared request options and a cross-fade lasting
            // ImageLoadding.DUARAION_ANIMATION_IMAGE.
            val url =
                ImageUtils.imageUrlBuildWebP169(bean.poster)
            Glide.with(context).load(url)
                .apply(ImageUtils.getRequestOptionsNoHolderNoError())
                .transition(
                    DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE)
                )

                .into(holder.binding.ivDes)

            // An in-progress record takes priority and shows its percentage; failing that, watched
            // == 1 shows a full bar; otherwise the bar is hidden. For example, cntWatching null
            // and watched 1 gives progress 100.
            if (bean.cntWatching != null) {
                holder.binding.progressBar2.visibility = View.VISIBLE
                holder.binding.progressBar2.progress = bean.cntWatching.pencentage
            } else if(bean.watched==1) {
                holder.binding.progressBar2.visibility = View.VISIBLE
                holder.binding.progressBar2.progress = 100
            }else{
                holder.binding.progressBar2.visibility = View.GONE

            }

            // With no download binder, the item is opened directly. Otherwise a download for this
            // episode whose state is 3 decides between onItemClick and the download path.
            holder.binding.ivDes.setOnClickListener {
                if(HomeActivity.downloadServiceBinder==null){
                    callback.onItemClick(bean, position)
                }else {


                    val down=
                        HomeActivity.downloadServiceBinder!!.findDownloadById(
                            Util.getDownloadId(
                                bean.episodeId.checkNull()
                            )
                        )

                    // Example: with state 3, network available and no mobile connection,
                    // onItemClick runs; with state 3 on mobile data or with no network,
                    // onItemClickDownload gets -2. Any other state, or no download, calls
                    // onItemClick.
                    if (down!=null && down.state==3) {
                        if (Utilities.isNetworkAvailable(context) && Utilities.isConnectedMobile(
                                context
                            ) == false
                        ) {
                            callback.onItemClick(bean, position)
                        } else {


                            callback.onItemClickDownload(bean, -2)

                        }
                    } else {
                        callback.onItemClick(bean, position)
                    }
                }


            }

        } else if (holder is ViewHolderEpisodeHr) {

                // Horizontal rows repeat the vertical row's steps and add the current-play
                // highlight for type 1.
                val bean = items[position]
                val hr = holder
                if (ScreenUtils.isTablet1(context)) {
                    hr.binding.ivDownload.updateSize(32, 32)
                } else {
                    hr.binding.ivDownload.updateSize(24, 24)
                }
                    holder.binding.ivDownload.callBackStatus = callBackStatus

                    holder.binding.ivDownload.visibility = View.VISIBLE




                    // Same status mapping as the vertical row: start, open-manager and play go to
                    // the CallBack; delete, pause and resume act on
                    // HomeActivity.downloadServiceBinder directly.
                    holder.binding.ivDownload.mCallBack = object : GLXButtonDownload.CallBack {
                        override fun updateStatus(status: Int) {
                            if (status == GLXButtonDownload.PREPARE_DOWNLOAD) {
                                TrackingAdjust.getInstance().mediaDownloaded(
                                    "episode",
                                    bean.episodeId,
                                    bean.alternateName
                                )
                                val sfUtils = SFUtils(context)
                                sfUtils.putString("priceType", bean.priceType)
                                try {
                                    HomeActivity.trackingManager = TrackingManager(context)
                                    HomeActivity.trackingManager?.sendLogBrowse(
                                        "movie_detail",
                                        "home",
                                        "click",
                                        "button",
                                        "start_download",
                                        "",
                                        bean.priceType,
                                        "alid",
                                        sfUtils.getString("alternateName")
                                    )
                                }catch (e:Exception){}
                                // Reports the start with the position captured at bind time.
                                callback.onItemClickDownload(bean, position)
                            } else if (status == GLXButtonDownload.DELETE_DOWNLOAD) {
                                try {
                                    HomeActivity.trackingManager = TrackingManager(context)
                                    HomeActivity.trackingManager?.sendLogBrowse(
                                        "movie_detail",
                                        "home",
                                        "click",
                                        "button",
                                        "cancel_download",
                                        "",
                                        bean.priceType,
                                        "alid",
                                        bean.alternateName
                                    )
                                }catch (e:Exception){}
                                // As in the vertical row, the !! requires the binder to be set.
                                // When no download matches, nothing is removed.
                                val downloads =
                                    HomeActivity.downloadServiceBinder!!
                                        .findDownloadById(Util.getDownloadId(bean.episodeId))
                                if (downloads != null) {


                                    // Same order as the vertical row: service deletion first, then
                                    // the _view preference, then OfflineDB.deleteAndCheckMovie.
                                    HomeActivity.downloadServiceBinder!!
                                        .deleteDownload(downloads.id)
                                    try {
                                        val sfUtils = SFUtils(context)
                                        sfUtils.remove(downloads.id+"_view")
                                    }catch (e:Exception){}
                                    val db = OfflineDB(context)
                                    db.deleteAndCheckMovie(downloads.id)
                                }
                            } else if (status == GLXButtonDownload.PAUSE_DOWNLOAD) {
                                // Pause is skipped when no download matches the episode.
                                val downloads =
                                    HomeActivity.downloadServiceBinder!!
                                        .findDownloadById(Util.getDownloadId(bean.episodeId))
                                if (downloads != null) {
                                    HomeActivity.downloadServiceBinder!!
                                        .pauseDownload(downloads.id)
                                }
                            } else if (status == GLXButtonDownload.RESUME_DOWNLOAD) {
                                // Resume logging works as in the vertical row; alidVideo stays
                                // empty when no first video item can be read.
                                HomeActivity.trackingManager = TrackingManager(context)
                                var alidVideo = ""
                                try {
                                    alidVideo =
                                        bean.video.videoItems[0].getALID()
                                }catch (e:java.lang.Exception){}
                                try {
                                    HomeActivity.trackingManager?.sendLogBrowse(
                                        "movie_detail",
                                        "home",
                                        "click",
                                        "button",
                                        "retry_download",
                                        "",
                                        bean.priceType,
                                       alidVideo,
                                        bean.alternateName
                                    )
                                }catch (e:Exception){}
                                // On mobile data the resume goes through the confirmation dialog;
                                // otherwise it resumes directly.
                                if (Utilities.isConnectedMobile(context)) {
                                    val dialog = ConfirmDialog().newInstance("Kết nối","Bạn đang kết nối dữ liệu di động. Việc tải về có thể sẽ gây mất phí dung lượng. Bạn có muốn tiếp tục tải phim?","Thoát","Tiếp tục")
                                    dialog.setCallBack(object :ConfirmDialog.CallBack{
                                        override fun exit() {
                                            dialog.dismiss()

                                        }

                                        // Looks the download up again and stores the true
                                        // preference flag before resuming, as in the vertical row.
                                        override fun ok() {
                                            val downloads =
                                                HomeActivity.downloadServiceBinder!!
                                                    .findDownloadById(
                                                        Util.getDownloadId(
                                                            bean.episodeId
                                                        )
                                                    )
                                            if (downloads != null) {
                                                val sfUtils = SFUtils(context)
                                                sfUtils.putBoolean(downloads.id, true)

                                                HomeActivity.downloadServiceBinder!!
                                                    .resumeDownload(downloads.id)
                                            }
                                            dialog.dismiss()
                                        }

                                    })
                                    // Shown only with a live fragment manager; exceptions from
                                    // show are caught.
                                    try {
                                        if(HomeActivity.mFragmentManager!=null&& HomeActivity.mFragmentManager!!.isDestroyed==false)
                                            HomeActivity.mFragmentManager?.let { dialog.show(it,"confirmbuytvod") }
                                    }catch (e:Exception){}
                                }else{
                                    val downloads =
                                        HomeActivity.downloadServiceBinder!!
                                            .findDownloadById(
                                                Util.getDownloadId(
                                                    bean.episodeId
                                                )
                                            )
                                    if (downloads != null) {
                                        HomeActivity.downloadServiceBinder!!
                                            .resumeDownload(downloads.id)
                                    }
                                }
                            } else if (status == GLXButtonDownload.OPEN_MANAGER_DOWNLOAD) {
                                // Sends -1 for open-manager and -3 for play instead of a row
                                // position.
                                callback?.onItemClickDownload(bean, -1)
                            } else if (status == GLXButtonDownload.PLAY_DOWNLOAD) {
                                callback.onItemClickDownload(bean, -3)

                            }


                        }

                    }

                    // Type 1 highlights the row at mCurrentPlay. The watch indicator replaces the
                    // play icon, the title and description use #FFFFFF, and the bar is fully
                    // opaque. Other rows show the play icon, use #A9AAAD text, and dim the bar to
                    // 0.7. Both branches set every property, so a recycled row does not keep
                    // another row's highlight. For example, mCurrentPlay 2 highlights only
                    // position 2, and -1 highlights none.
                    if (type == 1) {
                        if(position==mCurrentPlay){
                            hr.binding.llIsWatch.visibility=View.VISIBLE
                            hr.binding.ivPlay.visibility=View.GONE
                            hr.binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
                            hr.binding.tvDes.setTextColor(Color.parseColor("#FFFFFF"))
                            hr.binding.tvDuration.setTextColor(Color.parseColor("#A9AAAD"))
                            hr.binding.progressBar2.alpha=1f
                        }else{
                            hr.binding.llIsWatch.visibility=View.GONE
                            hr.binding.ivPlay.visibility=View.VISIBLE
                            hr.binding.tvTitle.setTextColor(Color.parseColor("#A9AAAD"))
                            hr.binding.tvDes.setTextColor(Color.parseColor("#A9AAAD"))
                            hr.binding.tvDuration.setTextColor(Color.parseColor("#A9AAAD"))
                            hr.binding.progressBar2.alpha=0.7f

                        }
                        // In this layout the download button is hidden and flagged as being in the
                        // manage screen.
                        hr.binding.ivDownload.visibility=View.GONE
                        hr.binding.ivDownload.mIsInManageScreen=true

                    } else {
                        // Other types follow the vertical row's gating on enableDownload and
                        // disableDownload.
                        if (enableDownload &&disableDownload==false) {

                            hr.binding.ivDownload.mDownloadId = bean.episodeId
                            Timber.i("251")
                            hr.binding.ivDownload.initData1()
                            Timber.i("253")
                            hr.binding.ivDownload.startReceiver()
                            hr.binding.ivDownload.visibility = View.VISIBLE
                            hr.binding.ivDownload.mIsInManageScreen = false
                        } else {
                            hr.binding.ivDownload.visibility=View.GONE
                        }
                    }
                    hr.binding.tvTitle.text = bean.alternateName
                    hr.binding.tvDuration.text = bean.duration
                    hr.binding.tvDes.text = bean.description
                    val url =
                        ImageUtils.imageUrlBuildWebP169(bean.poster)
                    Glide.with(context).load(url)
                        .apply(ImageUtils.getRequestOptionsNoHolderNoError())
                        .transition(
                            DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE)
                        )

                        .into(hr.binding.ivDes)

                    // Same progress rule as the vertical row: percentage first, then 100 when
                    // watched is 1, else hidden.
                    if (bean.cntWatching != null) {
                        hr.binding.progressBar2.visibility = View.VISIBLE
                        hr.binding.progressBar2.progress = bean.cntWatching.pencentage
                    } else if(bean.watched==1) {
                        hr.binding.progressBar2.visibility = View.VISIBLE
                        hr.binding.progressBar2.progress = 100
                    }else{
                        hr.binding.progressBar2.visibility = View.GONE
                    }

                    // Same poster click rule as the vertical row. Here the episode id is passed
                    // with !!, so a null id throws when the binder exists.
                    hr.binding.ivDes.setOnClickListener {
                        if(HomeActivity.downloadServiceBinder==null){
                            callback.onItemClick(bean, position)
                        }else {


                            val down=
                                HomeActivity.downloadServiceBinder!!.findDownloadById(
                                    Util.getDownloadId(
                                        bean.episodeId!!
                                    )
                                )

                            // State 3 on Wi-Fi opens the item; state 3 without Wi-Fi sends -2; any
                            // other case opens the item.
                            if (down!=null && down.state==3) {
                                if (Utilities.isNetworkAvailable(context) && Utilities.isConnectedMobile(
                                        context
                                    ) == false
                                ) {
                                    callback.onItemClick(bean, position)
                                } else {


                                    callback.onItemClickDownload(bean, -2)

                                }
                            } else {
                                callback.onItemClick(bean, position)
                            }
                        }


                    }


            }


    }


    /**
     * onItemClick receives the bound position. onItemClickDownload receives either the position,
     * for a start, or a negative code: -1 from the manager status, -2 from a poster click on a
     * download in state 3 without Wi-Fi, and -3 from the play status.
     */
    interface CallBack {
        fun onItemClick(genreVO: EpisodeBean, position: Int)
        fun onItemClickDownload(genreVO: EpisodeBean, position: Int);
    }
}
