/*
 * A shared callback with no state that does nothing when invoked.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

internal object InitObserverEmptyAction : Function0<kotlin.Unit> {
    override fun invoke() {}
}
