package vn.zennorex.app.lite.model

import vn.zennorex.app.lite.model.OfferBean.NonPromotionOffersBean
import vn.zennorex.app.lite.model.OfferBean.PackageDisplayBean

/** The promotion service's getOffer answer for a title or the payment page: the plans and rentals on offer. */
class Offer {
    var data: DataBean? = null

    class DataBean {
        var nonPromotionOffers: NonPromotionOffersBean? = null
        var packageDisplay: PackageDisplayBean? = null
    }
}
