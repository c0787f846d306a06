/*
 * Chooses which provider LoginMethodFactory builds, and tags the failures it reports.
 */
package vn.zennorex.app.app_new.pref.login_manager.factory

enum class LoginMethodType {
    GOOGLE,
    FACEBOOK,
}
