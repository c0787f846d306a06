/*
 * Click handler for the SVOD (movie) tab of the home top menu. Tracking and screen ID are always
 * updated and a Firebase event is always logged, even while the activity's lock is held. From the
 * initial menu state (mStatusTopMenu 0) it switches to state 1 and sets mPosCategory to 1, which
 * selects the SVOD genre list in GenreClickListener. It also fades out the other tabs and fades in
 * the genre label. Only when that fade ends is the main content swapped for svMainMore and filled
 * with "movie" data. In any other menu state the click opens the category chooser.
 */
package vn.zennorex.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.google.firebase.analytics.FirebaseAnalytics
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.tracking.utils.ScreenIDUtils

class SvodClickListener(val activity: HomeActivity): View.OnClickListener{
    override fun onClick(view: View?) {
        HomeActivity.trackingManager?.sendLogBrowse("home", "home", "view", "screen", "movie", "", "", "", "")
        ScreenIDUtils.setCurrentHomeScreenID("film_odd")
        // svMainMore is sized to the full screen height before the lock check, so this runs on
        // every click.
        activity.binding.svMainMore?.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getHeightScreen(activity))
        activity.checkNetNetwork()
        if (!activity.isLock()) {
            activity.startLock()
            if (activity.mStatusTopMenu == 0) {
                activity.mStatusTopMenu = 1
                activity.mPosCategory = 1
                activity.binding.tvGenre.visibility = View.VISIBLE
                activity.binding.tvGenre.text = activity.getString(R.string.str_all_category)
                // The genre selection resets to index 0, which matches the "all" label set just
                // above.
                activity.mPosGener = 0
                AdditiveAnimator.animate(activity.binding.tvTVseries).fadeVisibility(View.GONE).start()
                AdditiveAnimator.animate(activity.binding.tvTVOD).fadeVisibility(View.GONE).start()
                AdditiveAnimator.animate(activity.binding.tvGenre)
                        .addEndAction {
                            activity.binding.tvSVOD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_white_18dp, 0)
                            activity.binding.tvGenre.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_white_18dp, 0)
                            activity.binding.svMain.visibility = View.GONE
                            activity.binding.clMyList.visibility = View.GONE

                            activity.binding.svMainMore.visibility = View.VISIBLE
                            activity.binding.svMainMore.removeAllViews()
                            activity.getMoreData("movie")
                        }
                        .fadeVisibility(android.view.View.VISIBLE)
                        .start()
                val genreLeftMargin = activity.resources.getDimensionPixelOffset(R.dimen.tv_genre_margin_left_1)
                // This is a second, separate animation, so the margin slide runs alongside the
                // fade-in rather than after it.
                AdditiveAnimator.animate(activity.binding.tvGenre).leftMargin(genreLeftMargin).start()
            } else {
                activity.showCategory()
            }
        }
        // Any exception from building or logging the analytics event is swallowed so the click
        // handler never fails here.
        try {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "page_svod")
            HomeActivity.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, params)
        } catch (ex: Exception) {
        }
    }
}
