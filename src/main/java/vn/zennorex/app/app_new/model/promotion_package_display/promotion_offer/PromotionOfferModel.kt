package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The answer of promotion/v2/getOffer: the offers and packages the account can buy. */
@Parcelize
@Serializable
data class PromotionOfferModel(
    val error: Int = 0,
    val message: String = "",
    val data: DataPromotionOfferModel = DataPromotionOfferModel(),
) : Parcelable {
    /** The first SVOD package that carries a trial (null when none does). */
    val dataTrialOffer: ItemSVODModel?
        get() = data.nonPromotionOffers.svod.let { listOf(it.basic, it.mobilePremium, it.platinum, it.premium, it.vip) }
            .flatMap { it.mOB }.firstOrNull { it.trial.productId.isNotEmpty() }

    fun hasTrial() = dataTrialOffer != null
}
