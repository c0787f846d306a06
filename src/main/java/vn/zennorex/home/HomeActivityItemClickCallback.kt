/*
 * Handles the movie details response for an item click, possibly from a deep link. On success it
 * stacks a new DetailsFullLayout into the activity's clDetailsFull container and listDetailsView
 * list, wires its close, close-all, action and offline callbacks back to the activity, and then
 * may start playback depending on pos. A deep link opened in kids mode is dropped unless the title
 * is marked for kids. Every exit path clears activity.isProgress; errors show a snackbar, except
 * HTTP 403, which revokes the device.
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
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.common.GlxUtils
import vn.zennorex.app.lite.customview.DetailsFullLayout
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.player.SFUtils

class HomeActivityItemClickCallback(private val activity: HomeActivity, private val pos: Int) : Callback<MovieDetails> {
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

            // A deep link opened in kids mode only shows titles marked for kids
            if (activity.mFromDeepLink && SFUtils(activity).getBoolean("is_kids")) {
                // Returning here leaves no panel open and resets progress, so the title is simply
                // not shown in kids mode.
                if (!response.body()!!.isKid) {
                    activity.mFromDeepLink = false
                    activity.isProgress = false
                    return
                }
            }
            // The deep link flag is consumed by this response, so later item clicks skip the
            // kids-mode filter.
            activity.mFromDeepLink = false

            val layout = DetailsFullLayout(activity)
            layout.itemClickCallBack = activity
            layout.mCallBack = object : DetailsFullLayout.CallBack {
                override fun close() {
                    if (layout != null)
                        layout.stopReceiver()
                    activity.matBiec()
                    // The panel fades out first; only when the animation ends is it removed from
                    // both the container and listDetailsView, so the two stay in step.
                    AdditiveAnimator.animate(layout)
                        .translationX(0f)
                        .alpha(0f)
                        .addEndAction(object : AnimationEndListener {
                            override fun onAnimationEnd(b: Boolean) {
                                activity.binding.clDetailsFull.removeView(layout)
                                activity.listDetailsView.remove(layout)
                            }

                        }).start()
                }

                // Removes every stacked panel at once with no animation, clears the list to match
                // and restarts the auto scroll stopped when a panel opened.
                override fun closeAll() {
                    activity.removeAllCallBack(2)
                    activity.matBiec()
                    activity.binding.clDetailsFull.removeAllViews()
                    activity.listDetailsView.clear()
                    activity.startAutoScroll()

                }

                override fun action(objects: ActionVO) {
                    if (!objects.equals("refreshMylist")) {
                        // Actions are matched case-sensitively; the movie, episode and trailer
                        // play actions all go through the same playMovie call, and unknown actions
                        // are ignored.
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
            // A generated id gives each stacked layout its own id inside the container.
            layout.id = View.generateViewId()
            activity.binding.clDetailsFull.addView(layout)
            activity.listDetailsView.add(layout)
            activity.stopAutoScroll()
            val details = response.body()
            // Data is bound only when there is a body and the activity is still alive; an
            // exception from initData is swallowed, so the panel stays open and the play handling
            // below still runs.
            if (details != null && !activity.isFinishing) {
                try {
                    layout.initData(details)
                } catch (e: java.lang.Exception) {
                }
                // pos picks the follow-up: PLAYNOW plays the movie, PLAYNOW_EPISODE plays episode
                // mEp of season mSs, PLAYNOW_SEASON plays the first episode of season mSs, and any
                // other value just shows the panel.
                if (pos == activity.PLAYNOW) {
                    layout.playMovie()
                } else if (pos == activity.PLAYNOW_EPISODE) {
                    try {
                        // For example, with mSs 2 and mEp 5, only the season numbered 2 is
                        // searched and its episode numbered 5 is played; if no numbers match,
                        // nothing plays and no exception is raised.
                        for (seasonBean in details?.containsSeason!!) {
                            if (seasonBean.seasonNumber == activity.mSs) {
                                for (episodeBean in seasonBean.episode) {
                                    if (episodeBean.episodeNumber == activity.mEp) {
                                        layout.playEpisode(episodeBean, 0)
                                    }
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // Fall back to the first episode of the requested season
                        try {
                            // This runs only if the search threw, for example on a null season
                            // list; a null list or empty episode list throws again here and is
                            // swallowed.
                            for (seasonBean in details?.containsSeason!!) {
                                if (seasonBean.seasonNumber == activity.mSs) {
                                    layout.playEpisode(seasonBean.episode[0], 0)
                                }
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }

                } else if (pos == activity.PLAYNOW_SEASON) {
                    try {
                        // Plays index 0 of the matching season's episodes; an empty list throws
                        // and is swallowed, so nothing plays.
                        for (seasonBean in details?.containsSeason!!) {
                            if (seasonBean.seasonNumber == activity.mSs) {
                                layout.playEpisode(seasonBean.episode[0], 0)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                    }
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
