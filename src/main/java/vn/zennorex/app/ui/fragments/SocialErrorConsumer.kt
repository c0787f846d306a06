/*
 * Receives errors from the login Rx chains and logs a fixed tag, discarding the throwable itself.
 */
package vn.zennorex.app.ui.fragments

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object SocialErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.i("social")
    }
}
