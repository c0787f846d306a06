/*
 * Holds two nullable strings, aLID and status, both null until set.
 */
package vn.zennorex.app.lite.clips

class VideoBean {
    var aLID:String? = null
    var status:String? = null
}
