/*
 * Immutable value holding an id, a name and an integer icon, each with a default.
 */
package vn.zennorex.app.app_new.model.data_app

data class DataPromotionTypeModel(
    val id: Int = 0,
    val name: String = "",
    val icon: Int = 0
)
