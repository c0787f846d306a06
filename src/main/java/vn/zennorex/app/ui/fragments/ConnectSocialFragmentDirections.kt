/*
 * Builds the two outgoing actions of the social-connect screen. Both carry email and tokenFb. The
 * phone-number route also sends checkMomo, transId and authCode under the same keys that
 * ConnectSocialFragmentArgs reads. The action classes are private, so callers get them only as
 * NavDirections from the companion factories.
 */
package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class ConnectSocialFragmentDirections private constructor() {
    private data class ActionSocialDestToInputNumberFragment(
            val email: String,
            val tokenFb: String,
            val checkMomo: Boolean,
            val transId: String,
            val authCode: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_social_dest_to_inputNumberFragment

        /**
         * Builds a new Bundle on each read, so it always matches the current field values.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("email", this@ActionSocialDestToInputNumberFragment.email)
            putString("tokenFb", this@ActionSocialDestToInputNumberFragment.tokenFb)
            putBoolean("checkMomo", this@ActionSocialDestToInputNumberFragment.checkMomo)
            putString("transId", this@ActionSocialDestToInputNumberFragment.transId)
            putString("authCode", this@ActionSocialDestToInputNumberFragment.authCode)
        }
    }

    private data class ActionSocialDestToInputNumberFacebookFragment(
            val email: String,
            val tokenFb: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_social_dest_to_inputNumberFacebookFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("email", this@ActionSocialDestToInputNumberFacebookFragment.email)
            putString("tokenFb", this@ActionSocialDestToInputNumberFacebookFragment.tokenFb)
        }
    }

    companion object {
        /**
         * transId and authCode are both String, so swapping them at a call site compiles and sends
         * each value under the other's key.
         */
        fun actionSocialDestToInputNumberFragment(
                email: String,
                tokenFb: String,
                checkMomo: Boolean,
                transId: String,
                authCode: String
        ): NavDirections = ActionSocialDestToInputNumberFragment(email, tokenFb, checkMomo, transId,
                authCode)

        /**
         * This route forwards only the two credentials and none of the payment fields.
         */
        fun actionSocialDestToInputNumberFacebookFragment(email: String, tokenFb: String): NavDirections =
                ActionSocialDestToInputNumberFacebookFragment(email, tokenFb)
    }
}
