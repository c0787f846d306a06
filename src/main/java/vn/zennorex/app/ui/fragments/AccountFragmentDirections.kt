/*
 * Builds the navigation actions the account screen hands to the navigation controller, each
 * pairing an action id from R with a Bundle of arguments. Routes without arguments use
 * ActionOnlyNavDirections, so they carry an empty bundle. The two routes with arguments are data
 * classes whose arguments getter builds a new Bundle on each read. The outer class cannot be
 * instantiated, so callers go through the companion factories.
 */
package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class AccountFragmentDirections private constructor() {
    private data class ActionAccountDestToCreateViewerFragment(
            val fromScreen: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_account_dest_to_createViewerFragment

        /**
         * Argument keys are plain strings, so a misspelt key still compiles and only shows up when
         * the value is looked up.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("fromScreen", this@ActionAccountDestToCreateViewerFragment.fromScreen)
        }
    }

    /** The older account screen's sign-in action; its caller sets entrySelect before navigating. */
    data class ActionAccountDestToSignAccountActitiviy0(var entrySelect: String = "") : NavDirections {
        /**
         * Because entrySelect is a var and arguments reads it on each access, a value set after
         * construction still reaches the Bundle; if it is never set, the default is sent.
         */
        override val actionId: Int get() = R.id.action_account_dest_to_signAccountActitiviy0
        override val arguments: Bundle get() = Bundle().apply { putString("entrySelect", entrySelect) }
    }

    companion object {
        /**
         * Returns the concrete class rather than NavDirections so the caller can set entrySelect
         * before navigating.
         */
        fun actionAccountDestToSignAccountActitiviy0() = ActionAccountDestToSignAccountActitiviy0()

        fun actionAccountDestToReferFriendsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.actionAccountDestToReferFriendsFragment)

        fun actionAccountDestToSettingAccountFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_account_dest_to_settingAccountFragment)

        fun actionAccountDestToSettingAppFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_account_dest_to_settingAppFragment)

        fun actionAccountDestSelf(): NavDirections = ActionOnlyNavDirections(R.id.action_account_dest_self)

        fun actionAccountDestToPromotionFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_account_dest_to_promotionFragment)

        /**
         * Callers see only NavDirections; the private data class stays hidden.
         */
        fun actionAccountDestToCreateViewerFragment(fromScreen: String): NavDirections =
                ActionAccountDestToCreateViewerFragment(fromScreen)
    }
}
