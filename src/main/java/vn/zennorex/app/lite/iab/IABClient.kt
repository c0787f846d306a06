package vn.zennorex.app.lite.iab

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.internal.model.ImmutableList
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getDeviceID
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.app_new.utils.tracking.TrackingFunc
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.GlxUtils
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.model.OfferBean.PromotionOfferBean
import vn.zennorex.app.lite.model.OfferBean.SvodOfferBean
import vn.zennorex.app.lite.model.OfferBean.TvodOfferBean
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.tracking.insider.ins_purchase_completed
import vn.zennorex.app.tracking.insider.ins_purchase_fail
import vn.zennorex.tracking.utils.ParamsEvent

/**
 * The class is its own purchase and connection listener, so setupBillingClient registers this
 * instance with the BillingClient and Play calls back into it. biometricType is only forwarded
 * into the tracking context of payment logs. showLoading decides whether init shows the modal
 * loading dialog.
 */
@SuppressLint("CheckResult", "StaticFieldLeak")
class IABClient(
    internal val activity: Activity,
    private var donateClientListener: DonateClientListener,
    private val biometricType: String = "",
    showLoading: Boolean = true
) : PurchasesUpdatedListener, BillingClientStateListener {

    /** showLoading false: a client without the loading dialog, as for the quiet check of earlier purchases. */
    constructor(activity: Activity, donateClientListener: DonateClientListener, showLoading: Boolean) :
        this(activity, donateClientListener, "", showLoading)

    /**
     * Receives purchase outcomes through buyStatus. While it is null, results are still computed
     * but reported to nobody, so callers assign it after construction.
     */
    var mCallBack: CallBack? = null
    /**
     * Null until setupBillingClient builds it. Several paths dereference it with !!, so the
     * purchase and query methods need setup to have run first.
     */
    internal var billingClient: BillingClient? = null
    /**
     * Purchase history read only by checkIsBuy. This class never fills it, so callers must set it.
     * While it is null, checkIsBuy treats every product as already bought.
     */
    var list1: List<PurchaseHistoryRecord>? = null
    /**
     * Product whose details the connection callback queries. It is also the id that each incoming
     * purchase's first product is compared with before a BuyRequest is posted. A purchase of any
     * other product is consumed or acknowledged but not reported to the server.
     */
    var productId = ""
    var mFromScreen = ""
    /**
     * Last purchase handed to acknowledgeNonConsumablePurchasesAsync1. It is cleared whenever the
     * setup callback arrives, and trackingSVOD uses its orderId as the analytics transaction id.
     */
    private var mCurrentPurchase: Purchase? = null
    /**
     * Rebuilt from scratch for each purchase posted to the server, so no field of an earlier
     * request carries over.
     */
    var buyRequest: BuyRequest? = null
    /**
     * Sent as the receipt of SVOD and promotion transactions and as the history of each
     * BuyRequest. When it is empty, a subscription payload gets isFirst true without consulting
     * checkIsBuy.
     */
    var listHistory: JsonArray = JsonArray()
    /**
     * Loading dialog from createLoadding. It is null when showLoading is false or inflation
     * failed, and uses outside createLoadding go through ?. so the null case does nothing.
     */
    var mDialog: AlertDialog? = null
    var mCurrentID = ""
    var tranId = ""
    var isCheck = false
    /**
     * Starts as "inapp", the value of BillingClient.ProductType.INAPP. Each makePurchase overload
     * overwrites it. It then picks the purchase type queried on connection and decides whether
     * acknowledgeNonConsumablePurchasesAsync1 acknowledges or consumes.
     */
    var productType = "inapp"
    /**
     * Counts reconnect attempts since the last reset. onBillingServiceDisconnected stops
     * reconnecting once it has counted three.
     */
    private val timeRestartIAPClient = AtomicInteger(0)
    /**
     * Offer of the last TVOD makePurchase. trackTVOD reads its price, names and ids after the
     * purchase is consumed.
     */
    var mTvodOfferBean: TvodOfferBean? = null
    var mIsPromotion = false
    /**
     * Offer of the last SVOD makePurchase, read by trackingSVOD. Promotion purchases do not
     * replace it.
     */
    var mSvodOfferBean: SvodOfferBean? = null

    init {
        if (showLoading) createLoadding()
    }


    /**
     * Builds a fresh client with pending purchases enabled and this instance as its purchase
     * listener, then starts connecting. An earlier client is dropped without endConnection being
     * called on it.
     */
    fun setupBillingClient() {
        if (billingClient != null) {
            billingClient = null
        }
        billingClient = BillingClient.newBuilder(activity)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // startConnection returns at once and reports later through onBillingSetupFinished or
        // onBillingServiceDisconnected, so the counter reset that follows happens before either
        // callback.
        startConnection()
        timeRestartIAPClient.set(0)
    }

    /**
     * Closes the Play connection but leaves billingClient set, so using this client again needs
     * setupBillingClient.
     */
    fun endConnectionBilling() {
        billingClient?.endConnection()
    }

    /**
     * Requires billingClient to be set. The outcome arrives asynchronously in this class's own
     * listener methods.
     */
    private fun startConnection() {
        billingClient!!.startConnection(this)
    }

    /**
     * Runs once a connection attempt finishes. On OK it settles leftover purchases in querySub and
     * queryProduct, then asks for the details of productId with productType and hands them to
     * donateClientListener. Any other response code ends here with no callback, so the listener
     * never hears of a failed setup.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        mCurrentPurchase = null
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            querySub()
            queryProduct()
            // The list holds a single product, so productId and productType must describe the item
            // about to be bought by the time setup runs.
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        ImmutableList.from(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(productType)
                                .build()
                        )
                    )
                    .build()

            billingClient?.queryProductDetailsAsync(
                queryProductDetailsParams
            ) { billingResult, productDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Reached only when the details query returns OK; a failed query calls
                    // nothing.
                    donateClientListener.onQueryProductDetails(productDetailsList)
                }
            }
            // A working connection restores the full budget of three reconnect attempts.
            timeRestartIAPClient.set(0)

        }
    }

    /**
     * getAndIncrement returns the count before adding one, so reconnection is tried for counts 0,
     * 1 and 2. That makes three attempts, after which further disconnects are ignored until
     * setupBillingClient or a successful setup resets the counter.
     */
    override fun onBillingServiceDisconnected() {
        if (timeRestartIAPClient.getAndIncrement() < 3) {
            startConnection()
        }
    }

    /**
     * Waits 2000 ms on the main looper, then launches restoreIABRequest with this client in a new
     * MainScope coroutine. The catch covers only posting the runnable; exceptions thrown inside
     * the delayed block or the coroutine are not caught here.
     */
    fun restoreIAB() {
        try {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                MainScope().launch {
                    restoreIABRequest(this@IABClient)
                }
            }, 2000)
        } catch (e: Exception) {
        }

    }


    /**
     * Used by onPurchasesUpdated for USER_CANCELED and ITEM_ALREADY_OWNED. For SUBS it logs the
     * Firebase event payment_result_buy_cancel with productId as ITEM_ID. Both branches replace
     * HomeActivity.trackingManager with a new TrackingManager.
     */
    private fun trackError(message: String) {
        val pl = JsonObject()
        pl.addProperty("failed_reason", message)
        if (productType == BillingClient.ProductType.SUBS) {
            try {
                val bundlePrice = Bundle()
                if (productId != null) bundlePrice.putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    productId
                )
                HomeActivity.firebaseAnalytics.logEvent(
                    "payment_result_buy_cancel",
                    bundlePrice
                )
                HomeActivity.trackingManager = TrackingManager(activity)
            } catch (e: Exception) {
            }
        } else {
            HomeActivity.trackingManager = TrackingManager(activity)
        }

    }

    /**
     * Same split as trackError, but it logs payment_result_buy_failed. It is called on server,
     * billing and network failures across the purchase paths.
     */
    fun trackFailed(message: String) {
        if (productType == BillingClient.ProductType.SUBS) {
            try {
                val bundlePrice = Bundle()
                if (productId != null) bundlePrice.putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    productId
                )
                HomeActivity.firebaseAnalytics.logEvent(
                    "payment_result_buy_failed",
                    bundlePrice
                )
            } catch (e: Exception) {
            }
            try {
                HomeActivity.trackingManager = TrackingManager(activity)
            } catch (e: Exception) {
            }
        } else {
            HomeActivity.trackingManager = TrackingManager(activity)
        }
    }

    /**
     * Buys a TVOD item. It records the offer, logs payment_confirm, fills in campaign and device
     * ids, asks the server for a transaction and, once the server answers, launches the Play flow.
     * The Play result comes later through onPurchasesUpdated; from here only transaction-creation
     * failures are reported.
     */
    fun makePurchase(productDetails: ProductDetails, tvodOfferBean: TvodOfferBean) {
        mCurrentID = checkNull(tvodOfferBean.titleId)
        try {
            // Cleared so that until createTxn answers, tranId holds no id from an earlier
            // purchase.
            tranId = ""
            mTvodOfferBean = tvodOfferBean
            // Campaign and source come from stored preferences. If reading them fails, the offer
            // keeps its previous values.
            try {
                val sfUtils = SFUtils(activity)
                tvodOfferBean.mkt_campaign = sfUtils.getString("campaign")
                tvodOfferBean.mkt_source = sfUtils.getString("source")
            } catch (_: Exception) {
            }

            // A new TrackingManager replaces the shared one before the payment log; several other
            // methods here do the same.
            HomeActivity.trackingManager = TrackingManager(activity)
            HomeActivity.trackingManager?.sendLogPayment(
                "payment_confirm",
                "choose_package",
                "buy",
                "item",
                mTvodOfferBean?.titleId,
                mTvodOfferBean?.productName,
                "method",
                "google_in_app_purchase",
                "",
                ParamsEvent.LoginAndOnBoarding.getContextValue(
                    isOnboard = TrackingFunc.getIsOnBoard(),
                    bioAuthType = biometricType
                )
            )
            // Fixed to INAPP whatever productDetails says. This sends the purchase down the
            // consume branch of acknowledgeNonConsumablePurchasesAsync1 and lets trackTVOD run
            // there.
            productType = BillingClient.ProductType.INAPP

            val offerRB = OfferRB()
            // One try covers all four ids, so if one lookup throws, the ids after it stay unset.
            try {
                tvodOfferBean.advertising_id = SFUtils(activity).getString("ads_id")
                tvodOfferBean.android_id = getDeviceID(activity)
                tvodOfferBean.adid = TrackingAdjust.getInstance().adjustId
                tvodOfferBean.gps_adid = TrackingAdjust.getInstance().googleAdId
            } catch (_: Exception) {
            }
            offerRB.offer = tvodOfferBean
            // createTxn runs asynchronously. Retrofit on Android delivers these callbacks on the
            // main thread, where the billing flow can be launched.
            ApiUtils.createBillingService(activity)
                .createTxn(offerRB)
                .enqueue(object : Callback<TnxResponse?> {
                    override fun onResponse(
                        call: Call<TnxResponse?>,
                        response: Response<TnxResponse?>
                    ) {
                        if (response.isSuccessful) {
                            try {
                                // If the body or txnId is missing, toString on the null gives the
                                // text "null", which then becomes tranId.
                                tranId = response.body()?.data?.txnId.toString()
                                // Takes the offer token of the first subscription offer. For an
                                // in-app product subscriptionOfferDetails is null, so checkNull
                                // receives null here.
                                val productDetailsParamsList = ImmutableList.from(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        // Get the offerToken by calling ProductDetails.getSubscriptionOfferDetails()
                                        .setOfferToken(
                                            checkNull(
                                                productDetails.subscriptionOfferDetails?.getOrNull(
                                                    0
                                                )?.offerToken
                                            )
                                        )
                                        .build()
                                )
                                // The profile id carries tranId.
                                // acknowledgeNonConsumablePurchasesAsync1 matches the returned
                                // Purchase to this transaction through accountIdentifiers.
                                val billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParamsList)
                                    .setObfuscatedAccountId(AccountManager.getUserId(activity))
                                    .setObfuscatedProfileId(tranId)
                                    .build()
                                // Skips the launch when the activity is finishing or billing was
                                // never set up. Nothing is reported to mCallBack in that case.
                                if (!activity.isFinishing && billingClient != null) {

                                    // Launch the billing flow
                                    billingClient!!.launchBillingFlow(activity, billingFlowParams)
                                }
                            } catch (e: Exception) {
                            }
                        } else {
                            // Non-2xx reply: the parsed server error message goes to tracking, and
                            // both the message and the error code go to mCallBack with
                            // BUY_TVOD_ERROR.
                            trackFailed(ApiUtils.parseError(response).message)
                            ins_purchase_fail(ApiUtils.parseError(response).message)
                            if (mCallBack != null)
                                mCallBack!!.buyStatus(
                                    BUY_TVOD_ERROR,
                                    checkNull(ApiUtils.parseError(response).message),
                                    checkNull(ApiUtils.parseError(response).error)
                                )
                        }
                    }

                    override fun onFailure(call: Call<TnxResponse?>, t: Throwable) {
                        // Network or conversion failure: the dialog is hidden, the failure is
                        // tracked and BUY_TVOD_ERROR is sent with the throwable's message.
                        mDialog?.hide()
                        t.message?.let { trackFailed(it) }
                        ins_purchase_fail(ApiUtils.parseError(t).message)
                        if (mCallBack != null)
                            mCallBack!!.buyStatus(BUY_TVOD_ERROR, checkNull(t.message))

                    }
                })
        } catch (e: Exception) {
            // An exception while preparing the request is logged and the tracking manager is
            // recreated; mCallBack is not told.
            Timber.i(e)
            HomeActivity.trackingManager = TrackingManager(activity)
        }

    }

    /**
     * Buys a TVOD offer through the server's buyOffer call alone, with no Play billing flow,
     * transaction id or device ids. Success dismisses the dialog and reports BUY_TVOD_SUCCESS.
     * Both failure paths also show a snack bar with the parsed error.
     */
    fun makePurchaseVoucher(tvodOfferBean: TvodOfferBean) {
        try {
            // Set to INAPP even though no Play purchase follows, so a later connection on this
            // client queries in-app purchases.
            productType = BillingClient.ProductType.INAPP

            val offerRB = OfferRB()
            offerRB.offer = tvodOfferBean
            ApiUtils.createBillingService(activity)
                .buyOffer(offerRB)
                .enqueue(object : Callback<BuyResponse?> {
                    override fun onResponse(
                        call: Call<BuyResponse?>,
                        response: Response<BuyResponse?>
                    ) {
                        if (response.isSuccessful) {
                            mDialog?.dismiss()
                            mCallBack?.buyStatus(BUY_TVOD_SUCCESS)
                        } else {
                            trackFailed(ApiUtils.parseError(response).message)
                            ins_purchase_fail(ApiUtils.parseError(response).message)
                            mDialog?.dismiss()
                            if (mCallBack != null)
                                mCallBack!!.buyStatus(
                                    BUY_TVOD_ERROR,
                                    checkNull(ApiUtils.parseError(response).message),
                                    checkNull(ApiUtils.parseError(response).error)
                                )
                            GlxUtils.showSnackBar(ApiUtils.parseError(response).message, 1)
                        }
                    }

                    override fun onFailure(call: Call<BuyResponse?>, t: Throwable) {
                        mDialog?.dismiss()
                        mCallBack?.buyStatus(
                            BUY_TVOD_ERROR, checkNull(t.message)
                        )
                        GlxUtils.showSnackBar(ApiUtils.parseError(t).message, 1)
                        t.message?.let { trackFailed(it) }
                        ins_purchase_fail(ApiUtils.parseError(t).message)
                    }
                })
        } catch (e: Exception) {
        }
    }

    /**
     * Buys an SVOD package. Unlike the TVOD overload, it keeps the product's own type, sends
     * listHistory as the receipt and launches the flow without checking the activity. A particular
     * server error also opens a confirm dialog.
     */
    fun makePurchase(productDetails: ProductDetails, tvodOfferBean: SvodOfferBean) {
        try {
            // Stored so trackingSVOD can report the package price and name after the purchase is
            // processed.
            mSvodOfferBean = tvodOfferBean
            try {
                val sfUtils = SFUtils(activity)
                tvodOfferBean.mkt_campaign = sfUtils.getString("campaign")
                tvodOfferBean.mkt_source = sfUtils.getString("source")
            } catch (_: Exception) {
            }
            HomeActivity.trackingManager = TrackingManager(activity)
            // The package length is logged as text in the slot where the TVOD overload logs the
            // product name.
            HomeActivity.trackingManager?.sendLogPayment(
                "payment_confirm",
                "choose_package",
                "buy",
                "package",
                mSvodOfferBean?.productId,
                mSvodOfferBean?.length.toString(),
                "method",
                "google_in_app_purchase",
                "",
                ParamsEvent.LoginAndOnBoarding.getContextValue(
                    isOnboard = TrackingFunc.getIsOnBoard(),
                    bioAuthType = biometricType
                )
            )
            // Copied from the product, so a subscription product sends the purchase down the
            // acknowledge path of acknowledgeNonConsumablePurchasesAsync1.
            productType = productDetails.productType
            val offerRB = OfferRB()

            try {
                tvodOfferBean.advertising_id = SFUtils(activity).getString("ads_id")
                tvodOfferBean.android_id = getDeviceID(activity)
                tvodOfferBean.adid = TrackingAdjust.getInstance().adjustId
                tvodOfferBean.gps_adid = TrackingAdjust.getInstance().googleAdId
            } catch (_: Exception) {
            }
            offerRB.offer = tvodOfferBean
            // The purchase history travels with the transaction request here and in the promotion
            // overload, but not in the TVOD one.
            offerRB.receipt = listHistory
            ApiUtils.createBillingService(activity)
                .createTxn(offerRB)
                .enqueue(object : Callback<TnxResponse?> {
                    override fun onResponse(
                        call: Call<TnxResponse?>,
                        response: Response<TnxResponse?>
                    ) {
                        if (response.isSuccessful) {
                            tranId = response.body()?.data?.txnId.toString()
                            val productDetailsParamsList = ImmutableList.from(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    // Get the offerToken by calling ProductDetails.getSubscriptionOfferDetails()
                                    .setOfferToken(
                                        checkNull(
                                            productDetails.subscriptionOfferDetails?.getOrNull(
                                                0
                                            )?.offerToken
                                        )
                                    )
                                    .build()
                            )

                            val billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .setObfuscatedAccountId(AccountManager.getUserId(activity))
                                .setObfuscatedProfileId(tranId)
                                .build()

                            // Launch the billing flow
                            billingClient!!.launchBillingFlow(activity, billingFlowParams)
                        } else {
                            // Parsed once and reused for tracking, for the callback and for the
                            // code check below.
                            val apiError = ApiUtils.parseError(response)
                            trackFailed(apiError.message)
                            if (mCallBack != null)
                                mCallBack!!.buyStatus(
                                    BUY_TVOD_ERROR,
                                    checkNull(apiError.message),
                                    checkNull(apiError.error)
                                )
                            // Only server error code "1239" opens a ConfirmDialog with the server
                            // message; every other error just dismisses the loading dialog.
                            // mCallBack has already been told before either branch runs.
                            if (apiError.error == "1239") {
                                mDialog?.dismiss()
                                val confirmDialog = ConfirmDialog()
                                val newInstance = confirmDialog.newInstance(
                                    "Lỗi thanh toán",
                                    apiError.message,
                                    "Thoát", "Sửa lỗi thanh toán"
                                )

                                // Both buttons only dismiss the dialog; neither retries the
                                // purchase.
                                newInstance?.callBack =
                                    object : ConfirmDialog.CallBack {
                                        override fun exit() {
                                            newInstance?.dismiss()
                                        }

                                        override fun ok() {
                                            newInstance?.dismiss()
                                        }
                                    }
                                // The dialog appears only while the activity is alive and
                                // HomeActivity has a fragment manager. Otherwise the user sees
                                // nothing beyond the loading dialog closing.
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    HomeActivity.mFragmentManager?.let {
                                        newInstance?.show(it, "")
                                    }
                                }

                            } else mDialog?.dismiss()
                            ins_purchase_fail(apiError.message)

                        }
                    }

                    override fun onFailure(call: Call<TnxResponse?>, t: Throwable) {
                        if (mDialog != null)
                            mDialog?.dismiss()
                        if (mCallBack != null)
                            mCallBack!!.buyStatus(
                                BUY_TVOD_ERROR, checkNull(t.message)
                            )
                        t.message?.let { trackFailed(it) }
                        ins_purchase_fail(ApiUtils.parseError(t).message)
                    }
                })
        } catch (e: Exception) {
        }

    }


    /**
     * Buys a promotion offer the same way as the SVOD overload. It sets mIsPromotion, logs no
     * payment_confirm event and stores no offer bean, so later tracking reads whatever
     * mSvodOfferBean or mTvodOfferBean already hold.
     */
    fun makePurchase(productDetails: ProductDetails, tvodOfferBean: PromotionOfferBean) {
        // Kept in its own try, so a failure reading campaign data still lets the purchase go
        // ahead.
        try {
            val sfUtils = SFUtils(activity)
            tvodOfferBean.mkt_campaign = sfUtils.getString("campaign")
            tvodOfferBean.mkt_source = sfUtils.getString("source")
        } catch (_: Exception) {
        }
        try {
            mIsPromotion = true
            productType = productDetails.productType
            val offerRB = OfferRB()

            try {
                tvodOfferBean.advertising_id = SFUtils(activity).getString("ads_id")
                tvodOfferBean.android_id = getDeviceID(activity)
                tvodOfferBean.adid = TrackingAdjust.getInstance().adjustId
                tvodOfferBean.gps_adid = TrackingAdjust.getInstance().googleAdId
            } catch (_: Exception) {
            }
            offerRB.offer = tvodOfferBean
            offerRB.receipt = listHistory
            ApiUtils.createBillingService(activity)
                .createTxn(offerRB)
                .enqueue(object : Callback<TnxResponse?> {
                    override fun onResponse(
                        call: Call<TnxResponse?>,
                        response: Response<TnxResponse?>
                    ) {
                        if (response.isSuccessful) {
                            tranId = response.body()?.data?.txnId.toString()
                            val productDetailsParamsList = ImmutableList.from(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    // Get the offerToken by calling ProductDetails.getSubscriptionOfferDetails()
                                    .setOfferToken(
                                        checkNull(
                                            productDetails.subscriptionOfferDetails?.getOrNull(
                                                0
                                            )?.offerToken
                                        )
                                    )
                                    .build()
                            )

                            val billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .setObfuscatedAccountId(AccountManager.getUserId(activity))
                                .setObfuscatedProfileId(tranId)
                                .build()

                            // Launch the billing flow
                            billingClient!!.launchBillingFlow(activity, billingFlowParams)

                        } else {
                            if (mDialog != null)
                                mDialog?.dismiss()

                            trackFailed(ApiUtils.parseError(response).message)
                            ins_purchase_fail(ApiUtils.parseError(response).message)
                            if (mCallBack != null)
                                mCallBack!!.buyStatus(
                                    BUY_TVOD_ERROR,
                                    checkNull(ApiUtils.parseError(response).message),
                                    checkNull(ApiUtils.parseError(response).error)
                                )

                        }
                    }

                    override fun onFailure(call: Call<TnxResponse?>, t: Throwable) {
                        t.message?.let { trackFailed(it) }
                        ins_purchase_fail(ApiUtils.parseError(t).message)
                        mDialog?.hide()
                        if (mCallBack != null)
                            mCallBack!!.buyStatus(
                                BUY_TVOD_ERROR, checkNull(t.message)
                            )

                    }
                })
        } catch (e: Exception) {
        }

    }

    // Acknowledges auto-renewing purchases and consumes the others
    private fun handleConsumablePurchasesAsync(consumables: List<Purchase>) {
        for (purchase in consumables) {
            if (purchase.isAutoRenewing) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken).build()
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { }
            } else {
                val consumeParams =
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken).build()
                billingClient!!.consumeAsync(consumeParams) { billingResult, _ ->
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            Timber.d("Consumed the old purchase that hasn't already been acknowledged")
                            return@consumeAsync
                        }
                        else -> {
                            Timber.d(
                                "Error consume the old purchase that hasn't already been acknowledged -> %s",
                                billingResult.responseCode
                            )
                            return@consumeAsync
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when any record in list1 has a productId in its original JSON equal to
     * mPurchaseId. It also returns true when anything throws, such as list1 being null or a record
     * lacking productId. Example: records for A and B with mPurchaseId B give true; an empty list
     * gives false.
     */
    private fun checkIsBuy(mPurchaseId: String): Boolean {
        try {
            for (record in list1!!) {
                if (JSONObject(record.originalJson).getString("productId") == mPurchaseId) {
                    return true
                }
            }
        } catch (e: Exception) {
            return true
        }
        return false
    }


    /**
     * Handles one purchase from onPurchasesUpdated. It builds the payload, consumes or
     * acknowledges the purchase with Play and, if the purchase matches productId (and tranId,
     * except on the consume branch for the two listed subscriptions), posts a BuyRequest through
     * buyRx. A Play consume or acknowledge failure still posts the request, marked iabStatus 1,
     * and logs a Firebase error event. Each post ends with BUY_TVOD_SUCCESS or BUY_TVOD_ERROR and
     * dismisses the dialog.
     */
    private fun acknowledgeNonConsumablePurchasesAsync1(purchase: Purchase) {
        // Stored before the async work starts so that trackingSVOD can read its order id.
        mCurrentPurchase = purchase
        var payLoad = JsonObject()
        var isAdd = false
        try {
            // Subscription payload: isFirst is false only if listHistory is non-empty and
            // checkIsBuy finds the product. Example: an empty listHistory gives isFirst true even
            // if list1 holds the product. A non-empty listHistory with list1 null gives false,
            // because checkIsBuy returns true on error.
            if (productType == BillingClient.ProductType.SUBS) {
                val jsonObj = JSONObject(purchase.originalJson)
                val mPurchaseId = jsonObj.getString("productId")
                if (listHistory.size() != 0) {
                    if (checkIsBuy(mPurchaseId)) {
                        payLoad = JsonObject()
                        payLoad.addProperty("userId", AccountManager.getUserId(activity))
                        payLoad.addProperty("isFirst", false)
                        payLoad.addProperty("tranId", tranId)
                        isAdd = true
                    }
                }
                if (!isAdd) {
                    payLoad = JsonObject()
                    payLoad.addProperty("userId", AccountManager.getUserId(activity))
                    payLoad.addProperty("isFirst", true)
                    payLoad.addProperty("tranId", tranId)
                    isAdd = true
                }
            } else {
                // A non-subscription payload carries no isFirst flag.
                payLoad = JsonObject()
                payLoad.addProperty("userId", AccountManager.getUserId(activity))
                payLoad.addProperty("tranId", tranId)
                isAdd = true
            }
        } catch (e: Exception) {
        }
        // If parsing originalJson threw, the payload is sent empty.
        if (!isAdd)
            payLoad = JsonObject()

        try {
            if (productType == BillingClient.ProductType.SUBS) {
                // The two listed subscription products are consumed rather than acknowledged;
                // every other subscription goes to the acknowledge branch below.
                if (checkNull(purchase.products.getOrNull(0)) == "vn.zennorex.app.and.iap.subscription13"
                    || checkNull(purchase.products.getOrNull(0)) == "vn.zennorex.app.and.iap.subscription10"
                    || productType == BillingClient.ProductType.INAPP
                ) {
                    val consumeParams =
                        ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    // On OK only the product id is checked before posting; tranId is not compared
                    // on this branch.
                    billingClient?.consumeAsync(consumeParams) { billingResult, purchaseToken ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (checkNull(purchase.products.getOrNull(0)) == productId) {
                                trackingSVOD()
                                buyRequest = BuyRequest()
                                buyRequest?.data = purchase.originalJson
                                buyRequest?.chargeId = checkNull(purchase.orderId)
                                buyRequest?.transId = tranId
                                try {
                                    buyRequest?.advertising_id =
                                        SFUtils(
                                            activity
                                        ).getString("ads_id")
                                    buyRequest?.android_id =
                                        getDeviceID(
                                            activity
                                        )
                                    buyRequest?.adid = TrackingAdjust.getInstance().adjustId
                                    buyRequest?.gps_adid = TrackingAdjust.getInstance().googleAdId
                                } catch (_: Exception) {
                                }
                                buyRequest?.payload = payLoad
                                buyRequest?.history = listHistory
                                buyRequest?.sign = purchase.signature
                                // The hash is the MD5 of tranId followed by a fixed suffix. Each
                                // post in this method builds it the same way.
                                buyRequest?.hash = Utilities.encryptMD5(tranId + "HASH_SALT_PLACEHOLDER")
                                Timber.i("iapCallback:" + tranId)
                                // buyRx runs on the io scheduler and its result is observed on the
                                // main thread, where the dialog and mCallBack are touched.
                                ApiUtils.createBillingService(activity)
                                    .buyRx(buyRequest!!)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        mCallBack?.buyStatus(BUY_TVOD_SUCCESS)
                                        mDialog?.dismiss()
                                        Timber.d("UPDATING")
                                    }, {
                                        Timber.d("ONnFailure")
                                        trackFailed((it as Exception).message.toString())
                                        mCallBack?.buyStatus(
                                            BUY_TVOD_ERROR,
                                            checkNull(it.message)
                                        )
                                        mDialog?.dismiss()

                                    })
                            }
                        } else {
                            // Consume failed: the error is logged to Firebase, yet the purchase is
                            // still posted, with iabStatus 1, when it matches productId.
                            try {
                                val bundlePrice = Bundle()
                                bundlePrice.putString("userId", AccountManager.getUserId(activity))
                                bundlePrice.putString("transaction_id", tranId)
                                bundlePrice.putString("orderId", purchase.orderId)
                                bundlePrice.putInt("error", billingResult.responseCode)
                                HomeActivity.firebaseAnalytics.logEvent(
                                    "consumeAsyncPurchase_error",
                                    bundlePrice
                                )
                            } catch (e: Exception) {
                            }
                            try {
                                if (checkNull(purchase.products.getOrNull(0)) == productId) {
                                    buyRequest = BuyRequest()
                                    buyRequest?.data = purchase.originalJson
                                    buyRequest?.chargeId = checkNull(purchase.orderId)
                                    buyRequest?.transId = tranId
                                    buyRequest?.iabStatus = 1
                                    try {
                                        buyRequest?.advertising_id =
                                            SFUtils(
                                                activity
                                            ).getString("ads_id")
                                        buyRequest?.android_id =
                                            getDeviceID(
                                                activity
                                            )
                                        buyRequest?.adid = TrackingAdjust.getInstance().adjustId
                                        buyRequest?.gps_adid = TrackingAdjust.getInstance().googleAdId
                                    } catch (_: Exception) {
                                    }
                                    buyRequest?.payload = payLoad
                                    buyRequest?.history = listHistory
                                    buyRequest?.sign = purchase.signature
                                    buyRequest?.hash = Utilities.encryptMD5(tranId + "HASH_SALT_PLACEHOLDER")
                                    Timber.i("iapCallback1:" + tranId)
                                    ApiUtils.createBillingService(activity)
                                        .buyRx(buyRequest!!)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            mCallBack?.buyStatus(BUY_TVOD_SUCCESS)
                                            mDialog?.dismiss()
                                        }, {
                                            Timber.d("ONnFailure")
                                            trackFailed((it as Exception).message.toString())
                                            mCallBack?.buyStatus(
                                                BUY_TVOD_ERROR,
                                                checkNull(it.message)
                                            )
                                            mDialog?.dismiss()

                                        })
                                }
                            } catch (e: Exception) {
                                if (mCallBack != null)
                                    mCallBack!!.buyStatus(
                                        BUY_TVOD_ERROR, checkNull(e.message)
                                    )
                            }
                            // Logged whatever happened above, with the action name and the
                            // response code name.
                            Timber.e(
                                DonationException(
                                    "acknowledgeNonConsumablePurchasesAsync()",
                                    billingResult.responseCode
                                )

                            )
                        }
                    }
                } else {
                    // Other subscriptions are acknowledged, since Play refunds purchases that are
                    // never acknowledged.
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (checkNull(purchase.products.getOrNull(0)) == productId) {
                                // The profile id set at launch comes back through
                                // accountIdentifiers. Comparing its text with tranId keeps a
                                // purchase from another flow from being posted under the current
                                // transaction.
                                if (purchase.accountIdentifiers?.obfuscatedProfileId.toString() == tranId) {
                                    if (productType == BillingClient.ProductType.SUBS) {
                                        trackingSVOD()
                                    }
                                    buyRequest = BuyRequest()
                                    buyRequest?.data = purchase.originalJson
                                    buyRequest?.chargeId = checkNull(purchase.orderId)
                                    buyRequest?.transId = tranId
                                    try {
                                        // This branch takes the advertising id from
                                        // HomeActivity.ads_id, not from stored preferences.
                                        buyRequest?.advertising_id =
                                            HomeActivity.ads_id
                                        buyRequest?.android_id =
                                            getDeviceID(
                                                activity
                                            )
                                        buyRequest?.adid = TrackingAdjust.getInstance().adjustId
                                        buyRequest?.gps_adid = TrackingAdjust.getInstance().googleAdId
                                    } catch (_: Exception) {
                                    }
                                    buyRequest?.payload = payLoad
                                    buyRequest?.history = listHistory
                                    buyRequest?.sign = purchase.signature
                                    buyRequest?.hash = Utilities.encryptMD5(tranId + "HASH_SALT_PLACEHOLDER")
                                    Timber.i("iapCallback2:" + tranId)
                                    ApiUtils.createBillingService(activity)
                                        .buyRx(buyRequest!!)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            mCallBack?.buyStatus(BUY_TVOD_SUCCESS)
                                            mDialog?.dismiss()
                                        }, {
                                            Timber.d("ONnFailure")
                                            trackFailed((it as Exception).message.toString())
                                            mCallBack?.buyStatus(
                                                BUY_TVOD_ERROR,
                                                checkNull(it.message)
                                            )
                                            mDialog?.dismiss()
                                        })

                                }
                            }
                        } else {
                            // Acknowledge failed: the error is logged to Firebase, then the
                            // purchase is still posted with iabStatus 1 when both the product and
                            // tranId match.
                            try {
                                val bundlePrice = Bundle()
                                bundlePrice.putString("userId", AccountManager.getUserId(activity))
                                bundlePrice.putString("transaction_id", tranId)
                                bundlePrice.putString("orderId", purchase.orderId)
                                bundlePrice.putInt("error", billingResult.responseCode)
                                HomeActivity.firebaseAnalytics.logEvent(
                                    "acknowledgePurchase_error",
                                    bundlePrice
                                )
                            } catch (e: Exception) {
                            }
                            try {
                                if (checkNull(purchase.products.getOrNull(0)) == productId) {
                                    if (purchase.accountIdentifiers?.obfuscatedProfileId.toString() == tranId) {
                                        buyRequest = BuyRequest()
                                        buyRequest?.data = purchase.originalJson
                                        buyRequest?.chargeId = checkNull(purchase.orderId)
                                        buyRequest?.transId = tranId
                                        try {
                                            buyRequest?.advertising_id =
                                                SFUtils(
                                                    activity
                                                ).getString("ads_id")
                                            buyRequest?.android_id =
                                                getDeviceID(
                                                    activity
                                                )
                                            buyRequest?.adid = TrackingAdjust.getInstance().adjustId
                                            buyRequest?.gps_adid = TrackingAdjust.getInstance().googleAdId
                                        } catch (_: Exception) {
                                        }
                                        buyRequest?.iabStatus = 1
                                        buyRequest?.payload = payLoad
                                        buyRequest?.history = listHistory
                                        buyRequest?.sign = purchase.signature
                                        buyRequest?.hash = Utilities.encryptMD5(tranId + "HASH_SALT_PLACEHOLDER")
                                        Timber.i("iapCallback3:" + tranId)
                                        try {
                                            if (productType == BillingClient.ProductType.SUBS) {
                                                trackingSVOD()
                                            }
                                        } catch (_: Exception) {
                                        }
                                        ApiUtils.createBillingService(activity)
                                            .buyRx(buyRequest!!)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe({
                                                mCallBack?.buyStatus(BUY_TVOD_SUCCESS)
                                                mDialog?.dismiss()
                                            }, {
                                                Timber.d("ONnFailure")
                                                trackFailed((it as Exception).message.toString())
                                                mCallBack?.buyStatus(
                                                    BUY_TVOD_ERROR,
                                                    checkNull(it.message)
                                                )
                                                mDialog?.dismiss()

                                            })
                                    }
                                }
                            } catch (e: Exception) {
                                if (mCallBack != null)
                                    mCallBack!!.buyStatus(
                                        BUY_TVOD_ERROR, checkNull(e.message)
                                    )
                            }
                            Timber.e(
                                DonationException(
                                    "acknowledgeNonConsumablePurchasesAsync()",
                                    billingResult.responseCode
                                )
                            )
                        }
                    }
                }
            } else {
                // Non-subscription purchases are consumed so the same item can be bought again.
                val consumeParams =
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient?.consumeAsync(consumeParams) { billingResult, purchaseToken ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (checkNull(purchase.products.getOrNull(0)) == productId) {
                            if (purchase.accountIdentifiers?.obfuscatedProfileId.toString() == tranId) {
                                // trackTVOD runs only for INAPP, which the TVOD overload forces.
                                if (productType == BillingClient.ProductType.INAPP) {
                                    trackTVOD()
                                }
                                buyRequest = BuyRequest()
                                buyRequest?.data = purchase.originalJson
                                buyRequest?.chargeId = checkNull(purchase.orderId)
                                try {
                                    buyRequest?.advertising_id =
                                        SFUtils(activity).getString("ads_id")
                                    buyRequest?.android_id = getDeviceID(activity)
                                    buyRequest?.adid = TrackingAdjust.getInstance().adjustId
                                    buyRequest?.gps_adid = TrackingAdjust.getInstance().googleAdId
                                } catch (_: Exception) {
                                }
                                buyRequest?.transId = tranId
                                buyRequest?.payload = payLoad
                                buyRequest?.history = listHistory
                                buyRequest?.sign = purchase.signature
                                buyRequest?.hash = Utilities.encryptMD5(tranId + "HASH_SALT_PLACEHOLDER")
                                Timber.i("iapCallback4:" + tranId)
                                ApiUtils.createBillingService(activity)
                                    .buyRx(buyRequest!!)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        mCallBack?.buyStatus(BUY_TVOD_SUCCESS)
                                        mDialog?.dismiss()

                                    }, {
                                        Timber.d("ONnFailure")
                                        trackFailed((it as Exception).message.toString())
                                        mCallBack?.buyStatus(
                                            BUY_TVOD_ERROR,
                                            checkNull(it.message)
                                        )
                                        mDialog?.dismiss()

                                    })
                            }
                        }
                    } else {
                        // Consume failed: tranId is compared before productId, and the request is
                        // still posted with iabStatus 1.
                        try {
                            if (purchase.accountIdentifiers?.obfuscatedProfileId.toString() == tranId) {
                                if (checkNull(purchase.products.getOrNull(0)).toString() == productId) {
                                    Timber.i(
                                        checkNull(
                                            purchase.products.getOrNull(0)
                                        ) + "_" + productId
                                    )
                                    buyRequest = BuyRequest()
                                    buyRequest?.data = purchase.originalJson
                                    buyRequest?.chargeId = checkNull(purchase.orderId)
                                    buyRequest?.transId = tranId
                                    try {
                                        buyRequest?.advertising_id =
                                            SFUtils(
                                                activity
                                            ).getString("ads_id")
                                        buyRequest?.android_id =
                                            getDeviceID(
                                                activity
                                            )
                                        buyRequest?.adid = TrackingAdjust.getInstance().adjustId
                                        buyRequest?.gps_adid = TrackingAdjust.getInstance().googleAdId
                                    } catch (_: Exception) {
                                    }
                                    buyRequest?.payload = payLoad
                                    buyRequest?.iabStatus = 1
                                    buyRequest?.history = listHistory
                                    buyRequest?.sign = purchase.signature
                                    buyRequest?.hash = Utilities.encryptMD5(tranId + "HASH_SALT_PLACEHOLDER")
                                    Timber.i("iapCallback5:" + tranId)
                                    ApiUtils.createBillingService(activity)
                                        .buyRx(buyRequest!!)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            mCallBack?.buyStatus(BUY_TVOD_SUCCESS)
                                            mDialog?.dismiss()

                                        }, {
                                            Timber.d("ONnFailure")
                                            trackFailed((it as Exception).message.toString())
                                            mCallBack?.buyStatus(
                                                BUY_TVOD_ERROR,
                                                checkNull(it.message)
                                            )
                                            mDialog?.dismiss()

                                        })
                                }
                            }
                        } catch (e: Exception) {
                            // An exception while building that post reports BUY_TVOD_ERROR only
                            // when the product matches.
                            if (checkNull(purchase.products.getOrNull(0)) == productId)
                                if (mCallBack != null)
                                    mCallBack!!.buyStatus(
                                        BUY_TVOD_ERROR, checkNull(e.message)
                                    )
                        }
                        // The Firebase error log, the fail tracking and the return run after the
                        // post attempt whatever its outcome; the return only leaves the lambda.
                        try {
                            val bundlePrice = Bundle()
                            bundlePrice.putString("userId", AccountManager.getUserId(activity))
                            bundlePrice.putString("transaction_id", tranId)
                            bundlePrice.putString("orderId", purchase.orderId)
                            bundlePrice.putInt("error", billingResult.responseCode)
                            HomeActivity.firebaseAnalytics.logEvent("consumeAsync_error", bundlePrice)
                        } catch (e: Exception) {
                        }
                        Timber.d(
                            "Error consume the old purchase that hasn't already been acknowledged -> %s",
                            billingResult.responseCode
                        )
                        ins_purchase_fail(billingResult.debugMessage)
                        trackFailed(checkNull(billingResult.debugMessage))
                        return@consumeAsync
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions while setting up the consume or acknowledge call are printed. Exceptions
            // inside the Play callbacks are not caught here.
            e.printStackTrace()
        }

    }


    private fun checkHasPurchaseAcknowledged(onAcknowledged: () -> Unit) {
        billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productType).build()
        ) { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // Stops at the first acknowledged purchase; other non-pending ones are handled
                    for (purchase in purchases) {
                        if (purchase.isAcknowledged) {
                            onAcknowledged()
                            break
                        } else if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                            handleConsumablePurchasesAsync(listOf(purchase))
                        }
                    }
                }
                else -> billingResult.responseCode
            }
        }
    }

    /**
     * Acknowledges each non-pending, unacknowledged subscription found on connection, because Play
     * lets only purchased, not pending, purchases be acknowledged. The acknowledge results are
     * ignored and no BuyRequest is posted.
     */
    private fun querySub() {
        try {
            this@IABClient.billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build()
            ) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    for (purchase in purchases) {
                        // Purchase not acknowledged
                        if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                            if (!purchase.isAcknowledged) {
                                val acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken).build()

                                billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { _ -> }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * On connection, consumes every non-pending purchase of the current productType, clearing
     * leftover items so they can be bought again. Nothing is posted to the server. A consume
     * failure goes to mCallBack.consumeFailed, whose default does nothing.
     */
    private fun queryProduct() {
        try {
            this@IABClient.billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(productType).build()
            ) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    for (purchase in purchases) {
                        if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {

                            val consumeParams =
                                ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken).build()
                            billingClient!!.consumeAsync(consumeParams) { billingResultConsume, _ ->
                                when (billingResultConsume.responseCode) {
                                    BillingClient.BillingResponseCode.OK -> {
                                        Timber.d("Consumed the old purchase that hasn't already been acknowledged")
                                    }
                                    else -> {
                                        if (mCallBack != null)
                                            mCallBack!!.consumeFailed(
                                                billingResultConsume.responseCode,
                                                checkNull(billingResultConsume.debugMessage)
                                            )
                                        Timber.d(
                                            "Error consume the old purchase that hasn't already been acknowledged -> %s",
                                            billingResultConsume.responseCode
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Play's answer to a billing flow. On OK, each purchase not yet acknowledged goes to
     * acknowledgeNonConsumablePurchasesAsync1. Already acknowledged purchases, and a null list,
     * pass with no callback and no change to the dialog.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {

        var message = ""
        try {
            try {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        if (purchases != null) {
                            for (purchase in purchases) {
                                if (!purchase.isAcknowledged) {
                                    if (productType == BillingClient.ProductType.SUBS) {
                                        acknowledgeNonConsumablePurchasesAsync1(purchase)

                                    } else {
                                        acknowledgeNonConsumablePurchasesAsync1(purchase)
                                    }
                                }

                            }
                        }
                    }
                    // Cancel is reported as BUY_TVOD_ERROR with the message USER_CANCELED. The
                    // connection is ended, so this client needs setupBillingClient again before
                    // another purchase.
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        trackError("USER_CANCELED")
                        mDialog?.dismiss()
                        mCallBack?.buyStatus(BUY_TVOD_ERROR, "USER_CANCELED")
                        Timber.d("onPurchasesUpdated() user canceled")
                        billingClient?.endConnection()

                        return
                    }
                    // Already owned: the dialog is dismissed and the connection ended, but
                    // mCallBack gets no buyStatus.
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        ins_purchase_fail(billingResult.debugMessage)
                        trackError("ITEM_ALREADY_OWNED")
                        mDialog?.dismiss()

                        billingClient?.endConnection()
                        return

                    }
                    else -> {
                        // Any other code: message becomes the code's name, which is sent with
                        // BUY_TVOD_ERROR. Example: 6 gives DonationException("", 6).message1,
                        // which is ERROR.
                        try {
                            message = DonationException(
                                "",
                                billingResult.responseCode
                            ).message1
                            trackFailed(message)
                        } catch (e: Exception) {
                        }
                        try {
                            ins_purchase_fail(billingResult.debugMessage)
                            mCallBack?.buyStatus(
                                BUY_TVOD_ERROR, message
                            )
                            mDialog?.dismiss()
                            try {
                                Timber.e(
                                    DonationException(
                                        "onPurchasesUpdated()",
                                        billingResult.responseCode
                                    )
                                )
                            } catch (e: Exception) {
                            }
                            billingClient?.endConnection()
                        } catch (e: Exception) {
                        }
                        return
                    }
                }
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Exception whose message names the action and the billing response code, used for Timber
     * logs. message1 gives the bare code name. Example: action onPurchasesUpdated() with code 7
     * gives "onPurchasesUpdated() unsuccessful - responseCode = ITEM_ALREADY_OWNED".
     */
    private inner class DonationException(
        private val action: String,
        private val responseCode: Int
    ) :
        Exception() {
        override val message: String
            get() = "$action unsuccessful - responseCode = ${billingCodeName(responseCode)}"

        val message1: String
            get() = billingCodeName(responseCode)

        /**
         * Maps codes -2 to 8 to their BillingResponseCode names. Any other value, such as 12,
         * gives the fallback text.
         */
        private fun billingCodeName(responseCode: Int): String {
            return when (responseCode) {
                -2 -> "FEATURE_NOT_SUPPORTED"
                -1 -> "SERVICE_DISCONNECTED"
                0 -> "OK"
                1 -> "USER_CANCELED"
                2 -> "SERVICE_UNAVAILABLE"
                3 -> "BILLING_UNAVAILABLE"
                4 -> "ITEM_UNAVAILABLE"
                5 -> "DEVELOPER_ERROR"
                6 -> "ERROR"
                7 -> "ITEM_ALREADY_OWNED"
                8 -> "ITEM_NOT_OWNED"
                else -> "Not Know??"
            }
        }
    }

    /**
     * Runs from init unless showLoading is false, so the loading dialog shows as soon as the
     * client is built. It is modal: it cannot be cancelled by touch or back. If inflating fails
     * (or without the dialog), mDialog stays null and the later dismiss calls do nothing.
     */
    private fun createLoadding() {
        try {
            val view: View =
                LayoutInflater.from(activity).inflate(R.layout.loadding_dialog, null)
            val builder = AlertDialog.Builder(activity, R.style.DialogSlideAnimFull)
                .setView(view)
            mDialog = builder.create()
            mDialog!!.setCanceledOnTouchOutside(false)
            mDialog!!.setCancelable(false)
            view.findViewById<TextView>(R.id.tvTitle)?.text =
                "Đang trong quá trình thanh toán, vui lòng đợi..."
            mDialog!!.show()
        } catch (e: Exception) {
            mDialog = null
        }

    }


    /**
     * Lets callers close the loading dialog; it does nothing when there is none.
     */
    fun hideLoading() {
        mDialog?.dismiss()
    }

    interface DonateClientListener {
        /**
         * Receives the details of productId queried after a successful connection.
         */
        fun onQueryProductDetails(productDetails: List<ProductDetails>)
        fun buyResponse(type: Int)
    }

    /**
     * Sink for purchase outcomes. value is one of the companion codes, and errorCode carries the
     * server error code on server failures and stays empty otherwise.
     */
    interface CallBack {
        fun buyStatus(value: Int, message: String = "", errorCode: String = "", isTrial: Int = 0)
        /**
         * The default body does nothing, so implementers need not handle failed leftover consumes
         * from queryProduct.
         */
        fun consumeFailed(responseCode: Int, message: String) {

        }
    }

    /**
     * Reports a finished SVOD purchase to Firebase and Google Analytics using mSvodOfferBean. Each
     * block has its own try, so a missing price stops only the blocks that read it.
     */
    private fun trackingSVOD() {
        try {
            HomeActivity.trackingManager = TrackingManager(activity)

        } catch (e: Exception) {
        }

        try {
            val bundlePrice = Bundle()
            if (mSvodOfferBean?.productId != null) bundlePrice.putString(
                FirebaseAnalytics.Param.ITEM_ID,
                mSvodOfferBean?.productId
            )
            HomeActivity.firebaseAnalytics.logEvent(
                "payment_result_buy_success_svod",
                bundlePrice
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            // The product id is the offer's priceGoogle, revenue is its price and tax is 30
            // percent of the price. Example: price 100000.0 gives revenue 100000.0 and tax
            // 30000.0.
            val product =
                Product()
                    .setId(checkNull(mSvodOfferBean?.priceGoogle))
                    .setName(
                        checkNull(
                            mSvodOfferBean?.productName
                        )
                    ).setCategory(
                        "SVOD"
                    ).setBrand(
                        "Google"
                    ).setPrice(
                        mSvodOfferBean!!.price!!
                    )
                    .setQuantity(
                        1
                    )
                    .setCustomDimension(1, "0")
                    .setCustomDimension(
                        2,
                        "Google"
                    )
            // The transaction id is the Play order id from mCurrentPurchase, not tranId.
            val productAction = ProductAction(ProductAction.ACTION_PURCHASE)
                .setTransactionId(
                    checkNull(
                        mCurrentPurchase?.orderId
                    )
                )
                .setTransactionRevenue(
                    mSvodOfferBean!!.price!!
                )
                .setTransactionTax(
                    mSvodOfferBean!!.price!! * 0.3
                )
            val builder =
                HitBuilders.ScreenViewBuilder()
                    .addProduct(product)
                    .setProductAction(productAction)

            HomeActivity.mTracker?.setScreenName(
                "transaction"
            )
            HomeActivity.mTracker?.send(
                builder
                    .build()
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            val bundlePurchased = Bundle()
            bundlePurchased.putString(
                FirebaseAnalytics.Param.ITEM_ID,
                mSvodOfferBean?.priceGoogle
            )
            bundlePurchased.putString(
                FirebaseAnalytics.Param.ITEM_NAME, mSvodOfferBean?.productName
            )
            // VALUE needs a non-null bean, but the TAX line reads price with !!. A null bean or
            // price therefore skips both logEvent calls through the catch.
            if (mSvodOfferBean != null)
                bundlePurchased.putDouble(
                    FirebaseAnalytics.Param.VALUE, mSvodOfferBean!!.price!!
                )
            bundlePurchased.putString(
                FirebaseAnalytics.Param.CURRENCY, "VND"
            )

            bundlePurchased.putString(
                FirebaseAnalytics.Param.TRANSACTION_ID, tranId
            )
            bundlePurchased.putString(
                FirebaseAnalytics.Param.CONTENT_TYPE, "SVOD"
            )
            bundlePurchased.putDouble(
                FirebaseAnalytics.Param.TAX,
                mSvodOfferBean?.price!! * 0.3
            )
            HomeActivity.firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.PURCHASE,
                bundlePurchased
            )
            HomeActivity.firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.PURCHASE,
                bundlePurchased
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun trackTVOD() {


        try {
            val bundlePurchased = Bundle()
            bundlePurchased.putString(
                FirebaseAnalytics.Param.ITEM_ID,
                mTvodOfferBean?.priceGoogle
            )
            bundlePurchased.putString(
                FirebaseAnalytics.Param.ITEM_NAME, mTvodOfferBean?.productName
            )
            if (mTvodOfferBean != null)
                bundlePurchased.putDouble(
                    FirebaseAnalytics.Param.VALUE, mTvodOfferBean!!.price!!.toDouble()
                )
            bundlePurchased.putString(
                FirebaseAnalytics.Param.CURRENCY, "VND"
            )
            bundlePurchased.putString(
                FirebaseAnalytics.Param.TRANSACTION_ID, tranId
            )
            bundlePurchased.putString(
                FirebaseAnalytics.Param.CONTENT_TYPE, "SVOD"
            )
            // The !! on price throws when the bean or its price is null, which skips this event
            // through the catch.
            bundlePurchased.putDouble(
                FirebaseAnalytics.Param.TAX,
                mTvodOfferBean?.price!! * 0.3
            )
            HomeActivity.firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.PURCHASE,
                bundlePurchased
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val bundlePurchased = Bundle()
            bundlePurchased.putString(
                FirebaseAnalytics.Param.ITEM_ID,
                mTvodOfferBean?.priceGoogle
            )
            bundlePurchased.putString(
                FirebaseAnalytics.Param.ITEM_NAME, mTvodOfferBean?.productName
            )
            bundlePurchased.putDouble(
                FirebaseAnalytics.Param.VALUE, mTvodOfferBean?.price!!.toDouble()
            )
            bundlePurchased.putString(
                FirebaseAnalytics.Param.CURRENCY, "VND"
            )
            bundlePurchased.putString(
                FirebaseAnalytics.Param.TRANSACTION_ID, tranId
            )
            bundlePurchased.putString(
                FirebaseAnalytics.Param.CONTENT_TYPE, "TVOD"
            )
            bundlePurchased.putDouble(
                FirebaseAnalytics.Param.TAX,
                mTvodOfferBean?.price!! * 0.3
            )

            HomeActivity.firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.PURCHASE,
                bundlePurchased
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            HomeActivity.trackingManager = TrackingManager(activity)

            HomeActivity.trackingManager?.sendLogPayment(
                "payment_confirm",
                "choose_package",
                "buy",
                "item",
                mTvodOfferBean?.titleId,
                mTvodOfferBean?.productName,
                "method",
                "google_in_app_purchase",
                "",
                ParamsEvent.LoginAndOnBoarding.getContextValue(
                    isOnboard = TrackingFunc.getIsOnBoard(),
                    bioAuthType = biometricType
                )
            )
            // Records the completion with currency "vnđ" and 0.0 in the slot after it. It needs a
            // non-null mTvodOfferBean, otherwise the catch only logs.
            ins_purchase_completed(
                tranId,
                mTvodOfferBean!!.userId,
                mTvodOfferBean!!.priceGoogle,
                mTvodOfferBean!!.productName,
                mTvodOfferBean!!.productType,
                mTvodOfferBean!!.offerType,
                mTvodOfferBean!!.price.toDouble(),
                "vnđ",
                0.0,
                mTvodOfferBean!!.productName,
                true
            )

        } catch (e: Exception) {
            Timber.i(e)
        }

    }


    /**
     * Buys a title through the account service's buyTVOD with the body {"titleId": ...}, without
     * Play billing. The loading dialog is dismissed before the request. Only a server error reply
     * is tracked and shown in a snack bar; a network failure just reports BUY_TVOD_ERROR.
     */
    fun makePurchaseTVOD(details: MovieDetails) {
        val json = JSONObject()

        try {
            json.put("titleId", details.titleID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mDialog?.dismiss()

        val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
        ApiUtils.createAccountService(activity).buyTVOD(body).enqueue(object : Callback<BuySuccess> {
            override fun onResponse(call: Call<BuySuccess>, response: Response<BuySuccess>) {
                if (response.isSuccessful) {
                    mCallBack?.buyStatus(BUY_TVOD_SUCCESS)
                } else {
                    trackFailed(ApiUtils.parseError(response).message)
                    ins_purchase_fail(ApiUtils.parseError(response).message)
                    mCallBack?.buyStatus(
                        BUY_TVOD_ERROR,
                        checkNull(ApiUtils.parseError(response).message),
                        checkNull(ApiUtils.parseError(response).error)
                    )
                    GlxUtils.showSnackBar(ApiUtils.parseError(response).message, 1)

                }
            }

            override fun onFailure(call: Call<BuySuccess>, t: Throwable) {
                mCallBack?.buyStatus(BUY_TVOD_ERROR, checkNull(t.message))

            }
        })
    }

    /**
     * Same as the MovieDetails overload, but takes the title id directly.
     */
    fun makePurchaseTVOD(id: String) {
        val json = JSONObject()
        try {
            json.put("titleId", id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mDialog?.dismiss()
        val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
        ApiUtils.createAccountService(activity).buyTVOD(body).enqueue(object : Callback<BuySuccess> {
            override fun onResponse(call: Call<BuySuccess>, response: Response<BuySuccess>) {
                if (response.isSuccessful) {
                    mCallBack?.buyStatus(BUY_TVOD_SUCCESS)
                } else {
                    trackFailed(ApiUtils.parseError(response).message)
                    ins_purchase_fail(ApiUtils.parseError(response).message)
                    mCallBack?.buyStatus(
                        BUY_TVOD_ERROR,
                        checkNull(ApiUtils.parseError(response).message),
                        checkNull(ApiUtils.parseError(response).error)
                    )
                    GlxUtils.showSnackBar(ApiUtils.parseError(response).message, 1)

                }
            }

            override fun onFailure(call: Call<BuySuccess>, t: Throwable) {
                mCallBack?.buyStatus(BUY_TVOD_ERROR, checkNull(t.message))

            }
        })
    }

    /**
     * Result codes passed to CallBack.buyStatus. This class sends only BUY_TVOD_SUCCESS and
     * BUY_TVOD_ERROR. They are var, so assigning one elsewhere changes what every listener
     * compares against.
     */
    companion object {
        var BUY_SVOD_SUCCESS = 0
        var BUY_TVOD_SUCCESS = 1
        var BUY_TVOD_ERROR = 3
        var BUY_TVOD_CANCEL = 4
    }


}
