package vn.zennorex.app.lite.clips

/** One clip of a clips widget, as getClips / getMore return it (Gson). */
class ItemsBean {
    var id: String? = null
    var name: String? = null
    var slug: String? = null
    var description: String? = null
    var displayType: String? = null
    var hashtag: List<String>? = null
    var video: String? = null
    var image: ImageBean? = null
    var channel: ChannelBean? = null

    class ImageBean {
        var img: String? = null
        var imgTitleVi: String? = null
    }

    class ChannelBean {
        var name: String? = null
        var image: String? = null
    }
}
