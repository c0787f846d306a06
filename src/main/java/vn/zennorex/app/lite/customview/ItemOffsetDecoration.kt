/*
 * Adds itemOffset pixels on all four sides of every item. Neighbours therefore end up 2 ×
 * itemOffset apart, while list edges get a single offset; for example, 8 px gives 16 px between
 * items.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** The same offset on every side of each item of a list. */
class ItemOffsetDecoration(private val itemOffset: Int) : RecyclerView.ItemDecoration() {

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels before it reaches the primary
     * constructor.
     */
    constructor(context: Context, @DimenRes itemOffsetId: Int) :
            this(context.resources.getDimensionPixelSize(itemOffsetId))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset)
    }
}
