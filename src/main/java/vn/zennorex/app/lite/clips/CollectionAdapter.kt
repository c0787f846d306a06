/*
 * Shows collection items as rows, each with a title and a circle-cropped image, and passes row
 * clicks to mCallback, which the owner sets after construction.
 */
package vn.zennorex.app.lite.clips

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import vn.zennorex.app.R
import vn.zennorex.app.lite.clips.multitype.CollectionViewBinder
import vn.zennorex.app.utils.ImageUtils

class CollectionAdapter(val items: List<ItemsBean>, val context: Context) : RecyclerView.Adapter<ViewHolderTrailer>() {
    var mCallback: CollectionViewBinder.CallBack? = null
    var positionSelect: Int = 0
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTrailer {
        val v = LayoutInflater.from(context).inflate(R.layout.row_litecollection, parent, false)
        return ViewHolderTrailer(v)
    }

    override fun onBindViewHolder(holder: ViewHolderTrailer, position: Int) {
        val item = items.get(position)
        holder.tvTitle.text = item.name

        // The let builds a URL only when img1x1 is non-null; a null img1x1 passes null to Glide
        // instead.
        Glide.with(context).load(item.image?.img1x1?.let { ImageUtils.imageUrlBuildOriginal(it) }).apply(RequestOptions.circleCropTransform())
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(vn.zennorex.app.lite.common.ImageLoadding.DUARAION_ANIMATION_IMAGE))
                .into(holder.ivDes)
        // The listener is set again on every bind so a recycled row reports its current item; with
        // no callback set, a click does nothing.
        holder.itemView.setOnClickListener {
            mCallback?.itemCollectionClick(item)
        }
    }
}
