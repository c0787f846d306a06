/*
 * Handles the playlist result for a single episode download, and works like the callback in
 * DownloadNowConsumer. It shows a message and stops if the playlist is blocked for download. If no
 * download exists yet for the episode id, it records the episode in OfflineDB and calls
 * prepareDownload with a timeCreate of 0. Otherwise it pauses or resumes the existing download.
 */
package vn.zennorex.app.lite.customview

import retrofit2.Response
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.ContainsSeasonBean
import vn.zennorex.app.lite.model.EpisodeBean
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.lite.offline.OfflineVO
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.player.PlayListResponse
import vn.zennorex.app.player.PlayerManager

class EpisodeDownloadCallBack(
    private val detailsLayout: DetailsFullLayout,
    private val offlineVO: OfflineVO,
    private val genreVO:EpisodeBean,
    private val db: OfflineDB,
    private val seasonBean: ContainsSeasonBean?) : PlayerManager.CallBack {
    override fun OnSuccess(response: Response<PlayListResponse>?) {
        val playListResponse = response?.body()

        // A null body makes !! throw here, before any download work starts.
        if (playListResponse?.isBlockDownload()!!) {
            detailsLayout.showMessage(
                detailsLayout.resources.getString(
                    R.string.message_error
                )
            )
            return
        }
        if (HomeActivity?.downloadServiceBinder == null) return
        // The download id comes from the episodeId, the same id a new download is prepared with.
        val path = Util.getDownloadId(genreVO.episodeId!!)
        val download = path?.let {
            HomeActivity.downloadServiceBinder!!.findDownloadById(it)
        }
        if (download == null) {
            // The episode is recorded only when current details are loaded. seasonBean must be
            // non-null here, or !! throws.
            detailsLayout?.mCurrentmovieDetails?.let { db.addEpisode(it, seasonBean!!, genreVO) }
            if (playListResponse != null) {
                detailsLayout.prepareDownload(playListResponse, genreVO.episodeId,0L)
            }
            return
        }
        // State 0 or 1 pauses, state 2 or 4 resumes, and other states are left as they are.
        when (download.state) {
            0, 1 -> HomeActivity.downloadServiceBinder!!.pauseDownload(
                path
            )
            2, 4 ->
                HomeActivity.downloadServiceBinder!!.resumeDownload(path)
        }
    }

    override fun OnError(response: Response<PlayListResponse>?) {
        // Unlike DownloadNowConsumer, this shows the error through showMessage rather than a
        // toast, and nothing catches exceptions here.
        detailsLayout.showMessage(ApiUtils.parseError(response).message)
    }




}
