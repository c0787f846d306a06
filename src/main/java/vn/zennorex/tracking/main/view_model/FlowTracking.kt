/*
 * Both wrappers run a tracking hook inside runCatching, so a hook that throws is swallowed.
 * safeStartTracking runs its hook before collection begins. safeCatchTracking runs its hook on an
 * upstream failure, which catch has already absorbed, so the flow ends normally.
 */
package vn.zennorex.tracking.main.view_model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/** onStart whose own failure is dropped, so the request still runs. */
fun <T> Flow<T>.safeStartTracking(action: suspend FlowCollector<T>.() -> Unit): Flow<T> =
    onStart { runCatching { action() } }

fun <T> Flow<T>.safeCatchTracking(action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
    catch { runCatching { action(it) } }
