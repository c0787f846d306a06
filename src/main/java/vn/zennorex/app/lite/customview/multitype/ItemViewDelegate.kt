/*
 * MultiTypeAdapter calls onCreateViewHolder for each new row of this delegate's view type. It
 * calls onBindViewHolder each time such a row shows an item, and that item is always an instance
 * of the class the delegate was registered for.
 */
package vn.zennorex.app.lite.customview.multitype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Makes and fills the rows of one item class in a [MultiTypeAdapter]. */
abstract class ItemViewDelegate<T, VH : RecyclerView.ViewHolder> {

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T)

    /** A row holder with no views of its own. */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
