/*
 * Exposes FragmentSignInUpOTPBinding.inflate as a reusable three-argument function that takes an
 * inflater, an optional parent and whether to attach the inflated view to that parent.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import vn.zennorex.app.databinding.FragmentSignInUpOTPBinding

internal object SignInUpOTPFragmentBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSignInUpOTPBinding> by FragmentSignInUpOTPBinding::inflate
