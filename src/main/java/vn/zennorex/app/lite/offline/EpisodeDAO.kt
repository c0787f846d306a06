/*
 * Room DAO over the episode table, covering insert, lookups by id, title or season, time updates
 * and deletes. Several id queries exist in blocking, Flowable and suspend forms.
 */
package vn.zennorex.app.lite.offline

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable

@Dao
interface EpisodeDAO {
    /**
     * REPLACE overwrites an existing row with the same id and seasonId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(users: Episode)


    /**
     * Matches id only, so rows from different seasons can come back together.
     */
    @Query("SELECT * FROM episode WHERE id = :episodeId")
    fun checkExit(episodeId: String): List<Episode> // Tìm tập đó (Check toàn bộ CSDL)


    /**
     * The parameter is compared against the titleId column.
     */
    @Query("SELECT * FROM episode WHERE titleId = :episodeId")
    fun checkExitByTitleId(episodeId: String): List<Episode> // Tìm tập đó (Check trong bộ phim đó)


    /**
     * Results are sorted by episodeNumber ascending.
     */
    @Query("SELECT * FROM episode WHERE seasonId = :seasonId order by episodeNumber")
    fun getEpisodeBySeason(seasonId: String): List<Episode>

    /**
     * The Flowable emits again whenever the episode table changes.
     */
    @Query("SELECT * FROM episode WHERE seasonId = :seasonId order by episodeNumber")
    fun getEpisodeBySeasonRx(seasonId: String): Flowable<List<Episode>>

    @Query("SELECT * FROM episode WHERE id = :id")
    fun getEpisodeById(id: String): Episode

    @Query("SELECT * FROM episode WHERE id = :id")
    fun getEpisodeByIdRx(id: String): Flowable<Episode>

    @Query("SELECT * FROM episode WHERE id = :id")
    suspend fun getEpisodeByIdAW(id: String): Episode


    @Update
    fun update(users: Episode)

    /**
     * Writes the source column, which maps to timeCreate, on every row with this id.
     */
    @Query("UPDATE episode SET source = :time WHERE id = :id")
    fun updateTime(time: Long?, id: String)


    @Delete
    fun delete(user: Episode)

    @Query("DELETE FROM episode")
    fun deleteAll()

    /**
     * Removes every row with this id across all seasons.
     */
    @Query("delete from episode where id = :userId")
    fun deleteById(userId: String)
}
