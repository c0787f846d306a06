/*
 * Runs one Google Play purchase at a time for TVOD, SVOD and movie-pass offers and reports the
 * outcome through callbacks that the caller supplies. A paid purchase goes through these steps: a
 * start method stores the offer state and asks the backend to create a transaction. The create-txn
 * response stores the transaction id and fetches the product details, and then the billing flow
 * launches with the chosen offer token. The purchase update is saved to SessionApp, acknowledged
 * (SUBS) or consumed (INAPP), and posted back to the backend, whose reply fires onSuccess or
 * onFailed. Voucher starts skip Play and call only the subscription-buy API. Every step shares the
 * cur* fields and callbacks, which startPayment wipes before each purchase.
 */
package vn.zennorex.app.app_new.pref.billing

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

import kotlinx.serialization.json.JsonObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModelNew.CallAPIType
import vn.zennorex.app.app_new.model.data_api.DataAndroidCallbackPostAPI
import vn.zennorex.app.app_new.model.data_api.DataCreateTxnPostAPI
import vn.zennorex.app.app_new.model.payment.BillingIABModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemPromotionOfferMoviePassModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemSVODModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemTVODModel
import vn.zennorex.app.app_new.pref.SessionApp
import vn.zennorex.app.app_new.ui.view_model.payment.PostAndroidCallbackVM
import vn.zennorex.app.app_new.ui.view_model.payment.PostAndroidCreateTxnVM
import vn.zennorex.app.app_new.ui.view_model.payment.PostSubscriptionBuyVM
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getDeviceID
import vn.zennorex.app.app_new.utils.extension.getOfferTokenProductDetails
import vn.zennorex.app.app_new.utils.extension.toJsonObject
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils

/**
 * Registers itself with the shared BillingClientSingleton during construction, so it receives
 * setup and purchase updates until endConnectionBilling detaches it.
 */
class IABManager(val activity: Activity, var lifecycleOwner: LifecycleOwner) :
    KoinComponent, BillingClientListener {

    /**
     * Each view model's responses are consumed by the collectors set up in initAPI. A callAPI
     * result only reaches this class after those collectors are registered.
     */
    private val postAndroidCreateTxnVM by inject<PostAndroidCreateTxnVM>()
    private val postAndroidCallbackVM by inject<PostAndroidCallbackVM>()
    private val postSubscriptionBuyVM by inject<PostSubscriptionBuyVM>()

    /**
     * Callbacks for the purchase in progress. Each start method replaces them and resetData clears
     * them, so a late response always fires whatever the most recent start installed.
     */
    private var onSuccess: ((isTrial: Int, productType: String) -> Unit)? = null
    private var onCancel: ((code: Int, message: String) -> Unit)? = null
    private var onFailed: ((code: Int, message: String) -> Unit)? = null

    /**
     * These flags steer getSelectedOfferToken. When both are true, the subscription offer takes
     * priority over the trial.
     */
    private var isUsingSubscriptionOffer: Boolean = false
    private var isUsingTrialOffer: Boolean = false

    private var curProductId: String = ""
    private var curProductType: String = ""
    private var curTransId: String = ""
    private var curCampaignId: String = ""
    private var curDataOfferTVOD: ItemTVODModel? = null
    private var curDataOfferSVOD: ItemSVODModel? = null
    private var curDataOfferMoviePass: ItemPromotionOfferMoviePassModel? = null

    /**
     * Lazy, so SFUtils is only built when doBillingAndroidCallback first reads the stored ads id.
     */
    private val sfUtils by lazy { SFUtils(activity) }
    private var dialogLoading: AlertDialog? = null
    private var isPaying = false

    /**
     * initAPI runs before setupBillingClient so the collectors already exist when a connection
     * triggers queryPurchases and its backend callbacks. The dialog is built before any
     * showLoading can run.
     */
    init {
        initAPI()
        dialogLoading = getDialogLoading()
        setupBillingClient()
    }

    /**
     * Handles purchase updates from Play. OK with a list handles every purchase, and USER_CANCELED
     * goes to onCancel. Any other code, including OK with a null list, goes to onFailed.
     */
    override fun onTransactionUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            returnCancel(billingResult.responseCode, billingResult.debugMessage)
        } else {
            returnWithError(billingResult.responseCode, billingResult.debugMessage)
        }
    }

    /**
     * Owned purchases are replayed only after a successful connection. A failed setup produces no
     * callback here.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryPurchases()
        }
    }

    /**
     * The listener is added before startConnection, so this instance is registered when the setup
     * result is delivered.
     */
    private fun setupBillingClient() {
        BillingClientSingleton.getInstance().addBillingClientListener(this)
        BillingClientSingleton.getInstance().startConnection()
    }

    /**
     * Only detaches this instance. Nothing here closes the shared client connection.
     */
    fun endConnectionBilling() {
        BillingClientSingleton.getInstance().removeBillingClientListener(this)
    }

    /**
     * Rebinds the three response collectors to the new owner by re-running initAPI. Call this when
     * the hosting lifecycle changes.
     */
    fun refreshLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        initAPI()
    }

    private fun initAPI() {
        // Create-txn success is the only way into the Play flow. A non-empty txnId is stored and
        // product details are fetched, while an empty or missing id fails with code 0.
        postAndroidCreateTxnVM.collectResponse(lifecycleOwner,
            CallAPIType.FlatMapLatest,
            onSuccess = { data, _ ->
                if (data?.data?.txnId.checkNull().isNotEmpty()) {
                    this.curTransId = data?.data?.txnId.checkNull()
                    startGetProductDetails()
                } else {
                    returnWithError(0, "AndroidCreateTxn ERROR!")
                }
            }, onError = { error ->
                returnWithError(error.errorData.errorCode, error.errorData.message)
            })

        // Backend confirmation of a purchase report. Requests flagged isQueryPurchase come from
        // the startup replay and never fire callbacks, and a success without metadata.dataPostAPI
        // also stays silent. A missing istrial is reported as 0.
        postAndroidCallbackVM.collectResponse(lifecycleOwner,
            CallAPIType.FlatMapMerge,
            onSuccess = { data, metadata ->
                if (metadata.dataPostAPI != null && !metadata.dataPostAPI!!.isQueryPurchase) {
                    returnSuccess(data?.data?.istrial ?: 0)
                }
            }, onError = { error ->
                error.dataPostAPI?.let {
                    if (!it.isQueryPurchase) {
                        returnWithError(error.errorData.errorCode, error.errorData.message)
                    }
                }
            })

        // Voucher result. The loading dialog is driven by this API's own show/complete hooks, and
        // every success reports isTrial 0.
        postSubscriptionBuyVM.collectResponse(lifecycleOwner,
            CallAPIType.FlatMapLatest,
            onShowLoading = {
                showLoading()
            },
            onComplete = {
                hideLoading()
            },
            onSuccess = { _, _ ->
                returnSuccess()
            }, onError = { error ->
                returnWithError(error.errorData.errorCode, error.errorData.message)
            })
    }


    /**
     * Voucher path. startPayment(false) skips the billing-connection check because no Play
     * purchase happens. No onCancel is installed and curProductId stays empty.
     */
    fun startPaymentTVODVoucher(
        dataTVOD: ItemTVODModel,
        onSuccess: ((isTrial: Int, productType: String) -> Unit)? = null,
        onFailed: ((code: Int, message: String) -> Unit)? = null,
    ) {
        startPayment(false) {
            this.onSuccess = onSuccess
            this.onFailed = onFailed
            curDataOfferTVOD = dataTVOD
            curProductType = BillingClient.ProductType.INAPP
            callApiSubscriptionBuy(dataTVOD)
        }
    }

    /**
     * Same voucher path as TVOD, with the offer kept in curDataOfferMoviePass and reported as
     * INAPP.
     */
    fun startPaymentMoviePassVoucher(
        dataMoviePass: ItemPromotionOfferMoviePassModel,
        onSuccess: ((isTrial: Int, productType: String) -> Unit)? = null,
        onFailed: ((code: Int, message: String) -> Unit)? = null
    ) {
        startPayment(false) {
            this.onSuccess = onSuccess
            this.onFailed = onFailed
            curDataOfferMoviePass = dataMoviePass
            curProductType = BillingClient.ProductType.INAPP
            callApiSubscriptionBuy(dataMoviePass)
        }
    }

    /**
     * Same voucher path, but the SUBS type makes onSuccess report a subscription product type.
     */
    fun startPaymentSVODVoucher(
        dataSVOD: ItemSVODModel,
        onSuccess: ((isTrial: Int, productType: String) -> Unit)? = null,
        onFailed: ((code: Int, message: String) -> Unit)? = null
    ) {
        startPayment(false) {
            this.onSuccess = onSuccess
            this.onFailed = onFailed
            curDataOfferSVOD = dataSVOD
            curProductType = BillingClient.ProductType.SUBS
            callApiSubscriptionBuy(dataSVOD)
        }
    }



    /**
     * Paid TVOD purchase. If the billing client isn't connected, onFailed gets
     * BILLING_UNAVAILABLE; otherwise a backend transaction is created. The campaign id stays
     * empty, so a subscription-offer lookup uses an empty tag.
     */
    fun startPaymentTVOD(
        productId: String,
        dataTVOD: ItemTVODModel,
        isUsingSubscriptionOffer: Boolean = false,
        onSuccess: ((isTrial: Int, productType: String) -> Unit)? = null,
        onFailed: ((code: Int, message: String) -> Unit)? = null,
        onCancel: ((code: Int, message: String) -> Unit)? = null,
    ) {
        startPayment(onFailed = onFailed) {
            this.onSuccess = onSuccess
            this.onFailed = onFailed
            this.onCancel = onCancel
            this.isUsingSubscriptionOffer = isUsingSubscriptionOffer


            this.curCampaignId = ""
            curDataOfferTVOD = dataTVOD
            curProductId = productId
            curProductType = BillingClient.ProductType.INAPP
            callApiCreateTxn(dataTVOD)
        }
    }

    /**
     * Paid SVOD purchase, the only start that accepts isUsingTrialOffer.
     */
    fun startPaymentSVOD(
        productId: String,
        dataSVOD: ItemSVODModel,
        isUsingSubscriptionOffer: Boolean = false,
        isUsingTrialOffer: Boolean = false,
        onSuccess: ((isTrial: Int, productType: String) -> Unit)? = null,
        onFailed: ((code: Int, message: String) -> Unit)? = null,
        onCancel: ((code: Int, message: String) -> Unit)? = null,
    ) {
        startPayment(onFailed = onFailed) {
            this.onSuccess = onSuccess
            this.onFailed = onFailed
            this.onCancel = onCancel
            this.isUsingSubscriptionOffer = isUsingSubscriptionOffer
            this.isUsingTrialOffer = isUsingTrialOffer

            // The SVOD shortId becomes the tag that getSelectedOfferToken passes when
            // isUsingSubscriptionOffer is true.
            this.curCampaignId = dataSVOD.shortId
            curDataOfferSVOD = dataSVOD
            curProductId = productId
            curProductType = BillingClient.ProductType.SUBS

            callApiCreateTxn(dataSVOD)
        }
    }

    /**
     * Paid movie-pass purchase, flowing through create-txn and Play exactly like TVOD.
     */
    fun startPaymentMoviePass(
        productId: String,
        dataMoviePass: ItemPromotionOfferMoviePassModel,
        isUsingSubscriptionOffer: Boolean = false,
        onSuccess: ((isTrial: Int, productType: String) -> Unit)? = null,
        onFailed: ((code: Int, message: String) -> Unit)? = null,
        onCancel: ((code: Int, message: String) -> Unit)? = null,
    ) {
        startPayment(onFailed = onFailed) {
            this.onSuccess = onSuccess
            this.onFailed = onFailed
            this.onCancel = onCancel
            this.isUsingSubscriptionOffer = isUsingSubscriptionOffer

            this.curCampaignId = ""
            curDataOfferMoviePass = dataMoviePass
            curProductId = productId
            curProductType = BillingClient.ProductType.INAPP
            callApiCreateTxn(dataMoviePass)
        }
    }

    /**
     * resetData runs first and synchronously, before the network check. The callback runs only if
     * the network check passes and, when checkBillingClient is true, the client is connected.
     * onFailed arrives as a parameter because resetData has just nulled this.onFailed, and the
     * callback that sets it hasn't run yet.
     */
    private fun startPayment(checkBillingClient: Boolean = true, onFailed: ((code: Int, message: String) -> Unit)? = null, callback: () -> Unit) {
        // The loading dialog is shown before the callback so it covers the API call the callback
        // starts.
        fun callbackPayment(callback: () -> Unit) {
            showLoading()
            isPaying = true
            callback()
        }

        resetData()
        activity.checkNetwork({
            if (checkBillingClient) {
                BillingClientSingleton.getInstance().checkConnectionBillingClient({
                    callbackPayment(callback)
                }, { error -> onFailed?.invoke(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, error) })
            } else {
                callbackPayment(callback)
            }
        })
    }

    /**
     * Looks up the product stored by the start method, using only the first entry of the returned
     * list. An empty list fails with code 0 and "Not Found!". A non-OK result and the separate
     * error lambda both end in onFailed.
     */
    private fun startGetProductDetails() {
        BillingClientSingleton.getInstance().getProductDetailsByProductId(curProductId,
            curProductType,
            { billingResult, productDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val productDetail = productDetailsList.getOrNull(0)
                    productDetail?.let {
                        val offerToken = getSelectedOfferToken(it)
                        launchBillingFlow(curTransId, it, offerToken)
                    } ?: run {
                        returnWithError(0, "Not Found!")
                    }
                } else {
                    returnWithError(billingResult.responseCode, billingResult.debugMessage)
                }
            }
        ) { responseCode, debugMessage ->
            returnWithError(responseCode, debugMessage)
        }
    }

    /**
     * Tag priority: curCampaignId when using a subscription offer, then "trial", then an empty
     * tag. For example, SVOD with both flags true and shortId "A1" passes "A1".
     */
    private fun getSelectedOfferToken(productDetail: ProductDetails): String {
        return when {
            isUsingSubscriptionOffer -> {
                getOfferTokenProductDetails(productDetail, curCampaignId)
            }
            isUsingTrialOffer -> {
                getOfferTokenProductDetails(productDetail, "trial")
            }
            else -> {
                getOfferTokenProductDetails(productDetail, "")
            }
        }
    }

    private fun launchBillingFlow(transId: String, productDetails: ProductDetails, selectedOfferToken: String) {
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(selectedOfferToken)
                .build()
        )

        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(AccountManager.getUserId(activity)).setObfuscatedProfileId(transId)
                .build()

        BillingClientSingleton.getInstance()
            .launchBillingFlow(activity, billingFlowParams, { responseCode, debugMessage ->
                returnWithError(responseCode, debugMessage)
            })
    }

    /**
     * Replays purchases the account already owns, for both product types. It runs after every
     * successful connection and is public so a screen can run it again.
     */
    fun queryPurchases() {
        queryPurchasesSubs()
        queryPurchasesInApp()
    }

    /**
     * Each owned subscription is acknowledged, then reported with the transaction id SessionApp
     * saved for its order id, flagged isQueryPurchase so the backend reply fires no callback. An
     * acknowledge error still goes through returnWithError, reaching whichever onFailed is
     * current.
     */
    private fun queryPurchasesSubs() {
        BillingClientSingleton.getInstance().queryPurchases(
            BillingClient.ProductType.SUBS,
            { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    for (purchase in purchases) {
                        acknowledgePurchase(purchase) { subsAcknowledgeResult ->
                            doBillingAndroidCallback(
                                purchase,
                                SessionApp.getInstance().getTransIdBillingIAB(purchase.orderId),
                                subsAcknowledgeResult != null && subsAcknowledgeResult.responseCode == BillingClient.BillingResponseCode.OK,
                                true
                            )
                        }
                    }
                }
            })
    }

    /**
     * Same replay for in-app items, which are consumed instead. Success is read from the
     * BillingResult nested in ConsumeResult.
     */
    private fun queryPurchasesInApp() {
        BillingClientSingleton.getInstance().queryPurchases(
            BillingClient.ProductType.INAPP,
            { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    for (purchase in purchases) {
                        consumePurchase(purchase) { inAppConsumeResult ->
                            doBillingAndroidCallback(
                                purchase,
                                SessionApp.getInstance().getTransIdBillingIAB(purchase.orderId),
                                inAppConsumeResult != null && inAppConsumeResult.billingResult?.responseCode == BillingClient.BillingResponseCode.OK,
                                true
                            )
                        }
                    }
                }
            })
    }

    /**
     * Only PURCHASED is handled, so a pending purchase gets no callback here. The record is saved
     * before acknowledge or consume, which lets the replay look up the trans id by order id later.
     * The branch uses curProductType, not the purchase's own data: SUBS is acknowledged and
     * everything else is consumed.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            saveDataBillingIAB(purchase)
            if (curProductType == BillingClient.ProductType.SUBS) {
                acknowledgePurchase(purchase) { subsAcknowledgeResult ->
                    doBillingAndroidCallback(
                        purchase,
                        curTransId,
                        subsAcknowledgeResult != null && subsAcknowledgeResult.responseCode == BillingClient.BillingResponseCode.OK
                    )
                }
            } else {
                consumePurchase(purchase) { inAppConsumeResult ->
                    doBillingAndroidCallback(
                        purchase,
                        curTransId,
                        inAppConsumeResult != null && inAppConsumeResult.billingResult?.responseCode == BillingClient.BillingResponseCode.OK,
                    )
                }
            }
        }
    }

    /**
     * Stores the current transaction, type, product id, user id, Purchase and TVOD/SVOD offers
     * together in SessionApp.
     */
    private fun saveDataBillingIAB(purchase: Purchase) {
        SessionApp.getInstance().addDataBillingIAB(
            BillingIABModel(
                curTransId,
                curProductType,
                curProductId,
                AccountManager.getUserId(activity)!!,
                purchase,
                curDataOfferTVOD,
                curDataOfferSVOD
            )
        )
    }

    /**
     * Passes the result to the callback and sends errors to returnWithError. A null result counts
     * as a failed acknowledge in the callers.
     */
    private fun acknowledgePurchase(
        purchase: Purchase,
        callback: (acknowledgeResult: BillingResult?) -> Unit
    ) {
        BillingClientSingleton.getInstance().acknowledgePurchase(purchase, { acknowledgeResult ->
            callback(acknowledgeResult)
        }, { responseCode, debugMessage ->
            returnWithError(responseCode, debugMessage)
        })
    }

    /**
     * Same wrapper for consume. A null ConsumeResult or a non-OK nested result counts as failure
     * in the callers.
     */
    private fun consumePurchase(purchase: Purchase, callback: (consumeResult: ConsumeResult?) -> Unit) {
        BillingClientSingleton.getInstance()
            .consumePurchase(purchase, { consumeResult ->
                callback(consumeResult)
            }, { responseCode, debugMessage ->
                returnWithError(responseCode, debugMessage)
            })
    }

    /**
     * Builds the backend report for one purchase. The report is sent whether acknowledge or
     * consume worked or not; iabStatus tells which.
     */
    private fun doBillingAndroidCallback(
        purchase: Purchase,
        transId: String,
        isSuccess: Boolean,
        isQueryPurchase: Boolean = false
    ) {
        val billingAndroidCallback = DataAndroidCallbackPostAPI()
        // The raw purchase JSON and signature travel together in this report.
        billingAndroidCallback.data = purchase.originalJson
        billingAndroidCallback.chargeId = checkNull(purchase.orderId)
        billingAndroidCallback.transId = checkNull(transId)
        billingAndroidCallback.advertising_id = checkNull(sfUtils.getString("ads_id"))
        billingAndroidCallback.android_id = getDeviceID(activity)
        billingAndroidCallback.adid = TrackingAdjust.getInstance().adjustId
        billingAndroidCallback.gps_adid = TrackingAdjust.getInstance().googleAdId
        // getPayload reads curTransId and curProductType, not the transId argument. For a replayed
        // purchase it therefore carries the current purchase's values, or the empty values
        // resetData set.
        billingAndroidCallback.payload = getPayload(purchase)
        billingAndroidCallback.history = null
        billingAndroidCallback.sign = purchase.signature
        // MD5 digest of transId followed by a fixed suffix.
        billingAndroidCallback.hash = Utilities.encryptMD5(
            transId + "HASH_SECRET_PLACEHOLDER"
        )
        // 0 means acknowledge or consume succeeded; 1 means it failed or returned no result.
        billingAndroidCallback.iabStatus = if (isSuccess) 0 else 1
        billingAndroidCallback.isQueryPurchase = isQueryPurchase
        callApiBillingAndroidCallback(billingAndroidCallback)
    }

    // callApiCreateTxn
    private fun callApiCreateTxn(dataTVOD: ItemTVODModel) {
        // TVOD data goes in as the first positional argument of DataCreateTxnPostAPI, while SVOD
        // and movie-pass use named fields.
        postAndroidCreateTxnVM.callAPI(
            DataCreateTxnPostAPI(
                dataTVOD.getDataPostAPI(
                    activity
                )
            )
        )
    }

    private fun callApiCreateTxn(dataSVOD: ItemSVODModel) {
        // The SVOD offer goes in through the dataOfferSVOD field.
        postAndroidCreateTxnVM.callAPI(
            DataCreateTxnPostAPI(
                dataOfferSVOD = dataSVOD.getDataPostAPI(
                    activity
                )
            )
        )
    }

    private fun callApiCreateTxn(dataMoviePass: ItemPromotionOfferMoviePassModel) {
        // The movie-pass offer goes in through the dataOfferMoviePass field.
        postAndroidCreateTxnVM.callAPI(
            DataCreateTxnPostAPI(
                dataOfferMoviePass = dataMoviePass.getDataPostAPI(
                    activity
                )
            )
        )
    }

    // callApiSubscriptionBuy
    private fun callApiSubscriptionBuy(dataTVOD: ItemTVODModel) {
        // Same request body as create-txn, but sent to subscription-buy. Its success finishes the
        // voucher purchase directly, with no transaction id round-trip.
        postSubscriptionBuyVM.callAPI(
            DataCreateTxnPostAPI(
                dataTVOD.getDataPostAPI(
                    activity
                )
            )
        )
    }

    private fun callApiSubscriptionBuy(dataSVOD: ItemSVODModel) {
        // SVOD voucher request, built like the SVOD create-txn body.
        postSubscriptionBuyVM.callAPI(
            DataCreateTxnPostAPI(
                dataOfferSVOD = dataSVOD.getDataPostAPI(
                    activity
                )
            )
        )
    }

    private fun callApiSubscriptionBuy(dataMoviePass: ItemPromotionOfferMoviePassModel) {
        // Movie-pass voucher request, built like the movie-pass create-txn body.
        postSubscriptionBuyVM.callAPI(
            DataCreateTxnPostAPI(
                dataOfferMoviePass = dataMoviePass.getDataPostAPI(
                    activity
                )
            )
        )
    }

    // callApiBillingAndroidCallback
    private fun callApiBillingAndroidCallback(dataPostAPI: DataAndroidCallbackPostAPI) {
        // The reply is handled by the postAndroidCallbackVM collector in initAPI.
        postAndroidCallbackVM.callAPI(dataPostAPI)
    }

    /**
     * For a subscription the payload is {userId, tranId, isFirst: true}; for anything else,
     * including the empty type after a reset, it is {userId, tranId}.
     */
    private fun getPayload(purchase: Purchase): JsonObject {
        return if (curProductType == BillingClient.ProductType.SUBS) {
            mapOf(
                "userId" to AccountManager.getUserId(activity),
                "tranId" to curTransId,
                "isFirst" to true
            ).toJsonObject()
        } else {
            mapOf(
                "userId" to AccountManager.getUserId(activity),
                "tranId" to curTransId
            ).toJsonObject()
        }
    }

    /**
     * Every outcome hides the loading dialog first, which also clears isPaying. If the callback is
     * null (after resetData, or a voucher start without onCancel), nothing else happens.
     */
    private fun returnWithError(code: Int, message: String) {
        hideLoading()
        onFailed?.invoke(code, message)
    }

    /**
     * The product type is read when the callback fires, so it reflects the current purchase.
     */
    private fun returnSuccess(isTrial: Int = 0) {
        hideLoading()
        onSuccess?.invoke(isTrial, curProductType)
    }

    /**
     * Reached only from a USER_CANCELED purchase update.
     */
    private fun returnCancel(code: Int, message: String) {
        hideLoading()
        onCancel?.invoke(code, message)
    }

    /**
     * Built once in init and reused. It can't be cancelled by back or outside touch, so it stays
     * up until hideLoading runs, and its title is set to a fixed message.
     */
    private fun getDialogLoading(): AlertDialog {
        var dialogLoading: AlertDialog?
        val dialogBuilder = AlertDialog.Builder(activity, R.style.DialogSlideAnimFull)
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        val dialogView: View = inflater.inflate(R.layout.loadding_dialog, null)
        dialogBuilder.setView(dialogView)
        dialogLoading = dialogBuilder.create()
        dialogLoading.setCanceledOnTouchOutside(false)
        dialogLoading.setCancelable(false)
        dialogView.findViewById<TextView>(R.id.tvTitle)?.text = "Đang trong quá trình thanh toán, vui lòng đợi..."

        return dialogLoading
    }

    fun showLoading() {
        // The isShowing check keeps repeated calls from re-showing an already visible dialog.
        if (dialogLoading != null && dialogLoading?.isShowing == false) {
            dialogLoading?.show()
        }
    }

    /**
     * Public, so a screen can drop the dialog itself; this also clears isPaying.
     */
    fun hideLoading() {
        dialogLoading?.dismiss()
        isPaying = false
    }

    /**
     * Clears the callbacks, offer flags, campaign, product and transaction ids, product type, and
     * the TVOD and SVOD offers before each start.
     */
    private fun resetData() {
        onFailed = null
        onSuccess = null
        onCancel = null
        isUsingSubscriptionOffer = false
        isUsingTrialOffer = false
        curCampaignId = ""
        curProductId = ""
        curTransId = ""
        curProductType = ""
        curDataOfferTVOD = null
        curDataOfferSVOD = null
    }
}
