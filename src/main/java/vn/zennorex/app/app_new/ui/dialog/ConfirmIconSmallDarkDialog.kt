/*
 * Shows a full-screen dialog with an optional title, message and icon and up to two buttons. Each
 * button reports to EventDialog and then dismisses the dialog. newInstance copies its parameters
 * into private fields, and initValue uses them in order: it sets up the layout and turns off
 * cancelling, wires the buttons, then fills the views. An empty string or a null icon changes what
 * is shown: a missing message is replaced by an error text with a tappable phone number, a missing
 * button text hides that button and the spacer, and a missing icon hides the image.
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
import vn.zennorex.app.databinding.DialogConfirmIconSmallDarkBinding

class ConfirmIconSmallDarkDialog: BaseDialog<DialogConfirmIconSmallDarkBinding>() {

    private var listener:EventDialog? = null


    private var title:String = ""

    private var message:String = ""

    private var textButtonCancel:String = ""
    private var textButtonConfirm:String = ""

    private var icon:Drawable? = null

    interface EventDialog{
        fun onClickConfirm()
        fun onClickCancel()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmIconSmallDarkBinding
        get() = DialogConfirmIconSmallDarkBinding::inflate

    override val isFullScreenTheme: Boolean
        get() = true

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initDataToViews()
    }

    override fun initFirst() {

    }


    private fun init() {
        dialogMain?.let {
            it.initLayoutNew(binding.layoutRoot)
        }
        // This dialog turns off cancelling through BaseDialog's setCancelableDialog, which
        // ConfirmIconMessageDialog does not do.
        setCancelableDialog(false)
    }

    private fun initListener(){
        binding.btnCancel.setOnClickButton {
            listener?.onClickCancel()
            dismiss()
        }
        binding.btnConfirm.setOnClickButton {
            listener?.onClickConfirm()
            dismiss()
        }
    }

    private fun initDataToViews(){
        // An empty title leaves tvTitle with the layout's own text.
        if (title.isNotEmpty()){
            binding.tvTitle.text = title
        }
        if (message.isNotEmpty()){
            binding.tvMessage.text = message
        }else{
            // Generic error text with a tappable hotline number
            binding.tvMessage.setClickableSpan( String.format(getString(R.string.str_message_error),"0123 4567"),"0123 4567", {
                requireContext().makeCallPhone("0123 4567")
            }, isUnderlineText = true, color = R.color.colorTextBlue01.asColor(
                requireContext()))
        }
        if (textButtonCancel.isNotEmpty()){
            binding.btnCancel.setTextButton(textButtonCancel)
        }else{
            // The spacer goes as soon as either button is missing. For example, cancel "" with
            // confirm "OK" leaves only btnConfirm, and both empty hides both buttons.
            binding.viewSpacingButton.gone()
            binding.btnCancel.gone()
        }
        if (textButtonConfirm.isNotEmpty()){
            binding.btnConfirm.setTextButton(textButtonConfirm)
        }else{
            binding.viewSpacingButton.gone()
            binding.btnConfirm.gone()
        }
        if (icon!=null){
            binding.imgIcon.setImageDrawable(icon)
        }else{
            // Unlike the message dialog, a null icon hides imgIcon instead of keeping the layout
            // default.
            binding.imgIcon.gone()
        }

    }

    companion object{
        /**
         * Every parameter except listener has a default, so newInstance(listener = l) gives no
         * title, the error message, no buttons and no icon.
         */
        fun newInstance(
            title:String = "",
            message:String = "",
            textButtonCancel:String = "",
            textButtonConfirm:String = "",
            icon:Drawable? = null,
            listener:EventDialog
        ): ConfirmIconSmallDarkDialog {
            val fragment = ConfirmIconSmallDarkDialog()
            fragment.listener = listener
            fragment.title = title
            fragment.icon = icon
            fragment.textButtonCancel = textButtonCancel
            fragment.textButtonConfirm = textButtonConfirm
            fragment.message = message
            return fragment
        }
    }



}
