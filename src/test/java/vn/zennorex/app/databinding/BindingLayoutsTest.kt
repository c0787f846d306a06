package vn.zennorex.app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import vn.zennorex.app.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun viewBindingFindsEveryViewOfItsLayout() {
        val binding = ItemActorBinding.inflate(inflater)
        assertSame(binding.root, binding.layoutMain)
        assertSame(binding.root.findViewById<View>(R.id.viewBgTop), binding.viewBgTop)
        assertSame(binding.root.findViewById<View>(R.id.tvName), binding.tvName)
    }

    @Test
    fun dataBindingMapsTheTaggedRootAndIdsOfItsLayout() {
        val root: View = inflater.inflate(R.layout.confirm_dialog, null, false)
        val binding = ConfirmDialogBindingImpl(null, root)
        assertSame(root, binding.root)
        assertSame(root.findViewById<View>(R.id.btnConfirm), binding.btnConfirm)
        assertSame(root.findViewById<View>(R.id.btnCancel), binding.btnCancel)
        assertNotNull(binding.tvTitle)
        assertNotNull(binding.tvDes)
    }
}
