/*
 * Selects the activity's tab at index 3, skipping if absent.
 */
package vn.zennorex.home

class SelectTab3Runnable2(private val outer: DeepLinkPushWooshListener) : Runnable {
    override fun run() {
        outer.activity.binding.tabs.getTabAt(3)?.select()
    }
}
