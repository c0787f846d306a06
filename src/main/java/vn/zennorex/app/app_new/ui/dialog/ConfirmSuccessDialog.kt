/*
 * Shows a full-screen success message whose title, message, icon and button text can each be
 * overridden, while unset values keep what the layout defines. newInstance stores the values in
 * fields, and initValue later copies them onto the views after sizing the layout and wiring the
 * close button. The fields must therefore hold their values before the view is built.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.extension.setBoldString
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirmSuccessBinding

class ConfirmSuccessDialog : BaseDialog<DialogConfirmSuccessBinding>() {
    private var listener: EventDialog? = null
    /**
     * An empty string, the default, means the matching view keeps its text from the layout.
     */
    private var title: String = ""
    private var message: String = ""
    private var textButton: String = ""
    private var messageBold: String = ""
    /**
     * Null keeps the layout's own image.
     */
    private var icon: Drawable? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmSuccessBinding get() {
        return DialogConfirmSuccessBinding::inflate
    }

    companion object{
        fun newInstance(
            title: String = "",
            message: String = "",
            textButton: String = "",
            messageBold: String = "",
            icon: Drawable? = null,
            listener: EventDialog
        ): ConfirmSuccessDialog {
            val ldf = ConfirmSuccessDialog()
            ldf.listener = listener
            ldf.title = title
            ldf.icon = icon
            ldf.textButton = textButton
            ldf.messageBold = messageBold
            ldf.message = message
            return ldf
        }
    }

    override fun initFirst() {}

    /**
     * initDataToViews needs binding, so the values are applied here rather than in newInstance.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initDataToViews()
    }

    private fun init() {
        dialogMain?.initLayoutNew(binding.layoutRoot)
    }

    private fun initListener(){
        // The listener is told about the close before dismiss is called.
        binding.btnClose.setOnClickButton {
            listener?.onClickClose()
            dismiss()
        }

    }

    private fun initDataToViews(){
        if (this.title.isNotEmpty()){
            binding.tvTitle.text = this.title
        }
        if (this.message.isNotEmpty()){
            binding.tvMessage.text = this.message
        }
        if (this.icon != null){
            binding.imgIcon.setImageDrawable(this.icon)
        }
        if (this.textButton.isNotEmpty()){
            binding.btnClose.setTextButton(this.textButton)
        }

        // Runs after the plain message is assigned, so when a bold part is given, the result of
        // setBoldString on tvMessage replaces that text, using the white colour resource.
        if (this.messageBold.isNotEmpty()){
            binding.tvMessage.setBoldString(this.message, R.color.white.asColor(requireContext()), false,
                messageBold)
        }


    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    interface EventDialog{
        fun onClickClose()
    }

}
