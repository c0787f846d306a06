/*
 * Relays a promotion dialog's deep link taps and its hide-for-today choice, each carrying a
 * string, to two separate caller lambdas without touching the dialog.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.PromotionDialog

class PromotionDialogEventListener(
    private val clickDeepLinkCallback: (String) -> Unit,
    private val hiddenTodayCallback: (String) -> Unit
) : PromotionDialog.EventDialog {
    override fun onClickDeepLink(link: String) {
        clickDeepLinkCallback(link)
    }

    override fun onHiddenToday(popupPromotionId: String) {
        hiddenTodayCallback(popupPromotionId)
    }
}
