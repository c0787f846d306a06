/*
 * Binds each MinInfo to an item_topten_widget row: a portrait poster, a rank badge found from the
 * item's position, and a rental label. A tap first stamps the adapter's slug onto the item, then
 * calls the callback and finally sends a click log for the widget. The label shows only when the
 * item's priceType is "TVOD" and showLabelRental is true. refresh and addMore change the list the
 * adapter holds, so both need the runtime list to be an ArrayList. Each step runs in its own try
 * block, so a failure in one step does not stop the later steps.
 */
package com.jallerex.android.v2.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jallerex.android.v2.callback.ItemClickCallBack
import vn.zennorex.app.R
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.ImageUtils

class TopItemAdapter(
    internal var list: List<MinInfo>,
    private val mCallBack: ItemClickCallBack?,
    var widget: HomeResponseV2.WidgetsBean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var slug:String = ""

    /**
     * Applies to every row on its next bind, which lets the caller hide the rental label even for
     * rental items.
     */
    var showLabelRental = true

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_topten_widget, viewGroup, false)
        return MMainHolder(v)

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val holder = viewHolder as MMainHolder
        // The listener is reset on each bind and captures this bind's item and position, so a
        // recycled holder never reports a stale row.
        holder.ivItem.setOnClickListener { _ ->
            item.slug = slug
            // Runs before tracking, so an exception swallowed in the tracking call cannot block
            // the click.
            mCallBack?.onItemClick(item, position)
            try {
                TrackingManager(holder.itemView.context).sendLogItemClick(
                    widget,
                    item
                )
            }catch (ex:Exception){

            }
        }
        try {
            var imageUrlBuild = ""
            try {
                // Uses posterPortrait with the 2:3 builder. If posterPortrait is null, the !!
                // throws and imageUrlBuild stays "", which selects the placeholder drawable.
                imageUrlBuild = ImageUtils.imageUrlBuildWebP23(item?.image?.posterPortrait!!)
            }catch (ex:Exception){}

            try {
                if (imageUrlBuild.isEmpty()) {
                    Glide.with(holder.itemView.context)
                        .load(R.drawable.ic_empty_verticle)
                        .apply(ImageUtils.requestOptionsVerical)
                        .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                        .into(holder.ivItem)
                } else {
                    Glide.with(holder.itemView.context)
                        .load(imageUrlBuild)
                        .apply(ImageUtils.requestOptionsVerical)
                        .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                        .into(holder.ivItem)
                }

                // Passing false makes the comparison case-sensitive, so "tvod" does not count as
                // rental. A null priceType throws here, and the catch skips the visibility update.
                var isRental = item.priceType!!.equals("TVOD", false)
                if (isRental && showLabelRental) {
                    holder.tvLabelRental.visibility = View.VISIBLE
                } else {
                    holder.tvLabelRental.visibility = View.GONE
                }

            } catch (e: Exception) {
            }



        } catch (e: Exception) {

        }


        try{
            holder?.itemView?.contentDescription = item.alternateName

        } catch (e: Exception) {

        }
        try{
            try {
                // The rank is one-based and its badge is looked up by resource name, so position 0
                // looks for drawable "ic_1" and position 9 looks for "ic_10". If no drawable has
                // that name, getIdentifier returns 0 and getDrawable throws, and the catch leaves
                // ivtop with its previous image.
                val rank = position + 1
                val drawableResourceId: Int = holder?.itemView?.getResources()!!.getIdentifier(
                    "ic_" + rank,
                    "drawable",
                    holder?.itemView?.context!!.getPackageName()
                )
                val drawable: Drawable? = holder?.itemView?.getResources()!!.getDrawable(drawableResourceId)
                if (drawable != null) {
                    holder.ivtop.setImageDrawable(drawable)
                }
            } catch (e: Exception) {
            }

        } catch (e: Exception) {

        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MMainHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivItem: ImageView = view.findViewById<View>(R.id.iv_item) as ImageView
        val ivtop: ImageView = view.findViewById<View>(R.id.iv_topten) as ImageView
        val tvLabelRental: TextView = view.findViewById<View>(R.id.tvLabelRenal) as TextView

    }


    /**
     * Empties the old backing list before replacing it, unless the same instance is passed in.
     */
    fun refresh(list: ArrayList<MinInfo>) {
        try {
            // Skipping the clear when the same instance is passed keeps the caller's data from
            // being emptied. If the old list is not an ArrayList, the cast throws and the list is
            // not replaced.
            if (this.list !== list) (this.list as ArrayList<MinInfo>).clear()
            this.list = list
            notifyDataSetChanged()
        } catch (ex: Exception) {
        }
    }

    fun addMore(rv: RecyclerView) {
        try {
            // Lists of three or more items are doubled in place, so 5 ranked items become 10.
            // Positions 6 to 10 then repeat the first five items but get rank badges ic_6 to
            // ic_10.
            if (list.size >= 3) {
                (list as ArrayList<MinInfo>).addAll(list)
                rv.post {
                    notifyDataSetChanged()
                }
            }
        } catch (ex: Exception) {
        }
    }
}
