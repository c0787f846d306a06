/*
 * Gives poster and banner code shared Glide options and address helpers, reachable through the
 * instance, the companion and Java statics alike; every option and helper is a fixed value or a
 * pass-through.
 */
package vn.zennorex.app.utils

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Image addresses and Glide options for posters and banners. The addresses are used as given
 * (the stand-in serves each image at one size).
 */
class ImageUtils {

    /**
     * These forward to the companion, so every caller gets the same RequestOptions objects.
     */
    val requestOptionsVerical: RequestOptions get() = Companion.requestOptionsVerical
    val requestOptionsHorizontal: RequestOptions get() = Companion.requestOptionsHorizontal

    fun imageUrlBuildCustom(url: String?, width: Int): String = Companion.imageUrlBuildCustom(url, width)

    companion object {
        // imageUrlBuildWebP takes a ratio but never uses it.
        enum class ImageRatio { R2_3, R16_9, R21_9 }

        // Nullable by type but always set when the companion initialises.
        @JvmStatic
        val instance: ImageUtils? = ImageUtils()

        // The JvmName renames keep these getters from clashing with the explicit getRequestOptions
        // functions below, which would compile to the same JVM signatures.
        @get:JvmName("requestOptionsVericalField")
        val requestOptionsVerical: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        @get:JvmName("requestOptionsVericalOriginField")
        val requestOptionsVericalOrigin: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        @get:JvmName("requestOptionsVericalNoholderField")
        val requestOptionsVericalNoholder: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        @get:JvmName("requestOptionsHorizontalField")
        val requestOptionsHorizontal: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        @get:JvmName("requestOptionsNoHolderNoErrorField")
        val requestOptionsNoHolderNoError: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

        // Without JvmStatic, these two are reached from Java only through ImageUtils.Companion.
        fun getRequestOptionsVerical(): RequestOptions = requestOptionsVerical
        @JvmStatic fun getRequestOptionsVericalOrigin(): RequestOptions = requestOptionsVericalOrigin
        @JvmStatic fun getRequestOptionsVericalNoholder(): RequestOptions = requestOptionsVericalNoholder
        fun getRequestOptionsHorizontal(): RequestOptions = requestOptionsHorizontal
        @JvmStatic fun getRequestOptionsNoHolderNoError(): RequestOptions = requestOptionsNoHolderNoError

        // Each builder returns its address unchanged and maps null to an empty string; width and
        // ratio are ignored, so imageUrlBuildCustom("a.jpg", 300) yields "a.jpg".
        @JvmStatic fun imageUrlBuildOriginal(url: String?): String = url ?: ""
        @JvmStatic fun imageGifUrlBuildOriginal(url: String?): String = url ?: ""
        fun imageUrlBuildCustom(url: String?, width: Int): String = url ?: ""
        @JvmStatic fun imageUrlBuildWebP(url: String?, width: Int, ratio: ImageRatio): String = url ?: ""
        @JvmStatic fun imageUrlBuildWebP23(url: String?): String = url ?: ""
        @JvmStatic fun imageUrlBuildWebP23Large(url: String?): String = url ?: ""
        @JvmStatic fun imageUrlBuildWebP169(url: String?): String = url ?: ""
        @JvmStatic fun imageUrlBuildJPGP23(url: String?): String = url ?: ""
    }
}
