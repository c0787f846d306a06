/*
 * Shows MinInfo items as landscape-poster cards, inflating item_h_widget into an ItemMainHolder.
 * Each bind loads posterLandscape through a WebP URL with Glide's horizontal request options and a
 * cross-fade. It sets alternateName as the content description and routes taps to the optional
 * ItemClickCallBack with the item and its bind-time position. The adapter only reads the list and
 * never changes it.
 */
package com.jallerex.android.v2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jallerex.android.v2.callback.ItemClickCallBack
import vn.zennorex.app.R
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.viewholder.ItemMainHolder
import vn.zennorex.app.utils.ImageUtils

/**
 * mCallBack is a mutable field, so each tap reads it again and uses whichever callback is set at
 * click time.
 */
class HItemAdapter(
    internal var list: List<MinInfo>,
    internal var mCallBack: ItemClickCallBack?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_h_widget, viewGroup, false)
        return ItemMainHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val viewHolder = holder as ItemMainHolder
        // The title is set as the content description on both the image and the row view, so
        // either view carries it.
        viewHolder.ivItem.contentDescription = item.alternateName
        viewHolder.ivItem.setOnClickListener {
            if (mCallBack != null) mCallBack!!.onItemClick(
                item,
                position
            )
        }

        // Requires the item to have a non-null image and posterLandscape; otherwise the !! throws
        // and the bind fails.
        val urlImage = ImageUtils.imageUrlBuildWebP23(item.image!!.posterLandscape!!)
        Glide.with(viewHolder.itemView.context).load(urlImage)
            .apply(ImageUtils.requestOptionsHorizontal)
            .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
            .into(viewHolder.ivItem)
        viewHolder.itemView.contentDescription = item.alternateName
    }


    override fun getItemCount(): Int {
        return list.size
    }

}
