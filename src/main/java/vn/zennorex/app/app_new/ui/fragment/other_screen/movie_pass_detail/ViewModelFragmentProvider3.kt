/*
 * Returns its stored fragment on every call, so the result fits an ownerProducer.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import androidx.fragment.app.Fragment

private class ViewModelFragmentProvider3(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment = fragment
}
