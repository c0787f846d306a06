/*
 * Binds a list of MinInfo titles into poster cells inflated from item_v_widget and held by
 * ItemMainHolder. Tapping a poster stamps the adapter's slug onto that title, hands it to the
 * callback, then logs the click with the widget through TrackingManager. Each poster is loaded by
 * Glide from a WebP URL, or from a local placeholder drawable when no URL can be built. The list
 * is replaced through updateData or refresh, or doubled in place through addMore, and each of
 * these ends with notifyDataSetChanged.
 */
package com.jallerex.android.v2.adapter

import android.view.LayoutInflater
import android.view.View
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

class VItemAdapter(internal var list: List<MinInfo>, private val mCallBack: ItemClickCallBack?, var widget: HomeResponseV2.WidgetsBean?, var showTagRental: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copied onto a title only when its poster is tapped, so a value set after binding still
     * reaches rows already on screen.
     */
    var slug = ""

    /** Replaces the row's titles (the my-list refresh hands in the whole list). */
    fun updateData(items: List<MinInfo?>) {
        // Null entries are dropped, so getItemCount counts only real titles.
        list = items.filterNotNull()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_v_widget, viewGroup, false)
        return ItemMainHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemsBean =  list[position]
        val holder = viewHolder as ItemMainHolder
        holder.ivItem?.let { ivThumb ->
            ivThumb.setOnClickListener {
                // The slug is written into the shared MinInfo object itself, so the callback and
                // the tracking call both see it.
                itemsBean.slug = this.slug
                if (mCallBack != null) {
                    mCallBack.onItemClick(itemsBean, position)
                }
                // Tracking runs after the callback, and any exception it throws is swallowed so
                // the click still counts.
                try {
                    //Tracking
                    TrackingManager(holder.itemView.context).sendLogItemClick(widget, itemsBean)
                } catch (e: Exception) {
                }

            }
        }
        try {
            var imgUrl = ""
            try {
                // A missing portrait poster makes the !! throw; the catch leaves imgUrl empty,
                // which selects the placeholder branch below.
                imgUrl = ImageUtils.imageUrlBuildWebP23(itemsBean.image?.posterPortrait!!)
            } catch (e: Exception) {
            }
            if (imgUrl.isEmpty()) {
                Glide.with(holder.itemView.context)
                        .load(R.drawable.ic_empty_verticle)
                        .apply(ImageUtils.requestOptionsVerical)
                        .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                        .into(holder.ivItem)
            } else {
                Glide.with(holder.itemView.context)
                        .load(imgUrl)
                        .apply(ImageUtils.requestOptionsVerical)
                        .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                        .into(holder.ivItem)
            }

            // The rental label shows only when the flag is on and priceType is "TVOD". A null
            // priceType throws here, and the outer catch leaves the label as the recycled view had
            // it.
            if (showTagRental && itemsBean.priceType?.equals("TVOD")!!) {
                holder.tvLabelRental.visibility = View.VISIBLE
            } else {
                holder.tvLabelRental.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
        try {
            holder.itemView?.contentDescription = itemsBean?.alternateName
        } catch (e: Exception) {
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun refresh(list: ArrayList<MinInfo>) {
        try {

            if (this.list !== list) (this.list as ArrayList<MinInfo>).clear()
            // The old list is cleared before the swap, unless it is the one passed in, so a caller
            // still holding it sees it empty afterwards.
            this.list = list
            notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    fun addMore(rv: RecyclerView) {
        try {
            // With at least 3 titles the list is appended to itself, so A B C D becomes A B C D A
            // B C D. Shorter lists are left alone.
            if (list.size >= 3) {
                (list as ArrayList<MinInfo>).addAll(list)
                // The refresh is queued on rv's message queue rather than run inside this call.
                rv.post(object : Runnable {
                    override fun run() {
                        notifyDataSetChanged()
                    }
                })
            }
        } catch (e: Exception) {
        }

    }

}
