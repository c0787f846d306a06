/*
 * Serves a fixed, caller-built list of fragments to a ViewPager2, with the page count equal to the
 * list size.
 */
package vn.zennorex.app.app_new.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the instance already held in the list, and a position outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Gives callers the same lookup by page position.
     */
    fun getFragmentPosition(position: Int): Fragment{
        return fragments[position]
    }
}
