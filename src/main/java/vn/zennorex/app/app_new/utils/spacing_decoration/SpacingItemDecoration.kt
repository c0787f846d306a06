/*
 * Each item's offsets come from its adapter position, the item count, and the layout manager's
 * span count and orientation. Across the scroll direction, the edges and inner gaps are shared
 * equally over the columns. Along it, inner gaps are split between neighbouring rows, and the
 * first and last rows take the edges.
 */
package vn.zennorex.app.app_new.utils.spacing_decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a linear or grid list as [spacing] says: gaps between neighbours, edges
 * around the list.
 */
class SpacingItemDecoration(val spacing: Spacing) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: return
        val layoutManager = parent.layoutManager
        // A manager that is not a grid counts as one span, and one that is not linear counts as
        // vertical.
        val spanCount = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val vertical = (layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        // Rows run along the scroll direction; columns across it.
        val column = position % spanCount
        val row = position / spanCount
        val lastRow = (count - 1) / spanCount
        val across = if (vertical) spacing.horizontal else spacing.vertical
        val along = if (vertical) spacing.vertical else spacing.horizontal
        val startEdge = if (vertical) spacing.edges.left else spacing.edges.top
        val endEdge = if (vertical) spacing.edges.right else spacing.edges.bottom
        val total = startEdge + endEdge + (spanCount - 1) * across
        // With across 12, no edges and 3 spans, total is 24 and the columns get 0/8, 4/4 and 8/0:
        // each column is offset by 8 in all, and every gap comes to 12.
        val first = startEdge + column * across - column * total / spanCount
        val last = across - startEdge - (column + 1) * across + (column + 1) * total / spanCount
        val before = if (row == 0) (if (vertical) spacing.edges.top else spacing.edges.left) else along / 2
        // An odd gap of 9 splits as 4 before and 5 after, so neighbours still add up to 9.
        val after = if (row == lastRow) (if (vertical) spacing.edges.bottom else spacing.edges.right) else along - along / 2
        if (vertical) outRect.set(first, before, last, after) else outRect.set(before, first, after, last)
    }
}
