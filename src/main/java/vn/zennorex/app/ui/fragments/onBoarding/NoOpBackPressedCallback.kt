package vn.zennorex.app.ui.fragments.onBoarding

import androidx.activity.OnBackPressedCallback

/**
 * A back-press callback that, while enabled, consumes back presses and does nothing with them.
 */
class NoOpBackPressedCallback(isEnable: Boolean) : OnBackPressedCallback(isEnable) {
    override fun handleOnBackPressed() {}
}
