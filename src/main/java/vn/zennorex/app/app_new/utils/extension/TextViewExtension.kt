/*
 * Extension functions that style a TextView's text with spans: a drawable below the text, a
 * clickable range given by offsets, a clickable first occurrence of a substring, and bold
 * substrings that can also be coloured or italic. Each span-based function wraps its input in a
 * SpannableString, attaches the spans and sets the result as the text. The first two then install
 * LinkMovementMethod so the ClickableSpan receives taps, and set a transparent highlight colour so
 * a tap leaves no visible background.
 */
package vn.zennorex.app.app_new.utils.extension

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.common.CustomTypefaceSpan

fun TextView.addCompoundDrawableBottom(@DrawableRes drawable: Int) {
    // Passing 0 for left, top and right clears any drawable already set on those sides.
    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, drawable)
}

/**
 * start and end are offsets into text and must satisfy 0 <= start <= end <= text.length, or
 * setSpan throws IndexOutOfBoundsException; for "Tap here" with 4 and 8 the span covers "here".
 */
fun TextView.setClickableSpan(
    text: String,
    start: Int,
    end: Int,
    onClick: (textView: View) -> Unit,
    color: Int = Color.WHITE,
    isUnderlineText: Boolean = true
) {

    val clickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            onClick.invoke(textView)
        }

        override fun updateDrawState(ds: TextPaint) {
            // The base class applies the link colour and underline first, so the two assignments
            // below override them.
            super.updateDrawState(ds)
            ds.isUnderlineText = isUnderlineText
            ds.color = color
        }
    }

    val string = SpannableString(text)
    string.setSpan(
        clickableSpan, start, end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setText(string)
    // Without this movement method a ClickableSpan in a TextView never receives the tap.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

fun TextView.setClickableSpan(
    data: String,
    dataToBold: String,
    onClick: (textView: View) -> Unit,
    color: Int = Color.BLUE,
    isUnderlineText: Boolean = true,
    isBold: Boolean = false
) {

    val clickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            onClick.invoke(textView)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = isUnderlineText
            ds.color = color
            if (isBold) {
                // Fake bold thickens the regular glyphs, so no bold typeface is needed for the
                // link.
                ds.isFakeBoldText = true
            }
        }
    }

    val string = SpannableString(data)
    // Only the first occurrence of dataToBold is made clickable; for "Read terms here" and "terms"
    // the span covers offsets 5..10. A text without it is shown plain.
    if (data.contains(dataToBold)) string.setSpan(
        clickableSpan, data.indexOf(dataToBold), data.indexOf(dataToBold) + dataToBold.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setText(string)
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

/**
 * Each string in dataToBold is styled only at its first occurrence in data, and strings that are
 * absent are skipped; for "Pay 5 now" and "5" the spans cover offsets 4..5.
 */
fun TextView.setBoldString(
    data: String,
    color: Int = 0,
    italic: Boolean = false,
    vararg dataToBold: String
) {
    val string = SpannableString(data)
    for (text in dataToBold) {
        if (!data.contains(text)) continue
        string.setSpan(
            CustomTypefaceSpan(
                (if (italic) FontUtils.getTypefaceBoldItalic(context) else FontUtils.getTypefaceBold(context))!!
            ),
            data.indexOf(text),
            data.indexOf(text) + text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A color of 0 means no colour span, so Color.TRANSPARENT, which is also 0, cannot be
        // applied.
        if (color != 0) {
            string.setSpan(
                ForegroundColorSpan(color),
                data.indexOf(text),
                data.indexOf(text) + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (italic) {
            // This italic style is added on top of the bold-italic typeface chosen above.
            string.setSpan(
                StyleSpan(Typeface.ITALIC),
                data.indexOf(text),
                data.indexOf(text) + text.length,
                0
            )
        }
    }
    setText(string)
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}
