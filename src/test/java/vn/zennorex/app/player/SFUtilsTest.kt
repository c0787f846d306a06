/*
 * Checks that SFUtils persists values across instances on one context. clearTokenLogged empties
 * the access token, after which cmToken falls back to the guest token. Flags such as isOnboard
 * survive the sign-out.
 */
package vn.zennorex.app.player

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SFUtilsTest {

    @Test
    fun storedValuesAreReadBackAndSignOutKeepsTheGuestToken() {
        val context = RuntimeEnvironment.getApplication()
        SFUtils(context).apply {
            saveGToken("g-1")
            saveAToken("a-1")
            putString("short_id", "p1")
            putBoolean("isOnboard", true)
        }
        val again = SFUtils(context)
        // While an access token is stored, cmToken answers it: a-1 here, not g-1.
        assertEquals("a-1", again.cmToken)
        assertEquals("p1", again.getString("short_id"))
        assertTrue(again.getBoolean("isOnboard"))
        // language was never set, so this is its default.
        assertEquals("vi", again.language)

        again.clearTokenLogged()
        // The cleared access token reads as an empty string.
        assertEquals("", SFUtils(context).getString("x-fim-atoken"))
        // With the access token cleared, cmToken answers the guest token, g-1.
        assertEquals("g-1", SFUtils(context).cmToken)
        assertTrue(SFUtils(context).getBoolean("isOnboard"))
        assertFalse(SFUtils(context).getBoolean("is_kids"))
    }
}
