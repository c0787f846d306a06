/*
 * Holds the clips response: a nullable list of widgets, each with text fields and its items.
 */
package vn.zennorex.app.lite.clips

class ClipResponse {
    var widgets: List<WidgetsBean>? = null

    class WidgetsBean {
        var id: String? = null
        var displayNameVi: String? = null
        var displayType: String? = null
        var ribbonType: String? = null
        var items: List<ItemsBean>? = null
    }
}
