/*
 * Lists the user's promotion add-ons in a pull-to-refresh list and lets them redeem a typed promo
 * code for a chosen partner. Redeeming is a two-step exchange: the first activation request goes
 * out without force, its returned description is shown for confirmation, and agreeing sends the
 * same code again with force set. Using an add-on also runs in steps: TVOD goes to the add-on
 * validity check, TRIAL passes a trial check first, and a valid result either starts an SVOD
 * payment or posts an EventBus event, while TICKET opens a cinema-cluster dialog. The field
 * addonSelected carries the chosen item across these asynchronous steps. The list reloads through
 * refreshData after pull-to-refresh, dialog outcomes, successful payments and RefreshPromotionList
 * events.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.DataPromotionPartnerModel
import vn.zennorex.app.app_new.model.ItemAddonModel
import vn.zennorex.app.app_new.model.data_api.DataActivePromoCodePostAPI
import vn.zennorex.app.app_new.model.data_api.DataAddonValidPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.event_bus.EventOpenRibbonTVOD
import vn.zennorex.app.app_new.model.event_bus.RefreshPromotionList
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVPromoCode
import vn.zennorex.app.app_new.ui.dialog.ChooseClusterOfCinemasDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmActionDarkDialog
import vn.zennorex.app.app_new.ui.dialog.ListPromotionTypeDialog
import vn.zennorex.app.app_new.ui.dialog.MessageConfirmDialog
import vn.zennorex.app.app_new.ui.dialog.PromoCodeDetailDialog
import vn.zennorex.app.app_new.ui.view_model.promotion.GetPromotionCheckTrialVM
import vn.zennorex.app.app_new.ui.view_model.promotion.GetPromotionPartnerVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostActivePromoCodeVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostAddonListAllVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostAddonValidVM
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.checkNetworkOnline
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerViewCustom
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.hideKeyboard
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.showError
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.FragmentPromotionBinding
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.tracking.utils.ScreenIDUtils

class PromotionFragment : BaseFragment<FragmentPromotionBinding>() {

    /**
     * Assigned only in initRCV, so refreshData, handleAddonUnavailable and the list observer must
     * not run before it; initValue calls initRCV before the first load.
     */
    private lateinit var adapterRCVPromoCode: AdapterRCVPromoCode
    /**
     * Recreated by initPaymentWithVoucher and unregistered there and in onDestroy.
     */
    private var paymentWithVoucherManager: PaymentWithVoucherManager? = null

    private val getAddonListVM: PostAddonListAllVM by viewModel()
    private val postActivePromoCodeVM: PostActivePromoCodeVM by viewModel()
    private val postAddonValidVM: PostAddonValidVM by viewModel()
    private val getPromotionCheckTrialVM: GetPromotionCheckTrialVM by viewModel()
    private val getPromotionPartnerVM by viewModel<GetPromotionPartnerVM>()
    private var promoCodeDetailDialog: PromoCodeDetailDialog? = null
    private var messageConfirmDialog: MessageConfirmDialog? = null
    private var chooseClusterOfCinemasDialog: ChooseClusterOfCinemasDialog? = null
    private var listPromotionTypeDialog: ListPromotionTypeDialog? = null
    /**
     * Partner whose type goes with a promo-code activation; set to the first loaded partner, then
     * to whatever the partner dialog picks.
     */
    private var curPromotionPartner: DataPromotionPartnerModel? = null
    /**
     * Item being used, kept between the asynchronous trial and validity calls; read by
     * callApiAddonValid, doAddonValid and startPaymentSVOD, and cleared when the add-on turns out
     * unavailable.
     */
    private var addonSelected: ItemAddonModel? = null
    /**
     * Code captured when the user continues; the forced second request reuses it, so edits made
     * while the confirm dialog is open do not change the code sent.
     */
    private var promoCodeActive = ""
    private var dialogConfirm: ConfirmActionDarkDialog? = null
    /**
     * Tells the activation observer which request answered: false means a preview whose
     * description must be confirmed, true means the code was applied.
     */
    private var isForceActivePromoCode: Boolean = false
    /**
     * Source list for the partner picker; stays empty until the partner request succeeds.
     */
    private var listPromotionPartners: List<DataPromotionPartnerModel> = emptyList()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPromotionBinding get() =
        FragmentPromotionBinding::inflate

    /**
     * Order matters: initRCV must create the adapter before callApiGetData can deliver results
     * into it.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        initPaymentWithVoucher()
        initRCV()
        callApiGetData()
        callApiGetPromotionPartners()
    }

    private fun init() {
        // Any edit clears the previous server error; the button is re-evaluated only when online,
        // because the network observer keeps it disabled offline.
        binding.edtPromoCode.addTextChange {
            setTextErrorPromotionCode("")
            if (NetworkUtils.isNetworkConnected()) {
                checkEnableButtonConfirm()
            }
        }

        // The keyboard's Done key behaves like the continue button, and the event counts as
        // consumed only for that action.
        binding.edtPromoCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handleClickContinue()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Returning false lets the touch still reach the RecyclerView for scrolling and item
        // clicks after the keyboard is hidden.
        binding.layoutRecyclerCustomView.recyclerView.setOnTouchListener { _, _ ->
            binding.edtPromoCode.hideKeyboard()
            binding.edtPromoCode.clearFocus()
            false
        }
    }


    /**
     * Unregisters any earlier manager before making a new one; the random UUID gives this instance
     * its own key in the activity-wide result registry, and the manager follows the view
     * lifecycle.
     */
    private fun initPaymentWithVoucher() {
        paymentWithVoucherManager?.unregister()
        paymentWithVoucherManager = PaymentWithVoucherManager(
            requireActivity(),
            requireActivity().activityResultRegistry,
            "ResultForPromotion ${UUID.randomUUID()}"
        )
        viewLifecycleOwner.lifecycle.addObserver(paymentWithVoucherManager!!)
    }

    /**
     * The button is enabled exactly when the field holds at least one character; for example, an
     * empty field leaves it disabled.
     */
    private fun checkEnableButtonConfirm() {
        if (binding.edtPromoCode.length() == 0) {
            binding.btnContinue.disableButton()
        } else {
            binding.btnContinue.enableButton()
        }
    }

    override fun initFirst() {
        super.initFirst()
        // Marks this screen as current; onDestroy restores or removes the same ID.
        ScreenIDUtils.setCurrentAppScreenID("app_promotion_code")
        HomeActivity.trackingManager = TrackingManager(context)
    }

    override fun initObserver() {
        super.initObserver()
        // Losing the network always disables the button, and reconnecting re-applies the
        // empty-field rule.
        NetworkUtils.registerNetworkChange(viewLifecycleOwner) { isNetworkConnected ->
            if (isNetworkConnected) {
                checkEnableButtonConfirm()
            } else {
                binding.btnContinue.disableButton()
            }
        }

        // The first partner becomes the default selection and its logo is shown; an empty list or
        // an error leaves the current selection unchanged.
        getPromotionPartnerVM.observeV2(
            viewLifecycleOwner,
            onSuccess = { data, _ ->
                listPromotionPartners = data?.data.orEmpty()
                data?.data?.getOrNull(0)?.let {
                    curPromotionPartner = it
                    ImageLoader.load(it.logo, binding.promotionTypeView.imgPromotionType)
                }
            }, onError = {}
        )

        // A true result chains into the validity check without hiding the loader, which that
        // call's onComplete later hides; a false result or an error ends here with a message.
        getPromotionCheckTrialVM.observe(viewLifecycleOwner, onShowLoading = {
            showLoading()
        }, onSuccess = { data, _, _ ->
            if (data.data) {
                callApiAddonValid()
            } else {
                hideLoading()
                handleAddonUnavailable(data.message)
            }
        }, onError = { _, _, errorData ->
            hideLoading()
            handleAddonUnavailable(errorData.message)
        })

        // error == 0 means the selected add-on may be used; any other value or a failed call shows
        // the server message.
        postAddonValidVM.observe(viewLifecycleOwner, onShowLoading = {
            showLoading()
        }, onComplete = {
            hideLoading()
        }, onSuccess = { data, _, _ ->
            if (data.error == 0) {
                doAddonValid()
            } else {
                handleAddonUnavailable(data.message)
            }
        }, onError = { _, _, errorData ->
            handleAddonUnavailable(errorData.message)
        })

        // Active items come first, then inactive ones, and the first of each group is flagged to
        // draw a header; for example, two active and one inactive give [A0 header usable, A1
        // usable, I0 header unusable]. setMoreData(false) marks that no further page is loaded.
        // Two empty groups show the empty state, and an error shows the error view.
        getAddonListVM.observe(
            viewLifecycleOwner,
            onShowLoading = {
                binding.prbReloadListPromotion.visible()
            },
            onComplete = {
                binding.prbReloadListPromotion.gone()
                binding.layoutRecyclerCustomView.resetLayout()
            },
            onSuccess = { resultAuto, _, _ ->
                binding.layoutRecyclerCustomView.setMoreData(false)
                if (resultAuto.data.active.isNotEmpty() || resultAuto.data.inActive.isNotEmpty()) {
                    binding.viewLine.visibility = View.VISIBLE
                    binding.layoutErrorView.hideAll()
                    val listModel = mutableListOf<ItemAddonModel>()
                    resultAuto.data.active.forEachIndexed { index, itemAddonModel ->
                        itemAddonModel.canUse = true
                        itemAddonModel.showHeader = index == 0
                    }
                    resultAuto.data.inActive.forEachIndexed { index, itemAddonModel ->
                        itemAddonModel.canUse = false
                        itemAddonModel.showHeader = index == 0
                    }
                    if (resultAuto.data.active.isNotEmpty()) {
                        listModel.addAll(resultAuto.data.active)
                    }
                    if (resultAuto.data.inActive.isNotEmpty()) {
                        listModel.addAll(resultAuto.data.inActive)
                    }
                    adapterRCVPromoCode.updateList(listModel)
                } else {
                    binding.viewLine.visibility = View.INVISIBLE
                    binding.layoutErrorView.showEmptyLarge(true)
                }
            },
            onError = { _, _, _ ->
                binding.viewLine.invisible()
                binding.layoutErrorView.showError(true)
            }
        )

        // The success branch depends on isForceActivePromoCode: after the forced call it confirms
        // with a toast, clears the field and reloads the list; after the first call the
        // description of the first returned entry opens the confirm dialog, and an empty result
        // does nothing. Errors appear under the input.
        postActivePromoCodeVM.observe(
            viewLifecycleOwner,
            onShowLoading = {
                binding.btnContinue.showLoading()
            },
            onComplete = {
                binding.btnContinue.hideLoading()
            },
            onSuccess = { data, _, _ ->
                if (isForceActivePromoCode) {
                    ToastUtils.showToast(
                        requireContext(),
                        getString(R.string.str_add_addon_success),
                        ToastUtils.Type.Success,
                        true
                    )
                    binding.edtPromoCode.setText("")
                    refreshData()
                } else if (data.data.isNotEmpty()) {
                    showConfirmActivePromotionCode(data.data[0].description)
                }
            },
            onError = { _, _, errorData ->
                setTextErrorPromotionCode(errorData.message)
            })
    }

    /**
     * Runs after a successful validity check; TRIAL leads to payment, any other type is posted as
     * a "TVOD" ribbon event carrying the item, and a null selection does nothing.
     */
    private fun doAddonValid() {
        addonSelected?.let {
            if (it.type == "TRIAL") {
                startPaymentSVOD()
            } else {
                EventBus.getDefault().post(EventOpenRibbonTVOD("TVOD", it))
            }
        }
    }

    /**
     * A missing or empty planId shows a generic error instead of starting payment; a successful
     * payment reloads the list.
     */
    private fun startPaymentSVOD() {
        if (addonSelected?.planId.isNullOrEmpty()) {
            ToastUtils.showToastLight(
                requireContext(),
                getString(R.string.message_error),
                ToastUtils.Type.Error,
                true
            )
        } else {
            paymentWithVoucherManager?.startPaymentSVOD(
                "promotion",
                checkNull(addonSelected?.planId),
                checkNull(addonSelected?.addonId),
                true,
                biometricType = "",
                onPaymentSVODSuccess = {
                    refreshData()
                }
            )
        }
    }

    private fun initListenerViews() {
        binding.btnContinue.setOnClickButton {
            handleClickContinue()
        }
        // Tapping the partner row opens the partner picker.
        setListenerViews(binding.layoutPromotionType) {
            when (it) {
                R.id.layoutPromotionType -> {
                    showListPromotionType()
                }
            }
        }
    }

    private fun initRCV() {
        // Platinum-only status is passed to the adapter once, when the list is created.
        val isHavePlatinum =
            AccountManager.getSubscription(requireContext()).isOnlyPlatinum
        val eventRecyclerView =
            object : AdapterRCVPromoCode.EventRecyclerView {
                override fun onItemContent(
                    data: ItemAddonModel,
                    position: Int
                ) {
                    // Offline taps are ignored. For TVOD and TRIAL the use button stays only when
                    // the item is both usable and shows use-now, and the TICKET expression gives
                    // the same result; SVOD, PHYSICS, TICKET_CINEMA and any other type always hide
                    // it.
                    if (NetworkUtils.isNetworkConnected()) {
                        when (data.type) {
                            "TVOD", "TRIAL" ->
                                showPromotionDetailDialog(
                                    data,
                                    !(data.canUse && data.isShowUseNow)
                                )

                            "TICKET" ->
                                showPromotionDetailDialog(data, !data.canUse || !data.isShowUseNow)

                            "SVOD", "PHYSICS", "TICKET_CINEMA" -> {
                                showPromotionDetailDialog(data, true)
                            }

                            else -> showPromotionDetailDialog(data, true)
                        }
                    }
                }

                override fun onItemUseNow(
                    data: ItemAddonModel,
                    position: Int
                ) {
                    // Only TVOD, TICKET and TRIAL start an action; other types do nothing.
                    if (NetworkUtils.isNetworkConnected()) {
                        when (data.type) {
                            "TVOD" -> {
                                addonSelected = data
                                callApiAddonValid()
                            }

                            "TICKET" -> {
                                if (!NetworkUtils.isNetworkConnected()) {
                                    toast(getString(R.string.lost_internet_connection_please_check_again))
                                    return
                                }
                                showChooseClusterOfCinemasDialog(data)
                            }

                            "TRIAL" -> {
                                addonSelected = data
                                callApiPromotionTrial()
                            }
                        }
                    }
                }
            }
        adapterRCVPromoCode = AdapterRCVPromoCode(
            requireContext(),
            isHavePlatinum,
            eventRecyclerView
        )

        // Pull-to-refresh clears and reloads through refreshData; extra bottom padding keeps the
        // last rows clear of the bottom of the screen.
        binding.layoutRecyclerCustomView.fastInitRecyclerViewCustom(
            adapterRCVPromoCode,
            onRefresh = {
                refreshData()
            }
        )
        binding.layoutRecyclerCustomView.setPaddingBottomRCV(80)
    }

    private fun showPromotionDetailDialog(
        data: ItemAddonModel,
        hideUsing: Boolean = false
    ) {
        // Any open detail dialog is dismissed first so only one exists; its confirm button routes
        // TRIAL, TVOD and TICKET exactly as the list's use-now action does.
        SoftInputUtils.hideSoftInput(requireActivity())
        promoCodeDetailDialog?.dismiss()
        promoCodeDetailDialog =
            PromoCodeDetailDialog.newInstance(
                data,
                hideUsing = hideUsing,
                listener = object : PromoCodeDetailDialog.EventDialog {
                    override fun onClickConfirm(data: ItemAddonModel?) {
                        when (data?.type) {
                            "TRIAL" -> {
                                addonSelected = data
                                callApiPromotionTrial()
                            }

                            "TVOD" -> {
                                addonSelected = data
                                callApiAddonValid()
                            }

                            "TICKET" -> {
                                showChooseClusterOfCinemasDialog(data)
                            }
                        }
                    }
                }
            )
        promoCodeDetailDialog?.show(childFragmentManager)
    }

    private fun callApiPromotionTrial() {
        // The empty body only triggers the check; the result is handled by the trial observer in
        // initObserver.
        getPromotionCheckTrialVM.callAPI(DataEmptyPostAPI())
    }

    private fun callApiAddonValid() {
        // The validity request names the selected add-on's group; with no selection, the null
        // group is passed through checkNull.
        val body = DataAddonValidPostAPI()
        body.addon = checkNull(addonSelected?.group)
        postAddonValidVM.callAPI(body)
    }

    private fun handleAddonUnavailable(message: String) {
        // Nothing changes until the user closes the message; then the selection is cleared, the
        // list is emptied and reloaded.
        showMessageConfirm(message) {
            addonSelected = null
            adapterRCVPromoCode.updateList(null)
            callApiGetData()
        }
    }

    /**
     * An empty message hides the error text, so passing "" clears the error state.
     */
    private fun setTextErrorPromotionCode(message: String) {
        if (message.isNotEmpty()) {
            binding.tvErrorPromotionCode.visibility = View.VISIBLE
        } else {
            binding.tvErrorPromotionCode.visibility = View.GONE
        }
        binding.tilPromotionCode.showError(
            requireContext(),
            binding.tvErrorPromotionCode,
            message
        )
    }

    private fun showChooseClusterOfCinemasDialog(data: ItemAddonModel?) {
        // Every outcome of the cinema flow reloads the list; expired or already-used offers also
        // explain why in a message.
        if (data == null) return
        chooseClusterOfCinemasDialog?.dismiss()
        chooseClusterOfCinemasDialog =
            ChooseClusterOfCinemasDialog.newInstance(
                data,
                object : ChooseClusterOfCinemasDialog.EventDialog {
                    override fun onRefreshData() {
                        refreshData()
                    }

                    override fun onAddonExpires() {
                        refreshData()
                        showMessageConfirm(getString(R.string.content_offer_expires))
                    }

                    override fun onAddonUsed() {
                        refreshData()
                        showMessageConfirm(getString(R.string.content_offer_used))
                    }

                    override fun onClickConfirm() {
                    }

                    override fun onAddonActiveSuccess() {
                        refreshData()
                    }
                }
            )
        chooseClusterOfCinemasDialog?.show(childFragmentManager)
    }

    private fun showListPromotionType() {
        // The picker receives the loaded partners and the current selection; a pick updates the
        // partner type used for later activations and the logo.
        SoftInputUtils.hideKeyboardFrom(requireContext(), binding.edtPromoCode)
        listPromotionTypeDialog?.dismiss()
        listPromotionTypeDialog =
            ListPromotionTypeDialog.newInstance(
                listPromotionPartners,
                curPromotionPartner,
                listener = object : ListPromotionTypeDialog.EventDialog {
                    override fun onItemClicked(data: DataPromotionPartnerModel) {
                        curPromotionPartner = data
                        ImageLoader.load(data.logo, binding.promotionTypeView.imgPromotionType)
                    }
                })
        listPromotionTypeDialog?.show(childFragmentManager)
    }

    private fun showMessageConfirm(message: String, callback: (() -> Unit)? = null) {
        // Keeps a single message dialog; the callback runs only when the user closes it.
        messageConfirmDialog?.dismiss()
        messageConfirmDialog = MessageConfirmDialog.newInstance(
            message,
            listener = object : MessageConfirmDialog.EventDialog {
                override fun onClickClose() {
                    callback?.invoke()
                }
            }
        )
        messageConfirmDialog?.show(childFragmentManager)
    }

    /**
     * Hides the error view and empties the adapter before reloading, so stale rows never sit
     * beside the new result.
     */
    private fun refreshData() {
        binding.layoutErrorView.hideAll()
        adapterRCVPromoCode.updateList(null)
        binding.layoutRecyclerCustomView.resetData()
        callApiGetData()
    }

    private fun showConfirmActivePromotionCode(message: String) {
        dialogConfirm?.dismiss()
        dialogConfirm = ConfirmActionDarkDialog.newInstance(
            getString(R.string.code_promotion),
            message,
            getString(R.string.agree),
            getString(R.string.cancel4),
            object : ConfirmActionDarkDialog.EventDialog {
                override fun onClickAction() {
                    // Agreeing sends the forced second request for the stored code, but only when
                    // online.
                    if (!NetworkUtils.isNetworkConnected()) {
                        toast(getString(R.string.lost_internet_connection_please_check_again))
                        return
                    }
                    callApiActivePromoCode(true)
                }

                override fun onClickCancel() {
                }
            }
        )
        dialogConfirm?.show(childFragmentManager)
    }

    private fun callApiGetData() {
        // When offline, a toast is shown and resetLayout runs in place of the observer's
        // onComplete.
        requireContext().checkNetwork({
            getAddonListVM.callAPI(DataEmptyPostAPI())
        }, {
            toast(getString(R.string.lost_internet_connection_please_check_again))
            binding.layoutRecyclerCustomView.resetLayout()
        })
    }

    private fun callApiGetPromotionPartners() {
        // Partners load only when online, and no message is shown otherwise.
        checkNetworkOnline {
            getPromotionPartnerVM.callAPI(DataEmptyPostAPI())
        }
    }

    private fun callApiActivePromoCode(isForceActive: Boolean = false) {
        requireContext().checkNetwork({
            // The flag is set only when a request is actually sent, before the call, so the
            // observer reads the mode that matches the response.
            isForceActivePromoCode = isForceActive
            postActivePromoCodeVM.callAPI(
                DataActivePromoCodePostAPI().apply {
                    code = promoCodeActive
                    force = isForceActive
                    type = checkNull(curPromotionPartner?.type)
                }
            )
        })
    }

    private fun handleClickContinue() {
        val promoCode = binding.edtPromoCode.text.toString()
        // Empty input is ignored; otherwise the code is stored, a browse event is logged, the
        // keyboard is hidden and the non-forced preview request is sent.
        if (promoCode.isNotEmpty()) {
            promoCodeActive = promoCode
            HomeActivity.trackingManager?.sendLogBrowse(
                "user_profile",
                "profile",
                "promotion_input",
                "",
                "",
                "",
                "",
                "",
                ""
            )
            SoftInputUtils.hideSoftInput(requireActivity())
            callApiActivePromoCode()
        }
    }

    override fun onDestroy() {
        paymentWithVoucherManager?.unregister()
        // If this screen is still current, the previous screen ID becomes current again; otherwise
        // only this ID is removed.
        if (ScreenIDUtils.getCurrentScreenID() == "app_promotion_code") {
            ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
        } else {
            ScreenIDUtils.removeAppScreenID("app_promotion_code")
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here means RefreshPromotionList events posted while the fragment is
        // stopped are not received.
        this.unRegisterEventBus()
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop, so events are handled only between onStart and onStop.
        this.registerEventBus()
    }

    companion object {
        @JvmStatic
        fun newInstance() = PromotionFragment()
    }

    /**
     * Runs on the main thread because refreshData touches views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshPromotionList) {
        refreshData()
    }
}
