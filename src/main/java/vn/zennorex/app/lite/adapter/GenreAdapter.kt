/*
 * Lists genres as text rows and highlights one selected row. positionSelect holds the highlighted
 * index, starting at 0. A tap updates it, notifies the optional mCallback, then redraws every row
 * so the old and new rows swap styles.
 */
package vn.zennorex.app.lite.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import vn.zennorex.app.R
import vn.zennorex.app.lite.model.GenreVO

class GenreAdapter(
    val items: List<GenreVO>,
    val context: Context
) : RecyclerView.Adapter<ViewHolder>() {
    var positionSelect: Int = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.row_genre,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTitle?.text = items.get(position).display
        // The selected row gets lato_bold at full opacity, every other row lato_regular at 0.7
        // alpha; both branches set font and alpha so a recycled view never keeps the other style.
        if (position == positionSelect) {
            val semiBoldTypeface = ResourcesCompat.getFont(context, R.font.lato_bold)
            holder.tvTitle?.alpha = 1f
            holder.tvTitle?.setTypeface(semiBoldTypeface, Typeface.NORMAL)
        } else {
            val semiBoldTypeface = ResourcesCompat.getFont(context, R.font.lato_regular)
            holder.tvTitle?.alpha = 0.7f
            holder.tvTitle?.setTypeface(semiBoldTypeface, Typeface.NORMAL)
        }
        holder.itemView.setOnClickListener {
            // The lambda uses the bind-time position, so tapping row 3 sets positionSelect to 3
            // and the full rebind makes row 3 bold and fades the row selected before.
            positionSelect = position
            mCallback?.onItemClick(items[position], position)
            notifyDataSetChanged()
        }
    }

    /**
     * Optional listener set after construction; while it is null, taps still move the selection.
     */
    var mCallback: CallBack? = null
    interface CallBack {
        fun onItemClick(genreVO: GenreVO, position: Int)
    }
}
