/*
 * Pages a ViewPager2 through a fixed fragment list; position n returns the nth fragment instance
 * from that list.
 */
package vn.zennorex.app.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialLobbyPagerAdapter(host: Fragment, val listFragment: List<Fragment>) :
    FragmentStateAdapter(host) {
    override fun getItemCount(): Int = listFragment.size

    override fun createFragment(position: Int): Fragment = listFragment[position]
}
