/*
 * Hands this screen the account graph's action to the account tab, delegating to
 * AccountNavGraphDirections; it has no instances.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import androidx.navigation.NavDirections
import vn.zennorex.app.AccountNavGraphDirections

class PaymentHistoryNewFragmentDirections private constructor() {
    companion object {
        fun navigationToTabAccount(): NavDirections {
            return AccountNavGraphDirections.navigationToTabAccount()
        }
    }
}
