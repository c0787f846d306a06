@file:JvmName("DelegatePreferenceKt")

package vn.zennorex.app.app_new.pref.delegate

import com.google.gson.reflect.TypeToken
import vn.zennorex.app.app_new.core.BasePreferences

/**
 * Hàm xử lý khởi tạo DelegatePreference
 * @param keyName Tên key trong preference (không được null)
 * @param defaultValue Giá trị mặc định (không được null)
 * @param onSetValue Hàm gọi sau khi gọi setValue (được null)
 */
inline fun <T : Any, reified V : Any> BasePreferences.createDelegatePreference(
    keyName: String,
    defaultValue: V,
    noinline onSetValue: ((V) -> Unit)? = null,
): DelegatePreference<T, V> {
    // V is reified here, so the anonymous TypeToken keeps full generic arguments such as
    // List<Foo>, which getObject needs to deserialize; erased generics would lose them.
    val type = object : TypeToken<V>() {}.type
    // T is left to the caller's declaration site, so one factory serves any owning class.
    return DelegatePreference(
        preferences = this,
        keyName = keyName,
        defaultValue = defaultValue,
        onSetValue = onSetValue,
        type = type,
    )
}
