/*
 * The show and hide calls both go through InputMethodManager; hideSoftInput picks the view whose
 * window token is used, and the two softInput methods set the window's soft input mode instead.
 */
package vn.zennorex.app.app_new.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the on-screen keyboard.
 */
object SoftInputUtils {

    fun showKeyboard(view: View) {
        // Focus comes first, because the input method shows for the focused view.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftInput(activity: Activity?) {
        activity ?: return
        // With no focused view, the decor view still carries the window token needed to hide the
        // keyboard.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboardFrom(activity, view)
    }

    /** The window resizes for the keyboard. */
    fun softInputVisible(activity: Activity?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /** The keyboard stays hidden until a field asks for it. */
    fun softInputHidden(activity: Activity?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }
}
