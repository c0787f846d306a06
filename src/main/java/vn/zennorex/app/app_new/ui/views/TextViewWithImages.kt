/*
 * Every setText runs the text through withImages, which finds each image tag, looks up a drawable
 * of that name and puts an ImageSpan over the tag's characters, so the tag is drawn as the
 * picture.
 */
package vn.zennorex.app.app_new.ui.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A text view that shows drawables written into its text as `[img src=name/]`.
 */
class TextViewWithImages @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        // The buffer type passed in is ignored; the text is always stored as SPANNABLE so the
        // spans survive.
        super.setText(text?.let { withImages(it) }, BufferType.SPANNABLE)
    }

    private fun withImages(text: CharSequence): CharSequence {
        val matches = IMAGE_TAG.findAll(text).toList()
        if (matches.isEmpty()) return text
        val spannable = SpannableStringBuilder(text)
        for (match in matches) {
            val id = context.resources.getIdentifier(match.groupValues[1], "drawable", context.packageName)
            // A name with no drawable (id 0) or a null drawable is skipped, leaving that tag shown
            // as plain text.
            val drawable = (if (id != 0) ContextCompat.getDrawable(context, id) else null) ?: continue
            val size = lineHeight
            drawable.setBounds(0, 0, size, size)
            spannable.setSpan(
                ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                match.range.first, match.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private companion object {
        val IMAGE_TAG = Regex("""\[img src=([a-zA-Z0-9_]+)/]""")
    }
}
