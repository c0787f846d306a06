/*
 * Lists add-ons as ticket-shaped cards, each with a name, an icon and a quantity line, plus an
 * apply or cancel button. bindView styles each card from the item's isSelected state. onClickView
 * turns taps into listener callbacks. The adapter never changes selection itself, so the listener
 * must update the items and submit them again for a card's look to change. Diffs run on a single
 * background thread.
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
import vn.zennorex.app.app_new.model.ItemAddonListModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.databinding.ItemRcvChooseAddonBinding

class AdapterRCVChooseAddon(mContext: Context, var listener: EventRecyclerView) :
    BaseRVAdapter<ItemAddonListModel, ItemRcvChooseAddonBinding>(
        mContext,
        AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
            .build()
    ) {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemRcvChooseAddonBinding =
        ItemRcvChooseAddonBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvChooseAddonBinding,
        item: ItemAddonListModel,
        position: Int,
    ) {
        binding.tvTitle.text = item.name
        // For PARTNER_VOUCHER items the quantity line is replaced by the raw amount, without the
        // prefix.
        binding.tvQuantity.text = "Số lượng: " + item.quantity
        ImageLoader.load(item.icon, binding.imgIcon, null)
        if (item.type == "PARTNER_VOUCHER") {
            binding.tvQuantity.text = item.amount
        }
        // Selected cards get the blue border and divider and the unchecked label on the button.
        // All other cards get the default ticket border and the apply label.
        if (item.isSelected()) {
            binding.ticketView.setBorderColor(asColor(R.color.colorTextBlue01, context))
            binding.ticketView.setDividerColor(asColor(R.color.colorTextBlue01, context))
            binding.btnApplyAddon.text = getString(R.string.unchecked)
        } else {
            binding.ticketView.setBorderColor(asColor(R.color.colorBorderTicket, context))
            binding.ticketView.setDividerColor(asColor(R.color.colorBorderTicket, context))
            binding.btnApplyAddon.text = getString(R.string.apply)
        }
        // All three views share the holder as their listener, and onClickView tells them apart by
        // view id.
        binding.layoutMain.setOnClickListener(holder)
        binding.layoutInformation.setOnClickListener(holder)
        binding.btnApplyAddon.setOnClickListener(holder)
    }

    override fun onClickView(view: View?, item: ItemAddonListModel, position: Int) {
        when (view?.id) {
            // Taps on the main card area are caught but do nothing. Only the information area and
            // the button trigger callbacks.
            R.id.layoutMain -> {
            }
            R.id.layoutInformation -> {
                listener.onClickDetail(item, position)
            }
            R.id.btnApplyAddon -> {
                // The button acts as a toggle: a selected item asks to cancel and an unselected
                // one asks to apply, using the state as it was at the tap.
                if (item.isSelected()) {
                    listener.onClickCancel(item,position)
                } else {
                    listener.onClickApply(item, position)
                }
            }
        }
    }

    interface EventRecyclerView {
        fun onClickCancel(data: ItemAddonListModel, position: Int)
        fun onClickApply(data: ItemAddonListModel, position: Int)
        fun onClickDetail(data: ItemAddonListModel, position: Int)
    }

    companion object DiffCallback : DiffUtil.ItemCallback<ItemAddonListModel>() {
        /**
         * Identity is full equality, so an add-on whose selection state changes is diffed as a
         * remove plus an insert.
         */
        override fun areItemsTheSame(
            oldItem: ItemAddonListModel,
            newItem: ItemAddonListModel,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ItemAddonListModel,
            newItem: ItemAddonListModel,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
