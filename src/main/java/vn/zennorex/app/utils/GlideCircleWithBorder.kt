/*
 * Crops the source to its centred square, paints that square as a circle through a bitmap shader,
 * then strokes a ring inside its edge; the output is always as wide as the source's shorter side,
 * whatever size Glide asked for.
 */
package vn.zennorex.app.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Glide transformation: the image cut to a circle with a ring of [borderWidth] pixels in [borderColor]. */
class GlideCircleWithBorder(private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        val x = (toTransform.width - size) / 2
        // A 300x200 image gives size 200, x 50 and y 0, keeping the middle 200 columns.
        val y = (toTransform.height - size) / 2
        val square = Bitmap.createBitmap(toTransform, x, y, size, size)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        val border = Paint(Paint.ANTI_ALIAS_FLAG)
        border.style = Paint.Style.STROKE
        border.color = borderColor
        border.strokeWidth = borderWidth.toFloat()
        // The ring's centre line sits half a stroke in: with border 10 and radius 100 it is drawn
        // at 95 and covers 90 to 100, staying on the bitmap.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideCircleWithBorder$borderWidth$borderColor".toByteArray())
    }
}
