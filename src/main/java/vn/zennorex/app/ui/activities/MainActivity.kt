/*
 * Hosts four tab pages, each a BaseFragment with its own toolbar and nav host, in a ViewPager kept
 * in step with a bottom navigation bar. Taps on the bar go through setItem, which moves the pager
 * and records the page index on backStack, while swipes only update the bar. Back presses go first
 * to the current page, then walk backStack, then close the activity. Deep links are checked once
 * after onCreate, and a page that handles the intent becomes current.
 */
package vn.zennorex.app.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import java.util.Stack
import vn.zennorex.app.R
import vn.zennorex.app.base.BaseFragment
import vn.zennorex.app.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    private lateinit var dataBinding: ActivityMainBinding
    /**
     * Page indices in visiting order, with duplicates kept: starting at 0, tapping tabs 1, 2, 1
     * gives [0, 1, 2, 1].
     */
    private val backStack = Stack<Int>()

    // Fragments for ViewPager
    private val fragments by lazy { listOf(
        BaseFragment.newInstance(
            R.layout.content_newest_base, // Layout of the fragment
            R.id.toolbar_newest,          // Toolbar ID
            R.id.nav_host_newest          // NavHost ID
        ),
        BaseFragment.newInstance(
            R.layout.content_search_base,
            R.id.toolbar_search,
            R.id.nav_host_search
        ),
        BaseFragment.newInstance(
            R.layout.content_category_base,
            R.id.toolbar_category,
            R.id.nav_host_category
        ),
        BaseFragment.newInstance(
            R.layout.content_account_base,
            R.id.toolbar_account,
            R.id.nav_host_account
        )
    ).mapIndexed { index, fresh ->
        // Reuse the pages the pager adapter restored after recreation
        supportFragmentManager.findFragmentByTag(
            "android:switcher:${dataBinding.mainPager.id}:$index"
        ) as? BaseFragment ?: fresh
    } }

    // Index to Bottom Navigation IDs
    private val indexToPage = mapOf(0 to R.id.newest, 1 to R.id.search, 2 to R.id.category, 3 to R.id.account)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        val bottomNav = dataBinding.navView
        val mainPaper = dataBinding.mainPager

        // Set up ViewPager
        mainPaper.apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    // Unknown positions fall back to the first tab's id.
                    val pageId = indexToPage[position] ?: R.id.newest
                    // Swipes reach here without setItem, so they are not pushed on backStack.
                    if (bottomNav.selectedItemId != pageId) {
                        bottomNav.selectedItemId = pageId
                    }
                }
            })
            adapter = ViewPagerAdapter()
            // post runs checkDeepLink after onCreate returns, once both bar listeners are set.
            post { checkDeepLink() }
            offscreenPageLimit = fragments.size // Preload all pages
        }

        // Bottom navigation listener
        bottomNav.setOnNavigationItemSelectedListener { item ->
            val pageId = indexToPage.values.indexOf(item.itemId)
            if (mainPaper.currentItem != pageId) {
                setItem(pageId)
            }
            true
        }

        // Reselecting a tab pops it to root
        bottomNav.setOnNavigationItemReselectedListener { item ->
            val pageId = indexToPage.values.indexOf(item.itemId)
            fragments[pageId].popToRoot()
        }

        // Initial backstack setup
        if (backStack.empty()) backStack.push(0)
    }

    override fun onBackPressed() {

        // Handle back navigation within the current fragment
        if (!fragments[dataBinding.mainPager.currentItem].onBackPressed()) {
            // The first entry, pushed in onCreate, is never popped, so the last back press on it
            // closes the activity.
            if (backStack.size > 1) {
                backStack.pop()
                // Setting currentItem fires onPageSelected, which updates the bar; the bar's
                // listener then sees matching pages and pushes nothing.
                dataBinding.mainPager.currentItem = backStack.peek() // Navigate to the previous page
            } else {
                super.onBackPressed() // Close app
            }
        }
    }

    // Switch to a specific fragment in ViewPager
    private fun setItem(position: Int) {
        dataBinding.mainPager.currentItem = position
        backStack.push(position)
    }

    // ViewPager Adapter
    inner class ViewPagerAdapter : FragmentPagerAdapter(supportFragmentManager) {
        /**
         * Returns the shared instances, so the pager and the activity work on the same fragments.
         */
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
    }

    // Deep Link Handling
    private fun checkDeepLink() {
        // Every page that handles the intent calls setItem, so the last such page ends up shown.
        fragments.forEachIndexed { index, fragment ->
            if (fragment.handleDeepLink(intent)) setItem(index)
        }
    }
}
