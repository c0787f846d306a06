/*
 * Binds a fixed list of ItemsBean into row_lite_people rows, showing each item's name and its 1x1
 * image. The same image URL is loaded twice per bind: circle-cropped into ivActor and uncropped
 * into ivDes, both with a crossfade. A tap on a row is forwarded to mCallback's itemPeopleClick
 * when a callback is set.
 */
package vn.zennorex.app.lite.clips

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import vn.zennorex.app.R
import vn.zennorex.app.lite.clips.multitype.CollectionViewBinder
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.utils.ImageUtils

class PeopleAdapter(val items:List<ItemsBean>, val context: Context)  :  RecyclerView.Adapter<ViewHoder>() {
    /**
     * While this is null, row taps are ignored.
     */
    var mCallback:CollectionViewBinder.CallBack? = null
    var positionSelect :Int = 0
    override fun getItemCount(): Int {
        return items.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHoder {
        val inflater: View = LayoutInflater.from(context).inflate(R.layout.row_lite_people,
            parent, false)
        return ViewHoder(inflater)
    }

    override fun onBindViewHolder(holder: ViewHoder, position: Int) {
        val item = items.get(position)
        holder.tvActor.text = item.name
        // The path is null when the image or its img1x1 value is missing, and Glide treats a null
        // model as a failed load.
        val path = if (item.image != null && item.image!!.img1x1 != null) {
            ImageUtils.imageUrlBuildOriginal(item.image!!.img1x1!!)
        } else {
            null
        }
        Glide.with(context)
            .load(path)
            .apply(RequestOptions.circleCropTransform())
            .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
            .into(holder.ivActor)
        Glide.with(context)
            .load(path)
            .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
            .into(holder.ivDes)

        // The listener captures this bind's item, so a recycled holder reports the item it was
        // most recently bound to.
        holder.itemView.setOnClickListener {
            if(mCallback != null) mCallback!!.itemPeopleClick(item)
        }


    }
}
