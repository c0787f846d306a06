/*
 * Shows avatar choices in a RecyclerView and marks the row whose id equals currentId with a check
 * icon. Each row is filled through data binding, and a tap hands that row's model to the
 * OnClickListerner wrapper around the caller's lambda.
 */
package vn.zennorex.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.zennorex.app.databinding.ItemChooseAvatarBinding
import vn.zennorex.app.models.ChooseAvatarModel

/**
 * currentId can be changed, but changing it redraws nothing. Check marks update only when rows are
 * bound again.
 */
class ChooseAvatarAdapter(
    private val onClicklisterner: OnClickListerner,
    var currentId: String
) : ListAdapter<ChooseAvatarModel, ChooseAvatarAdapter.ChooseAvatarViewHolder>(
    DiffCallBack
) {

    class ChooseAvatarViewHolder(private var binding: ItemChooseAvatarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val mBinding = binding
        fun bind(chooseAvatarModel: ChooseAvatarModel) {
            binding.avatar = chooseAvatarModel
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseAvatarViewHolder {
        return ChooseAvatarViewHolder(ItemChooseAvatarBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ChooseAvatarViewHolder, position: Int) {
        val chooseAvatarModel: ChooseAvatarModel = getItem(position)
        // The listener is set again on every bind, so a recycled row reports the model it now
        // shows.
        holder.itemView.setOnClickListener {
            onClicklisterner.onClick(chooseAvatarModel)
        }
        holder.bind(chooseAvatarModel)
        // Both branches are needed because holders are reused; without the else, a recycled row
        // could keep an old check mark. INVISIBLE keeps the icon's space, so rows don't shift.
        if (chooseAvatarModel.id == currentId) {
            holder.mBinding.ivCheck.visibility = View.VISIBLE
        } else {
            holder.mBinding.ivCheck.visibility = View.INVISIBLE
        }
    }

    class OnClickListerner(val clickListener: (ChooseAvatarModel: ChooseAvatarModel) -> Unit) {
        fun onClick(chooseAvatarModel: ChooseAvatarModel) = clickListener(chooseAvatarModel)
    }

    companion object DiffCallBack : DiffUtil.ItemCallback<ChooseAvatarModel>() {
        override fun areItemsTheSame(
            oldItem: ChooseAvatarModel,
            newItem: ChooseAvatarModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ChooseAvatarModel,
            newItem: ChooseAvatarModel
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
