/*
 * Inflates FragmentSignInUpPhoneNumberBinding as a function object, passing the inflater, the
 * optional container and the attach flag unchanged to the generated binding's inflate.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import vn.zennorex.app.databinding.FragmentSignInUpPhoneNumberBinding

/**
 * Binding inflater for SignInUpPhoneNumberFragment.
 */
internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignInUpPhoneNumberBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSignInUpPhoneNumberBinding {
        // The new view is attached to the container only when the flag is true.
        return FragmentSignInUpPhoneNumberBinding.inflate(inflater, container, attachToParent)
    }
}
