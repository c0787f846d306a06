/*
 * Mutable holder for a title's offline metadata, with seasons nested under the title and episodes
 * under each season. The lists start empty but are typed nullable, so readers must still handle
 * null.
 */
package vn.zennorex.app.lite.offline

import java.util.ArrayList

class OfflineVO {

    var type: String? = null
    var titleId: String? = null
    var image: String? = null
    var alternateName: String? = null
    var priceType: String? = null
    var containsSeason: ArrayList<ContainsSeasonBean>? = arrayListOf()

    class ContainsSeasonBean {
        var name: String? = null
        var seasonNumber: Int = 0
        var seasonId: String? = null
        var image: String? = null
        var alternateName: String? = null
        var priceType: String? = null
        var episode: ArrayList<EpisodeBean>? = arrayListOf()

        class EpisodeBean {
            var alternateName: String? = null
            var image: String? = null
            var episodeId: String? = null

        }
    }
}
