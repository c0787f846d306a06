/*
 * Builds the download service's notification and reacts to its download events. The service calls
 * getNotification to refresh the notification and onDownloadEvent for each event. The two share
 * state: the storageLow flag, which an event sets and the next notification reads, and mContext,
 * which only getNotification assigns, so completion handling in onDownloadEvent depends on a
 * notification having been built first. A single Notification.Builder is reused across calls, so
 * any text a call does not overwrite stays from the previous call. When a download completes, it
 * also requests a DRM license for it and sends a tracking log.
 */
package vn.zennorex.app.lite.offline

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log

import com.branovex.android.player.DrmLicenseLoader
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.branovex.sdk.downloader.Download
import com.branovex.sdk.downloader.DownloadNotificationProvider
import com.branovex.sdk.downloader.DownloadServiceBinder

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.player.PlayerManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager

class NotificationProvider() : DownloadNotificationProvider(DOWNLOAD_NOTIFICATION_ID) {
    /**
     * Created on the first getNotification and reused afterwards; every later !! relies on that
     * first call having run.
     */
    private var builder: Notification.Builder? = null
    /**
     * Set and cleared by the storage events in onDownloadEvent, and read only when no download is
     * active.
     */
    private var storageLow = false
    /**
     * Holds the action of the most recent event; it is only compared inside onDownloadEvent.
     */
    private var lastAction: String? = ""
    /**
     * Captured from getNotification and null until that has run; it gates the completion handling
     * and is passed to PlayerManager.
     */
    private var mContext: Context? = null

    override fun getNotification(downloadServiceBinder: DownloadServiceBinder, context: Context): Notification {
        mContext = context
        if (builder == null) {
            // Channels exist from Android 8.0, so the channel is created before the builder that
            // names it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(context, "galaxyplay_notification_download_channel")
                builder = Notification.Builder(context, "galaxyplay_notification_download_channel")
            } else {
                builder = Notification.Builder(context)
            }
        }
        // Tapping opens HomeActivity with the opendownload extra set to 1, placed on a back stack
        // through TaskStackBuilder.
        val notificationIntent = Intent(context, HomeActivity::class.java)
        notificationIntent.putExtra("opendownload", 1)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(notificationIntent)
        // FLAG_IMMUTABLE is only added on API 23 and later. FLAG_UPDATE_CURRENT makes repeated
        // calls reuse one PendingIntent with the new extras.
        val resultPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        builder!!.setContentIntent(resultPendingIntent)
        builder!!.setAutoCancel(false).setSmallIcon(R.drawable.ic_logo_symbo_1)
        builder?.setColor(context.resources.getColor(R.color.colorPrimary))
        val downloads: List<Download>
        // If the binder cannot supply the list, the notification is returned with only the icon,
        // color and tap action, plus any text kept from earlier calls.
        downloads = try {
            downloadServiceBinder.downloads!!
        } catch (e: Exception) {
            Log.e(TAG, "Error while getting Downloads", e)
            return builder!!.build()
        }
        Log.d(TAG,"is start")
        // On a metered network with PREF_SWITCH_WIFI on (default true), each download whose own
        // id-keyed preference is false is paused. Any failure here is ignored and the notification
        // is still built.
        try {
            val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connManager!!.isActiveNetworkMetered && SFUtils(context).getBoolean("PREF_SWITCH_WIFI",true)) {
                for (d in downloads) {
                    if(!SFUtils(context).getBoolean(d?.id)){
                        if(downloadServiceBinder !=null )
                            downloadServiceBinder.pauseDownload(d.id)
                    }
                }
            }
        } catch (e:Exception){

        }

        // An active download makes the notification ongoing with a progress bar. Otherwise it
        // shows the low-storage message, the all-done message or the default title.
        val activeDownload = getActiveDownload(downloads)
        if (activeDownload != null) {
            try {

                // If reading the title throws, the title from the previous call stays on the
                // reused builder.
                builder!!.setContentTitle(activeDownload.queryParams.get("title").toString())
            }catch (e:Exception){
                e.printStackTrace()
            }

            builder!!.setContentText("")
            // Counts every download not in state 3, including the active one.
            val remainingDownloads = getWaitingDownloads(downloads)
            if (remainingDownloads > 1) {
                builder!!.setContentText(remainingDownloads.toString() + " vẫn " + (if (remainingDownloads - 1 != 1) "are" else "is")
                        + " trong hàng đợi.")
                builder!!.setContentText("")
            } else {
                builder!!.setContentText("")
            }
            // Example: 250 of 1000 gives 25. The clamp keeps the bar within 0..100. An estimate of
            // 0 makes the division infinite, toInt turns that into Int.MAX_VALUE, and the clamp
            // brings it down to 100.
            val percent = (activeDownload.downloadedSize.toDouble() / activeDownload.estimatedSize * 100.0).toInt()
            val safePercent = Math.max(0, Math.min(100, percent))
            builder!!.setProgress(100, safePercent, false)
            builder!!.setOngoing(true)
        } else {
            // Not ongoing, so the user can dismiss it; setProgress(0, 0, false) removes the bar.
            builder!!.setOngoing(false)
            builder!!.setProgress(0, 0, false)

            // Low storage takes precedence over the queue count.
            if (storageLow) {
                builder!!.setContentTitle("Không đủ bộ nhớ!")
                builder!!.setContentText("Giải phóng dung lượng để tiếp tục tải xuống")
            }else{
                val remainingDownloads = getWaitingDownloads(downloads)
                if (remainingDownloads==0){
                    builder!!.setOngoing(false)
                    builder!!.setContentTitle("Tất cả phim tải về đã hoàn thành")
                    builder!!.setContentText("")
                }else{
                    builder!!.setContentTitle("Galaxy Play")
                    builder!!.setContentText(remainingDownloads.toString() + " " + (if (remainingDownloads != 1) "are" else "is") + " trong hàng đợi.")
                    builder!!.setContentText("")
                }

            }
        }

        return builder!!.build()
    }

    /**
     * Returns the first download, in list order, whose state is 1, or null if there is none,
     * including for an empty list.
     */
    private fun getActiveDownload(downloads: List<Download>): Download? {
        for (d in downloads) {
            if (d.state == 1) {
                return d
            }
        }
        return null
    }

    /**
     * Returns how many downloads have a state other than 3; an empty list gives 0.
     */
    private fun getWaitingDownloads(downloads: List<Download>): Int {
        var count = 0
        for (d in downloads) {
            if (d.state != 3) {
                count++
            }
        }
        return count
    }

    /**
     * Returns false for an event without an action and for the deleted action, and true for every
     * other action, including unrecognised ones. The storage actions only toggle the flag that the
     * next getNotification reads.
     */
    override fun onDownloadEvent(downloadServiceBinder: DownloadServiceBinder, intent: Intent): Boolean {
        lastAction = intent.getAction()
        if (lastAction == null) {
            return false
        }
        when (lastAction) {
            "com.branovex.downloads.action.storage_low" -> storageLow = true
            "com.branovex.downloads.action.storage_ok" -> storageLow = false
            "com.branovex.downloads.action.deleted" -> return false
            "com.branovex.downloads.action.completed" ->{
                    Log.i("ACTION_DOWNLOAD", "ACTION_DOWNLOAD_COMPLETED" +intent.extras!!.getString("com.branovex.intent.download_id"))
                // Completion handling runs only after getNotification has captured a context.
                if(mContext!=null){
                    var download: Download? = null
                    //Get if available fields
                    if (intent.extras != null) {
                        // The id is looked up in the binder. A missing id or an unknown download
                        // leaves download null, which skips the license request.
                        val downloadId = intent.extras!!.getString("com.branovex.intent.download_id")
                        if (downloadId != null) {
                            download = downloadServiceBinder.findDownloadById(downloadId)
                        }

                    }

                    //We finished with a download, try loading the license immediately, if this
                    //is an offline stream.
                    if (mContext != null) {
                        if (download != null && download.remoteUrl!=null ) {
                            val drmConfig = download.getDrmConfiguration()
                            // Requests the license for the finished download's remote URL. The
                            // callbacks only log, so a failure affects neither the notification
                            // nor the return value.
                            DrmLicenseLoader.Builder(mContext!!, download.remoteUrl!!, drmConfig!!, object : DrmLicenseLoader.Callback {
                                override fun onError(error: BranovexPlayerException) {
                                    Log.i("DrmLicenseLoader", "error_notifi")
                                }

                                override fun onLicenseRemoved() {
                                }

                                override fun onLicenseLoaded() {
                                    Log.i("DrmLicenseLoader", "ok_notifi")

                                }
                            }).get().load()
                        }
                    }

                    // Title and priceType are read defensively. When the download or a parameter
                    // is missing, toString yields the text null.
                    var action_name: Any? = ""
                    try {
                        action_name = download?.queryParams?.get("title")
                    }catch (e:Exception){

                    }
                    var action_type ="";
                    try {
                        action_type = download?.queryParams?.get("priceType").toString()
                    }catch (e:Exception){

                    }
                    try {
                        // Tracking failures are swallowed so they cannot stop the event from being
                        // reported as handled.
                        TrackingManager(mContext).sendLogBrowse("movie_detail","home","view","screen","download_result","success",action_type,"alid",action_name.toString() )
                    }catch (e:Exception){

                    }
                }

            }
        }
        return true
    }
    /**
     * Uses the captured context, which is null if getNotification has not run yet.
     */
    fun prepareDownload() {
        PlayerManager(mContext)
    }

    /**
     * We always want our notification to show
     */
    override fun shouldKeepNotification(downloadServiceBinder: DownloadServiceBinder): Boolean {
        return true
    }

    companion object {
        private const val TAG = "NotificationProvider"

        const val DOWNLOAD_NOTIFICATION_ID = 100
        /**
         * Called only on API 26 and later, where NotificationChannel exists. Low importance, with
         * lights and vibration off, keeps the repeated progress updates silent.
         */
        private fun createNotificationChannel(context: Context, id: String) {
            val name: CharSequence = "Tải phim"
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(id, name, importance)
            mChannel.description = "Tải phim từ Galaxy Play"
            mChannel.enableLights(false)
            mChannel.enableVibration(false)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }
}
