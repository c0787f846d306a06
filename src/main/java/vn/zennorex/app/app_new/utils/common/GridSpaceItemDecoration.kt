/*
 * Spaces RecyclerView grid cells by splitting each gap between the two neighbouring items
 * according to the item's column, and can also add outer edges. position % spanCount needs a
 * spanCount above zero.
 */
package vn.zennorex.app.app_new.utils.common

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(
    private val spanCount: Int = 0,
    private val spacing: Int = 0,
    private val includeEdge: Boolean = false,
    private val isVertical: Boolean = false
) :
    RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right insets of 30/10, 20/20
            // and 10/30, so every inner gap and both outer edges come to 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount && isVertical)
                outRect.top = spacing // top edge

            outRect.bottom = spacing // item bottom
        } else {
            // Without edges, the same setup gives 0/20, 10/10 and 20/0, which keeps the inner gaps
            // at 30 and the outer edges at 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount

            if (position >= spanCount)
                outRect.top = spacing // item top
        }
    }
}
