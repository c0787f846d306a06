@file:JvmName("DelegateSingletonKt")

package vn.zennorex.app.app_new.pref.delegate

/**
 * Hàm xử lý việc khởi tạo DelegateSingleton
 */
fun <T : Any, V : Any> createSingleton(initialize: () -> V): DelegateSingleton<T, V> {
    // initialize is passed on uncalled here; when it runs is decided by DelegateSingleton.
    return DelegateSingleton(initialize)
}
