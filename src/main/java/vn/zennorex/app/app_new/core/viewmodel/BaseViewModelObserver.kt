/*
 * Adapts a plain callback into a LiveData Observer that passes each changed value straight to it.
 */
package vn.zennorex.app.app_new.core.viewmodel

import androidx.lifecycle.Observer

internal class BaseViewModelObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    /**
     * Equality and hashCode both go by the wrapped function, so separate wrappers of one callback
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is BaseViewModelObserver) && (function == other.function)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
