/*
 * Hands back the fragment's arguments bundle, failing fast with IllegalStateException when the
 * fragment has no arguments.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

class ArgumentsBundleProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        if (args != null) return args
        
        throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
