/*
 * Binds a Kotlin property to one preferences key through BasePreferences. The runtime class of the
 * default or written value picks the accessor: String, Int, Boolean and Long have dedicated calls,
 * and other values go through object storage with the given Type. Each write then passes the value
 * to an optional callback.
 */
package vn.zennorex.app.app_new.pref.delegate

import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import vn.zennorex.app.app_new.core.BasePreferences

/**
 * Kế thừa ReadWriteProperty để tương tác với thông tin trong preference
 */
class DelegatePreference<T, V : Any> constructor(
    private val preferences: BasePreferences,
    private val keyName: String,
    private val defaultValue: V,
    private val onSetValue: ((V) -> Unit)? = null,
    private val type: Type,
) : ReadWriteProperty<T, V> {
    /**
     * Hàm xử lý việc get value
     */
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // The branch follows defaultValue's runtime class: a default of 0 reads via getInt, and a
        // list default reads via getObject.
        @Suppress("UNCHECKED_CAST")
        return when (defaultValue) {
            is String -> preferences.getString(keyName, defaultValue) as V
            is Int -> preferences.getInt(keyName, defaultValue) as V
            is Boolean -> preferences.getBoolean(keyName, defaultValue) as V
            is Long -> preferences.getLong(keyName, defaultValue) as V
            else -> preferences.getObject(keyName, defaultValue, type)
        }
    }

    /**
     * Hàm xử lý việc set value
     */
    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        // Branches on the written value's class, not on the default's.
        when (value) {
            is String -> preferences.putString(keyName, value)
            is Int -> preferences.putInt(keyName, value)
            is Boolean -> preferences.putBoolean(keyName, value)
            is Long -> preferences.putLong(keyName, value)
            else -> preferences.putObject(keyName, value)
        }
        // Runs after the put call and receives the written value.
        onSetValue?.invoke(value)
    }
}
