/*
 * Data-binding adapters that turn layout attribute values into view changes: booleans into
 * visibility, strings into text or image loads, account enums into icons, stroke colors, alpha and
 * typefaces, and a list into the payment-history adapter. The image adapters return early on a
 * null or empty URL and otherwise give the URL to Glide, or to ImageLoader, each with its own
 * options and transition. Data binding calls them as bound values change, and they keep no shared
 * state.
 */
package vn.zennorex.app.app_new.utils

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView

import vn.zennorex.app.R
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVPaymentHistory
import vn.zennorex.app.app_new.utils.AppConstants.TypeAccountAction
import vn.zennorex.app.app_new.utils.AppConstants.TypeAccountMode
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.models.Item
import vn.zennorex.app.utils.ImageUtils

@BindingAdapter("android:setVisibility")
fun setVisibility(view: View, value: Boolean) {
    // GONE rather than INVISIBLE, so a false value also removes the view's space from the layout.
    view.visibility = if (value) View.VISIBLE else View.GONE
}

@BindingAdapter("bind:setTextAccount")
fun setTextAccount(textView: TextView, value: String) {
    // An empty value shows the R.string.add text instead, so "" displays that string and "Main"
    // displays "Main".
    textView.text = value.ifEmpty {
        textView.context.getString(R.string.add)
    }
}

@BindingAdapter("bind:setImageUrl")
fun setImageUrl(imageView: ImageView, url: String?) {
    // A null or empty URL leaves the image the view already shows in place.
    if (url.isNullOrEmpty()) return
    val requestOptions = RequestOptions()
    // RESOURCE disk caching stores only the decoded, transformed image, not the original download.
    requestOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    // Loaded as a Bitmap with no transition, unlike the category, banner and search adapters,
    // which cross-fade.
    Glide.with(imageView.context).asBitmap().apply(requestOptions).load(url).into(imageView)
}

@BindingAdapter("bind:setImageCategory")
fun setImageCategory(imageView: ImageView, url: String?) {
    if (url.isNullOrEmpty()) return
    // Loads with ImageUtils.requestOptionsHorizontal and cross-fades over
    // ImageLoadding.DUARAION_ANIMATION_IMAGE.
    Glide.with(imageView.context).load(url)
        .apply(ImageUtils.requestOptionsHorizontal)
        .transition(
            DrawableTransitionOptions
                .withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE)
        )
        .into(imageView)
}

@BindingAdapter("bind:setImageBanner")
fun setImageBanner(imageView: ImageView, url: String?) {
    if (url.isNullOrEmpty()) return
    // Same cross-fade as the category adapter, but with ImageUtils.requestOptionsVericalNoholder.
    Glide.with(imageView.context).load(url)
        .apply(ImageUtils.requestOptionsVericalNoholder)
        .transition(
            DrawableTransitionOptions
                .withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE)
        ).into(imageView)
}

@BindingAdapter("bind:setImageUrlSearch")
fun setImageUrlSearch(imageView: ImageView, url: String?) {
    if (url.isNullOrEmpty()) return
    // The URL is first rewritten by ImageUtils.imageUrlBuildWebP23; the options and cross-fade
    // match the category adapter.
    Glide.with(imageView.context).load(
        ImageUtils.imageUrlBuildWebP23(url)
    ).apply(ImageUtils.requestOptionsHorizontal).transition(
            DrawableTransitionOptions
                .withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE)
        )
        .into(imageView)

}

@BindingAdapter("bind:setImageCircleUrl")
fun setImageCircleUrl(imageView: ImageView, url: String?) {
    if (url.isNullOrEmpty()) return
    val requestOptions = RequestOptions()
    requestOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    // circleCrop is set after apply(requestOptions), so it takes the place of the centerCrop in
    // those options on the same request.
    Glide.with(imageView.context).asBitmap().apply(requestOptions).circleCrop().load(url).into(imageView)
}

@BindingAdapter("bind:setImageFilmUrl")
fun setImageFilmUrl(imageView: ImageView, url: String?) {
    if (url.isNullOrEmpty()) return
    // Holds the URL string returned by ImageUtils.imageUrlBuildWebP23, which is then passed to
    // ImageLoader.load with the target view.
    val bitmap = ImageUtils.imageUrlBuildWebP23(url)
    ImageLoader.load(bitmap, imageView)
}

/**
 * With requireAll = false, data binding can call this when only one of the two attributes is set,
 * and the missing one arrives as null.
 */
@BindingAdapter(
    value = ["bind:setImageUrl", "bind:drawableDefault"], requireAll = false
)
fun setImageUrl(imageView: ImageView, url: String?, drawableDefault: Drawable?) {
    // With no URL the default drawable is shown directly; if it is also null, the image is
    // cleared.
    if (url.isNullOrEmpty()) {
        imageView.setImageDrawable(drawableDefault)
        return
    }
    val requestOptions = RequestOptions()
    requestOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    // drawableDefault is shown while the load is in progress.
    Glide.with(imageView.context).asBitmap().placeholder(drawableDefault).apply(requestOptions).load(url).into(imageView)
}

@BindingAdapter("bind:setIconAccountMode")
fun setIconAccountMode(imageView: ImageView, type: TypeAccountMode) {
    // Lock and kid modes get their own icons; any other mode shows a transparent image.
    when (type) {
        TypeAccountMode.AccountLockMode -> {
            imageView.setImageResource(R.drawable.ic_ui_icons_lock)
        }
        TypeAccountMode.AccountKidMode -> {
            imageView.setImageResource(R.drawable.ic_kids_mode)
        }
        else -> {
            imageView.setImageResource(android.R.color.transparent)
        }
    }


}

@BindingAdapter("bind:setIconAccountAction")
fun setIconAccountAction(cardView: MaterialCardView, type: TypeAccountAction) {
    // Only the active action gets a white stroke; the inactive action and any other value get a
    // transparent one.
    when (type) {
        TypeAccountAction.AccountActiveAction -> {
            cardView.strokeColor = ContextCompat.getColor(cardView.context, R.color.white)
        }
        TypeAccountAction.AccountInActiveAction -> {
            cardView.strokeColor =
                ContextCompat.getColor(cardView.context, android.R.color.transparent)
        }
        else -> {
            cardView.strokeColor =
                ContextCompat.getColor(cardView.context, android.R.color.transparent)
        }
    }

}

@BindingAdapter("bind:setAlphaLayoutAccountAction")
fun setAlphaLayoutAccountAction(layout: View, type: TypeAccountAction) {
    // Inactive accounts are dimmed to 0.6 alpha; active and any other value stay fully opaque.
    when (type) {
        TypeAccountAction.AccountActiveAction -> {
            layout.alpha = 1f
        }
        TypeAccountAction.AccountInActiveAction -> {
            layout.alpha = 0.6f
        }
        else -> {
            layout.alpha = 1f
        }
    }

}



@BindingAdapter("bind:setTypefaceAccountAction")
fun setTypefaceAccountAction(textView: TextView, type: TypeAccountAction) {
    // A null family with a style keeps the default typeface and applies only the style, which is
    // bold just for the active action.
    when (type) {
        TypeAccountAction.AccountActiveAction -> {
            textView.setTypeface(null, Typeface.BOLD)
        }
        TypeAccountAction.AccountInActiveAction -> {
            textView.setTypeface(null, Typeface.NORMAL)
        }

        else -> {
            textView.setTypeface(null, Typeface.NORMAL)
        }
    }

}

@BindingAdapter("listHistoryPayment2")
fun bindRecyclerViewHistoryPayment(recyclerView: RecyclerView, data: List<Item>?){
    // The cast throws if no adapter, or one of another type, is attached before binding, so the
    // adapter must be set first; null data is passed on to updateList as is.
    val adapter = recyclerView.adapter as AdapterRCVPaymentHistory
    adapter.updateList(data)
}
