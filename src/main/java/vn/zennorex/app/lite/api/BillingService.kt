/*
 * Declares the Retrofit endpoints for payment channels, vouchers, subscription purchase and in-app
 * purchase callbacks. They return Call or RxJava Observable wrappers, so callers choose blocking,
 * enqueued or reactive use. The paths have no leading slash, so Retrofit appends them to the base
 * URL's path. With API_ROOT as the base, they fall under billing/.
 */
package vn.zennorex.app.lite.api

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import vn.zennorex.app.lite.iab.BuyRequest
import vn.zennorex.app.lite.iab.BuyResponse
import vn.zennorex.app.lite.iab.BuySuccess
import vn.zennorex.app.lite.iab.OfferRB
import vn.zennorex.app.lite.iab.TnxResponse
import vn.zennorex.app.lite.model.ChannelAndMethod
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.lite.model.VoucherVO

interface BillingService {


    companion object{
        const val API_ROOT = "https://api.streaming.example/billing/"
    }

    @GET("channel/channelAndMethod")
    fun getChannelAndMethod(@Query("platform") platform: String,@Query("version") version: String):Call<ChannelAndMethod>

    /**
     * The caller gives the whole address, so no billing path is added to it.
     */
    @GET
    fun getVoucher( @Url url: String):Call<VoucherVO>

    /**
     * The configured converter serializes the OfferRB object into the request body.
     */
    @POST("subscription/androidCreateTxn")
    fun createTxn(@Body data: OfferRB):Call<TnxResponse>

    @POST("subscription/buy")
    fun buyOffer(@Body data: OfferRB):Call<BuyResponse>


    @GET("subscription/getSubscriptionInfo")
    fun getCurrentSubscriptionRx(): Observable<SubscriptionVO>

    @GET("subscription/getSubscriptionInfo")
    fun getCurrentSubscription(): Call<SubscriptionVO>

    @POST("android/iapCallback")
    fun buyRx(@Body buyRequest: BuyRequest): Observable<BuySuccess>

    @POST("android/iapCallback")
    fun buy(@Body buyRequest: BuyRequest): Call<BuySuccess>

    @POST("android/iapRestore")
    fun restoreRx(@Body dataSend: RequestBody): Observable<String>

    @POST("transaction/getHistoryTransactions")
    fun getHistory(): Observable<String>


}
