/*
 * A data class whose generated equals, hashCode and copy consider only homePage, not inherited
 * state.
 */
package vn.zennorex.app.app_new.model.data_api

data class DataFloatingDisplayPostAPI(
    var homePage: String = "",
) : BaseDataPostAPI()
