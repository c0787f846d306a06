/*
 * Shows a grid or list of avatar images with a check mark on the one whose id equals currentId.
 * Each tap passes the tapped avatar and its position to the listener. currentId is read only
 * during bind, so a new value appears on rows only as they are rebound. Diffs run on a single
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
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemRcvChooseAvatarBinding
import vn.zennorex.app.models.ChooseAvatarModel

class AdapterRCVChooseAvatar(context: Context, var currentId: String, var listener: EventRecyclerView) :
    BaseRVAdapter<ChooseAvatarModel, ItemRcvChooseAvatarBinding>(
        context,
        AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
            .build()
    ) {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemRcvChooseAvatarBinding =
        ItemRcvChooseAvatarBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvChooseAvatarBinding,
        item: ChooseAvatarModel,
        position: Int,
    ) {
        ImageLoader.load(item.location, binding.imgAvatar)
        // The check mark is made invisible rather than gone, so every row keeps the same layout
        // whether or not it is checked.
        if (item.id == currentId) {
            binding.ivCheck.visible()
        } else {
            binding.ivCheck.invisible()
        }
        binding.layoutMain.setOnClickListener(holder)
    }

    override fun onClickView(view: View?, item: ChooseAvatarModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: ChooseAvatarModel, position: Int)
    }

    companion object DiffCallback : DiffUtil.ItemCallback<ChooseAvatarModel>() {
        /**
         * Equality decides both identity and contents, so an edited avatar is diffed as a remove
         * plus an insert.
         */
        override fun areItemsTheSame(oldItem: ChooseAvatarModel, newItem: ChooseAvatarModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ChooseAvatarModel, newItem: ChooseAvatarModel): Boolean {
            return oldItem == newItem
        }
    }
}
