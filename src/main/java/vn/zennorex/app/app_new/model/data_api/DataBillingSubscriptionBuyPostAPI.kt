/*
 * Wraps one ItemOfferPromotionModel, and each default instance builds its own fresh
 * ItemOfferPromotionModel.
 */
package vn.zennorex.app.app_new.model.data_api

import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemOfferPromotionModel

class DataBillingSubscriptionBuyPostAPI (var offer: ItemOfferPromotionModel = ItemOfferPromotionModel()): BaseDataPostAPI()
