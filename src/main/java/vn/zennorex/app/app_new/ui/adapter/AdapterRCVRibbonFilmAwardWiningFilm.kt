/*
 * Shows a horizontal ribbon of award banners, loading a tablet or phone award poster into each
 * cell. Each new view holder gets a fixed width computed from widthMain, or from the parent's
 * measured width when widthMain is 0. Diffing uses a single background thread. Taps on layoutMain
 * are forwarded to EventRecyclerView.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import java.util.concurrent.Executors
import kotlin.math.roundToInt
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseRVAdapter
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.ScreenUtil
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.isTablet
import vn.zennorex.app.databinding.ItemRcvRibbonFilmAwardWiningFilmBinding
import vn.zennorex.app.utils.ImageUtils

class AdapterRCVRibbonFilmAwardWiningFilm(
    context: Context,
    var widthMain: Int,
    var listener: EventRecyclerView
) :
    BaseRVAdapter<ContentRibbonModel, ItemRcvRibbonFilmAwardWiningFilmBinding>(
        context,
        AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(
            Executors.newSingleThreadExecutor()
        ).build()
    ) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemRcvRibbonFilmAwardWiningFilmBinding =
        ItemRcvRibbonFilmAwardWiningFilmBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        view: ItemRcvRibbonFilmAwardWiningFilmBinding,
        item: ContentRibbonModel,
        position: Int
    ) {
        // Tablets and phones read different image fields and request different widths, 1920
        // against 720.
        if (context.isTablet()) {
            ImageLoader.load(ImageUtils.imageUrlBuildCustom(item.image.posterAwardTablet.checkNull(), 1920), view.imgBanner)
        } else {
            ImageLoader.load(ImageUtils.imageUrlBuildCustom(item.image.posterAward.checkNull(), 720), view.imgBanner)
        }
        view.layoutMain.setOnClickListener(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The width is set only here and not in bindView. A recycled holder keeps the width
        // computed when it was created, even if widthMain changes later.
        val binding = getBindingInflater()(LayoutInflater.from(parent.context), parent, false)
        binding.setWidthViewHolder(context, parent)
        return ItemViewHolder(binding)
    }

    private fun ViewBinding.setWidthViewHolder(context: Context, parent: ViewGroup) {
        val layoutParams = this.root.layoutParams
        val parentWidth = if (widthMain == 0) parent.measuredWidth else widthMain
        // The inset is 10 percent of the width on tablets and 4 percent on phones, truncated by
        // integer division. A 1000 px phone parent gives 40.
        val inset = (if (context.isTablet()) {
            parentWidth * 10
        } else {
            parentWidth * 4
        }) / 100

        // Card width is the parent width minus 16 dp, 10 dp and the inset. For a 1000 px phone
        // parent where those dp values convert to 32 and 20 px, the width is 1000 - 32 - 20 - 40 =
        // 908.
        layoutParams.width = (parentWidth - ScreenUtil.dpToPx(context, 16f) - ScreenUtil.dpToPx(context, 10f) - inset).roundToInt()
        this.root.layoutParams = layoutParams
    }

    override fun onClickView(view: View?, item: ContentRibbonModel, position: Int) {
        // Only layoutMain clicks reach the listener.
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
     * Items are matched by full equality, so any field change counts as a removal plus an
     * insertion rather than an update of the same item.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ContentRibbonModel>() {
        override fun areItemsTheSame(
            oldItem: ContentRibbonModel,
            newItem: ContentRibbonModel,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ContentRibbonModel,
            newItem: ContentRibbonModel,
        ): Boolean {
            return oldItem == newItem
        }
    }

}
