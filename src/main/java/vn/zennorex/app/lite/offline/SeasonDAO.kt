/*
 * Room generates the implementation of this data access for the season table. The methods that
 * return plain lists run synchronously, and Room by default rejects them on the main thread.
 */
package vn.zennorex.app.lite.offline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import io.reactivex.Flowable

@Dao
public interface SeasonDAO {
    /**
     * Uses Room's default abort conflict strategy, so inserting an existing seasonId throws.
     */
    @Insert
    fun insert(vararg users: Season)

    @Update
    fun update(vararg users: Season)

    @Query("DELETE FROM season")
    fun deleteAll()

    /**
     * Returns an empty list when the id is absent.
     */
    @Query("SELECT * FROM season WHERE seasonId=:seasonId")
    fun checkExit(seasonId:String):List<Season>

    @Query("SELECT * FROM season")
    fun getALl():List<Season>

    /**
     * The Flowable emits again whenever the season table changes.
     */
    @Query("SELECT * FROM season where titleId=:titleId")
    fun getSeasonByMovie(titleId:String):Flowable<List<Season>>

    @Query("SELECT * FROM season where titleId=:titleId")
    fun getSeasonByMovie1(titleId:String):List<Season>

    @Query("DELETE FROM season WHERE seasonId=:seasonId")
    fun delete(seasonId: String)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM season WHERE seasonId=:seasonId")
    fun getSeasonById(seasonId:String):Season?

}
