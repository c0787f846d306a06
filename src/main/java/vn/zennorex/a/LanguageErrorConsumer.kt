/*
 * Acts as an RxJava error consumer that discards every Throwable it receives.
 */
package vn.zennorex.a

import io.reactivex.functions.Consumer

internal object LanguageErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
