/*
 * Adapts a two-string callback to the fragment's handleLoginSocialSuccess, passing the email and
 * the phone in that order.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

internal class LoginSocialSuccessHandler(
    private val fragment: SignInUpPhoneNumberFragment
) : (String, String) -> Unit {
    override fun invoke(email: String, phone: String) {
        fragment.handleLoginSocialSuccess(email, phone)
    }
}
