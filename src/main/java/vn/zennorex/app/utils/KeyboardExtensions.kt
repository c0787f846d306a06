package vn.zennorex.app.utils

import android.app.Activity
import android.content.Context
import android.view.View
import vn.zennorex.app.app_new.utils.SoftInputUtils

/** Hides the keyboard of this activity's focused window. */
fun Context.hideKeyboard() {
    (this as? Activity)?.let { SoftInputUtils.hideSoftInput(it) }
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(context: Context?) {
    context?.hideKeyboard()
}

/** Hides the keyboard that [view] opened. */
fun Context.hideKeyboardFrom(view: View) = SoftInputUtils.hideKeyboardFrom(this, view)

@JvmName("hideKeyboardFromOf")
fun hideKeyboardFrom(context: Context?, view: View) {
    context?.hideKeyboardFrom(view)
}

/** Focuses this view and opens the keyboard for it. */
fun View.showKeyboard() = SoftInputUtils.showKeyboard(this)

@JvmName("showKeyboardOf")
fun showKeyboard(view: View?) {
    view?.showKeyboard()
}
