/*
 * Each observer is wrapped in a OnceObserver whose pending flag setValue raises just before
 * dispatch. A wrapper therefore delivers only the values set while it was registered, and each of
 * them once. The map from the caller's observer to its wrapper lets removeObserver find a wrapper
 * the caller never saw.
 */
package vn.zennorex.app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveData that hands each value to every observer once: an observer added later does not get
 * the value set before it.
 */
open class LiveEvent<T> : MediatorLiveData<T>() {

    private val wrappers = mutableMapOf<Observer<in T>, OnceObserver<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = OnceObserver(observer)
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = OnceObserver(observer)
        wrappers[observer] = wrapper
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Falls back to the argument itself when a wrapper is passed in, as LiveData does when a
        // lifecycle owner is destroyed; the next line then drops that wrapper's map entry as well.
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        wrappers.values.removeAll { it === wrapper }
        super.removeObserver(wrapper)
    }

    override fun setValue(value: T?) {
        // postValue also ends in setValue on the main thread, so values posted from other threads
        // raise the flags too.
        wrappers.values.forEach { it.pending = true }
        super.setValue(value)
    }

    class OnceObserver<T>(private val observer: Observer<in T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                // Clearing the flag before delivery means a re-dispatch of the same value, such as
                // when the owner becomes active again, is skipped.
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
