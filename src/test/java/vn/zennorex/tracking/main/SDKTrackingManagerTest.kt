/*
 * Checks that one user event sent through SDKTrackingManager reaches StubServer carrying the
 * access token and the event's parameters. Each test instance starts its own server and publishes
 * its URL as a field initializer, so the URL is set before the test body runs. @After undoes all
 * of this: it stops Koin, the server and the property.
 */
package vn.zennorex.tracking.main

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SDKTrackingManagerTest {
    private val server = StubServer.start(0).also { System.setProperty("zennorex.api.base", it.baseUrl()) }

    @After
    fun stop() {
        stopKoin()
        server.stop()
        // Cleared so that a later test in the same JVM does not pick up a stopped server's URL.
        System.clearProperty("zennorex.api.base")
    }

    @Test
    fun aUserEventReachesTheTrackingServiceWithItsParametersAndToken() {
        startKoin { }
        SDKTrackingManager.initSDK(RuntimeEnvironment.getApplication())
        SDKTrackingManager.setAccessToken("tracking-token")
        val owner = object : LifecycleOwner {
            // The owner is held in RESUMED, as a screen in the foreground would be.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }

        SDKTrackingManager.trackingUserEvent(owner, "event_action" to "click", "screen" to "home")

        // The event reaches the server off the test thread, so the test waits until the server's
        // log holds an event before reading it.
        settle(0, 10000) { server.tracking().any { it["kind"].asString == "event" } }
        val event = server.tracking().first { it["kind"].asString == "event" }
        assertEquals("tracking-token", event["token"].asString)
        assertEquals("click", event["body"].asJsonObject["event_action"].asString)
    }
}
