/*
 * RxJava error consumer that logs a "no_adId" info line and prints the throwable's stack trace.
 */
package vn.zennorex.home

import io.reactivex.functions.Consumer
import timber.log.Timber

object AdIdErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.i("no_adId")
        e.printStackTrace()
    }

}
