/*
 * Plain holder that the JSON parser fills field by field; every field is nullable and stays null
 * when the response omits it.
 */
package vn.zennorex.app.lite.clips

/** One clip of a clips widget, as getClips / getMore return it (Gson). */
class ItemsBean {
    var id: String? = null
    var name: String? = null
    var slug: String? = null
    var description: String? = null
    var displayType: String? = null
    var hashtag: List<HashtagBean>? = null
    var video: String? = null
    var image: ImageBean? = null
    var channel: ChannelBean? = null
}
