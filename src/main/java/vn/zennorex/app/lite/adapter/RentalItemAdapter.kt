/*
 * Binds ContentRibbonModel entries to rental-style poster tiles that show a poster, a countdown
 * text and promotional tag badges. onBindViewHolder first loads the poster with Glide and fills
 * the countdown from model.extra.countdown. It then reads badge image URLs from the app config
 * held by SessionManager and picks badges from model.posterTag. TVOD items and all other price
 * types use separate tag sets. A badge goes either into the single ivTop image or into a new
 * ImageView appended to llTag.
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

import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.content_page.WidgetContentPageModel
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.lite.callback.ItemClickCallBack
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.lite.viewholder.ItemRentalWidgetHolder
import vn.zennorex.app.utils.ImageUtils

/**
 * Hiển thị danh sách ribbon phim
 */
class RentalItemAdapter(
    internal var list: MutableList<ContentRibbonModel>,
    internal var mCallBack: ItemClickCallBack?,
    var widget : WidgetContentPageModel,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_rental_widget, viewGroup, false)
        return ItemRentalWidgetHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        val holder = viewHolder as ItemRentalWidgetHolder

        // Both badge areas are made visible on every bind. For TVOD items, the tag logic below may
        // hide ivTop again.
        holder.ivTop?.visibility=View.VISIBLE
        holder.llTag?.visibility=View.VISIBLE

        holder.recentScreentshoot.contentDescription = model.alternateName

        holder.recentScreentshoot.setOnClickListener {
            // Taps pass the model and its bind-time position to the optional callback.
            mCallBack?.onItemClick(model, position)
        }
        // The poster URL is built the same way as in the original-item list, but with 480 as the
        // size argument. model.image and its posterPortrait must be non-null.
        val image = ImageUtils.imageUrlBuildCustom(model.image!!.posterPortrait!!,480)
        Glide.with(holder.itemView.context).load(image)
            .apply(ImageUtils.requestOptionsVerical)
            .transition(
                DrawableTransitionOptions.withCrossFade(
                    ImageLoadding.DUARAION_ANIMATION_IMAGE
                )
            ).into(holder.recentScreentshoot)
        // A countdown of exactly 0 leaves the text empty. Any other value is turned into a message
        // by Util.getMessage. The else branch clears the text so a recycled holder does not keep
        // the previous item's countdown.
        if (model.extra.countdown!=0L){
            holder.recentMovieCurrentTime.setText(Util.getMessage(model.extra.countdown))
        }
        else{
            holder.recentMovieCurrentTime.setText("")
        }
        //Tag
        try {
            // Holders are recycled, so old badge views are removed before new ones are added.
            // Without this, badges from earlier items would pile up in the row.
            holder.llTag?.removeAllViews()
            // Badge URLs come from the app-wide session config. An exception anywhere in this
            // block ends tag handling, is swallowed by the catch below, and leaves the row with
            // only the badges set so far.
            val mob = SessionManager.getInstance().sessionConfigApp.tagPoster.mob
            // Only the exact string TVOD takes this branch. Any other price type, including null,
            // goes to the SVOD branch.
            if (model.priceType == "TVOD") {
                holder.llTag?.removeAllViews()
                // Records whether a tvod_exclusive tag was seen, because in this branch ivTop is
                // shown only for that tag.
                var isTop = false
                // One LayoutParams, with wrap width and the full height of llTag, is shared by
                // every badge added in this loop.
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Tags are handled in list order, so badges appear in llTag in that same order. A
                // tag not matched below gets an ImageView that is never attached.
                for (item in model.posterTag) {
                    val image = ImageView(holder.itemView.context)
                    when (item) {
                        "tvod_exclusive" -> {
                            if (holder.itemView.context != null) {
                                Glide.with(holder.itemView.context).load(mob.vertical.tvod_exclusive)
                                .into(holder.ivTop)
                                isTop=true
                            }
                        }
                        "digital_cinema" -> {
                            if (holder.itemView.context != null)
                                Glide.with(holder.itemView.context).load(mob.vertical.digitalCinema)
                                .into(image)
                            holder.llTag.addView(image as View, params)
                        }
                        "movie_pass_viet", "movie_pass_unlimited" , "movie_pass_hollywood" -> {
                            if (holder.itemView.context != null)
                                Glide.with(holder.itemView.context).load(mob.vertical.moviePass)
                                .into(image)
                            holder.llTag.addView(image as View, params)
                        }
                        "tvod_narration" -> {
                            if (holder.itemView.context != null)
                                Glide.with(holder.itemView.context).load(mob.vertical.tvod_narration)
                                .into(image)
                            holder.llTag.addView(image as View, params)
                        }
                        "tvod_dubbing" -> {
                            if (holder.itemView.context != null)
                                Glide.with(holder.itemView.context).load(mob.vertical.tvod_dubbing)
                                .into(image)
                            holder.llTag.addView(image as View, params)
                        }
                    }
                }
                // Example: posterTag [digital_cinema] adds one badge to llTag and hides ivTop,
                // while [tvod_exclusive, tvod_dubbing] shows ivTop and adds one badge.
                if (isTop) holder.ivTop.visibility=View.VISIBLE
                else  holder.ivTop.visibility=View.GONE
            }
                //SVOD
            else {
                // Clears any earlier Glide request and image on the recycled ivTop. Without this,
                // a previous item's top badge would stay when this item has neither svod_original
                // nor svod_exclusive.
                Glide.with(holder.itemView.context).clear(holder.ivTop)
                for (item in model.posterTag) {
                    // svod_original and svod_exclusive both load into ivTop. If both are present,
                    // the tag later in the list issues the last load into ivTop.
                    when (item) {
                        "svod_original" -> {
                            if (holder.itemView.context != null)
                                Glide.with(holder.itemView.context).load(mob.vertical.svod_original)
                                .into(holder.ivTop)
                        }
                        "svod_exclusive" -> {
                            if (holder.itemView.context != null)
                                Glide.with(holder.itemView.context).load(mob.vertical.svod_exclusive)
                                .into(holder.ivTop)
                        }
                        else -> {
                            // Every other tag gets a new ImageView with its own LayoutParams. The
                            // view is attached only for the five svod tags matched below.
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            val image = ImageView(holder.itemView.context)
                            when (item) {
                                "svod_full_episode" -> {
                                    if (holder.itemView.context != null)
                                        Glide.with(holder.itemView.context)
                                        .load(mob.vertical.svod_full_episode)
                                        .into(image)
                                    holder.llTag.addView(image, params)
                                }
                                "svod_dubbing" -> {
                                    if (holder.itemView.context != null)
                                        Glide.with(holder.itemView.context).load(mob.vertical.svod_dubbing)
                                        .into(image)
                                    holder.llTag.addView(image, params)
                                }
                                "svod_narration" -> {
                                    if (holder.itemView.context != null)
                                        Glide.with(holder.itemView.context).load(mob.vertical.svod_narration)
                                        .into(image)
                                    holder.llTag.addView(image, params)
                                }
                                "svod_parallel" -> {
                                    if (holder.itemView.context != null)
                                        Glide.with(holder.itemView.context).load(mob.vertical.svod_parallel)
                                        .into(image)
                                    holder.llTag.addView(image, params)
                                }
                                "svod_new_episode" -> {
                                    if (holder.itemView.context != null)
                                        Glide.with(holder.itemView.context).load(mob.vertical.svod_new_episode)
                                        .into(image)
                                    holder.llTag.addView(image, params)
                                }
                            }
                        }
                    }
                }
            }
           }
        catch (e : Exception){
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
