/*
 * Version-dialog cancel handler: cancels the dialog, then finishes the owner's activity.
 */
package vn.zennorex.a

import android.content.DialogInterface

class VersionCancelClickListener(private val owner: CheckVersionCallback) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
        owner.activity.finish()
    }
}
