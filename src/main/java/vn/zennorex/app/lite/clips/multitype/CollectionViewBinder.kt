/*
 * Binds one widget into a row that shows its Vietnamese display name above a horizontal nested
 * list of its items. The lowercased ribbon type picks the adapter: people uses PeopleAdapter, and
 * every other type uses CollectionAdapter.
 */
package vn.zennorex.app.lite.clips.multitype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.databinding.MoreTypeClipBinding
import vn.zennorex.app.lite.clips.ClipResponse
import vn.zennorex.app.lite.clips.CollectionAdapter
import vn.zennorex.app.lite.clips.ItemsBean
import vn.zennorex.app.lite.clips.PeopleAdapter
import vn.zennorex.app.lite.customview.multitype.ItemViewBinder

class CollectionViewBinder : ItemViewBinder<ClipResponse.WidgetsBean, CollectionViewBinder.ViewHolder>() {
    lateinit var mCallBack: CallBack

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder{
        val view = inflater.inflate(R.layout.more_type_clip, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, widget: ClipResponse.WidgetsBean) {
        val context = holder.itemView.context
        // This stays null when widget.items is null, and assigning null to the list then clears
        // any adapter left on a recycled holder.
        var adapter: RecyclerView.Adapter<*>? = null
        // Lowercasing makes the people match case-insensitive, so PEOPLE and People choose the
        // same adapter.
        val ribbon_type = widget.ribbonType?.lowercase()
        Timber.i(ribbon_type as String)
        holder.tvTitle.text = widget.displayNameVi
        if (ribbon_type == "people") {
            widget.items?.let {
                adapter = PeopleAdapter(it, context)
            }
            // Both branches replace the layout manager on every bind; setHasFixedSize tells
            // RecyclerView that changes to its content do not change its own size.
            holder.rvData.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            holder.rvData.setHasFixedSize(true)
            holder.rvData.adapter = adapter
        } else {
            widget.items?.let {
                adapter = CollectionAdapter(it, context)
            }
            holder.rvData.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            holder.rvData.setHasFixedSize(true)
            holder.rvData.adapter = adapter
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = MoreTypeClipBinding.bind(itemView)
        var tvTitle = binding.tvTitle
        var rvData = binding.rvData
    }

    /**
     * Declares separate tap hooks for collection items and for people items.
     */
    interface CallBack {
        fun itemCollectionClick(itemsBean: ItemsBean)
        fun itemPeopleClick(itemsBean: ItemsBean)
    }
}
