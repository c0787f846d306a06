/*
 * Lists AccountIssueModel entries as checkboxes whose state follows each model's isChecked flag. A
 * tap on a checkbox flips the flag on the model object itself and rebinds that row. It then calls
 * the EventRecyclerView listener, which gets the already updated item. Diffing runs on a
 * single-thread executor that this adapter creates, and equality decides both identity and
 * content.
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
import vn.zennorex.app.app_new.model.AccountIssueModel
import vn.zennorex.app.databinding.ItemRcvAccountIssueBinding

class AdapterRCVAccountIssues(
    context: Context,
    var listener: EventRecyclerView
) :
    BaseRVAdapter<AccountIssueModel, ItemRcvAccountIssueBinding>(
        context,
        AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvAccountIssueBinding,
        item: AccountIssueModel,
        position: Int
    ) {
        binding.checkBox.text = item.name
        // This is set on every bind because a recycled checkbox would otherwise keep the checked
        // state of the item it showed before.
        binding.checkBox.isChecked = item.isChecked

        // The view holder is the click listener, and onClickView tells taps apart by the checkbox
        // id.
        binding.checkBox.setOnClickListener(holder)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemRcvAccountIssueBinding =
        ItemRcvAccountIssueBinding::inflate

    override fun onClickView(view: View?, item: AccountIssueModel, position: Int) {
        when (view?.id) {
            R.id.checkBox -> {
                // The model is flipped before notifyItemChanged so the rebind reads the new value.
                // For example, false becomes true, and the listener then sees isChecked as true.
                item.isChecked = !item.isChecked
                notifyItemChanged(position)
                listener.onItemClicked(item, position)
            }
        }
    }

    /**
     * This is the same equality-based matching as in the other adapters: any difference under
     * equals gives a removal plus an insertion.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<AccountIssueModel>() {
        override fun areItemsTheSame(oldItem: AccountIssueModel, newItem: AccountIssueModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AccountIssueModel, newItem: AccountIssueModel): Boolean {
            return oldItem == newItem
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: AccountIssueModel, position: Int)
    }
}
