/*
 * Keeps one biometric record tied to a phone number, read and written through a DelegatePreference
 * property under KEY_DATA_BIOMETRIC with an empty BiometricModel as its default. Callers store a
 * record only when it is non-empty, test a phone against the stored one, and reset it to a fresh
 * BiometricModel when that phone is revoked.
 */
package vn.zennorex.app.app_new.pref.session

import android.content.Context
import com.google.gson.reflect.TypeToken
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.app_new.core.BasePreferences
import vn.zennorex.app.app_new.model.BiometricModel
import vn.zennorex.app.app_new.pref.delegate.DelegatePreference

class SessionBiometric(context: Context) : BasePreferences(context, context.packageName) {

    companion object {

        const val KEY_DATA_BIOMETRIC = "KEY_DATA_BIOMETRIC"

        /**
         * Resolved lazily from Koin, so a SessionBiometric definition must be registered before
         * the first access.
         */
        val instance: SessionBiometric by KoinJavaComponent.inject(SessionBiometric::class.java)
    }

    var sessionBiometric by DelegatePreference(
        this@SessionBiometric,
        KEY_DATA_BIOMETRIC,
        BiometricModel(),
        null,
        object : TypeToken<BiometricModel>() {}.type
    )


    fun addSessionBiometric(data : BiometricModel){
        // Empty models are ignored, so this cannot clear the record; clearSessionBiometric does
        // that.
        if (data.isNotEmpty()){
            sessionBiometric = data
        }
    }

    fun hasSessionBiometric(): Boolean = sessionBiometric.isNotEmpty()

    fun checkActiveBiometric(phone : String): Boolean {
        // Both the stored record and the phone must be non-empty, so an empty stored record gives
        // false for any phone.
        return if (sessionBiometric.isNotEmpty() && phone.isNotEmpty()){
            sessionBiometric.phone == phone
        }else {
            false
        }
    }

    fun clearSessionBiometric(){
        sessionBiometric = BiometricModel()
    }

    fun checkRevokeBiometric(phone: String){
        // Clears only when the stored phone equals the given phone; an empty phone never clears
        // anything.
        if (sessionBiometric.phone  == phone && phone.isNotEmpty()){
            clearSessionBiometric()
        }
    }

    /**
     * True khi phone không rỗng và khác phone của sessionBiometric hiện tại.
     */
    fun checkRemoveBiometricWhenChangeAccount(phone: String): Boolean {
        // Unlike checkActiveBiometric, this never checks whether a record is stored and compares
        // only the phone fields.
        return sessionBiometric.phone != phone && phone.isNotEmpty()
    }






}
