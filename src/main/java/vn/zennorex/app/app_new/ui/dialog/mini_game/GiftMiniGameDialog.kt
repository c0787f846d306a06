/*
 * Shows a full-screen dialog presenting one mini-game gift: its banner image, title, quoted
 * description and note. newInstance sets the gift and a listener on a fresh instance before it is
 * shown. initValue then sizes the root layout, wires the close controls and fills the views from
 * that stored gift. Both close controls simply dismiss the dialog.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.mini_game.GiftItemMiniGameModel
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.databinding.DialogGiftMiniGameBinding

class GiftMiniGameDialog : BaseDialog<DialogGiftMiniGameBinding>(), View.OnClickListener {

    interface EventDialog {
        fun onClickAction(giftItem: GiftItemMiniGameModel)
    }

    private var listener: EventDialog? = null
    /**
     * Holds a default model until newInstance replaces it, so initDataToViews always has a
     * non-null gift to read.
     */
    private var giftItem: GiftItemMiniGameModel = GiftItemMiniGameModel()

    companion object {
        fun newInstance(giftItem: GiftItemMiniGameModel, listener: EventDialog): GiftMiniGameDialog {
            return GiftMiniGameDialog().apply {
                this.giftItem = giftItem
                this.listener = listener
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogGiftMiniGameBinding get() {
       return  DialogGiftMiniGameBinding::inflate
    }


    /**
     * Order matters: the layout is set up before listeners are attached and before the gift data
     * is bound to the views.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initDataToViews()
    }

    private fun init() {

        dialogMain?.initLayoutNew(binding.layoutRoot)
    }

    private fun initListener() {
        binding.imgClose.setOnClickListener(this)
        binding.btnClose.setOnClickButton {
            this.dismiss()
        }
    }

    private fun initDataToViews() {
        ImageLoader.loadLandscapeNoCrop(giftItem.bannerGift, binding.imgBanner)
        binding.tvTitle.text = giftItem.titleGift
        // The description is wrapped in literal double quotes, so Hello is displayed as "Hello".
        binding.tvSubTitle.text = "\"${giftItem.descriptionGift}\""
        binding.tvNote.text = giftItem.noteGift
    }

    /**
     * Only imgClose is routed here; btnClose dismisses through its own setOnClickButton lambda
     * instead.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgClose -> {
                this.dismiss()
            }
        }
    }

    override fun initFirst() {
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }


}
