/*
 * Extensions for text fields: optional TextWatcher callbacks passed as lambdas, phone-number
 * formatting and reading, and an error message shown under a TextInputLayout. The two error
 * helpers turn the number 1800 0000 inside a message into an underlined, tappable span that dials
 * it. They also switch the box stroke between a neutral colour and the error colour, depending on
 * whether the message is empty.
 */
package vn.zennorex.app.app_new.utils.extension

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.makeCallPhone
import vn.zennorex.app.app_new.utils.common.PhoneTextFormatter

/**
 * All callbacks are optional; a trailing lambda is afterTextChanged.
 */
fun EditText.addTextChange(
    onTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null,
    beforeTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null,
    afterTextChanged: ((Editable) -> Unit)? = null
) {
    // Each call adds another watcher and none is removed, so calling this twice on one field fires
    // every callback twice.
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            beforeTextChanged?.invoke(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChanged?.invoke(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable) {
            afterTextChanged?.invoke(s)
        }
    })
}

// Formats the phone number while typing, following the given pattern
fun EditText.phoneTextFormatter(pattern: String) {
    this.addTextChangedListener(PhoneTextFormatter(this, pattern))
}

fun EditText.getValuePhoneNumber(): String {
    // Only plain spaces are removed, so "0912 345 678" becomes "0912345678", and any other
    // separator stays in the result.
    return this.text.toString().replace(" ", "")
}

fun TextInputLayout.showError(context: Context, tvError: TextView?, message: String) {
    // The span is tried only when the number appears in the message; if setClickableSpan throws,
    // the plain message is shown instead.
    if (message.isNotEmpty() && message.contains("1800 0000")){
        try {
            tvError?.setClickableSpan(
                data = message,
                dataToBold = "1800 0000",
                onClick = { context.makeCallPhone("1800 0000") },
                color = R.color.colorTextBlue01.asColor(context),
                isUnderlineText = true)
        }catch (e: Exception){
            tvError?.text = message
        }
    }else {
        tvError?.text = message
    }
    // An empty message clears the error: the text view is set to the empty string above, and the
    // stroke goes back to white.
    if (message.isEmpty()) {
        this.setBoxStrokeColor(R.color.white.asColor(context))
    } else {
        this.setBoxStrokeColor(R.color.colorTextError.asColor(context))
    }
}

/**
 * Behaves like showError, except that the stroke for an empty message is colorStrokeGrey instead
 * of white.
 */
fun TextInputLayout.showErrorLightMode(context: Context, tvError: TextView?, message: String) {
    if (message.isNotEmpty() && message.contains("1800 0000")){
        try {
            tvError?.setClickableSpan(
                data = message,
                dataToBold = "1800 0000",
                onClick = { context.makeCallPhone("1800 0000") },
                color = R.color.colorTextBlue01.asColor(context),
                isUnderlineText = true)
        }catch (e: Exception){
            tvError?.text = message
        }
    }else {
        tvError?.text = message
    }
    if (message.isEmpty()) {
        this.setBoxStrokeColor(R.color.colorStrokeGrey.asColor(context))
    } else {
        this.setBoxStrokeColor(R.color.colorTextError.asColor(context))
    }
}
