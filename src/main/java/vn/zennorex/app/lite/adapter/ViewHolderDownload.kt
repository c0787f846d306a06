/*
 * Holds one download row built from RowDownloadBinding and copies its title, description image and
 * text, progress bar, next and play icons and download button into fields, so adapters can reach
 * them directly.
 */
package vn.zennorex.app.lite.adapter

import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView

import vn.zennorex.app.databinding.RowDownloadBinding
import vn.zennorex.app.lite.customview.GLXButtonDownload
import vn.zennorex.app.lite.customview.GlxTextViewRegular

class ViewHolderDownload(view: RowDownloadBinding) :
    RecyclerView.ViewHolder(view.root) {
    var binding: RowDownloadBinding = view
    val tvTitle: GlxTextViewRegular = view.tvTitle
    var ivDes: ShapeableImageView = view.ivDes
    var tvDes: GlxTextViewRegular = view.tvDes
    var pb: ProgressBar = view.progressBar2
    var ivNext: ImageView = view.ivNext
    var ivPlay: ImageView = view.ivPlay
    val btnDownload: GLXButtonDownload = view.btnDownload
}
