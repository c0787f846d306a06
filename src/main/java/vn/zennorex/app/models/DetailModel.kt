/*
 * Holds one title's detail record in read-only properties, except imageUrl, the single var, which
 * can be reassigned after construction. Several fields are typed Any? and accept any value.
 */
package vn.zennorex.app.models

/**
 * Equality, hashCode, copy and toString cover every constructor property. Only totalLike,
 * datePublished and disambiguatingDescription have defaults, so every other argument must be
 * passed, even when it is null.
 */
data class DetailModel(
    val _id: String?,
    val totalLike: String = "",
    val actor: List<Actor>?,
    val aggregateRating: AggregateRating?,
    val alternateName: String?,
    val audioQuality: List<Any?>?,
    val cntWatching: Any?,
    val contentRating: String?,
    val countryOfOrigin: List<String?>?,
    val description: String?,
    val director: List<String?>?,
    val duration: String?,
    val genre: List<String?>?,
    val hasPromotion: Boolean?,
    val image: ImageDetail?,
    var imageUrl: String?,
    val inLanguage: Any?,
    val keywords: Any?,
    val legacy_id: String?,
    val name: String?,
    val pricePackage: List<String?>?,
    val priceType: String?,
    val productionCompany: List<String?>?,
    val publisher: List<String?>?,
    val rentals: Any?,
    val slug: String?,
    val spotlight: SpotlightDetail?,
    val status: String?,
    val titleId: String?,
    val trailer: List<Trailer?>?,
    val type: String?,
    val video: VideoX?,
    val videoQuality: String?,
    val voiceOver: List<Any?>?,
    val datePublished: Int? = null,
    val disambiguatingDescription: String? = null
)
