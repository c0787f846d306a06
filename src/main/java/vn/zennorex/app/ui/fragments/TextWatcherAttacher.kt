/*
 * Attaches a PaddingTextWatcher to an edit text, so that the end padding of its TextInputLayout
 * follows whether the field holds text.
 */
package vn.zennorex.app.ui.fragments

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Text watcher attacher for padding adjustments
 */
internal class TextWatcherAttacher(val fragment: SettingAccountFragment) {
    
    operator fun invoke(edtText: TextInputEditText, textLayout: TextInputLayout) {
        // Each call adds another watcher, so calling twice for one field attaches two.
        edtText.addTextChangedListener(PaddingTextWatcher(this, edtText, textLayout))
    }
}
