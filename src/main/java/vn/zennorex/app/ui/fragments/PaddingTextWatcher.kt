package vn.zennorex.app.ui.fragments

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import vn.zennorex.app.app_new.utils.ScreenUtil

/**
 * Padding text watcher for dynamic padding adjustments
 */
internal class PaddingTextWatcher(
    private val attacher: TextWatcherAttacher,
    private val edtText: TextInputEditText,
    private val textLayout: TextInputLayout
) : android.text.TextWatcher {
    
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    
    /**
     * Reads the field's current text rather than s, so an empty or whitespace-free check depends
     * on the whole content.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (edtText.text.toString().isNotEmpty()) {
            textLayout.setPadding(0, 0, 0, 0)
        } else {
            // Empty field gets 16 converted through dpToPx as end padding; any text at all drops
            // the padding to zero.
            textLayout.setPadding(0, 0, ScreenUtil.dpToPx(attacher.fragment.requireContext(), 16F).toInt(), 0)
        }
    }
    
    override fun afterTextChanged(s: android.text.Editable?) {}
}
