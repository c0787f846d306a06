/*
 * Kotlin extension helpers for Android views: timed ViewPager2 auto-scrolling and loop wraparound,
 * deferring work until layout, dp-converting size, margin and padding setters built on ScreenUtil,
 * RelativeLayout rule toggles, visibility and soft-keyboard toggles, bottom-sheet peek sizing, and
 * a draggable child that snaps to the nearer side. Auto-scroll runs in the owner's lifecycleScope
 * under repeatOnLifecycle, so the scroll loop stops when the owner falls below the chosen state
 * and starts over when it returns. The drag helper keeps state in captured variables shared across
 * touch events: ACTION_DOWN records offsets, ACTION_MOVE clamps the position, and ACTION_UP hands
 * off to checkOnClick to choose between a click and a snap. The margin and padding helpers write
 * all four sides at once, so any side not passed is reset to 0.
 */
package vn.zennorex.app.app_new.utils.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import android.view.animation.LinearInterpolator
import vn.zennorex.app.app_new.utils.ScreenUtil

/**
 * Returns null and starts nothing when owner is null; otherwise returns the Job, and cancelling it
 * ends the auto-scroll.
 */
fun ViewPager2.autoScroll(
    owner: LifecycleOwner?,
    interval: Long,
    minActiveState: Lifecycle.State = Lifecycle.State.RESUMED
): Job? {
    return owner?.lifecycleScope?.launch {
        // The block is cancelled whenever the owner drops below minActiveState and relaunched when
        // it comes back, so each restart waits a full interval before the first page change.
        owner.repeatOnLifecycle(minActiveState) {
            if (isActive) {
                scrollIndefinitely(
                    this@autoScroll,
                    interval
                )
            }
        }
    }
}

/**
 * Waits, advances one page with animation, then calls itself again, so pages keep moving until the
 * coroutine is cancelled; the cancellation raised inside delay lands in the catch and ends the
 * loop. With 5 items lastIndex is 4: from page 2 it goes to 3, and from page 4 takeIf yields null
 * so it wraps to 0.
 */
private suspend fun scrollIndefinitely(viewPager2: ViewPager2, scrollInterval: Long) {
    try {
        delay(scrollInterval)
        // With no adapter or zero items lastIndex is 0, so the current item 0 fails takeIf and
        // setCurrentItem(0) is requested each round.
        val lastIndex = if((viewPager2.adapter?.itemCount ?: 0) > 0) (viewPager2.adapter?.itemCount ?: 0) - 1 else 0
        viewPager2.setCurrentItem(
            viewPager2.currentItem.takeIf { it != lastIndex }
                ?.plus(1) ?: 0, true
        )
        scrollIndefinitely(
            viewPager2,
            scrollInterval
        )
    } catch (e: Exception) {
    }
}

fun ViewPager2.setScrollLoopingViewpager() {
    // On settling at position 0 the pager jumps to itemCount - 2, and on settling at the last
    // position it jumps to 1, both without animation; with 5 items, landing on 0 jumps to 3 and
    // landing on 4 jumps to 1.
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // A non-zero pixel offset means a swipe is still in progress, so the jump happens only
            // once the page rests exactly on a position.
            if (positionOffsetPixels != 0) return
            try {
                when (position) {
                    0 -> {
                        adapter?.let { setCurrentItem(it.itemCount - 2, false) }
                    }
                    // Without an adapter this branch value is -1, which no position matches, so
                    // nothing happens.
                    adapter?.itemCount?.minus(1) ?: -1 -> {
                        setCurrentItem(1, false)
                    }
                }
            } catch (ex: Exception) {
            }
        }
    })
}

/**
 * With attachToRoot false the view is returned unattached but inflated with layout params
 * generated by this parent.
 */
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/**
 * Runs the action at once if the view has already been laid out; otherwise it runs once on the
 * next global layout, because the listener removes itself before calling the action.
 */
fun View.afterLayout(what: () -> Unit) {
    if (this.isLaidOut)
        what()
    else
        this.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@afterLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                what()
            }
        })
}

/**
 * Behaves like the View overload; calls on a ViewGroup receiver resolve to this one.
 */
fun ViewGroup.afterLayout(what: () -> Unit) {
    if (this.isLaidOut)
        what()
    else
        this.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@afterLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                what()
            }
        })
}

/**
 * Assigning layoutParams back to the view is what makes the new width take effect on the next
 * layout.
 */
fun View.widthView(width: Int) {
    this.layoutParams.apply {
        this.width = width
        this@widthView.layoutParams = this
    }
}

fun TextView.drawableEnd(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
}

fun TextView.drawableStart(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * A call with a single argument resolves to this overload rather than the one with a default
 * alpha, because Kotlin prefers the candidate that needs no default values.
 */
fun View.enableView(isEnable: Boolean) {
    this.isEnabled = isEnable
    this.alpha = if (isEnable) 1f else 0.6f
}

fun View.enableView(isEnable: Boolean, alpha: Float = 0.6f) {
    this.isEnabled = isEnable
    this.alpha = if (isEnable) 1f else alpha
}

fun View.disable() {
    this.isEnabled = false
}

fun View.enable() {
    this.isEnabled = true
}

/**
 * setPadding replaces all four sides, so any existing start, top and end padding becomes 0.
 */
fun View.paddingBottom(paddingDP: Int) {
    val context = this.context
    this.setPadding(
        0, 0, 0,
        ScreenUtil.dpToPx(context, paddingDP).toInt()
    )
}


/**
 * The cast throws ClassCastException if the parent's params aren't MarginLayoutParams; the other
 * three margins are set to 0.
 */
fun View.marginBottom(marginDP: Int) {
    val context = this.context
    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
        0, 0, 0,
        ScreenUtil.dpToPx(context, marginDP).toInt()
    )
}

fun View.marginTop(marginDP: Int) {
    val context = this.context
    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
        0,
        ScreenUtil.dpToPx(context, marginDP).toInt(),
        0,
        0
    )
}

/**
 * Does nothing unless the params are RelativeLayout params, and it anchors on view.id, so the
 * anchor view needs an id.
 */
fun View.below(view: View) {
    (layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.BELOW, view.id)
}

fun View.leftOf(view: View) {
    (layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.LEFT_OF, view.id)

}

/**
 * addRule with subject 0 clears the ALIGN_PARENT_RIGHT rule; assigning the params back at the end
 * makes the change take effect on the next layout.
 */
fun View.alightParentRightIs(aligned: Boolean) {
    val params = layoutParams as? RelativeLayout.LayoutParams
    when (aligned) {
        true -> (layoutParams as? RelativeLayout.LayoutParams)?.addRule(
            RelativeLayout.ALIGN_PARENT_RIGHT
        )
        false -> (layoutParams as? RelativeLayout.LayoutParams)?.addRule(
            RelativeLayout.ALIGN_PARENT_RIGHT, 0
        )
    }
    layoutParams = params
}

fun View.alightParentBottomIs(aligned: Boolean) {
    val params = layoutParams as? RelativeLayout.LayoutParams
    when (aligned) {
        true -> (layoutParams as? RelativeLayout.LayoutParams)?.addRule(
            RelativeLayout.ALIGN_PARENT_BOTTOM
        )
        false -> (layoutParams as? RelativeLayout.LayoutParams)?.addRule(
            RelativeLayout.ALIGN_PARENT_BOTTOM, 0
        )
    }
    layoutParams = params
}

/**
 * A null file leaves whatever image is already shown.
 */
fun ImageView.setImageFromFile(file: File?) {
    file?.let { setImageURI(Uri.fromFile(file)) }
}

fun View.setPaddingTop(paddingDP: Int) {
    this.setPadding(
        0,
        ScreenUtil.dpToPx(
            context,
            paddingDP
        ).toInt(),
        0,
        0
    )
}

fun View.setPaddingTopPx(paddingPx: Int) {
    this.setPadding(
        0,
        paddingPx,
        0,
        0
    )
}

fun View.setMarginBottomPx(marginPx: Int) {
    (this.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
        0,
        0,
        0,
        marginPx
    )
}

fun View.setMarginTopPx(marginPx: Int) {
    (this.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
        0,
        marginPx,
        0,
        0
    )
}

fun View.setMarginStartEnd(marginStartDP: Int, marginEndDP: Int) {
    val context = this.context
    (this.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
        ScreenUtil.dpToPx(
            context,
            marginStartDP
        ).toInt(), 0,
        ScreenUtil.dpToPx(
            context,
            marginEndDP
        ).toInt(), 0
    )
}

fun View.setMargin(
    marginStartDP: Int,
    marginEndDP: Int,
    marginTopDP: Int,
    marginBottomDP: Int
) {
    val context = this.context
    (this.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
        ScreenUtil.dpToPx(
            context,
            marginStartDP
        ).toInt(),
        ScreenUtil.dpToPx(
            context,
            marginTopDP
        ).toInt(),
        ScreenUtil.dpToPx(
            context,
            marginEndDP
        ).toInt(),
        ScreenUtil.dpToPx(
            context,
            marginBottomDP
        ).toInt()
    )
}

fun View.setPaddingStartEnd(paddingStartDP: Int, paddingEndDP: Int) {
    this.setPadding(
        ScreenUtil.dpToPx(
            context,
            paddingStartDP
        ).toInt(),
        0,
        ScreenUtil.dpToPx(
            context,
            paddingEndDP
        ).toInt(),
        0
    )
}

/**
 * The view is visible.
 */
fun View.visible() {
    this.visibility = View.VISIBLE
}

/**
 * Returns false for both INVISIBLE and GONE.
 */
fun View.isVisible() = this.visibility == View.VISIBLE

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * The view is gone.
 */
fun View.gone() {
    this.visibility = View.GONE
}

fun View.isGone() = this.visibility == View.GONE

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    // Focus is requested first so the input method has a focused view to attach to; SHOW_IMPLICIT
    // marks the request as not explicitly asked for by the user.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.setWidth(width: Int) {
    this.layoutParams.apply {
        this.width = width
        this@setWidth.requestLayout()
    }
}

/**
 * Both sizes are given in dp and converted to pixels; the Int overload below does the same for
 * whole-number dp values.
 */
fun View.setWidthHeight(widthDp: Float, heightDp: Float) {
    this.layoutParams.apply {
        this.width = ScreenUtil.dpToPx(this@setWidthHeight.context, widthDp).toInt()
        this.height = ScreenUtil.dpToPx(this@setWidthHeight.context, heightDp).toInt()
        this@setWidthHeight.requestLayout()
    }
}

fun View.setWidthHeight(widthDp: Int, heightDp: Int) {
    this.layoutParams.apply {
        this.width = ScreenUtil.dpToPx(this@setWidthHeight.context, widthDp).toInt()
        this.height = ScreenUtil.dpToPx(this@setWidthHeight.context, heightDp).toInt()
        this@setWidthHeight.requestLayout()
    }
}

fun View.setWidthHeightPx(width: Int, height: Int) {
    this.layoutParams.apply {
        this.width = width
        this.height = height
        this@setWidthHeightPx.requestLayout()
    }
}

/**
 * Unlike the dp setters, the height here is in pixels and the fractional part is truncated.
 */
fun View.setHeight(height: Float) {
    this.layoutParams.apply {
        this.height = height.toInt()
        this@setHeight.requestLayout()
    }
}

/**
 * Recurses depth-first, so every descendant of a ViewGroup receives the same enabled state.
 */
fun View.setAllEnabled(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) children.forEach { child -> child.setAllEnabled(enabled) }
}

/**
 * Removes this view from its parent, if it has one.
 */
fun View?.removeSelf() {
    // A null receiver returns quietly, and exceptions thrown by removeView are swallowed.
    this ?: return
    try {
        val parentView = (this.parent as? ViewGroup) ?: return
        parentView.removeView(this)
    } catch (e: Exception) {
    }
}

/**
 * Unlike afterLayout this always waits for the next global layout pass, even if one has already
 * happened, and then sets the peek height once to the target's bottom edge in its parent's
 * coordinates.
 */
fun <T : ViewGroup> getViewBottomHeight(
    layout: ViewGroup,
    targetViewId: Int,
    behavior: BottomSheetBehavior<T>
) {
    layout.apply {
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The !! throws if no view with targetViewId exists under layout.
                behavior.peekHeight = findViewById<View>(targetViewId)!!.bottom
            }
        })
    }
}

/**
 * The listener always returns true, so the child consumes every touch event it receives; taps
 * reach the caller through onClick rather than through the view's own click handling.
 */
fun attachViewDragAnim(
    layoutParent: View,
    layoutChild: View,
    onClick: () -> Unit
) {
    // These captured variables persist between touch events, which lets MOVE and UP reuse what
    // DOWN recorded.
    var xDelta = 0f
    var yDelta = 0f
    var actionDownX = 0f
    var actionDownY = 0f
    // set on Touch Listener
    layoutChild.setOnTouchListener { view, event ->

        // get child's size
        val dw = layoutChild.measuredWidth
        val dh = layoutChild.measuredHeight

        // set limit for margin
        val leftLimit = layoutParent.paddingStart
        val topLimit = layoutParent.paddingTop

        // The limits are in the parent's coordinates: a 1000 px wide parent with 16 px start and
        // end padding gives a leftLimit of 16 and a rightLimit of 984.
        val rightLimit = layoutParent.measuredWidth - layoutParent.paddingEnd
        val bottomLimit = layoutParent.measuredHeight - layoutParent.paddingBottom

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Storing the offset between the view's position and the raw finger position keeps
                // the view from jumping under the finger: with view.x 100 and rawX 250 the delta
                // is -150, so moving to rawX 300 puts x at 150.
                xDelta = view.x - event.rawX
                yDelta = view.y - event.rawY
                actionDownX = event.rawX
                actionDownY = event.rawY
            }
            // Clamps to the parent's padded bounds in the parent's coordinates. If the child is wider than
            // the padded area, the left check wins first and the child sticks to the left limit.
            MotionEvent.ACTION_MOVE -> {
                val x = event.rawX + xDelta
                val y = event.rawY + yDelta
                // checking for X coordinates inside bound
                val finalX = when {
                    x <= leftLimit -> leftLimit.toFloat()
                    // With leftLimit 0, rightLimit 1000 and dw 200, x 900 gives 900 + 200 >= 1000,
                    // so x is clamped to 800.
                    x + dw >= rightLimit -> (rightLimit - dw).toFloat()
                    else -> x
                }
                // checking for Y coordinates inside bound
                val finalY = when {
                    y <= topLimit -> topLimit.toFloat()
                    y + dh >= bottomLimit -> (bottomLimit - dh).toFloat()
                    else -> y
                }
                // A zero duration places the view at once, so it tracks the finger frame by frame.
                layoutChild.animate()
                    .x(finalX)
                    .y(finalY)
                    .setDuration(0)
                    .start()
            }
            MotionEvent.ACTION_UP -> {
                checkOnClick(
                    actionDownX,
                    actionDownY,
                    onClick,
                    event
                ) {
                    val xViewSyn = layoutChild.x
                    val yViewSyn = layoutChild.y

                    // Check if moving to the left or right based on the current position and the size of the child view.
                    val isMoveToLeft = (xViewSyn + dw / 2) < ((rightLimit - leftLimit) / 2)
                    // The child's centre is compared with half the width of the padded span: with
                    // leftLimit 0, rightLimit 1000 and dw 200, x 350 gives a centre of 450, which
                    // is less than 500, so it snaps left to 0.
                    val xFinal = when {
                        isMoveToLeft -> leftLimit.toFloat()
                        else -> (rightLimit - dw).toFloat()
                    }

                    // Only x changes; the view slides to the chosen side over 200 ms at a constant
                    // rate and keeps its y.
                    layoutChild.animate()
                        .x(xFinal)
                        .y(yViewSyn)
                        .setInterpolator(LinearInterpolator())
                        .setDuration(200)
                        .start()
                }
            }
        }
        true
    }
}

/**
 * Moves of under 10 raw pixels on both axes count as a click; anything larger runs the snap, so a
 * tap leaves the view where it is. A press at (100,100) released at (105,108) clicks, while a
 * release at (100,115) snaps.
 */
private fun checkOnClick(
    actionDownX: Float,
    actionDownY: Float,
    onClick: () -> Unit,
    event: MotionEvent,
    onDragEnd: () -> Unit
) {
    val diff = 10f
    val xAbs = abs(event.rawX - actionDownX)
    val yAbs = abs(event.rawY - actionDownY)

    when {
        xAbs < diff && yAbs < diff -> onClick.invoke()
        else -> onDragEnd.invoke()
    }
}
