/*
 * Displays ContentRibbonModel items as vertical poster cards, with list diffs computed on a single
 * background thread set up through AsyncDifferConfig. bindView loads the portrait poster, copies
 * the item into a RecDocModel so the base film adapter's setLabelFilm can draw price and tag
 * labels, and shows an owned-pass overlay when the session reports the item's plan as owned. Each
 * row's main layout uses its view holder as click listener, and onClickView passes clicks on that
 * layout to the EventRecyclerView given at construction.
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
import vn.zennorex.app.app_new.core.BaseRVAdapterFilm
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.model.search_actor.RecDocModel
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemRcvMovieVerticalBinding
import vn.zennorex.app.utils.ImageUtils

class AdapterRCVMovieVertical(
    context: Context,
    val isShowLabelRental: Boolean = true,
    var listener: EventRecyclerView
) : BaseRVAdapterFilm<ContentRibbonModel, ItemRcvMovieVerticalBinding>(context, AsyncDifferConfig.Builder(DiffCallback)
    .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
){

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemRcvMovieVerticalBinding =
        ItemRcvMovieVerticalBinding::inflate

    override fun bindView(
        holder: BaseRVAdapter<ContentRibbonModel, ItemRcvMovieVerticalBinding>.ItemViewHolder,
        binding: ItemRcvMovieVerticalBinding,
        item: ContentRibbonModel,
        position: Int
    ) {
        try {
            var url = ImageUtils.imageUrlBuildCustom(item.image.posterPortrait, 280)
            ImageLoader.load(url, binding.imgBackground)

            // setLabelFilm works on a RecDocModel, so only the id and the three price and tag
            // fields it reads are copied from the ribbon item; isShowLabelRental is passed through
            // unchanged.
            val rec = RecDocModel()
            rec.id = item.id
            rec.pricePackage = item.pricePackage
            rec.priceType = item.priceType
            rec.posterTag = item.posterTag
            setLabelFilm(context, rec, binding.llTag, binding.ivLTop, false, isShowLabelRental)

            // Both branches are needed because rows are recycled: without gone(), an overlay shown
            // for an earlier owned item would stay visible on a row that now holds an unowned one.
            if (SessionLobby.getInstance().isMoviePassMovieOwned(item.plan)) {
                binding.imgMoviePassOwned.visible()
                ImageLoader.loadNoStyle(SessionManager.getInstance().sessionConfigApp.tagPoster.mob.vertical.moviePassBought, binding.imgMoviePassOwned)
            } else {
                binding.imgMoviePassOwned.gone()
            }

            binding.layoutMain.setOnClickListener(holder)
        } catch (e: Exception) {
        }
    }

    override fun onClickView(view: View?, item: ContentRibbonModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: ContentRibbonModel, position: Int)
    }

    /**
     * Identity and content both compare with equals, so an item whose fields change counts as a
     * different item rather than an in-place content update.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ContentRibbonModel>() {
        override fun areItemsTheSame(oldItem: ContentRibbonModel, newItem: ContentRibbonModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ContentRibbonModel, newItem: ContentRibbonModel): Boolean {
            return oldItem == newItem
        }
    }
}
