/*
 * Adds nothing to ItemViewDelegate, so binders register with MultiTypeAdapter exactly as delegates
 * do.
 */
package vn.zennorex.app.lite.customview.multitype

import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewBinder<T, VH : RecyclerView.ViewHolder> : ItemViewDelegate<T, VH>()
