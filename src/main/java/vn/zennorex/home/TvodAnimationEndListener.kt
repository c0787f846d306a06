/*
 * When an animation ends, animates the TVOD text view's left margin to 0 dp and chains the other
 * package's end listener of the same name.
 */
package vn.zennorex.home

import android.content.Context
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import at.wirecube.additiveanimations.additive_animator.AnimationEndListener
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.common.ScreenUtils

internal class TvodAnimationEndListener(private val activity: HomeActivity) :
    AnimationEndListener {
    override fun onAnimationEnd(finished: Boolean) {
        // 0 dp always converts to 0 px, so the margin target is zero on any screen density.
        val textMarginStart =
            ScreenUtils.dpToPxInt(activity as Context, 0f)
        AdditiveAnimator.animate(activity.binding.tvTVOD)
            .addEndAction(vn.zennorex.a.TvodAnimationEndListener(activity))
            .leftMargin(textMarginStart)
            .start()
    }
}
