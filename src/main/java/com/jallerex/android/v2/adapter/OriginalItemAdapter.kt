/*
 * Shows one widget's items as portrait-poster cards, inflating item_original_widget into an
 * ItemMainHolder. Each bind loads posterPortrait as a WebP URL through Glide with vertical options
 * and a cross-fade. A tap first calls the optional ItemClickCallBack with the item and its
 * bind-time position, then logs the click through a new TrackingManager using the adapter's
 * widget. addMore doubles the list in place and redraws it.
 */
package com.jallerex.android.v2.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jallerex.android.v2.callback.ItemClickCallBack
import vn.zennorex.app.R
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.viewholder.ItemMainHolder
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.ImageUtils

class OriginalItemAdapter(
    internal var list: List<MinInfo>,
    private val mCallBack: ItemClickCallBack?,
    var widget: HomeResponseV2.WidgetsBean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_original_widget, viewGroup, false)
        return ItemMainHolder(view)
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val viewHolder = holder as ItemMainHolder
        viewHolder.ivItem.contentDescription = item.alternateName
        viewHolder.ivItem.setOnClickListener {
            if (mCallBack != null) mCallBack.onItemClick(
                item,
                position
            )
            // Logging runs after the callback, and its exceptions are caught so that a failed log
            // leaves the click unaffected; if the callback itself throws, the log is skipped.
            try {
                TrackingManager(holder.itemView.context).sendLogItemClick(widget, item)
            } catch (e: Exception) {

            }

        }

        // Requires a non-null image and posterPortrait; otherwise the !! throws during the bind.
        val urlImage = ImageUtils.imageUrlBuildWebP23(item.image!!.posterPortrait!!)
        Glide.with(viewHolder.itemView.context).load(urlImage)
            .apply(ImageUtils.requestOptionsVerical)
            .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
            .into(viewHolder.ivItem)
    }


    override fun getItemCount(): Int {
        return list.size
    }

    // Appends the current items once more so the list keeps going
    fun addMore() {
        (list as ArrayList<MinInfo>).addAll(list)
        // The cast requires the list to be an ArrayList. There is no size check, so four items
        // become eight (A B C D A B C D), and the full redraw runs at once.
        notifyDataSetChanged()

    }
}
