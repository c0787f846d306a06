package vn.zennorex.app.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

@BindingAdapter("imageUrl")
fun bindImage(view: ImageView, url: String?) {
    Glide.with(view.context).load(url).into(view)
}
