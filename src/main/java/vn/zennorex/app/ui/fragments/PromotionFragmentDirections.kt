/*
 * Offers the single argument-free navigation action that reopens the promotion screen from itself.
 */
package vn.zennorex.app.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class PromotionFragmentDirections private constructor() {
    companion object {
        fun actionPromotionFragmentSelf(): NavDirections =
            ActionOnlyNavDirections(R.id.action_promotionFragment_self)
    }
}
