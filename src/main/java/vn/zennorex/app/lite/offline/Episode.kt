/*
 * Room entity for an episode row, keyed by episode id plus season id, so one episode id can appear
 * once per season.
 */
package vn.zennorex.app.lite.offline

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key means inserts with REPLACE overwrite only a row with the same id and seasonId.
 */
@Entity(tableName = "episode", primaryKeys = ["id", "seasonId"])
class Episode {

    @NonNull
    @ColumnInfo(name = "seasonId")
    var seasonId: String = ""

    @NonNull
    @ColumnInfo(name = "id")
    var episodeId: String = ""

    @NonNull
    @ColumnInfo(name = "titleId")
    var titleId: String = ""

    @NonNull
    @ColumnInfo(name = "episodeNumber")
    var episodeNumber: Int = 0

    @ColumnInfo(name = "seasonNumber")
    var seasonNumber: Int = 0

    @ColumnInfo(name = "name")
    var name: String? = null

    @ColumnInfo(name = "alternateName")
    var alternateName: String? = null

    @ColumnInfo(name = "priceType")
    var priceType: String? = null

    @ColumnInfo(name = "image")
    var image: String? = null

    /**
     * Stored in the column named source, which EpisodeDAO.updateTime writes.
     */
    @ColumnInfo(name = "source")
    var timeCreate: Long? = null

    @ColumnInfo(name = "contentRating")
    var contentRating: String = ""

    /**
     * Saved as JSON text through DataConverter.
     */
    @ColumnInfo(name = "warningContent")
    var warningContent: List<String> = emptyList()
}
