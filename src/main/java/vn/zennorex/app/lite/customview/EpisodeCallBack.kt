/*
 * Handles taps on episode rows and their download controls in the details layout, reading
 * mCurrentmovieDetails and mCurrentSeason from it. A play tap checks login and entitlement, then
 * either sends a playmovienow_episode action with a resume position or shows the payment view. A
 * download tap branches on marker positions: it opens the download list, plays a finished
 * download, or fetches a playlist so EpisodeDownloadCallBack can store the episode offline. Users
 * who are not logged in get a click on llButton's first child.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import com.branovex.sdk.downloader.Download
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.adapter.EpisodeAdapter
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.ContainsSeasonBean
import vn.zennorex.app.lite.model.EpisodeBean
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.lite.offline.OfflineVO
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.PlayerManager

class EpisodeCallBack(private val context: Context, private val layout: DetailsFullLayout) : EpisodeAdapter.CallBack {
    override fun onItemClick(genreVO: EpisodeBean, position: Int) {
        if (AccountManager.isLogin(context)) {
            // Playback is allowed if any one of these holds: the subscription covers the title's
            // price package, the episode is AVOD, or its status is inReview.
            if (AccountManager.getSubscription(context).isCanPlay(layout.mCurrentmovieDetails?.pricePackage) || genreVO.priceType == "AVOD" || genreVO.status == "inReview") {
                val vo = ActionVO("playmovienow_episode", layout.mCurrentmovieDetails?.titleID!!, layout.mCurrentmovieDetails?.alternateName!!, layout.linkAds.checkNull())
                val listVideo = genreVO.video.videoItems
                // Only the first video item supplies the ALID, so an empty list throws here.
                vo.ALID = listVideo[0].alid
                // The resume point comes from cntWatching.continueAt when present; for example,
                // continueAt 42 gives position 42. Without it, position 1 is used.
                if (genreVO.cntWatching != null) {
                    vo.position = genreVO.cntWatching.continueAt.toLong()
                } else {
                    vo.position = 1
                }
                layout.hidePlayerView(true)
                layout.mCallBack.action(vo)
            } else {
                layout.showPlayment(genreVO)
            }
        } else {
            layout.binding.llButton.getChildAt(0).performClick()
        }
    }

    override fun onItemClickDownload(genreVO: EpisodeBean, position: Int) {
        // Position -1 marks the download-list control rather than a row index, and sends
        // viewdownload without any login check.
        if (position == -1) {
            val vo = ActionVO("viewdownload", layout.mCurrentmovieDetails?.titleID!!, layout.mCurrentmovieDetails?.alternateName!!, layout.linkAds.checkNull())
            layout.mCallBack.action(vo)
        } else {
            if (AccountManager.isLogin(context)) {

                // A TVOD title with no rental, or an SVOD title the subscription can't play, is
                // sent to llButton's first child instead of downloading.
                if ((layout.mCurrentmovieDetails?.priceType.equals("TVOD") && layout.mCurrentmovieDetails?.rentals == null) || (layout.mCurrentmovieDetails?.priceType.equals("SVOD") && !AccountManager.getSubscription(context).isCanPlay(layout.mCurrentmovieDetails?.pricePackage))) {
                    layout.binding.llButton.getChildAt(0).performClick()
                } else {
                    // Position -3 only plays an existing download. The ID is derived from the
                    // episode ID, and playOffline runs only when that download is found with state
                    // 3; otherwise nothing happens.
                    if (position == -3) {

                        if (HomeActivity.downloadServiceBinder == null) {
                            return
                        } else {
                            val downloadId = Util.getDownloadId(genreVO.episodeId)
                            val download: Download? = (HomeActivity.downloadServiceBinder!!.findDownloadById(downloadId.toString()))
                            if (download != null) {
                                if (download.state == 3) {
                                    layout.mCallBack?.playOffline(download, layout.mCurrentmovieDetails)
                                }
                            }

                        }
                    } else {
                        // A new download starts only when a network is available and it is not
                        // mobile. Otherwise the tap falls back to the same offline-play lookup
                        // used for -3.
                        if (Utilities.isNetworkAvailable(context) && !Utilities.isConnectedMobile(context)) {
                            val details: ContainsSeasonBean? = layout.mCurrentmovieDetails?.containsSeason?.get(layout.mCurrentSeason)
                            val offlineDB = OfflineDB(context)
                            val offlineVO = OfflineVO()
                            offlineVO.alternateName = layout.mCurrentmovieDetails?.alternateName
                            offlineVO.priceType = layout.mCurrentmovieDetails?.priceType
                            offlineVO.titleId = layout.mCurrentmovieDetails?.titleID
                            offlineVO.type = layout.mCurrentmovieDetails?.type
                            offlineVO.image = layout.mCurrentmovieDetails?.image?.backdrop
                            // The playlist result arrives through EpisodeDownloadCallBack, which
                            // gets the OfflineVO filled above, the episode and the current
                            // season's data, which may be null.
                            val playerManager = PlayerManager(context)
                            playerManager.setmCallBack(EpisodeDownloadCallBack(layout, offlineVO, genreVO, offlineDB, details))
                            playerManager.getPlayList(StringUtils.getALIDFromEpisode(context, genreVO))
                        } else {
                            if (HomeActivity.downloadServiceBinder == null) {
                                return
                            } else {
                                val downloadId = Util.getDownloadId(genreVO.episodeId)
                                val download: Download? = (HomeActivity.downloadServiceBinder!!.findDownloadById(downloadId.toString()))
                                if (download != null) {
                                    if (download.state == 3) {
                                        layout.mCallBack?.playOffline(download, layout.mCurrentmovieDetails)
                                    }
                                }

                            }
                        }
                    }

                }

            } else {
                layout.binding.llButton.getChildAt(0).performClick()
            }


        }
    }
}
