/*
 * Always returns the fragment it was built with; a Fragment is a ViewModelStoreOwner.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import androidx.fragment.app.Fragment

private class ViewModelFragmentProvider1(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment = fragment
}
