package vn.zennorex.app.app_new.ui.activity.lobby

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vn.zennorex.app.R
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.begin
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.dialog
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.end
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.press
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.screen
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.text
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.view
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.ChooseFavoriteMovieFragment
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.ChooseViewerFragment
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.CreateViewerFragment
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.EditViewerFragment
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.InfoViewerFragment
import vn.zennorex.app.player.SFUtils

/** Job 3 through the real lobby, signed in as 0901234567 (viewers An and Bé Na) on a fresh stand-in each test. */
@RunWith(RobolectricTestRunner::class)
class LobbyJobTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = begin("0901234567", "123456")

    @After
    fun stop() = end()

    private fun lobby(action: LobbyActivity.ActionShowScreen = LobbyActivity.ActionShowScreen.NONE): LobbyActivity {
        val intent = Intent(app, LobbyActivity::class.java).putExtra("fromScreen", "home")
            .putExtra(LobbyActivity.ActionShowScreen::class.java.name, action.ordinal)
        return Robolectric.buildActivity(LobbyActivity::class.java, intent).setup().get()
    }

    /** Types a PIN into the PIN dialog on top. */
    private fun LobbyActivity.typePin(pin: String) = dialog()!!.findViewById<EditText>(R.id.otp_view)!!.setText(pin)

    @Test
    fun aViewerCreatedWithAPinOpensOnlyWithThatPin() {
        val lobby = lobby()
        settle { lobby.text(R.id.txtViewer2) == "Bé Na" }
        assertEquals(listOf("An", "Bé Na"), listOf(lobby.text(R.id.txtViewer1), lobby.text(R.id.txtViewer2)))

        // The slot after the last viewer adds one; its store lock asks for the new PIN.
        lobby.view(R.id.civViewer3).performClick()
        settle { lobby.screen() is CreateViewerFragment && lobby.screen()!!.view != null }
        (lobby.view(R.id.edtName) as EditText).setText("Bé Bông")
        (lobby.view(R.id.switchMovieStoreLock) as CompoundButton).isChecked = true
        settle { lobby.dialog()?.findViewById<View>(R.id.otp_view) != null }
        lobby.typePin("4321")
        lobby.dialog()!!.findViewById<View>(R.id.btnConfirm)!!.performClick()
        settle { lobby.dialog() == null }
        lobby.view(R.id.btnActionSave).performClick()
        settle { lobby.screen() is ChooseViewerFragment && lobby.text(R.id.txtViewer3) == "Bé Bông" }
        assertEquals("Bé Bông", lobby.text(R.id.txtViewer3))

        // Choosing it opens the Dagger-injected PIN dialog; the server refuses a wrong PIN.
        lobby.view(R.id.civViewer3).performClick()
        settle { lobby.dialog()?.findViewById<View>(R.id.otp_view) != null }
        lobby.typePin("0000")
        settle { lobby.dialog()!!.findViewById<TextView>(R.id.tvDes)!!.text.isNotEmpty() }
        assertEquals("Mã PIN không đúng", lobby.dialog()!!.findViewById<TextView>(R.id.tvDes)!!.text.toString())
        lobby.typePin("4321")
        settle { lobby.screen() is ChooseFavoriteMovieFragment }

        // A new viewer picks its favourite movies first (skipped here), then the lobby closes on it.
        lobby.view(R.id.btnCancel).press()
        settle { lobby.isFinishing }
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(lobby).resultCode)
        assertEquals("Bé Bông", SFUtils(app).getString("profile_name"))
    }

    @Test
    fun aViewerIsRenamedAndDeletedButThePrimaryStays() {
        val lobby = lobby(LobbyActivity.ActionShowScreen.SHOW_EDIT_VIEWER)
        settle { lobby.screen() is EditViewerFragment && lobby.text(R.id.txtViewer2) == "Bé Na" }
        lobby.view(R.id.cslViewer2).performClick()
        settle { lobby.screen() is InfoViewerFragment && lobby.screen()!!.view != null }
        (lobby.view(R.id.edtName) as EditText).setText("Na")
        lobby.view(R.id.btnActionSave).performClick()
        settle { lobby.screen() is ChooseViewerFragment && lobby.text(R.id.txtViewer2) == "Na" }
        assertEquals("Na", lobby.text(R.id.txtViewer2))

        fun delete(slot: Int) {
            lobby.view(R.id.btnActionEditViewer).performClick()
            settle { lobby.screen() is EditViewerFragment && lobby.view(slot).isShown }
            lobby.view(slot).performClick()
            settle { lobby.screen() is InfoViewerFragment && lobby.screen()!!.view != null }
            lobby.view(R.id.txtDelete).performClick()
            settle { lobby.dialog() != null }
            lobby.dialog()!!.findViewById<View>(R.id.btnConfirm)!!.performClick()
        }
        delete(R.id.cslViewer2)
        settle { lobby.screen() is ChooseViewerFragment && !lobby.view(R.id.civViewer3).isShown }
        assertEquals("An", lobby.text(R.id.txtViewer1))
        assertTrue(!lobby.view(R.id.civViewer3).isShown)

        delete(R.id.cslViewer1)
        settle { ShadowToast.getTextOfLatestToast() == "Không thể xoá hồ sơ chính" }
        assertEquals("Không thể xoá hồ sơ chính", ShadowToast.getTextOfLatestToast())
        assertTrue(lobby.screen() is InfoViewerFragment)
    }
}
