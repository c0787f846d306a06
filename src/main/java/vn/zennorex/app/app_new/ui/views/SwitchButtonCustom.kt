/*
 * Keeps its own copy of the checked-change listener, so setChecked with notify false can detach
 * it, change the state and reattach the same listener.
 */
package vn.zennorex.app.app_new.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch whose state can also be set without telling the listener.
 */
class SwitchButtonCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwitchCompat(context, attrs) {

    private var listener: OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
        super.setOnCheckedChangeListener(listener)
    }

    /** Sets the state; [notify] false keeps the listener from hearing of it. */
    fun setChecked(checked: Boolean, notify: Boolean) {
        if (notify) {
            isChecked = checked
            return
        }
        // Detaching first matters because setting isChecked calls the listener straight away; the
        // stored copy is what gets restored afterwards.
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        super.setOnCheckedChangeListener(listener)
    }
}
