/*
 * Runnable that selects the tab at index 2, doing nothing if it is absent.
 */
package vn.zennorex.home

class HomeActivityDeepLinkSelectTab2(private val task: HomeActivityDeepLinkTask) : Runnable{
    override fun run() {
        task.activity.binding.tabs.getTabAt(2)?.select()
    }
}
