/*
 * Version-dialog update handler: opens the version's URL through Utilities, then finishes the
 * activity; a null VersionVO passes a null URL.
 */
package vn.zennorex.a

import android.content.DialogInterface
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.model.VersionVO

class VersionUpdateClickListener(private val owner: CheckVersionCallback, private val versionVO: VersionVO?) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        Utilities.openUrl(owner.activity, versionVO?.url)
        owner.activity.finish()
    }
}
