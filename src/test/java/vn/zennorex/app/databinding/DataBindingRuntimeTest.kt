package vn.zennorex.app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.TextView
import org.junit.Assert.assertEquals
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
        // Built on its layout directly until the app's DataBinderMapperImpl is in the build
        val binding: ItemRecdocsBinding = ItemRecdocsBindingImpl(null, inflater.inflate(R.layout.item_recdocs, null, false))
        binding.model = RecDocModel(name = "Đường về nhà")
        binding.executePendingBindings()
        assertEquals("Đường về nhà", (binding.layoutMain.getChildAt(0) as TextView).text.toString())
    }
}
