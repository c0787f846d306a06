/*
 * Posted once the license loads; runs actionOffline for the owner's download with false.
 */
package vn.zennorex.a

class OfflineLicenseOkRunnable(val owner: OfflineLicenseCallback) : Runnable{

    override fun run() {
        owner.activity.actionOffline(owner.download, false)
    }
}
