/*
 * Shows viewer accounts as list rows. Each row's lock, kid or normal mode comes from the item's
 * flags. Its active or inactive state comes from comparing the item's short_id with shortId.
 * Placeholder items, marked by isEmptyItem, stand for a "create account" entry. Clicks on
 * layoutMain reach onClickView, which calls onItemClicked for real accounts and onCreateAccount
 * for the placeholder. List diffs are computed by AsyncDifferConfig on a dedicated single-thread
 * background executor.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executors
import vn.zennorex.app.app_new.core.BaseRVAdapter
import vn.zennorex.app.app_new.utils.AppConstants
import vn.zennorex.app.databinding.ItemAccountBinding
import vn.zennorex.app.models.ChooseViewerModel

class AdapterRCVAccount(
    mContext: Context,
    var shortId: String,
    var listener: EventRecyclerView
) :
    BaseRVAdapter<ChooseViewerModel, ItemAccountBinding>(
        mContext,
        AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
            .build()
    ) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemAccountBinding =
        ItemAccountBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemAccountBinding,
        item: ChooseViewerModel,
        position: Int
    ) {
        binding.apply {
            model = item
            // The pin check comes first, so an item with both is_pin_code_enforced and is_kid true
            // shows AccountLockMode.
            typeAccountMode = if (item.is_pin_code_enforced) {
                AppConstants.TypeAccountMode.AccountLockMode
            } else if (item.is_kid) {
                AppConstants.TypeAccountMode.AccountKidMode
            } else AppConstants.TypeAccountMode.AccountNormalMode

            // Placeholder rows always get AccountNormalAction, even if their short_id happens to
            // equal shortId.
            if (!item.isEmptyItem) {
                typeAccountAction =
                    if (item.short_id == shortId) AppConstants.TypeAccountAction.AccountActiveAction
                    else AppConstants.TypeAccountAction.AccountInActiveAction
            } else {
                typeAccountAction = AppConstants.TypeAccountAction.AccountNormalAction
            }

            layoutMain.setOnClickListener(holder)
        }
    }

    override fun onClickView(view: View?, item: ChooseViewerModel, position: Int) {
        when (view?.id) {
            vn.zennorex.app.R.id.layoutMain -> {
                // The placeholder row opens account creation instead of reporting a selection.
                if (!item.isEmptyItem) listener.onItemClicked(item, position)
                else listener.onCreateAccount()
            }
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: ChooseViewerModel, position: Int)
        fun onCreateAccount()
    }

    /**
     * Both checks use full equality. An item whose fields change, and so whose equals result
     * changes, is treated by the differ as a removal plus an insertion, not as an in-place update.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ChooseViewerModel>() {
        override fun areItemsTheSame(oldItem: ChooseViewerModel, newItem: ChooseViewerModel) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ChooseViewerModel, newItem: ChooseViewerModel) =
            oldItem == newItem
    }
}
