/*
 * Inserts the literal characters of a pattern such as ###-###-#### into an EditText as the user
 * types. Each '#' marks a free position, and the input is capped at the pattern's length.
 */
package vn.zennorex.app.app_new.utils.common

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText

class PhoneTextFormatter(editText: EditText, pattern: String) : TextWatcher {

   private val tagLog: String = javaClass.simpleName
    private var mEditText: EditText = editText
    private var mPattern: String = pattern

    init {
        val len = pattern.length
        // Assigning filters replaces any input filters already set on the EditText.
        this.mEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(len))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){

        // Create a new string builder with the input
        val builder = StringBuilder(s.toString())
        Log.d(tagLog, "join")
        // Only insertions are handled. Typing 1234 against ###-###-#### inserts '-' at index 3,
        // giving 123-4. setText fires this watcher again, but 123-4 then passes isValid and is
        // left as is.
        if (count > 0)
            if (!isValid(builder.toString())) {
                for (i in 0 until builder.length) {
                    Log.d(tagLog, String.format("%s", builder))
                    val m = mPattern.get(i)
                    if (m != '#') {
                        if (m != builder.get(i))
                            builder.insert(i, m)
                    }
                }

                this.mEditText.setText(builder)
                this.mEditText.setSelection(mEditText.text.length)
            }

    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * Checks only the non-'#' positions within the text's length, so partial input whose literals
     * are in place counts as valid.
     */
    private fun isValid(phone: String): Boolean {
        var check = true
        for (i in 0 until phone.length) {
            val m = mPattern.get(i)
            if (m != '#') {
                if (m != phone.get(i)) {
                    check = false
                    break
                }
            }
        }

        return check
    }
}
