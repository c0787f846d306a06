/*
 * Confirms that a validation email was sent, with a toast naming the address.
 */
package vn.zennorex.app.ui.fragments

import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.DataUpdateAccountModel
import vn.zennorex.app.app_new.utils.toast

/**
 * Resend success action
 */
internal class ResendSuccessAction(private val observer: ResendEmailObserver) : 
    (DataUpdateAccountModel) -> Unit {
    
    override fun invoke(response: DataUpdateAccountModel) {
        // The address is read from the displayed tvEmail text when the toast is built and put into
        // the template with String.format.
        observer.fragment.toast(
            observer.fragment.getString(R.string.send_validate_email_success).format(observer.fragment.binding.tvEmail.text.toString()),
            true
        )
    }
}
