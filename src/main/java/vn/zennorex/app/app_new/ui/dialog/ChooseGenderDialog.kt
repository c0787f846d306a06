/*
 * Shows a dialog offering male, female or other, and reports the picked AppConstants.Gender to the
 * EventDialog passed to newInstance. initValue connects all four buttons to the one onClick
 * handler in this class. Each gender button calls the listener first and then dismisses. Cancel
 * only dismisses. initFirst and onCreate hand margin, touch-cancel, bottom gravity and style
 * settings to the base class.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.AppConstants
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogChooseGenderBinding

class ChooseGenderDialog : BaseDialog<DialogChooseGenderBinding>(), View.OnClickListener {
    interface EventDialog {
        fun onClick(gender: AppConstants.Gender)
    }

    /**
     * Only newInstance sets this. If the dialog is built with the bare constructor, it stays null,
     * and a choice then dismisses without reporting anything.
     */
    private var listener: EventDialog? = null

    companion object {
        fun newInstance(listener: EventDialog): ChooseGenderDialog {
            val dialog = ChooseGenderDialog()
            dialog.listener = listener
            return dialog
        }
    }

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> DialogChooseGenderBinding
        get() = DialogChooseGenderBinding::inflate

    override fun initValue(savedInstanceState: Bundle?) {
        // initLayoutNew runs only when dialogMain is non-null. The click listeners are connected
        // either way.
        dialogMain?.let {
            it.initLayoutNew(binding.layoutRoot)
        }
        initListener()
    }

    private fun initListener() {
        binding.btnMale.setOnClickListener(this)
        binding.btnFemale.setOnClickListener(this)
        binding.btnOther.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this);
    }

    override fun onClick(v: View?) {
        // Dispatches by view id, and any id not listed is ignored. The listener is told the choice
        // before dismiss is called.
        when (v?.id) {
            R.id.btnMale -> {
                listener?.onClick(AppConstants.Gender.Male)
                dismiss()
            }
            R.id.btnFemale -> {
                listener?.onClick(AppConstants.Gender.Female)
                dismiss()
            }
            R.id.btnOther -> {
                listener?.onClick(AppConstants.Gender.Other)
                dismiss()
            }
            R.id.btnCancel -> {
                dismiss()
            }
        }
    }

    override fun initFirst() {
        setMarginDialog(16)
        setTouchCancel(true)
        setGravityDialog(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom style is set after the superclass onCreate has run.
        setStyleDialog(R.style.DialogCustom)
    }
}
