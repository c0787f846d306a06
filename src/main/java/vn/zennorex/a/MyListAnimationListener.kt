/*
 * After an animation ends, fades tvMyList in to visible with an additive animation.
 * addMyslitLayout is called only when that fade has also ended, so the layout is added after both
 * animations finish.
 */
package vn.zennorex.a

import android.view.View
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import at.wirecube.additiveanimations.additive_animator.AnimationEndListener
import vn.zennorex.app.lite.common.ScreenUtils

internal class MyListAnimationListener(private val activity: HomeActivity) : AnimationEndListener {


    override fun onAnimationEnd(b: Boolean) {
        ScreenUtils.dpToPxInt(activity, 0f)
        AdditiveAnimator.animate(activity.binding.tvMyList)
            .addEndAction(AnimationEndListener { activity.addMyslitLayout() })
            .fadeVisibility(View.VISIBLE)
            .start()

    }
}
