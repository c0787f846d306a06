/*
 * Returns a new AtomicBoolean set to false each time it is invoked.
 */
package vn.zennorex.app.app_new.core.viewmodel

import java.util.concurrent.atomic.AtomicBoolean

private data object SearchFlagFactory : () -> AtomicBoolean {
    override fun invoke(): AtomicBoolean {
        return AtomicBoolean(false)
    }
}
