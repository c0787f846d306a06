/*
 * Dismisses the subscription dialog only when a purchase reports BUY_TVOD_SUCCESS; other statuses
 * leave it open.
 */
package vn.zennorex.a

import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.iab.IABClient

class SubscriptionDialogCallback(private val subFragment: SubsciptionDialog) : SubsciptionDialog.CallBack {

    override fun buyPackageStatus(status: Int) {
        if (status == IABClient.BUY_TVOD_SUCCESS) {
            subFragment.dismiss()
        }
    }
}
