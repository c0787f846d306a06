/*
 * Handles the movie details response for a MinInfo item. On success it saves the item's
 * alternateName, stacks a new DetailsFullLayout into the activity's clDetailsFull container and
 * listDetailsView list and binds the details, with no playback started. Closing a panel decrements
 * the activity's countClickItemDetail, then fades the panel out and removes it. Once the list is
 * empty, auto scroll and the previous screen ID are restored. Every path clears
 * activity.isProgress, and HTTP 403 revokes the device instead of showing an error.
 */
package vn.zennorex.home

import android.view.View
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import at.wirecube.additiveanimations.additive_animator.AnimationEndListener
import com.branovex.sdk.downloader.Download
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.common.GlxUtils
import vn.zennorex.app.lite.customview.DetailsFullLayout
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.tracking.utils.ScreenIDUtils

class HomeActivityMinInfoCallback(private val activity: HomeActivity, private val movie: MinInfo) : Callback<MovieDetails> {
    /**
     * A network failure clears the progress flag, shows the parsed error message and logs the raw
     * message to Crashlytics when it is not null.
     */
    override fun onFailure(call: Call<MovieDetails>, t: Throwable) {
        activity.isProgress = false
        GlxUtils.showSnackBar(ApiUtils.parseError(t).message, 1)
        t.message?.let { FirebaseCrashlytics.getInstance().log(it) }
    }

    override fun onResponse(call: Call<MovieDetails>, response: Response<MovieDetails>) {
        if (response.isSuccessful) {
            // The alternate name is saved even when the body turns out to be null.
            SFUtils(activity).putString("alternateName", movie.alternateName)
            val layout = DetailsFullLayout(activity)
            layout.itemClickCallBack = activity
            layout.mCallBack = object : DetailsFullLayout.CallBack {
                override fun close() {
                    if (layout != null)
                        layout.stopReceiver()
                    // Tracking and matBiec run only when the count reaches exactly 0 while tab 0
                    // is selected; a count that goes below zero skips them.
                    activity.countClickItemDetail--
                    if (activity.countClickItemDetail == 0 && activity.binding.tabs.selectedTabPosition == 0) {
                        ins_view_listing("home", "")
                        activity.matBiec()
                    }
                    Timber.i("close")
                    AdditiveAnimator.animate(layout)
                        .translationX(0f)
                        .alpha(0f)
                        .addEndAction(object : AnimationEndListener {
                            override fun onAnimationEnd(b: Boolean) {
                                // Removal waits for the fade to end, and only the last removal
                                // (list now empty) restarts auto scroll and restores the back
                                // screen ID.
                                activity.binding.clDetailsFull.removeView(layout)
                                activity.listDetailsView.remove(layout)
                                if (activity.listDetailsView?.isEmpty() == true) {
                                    activity.startAutoScroll()
                                    ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
                                }
                            }

                        }).start()
                    // This check runs before the deferred removal, so with one panel open on tab 2
                    // the size is still 1 and the clip list refreshes and re-highlights.
                    if (activity.binding.tabs != null && activity.binding.tabs.selectedTabPosition == 2 && activity.listDetailsView != null && activity.listDetailsView?.size == 1) {
                        activity.mClip?.adapter?.notifyDataSetChanged()
                        activity.mClip?.heighLightItem()
                    }

                }

                // Drops all panels at once without animation, resets the open count to 0 and
                // always logs the home listing view. On tab 2 it refreshes the clip list whatever
                // the stack size, then restarts auto scroll.
                override fun closeAll() {
                    activity.removeAllCallBack(2)
                    activity.countClickItemDetail = 0
                    ins_view_listing("home", "")
                    activity.matBiec()
                    activity.binding.clDetailsFull.removeAllViews()
                    activity.listDetailsView.clear()
                    if (activity.binding.tabs != null && activity.binding.tabs.selectedTabPosition == 2) {
                        activity.mClip?.adapter?.notifyDataSetChanged()
                        activity.mClip?.heighLightItem()
                    }
                    activity.startAutoScroll()
                }

                override fun action(objects: ActionVO) {
                    // Actions are matched case-sensitively; the movie, episode and trailer play
                    // actions share the same playMovie call, and unknown actions are ignored.
                    if (!objects.equals("refreshMylist")) {
                        if (objects.action.equals("reloadhome", false)) {
                            activity.reloadHome()
                        } else if (objects.action.equals("playmovienow", false)) {
                            activity.playMovie(layout, objects, null)
                        } else if (objects.action.equals("playmovienow_episode", false)) {
                            activity.playMovie(layout, objects, null)
                        } else if (objects.action.equals("refreshRental", false)) {
                            activity.reloadDataSpotlight(objects.titleIdid)
                            activity.refreshRentallist()
                        } else if (objects.action.equals("viewdownload", false)) {
                            activity.binding.tabs.getTabAt(3)?.select()
                        } else if (objects.action == "playetrailer") {
                            activity.playMovie(layout, objects, null)
                        }

                    }
                }

                override fun playOffline(objects: Any) {
                    // The payload must be a Download; anything else throws ClassCastException.
                    activity.actionOffline(objects as Download, true)
                }
            }
            layout.id = View.generateViewId()
            activity.binding.clDetailsFull.addView(layout)
            activity.listDetailsView.add(layout)
            activity.stopAutoScroll()
            val details = response.body()
            // Data is bound only when there is a body and the activity is still alive; an
            // exception from initData is swallowed, and the empty panel stays stacked.
            if (details != null && !activity.isFinishing) {
                try {
                    layout.initData(details)
                } catch (e: java.lang.Exception) {
                }
            }
            activity.isProgress = false
        } else {
            activity.isProgress = false
            // A 403 revokes the device instead of showing a message.
            if (response.code() == 403) {
                activity.revokeDevice()
            } else {
                GlxUtils.showSnackBar(ApiUtils.parseError(response).message, 1)
            }
        }
    }

}
