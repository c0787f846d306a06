/*
 * Shows subscription packages as selectable cards, each with its length, price, an original price
 * when there is one, and an optional label. bindView fills each card from its ItemSVODModel and
 * the shared posSelected index. It also writes isUsingSubscriptionOffer back onto the model. The
 * holder is the click listener. onClickView records the tapped position, refreshes the old and new
 * cards so only one keeps the blue stroke, and then reports the tap. List diffs run on a single
 * background thread through AsyncDifferConfig.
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
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemSVODModel
import vn.zennorex.app.app_new.pref.SessionApp
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemRcvChildPackageSvodBinding

class AdapterRCVChildPackageSVOD(
    context: Context,
    val hasTrial: Boolean = false,
    var posSelected: Int = -1,
    var listener: EventRecyclerView,
) : BaseRVAdapter<ItemSVODModel, ItemRcvChildPackageSvodBinding>(
    context,
    AsyncDifferConfig.Builder(DiffCallback)
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemRcvChildPackageSvodBinding =
        ItemRcvChildPackageSvodBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvChildPackageSvodBinding,
        item: ItemSVODModel,
        position: Int,
    ) {
        // The discount view is hidden on every bind, so it never shows from this adapter. The
        // old-price view is shown or hidden explicitly because recycled views keep their last
        // visibility.
        binding.tvLength.text = item.displayConfig.length
        binding.tvDiscount.gone()
        if (item.displayConfig.originalPrice.isNotEmpty()) {
            binding.tvOldPrice.visible()
            binding.tvOldPrice.text = item.displayConfig.originalPrice
        }else{
            binding.tvOldPrice.gone()
        }
        // The label is reset to hidden and the offer flag to false first, so a recycled card never
        // keeps the label or flag from the item it showed before.
        binding.tvLabel.gone()
        item.isUsingSubscriptionOffer = false
        // The promotion label wins over the popular label. When hasTrial is true the promotion
        // branch never runs, so only the popular label can appear.
        if (SessionApp.instance.hasTagPromotionOffer(item.priceGoogle,item.shortId) && !hasTrial) {
            binding.tvLabel.background = asDrawable(R.drawable.bg_label_promotion_subs, context)
            binding.tvLabel.visible()
            binding.tvLabel.text = "Ưu đãi"
            item.isUsingSubscriptionOffer = true
        } else {
            if (item.displayConfig.popular.status) {
                binding.tvLabel.background = asDrawable(R.drawable.bg_label_item_child_subscription_plan, context)
                binding.tvLabel.visible()
                binding.tvLabel.text = "Phổ biến"
                item.isUsingSubscriptionOffer = false
            }
        }
        binding.tvPrice.text = item.priceNewestData.display
        // Stroke rule: with posSelected at -1 every card is white. For example, with posSelected
        // 2, only the card at position 2 is blue.
        if (posSelected == -1) {
            binding.cardView.strokeColor = asColor(R.color.white, context)
        } else {
            if (posSelected == position) {
                binding.cardView.strokeColor = asColor(R.color.colorBlue700, context)
            } else {
                binding.cardView.strokeColor = asColor(R.color.white, context)
            }
        }

        binding.layoutMain.setOnClickListener(holder)
    }

    override fun onClickView(view: View?, item: ItemSVODModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                // The old selected position is refreshed before posSelected moves, so its rebind
                // draws it white. The new position is then refreshed and drawn blue.
                notifyItemChanged(posSelected)
                posSelected = position
                notifyItemChanged(position)
                listener.onItemClicked(item, position)
            }
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: ItemSVODModel, position: Int)
    }

    companion object DiffCallback : DiffUtil.ItemCallback<ItemSVODModel>() {
        /**
         * Identity is full equality, so any changed field makes DiffUtil treat the row as removed
         * and inserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: ItemSVODModel, newItem: ItemSVODModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ItemSVODModel, newItem: ItemSVODModel): Boolean {
            return oldItem == newItem
        }
    }
}
