/*
 * Wraps a value so that only the first consume call, even from competing threads, runs its block.
 */
package vn.zennorex.app.app_new.network

import java.util.concurrent.atomic.AtomicBoolean

class ConsumableValue<T>(private val data: T) {
    private val consumed = AtomicBoolean(false)
    fun consume(block: (ConsumableValue<T>, T) -> Unit) {
        if (!consumed.getAndSet(true)) {
            block(this@ConsumableValue, data)
        }
    }
}
