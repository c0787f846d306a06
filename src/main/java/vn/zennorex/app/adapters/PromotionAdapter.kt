/*
 * Renders promotion entries by handing each DataPromotion to its row's data binding. Submitted
 * lists are diffed with the callback below, which matches rows by addonId and rebinds them only
 * when equals reports a difference.
 */
package vn.zennorex.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.zennorex.app.databinding.ItemPromotionBinding
import vn.zennorex.app.models.DataPromotion

class PromotionAdapter : ListAdapter<DataPromotion, PromotionAdapter.PromotionViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val binding = ItemPromotionBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return PromotionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class PromotionViewHolder(var binding: ItemPromotionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(dataPromotion: DataPromotion) {
            // Setting the model and then executing pending bindings updates the views during this
            // bind, before the row is laid out.
            binding.model = dataPromotion
            binding.executePendingBindings()
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<DataPromotion>() {
        override fun areItemsTheSame(oldItem: DataPromotion, newItem: DataPromotion): Boolean {
            // Promotions with the same addonId count as the same row, so DiffUtil treats a changed
            // one as an update rather than a replacement.
            return oldItem.addonId == newItem.addonId
        }

        /**
         * Called only for pairs that passed areItemsTheSame; false makes DiffUtil rebind that row.
         */
        override fun areContentsTheSame(oldItem: DataPromotion, newItem: DataPromotion): Boolean {
            return oldItem == newItem
        }

    }
}
