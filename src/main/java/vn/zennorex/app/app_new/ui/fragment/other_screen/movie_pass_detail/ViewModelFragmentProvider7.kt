/*
 * Constant producer that yields its fragment, usable wherever a ViewModelStoreOwner producer is
 * expected.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import androidx.fragment.app.Fragment

private class ViewModelFragmentProvider7(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment = fragment
}
