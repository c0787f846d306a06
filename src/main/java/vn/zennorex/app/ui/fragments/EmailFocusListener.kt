/*
 * Runs the fragment's email validation each time the email field loses focus; gaining focus does
 * nothing.
 */
package vn.zennorex.app.ui.fragments

/**
 * Email focus change listener
 */
internal class EmailFocusListener(private val setup: FocusListenersSetup) : 
    android.view.View.OnFocusChangeListener {
    
    override fun onFocusChange(view: android.view.View?, hasFocus: Boolean) {
        if (!hasFocus) {
            setup.fragment.checkEmailValid()
        }
    }
}
