/*
 * Declares a single no-argument callback, onBlurComplete, for implementers to handle.
 */
package vn.zennorex.app.utils

interface OnBlurCompleteListener {
    fun onBlurComplete()
}
