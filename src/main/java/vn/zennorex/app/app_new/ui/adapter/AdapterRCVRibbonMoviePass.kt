/*
 * Binds a row of ribbon items, each showing a portrait poster plus an owned-badge overlay, and
 * forwards row taps to the caller's EventRecyclerView. The base adapter inflates rows via
 * getBindingInflater and fills each one through bindView. The row's holder is set as its click
 * listener, and onClickView turns a tap into onItemClicked. List diffs run on a single-thread
 * executor that each adapter instance creates for itself, so updates are compared one at a time
 * off the main thread.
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
import vn.zennorex.app.databinding.ItemRcvRibbonMoviePassBinding
import vn.zennorex.app.utils.ImageUtils

class AdapterRCVRibbonMoviePass(
    context: Context,
    var listener: EventRecyclerView
) :
    BaseRVAdapter<ContentRibbonModel, ItemRcvRibbonMoviePassBinding>(context, AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemRcvRibbonMoviePassBinding =
        ItemRcvRibbonMoviePassBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvRibbonMoviePassBinding,
        item: ContentRibbonModel,
        position: Int
    ) {
        // The poster URL is built from the item's portrait poster, with checkNull applied to it
        // because the image or poster may be null, and 280 passed as the second argument.
        ImageUtils.imageUrlBuildCustom(checkNull(item.image?.posterPortrait), 280).let { url ->
            ImageLoader.load(url, binding.imgBanner)
        }
         binding.apply {
            // The else branch is needed because rows are recycled: without gone(), a row reused
            // for an item that is not owned would keep the badge from its earlier item.
            if (SessionLobby.instance.isMoviePassMovieOwned(item.plan)){
                imgMoviePassOwned.visible()
                // The badge image comes from the app config held in the session, so every owned
                // item shows the same badge.
                ImageLoader.loadNoStyle(SessionManager.instance.sessionConfigApp.tagPoster.mob.vertical.moviePassBought, imgMoviePassOwned)
            }else{
                imgMoviePassOwned.gone()
            }
        }
        // The holder is the listener, so taps on layoutMain reach onClickView with this row's item
        // and position.
        binding.layoutMain.setOnClickListener(holder)
    }

    override fun onClickView(v: View?, item: ContentRibbonModel, position: Int) {
        // Only layoutMain is forwarded. A null view gives a null id, which matches no branch, so
        // the tap is dropped.
        when (v?.id) {
            R.id.layoutMain -> listener.onItemClicked(item, position)
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: ContentRibbonModel, position: Int)
    }

    /**
     * Both checks use the same == test, so an item whose fields changed counts as a different
     * item, not an updated one.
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
