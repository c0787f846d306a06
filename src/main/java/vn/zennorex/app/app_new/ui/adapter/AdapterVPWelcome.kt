/*
 * Shows onboarding welcome pages as full-size banner images. ScreenUtils.isTablet1 decides whether
 * to use the tablet landscape image with the landscape placeholder or the background image with
 * the portrait placeholder. Both branches load through Glide with the same cache and decode
 * settings. Taps are not handled, and list diffs compare whole models by equality on a single
 * background thread.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.Executors
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseRVAdapter
import vn.zennorex.app.app_new.model.ItemOnBoardModel
import vn.zennorex.app.databinding.ItemVpWelcomeBinding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.utils.ImageUtils

class AdapterVPWelcome(context: Context) : BaseRVAdapter<ItemOnBoardModel, ItemVpWelcomeBinding>(context, AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()) {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemVpWelcomeBinding = ItemVpWelcomeBinding::inflate
    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemVpWelcomeBinding,
        item: ItemOnBoardModel,
        position: Int
    ) {
        // The check runs on every bind, so tablets and phones get different images for the same
        // item.
        if (ScreenUtils.isTablet1(context)){
            // ImageUtils.imageUrlBuildOriginal turns the item's tablet landscape image field into
            // the URL to load.
            val itemUrl: String = ImageUtils.imageUrlBuildOriginal(item.tabletLandscapeImage)
            // PREFER_RGB_565 decodes at 2 bytes per pixel instead of 4 for ARGB_8888, with no
            // alpha. DiskCacheStrategy.ALL keeps both the source and the transformed image on
            // disk, and the memory cache stays enabled.
            Glide.with(context)
                .load(itemUrl)
                .apply(RequestOptions()
                    .skipMemoryCache(false)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                .placeholder(R.drawable.ic_empty_poster_l)
                .error(R.drawable.ic_empty_poster_l)
                .into(binding.imgBanner)
        }else{
            // The phone branch differs only in the source field and in using the portrait
            // placeholder and error drawable.
            val itemUrl: String =
                ImageUtils.imageUrlBuildOriginal(item.backgroundImage)
            Glide.with(context)
                .load(itemUrl)
                .apply(RequestOptions()
                    .skipMemoryCache(false)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                .placeholder(R.drawable.ic_empty_poster_v)
                .error(R.drawable.ic_empty_poster_v)
                .into(binding.imgBanner)
        }
    }

    /**
     * bindView here wires no view to the holder, so there are no clicks for this method to route.
     */
    override fun onClickView(view: View?, item: ItemOnBoardModel, position: Int) {

    }

    /**
     * Whole-model equality serves as both identity and contents, so any changed field makes a page
     * diff as removed and inserted.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ItemOnBoardModel>() {
        override fun areItemsTheSame(
            oldItem: ItemOnBoardModel,
            newItem: ItemOnBoardModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ItemOnBoardModel,
            newItem: ItemOnBoardModel
        ): Boolean {
            return oldItem == newItem
        }
    }

}
