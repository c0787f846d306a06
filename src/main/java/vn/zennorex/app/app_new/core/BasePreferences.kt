/*
 * Wraps one private SharedPreferences file with typed getters and setters that catch exceptions
 * and fall back to defaults. The constructor opens the file and creates one editor, which every
 * write method reuses and commits before returning. Objects are stored as Gson JSON strings and
 * read back through getString, returning the given default when parsing fails. The companion keeps
 * a single process-wide instance.
 */
package vn.zennorex.app.app_new.core

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

open class BasePreferences {
    /**
     * Both fields stay null if the constructor throws; every write then does nothing and every
     * getter returns its default.
     */
    private var appSharedPrefs: SharedPreferences? = null
    var prefsEditor: SharedPreferences.Editor? = null

    constructor(context: Context, shareName: String) {
        try {
            appSharedPrefs = context.getSharedPreferences(
                shareName, Context.MODE_PRIVATE
            )
            prefsEditor = appSharedPrefs!!.edit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putInt(key: String, value: Int): Unit {
        try {
            // commit() writes to disk synchronously on the calling thread, so the value is saved
            // when the call returns.
            prefsEditor?.apply {
                putInt(key, value)
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        var value = defaultValue
        try {
            // Reading a key stored with another type throws ClassCastException, which is caught
            // here so the default comes back.
            value = appSharedPrefs?.getInt(key, defaultValue) ?: defaultValue
        } catch (ignored: Exception) {
        }
        return value
    }

    /**
     * Returning this lets writes chain, e.g. putLong("a", 1L).putBoolean("b", true).
     */
    fun putLong(key: String, value: Long): BasePreferences {
        try {
            prefsEditor?.apply {
                putLong(key, value)
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return appSharedPrefs?.getLong(key, defaultValue) ?: defaultValue
    }

    fun putBoolean(key: String, value: Boolean): BasePreferences {
        try {
            prefsEditor?.apply {
                putBoolean(key, value)
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return appSharedPrefs?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun putString(key: String, value: String): Unit {
        try {
            prefsEditor?.apply {
                putString(key, value)
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getString(key: String): String {
        return getString(key, "")
    }

    fun getString(key: String, defaultValue: String = ""): String {
        return appSharedPrefs?.getString(key, defaultValue) ?: defaultValue
    }

    fun <T : Any> putObject(key: String, ob: T): BasePreferences {
        try {
            // If serialisation throws, nothing is written for the key.
            val value = Gson().toJson(ob)
            prefsEditor?.apply {
                putString(key, value)
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    inline fun <reified T : Any> getObject(key: String, default: T): T {
        var result = default
        try {
            val value = getString(key)
            // Because T is reified, TypeToken keeps the full generic type, e.g. List<Item>, so
            // Gson can rebuild the element types.
            val type = object : TypeToken<T>() {}.type
            // a missing or empty value parses to null and keeps the default
            result = Gson().fromJson<T>(value, type)!!
        } catch (ignored: Exception) {
        }
        return result
    }

    /**
     * Non-inline variant for callers that build the Type themselves.
     */
    fun <T : Any> getObject(key: String, default: T, type: Type): T {
        var result = default
        try {
            val value = getString(key)
            result = Gson().fromJson<T>(value, type)!!
        } catch (ignored: Exception) {
        }
        return result
    }

    fun remove(key: String) {
        prefsEditor?.run {
            // apply() writes asynchronously, unlike the commit() used by the put methods.
            remove(key)?.apply()
        }
    }

    fun clearCache(): BasePreferences {
        prefsEditor?.run {
            // Removes every key in this file only.
            clear()?.commit()
        }
        return this
    }

    companion object {
        @Volatile
        private var instance: BasePreferences? = null

        /**
         * Double-checked locking creates the instance once. Later calls return it whatever
         * shareName they pass, so the first name decides the file.
         */
        fun getInstance(context: Context, shareName: String): BasePreferences {
            return instance ?: synchronized(this) {
                instance ?: BasePreferences(context, shareName).also {
                    instance = it
                }
            }
        }
    }
}
