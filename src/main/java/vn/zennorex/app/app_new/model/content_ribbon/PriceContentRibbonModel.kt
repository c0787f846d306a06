/*
 * Serializable name and price with Apple and Google package-price pairs; only applePrice is a
 * Double, and missing fields take defaults.
 */
package vn.zennorex.app.app_new.model.content_ribbon

import kotlinx.serialization.Serializable

@Serializable
data class PriceContentRibbonModel(
	val applePackage: String = "",
	val applePrice: Double = 0.0,
	val googlePackage: String = "",
	val googlePrice: Int = 0,
	val name: String = "",
	val price: Int = 0
)
