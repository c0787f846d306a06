/*
 * Reaches the account fragment through the click listener it is given and, after a successful
 * sign-in, navigates that fragment's destination to itself.
 */
package vn.zennorex.app.ui.fragments

import androidx.navigation.fragment.findNavController
import vn.zennorex.app.R
import vn.zennorex.app.lite.customview.LiteSignInUp

/**
 * The sign-in dialog opened from the account screen: once signed in, the account screen is opened
 * again with the account's data.
 */
internal class SignInCallBack(private val listener: AccountFragmentSignInClickListener) : LiteSignInUp.CallBack {
    override fun onSignInSuccess() {
        listener.accountFragment.findNavController().navigate(R.id.action_account_dest_self)
    }
}
