/*
 * Helpers the screen tests share: starting and ending a signed-in session on the stub server, the
 * one loop that drives the main looper while waiting, and finders for the current screen, dialogs,
 * list rows and views. begin writes the device id, starts StubCalls and signs in through the login
 * view model, and end stops Koin and the stub; tests call them around each test. Every wait goes
 * through settle, row included, so a slow screen shows up as a time-out of that loop. The view
 * finders assume the wanted screen or dialog already exists, which is why tests settle on it
 * first.
 */
package vn.zennorex.app.app_new.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.branovex.sdk.downloader.DownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginPostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult.NetworkStatus.SUCCESS
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountLoginVM
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls.await
import vn.zennorex.app.player.SFUtils
import java.time.Duration

/** What the screen tests share: a signed-in session, waiting for the screens (the one loop every test runs the main looper in), finding their views. */
object SignedInScreens {
    /** A fresh stand-in, the device's Android id (the payment screens send it), and a session signed in as [phone]. */
    fun begin(phone: String, password: String) {
        // The Android id is written before the stub starts and the session signs in, so every
        // request from then on can send it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        StubCalls.start()
        signIn(phone, password)
    }

    /** Stops both. */
    fun end() {
        // Koin is stopped so the next test's application can start it again; then the stub server
        // is stopped.
        stopKoin()
        StubCalls.stop()
    }

    /** Robolectric starts no service on bindService: home's download service is bound as a device binds it. */
    @JvmStatic
    fun bindDownloadService() {
        val app = RuntimeEnvironment.getApplication()
        // The service is built through Robolectric so its onCreate runs; the binder from its
        // onBind is what any bindService to DownloadService then receives.
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java),
            service.onBind(Intent(app, DownloadService::class.java)))
    }

    /** Signs in through the app's login view model and keeps the tokens as its password screen does. */
    fun signIn(phone: String, password: String) {
        // Sends the phone and password through PostAccountLoginVM and waits for the result; the
        // sign-in must come back SUCCESS.
        val login = PostAccountLoginVM().await(DataAccountLoginPostAPI().apply { this.phone = phone; this.password = password })
        assertEquals(SUCCESS, login.status)
        // Each token header in the answer is stored under its own header name; a missing token is
        // skipped, but a null headers map throws.
        for (token in listOf("x-fim-atoken", "x-fim-gtoken", "x-fim-rtoken")) login.headers!![token]?.let { SFUtils(RuntimeEnvironment.getApplication()).putString(token, it) }
    }

    /**
     * Runs the main looper (with the requests to the stand-in), [step] ms of its clock a turn (0: the clock stands, only
     * what is due runs), until [done] or [timeout] ms. [done] throwing counts as not yet, but not at the end: its last
     * answer, or what it throws, is the result.
     */
    @JvmStatic
    @JvmOverloads
    fun settle(step: Long = 200, timeout: Long = 20000, done: () -> Boolean): Boolean {
        // The deadline is wall time and not the looper's clock, so a wait never takes longer than
        // timeout ms of real time, whatever step is.
        val end = System.currentTimeMillis() + timeout
        // runCatching makes a throwing done count as false while waiting; the loop ends as soon as
        // done holds or the deadline passes.
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).run { if (step > 0) idleFor(Duration.ofMillis(step)) else idle() }
            // The sleep gives answers arriving on other threads time to post back to the main
            // looper. For example, step 20 and timeout 15000 allow at most about 750 turns, so the
            // looper's clock also moves at most about 15 s.
            Thread.sleep(20)
        }
        // Called once more outside runCatching, so a throw on this last check reaches the test.
        return done()
    }

    /** The fragment on top of the activity's navigation host. */
    fun FragmentActivity.screen(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()

    /**
     * Each !! and requireView make a missing screen, view or id throw at the call, so callers
     * settle on the screen first.
     */
    fun FragmentActivity.view(id: Int): View = screen()!!.requireView().findViewById(id)!!

    fun FragmentActivity.text(id: Int): String = (view(id) as TextView).text.toString()

    /** A progress button is pressed on its inner button. */
    fun View.press() = findViewById<View>(R.id.btnActionProgress)!!.performClick()

    /**
     * A user's tap: a touch down and up dispatched to the view's window at the centre of the part of the view that shows
     * there (whatever view takes it, as on a device), then what is due on the main looper runs. Fails if nothing of it shows.
     */
    fun View.touch() {
        val box = Rect()
        // The view and all its ancestors must be visible and some non-empty part of it must lie in
        // the window; otherwise there is no point to tap.
        assertTrue("$this has no area to touch", isShown && getGlobalVisibleRect(box) && !box.isEmpty)
        // Down and up share one timestamp, so the tap has no duration.
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, box.exactCenterX(), box.exactCenterY(), 0)
            // Dispatched from the root, so hit-testing picks whatever view lies under the point,
            // even one that covers this view.
            rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the whole view shows inside its window (nothing of it cut off by the window or its parents), as a user sees it. */
    fun View.inWindow(): Boolean = Rect().let { getGlobalVisibleRect(it) && it.width() == width && it.height() == height }

    /** The row at [position] of a list, once the list shows it. */
    fun RecyclerView.row(position: Int): View {
        // Waits with settle's defaults, 200 ms a turn for up to 20 s. childCount counts only
        // laid-out rows, so a row outside the list's area never counts. On time-out getChildAt
        // gives null, which fails at this non-null return.
        settle { childCount > position }
        return getChildAt(position)
    }

    /** The first list inside a view (the custom list views wrap theirs). */
    fun View.firstList(): RecyclerView? = when (this) {
        is RecyclerView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).firstList() }
        else -> null
    }

    /** The view of the newest dialog fragment shown anywhere in the activity. */
    fun FragmentActivity.dialog(): View? = dialogs(supportFragmentManager.fragments).lastOrNull()

    /**
     * Depth-first over every fragment and then its children, keeping the decor view of each
     * DialogFragment whose dialog is showing; dialog() takes the last one found in that order.
     */
    private fun dialogs(fragments: List<Fragment>): List<View> = fragments.flatMap {
        listOfNotNull((it as? DialogFragment)?.dialog?.takeIf { d -> d.isShowing }?.window?.decorView) + dialogs(it.childFragmentManager.fragments)
    }
}
