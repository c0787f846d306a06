/*
 * The span starts at the length before appending, so it covers only the new text; returning this
 * allows chained calls.
 */
package vn.zennorex.app.lite.customview

import android.text.SpannableStringBuilder
import android.text.Spanned

/** SpannableStringBuilder that appends a text with a span over just that text. */
class Spanny : SpannableStringBuilder() {
    fun append(text: CharSequence, span: Any): Spanny {
        val start = length
        append(text)
        // text must not be empty, because SpannableStringBuilder rejects zero-length spans flagged
        // exclusive-exclusive.
        setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
