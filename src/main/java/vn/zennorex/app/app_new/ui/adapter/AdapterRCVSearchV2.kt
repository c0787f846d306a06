/*
 * Binds search results, each a RecDocModel, as landscape-poster rows with film labels, and sends
 * row taps to EventRecyclerView. Row width for the image URL comes from a context extension. The
 * labels are drawn by setLabelFilm from BaseRVAdapterFilm using the item itself. Diffs run on a
 * single-thread executor that each instance creates.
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
import vn.zennorex.app.app_new.core.BaseRVAdapterFilm
import vn.zennorex.app.app_new.model.search_actor.RecDocModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.extension.getSizeWidthImageSearch
import vn.zennorex.app.databinding.ItemSearchV2Binding
import vn.zennorex.app.utils.ImageUtils

class AdapterRCVSearchV2(
    mContext: Context,
    var listener: EventRecyclerView
) :
    BaseRVAdapterFilm<RecDocModel, ItemSearchV2Binding>(
        mContext,
        AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
            .build()
    ) {

    /**
     * Identity is the id, while content is compared on name alone. An item with the same id and
     * name but a new poster or price is not rebound by a list update.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<RecDocModel>() {
        override fun areItemsTheSame(oldItem: RecDocModel, newItem: RecDocModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RecDocModel, newItem: RecDocModel): Boolean {
            return (oldItem.name == newItem.name)
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSearchV2Binding =
        ItemSearchV2Binding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemSearchV2Binding,
        item: RecDocModel,
        position: Int
    ) {
        try {
            // A null image makes the !! throw, and the catch then skips the labels and the click
            // listener for this row.
            ImageUtils.imageUrlBuildCustom(
                item.image!!.posterLandscape,
                context.getSizeWidthImageSearch()
            )
                .let { url ->
                    ImageLoader.load(url, binding.imgBackground)
                }
            // The last flag is true only when priceType equals "TVOD". For example, "TVOD" gives
            // true, while "SVOD" or null gives false.
            setLabelFilm(
                context,
                item,
                binding.llTag,
                binding.ivLTop,
                true,
                item.priceType == "TVOD"
            )
            binding.layoutMain.setOnClickListener(holder)
        } catch (e: Exception) {
        }
    }

    override fun onClickView(v: View?, item: RecDocModel, position: Int) {
        // Only layoutMain taps are forwarded, with the bound item and its adapter position.
        when (v?.id) {
            R.id.layoutMain -> listener.onItemClicked(item, position)
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: RecDocModel, position: Int)
    }
}
