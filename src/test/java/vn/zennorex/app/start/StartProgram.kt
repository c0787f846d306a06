/*
 * main sets two JVM-wide system properties and then runs StartScreens in the same process through
 * JUnitCore; the exit code reports whether that run passed. StartScreens.launch resolves the
 * launcher activity, builds each activity in turn and gives it up to six rounds. Each round
 * selects a tab, settles the looper and checks whether screenOf's description has changed; every
 * change increments the shared screen counter that numbers both the printout and the PNG file
 * names. The walk ends when an activity starts nothing, the next class cannot be loaded, or eight
 * screens have been recorded.
 */
package vn.zennorex.app.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import devicekeystore.AndroidKeyStoreProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import vn.zennorex.app.R
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.bindDownloadService

/**
 * The README's start command (not a test: surefire leaves it alone). Starts the stand-in backend,
 * points the app at it, then runs [StartScreens], which opens the manifest's launcher activity under
 * Robolectric and follows the screens it reaches (activities, their fragments and dialogs, skipping
 * the onboarding as a guest), printing each screen's texts and saving a screenshot to target/start/.
 */
object StartProgram {
    @JvmStatic
    fun main(args: Array<String>) {
        // As on a device (Retrofit then answers on the main looper); the JVM ignores -Djava.vm.name.
        System.setProperty("java.vm.name", "Dalvik")
        val server = StubServer.start(0)
        System.setProperty("zennorex.api.base", server.baseUrl())
        // Both properties are set before this call, so the Robolectric run in this JVM sees them.
        val result = JUnitCore.runClasses(StartScreens::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop()
        // Exits with 0 only when no test failed; the stack traces are printed above first.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * Native graphics makes view.draw produce real pixels in shot's bitmaps.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreens {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // The device's key store (a stand-in: Robolectric has none), there before the app's first screen.
        AndroidKeyStoreProvider.install()
        // The user allows notifications when the intro asks.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        bindDownloadService()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws if the manifest declares no launcher activity for the package;
        // setClassName pins the intent to the resolved class.
        var intent: Intent? = main.setClassName(app, app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name)
        val out = File("target/start").apply { mkdirs() }
        var screen = 0
        // The limit of eight counts recorded screens rather than activities, so an activity with
        // many tabs uses up several of them.
        while (intent != null && screen < 8) {
            val name = intent.component!!.className
            @Suppress("UNCHECKED_CAST")
            val type = runCatching { Class.forName(name) as Class<Activity> }.getOrNull()
            if (type == null) {
                println("== next: $name (not in the build yet)")
                break
            }
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            var last = ""
            var next: Intent? = null
            // One activity may show several screens (fragments, dialogs, home's tabs): each new one is shown.
            val tabs = activity.findViewById<TabLayout>(R.id.tabs)
            // Round n selects tab n when it exists; getTabAt returns null beyond the last tab, and
            // activities without tabs simply settle again to catch screens that appear later.
            for (round in 0 until 6) {
                tabs?.getTabAt(round)?.select()
                settle()
                val now = screenOf(activity)
                // Only a changed description counts, so a screen that stays put across rounds is
                // printed and shot once.
                if (now != last) {
                    screen++
                    println("== screen $screen: $now")
                    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                    texts(activity.window.decorView).forEach { println("   $it") }
                    dialog?.let { texts(it).forEach { text -> println("   (dialog) $text") } }
                    // For example, "x.HomeActivity / tab 0" becomes "HomeActivity / tab 0" after
                    // the last dot, then runs of spaces and slashes collapse to "-", giving
                    // screen-3-HomeActivity-tab-0.png.
                    val file = File(out, "screen-$screen-${now.substringAfterLast('.').replace(Regex("[ /]+"), "-")}.png")
                    shot(activity.window.decorView, file)
                    // A dialog draws in its own window, so it gets a separate shot from its own
                    // decor view.
                    dialog?.let { shot(it, File(out, file.name.replace(".png", "-shown.png"))) }
                    println("   screenshot: ${file.path}")
                    last = now
                }
                // A start from the activity is checked first, then one from the application; the
                // first intent found ends this activity's rounds.
                next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                if (next != null) break
                // The guest path: skip the onboarding.
                val skip = activity.findViewById<View>(R.id.btnSkip)
                // isShown is true only when the button and all its ancestors are visible, so a
                // hidden skip button is never tapped.
                if (skip?.isShown == true) {
                    println("   (taps ${(skip as? TextView)?.text ?: "Skip"})")
                    skip.performClick()
                }
            }
            // A null here ends the walk after six rounds with no new activity.
            intent = next
        }
    }

    /** The activity, the fragment on top of its navigation host and the dialog showing, if any. */
    private fun screenOf(activity: Activity): String {
        // The primary navigation fragment is the host; the last fragment in its child manager is
        // taken as the destination on top.
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.primaryNavigationFragment
        val top = host?.childFragmentManager?.fragments?.lastOrNull()
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        // A tab label appears only when the activity has a TabLayout with at least one tab.
        val tab = activity.findViewById<TabLayout>(R.id.tabs)?.takeIf { it.tabCount > 0 }?.let { "tab ${it.selectedTabPosition}" }
        return listOfNotNull(activity.javaClass.name, tab, top?.javaClass?.simpleName, dialog?.let { "dialog" }).joinToString(" / ")
    }

    /** Lets the app's timers and its requests to the stand-in server run for a few seconds. */
    private fun settle() {
        // 40 rounds advance the looper clock by 10 s in all, while 50 ms of real sleep per round
        // (2 s in all) lets background responses from the server reach the looper.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when {
        // Invisible subtrees are skipped and blank texts dropped, so the printout shows only what
        // is on screen.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shot(view: View, file: File) {
        // A view that has not been laid out has zero size, and createBitmap rejects that, so each
        // side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
