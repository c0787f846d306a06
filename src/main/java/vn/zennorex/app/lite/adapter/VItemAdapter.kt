/*
 * Turns a list of ContentRibbonModel items into vertical poster tiles, each inflated from
 * item_v_widget and held by an ItemMainHolder. When the widget's hideViewMore flag is set and the
 * list has at least 19 items, the constructor adds a blank model to the end of the caller's own
 * list. onBindViewHolder draws that blank model as a "see more" tile and sends its taps to
 * clickMore rather than mCallBack. For every other item it rebuilds the tag strip and top badge
 * from posterTag and the session's tag-poster config, then loads the poster.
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
import vn.zennorex.app.app_new.model.all_config.MobModel
import vn.zennorex.app.app_new.model.content_page.WidgetContentPageModel
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.lite.callback.ItemClickCallBack
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.viewholder.ItemMainHolder
import vn.zennorex.app.utils.ImageUtils

/**
 * mCallBack gets taps on ordinary tiles, and showTagRental decides whether a "tvod_paid" tag is
 * drawn at all.
 */
class VItemAdapter(list: MutableList<ContentRibbonModel>, private val mCallBack: ItemClickCallBack?, var widget: WidgetContentPageModel, var showTagRental: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the same list object the caller passed in, not a copy, so the appended "see more"
     * item is visible to the caller too and is counted by getItemCount.
     */
    internal var list: MutableList<ContentRibbonModel>
    /**
     * This stays null until the caller sets it, and while it is null taps on the "see more" tile
     * do nothing.
     */
    var clickMore: cickItemMore? = null

    init {
        this.list = list
        if (widget.hideViewMore) {
            // The isNotEmpty check is already implied by size >= 19; for example, 19 items become
            // 20 tiles, while 18 items are left as they are.
            if (list.isNotEmpty() && list.size >= 19) {
                // Empty item without titleId is rendered as the "see more" tile
                list.add(ContentRibbonModel())
            }
        }
    }

    /**
     * This receives the tapped model, the adapter's widget and the adapter position that was
     * captured when the tile was bound.
     */
    interface cickItemMore {
        fun onItemClick(movie: ContentRibbonModel, widget: WidgetContentPageModel, pos: Int)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_v_widget, parent, false)
        return ItemMainHolder(view)
    }

    /**
     * Any model whose titleId is empty goes down the "see more" branch, whether or not the
     * constructor appended it.
     */
    public override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val model: ContentRibbonModel = list[position]
        if (model.titleId.isEmpty()) {
            viewHolder as ItemMainHolder
            // Holders are recycled, so the badge and tag strip from an earlier ordinary item have
            // to be hidden here.
            viewHolder.ivTop.visibility = View.GONE
            viewHolder.llTag.visibility = View.GONE
            // The listener is replaced on every bind, so a recycled view never keeps the callback
            // of its previous item.
            viewHolder.ivItem?.setOnClickListener {
                if (clickMore != null) {
                    clickMore?.onItemClick(model, widget, position)
                }
            }
            viewHolder.itemView.context?.let {
                Glide.with(it).load(R.drawable.bg_see_more).apply(ImageUtils.getRequestOptionsVerical()).transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE)).into(viewHolder.ivItem)
            }
        } else {
            viewHolder as ItemMainHolder
            // This undoes the hiding done by the "see more" branch in case this holder last showed
            // that tile.
            viewHolder.ivTop.visibility = View.VISIBLE
            viewHolder.llTag.visibility = View.VISIBLE

            // This records whether any tag was loaded into ivTop, and it alone decides ivTop's
            // visibility after the try block.
            var showTagTop = false
            try {

                // Without clearing the strip, a recycled holder would keep the tag views of
                // earlier items and add more on every bind.
                viewHolder.llTag.removeAllViews()
                viewHolder.ivTop.visibility = View.GONE
                // If reading this config or loading any tag throws, the empty catch below swallows
                // it, so the strip may be partly filled, and showTagTop keeps whatever value it
                // had reached.
                val config: MobModel = SessionManager.getInstance().sessionConfigApp.tagPoster.mob
                // Only the exact value "TVOD" selects the TVOD tag set; any other priceType, null
                // included, falls through to the SVOD set.
                if (model.priceType == "TVOD") {
                    val mImageViewParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Each tag either goes to ivTop or gets a new ImageView; an unrecognised tag
                    // creates an ImageView that is never added to the strip.
                    for (it in model.posterTag) {
                        // ivTop has one image slot, so if more than one badge tag appears, the
                        // last one loaded is the one that shows.
                        if (it == "tvod_exclusive") {
                            viewHolder.itemView.context?.let { context ->
                                Glide.with(context).load(config.vertical.tvod_exclusive)
                                    .into(viewHolder.ivTop)
                            }
                            showTagTop = true
                            continue
                        }
                        val nImageViewItem = ImageView(viewHolder.itemView.context)
                        when (it) {
                            "tvod_paid" -> {
                                // The rental tag is skipped entirely when showTagRental is false,
                                // so the unused ImageView is simply dropped.
                                if (showTagRental) {
                                    viewHolder.itemView.context?.let { context ->
                                        Glide.with(context).load(config.vertical.tvod_paid)
                                            .into(nImageViewItem)
                                    }
                                    viewHolder.llTag.addView(nImageViewItem, mImageViewParams)
                                }
                            }
                            "digital_cinema" -> {
                                viewHolder.itemView.context?.let { context ->
                                    Glide.with(context).load(config.vertical.digitalCinema)
                                        .into(nImageViewItem)
                                }
                                viewHolder.llTag.addView(nImageViewItem, mImageViewParams)
                            }
                            "tvod_dubbing" -> {
                                viewHolder.itemView.context?.let { context ->
                                    Glide.with(context).load(config.vertical.tvod_dubbing)
                                        .into(nImageViewItem)
                                }
                                viewHolder.llTag.addView(nImageViewItem, mImageViewParams)
                            }
                            "tvod_narration" -> {
                                viewHolder.itemView.context?.let { context ->
                                    Glide.with(context).load(config.vertical.tvod_narration)
                                        .into(nImageViewItem)
                                }
                                viewHolder.llTag.addView(nImageViewItem, mImageViewParams)
                            }
                            "movie_pass_unlimited", "movie_pass_viet", "movie_pass_hollywood" -> {
                                viewHolder.itemView.context?.let { context ->
                                    Glide.with(context).load(config.vertical.moviePass)
                                        .into(nImageViewItem)
                                }
                                viewHolder.llTag.addView(nImageViewItem, mImageViewParams)
                            }
                        }
                    }
                } else {
                    // Both "svod_exclusive" and "svod_original" target ivTop, so if both are
                    // present, whichever comes later in posterTag ends up displayed.
                    for (it in model.posterTag) {
                        if (it == "svod_exclusive") {
                            viewHolder.itemView.context?.let { context ->
                                Glide.with(context).load(config.vertical.svod_exclusive)
                                    .into(viewHolder.ivTop)
                            }
                            showTagTop = true
                            continue
                        }
                        if (it == "svod_original") {
                            viewHolder.itemView.context?.let { context ->
                                Glide.with(context).load(config.vertical.svod_original)
                                    .into(viewHolder.ivTop)
                            }
                            showTagTop = true
                            continue
                        }
                        val mImageViewParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        val nImageViewItem = ImageView(viewHolder.itemView.context)
                        when (it) {
                            "svod_parallel" -> {
                                viewHolder.itemView.context?.let { context ->
                                    Glide.with(context).load(config.vertical.svod_parallel)
                                        .into(nImageViewItem)
                                }
                                viewHolder.llTag.addView(nImageViewItem, mImageViewParams)
                            }
                            "svod_full_episode" -> {
                                viewHolder.itemView.context?.let { context ->
                                    Glide.with(context).load(config.vertical.svod_full_episode)
                                        .into(nImageViewItem)
                                }
                                viewHolder.llTag.addView(nImageViewItem, mImageViewParams)
                            }
                            "svod_dubbing" -> {
                                viewHolder.itemView.context?.let { context ->
                                    Glide.with(context).load(config.vertical.svod_dubbing)
                                        .into(nImageViewItem)
                                }
                                viewHolder.llTag.addView(nImageViewItem, mImageViewParams)
                            }
                            "svod_narration" -> {
                                viewHolder.itemView.context?.let { context ->
                                    Glide.with(context).load(config.vertical.svod_narration)
                                        .into(nImageViewItem)
                                }
                                viewHolder.llTag.addView(nImageViewItem, mImageViewParams)
                            }
                            "svod_new_episode" -> {
                                viewHolder.itemView.context?.let { context ->
                                    Glide.with(context).load(config.vertical.svod_new_episode)
                                        .into(nImageViewItem)
                                }
                                viewHolder.llTag.addView(nImageViewItem, mImageViewParams)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // The badge is shown only if a badge tag was found before any exception.
            if (showTagTop) {
                viewHolder.ivTop.visibility = View.VISIBLE
            } else {
                viewHolder.ivTop.visibility = View.GONE
            }

            // Ordinary tiles report the model and the position captured at bind time; a null
            // mCallBack makes the tap a no-op.
            viewHolder.ivItem?.setOnClickListener {
                if (mCallBack != null) {
                    mCallBack.onItemClick(model, position)
                }
            }
            // url_first stays empty on any failure, and an empty value selects the placeholder
            // poster below.
            var url_first = ""
            try {
                // A null image or posterPortrait makes the !! throw, and the exception is caught,
                // so the item falls back to the placeholder instead of crashing.
                url_first =
                    ImageUtils.imageUrlBuildCustom(model.image?.posterPortrait!!, 280)
            } catch (e: Exception) {
            }
            try {
                // The ic_empty_poster_v drawable goes through the same request options and
                // crossfade as a real poster, so both look alike while loading.
                if (url_first.isEmpty()) {
                    viewHolder.itemView.context?.let {
                        Glide.with(it).load(R.drawable.ic_empty_poster_v).apply(ImageUtils.getRequestOptionsVerical()).transition(
                            DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE)).into(viewHolder.ivItem)
                    }
                } else {
                    viewHolder.itemView.context?.let {
                        Glide.with(it).load(url_first).apply(ImageUtils.getRequestOptionsVerical()).transition(
                            DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE)).into(viewHolder.ivItem)
                    }
                }
            } catch (e: Exception) {
            }
            try {
                // This gives accessibility services the item's alternateName; a failure here is
                // ignored and leaves any earlier description in place.
                viewHolder.itemView.contentDescription = model.alternateName
            } catch (e: Exception) {
            }
        }

    }

    /**
     * The count includes the appended "see more" item whenever the constructor added one.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
