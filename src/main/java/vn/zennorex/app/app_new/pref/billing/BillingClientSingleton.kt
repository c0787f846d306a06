/*
 * Keeps one shared Play Billing client, reconnects it on demand, forwards its events to registered
 * listeners and wraps purchase, acknowledge, consume and query calls so each one runs only once
 * the client is ready. Every public operation goes through checkConnectionBillingClient, which
 * runs the work at once when the client is ready. Otherwise it starts a connection, retries up to
 * three times on disconnection, and then runs the work or reports failure. The client, the
 * listener list and the retry counter are shared by all callers. Subscription product details for
 * five package types are queried in parallel, merged and stored in SessionApp.
 */
package vn.zennorex.app.app_new.pref.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.google.firebase.crashlytics.internal.model.ImmutableList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.PromotionOfferModel
import vn.zennorex.app.app_new.pref.SessionApp
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.printLog

class BillingClientSingleton(val application: Application) {

    companion object {

        /**
         * Returns the Koin-managed instance, which is resolved lazily by the inject delegate on
         * first access.
         */
        fun getInstance(): BillingClientSingleton = instance
        /**
         * Renames the property getter for Java callers, because its default name getInstance()
         * would clash with the function above on the JVM.
         */
        @get:JvmName("instanceValue")
        val instance: BillingClientSingleton by KoinJavaComponent.inject(
            BillingClientSingleton::class.java
        )

        /**
         * Builds one query covering all ids of one product type and returns a cold flow, so no
         * request is made until the flow is collected; each flow emits exactly one list.
         */
        private fun getProductDetails(
            productType: String,
            productIdList: List<String>?,
            billingClient: BillingClient
        ): Flow<List<ProductDetails>> {
            // Null or empty id lists give a flow that completes without emitting, so that package
            // adds nothing to the merge and sends no request.
            if (productIdList.isNullOrEmpty()) return emptyFlow()

            val productList = mutableListOf<QueryProductDetailsParams.Product>()
            for (productId in productIdList) {
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
                productList.add(product)
            }

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            // leverage queryProductDetails Kotlin extension function

            return flow {
                // Suspends until the billing service answers; the caller's lifecycle scope decides
                // the coroutine this runs in.
                val productDetailsResult = billingClient.queryProductDetails(params)
                // A null details list becomes an empty list, so a package with no matching
                // products still emits and adds nothing.
                emit(productDetailsResult.productDetailsList ?: listOf())
            }
        }

        /**
         * Collects the five package flows concurrently in the owner's lifecycle scope and appends
         * every emitted list to one result list. Because merge interleaves emissions, the result
         * is in order of arrival, not package order. For example, three basic products and two VIP
         * products give a list of five in whatever order the queries finish.
         */
        private fun doGet(
            productIdsBasicList: List<String>?,
            productIdsMobilePremiumList: List<String>?,
            productIdsPlatinumList: List<String>?,
            productIdsPremiumList: List<String>?,
            productIdsVipList: List<String>?,
            owner: LifecycleOwner,
            productType: String,
            onQueryProduct: ((List<ProductDetails>) -> Unit)? = null,
            billingClient: BillingClient
        ) {
            // Only covers building and launching the flow; failures during collection reach the
            // catch operator instead.
            try {
                val flowBasic = getProductDetails(productType, productIdsBasicList, billingClient)
                val flowMobilePremium = getProductDetails(productType, productIdsMobilePremiumList, billingClient)
                val flowPlatinum = getProductDetails(productType, productIdsPlatinumList, billingClient)
                val flowPremium = getProductDetails(productType, productIdsPremiumList, billingClient)
                val flowVip = getProductDetails(productType, productIdsVipList, billingClient)
                val listProductResult = mutableListOf<ProductDetails>()
                // With all five lists null or empty, every flow is empty, the merge completes at
                // once and the callback receives an empty list.
                merge(flowBasic, flowMobilePremium, flowPlatinum, flowPremium, flowVip)
                    .onEach { productDetails ->
                        listProductResult.addAll(productDetails)
                    }
                    .onCompletion {
                        // onCompletion also runs when collection fails or the lifecycle scope is
                        // cancelled, because catch sits below it, so the callback may receive a
                        // partial list.
                        onQueryProduct?.invoke(listProductResult)
                    }
                    .catch {
                    }
                    .launchIn(owner.lifecycleScope)
            } catch (e: Exception) {
                printLog(e)
            }
        }
    }

    /**
     * Nullable so both entry points can rebuild it through setupBillingClient before use.
     */
    private var billingClient: BillingClient? = null
    /**
     * Backed by an ArrayList, so listeners are notified in registration order; adding a listener
     * twice notifies it twice, and a remove drops one occurrence.
     */
    private val billingClientListeners: MutableList<BillingClientListener> = mutableListOf()
    /**
     * Counts reconnection attempts since the last successful setup or the last
     * checkConnectionBillingClient call; both reset it to zero.
     */
    private val timeRestartBillingClient = AtomicInteger(0)
    /**
     * Builds the client as soon as the instance is created, but does not connect it; connection
     * happens on the first operation.
     */
    init {
        setupBillingClient()
    }

    /**
     * Routes every purchase update, including results of flows started by launchBillingFlow, to
     * notifyTransactionUpdated. Pending purchases are enabled so purchases still awaiting payment
     * are reported too.
     */
    private fun setupBillingClient() {
        billingClient = BillingClient.newBuilder(application)
            .setListener { billingResult, purchases ->
                notifyTransactionUpdated(billingResult, purchases)
            }
            .enablePendingPurchases()
            .build()
    }

    fun addBillingClientListener(listener: BillingClientListener) {
        billingClientListeners.add(listener)
    }

    fun removeBillingClientListener(listener: BillingClientListener) {
        billingClientListeners.remove(listener)
    }

    /**
     * purchases may be null, for example when the update carries an error code, and is passed on
     * unchanged.
     */
    private fun notifyTransactionUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        billingClientListeners.forEach {
            it.onTransactionUpdated(billingResult, purchases)
        }
    }

    private fun notifyBillingSetupFinished(billingResult: BillingResult) {
        billingClientListeners.forEach {
            it.onBillingSetupFinished(billingResult)
        }
    }

    private fun notifyBillingServiceDisconnected() {
        billingClientListeners.forEach {
            it.onBillingServiceDisconnected()
        }
    }

    /**
     * getAndIncrement compares the old value, so starting from 0 the values 0, 1 and 2 retry and
     * the fourth call, at 3, gives up and calls onError.
     */
    private fun retryConnection(onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null) {
        if (timeRestartBillingClient.andIncrement < 3) {
            startConnection(onSuccess, onError)
        } else {
            onError?.invoke()
        }
    }

    /**
     * Does nothing, and calls neither callback, when the client is already ready; callers that
     * need a callback in that case use checkConnectionBillingClient.
     */
    fun startConnection(onSetupFinished: (() -> Unit)? = null, onFailed: (() -> Unit)? = null) {
        if (billingClient == null) {
            setupBillingClient()
        }
        billingClient?.let { billingClient ->
            if (!billingClient.isReady) {
                // Both callbacks notify registered listeners first and only then decide whether to
                // retry, succeed or fail.
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                        notifyBillingServiceDisconnected()
                        retryConnection(onSetupFinished, onFailed)
                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        notifyBillingSetupFinished(billingResult)
                        when (billingResult.responseCode) {
                            // A disconnection reported during setup uses the same retry budget as
                            // onBillingServiceDisconnected. Any other non-OK code fails at once
                            // without retrying.
                            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                                retryConnection(onSetupFinished, onFailed)
                            }
                            BillingClient.BillingResponseCode.OK -> {
                                // Resets the budget so a later disconnection gets three fresh
                                // attempts.
                                timeRestartBillingClient.set(0)
                                onSetupFinished?.invoke()
                            }
                            else -> {
                                onFailed?.invoke()
                            }
                        }
                    }
                })
            }
        }
    }

    fun endConnectionBilling() {
    }

    /**
     * Single gateway for all operations. If the client is ready, onReady runs at once on the
     * calling thread. Otherwise onReady runs after a successful setup, or onFailed receives a
     * fixed message after a non-retried error or after the retries run out.
     */
    fun checkConnectionBillingClient(onReady: ((billingClient: BillingClient) -> Unit)? = null, onFailed: ((error: String) -> Unit)? = null) {
        if (billingClient == null) {
            setupBillingClient()
        }
        this.billingClient?.let { billingClient ->
            if (billingClient.isReady) {
                onReady?.invoke(billingClient)
            } else {
                // Gives each call that needs a connection its own full set of three retries,
                // whatever earlier calls used up.
                timeRestartBillingClient.set(0)
                startConnection(onSetupFinished = {
                    onReady?.invoke(billingClient)
                }, onFailed = {
                    onFailed?.invoke("BillingClient startConnection failed!")
                })
            }
        }
    }

    /**
     * The purchase outcome arrives later through the listeners' onTransactionUpdated. onFailed
     * covers only an immediate non-OK launch result, with its response code, or a connection
     * failure, reported with code 0.
     */
    fun launchBillingFlow(activity: Activity, billingFlowParams: BillingFlowParams, onFailed: ((errorCode: Int,error: String) -> Unit)? = null) {
        checkConnectionBillingClient(onReady = { billingClient ->
            val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                onFailed?.invoke(billingResult.responseCode, checkNull(billingResult.debugMessage))
            }
        }, onFailed = { error ->
            onFailed?.invoke(0, error)
        })

    }

    /**
     * Acts only on a purchased, not yet acknowledged purchase; any other purchase returns without
     * calling either callback. The callback receives the raw result, whether OK or not.
     */
    fun acknowledgePurchase(purchase: Purchase, callback: (billingResult: BillingResult) -> Unit, onFailed: ((errorCode: Int, error: String) -> Unit)? = null) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            checkConnectionBillingClient(onReady = { billingClient ->
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    callback.invoke(billingResult)
                }
            }, onFailed = { error ->
                onFailed?.invoke(0, error)
            })

        }
    }

    /**
     * Checks only the purchased state, not acknowledgement, and wraps the result and token in
     * ConsumeResult; other states get no callback.
     */
    fun consumePurchase(purchase: Purchase, callback: (consumeResult: ConsumeResult) -> Unit, onFailed: ((errorCode: Int, error: String) -> Unit)? = null) {

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            checkConnectionBillingClient(onReady = { billingClient ->
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient.consumeAsync(consumeParams) { billingResult, purchaseToken ->
                    callback.invoke(ConsumeResult(billingResult, purchaseToken))
                }
            }, onFailed = { error ->
                onFailed?.invoke(0, error)
            })

        }

    }

    /**
     * Passes the billing result and purchase list through unchanged; a connection failure is
     * reported as code 0 with the fixed message.
     */
    fun queryPurchases(productType: String, callback: (billingResult: BillingResult, purchases: List<Purchase>) -> Unit, onFailed: ((errorCode: Int, error: String) -> Unit)? = null) {

        checkConnectionBillingClient(onReady = { billingClient ->
            val queryParams = QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build()
            billingClient.queryPurchasesAsync(queryParams) { billingResult, purchases ->
                callback.invoke(billingResult, purchases)
            }
        }, onFailed = { error ->
            onFailed?.invoke(0, error)
        })
    }

    /**
     * The history list may be null and is forwarded as is, so callers must handle null.
     */
    fun queryPurchasesHistory(productType: String, callback: (billingResult: BillingResult, purchases: List<PurchaseHistoryRecord>?) -> Unit, onFailed: ((errorCode: Int, error: String) -> Unit)? = null) {

        checkConnectionBillingClient(onReady = { billingClient ->

            val queryParams = QueryPurchaseHistoryParams.newBuilder()
                .setProductType(productType)
                .build()

            billingClient.queryPurchaseHistoryAsync(queryParams) { billingResult, purchasesHistory ->
                callback.invoke(billingResult, purchasesHistory)
            }
        }, onFailed = { error ->
            onFailed?.invoke(0, error)
        })


    }

    /**
     * Extracts the id lists for the five SVOD package types and queries them as subscriptions. If
     * data, offers or svod is missing, every list is null, and the merged result is an empty list
     * that still goes to SessionApp.
     */
    fun getProductDetailsBillingSVOD(lifecycleOwner: LifecycleOwner, response: PromotionOfferModel) {
        val productIdsListBasic = response.data?.nonPromotionOffers?.svod?.getProductIdsList(typePackageSVOD = "BASIC")
        val productIdsListMobile = response.data?.nonPromotionOffers?.svod?.getProductIdsList(typePackageSVOD = "MOBILE")
        val productIdsListPlatinum = response.data?.nonPromotionOffers?.svod?.getProductIdsList(typePackageSVOD = "PLATINUM")
        val productIdsListPremium = response.data?.nonPromotionOffers?.svod?.getProductIdsList(typePackageSVOD = "PREMIUM")
        val productIdsListVip = response.data?.nonPromotionOffers?.svod?.getProductIdsList(typePackageSVOD = "VIP")

        // Goes through the Koin-resolved instance, not this; calling the private member works
        // because both belong to the same class.
        instance.getProductDetailsBilling(
            productIdsListBasic,
            productIdsListMobile,
            productIdsListPlatinum,
            productIdsListPremium,
            productIdsListVip,
            "subs",
            lifecycleOwner
        ) { list ->
            SessionApp.getInstance().setProductDetailsIABList(list)
        }
    }

    /**
     * Truy vấn thông tin của tất cả các productId trong các danh sách và gộp kết quả lại
     */
    private fun getProductDetailsBilling(
        productIdsBasicList: List<String>?,
        productIdsMobilePremiumList: List<String>?,
        productIdsPlatinumList: List<String>?,
        productIdsPremiumList: List<String>?,
        productIdsVipList: List<String>?,
        productType: String,
        lifecycleOwner: LifecycleOwner,
        onQueryProduct: ((List<ProductDetails>) -> Unit)? = null
    ) {

        // No onFailed is passed, so if the connection fails the callback never runs and SessionApp
        // is left unchanged.
        checkConnectionBillingClient(onReady = { billingClient ->
            doGet(
                productIdsBasicList,
                productIdsMobilePremiumList,
                productIdsPlatinumList,
                productIdsPremiumList,
                productIdsVipList,
                lifecycleOwner,
                productType,
                onQueryProduct,
                billingClient
            )
        })
    }


    /**
     * Queries one subscription product. callback runs if any returned product has an offer tagged
     * "trial"; callbackElse runs on a non-OK result or when no such offer exists. An empty
     * productId, a connection failure or an exception calls neither callback.
     */
    fun hasTagTrialOffer(productId: String, productType: String = "subs",callback: (() -> Unit)? = null, callbackElse: (() -> Unit)? = null) {
        if (productId.isNotEmpty()) {
            getProductDetailsByProductId(productId, productType, callback = { billingResult, productDetails ->
                try {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        productDetails.forEach { currentProductDetails ->
                            val offerPrePaid = currentProductDetails?.subscriptionOfferDetails?.firstOrNull {
                                // Tag matching is exact list membership, so a tag with other
                                // letter case or extra text does not count.
                                it.offerTags.contains("trial".lowercase())
                            }
                            if (offerPrePaid != null) {
                                callback?.invoke()
                                // Leaves the whole result lambda, not just the forEach step, so
                                // callbackElse is skipped after a match.
                                return@getProductDetailsByProductId
                            }
                        }
                    }
                    callbackElse?.invoke()
                } catch (e: Exception) {

                }
            })
        }
    }

    /**
     * Defaults to in-app products, unlike hasTagTrialOffer's subscription default, and queries a
     * single-element product list. The callback gets the billing result and details list
     * unchanged.
     */
    fun getProductDetailsByProductId(productId: String, productType: String = "inapp", callback: (billingResult: BillingResult, productDetails: List<ProductDetails>) -> Unit, onFailed: ((errorCode: Int, error: String) -> Unit)? = null) {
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
        checkConnectionBillingClient(onReady = { billingClient ->
            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult: BillingResult, productDetailsList: List<ProductDetails> ->
                callback(billingResult, productDetailsList)
            }
        }, onFailed = { error ->
            onFailed?.invoke(0, error)
        })
    }
}
