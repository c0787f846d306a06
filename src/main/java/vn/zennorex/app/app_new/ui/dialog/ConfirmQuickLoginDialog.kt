/*
 * A full-screen dialog that confirms a quick login by sending a stored code to the server as an
 * OTP. newInstance sets the code and the listener before the dialog is shown. initValue then
 * applies the layout, registers the view-model observer and wires the buttons. Confirm posts the
 * code through the view model, and the observer turns the outcome into a listener callback or a
 * reopened quick login dialog. Every path ends in dismiss().
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.data_api.DataAccountQuickLoginConfirmOTPPostAPI
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountQuickLoginConfirmOTPVM
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirmQuickLoginBinding

class ConfirmQuickLoginDialog : BaseDialog<DialogConfirmQuickLoginBinding>() {
    private var listener: EventDialog? = null
    private val postAccountQuickLoginConfirmOTPVM: PostAccountQuickLoginConfirmOTPVM by viewModel()

    /**
     * Filled only by newInstance. It is used twice: as the OTP in the request, and as the code
     * passed back to the quick login dialog on error.
     */
    private var codeQuickLogin: String = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmQuickLoginBinding get() {
        return DialogConfirmQuickLoginBinding::inflate
    }

    override fun initValue(savedInstanceState: Bundle?) {
        dialogMain?.let { binding.run { it.initLayoutNew(layoutRoot) } }
        initAPI()
        initListener()
    }

    private fun initAPI() {
        // The confirm button shows its own loading state from onShowLoading until onComplete.
        // Success notifies the listener and then closes the dialog.
        postAccountQuickLoginConfirmOTPVM.observe(
            viewLifecycleOwner,
            onShowLoading = {
                binding.btnConfirm.showLoading()
            },
            onComplete = {
                binding.btnConfirm.hideLoading()
            },
            onSuccess = { data, header, status ->
                listener?.onSuccess()
                dismiss()
            },
            onError = { code, status, message ->
                // On failure, reopen the quick login dialog with the same code
                DialogDelegate.showQuickLoginDialog(parentFragmentManager, codeQuickLogin)
                dismiss()
            }
        )
    }

    private fun initListener() {
        // Each tap starts a new request. The observer shows loading on this same button.
        binding.btnConfirm.setOnClickButton {
            callApiQuickLogin()
        }

        binding.btnCancel.setOnClickButton {
            listener?.onClickCancel()
            dismiss()
        }
    }

    /**
     * A fresh body is built on every call, so the only field this dialog sets is the otp.
     */
    private fun callApiQuickLogin() {
        val body = DataAccountQuickLoginConfirmOTPPostAPI()
        body.otp = codeQuickLogin
        postAccountQuickLoginConfirmOTPVM.callAPI(body)
    }

    override fun initFirst() {

    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }


    companion object {
        /**
         * The code and listener are set on the new instance rather than passed as constructor
         * parameters. Create the dialog through this factory so it has both.
         */
        fun newInstance(codeQuickLogin: String, listener: EventDialog): ConfirmQuickLoginDialog {
            return ConfirmQuickLoginDialog().apply {
                this.codeQuickLogin = codeQuickLogin
                this.listener = listener
            }
        }
    }

    interface EventDialog {
        fun onClickCancel()
        fun onSuccess()
    }
}
