/*
 * Shows DataNotificationModel entries with a title, a description, date text built from createdAt,
 * and an image placed in either an icon view or a banner view depending on category. Status is the
 * only model state the adapter changes: a click sets one item to status 2 and updateAllStatus sets
 * every item, both by mutating the model objects in the current list and then notifying the
 * affected rows directly. A shared isEnable flag, set through setEnableAllItems, is applied to
 * every row's main layout when it binds.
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
import vn.zennorex.app.app_new.model.DataNotificationModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.common.CalculatorDateTime
import vn.zennorex.app.app_new.utils.extension.enableView
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemNotificationBinding

class AdapterRCVNotification(
    mContext: Context,
    var listener: EventRecyclerView
) : BaseRVAdapter<DataNotificationModel, ItemNotificationBinding>(mContext, AsyncDifferConfig.Builder(DiffCallback)
    .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
){

    private var isEnable = true  // Whether item rows accept clicks

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemNotificationBinding =
        ItemNotificationBinding::inflate

    override fun bindView(
        holder: BaseRVAdapter<DataNotificationModel, ItemNotificationBinding>.ItemViewHolder,
        binding: ItemNotificationBinding,
        item: DataNotificationModel,
        position: Int
    ) {
        // Any status other than 2 shows the imgRead marker; once an item is set to 2, the marker
        // is hidden the next time its row binds.
        if (item.status != 2) {
            binding.imgRead.visible()
        } else {
            binding.imgRead.gone()
        }

        binding.tvDateTime.text = CalculatorDateTime.getDateNotification(item.createdAt)
        binding.tvContent.text = item.description
        binding.tvTitle.text = item.title
        binding.layoutMain.enableView(isEnable)

        // Categories 1 and 3 load the image into the icon view; every other category id, including
        // unexpected ones, uses the banner.
        if (item.notificationCategoryId == 1 || item.notificationCategoryId == 3) {
            binding.imgIcon.visible()
            binding.imgBanner.gone()
            ImageLoader.loadLandscape(item.imageUrl, binding.imgIcon)
        }else {
            binding.imgBanner.visible()
            binding.imgIcon.gone()
            ImageLoader.loadLandscape(item.imageUrl, binding.imgBanner)
        }

        binding.layoutMain.setOnClickListener ( holder )
    }

    override fun onClickView(view: View?, item: DataNotificationModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)

                // The listener runs before the status update, so it still sees the item's previous
                // status.
                updateStatus(item, position)
            }
        }
    }

    /**
     * The status is changed in place and not through a new submitted list, so the differ never
     * sees it; notifyItemChanged is what makes the row rebind and hide its marker.
     */
    private fun updateStatus(item: DataNotificationModel, position: Int) {
        if (item.status != 2) {
            item.status = 2
            notifyItemChanged(position)
        }
    }

    fun updateAllStatus() {
        var isHasUpdate = false
        currentList.map { it ->
            if (it.status != 2) {
                isHasUpdate = true
                it.status = 2
            }
        }
        if (isHasUpdate) {
            // A single range notification rebinds every row, and it is skipped when no item needed
            // changing.
            notifyItemRangeChanged(0, itemCount)
        }
    }

    fun setEnableAllItems(isEnable: Boolean) {
        this.isEnable = isEnable
        notifyItemRangeChanged(0, itemCount)
    }

    interface EventRecyclerView {
        fun onItemClicked(data: DataNotificationModel, position: Int)
    }

    companion object DiffCallback : DiffUtil.ItemCallback<DataNotificationModel>() {
        override fun areItemsTheSame(oldItem: DataNotificationModel, newItem: DataNotificationModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DataNotificationModel, newItem: DataNotificationModel): Boolean {
            return oldItem == newItem
        }
    }
}
