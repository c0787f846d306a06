/*
 * Shows banner ribbon images in a RecyclerView list, picking either a GIF URL or a sized static
 * image URL for each item, and sends taps on an item's root layout to the EventRecyclerView
 * listener. Diffing goes through the DiffCallback companion via AsyncDifferConfig, on a single
 * background thread that each adapter instance creates for itself.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.Locale
import java.util.concurrent.Executors
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseRVAdapter
import vn.zennorex.app.app_new.model.banner_ribbon.ItemBannerRibbonModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.getMimeType
import vn.zennorex.app.databinding.ItemBannerRibbonBinding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.utils.ImageUtils

/**
 * The listener is a var, so it can be replaced after construction, and a click reaches whichever
 * listener is set at the moment of the tap.
 */
class AdapterRCVBannerRibbon(mContext: Context, var listener: EventRecyclerView) :
    BaseRVAdapter<ItemBannerRibbonModel, ItemBannerRibbonBinding>(
        mContext,
        AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {
    interface EventRecyclerView {
        fun onItemClicked(data: ItemBannerRibbonModel, position: Int)
    }

    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) -> ItemBannerRibbonBinding {
        return ItemBannerRibbonBinding::inflate
    }

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemBannerRibbonBinding,
        item: ItemBannerRibbonModel,
        position: Int
    ) {
       // The MIME type is lowercased before the comparison, so a type reported as IMAGE/GIF still
       // takes the GIF branch and loads the original-size GIF URL.
       if (getMimeType(item.image).lowercase(Locale.getDefault()) =="image/gif"){
           ImageLoader.loadGifLandscape(
               url = ImageUtils.imageGifUrlBuildOriginal(item.image),
               binding.imgBanner
           )
         
       }else{
           // Static images use the 1920 custom URL on devices that ScreenUtils.isTablet1 reports
           // as tablets, and the 720 one otherwise.
           if(ScreenUtils.isTablet1(context)){
               ImageLoader.loadLandscape(
                   url = ImageUtils.imageUrlBuildCustom(item.image,1920),
                   binding.imgBanner)
           }else{
               ImageLoader.loadLandscape(
                   url = ImageUtils.imageUrlBuildCustom(item.image,720),
                   binding.imgBanner)
           }
       }

        // The holder is set as the click listener, so it must implement View.OnClickListener. It
        // is set again on every bind because holders are reused for other items.
        binding.layoutMain.setOnClickListener(holder)
    }

    override fun onClickView(view: View?, item: ItemBannerRibbonModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }

    /**
     * Both checks use full equality. An item whose fields change is therefore treated as removed
     * and reinserted rather than updated in place, and areContentsTheSame only sees pairs that are
     * already equal.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ItemBannerRibbonModel>() {
        override fun areItemsTheSame(
            oldItem: ItemBannerRibbonModel,
            newItem: ItemBannerRibbonModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ItemBannerRibbonModel,
            newItem: ItemBannerRibbonModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
