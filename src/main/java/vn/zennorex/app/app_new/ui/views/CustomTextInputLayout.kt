/*
 * Extends TextInputLayout so each setError call also centers the error message text.
 */
package vn.zennorex.app.app_new.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import vn.zennorex.app.R

class CustomTextInputLayout : TextInputLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        try {
            // Runs after super.setError so the error view exists. If the view is absent, !! throws
            // and the empty catch ignores it, so the alignment is left unchanged.
            findViewById<TextView>(R.id.textinput_error)!!.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        } catch (e: Exception) {

        }
    }
}
