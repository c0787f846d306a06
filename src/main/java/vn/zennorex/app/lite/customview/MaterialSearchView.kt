/*
 * Builds, in code, a horizontal row holding a weighted text field and a clear button, and forwards
 * its events to every registered listener in registration order. The keyboard search action clears
 * mCurrentTitle and reports the field's text. The clear button empties the field and reports the
 * clear. Focus changes are reported as they happen. isOpen turns true on the first focus gain and
 * stays true until hideSearchView resets it, which onBackPressed relies on to decide whether back
 * was consumed.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout

/**
 * Search bar: a text field with a clear button. Pressing search on the keyboard, or clearing the
 * field, tells the listeners.
 */
class MaterialSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    interface SearchViewInteractionListener {
        fun onSearch(searchTerm: String)
        fun onSearch1(searchTerm: String, title: String?)
        fun onSearchViewFocusChanged(focused: Boolean)
        fun onVoiceButtonClick()
        fun onClearButtonClick()
    }

    private val listeners = ArrayList<SearchViewInteractionListener>()
    val searchField = EditText(context)
    private val clearButton = ImageButton(context)

    /** Title of the category whose search is shown, when the search came from a category. */
    var mCurrentTitle = ""

    var isOpen = false
        private set

    init {
        val row = LinearLayout(context)
        searchField.setSingleLine()
        searchField.imeOptions = EditorInfo.IME_ACTION_SEARCH
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        row.addView(searchField, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(clearButton, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // event is null for plain IME actions, hence the safe call. Returning true consumes the
        // action; returning false lets the editor handle other actions.
        searchField.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                mCurrentTitle = ""
                listeners.forEach { it.onSearch(searchField.text.toString()) }
                true
            } else false
        }
        searchField.setOnFocusChangeListener { _, hasFocus ->
            isOpen = hasFocus || isOpen
            listeners.forEach { it.onSearchViewFocusChanged(hasFocus) }
        }
        clearButton.setOnClickListener {
            // The field is emptied before listeners run, so they read an empty text; no onSearch
            // is sent.
            searchField.setText("")
            listeners.forEach { it.onClearButtonClick() }
        }
    }

    fun addListener(listener: SearchViewInteractionListener) {
        listeners.add(listener)
    }

    fun hideSearchView() {
        isOpen = false
        searchField.clearFocus()
    }

    /** Closes an open search; returns whether there was one to close. */
    fun onBackPressed(): Boolean {
        if (!isOpen) return false
        hideSearchView()
        return true
    }
}
