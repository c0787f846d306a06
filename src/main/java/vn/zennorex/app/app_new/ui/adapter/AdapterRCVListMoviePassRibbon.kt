/*
 * Binds movie-pass ribbon content into poster rows. Each row loads a portrait poster sized through
 * ImageUtils and shows an owned badge when the session lobby reports the item's plan as owned. The
 * badge image address comes from the app configuration held by SessionManager, so both session
 * singletons must be ready before rows bind. Taps on the main layout reach the caller's
 * EventRecyclerView, and list changes are diffed on a single background thread per adapter.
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
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemRcvListMoviePassRibbonBinding
import vn.zennorex.app.utils.ImageUtils

class AdapterRCVListMoviePassRibbon(mContext: Context, var listener: EventRecyclerView) :
    BaseRVAdapter<ContentRibbonModel, ItemRcvListMoviePassRibbonBinding>(
        mContext, AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemRcvListMoviePassRibbonBinding =
        ItemRcvListMoviePassRibbonBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvListMoviePassRibbonBinding,
        item: ContentRibbonModel,
        position: Int
    ) {
        ImageLoader.load(
            ImageUtils.imageUrlBuildCustom(item.image.posterPortrait.checkNull(), 280),
            binding.imgBanner
        )
        // Ownership is read from the session at bind time, so a change in owned plans only shows
        // once the row is bound again.
        if (SessionLobby.getInstance().isMoviePassMovieOwned(item.plan)) {
            binding.imgMoviePassOwned.visible()
            ImageLoader.loadNoStyle(
                SessionManager.getInstance().sessionConfigApp.tagPoster.mob.vertical.moviePassBought,
                binding.imgMoviePassOwned
            )
        } else {
            // Hiding the badge here is needed because a recycled row may still show the badge from
            // an owned item it displayed before.
            binding.imgMoviePassOwned.gone()
        }

        binding.layoutMain.setOnClickListener(holder)
    }

    override fun onClickView(view: View?, item: ContentRibbonModel, position: Int) {
        // Only clicks on layoutMain are forwarded; a null view or any other id is ignored.
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }

    /**
     * areContentsTheSame only runs on pairs that areItemsTheSame already judged equal by the same
     * check, so it returns true whenever it is reached. A changed item therefore shows as a
     * removal plus an insertion.
     */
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
