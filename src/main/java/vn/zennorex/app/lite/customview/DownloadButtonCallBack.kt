/*
 * Turns each status reported by a GLXButtonDownload into the matching download action for one
 * movie on a DetailsFullLayout. updateStatus branches on the status constant. Prepare checks login
 * and entitlement, then either downloads (asking first on mobile data) or sends the user to a TVOD
 * purchase or the first button in llButton. Delete, pause and resume find the download by the id
 * that Util.getDownloadId builds from titleID and act through HomeActivity.downloadServiceBinder.
 * Open-manager and play hand off to the layout's callback or buttons. State is shared through
 * HomeActivity's static fields and the fields of detailsLayout.
 */
package vn.zennorex.app.lite.customview

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager

class DownloadButtonCallBack(
    val movieDetails: MovieDetails,
    val detailsLayout: DetailsFullLayout
) : GLXButtonDownload.CallBack {
    /**
     * Only one branch runs per call, and a status matching none of the constants does nothing.
     */
    override fun updateStatus(status: Int) {
        if (status == GLXButtonDownload.PREPARE_DOWNLOAD) {
            TrackingAdjust.getInstance().mediaDownloaded(
                movieDetails.type, movieDetails.titleID, movieDetails.alternateName
            )
            // A fresh TrackingManager bound to this layout's context replaces the shared
            // HomeActivity one before each log; the delete and resume branches do the same.
            HomeActivity.trackingManager = TrackingManager(detailsLayout.context)
            HomeActivity.trackingManager?.sendLogBrowse("movie_detail",
                "home",
                "click",
                "button",
                "start_download",
                "",
                movieDetails.priceType,
                "alid",
                movieDetails.alternateName)
            // Download is allowed only for a logged-in user. For TVOD, the current details must
            // also have non-null rentals. For SVOD, the subscription must be able to play
            // pricePackage. Any other priceType needs login alone. For example, a logged-in SVOD
            // user whose subscription cannot play the package falls to the else branch.
            if (AccountManager.isLogin(detailsLayout.context)
                && !(movieDetails.priceType == "TVOD" && detailsLayout.mCurrentmovieDetails?.rentals == null)
                && (movieDetails.priceType != "SVOD" || AccountManager.getSubscription(
                    detailsLayout.context).isCanPlay(movieDetails.pricePackage))) {
                // kiem tra neu user dang o wifi thì tự đồng download,tránh
                // trường hợp user ko biết sẽ mất phí data nếu ko dùng wifi
                if (Utilities.isConnectedMobile(detailsLayout.context)) {
                    // On mobile data the download starts only from the dialog's ok, which is the
                    // only path that passes true to downloadNow.
                    val dialog = ConfirmDialog().newInstance("Kết nối",
                        "Bạn đang kết nối dữ liệu di động. Việc tải về có thể sẽ gây mất phí dung lượng. Bạn có muốn tiếp tục tải phim?",
                        "Thoát",
                        "Tiếp tục")
                    dialog.setCallBack(object : ConfirmDialog.CallBack {
                        override fun exit() {
                            dialog.dismiss()
                        }

                        override fun ok() {
                            detailsLayout.downloadNow(true)
                            dialog.dismiss()
                        }
                    })
                    try {
                        // A null HomeActivity.mFragmentManager returns from updateStatus entirely,
                        // so neither the dialog nor the download happens. A destroyed manager
                        // skips the dialog, and exceptions from show are swallowed.
                        if (!((HomeActivity.mFragmentManager
                                ?: return).isDestroyed)) dialog.show((HomeActivity.mFragmentManager
                            ?: return),
                            "confirmbuytvod")
                    } catch
                    (e: Exception) {
                    }
                } else {
                    detailsLayout.downloadNow(false)

                }
            } else {
                // Saves the current details' alternateName before either the purchase flow or the
                // fallback button click.
                SFUtils(detailsLayout.context).putString("alternateName",
                    detailsLayout.mCurrentmovieDetails?.alternateName)
                // A TVOD title the subscription cannot play goes to in-app purchase. Every other
                // failed case (logged out, SVOD not covered, TVOD without rentals that
                // isCantPlayTVOD allows) clicks the first child of llButton.
                if (movieDetails.priceType == "TVOD" && AccountManager.getSubscription(
                        detailsLayout.context).isCantPlayTVOD(movieDetails)) {
                    // HomeActivity.mActivity must be non-null here or the !! throws. The listener
                    // does nothing, so the purchase result arrives only through mCallBack.
                    detailsLayout.donateClient = IABClient(HomeActivity.mActivity!!,
                        NoOpDonateClientListener())
                    detailsLayout.donateClient?.mFromScreen = "movie_detail"
                    detailsLayout.donateClient?.mCallBack = object : IABClient.CallBack {
                        override fun buyStatus(value: Int, message: String, errorCode: String, isTrial: Int) {
                            // Any value other than BUY_TVOD_SUCCESS is ignored.
                            if (value == IABClient.BUY_TVOD_SUCCESS) {
                                // reload the details after purchase, then start the download
                                MainScope().launch {
                                    val details = ApiUtils.createCmService(detailsLayout.context)
                                        .getFullInfoMovieSuspen(movieDetails.titleID)
                                    detailsLayout.refreshData(details)
                                    delay(300)
                                    detailsLayout.downloadNow(false)
                                }
                            }
                        }
                    }
                    // The purchase starts only after mCallBack is assigned, so the result reaches
                    // the handler above.
                    detailsLayout.donateClient!!.makePurchaseTVOD(movieDetails)
                } else {
                    detailsLayout.binding.llButton.getChildAt(0).performClick()
                }
            }
        } else if (status == GLXButtonDownload.DELETE_DOWNLOAD) {
            HomeActivity.trackingManager = TrackingManager(detailsLayout.context)
            HomeActivity.trackingManager?.sendLogBrowse("movie_detail",
                "home",
                "click",
                "button",
                "cancel_download",
                "",
                movieDetails.priceType,
                "alid",
                movieDetails.alternateName)
            // downloadServiceBinder must be non-null (!!). If no download exists for this title,
            // nothing is deleted.
            val download = HomeActivity.downloadServiceBinder!!.findDownloadById(Util.getDownloadId(
                movieDetails.titleID))
            if (download != null) {
                HomeActivity.downloadServiceBinder!!.deleteDownload(download.id)
                try {
                    // Order is: remove the download from the service, drop its "<id>_view"
                    // preference (errors ignored), then delete its OfflineDB row.
                    SFUtils(detailsLayout.context).remove(download.id + "_view")
                } catch (e: Exception) {
                }
                OfflineDB(detailsLayout.context).deleteMovie(download.id)
            }
        } else if (status == GLXButtonDownload.PAUSE_DOWNLOAD) {
            // Pause sends no tracking log and does nothing when the download is not found.
            val download = HomeActivity.downloadServiceBinder!!.findDownloadById(Util.getDownloadId(
                movieDetails.titleID))
            if (download != null) {
                HomeActivity.downloadServiceBinder!!.pauseDownload(download.id)
            }
        } else if (status == GLXButtonDownload.RESUME_DOWNLOAD) {
            HomeActivity.trackingManager = TrackingManager(detailsLayout.context)
            HomeActivity.trackingManager?.sendLogBrowse("movie_detail",
                "home",
                "click",
                "button",
                "retry_download",
                "",
                movieDetails.priceType,
                "alid",
                movieDetails.alternateName)
            if (Utilities.isConnectedMobile(detailsLayout.context)) {
                val dialog = ConfirmDialog().newInstance("Kết nối",
                    "Bạn đang kết nối dữ liệu di động. Việc tải về có thể sẽ gây mất phí dung lượng. Bạn có muốn tiếp tục tải phim?",
                    "Thoát",
                    "Tiếp tục")
                dialog.setCallBack(object : ConfirmDialog.CallBack {
                    override fun exit() {
                        dialog.dismiss()
                    }

                    override fun ok() {
                        // The download is looked up again when ok is pressed, so one removed while
                        // the dialog was open is skipped.
                        val downloaded =
                            HomeActivity.downloadServiceBinder!!.findDownloadById(Util.getDownloadId(
                                movieDetails.titleID))
                        if (downloaded != null) {
                            // The download id is stored as true in SFUtils before the service
                            // resumes it.
                            SFUtils(detailsLayout.context).putBoolean(downloaded.id, true)
                            HomeActivity.downloadServiceBinder!!.resumeDownload(downloaded.id)
                        }
                        dialog.dismiss()
                    }
                })
                try {
                    if (!((HomeActivity.mFragmentManager
                            ?: return).isDestroyed)) dialog.show((HomeActivity.mFragmentManager
                        ?: return), "confirmbuytvod")
                } catch (e: Exception) {
                }
            } else {
                // Off mobile data, resume runs without asking.
                val download = HomeActivity.downloadServiceBinder!!.findDownloadById(Util.getDownloadId(
                    movieDetails.titleID))
                if (download != null) {
                    HomeActivity.downloadServiceBinder!!.resumeDownload(download.id)
                }
            }
        } else if (status == GLXButtonDownload.OPEN_MANAGER_DOWNLOAD) {
            // checkNull is applied to linkAds before it goes into the "viewdownload" action handed
            // to the layout callback.
            val vo = ActionVO("viewdownload",
                movieDetails.titleID,
                movieDetails.alternateName,
                detailsLayout.linkAds.checkNull())
            detailsLayout.mCallBack.action(vo)
        } else if (status == GLXButtonDownload.PLAY_DOWNLOAD) {
            // With a network that is not mobile, the layout's own play button is clicked: the
            // second child of llButton when there is more than one, otherwise the first. Offline
            // or on mobile data, the downloaded file is played instead.
            if (Utilities.isNetworkAvailable(detailsLayout.context) && !Utilities.isConnectedMobile(
                    detailsLayout.context)) {
                if (detailsLayout.binding.llButton.childCount > 1) {
                    detailsLayout.binding.llButton.getChildAt(1).performClick()
                } else {
                    detailsLayout.binding.llButton.getChildAt(0).performClick()
                }
            } else {
                // Unlike the other branches, a null binder here returns quietly instead of
                // throwing.
                if (HomeActivity.downloadServiceBinder == null) return
                val downloadId = Util.getDownloadId(movieDetails.titleID)
                val download =
                    HomeActivity.downloadServiceBinder!!.findDownloadById(downloadId.toString())
                // state 3: download finished, playable offline
                if (download != null && download.state == 3) {
                    // mCallBack is called with a safe call here, while the open-manager branch
                    // calls it directly.
                    detailsLayout.mCallBack?.playOffline(download, movieDetails)
                }
            }
        }
    }
}
