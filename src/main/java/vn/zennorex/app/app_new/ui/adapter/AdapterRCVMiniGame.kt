/*
 * Shows the mini-game days as a list. Each row gets a day label from its position, an optional
 * gift banner, a main banner and a title colour from its check-in state, all taken from
 * DataMiniGameModel methods that receive the row position. List updates are diffed on a single
 * background thread created for this adapter. Taps on a row's main layout are passed to the
 * EventRecyclerView given at construction. getCheckInDate scans the current list to report which
 * day is the check-in day.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executors
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseRVAdapter
import vn.zennorex.app.app_new.model.mini_game.DataMiniGameModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.databinding.ItemMiniGameBinding

class AdapterRCVMiniGame(
    mContext: Context,
    var listener: EventRecyclerView,
) :
    BaseRVAdapter<DataMiniGameModel, ItemMiniGameBinding>(
        mContext,
        AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {
    override fun getBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> ItemMiniGameBinding =
        ItemMiniGameBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemMiniGameBinding,
        item: DataMiniGameModel,
        position: Int
    ) {
        // The label is 1-based: position 0 shows "Ngày 1" and position 6 shows "Ngày 7".
        binding.tvTitle.text = "Ngày ${position + 1}"

        val imgGiftUrl =
            item.getUrlBannerItemGift(position)

        // A null or empty gift URL hides the gift banner with GONE, so it takes no space. The
        // VISIBLE branch is needed because a recycled row may have been hidden by an earlier item.
        if (imgGiftUrl.isNullOrEmpty()) {
            binding.imgBannerGift.visibility = View.GONE
        } else {
            binding.imgBannerGift.visibility = View.VISIBLE
            ImageLoader.loadPortrait(
                imgGiftUrl,
                binding.imgBannerGift,
                null
            )
        }

        item.setUrlBannerItem(context, position, binding.imgBanner)

        // Checked days get the grey title and all others get white. Both branches set a colour, so
        // a recycled row never keeps the previous item's colour.
        if (item.isItemChecked(position)) {
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(context, R.color.colorTextGrey),
            )
        } else {
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(context, R.color.white),
            )
        }

        binding.layoutMain.setOnClickListener(holder)
    }

    /**
     * Returns the 1-based day of the first item whose isItemCheckInDate(index) is true; for
     * example, a match at index 2 gives 3. An empty list or no match gives -1.
     */
    fun getCheckInDate(): Int {
        currentList.forEachIndexed { index, it ->
            if (it.isItemCheckInDate(index)) {
                return index + 1
            }
        }
        return -1
    }

    override fun onClickView(
        view: View?,
        item: DataMiniGameModel,
        position: Int
    ) {
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: DataMiniGameModel, position: Int)
    }

    /**
     * Both checks use equals, so an item whose fields change counts as a different item and is
     * removed and inserted rather than updated in place.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<DataMiniGameModel>() {
        override fun areItemsTheSame(
            oldItem: DataMiniGameModel,
            newItem: DataMiniGameModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DataMiniGameModel,
            newItem: DataMiniGameModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
