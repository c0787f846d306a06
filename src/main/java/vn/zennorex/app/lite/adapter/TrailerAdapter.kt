/*
 * Binds a list of EpisodeBean items into row_trailer rows that show a title and a poster image.
 * Taps on the image go to an optional CallBack with the item and its position. The image size is
 * recomputed on every bind from the screen and from whether the device is a tablet.
 */
package vn.zennorex.app.lite.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import vn.zennorex.app.R
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.model.EpisodeBean
import vn.zennorex.app.utils.ImageUtils

class TrailerAdapter(val items: List<EpisodeBean>, val context: Context) : RecyclerView.Adapter<ViewHolderTrailer>() {
    /**
     * Assigned after construction; while null, taps on an image do nothing.
     */
    var mCallback: CallBack? = null
    var positionSelect = 0
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTrailer {
        val view = LayoutInflater.from(context).inflate(R.layout.row_trailer, parent, false)
        return ViewHolderTrailer(view)
    }

    override fun onBindViewHolder(holder: ViewHolderTrailer, position: Int) {
        val params: ConstraintLayout.LayoutParams =
            holder.ivDes.layoutParams as ConstraintLayout.LayoutParams
        // On tablets two images fit across. The width is the getWScreenPercent value at 100.0,
        // minus twice the detail padding and twice the horizontal margin, then halved, and the
        // height keeps 16:9. For example, 1200 minus 48 and 32 gives 1120, so the width is 560 and
        // the height is 315.
        if (ScreenUtils.isTablet1(holder.itemView.context)) {
            val size = ((ScreenUtils.getWScreenPercent(
                context,
                100.0
            )) - (holder.itemView.resources.getDimension(R.dimen.padding_details_tablet) * 2 + holder.itemView.resources
                .getDimension(R.dimen.activity_horizontal_margin) * 2)) / 2
            params.width = size.toInt()
            params.height = (size * 9 / 16).toInt()
            holder.ivDes.layoutParams = params
        } else {
            // On phones, width and height come from getWScreenPercent at 92.3 and 44.3.
            params.width = ScreenUtils.getWScreenPercent(context, 92.3)
            params.height = ScreenUtils.getWScreenPercent(context, 44.3)
            holder.ivDes.layoutParams = params
        }

        val genreVO: EpisodeBean = items[position]
        holder.tvTitle.text = genreVO.alternateName

        // 280 is passed as the URL builder's size argument.
        val imgPlugloobal = ImageUtils.imageUrlBuildCustom(genreVO.poster, 280)
        Glide.with(context)
                .load(imgPlugloobal)
                .apply(ImageUtils.getRequestOptionsHorizontal())
                .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))

                .into(holder.ivDes)

            holder.ivDes.setOnClickListener {
             mCallback?.onItemClick(genreVO, position)
            }

    }

    /**
     * Implemented by the owner and assigned to mCallback to receive image taps.
     */
    interface CallBack {
        fun onItemClick(genreVO: EpisodeBean, position: Int)
    }
}
