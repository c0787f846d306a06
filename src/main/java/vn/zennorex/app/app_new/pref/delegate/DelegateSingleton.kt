/*
 * A lazily built, read-only delegated value.
 */
package vn.zennorex.app.app_new.pref.delegate

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A read-only property whose value is built by initialize once, on its first read.
 */
class DelegateSingleton<T : Any, V : Any>(initialize: () -> V) : ReadOnlyProperty<T, V> {
    /**
     * Synchronized lazy: initialize finishes once even across threads, and thisRef is ignored, so
     * all reads share that value.
     */
    private val value by lazy(initialize)

    override fun getValue(thisRef: T, property: KProperty<*>): V = value
}
