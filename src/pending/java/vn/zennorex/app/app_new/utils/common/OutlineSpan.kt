package vn.zennorex.app.app_new.utils.common

import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView

import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.asColor

fun setOutlineSpanText(
    textView: TextView,
    text: String,
    strokeWidth: Float = 3f,
    applyOutline: Boolean = true
) {
    // One trailing space is added and left out of the span, so the outline stops before it.
    val textAppearance = "$text "
    if(applyOutline) {
        val outlineSpan = OutlineSpan(
            asColor(R.color.colorGrey900, textView.context),
            strokeWidth
        )

        val spannableString = SpannableString(textAppearance)
        // End index is length - 1, so the span covers the text but not the added space.
        spannableString.setSpan(outlineSpan, 0, textAppearance.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }else{
        textView.text = text
    }
}
