/*
 * Runs WelcomeActivity, found as the package's launcher activity, under the real application
 * against a StubServer whose data file a test may replace. The companion keeps one server and
 * restarts it through serve, both for the class and after every test. A test that swaps the data
 * or stops the server therefore leaves the next test with the default set. Tests read the
 * onboarding title and the next started activity, polling settle until each appears. This covers
 * the skip, login, forced-update and offline paths.
 */
package vn.zennorex.app.start

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import vn.zennorex.app.R
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls
import vn.zennorex.app.app_new.ui.activity.welcome.WelcomeActivity
import java.io.File

/** The launcher (intro, version check, onboarding, login or skip) run from the real Application. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    companion object {
        /**
         * Kept in the companion so the class hooks and the per-test cleanup share one server.
         */
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun start() = serve(null)

        @AfterClass
        @JvmStatic
        fun stop() {
            // The data property is cleared as well, so later classes see the default set.
            server?.stop()
            System.clearProperty("zennorex.stub.data")
        }

        /** (Re)starts the stand-in on its port with the given data file (null: the default set). */
        private fun serve(data: File?) {
            // The old server is stopped first, and the data property is set before the new one
            // starts.
            server?.stop()
            if (data == null) System.clearProperty("zennorex.stub.data")
            else System.setProperty("zennorex.stub.data", data.path)
            // The API base is reset on each restart, so the app follows whichever server is
            // current.
            server = StubServer.start(0).also { System.setProperty("zennorex.api.base", it.baseUrl()) }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun end() {
        stopKoin()
        // Restarting with the default data undoes a test's own data file or stopped server.
        serve(null)
    }

    private fun launch(): FragmentActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A first start: the session singleton outlives the tests that ran before this one.
        SessionManager.getInstance().sessionIsFirstOpenSplash = true
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(intent, 0).first().activityInfo.name
        // The launcher is taken from the manifest's MAIN and LAUNCHER entry, and the assert ties
        // it to WelcomeActivity before that class is built.
        assertEquals(WelcomeActivity::class.java.name, launcher)
        return Robolectric.buildActivity(WelcomeActivity::class.java, intent.setClassName(app, launcher)).setup().get()
    }

    /**
     * The activity's own started intent is checked first, then the application's, since either
     * context may start the next screen.
     */
    private fun started(activity: Activity): Intent? =
        shadowOf(activity).peekNextStartedActivity() ?: shadowOf(app).peekNextStartedActivity()

    private fun onboarding(activity: Activity): String? =
        activity.findViewById<TextView>(R.id.tvTitle)?.takeIf { it.isShown }?.text?.toString()

    @Test
    fun guestSkipsTheOnboardingToHome() {
        val activity = launch()
        settle { onboarding(activity) == "Phim hay mỗi ngày" }
        assertEquals("Phim hay mỗi ngày", onboarding(activity))
        activity.findViewById<View>(R.id.btnSkip)!!.performClick()
        settle { started(activity) != null }
        assertEquals("vn.zennorex.a.HomeActivity", started(activity)?.component?.className)
    }

    @Test
    fun loginOpensSignIn() {
        val activity = launch()
        settle { !onboarding(activity).isNullOrEmpty() }
        // The login button is a compound view, and the click goes to its inner btnActionProgress.
        activity.findViewById<View>(R.id.btnLogin)!!.findViewById<View>(R.id.btnActionProgress)!!.performClick()
        settle { started(activity) != null }
        assertEquals("vn.zennorex.app.app_new.ui.activity.login_register.SignInUpActivity", started(activity)?.component?.className)
        assertEquals("from_onboarding", started(activity)?.getStringExtra("fromScreenAction"))
    }

    @Test
    fun anOutdatedVersionMustUpdate() {
        val data = File.createTempFile("stub-data", ".json").apply { deleteOnExit() }
        // A copy of the default data with the minimum version raised from 3.0.0 to 3.11.0, so the
        // version check finds this app outdated. The original file is left unchanged.
        data.writeText(File("stubs/server/stubserver/data.json").readText().replace("\"minimum\": \"3.0.0\"", "\"minimum\": \"3.11.0\""))
        serve(data)
        val activity = launch()
        // The intro (inside the navigation host) shows the dialog among its own fragments.
        fun update() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().firstOrNull()
            ?.dialog?.findViewById<View>(R.id.btnConfirm)
        // The dialog sits two fragment levels below the activity's own fragments. update therefore
        // searches both child managers and returns the first DialogFragment's confirm button once
        // its dialog exists.
        settle { update() != null }
        update()!!.findViewById<View>(R.id.btnActionProgress)!!.performClick()
        settle { started(activity) != null }
        assertEquals(Intent.ACTION_VIEW, started(activity)?.action)
        // Confirming opens the store listing for the app's package and finishes the launcher.
        assertEquals("market://details?id=vn.zennorex.app", started(activity)?.dataString)
        assertTrue(activity.isFinishing)
        assertEquals(null, onboarding(activity))
    }

    @Test
    fun withNoNetworkTheIntroGoesStraightHome() {
        server?.stop()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With the server down and no active network, the intro has nothing to check and goes
        // home.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = launch()
        settle { started(activity) != null }
        assertEquals("vn.zennorex.a.HomeActivity", started(activity)?.component?.className)
        // The onboarding title never showed.
        assertFalse(onboarding(activity) != null)
    }
}
