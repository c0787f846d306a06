/*
 * Holds four image strings for one item, each defaulting to empty.
 */
package vn.zennorex.app.lite.clips

class ImageBean {
    var img1x1:String =""
    var img2x3:String =""
    var img16x9:String =""
    var imgTitleVi:String =""
}
