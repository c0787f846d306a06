/*
 * Binds each MinInfo in the list to an item_tvod_widget row: a poster image, a title image and an
 * accessibility description. A tap on the poster first stamps the adapter's slug onto the item,
 * then calls the callback and finally sends a click log tied to the widget. The adapter owns its
 * list by reference: refresh swaps it out and addMore appends to it in place, so both need the
 * runtime list to be an ArrayList. Each step sits in its own try block, so a failure in one step
 * does not stop the later steps.
 */
package com.jallerex.android.v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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

class TVODItemAdapter(
    internal var list: List<MinInfo>,
    private val mCallBack: ItemClickCallBack?,
    var widget: HomeResponseV2.WidgetsBean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Copied into the tapped item only at click time, so whatever value is set when the user taps
     * is the one the callback sees.
     */
    var slug:String = ""

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_tvod_widget, viewGroup, false)
        return ItemMainHolder(v)

    }

    /**
     * The listener is set again on every bind, so a recycled holder always captures the item and
     * position of its latest bind.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val holder = viewHolder as ItemMainHolder
        holder.ivItem.setOnClickListener { _ ->
            // tracking
            item.slug = slug
            // The callback runs before tracking, so an exception from the tracking call, which the
            // catch swallows, cannot stop the click from being handled.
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
            // A null posterOriginal throws at the !! and the catch leaves imageUrlBuild as "",
            // which sends the load to the placeholder branch below.
            try {
               imageUrlBuild = ImageUtils.imageUrlBuildWebP23Large(item?.image?.posterOriginal!!)
            }catch (ex:Exception){}

            try {
                // Both branches use the same request options and cross-fade, so only the source
                // differs between the placeholder drawable and the built WebP URL.
                if (imageUrlBuild.isEmpty()) {
                    Glide.with(holder.itemView.context)
                        .load(R.drawable.ic_empty_verticle)
                        .apply(ImageUtils.requestOptionsVericalOrigin)
                        .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                        .into(holder.ivItem)
                } else {
                    Glide.with(holder.itemView.context)
                        .load(imageUrlBuild)
                        .apply(ImageUtils.requestOptionsVericalOrigin)
                        .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                        .into(holder.ivItem)
                }

                try{
                    // The title image is built from originalVn with the 16:9 WebP builder and gets
                    // no request options, unlike the poster above.
                    Glide.with(holder.itemView.context)
                        .load(item?.image?.originalVn?.run {
                            ImageUtils.imageUrlBuildWebP169(
                                this
                            )
                        })

                        .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                        .into(holder.ivTitle)

                }catch (ex:Exception){}
            } catch (e: Exception) {
            }



        } catch (e: Exception) {

        }


        try{
            holder?.itemView?.contentDescription = item.alternateName
        } catch (e: Exception) {

        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ItemMainHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivItem: ImageView = view.findViewById<View>(R.id.iv_item) as ImageView
        val ivTitle: ImageView = view.findViewById<View>(R.id.ivtitle) as ImageView

    }


    /**
     * Clears the current backing list before swapping in the new one, unless the caller passes that
     * same list instance.
     */
    fun refresh(list: ArrayList<MinInfo>) {
        try {
            // The identity check stops a caller passing back the current instance from clearing
            // the very list that is then kept. If the old list is not an ArrayList, the cast
            // throws and the list is not replaced.
            if (this.list !== list) (this.list as ArrayList<MinInfo>).clear()
            this.list = list
            notifyDataSetChanged()
        } catch (ex: Exception) {
        }
    }

    fun addMore(rv: RecyclerView) {
        try {
            // Lists of three or more items are doubled by appending their own items, so 4 items
            // become 8, and a second call makes 16. The notify is posted to the RecyclerView so
            // that it is not called during a layout or scroll pass.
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
