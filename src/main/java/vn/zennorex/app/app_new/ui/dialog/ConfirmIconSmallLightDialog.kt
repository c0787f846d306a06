/*
 * Shows a dialog with an icon and up to two buttons, filled from values passed to newInstance
 * before it is shown. initValue applies the root layout, wires cancel and confirm to their
 * listener callbacks followed by dismiss, and then binds the stored values. Each empty input
 * either hides its view or, for the message, swaps in a fallback text with a tappable call link.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.makeCallPhone
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.setClickableSpan
import vn.zennorex.app.databinding.DialogConfirmIconSmallLightBinding

class ConfirmIconSmallLightDialog : BaseDialog<DialogConfirmIconSmallLightBinding>() {
    private var listener: EventDialog? = null
    private var title: String = ""
    private var icon: Drawable? = null
    private var textButtonCancel: String = ""
    private var textButtonConfirm: String = ""
    private var message: String = ""

    companion object {
        /**
         * The values live only in instance fields. An empty button text hides that button, so
         * leaving both texts empty yields a dialog with no buttons.
         */
        fun newInstance(
            title: String = "",
            message: String = "",
            textButtonCancel: String = "",
            textButtonConfirm: String = "",
            icon: Drawable? = null,
            listener: EventDialog
        ): ConfirmIconSmallLightDialog {
            return ConfirmIconSmallLightDialog().apply {
                this.listener = listener
                this.title = title
                this.icon = icon
                this.textButtonCancel = textButtonCancel
                this.textButtonConfirm = textButtonConfirm
                this.message = message
            }
        }
    }

    interface EventDialog {
        fun onClickCancel()
        fun onClickConfirm()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmIconSmallLightBinding get() {
        return DialogConfirmIconSmallLightBinding::inflate
    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initDataToViews()
    }

    private fun init() {
        dialogMain?.apply {
            initLayoutNew(binding.layoutRoot)
        }
    }

    private fun initListener() {
        // Each button notifies the listener before dismissing. Because the call is null-checked, a
        // missing listener still dismisses the dialog.
        binding.btnCancel.setOnClickButton {
            listener?.onClickCancel()
            dismiss()
        }
        binding.btnConfirm.setOnClickButton {
            listener?.onClickConfirm()
            dismiss()
        }
    }

    private fun initDataToViews() {
        if (title.isNotEmpty()) {
            binding.tvTitle.text = title
        }
        if (message.isNotEmpty()) {
            binding.tvMessage.text = message
        } else {
            // When there is no message, the str_message_error format is filled with the number
            // literal, and that same literal is made the clickable span. Tapping the span passes
            // it to makeCallPhone, and the span is drawn in colorTextBlue01.
            binding.tvMessage.setClickableSpan(
                String.format(getString(R.string.str_message_error), "1900 0000"),
                "1900 0000", {
                    requireContext().makeCallPhone("1900 0000")
                }, R.color.colorTextBlue01.asColor(requireContext()), true
            )
        }
        if (textButtonCancel.isNotEmpty()) {
            binding.btnCancel.setTextButton(textButtonCancel)
        } else {
            // The spacer is hidden whenever either button is hidden. For example, if cancel is
            // empty and confirm is "OK", only confirm shows and there is no gap beside it.
            binding.viewSpacingButton.gone()
            binding.btnCancel.gone()
        }
        if (textButtonConfirm.isNotEmpty()) {
            binding.btnConfirm.setTextButton(textButtonConfirm)
        } else {
            binding.viewSpacingButton.gone()
            binding.btnConfirm.gone()
        }
        if (icon != null) {
            binding.imgIcon.setImageDrawable(icon)
        } else binding.imgIcon.gone()
    }

    override fun initFirst() {
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }
}
