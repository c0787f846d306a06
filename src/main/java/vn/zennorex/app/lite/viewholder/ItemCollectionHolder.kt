/*
 * Holds a collection widget row's views so a RecyclerView adapter can fill them when it rebinds
 * the row.
 */
package vn.zennorex.app.lite.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import vn.zennorex.app.R
import vn.zennorex.app.databinding.ItemCollectionWidgetBinding
import vn.zennorex.app.lite.customview.GlxTextViewBold

class ItemCollectionHolder(view: View) : RecyclerView.ViewHolder(view) {

    var binding: ItemCollectionWidgetBinding = ItemCollectionWidgetBinding.bind(view)
    /**
     * The cast throws ClassCastException if the iv_item view is not an ImageView.
     */
    val ivItem: ImageView = view.findViewById<View>(R.id.iv_item) as ImageView
    private val tvTitle: GlxTextViewBold = view.findViewById<View>(R.id.tvtitle) as GlxTextViewBold
}
