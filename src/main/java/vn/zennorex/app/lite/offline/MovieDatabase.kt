/*
 * Room database with movie, episode and Season tables at schema version 2, storing list columns as
 * JSON through DataConverter.
 */
package vn.zennorex.app.lite.offline

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [Movie::class,Episode::class,Season::class], version = 2, exportSchema = false)
@TypeConverters(DataConverter::class)
abstract class MovieDatabase : RoomDatabase() {
    abstract fun movieDAO(): MovieDAO
    abstract fun episodeDAO(): EpisodeDAO
    abstract fun seasonDAO(): SeasonDAO


}
