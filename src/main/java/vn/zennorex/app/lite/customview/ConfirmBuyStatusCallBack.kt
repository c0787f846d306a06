/*
 * Handles both buttons of the rental-success dialog: each one dismisses it, and ok also clicks a
 * button in the layout's llButton row when isReloadDetails is set.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.lite.fragment.ConfirmDialog

class ConfirmBuyStatusCallBack(private val confirmDialog: ConfirmDialog, private val layout: DetailsFullLayout) : ConfirmDialog.CallBack {
    override fun exit() {
        confirmDialog.dismiss()
    }

    override fun ok() {

        try {

            if (layout.isReloadDetails) {
                confirmDialog?.dismiss()
                // With two or more children the second is clicked, otherwise the first; an empty
                // row throws, and the catch absorbs it.
                if (layout.binding.llButton.childCount > 1) layout.binding.llButton.getChildAt(1).performClick() else layout.binding.llButton.getChildAt(0)
                    .performClick()
            } else {
                confirmDialog?.dismiss()
            }
        } catch (ex: Exception) {
        }
    }

}
