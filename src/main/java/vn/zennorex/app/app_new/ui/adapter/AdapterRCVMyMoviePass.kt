/*
 * Lists ItemMoviePassModel entries, showing each pass's product name and its expiry date formatted
 * with the dd/MM/yyyy pattern after a fixed label, with list diffs computed on a single background
 * thread. Clicks on a row's main layout reach onClickView and go to the EventRecyclerView listener
 * together with the item and its adapter position.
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
import vn.zennorex.app.app_new.core.BaseRVAdapterFilm
import vn.zennorex.app.app_new.model.ItemMoviePassModel
import vn.zennorex.app.app_new.utils.TimeUtils
import vn.zennorex.app.databinding.ItemRcvMyMoviePassBinding

class AdapterRCVMyMoviePass(
    context: Context,
    var listener: EventRecyclerView
) : BaseRVAdapterFilm<ItemMoviePassModel, ItemRcvMyMoviePassBinding>(context, AsyncDifferConfig.Builder(DiffCallback)
    .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
){

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemRcvMyMoviePassBinding =
        ItemRcvMyMoviePassBinding::inflate

    override fun bindView(
        holder: BaseRVAdapter<ItemMoviePassModel, ItemRcvMyMoviePassBinding>.ItemViewHolder,
        binding: ItemRcvMyMoviePassBinding,
        item: ItemMoviePassModel,
        position: Int
    ) {
        try {
            binding.tvName.text = item.productName
            binding.tvDuration.text = "Hết hạn: ${TimeUtils.formatDateTime(item.expireAt, "dd/MM/yyyy")}"

            binding.layoutMain.setOnClickListener(holder)
        } catch (e: Exception) {
        }
    }

    /**
     * Only layoutMain is matched; a null view or any other view id is ignored without calling the
     * listener.
     */
    override fun onClickView(view: View?, item: ItemMoviePassModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: ItemMoviePassModel, position: Int)
    }

    /**
     * Items match only when equal in full, so DiffUtil sees an edited pass as a removal plus an
     * insertion rather than as a content change.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ItemMoviePassModel>() {
        override fun areItemsTheSame(oldItem: ItemMoviePassModel, newItem: ItemMoviePassModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ItemMoviePassModel, newItem: ItemMoviePassModel): Boolean {
            return oldItem == newItem
        }
    }
}
