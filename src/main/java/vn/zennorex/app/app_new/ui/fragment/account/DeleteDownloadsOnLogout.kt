/*
 * On logout, reads the download list from HomeActivity's download service binder and removes each
 * download whose state is not 3, both from the service and from the offline database.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import com.branovex.sdk.downloader.Download
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.offline.OfflineDB

internal suspend fun deleteDownloadsOnLogout(db: OfflineDB) {
    // The work runs on Dispatchers.Main, so callers may suspend from any dispatcher.
    withContext(Dispatchers.Main) {
        val downloads: Any? =
            try {
                HomeActivity.downloadServiceBinder?.downloads
            } catch (e: Exception) {
                null
            }
        // A failed lookup or a missing binder yields null, and nothing is deleted.
        @Suppress("UNCHECKED_CAST")
        val downloadList = (downloads ?: return@withContext) as List<Download>
        downloadList.forEach { download ->
            if (download.state != 3) {
                HomeActivity.downloadServiceBinder?.deleteDownload(download.id)
                db.deleteMovie(download.id)
                db.deleteAndCheckMovie(download.id)
            }
        }
    }
}
