/*
 * Boots the manifest's ZennoRexApplication under Robolectric and checks that each stage of its
 * start left a trace: Koin resolves RepositoryManager, the Dagger injector accepts a
 * PinCodeDialog, SFUtils holds a session_id_user value, and the player SDK's wait ends in
 * UnsatisfiedLinkError. Koin's global context outlives a test, so stopKoin runs after each one.
 */
package vn.zennorex.app.di

import com.branovex.android.PlayerSDK
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.player.SFUtils

/** A launch's first step: the manifest's Application runs its whole start. */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun theApplicationStartsWhole() {
        val app = RuntimeEnvironment.getApplication() as ZennoRexApplication
        // Koin's modules resolve the app's repositories.
        assertNotNull(GlobalContext.get().get<RepositoryManager>())
        // The Dagger graph is started: its injector knows the lobby's PIN dialog.
        assertNotNull(app.androidInjector())
        assertTrue(app.dispatchingAndroidInjector.maybeInject(PinCodeDialog()))
        // The last step of the guarded start ran (nothing before it threw).
        assertTrue(SFUtils(app).getString("session_id_user").isNotEmpty())
        // The player SDK was started and stops at its licence check (no native libraries here).
        try {
            PlayerSDK.waitForInitialization()
            // fail throws an AssertionError, which is also a Throwable, so the catch below
            // receives it too; only the UnsatisfiedLinkError check turns that case back into a
            // failure.
            fail("the player SDK started without its licence check")
        } catch (t: Throwable) {
            assertTrue(t.toString(), t is UnsatisfiedLinkError)
        }
    }
}
