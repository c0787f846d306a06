/*
 * Returns a fragment's arguments Bundle as a function value, throwing IllegalStateException when
 * the fragment has none.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsGetter(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
