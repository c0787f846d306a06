/*
 * Returns the same fragment each call; fits an ownerProducer because Fragment is a
 * ViewModelStoreOwner.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import androidx.fragment.app.Fragment

private class ViewModelFragmentProvider5(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment = fragment
}
