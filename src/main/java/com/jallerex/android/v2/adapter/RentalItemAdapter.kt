/*
 * Shows rental cards, inflating item_rental_widget into an ItemRentalWidgetHolder; each card
 * carries a portrait poster and a text line derived from the item's extra countdown. A tap sets
 * the item's slug to "rentals", calls the optional ItemClickCallBack, and then logs the click
 * through TrackingManager using the adapter's widget. Apart from the slug written on each tapped
 * item, the list is only read.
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
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.lite.viewholder.ItemRentalWidgetHolder
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.ImageUtils

class RentalItemAdapter(
    internal var list: List<MinInfo>,
    internal var mCallBack: ItemClickCallBack?,
    var widget: HomeResponseV2.WidgetsBean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_rental_widget, viewGroup, false)
        return ItemRentalWidgetHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val viewHolder = holder as ItemRentalWidgetHolder
        viewHolder.recentScreentshoot.contentDescription = item.alternateName
        viewHolder.recentScreentshoot.setOnClickListener {
            // This writes slug on the shared MinInfo object itself, so the callback and tracking
            // both see the new value, and the change stays in the list.
            item.slug ="rentals"
            // mCallBack can be reassigned, so each tap uses whichever callback is set at click
            // time.
            if (mCallBack != null) mCallBack!!.onItemClick(
                item,
                position
            )
            try {
                // Exceptions from logging are swallowed, so a failed log leaves the completed
                // callback unaffected.
                TrackingManager(holder.itemView.context).sendLogItemClick(widget, item)
            } catch (e : Exception){

            }
        }

        // Requires a non-null image and posterPortrait; otherwise the !! throws during the bind.
        val urlImage = ImageUtils.imageUrlBuildWebP23(item.image!!.posterPortrait!!)
        Glide.with(viewHolder.itemView.context).load(urlImage)
            .apply(ImageUtils.requestOptionsVerical)
            .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
            .into(viewHolder.recentScreentshoot)

        // Holders are recycled, so the else branch clears text left by an earlier item; without
        // it, a row with no extra would show another item's countdown message.
        if (item.extra != null) {
            viewHolder.recentMovieCurrentTime.text = Util.getMessage(item.extra!!.countdown)
        }else{
            viewHolder.recentMovieCurrentTime.text = ""
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }

}
