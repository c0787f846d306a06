/*
 * Binds a mutable list of ContentRibbonModel entries to portrait poster tiles in a RecyclerView.
 * Each row inflates item_original_widget into an ItemMainHolder and loads the poster through Glide
 * with a crossfade. A tap on the image is passed to the optional ItemClickCallBack with the tapped
 * model and its position.
 */
package vn.zennorex.app.lite.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.content_page.WidgetContentPageModel
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.lite.callback.ItemClickCallBack
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.viewholder.ItemMainHolder
import vn.zennorex.app.utils.ImageUtils

/**
 * Hiển thị danh sách phim
 */
class OriginalItemAdapter(
    internal var list: MutableList<ContentRibbonModel>,
    private val mCallBack: ItemClickCallBack?,
    var widget : WidgetContentPageModel?,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_original_widget, viewGroup, false)
        return ItemMainHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The model is read by adapter position. The list is an internal var, so a caller that
        // replaces or changes it must notify the adapter before the next bind.
        val model = list[position]
        val holder = viewHolder as ItemMainHolder

        holder.ivItem.contentDescription = model.alternateName
        holder.ivItem.setOnClickListener {
            // The position is captured when the row is bound, so the callback receives the index
            // the row had at its last bind.
            mCallBack?.onItemClick(model, position)
        }
        // Each model must have a non-null image with a non-null posterPortrait, because both are
        // force-unwrapped here. The URL comes from ImageUtils.imageUrlBuildCustom with 280 as its
        // second argument.
        val image = ImageUtils.imageUrlBuildCustom(model.image!!.posterPortrait!!,280)
        Glide.with(holder.itemView.context).load(image)
            .apply(ImageUtils.requestOptionsVerical)
            .transition(
                DrawableTransitionOptions.withCrossFade(
                    ImageLoadding.DUARAION_ANIMATION_IMAGE
                )
            ).into(holder.ivItem)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
