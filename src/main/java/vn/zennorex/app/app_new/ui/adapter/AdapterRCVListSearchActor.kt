/*
 * Binds actor search results into rows that show a portrait photo, built from the item's
 * posterPortrait through ImageUtils with the same 280 argument the ribbon list uses. Taps on the
 * main layout go to the caller's EventRecyclerView with the item and its position, and new result
 * lists are diffed on a single background thread per adapter.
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
import vn.zennorex.app.app_new.model.search_actor.RecDocModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.databinding.ItemSearchActorBinding
import vn.zennorex.app.utils.ImageUtils

class AdapterRCVListSearchActor(mContext: Context, var listener: EventRecyclerView) :
    BaseRVAdapter<RecDocModel, ItemSearchActorBinding>(
        mContext, AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSearchActorBinding =
        ItemSearchActorBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemSearchActorBinding,
        item: RecDocModel,
        position: Int
    ) {
        ImageLoader.load(
            ImageUtils.imageUrlBuildCustom(item.image.posterPortrait.checkNull(), 280),
            binding.imgPhoto
        )
        // The listener is set on each bind, and onClickView below matches the clicked view's id
        // against layoutMain.
        binding.layoutMain.setOnClickListener(holder)
    }

    override fun onClickView(view: View?, item: RecDocModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }

    /**
     * Whole-object equality serves as both the identity check and the content check, so any field
     * change in a result shows as the old row removed and a new one inserted.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<RecDocModel>() {
        override fun areItemsTheSame(
            oldItem: RecDocModel,
            newItem: RecDocModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: RecDocModel,
            newItem: RecDocModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: RecDocModel, position: Int)
    }
}
