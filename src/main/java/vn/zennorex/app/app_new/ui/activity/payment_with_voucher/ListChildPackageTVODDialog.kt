/*
 * Shows a TVOD title's name and price alongside a list of up-sell offers, and reports the user's
 * choice to an EventDialog listener before closing. Offers come from the caller's args when that
 * list is non-empty; otherwise PostPromotionOfferVM fetches them. Either way a footer item is
 * appended if the list has none, before it goes to AdapterRCVUpSellTVOD. Tapping the current-title
 * row, or an API result that is empty or fails, falls back to paying for the current title and
 * closes the dialog. Arguments and listener are plain fields set only through newInstance.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.viewModel

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.data_api.DataGetOfferPostAPI
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.UpSalesOfferModel
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVUpSellTVOD
import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferVM
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getManufactureId
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.isTablet
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerView
import vn.zennorex.app.app_new.utils.extension.getSpacingItemDecoration
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.DialogListChildPackageTvodBinding

class ListChildPackageTVODDialog : BaseDialog<DialogListChildPackageTvodBinding>() {
    /**
     * When args is null, the name and price texts go through checkNull, and the offer list is
     * fetched with a titleId of args?.titleID.checkNull().
     */
    private var args: ArgumentChildPackageTVOD? = null
    private var listener: EventDialog? = null
    private val postPromotionOfferVM by viewModel<PostPromotionOfferVM>()
    private lateinit var adapterRCVUpSellTVOD: AdapterRCVUpSellTVOD

    data class ArgumentChildPackageTVOD(
        val fromScreen: String = "",
        val movieName: String = "",
        val aLID: String = "",
        val titleID: String = "",
        val price: String = "",
        val listDataUpSell: MutableList<UpSalesOfferModel> = arrayListOf(),
    )

    interface EventDialog {
        fun onPaymentCurTVOD()
        fun onPaymentUpSale(data: UpSalesOfferModel)
        fun onDismiss() {}
    }

    companion object {
        fun newInstance(
            args: ArgumentChildPackageTVOD,
            listener: EventDialog,
        ): ListChildPackageTVODDialog {
            return ListChildPackageTVODDialog().apply {
                this.args = args
                this.listener = listener
            }
        }
    }

    override fun initValue(savedInstanceState: Bundle?) {
        // initRCVUpSellTVOD assigns the lateinit adapter that the observer callbacks use, and it
        // may start the API call, so the observer is registered first.
        init()
        initObserver()
        initListener()
        initRCVUpSellTVOD()
        initDataToViews()
    }

    private fun init() {
        dialogMain?.also {
            it.initLayoutNew(binding.layoutRoot)
        }
    }

    private fun initObserver() {
        // The first callback shows the progress bar and clears the list, the second hides it, the
        // third handles the result and the fourth handles failure by paying for the current title.
        postPromotionOfferVM.observeV2(viewLifecycleOwner,
            {
                binding.prbLoading.visible()
                adapterRCVUpSellTVOD.updateList(null)
            },
            {
                binding.prbLoading.gone()
            },
            { data, _ ->
                if (data != null && data.data.upSales.isNotEmpty()) {
                    val list = data.data.upSales.toMutableList()
                    // Append a footer item if the list has none
                    val footer = list.firstOrNull { item -> item.isFooter }
                    if (footer == null) {
                        list.add(element = UpSalesOfferModel(isFooter = true))
                    }
                    adapterRCVUpSellTVOD.updateList(list)
                } else {
                    listener?.onPaymentCurTVOD()
                    dismiss()
                }
            },
            {
                listener?.onPaymentCurTVOD()
                dismiss()
            }
        )
    }

    private fun initListener() {
        setListenerViews(
            arrayOf(
                binding.layoutRoot,
                binding.layoutContent,
                binding.imgBack,
                binding.layoutCurTVOD
            )
        ) {
            // layoutContent is registered but has no branch, so a tap on the content does nothing
            // instead of reaching layoutRoot, which dismisses.
            when (it) {
                R.id.layoutCurTVOD -> {
                    listener?.onPaymentCurTVOD()
                    dismiss()
                }

                R.id.layoutRoot,
                R.id.imgBack -> {
                    dismiss()
                }
            }
        }
    }

    private fun initDataToViews() {
        requireContext().also {
            // A tablet gets a centred card with all corners rounded, and a phone gets a bottom
            // sheet with only the top corners rounded, matching the gravity chosen in initFirst.
            if (it.isTablet()) {
                binding.layoutContent.background =
                    R.drawable.bg_subscription_plan_radius_16.asDrawable(it)
            } else {
                binding.layoutContent.background =
                    R.drawable.bg_subscription_plan_top_radius_16.asDrawable(it)
            }
        }

        binding.tvMovieName.text = args?.movieName.checkNull()
        binding.tvPrice.text = args?.price.checkNull()
    }

    private fun initRCVUpSellTVOD() {
        adapterRCVUpSellTVOD = AdapterRCVUpSellTVOD(
            requireActivity(),
            requireContext(),
            object : AdapterRCVUpSellTVOD.EventRecyclerView {
                override fun onItemClicked(data: UpSalesOfferModel, position: Int) {
                    listener?.onPaymentUpSale(data)
                    dismiss()
                }
            }
        )

        binding.recyclerView.also {
            it.fastInitRecyclerView(adapterRCVUpSellTVOD)
            it.addItemDecoration(getSpacingItemDecoration())
        }

        // The footer is added to the caller's own list in place. The find check keeps a second
        // opening with the same args from adding another footer.
        if (args?.listDataUpSell.isNullOrEmpty()) {
            callApiGetOfferUpSell()
        } else {
            // Append a footer item if the list has none
            if (args?.listDataUpSell?.find { item -> item.isFooter } == null) {
                args?.listDataUpSell?.add(element = UpSalesOfferModel(isFooter = true))
            }
            adapterRCVUpSellTVOD.updateList(args?.listDataUpSell)
        }
    }

    private fun callApiGetOfferUpSell() {
        postPromotionOfferVM.callAPI(
            DataGetOfferPostAPI().apply {
                manufactureId = requireContext().getManufactureId()
                // The offer request always sends the fixed event page "payment" together with the
                // device's manufacture id.
                eventPage = "payment"
                titleId = args?.titleID.checkNull()
            }
        )
    }

    override fun initFirst() {
        setTouchCancel(true)
        requireContext().also {
            setGravityDialog(
                if (it.isTablet()) {
                    Gravity.CENTER
                } else {
                    Gravity.BOTTOM
                }
            )
        }
    }

    /**
     * The listener hears onDismiss on every close, including right after onPaymentCurTVOD or
     * onPaymentUpSale, so that callback always comes second.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireContext().also {
            // The DialogCustom style is applied only on phones, and tablets keep the default
            // dialog style.
            if (!it.isTablet()) {
                setStyleDialog(R.style.DialogCustom)
            }
        }
    }

    override val isFullScreenTheme: Boolean get() {
        return false
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogListChildPackageTvodBinding =
        DialogListChildPackageTvodBinding::inflate

}
