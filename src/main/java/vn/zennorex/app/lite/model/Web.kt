/*
 * Plain data holder for English and Vietnamese promo texts and a spotlight.
 */
package vn.zennorex.app.lite.model

data class Web(
    val buttonPromoTextEn: String,
    val buttonPromoTextVi: String,
    val spotlight: String
)
