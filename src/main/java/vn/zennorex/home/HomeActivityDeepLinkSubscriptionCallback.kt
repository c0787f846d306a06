/*
 * Subscription dialog callback that dismisses the dialog only when the purchase status equals
 * IABClient.BUY_TVOD_SUCCESS; any other status leaves it open.
 */
package vn.zennorex.home

import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.iab.IABClient

class HomeActivityDeepLinkSubscriptionCallback (private val subFragment: SubsciptionDialog) : SubsciptionDialog.CallBack {
    override fun buyPackageStatus(id: Int) {
        if (id == IABClient.BUY_TVOD_SUCCESS){
            subFragment.dismiss()
        }
    }
}
