/*
 * Click handler for the TV series tab of the home top menu, mirroring the SVOD handler with state
 * 2. Tracking and screen ID are updated and a Firebase event is logged on every click. From menu
 * state 0 it sets mStatusTopMenu and mPosCategory to 2 and hides the genre label. It then chains
 * two animations: first the SVOD and TVOD tabs fade out, then tvTVseries slides to a 16dp left
 * margin. Only after the slide ends does it swap in svMainMore and load "tvseries" data. Other
 * menu states open the category chooser instead.
 */
package vn.zennorex.home

import android.os.Bundle
import android.view.View
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.google.firebase.analytics.FirebaseAnalytics
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.tracking.utils.ScreenIDUtils

class TvodClickListener(val activity: HomeActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        HomeActivity.trackingManager?.sendLogBrowse("home", "home", "view", "screen", "tvseries", "", "", "", "")
        ScreenIDUtils.setCurrentHomeScreenID("film_series")
        activity.checkNetNetwork()
        // isShowGenre is cleared before the lock check, so it is reset even when the click is
        // otherwise ignored.
        activity.isShowGenre = false
        if (!activity.isLock()) {
            activity.startLock()
            if (activity.mStatusTopMenu == 0) {
                activity.mStatusTopMenu = 2
                activity.mPosCategory = 2
                activity.binding.tvGenre.visibility = View.GONE
                activity.binding.tvGenre.text = activity.getString(R.string.str_all_category)
                activity.mPosGener = 0
                // Both views share one animator, so a single end action fires once the fade-out
                // completes.
                AdditiveAnimator.animate(*arrayOf<View>(activity.binding.tvSVOD, activity.binding.tvTVOD))
                        .addEndAction {
                            // 16dp is converted to pixels for the current density; on a 3x screen
                            // this gives a 48px margin.
                            val animIContogle = ScreenUtils.dpToPxInt(activity, 16f)
                            AdditiveAnimator.animate(activity.binding.tvTVseries)
                                    .addEndAction {
                                        activity.binding.tvTVseries.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_white_18dp, 0)
                                        // The genre label loses its arrow here, while the SVOD
                                        // handler gives it one.
                                        activity.binding.tvGenre.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                        activity.binding.svMain.visibility = View.GONE
                                        activity.binding.clMyList.visibility = View.GONE

                                        activity.binding.svMainMore.visibility = View.VISIBLE
                                        activity.binding.svMainMore.removeAllViews()
                                        activity.getMoreData("tvseries")
                                    }
                                    .leftMargin(animIContogle)
                                    .start()
                        }
                        .fadeVisibility(View.GONE)
                        .start()
            } else {
                activity.showCategory()
            }
        }
        // Failures while logging the analytics event are caught and ignored, matching the SVOD
        // handler.
        try {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "page_tvod")
            HomeActivity.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, params)
        } catch (ex: Exception) {
        }
    }
}
