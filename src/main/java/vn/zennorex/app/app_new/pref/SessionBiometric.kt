/*
 * Stores one BiometricModel as Gson JSON under a single key in the package-named preferences from
 * BasePreferences, and answers account checks against it. Every reader parses the stored JSON
 * again and falls back to a new BiometricModel if parsing throws, so callers get a model and never
 * an exception. Writes go through getPrefsEditor and are committed synchronously. Clearing
 * overwrites the key with an empty model's JSON rather than removing it. The shared instance is
 * resolved lazily from Koin through the companion.
 */
package vn.zennorex.app.app_new.pref

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.app_new.model.BiometricModel
import java.lang.reflect.Type

class SessionBiometric(context: Context) : BasePreferences(context, context.packageName) {

    /**
     * Writes only models that report isNotEmpty, so passing an empty model leaves the earlier
     * record in place; the sessionBiometric setter, by contrast, writes any value it gets.
     */
    fun addSessionBiometric(data: BiometricModel) {

        if (data.isNotEmpty()) {
            try {
                val dataJson: String? = Gson().toJson(data)
                val editor = getPrefsEditor()
                if (editor != null) {
                    editor.putString(KEY_DATA_BIOMETRIC, dataJson)
                    editor.commit()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each read parses the stored JSON anew; any exception during parsing returns a fresh
     * BiometricModel instead.
     */
    var sessionBiometric: BiometricModel
        get() {
            var value: BiometricModel
            return try {
                val json = getString(KEY_DATA_BIOMETRIC)
                val type: Type = object : TypeToken<BiometricModel>() {}.type
                value = Gson().fromJson(json, type)
                value
            } catch (e: java.lang.Exception) {
                BiometricModel()
            }
        }
        set(value) {

            try {
                val data: String? = Gson().toJson(value)
                val editor = getPrefsEditor()
                if (editor != null) {
                    editor.putString(KEY_DATA_BIOMETRIC, data)
                    editor.commit()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    fun hasSessionBiometric(): Boolean {
        var value: BiometricModel
        value = try {
            val json = getString(KEY_DATA_BIOMETRIC)
            val type: Type = object : TypeToken<BiometricModel>() {}.type
            Gson().fromJson(json, type)
        } catch (e: java.lang.Exception) {
            BiometricModel()
        }
        return value.isNotEmpty()
    }

    /**
     * True only when a non-empty model is stored, phone is non-empty, and the stored phone equals
     * it exactly; e.g. stored "0901" with phone "0901" gives true, with "" gives false.
     */
    fun checkActiveBiometric(phone: String): Boolean {
        var value: BiometricModel
        value = try {
            val json = getString(KEY_DATA_BIOMETRIC)
            val type: Type = object : TypeToken<BiometricModel>() {}.type
            Gson().fromJson(json, type)
        } catch (e: java.lang.Exception) {
            BiometricModel()
        }
        var check = false
        if (value.isNotEmpty() && phone.length > 0) {
            value = try {
                val json = getString(KEY_DATA_BIOMETRIC)
                val type: Type = object : TypeToken<BiometricModel>() {}.type
                Gson().fromJson(json, type)
            } catch (e: java.lang.Exception) {
                BiometricModel()
            }

            check = value.phone == phone
        }

        return check
    }

    fun clearSessionBiometric() {

        val data = BiometricModel()
        try {
            val dataJson: String? = Gson().toJson(data)
            val editor = getPrefsEditor()
            if (editor != null) {
                editor.putString(KEY_DATA_BIOMETRIC, dataJson)
                editor.commit()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the record only when it belongs to the given non-empty phone; any other phone leaves
     * it untouched.
     */
    fun checkRevokeBiometric(phone: String) {

        var value: BiometricModel
        value = try {
            val json = getString(KEY_DATA_BIOMETRIC)
            val type: Type = object : TypeToken<BiometricModel>() {}.type
            Gson().fromJson(json, type)
        } catch (e: java.lang.Exception) {
            BiometricModel()
        }

        if (value.phone == phone && phone.length > 0) {
            clearSessionBiometric()
        }
    }

    /**
     * True when phone is non-empty and differs from the stored phone; this only reports the
     * mismatch and removes nothing.
     */
    fun checkRemoveBiometricWhenChangeAccount(phone: String): Boolean {

        var value: BiometricModel
        value = try {
            val json = getString(KEY_DATA_BIOMETRIC)
            val type: Type = object : TypeToken<BiometricModel>() {}.type
            Gson().fromJson(json, type)
        } catch (e: java.lang.Exception) {
            BiometricModel()
        }

        return value.phone != phone && phone.length > 0
    }

    companion object {
        const val KEY_DATA_BIOMETRIC = "KEY_DATA_BIOMETRIC"


        fun getInstance(): SessionBiometric = instance

        /**
         * Renames the JVM getter because its default name, getInstance, would clash with the
         * function above.
         */
        @get:JvmName("instanceValue")
        val instance: SessionBiometric by KoinJavaComponent.inject(SessionBiometric::class.java)

    }
}
