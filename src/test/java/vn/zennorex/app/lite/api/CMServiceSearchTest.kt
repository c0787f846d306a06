package vn.zennorex.app.lite.api

import android.app.Application
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import vn.zennorex.app.player.SFUtils

/**
 * Search as the home screen's search tab asks for it (ApiUtils.createCmService, CMService.search)
 * for a guest, against the stand-in backend: a title found by name, and an empty search that
 * answers with recommendations and a message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CMServiceSearchTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty("zennorex.api.base", server.baseUrl())
        val device = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI.create(server.baseUrl() + "account/device/new?manufactureId=search-test"))
                .POST(HttpRequest.BodyPublishers.noBody()).build(),
            HttpResponse.BodyHandlers.ofString()
        )
        SFUtils(RuntimeEnvironment.getApplication()).saveGToken(device.headers().firstValue("x-fim-gtoken").get())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun searchFindsTheTitleAndAnEmptySearchOffersRecommendations() {
        val service = ApiUtils.createCmService(RuntimeEnvironment.getApplication())

        val found = service.search("Nắng Sớm", "med_info", 0, 10).execute()
        assertTrue(found.isSuccessful)
        assertEquals(listOf("t1"), found.body()!!.docs!!.map { it._id })

        val empty = service.search("zzzz", "med_info", 0, 10).execute().body()!!
        assertTrue(empty.docs.isNullOrEmpty())
        assertFalse(empty.recDocs.isNullOrEmpty())
        assertTrue(empty.message!!.contains("zzzz"))
    }
}
