/*
 * Implements RequestMessageDialog.EventDialog with only the confirm callback overridden.
 */
package vn.zennorex.app.ui.fragments.lobby

import vn.zennorex.app.app_new.ui.dialog.RequestMessageDialog

class ChooseViewerCreateProfileListener : RequestMessageDialog.EventDialog {
    override fun onClickConfirm() {
        // Nothing happens on confirm.
    }
}
