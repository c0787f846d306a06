/*
 * Presents a full-screen notice that asks the user to confirm. Its message is fixed, and one
 * phrase in it is underlined, bolded and hands a fixed address to Utilities.openUrl when tapped.
 * newInstance stores only the listener. initFirst passes false to setCancelableDialog, and
 * initValue applies the layout, wires the confirm button and builds the message span. Confirming
 * goes through checkNetwork first, so the listener is notified and the dialog closed only from its
 * online callback.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.extension.setClickableSpan
import vn.zennorex.app.databinding.DialogMessageServiceRegulationsBinding
import vn.zennorex.app.lite.api.Utilities

class MessageServiceRegulationsDialog : BaseDialog<DialogMessageServiceRegulationsBinding>() {

    companion object {
        fun newInstance(
            listener: EventDialog
        ): MessageServiceRegulationsDialog {
            val dialog = MessageServiceRegulationsDialog()
            dialog.listener = listener
            return dialog
        }
    }

    private var listener: EventDialog? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogMessageServiceRegulationsBinding
        get() = DialogMessageServiceRegulationsBinding::inflate

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initDataToViews()
    }

    private fun init() {
        dialogMain?.let {
            it.initLayoutNew(binding.layoutRoot)
        }
    }

    private fun initListener() {
        binding.btnConfirm.setOnClickButton {
            // If context is null, the safe call skips the check and the tap does nothing. The
            // dialog also stays open whenever checkNetwork does not invoke online.
            context?.checkNetwork(
                online = {
                    listener?.onClickConfirm()
                    dismiss()
                }
            )
        }
    }

    private fun initDataToViews() {
        binding.tvMessage.setClickableSpan(
            data = "Theo quy định của pháp luật Việt Nam, Nova Stream đã bổ sung Quy chế sử dụng dịch vụ. Quý khách vui lòng đọc kỹ và xác nhận trước khi tiếp tục sử dụng dịch vụ của chúng tôi.",
            dataToBold = "Quy chế sử dụng dịch vụ",
            onClick = {
                Utilities.openUrl(requireActivity(),"https://streaming.example/about-us/quy-che-su-dung-dich-vu")
            },
            color = Color.parseColor("#00E6E6"),
            isUnderlineText = true,
            isBold = true,
        )
    }

    override fun initFirst() {
        // The other two dialogs leave initFirst empty; this one changes the cancelable setting
        // here.
        setCancelableDialog(false)
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    interface EventDialog {
        fun onClickConfirm()
    }
}
