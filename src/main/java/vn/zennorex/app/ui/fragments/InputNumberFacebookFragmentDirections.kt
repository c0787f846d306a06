/*
 * Builds the navigation actions that leave the phone-number screen. Each companion factory wraps
 * its arguments in a private NavDirections class. That class's actionId names the target, and its
 * arguments getter packs the values into a fresh Bundle on every read. Callers only ever see the
 * NavDirections interface.
 */
package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class InputNumberFacebookFragmentDirections private constructor() {
    private data class ActionInputNumberFacebookFragmentToInputPasswordsFacebookFragment(
        val numberPhone: String,
        val tokenFb: String,
        val checkExist: Boolean
    ) : NavDirections {
        override val actionId: Int get() =
        R.id.action_inputNumberFacebookFragment_to_inputPasswordsFacebookFragment

        /**
         * checkExist is stored with putBoolean, so the receiving side must read it as a boolean
         * under the same key.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("numberPhone", this.numberPhone)
            result.putString("tokenFb", this.tokenFb)
            result.putBoolean("checkExist", this.checkExist)
            return result
        }
    }

    /**
     * The self action uses the same keys, email and tokenFb, that
     * InputNumberFacebookFragmentArgs.fromBundle requires. This lets the re-entered screen parse
     * its arguments without a missing-key error.
     */
    private data class ActionInputNumberFacebookFragmentSelf(
        val email: String,
        val tokenFb: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_inputNumberFacebookFragment_self

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("email", this.email)
            result.putString("tokenFb", this.tokenFb)
            return result
        }
    }

    companion object {
        fun actionInputNumberFacebookFragmentToInputPasswordsFacebookFragment(
            numberPhone: String,
            tokenFb: String,
            checkExist: Boolean
        ): NavDirections =
                ActionInputNumberFacebookFragmentToInputPasswordsFacebookFragment(numberPhone,
                tokenFb, checkExist)

        fun actionInputNumberFacebookFragmentSelf(email: String, tokenFb: String): NavDirections =
                ActionInputNumberFacebookFragmentSelf(email, tokenFb)
    }
}
