/*
 * Room entity for a saved title in the movie table, keyed by id. Its timeCreate and isKids columns
 * drive the ordering and filtering in MovieDAO.
 */
package vn.zennorex.app.lite.offline

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "movie")
class Movie {
    /**
     * lateinit, so titleId must be set before the row is inserted.
     */
    @PrimaryKey
    @ColumnInfo(name = "id") // tableColumn name
    @NonNull
    lateinit var titleId: String

    @ColumnInfo(name = "image") // tableColumn name
    var image: String? = null

    @ColumnInfo(name = "alternateName") // tableColumn name
    var alternateName: String? = null

    @ColumnInfo(name = "types") // tableColumn name
    var type: String? = null

    @ColumnInfo(name = "seasonId") // tableColumn name
    var seasonId: String? = null

    @ColumnInfo(name = "priceType") // tableColumn name
    var priceType: String? = ""

    /**
     * MovieDAO lists rows by this value, newest first.
     */
    @ColumnInfo(name = "timeCreate") // tableColumn name
    var timeCreate: Long? = 0L

    /**
     * Used by getALlMovieBy to separate kids titles from others.
     */
    @ColumnInfo(name = "isKids") // tableColumn name
    var isKids: Boolean? = false

    @ColumnInfo(name = "des") // tableColumn name
    var des: String = ""

    @ColumnInfo(name = "contentRating")
    var contentRating: String = ""

    /**
     * Saved as JSON text through DataConverter.
     */
    @ColumnInfo(name = "warningContent")
    var warningContent: List<String> = emptyList()
}
