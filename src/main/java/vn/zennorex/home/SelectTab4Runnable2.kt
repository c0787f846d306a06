/*
 * Selects the activity's tab at index 4, skipping if absent.
 */
package vn.zennorex.home

class SelectTab4Runnable2(private val outer: DeepLinkPushWooshListener) : Runnable {
    override fun run() {
        outer.activity.binding.tabs.getTabAt(4)?.select()
    }
}
