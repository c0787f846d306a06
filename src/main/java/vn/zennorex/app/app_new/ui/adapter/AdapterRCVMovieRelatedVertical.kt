/*
 * Binds related-movie ribbons in a vertical list. Each row loads a portrait poster at a custom
 * size. It draws price labels by copying the item's id, price and poster tag into a RecDocModel
 * for setLabelFilm from BaseRVAdapterFilm. Diffing runs on a single background thread owned by
 * this adapter. Taps on the main layout go to the EventRecyclerView given at construction.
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
import vn.zennorex.app.app_new.model.movie_pass_detail.related.RelatedRibbonModel
import vn.zennorex.app.app_new.model.search_actor.RecDocModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.databinding.ItemRcvMovieVerticalBinding
import vn.zennorex.app.utils.ImageUtils

class AdapterRCVMovieRelatedVertical(
    context: Context,
    var listener: EventRecyclerView,
) :
    BaseRVAdapterFilm<RelatedRibbonModel, ItemRcvMovieVerticalBinding>(
        context,
        AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {
    override fun getBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> ItemRcvMovieVerticalBinding =
        ItemRcvMovieVerticalBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvMovieVerticalBinding,
        item: RelatedRibbonModel,
        position: Int
    ) {
        try {
            // purchased is true only when priceType is exactly "TVOD". The comparison is
            // case-sensitive, and any other value, including null, gives false.
            val purchased = item.priceType == "TVOD"
            val bannerUrl =
                ImageUtils.imageUrlBuildCustom(item.image.posterPortrait, 280)
            ImageLoader.load(
                bannerUrl, binding.imgBackground
            )
            // setLabelFilm takes a RecDocModel, so only these four fields are copied from the
            // ribbon. All other RecDocModel fields keep their default values.
            setLabelFilm(context, RecDocModel().apply {
                id = item.id
                pricePackage = item.pricePackage
                priceType = item.priceType
                posterTag = item.posterTag
            }, binding.llTag, binding.ivLTop, false, purchased)

            binding.layoutMain.setOnClickListener(holder)
        } catch (ex: Exception) {
        }
    }

    /**
     * Only taps on layoutMain reach the listener; a null view or any other id does nothing.
     */
    override fun onClickView(view: View?, item: RelatedRibbonModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: RelatedRibbonModel, position: Int)
    }

    /**
     * Equality decides both identity and contents, so any field change makes DiffUtil treat the
     * ribbon as a removed and inserted item.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<RelatedRibbonModel>() {
        override fun areItemsTheSame(
            oldItem: RelatedRibbonModel,
            newItem: RelatedRibbonModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: RelatedRibbonModel,
            newItem: RelatedRibbonModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
