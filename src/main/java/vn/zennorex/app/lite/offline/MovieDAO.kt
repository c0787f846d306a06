/*
 * Room DAO over the movie table, covering inserts, listings ordered by timeCreate, lookups by id,
 * time updates and deletes.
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
interface MovieDAO {
    /**
     * Any row whose id already exists is overwritten by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMovie(vararg users: Movie)

    /**
     * The Flowable emits again whenever the movie table changes.
     */
    @Query("SELECT * from movie order by timeCreate desc")
    fun getALlMovie(): Flowable<List<Movie>>

    @Query("SELECT * from movie where isKids = :isKid order by timeCreate desc")
    fun getALlMovieBy(isKid: Boolean): Flowable<List<Movie>>

    /**
     * Matches the id column and returns an empty list when no row exists.
     */
    @Query("SELECT * from movie where id = :titleId")
    fun getMovieByName(titleId: String): List<Movie>

    @Query("SELECT * from movie where id = :userId")
    fun getUserByMovieId(userId: String): Flowable<Movie>

    @Query("SELECT * from movie where id = :userId")
    fun getUserByMovieId1(userId: String): Movie

    @Query("SELECT * from movie where id = :userId")
    suspend fun getUserByMovieIdAw(userId: String): Movie

    @Update
    fun updateMovie(vararg users: Movie)

    /**
     * Updates timeCreate only, which moves the row in the timeCreate ordering.
     */
    @Query("UPDATE movie SET timeCreate = :time WHERE id = :id")
    fun updateTime(time: Long?, id: String)

    @Delete
    fun deleteUser(user: Movie)

    @Query("DELETE FROM movie")
    fun deleteAllMovie()

    /**
     * Deletes by the id column, unlike deleteUser, which matches the primary key of a given
     * entity.
     */
    @Query("delete from movie where id = :user")
    fun deleteUserBuyId(user: String)

}
