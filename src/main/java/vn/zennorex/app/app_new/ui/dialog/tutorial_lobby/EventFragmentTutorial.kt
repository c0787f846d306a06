/*
 * Page click callbacks; cancelling does nothing unless it is overridden.
 */
package vn.zennorex.app.app_new.ui.dialog.tutorial_lobby

interface EventFragmentTutorial {
    fun onClickView()

    fun onClickCancel() = Unit
}
