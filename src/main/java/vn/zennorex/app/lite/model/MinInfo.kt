/*
 * Describes one title's summary as mutable properties, with nested bean classes for spotlight,
 * images, playback extras, coming-soon state and ratings. @SerializedName marks the Gson mapping
 * where a JSON key differs from the property name. Several read-only properties compute values
 * with fallbacks on each read. toContentRibbonModel copies a subset of fields into a
 * ContentRibbonModel, and isPackagePremium classifies the title from pricePackage.
 */
package vn.zennorex.app.lite.model

import com.google.gson.annotations.SerializedName

import vn.zennorex.app.app_new.model.ItemAddonModel
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.utils.checkNull

class MinInfo {
    var titleId: String? = null
    var _id: String? = null
    var spotlight: SpotlightBean? = null
    var image: ImageBean? = null
    var extra: ExtraBean? = null
    var type: String? = null
    var displayType: String = ""
    var name: String? = null
    var alternateName: String? = null
    var disambiguatingDescription: String? = null
    var description: String? = null
    var priceType: String? = null
    var isFistItem: Boolean = false
    var aggregateRating: AggregateRatingBean? = null
    var datePublished: Int = 0
    var duration: String? = null
    var genre: List<String>? = null
    var videoQuality: String? = null
    var audioQuality: List<String>? = null
    var countryOfOrigin: List<String>? = null
    var digitalCinema: Boolean = false
    var comingSoon: ComingSoon? = null
    var plan: Int = 0
    var slug: String? = ""
    var warningContent: List<String> = emptyList()
    var director: List<String>? = null
    var isAutoApplyPromorion: Boolean = false
    var post: Int = 0
    var pricePackage: List<String>? = null
    var actor: List<ActorBean>? = null
    var contentRating: String? = ""
    var posterTag: List<String> = emptyList()
    var seen: Boolean = false
    var dataAddonTVOD: ItemAddonModel = ItemAddonModel()
    var linkAds: String = ""
    /**
     * The getter substitutes "dark" when the backing field is null or empty, so with the ""
     * initializer in place the result is "dark"; only a non-empty stored value is returned
     * unchanged.
     */
    val backgroundSpotlight: String? = ""
        get() {
            if (field != null && field!!.isNotEmpty()) {
                return field!!
            }
            return "dark"
        }
    /**
     * A null or empty duration yields "", so callers always get a non-null string.
     */
    val durationStr: String
        get() {
            if (duration != null && duration!!.isNotEmpty()) {
                return duration!!
            }
            return ""
        }

    /**
     * Builds a ribbon entry from a subset of fields, replacing nullable lists with empty lists and
     * passing nullable strings through checkNull.
     */
    fun toContentRibbonModel(): ContentRibbonModel {
        return ContentRibbonModel(
            alternateName = alternateName.checkNull(),
            id = titleId.checkNull(),
            titleId = _id.checkNull(),
            priceType = priceType.checkNull(),
            name = name.checkNull(),
            plan = plan,
            pricePackage = pricePackage ?: emptyList(),
            posterTag = posterTag ?: emptyList(),
            slug = slug.checkNull(),
            digitalCinema = digitalCinema,
            contentRating = contentRating.checkNull(),
            warningContent = warningContent ?: emptyList(),
            seen = seen
        )
    }

    /**
     * Scans pricePackage in order and answers from the first entry that matches after lowercasing:
     * "basic" gives false, "premium" gives true. For ["vip", "Premium", "basic"], "vip" matches
     * nothing and "Premium" returns true before "basic" is reached. A null or empty list, or one
     * with neither value, gives false.
     */
    fun isPackagePremium(): Boolean {
        return pricePackage?.let {
            for (item in it.indices) {
                when (it[item].lowercase()) {
                    "basic" -> {
                        // Because let is inline, this return exits isPackagePremium itself, not
                        // just the let block.
                        return false
                    }
                    "premium", "PREMIUM" -> {
                        return true
                    }
                }
            }
            false
        } ?: false
    }


    class SpotlightBean {
        var type: String? = null

        /**
         * Gson reads the JSON keys "description" and "image" into descriptionX and imageX.
         */
        @SerializedName("description")
        var descriptionX: String? = null

        @SerializedName("image")
        var imageX: String? = null
    }

    class ImageBean {
        var spotlight: String? = null
        var backdrop: String? = null
        var banner: String? = null
        var thumbnail: String? = null
        var posterLandscape: String? = null
        var posterOriginal: String? = null
        var posterPortrait: String? = ""
        var posterAward: String? = ""
        var posterAwardTablet: String? = ""
        var posterSponsor: String? = null
        var preview: String? = null
        var titleDetailVn: String? = null
        var titleOriginalVn: String? = null
        var titleDetailEn: String? = null
        var titleSpotlightVn: String? = null
            get() {
                if (field != null && field!!.isNotEmpty()) {
                    return field
                }
                return titleDetailVn
            }
        var titleSpotlightEn: String? = null
        /**
         * Prefers titleOriginalVn and falls back to titleDetailVn when it is null or empty; both
         * may be null, so the result can be null.
         */
        val originalVn: String?
            get() {
                if (titleOriginalVn != null && titleOriginalVn!!.isNotEmpty()) {
                    return titleOriginalVn
                }
                return titleDetailVn
            }
    }

    class ActorBean {
        var name: String? = null
        var role: Any? = null
    }

    class ExtraBean {
        var ALID: String? = null

        /**
         * Filled by Gson from the JSON key "goto".
         */
        @SerializedName("goto")
        var gotoX: GotoBean? = null
        var duration = 0

        var continueAt = 0

        var startAt = 0
        var expireAt = 0

        var language: String? = null
        var countdown: Long = 0
        var timestamp: Long = 0
        /**
         * Remaining time, computed on each read: duration 3600 with continueAt 900 gives 2700.
         * Nothing clamps it, so a continueAt past duration gives a negative value.
         */
        val time: Int
            get() = duration - continueAt
        /**
         * Percent watched: 900 of 3600 gives 25.0. A zero duration returns 0.0 instead of
         * dividing, which would give NaN or Infinity.
         */
        val pencentage: Double
            get() = if (duration == 0) 0.0 else continueAt * 100.0 / duration
        var subtitleLang = ""
        var titleID: String? = null

        class GotoBean {
            var seasonId: String? = null
            var episodeId: String? = null
            var message: String? = ""
        }
    }

    class ComingSoon {
        var isActive = false
        var hasSource = false
        var message: String = ""
    }

    class AggregateRatingBean {
        var zennorex: ZennorexBean? = null
        var imdb: String? = null

        class ZennorexBean {
            var ratingValue: String? = null
            var bestRating: String? = null
            var ratingCount: String? = null
            var worstRating: String? = null
        }
    }

    var productionCompany: List<String>? = null
    var trailer: List<EpisodeBean>? = null
    var hasTrailer = false
    var voiceOver: List<String>? = null
    var collectionVO: CollectionVO? = null
    var comingSoonDate: Long = 0
    var legacy_id: String? = null
}
