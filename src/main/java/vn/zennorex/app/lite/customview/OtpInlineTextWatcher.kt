/*
 * All three TextWatcher callbacks are empty, so attaching this watcher changes neither the text
 * nor any other state.
 */
package vn.zennorex.app.lite.customview

import android.text.Editable
import android.text.TextWatcher

/** Registered on the first OTP digit beside the panel's own watcher; it reacts to nothing itself. */
class OtpInlineTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
