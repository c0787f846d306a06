/*
 * Binds mini-game entries into list rows. Each row loads a landscape banner, shows or hides a
 * notification label from the item's noti value, and passes taps on its main layout to the
 * EventRecyclerView the caller supplies. List updates are diffed with DiffCallback on a background
 * thread before rows are bound again.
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
import vn.zennorex.app.app_new.model.DataItemMiniGameModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemListMiniGameBinding

/**
 * Each adapter instance creates its own single-thread executor, so diffs for this list run one at
 * a time off the main thread.
 */
class AdapterRCVListMiniGame(mContext: Context, var listener: EventRecyclerView) :
    BaseRVAdapter<DataItemMiniGameModel, ItemListMiniGameBinding>(
        mContext, AsyncDifferConfig.Builder(AdapterRCVListMiniGame.DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemListMiniGameBinding =
        ItemListMiniGameBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemListMiniGameBinding,
        item: DataItemMiniGameModel,
        position: Int
    ) {
        ImageLoader.loadLandscape(item.bannerGameList, binding.imgBanner)

        // Only noti equal to 0 shows the label: noti 1 or -1 hides it. Both branches set
        // visibility, so a recycled row never keeps the previous item's label.
        if (item.noti == 0) {
            binding.viewLabelNotification.visible()
        } else {
            binding.viewLabelNotification.gone()
        }

        binding.layoutMain.setOnClickListener(holder)
    }

    override fun onClickView(view: View?, item: DataItemMiniGameModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }

    /**
     * Both checks use the same equality, so items that are not equal count as different items.
     * DiffUtil then reports a removal and an insertion instead of an in-place change.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<DataItemMiniGameModel>() {
        override fun areItemsTheSame(
            oldItem: DataItemMiniGameModel,
            newItem: DataItemMiniGameModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DataItemMiniGameModel,
            newItem: DataItemMiniGameModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: DataItemMiniGameModel, position: Int)
    }
}
