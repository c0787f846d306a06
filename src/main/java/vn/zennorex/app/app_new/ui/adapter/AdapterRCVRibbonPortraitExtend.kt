/*
 * Binds ribbon items as portrait-poster rows with price or rental labels, and reports row taps
 * through EventRecyclerView. bindView loads the poster, then copies the item's id and pricing
 * fields into a RecDocModel. It does this because setLabelFilm, from BaseRVAdapterFilm, works on
 * that type. The diff setup matches the movie-pass ribbon: == equality for both checks, computed
 * on a single-thread executor that each instance creates.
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
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.model.search_actor.RecDocModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.databinding.ItemRcvRibbonPortraitBinding
import vn.zennorex.app.utils.ImageUtils

class AdapterRCVRibbonPortraitExtend(
    context: Context,
    val isShowLabelRental: Boolean = true,
    var listener: EventRecyclerView
) :
    BaseRVAdapterFilm<ContentRibbonModel, ItemRcvRibbonPortraitBinding>(
        context,
        AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(
            Executors.newSingleThreadExecutor()
        ).build()
    ) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemRcvRibbonPortraitBinding =
        ItemRcvRibbonPortraitBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvRibbonPortraitBinding,
        item: ContentRibbonModel,
        position: Int
    ) {
        // If image is null, the !! throws and the catch ends the bind early. The labels and the
        // click listener are then never set, and the recycled row keeps whatever its earlier item
        // left in place.
        try {
            ImageUtils.imageUrlBuildCustom(item.image!!.posterPortrait, 280).let { url ->
                ImageLoader.load(url, binding.imgBackground)
            }
            // Only id, pricePackage, priceType and posterTag are copied, so setLabelFilm sees no
            // other field of the ribbon item.
            RecDocModel().apply {
                this.id = item.id
                this.pricePackage = item.pricePackage
                this.priceType = item.priceType
                this.posterTag = item.posterTag
                setLabelFilm(
                    context,
                    this,
                    binding.llTag,
                    binding.ivLTop,
                    false,
                    isShowLabelRental
                )
            }
            binding.layoutMain.setOnClickListener(holder)
        } catch (e: Exception) {
        }
    }

    /**
     * Taps on any view other than layoutMain, or with a null view, fall through the when and are
     * ignored.
     */
    override fun onClickView(v: View?, item: ContentRibbonModel, position: Int) {
        when (v?.id) {
            R.id.layoutMain -> listener.onItemClicked(item, position)
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<ContentRibbonModel>() {
        override fun areItemsTheSame(
            oldItem: ContentRibbonModel,
            newItem: ContentRibbonModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ContentRibbonModel,
            newItem: ContentRibbonModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: ContentRibbonModel, position: Int)
    }
}
