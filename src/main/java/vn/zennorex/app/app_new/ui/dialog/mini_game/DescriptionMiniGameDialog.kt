/*
 * Displays a mini-game's rules in a full-screen dialog, filling the title, message and note views
 * from the RuleInfoModel given to newInstance. initValue first fits the layout to dialogMain, then
 * wires imgClose through this class's onClick and btnDone through setOnClickButton, both of which
 * only dismiss, and last copies the rule text into the views.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.mini_game.RuleInfoModel
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogDescriptionMiniGameBinding

class DescriptionMiniGameDialog : BaseDialog<DialogDescriptionMiniGameBinding>(), View.OnClickListener {
    companion object {
        fun newInstance(ruleInfo: RuleInfoModel): DescriptionMiniGameDialog {
            return DescriptionMiniGameDialog().apply {
                this@apply.ruleInfo = ruleInfo
            }
        }
    }

    /**
     * Defaults to an empty RuleInfoModel, so initDataToViews still has a model when the dialog is
     * built without newInstance.
     */
    private var ruleInfo: RuleInfoModel = RuleInfoModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogDescriptionMiniGameBinding get() {
        return DialogDescriptionMiniGameBinding::inflate
    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initDataToViews()
    }

    private fun init() {
        // A null dialogMain skips this step and leaves layoutRoot as inflated.
        dialogMain?.let { it.initLayoutNew(binding.layoutRoot) }
    }

    private fun initListener() {
        binding.imgClose.setOnClickListener(this)
        binding.btnDone.setOnClickButton { dismiss() }
    }

    private fun initDataToViews() {
        binding.tvTitle.text = ruleInfo.ruleTitle
        binding.tvMessage.text = ruleInfo.ruleDescription
        binding.tvNote.text = ruleInfo.ruleNote
    }

    /**
     * Matches the clicked view by id; a null view or any id other than imgClose falls through and
     * does nothing.
     */
    override fun onClick(v: View?) = with(v) {
        when (this?.id) {
            R.id.imgClose -> {
                dismiss()
            }
        }
    }

    override fun initFirst() {}

    override val isFullScreenTheme: Boolean get() = true
}
