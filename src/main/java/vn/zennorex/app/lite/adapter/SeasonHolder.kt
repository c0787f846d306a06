/*
 * Wraps a row_genre view through view binding and exposes its tvTitle text view.
 */
package vn.zennorex.app.lite.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.zennorex.app.databinding.RowGenreBinding

class SeasonHolder(view: View) : RecyclerView.ViewHolder(view) {
    var binding: RowGenreBinding = RowGenreBinding.bind(view)
    val tvTitle: TextView = binding.tvTitle
}
