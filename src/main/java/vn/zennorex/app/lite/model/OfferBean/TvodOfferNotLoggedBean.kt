/*
 * data shares Offer's DataBean, so it is parsed and read exactly like Offer's.
 */
package vn.zennorex.app.lite.model.OfferBean

import vn.zennorex.app.lite.model.Offer

/** The offers of a title for a signed-out viewer (the same shape as Offer; the details screen reads its rentals). */
class TvodOfferNotLoggedBean {
    var data: Offer.DataBean? = null
}
