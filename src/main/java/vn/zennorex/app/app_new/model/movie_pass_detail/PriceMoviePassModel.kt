/*
 * Serializable record of a name, a package string and three prices; absent keys take empty or zero
 * defaults.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail

import kotlinx.serialization.Serializable

@Serializable
data class PriceMoviePassModel(
    val name: String = "",
    val googlePackage: String = "",
    val priceGoogle: Double = 0.0,
    val price: Double = 0.0,
    val googlePrice: Double = 0.0
)
