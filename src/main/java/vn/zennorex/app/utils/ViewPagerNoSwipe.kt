/*
 * Both touch hooks return false, so the pager neither takes a drag away from its pages nor
 * consumes touches itself. Touches still reach the page content, and setCurrentItem is the only
 * way to change page.
 */
package vn.zennorex.app.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager the user can't swipe: its pages change only from code (fragment_introduce).
 */
class ViewPagerNoSwipe(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
