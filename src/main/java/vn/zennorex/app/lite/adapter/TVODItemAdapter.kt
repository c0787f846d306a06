/*
 * Binds a ribbon's content items into poster tiles, and at construction appends one empty item
 * that renders as a see-more tile. Each real item gets a poster image, a title image, an exclusive
 * tag image from the session's app config when its poster tag matches, and an accessibility
 * description; tapping it calls mCallBack with the item and position. The see-more tile instead
 * calls clickMore with its model, the widget and its position. All images load through Glide with
 * a cross-fade.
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
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.lite.callback.ItemClickCallBack
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.utils.ImageUtils

/**
 * The list is mutated in init, so the caller's list gains the extra item too. For example, three
 * items passed in give a count of four, with the see-more tile at index 3.
 */
class TVODItemAdapter(internal var list: MutableList<ContentRibbonModel>, private val mCallBack: ItemClickCallBack?, var widget : WidgetContentPageModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Set from outside; while null, taps on the see-more tile do nothing.
     */
    var clickMore: VItemAdapter.cickItemMore? = null
    var slug = ""

    init {
        // Empty trailing item, shown as the "see more" tile
         this.list.add(ContentRibbonModel())
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_tvod_widget, viewGroup, false)
        return ItemMainHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        var size = 0

        val model = list[i]
        val holderPost = viewHolder as ItemMainHolder

        // Because size is 0, an empty titleId selects the see-more branch, so any item with an
        // empty titleId, not only the appended one, is drawn this way.
        if (model.titleId.length==size) {
            // Both overlays are hidden because a recycled holder may still show them from a real
            // item.
            holderPost.ivTitle.visibility = View.GONE
            holderPost.ivTop.visibility = View.GONE
            val context = holderPost.itemView.context
            if (context != null) {
                Glide.with(context).load(R.drawable.see_more)
                        .apply(ImageUtils.getRequestOptionsVericalOrigin())
                        .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                        .into(holderPost.ivItem)
            }

            holderPost.ivItem.setOnClickListener {
                clickMore?.onItemClick(model,widget,i)
            }
        } else {


            // Supplies the exclusive tag image URL from the session's app config on every bind.
            val mobModel: MobModel = SessionManager.getInstance().sessionConfigApp.tagPoster.mob
            run {
                // Items whose posterTag contains tvod_exclusive show the tag image in ivTop.
                // Others hide ivTop, which also clears it on recycled holders.
                if (model.posterTag.contains("tvod_exclusive")) {
                    val context = holderPost.itemView.context
                    if (context != null) {
                        holderPost.ivTop.visible()
                        Glide.with(context).load(mobModel.vertical.exclusivePortrait).into(holderPost.ivTop)
                    }
                } else {
                    holderPost.ivTop.gone()
                }

                holderPost.ivItem.setOnClickListener {
                    mCallBack?.onItemClick(model,i)
                }


            }

            holderPost.ivTitle.visibility = View.VISIBLE
            holderPost.ivItem.setOnClickListener {
                mCallBack?.onItemClick(model,i)
            }
            // Stays empty when posterOriginal is null (the !! throws and the exception is
            // swallowed) or when the URL builder throws. An empty link selects the placeholder
            // poster below.
            var imageLink = ""
            try {
                imageLink = ImageUtils.imageUrlBuildOriginal(model.image?.posterOriginal!!)
            } catch (e: Exception) {
            }
            try {
                if (imageLink.isEmpty()) {
                    val context = holderPost.itemView.context
                    if (context != null) {
                        Glide.with(context).load(R.drawable.ic_empty_poster_v)
                                .apply(ImageUtils.getRequestOptionsVericalOrigin())
                                .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                                .into(holderPost.ivItem)
                    }


                } else {
                    val context = holderPost.itemView.context
                    if (context != null) {
                        Glide.with(context).load(imageLink)
                                .apply(ImageUtils.getRequestOptionsVericalOrigin())
                                .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                                .into(holderPost.ivItem)
                    }
                }

                // The title overlay loads a URL built from originalVn by imageUrlBuildWebP169,
                // passing null as the model when originalVn is null. Any exception in the poster
                // or title loading is swallowed, so the bind still reaches the content
                // description.
                val context = holderPost.itemView.context
                if (context != null) {
                    Glide.with(context).load(
                            model.image?.originalVn?.let {
                                ImageUtils.imageUrlBuildWebP169(
                                        it
                                )
                            })
                            .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                            .into(holderPost.ivTitle)
                }




            } catch (e: Exception) {
            }
            try {
                // Gives accessibility services the item's alternateName.
                holderPost.itemView.contentDescription = model.alternateName
            } catch (e: Exception) {
            }

        }
    }

    override fun getItemCount(): Int {
        // The count includes the appended see-more item.
        return list.size
    }


    class ItemMainHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The casts assume item_tvod_widget holds these ids with these view types.
         */
        val ivItem: ImageView = view.findViewById<View>(R.id.iv_item) as ImageView
        val ivTitle: ImageView = view.findViewById<View>(R.id.ivtitle) as ImageView
        val ivTop: ImageView = view.findViewById<View>(R.id.ivLTop) as ImageView
        val llTag: LinearLayout = view.findViewById<View>(R.id.llTag) as LinearLayout

    }
}
