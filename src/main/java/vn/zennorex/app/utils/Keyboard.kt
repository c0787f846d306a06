/*
 * Soft-keyboard and e-mail helpers; each extension only forwards to its plain twin, and the
 * input-method service is looked up per call, with a missing service ending the call quietly.
 */
package vn.zennorex.app.utils

import android.app.Activity
import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard from the focused view of [context] when it is an activity. */
fun hideKeyboard(context: Context?) {
    val activity = context as? Activity ?: return
    // With nothing focused, a new unattached View is passed, whose windowToken is null.
    hideKeyboardFrom(activity, activity.currentFocus ?: View(activity))
}

/**
 * JvmName keeps this extension from compiling to a static hideKeyboard(Context) that clashes with
 * the function above.
 */
@JvmName("hideKeyboardOf")
fun Context?.hideKeyboard() = hideKeyboard(this)

fun hideKeyboardFrom(context: Context?, view: View) {
    val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardFromOf")
fun Context?.hideKeyboardFrom(view: View) = hideKeyboardFrom(this, view)

fun showKeyboard(view: View) {
    view.requestFocus()
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Focus is requested first so the view can take input.
    manager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardOf")
fun View.showKeyboard() = showKeyboard(this)

fun isEmailValid(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

@JvmName("isEmailValidOf")
fun String?.isEmailValid(): Boolean = isEmailValid(this)
