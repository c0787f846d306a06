/*
 * Checks the Room MovieDatabase behind offline titles. A series with one season and two episodes
 * is written through the DAOs, then the database is closed and reopened from the same file, and
 * each read must return what was written. A second name opens an empty file, and deletes by id are
 * checked last.
 */
package vn.zennorex.app.lite.offline

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MovieDatabaseTest {
    // Opened as OfflineDB opens it: one file per user id.
    private fun open(userId: String) = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MovieDatabase::class.java, userId)
        .fallbackToDestructiveMigration().allowMainThreadQueries().build()

    /**
     * Builds an episode of season s1 of title t1, naming it from its number; for example, 2 gives
     * Episode 2.
     */
    private fun episode(id: String, number: Int) = Episode().apply {
        episodeId = id; episodeNumber = number; seasonId = "s1"; titleId = "t1"; alternateName = "Episode $number"
    }

    @Test
    fun aDownloadedSeriesIsKeptInTheUsersDatabaseFile() {
        open("user-1").apply {
            // Room stores a list field only through a type converter, so reading warningContent
            // back checks that conversion.
            movieDAO().insertMovie(Movie().apply { titleId = "t1"; alternateName = "Series"; warningContent = listOf("violence"); timeCreate = 5 })
            seasonDAO().insert(Season().apply { seasonId = "s1"; titleId = "t1"; seasonNumber = 1 })
            episodeDAO().insert(episode("e2", 2))
            // e2 is inserted before e1, so the read expecting e1 then e2 shows an order other than
            // insertion.
            episodeDAO().insert(episode("e1", 1))
            // Closing makes the next open read the file instead of reusing this instance.
            close()
        }

        val db = open("user-1")
        assertEquals(listOf("violence"), db.movieDAO().getMovieByName("t1").single().warningContent)
        // blockingFirst waits for the stream's first emission and returns it.
        assertEquals("Series", db.movieDAO().getALlMovieBy(false).blockingFirst().single().alternateName)
        assertEquals(listOf("e1", "e2"), db.episodeDAO().getEpisodeBySeason("s1").map { it.episodeId })
        // getEpisodeByIdAW is a suspend function, so runBlocking waits for it on the test thread.
        assertEquals("Episode 2", runBlocking { db.episodeDAO().getEpisodeByIdAW("e2") }.alternateName)
        assertEquals(1, db.seasonDAO().getSeasonByMovie1("t1").single().seasonNumber)
        // A different name is a different file, so user-2 sees none of user-1's titles.
        assertEquals(0, open("user-2").movieDAO().getMovieByName("t1").size)

        db.episodeDAO().deleteById("e1")
        db.seasonDAO().delete("s1")
        // e2 still belongs to season s1 after the season row is deleted, so deleting a season
        // leaves its episodes in place.
        assertEquals(listOf("e2"), db.episodeDAO().getEpisodeBySeason("s1").map { it.episodeId })
        assertNull(db.seasonDAO().getSeasonById("s1"))
        db.close()
    }
}
