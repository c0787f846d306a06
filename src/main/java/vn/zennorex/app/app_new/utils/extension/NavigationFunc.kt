/*
 * Passes results between Navigation destinations through back stack SavedStateHandles, and wraps
 * NavController navigation so that invalid moves are skipped or logged instead of thrown. A sender
 * writes into the previous entry's handle, or a given destination's handle. The receiver reads or
 * observes its own entry's handle and removes the key after delivery, so each result is handled
 * once. The safeNavigate variants navigate only when the current destination knows the action or
 * target, and pass any exception to printLog.
 */
package vn.zennorex.app.app_new.utils.extension

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import vn.zennorex.app.app_new.utils.printLog

/**
 * Reads without removing, so the value stays for later reads; returns null when there is no
 * current entry or no value under key.
 */
inline fun <reified T> Fragment.getNavigationResult(key: String = "result"): T? {
    return getCurrentSavedStateHandle()?.get<T?>(key)
}

inline fun <reified T> Fragment.getNavigationResultLiveData(key: String = "result"): MutableLiveData<T>? {
    return getCurrentSavedStateHandle()?.getLiveData(key)
}

/**
 * removeObservers first clears every observer this viewLifecycleOwner has on that LiveData, so
 * calling this again does not deliver twice; removing the key after onResult consumes the result.
 */
inline fun <reified T> Fragment.getNavigationResult(key: String, crossinline onResult: (result: T) -> Unit) {
    val observer = Observer<T> {
        onResult(it)
        getCurrentSavedStateHandle()?.remove<T?>(key)
    }
    getNavigationResultLiveData<T>(key)?.removeObservers(viewLifecycleOwner)
    getNavigationResultLiveData<T>(key)?.observe(viewLifecycleOwner, observer)
}

/**
 * The previous entry is the screen shown after popping this one; nothing is stored when no
 * previous entry exists.
 */
inline fun <reified T> Fragment.setNavigationResult(result: T, key: String = "result") {
    getPreviousSavedStateHandle()?.set(key, result)
}

fun Fragment.getCurrentSavedStateHandle(): SavedStateHandle? {
    return findNavController().currentBackStackEntry?.savedStateHandle
}

fun Fragment.getPreviousSavedStateHandle(): SavedStateHandle? {
    return findNavController().previousBackStackEntry?.savedStateHandle
}

/**
 * getBackStackEntry throws when id is not on the back stack, so that destination must already be
 * there.
 */
inline fun <reified T> Fragment.getNavigationResult(
    id: Int,
    key: String,
    crossinline onResult: (result: T) -> Unit
) {
    // Uses the back stack entry of the given destination id rather than the current one

    val navBackStackEntry = findNavController().getBackStackEntry(id)

    // Acts on ON_RESUME of that entry, so the result is handled when its screen becomes active
    // again.
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains(key)) {
            navBackStackEntry.savedStateHandle.get<T>(key)?.let { result ->
                onResult(result)
            }
            // Removes even when the stored value was null, so the key is not processed on the next
            // resume.
            navBackStackEntry.savedStateHandle.remove<T>(key)
        }
    }
    navBackStackEntry.lifecycle.addObserver(observer)

    // Without this, the entry's lifecycle would keep the observer and callback after this
    // fragment's view is gone.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            navBackStackEntry.lifecycle.removeObserver(observer)
        }
    })
}

inline fun <reified T> Fragment.setNavigationResult(id: Int, key: String, value: T) {

    // Uses the back stack entry of the given destination id rather than the previous one

    val navBackStackEntry = findNavController().getBackStackEntry(id)
    navBackStackEntry.savedStateHandle.set(key, value)
}

fun NavController.safeNavigate(direction: NavDirections) {
    try {
        // Navigates only if the current destination defines the action, otherwise nothing happens.
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    } catch (e: Exception) {
        printLog(e)
    }
}

fun NavController.safeNavigate(resId: Int, args: Bundle?) {
    try {
        // resId may be an action or a destination id; when it is not an action of the current
        // destination, findDestination looks it up as a destination.
        currentDestination?.getAction(resId)?.run { navigate(resId, args) } ?: kotlin.run {
            findDestination(resId)?.run { navigate(resId, args) }
        }
    } catch (e: Exception) {
        printLog(e)
    }
}

fun NavController.safeNavigate(resId: Int) {
    try {
        currentDestination?.getAction(resId)?.run { navigate(resId) } ?: kotlin.run {
            findDestination(resId)?.run { navigate(resId) }
        }
    } catch (e: Exception) {
        printLog(e)
    }
}

fun NavController.safeNavigate(direction: NavDirections, navigatorExtras: Navigator.Extras) {
    try {
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction, navigatorExtras) }
    } catch (e: Exception) {
        printLog(e)
    }
}

/**
 * Navigates only while still on currentDestinationId, so a call made after leaving that screen is
 * ignored.
 */
fun NavController.safeNavigate(currentDestinationId: Int, id: Int, args: Bundle? = null) {
    try {
        currentDestination?.let {
            if (currentDestinationId == it.id) {
                navigate(id, args)
            }
        }
    } catch (e: Exception) {
        printLog(e)
    }
}
