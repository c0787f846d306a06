/*
 * Exercises MyFirebaseMessagingService under Robolectric by calling its callbacks directly. One
 * test feeds a data-only RemoteMessage and checks the single notification it posts, including that
 * its content intent opens HomeActivity flagged as coming from a notification. The other passes a
 * new token and checks that the clipboard stays empty. Koin is stopped after each test, so no Koin
 * context carries into the next one.
 */
package vn.zennorex.app.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.zennorex.a.HomeActivity

/** Push messages: a push message reaches the service, which posts a notification that opens home. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun aPushMessageIsShownAndOpensHome() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.example")
                .addData("title", "Phim mới")
                .addData("body", "Tập 2 đã có")
                .build()
        )

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test if no notification or more than one was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Phim mới", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Tập 2 đã có", notification.extras.getString(Notification.EXTRA_TEXT))
        // The last of the pending intent's saved intents is checked as the screen that opens.
        val opened = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(HomeActivity::class.java.name, opened.component?.className)
        // The default is false, so a missing extra fails the check.
        assertEquals(true, opened.getBooleanExtra("fromNotificationMessage", false))
    }

    @Test
    fun aNewPushTokenIsNotPutOnTheClipboard() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onNewToken("push-token-1")

        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertFalse(clipboard.hasPrimaryClip())
    }
}
