/*
 * Shows the end-of-game promotion in a full-screen dialog built from a FinalInfoModel: a banner
 * image plus title and subtitle text. Both imgClose, handled in onClick, and btnClose, handled
 * through setOnClickButton, call listener.onClose before dismissing, so the caller hears of the
 * close while the dialog is still showing. With a null listener the dialog simply closes.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.mini_game.FinalInfoModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogFinishMiniGameBinding

class FinishMiniGameDialog : BaseDialog<DialogFinishMiniGameBinding>(), View.OnClickListener {
    companion object {
        /**
         * The listener may be null here, and every call to it uses a safe call.
         */
        fun newInstance(finalInfo: FinalInfoModel, listener: EventDialog?): FinishMiniGameDialog {
            return FinishMiniGameDialog().apply {
                this@apply.finalInfo = finalInfo
                this@apply.listener = listener
            }
        }
    }

    private var listener: EventDialog? = null
    /**
     * Empty default model, replaced by newInstance before initValue reads it.
     */
    private var finalInfo: FinalInfoModel = FinalInfoModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFinishMiniGameBinding get() {
        return DialogFinishMiniGameBinding::inflate
    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initDataToViews()
    }

    private fun init() {
        dialogMain?.let { it.initLayoutNew(binding.layoutRoot) }
    }

    private fun initListener() {
        binding.imgClose.setOnClickListener(this)
        binding.btnClose.setOnClickButton {
            listener?.onClose()
            dismiss()
        }
    }

    private fun initDataToViews() {
        // The banner comes from imgPromotionSession and is loaded with the landscape, no-crop
        // option of ImageLoader.
        ImageLoader.loadLandscapeNoCrop(finalInfo.imgPromotionSession, binding.imgBanner)
        binding.tvTitle.text = finalInfo.titlePromoPopup
        binding.tvSubTitle.text = finalInfo.descriptionPromoPopup
    }

    /**
     * Only imgClose is handled; any other id, or a null view, falls through with no effect.
     */
    override fun onClick(v: View?) = with(v) {
        when (this?.id) {
            R.id.imgClose -> {
                listener?.onClose()
                dismiss()
            }
        }
    }

    override fun initFirst() {}

    override val isFullScreenTheme: Boolean get() = true

    /**
     * Its onClose runs just before dismiss on either close control.
     */
    interface EventDialog {
        fun onClose()
    }
}
