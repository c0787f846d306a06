/*
 * Groups the required mobile, tv and web settings objects.
 */
package vn.zennorex.app.lite.model

data class Data(
    val mobile: Mobile,
    val tv: Tv,
    val web: Web
)
