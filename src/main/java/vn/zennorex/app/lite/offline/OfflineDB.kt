/*
 * Keeps offline download records for movies, seasons and episodes in a Room database named after
 * the user id that AccountManager returns, so each user gets a separate database file. Most writes
 * and deletes start a new Thread and return at once. Some of them go through
 * HomeActivity.Companion.mMovieReposity, while lookups and existence checks use this instance's
 * own mDB. addEpisode is the main entry point: it inserts the movie row if it is absent, then the
 * season row if absent, then the episode row if absent. deleteAndCheckMovie removes an episode and
 * deletes its season once no episodes remain in it. The existence checks query synchronously, so
 * callers run them on worker threads.
 */
package vn.zennorex.app.lite.offline

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.model.ContainsSeasonBean
import vn.zennorex.app.lite.model.EpisodeBean
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.player.AccountManager

class OfflineDB  {

    /**
     * Stays null when the constructor gets a null context; every use is a safe call, so writes
     * then do nothing and lookups return null.
     */
    var mDB: MovieDatabase? = null
    var context: Context? = null

    /**
     * fallbackToDestructiveMigration makes Room drop and recreate the tables when the stored
     * schema version has no migration path, which erases existing download records.
     */
    constructor(context: Context?) {
        this.context = context
        mDB = if (context != null) {
            Room.databaseBuilder(
                context, MovieDatabase::class.java,
                AccountManager.getUserId(context)
            ).fallbackToDestructiveMigration().build()
        } else {
            null
        }
    }

    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }
    val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }

    /**
     * Inserts through the HomeActivity repository on a new thread; nothing is written if that
     * repository is null, and the caller is not told when the insert finishes.
     */
    fun addtem(offlineVO: Movie) {
        val t: Thread = object : Thread() {
            override fun run() {
                HomeActivity.Companion.mMovieReposity?.movieDAO()?.insertMovie(offlineVO)
            }
        }
        t.start()
    }

    fun addSeason(offlineVO: Season) {
        val t: Thread = object : Thread() {
            override fun run() {
                // Skips the insert when a season with this id is already stored; the check reads
                // mDB, while the insert goes through the HomeActivity repository.
                if (!isHasSeason(offlineVO.seasonId.toString())) {
                    HomeActivity.Companion.mMovieReposity?.seasonDAO()?.insert(offlineVO)
                }
            }
        }
        t.start()
    }

    /* update time movie */
    fun updateTimeMovie(time:Long,id: String) {
        // Writes the given time onto the movie row with this id through mDB, off the calling
        // thread.
        val t: Thread = object : Thread() {
            override fun run() {
                mDB?.movieDAO()?.updateTime(time,id)
            }
        }
        t.start()
    }


    /* update time episode */
    fun updateTimeEpisode(time:Long,id: String) {
        // Same as updateTimeMovie, applied to the episode row with this id.
        val t: Thread = object : Thread() {
            override fun run() {
                mDB?.episodeDAO()?.updateTime(time,id)
            }
        }
        t.start()
    }

    /**
     * Runs the query on a separate thread and waits for it, so the caller blocks but the query
     * itself is never on the main thread, where Room rejects queries by default.
     */
    fun getMovieById(id: String): Movie? {
        var movie: Movie? = null
        val t: Thread = object : Thread() {
            override fun run() {
                movie = mDB?.movieDAO()?.getUserByMovieId1(id)
            }
        }
        t.start()
        // wait for the background query to finish
        t.join()
        // join() makes the value assigned inside run() visible here; the result is null when mDB
        // is null or no row matches.
        return movie
    }

    fun getEpisodeId(id: String): Episode? {
        var episode: Episode? = null
        val t: Thread = object : Thread() {
            override fun run() {
                episode = mDB?.episodeDAO()?.getEpisodeById(id)

            }
        }
        t.start()
        // wait for the background query to finish
        t.join()
        return episode
    }

    /**
     * Calls the DAO on the caller's coroutine; the result is null if mDB is null.
     */
    suspend fun getMovieById1(id: String): Movie? {
        var movie: Movie? = null
        movie = mDB?.movieDAO()?.getUserByMovieIdAw(id)
        return movie
    }

    suspend fun getEpisodeId1(id: String): Episode? {
        var episode: Episode? = null
        episode = mDB?.episodeDAO()?.getEpisodeByIdAW(id)
        return episode
    }

    fun getAllMovie(): List<Movie>? {
        return null
    }

    fun getListSeason(titleID: String): List<Season> {
        return emptyList()
    }


    fun getEpisodeBySeason(seasonId: String): List<Episode> {
        // Queries on the calling thread and throws NullPointerException when mDB is null, because
        // of the non-null assertion.
        return mDB?.episodeDAO()?.getEpisodeBySeason(seasonId)!!
    }
    /**
     * Uses the id exactly as given; unlike deleteAndCheckMovie, it does not strip any prefix.
     */
    fun delete(offlineVO: String) {
        val t: Thread = object : Thread() {
            override fun run() {
                HomeActivity.Companion.mMovieReposity?.episodeDAO()?.deleteById(offlineVO)
            }
        }
        t.start()
    }


    fun deleteAndCheckMovie(offlineVO: String) {
        val t: Thread = object : Thread() {
            override fun run() {
                // the id may carry a prefix before "_"
                val list: List<String> = offlineVO.split("_")
                // Takes the second piece after splitting on underscores, for example "ep_42" gives
                // "42" and "a_b_c" gives "b"; an id without an underscore is kept whole.
                val id: String = if (list != null && list.size > 1) list[1].toString() else offlineVO
                // Reads the episode before deleting it, so its seasonId is still known for the
                // follow-up check.
                var episode: Episode? = HomeActivity.Companion.mMovieReposity?.episodeDAO()?.getEpisodeById(id);
                HomeActivity.Companion.mMovieReposity?.episodeDAO()?.deleteById(id);
                val t1: Thread = object : Thread() {
                    override fun run() {
                        // Lists what is left in the same season after the delete, on a further
                        // thread.
                        var episodes: List<Episode>? = HomeActivity.Companion.mMovieReposity?.episodeDAO()?.getEpisodeBySeason(episode?.seasonId.toString());
                        val t: Thread = object : Thread() {
                            override fun run() {
                                // the season has no episodes left
                                if (episodes != null && episodes?.size == 0) {
                                    episodes?.sortedBy { it.episodeNumber }
                                    var season: Season? = mDB?.seasonDAO()?.getSeasonById(episode?.seasonId.toString())
                                    // deleteSeason starts its own thread, so the coroutine only
                                    // hands the season id over to it.
                                    GlobalScope.launch {
                                        season?.let { deleteSeason(it.seasonId) }
                                    }
                                }
                            }
                        }
                        t.start()
                    }
                }
                t1.start()
            }
        }
        t.start()
    }

    /**
     * Strips the prefix the same way as deleteAndCheckMovie, then removes only the movie row; the
     * season and episode rows stay.
     */
    fun deleteMovie(offlineVO: String) {
        val t: Thread = object : Thread() {
            override fun run() {
                // the id may carry a prefix before "_"
                val list: List<String> = offlineVO.split("_")
                val id: String = if (list != null && list.size > 1) list[1].toString() else offlineVO
                HomeActivity.Companion.mMovieReposity?.movieDAO()?.deleteUserBuyId(id)
            }
        }
        t.start()
    }

    fun deleteSeason(offlineVO: String) {
        val t: Thread = object : Thread() {
            override fun run() {
                HomeActivity.Companion.mMovieReposity?.seasonDAO()?.delete(offlineVO)
            }
        }
        t.start()
    }

    /**
     * Builds Movie, Season and Episode rows from the network models on a worker thread. There are
     * four branches: whether the movie row exists, and within each, whether the season row exists.
     * Each branch inserts the episode only if its id is not stored yet.
     */
    fun addEpisode(movieDetails: MovieDetails, seasonBean: ContainsSeasonBean, mEpisode: EpisodeBean) {
        val t = object : Thread() {
            override fun run() {
                // The existence checks query mDB synchronously, which is allowed here because this
                // code runs on the worker thread.
                if (!isMovieDownload(movieDetails.titleID.toString())) {
                    val movie = Movie()
                    movie?.alternateName = movieDetails?.alternateName
                    movie?.priceType = movieDetails?.priceType
                    movie?.titleId = movieDetails.titleID
                    movie?.type = movieDetails?.type
                    movie?.seasonId = seasonBean._idX
                    movie?.image = movieDetails?.image?.backdrop
                    movie?.timeCreate = System.currentTimeMillis()
                    // The non-null assertion throws inside the thread when isKid is null, and then
                    // none of the rows below are written.
                    movie?.isKids = movieDetails?.isKid!!
                    movie?.contentRating = movieDetails.contentRating
                    movie?.warningContent = movieDetails.warningContent
                    // addtem starts its own thread, so this movie insert is not ordered relative
                    // to the episode insert that follows.
                    addtem(movie)
                    // The season already exists, so only the episode is added, linked by
                    // seasonBean._idX.
                    if (isHasSeason(seasonBean._idX)) {
                        if (!isHasEpisode(mEpisode.episodeId)) {
                            val episode = Episode()
                            episode?.alternateName = mEpisode.alternateName
                            episode?.episodeId = mEpisode.episodeId
                            episode?.episodeNumber = mEpisode.episodeNumber
                            episode?.titleId = movieDetails.titleID
                            episode?.contentRating = movieDetails.contentRating
                            episode?.warningContent = movieDetails.warningContent
                            episode?.image = mEpisode.poster
                            episode?.seasonId = seasonBean._idX
                            episode?.timeCreate = System.currentTimeMillis()
                            mDB?.episodeDAO()?.insert(episode)
                        }
                    } else {
                        val season = Season()
                        season?.alternateName = seasonBean?.alternateName
                        season?.titleId = movieDetails?.titleID
                        season?.seasonId = seasonBean._idX
                        season?.seasonNumber = seasonBean.seasonNumber
                        // addSeason checks for the season again on its own thread before
                        // inserting. The episode below uses season.seasonId, which equals
                        // seasonBean._idX.
                        addSeason(season)
                        if (!isHasEpisode(mEpisode.episodeId)) {
                            val episode = Episode()
                            episode?.alternateName = mEpisode.alternateName
                            episode?.episodeId = mEpisode.episodeId
                            episode?.image = mEpisode.poster
                            episode?.titleId = movieDetails.titleID
                            episode?.seasonId = season.seasonId
                            episode?.episodeNumber = mEpisode.episodeNumber
                            episode?.contentRating = movieDetails.contentRating
                            episode?.warningContent = movieDetails.warningContent
                            episode?.timeCreate = System.currentTimeMillis()
                            mDB?.episodeDAO()?.insert(episode)
                        }
                    }
                } else {
                    // The movie row is already stored; the season and episode steps repeat without
                    // touching the movie.
                    if (isHasSeason(seasonBean._idX)) {
                        if (!isHasEpisode(mEpisode.episodeId)) {
                            val episode = Episode()
                            episode?.alternateName = mEpisode.alternateName
                            episode?.episodeId = mEpisode.episodeId
                            episode?.image = mEpisode.poster
                            episode?.titleId = movieDetails.titleID
                            episode?.seasonId = seasonBean._idX
                            episode?.timeCreate = System.currentTimeMillis()
                            episode?.episodeNumber = mEpisode.episodeNumber
                            episode?.contentRating = movieDetails.contentRating
                            episode?.warningContent = movieDetails.warningContent
                            mDB?.episodeDAO()?.insert(episode)
                        }
                    } else {
                        val season = Season()
                        season?.alternateName = seasonBean?.alternateName
                        season?.titleId = movieDetails?.titleID
                        season?.seasonId = seasonBean._idX
                        season?.seasonNumber = seasonBean.seasonNumber
                        addSeason(season)
                        if (!isHasEpisode(mEpisode.episodeId)) {
                            val episode = Episode()
                            episode?.alternateName = mEpisode.alternateName
                            episode?.episodeId = mEpisode.episodeId
                            episode?.image = mEpisode.poster
                            episode?.titleId = movieDetails.titleID
                            episode?.seasonId = season.seasonId
                            episode?.timeCreate = System.currentTimeMillis()
                            episode?.episodeNumber = mEpisode.episodeNumber
                            episode?.contentRating = movieDetails.contentRating
                            episode?.warningContent = movieDetails.warningContent
                            mDB?.episodeDAO()?.insert(episode)
                        }
                    }
                }
            }
        }
        t?.start()
    }

    /**
     * True only when exactly one row matches. No match gives false, and so do two duplicate rows,
     * in which case addEpisode would try to insert again.
     */
    fun isHasSeason(id: String): Boolean {
        var check = mDB?.seasonDAO()?.checkExit(id)
        return check != null && check?.size == 1
    }

    fun isHasEpisode(id: String): Boolean {
        var check = mDB?.episodeDAO()?.checkExit(id)
        return check != null && check?.size == 1
    }

    /**
     * Looks up by title id through getMovieByName; it is true only when exactly one row matches.
     */
    fun isMovieDownload(id: String): Boolean {
        var movie = mDB?.movieDAO()?.getMovieByName(id)
        return movie != null && movie?.size == 1
    }

    fun isEpisodeDownload(id: String) {
    }

    /**
     * Tries the value as a movie id first, then as an episode id, and returns the matching
     * alternateName. It returns an empty string when neither is stored; both queries run on the
     * calling thread.
     */
    fun getDownLoadItem(value: String): String {
        val mMovie = mDB?.movieDAO()?.getUserByMovieId1(value)
        if (mMovie == null) {
            val mEpisode = mDB?.episodeDAO()?.getEpisodeById(value)
            return if (mEpisode != null) {
                mEpisode.alternateName.toString()
            } else {
                ""
            }
        } else {
            // Throws NullPointerException when the stored movie has no alternateName, whereas the
            // episode branch turns a null name into the text "null".
            return mMovie?.alternateName!!
        }
    }

}
