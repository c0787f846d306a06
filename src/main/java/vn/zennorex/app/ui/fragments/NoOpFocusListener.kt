/*
 * Singleton focus listener that ignores every focus change on any view.
 */
package vn.zennorex.app.ui.fragments

/**
 * No-op focus listener
 */
internal object NoOpFocusListener : android.view.View.OnFocusChangeListener {
    override fun onFocusChange(view: android.view.View?, hasFocus: Boolean) {
        // No-op
    }
}
