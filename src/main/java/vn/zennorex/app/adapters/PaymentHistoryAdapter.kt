/*
 * Displays payment history entries, one Item per row, through data binding. ListAdapter diffs each
 * submitted list with the callback below: rows match by hashId and are rebound when equals reports
 * a difference.
 */
package vn.zennorex.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ItemPaymentHistoryBinding
import vn.zennorex.app.models.Item

class PaymentHistoryAdapter : ListAdapter<Item, PaymentHistoryAdapter.ItemViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemPaymentHistoryBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ItemViewHolder(var binding: ItemPaymentHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Item) {
            binding.model = item
            // Only the exact string "MOMO" changes the logo image.
            if (item.paymentMethod == "MOMO") {
                binding.imvLogoPay.setImageResource(R.drawable.ic_chrome)
            }
            // Applies the bound model at once, so the row is correct before it is measured.
            binding.executePendingBindings()
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<Item>() {
        /**
         * hashId identifies the same entry across lists, so an edited entry counts as a change
         * rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.hashId == newItem.hashId
        }

        /**
         * Called only for pairs that passed areItemsTheSame; true lets DiffUtil skip rebinding the
         * row.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem == newItem
        }
    }
}
