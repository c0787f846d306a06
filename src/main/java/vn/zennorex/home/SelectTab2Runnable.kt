/*
 * Selects the activity's tab at index 2, skipping if absent.
 */
package vn.zennorex.home

class SelectTab2Runnable(private val outer: DeepLinkPushWooshListener) : Runnable {
    override fun run() {
        outer.activity.binding.tabs.getTabAt(2)?.select()
    }
}
