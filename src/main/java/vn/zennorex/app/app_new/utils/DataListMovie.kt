/*
 * Models where a movie list's content comes from as a closed set of cases: a ribbon by slug, a
 * category, a collection by URL and slug, or Null. Callers can read the four shared properties
 * without checking the case, and a `when` over this class must cover all four.
 */
package vn.zennorex.app.app_new.utils

import vn.zennorex.app.app_new.model.ItemAddonModel

sealed class DataListMovie {
    abstract val isShowLabelRental: Boolean
    /**
     * Mutable in every case, so it can change after construction.
     */
    abstract var ribbonName: String
    /**
     * Defaults to -1 in all four cases.
     */
    abstract val typeFlowDeepLink: Int
    abstract val dataAddonTVOD: ItemAddonModel?

    data class Ribbon(
        override val isShowLabelRental: Boolean = true,
        override var ribbonName: String = "",
        override val typeFlowDeepLink: Int = -1,
        val slug: String = "",
        override val dataAddonTVOD: ItemAddonModel? = null
    ) : DataListMovie()

    data class Category(
        override val isShowLabelRental: Boolean = true,
        override var ribbonName: String = "",
        override val typeFlowDeepLink: Int = -1,
        val category: String = "",
        override val dataAddonTVOD: ItemAddonModel? = null
    ) : DataListMovie()

    data class Collection(
        override val isShowLabelRental: Boolean = true,
        override var ribbonName: String = "",
        override val typeFlowDeepLink: Int = -1,
        val url: String = "",
        val slug: String = "",
        override val dataAddonTVOD: ItemAddonModel? = null
    ) : DataListMovie()

    /**
     * A single shared instance, so assigning its ribbonName changes it for every holder.
     */
    object Null : DataListMovie() {
        override val isShowLabelRental: Boolean = true
        override var ribbonName: String = ""
        override val typeFlowDeepLink: Int = -1
        override val dataAddonTVOD: ItemAddonModel? = null
    }
}
