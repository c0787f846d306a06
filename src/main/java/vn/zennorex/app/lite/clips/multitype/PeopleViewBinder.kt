/*
 * Binds People items in a multi-type list to rows inflated from the more_type_clip layout. Binding
 * leaves the row exactly as inflated.
 */
package vn.zennorex.app.lite.clips.multitype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import vn.zennorex.app.R
import vn.zennorex.app.lite.customview.multitype.ItemViewBinder

class PeopleViewBinder : ItemViewBinder<People, PeopleViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false for attachToRoot leaves adding the row to the parent to RecyclerView,
        // while parent still supplies layout params.
        val root = inflater.inflate(R.layout.more_type_clip, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, people: People) {

    }

}
