/*
 * Passes the deep link string tapped in a promotion video dialog straight to one caller lambda.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.PromotionVideoDialog

class PromotionVideoDialogEventListener(
    private val clickDeepLinkCallback: (String) -> Unit,
) : PromotionVideoDialog.EventDialog {
    override fun onClickDeepLink(link: String) {
        clickDeepLinkCallback(link)
    }
}
