/*
 * Binds each ContentRibbonModel in the list to an item_watch_widget row, showing a portrait
 * poster, tag badges, a resume message and a progress bar. Badge images come from the session's
 * tagPoster.mob config and are loaded with Glide: top badges go into ivTop, the rest go into the
 * llTag strip. A play tap decides between CLICK_PLAY and CLICK_DETAILS, using
 * HomeActivity.listRental for TVOD items and the AccountManager subscription for the others. Other
 * taps always send CLICK_DETAILS. addMore only works when the supplied list is really a mutable
 * ArrayList.
 */
package vn.zennorex.app.lite.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.content_page.WidgetContentPageModel
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.lite.callback.ItemClickCallBack
import vn.zennorex.app.lite.common.GlxUtils
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.viewholder.ItemWatchWidgetHolder
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.utils.ImageUtils

/**
 * isShowLabelRental controls whether the tvod_paid badge is drawn, and listener is told about play
 * taps before mCallBack is.
 */
class WatchItemAdapter(internal var list: List<ContentRibbonModel>, val isShowLabelRental: Boolean = false, internal var mCallBack: ItemClickCallBack?, var widget: WidgetContentPageModel, val listener: EventAdapter? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row is inflated with the parent for layout params but not attached, as RecyclerView
     * requires.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_watch_widget, viewGroup, false)
        return ItemWatchWidgetHolder(v)
    }

    /**
     * Holders are recycled, so every visual state (top badge, tag strip, texts, progress) is reset
     * or overwritten here for the new position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val mData = list[position]
        val holder = viewHolder as ItemWatchWidgetHolder
        // This clears any top badge left from the item the holder showed before.
        holder.ivTop.visibility = View.GONE
        // set when a top badge (exclusive / original) applies
        var isSVOD = false
        try {
            // Without clearing, a recycled holder would keep the previous item's badge views and
            // new ones would pile up.
            holder.llTag.removeAllViews()
            //tag poster
            val mobModel = SessionManager.getInstance().sessionConfigApp.tagPoster.mob
            // In the TVOD branch, tvod_exclusive is the only tag that fills ivTop. tvod_paid is
            // drawn only when isShowLabelRental is true. Any unrecognised tag creates an ImageView
            // that is never added.
            if (mData.priceType == "TVOD") {
                //param for bottom
                val lpView = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                )
                for (item in mData.posterTag) {
                    val iv = ImageView(holder.itemView.context)
                    if (item == "tvod_dubbing") {
                        holder.itemView.context?.let { Glide.with(it).load(mobModel.vertical.tvod_dubbing).into(iv) }
                        holder.llTag.addView(iv, lpView)
                    } else
                        if (item == "tvod_narration") {
                            holder.itemView.context?.let { Glide.with(it).load(mobModel.vertical.tvod_narration).into(iv) }
                            holder.llTag.addView(iv, lpView)
                        } else
                            if (item == "digital_cinema") {
                                holder.itemView.context?.let { Glide.with(it).load(mobModel.vertical.digitalCinema).into(iv) }
                                holder.llTag.addView(iv, lpView)
                            } else
                                if (item == "tvod_paid") {
                                    if (isShowLabelRental) {
                                        holder.itemView.context?.let { Glide.with(it).load(mobModel.vertical.tvod_paid).into(iv) }
                                        holder.llTag.addView(iv, lpView)
                                    }
                                } else
                                    if (item == "tvod_exclusive") {
                                        // The exclusive badge replaces ivTop's image rather than
                                        // adding to the strip, so a later exclusive tag would
                                        // overwrite an earlier one.
                                        holder.itemView.context?.let { Glide.with(it).load(mobModel.vertical.tvod_exclusive).into(holder.ivTop) }
                                        isSVOD = true
                                    } else
                                        if (item == "movie_pass_hollywood" || item == "movie_pass_unlimited" || item == "movie_pass_viet") {
                                            holder.itemView.context?.let { Glide.with(it).load(mobModel.vertical.moviePass).into(iv) }
                                            holder.llTag.addView(iv, lpView)
                                        }
                }
            } else {
                //CHECK SVOD
                for (item in mData.posterTag) {
                    //check svod role
                    if (item == "svod_exclusive") {
                        // For non-TVOD items, svod_exclusive and svod_original both fill ivTop, so
                        // the last of them in posterTag wins.
                        isSVOD = true
                        holder.itemView.context?.let { Glide.with(it).load(mobModel.vertical.svod_exclusive).into(holder.ivTop) }
                    } else
                        if (item == "svod_original") {
                            // When the context is null, continue moves on to the next tag before
                            // isSVOD is set, so that tag shows no top badge.
                            Glide.with(holder.itemView.context
                                    ?: continue).load(mobModel.vertical.svod_original).into(holder.ivTop)
                            isSVOD = true
                        } else {
                            //param for bottom-left
                            val lpView = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT
                            )
                            // A fresh ImageView is created for every other tag, but only the five
                            // known svod tags attach it to llTag with the shared layout params.
                            val iv = ImageView(holder.itemView.context)
                            if (item == "svod_full_episode") {
                                holder.itemView.context?.let { Glide.with(it).load(mobModel.vertical.svod_full_episode).into(iv) }
                                holder.llTag.addView(iv, lpView)
                            } else
                                if (item == "svod_parallel") {
                                    holder.itemView.context?.let { Glide.with(it).load(mobModel.vertical.svod_parallel).into(iv) }
                                    holder.llTag.addView(iv, lpView)
                                } else
                                    if (item == "svod_dubbing") {
                                        holder.itemView.context?.let { Glide.with(it).load(mobModel.vertical.svod_dubbing).into(iv) }
                                        holder.llTag.addView(iv, lpView)
                                    } else
                                        if (item == "svod_new_episode") {
                                            holder.itemView.context?.let { Glide.with(it).load(mobModel.vertical.svod_new_episode).into(iv) }
                                            holder.llTag.addView(iv, lpView)
                                        } else
                                            if (item == "svod_narration") {
                                                holder.itemView?.context?.let { Glide.with(it).load(mobModel.vertical.svod_narration).into(iv) }
                                                holder.llTag.addView(iv, lpView)
                                            }
                        }
                }
            }
        } catch (e: Exception) {
        }


        // isSVOD stays true if a top tag was seen before an exception cut the loop short.
        if (isSVOD) {
            holder.ivTop.visibility = View.VISIBLE
        } else {
            holder.ivTop.visibility = View.GONE
        }
        // The poster's content description is set from alternateName for accessibility services.
        holder.recentScreentshoot.contentDescription = mData.alternateName
        // position and mData are captured at bind time, so the callbacks receive the values from
        // the last bind of this holder.
        holder.recentPlayButton.setOnClickListener {
            if (mData.priceType.equals("TVOD")) {
                //check tvod
                var isPropertyTVOD = false

                // This is a linear scan by titleId. For example, a TVOD item with titleId matching
                // an entry in listRental plays; otherwise it opens details.
                for (info in HomeActivity.listRental) {
                    if (mData.titleId.equals(info.titleId)) {
                        isPropertyTVOD = true
                        break
                    }
                }
                if (isPropertyTVOD == true) {
                    // On play, listener.onClickPlay gets the widget's ribbonType first, then
                    // mCallBack gets CLICK_PLAY.
                    listener?.onClickPlay(mData, widget.ribbonType)
                    mCallBack?.onAction(ItemClickCallBack.Action.CLICK_PLAY, mData, position)
                } else {
                    mCallBack?.onAction(ItemClickCallBack.Action.CLICK_DETAILS, mData, position)
                }
            } else {
                // AVOD items always play. Any other item opens details unless the subscription's
                // isCanPlay accepts its pricePackage.
                if (!AccountManager.getSubscription(viewHolder.itemView?.context).isCanPlay(mData.pricePackage) && !mData.priceType.equals("AVOD")) {
                    mCallBack?.onAction(ItemClickCallBack.Action.CLICK_DETAILS, mData, position)
                } else {
                    listener?.onClickPlay(mData, widget.ribbonType)
                    mCallBack?.onAction(ItemClickCallBack.Action.CLICK_PLAY, mData, position)
                }
            }
        }

        // Tapping either the poster or the bottom area only opens details and never plays.
        holder.recentScreentshoot.setOnClickListener {
            mCallBack?.onAction(ItemClickCallBack.Action.CLICK_DETAILS, mData, position)
        }

        holder.llbt.setOnClickListener {
            mCallBack?.onAction(ItemClickCallBack.Action.CLICK_DETAILS, mData, position)
        }

        // urlPoster is null when the item has no portrait poster. Otherwise the URL is built by
        // ImageUtils with the value 280.
        val urlPoster = mData.image?.posterPortrait?.let { ImageUtils.imageUrlBuildCustom(it, 280) }

        // Glide is called only when GlxUtils accepts the context, so a row bound after its screen
        // is gone skips the poster load.
        if (GlxUtils.isValidContextForGlide(holder.itemView?.context)) {
            Glide.with(holder.itemView.context).load(urlPoster).apply(ImageUtils.requestOptionsVerical)
                    .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                    .into(holder.recentScreentshoot);
        }

        // If the goto message is non-empty, the text is the message plus convertDurationNew(time).
        // Otherwise it is just convertDurationNew1(time). Any exception yields an empty string.
        val goToMessage = if (mData.extra != null) {
            try {
                val message = if (mData.extra.goto != null) mData.extra.goto.message else ""
                if (message.length > 0) message + StringUtils.convertDurationNew(mData.extra!!.time)
                else message + StringUtils.convertDurationNew1(mData.extra!!.time)
            } catch (e: Exception) {
                ""
            }
        } else ""

        // Both branches set the text explicitly, so a recycled row never keeps the previous item's
        // message.
        if (goToMessage.length > 0) {
            holder.recentMovieCurrentTime.setText(goToMessage)
        } else {
            holder.recentMovieCurrentTime.setText("")
        }

        try {
            // Progress is set only when extra exists and percentage is above 0. Otherwise it is
            // reset to 0, and percentage is passed through toInt before use.
            if (mData != null && mData?.extra != null && mData.extra.percentage > 0) {
                holder.progressBarRecentMovie.progress =
                        if (mData.extra != null) mData.extra.percentage.toInt() else 0
            } else {
                holder.progressBarRecentMovie.progress = 0
            }
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        // The count follows the current list, so it changes after addMore.
        return list.size

    }

    /**
     * Appends the list to itself when it has at least 3 items, so 3 items become 6. If the list is
     * not an ArrayList, the cast throws, the catch swallows it and nothing changes.
     */
    fun addMore() {
        try {
            if (list.size >= 3) {
                (list as ArrayList<ContentRibbonModel>).addAll(list)
                notifyDataSetChanged()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Implemented by the host to start playback. It receives the tapped item and the widget's
     * ribbonType.
     */
    interface EventAdapter {
        fun onClickPlay(data: ContentRibbonModel?, ribbonType: String)
    }
}
