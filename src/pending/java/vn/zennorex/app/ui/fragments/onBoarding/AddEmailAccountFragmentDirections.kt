package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

/**
 * Directions of the older add-e-mail screen, written from its one call: on to the verification
 * screen with the address, origin, social type and resend delay (read back by
 * VerifyEmailAccountFragmentArgs under the same keys).
 */
class AddEmailAccountFragmentDirections private constructor() {
    private data class ActionFragmentAddEmailAccountToFragmentVerifyEmailAccount(
        val email: String,
        val fromScreen: String,
        val type: String,
        val ttlSec: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionFragmentAddEmailAccountToFragmentVerifyEmailAccount

        override val arguments: Bundle get() = Bundle().apply {
            putString("email", email)
            putString("fromScreen", fromScreen)
            putString("type", type)
            putInt("ttlResend", ttlSec)
        }
    }

    companion object {
        fun actionFragmentAddEmailAccountToFragmentVerifyEmailAccount(
            email: String,
            fromScreen: String,
            type: String,
            ttlSec: Int
        ): NavDirections = ActionFragmentAddEmailAccountToFragmentVerifyEmailAccount(email, fromScreen, type, ttlSec)
    }
}
