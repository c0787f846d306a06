/*
 * Forwards only the first string to handleLoginBiometricSuccess and ignores the second argument.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

internal class LoginBiometricSuccessHandler(
    private val fragment: SignInUpPhoneNumberFragment
) : (String, String) -> Unit {
    override fun invoke(email: String, unused: String) {
        fragment.handleLoginBiometricSuccess(email)
    }
}
