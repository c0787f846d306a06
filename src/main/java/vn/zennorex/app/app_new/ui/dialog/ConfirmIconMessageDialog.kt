/*
 * Shows a full-screen dialog with a message, an optional icon and a single close button, and
 * reports the tap to an EventDialog callback. newInstance stores the arguments and listener on the
 * fragment. When BaseDialog calls initValue, the dialog sets up the root layout, wires the button
 * and then fills the views. args must be set through newInstance before initValue runs.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirmIconMessageBinding

class ConfirmIconMessageDialog: BaseDialog<DialogConfirmIconMessageBinding>() {

    companion object{
        /**
         * Arguments and listener are assigned as plain fields on this instance rather than put
         * into a Bundle.
         */
        fun newInstance(
            args: ArgumentConfirmIconMessage,
            listener:EventDialog
        ): ConfirmIconMessageDialog {
            val fragment = ConfirmIconMessageDialog()
            fragment.listener = listener
            fragment.args = args
            return fragment
        }
    }

    data class ArgumentConfirmIconMessage(
        val message:String = "",
        val textButton:String = "",
        val styleButton:Int = 0,
        val icon:Drawable? = null
    )

    /**
     * Reading this in initDataToViews before newInstance has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args:ArgumentConfirmIconMessage

    private var listener:EventDialog? = null

    interface EventDialog{
        fun onClickClose()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmIconMessageBinding
        get() = DialogConfirmIconMessageBinding::inflate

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
    }

    private fun initListener(){
        // The listener is told before dismiss, and a null listener still lets the button close the
        // dialog.
        binding.btnClose.setOnClickButton {
            listener?.onClickClose()
            dismiss()
        }
    }

    private fun initDataToViews(){
        binding.tvMessage.text = args.message
        // An empty textButton falls back to R.string.str_close, so a default
        // ArgumentConfirmIconMessage() shows that label.
        if (args.textButton.isNotEmpty()){
            binding.btnClose.setTextButton(args.textButton)
        }else{
            binding.btnClose.setTextButton(getString(R.string.str_close))
        }
        // With a null icon, imgIcon keeps whatever the layout gives it.
        if ((args.icon!=null)){
            binding.imgIcon.setImageDrawable(args.icon)
        }
        binding.btnClose.setStyleButton(args.styleButton)

    }
}
