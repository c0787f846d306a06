/*
 * Calls AppDelegate.ChooseViewer.navigateToEditViewerFragment with the fragment's navController
 * and args.fromScreenAction, both read when invoked.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import vn.zennorex.app.app_new.utils.delegate.AppDelegate

internal class NavigateEditViewer2(
    private val fragment: ChooseViewerFragment,
) : () -> Unit {
    override fun invoke() {
        AppDelegate.ChooseViewer.navigateToEditViewerFragment(fragment.navController, fragment.args.fromScreenAction)
    }
}
