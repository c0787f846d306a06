/*
 * Lists search categories as cards with a background image and display text, and passes taps on a
 * card's root layout to the EventRecyclerView listener. Item diffing uses DiffCallback through
 * AsyncDifferConfig, on a single-thread executor that each adapter creates.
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
import vn.zennorex.app.app_new.model.TermCategorySearchModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.databinding.ItemCategorySearchBinding

class AdapterRCVCategorySearch(mContext: Context, var listener: EventRecyclerView) :
    BaseRVAdapter<TermCategorySearchModel, ItemCategorySearchBinding>(
        mContext,
        AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {
    interface EventRecyclerView {
        fun onItemClicked(data: TermCategorySearchModel, position: Int)
    }

    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) -> ItemCategorySearchBinding {
        return ItemCategorySearchBinding::inflate
    }

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemCategorySearchBinding,
        item: TermCategorySearchModel,
        position: Int
    ) {

        // item.image is passed to ImageLoader.load as it is, with no resized URL built from it.
        ImageLoader.load(
            url = item.image,
            binding.imgBackground
        )
        binding.tvTitle.text = item.display
        // The holder is set as the listener again on every bind, which covers holders that were
        // reused for other categories.
        binding.layoutMain.setOnClickListener(holder)
    }

    /**
     * Only a tap whose view id is layoutMain reaches the listener; a null view or any other id is
     * ignored.
     */
    override fun onClickView(view: View?, item: TermCategorySearchModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }

    /**
     * Equality decides both identity and contents, so an edited category appears in the diff as a
     * removal plus an insertion.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<TermCategorySearchModel>() {
        override fun areItemsTheSame(
            oldItem: TermCategorySearchModel,
            newItem: TermCategorySearchModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TermCategorySearchModel,
            newItem: TermCategorySearchModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
