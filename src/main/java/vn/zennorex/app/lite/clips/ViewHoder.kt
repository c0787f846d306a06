/*
 * Caches the row_lite_people binding and its name text and two image views, so PeopleAdapter can
 * reach them without looking them up on every bind.
 */
package vn.zennorex.app.lite.clips

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import vn.zennorex.app.databinding.RowLitePeopleBinding
import vn.zennorex.app.lite.customview.GlxTextViewRegular

class ViewHoder(view: View) : RecyclerView.ViewHolder(view)  {
    var binding: RowLitePeopleBinding? = null
    val tvActor: GlxTextViewRegular
    val ivDes:ImageView
    val ivActor:ImageView
    init {
        // bind throws a NullPointerException if the view lacks a view that the layout binding
        // requires.
        binding  = RowLitePeopleBinding.bind(view)
        tvActor  = binding!!.tvActor
        ivDes = binding!!.ivDes
        ivActor = binding!!.ivActor
    }
}
