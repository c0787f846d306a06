/*
 * Adapts a Boolean-returning lambda to AppBarConfiguration's navigate-up listener by invoking it.
 */
package vn.zennorex.home

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListener(private val function: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return function.invoke()
    }
}
