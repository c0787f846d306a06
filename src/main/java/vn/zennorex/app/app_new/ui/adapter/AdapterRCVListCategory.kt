/*
 * Shows plain category names in a RecyclerView using the actor row layout, and passes a tap on a
 * row to the listener, along with the name and its position. Diffs run on a single background
 * thread and compare names by string equality, so two equal names count as the same item.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executors
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseRVAdapter
import vn.zennorex.app.databinding.ItemActorBinding

class AdapterRCVListCategory(mContext: Context, var listener: EventRecyclerView) : BaseRVAdapter<String, ItemActorBinding>(mContext, AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemActorBinding {
        return ItemActorBinding::inflate
    }

    /**
     * Strings have no separate identity, so both checks are the same equality, and a renamed
     * category is a removal plus an insertion.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return (oldItem == newItem)
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return (oldItem == newItem)
        }
    }

    override fun bindView(holder: ItemViewHolder, binding: ItemActorBinding, item: String, position: Int) {
        binding.tvName.text = item
        // onClickView only acts on layoutMain, the view wired to the holder here.
        binding.layoutMain.setOnClickListener(holder)
    }

    override fun onClickView(view: View?, item: String, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }


    interface EventRecyclerView {
        fun onItemClicked(data: String, position: Int)
    }
}
