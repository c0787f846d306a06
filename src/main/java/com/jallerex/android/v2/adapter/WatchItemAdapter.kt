/*
 * Binds continue-watching titles into item_watch_widget rows, each showing a poster, resume text,
 * a progress bar and a rental label. The play button chooses between CLICK_PLAY and CLICK_DETAILS.
 * A TVOD title plays only if its titleId appears in HomeActivity.listRental. Any other title plays
 * if the user's subscription can play its pricePackage, or if it is AVOD. The poster and the llbt
 * area always open details. Every click stamps the slug "cntwatching" on the title before calling
 * back.
 */
package com.jallerex.android.v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jallerex.android.v2.callback.ItemClickCallBack
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.lite.common.GlxUtils
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.viewholder.ItemWatchWidgetHolder
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.ImageUtils

class WatchItemAdapter(internal var list: List<MinInfo>, internal var mCallBack: ItemClickCallBack?, var widget: HomeResponseV2.WidgetsBean?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_watch_widget, viewGroup, false)
        return ItemWatchWidgetHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemsBean =list[position]
        val itemsBean1 = itemsBean
        val index1 = position
        val holder = viewHolder as ItemWatchWidgetHolder
        holder.recentScreentshoot.contentDescription = itemsBean.alternateName
        // The listener keeps the title and the position as they were at bind time, so index is the
        // bind-time position.
        holder.recentPlayButton.setOnClickListener(object : View.OnClickListener {
            private val item = itemsBean1
            private val index = index1
            private val rowViewHolder = viewHolder
            private val rowHolder = holder
            override fun onClick(view: View) {
                // Rented titles skip the subscription check. Only membership in the rental list
                // decides between play and details.
                if(item.priceType.equals("TVOD")){
                    // kiểm tra phim
                    var flag = false
                    item.slug = "cntwatching"
                    // Linear scan comparing titleIds, stopping at the first match.
                    for (in4 in HomeActivity.listRental){
                        if(item.titleId.equals(in4.titleId)){flag = true;break}
                    }
                    if(flag){
                        if (mCallBack != null) {
                            mCallBack!!.onAction(ItemClickCallBack.Action.CLICK_PLAY, item, index)
                        }
                    }else{
                        if (mCallBack != null) {
                            mCallBack!!.onAction(ItemClickCallBack.Action.CLICK_DETAILS, item, index)
                        }
                    }
                }else if (AccountManager.getSubscription(rowViewHolder.itemView?.context).isCanPlay(item?.pricePackage) || item.priceType.equals(
                                "AVOD")) {
                    item.slug = "cntwatching"
                    if (mCallBack != null) {
                        mCallBack!!.onAction(ItemClickCallBack.Action.CLICK_PLAY, item, index)
                    }
                } else {
                    item.slug = "cntwatching"
                    if (mCallBack != null) {
                        mCallBack!!.onAction(ItemClickCallBack.Action.CLICK_DETAILS, item, index)
                    }
                }
                // Logged after the callback; failures are swallowed so they cannot undo the action
                // already sent.
                try {
                    //Tracking
                    TrackingManager(rowHolder.itemView.context).sendLogItemClick(widget, item)

                } catch (e: Exception) {
                }

            }
        })
        // Unlike the play button, these two targets skip the rental and subscription checks and
        // send no tracking log.
        holder.recentScreentshoot.setOnClickListener {
            itemsBean.slug = "cntwatching"
            if (mCallBack != null) {
                mCallBack!!.onAction(ItemClickCallBack.Action.CLICK_DETAILS, itemsBean, position)
            }
        }
        holder.llbt.setOnClickListener {
            itemsBean.slug = "cntwatching"
            if (mCallBack != null) {
                mCallBack!!.onAction(ItemClickCallBack.Action.CLICK_DETAILS, itemsBean, position)
            }
        }

        // Stays null when there is no portrait poster, and the null is passed to Glide as is.
        var imgUrl: String? = null
        if (itemsBean.image?.posterPortrait != null) {
            imgUrl = ImageUtils.imageUrlBuildWebP23(itemsBean.image?.posterPortrait!!)
        }

        // When GlxUtils rejects the context, no load is started and the view keeps whatever image
        // it already shows.
        if(GlxUtils.isValidContextForGlide(holder.itemView?.context)){
            Glide.with(holder.itemView.context)
                    .load(imgUrl)
                    .apply(ImageUtils.requestOptionsVerical)
                    .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                    .into(holder.recentScreentshoot)
        }


        var recentMovieCurrentTime: String = ""
        try {


            // With a gotoX message, the text is that message followed by convertDurationNew(time).
            // Without one, it is convertDurationNew1(time) alone. Any exception resets it to
            // empty.
            if (itemsBean.extra != null) {
                if (itemsBean.extra?.gotoX != null) {
                    recentMovieCurrentTime = "" + itemsBean.extra?.gotoX!!.message
                }
                if (recentMovieCurrentTime.length > 0) {
                    recentMovieCurrentTime = recentMovieCurrentTime + StringUtils.convertDurationNew(itemsBean.extra!!.time)
                } else {
                    recentMovieCurrentTime = recentMovieCurrentTime + StringUtils.convertDurationNew1(itemsBean.extra!!.time)
                }
            }
        } catch (ee: Exception) {
            recentMovieCurrentTime = ""
        }

        if (recentMovieCurrentTime.length > 0) {
            holder.recentMovieCurrentTime.text = recentMovieCurrentTime
        } else {
            // Clearing the text explicitly stops a recycled row from showing the previous title's
            // resume time.
            holder.recentMovieCurrentTime.text = ""

        }
        try {
            if(itemsBean.priceType.equals("TVOD")){
                holder.labelRental.visibility = View.VISIBLE
            }else{
                holder.labelRental.visibility = View.GONE
            }
            // Progress is set only for a positive pencentage, converted with toInt. A missing
            // extra or zero resets the bar to 0.
            if (itemsBean.extra != null && itemsBean.extra?.pencentage!! > 0) {
                holder!!.progressBarRecentMovie.progress = itemsBean?.extra?.pencentage!!.toInt()

            } else {
                holder!!.progressBarRecentMovie.progress = 0

            }
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Appends the list to itself when it has at least 3 titles, so 3 become 6. Unlike
     * VItemAdapter, it notifies immediately without a RecyclerView to post to.
     */
    fun addMore() {
        try {
            if (list.size >= 3) {
                (list as ArrayList<MinInfo>).addAll(list)
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }

    }
}
