/*
 * Shows a list of plain strings as tappable rows and hands each tap on a row's main layout to the
 * caller's listener, together with the string and its position. Binding registers the row's holder
 * as the click listener, and onClickView then routes the click by view id. List updates are diffed
 * on one dedicated background thread, comparing strings by plain equality.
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
import vn.zennorex.app.databinding.ItemTutorialMiniGameBinding

class AdapterRCVTutorialMiniGame(mContext: Context, var listener: EventRecyclerView) : BaseRVAdapter<String, ItemTutorialMiniGameBinding>(mContext, AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()) {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemTutorialMiniGameBinding = ItemTutorialMiniGameBinding::inflate
    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemTutorialMiniGameBinding,
        item: String,
        position: Int
    ) {
        // Only layoutMain is wired to the holder, so it is the only view id that onClickView needs
        // to handle.
        binding.layoutMain.setOnClickListener(holder)
    }

    override fun onClickView(view: View?, item: String, position: Int) {
        when(view?.id) {
            // Clicks from any other view id fall through the when and are ignored.
            R.id.layoutMain -> listener.onItemClicked(item, position)
        }
    }

    /**
     * Identity and contents both use string equality, so an edited string is diffed as a removal
     * plus an insertion, never as an in-place change.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    interface EventRecyclerView{
        fun onItemClicked(data: String, position :Int)
    }

}
