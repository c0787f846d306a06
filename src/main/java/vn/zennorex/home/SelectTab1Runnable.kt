/*
 * Selects the activity's tab at index 1, skipping if absent.
 */
package vn.zennorex.home

class SelectTab1Runnable(private val outer: DeepLinkPushWooshListener) : Runnable {
    override fun run() {
        outer.activity.binding.tabs.getTabAt(1)?.select()
    }
}
