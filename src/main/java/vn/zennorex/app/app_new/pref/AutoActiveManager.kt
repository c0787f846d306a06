/*
 * Runs an automatic promotion activation for a logged-in user and reports the outcome through an
 * EventAutoActive listener. It fetches the homepage offers, buys the first offer as a billing
 * subscription, then refreshes the access token. The four Koin-injected view models are observed
 * once at construction, and each observer's success callback makes the next API call, so the whole
 * chain advances through those callbacks. The promotion config sets errorMsg, successMsg and
 * isFreemium, which later decide whether a result dialog is shown before the listener fires.
 * checkAutoActive starts the chain only when AccountManager reports a login; otherwise it returns
 * without calling the listener.
 */
package vn.zennorex.app.app_new.pref

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.data_api.DataBillingSubscriptionBuyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOfferPostAPI
import vn.zennorex.app.app_new.model.data_api.DataRefreshTokenPostAPI
import vn.zennorex.app.app_new.model.promotion_package_display.billing_subscription_buy.DataBillingSubscriptionBuyModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemOfferPromotionModel
import vn.zennorex.app.app_new.ui.dialog.ConfirmIconMessageDialog
import vn.zennorex.app.app_new.ui.view_model.account.PostRefreshTokenVM
import vn.zennorex.app.app_new.ui.view_model.promotion.GetPromotionPackageDisplayVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostBillingSubscriptionBuyVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferVM
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getManufactureId
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils

class AutoActiveManager(val context: Context, val lifecycleOwner: LifecycleOwner, val fragmentManager: FragmentManager?) :
    KoinComponent  {
    /**
     * The view models come from Koin through get(), and their observers are attached in init, so
     * responses to later callAPI calls reach this instance.
     */
    private val postPromotionOfferVM: PostPromotionOfferVM  = get()
    private val postBillingSubscriptionBuyVM: PostBillingSubscriptionBuyVM  = get()
    private val postRefreshTokenVM: PostRefreshTokenVM  = get()
    private val getPromotionPackageDisplayVM: GetPromotionPackageDisplayVM  = get()

    /**
     * Holds the purchase result from the billing success until the token refresh finishes, so that
     * result can be passed to the listener.
     */
    private var dataBillingSubscriptionBuy: DataBillingSubscriptionBuyModel? = null
    private var errorMsg = ""
    private var successMsg = ""
    private var listener: EventAutoActive? = null
    /**
     * Set to true when the first promotion's campaignType converts to 22. handleResultBilling then
     * skips every dialog and always reports success.
     */
    private var isFreemium = false
    private var confirmIconDialog: ConfirmIconMessageDialog? = null

    init {
        initAPI()
    }

    interface EventAutoActive {
        fun onFinished(isSuccess: Boolean, code: Int, data: DataBillingSubscriptionBuyModel? = null)
    }

    /**
     * Each call replaces the stored listener, so only the latest one receives onFinished.
     */
    fun checkAutoActive(listener: EventAutoActive) {
        this.listener = listener
        if (AccountManager.isLogin(context)) {
            callAPIGetOffer()
        }
    }

    private fun initAPI() {
        postPromotionOfferVM.observeV2(
            lifecycleOwner = lifecycleOwner,
            onSuccess = { data, _ ->
                if (data != null && data.error == 0) {
                    // Only the first promotion and its first offer are used. With two promotions,
                    // the second one and any later offers are ignored.
                    val offerGetLst =
                        data.data.promotions.getOrNull(0)?.offers
                    if (!offerGetLst.isNullOrEmpty()) {
                        errorMsg = data.data.promotions.getOrNull(0)?.config?.errorMsg.checkNull()
                        successMsg =
                            data.data.promotions.getOrNull(0)?.config?.successMsg.checkNull()
                                .replace("\\\\n", System.getProperty("line.separator").checkNull())
                        isFreemium = data.data.promotions.getOrNull(0)?.campaignType?.toInt() == 22
                        callBillingSubscriptionBuy(offerGetLst[0])
                    } else {
                        // An empty offer list goes through handleResultBilling, so an error dialog
                        // may appear if errorMsg is non-empty. A response whose error field is not
                        // 0 calls the listener directly instead, with no dialog.
                        handleResultBilling(isSuccess = false, code = 0)
                    }
                } else {
                    listener?.onFinished(
                        isSuccess = false,
                        code = 0
                    )
                }
            },
            onError = { msg ->
                listener?.onFinished(
                    isSuccess = false,
                    code = msg.code
                )
            }
        )
        postBillingSubscriptionBuyVM.observeV2(
            lifecycleOwner = lifecycleOwner,
            onSuccess = { data, _ ->
                if (data != null && data.error == 0) {
                    // Saved before the refresh call, because the refresh callbacks read this field
                    // rather than receiving the purchase data.
                    this.dataBillingSubscriptionBuy = data.data
                    callAPIRefreshToken()
                } else {
                    handleResultBilling(isSuccess = false, code = 0)
                }
            },
            onError = { msg ->
                handleResultBilling(isSuccess = false, code = msg.code)
            }
        )

        // Both outcomes report isSuccess true, since the purchase has already succeeded. Only the
        // code differs: 0 on success, or the error's code on failure.
        postRefreshTokenVM.observeV2(
            lifecycleOwner = lifecycleOwner,
            onSuccess = { _, metaDataRefresh ->
                val refreshToken = metaDataRefresh.headers?.get(name = "x-fim-atoken")
                    .checkNull()
                if (refreshToken.length > 0) {
                    SFUtils(context).putString("x-fim-atoken", refreshToken)
                }

                handleResultBilling(isSuccess = true, code = 0, data = dataBillingSubscriptionBuy)
            },
            onError = { msg ->
                handleResultBilling(
                    isSuccess = true,
                    code = msg.code,
                    data = dataBillingSubscriptionBuy
                )

            }
        )

        // Completion of this request reruns the offer request. Its success only replaces errorMsg
        // with the display config's message.
        getPromotionPackageDisplayVM.observeV2(
            lifecycleOwner,
            onComplete = {
                callAPIGetOffer()
            },
            onSuccess = { data, _ ->
                errorMsg = data?.data?.promotionDisplay?.config?.errorMsg.checkNull()
            }
        )
    }

    private fun callBillingSubscriptionBuy(itemOffer: ItemOfferPromotionModel) {
        val data = DataBillingSubscriptionBuyPostAPI()
        data.offer = itemOffer
        data.manufactureId = context.getManufactureId()
        postBillingSubscriptionBuyVM.callAPI(data)
    }

    private fun callGetPromotionPackageDisplay() {
        val data = DataEmptyPostAPI()
        data.manufactureId = context.getManufactureId()
        getPromotionPackageDisplayVM.callAPI(data)
    }

    private fun callAPIGetOffer() {
        val data = DataGetOfferPostAPI()
        data.manufactureId = context.getManufactureId()
        // The offer request is always made for the homepage event page.
        data.eventPage = "homepage"
        postPromotionOfferVM.callAPI(data)
    }

    private fun callAPIRefreshToken() {
        val data = DataRefreshTokenPostAPI()
        // The token stored by AccountManager is sent as the access token of the refresh request.
        data.accessToken =
            AccountManager.getRFilmToken(context)
        data.manufactureId = context.getManufactureId()
        postRefreshTokenVM.callAPI(data)

    }

    /**
     * Decides how a result reaches the listener. Freemium campaigns always report success without
     * a dialog. Otherwise, a success shows the success dialog first, and a failure shows the error
     * dialog only when errorMsg is non-empty.
     */
    private fun handleResultBilling(
        isSuccess: Boolean,
        code: Int,
        data: DataBillingSubscriptionBuyModel? = null
    ) {
        if (isFreemium) {
            listener?.onFinished(
                isSuccess = true,
                code = code,
                data = data
            )
        } else {
            if (isSuccess) {
                showDialogConfirm(isSuccess) {
                    listener?.onFinished(
                        isSuccess = isSuccess,
                        code = code,
                        data = data
                    )
                }
            } else if (errorMsg.length > 0) {
                showDialogConfirm(isSuccess) {
                    listener?.onFinished(
                        isSuccess = isSuccess,
                        code = code
                    )
                }
            } else {
                listener?.onFinished(
                    isSuccess = isSuccess,
                    code = code
                )
            }
        }
    }

    /**
     * Chooses the message, button text and icon from isSuccess. The caller's block runs only when
     * the user closes the dialog.
     */
    private fun showDialogConfirm(isSuccess: Boolean, block: () -> Unit) {
        val msg =
            if (isSuccess) successMsg else errorMsg

        val buttonText =
            if (isSuccess) "Khám phá ngay" else "Tiếp tục"
        val icon = if (isSuccess) R.drawable.ic_success_auto_active.asDrawable(context)
        else R.drawable.ic_circle_x_red.asDrawable(context)

        // Dismissing any earlier dialog first keeps at most one result dialog open from this
        // instance.
        confirmIconDialog?.dismiss()

        confirmIconDialog =
            ConfirmIconMessageDialog.newInstance(ConfirmIconMessageDialog.ArgumentConfirmIconMessage(message = msg,
                textButton = buttonText,
                icon = icon
            ),
                object : ConfirmIconMessageDialog.EventDialog {
                    override fun onClickClose() {
                        // The listener is notified only from here, so the caller receives
                        // onFinished only after the user closes the dialog.
                        block.invoke()
                    }
                }
            )
        confirmIconDialog?.show(fragmentManager)


    }


}
