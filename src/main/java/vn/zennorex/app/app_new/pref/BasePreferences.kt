/*
 * Wraps one SharedPreferences file, opened in private mode, with typed getters and setters and
 * with Gson storage of whole objects as JSON strings. init opens the file and creates a single
 * editor that every write reuses. Writes commit synchronously, except remove, which applies
 * asynchronously. If opening fails, both stay null: writes are skipped, typed reads return their
 * defaults, and getString returns null.
 */
package vn.zennorex.app.app_new.pref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class BasePreferences(context: Context, shareName: String) {
    private var appSharedPrefs: SharedPreferences? = null
    /**
     * The editor is public, so callers that write through it directly must commit or apply
     * themselves.
     */
    @JvmField var prefsEditor: SharedPreferences.Editor? = null
    fun getPrefsEditor(): SharedPreferences.Editor? = prefsEditor
    companion object {
        private var instance: BasePreferences? = null
        /**
         * The first call creates the instance; later calls return it and do not use their own
         * context or shareName.
         */
        fun getInstance(context: Context, shareName: String): BasePreferences {
            if (instance == null) instance = BasePreferences(context, shareName)
            return instance!!
        }
    }

    init {
        try {
            appSharedPrefs = context.getSharedPreferences(shareName,
                Context.MODE_PRIVATE
            )
            // The same editor is reused for every write; each commit writes to disk on the calling
            // thread.
            prefsEditor = appSharedPrefs!!.edit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putInt(key: String, value: Int) {
        try {
            prefsEditor?.run {
                putInt(key, value)
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getInt(key: String, default: Int = 0): Int {
        return try {
            // The try catches the ClassCastException that SharedPreferences throws when the key
            // holds another type, and returns the default. getLong and getBoolean have no such
            // guard.
            appSharedPrefs?.getInt(key, default) ?: default
        } catch (e: Exception) {
            default
        }
    }

    /**
     * Returns this so that writes can be chained.
     */
    fun putLong(key: String, value: Long): BasePreferences {
        try {
            prefsEditor?.run {
                putLong(key, value)
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun getLong(key: String, default: Long = 0L): Long {
        return appSharedPrefs?.getLong(key, default) ?: default
    }

    fun putBoolean(key: String, value: Boolean): BasePreferences {
        try {
            prefsEditor?.run {
                putBoolean(key, value)
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return appSharedPrefs?.getBoolean(key, default) ?: default
    }

    fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }

    fun putString(key: String, value: String) {
        try {
            prefsEditor?.run {
                putString(key, value)
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nullable because the result is null when the file could not be opened.
     */
    fun getString(key: String, default: String = ""): String? {
        return appSharedPrefs?.getString(key, default)
    }

    fun getString(key: String): String? {
        return getString(key, "")
    }

    /**
     * If Gson serialization fails, the error is printed and nothing is stored.
     */
    fun <T : Any> putObject(key: String, ob: T): BasePreferences {
        try {
            val jsonString = Gson().toJson(ob)
            prefsEditor?.run {
                putString(key, jsonString)
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Reified T lets the TypeToken capture generic arguments such as List<Item>. A missing key
     * gives the "" default, which Gson turns into null, so callers get null for it.
     */
    inline fun <reified T> getObject(key: String): T? {
        val json = getString(key)
        val type = object : TypeToken<T>() {}.type
        // JSON that does not fit T makes Gson throw, and nothing here catches it.
        return Gson().fromJson(json, type)
    }

    fun remove(key: String) {
        prefsEditor?.run {
            // apply updates the in-memory values at once and writes to disk in the background.
            remove(key).apply()
        }
    }

    fun clearCache(): BasePreferences {
        prefsEditor?.run {
            // Removes every key in this file, not only keys written through this class.
            clear().commit()
        }
        return this
    }
}
