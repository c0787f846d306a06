/*
 * Returns a fragment's arguments Bundle on demand, throwing IllegalStateException when the
 * fragment has none.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import androidx.fragment.app.Fragment

public class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    public override fun invoke(): Bundle = fragment.getArguments() ?: error("Fragment $fragment has null arguments")
}
