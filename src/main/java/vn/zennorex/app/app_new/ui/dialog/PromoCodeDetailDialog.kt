/*
 * Shows a full-screen detail view for a promotion code, built from either an ItemAddonModel or an
 * ItemAddonListModel voucher, and lets the user confirm it. newInstance stores the chosen model,
 * the display options and the listener; initValue then applies the layout, wires the confirm
 * button and fills the views. Confirming needs a network connection, calls the listener callback
 * that matches the supplied model, then dismisses.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.ItemAddonListModel
import vn.zennorex.app.app_new.model.ItemAddonModel
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.fromHtml
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.databinding.DialogPromotionCodeDetailBinding

class PromoCodeDetailDialog : BaseDialog<DialogPromotionCodeDetailBinding>() {

    private var data: ItemAddonModel? = null
    private var dataVoucherTVOD: ItemAddonListModel? = null
    private var listener: EventDialog? = null
    /**
     * Hides the confirm button only on the ItemAddonModel path and has no effect when only the
     * voucher is shown.
     */
    private var hideUsing = false
    private var textButton = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPromotionCodeDetailBinding =
        DialogPromotionCodeDetailBinding::inflate

    override val isFullScreenTheme: Boolean get() {
        return true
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
        binding.btnConfirm.setOnClickButton {
            if (NetworkUtils.isNetworkConnected()) {
                // The voucher wins here, while initDataToViews checks data first, so with both set
                // the views show data but confirming sends the voucher.
                if (dataVoucherTVOD != null) {
                    listener?.onApplyVoucherTVOD(dataVoucherTVOD)
                } else {
                    listener?.onClickConfirm(data)
                }
                dismiss()
            } else {
                // When offline, the dialog stays open and only a toast appears, so the user can
                // press confirm again.
                toast(getString(R.string.lost_internet_connection_please_check_again)
                )
            }
        }
    }

    private fun initDataToViews() {
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // Any exception while filling the views is swallowed, and views not yet set keep their
        // layout defaults.
        try {
            val model = data
            val modelV2Tvod = dataVoucherTVOD
            if (model != null) {
                binding.tvTitle.text = checkNull(model.name)
                binding.tvContent.text = fromHtml(model.userGuide)
                if (hideUsing) {
                    binding.btnConfirm.gone()
                }
            } else if (modelV2Tvod != null) {
                binding.tvTitle.text = checkNull(modelV2Tvod.name)
                binding.btnConfirm.setTextButton(getString(R.string.apply))
                binding.tvContent.text = fromHtml(modelV2Tvod.userGuide)
            }
            // A non-empty textButton overrides any label set above, for either model.
            if (textButton.isNotEmpty()) {
                binding.btnConfirm.setTextButton(textButton)
            }
        } catch (ex: Exception) {
        }
    }

    override fun initFirst() {

    }

    companion object {
        fun newInstance(
            data: ItemAddonModel? = null,
            dataVoucherTVOD: ItemAddonListModel? = null,
            hideUsing: Boolean = false,
            textButton: String = "",
            listener: EventDialog
        ): PromoCodeDetailDialog {
            val fragment = PromoCodeDetailDialog()
            fragment.data = data
            fragment.dataVoucherTVOD = dataVoucherTVOD
            fragment.hideUsing = hideUsing
            fragment.textButton = textButton
            fragment.listener = listener
            return fragment
        }
    }

    interface EventDialog {
        /**
         * Both callbacks have empty default bodies, so implementers override only the one that
         * matches the model they pass.
         */
        fun onClickConfirm(data: ItemAddonModel?) {}
        fun onApplyVoucherTVOD(data: ItemAddonListModel?) {}
    }
}
