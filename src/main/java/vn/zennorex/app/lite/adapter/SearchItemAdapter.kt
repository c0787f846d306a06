/*
 * Binds a list of MinInfo items into fixed-size portrait poster cells for a RecyclerView grid.
 * Each bind sizes the image to a share of the screen width, loads the poster through Glide with a
 * cross-fade, and shows or hides a rental label. A click passes the item and its position to the
 * optional callback, then logs the click against the widget.
 */
package vn.zennorex.app.lite.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jallerex.android.v2.callback.ItemClickCallBack
import vn.zennorex.app.R
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.viewholder.ItemMainHolder
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.ImageUtils

class SearchItemAdapter(
    internal var list: List<MinInfo>,
    private val mCallBack: ItemClickCallBack?,
    var widget: HomeResponseV2.WidgetsBean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When false, the rental label stays hidden even for TVOD items.
     */
    var showLabelRental = true
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.item_grid_v_widget,
            viewGroup, false
        )
        return ItemMainHolder(view)
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemsBean = list[position]
        val holder = viewHolder as ItemMainHolder
        // Width is 29.3% of the screen width and height is 1.5 times that in integer math: a width
        // of 316 px gives 316*3/2 = 474 px.
        val width = ScreenUtils.getWScreenPercent(holder.ivItem.context, 29.3)
        val height = width * 3 / 2
        holder.ivItem.layoutParams = ConstraintLayout.LayoutParams(
            width, height
        )
        holder.ivItem.contentDescription = itemsBean.alternateName
        holder.ivItem.setOnClickListener{

            // The callback runs before tracking, and any tracking exception is swallowed, so
            // logging never blocks the click.
            mCallBack?.onItemClick(itemsBean, position)
            try {
                var trackingManager = TrackingManager(holder.ivItem?.context)
                trackingManager.sendLogItemClick(
                    widget, itemsBean
                )
            } catch (e: Exception) {
            }
        }
        // Items without a portrait poster load an empty URL string.
        val imgUrl = itemsBean.image?.posterPortrait?.let {
            ImageUtils.imageUrlBuildWebP23(
                it
            )
        } ?: ""
        Glide.with(holder.itemView.context).load(imgUrl)
            .apply(ImageUtils.requestOptionsVerical)
            .transition(
                DrawableTransitionOptions.withCrossFade(
                    ImageLoadding.DUARAION_ANIMATION_IMAGE
                )
            ).into(holder.ivItem)
        // Both branches set visibility because holders are reused; without the GONE branch a
        // recycled cell would keep a label from an earlier item.
        if (itemsBean.priceType == "TVOD" && showLabelRental) {
            holder.tvLabelRental.visibility = View.VISIBLE
        }else{
            holder.tvLabelRental.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
