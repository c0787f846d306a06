/*
 * Returns the fragment's arguments Bundle, read at call time rather than at construction, and
 * throws IllegalStateException when it is null.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
