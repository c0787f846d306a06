/*
 * Restores subscription purchases by querying the billing client's subscription purchase history
 * and converting each record into a HistorySubData. It then serializes the list to JSON and posts
 * it through the billing service's restoreRx call. The request goes out only when at least one
 * record converted.
 */
package vn.zennorex.app.lite.iab

import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.api.ApiUtils

internal fun restoreIABRequest(client: IABClient): Unit = with(client) {
    // billingClient must be set before this runs, because the !! throws otherwise.
    billingClient!!.queryPurchaseHistoryAsync(
        BillingClient.SkuType.SUBS
    ) { billingResult, purchases ->
        val list = arrayListOf<HistorySubData>()
        // A null purchases list leaves the list empty, so no request is sent.
        purchases?.forEach { purchase ->
            try {
                val historySubData = HistorySubData().apply {
                    this.developerPayload = purchase?.developerPayload.toString()
                    // A record with a null originalJson throws here, and the catch below drops
                    // only that record.
                    this.originalJson = purchase?.originalJson!!
                    this.purchaseTime = purchase.purchaseTime.toString()
                    this.purchaseToken = checkNull(purchase.purchaseToken)
                    this.signature = checkNull(purchase.signature)
                    // getOrNull takes the first product id and keeps an empty product list from
                    // throwing.
                    this.sku = checkNull(purchase.products.getOrNull(0))
                }
                list.add(historySubData)
            } catch (e: Exception) {
            }
        }
        if (list.size > 0) {
            val json = Gson().toJson(list)
            val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // subscribeOn puts the network call on the IO scheduler, and results are observed on
            // the main thread.
            ApiUtils.createBillingService(activity).restoreRx(body)?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())?.subscribe(
                    { response ->
                    },
                    { throwable ->
                    })
        }
    }
}
