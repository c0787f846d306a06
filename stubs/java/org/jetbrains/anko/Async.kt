// Stand-in for anko-commons' doAsync and uiThread (org.jetbrains.anko is not served by any registry reachable
// here): runs the block on a background thread; an exception ends the block and is dropped.
// uiThread posts its block to the main thread while the receiver is still held.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val ankoExecutor = Executors.newCachedThreadPool()

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return ankoExecutor.submit<Unit> {
        try {
            context.task()
        } catch (e: Throwable) {
        }
    }
}

fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    // Always posts, even when the caller is already on the main thread; Anko's uiThread runs the
    // block at once in that case.
    Handler(Looper.getMainLooper()).post { f(ref) }
    return true
}
