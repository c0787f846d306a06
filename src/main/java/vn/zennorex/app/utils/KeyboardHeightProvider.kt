/*
 * An invisible popup with adjust-resize input mode sits over the activity's decor view, so its
 * visible display frame ends at the keyboard's top edge while the keyboard is up. start shows the
 * popup once the decor view has a window token and hooks a global-layout listener to the popup's
 * view. Each layout pass compares the screen height with the frame's bottom and reports only a
 * changed height, together with the current orientation. close detaches the listener, drops the
 * observer and dismisses the popup, so it must be called before the activity goes away.
 */
package vn.zennorex.app.utils

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Measures the soft keyboard's height with an invisible full-height popup over the activity and
 * tells the observer each time it changes.
 */
class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {

    private var observer: KeyboardHeightObserver? = null
    private val popupView = View(activity)
    private val parentView: View = activity.window.decorView
    /**
     * Starts at -1, which no measured height can equal, so the first layout pass always reports,
     * even a height of 0.
     */
    private var lastHeight = -1

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { handleOnGlobalLayout() }

    init {
        contentView = popupView
        // ADJUST_RESIZE makes the popup's window shrink above the keyboard, and that shrinking
        // moves rect.bottom in handleOnGlobalLayout.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width leaves nothing visible, while MATCH_PARENT height lets the frame span the
        // whole screen height.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
    }

    fun start() {
        // A popup can't be shown before the decor view has a window token, so in that case start
        // only adds the listener and must be called again later to show the popup.
        if (!isShowing && parentView.windowToken != null) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
        }
        addOnGlobalLayoutListener()
    }

    fun close() {
        removeOnGlobalLayoutListener()
        observer = null
        dismiss()
    }

    fun setKeyboardHeightObserver(observer: KeyboardHeightObserver?) {
        this.observer = observer
    }

    fun addOnGlobalLayoutListener() {
        popupView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun removeOnGlobalLayoutListener() {
        popupView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun handleOnGlobalLayout() {
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = activity.resources.displayMetrics.heightPixels
        // Example: heightPixels 2000 with the frame ending at 1200 gives 800; with the keyboard
        // hidden the frame ends at 2000 and gives 0. A frame ending below heightPixels would give
        // a negative, which is clamped to 0.
        val keyboardHeight = (screenHeight - rect.bottom).coerceAtLeast(0)
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight
            observer?.onKeyboardHeightChanged(keyboardHeight, activity.resources.configuration.orientation)
        }
    }
}
