/*
 * Dialog listener whose confirm click does nothing; its internal constructor limits creation to
 * this module.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import vn.zennorex.app.app_new.ui.dialog.RequestMessageDialog

class ChooseViewerFragmentValidateCreateViewerListener internal constructor() : RequestMessageDialog.EventDialog {

    override fun onClickConfirm() {}

}
