/*
 * Implements the tutorial dialog's listener without overriding anything, so it keeps the
 * interface's own behavior.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.TutorialMSHTDialog

class TutorialMSHTDialogEventListener(
) : TutorialMSHTDialog.EventDialog
