/*
 * The end drawable slot carries the icon; text, focus and enabled changes all recompute it through
 * showClearIcon.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/** Text field with a clear icon at its end while it holds text; touching the icon empties it. */
class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    private val clearIcon = androidx.core.content.ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)

    init {
        // Bounds are set by hand because setCompoundDrawablesRelative draws a drawable at its own
        // bounds; here they are half the intrinsic size.
        clearIcon?.setBounds(0, 0, clearIcon.intrinsicWidth / 2, clearIcon.intrinsicHeight / 2)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = showClearIcon()
            override fun afterTextChanged(s: Editable?) {}
        })
        // A focus listener that a caller sets later replaces this one, and the icon then stops
        // following focus.
        setOnFocusChangeListener { _, _ -> showClearIcon() }
    }

    private fun showClearIcon() {
        val visible = isFocused && isEnabled && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        // The start, top and bottom drawables are kept; only the end slot changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (visible) clearIcon else null, drawables[3])
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        showClearIcon()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        // The hit test runs on release only and measures from the right edge: with width 600,
        // paddingEnd 20 and an icon 24 wide, any x from 556 counts.
        if (icon != null && event.action == MotionEvent.ACTION_UP && event.x >= width - paddingEnd - icon.bounds.width()) {
            setText("")
            // The event is consumed, so the parent view never handles this tap.
            return true
        }
        return super.onTouchEvent(event)
    }
}
