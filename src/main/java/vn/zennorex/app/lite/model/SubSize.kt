/*
 * Mutable title and scale pair that starts empty and at zero.
 */
package vn.zennorex.app.lite.model

class SubSize {
    var title = ""
    var scale = 0f
}
