/*
 * Shows a two-page ViewPager2 with a custom tab row and forwards close, resume, destroy and
 * item-click events to a host listener. initValue offsets the top bar, wires the back button and
 * then builds the pager. getListFragments fills listTypeTabs, whose index equals the page
 * position, and both the page-change callback and the tab click handlers read that list
 * afterwards. The listener comes from newInstance, or from the parent fragment or activity in
 * onCreate when the system recreated the screen.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.selected_movie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.ui.adapter.ViewPagerAdapter
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.TypeTabSelectedMovie
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.getStatusBarHeight
import vn.zennorex.app.databinding.FragmentSelectedMovieBinding
import vn.zennorex.tracking.utils.ScreenIDUtils

class SelectedMovieFragment :
    BaseFragment<FragmentSelectedMovieBinding>(), View.OnClickListener,
    SelectedMovieDetailFragment.EventFragment {
    companion object {
        @JvmStatic
        fun newInstance(listener: EventFragment): SelectedMovieFragment {
            val fragment = SelectedMovieFragment()
            // The listener is kept only in this field and not in the arguments Bundle, so an
            // instance the system recreates starts with null here.
            fragment.listener = listener
            return fragment
        }
    }

    private var listener: EventFragment? = null
    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentSelectedMovieBinding get() {
        return FragmentSelectedMovieBinding::inflate
    }

    /**
     * Each entry's posTab equals its index, which is also the page position in the adapter, so
     * changeTabViewPager can index it directly with a page position.
     */
    private val listTypeTabs = mutableListOf<TypeTabSelectedMovie>()

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        initViewPager()
    }

    private fun init() {
        (binding.viewTop.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            0, getStatusBarHeight(requireContext()), 0, 0
        )
    }

    private fun initListenerViews() {
        val views = arrayOf(binding.layoutRoot, binding.imgBack)
        // layoutRoot has no branch in the when, so its clicks trigger nothing here; only imgBack
        // reaches the listener.
        setListenerViews(views) { id ->
            when (id) {
                R.id.imgBack -> {
                    listener?.onClose()
                }
            }
        }
    }

    private fun initViewPager() {
        val listFragments = getListFragments()
        binding.viewPager.adapter =
            ViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, listFragments)
        binding.viewPager.isUserInputEnabled = true
        binding.viewPager.setPageTransformer(null)
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeTabViewPager(position)
            }
        })
        // With the two pages built below this is 1, so the page that is not shown is still kept
        // alive next to the current one.
        binding.viewPager.offscreenPageLimit = listFragments.size - 1
        // Highlights the first tab immediately so the tab row is styled before the user swipes.
        if (listTypeTabs.isNotEmpty()) {
            changeTabViewPager(0)
        }
        setListenerTabs()
    }

    private fun getListFragments(): List<Fragment> {
        // Positions 0 and 1 must match the order of the fragments returned below, because the tab
        // click handlers jump to posTab.
        listTypeTabs.add(TypeTabSelectedMovie.SelectedMovie(0))
        listTypeTabs.add(TypeTabSelectedMovie.RentedMovie(1))

        return listOf(
            SelectedMovieDetailFragment.newInstance("mylist", listTypeTabs[0], true,
                object : SelectedMovieDetailFragment.EventFragment {
                    override fun onClickItemMovie(data: ContentRibbonModel) {
                        listener?.onClickItemMovie(data)
                    }

                }),
            SelectedMovieDetailFragment.newInstance("rentals", listTypeTabs[1], false,
                object :SelectedMovieDetailFragment.EventFragment{
                    override fun onClickItemMovie(data: ContentRibbonModel) {
                        listener?.onClickItemMovie(data)
                    }
                }),
        )
    }

    /**
     * Resets both tabs, then bolds the title and shows the underline of the chosen one; for
     * example, position 1 maps to RentedMovie, so tvTitleTab2 turns bold and viewLineTab2 appears.
     * The Null case leaves both tabs in the regular style.
     */
    private fun changeTabViewPager(indexChecked: Int) {
        refreshAllTabViewPager()
        when (listTypeTabs[indexChecked]) {
            is TypeTabSelectedMovie.SelectedMovie -> {
                FontUtils.applyBold(context, binding.tvTitleTab1)
                binding.viewLineTab1.visible()
            }
            is TypeTabSelectedMovie.RentedMovie -> {
                FontUtils.applyBold(context, binding.tvTitleTab2)
                binding.viewLineTab2.visible()
            }
            TypeTabSelectedMovie.Null -> {
            }
        }
    }

    private fun refreshAllTabViewPager() {
        binding.viewLineTab1.invisible()
        binding.viewLineTab2.invisible()
        FontUtils.applyRegular(context, binding.tvTitleTab1)
        FontUtils.applyRegular(context, binding.tvTitleTab2)
    }

    private fun setListenerTabs() {
        // Finds the page by tab type rather than a fixed index and jumps there without animation;
        // the tab styling then updates through onPageSelected.
        binding.tvTitleTab1.setOnClickListener {
            for (element in listTypeTabs) {
                if (element is TypeTabSelectedMovie.SelectedMovie) {
                    binding.viewPager.setCurrentItem(element.posTab, false)
                    break
                }
            }
        }
        binding.tvTitleTab2.setOnClickListener {
            for (element in listTypeTabs) {
                if (element is TypeTabSelectedMovie.RentedMovie) {
                    binding.viewPager.setCurrentItem(element.posTab, false)
                    break
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isHaveNavController = false
        // A screen the system recreated takes its host (the parent fragment or the activity) as
        // its listener.
        if (listener == null) listener = parentFragment as? EventFragment ?: activity as? EventFragment
    }

    /** The pager's pages that the system recreated forward their clicks here. */
    override fun onClickItemMovie(data: ContentRibbonModel) {
        listener?.onClickItemMovie(data)
    }

    override fun onResume() {
        super.onResume()
        // The host is notified on every resume, including when this screen comes back from the
        // back stack.
        listener?.onResume()
    }

    override fun onDestroy() {
        // The host is told before the base class tears down, and the recorded home screen ID is
        // reset at the same point.
        listener?.onDestroy()
        ScreenIDUtils.setCurrentHomeScreenID("")
        super.onDestroy()
    }

    /**
     * These are callbacks for the host. Each call is skipped when no listener was passed through
     * newInstance and the host is not an EventFragment.
     */
    interface EventFragment {
        fun onClose()
        fun onResume()
        fun onDestroy()
        fun onClickItemMovie(data: ContentRibbonModel)
    }
}
