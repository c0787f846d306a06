/*
 * Posted on license error; calls actionOffline for the owner's download with false.
 */
package vn.zennorex.a

class OfflineLicenseErrorRunnable(val owner: OfflineLicenseCallback) : Runnable {

    override fun run() {
        owner.activity.actionOffline(owner.download, false)
    }
}
