/*
 * Shows a bottom-anchored, full-screen dialog that offers a trial subscription and runs a Google
 * Play subscription purchase for the offer model handed to newInstance. initValue sends view
 * tracking, adjusts the layout, registers observers and listeners, then fetches account info when
 * no real user id is stored. Confirm checks network and login, then doPaymentSVOD builds an
 * IABClient whose callbacks route to the success, failure or consume-failure handlers. Success
 * refreshes subscription info, and that call's completion notifies the listener and closes; most
 * failures re-fetch the trial offer so dataSVOD is replaced. When opened right after registration,
 * the dialog is non-cancelable and closing sends SignInUpActivity home instead of dismissing.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOfferPostAPI
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemSVODModel
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.pref.SessionApp
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.ui.activity.login_register.SignInUpActivity
import vn.zennorex.app.app_new.ui.dialog.ConfirmIconSmallDarkDialog
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferVM
import vn.zennorex.app.app_new.ui.view_model.subscription.GetSubscriptionVM
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.checkNetworkAndLogin
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.setMarginTop
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.swapSVODOfferBean
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.DialogTrialOfferBinding
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.player.AccountManager
import vn.zennorex.tracking.utils.ScreenIDUtils

class TrialOfferDialog : BaseDialog<DialogTrialOfferBinding>(), View.OnClickListener {
    /**
     * Offer being bought; set by newInstance and replaced on each successful offer fetch by the
     * item whose plan id matches its current productId. Its priceGoogle is used as the Play
     * product id and as the tracked package id.
     */
    private var dataSVOD: ItemSVODModel? = null
    private val postPromotionOfferVM: PostPromotionOfferVM by viewModel()
    private val getSubscriptionVM: GetSubscriptionVM by viewModel()
    private val getAccountInfoVM: GetAccountInfoVM by viewModel()
    /**
     * When true, initFullScreen switches to the non-cancelable full-screen look, and closeDialog
     * navigates home instead of dismissing.
     */
    private var fromNewAccountRegistered = false
    /**
     * Assigned only inside doPaymentSVOD when the swapped offer bean is non-null, so onDestroy
     * checks isInitialized before touching it.
     */
    private lateinit var donateClient: IABClient
    private var listener : EventDialog? = null
    private var confirmIconSmallDarkDialog: ConfirmIconSmallDarkDialog? = null
    /**
     * This id and the name below are used only to build the tracking modal id and name.
     */
    private var trialOfferID = ""
    private var trialOfferName = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogTrialOfferBinding get() {
        return DialogTrialOfferBinding::inflate
    }

    /**
     * Runs after newInstance has set the fields, so init tracks the right modal and initFullScreen
     * sees the registration flag; the account-info call comes last, after its observer is
     * registered.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initFullScreen()
        initObserver()
        initListener()
        callAPIAccountInfo()
    }

    private fun init() {
        dialogMain?.initLayoutNew(binding.layoutRoot)

        //tracking
        TrackingAppManager.trialOffer.addTrackingInitView(ScreenIDUtils.getCurrentScreenID(), TrackingAppManager.trialOffer.getModalId(trialOfferID), TrackingAppManager.trialOffer.getModalName(trialOfferName))
    }

    private fun initFullScreen() {
        // Without the flag the layout keeps its default margins, colors and back button.
        if (fromNewAccountRegistered) {
            setCancelableDialog(false)
            binding.layoutContent.setMarginTop(requireContext(), 0)
            binding.layoutContent.setBackgroundColor(R.color.transparent.asColor(requireContext()))
            binding.layoutRoot.setBackgroundColor(R.color.colorBGDialog3.asColor(requireContext()))
            binding.imgBack.invisible()
            binding.tvCancel.visible()
        }
    }

    private fun initObserver() {
        // Loading state follows the confirm button; on success dataSVOD is swapped for the
        // matching plan from the fresh offer list, and errors show the server message as a toast.
        postPromotionOfferVM.observe(viewLifecycleOwner, onShowLoading = {
            binding.btnConfirm.showLoading()
        }, onComplete = {
            binding.btnConfirm.hideLoading()
        }, onSuccess = { data, _, _ ->
            dataSVOD = data.getItemSVODByPlanId(dataSVOD?.productId.checkNull(), "NULL")
        }, onError = { _, _, data ->
            ToastUtils.showToastLight(requireContext(), data.message, ToastUtils.Type.Error, true)
        })

        // onComplete notifies the listener and closes whatever the outcome; onSuccess stores the
        // subscription info only when data is non-null, otherwise returning early and leaving the
        // stored value unchanged.
        getSubscriptionVM.collectResponse(viewLifecycleOwner, onComplete = {
            listener?.onSuccessBuyTrialOffer()
            closeDialog()
        }, onSuccess = { data, _ ->
            SessionLobby.instance.dataSubscriptionInfo = data ?: return@collectResponse
        })

        // Stores the fetched user id under "key_user_id" for later use.
        getAccountInfoVM.observe(lifecycleOwner = viewLifecycleOwner, onSuccess = { data, _, _ ->
            sfUtils.putString("key_user_id", data.id)
        })
    }

    private fun initListener() {
        // Both views close the dialog; tvCancel is only made visible in the new-account layout.
        setListenerViews(arrayOf<View>(binding.imgBack, binding.tvCancel)) {
            when (it) {
                R.id.imgBack, R.id.tvCancel -> {
                    closeDialog()
                }
            }
        }

        binding.btnCancel.setOnClickButton {
            closeDialog()
        }

        // Debounced so rapid taps start one purchase; the click is tracked with 1 and "open"
        // before the network and login checks, so it is logged even when those checks stop the
        // payment.
        binding.btnConfirm.onClickWithDebounceButton {
            TrackingAppManager.trialOffer.addTrackingClickAction(
                ScreenIDUtils.getCurrentScreenID(),
                TrackingAppManager.trialOffer.getModalId(trialOfferID),
                TrackingAppManager.trialOffer.getModalName(trialOfferName),
                1,
                "open"
            )
            requireContext().checkNetworkAndLogin {
                doPaymentSVOD()
            }
        }
    }

    private fun callApiGetOffer() {
        // Its result reaches the postPromotionOfferVM observer, which refreshes dataSVOD for the
        // next attempt.
        postPromotionOfferVM.callAPI(DataGetOfferPostAPI(eventPage = "payment", isTrial = "true"))
    }

    private fun callApiGetSubscription() {
        getSubscriptionVM.callAPI(DataEmptyPostAPI())
    }

    private fun callAPIAccountInfo() {
        val userID = AccountManager.getUserId(requireContext())
        // Fetches only when no id is stored or the stored id equals the default placeholder id.
        if (userID.isNullOrEmpty() || userID == AccountManager.defaultUserID) {
            getAccountInfoVM.callAPI(DataAccountInfoPostAPI())
        }
    }

    /**
     * In new-account mode inside SignInUpActivity the dialog is not dismissed; home opens only
     * after the network check passes, so without network the dialog stays up.
     */
    private fun closeDialog() {
        if (fromNewAccountRegistered) {
            if (activity is SignInUpActivity) {
                requireContext().checkNetwork {
                    (activity as SignInUpActivity).openHomeWithLobby(true)
                }
            } else {
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    /**
     * Blocks cancelling while the purchase is in progress; nothing else happens when
     * swapSVODOfferBean returns null.
     */
    internal fun doPaymentSVOD() {
        setCancelableDialog(false)
        // Inside run, this@run is the swapped bean passed to makePurchase and whose priceGoogle
        // selects the product.
        swapSVODOfferBean(dataSVOD)?.run {
            binding.btnConfirm.showLoading()
            donateClient = IABClient(requireActivity(), object : IABClient.DonateClientListener {

                // Only the first returned product detail is purchased; an empty list starts no
                // purchase.
                override fun onQueryProductDetails(productDetails: List<ProductDetails>) {
                    if (productDetails != null) {
                        if (productDetails.isNotEmpty()) {
                            donateClient.makePurchase(productDetails[0], this@run)
                        }
                    } else {
                        callApiGetOffer()
                    }
                }

                override fun buyResponse(type: Int) {
                }

            }, "")
            // These fields are set after construction and before setupBillingClient, which starts
            // the billing flow using them; "subs" requests a subscription product.
            donateClient.apply {
                mFromScreen = ScreenIDUtils.getCurrentScreenID()
                productType = "subs"
                productId = this@run.priceGoogle
                mCallBack = object : IABClient.CallBack {
                    override fun consumeFailed(responseCode: Int, message: String) {
                        super.consumeFailed(responseCode, message)
                        consumeFailedSVOD(responseCode, message)
                    }

                    // PaymentWithVoucherManager decides success from value; on failure the billing
                    // message becomes the tracked failure reason.
                    override fun buyStatus(value: Int, message: String, errorCode: String, isTrial: Int) {
                        if (PaymentWithVoucherManager.isPaymentSuccess(value)) {
                            paymentSuccessSVOD()
                        } else {
                            paymentFailedSVOD(message)
                        }
                    }
                }

                setupBillingClient()
            }
        }
    }

    /**
     * Re-fetches the offer so a retry uses current plan data, then logs the failed payment.
     */
    private fun paymentFailedSVOD(message: String) {
        callApiGetOffer()

        //tracking
        TrackingAppManager.payment.addTrackingPaymentResult(
            packageID = dataSVOD?.priceGoogle,
            packageName = dataSVOD?.productName.checkNull(),
            modalId = TrackingAppManager.trialOffer.getModalId(trialOfferID),
            methodName = "google_in_app_purchase",
            isSuccess = false,
            failedReason = message,
            directObjectType = "package"
        )
    }

    /**
     * Logs success before refreshing subscription info; the listener is notified only when that
     * refresh completes.
     */
    private fun paymentSuccessSVOD() {
        //tracking
        TrackingAppManager.payment.addTrackingPaymentResult(
            packageID = dataSVOD?.priceGoogle,
            packageName = dataSVOD?.productName.checkNull(),
            modalId = TrackingAppManager.trialOffer.getModalId(trialOfferID),
            methodName = "google_in_app_purchase",
            isSuccess = true,
            directObjectType = "package"
        )

        callApiGetSubscription()
    }

    /**
     * Tracked reason joins code and message, e.g. code 7 with message "owned" gives "responseCode
     * = 7 - message = owned".
     */
    private fun consumeFailedSVOD(responseCode: Int, message: String) {
        //tracking
        TrackingAppManager.payment.addTrackingPaymentResult(
            packageID = dataSVOD?.priceGoogle,
            packageName = dataSVOD?.productName.checkNull(),
            modalId = TrackingAppManager.trialOffer.getModalId(trialOfferID),
            methodName = "google_in_app_purchase",
            isSuccess = false,
            failedReason = "responseCode = $responseCode - message = ${message.checkNull()}",
            directObjectType = "package"
        )

        // These two codes mark the trial as failed for the current user in SessionApp; new
        // accounts get an error popup after the billing connection ends, others simply close. Any
        // other code re-fetches the offer.
        if (responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR || responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            SessionApp.instance.addDataTrialOfferFailed(AccountManager.getUserId(requireContext()))

            if (fromNewAccountRegistered) {
                donateClient.endConnectionBilling()
                showConsumeFailed()
            } else {
                closeDialog()
            }
        } else {
            callApiGetOffer()
        }
    }

    private fun showConsumeFailed() {
        // Created once; the null check keeps repeated consume failures from stacking popups. The
        // empty cancel text and both handlers mean every exit path closes this dialog too.
        if (confirmIconSmallDarkDialog == null) {
            confirmIconSmallDarkDialog = ConfirmIconSmallDarkDialog.newInstance(
                title = getString(R.string.an_error_occurred_during_the_checkout_process),
                message = getString(R.string.str_message_fail_trial_offer_consume),
                textButtonCancel = "",
                textButtonConfirm = getString(R.string._continue),
                icon = R.drawable.ic_failed_popup_light.asDrawable(requireContext()),
                listener = object : ConfirmIconSmallDarkDialog.EventDialog {
                    override fun onClickCancel() {
                        closeDialog()
                    }

                    override fun onClickConfirm() {
                        closeDialog()
                    }

                })
            confirmIconSmallDarkDialog?.show(childFragmentManager)
        }
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    override fun initFirst() {
        // Set as defaults; initFullScreen may later make the dialog non-cancelable for new
        // accounts.
        setTouchCancel(true)
        setGravityDialog(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyleDialog(R.style.DialogCustom)
    }

    /**
     * Clearing the callback stops billing results that arrive after destruction from calling back
     * into this fragment; any exception while doing so is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (::donateClient.isInitialized) {
                donateClient.mCallBack = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Every dismissal, whatever triggered it, is tracked as a "close" action with 0 before the
     * base class handles it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        //tracking
        TrackingAppManager.trialOffer.addTrackingClickAction(
            ScreenIDUtils.getCurrentScreenID(),
            TrackingAppManager.trialOffer.getModalId(trialOfferID),
            TrackingAppManager.trialOffer.getModalName(trialOfferName),
            0,
            "close"
        )

        super.onDismiss(dialog)
    }

    companion object {
        /**
         * Fields are written straight onto the new instance before it is shown;
         * fromNewAccountRegistered defaults to the normal dismissible mode.
         */
        fun newInstance(trialOfferID: String, trialOfferName: String, data: ItemSVODModel, fromNewAccountRegistered: Boolean = false, listener: EventDialog): TrialOfferDialog {
            val dialog = TrialOfferDialog()
            dialog.dataSVOD = data
            dialog.trialOfferID = trialOfferID
            dialog.trialOfferName = trialOfferName
            dialog.fromNewAccountRegistered = fromNewAccountRegistered
            dialog.listener = listener
            return dialog
        }
    }

    /**
     * Called once the subscription refresh after a successful purchase completes, right before the
     * dialog closes.
     */
    interface EventDialog {
        fun onSuccessBuyTrialOffer()
    }
}
