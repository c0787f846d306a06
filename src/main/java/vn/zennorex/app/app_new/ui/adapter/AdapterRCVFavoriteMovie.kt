/*
 * Shows movie posters as tiles in a RecyclerView, and each tap flips the item's favorite flag and
 * then reports the item to the listener. Items are diffed on a single background thread using
 * plain equality. Each holder is sized once, when it is created, with a tablet-only layout.
 * bindView loads the poster and shows or hides the favorite overlay. The tile's main layout uses
 * the holder as its click listener, and onClickView acts on the clicked view's id.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import java.util.concurrent.Executors
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseRVAdapterFilm
import vn.zennorex.app.app_new.model.content_page.WidgetContentPageModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemRcvFavoriteMovieBinding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.utils.ImageUtils

class AdapterRCVFavoriteMovie(context: Context, var listener: EventRecyclerView) : BaseRVAdapterFilm<WidgetContentPageModel, ItemRcvFavoriteMovieBinding>(context, AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemRcvFavoriteMovieBinding {
        return ItemRcvFavoriteMovieBinding::inflate
    }

    /**
     * Both checks use equals, so an item whose fields differ counts as a different item, and
     * DiffUtil reports a removal plus an insertion rather than a change.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<WidgetContentPageModel>() {
        override fun areItemsTheSame(oldItem: WidgetContentPageModel, newItem: WidgetContentPageModel): Boolean {
            return (oldItem == newItem)
        }

        override fun areContentsTheSame(oldItem: WidgetContentPageModel, newItem: WidgetContentPageModel): Boolean {
            return (oldItem == newItem)
        }
    }

    override fun bindView(holder: ItemViewHolder, binding: ItemRcvFavoriteMovieBinding, item: WidgetContentPageModel, position: Int) {
        try {
            val url = ImageUtils.imageUrlBuildCustom(item.poster, 280)
            ImageLoader.load(url, binding.imgBackground)
            // Both branches are needed because holders are recycled; without gone() a non-favorite
            // row could keep the overlay from the row it showed before.
            if (item.isFavoriteMovie) {
                binding.layoutFavoriteMovie.visible()
            } else {
                binding.layoutFavoriteMovie.gone()
            }
            binding.layoutMain.setOnClickListener(holder)
        } catch (e: Exception) {
        }
    }

    /**
     * Only taps on layoutMain are handled. The flag is flipped on the item object itself, so the
     * row is redrawn with notifyItemChanged before the listener receives the already-updated item.
     */
    override fun onClickView(view: View?, item: WidgetContentPageModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                if (item.isFavoriteMovie) {
                    item.isFavoriteMovie = false
                    notifyItemChanged(position)
                } else {
                    item.isFavoriteMovie = true
                    notifyItemChanged(position)
                }
                listener.onItemClicked(item, position)
            }
        }
    }

    // On tablets the item wraps its width and the image keeps a 540:360 ratio
    private fun setWidthViewHolder(binding: ViewBinding, context: Context, imgBackground: ShapeableImageView, root: ConstraintLayout) {

        if (ScreenUtils.isTablet1(context)) {

            val layoutParams = binding.root.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            binding.root.layoutParams = layoutParams

            val constraintSet = ConstraintSet()

            constraintSet.connect(imgBackground.id, ConstraintSet.START, root.id, ConstraintSet.START)
            constraintSet.connect(imgBackground.id, ConstraintSet.TOP, root.id, ConstraintSet.TOP)
            constraintSet.connect(imgBackground.id, ConstraintSet.BOTTOM, root.id, ConstraintSet.BOTTOM)

            // The H prefix makes height the side derived from the 540:360 (3:2) ratio, so a poster
            // laid out 300 px wide is 200 px tall.
            constraintSet.setDimensionRatio(imgBackground.id, "H,540:360")
            constraintSet.applyTo(root)

        }

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflating against the parent without attaching gives the root layout params, which
        // setWidthViewHolder edits. Doing this here runs it once per holder rather than on every
        // bind.
        val binding = getBindingInflater().invoke(LayoutInflater.from(parent.context), parent, false)
        setWidthViewHolder(binding, context, binding.imgBackground, binding.layoutMain)

        return ItemViewHolder(binding)
    }

    interface EventRecyclerView {
        fun onItemClicked(data: WidgetContentPageModel, position: Int)
    }
}
