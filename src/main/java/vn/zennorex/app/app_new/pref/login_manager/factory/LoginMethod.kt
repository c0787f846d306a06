/*
 * Provider-neutral actions the factory returns: login, logout, cleanup.
 */
package vn.zennorex.app.app_new.pref.login_manager.factory

interface LoginMethod {
    fun login()

    fun logout()

    fun onDestroy()
}
