/*
 * Switches the home screen's content area as the user moves between tabs, driving every view, flag
 * and helper through the HomeActivity it was given. onTabSelected handles positions 0 to 4. For
 * each one it sets the tracking screen ID, starts or cancels the activity's auto-scroll timers,
 * clears detail views, and then shows exactly one of svMain, clSearch, clClip, clDownload or
 * clPersonal while hiding the rest. Search, coming soon and downloads build a fresh view on every
 * selection, and every position except 2 logs a select_item analytics event. onTabReselected
 * treats a second tap on tabs 0 and 2 as going back to that tab's root.
 */
package vn.zennorex.home

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.branovex.sdk.downloader.Download
import com.google.android.material.tabs.TabLayout
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.TrackingFunc
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.clips.ComingSoonLayout
import vn.zennorex.app.lite.customview.DownloadMovie
import vn.zennorex.app.lite.customview.LiteSearchV2View
import vn.zennorex.app.lite.customview.LiteSignInUp
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.offline.Episode
import vn.zennorex.app.lite.offline.Movie
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.tracking.utils.ScreenIDUtils

/**
 * The listener keeps no state of its own beyond the activity reference, so the activity's binding
 * must already be inflated by the time any callback fires.
 */
class HomeTabListener(private var homeActivity: HomeActivity) : TabLayout.OnTabSelectedListener {

    /**
     * A null tab gives a null position, which matches no branch, so nothing happens.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> {
                // Stacked detail pages are dropped together in one tap, and the menu reset or
                // scroll-to-top only runs on a later tap once the list is empty. For example, with
                // two detail views open, the first reselect clears both and the second scrolls
                // svMain to 0,0.
                if (homeActivity.listDetailsView.size > 0) {
                    homeActivity.binding.clDetailsFull.removeAllViews()
                    homeActivity.listDetailsView.clear()
                } else {
                    // The collection and my-list branches run the same reset: show llTop, hide
                    // llTopMore, empty clGenre, clear isCollection and rebuild the top menu with
                    // true.
                    if (homeActivity.isCollection) {
                        homeActivity.binding.llTop.visibility = View.VISIBLE
                        homeActivity.showTopMenu()
                        homeActivity.binding.llTopMore.visibility = View.GONE
                        homeActivity.binding.clGenre.removeAllViews()
                        homeActivity.isCollection = false
                        homeActivity.initMenuTop(true)
                    } else if(homeActivity.isMylist) {
                        homeActivity.binding.llTop.visibility = View.VISIBLE
                        homeActivity.showTopMenu()
                        homeActivity.binding.llTopMore.visibility = View.GONE
                        homeActivity.binding.clGenre.removeAllViews()
                        homeActivity.isCollection = false
                        homeActivity.initMenuTop(true)
                    }else {
                        homeActivity.binding.svMain.scrollTo(0, 0)
                    }
                }
            }
            // Reselecting the search tab has no effect.
            1 -> {

            }
            2 -> {
                // After the detail overlay is removed, the coming soon list is re-bound and
                // heighLightItem is called, but only if the tabs view exists and still reports
                // position 2 as selected.
                if (homeActivity.listDetailsView.size > 0) {
                    homeActivity.binding.clDetailsFull.removeAllViews()
                    homeActivity.listDetailsView.clear()
                    if (homeActivity.binding.tabs != null && homeActivity.binding.tabs!!.selectedTabPosition == 2) {
                        homeActivity.mClip?.adapter?.notifyDataSetChanged()
                        homeActivity.mClip?.heighLightItem()
                    }
                }
            }

        }
    }

    /**
     * Leaving a tab needs no work here, because every branch of onTabSelected hides or empties the
     * other tabs' containers itself.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // removeComingSoon runs before the position is checked, so it also runs for positions
        // outside 0 to 4.
        homeActivity.removeComingSoon()
        when(tab?.position){
            0 -> {
                // The home sub-screen ID is reset to an empty string whenever the home tab becomes
                // the current screen.
                ScreenIDUtils.setCurrentAppScreenID(TrackingFunc.getHomeScreenID(homeActivity.baseContext),
                    true)
                ScreenIDUtils.setCurrentHomeScreenID("")
                hideKeyboard(homeActivity)
                try {
                    // A mStatusTopMenu of 0 restarts the plain auto-scroll; any other value
                    // restarts the "more" variant.
                    if (homeActivity.mStatusTopMenu == 0) {
                        homeActivity.startScrollAuto()
                    } else {
                        homeActivity.startScrollAutoMore()
                    }
                    homeActivity.clearDetailsView()
                    homeActivity.binding.svMain.visibility = View.VISIBLE
                    homeActivity.binding.clSearch.visibility = View.GONE
                    // clDownload is emptied as well as hidden, which discards the DownloadMovie
                    // view; tab 3 builds a new one each time.
                    homeActivity.binding.clDownload.removeAllViews()
                    homeActivity.binding.clDownload.visibility = View.GONE
                    homeActivity.binding.clSearch.visibility = View.GONE
                    homeActivity.binding.clPersonal.visibility = View.GONE
                    homeActivity.binding.clClip.visibility = View.GONE
                    // The inner try keeps a failure while restoring the top menu from skipping the
                    // home data check below it.
                    try {
                        homeActivity.binding.llTop.visibility = View.VISIBLE
                        homeActivity.showTopMenu()
                        homeActivity.binding.llTopMore.visibility = View.GONE
                        homeActivity.binding.clGenre.removeAllViews()
                        homeActivity.isCollection = false
                        homeActivity.initMenuTop(true)
                    } catch (e: Exception) {
                    }
                    // homeResponseV2 lives on HomeActivity's companion, so it is shared across
                    // instances. A fetch starts only when the response or its widgets are null;
                    // otherwise the loaded content is reused.
                    if (HomeActivity.homeResponseV2 != null && HomeActivity.homeResponseV2?.widgets != null) {
                        // home data already loaded, nothing to fetch
                    } else {
                        homeActivity.binding.sfLoadding.showLoading()
                        Timber.i("sfLoadding $1")
                        homeActivity.getHomeData("home")
                        // isReloadFloating is set right after the "home" request is issued, so it
                        // marks that home content was fetched again.
                        homeActivity.isReloadFloating = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Analytics logging sits in its own try so that a logging error never stops the
                // steps that follow.
                try {
                    val bundle = Bundle()
                    bundle.putString("content_type", "home")
                    HomeActivity.firebaseAnalytics.logEvent("select_item", bundle)
                } catch (e: java.lang.Exception) {
                    // ignore
                }
                homeActivity.matBiec()
                ins_view_listing("home","")
                // removeAllCallBack(5) closes branches 0, 1, 2 and 4; branch 3 calls it before
                // changing any views.
                homeActivity.removeAllCallBack(5)

            }
            1 -> {
                ScreenIDUtils.setCurrentAppScreenID("search",true)
                try {
                    // Both countdown timers are cancelled when leaving home; a null timer is
                    // skipped by the safe call.
                    homeActivity.getMCountDownScroll1()?.cancel()
                    homeActivity.getMCountDownScroll()?.cancel()

                } catch (e: java.lang.Exception) {
                }
                ins_view_listing("search","")
                homeActivity.removeVMB()
                hideKeyboard(homeActivity)
                try {
                    homeActivity.clearDetailsView()
                    // Any previous search view is removed and a new LiteSearchV2View is built, so
                    // no search state carries over between selections.
                    homeActivity.binding.clSearch.removeAllViews()
                    homeActivity.liteSearchView = LiteSearchV2View(
                        /* activity = */ homeActivity,
                        /* lifecycleOwner = */ homeActivity,
                        /* itemClickCallBack = */ homeActivity.ribbonItemClickCallBack,
                        /* context = */ homeActivity
                    )
                    // MATCH_PARENT on both axes makes the search view fill clSearch.
                    homeActivity.liteSearchView?.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                        )
                    homeActivity.binding.clDownload.removeAllViews()
                    homeActivity.binding.clDownload.visibility = View.GONE
                    homeActivity.binding.svMain.visibility = View.GONE
                    homeActivity.binding.clPersonal.visibility = View.GONE
                    homeActivity.binding.clSearch.visibility = View.VISIBLE
                    homeActivity.binding.clClip.visibility = View.GONE
                    homeActivity.binding.clSearch.addView(homeActivity.liteSearchView)
                } catch (e: java.lang.Exception) {
                }
                try {
                    val bundle = Bundle()
                    bundle.putString("content_type", "search")
                    HomeActivity.firebaseAnalytics.logEvent("select_item", bundle)
                } catch (e: java.lang.Exception) {
                    // ignore
                }
                homeActivity.removeAllCallBack(5)

            }
            2 -> {
                ScreenIDUtils.setCurrentAppScreenID("film_coming_soon",true)
                try {
                    homeActivity.getMCountDownScroll1()?.cancel()
                    homeActivity.getMCountDownScroll()?.cancel()

                } catch (e: Exception) {
                }
                ins_view_listing("coming soon","")
                homeActivity.removeVMB()
                hideKeyboard(homeActivity)
                try {
                    homeActivity.clearDetailsView()
                    homeActivity.binding.clClip.removeAllViews()
                    // A new ComingSoonLayout replaces the old mClip each time, and its click
                    // callback is wired before the layout is attached or initialised.
                    homeActivity.mClip = ComingSoonLayout(homeActivity)
                    homeActivity.mClip?.itemClickCallBack = homeActivity.ribbonItemClickCallBack
                    homeActivity.mClip?.setLayoutParams(
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                    homeActivity.binding.svMain.visibility = View.GONE
                    homeActivity.binding.clSearch.visibility = View.GONE
                    homeActivity.binding.clDownload.removeAllViews()
                    homeActivity.binding.clDownload.visibility = View.GONE
                    homeActivity.binding.clPersonal.visibility = View.GONE
                    homeActivity.binding.clClip.visibility = View.VISIBLE
                    homeActivity.binding.clClip.addView(homeActivity.mClip)
                    // The badge update runs only after the new layout has been added to clClip.
                    homeActivity.createBadgeComingSoon(-1)
                    if (Utilities.isNetworkAvailable(homeActivity)) {
                        homeActivity.mClip?.initData()
                    } else {
                        homeActivity.mClip?.initData()
                    }
                } catch (e: java.lang.Exception) {
                }
                homeActivity.removeAllCallBack(5)

            }
            // Unlike the other branches, the view changes in this one are not wrapped in try, so
            // an exception here reaches the caller of onTabSelected.
            3 -> {
                ScreenIDUtils.setCurrentAppScreenID("user_download", true)
                try {
                    homeActivity.getMCountDownScroll1()?.cancel()
                    homeActivity.getMCountDownScroll()?.cancel()

                } catch (e: java.lang.Exception) {
                }
                homeActivity.removeAllCallBack(5)
                homeActivity.clearDetailsView()
                homeActivity.binding.svMain.visibility = View.GONE
                homeActivity.binding.clSearch.visibility = View.GONE
                homeActivity.binding.clDownload.visibility = View.VISIBLE
                homeActivity.binding.clClip.visibility = View.GONE
                homeActivity.binding.clPersonal.visibility = View.GONE
                // The old DownloadMovie is removed before it is replaced, so clDownload holds only
                // the view created below.
                if (homeActivity.downloadMovie != null) {
                    homeActivity.binding.clDownload.removeView(homeActivity.downloadMovie)
                }
                homeActivity.downloadMovie = DownloadMovie(homeActivity, object : DownloadMovie.CallBack {
                    // Only the download argument is used; the episode and movie are ignored.
                    // actionOffline runs through runOnUiThread whatever thread invokes the
                    // callback, and a null download does nothing.
                    override fun playOfflineAction(download: Download?, model: Episode?, movie: Movie?) {
                        homeActivity.runOnUiThread {
                            download?.let { homeActivity.actionOffline(it, true) }
                        }
                    }

                    // A LOGIN_SUCCESS status reinitialises the download list and reloads home;
                    // every other status is ignored.
                    override fun login() {
                        homeActivity.checkLogin(object : LiteSignInUp.CallBack {
                            override fun loginStatus(status: Int) {
                                if (status == LiteSignInUp.LOGIN_SUCCESS) {
                                    if (homeActivity.downloadMovie != null) {
                                        homeActivity.downloadMovie!!.initData()
                                    }
                                    homeActivity.reloadHome()
                                }
                            }
                        }, 0)
                    }

                    // Only Movie values open a detail page. They pass through a MinInfo that
                    // carries just the titleId, with 0 as the second argument; values of any other
                    // type are ignored.
                    override fun action(any: Any?) {
                        if (any is Movie) {
                            val minInfo = MinInfo()
                            minInfo.titleId = any.titleId
                            homeActivity.onItemClick(minInfo, 0)
                        }
                    }
                })
                homeActivity.downloadMovie?.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                homeActivity.binding.clDownload.addView(homeActivity.downloadMovie)
                // initData runs just below whatever the login outcome, and a successful login
                // later runs it again along with reloadHome.
                homeActivity.checkLogin(object : LiteSignInUp.CallBack {
                    override fun loginStatus(status: Int) {
                        if (status == LiteSignInUp.LOGIN_SUCCESS) {
                            if (homeActivity.downloadMovie != null) {
                                homeActivity.downloadMovie!!.initData()
                            }
                            homeActivity.reloadHome()
                        }
                    }
                }, 0)
                if (homeActivity.downloadMovie != null) {
                    homeActivity.downloadMovie!!.initData()
                }
                try {
                    val bundle = Bundle()
                    bundle.putString("content_type", "download")
                    HomeActivity.firebaseAnalytics.logEvent("select_item", bundle)
                } catch (e: java.lang.Exception) {
                    // ignore
                }
                // The download badge is refreshed last, after the view is attached and its data
                // initialised.
                homeActivity.createBadgeDownload()

            }
            4 -> {
                ScreenIDUtils.setCurrentAppScreenID("account", true)
                try {
                    homeActivity.getMCountDownScroll1()?.cancel()
                    homeActivity.getMCountDownScroll()?.cancel()

                } catch (e: java.lang.Exception) {
                }
                ins_view_listing("account","")
                homeActivity.removeVMB()
                hideKeyboard(homeActivity)
                try {
                    homeActivity.clearDetailsView()
                    homeActivity.binding.svMain.visibility = View.GONE
                    homeActivity.binding.clSearch.visibility = View.GONE
                    homeActivity.binding.clDownload.removeAllViews()
                    homeActivity.binding.clDownload.visibility = View.GONE
                    homeActivity.binding.clClip.visibility = View.GONE
                    homeActivity.binding.clPersonal.visibility = View.VISIBLE
                    homeActivity.binding.clPersonal.visibility = View.VISIBLE
                    // The account screen is reached through navController's account_dest while
                    // clPersonal is the only visible container.
                    homeActivity.navController.navigate(R.id.account_dest)
                } catch (e: java.lang.Exception) {
                }
                try {
                    val bundle = Bundle()
                    bundle.putString("content_type", "accout")
                    HomeActivity.firebaseAnalytics.logEvent("select_item", bundle)
                } catch (e: java.lang.Exception) {
                    // ignore
                }
                // The timers cancelled at the start of this branch are not restarted here; only
                // the home branch starts auto-scroll again.
                homeActivity.removeAllCallBack(5)

            }
        }
    }
}
