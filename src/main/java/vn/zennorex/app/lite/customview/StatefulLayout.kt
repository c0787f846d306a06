/*
 * Switches a vertical LinearLayout between its first inflated child and a centred state panel that
 * holds a spinner, an icon, a message and up to two buttons. The panel is built in init and
 * appended in onFinishInflate, so the content child must come from XML before any show call. Most
 * show methods funnel into showState, which hides the content and sets each panel view's
 * visibility from its arguments. A main-looper handler backs the delayed showContent, and every
 * state change clears pending callbacks first, so an earlier delayed reveal cannot overwrite a
 * later state.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shows either its content (the child given in the layout) or one state: loading, empty, or an
 * error with a retry button.
 */
open class StatefulLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * The first child found after inflation; when the layout has no children this stays null and
     * only the state panel is toggled.
     */
    private var content: View? = null
    private val stateView = LinearLayout(context)
    private val progress = ProgressBar(context)
    private val image = ImageView(context)
    private val message = TextView(context)
    private val button = Button(context)
    private val secondButton = Button(context)
    /**
     * Bound to the main looper, so the delayed reveal always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        orientation = VERTICAL
        stateView.orientation = VERTICAL
        stateView.gravity = Gravity.CENTER
        message.gravity = Gravity.CENTER
        message.setTextColor(Color.WHITE)
        // The order of this list is the top-to-bottom order inside the panel, and each view is
        // centred horizontally.
        listOf(progress, image, message, button, secondButton).forEach { stateView.addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }) }
        stateView.visibility = View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        content = if (childCount > 0) getChildAt(0) else null
        // Added only after the content is captured, so index 0 stays the content and the panel
        // fills the whole layout as the last child.
        addView(stateView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun showState(loading: Boolean, icon: Int, text: String?, buttonText: String?, onClick: OnClickListener?) {
        // Cancels a pending delayed showContent so that it cannot replace this state later.
        handler.removeCallbacksAndMessages(null)
        content?.visibility = View.GONE
        stateView.visibility = View.VISIBLE
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        // An icon id of 0 means no icon; only non-zero ids are loaded.
        image.visibility = if (icon != 0) View.VISIBLE else View.GONE
        if (icon != 0) image.setImageResource(icon)
        message.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        message.text = text
        button.visibility = if (onClick != null) View.VISIBLE else View.GONE
        // Falls back to the default retry label when no text is given; the label is set even when
        // the button stays hidden.
        button.text = buttonText ?: "Thử lại"
        button.setOnClickListener(onClick)
        // The second button is hidden on every call, and only showError1 turns it back on after
        // this call returns.
        secondButton.visibility = View.GONE
    }

    fun showContent() {
        handler.removeCallbacksAndMessages(null)
        stateView.visibility = View.GONE
        content?.visibility = View.VISIBLE
    }

    /** Shows the content after [delay] milliseconds. */
    fun showContent(delay: Int) {
        handler.removeCallbacksAndMessages(null)
        // For example, if showContent(300) is followed 100 ms later by showLoading, the loading
        // call removes this post and the content never appears.
        handler.postDelayed({ showContent() }, delay.toLong())
    }

    fun showLoading() = showState(true, 0, null, null, null)

    fun showEmpty(message: String? = null, icon: Int = 0) = showState(false, icon, message, null, null)

    fun showError(message: String?, onClickRetry: OnClickListener?, buttonText: String? = null) =
        showState(false, 0, message, buttonText, onClickRetry)

    fun showError(message: String?, listener: OnClickListener) = showState(false, 0, message, null, listener)

    fun showError(listener: OnClickListener) = showState(false, 0, null, null, listener)

    fun showError(message: String?) = showState(false, 0, message, null, null)

    /** An error with two buttons: [buttonText] runs [onButtonTextClick], the retry button [onReload]. */
    fun showError1(message: String?, buttonText: String?, onButtonTextClick: OnClickListener?, onReload: OnClickListener? = null) {
        // The primary button carries buttonText and onButtonTextClick; the second button is
        // configured afterwards because showState has just hidden it.
        showState(false, 0, message, buttonText, onButtonTextClick)
        if (onReload != null) {
            secondButton.visibility = View.VISIBLE
            secondButton.text = "Thử lại"
            secondButton.setOnClickListener(onReload)
        }
    }

    /** The error state on a black background, for the dark screens. */
    fun showErrorBlack(message: String?, onClickRetry: OnClickListener? = null) {
        showState(false, 0, message, null, onClickRetry)
        // showState does not set the background, so the colour is applied after it.
        stateView.setBackgroundColor(Color.BLACK)
    }
}
