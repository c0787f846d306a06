/*
 * Forwards the mini game tutorial dialog's close event to a required, no-argument caller lambda.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.mini_game.check_in.TutorialMiniGameDialog

class TutorialMiniGameDialogEventListener(
    private val closeCallback: () -> Unit
) : TutorialMiniGameDialog.EventDialog {
    override fun onClose() {
        closeCallback()
    }
}
