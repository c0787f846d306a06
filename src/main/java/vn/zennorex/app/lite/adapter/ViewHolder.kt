/*
 * Holds a genre row, binding RowGenreBinding to the given view and exposing its title text view.
 */
package vn.zennorex.app.lite.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.zennorex.app.databinding.RowGenreBinding

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var binding: RowGenreBinding? = RowGenreBinding.bind(view)
    val tvTitle: TextView = binding!!.tvTitle
}
