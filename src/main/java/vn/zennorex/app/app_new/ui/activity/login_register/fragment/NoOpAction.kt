/*
 * A shared zero-argument action that does nothing when invoked.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally left blank.
    }
}
