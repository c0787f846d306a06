/*
 * Holds one page of clip items from the slug request; items starts empty.
 */
package vn.zennorex.app.lite.clips

class MoreResponse {
    var total = 0
    var items:List<ItemsBean>  = java.util.ArrayList<ItemsBean>()
}
