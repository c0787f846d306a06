package vn.zennorex.app.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The README's start command (not a test: surefire leaves it alone). Starts the stand-in backend,
 * points the app at it, then runs [StartScreens], which opens the manifest's launcher activity under
 * Robolectric and follows the activities it starts, printing each screen's texts and saving a
 * screenshot of it to target/start/.
 */
object StartProgram {
    @JvmStatic
    fun main(args: Array<String>) {
        val server = StubServer.start(0)
        System.setProperty("zennorex.api.base", server.baseUrl())
        val result = JUnitCore.runClasses(StartScreens::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreens {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var intent: Intent? = main.setClassName(app, app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name)
        val out = File("target/start").apply { mkdirs() }
        var screen = 0
        while (intent != null && screen < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            screen++
            println("== screen $screen: ${type.name}")
            texts(activity.window.decorView).forEach { println("   $it") }
            val file = File(out, "screen-$screen-${type.simpleName}.png")
            shot(activity.window.decorView, file)
            println("   screenshot: ${file.path}")
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
    }

    /** Lets the app's timers and its requests to the stand-in server run for a few seconds. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
