package vn.zennorex.home

import androidx.viewpager2.widget.ViewPager2
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.player.GlaCountDownTimer

/**
 * Advances the main banner pager by one page each time the countdown finishes, wrapping from the
 * last item back to the first.
 */
class BannerTimer     /**
 * @param millisInFuture    The number of millis in the future from the call to [.start]
 * until the countdown is done and [.onFinish] is called.
 * @param countDownInterval The interval along the way to receive
 * [.onTick] callbacks.
 */(private val viewPager: ViewPager2, millisInFuture: Long, countDownInterval: Long) :
    GlaCountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        val i = viewPager.currentItem
        // Example: with 3 items, from index 2 it goes to 0. adapterRCVBanner must be set before
        // finishing, or this throws.
        viewPager.setCurrentItem(if (i == HomeActivity.adapterRCVBanner!!.itemCount - 1) 0 else i + 1, true)
    }
}
