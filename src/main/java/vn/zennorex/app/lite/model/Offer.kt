/*
 * The getOffer body is parsed into data, whose four parts are each nullable. The same DataBean
 * also backs TvodOfferNotLoggedBean and OfferWNotLogInBean, so a change here changes all three
 * answers.
 */
package vn.zennorex.app.lite.model

import vn.zennorex.app.lite.model.OfferBean.NonPromotionOffersBean
import vn.zennorex.app.lite.model.OfferBean.PackageDisplayBean
import vn.zennorex.app.lite.model.OfferBean.PromotionsBean
import vn.zennorex.app.lite.model.OfferBean.TrialInfo

/** The promotion service's getOffer answer for a title or the payment page: the plans and rentals on offer. */
class Offer {
    var data: DataBean? = null

    class DataBean {
        var nonPromotionOffers: NonPromotionOffersBean? = null
        var packageDisplay: PackageDisplayBean? = null
        var promotions: List<PromotionsBean>? = null
        var trialInfo: TrialInfo? = null
    }
}
