/*
 * Single-method listener told a keyboard height and an orientation, both ints.
 */
package vn.zennorex.app.utils

interface KeyboardHeightObserver {
    fun onKeyboardHeightChanged(height: Int, orientation: Int)
}
