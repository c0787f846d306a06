/*
 * Supplies ViewPager2 pages from a fixed list of TabMovieDetail entries, one page per entry,
 * returning each entry's stored Fragment instance.
 */
package vn.zennorex.app.app_new.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import vn.zennorex.app.app_new.model.data_app.TabMovieDetail

class VPTabMovieDetailAdapter(
    fm: FragmentManager, lifecycle: Lifecycle,
    private val fragments: List<TabMovieDetail>,
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position].fragment
    }

    /**
     * Uses the same lookup as createFragment, and an index outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getFragmentPosition(position: Int):Fragment{
        return fragments[position].fragment
    }

}
