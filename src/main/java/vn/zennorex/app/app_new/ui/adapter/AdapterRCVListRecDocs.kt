/*
 * Shows RecDocModel entries as list rows through data binding. It reports a tap on a row's
 * layoutMain to the listener together with the item and its position. List diffs are computed by
 * AsyncDifferConfig on a dedicated single-thread background executor.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executors
import vn.zennorex.app.app_new.core.BaseRVAdapter
import vn.zennorex.app.app_new.model.search_actor.RecDocModel
import vn.zennorex.app.databinding.ItemRecdocsBinding

class AdapterRCVListRecDocs(
    mContext: Context,
    var listener: EventRecyclerView
) :
    BaseRVAdapter<RecDocModel, ItemRecdocsBinding>(
        mContext,
        AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
            .build()
    ) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemRecdocsBinding =
        ItemRecdocsBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRecdocsBinding,
        item: RecDocModel,
        position: Int
    ) {
        binding.apply {
            model = item
            // The holder is the click target, so taps reach onClickView with the bound item and
            // its position.
            layoutMain.setOnClickListener(holder)
        }
    }

    override fun onClickView(view: View?, item: RecDocModel, position: Int) {
        when(view?.id){
            // Only layoutMain is handled; clicks from any other view are ignored.
            vn.zennorex.app.R.id.layoutMain -> {
                listener.onItemClicked(item,position)
            }
        }
    }

    interface EventRecyclerView{
        fun onItemClicked(data: RecDocModel, position: Int)
    }

    /**
     * In Kotlin, == and equals() do the same check. Items count as the same only when fully equal,
     * so an edited entry is diffed as a removal plus an insertion.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<RecDocModel>() {
        override fun areItemsTheSame(oldItem: RecDocModel, newItem: RecDocModel) =  oldItem == newItem
        override fun areContentsTheSame(oldItem: RecDocModel, newItem: RecDocModel) = oldItem.equals(newItem)
    }
}
