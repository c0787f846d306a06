/*
 * Walks an app's start by simulated touches under Robolectric on a 360 by 740 dp screen and checks
 * every screen it passes through. A stub server runs for each test instance, and its address is
 * handed over through a system property. After each test, Koin and the server are stopped. The
 * test goes through the welcome screen, Skip, home's tabs, a title's details and the sign-in
 * panel. Each screen goes to faults, which walks the shown views, places each one and asks taker
 * which view a touch at its visible centre would reach. Messages from all screens are gathered and
 * asserted empty only at the end, so one run reports every screen.
 */
package vn.zennorex.app.start

import android.Manifest
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.bindDownloadService
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.dialog
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.inWindow
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.touch
import vn.zennorex.app.app_new.ui.activity.welcome.WelcomeActivity

/**
 * The start walked by touch on a phone of 360 by 740 dp, texts measured with real fonts: the onboarding, its Skip,
 * home's five tabs, a title's details from home's lists and the account tab's sign-in. On each screen every control (a view with a click listener) and
 * every text with words that shows has an area, lies inside the window unless a list or scroller holds it, and a
 * touch at its centre reaches it, unless its scroller can still bring it out from under what covers it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartWalkTest {

    /**
     * Port 0 lets the system choose a free port, and the property is set as the test instance is
     * built, before any activity below exists.
     */
    private val server = StubServer.start(0).also { System.setProperty("zennorex.api.base", it.baseUrl()) }
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Koin keeps a global context, so it is stopped before the next test's application starts
        // its own.
        stopKoin()
        server.stop()
    }

    @Test
    fun theStartsScreensShowEveryControlAndTextForATouchOnAPhone() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        SessionManager.getInstance().sessionIsFirstOpenSplash = true
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The onboarding is checked only once Skip shows.
        settle { welcome.findViewById<View>(R.id.btnSkip)!!.isShown }
        // A mutable list, so that later screens' messages can be appended with +=.
        val faults = faults("onboarding", welcome.window.decorView).toMutableList()
        welcome.findViewById<View>(R.id.btnSkip)!!.touch()
        // Peeking leaves the started intent in place, so the next line can still take it with
        // nextStartedActivity.
        settle { shadowOf(welcome).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(welcome).nextStartedActivity?.component?.className)

        bindDownloadService()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The tabs are walked only once home's view model holds at least 8 tags, so its lists are
        // filled.
        settle { (home.homeViewModel.listTagsResponse.value?.size ?: 0) >= 8 }
        for (tab in 0 until home.binding.tabs.tabCount) {
            home.binding.tabs.getTabAt(tab)!!.view.touch()
            assertEquals(tab, home.binding.tabs.selectedTabPosition)
            // The condition never holds, so the wait runs the whole timeout and lets loading and
            // animation finish before the check.
            settle(timeout = 3000) { false }
            faults += faults("tab $tab", home.window.decorView)
            if (tab == 0) {
                // The first title of home's lists (not of the spotlight's pages), scrolled into view, opens its details; back closes them.
                val title = shown(home.binding.svMain).first { view -> view.hasOnClickListeners() &&
                    generateSequence(view.parent) { it.parent }.let { up -> up.any { it is RecyclerView } && up.none { it is ViewPager2 } } }
                // The title is the first clickable view, in layout order, that sits inside a
                // RecyclerView and outside any ViewPager2. Its scrolling ancestors bring its whole
                // rectangle into view at once, so the touch lands on it.
                title.requestRectangleOnScreen(Rect(0, 0, title.width, title.height), true)
                settle(timeout = 1000) { false }
                title.touch()
                // This only passes if settle reports that the details container gained a child.
                assertTrue(settle { home.binding.clDetailsFull.childCount > 0 })
                settle(timeout = 3000) { false }
                faults += faults("details", home.binding.clDetailsFull)
                // Back goes through the dispatcher, and the wait for an empty container makes sure
                // the details are gone before the next tab.
                home.onBackPressedDispatcher.onBackPressed()
                settle { home.binding.clDetailsFull.childCount == 0 }
                // Scrolled back up, as a user returns to the top.
                home.binding.svMain.scrollTo(0, 0)
                settle(timeout = 2000) { false }
            }
        }
        // The account tab's sign-in opens the sign-in panel.
        home.findViewById<View>(R.id.btnContinueWithGalaxyPlay)!!.findViewById<View>(R.id.btnActionProgress)!!.touch()
        // The sign-in panel shows as a dialog, and its view is what gets checked.
        assertTrue(settle { home.dialog() != null })
        faults += faults("sign-in", home.dialog()!!)
        // The message joins every fault, so a failure lists them all; the test passes only with
        // none.
        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }

    /** The controls and worded texts under [root] (in its window) that have no area, lie off the window or that a touch at their centre misses. */
    private fun faults(screen: String, root: View): List<String> = shown(root)
        .filter { it.hasOnClickListeners() || !(it as? TextView)?.text.isNullOrBlank() }
        .mapNotNull { view ->
            val at = IntArray(2).also(view::getLocationInWindow)
            // Filled by getGlobalVisibleRect with the part of the view that shows in the window.
            val seen = Rect()
            val name = label(view) + ((view as? TextView)?.text?.let { " \"$it\"" } ?: "")
            // The nearest scrolling ancestor; null means the view must fit inside the window
            // itself.
            val scroller = generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull(::scrolls)
            // A view with no visible part is its own taker, so it cannot fail the touch check.
            // Otherwise the hit is found from the root at the centre of the visible part, for
            // example (60, 40) for a visible rectangle from (10, 20) to (110, 60).
            val taker = if (view.getGlobalVisibleRect(seen)) taker(root.rootView, seen.centerX(), seen.centerY()) else view
            when {
                // The size check comes first, so the later checks never judge an empty view.
                view.width <= 0 || view.height <= 0 -> "$screen: $name is ${view.width}x${view.height} px"
                // For example, in a 1080 px wide window, a view 100 px wide at x 1000 ends at 1100
                // and is reported.
                scroller == null && (at[0] < 0 || at[1] < 0 || at[0] + view.width > root.rootView.width || at[1] + view.height > root.rootView.height) ->
                    "$screen: $name at ${at[0]},${at[1]} (${view.width}x${view.height}) is off the ${root.rootView.width}x${root.rootView.height} window"
                // The miss counts only for clickable views, and only when walking up from the
                // taker never meets the view. A scroller that can still move down or right might
                // uncover the view, so it excuses the miss. A null taker raises no fault.
                taker != null && generateSequence(taker) { it.parent as? View }.none { it === view } && view.hasOnClickListeners() &&
                    (scroller == null || !(scroller.canScrollVertically(1) || scroller.canScrollHorizontally(1))) ->
                    "$screen: a touch on $name reaches ${label(taker)}"
                else -> null
            }
        }

    /**
     * getResourceEntryName throws for ids with no resource name, such as NO_ID, and then the label
     * is just the class name.
     */
    private fun label(view: View) = view.javaClass.simpleName + runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    /** The views of [view] that show: visible with all their parents. */
    private fun shown(view: View): List<View> = if (view.visibility != View.VISIBLE || view.alpha == 0f) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Children of these kinds may lie off the window and still be reached by scrolling.
     */
    private fun scrolls(view: View) = view is ScrollView || view is NestedScrollView || view is HorizontalScrollView ||
        view is RecyclerView || view is AbsListView || view is ViewPager || view is ViewPager2

    /** The view a touch at ([x], [y]) of the window reaches, as a view group hands it on: the topmost clickable view there. */
    private fun taker(view: View, x: Int, y: Int): View? {
        val box = Rect()
        // Only a visible view whose shown part contains the point can take the touch.
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(box) || !box.contains(x, y)) return null
        // Children are tried from the last drawn to the first, so the view on top wins, as in a
        // view group's dispatch.
        if (view is ViewGroup) (view.childCount - 1 downTo 0).firstNotNullOfOrNull { taker(view.getChildAt(it), x, y) }?.let { return it }
        // A view that is hit but not clickable returns null, which leaves the touch for its
        // parent.
        return view.takeIf { it.isClickable || it.isLongClickable }
    }
}
