/*
 * Draws a row of round dots, one per page of an attached ViewPager2. The whole row is rebuilt from
 * scratch whenever the selected page or the adapter's data changes. setViewPager2 stores the pager
 * and hooks both listeners. refresh reads the item count and current item and marks one dot white.
 * setIsLoopingViewpager can be called before or after attaching, since it only switches how
 * refresh counts.
 */
package vn.zennorex.app.lite.customview.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * One dot a page of a ViewPager2; the current page's dot is white, the others grey. A looping
 * pager (its list padded with the last item before the first and the first after the last, see
 * prepareForTwoWayPaging) shows one dot a real item.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var pager: ViewPager2? = null
    private var isLooping = false

    fun setIsLoopingViewpager() {
        isLooping = true
        refresh()
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager2(viewPager2: ViewPager2) {
        pager = viewPager2
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = refresh()
        })
        // Only the adapter present at this call is observed, and only a full onChanged
        // (notifyDataSetChanged) rebuilds the dots.
        viewPager2.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = refresh()
        })
        refresh()
    }

    private fun refresh() {
        val items = pager?.adapter?.itemCount ?: 0
        // A padded list of 5 items shows 3 dots; with 2 items or fewer no padding is assumed and
        // every item gets a dot.
        val count = if (isLooping && items > 2) items - 2 else items
        val page = pager?.currentItem ?: 0
        // Shifts back by one and wraps: with 3 real items, page 0 (padding) lights dot (0-1+3)%3 =
        // 2, and page 4 lights (4-1+3)%3 = 0.
        val current = if (isLooping && items > 2) (page - 1 + count) % count else page
        removeAllViews()
        // 8dp in pixels; each dot also gets half of it as left and right margin.
        val size = (8 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == current) Color.WHITE else Color.GRAY)
            }
            addView(dot, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
    }
}
