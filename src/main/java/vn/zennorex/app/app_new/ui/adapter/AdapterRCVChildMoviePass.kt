/*
 * Shows movie pass offers as price cards with a length, an optional discount, an optional original
 * price, a popular label and a formatted current price, and passes taps on a card's root layout to
 * the EventRecyclerView listener. Every bind explicitly shows or hides each optional view. Diffing
 * runs through DiffCallback on a single-thread executor that the adapter creates.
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
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemPromotionOfferMoviePassModel
import vn.zennorex.app.app_new.utils.extension.formatVND
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemRcvChildMoviePassBinding

class AdapterRCVChildMoviePass(context: Context, var listener: EventRecyclerView) :
    BaseRVAdapter<ItemPromotionOfferMoviePassModel, ItemRcvChildMoviePassBinding>(
        context,
        AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {
    interface EventRecyclerView {
        fun onItemClicked(data: ItemPromotionOfferMoviePassModel, position: Int)
    }

    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) -> ItemRcvChildMoviePassBinding {
        return ItemRcvChildMoviePassBinding::inflate
    }

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvChildMoviePassBinding,
        item: ItemPromotionOfferMoviePassModel,
        position: Int,
    ) {
        binding.apply {
            binding.tvLength.text = item.displayConfig.length
            // Both branches set visibility because holders are recycled. Without gone(), a card
            // with no discount would keep the badge from the item it showed before. An empty
            // string hides the badge, but a blank one such as a single space still shows it.
            if (item.displayConfig.discountPercent.isNotEmpty()) {
                binding.tvDiscount.visible()
                binding.tvDiscount.text = item.displayConfig.discountPercent
            } else {
                binding.tvDiscount.gone()
            }
            if (item.displayConfig.originalPrice.isNotEmpty()) {
                binding.tvOldPrice.visible()
                binding.tvOldPrice.text = item.displayConfig.originalPrice
            } else {
                binding.tvOldPrice.gone()
            }
            // Comparing with true keeps the label hidden whenever status is anything other than
            // true.
            if (item.displayConfig.popular.status == true) {
                binding.tvLabel.visible()
            } else {
                binding.tvLabel.gone()
            }
            // toLongOrNull turns a non-numeric or out-of-range priceNumber into null before
            // formatVND runs. For example, "99000" passes 99000, while "99.000" or "" passes null.
            binding.tvPrice.text =
                formatVND(item.displayConfig.priceNumber.toLongOrNull())
            binding.layoutMain.setOnClickListener(holder)
        }
    }

    /**
     * A tap on any view other than layoutMain falls into the empty else branch and is dropped.
     */
    override fun onClickView(view: View?, item: ItemPromotionOfferMoviePassModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }

            else -> {}
        }
    }

    /**
     * Because areItemsTheSame uses full equality, a changed price or label makes the differ remove
     * and reinsert the card instead of treating it as a change.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ItemPromotionOfferMoviePassModel>() {
        override fun areItemsTheSame(
            oldItem: ItemPromotionOfferMoviePassModel,
            newItem: ItemPromotionOfferMoviePassModel,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ItemPromotionOfferMoviePassModel,
            newItem: ItemPromotionOfferMoviePassModel,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
