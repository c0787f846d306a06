/*
 * Same shape as Mobile, with two promo button texts and a spotlight string.
 */
package vn.zennorex.app.lite.model

data class Tv(
    val buttonPromoTextEn: String,
    val buttonPromoTextVi: String,
    val spotlight: String
)
