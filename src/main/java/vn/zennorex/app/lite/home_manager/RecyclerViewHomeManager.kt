/*
 * Wires scroll listeners onto the home screen lists to drive analytics, banner visibility and a
 * top-menu toggle. On each scroll of the main list, promotion banners are marked visible or hidden
 * by comparing their adapter index with the visible range. The autorecommendation ribbon is
 * tracked once, after which its listener removes itself. The listener references live in fields so
 * that each registration can hand back the previous one. The manager also shows a Samsung-only
 * Dolby notice, at most once per stored session flag.
 */
package vn.zennorex.app.lite.home_manager

import android.content.Context
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.banner_ribbon.ItemBannerRibbonModel
import vn.zennorex.app.app_new.model.content_page.BannerPromotionVisible
import vn.zennorex.app.app_new.pref.session.SessionManager
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVHomeMain
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.extension.registerOnScrollListener
import vn.zennorex.tracking.utils.ScreenIDUtils

class RecyclerViewHomeManager(
    val context: Context,
    val rcvMain: RecyclerView,
    val rcvMainMore: RecyclerView,
    val adapterMain: AdapterRCVHomeMain?,
    val adapterMainMore: AdapterRCVHomeMain?,
) {

    /**
     * Held so that registerOnScrollListener receives the listener from the previous registration,
     * and so that the ribbon listener can be removed after it fires.
     */
    private var onScrollListenerTrackingCampaign: RecyclerView.OnScrollListener? = null
    private var onScrollListenerTrackingRibbon: RecyclerView.OnScrollListener? = null

    fun registerOnScrollListener() {
        onScrollListenerTrackingCampaign = rcvMain.registerOnScrollListener(onScrollListenerTrackingCampaign, { recyclerView, _, _ ->
            doTrackingBannerCampaign(recyclerView)
        })

        // The lambda reads the field when it runs, so it passes the listener stored by this
        // assignment, not the earlier one.
        onScrollListenerTrackingRibbon = rcvMain.registerOnScrollListener(onScrollListenerTrackingRibbon, { recyclerView, _, _ ->
            doTrackingViewRibbon(recyclerView, onScrollListenerTrackingRibbon)
        })
    }

    private fun doTrackingViewRibbon(recyclerView: RecyclerView, onScrollListener: RecyclerView.OnScrollListener?) {
        // Requires a LinearLayoutManager; any other layout manager throws ClassCastException here.
        val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // An out-of-range position gives null and nothing is tracked.
        val item = adapterMain?.currentList?.getOrNull(lastVisibleItem)

        if (item?.curWidget?.slug.checkNull() == "autorecommendation") {
            TrackingAppManager.ribbon.addTrackingViewRibbon(
                ScreenIDUtils.getCurrentScreenID(),
                item?.curWidget?.slug.checkNull(),
                item?.curWidget?.displayNameVi.checkNull()
            )

            // Removing the listener makes the view-ribbon event fire once per registration instead
            // of on every later scroll.
            onScrollListener?.let { recyclerView.removeOnScrollListener(it) }
        }
    }

    private fun doTrackingBannerCampaign(recyclerView: RecyclerView) {
        val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // Each banner widget's index is checked against the visible range. When it is in range,
        // its banners are flagged visible and campaign tracking runs for the current banner;
        // otherwise they are flagged hidden.
        adapterMain?.listBannerPromotionVisible?.forEach {
            val listBannerPromotion = it.data.curWidget.getListBannerPromotion(context)
            checkBannerDisplay(data = it,
                firstVisibleItem = firstVisibleItem,
                lastVisibleItem = lastVisibleItem,
                callback = { curBannerPromotionVisible ->
                    listBannerPromotion.forEach {
                        it.viewPagerVisible = true
                    }
                    curBannerPromotionVisible?.checkTrackingCampaign(context)
                },
                callbackElse = {
                    listBannerPromotion.forEach {
                        it.viewPagerVisible = false
                    }
                }
            )
        }
    }

    private fun checkBannerDisplay(data: BannerPromotionVisible, firstVisibleItem: Int, lastVisibleItem: Int,
                                   callback: (curBannerPromotionVisible: ItemBannerRibbonModel?) -> Unit,
                                   callbackElse: (curBannerPromotionVisible: ItemBannerRibbonModel?) -> Unit) {
        val curBannerPromotionVisible = data.getCurBannerPromotionVisible(context)
        // The range is inclusive: with first 2 and last 5, index 5 counts as shown and index 6
        // does not. An empty list reports -1 for both ends, so any non-negative index is treated
        // as hidden.
        if (firstVisibleItem <= data.index && data.index <= lastVisibleItem) {
            callback.invoke(curBannerPromotionVisible)
        } else {
            callbackElse.invoke(curBannerPromotionVisible)
        }
    }

    fun checkShowMenuTop(onShow: () -> Unit, onHide: () -> Unit) {
        // Each call adds new listeners to both lists and none are removed, so repeated calls stack
        // callbacks.
        registerCheckShowMenuTop(rcvMain, onShow, onHide)
        registerCheckShowMenuTop(rcvMainMore, onShow, onHide)
    }

    private fun registerCheckShowMenuTop(recyclerView: RecyclerView, onShow: () -> Unit, onHide: () -> Unit) {
        // Below API 23 no listener is added, so scrolling never toggles the menu.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) {
                        // Scroll Down
                        onHide.invoke()
                    } else {
                        // Scroll Up or no vertical scroll
                        onShow.invoke()
                    }
                }
            })
        }
    }

    fun showToastDolbySamSung() {
        // The flag is cleared before the toast, so the toast shows at most once. On other
        // manufacturers the flag stays set, and the check repeats on each call.
        if (SessionManager.getInstance().sessionShowToastDolby) {
            val manufacturerName = android.os.Build.MANUFACTURER.lowercase(Locale.getDefault())
            if (manufacturerName == "samsung") {
                SessionManager.getInstance().sessionShowToastDolby = false
                ToastUtils.showToast(context, context.getString(R.string.content_dolby_samsung), ToastUtils.Type.Information, true, ToastUtils.Duration.LengthLong)
            }
        }
    }

}
