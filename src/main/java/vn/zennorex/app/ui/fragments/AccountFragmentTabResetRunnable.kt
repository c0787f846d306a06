/*
 * Selects the first tab of HomeActivity's tab bar and calls resetTab; AccountFragmentPinCallBack
 * runs it after a delay. Any exception is swallowed, such as when the fragment is no longer
 * attached to a HomeActivity.
 */
package vn.zennorex.app.ui.fragments

import vn.zennorex.a.HomeActivity

internal class AccountFragmentTabResetRunnable(
    private val selectProfile: AccountFragmentPinCallBack
) : Runnable {
    override fun run() {
        try {
            val tab =
                (selectProfile.accountFragment.activity as HomeActivity)
                    .binding.tabs?.getTabAt(0)
            (selectProfile.accountFragment.activity as HomeActivity)
                .binding.tabs?.selectTab(tab)
            (selectProfile.accountFragment.activity as HomeActivity)
                .resetTab()
        } catch (ignored: Exception) {
        }
    }

}
