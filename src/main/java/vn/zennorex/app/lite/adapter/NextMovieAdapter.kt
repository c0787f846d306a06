/*
 * Shows a mutable list of playlist movie entries as horizontal poster tiles with a rental tag, and
 * calls itemClick when a poster is tapped. Each NextMovieHolder finds its views once in init and
 * binds a movie in bindView. The adapter holds the items list and offers clear, replace, add and
 * remove calls. Each of these is followed by the matching RecyclerView notify call, so the view
 * stays in step with the list.
 */
package vn.zennorex.app.lite.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import vn.zennorex.app.R
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.player.PlayListResponse
import vn.zennorex.app.utils.ImageUtils

class NextMovieAdapter(
    var items: MutableList<PlayListResponse.MarkersBean.MovieMaker>,
    val itemClick: (movie: PlayListResponse.MarkersBean.MovieMaker) -> Unit
) : RecyclerView.Adapter<NextMovieAdapter.NextMovieHolder>() {
    /**
     * Holds the poster and optional rental label views; itemClick comes from the adapter, so every
     * holder calls the same lambda.
     */
    class NextMovieHolder(val view: View, val itemClick: (movie: PlayListResponse.MarkersBean.MovieMaker) -> Unit) : RecyclerView.ViewHolder(view) {
        val iv: ImageView
        val tvTagRental: TextView?

        fun bindView(item: PlayListResponse.MarkersBean.MovieMaker) {
            iv.setOnClickListener {
                itemClick(item)
            }
            // item.image must be non-null or !! throws; the builder gets the argument 280, and a
            // missing ImageUtils instance yields null, which Glide receives unchanged.
            val adImageUrl: String? =
                    ImageUtils.instance?.imageUrlBuildCustom(item.image!!, 280)
            Glide.with(itemView.context)
                    .load(adImageUrl)
                    .apply(ImageUtils.instance!!.requestOptionsHorizontal)
                    .transition(withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                    .into(iv)
            // Only a priceType equal to TVOD shows the rental tag, and any other value hides it,
            // which also resets recycled views; a null priceType throws at !!.
            if (item.priceType!!.equals(("TVOD"))) {
                tvTagRental?.setVisibility(View.VISIBLE)
            } else {
                tvTagRental?.setVisibility(View.GONE)
            }
        }

        /**
         * Assigns iv and tvTagRental once per holder, before any bindView; if tvLabelRenal is not
         * in the layout, the tag stays null and the ?. calls skip it.
         */
        init {
            iv = itemView.findViewById<View>(R.id.iv_item) as ImageView
            tvTagRental = itemView.findViewById(R.id.tvLabelRenal)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NextMovieHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_h_widget, parent, false)
        return NextMovieHolder(view, itemClick)
    }

    override fun onBindViewHolder(holder: NextMovieHolder, position: Int) {
        holder.bindView(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun replaceItems(items: MutableList<PlayListResponse.MarkersBean.MovieMaker>) {
        // The old list is emptied before items is pointed at the passed list, which later clear,
        // add and remove calls then change directly.
        this.items.clear()
        this.items = items
        notifyDataSetChanged()
    }

    fun addItem(item: PlayListResponse.MarkersBean.MovieMaker) {
        this.items.add(item)
        // The new item is last, so its index is itemCount - 1; with 4 items before the add,
        // position 4 is reported.
        notifyItemInserted(itemCount - 1)
    }

    fun removeItem(item:PlayListResponse.MarkersBean.MovieMaker){
        // indexOf finds the first element equal to item, and that same index is both removed and
        // reported so the animation matches the list.
        val index = items.indexOf(item)
        items.removeAt(index)
        notifyItemRemoved(index)
    }
}
