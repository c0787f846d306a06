/*
 * Splits each gap between the two items beside it, so every column ends up the same width. It
 * works from the item's adapter position minus the header count, and assumes each item takes one
 * span.
 */
package vn.zennorex.app.app_new.utils.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of [spacing] pixels in a grid of [spanCount] columns; the first [headerNum] items
 * (headers) get none. [includeEdge] adds the gap around the grid too; [isReverse] is for a list
 * laid out from the bottom, whose first row is the lowest.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val headerNum: Int = 0,
    private val isReverse: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) - headerNum
        if (position < 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val column = position % spanCount
        val firstRow = position < spanCount
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20
            // and 10/30, so each inner gap sums to 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (firstRow) {
                if (isReverse) outRect.bottom = spacing else outRect.top = spacing
            }
            if (isReverse) outRect.top = spacing else outRect.bottom = spacing
        } else {
            // Without edges, the same grid gets 0/20, 10/10 and 20/0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Only rows after the first get a gap, on the side facing the previous row.
            if (!firstRow) {
                if (isReverse) outRect.bottom = spacing else outRect.top = spacing
            }
        }
    }
}
