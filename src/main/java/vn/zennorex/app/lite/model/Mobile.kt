/*
 * Immutable value holder for two promo button texts and a spotlight string.
 */
package vn.zennorex.app.lite.model

data class Mobile(
    val buttonPromoTextEn: String,
    val buttonPromoTextVi: String,
    val spotlight: String
)
