/*
 * Both lists may be null and may hold null entries, so callers skip both. widgets is mutable so it
 * can be edited in place.
 */
package vn.zennorex.app.lite.model

/** The home page of the content service: its ribbons (widgets) and the viewer's list. */
class HomeResponseV2 {
    var widgets: MutableList<WidgetsBean?>? = null
    var mylist: List<MinInfo?>? = null

    /** One ribbon or one item of a ribbon (an item uses the same shape). */
    class WidgetsBean {
        var id: String? = null
        var name: String? = null
        var slug: String? = null
        var alternateName: String? = null
        var titleId: String? = null
        var image: String? = null
        var priceType: String? = null
        var pricePackage: String? = null
        var displayType: String? = null
        var displayTypeOriginal: String? = null
        var ribbonType: String? = null
        var displayNameVi: String? = null
        var hasTrailer: Boolean = false
        var expand: Int? = null
        var extra: Map<String, String>? = null
        /**
         * Nests WidgetsBean, so a ribbon's items have the same fields, including items of their
         * own.
         */
        var items: MutableList<WidgetsBean?>? = null
    }
}
