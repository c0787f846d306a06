/*
 * When an animation ends, switches HomeActivity to the tvod view. It puts a down-arrow drawable in
 * the right slot of tvTVOD, clears tvGenre's drawables, hides svMain and clMyList, empties and
 * shows svMainMore, sets mStatusTopMenu to 4 and loads "tvod".
 */
package vn.zennorex.a

import android.view.View
import at.wirecube.additiveanimations.additive_animator.AnimationEndListener
import vn.zennorex.app.R

internal class TvodAnimationEndListener(private val activity: HomeActivity) : AnimationEndListener {

    override fun onAnimationEnd(b: Boolean) {
        activity.binding.tvTVOD.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_keyboard_arrow_down_white_18dp,
            0
        )
        activity.binding.tvGenre.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )
        activity.binding.svMain.visibility = View.GONE
        activity.binding.clMyList.visibility = View.GONE
        activity.binding.svMainMore.visibility = View.VISIBLE
        // The container is emptied before getMoreData runs, so it holds no old views when the tvod
        // data arrives.
        activity.binding.svMainMore.removeAllViews()
        activity.mStatusTopMenu = 4
        activity.getMoreData("tvod")
    }
}
