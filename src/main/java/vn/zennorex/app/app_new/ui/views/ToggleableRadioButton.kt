/*
 * A radio button whose toggle flips both ways, with a two-colour tint helper.
 */
package vn.zennorex.app.app_new.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A radio button that a second tap unchecks.
 */
class ToggleableRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatRadioButton(context, attrs) {

    /**
     * RadioButton's own toggle only ever checks; inverting here lets a tap on a checked button
     * uncheck it.
     */
    override fun toggle() {
        isChecked = !isChecked
    }

    /** Tints the button [uncheckedColor] when off and [checkedColor] when on. */
    fun setButtonTintList(uncheckedColor: Int, checkedColor: Int) {
        // The minus sign on state_checked matches the unchecked state; the first matching row
        // wins.
        buttonTintList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
            intArrayOf(uncheckedColor, checkedColor)
        )
    }
}
