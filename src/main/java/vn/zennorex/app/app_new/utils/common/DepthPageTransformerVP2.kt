/*
 * Sets each page's look from its position, where 0 is centred, negatives lie left and positives
 * right. Pages more than one width away are hidden. Pages at or left of centre get every property
 * reset, because a page that was on the right still carries its shrunk values.
 */
package vn.zennorex.app.app_new.utils.common

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Page transition for ViewPager2: the leaving page fades and shrinks behind the arriving one.
 */
class DepthPageTransformerVP2 : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.apply {
            when {
                position < -1 -> alpha = 0f
                position <= 0 -> {
                    alpha = 1f
                    translationX = 0f
                    translationZ = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
                position <= 1 -> {
                    alpha = 1 - position
                    // Cancels the pager's own slide, so the right-hand page stays put beneath the
                    // other while that one moves over it.
                    translationX = width * -position
                    translationZ = -1f
                    // At position 0.5, alpha is 0.5 and scale is 0.75 + 0.25 * 0.5 = 0.875. The
                    // scale reaches MIN_SCALE at one full width.
                    val scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
                    scaleX = scale
                    scaleY = scale
                }
                else -> alpha = 0f
            }
        }
    }

    private companion object {
        const val MIN_SCALE = 0.75f
    }
}
