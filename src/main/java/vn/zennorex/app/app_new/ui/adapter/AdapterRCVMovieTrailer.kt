/*
 * Shows episode trailers as rows of poster images. Each bind loads the episode's poster from its
 * original-size URL and hides the title view. Row taps go to the EventRecyclerView with the
 * episode and its position. List changes are diffed on a single background thread created per
 * adapter, comparing EpisodeBean by equality.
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
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.databinding.ItemRcvMovieTrailerBinding
import vn.zennorex.app.lite.model.EpisodeBean
import vn.zennorex.app.utils.ImageUtils

class AdapterRCVMovieTrailer(
    context: Context,
    var listener: EventRecyclerView,
) :
    BaseRVAdapterFilm<EpisodeBean, ItemRcvMovieTrailerBinding>(
        context,
        AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {
    override fun getBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> ItemRcvMovieTrailerBinding =
        ItemRcvMovieTrailerBinding::inflate

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvMovieTrailerBinding,
        item: EpisodeBean,
        position: Int
    ) {
        try {

            val bannerUrl =
                ImageUtils.imageUrlBuildOriginal(item.poster)

            ImageLoader.loadNoStyle(bannerUrl, binding.ivDes)
            // The title is hidden on every bind, so no row in this list ever shows it, whatever
            // the layout's default.
            binding.tvTitle.gone()

            binding.layoutMain.setOnClickListener(holder)
        } catch (ex: Exception) {
        }
    }

    /**
     * Forwards only layoutMain taps; other ids and a null view are ignored.
     */
    override fun onClickView(view: View?, item: EpisodeBean, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: EpisodeBean, position: Int)
    }

    /**
     * Because both methods compare with equals, an episode whose data changes is replaced in the
     * list instead of being rebound in place.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<EpisodeBean>() {
        override fun areItemsTheSame(
            oldItem: EpisodeBean,
            newItem: EpisodeBean
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: EpisodeBean,
            newItem: EpisodeBean
        ): Boolean {
            return oldItem == newItem
        }
    }
}
