/*
 * Returns the fragment's arguments Bundle at call time, failing with IllegalStateException naming
 * the fragment when none were set.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle =
        fragment.arguments ?: error("Fragment $fragment has null arguments")
}
