/*
 * Shows the add-ons offered for a payment, lets the user apply one or activate a typed promo code,
 * and returns the choice to the previous screen as a ChooseAddonBundleModel under the key
 * "keyChooseAddon" before popping back. initValue wires the views, builds the list adapter and
 * starts the add-on and promotion-partner requests, and the observers in initObserver handle their
 * results. Promo activation has two stages: a request with force false, a confirmation dialog
 * built from the first returned item, then a forced request that clears the field and reloads the
 * list. The callbacks share their state through argsData.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.view.ViewGroup
import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.DataPromotionPartnerModel
import vn.zennorex.app.app_new.model.ItemAddonListModel
import vn.zennorex.app.app_new.model.PromotionActiveCodeModel
import vn.zennorex.app.app_new.model.bundle.ChooseAddonBundleModel
import vn.zennorex.app.app_new.model.data_api.DataActivePromoCodePostAPI
import vn.zennorex.app.app_new.model.data_api.DataAddonsListPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.PaymentWithVoucherActivity
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVChooseAddon
import vn.zennorex.app.app_new.ui.dialog.ConfirmActionLightDialog
import vn.zennorex.app.app_new.ui.dialog.ListPromotionTypeDialog
import vn.zennorex.app.app_new.ui.dialog.PromoCodeDetailDialog
import vn.zennorex.app.app_new.ui.view_model.promotion.GetPromotionPartnerVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostActivePromoCodeVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostAddonsListVM
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerViewCustom
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.setNavigationResult
import vn.zennorex.app.app_new.utils.extension.showErrorLightMode
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.FragmentChooseOfferBinding
import vn.zennorex.app.lite.fragment.ConfirmDialogProgress

class ChooseOfferFragment : BaseFragment<FragmentChooseOfferBinding>() {

    // region Variable
    private val postActivePromoCodeVM by viewModel<PostActivePromoCodeVM>()
    private val postAddonsListVM by viewModel<PostAddonsListVM>()
    private val promotionPartnerVM by viewModel<GetPromotionPartnerVM>()

    /**
     * dialogConfirm, promoCodeDetailDialog and listPromotionTypeDialog are kept so their show
     * helpers can dismiss any instance still open before creating a new one.
     */
    private var dialogConfirm: ConfirmActionLightDialog? = null
    private var confirmDialog: ConfirmDialogProgress? = null
    private var promoCodeDetailDialog: PromoCodeDetailDialog? = null
    private var listPromotionTypeDialog: ListPromotionTypeDialog? = null

    /**
     * Assigned in initRcvListAddon; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterRCVChooseAddon: AdapterRCVChooseAddon
    private val args: ChooseOfferFragmentArgs by navArgs()
    private var argsData = ArgumentChooseOffer()

    /**
     * Mutable state shared by the callbacks. isForceActivePromoCode records which stage the last
     * activation request belonged to, and isChangeNumberAddon starts false, turns true after a
     * forced activation, and is sent back in every result.
     */
    data class ArgumentChooseOffer(
        var promoCodeActive: String = "",
        var isForceActivePromoCode: Boolean = false,
        var isChangeNumberAddon: Boolean = false,
        var curPromotionPartner: DataPromotionPartnerModel? = null,
        var listPromotionPartners: List<DataPromotionPartnerModel> = listOf()
    )

    // endregion

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseOfferBinding get() = FragmentChooseOfferBinding::inflate

    /**
     * initRcvListAddon runs before callApiGetAddonsList so the lateinit adapter is set before list
     * data is handed to it.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initEventViews()
        initListenerViews()
        initRcvListAddon()
        callApiGetAddonsList()
        callApiGetPromotionPartners()
    }

    private fun init() {
        (activity as PaymentWithVoucherActivity).changeBackGroundRoot(R.color.colorBGPayment.asColor(requireContext()))
    }

    private fun initEventViews() {
        // Every edit clears the error text, but the button is only re-evaluated while online;
        // offline it stays as the network observer left it.
        binding.edtPromoCode.addTextChange {
            setTextErrorPromotionCode("")
            if (NetworkUtils.isNetworkConnected().not()) return@addTextChange
            checkEnableButtonConfirm()
        }

        // The keyboard Done action applies the code like the button; returning true consumes it,
        // and other actions fall back to default handling.
        binding.edtPromoCode.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    doApplyOffer()
                    return@setOnEditorActionListener true
                }
                else -> {
                    return@setOnEditorActionListener false
                }
            }
        }

        // Action back device
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackScreen()
        }
    }

    private fun initListenerViews() {
        // Both views share one handler that dispatches on the clicked view's id.
        setListenerViews(binding.imgBack, binding.layoutPromotionType) { idView ->
            when (idView) {
                R.id.imgBack -> {
                    onBackScreen()
                }
                R.id.layoutPromotionType -> showListPromotionType()
            }
        }
        binding.btnApplyOffer.setOnClickButton {
            doApplyOffer()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Check network
        NetworkUtils.registerNetworkChange(viewLifecycleOwner) { hasNetwork ->
            if (hasNetwork) {
                checkEnableButtonConfirm()
            } else {
                toast(getString(R.string.lost_internet_connection_please_check_again))
                binding.btnApplyOffer.disableButton()
            }
        }
        // The first partner becomes the default and its logo is shown; an empty list leaves
        // curPromotionPartner unchanged, so it stays null on first load.
        promotionPartnerVM.observeV2(viewLifecycleOwner,
            onSuccess = { data, _ ->
                argsData.listPromotionPartners = data?.data.orEmpty()
                data?.data?.getOrNull(0)?.let {
                    argsData.curPromotionPartner = it
                    ImageLoader.load(it.logo, binding.promotionTypeView.imgPromotionType)
                }
            }
        )
        // On error any progress dialog is dismissed and the server message is shown under the code
        // field.
        postActivePromoCodeVM.observe(viewLifecycleOwner, onShowLoading = {
            binding.btnApplyOffer.showLoading()
        }, onComplete = {
                binding.btnApplyOffer.hideLoading()
            }, onSuccess = { data, _, _ ->
                doActivePromotionCodeSuccess(data)
            }, onError = { _, _, message ->
                confirmDialog?.dismiss()
                setTextErrorPromotionCode(message.message)
            })
        postAddonsListVM.observe(viewLifecycleOwner,
            onShowLoading = {
                binding.prbLoading.visible()
            }, onComplete = {
                binding.prbLoading.gone()
                binding.layoutRecyclerCustomView.resetLayout()
            }, onSuccess = { data, _, _ ->
                try {
                    adapterRCVChooseAddon.updateList(data.addonList)
                } catch (e: Exception) {
                    adapterRCVChooseAddon.updateList(data.data.addon)
                }
                checkShowLayoutEmpty(data.data.addon)
            }, onError = { _, _, message ->
                ToastUtils.showToastLight(requireContext(), message.message, ToastUtils.Type.Error, true)
            })
    }

    private fun initRcvListAddon() {
        adapterRCVChooseAddon = AdapterRCVChooseAddon(
            requireContext(),
            object : AdapterRCVChooseAddon.EventRecyclerView {
                // Cancel sends a null add-on with isChooseAddon true, which differs from back,
                // which sends isChooseAddon false.
                override fun onClickCancel(data: ItemAddonListModel, position: Int) {
                    chooseAddon(null, true)
                }

                override fun onClickApply(data: ItemAddonListModel, position: Int) {
                    chooseAddon(data, true)
                }

                override fun onClickDetail(data: ItemAddonListModel, position: Int) {
                    showPromotionDetailDialog(data)
                }
            })
        // The refresh action re-requests the add-on list.
        binding.layoutRecyclerCustomView.fastInitRecyclerViewCustom(adapterRCVChooseAddon) {
            callApiGetAddonsList()
        }
    }

    private fun showPromotionDetailDialog(data: ItemAddonListModel) {
        SoftInputUtils.hideSoftInput(requireActivity())
        promoCodeDetailDialog?.dismiss()
        // The action label depends on whether the item is already selected, and the dialog
        // callback toggles the same way: a selected item is cleared with null, an unselected one
        // is applied.
        promoCodeDetailDialog = PromoCodeDetailDialog.newInstance(null, data, false,
            if (data.isSelected()) getString(R.string.unchecked) else getString(R.string.apply),
            object : PromoCodeDetailDialog.EventDialog {
                override fun onApplyVoucherTVOD(data: ItemAddonListModel?) {
                    super.onApplyVoucherTVOD(data)
                    if (data?.isSelected() == true) {
                        chooseAddon(null, true)
                    } else {
                        chooseAddon(data, true)
                    }
                }
            })
        promoCodeDetailDialog?.show(childFragmentManager)
    }

    /**
     * Every exit from this screen passes through here. For example, back gives (null, false),
     * cancel gives (null, true), and apply gives (item, true), each with the current
     * isChangeNumberAddon.
     */
    private fun chooseAddon(itemAddon: ItemAddonListModel?, addonChooseAddon: Boolean) {
        setNavigationResult<ChooseAddonBundleModel>(
            ChooseAddonBundleModel(
                data = itemAddon,
                isChangeNumberAddon = argsData.isChangeNumberAddon,
                isChooseAddon = addonChooseAddon
            ), "keyChooseAddon"
        )
        navController.popBackStack()
    }

    private fun onBackScreen() {
        chooseAddon(null, false)
    }

    /**
     * Only emptiness is checked, so a field holding just spaces still enables the button.
     */
    private fun checkEnableButtonConfirm() {
        if (binding.edtPromoCode.length() != 0) {
            binding.btnApplyOffer.enableButton()
        } else {
            binding.btnApplyOffer.disableButton()
        }
    }

    /**
     * An empty list shows the empty layout and hides the divider; otherwise the reverse.
     */
    private fun checkShowLayoutEmpty(listAddon: List<ItemAddonListModel>) {
        if (listAddon.isEmpty()) {
            binding.layoutEmpty.visible()
            binding.viewLine.gone()
        } else {
            binding.layoutEmpty.gone()
            binding.viewLine.visible()
        }
    }

    /**
     * Trace: the first request has force false, so the else branch asks for confirmation; agreeing
     * sends force true, and that success lands in the first branch, which clears the field, marks
     * the add-on count as changed and reloads the list.
     */
    private fun doActivePromotionCodeSuccess(data: PromotionActiveCodeModel) {
        if (argsData.isForceActivePromoCode) {
            confirmDialog?.dismiss()
            ToastUtils.showToastLight(
                requireContext(),
                getString(R.string.str_add_addon_success),
                ToastUtils.Type.Success,
                true
            )
            binding.edtPromoCode.setText("")
            argsData.isChangeNumberAddon = true
            callApiGetAddonsList()
        } else {
            // If the unforced response has no items, nothing more happens; the loading state was
            // already cleared by onComplete.
            if (data.data.isNotEmpty()) {
                showConfirmAddon(
                    data.data.getOrNull(0)?.description.checkNull()
                ) {
                    if (NetworkUtils.isNetworkConnected()) {
                        callApiActivePromoCode(true)
                    } else {
                        toast(getString(R.string.lost_internet_connection_please_check_again))
                    }
                }
            }
        }
    }

    /**
     * A non-empty message makes the error view visible; anything else hides it and resets the
     * layout's error.
     */
    private fun setTextErrorPromotionCode(message: String) {
        if (message.isNotEmpty()) {
            binding.tvErrorPromotionCode.visibility = View.VISIBLE
            binding.tilPromotionCode.showErrorLightMode(
                requireContext(),
                binding.tvErrorPromotionCode,
                message
            )
        } else {
            binding.tvErrorPromotionCode.visibility = View.GONE
            binding.tilPromotionCode.showErrorLightMode(
                requireContext(),
                binding.tvErrorPromotionCode,
                ""
            )
        }
    }

    // region Api
    private fun doApplyOffer() {
        // The text is not trimmed, so input of only spaces is sent as a code.
        val textPromoCode = binding.edtPromoCode.text.toString()
        if (textPromoCode.isNotEmpty()) {
            argsData.promoCodeActive = textPromoCode
            SoftInputUtils.hideSoftInput(requireActivity())
            callApiActivePromoCode()
        }
    }

    /**
     * The force flag is stored before the request so doActivePromotionCodeSuccess can tell which
     * stage answered. The partner type comes from whichever partner is currently selected.
     */
    private fun callApiActivePromoCode(isForceActive: Boolean = false) {
        requireContext().checkNetwork {
            argsData.isForceActivePromoCode = isForceActive
            postActivePromoCodeVM.callAPI(
                DataActivePromoCodePostAPI().apply {
                    code = argsData.promoCodeActive
                    force = isForceActive
                    type = argsData.curPromotionPartner?.type.checkNull()
                }
            )
        }
    }

    /**
     * All request fields come from the navigation arguments, with nullable values passed through
     * checkNull; the callers in this fragment always use the default delay of 0.
     */
    private fun callApiGetAddonsList(delay: Long = 0L) {
        postAddonsListVM.callAPIDelay(
            DataAddonsListPostAPI().apply {
                titleId = args.dataPaymentTVOD?.titleId.checkNull()
                priceGoogle = args.priceGoogle.checkNull()
                planId = args.dataPaymentSVOD?.planId.checkNull()
                addon = args.addon
            }, delay
        )
    }

    private fun callApiGetPromotionPartners() {
        requireContext().checkNetwork {
            promotionPartnerVM.callAPIDelay(DataEmptyPostAPI(), 0L)
        }
    }

    // endregion

    private fun showListPromotionType() {
        // The keyboard is hidden before the dialog opens, and the current partner is passed so the
        // dialog can mark it; a pick updates the partner used by the next activation request.
        SoftInputUtils.hideKeyboardFrom(requireContext(), binding.edtPromoCode)
        listPromotionTypeDialog?.dismiss()
        listPromotionTypeDialog = ListPromotionTypeDialog.newInstance(
            argsData.listPromotionPartners,
            argsData.curPromotionPartner,
            true,
            object : ListPromotionTypeDialog.EventDialog {
                override fun onItemClicked(data: DataPromotionPartnerModel) {
                    argsData.curPromotionPartner = data
                    ImageLoader.load(data.logo, binding.promotionTypeView.imgPromotionType)
                }
            }
        )
        listPromotionTypeDialog?.show(childFragmentManager)
    }

    /**
     * Cancelling the confirmation does nothing, so the code stays in the field and can be applied
     * again.
     */
    private fun showConfirmAddon(message: String, onConfirm: () -> Unit) {
        dialogConfirm?.dismiss()
        dialogConfirm = ConfirmActionLightDialog.newInstance(
            getString(R.string.code_promotion),
            message, getString(R.string.agree), getString(R.string.cancel4),
            object : ConfirmActionLightDialog.EventDialog {
                override fun onClickAction() {
                    onConfirm.invoke()
                }

                override fun onClickCancel() {
                }
            })
        dialogConfirm?.show(childFragmentManager)
    }
}
