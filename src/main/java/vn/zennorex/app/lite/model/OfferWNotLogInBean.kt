/*
 * data reuses Offer's DataBean and is null when the answer has none.
 */
package vn.zennorex.app.lite.model

/** The offers of a spotlight title for a signed-out viewer; the spotlight only waits for the answer. */
class OfferWNotLogInBean {
    var data: Offer.DataBean? = null
}
