/*
 * Shows a ranked row of search recommendation items. Each cell loads a poster sized by
 * getSizeWidthImageSearch, shows a rank badge drawable chosen from its adapter position, and sets
 * labels through setLabelFilm. Diffing runs on its own single-thread background executor. Taps on
 * layoutMain reach the EventRecyclerView listener with the item and its position.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executors
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseRVAdapterFilm
import vn.zennorex.app.app_new.model.search_actor.RecDocModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.extension.getSizeWidthImageSearch
import vn.zennorex.app.databinding.ItemRibbonBinding
import vn.zennorex.app.utils.ImageUtils

class AdapterRCVRibbon(mContext: Context, var listener: EventRecyclerView) :
    BaseRVAdapterFilm<RecDocModel, ItemRibbonBinding>(
        mContext,
        AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(
            Executors.newSingleThreadExecutor()
        ).build()
    ) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemRibbonBinding =
        ItemRibbonBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        view: ItemRibbonBinding,
        item: RecDocModel,
        position: Int
    ) {
        // Any exception during binding is swallowed, so a failing item leaves its cell partly
        // bound instead of crashing the list.
        try {
            val imgPath = ImageUtils.imageUrlBuildCustom(
                item.image.posterPortrait, context.getSizeWidthImageSearch()
            )
            ImageLoader.load(
                imgPath,
                view.imgBackground
            )
            holder.itemView.contentDescription = item.alternateName
            // Rank badges are drawables named ic_1, ic_2, ...
            try {
                // Position is zero-based, so position 0 looks up ic_1 and position 9 looks up
                // ic_10.
                val imgName = "ic_" + (position + 1)
                // getIdentifier returns 0 for an unknown name, and getDrawable then throws. The
                // inner catch keeps that from skipping the label and click setup below.
                val drawable = ContextCompat.getDrawable(
                    context,
                    holder.itemView.resources.getIdentifier(
                        imgName,
                        "drawable",
                        holder.itemView.context.packageName
                    )
                )
                if (drawable != null) {
                    view.imgTopTen.setImageDrawable(drawable)
                }
            } catch (_: Exception) {

            }
            // The last argument is true only when priceType is exactly "TVOD".
            setLabelFilm(context, item, view.llTag, view.ivLTop, true, item.priceType == "TVOD")
            view.layoutMain.setOnClickListener(holder)
        } catch (_: Exception) {
        }



    }

    override fun onClickView(view: View?, item: RecDocModel, position: Int) {
        // Clicks from any other view id are ignored.
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: RecDocModel, position: Int)
    }

    /**
     * Both checks use equals, so an item whose fields change is treated as a removal plus an
     * insertion rather than an in-place change.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<RecDocModel>() {
        override fun areItemsTheSame(
            oldItem: RecDocModel,
            newItem: RecDocModel,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: RecDocModel,
            newItem: RecDocModel,
        ): Boolean {
            return oldItem == newItem
        }
    }

}
