/*
 * Binds a list of ContentRibbonModel items into item_topten_widget rows. Each row shows a portrait
 * poster, a rank image picked by position, and label images whose URLs come from the app config
 * held by SessionManager. On each bind, onBindViewHolder first clears what a recycled holder still
 * shows, then picks labels from priceType and posterTag, loads the poster, sets the content
 * description and looks up the rank drawable. Each step sits in its own try block, so a failure in
 * one still lets the others run. Taps on the poster go to mCallBack with the model and its
 * position.
 */
package vn.zennorex.app.lite.adapter

import android.graphics.drawable.Drawable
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
import vn.zennorex.app.utils.ImageUtils

/**
 * mCallBack may be null, in which case taps on the poster do nothing.
 */
class TopItemAdapter(
    internal var list: List<ContentRibbonModel>,
    private val mCallBack: ItemClickCallBack?,
    var widget: WidgetContentPageModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var slug = ""

    /**
     * When false, a tvod_paid tag adds no label to the strip, while other tags are unaffected; it
     * is read during binding, so rows already bound keep their labels until bound again.
     */
    var showLabelRental: Boolean = true

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the parent is
     * still passed so the layout's params resolve against it.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_topten_widget, viewGroup, false)
        return MMainHolder(view!!)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        val model = list[pos]
        val holder = viewHolder as MMainHolder
        // One try covers all label work, so an exception here stops any further labels for this
        // row, but binding still goes on to the click listener and the poster.
        try {
            // Holders are recycled, so the previous row's labels are removed and any pending Glide
            // load into ivTop is cancelled and its image cleared before new labels go on.
            holder.llTag.removeAllViews()
            Glide.with(holder.itemView.context).clear(holder.ivTop)
            holder.ivTop.setImageDrawable(null)
            val mob = SessionManager.getInstance().sessionConfigApp.tagPoster.mob
            // Only a priceType of exactly TVOD takes this branch; any other value, null included,
            // is handled with the svod tags.
            if (model.priceType == "TVOD") {
                // Shared by every label in this row: wrap width and match-parent height, so each
                // label takes the strip's height.
                val params =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                // Labels are added in posterTag order, and a tag not named below adds nothing.
                for (tag in model.posterTag) {
                    // each label needs its own view; a view can only have one parent
                    val imageView = ImageView(holder.itemView.context)
                    when (tag) {
                        "tvod_exclusive" -> {
                            holder.itemView.context?.let {
                                Glide.with(it)
                                    .load(mob.vertical.tvod_exclusive).into(holder.ivTop)
                            }
                        }
                        "tvod_paid" -> {
                            if (showLabelRental) {
                                holder.itemView.context?.let {
                                    Glide.with(it).load(mob.vertical.tvod_paid)
                                        .into(imageView)
                                }
                                holder.llTag.addView(imageView, params)
                            }
                        }
                        "movie_pass_unlimited", "movie_pass_hollywood", "movie_pass_viet" -> {
                            holder.itemView.context?.let {
                                Glide.with(it).load(mob.vertical.moviePass)
                                    .into(imageView)
                            }
                            holder.llTag.addView(imageView, params)
                        }
                        "tvod_dubbing" -> {
                            holder.itemView.context?.let {
                                Glide.with(it).load(mob.vertical.tvod_dubbing)
                                    .into(imageView)
                            }
                            holder.llTag.addView(imageView, params)
                        }
                        "digital_cinema" -> {
                            holder.itemView.context?.let {
                                Glide.with(it).load(mob.vertical.digitalCinema)
                                    .into(imageView)
                            }
                            holder.llTag.addView(imageView, params)
                        }
                        "tvod_narration" -> {
                            holder.itemView.context?.let {
                                Glide.with(it).load(mob.vertical.tvod_narration)
                                    .into(imageView)
                            }
                            holder.llTag.addView(imageView, params)
                        }
                    }
                }
            } else {
                holder.llTag.removeAllViews()
                for (tag in model.posterTag) {
                    // svod_original and svod_exclusive both load into ivTop; if a row has both,
                    // the later tag's load replaces the earlier one, since Glide cancels an
                    // earlier request into the same target.
                    if (tag == "svod_original") {
                        holder.itemView.context?.let {
                            Glide.with(it).load(mob.vertical.svod_original)
                                .into(holder.ivTop)
                        }
                    } else if (tag == "svod_exclusive") {
                        holder.itemView.context?.let {
                            Glide.with(it)
                                .load(mob.vertical.svod_exclusive).into(holder.ivTop)
                        }
                    } else {
                        // Every other tag gets a new view in the strip, and a tag matching none of
                        // the cases below adds nothing.
                        val params =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        val imageView = ImageView(holder.itemView.context)
                        when (tag) {
                            "svod_full_episode" -> {
                                holder.itemView.context?.let {
                                    Glide.with(it)
                                        .load(mob.vertical.svod_full_episode).into(imageView)
                                }
                                holder.llTag.addView(imageView, params)
                            }
                            "svod_new_episode" -> {
                                holder.itemView.context?.let {
                                    Glide.with(it).load(mob.vertical.svod_new_episode)
                                        .into(imageView)
                                }
                                holder.llTag.addView(imageView, params)
                            }
                            "svod_parallel" -> {
                                holder.itemView.context?.let {
                                    Glide.with(it)
                                        .load(mob.vertical.svod_parallel).into(imageView)
                                }
                                holder.llTag.addView(imageView, params)
                            }
                            "svod_narration" -> {
                                holder.itemView.context?.let {
                                    Glide.with(it)
                                        .load(mob.vertical.svod_narration).into(imageView)
                                }
                                holder.llTag.addView(imageView, params)
                            }
                            "svod_dubbing" -> {
                                holder.itemView.context?.let {
                                    Glide.with(it).load(mob.vertical.svod_dubbing)
                                        .into(imageView)
                                }
                                holder.llTag.addView(imageView, params)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
        // Set outside the try blocks so the tap works even when label or image loading fails; pos
        // is the value captured at bind time.
        holder.ivItem.setOnClickListener {
            mCallBack?.onItemClick(model, pos)
        }

        var img = ""
        // img stays empty when image or posterPortrait is null (the !! throws and is caught) or
        // when the URL builder throws; 380 is passed as the builder's size argument.
        try {
            img = ImageUtils.imageUrlBuildCustom(
                model.image?.posterPortrait!!,
                380
            )
        } catch (ignored: Exception) {
        }

        try {
            // With no URL, the bundled ic_empty_verticle drawable is shown with the same request
            // options and cross-fade as a real poster.
            if (img.isEmpty()) {
                holder.itemView.context?.let {
                    Glide.with(it).load(R.drawable.ic_empty_verticle)
                        .apply(ImageUtils.getRequestOptionsVerical())
                        .transition(
                            DrawableTransitionOptions.withCrossFade(
                                ImageLoadding.DUARAION_ANIMATION_IMAGE
                            )
                        )
                        .into(holder.ivItem)
                }
            } else {
                holder.itemView.context?.let {
                    Glide.with(it).load(img)
                        .apply(ImageUtils.getRequestOptionsVerical())
                        .transition(
                            DrawableTransitionOptions.withCrossFade(
                                ImageLoadding.DUARAION_ANIMATION_IMAGE
                            )
                        )
                        .into(holder.ivItem)
                }
            }
        } catch (ignored: Exception) {
        }

        try {
            // alternateName becomes the row's content description, which accessibility services
            // read out.
            holder.itemView?.contentDescription =
                model?.alternateName

        } catch (ignored: java.lang.Exception) {
        }

        try {
            // Rank images are drawables named by one-based position: pos 0 gives ic_1 and pos 9
            // gives ic_10.
            val idTopTen = "ic_${pos + 1}"
            // getIdentifier returns 0 when no drawable has that name; getDrawable(0) then throws,
            // the exception is caught, and ivtop keeps whatever it showed before.
            val resID = holder.itemView.resources.getIdentifier(
                idTopTen,
                "drawable",
                holder.itemView.context.packageName
            )
            val drawable: Drawable = holder.itemView.resources.getDrawable(resID)
            holder.ivtop.setImageDrawable(drawable)
        } catch (ignored: Exception) {

        }
    }


    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Looks up four views once per inflation: ivItem for the poster, ivtop for the rank image,
     * ivTop for the single corner label and llTag for the label strip. ivtop and ivTop differ only
     * in case and are different views.
     */
    class MMainHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivItem: ImageView = view.findViewById<View>(R.id.iv_item) as ImageView
        val ivtop: ImageView = view.findViewById<View>(R.id.iv_topten) as ImageView
        val ivTop = view.findViewById<View>(R.id.ivLTop) as ImageView
        val llTag = view.findViewById<View>(R.id.llTag) as LinearLayout

    }

}
