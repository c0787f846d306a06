/*
 * Holds an offer request body made of a receipt array, a method id, a phone number, a security
 * code and one offer.
 */
package vn.zennorex.app.lite.iab

import com.google.gson.JsonArray
import vn.zennorex.app.lite.model.OfferBean.PromotionOfferBean
import vn.zennorex.app.lite.model.OfferBean.SvodOfferBean
import vn.zennorex.app.lite.model.OfferBean.TvodOfferBean

class OfferRB {

    /**
     * Reading receipt before it is assigned throws, because it is lateinit.
     */
    lateinit var receipt: JsonArray

    var methodId: String? = null
    /**
     * All three setters write this one field, so the last call wins.
     */
    var offer: Any? = null
    var phoneNumber: String? = null
    var securityCode: Int = 0
    fun setTvodOffer(tvodOffer: TvodOfferBean?) {
        this.offer = tvodOffer
    }

    fun setSvodOffer(svodOffer: SvodOfferBean?) {
        this.offer = svodOffer
    }

    fun setPromotionOffer(promotionOffer: PromotionOfferBean?) {
        this.offer = promotionOffer
    }
}
