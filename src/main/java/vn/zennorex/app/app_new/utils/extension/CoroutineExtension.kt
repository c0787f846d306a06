package vn.zennorex.app.app_new.utils.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** Runs [block] on the main thread for as long as the owner lives. */
fun LifecycleOwner.launchMain(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(Dispatchers.Main, block = block)

/** Runs [block] each time the owner reaches [state], cancelling it when it falls below. */
fun LifecycleOwner.launchRepeatOnLifecycle(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
): Job = lifecycleScope.launch { repeatOnLifecycle(state, block) }

/** Emits what [action] emits before the flow's own values. */
fun <T> Flow<T>.safeStart(action: suspend FlowCollector<T>.() -> Unit): Flow<T> = onStart { action() }

/** Emits what [action] emits once the flow has ended normally. */
fun <T> Flow<T>.safeComplete(action: suspend FlowCollector<T>.() -> Unit): Flow<T> =
    onCompletion { cause -> if (cause == null) action() }

/** Hands an upstream failure to [action] instead of throwing it. */
fun <T> Flow<T>.safeCatch(action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
    catch { action(it) }
