/*
 * Inflates the search suggestion row's generated binding under Robolectric. It checks that inflate
 * returns ItemRecdocsBindingImpl and that a bound RecDocModel's name reaches the first TextView of
 * layoutMain. The plain Application in @Config keeps the app's own start out of this test.
 */
package vn.zennorex.app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.search_actor.RecDocModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingRuntimeTest {

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun searchSuggestionRowShowsTheTitleItIsBoundTo() {
        // Through DataBindingUtil and the app's DataBinderMapperImpl, as the search screen inflates it
        val binding = ItemRecdocsBinding.inflate(inflater)
        assertTrue(binding is ItemRecdocsBindingImpl)
        binding.model = RecDocModel(name = "Đường về nhà")
        // Bindings are otherwise applied on the next frame; flushing them here lets the text be
        // read straight away.
        binding.executePendingBindings()
        assertEquals("Đường về nhà", (binding.layoutMain.getChildAt(0) as TextView).text.toString())
    }
}
