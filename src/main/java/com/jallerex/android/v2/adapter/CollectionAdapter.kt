/*
 * Shows collection cards in a RecyclerView, each inflated from item_collection_widget into an
 * ItemCollectionHolder that displays a poster and the collection's alternateName. Binding reads
 * the shared list by position, builds a WebP poster URL and hands it to Glide, showing a
 * placeholder drawable when no URL could be built. Taps on the poster go to the optional callBack
 * with the item and its position. refresh and addMore both change the list in place and then
 * redraw the whole list.
 */
package com.jallerex.android.v2.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import vn.zennorex.app.R
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.model.CollectionVO
import vn.zennorex.app.lite.viewholder.ItemCollectionHolder
import vn.zennorex.app.utils.ImageUtils

class CollectionAdapter(
    internal var list: List<CollectionVO>,
    private val mCallBack: callBack?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var slug = ""

    /**
     * Receives the tapped CollectionVO, typed as Any?, together with the position captured when
     * the row was bound.
     */
    interface callBack {
        fun OnItemClick(any: Any?, post: Int)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_collection_widget, viewGroup, false)
        return ItemCollectionHolder(view)
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // The cast holds because onCreateViewHolder creates an ItemCollectionHolder for every view
        // type.
        val viewHolder = holder as ItemCollectionHolder
        // ivItem is nullable; when it is null, no click listener is attached.
        viewHolder.ivItem?.setOnClickListener { if (mCallBack != null) mCallBack.OnItemClick(item, position) }
        // If posterPortrait is null, the !! below throws and the catch leaves urlImage at this
        // initial value, so the next block shows the placeholder drawable.
        var urlImage: String? = ""
        try {
            urlImage = ImageUtils.imageUrlBuildWebP23(item?.posterPortrait!!)
        } catch (e: Exception) {

        }
        try {
            // Both branches use the same vertical request options and cross-fade; only the image
            // source differs.
            if (urlImage!!.isEmpty()) {
                Glide.with(viewHolder.itemView.context)
                    .load(R.drawable.ic_empty_verticle)
                    .apply(ImageUtils.requestOptionsVerical)
                    .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                    .into(viewHolder.ivItem)
            } else {
                Glide.with(viewHolder.itemView.context).load(urlImage)
                    .apply(ImageUtils.requestOptionsVerical)
                    .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                    .into(viewHolder.ivItem)
            }
        } catch (e: Exception) {

        }
        try {
            // Any exception while setting the title is swallowed, so a row whose image loaded
            // still shows.
            viewHolder.binding?.tvtitle?.text = item?.alternateName
        } catch (e: Exception) {

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears the old list before swapping it, unless it is the same instance passed in, so whoever
     * holds the previous ArrayList sees it emptied; the cast needs the current list to be an ArrayList.
     */
    fun refresh(list: ArrayList<CollectionVO>) {
        // Any failure, such as the cast when the current list is not an ArrayList, is swallowed;
        // in that case the old list stays in place and no redraw happens.
        try {
            if (this.list !== list) (this.list as ArrayList<CollectionVO>).clear()
            this.list = list
            notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }

    // Appends the current items once more so the list keeps going
    fun addMore(rv: RecyclerView) {
        try {
            // Lists with fewer than three items are left unchanged. ArrayList.addAll copies its
            // argument to an array before appending, so adding the list to itself turns A B C into
            // A B C A B C.
            if (list.size >= 3) {
                (list as ArrayList<CollectionVO?>).addAll(list)
                // Posting the redraw queues it on the RecyclerView's message loop, so it runs
                // after this call returns rather than during the current pass.
                rv.post(Runnable { this@CollectionAdapter.notifyDataSetChanged() })
            }
        } catch (e: Exception) {

        }
    }

}
