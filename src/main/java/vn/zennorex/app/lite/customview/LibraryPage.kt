/*
 * Hosts the library screen: a tab strip whose selection swaps one of several child views into a
 * content frame. After construction the host sets downloadCallBack if a DownloadMovie is wanted,
 * then calls initData with the click callback. initData creates the children, registers the tab
 * listener, logs analytics events and shows the list view first. backEpisode and onBackView let
 * the host hide the tabs and pass back presses to the DownloadMovie view. showOffline forwards
 * connectivity changes to whichever child the selected tab shows.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallerex.android.v2.callback.ItemClickCallBack

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.databinding.LibraryPageBinding
import vn.zennorex.app.lite.common.GlxUtils

class LibraryPage(context: Context) : FrameLayout(context) {
    var binding: LibraryPageBinding = LibraryPageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Child views are created in initData. Until then they are null, and showOffline and
     * onBackView do nothing for them.
     */
    var mylistView: LiteMylistView? = null
    var rentalsView: RentalsView? = null
    var downloadMovie: DownloadMovie? = null
    /**
     * Has to be assigned before initData; otherwise no DownloadMovie is created.
     */
    var downloadCallBack: DownloadMovie.CallBack? = null

    init {
        // Pushes the tab strip down by the status bar height by changing the existing params
        // object in place.
        var p: ConstraintLayout.LayoutParams = binding.tabsLibrary.layoutParams as ConstraintLayout.LayoutParams
        p.topMargin = GlxUtils.getStatusBarHeight(context)
        // Hides the tab at position 2, the one the listener below ties to DownloadMovie.
        binding.tabsLibrary.getTabAt(2)?.view?.visibility = View.GONE
    }

    fun initData(itemClickCallBack: ItemClickCallBack) {
        try {
            mylistView = LiteMylistView(context)
            mylistView!!.id = View.generateViewId()
            // One params object is shared by both list views, making each fill the frame.
            var params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            mylistView!!.itemClickCallBack = itemClickCallBack
            mylistView?.layoutParams = params

            rentalsView = RentalsView(context)
            rentalsView!!.id = View.generateViewId()
            rentalsView!!.itemClickCallBack = itemClickCallBack
            rentalsView?.layoutParams = params

            downloadMovie = if (downloadCallBack != null) {
                DownloadMovie(context, downloadCallBack!!)
            } else {
                null
            }
            downloadMovie?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            // Any exception from the analytics call is swallowed so the rest of setup still runs.
            try {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "download")

                HomeActivity.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
            } catch (e: Exception) {

            }
            binding.tabsLibrary.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Positions 0 and 1 clear the frame and call the child's initData again each
                    // time, so switching tabs reloads its data. Reselecting the same tab does
                    // nothing because onTabReselected is empty.
                    when (tab?.position) {
                        0 -> {

                            binding.flLibrary.removeAllViews()
                            binding.flLibrary.addView(mylistView)
                            mylistView!!.initData()
                            val bundle = Bundle()
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "list")

                            HomeActivity.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
                        }
                        1 -> {
                            val bundle = Bundle()
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "rental")

                            HomeActivity.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
                            binding.flLibrary.removeAllViews()
                            binding.flLibrary.addView(rentalsView)
                            rentalsView!!.initData()
                        }
                        2 -> {
                            binding.tabsLibrary.removeAllViews()
                            binding.tabsLibrary.addView(downloadMovie)
                            downloadMovie?.initData()
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            // The initial content is the position 0 view, shown without logging a list event.
            binding.flLibrary.removeAllViews()
            binding.flLibrary.addView(mylistView)
            mylistView!!.initData()
        } catch (e: Exception) {
            Timber.i(e)
        }
    }

    fun backEpisode(any: Any) {
        // Only these two exact strings change visibility; any other value is ignored.
        if (any == "back_episode") {
            binding.tabsLibrary.visibility = View.VISIBLE
        } else if (any == "click_episode") {
            binding.tabsLibrary.visibility = View.GONE
        }
    }

    fun onBackView(): Boolean? {
        // Returns null when no DownloadMovie exists, so callers must handle a missing answer.
        return downloadMovie?.onBackView()
    }

    fun showOffline(isConected: Boolean) {
        // Waits 200 ms on the main scope before reading the selected tab, then tells only that
        // child. Position 2 and an unselected strip are not forwarded.
        MainScope().launch {
            delay(200)
            when (binding.tabsLibrary.selectedTabPosition) {
                0 -> {
                    mylistView?.showOffLine(isConected)
                }
                1 -> {
                    rentalsView?.showOffLine(isConected)
                }
            }
        }
    }
}
