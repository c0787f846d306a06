/*
 * Binds the rows of a list of downloads. Style 1 means every item is an Episode, and any other
 * style means every item is a Movie. Each row shows a title, a size, a thumbnail and a saved
 * progress value, and it sets up a GLXButtonDownload. The button's status callbacks act on the
 * download service behind HomeActivity.downloadServiceBinder: they can prepare, play, pause,
 * resume, delete or renew a DRM license. Playing and reloading the list are passed to the owner
 * through CallBack. Progress values and flags are kept in SFUtils under the download id, and
 * offline records are removed through OfflineDB.
 */
package vn.zennorex.app.lite.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.branovex.android.player.DrmLicenseLoader
import com.branovex.android.player.exceptions.BranovexPlayerException

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.databinding.RowDownloadBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.GLXButtonDownload
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.offline.Episode
import vn.zennorex.app.lite.offline.Movie
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.ImageUtils

/**
 * Every item is cast according to style in onBindViewHolder, so a list whose item types do not
 * match the style fails with ClassCastException when a row is bound.
 */
class DownloadAdapter(
    var style: Int,
    items: List<Any>,
    context: Context,
    callback: CallBack
) : RecyclerView.Adapter<ViewHolderDownload>() {
    /**
     * The list is copied into a new ArrayList, so removeAt after an episode is deleted changes
     * only this copy and never the caller's list.
     */
    var items: ArrayList<Any> = ArrayList(items)
    var positionSelect = 0

    /**
     * This class never assigns it, so refreshAdapter receives an empty string unless the owner
     * sets the value.
     */
    var mCurrentTitleID :String = ""

    /**
     * Glide loading and DRM renewal check this for null before they use it; other calls receive it
     * as it is.
     */
    var context: Context? = context

    var callback: CallBack? = callback

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The row is inflated with the adapter's context. attachToRoot is false because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderDownload {
        val binding = RowDownloadBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolderDownload(binding)
    }

    override fun onBindViewHolder(holder: ViewHolderDownload, position: Int) {
        // This is reset on every bind because deleting an episode sets the holder's itemView to
        // GONE, and the holder may later be reused for another row.
        holder.itemView.visibility = View.VISIBLE
        // Tablets get a 36 by 36 download button and phones get 26 by 26, in whatever unit
        // updateSize uses.
        if(ScreenUtils.isTablet1(context)){
            holder.btnDownload.updateSize(36,36)
        }else{
            holder.btnDownload.updateSize(26,26)
        }
        // Both flags are set before initData1 runs for this row.
        holder.btnDownload.mIsInManageScreen = true
        holder.btnDownload.fromDownloadPage = true
        // Style 1 lists episodes, so each item is cast to Episode.
        if (style == 1) {
            val episode = items[position] as Episode
            // The button stores the raw episode id, while the service lookups below pass the id
            // through Util.getDownloadId first.
            holder.btnDownload.mDownloadId = "" + episode.episodeId
            Timber.i("110")
            holder.btnDownload.initData1()
            Timber.i("112")
            // mCallBack is attached after these calls and replaces any callback that a recycled
            // button kept from an earlier row.
            holder.btnDownload.startReceiver()
            // Maps each button status to an action. The position here is the value captured when
            // the row was bound; only the delete path reads holder.adapterPosition again.
            holder.btnDownload.mCallBack = object : GLXButtonDownload.CallBack {
                override fun updateStatus(status: Int) {
                    if (status == GLXButtonDownload.PREPARE_DOWNLOAD) {
                        // Reports the start of a download to tracking, with an empty first
                        // argument, the title id and the display name.
                        TrackingAdjust.getInstance().mediaDownloaded("", episode.titleId,episode.alternateName)
                    } else if (status == GLXButtonDownload.PLAY_DOWNLOAD) {
                        callback?.onItemClick(episode, position)
                    } else if (status == GLXButtonDownload.DELETE_DOWNLOAD) {
                        // Each branch looks up the download again when the status arrives, so it
                        // sees the service's current record. The !! throws if HomeActivity has no
                        // service binder.
                        val download =
                            HomeActivity.downloadServiceBinder!!.findDownloadById(
                                Util.getDownloadId(
                                    episode.episodeId!!
                                )
                            )
                        if (download != null) {
                            HomeActivity.downloadServiceBinder!!.deleteDownload(download.id)
                            try {
                                // Removes the view key for this download. Any exception from
                                // SFUtils is swallowed so that the deletion continues.
                                SFUtils(context).remove(download.id + "_view")

                            } catch (e: Exception) {

                            }
                            // Episodes are removed with deleteAndCheckMovie, while the movie
                            // branch uses deleteMovie.
                            OfflineDB(context).deleteAndCheckMovie(download.id)
                            // The row is removed on the main thread after a 100 ms delay.
                            // adapterPosition is read at that moment, so any removals made since
                            // binding are taken into account.
                            MainScope().launch {
                                delay(100)
                                val position = holder.adapterPosition
                                // If the holder is no longer bound, adapterPosition is NO_POSITION
                                // (-1), and the row is left as it is.
                                if (position == RecyclerView.NO_POSITION) return@launch
                                // removeAt moves later items down by one. For example, deleting
                                // index 2 of 5 items leaves 4 items, and the old index 3 becomes
                                // index 2.
                                items.removeAt(position)
                                notifyItemRemoved(position)
                                notifyItemRangeChanged(position, 1)
                                // The row is also set to GONE; onBindViewHolder makes it VISIBLE
                                // again when the holder is reused.
                                holder.itemView.visibility = View.GONE
                                // When the last episode is removed, the owner is asked to refresh
                                // with style 1 and mCurrentTitleID.
                                if (items.size == 0) {
                                    callback?.refreshAdapter(1, mCurrentTitleID)
                                }
                            }

                        }
                    } else if (status == GLXButtonDownload.PAUSE_DOWNLOAD) {
                        val download =
                            HomeActivity.downloadServiceBinder!!.findDownloadById(
                                Util.getDownloadId(
                                    episode.episodeId!!
                                )
                            )
                        if (download != null) {
                            // A pause takes effect only when the service has a record for this
                            // episode; otherwise the status does nothing.
                            HomeActivity.downloadServiceBinder!!.pauseDownload(download.id)
                        }
                    } else if (status == GLXButtonDownload.RESUME_DOWNLOAD) {
                        try {
                            // A new TrackingManager replaces the shared one on HomeActivity before
                            // the retry event is sent. Any failure is ignored, so the resume still
                            // goes ahead.
                            HomeActivity.trackingManager = TrackingManager(context)
                            HomeActivity.trackingManager?.sendLogBrowse(
                                "movie_detail",
                                "home",
                                "click",
                                "button",
                                "retry_download",
                                "",
                                episode.priceType,
                                "alid",
                                episode.alternateName
                            )
                        }catch (e:Exception){

                        }
                        // On a mobile data connection, the resume waits for the user to confirm in
                        // a dialog; on any other connection it resumes at once.
                        if (Utilities.isConnectedMobile(context)) {

                            val dialog = ConfirmDialog().newInstance(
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

                                    val download =
                                        HomeActivity.downloadServiceBinder!!.findDownloadById(
                                            Util.getDownloadId(
                                                episode.episodeId!!
                                            )
                                        )
                                    if (download != null) {

                                        // Only the confirmed path stores true under the download
                                        // id in SFUtils before resuming; the direct path below
                                        // does not store it.
                                        SFUtils(context).putBoolean(download.id, true)
                                        HomeActivity.downloadServiceBinder!!.resumeDownload(download.id)
                                    }
                                    dialog.dismiss()
                                }
                            })
                            try {
                                // The dialog is shown only through HomeActivity's fragment
                                // manager, and only when that manager exists and is not destroyed.
                                // Otherwise, or if show throws, no dialog appears and the download
                                // is not resumed.
                                if (HomeActivity.mFragmentManager != null && !HomeActivity.mFragmentManager!!.isDestroyed) {
                                    HomeActivity.mFragmentManager?.let { dialog.show(it, "confirmbuytvod") }
                                }
                            }catch (e:Exception){
                            }
                        } else {
                            val download =
                                HomeActivity.downloadServiceBinder!!.findDownloadById(
                                    Util.getDownloadId(
                                        episode.episodeId!!
                                    )
                                )
                            if (download != null) {
                                HomeActivity.downloadServiceBinder!!.resumeDownload(download.id)
                            }
                        }
                    } else if (status == GLXButtonDownload.RENEW_DOWNLOAD) {
                        // Renewal reloads the DRM license of an existing download. It needs a
                        // context and a remote url, and drmConfiguration is dereferenced with !!.
                        val download =
                            HomeActivity.downloadServiceBinder!!.findDownloadById(
                                Util.getDownloadId(
                                    episode.episodeId!!
                                )
                            )
                        if (download != null) {
                            context?.let {


                                    // The loader stays null when remoteUrl is null, so the load
                                    // call below is skipped.
                                    val loader = download.remoteUrl?.let { it1 ->
                                        DrmLicenseLoader.Builder(
                                            it,
                                            it1,
                                            download.drmConfiguration!!,
                                            object : DrmLicenseLoader.Callback {
                                                override fun onLicenseLoaded() {
                                                    Timber.i("ok_notifi")

                                                    // The result is shown to the user as a long toast. A
                                                    // removed license has no handler.
                                                    Toast.makeText(context, "thành công", Toast.LENGTH_LONG).show()
                                                }

                                                override fun onError(error: BranovexPlayerException?) {
                                                    Timber.i("error_notifi")

                                                    Toast.makeText(context, "có lỗi", Toast.LENGTH_LONG).show()

                                                }

                                                override fun onLicenseRemoved() {

                                                }

                                            }
                                        )
                                    }
                                    // get() is called on the builder and load() on its result,
                                    // each behind a safe call.
                                    loader?.get()?.load()

                            }
                        }
                    }
                }

            }
            holder.tvTitle.text = episode.alternateName
            val download =
                HomeActivity.downloadServiceBinder!!.findDownloadById(
                    Util.getDownloadId(
                        episode.episodeId!!
                    )
                )
            //Nếu video đó tồn tại trong DownloadService thì set size file vào view
            try {
                // Converts bytes to whole megabytes; for example, an estimatedSize of 157286400
                // shows 150MB. If no download is found, the !! throws, the catch swallows it, and
                // tvDes keeps its earlier text.
                holder.tvDes.text =
                    (((download!!.estimatedSize) / 1024 / 1024).toInt().toString()
                            + "MB")
            } catch (e: Exception) {
            }
            // Episode rows never show the next arrow.
            holder.ivNext.visibility = View.GONE
            var stringUrl: String? = null

            // When there is no image, the url stays null and Glide is given null.
            if (episode.image != null) {
                stringUrl = ImageUtils.imageUrlBuildWebP169(episode.image!!)
            }
            if (context != null) {
                // Episode thumbnails use the horizontal request options. DiskCacheStrategy.ALL
                // caches both the source image and the transformed image on disk.
                Glide.with(context!!)
                    .load(stringUrl)
                    .apply(ImageUtils.requestOptionsHorizontal)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                    .into(holder.ivDes)
            }
            // Tapping the thumbnail opens the episode through the Episode overload of onItemClick.
            holder.ivDes.setOnClickListener {
                callback?.onItemClick(episode, position)
            }
            // Saved progress is read from SFUtils under the download id followed by percent. When
            // there is no download, the key becomes nullpercent, because Kotlin string
            // concatenation turns null into the text null.
            holder.pb.progress= SFUtils(context).getInt( (download?.id + "percent"))
            // A value of zero hides the bar, and any other value shows it.
            if(holder.pb.progress == 0){
                holder.pb.invisible()
            }else{
                holder.pb.visible()
            }
        } else {
            // Any other style lists movies. This lookup uses safe calls, so a missing binder gives
            // a null download instead of throwing.
            val movie = items[position] as Movie
            // The rental note below depends on the query params stored with the download. A
            // missing download or param never equals 1, so a TVOD movie with no download record
            // gets the countdown.
            val download =
                HomeActivity.downloadServiceBinder?.findDownloadById(
                    Util.getDownloadId(
                        movie.titleId.checkNull()
                    )
                )
            // Rented TVOD title that is neither from a package nor a movie pass: show the remaining rental time
            if (movie.priceType == "TVOD" && download?.getQueryParams()?.getString("sieuviet").equals("1") == false && movie.priceType == "TVOD" && download?.getQueryParams()?.getString("moviepass").equals("1") == false) {
                //set số phút vào view
                val duration: Double =
                    ((movie.timeCreate!! - (System.currentTimeMillis())) / 1000 / 60).toDouble()
                // duration is the number of minutes from now until timeCreate. For example,
                // 5400000 ms ahead gives 90, which is 60 or more, so Math.round(1.5) shows 2
                // hours. 1800000 ms gives 30 minutes. A timeCreate in the past gives zero or less
                // and shows the message to rent again.
                if (duration >= 60) {
                    //set số giờ vào view
                    holder.binding.tvNote.setText("Thời gian thuê còn lại " + Math.round(duration / 60) + " giờ")
                } else if (duration <= 0) {
                    holder.binding.tvNote.setText("Vui lòng thuê lại phim")
                } else {
                    //set số phút vào view
                    holder.binding.tvNote.setText("Thời gian thuê còn lại " + Math.round(duration) + " phút")

                }
                holder.binding.tvNote.visibility = View.VISIBLE
            } else {
                // Reached when the countdown condition fails. Here the account subscription
                // decides whether a TVOD movie downloaded under sieuviet still needs to be rented
                // again.
                val subscription = AccountManager.getSubscription(context)
                // Shows the message to rent again only for a TVOD download that has sieuviet 1 and
                // no moviepass 1, on a subscription that is neither only platinum nor only VIP. In
                // every other case the note is hidden and emptied.
                if (movie.priceType == "TVOD" && download?.getQueryParams()?.getString("sieuviet").equals("1") && (subscription.isOnlyPlatinum == false && subscription.isOnlyVip() == false) && movie.priceType == "TVOD" && download?.getQueryParams()?.getString("moviepass").equals("1") == false) {
                    holder.binding.tvNote.visibility = View.VISIBLE
                    holder.binding.tvNote.setText("")
                    holder.binding.tvNote.setText("Vui lòng thuê lại phim")
                } else {
                    holder.binding.tvNote.visibility = View.GONE
                    holder.binding.tvNote.setText("")
                }
            }

            holder.tvTitle.text = movie.alternateName
            // Series rows show the next arrow and the description, and hide the play icon, the
            // progress bar and the download button.
            if (movie.type.equals("tvseries")) {
                holder.ivNext.visibility = View.VISIBLE
                holder.ivPlay.visibility= View.GONE
                holder.pb.visibility = View.GONE
                holder.btnDownload.visibility = View.GONE
                holder.tvDes.text = movie.des
            } else {
                holder.ivNext.visibility = View.GONE
                holder.ivPlay.visibility= View.VISIBLE
                // Single movies use titleId as the button id, and the button is set up in the same
                // order as on episode rows.
                holder.btnDownload.mDownloadId = movie.titleId
                Timber.i("330")
                holder.btnDownload.initData1()
                Timber.i("332")
                holder.btnDownload.startReceiver()
                holder.btnDownload.visibility = View.VISIBLE

                //Nếu video đó tồn tại trong DownloadService thì set size file vào view
                try {
                    // The size is shown in the same way as on episode rows, and tvDes is left
                    // unchanged when no download is found.
                    holder.tvDes.text =
                        (download!!.estimatedSize / 1024 / 1024).toInt().toString() + "MB"
                } catch (e: Exception) {
                }
                val pb = holder.pb
                pb.progress= SFUtils(context).getInt((download?.id + "percent"))
                if(pb.progress == 0){
                    pb.invisible()
                }else{
                    pb.visible()
                }

            }

            // This callback is attached to series rows too, even though their button is hidden.
            holder.btnDownload.mCallBack = object : GLXButtonDownload.CallBack {
                override fun updateStatus(status: Int) {
                    if (status == GLXButtonDownload.PREPARE_DOWNLOAD) {
                        TrackingAdjust.getInstance().mediaDownloaded("", movie.titleId,movie.alternateName)
                    } else if (status == GLXButtonDownload.PLAY_DOWNLOAD) {
                        // Play goes through playItem, the same route as taps on the thumbnail and
                        // on the whole row.
                        playItem(movie, position)
                    } else if (status == GLXButtonDownload.DELETE_DOWNLOAD) {
                        val download =
                            HomeActivity.downloadServiceBinder!!.findDownloadById(
                                Util.getDownloadId(
                                    movie.titleId!!
                                )
                            )
                        if (download != null) {

                            HomeActivity.downloadServiceBinder!!.deleteDownload(download.id)
                            try {
                                SFUtils(context).remove(download.id + "_view")
                            } catch (e: Exception) {
                            }
                            // Unlike episode rows, no row is removed here; the owner reloads the
                            // list through refreshAdapter with style 0.
                            OfflineDB(context).deleteMovie(download.id)
                            callback?.refreshAdapter(0, mCurrentTitleID)
                        }
                    } else if (status == GLXButtonDownload.PAUSE_DOWNLOAD) {
                        val download =
                            HomeActivity.downloadServiceBinder!!.findDownloadById(
                                Util.getDownloadId(
                                    movie.titleId!!
                                )
                            )
                        if (download != null) {
                            HomeActivity.downloadServiceBinder!!.pauseDownload(download.id)
                        }
                    } else if (status == GLXButtonDownload.RESUME_DOWNLOAD) {
                            try {
                                HomeActivity.trackingManager = TrackingManager(context)
                                HomeActivity.trackingManager?.sendLogBrowse(
                                    "movie_detail",
                                    "home",
                                    "click",
                                    "button",
                                    "retry_download",
                                    "",
                                    movie.priceType,
                                    "alid",
                                    movie.alternateName
                                )
                            }catch (e:Exception){

                            }
                        // The resume flow is the same as for episode rows, but it is keyed by
                        // titleId.
                        if (Utilities.isConnectedMobile(context)) {
                            val dialog = ConfirmDialog().newInstance(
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

                                    val download =
                                        HomeActivity.downloadServiceBinder!!.findDownloadById(
                                            Util.getDownloadId(
                                                movie.titleId!!
                                            )
                                        )
                                    if (download != null) {
                                        SFUtils(context).putBoolean(download.id, true)
                                        HomeActivity.downloadServiceBinder!!.resumeDownload(download.id)
                                    }
                                    dialog.dismiss()
                                }
                            })
                            try {
                                if (HomeActivity.mFragmentManager != null && !HomeActivity.mFragmentManager!!.isDestroyed) {
                                    HomeActivity.mFragmentManager?.let { dialog.show(it, "confirmbuytvod") }
                                }
                            }catch (e:Exception){
                            }
                        } else {
                            val download =
                                HomeActivity.downloadServiceBinder!!.findDownloadById(
                                    Util.getDownloadId(
                                        movie.titleId!!
                                    )
                                )
                            if (download != null) {
                                HomeActivity.downloadServiceBinder!!.resumeDownload(download.id)
                            }
                        }
                    } else if (status == GLXButtonDownload.RENEW_DOWNLOAD) {
                        // Renewal works as it does for episode rows, with a lookup by titleId; it
                        // does nothing when the service has no record.
                        val download =
                            HomeActivity.downloadServiceBinder!!.findDownloadById(
                                Util.getDownloadId(
                                    movie.titleId!!
                                )
                            )
                        if (download != null) {
                            context?.let {
                                    val loader = download.remoteUrl?.let { it1 ->
                                        DrmLicenseLoader.Builder(
                                            it,
                                            it1,
                                            download.drmConfiguration!!,
                                            object : DrmLicenseLoader.Callback {
                                                override fun onLicenseLoaded() {
                                                    Timber.i("ok_notifi")

                                                    Toast.makeText(context, "thành công", Toast.LENGTH_LONG).show()
                                                }

                                                override fun onError(error: BranovexPlayerException?) {
                                                    Timber.i("error_notifi")

                                                    Toast.makeText(context, "có lỗi", Toast.LENGTH_LONG).show()

                                                }

                                                override fun onLicenseRemoved() {

                                                }

                                            }
                                        )
                                    }
                                    // Nothing is loaded when the download has no remote url.
                                    loader?.get()?.load()

                            }
                        }
                    }
                }
            }

            var stringUrl: String? = null
            if (movie.image != null) {
                stringUrl = ImageUtils.imageUrlBuildWebP169(movie.image!!)
            }

            if (context != null) {
                // Movie thumbnails use requestOptionsNoHolderNoError instead of the horizontal
                // options used for episodes.
                Glide.with(context!!)
                    .load(stringUrl)
                    .apply(ImageUtils.requestOptionsNoHolderNoError)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                    .into(holder.ivDes)
            }
            holder.ivDes.setOnClickListener {
               playItem(movie,position)
            }
            // Both the thumbnail and the whole row open the movie, passing the position captured
            // when the row was bound.
            holder.itemView.setOnClickListener {
                playItem(movie,position)
            }
        }
    }

    /**
     * Forwards to the Movie overload of onItemClick; nothing happens when callback is null.
     */
    fun playItem(episodeBean: Movie, position: Int) {
        callback?.onItemClick(episodeBean, position)
    }

    /**
     * The owner's hooks. The onItemClick overload is chosen by the static type of the item.
     * refreshAdapter is called with 1 after the last episode is deleted and with 0 after a movie
     * is deleted, each time with mCurrentTitleID.
     */
    interface CallBack {
        fun onItemClick(genreVO: Movie, position: Int)

        fun onItemClick(genreVO: Episode, position: Int)

        fun refreshAdapter(style : Int, genreVO : String)

    }
}
