/*
 * Shows each AccountInfoPackageModel as a bulleted row and hands taps on the row to the
 * EventRecyclerView given by the owner. The base adapter takes the model type, the binding type
 * and a differ configuration. bindView fills a row, getBindingInflater creates its binding, and
 * onClickView matches the clicked view by id and calls the listener. Diffing runs on a
 * single-thread executor that this adapter creates for itself.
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
import vn.zennorex.app.app_new.model.AccountInfoPackageModel
import vn.zennorex.app.databinding.ItemRcvAccountInfoPackageBinding

class AdapterRCVAccountInfoPackage(
    context: Context,
    var listener: EventRecyclerView
) :
    BaseRVAdapter<AccountInfoPackageModel, ItemRcvAccountInfoPackageBinding>(
        context,
        AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvAccountInfoPackageBinding,
        item: AccountInfoPackageModel,
        position: Int
    ) {
        // A bullet and a space go before the text, so an info of Basic shows as a bullet, a space,
        // then Basic.
        binding.tvName.text = "\u2022 " + item.info

        // The view holder is the click listener here, not a lambda created on each bind;
        // onClickView then checks the clicked view's id.
        binding.layoutMain.setOnClickListener(holder)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemRcvAccountInfoPackageBinding =
        ItemRcvAccountInfoPackageBinding::inflate

    override fun onClickView(view: View?, item: AccountInfoPackageModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> listener.onItemClicked(item, position)
        }
    }

    /**
     * Both checks use equals, so an item whose equals result changes is reported as a removal plus
     * an insertion, not as an in-place update.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<AccountInfoPackageModel>() {
        override fun areItemsTheSame(oldItem: AccountInfoPackageModel, newItem: AccountInfoPackageModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AccountInfoPackageModel, newItem: AccountInfoPackageModel): Boolean {
            return oldItem == newItem
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: AccountInfoPackageModel, position: Int)
    }
}
