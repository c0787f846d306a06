/*
 * On each invoke, reads the fragment's navController and args.fromScreenAction and passes both to
 * navigateToEditViewerFragment.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import vn.zennorex.app.app_new.utils.delegate.AppDelegate

internal class NavigateEditViewer3(
    private val fragment: ChooseViewerFragment,
) : () -> Unit {
    override fun invoke() {
        AppDelegate.ChooseViewer.navigateToEditViewerFragment(fragment.navController, fragment.args.fromScreenAction)
    }
}
