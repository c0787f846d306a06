/*
 * Caches the row_litecollection binding, exposing its tvDes text view as tvTitle and its ivDes
 * image view for whichever adapter inflates that row.
 */
package vn.zennorex.app.lite.clips

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import vn.zennorex.app.databinding.RowLitecollectionBinding
import vn.zennorex.app.lite.customview.GlxTextViewRegular

class ViewHolderTrailer(view: View) : RecyclerView.ViewHolder(view)  {
    var binding: RowLitecollectionBinding? = null
    val tvTitle:GlxTextViewRegular
    var ivDes:ImageView
    init {
        binding  = RowLitecollectionBinding.bind(view)
        tvTitle  = binding!!.tvDes
        ivDes = binding!!.ivDes
    }
}
