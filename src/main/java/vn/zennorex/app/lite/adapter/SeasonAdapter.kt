/*
 * Shows a list of season names with one row highlighted. positionSelect holds the highlighted
 * index. Tapping a row stores its position, notifies the optional CallBack, then rebinds all rows
 * so only that row is bold and fully opaque.
 */
package vn.zennorex.app.lite.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import vn.zennorex.app.R
import vn.zennorex.app.lite.model.ContainsSeasonBean

class SeasonAdapter(val items: List<ContainsSeasonBean>, val context: Context) :
    RecyclerView.Adapter<ViewHolder>() {
    var mCallback: CallBack? = null
    /**
     * Starts at 0, so the first season is highlighted before any tap.
     */
    var positionSelect= 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_genre, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder.tvTitle != null) holder.tvTitle.text = items[position].alternateName
        // The selected row uses lato_bold at alpha 1, and the others use lato_regular at alpha
        // 0.7. Both branches set font and alpha because recycled holders keep whatever the last
        // bind applied.
        if (position == positionSelect) {
            val typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
            holder.tvTitle.alpha =1f
            holder.tvTitle.setTypeface(typeface, Typeface.NORMAL)
        } else {
            val typeface = ResourcesCompat.getFont(context, R.font.lato_regular)
            holder.tvTitle.alpha =0.7f
            holder.tvTitle.setTypeface(typeface, Typeface.NORMAL)
        }
        holder.itemView.setOnClickListener {
            positionSelect = position
            mCallback?.onItemClick(items[position], position)
            // Rebinds every row so the previously selected row loses its highlight.
            notifyDataSetChanged()
        }
    }

    /**
     * Receives the tapped season together with its index.
     */
    interface CallBack {
        fun onItemClick(genreVO: ContainsSeasonBean, position: Int)
    }
}
