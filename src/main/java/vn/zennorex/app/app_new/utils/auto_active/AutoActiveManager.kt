/*
 * Runs a one-shot automatic activation of a promotional subscription for a logged-in user,
 * chaining three requests: fetch the homepage offers, buy the first offer, then refresh the access
 * token. Each step's observer, registered once at construction, starts the next request, so the
 * chain moves forward only through these callbacks. The listener, the purchase result and the two
 * dialog messages are shared state that the callbacks fill in along the way. Every path except an
 * unchanged login check ends in the listener's onFinished, either directly or after the user
 * closes a result dialog.
 */
package vn.zennorex.app.app_new.utils.auto_active

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import okhttp3.Headers
import okhttp3.ResponseBody

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.APIErrorModel
import vn.zennorex.app.app_new.model.data_api.DataBillingSubscriptionBuyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOfferPostAPI
import vn.zennorex.app.app_new.model.data_api.DataRefreshTokenPostAPI
import vn.zennorex.app.app_new.model.promotion_package_display.PromotionPackageDisplayModel
import vn.zennorex.app.app_new.model.promotion_package_display.billing_subscription_buy.BillingSubscriptionBuyModel
import vn.zennorex.app.app_new.model.promotion_package_display.billing_subscription_buy.DataBillingSubscriptionBuyModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemOfferPromotionModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.PromotionOfferModel
import vn.zennorex.app.app_new.ui.dialog.ConfirmIconMessageDialog
import vn.zennorex.app.app_new.ui.view_model.account.PostRefreshTokenVM
import vn.zennorex.app.app_new.ui.view_model.promotion.GetPromotionPackageDisplayVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostBillingSubscriptionBuyVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferVM
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.getManufactureId
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils

/**
 * Construction registers all observers on lifecycleOwner, so an instance should be created once
 * per screen and reused rather than rebuilt for each check.
 */
class AutoActiveManager(val context: Context, val lifecycleOwner: LifecycleOwner, val fragmentManager: FragmentManager?) : KoinComponent {

    private val postPromotionOfferVM: PostPromotionOfferVM = get()
    private val postBillingSubscriptionBuyVM: PostBillingSubscriptionBuyVM = get()
    private val postRefreshTokenVM: PostRefreshTokenVM = get()
    private val getPromotionPackageDisplayVM: GetPromotionPackageDisplayVM = get()

    /**
     * Replaced on each checkAutoActive call, so only the latest caller is notified.
     */
    private var listener: EventAutoActive? = null
    /**
     * Kept from the buy response so that it can be handed to the listener after the token refresh,
     * which returns no purchase data of its own.
     */
    private var dataBillingSubscriptionBuy: DataBillingSubscriptionBuyModel? = null

    /**
     * Empty means failures skip the dialog and notify the listener directly; a message left over
     * from an earlier offer response or from the promotion display still counts.
     */
    private var errorMsg: String = ""
    private var successMsg: String = ""

    init {
        initAPI()
    }

    private var confirmIconDialog: ConfirmIconMessageDialog? = null

    interface EventAutoActive {
        fun onFinished(isSuccess: Boolean, code: Int, data: DataBillingSubscriptionBuyModel? = null)
    }

    /**
     * If the user is not logged in, no request is made and the listener is never called.
     */
    fun checkAutoActive(listener: EventAutoActive) {
        this.listener = listener
        if (AccountManager.isLogin(context)) {
            callAPIGetOffer()
        }
    }

    private fun initAPI() {
        postPromotionOfferVM.observe(lifecycleOwner, onSuccess = { response: PromotionOfferModel, _: Headers?, _: Int ->
            if (response.error == 0) {
                // Only the first promotion and its first offer are used; any others are ignored.
                val offers = response.data.promotions.getOrNull(0)?.offers
                if (offers.isNullOrEmpty()) {
                    // An empty offer list is treated as a failure with code 0, which shows the
                    // error dialog only if errorMsg is already set.
                    handleResultBilling(false, 0)
                } else {
                    // Escaped line breaks from the config become real line separators
                    successMsg =
                        response.data.promotions.getOrNull(0)?.config?.successMsg.checkNull().replace("\\\\n", System.getProperty("line.separator").checkNull())

                    errorMsg = response.data.promotions.getOrNull(0)?.config?.errorMsg.checkNull()

                    callBillingSubscriptionBuy(offers[0])
                }
            } else {
                // A non-zero error field skips handleResultBilling, so no dialog appears even when
                // errorMsg is set.
                this.listener?.onFinished(false, 0, null)
            }
        }, onError = { apiErrorCode: Int, _, _: APIErrorModel ->
            this.listener?.onFinished(false, apiErrorCode, null)
        })
        // A purchase only counts once the token refresh that follows it has finished.
        postBillingSubscriptionBuyVM.observe(lifecycleOwner, onSuccess = { response: BillingSubscriptionBuyModel, _: Headers?, _: Int ->
            if (response.error == 0) {
                dataBillingSubscriptionBuy = response.data
                // The token is refreshed after a purchase, and that refresh is required before the
                // success result is reported.
                callAPIRefreshToken()
            } else {
                handleResultBilling(false, 0)
            }
        }, onError = { apiErrorCode: Int, _, _: APIErrorModel ->
            handleResultBilling(false, apiErrorCode)
        })

        // Both outcomes report success, because the purchase has already gone through. For
        // example, a refresh failing with 401 leads to onFinished(true, 401, data) after the
        // success dialog.
        postRefreshTokenVM.observe(lifecycleOwner, onSuccess = { _: ResponseBody, header: Headers?, _ ->
            val mnsToken = header?.get("x-fim-atoken")?.checkNull()
            if (mnsToken?.isNotEmpty() == true) {
                // The header value is stored only when it is present and non-empty, so an earlier
                // stored token is never overwritten with an empty one.
                SFUtils(context).putString("x-fim-atoken", mnsToken)
            }
            handleResultBilling(true, 0, dataBillingSubscriptionBuy)
        }, onError = { apiErrorCode: Int, _, _: APIErrorModel ->
            handleResultBilling(true, apiErrorCode, dataBillingSubscriptionBuy)
        })

        // This response only refreshes errorMsg and never calls the listener.
        getPromotionPackageDisplayVM.observe(lifecycleOwner, onSuccess = { response: PromotionPackageDisplayModel, _: Headers?, _: Int ->
            errorMsg = response.data.promotionDisplay.config.errorMsg
        })

    }

    private fun callBillingSubscriptionBuy(itemOffer: ItemOfferPromotionModel) {
        val dataPost = DataBillingSubscriptionBuyPostAPI()
        dataPost.offer = itemOffer
        dataPost.manufactureId = context.getManufactureId()
        postBillingSubscriptionBuyVM.callAPI(dataPost)
    }

    /**
     * Asks for the promotion display with the device's manufacture id; its observer only updates
     * errorMsg.
     */
    private fun callGetPromotionPackageDisplay() {
        val dataPost = DataEmptyPostAPI()
        dataPost.manufactureId = context.getManufactureId()
        getPromotionPackageDisplayVM.callAPI(dataPost)
    }

    /**
     * The offer request is scoped to the "homepage" event page.
     */
    private fun callAPIGetOffer() {
        val dataPost = DataGetOfferPostAPI()
        dataPost.manufactureId = context.getManufactureId()
        dataPost.eventPage = "homepage"
        postPromotionOfferVM.callAPI(dataPost)
    }

    private fun callAPIRefreshToken() {
        val dataPost = DataRefreshTokenPostAPI()
        dataPost.accessToken = AccountManager.getRFilmToken(context)
        dataPost.manufactureId = context.getManufactureId()
        postRefreshTokenVM.callAPI(dataPost)
    }

    /**
     * On success the dialog always appears, even with an empty successMsg; on failure it appears
     * only when errorMsg is non-empty. The listener fires when the dialog is closed, or
     * immediately if no dialog is shown.
     */
    private fun handleResultBilling(isSuccess: Boolean, code: Int, data: DataBillingSubscriptionBuyModel? = null) {
        if (isSuccess) {
            showDialogConfirm(true) {
                this.listener?.onFinished(true, code, data)
            }
        } else {
            if (errorMsg.isNotEmpty()) {
                showDialogConfirm(false) {
                    this.listener?.onFinished(false, code)
                }
            } else {
                this.listener?.onFinished(false, code)
            }
        }
    }

    /**
     * Text, button label and icon are all chosen by isSuccess, so both outcomes share one dialog
     * type.
     */
    private fun showDialogConfirm(isSuccess: Boolean, block: () -> Unit) {
        val content = if (isSuccess) successMsg else errorMsg
        val txtBtn = if (isSuccess) "Khám phá ngay" else "Tiếp tục"
        val drawable = if (isSuccess)
            R.drawable.ic_success_auto_active_svg.asDrawable(context)
        else R.drawable.ic_circle_x_red_svg.asDrawable(context)
        // Dismissing the previous dialog keeps at most one result dialog on screen.
        confirmIconDialog?.dismiss()
        confirmIconDialog = ConfirmIconMessageDialog.newInstance(
            ConfirmIconMessageDialog.ArgumentConfirmIconMessage(
                message = content,
                textButton = txtBtn,
                icon = drawable
            ),
            listener = object : ConfirmIconMessageDialog.EventDialog {
                // The result is delivered only when the user closes the dialog, which delays
                // onFinished until that happens.
                override fun onClickClose() {
                    block.invoke()
                }
            }
        )
        confirmIconDialog?.show(fragmentManager)
    }

}
