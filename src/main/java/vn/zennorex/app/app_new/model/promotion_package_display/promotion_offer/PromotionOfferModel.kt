/*
 * Lookups over a decoded offer answer: each one walks data.nonPromotionOffers and takes the first
 * match, so list order settles ties. Package kinds are searched in the order basic, mobilePremium,
 * platinum, premium, vip, and movie passes in the order Viet, Hollywood, Unlimited. Each read of
 * listItemSVOD writes typePackageSVOD onto the items it returns.
 */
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
    /** The rental offer of one title (its ALID), or null when the answer has none. */
    fun getItemTVODByALID(aLID: String): ItemTVODModel? = data.nonPromotionOffers.tvod.mOB.firstOrNull { it.aLID == aLID }

    /** The package with this plan (product) id, in the given package type, or in any type for an unknown one ("NULL"). */
    fun getItemSVODByPlanId(planId: String, typePackageSVOD: String): ItemSVODModel? = with(data.nonPromotionOffers.svod) {
        // The search across all kinds runs only when the typed list is empty. For type "VIP"
        // holding plans A and B, asking for C gives null even when C is under platinum.
        val byType = getDataByTypePackageSVOD(typePackageSVOD).mOB
        (byType.ifEmpty { listOf(basic, mobilePremium, platinum, premium, vip).flatMap { it.mOB } }).firstOrNull { it.productId == planId }
    }

    /** Whether the answer advertises a trial (by its trial title). */
    fun hasTrial(): Boolean = data.trialInfo.title.isNotEmpty()

    /** The plan screen's rows: each package type's first plan, marked with its type. */
    val listItemSVOD: List<ItemSVODModel>
        get() = listOf("MOBILE", "PLATINUM", "VIP", "BASIC", "PREMIUM").mapNotNull { type ->
            data.nonPromotionOffers.svod.getDataByTypePackageSVOD(type).mOB.firstOrNull()?.also { it.typePackageSVOD = type }
        }

    /** The plan that carries the advertised trial, among all package types. */
    val dataTrialOffer: ItemSVODModel?
        get() = with(data.nonPromotionOffers.svod) { listOf(basic, mobilePremium, platinum, premium, vip) }
            .flatMap { it.mOB }.firstOrNull { it.trial.productId.isNotEmpty() }

    /** The movie pass with this product id (or, without one, this plan) among the three movie pass kinds. */
    fun getItemMoviePass(planId: Int?, productId: String?): ItemPromotionOfferMoviePassModel? = with(data.nonPromotionOffers) {
        // With productId null or empty, only plan is compared; otherwise only productId counts.
        listOf(moviePassViet, moviePassHollywood, moviePassUnlimited).flatMap { it.mOB }
            .firstOrNull { if (productId.isNullOrEmpty()) it.plan == planId else it.productId == productId }
    }
}
