/*
 * Shows collection ribbon entries as portrait posters with titles in a RecyclerView, inflating
 * item_collection_widget into ItemCollectionHolder. On bind it sends poster clicks to the optional
 * callback and builds a poster URL through ImageUtils. Glide then loads that URL, or a placeholder
 * drawable, with a cross-fade. Each step sits in its own try, so a failure in one leaves the
 * others running.
 */
package vn.zennorex.app.lite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonCollectionModel
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.viewholder.ItemCollectionHolder
import vn.zennorex.app.utils.ImageUtils

class CollectionAdapter(internal var list: List<ContentRibbonCollectionModel>, private val mCallBack: callBack?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_collection_widget, viewGroup, false)
        return ItemCollectionHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val collection = list[position]
        val holder = viewHolder as ItemCollectionHolder

        /**
         * click item
         */
        holder.ivItem?.setOnClickListener {
            // The click passes the bound item and the position captured at bind time; when
            // mCallBack is null, taps do nothing.
            mCallBack?.OnItemClick(collection, position)
        }

        /**
         * bind image
         */
        var adImageUrl: String? = ""
        try {
            // If the poster value is null, the !! throws, the catch swallows it and adImageUrl
            // stays empty, which selects the placeholder below; a missing ImageUtils instance or a
            // null return leaves it null instead.
            adImageUrl = ImageUtils.instance?.imageUrlBuildCustom(
                    collection?.getValuePosterPortrait()!!, 280
            )
        } catch (ignored: Exception) {
        }

        // Only an empty string loads the ic_empty_verticle placeholder; a null URL falls to the
        // else branch and is handed to Glide as is.
        if (adImageUrl != null && adImageUrl.length == 0) {
            try {
                Glide.with(
                    holder.itemView?.context!!
                )
                    .load(R.drawable.ic_empty_verticle)
                    .apply(ImageUtils.requestOptionsVerical)
                    .transition(
                        withCrossFade(
                            ImageLoadding.DUARAION_ANIMATION_IMAGE
                        )
                    )
                    .into(holder.ivItem!!)
            } catch (e: Exception) {
            }
        } else {
            try {
                Glide.with(
                    holder.itemView?.context!!
                )
                        .load(adImageUrl)
                        .apply(ImageUtils.requestOptionsVerical)
                        .transition(withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                        .into(holder.ivItem!!)
            } catch (ignored: Exception) {
            }
        }
        try {
            // The title goes through the holder's optional binding; when the binding or its title
            // view is null, the text is left as it was.
            holder.binding?.tvtitle?.text = collection?.alternateName
        } catch (ignored: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Listener for poster taps, supplied as the constructor's optional mCallBack.
     */
    interface callBack {
        fun OnItemClick(
            collection: ContentRibbonCollectionModel?,
            position: Int
        )

    }
}
