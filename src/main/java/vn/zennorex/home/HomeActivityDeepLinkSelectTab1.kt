/*
 * Runnable that selects the tab at index 1, doing nothing if it is absent.
 */
package vn.zennorex.home

class HomeActivityDeepLinkSelectTab1(private val task: HomeActivityDeepLinkTask) : Runnable{
    override fun run() {
        task.activity.binding.tabs.getTabAt(1)?.select()
    }
}
