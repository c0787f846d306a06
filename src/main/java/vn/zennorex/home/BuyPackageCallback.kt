/*
 * Closes the subscription dialog once a purchase reports the success code; other statuses leave it
 * open.
 */
package vn.zennorex.home

import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.iab.IABClient

class BuyPackageCallback(private val subFragment: SubsciptionDialog) : SubsciptionDialog.CallBack {

    override fun buyPackageStatus(statusCode: Int) {
        if (statusCode == IABClient.BUY_TVOD_SUCCESS) {
            subFragment.dismiss()
        }
    }
}
