/*
 * Presents a lucky-money gift won in a mini-game as a full-screen dialog: banner, title,
 * description and note all come from the GiftItemMiniGameModel passed to newInstance. initValue
 * fits the layout, wires the two close controls, then fills the views. Closing by imgClose or
 * btnClose first calls listener.onClose and then dismisses, so the listener runs while the dialog
 * is still attached.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.mini_game.GiftItemMiniGameModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogGiftLuckyMoneyBinding

class GiftLuckyMoneyDialog : BaseDialog<DialogGiftLuckyMoneyBinding>(), View.OnClickListener {
    companion object {
        /**
         * The listener parameter is non-null here, though the field that holds it is nullable.
         */
        fun newInstance(giftItem: GiftItemMiniGameModel, listener: EventDialog): GiftLuckyMoneyDialog {
            return GiftLuckyMoneyDialog().apply {
                this@apply.giftItem = giftItem
                this@apply.listener = listener
            }
        }
    }

    private var listener: EventDialog? = null
    /**
     * Empty default model that newInstance replaces before initValue reads it.
     */
    private var giftItem: GiftItemMiniGameModel = GiftItemMiniGameModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogGiftLuckyMoneyBinding get() {
        return DialogGiftLuckyMoneyBinding::inflate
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
        // The banner uses the same landscape, no-crop loading that FinishMiniGameDialog applies to
        // its promotion image.
        ImageLoader.loadLandscapeNoCrop(giftItem.bannerGift, binding.imgBanner)
        binding.tvTitle.text = giftItem.titleGift
        binding.tvSubTitle.text = giftItem.descriptionGift
        binding.tvNote.text = giftItem.noteGift
    }

    /**
     * Only imgClose matches; a null view or any other id does nothing.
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
     * onClose is called on both close paths, each time before dismiss.
     */
    interface EventDialog {
        fun onClose()
    }
}
