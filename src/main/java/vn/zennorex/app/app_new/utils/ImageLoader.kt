/*
 * Most load methods build a Glide request for the target view, pick a scaling (centerCrop,
 * fitCenter or none) and hand it to into, which uses the same drawable as placeholder and error
 * image. loadGifLandscape and loadCallback build their own requests instead. Glide.with(view) ties
 * each load to that view's lifecycle.
 */
package vn.zennorex.app.app_new.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads images (URLs, resource ids, bitmaps) into image views through Glide.
 */
object ImageLoader {

    /**
     * For a String? argument Kotlin picks this overload over the Any? one; both center-crop.
     */
    fun load(url: String?, view: ImageView, placeHolder: Drawable? = null) =
        into(Glide.with(view).load(url).centerCrop(), view, placeHolder)

    fun load(image: Any?, imageView: ImageView, placeHolder: Drawable? = null) =
        into(Glide.with(imageView).load(image).centerCrop(), imageView, placeHolder)

    fun loadNoStyle(image: Any?, view: ImageView, placeHolder: Drawable? = null) =
        into(Glide.with(view).load(image), view, placeHolder)

    /**
     * Passes null as placeholder, so no placeholder or error drawable is set and no scaling is
     * applied.
     */
    fun loadNormal(image: Any?, view: ImageView) = into(Glide.with(view).load(image), view, null)

    fun loadPortrait(url: String?, view: ImageView, placeHolder: Drawable? = null) =
        into(Glide.with(view).load(url).centerCrop(), view, placeHolder)

    fun loadLandscape(url: String?, view: ImageView, placeHolder: Drawable? = null) =
        into(Glide.with(view).load(url).centerCrop(), view, placeHolder)

    fun loadLandscapeNoCrop(url: String?, view: ImageView, placeHolder: Drawable? = null) =
        into(Glide.with(view).load(url).fitCenter(), view, placeHolder)

    fun loadNoCrop(url: String?, view: ImageView, placeHolder: Drawable? = null) =
        into(Glide.with(view).load(url).fitCenter(), view, placeHolder)

    fun loadGifLandscape(url: String?, view: ImageView, placeHolder: Drawable? = null) {
        // Decodes as an animated GIF, with no crop or fit applied.
        Glide.with(view).asGif().load(url).placeholder(placeHolder).error(placeHolder).into(view)
    }

    /** Loads [url] and calls [onLoaded] with whether the image arrived. */
    fun loadCallback(url: String?, view: ImageView, onLoaded: ((Boolean) -> Unit)? = null) {
        Glide.with(view).load(url).centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    onLoaded?.invoke(false)
                    // Returning false lets Glide still pass the failure on to the view target as
                    // usual.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    onLoaded?.invoke(true)
                    // Returning false lets Glide still set the image on the view after onLoaded
                    // runs.
                    return false
                }
            }).into(view)
    }

    private fun into(request: RequestBuilder<Drawable>, view: ImageView, placeHolder: Drawable?) {
        request.placeholder(placeHolder).error(placeHolder).into(view)
    }
}
