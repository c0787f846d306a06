/*
 * Shows a full-screen list of subscription plans and hands the chosen plan to a payment flow.
 * Setup first requests the app config, and the config observer's second callback then requests the
 * promotion offer. A successful offer fills the plan list and the trial row and starts loading
 * billing product details. Continue checks the network and the maintenance flag, then opens a
 * child-package dialog for the selected plan type; picking a child package starts payment through
 * PaymentWithVoucherManager. The args object is shared state: the offer fills it,
 * onSaveInstanceState saves it, and it decides how closing behaves.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import java.util.UUID
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOfferPostAPI
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemSVODModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.PromotionOfferModel
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.pref.billing.BillingClientSingleton
import vn.zennorex.app.app_new.ui.activity.login_register.SignInUpActivity
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVSubscriptionPlan
import vn.zennorex.app.app_new.ui.dialog.MaintenanceConfirmDialog
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferVM
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.enableView
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.app_new.utils.startCustomTabChrome
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerView
import vn.zennorex.app.app_new.utils.extension.getSpacingItemDecoration
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.extension.setClickableSpan
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.DialogSubscriptionPlanBinding
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.tracking.insider.ins_purchase_start
import vn.zennorex.tracking.utils.ScreenIDUtils

class SubscriptionPlanDialog : BaseDialog<DialogSubscriptionPlanBinding>() {
    companion object {
        fun newInstance(
            arguments: ArgumentSubscriptionPlan,
            listener: EventDialog
        ): SubscriptionPlanDialog {
            val dialogFragment = SubscriptionPlanDialog()
            // Fields are set directly rather than through a Bundle, so after recreation args is
            // empty until init reads it back from savedStateViewModel.
            dialogFragment.args = arguments
            dialogFragment.listener = listener
            return dialogFragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogSubscriptionPlanBinding get() {
        return DialogSubscriptionPlanBinding::inflate
    }

    private var listener: EventDialog? = null
    /**
     * initDataToViews writes dataPromotionOffer and hasTrial into this object, and showTrial,
     * checkShowTrial, showTrialOfferDialog and closeSubscriptionDialog read them back.
     */
    private var args: ArgumentSubscriptionPlan? = null
    /**
     * Each child dialog is kept so that a previous instance is dismissed before a new one replaces
     * it.
     */
    private var trialOfferDialog: TrialOfferDialog? = null
    private var listChildPackageDialog: ListChildPackageSVODDialog? = null
    private var maintenanceConfirmDialog: MaintenanceConfirmDialog? = null

    private val postPromotionOfferVM: PostPromotionOfferVM by viewModel()
    private val getAllAppConfigVM: GetAllAppConfigVM by viewModel()

    private lateinit var adapterRCVSubscriptionPlan: AdapterRCVSubscriptionPlan
    private var paymentWithVoucherManager: PaymentWithVoucherManager? = null

    @Suppress("DEPRECATION")
    override fun initValue(savedInstanceState: Bundle?) {
        dialogMain?.initLayoutNew(binding.layoutMain, isLayoutNoLimits = true)
        // Order matters: init restores args first, and the observers and adapter exist before
        // callAPIAppConfig runs last, because the offer observer's callbacks use the lateinit
        // adapter.
        init()
        initAPI()
        initListener()
        initRCVSubscriptionPlan()
        initPaymentWithVoucherManager()

        callAPIAppConfig()
    }

    private fun init() {
        ScreenIDUtils.setCurrentAppScreenID("choose_package")

        try {
            if (args == null) {
                // Reads back what onSaveInstanceState stored under the same key. A failed read is
                // only logged and args stays null, so every args?. read below falls back to its
                // default.
                args = savedStateViewModel.getData<ArgumentSubscriptionPlan>("arguments")
            }
        } catch (ex: Exception) {
            ex.printLog()
        }
        TrackingAppManager.paymentOnboard.addTrackingInitView(BiometricManager.getBiometricValue(args?.biometricType))

        TrackingAdjust.instance.subscriptionPackages()

        // Starts the trial row disabled and unchecked. It stays hidden unless restored args
        // already have hasTrial true and the paymentTrial config is on.
        showTrial(false)

        SoftInputUtils.hideSoftInput(requireActivity())

        binding.layoutBottom.animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_fade_in_subscription_plan)

        binding.tvRegulationsService.setClickableSpan(
            getString(R.string.str_regulations_for_using_the_service),
            getString(R.string.str_regulations_service),
            {
                startCustomTabChrome(requireActivity(), "https://vod.example/about-us/quy-che-su-dung-dich-vu")
            },
            R.color.colorTextBlue01.asColor(requireContext()),
            false
        )
    }

    @Suppress("DEPRECATION")
    private fun initPaymentWithVoucherManager() {
        // Any earlier manager is unregistered first. The random UUID makes each instance's
        // registry key distinct within the activity's result registry.
        paymentWithVoucherManager?.unregister()
        paymentWithVoucherManager = PaymentWithVoucherManager(
            requireActivity(),
            requireActivity().activityResultRegistry,
            "ResultForSubscription ${UUID.randomUUID()}",
        )
        // The manager follows the view lifecycle, and onDestroy also unregisters it.
        viewLifecycleOwner.lifecycle.addObserver(paymentWithVoucherManager!!)
    }

    private fun initAPI() {
        // The first callback disables continue and clears the list, so a stale plan can't be
        // chosen while a request runs; initDataToViews re-enables continue. The last callback
        // reveals Retry, which hides itself and requests the offer again.
        postPromotionOfferVM.observeV2(viewLifecycleOwner, {
            binding.prgLoading.visible()
            binding.btnContinue.disableButton()
            adapterRCVSubscriptionPlan.updateList(null)
        }, {
            binding.prgLoading.gone()
        }, onSuccess = { response, _ ->
            response?.let {
                initDataToViews(it)
                // Billing details are requested only after the views are filled, using the same
                // offer model.
                doGetProductDetailsBilling(it)
            }
        }, {
            binding.tvRetry.visible()
        })

        // Success caches the config in SessionManager and error clears it. showTrial,
        // checkMaintenancePaymentSVOD and showTrialOfferDialog read that cache. The offer request
        // depends on this observer's second callback, which also resets the trial row.
        getAllAppConfigVM.observe(viewLifecycleOwner, {
            binding.prgLoading.visible()
        }, {
            showTrial(false)
            callApiGetOffer()
        }, onSuccess = { response, _, _ ->
            SessionManager.instance.sessionConfigApp = response
        }, onError = { _, _, _ ->
            SessionManager.instance.clearConfigApp()
        })
    }

    private fun initListener() {
        binding.btnContinue.setOnClickButton {
            requireContext().checkNetwork({
                checkMaintenancePaymentSVOD {
                    adapterRCVSubscriptionPlan.let {
                        // An out-of-range position, for example with an empty list, makes
                        // getOrNull return null, and nothing opens.
                        val posSelected = it.posSelected
                        val listSVOD = it.currentList
                        listSVOD.getOrNull(posSelected)?.let { itemSVOD ->
                            showListChildPackageDialog(itemSVOD.typePackageSVOD)
                        }
                    }
                }
            })
        }

        setListenerViews(arrayOf<View>(
            binding.imgBack,
            binding.imgClose,
            binding.tvRetry,
            binding.tvSubTitleTrial,
            binding.tvTitleTrial
        )) { id ->
            when (id) {
                R.id.imgBack, R.id.imgClose -> {
                    doClickClose()
                }
                R.id.tvSubTitleTrial, R.id.tvTitleTrial -> {
                    // Tapping either trial label toggles the checkbox. When enableTrialView has
                    // disabled it, hasTrial() ignores the checked state anyway.
                    binding.cbTrial.isChecked = !binding.cbTrial.isChecked
                }
                R.id.tvRetry -> {
                    binding.tvRetry.gone()
                    callApiGetOffer()
                }
            }
        }
    }

    private fun doClickClose() {
        // A null args or a false flag takes the plain close path.
        val showOfferOnboarding = args?.showTrialOfferWhenClose ?: false

        if (showOfferOnboarding) {
            showTrialOfferDialog()
        } else {
            closeSubscriptionDialog()
        }
    }

    private fun initRCVSubscriptionPlan() {
        val clickEvent = object : AdapterRCVSubscriptionPlan.EventRecyclerView {
            override fun onItemClicked(data: ItemSVODModel, position: Int) {
                data.getDataTracking().apply {
                    // Tracking choose package
                    TrackingAppManager.payment.addTrackingChoosePackage(
                        ScreenIDUtils.getFromScreen(ignoreKey = "choose_package"),
                        directObjectId
                    )

                    // insider start purchase
                    ins_purchase_start(productType = insUserPackageType)
                }
                checkShowTrial(data)
            }

            // This path only updates the trial row, while onItemClicked also sends the tracking
            // events.
            override fun onCheckShowTrial(data: ItemSVODModel, position: Int) {
                checkShowTrial(data)
            }
        }
        adapterRCVSubscriptionPlan = AdapterRCVSubscriptionPlan(requireContext(), listener = clickEvent)
        binding.recyclerView.apply {
            isNestedScrollingEnabled = false
            fastInitRecyclerView(adapterRCVSubscriptionPlan)
            addItemDecoration(getSpacingItemDecoration())
        }
    }

    private fun initDataToViews(dataOffer: PromotionOfferModel) {
        // The offer is kept in args so the trial-offer and child-package paths can read it later,
        // and so it is saved along with the arguments.
        args?.dataPromotionOffer = dataOffer

        binding.btnContinue.enableButton()
        // A non-empty trial title is the only signal for a trial. For example, a title of "" gives
        // false, and showTrial then hides the row.
        args?.hasTrial = dataOffer.data.trialInfo.title.isNotEmpty()
        binding.apply {
            tvTitleTrial.text = dataOffer.data.trialInfo.title
            tvSubTitleTrial.text = dataOffer.data.trialInfo.description
        }

        val listItemSVOD = dataOffer.listItemSVOD
        adapterRCVSubscriptionPlan.updateList(listItemSVOD)
        if (listItemSVOD.isNotEmpty()) {
            // The first plan is preselected. With an empty list the adapter's selection is left as
            // it was.
            adapterRCVSubscriptionPlan.updatePosSelected(0, listItemSVOD[0])
        }
    }

    private fun checkShowTrial(data: ItemSVODModel) {
        // Any unlisted type keeps the row's previous state. For example, moving from MOBILE to an
        // unlisted type leaves the trial enabled and checked.
        if (args?.hasTrial == true) {
            // Trial is enabled for MOBILE and PREMIUM, disabled for PLATINUM and VIP, unchanged otherwise
            when (data.typePackageSVOD) {
                "MOBILE", "PREMIUM" -> showTrial(true)
                "PLATINUM", "VIP" -> showTrial(false)
                else -> {}
            }
        }
    }

    private fun doGetProductDetailsBilling(data: PromotionOfferModel) {
        // Observe update product details billing
        BillingClientSingleton.instance.getProductDetailsBillingSVOD(
            viewLifecycleOwner,
            data
        )
    }

    private fun callApiGetOffer() {
        postPromotionOfferVM.callAPI(DataGetOfferPostAPI(eventPage = "payment"))
    }

    private fun callAPIAppConfig() {
        getAllAppConfigVM.callAPI(DataAppConfigPostAPI().apply {
            version = "3.10.7"
            platform = "android"
        })
    }

    private fun showTrialOfferDialog() {
        // All three conditions must hold to switch to the trial offer: the trialOfferOnboarding
        // config is on, the stored offer reports a trial, and dataTrialOffer is non-null.
        // Otherwise the code falls through to closeSubscriptionDialog.
        if (SessionManager.instance.sessionConfigApp.trialOfferOnboarding.isOnConfig()) {

            if (args?.dataPromotionOffer?.hasTrial() == true) {
                val dataTrialOffer = args?.dataPromotionOffer?.dataTrialOffer
                if (dataTrialOffer != null) {
                    trialOfferDialog?.dismiss()
                    trialOfferDialog = TrialOfferDialog.newInstance(
                        "onboarding_20230606", trialOfferName = "Onboarding 20230606",
                        data = dataTrialOffer,
                        listener = object : TrialOfferDialog.EventDialog {
                            override fun onSuccessBuyTrialOffer() {
                                closeSubscriptionDialog()
                            }
                        })

                    // The trial offer is shown on the parent fragment manager before this dialog
                    // dismisses, so it stays up after this dialog is gone.
                    trialOfferDialog?.show(parentFragmentManager)
                    dismiss()
                    return
                }
            }
        }

        closeSubscriptionDialog()
    }

    private fun enableTrialView(enable: Boolean) {
        binding.apply {
            // Enabling also checks the box, so a trial is preselected; disabling unchecks it.
            cbTrial.isChecked = enable
            cbTrial.enableView(enable, if (enable) 1F else 0.6F)
            tvTitleTrial.enableView(enable, if (enable) 1F else 0.6F)
            tvSubTitleTrial.enableView(enable, if (enable) 1F else 0.6F)
        }
    }

    private fun showTrial(isShow: Boolean) {
        // The row is visible only when the paymentTrial config is on and args report a trial;
        // isShow then only picks enabled-and-checked or disabled-and-unchecked. In every other
        // case the row is hidden and disabled.
        if (SessionManager.instance.sessionConfigApp.paymentTrial.isOnConfig()) {
            if (args?.hasTrial == true) {
                binding.groupTrial.visible()
                if (isShow) {
                    enableTrialView(true)
                } else {
                    enableTrialView(false)
                }
                return
            }
        }

        binding.groupTrial.gone()
        enableTrialView(false)
    }

    private fun hasTrial(): Boolean {
        // A checked but disabled box counts as no trial. This value feeds both the child-package
        // dialog arguments and the payment request.
        return if (binding.cbTrial.isEnabled) binding.cbTrial.isChecked else false
    }

    private fun startPaymentSVOD(productId: String, isUsingSubscriptionOffer: Boolean = false, typePackageSVOD: String) {
        val useTrial = hasTrial()
        // On success the listener receives BUY_SVOD_SUCCESS before closing, so the caller learns
        // the result even when closing routes to the home screen.
        paymentWithVoucherManager?.startPaymentSVOD(
            fromScreen = "choose_package",
            planId = productId,
            isTrial = useTrial,
            isUsingSubscriptionOffer = isUsingSubscriptionOffer,
            typePackageSVOD = typePackageSVOD,
            biometricType = BiometricManager.getBiometricValue(args?.biometricType),
            afContentID = checkNull(args?.afContentID),
            afContentName = checkNull(args?.afContentName),
            afContentType = checkNull(args?.afContentType),
            onPaymentSVODSuccess = {
                listener?.buyPackageStatus(IABClient.BUY_SVOD_SUCCESS)

                closeSubscriptionDialog()
            }
        )
    }

    private fun showListChildPackageDialog(typePackageSVOD: String) {
        // Takes the child packages of the selected type from the non-promotion SVOD data, longest
        // length first. For example, lengths 1, 12 and 6 become 12, 6 and 1, and the first item's
        // title becomes the dialog title.
        val dataModel = args?.dataPromotionOffer?.data?.nonPromotionOffers?.svod
            ?.getDataByTypePackageSVOD(typePackageSVOD)?.mOB?.sortedByDescending { it.length }

        // A null anywhere in the chain, or an empty list, falls through to the error toast.
        if (!dataModel.isNullOrEmpty()) {
            listChildPackageDialog?.dismiss()
            listChildPackageDialog = ListChildPackageSVODDialog.newInstance(
                ListChildPackageSVODDialog.ArgumentChildPackageSVOD(
                    fromScreen = checkNull(args?.fromScreen),
                    title = checkNull(dataModel.getOrNull(0)?.displayConfig?.newestData?.title),
                    hasTrial = hasTrial(),
                    listData = dataModel
                ),
                listener = object : ListChildPackageSVODDialog.EventDialog {
                    override fun onItemClicked(data: ItemSVODModel) {
                        // Tracking Payment SVOD Onboarding
                        TrackingAppManager.paymentOnboard.addTrackingClickSVOD(
                            data.priceGoogle,
                            data.length.toString()
                        )

                        // The maintenance flag is read again here as well as on continue, so it is
                        // checked at both steps.
                        checkMaintenancePaymentSVOD {
                            startPaymentSVOD(data.productId, data.isUsingSubscriptionOffer, typePackageSVOD)
                            listChildPackageDialog?.dismiss()
                        }
                    }
                }
            )
            listChildPackageDialog?.show(childFragmentManager)
            return
        }
        showMessageError()
    }

    private fun checkMaintenancePaymentSVOD(block: () -> Unit) {
        // When paymentSvod is off, a maintenance dialog is shown and the action is dropped; block
        // runs only when the flag is on.
        if (!SessionManager.instance.sessionConfigApp.paymentSvod.isOnConfig()) {
            maintenanceConfirmDialog?.dismiss()
            maintenanceConfirmDialog = MaintenanceConfirmDialog.newInstance(
                getString(R.string.notification),
                getString(R.string.the_feature_is_under_maintenance_please_try_again_later),
                object : MaintenanceConfirmDialog.EventDialog {
                    override fun onClickClose() {
                        maintenanceConfirmDialog?.dismiss()
                    }
                }
            )
            maintenanceConfirmDialog?.show(childFragmentManager)
        } else {
            block()
        }
    }

    private fun showMessageError() {
        ToastUtils.showToast(
            requireContext(),
            getString(R.string.message_error),
            ToastUtils.Type.Error,
            true
        )
    }

    private fun closeSubscriptionDialog() {
        // These four fromScreenAction values match the ones in initFirst. Inside SignInUpActivity
        // they leave for home with the lobby instead of dismissing, and isChild is true only for
        // the three listed fromScreen values.
        when (checkNull(args?.fromScreenAction)) {
            "from_other",
            "sign",
            "from_onboarding",
            "from_sign_in" -> {
                if (activity is SignInUpActivity) {
                    val isChild =
                        checkNull(args?.fromScreen) in listOf(
                            "select_category",
                            "add_email_account_register",
                            "verify_email_account_register"
                        )
                    (activity as SignInUpActivity).openHomeWithLobby(isChild)
                } else {
                    dismiss()
                }
            }
            else -> {
                dismiss()
            }
        }
    }

    override fun initFirst() {
        setDialogMatchParent(true)
        setMarginDialog(0)
        setTouchCancel(false)
        setGravityDialog(Gravity.CENTER)

        // The same flows make the dialog non-cancelable and show Close instead of Back. Both
        // buttons lead to doClickClose.
        when (checkNull(args?.fromScreenAction)) {
            "from_other",
            "sign",
            "from_onboarding",
            "from_sign_in" -> {
                isCancelable = false
                binding.imgBack.invisible()
                binding.imgClose.visible()
            }
            else -> {
                isCancelable = true
                binding.imgClose.invisible()
                binding.imgBack.visible()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only args is persisted, including the offer and hasTrial written by initDataToViews;
        // init reads it back under the same key.
        args?.let {
            savedStateViewModel.setDataObject("arguments", it)
        }
    }

    @Suppress("DEPRECATION")
    override fun onDestroy() {
        paymentWithVoucherManager?.unregister()

        // Restores the screen ID that was active before init set it to choose_package.
        ScreenIDUtils.setCurrentAppScreenID(
            ScreenIDUtils.getBackScreenID(),
            true
        )
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyleDialog(R.style.DialogFullScreenCustomTitle)
    }

    /**
     * Parcelable so it can be saved through savedStateViewModel. The dialog fills hasTrial and
     * dataPromotionOffer after the offer loads.
     */
    @Parcelize
    data class ArgumentSubscriptionPlan(
        val autoActive: Boolean = false,
        val fromScreen: String = "",
        val fromScreenAction: String = "",
        val afContentType: String = "",
        val afContentName: String = "",
        val afContentID: String = "",
        val type: Int = 0,
        var hasTrial: Boolean = false,
        var showTrialOfferWhenClose: Boolean = false,
        val biometricType: BiometricManager.BiometricType = BiometricManager.BiometricType.NONE,
        var dataPromotionOffer: PromotionOfferModel? = null
    ) : Parcelable

    /**
     * In this dialog, buyPackageStatus is called only with IABClient.BUY_SVOD_SUCCESS, after a
     * successful SVOD payment.
     */
    interface EventDialog {
        fun buyPackageStatus(status: Int)
    }
}
