package vn.zennorex.app.app_new.utils

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewFuncTest {

    /** A debounced click set up on a view before it is in a window (as a list item is while created) reaches the listener. */
    @Test
    fun aDebouncedClickSetBeforeTheViewIsInAWindowIsTaken() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val clicked = mutableListOf<View>()
        val button = Button(activity)
        button.setClickWithDebounce { clicked.add(it) }
        activity.setContentView(button)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<View>(button), clicked)
    }
}
