/*
 * Handles a click on HomeActivity's vMB view. With a non-empty title id, it fetches full movie
 * details through cmService and pushes a new DetailsFullLayout onto clDetailsFull and
 * listDetailsView. It pauses auto scroll and clicks vMB's imvClose view at once. The layout's
 * callback sends close, close-all, action and offline-play events back to the activity. Without a
 * title id, a floating model asking for an SVOD purchase starts a login flow or shows the
 * subscription dialog, depending on whether a subscription is stored.
 */
package vn.zennorex.home

import android.view.View
import android.widget.ImageView
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import at.wirecube.additiveanimations.additive_animator.AnimationEndListener
import com.branovex.sdk.downloader.Download
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.common.GlxUtils
import vn.zennorex.app.lite.customview.DetailsFullLayout
import vn.zennorex.app.lite.customview.LiteSignInUp
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.models.FloatingModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.ui.fragments.AccountFragment

internal class ViewMBClickListener(
    private val activity: HomeActivity,
    private val titleId: String?,
    private val floatingModel: FloatingModel?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A non-null, non-empty title id takes the details path; any other value falls through to
        // the floating-model purchase path.
        if (!titleId.isNullOrEmpty()) {
            activity.cmService?.getFullInfoMovie(titleId!!)
                ?.enqueue(object : Callback<MovieDetails?> {
                    override fun onResponse(
                        call: Call<MovieDetails?>,
                        response: Response<MovieDetails?>
                    ) {
                        if (response.isSuccessful) {
                            // Each successful response builds its own layout, so repeated clicks
                            // stack several detail screens in the container and the list.
                            val detailsFullLayout: DetailsFullLayout? = DetailsFullLayout(activity)
                            detailsFullLayout?.itemClickCallBack = activity
                            detailsFullLayout?.mCallBack = object : DetailsFullLayout.CallBack {
                                // Closes only this layout. It fades to alpha 0 and is detached
                                // from the container and the list in the end action, so the view
                                // stays in place until the animation finishes.
                                override fun close() {
                                    if (detailsFullLayout != null) {
                                        detailsFullLayout!!.stopReceiver()
                                    }
                                    activity.removeAllCallBack(5)
                                    activity.matBiec()
                                    AdditiveAnimator.animate(detailsFullLayout)
                                        .translationX(0F)
                                        .alpha(0F)
                                        .addEndAction(object : AnimationEndListener {
                                            override fun onAnimationEnd(finished: Boolean) {
                                                activity.binding.clDetailsFull.removeView(
                                                    detailsFullLayout
                                                )
                                                activity.listDetailsView.remove(detailsFullLayout)
                                            }
                                        }).start()
                                }

                                // Removes every stacked detail layout at once, without animation.
                                // It restarts the auto scroll that was stopped when a layout was
                                // added.
                                override fun closeAll() {
                                    activity.removeAllCallBack(2)
                                    activity.matBiec()
                                    activity.binding.clDetailsFull.removeAllViews()
                                    activity.listDetailsView.clear()
                                    activity.startAutoScroll()
                                }

                                override fun action(objects: ActionVO) {
                                    if (objects.equals("refreshMylist")) return
                                    // Each action string is checked in order, and an unknown
                                    // action is ignored. "playmovienow" and "playmovienow_episode"
                                    // both call playMovie with this layout.
                                    if (objects.action.equals("reloadhome")) {
                                        activity.reloadHome()
                                    } else if (objects.action.equals("playmovienow")) {
                                        activity.playMovie(detailsFullLayout, objects, null)
                                    } else if (objects.action.equals("playmovienow_episode")) {
                                        activity.playMovie(detailsFullLayout, objects, null)
                                    } else if (objects.action.equals("refreshRental")) {
                                        activity.reloadDataSpotlight(objects.titleIdid)
                                        activity.refreshRentallist()
                                    } else if (objects.action.equals("viewdownload")) {
                                        // "viewdownload" switches to the tab at index 3.
                                        val tab = activity.binding.tabs.getTabAt(3)
                                        tab?.select()
                                    }
                                }

                                // The argument is cast to Download, so any other type throws a
                                // ClassCastException.
                                override fun playOffline(objects: Any) {
                                    activity.actionOffline(objects as Download, true)
                                }
                            }
                            // A generated id keeps stacked layouts in the same container from
                            // sharing one id.
                            detailsFullLayout?.setId(View.generateViewId())
                            activity.binding.clDetailsFull.addView(detailsFullLayout)
                            activity.listDetailsView.add(detailsFullLayout!!)
                            // Auto scroll stays paused until closeAll restarts it.
                            activity.stopAutoScroll()
                            val allData = response.body()
                            // Data is loaded only when the body is non-null and the activity is
                            // still alive. A failing initData is swallowed, so the layout stays
                            // added even without data.
                            if (allData != null && !activity.isFinishing) {
                                try {
                                    detailsFullLayout?.initData(allData)
                                } catch (e: Exception) {
                                }
                            }
                            // isProgress is cleared on success and in onFailure. A 403 or another
                            // error code leaves it unchanged.
                            activity.isProgress = false
                        } else if (response.code() == 403) {
                            // HTTP 403 revokes the device instead of showing an error.
                            activity.revokeDevice()
                        } else {
                            // Other error codes are parsed into an API error, whose message is
                            // shown as a snackbar.
                            val apiError = ApiUtils.parseError(response)
                            GlxUtils.showSnackBar(apiError.message, 1)
                        }
                    }

                    override fun onFailure(call: Call<MovieDetails?>, t: Throwable) {
                        activity.isProgress = false
                        val apiError = ApiUtils.parseError(t)

                        GlxUtils.showSnackBar(apiError.message, 1)
                        // Only a non-null throwable message is logged to Crashlytics.
                        if (t.message != null) FirebaseCrashlytics.getInstance().log(t.message!!)
                    }
                })
            // This runs right after the request is queued, before any response arrives, so
            // imvClose is clicked whether or not the details load.
            val vmb = activity.vMB
            if (vmb != null) {
                val imvClose: ImageView? = vmb.findViewById(R.id.imvClose)
                imvClose?.performClick()
            }
        } else {
            if (floatingModel != null) {
                val data = floatingModel.data
                if (data != null) {
                    // Only a floating model whose data has buySvod set triggers a purchase flow;
                    // otherwise the click does nothing.
                    if (data.buySvod) {
                        var subsciption: SubscriptionVO? = null
                        if (AccountManager.isLogin(activity)) {
                            subsciption = AccountManager.getSubscription(activity)
                        }
                        // A null subscription means the user is logged out or has no stored
                        // subscription. Either way, login is requested first.
                        if (subsciption == null) {
                            activity.checkLogin(object : LiteSignInUp.CallBack {
                                override fun loginStatus(status: Int) {
                                    // After a successful login, home is reloaded and the
                                    // subscription is read again. vMB is removed from rlMain only
                                    // if the user is now premium or basic.
                                    if (status == LiteSignInUp.LOGIN_SUCCESS) {
                                        activity.reloadHome()
                                        if (AccountManager.isLogin(activity)) {
                                            subsciption = AccountManager.getSubscription(activity)
                                        }
                                        if (subsciption != null) {
                                            if (subsciption?.isPremium!! || subsciption?.isBasic!!) {
                                                activity.binding.rlMain.removeView(activity.vMB)
                                            }
                                        }
                                    }
                                }
                            }, 0)
                        } else {
                            val dialog = SubsciptionDialog()
                            dialog.setCallBack(object : SubsciptionDialog.CallBack {
                                override fun buyPackageStatus(i: Int) {
                                    // Only BUY_TVOD_SUCCESS is handled; any other status leaves
                                    // the dialog open. Exceptions in this block are swallowed, so
                                    // a failure after dismiss skips the remaining steps.
                                    if (i == IABClient.BUY_TVOD_SUCCESS) {
                                        try {
                                            dialog?.dismiss()
                                            activity.removeVMB()
                                            subsciption =
                                                AccountManager.getSubscription(activity)
                                            // initDataSubscription runs on a newly constructed
                                            // AccountFragment, not on a fragment the activity
                                            // already shows.
                                            AccountFragment().initDataSubscription()
                                        } catch (e: Exception) {

                                        }
                                    }
                                }
                            })
                            dialog.show(
                                activity.supportFragmentManager,
                                "subsctionfragment"
                            )
                        }
                    }
                }
            }
        }
    }

}
