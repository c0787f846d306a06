/*
 * Retrofit declarations for a single endpoint, v2/getOffer, called four ways: signed-in with a
 * JSON body, as a guest with query parameters into two different beans, and with a fixed homepage
 * query.
 */
package vn.zennorex.app.lite.api

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import vn.zennorex.app.lite.model.Offer
import vn.zennorex.app.lite.model.OfferBean.TvodOfferNotLoggedBean
import vn.zennorex.app.lite.model.OfferWNotLogInBean
import vn.zennorex.app.lite.model.SpotLightPromotion

/** The promotion host's offer calls (relative to its base, promotion/). */
interface PaymentService {
    /** Body: {"eventPage": ..., "titleId": ...}, for the signed-in viewer. */
    @POST("v2/getOffer")
    fun getOffer(@Body body: RequestBody): Call<Offer>

    /**
     * POST with no body: titleId and eventPage travel as query parameters.
     */
    @POST("v2/getOffer")
    fun getOfferWhenNotLogged(@Query("titleId") titleId: String, @Query("eventPage") eventPage: String): Call<TvodOfferNotLoggedBean>

    /**
     * Same call, decoded into OfferWNotLogInBean; Retrofit leaves a null titleId out of the query.
     */
    @POST("v2/getOffer")
    fun getOfferWhenNotLogged1(@Query("titleId") titleId: String?, @Query("eventPage") eventPage: String): Call<OfferWNotLogInBean>

    /** The promotion the spotlight shows to a guest. */
    @GET("v2/getOffer?eventPage=homepage")
    fun getSpotLightPromotion(): Call<SpotLightPromotion>
}
