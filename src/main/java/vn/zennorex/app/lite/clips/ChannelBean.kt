/*
 * Mutable holder for a channel's id, name, description, url and optional square image.
 */
package vn.zennorex.app.lite.clips

class ChannelBean {
    var image: ImageBeanX? = null
    var id: String = ""
    var name: String = ""
    var description: String = ""
    var url: String = ""
    class ImageBeanX {
        var img1x1: String? = null
    }
}
