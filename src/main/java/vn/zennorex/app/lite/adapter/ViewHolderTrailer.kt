/*
 * Holds a trailer row, binding RowTrailerBinding to the given view when it is built and exposing
 * its title text and description image.
 */
package vn.zennorex.app.lite.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.zennorex.app.databinding.RowTrailerBinding

class ViewHolderTrailer(view: View) : RecyclerView.ViewHolder(view) {
    var binding: RowTrailerBinding? = RowTrailerBinding.bind(view)
    val tvTitle: TextView = binding!!.tvTitle
    var ivDes: ImageView = binding!!.ivDes
}
