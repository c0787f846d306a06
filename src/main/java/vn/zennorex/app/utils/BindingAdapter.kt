/*
 * Data-binding attributes for layouts: imageUrl and bindAvatar load an address into an ImageView
 * through Glide, and listAvatar hands a list to the RecyclerView's avatar adapter.
 */
package vn.zennorex.app.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import vn.zennorex.app.adapters.ChooseAvatarAdapter
import vn.zennorex.app.models.ChooseAvatarModel

@BindingAdapter("imageUrl")
fun bindImage(view: ImageView, url: String?) {
    Glide.with(view.context).load(url).into(view)
}

@BindingAdapter("bindAvatar")
fun bindAvatar(view: ImageView, url: String?) = bindImage(view, url)

/**
 * The RecyclerView must already have a ChooseAvatarAdapter, or the cast throws; a null list is
 * passed on unchanged.
 */
@BindingAdapter("listAvatar")
fun bindRecyclerViewAvatar(recyclerView: RecyclerView, data: List<ChooseAvatarModel>?) {
    (recyclerView.adapter as ChooseAvatarAdapter).submitList(data)
}
