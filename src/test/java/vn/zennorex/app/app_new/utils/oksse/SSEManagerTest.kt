/*
 * Runs SSEManager against a fresh stub server for each test. A guest token is first fetched from
 * the device-registration endpoint, whose response carries it in the x-fim-gtoken header. The
 * manager is then opened with that token, with a bad one or with an empty one. Recorder turns the
 * listener callbacks, which arrive off the test thread, into two latches and a few fields, so each
 * test waits on a latch and then reads what was recorded. Teardown closes the manager before
 * stopping the server.
 */
package vn.zennorex.app.app_new.utils.oksse

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The app's config stream (HomeActivity's SSEManager) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SSEManagerTest {
    private lateinit var server: StubServer
    private val manager = SSEManager()

    private class Recorder(val keepRetrying: Boolean) : SSEManager.EventSSEManager {
        // Released by the first message; a count still at 1 later means no message ever came.
        val message = CountDownLatch(1)
        val closed = CountDownLatch(1)
        // Written on the callback thread before a countDown and read after await, which makes
        // these writes visible to the test thread.
        var event: String? = null
        var data = ""
        var first = false
        var errorCode = 0
        override fun onOpen(sse: ServerSentEvent, response: Response) {}
        override fun onMessage(sse: ServerSentEvent, id: String?, event: String?, message: String, isFirstOnMessage: Boolean) {
            this.event = event; data = message; first = isFirstOnMessage
            this.message.countDown()
        }
        override fun onComment(sse: ServerSentEvent, comment: String) {}
        override fun onRetryError(sse: ServerSentEvent?, throwable: Throwable?, response: Response?): Boolean {
            // -1 marks a failure that came with no HTTP response.
            errorCode = response?.code ?: -1
            // The answer tells the manager whether to try again; false lets the refused stream
            // close, as the refusal test expects.
            return keepRetrying
        }
        override fun onClosed(sse: ServerSentEvent) = closed.countDown()
    }

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty("zennorex.api.base", server.baseUrl())
    }

    @After
    fun stop() {
        manager.closeSSE()
        server.stop()
        System.clearProperty("zennorex.api.base")
    }

    private fun guestToken(): String {
        val request = Request.Builder().url(server.baseUrl() + "account/device/new?manufactureId=test-device")
            .post(ByteArray(0).toRequestBody()).build()
        // A missing header becomes an empty token, which is the case the last test shows opens
        // nothing.
        OkHttpClient().newCall(request).execute().use { return it.header("x-fim-gtoken").orEmpty() }
    }

    @Test
    fun firstConfigEventArrivesMarkedFirst() {
        val recorder = Recorder(keepRetrying = false)
        manager.initSSE(guestToken(), "3.8.16", "android", recorder)

        assertTrue(recorder.message.await(10, TimeUnit.SECONDS))
        assertEquals("appcfg", recorder.event)
        assertTrue(recorder.data.startsWith("{"))
        assertTrue(recorder.first)
        manager.closeSSE()
        // Closing by hand must still reach onClosed.
        assertTrue(recorder.closed.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun refusedTokenEndsTheStreamWhenTheListenerStopsRetrying() {
        val recorder = Recorder(keepRetrying = false)
        manager.initSSE("not-a-token", "3.8.16", "android", recorder)

        assertTrue(recorder.closed.await(10, TimeUnit.SECONDS))
        assertEquals(401, recorder.errorCode)
        // A count still at 1 means no message was delivered before the refusal.
        assertEquals(1L, recorder.message.count)
    }

    @Test
    fun emptyTokenOpensNothing() {
        val recorder = Recorder(keepRetrying = false)
        manager.initSSE("", "3.8.16", "android", recorder)

        // For a whole second nothing closes and onRetryError is never called, which leaves
        // errorCode at 0.
        assertFalse(recorder.closed.await(1, TimeUnit.SECONDS))
        assertEquals(0, recorder.errorCode)
    }
}
