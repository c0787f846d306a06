package vn.zennorex.app.app_new.ui.activity.lobby

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.begin
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.bindDownloadService
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.dialog
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.end
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.firstList
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.inWindow
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.press
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.row
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.screen
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.text
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.view
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.ChooseAvatarFragment
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.ChooseFavoriteMovieFragment
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.ChooseViewerFragment
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.CreateViewerFragment
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.EditViewerFragment
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.InfoViewerFragment
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls
import vn.zennorex.app.app_new.ui.views.ButtonProgressView
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.models.ChooseViewerModelJsonAdapter
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils

/** The viewers' lobby through its real screens, signed in as 0901234567 (viewers An and Bé Na) on a fresh stand-in each test. */
@RunWith(RobolectricTestRunner::class)
class LobbyTest {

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

    /** In the PIN dialog that opens, the server refuses [wrong]; then [right] is typed. */
    private fun LobbyActivity.pinRefusedThen(wrong: String, right: String) {
        settle { dialog()?.findViewById<View>(R.id.otp_view) != null }
        typePin(wrong)
        settle { dialog()!!.findViewById<TextView>(R.id.tvDes)!!.text.isNotEmpty() }
        assertEquals("Mã PIN không đúng", dialog()!!.findViewById<TextView>(R.id.tvDes)!!.text.toString())
        typePin(right)
    }

    /** On the viewer's page [F] (create or info), taps the avatar, picks the one at [position] of the list and is back on [F]. */
    private inline fun <reified F : Fragment> LobbyActivity.pickAvatar(position: Int) {
        view(R.id.imgAvatar).performClick()
        settle { screen() is ChooseAvatarFragment && screen()!!.view != null }
        view(R.id.layoutRecyclerCustomView).firstList()!!.row(position).performClick()
        settle { screen() is F && screen()!!.view != null }
    }

    /** Types the account's password into the password dialog that opens, and confirms it. */
    private fun LobbyActivity.confirmPassword() {
        settle { dialog()?.findViewById<View>(R.id.btnConfirm) is ButtonProgressView }
        dialog()!!.findViewById<EditText>(R.id.otp_view)!!.setText("123456")
        dialog()!!.findViewById<View>(R.id.btnConfirm)!!.press()
    }

    /** A call to the stand-in with the session's token; the answer's body. */
    private fun server(method: String, path: String, json: String? = null): String {
        val call = URL(StubCalls.server.baseUrl() + path).openConnection() as HttpURLConnection
        call.requestMethod = method
        call.setRequestProperty("Access-Token", AccountManager.getAFilmToken(app))
        if (json != null) call.apply { doOutput = true }.outputStream.write(json.toByteArray())
        return call.inputStream.reader().readText()
    }

    /** The account's viewers as the stand-in holds them. */
    private fun viewersOnTheServer(): List<JsonObject> =
        JsonParser.parseString(server("GET", "viewer/viewers")).asJsonArray.map { it.asJsonObject }

    @Test
    fun aViewerCreatedWithAnAvatarAndAPinOpensOnlyWithThatPinAndPicksItsFavouriteMovies() {
        val lobby = lobby()
        settle { lobby.text(R.id.txtViewer2) == "Bé Na" }
        assertEquals(listOf("An", "Bé Na"), listOf(lobby.text(R.id.txtViewer1), lobby.text(R.id.txtViewer2)))

        // The slot after the last viewer adds one; its store lock asks for the new PIN.
        lobby.view(R.id.civViewer3).performClick()
        settle { lobby.screen() is CreateViewerFragment && lobby.screen()!!.view != null }
        // It takes the third avatar of the list (given one at random, it would get one no viewer has).
        lobby.pickAvatar<CreateViewerFragment>(2)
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
        lobby.pinRefusedThen("0000", "4321")
        settle { lobby.screen() is ChooseFavoriteMovieFragment }

        // A new viewer picks its favourite movies first (the server keeps them, not asking again); the lobby closes on it.
        val movies = lobby.view(R.id.layoutRecyclerCustomView).firstList()!!
        movies.row(2).performClick()
        movies.row(0).performClick()
        lobby.view(R.id.btnFinish).press()
        settle { lobby.isFinishing }
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(lobby).resultCode)
        assertEquals("Bé Bông", SFUtils(app).getString("profile_name"))
        val saved = viewersOnTheServer().single { it["name"].asString == "Bé Bông" }
        assertEquals("[\"t1\",\"t3\"]", saved["favorites"].toString())
        assertFalse(saved["showfavorite"].asBoolean)
        assertEquals(3, saved["avatar_image_id"].asInt)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aViewerGetsAnotherAvatarAndNameThenIsDeletedButThePrimaryStays() {
        val lobby = lobby(LobbyActivity.ActionShowScreen.SHOW_EDIT_VIEWER)
        settle { lobby.screen() is EditViewerFragment && lobby.text(R.id.txtViewer2) == "Bé Na" }
        lobby.view(R.id.cslViewer2).performClick()
        settle { lobby.screen() is InfoViewerFragment && (lobby.view(R.id.imgAvatar) as ImageView).drawable != null }
        // On a phone's screen, its avatar shown, the page's delete and both switches lie whole inside the window.
        for (id in listOf(R.id.txtDelete, R.id.switchForKids, R.id.switchMovieStoreLock)) {
            assertTrue("${app.resources.getResourceEntryName(id)} not whole inside the window", lobby.view(id).inWindow())
        }
        lobby.pickAvatar<InfoViewerFragment>(0)
        (lobby.view(R.id.edtName) as EditText).setText("Na")
        lobby.view(R.id.btnActionSave).performClick()
        settle { lobby.screen() is ChooseViewerFragment && lobby.text(R.id.txtViewer2) == "Na" }
        assertEquals("Na", lobby.text(R.id.txtViewer2))
        val listed = Gson().fromJson(SFUtils(app).getString("listViewer"), Array<ChooseViewerModel>::class.java)
        assertEquals(1, listed.single { it.name == "Na" }.avatar_image_id)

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
        // The list shows again once the viewers are reloaded (the loading state hides it until then).
        settle { lobby.screen() is ChooseViewerFragment && lobby.view(R.id.txtViewer1).isShown && !lobby.view(R.id.civViewer3).isShown }
        assertEquals("An", lobby.text(R.id.txtViewer1))
        assertTrue(!lobby.view(R.id.civViewer3).isShown)

        delete(R.id.cslViewer1)
        settle { ShadowToast.getTextOfLatestToast() == "Không thể xoá hồ sơ chính" }
        assertEquals("Không thể xoá hồ sơ chính", ShadowToast.getTextOfLatestToast())
        assertTrue(lobby.screen() is InfoViewerFragment)
    }

    @Test
    fun aForgottenPinIsReplacedAfterTheAccountPasswordAndTheLockIsTakenOffWithIt() {
        server("PUT", "viewer/viewers/v1b", """{"pin_code":"1234","is_pin_code_enforced":true}""")
        val lobby = lobby(LobbyActivity.ActionShowScreen.SHOW_EDIT_VIEWER)
        settle { lobby.screen() is EditViewerFragment && lobby.text(R.id.txtViewer2) == "Bé Na" }
        lobby.view(R.id.cslViewer2).performClick()
        settle { lobby.dialog()?.findViewById<View>(R.id.otp_view) != null }

        // "Forgot PIN" asks for the account's password, then for a new PIN, which the server keeps.
        lobby.dialog()!!.findViewById<View>(R.id.btnConfirm)!!.performClick()
        lobby.confirmPassword()
        settle { lobby.dialog()?.findViewById<TextView>(R.id.tvTitle)?.text == app.getString(R.string.set_up_a_pin_code_to_lock_the_movie_store) }
        lobby.typePin("5678")
        lobby.dialog()!!.findViewById<View>(R.id.btnConfirm)!!.performClick()
        settle { lobby.dialog() == null }
        assertEquals(app.getString(R.string.str_update_pin_ok), ShadowToast.getTextOfLatestToast())

        // The old PIN is refused now and the new one opens the viewer's page.
        lobby.view(R.id.cslViewer2).performClick()
        lobby.pinRefusedThen("1234", "5678")
        settle { lobby.screen() is InfoViewerFragment && lobby.screen()!!.view != null }
        assertTrue(lobby.screen() is InfoViewerFragment)

        // There the lock is taken off with the account's password; then the viewer opens with no PIN asked.
        (lobby.view(R.id.switchMovieStoreLock) as CompoundButton).isChecked = false
        lobby.confirmPassword()
        settle { lobby.dialog() == null }
        lobby.view(R.id.btnActionSave).performClick()
        settle { lobby.screen() is ChooseViewerFragment && lobby.text(R.id.txtViewer2) == "Bé Na" }
        lobby.view(R.id.civViewer2).performClick()
        settle { lobby.screen() is ChooseFavoriteMovieFragment }
        assertTrue(lobby.screen() is ChooseFavoriteMovieFragment)
    }

    @Test
    fun aPinCheckThatCannotReachTheServerAsksForThePinAgain() {
        server("PUT", "viewer/viewers/v1b", """{"pin_code":"1234","is_pin_code_enforced":true}""")
        val lobby = lobby()
        settle { lobby.text(R.id.txtViewer2) == "Bé Na" }
        lobby.view(R.id.civViewer2).performClick()
        settle { lobby.dialog()?.findViewById<View>(R.id.otp_view) != null }

        // The connection is lost before the PIN is checked: the dialog stays and asks for it again.
        StubCalls.server.stop()
        lobby.typePin("1234")
        settle { lobby.dialog()!!.findViewById<TextView>(R.id.tvDes)!!.text.isNotEmpty() }
        assertEquals(app.getString(R.string.str_pin_wrong), lobby.dialog()!!.findViewById<TextView>(R.id.tvDes)!!.text.toString())
        assertEquals("", lobby.dialog()!!.findViewById<EditText>(R.id.otp_view)!!.text.toString())
        StubCalls.server = StubServer.start(0)
    }

    @Test
    fun aPinOrPasswordDialogOpenWhenTheScreenTurnsClosesAndTheViewerAsksAgainWithItsTitle() {
        server("PUT", "viewer/viewers/v1b", """{"pin_code":"1234","is_pin_code_enforced":true}""")
        val controller = Robolectric.buildActivity(LobbyActivity::class.java, Intent(app, LobbyActivity::class.java).putExtra("fromScreen", "home")).setup()
        fun title() = controller.get().dialog()?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()
        fun choose() {
            settle { controller.get().text(R.id.txtViewer2) == "Bé Na" }
            controller.get().view(R.id.civViewer2).performClick()
            settle { title() == "Nhập mã PIN để truy cập kho phim" }
        }

        // The screen turns with the PIN dialog open, then with the password dialog its "forgot PIN" opens: the dialogs the
        // system makes again have no one to answer, so they close instead of staying blank; the viewer asks again.
        choose()
        controller.recreate()
        settle { controller.get().dialog() == null }
        assertEquals(null, title())
        choose()
        controller.get().dialog()!!.findViewById<View>(R.id.btnConfirm)!!.performClick()
        settle { title() == "Nhập mật khẩu để thay đổi mã PIN" }
        controller.recreate()
        settle { controller.get().dialog() == null }
        assertEquals(null, title())

        choose()
        controller.get().typePin("1234")
        settle { controller.get().screen() is ChooseFavoriteMovieFragment }
        assertTrue(controller.get().screen() is ChooseFavoriteMovieFragment)
    }

    @Test
    fun aKidViewerChosenInTheLobbyOpenedByHomeGetsTheKidsHomeAndAnAdultsViewerNeedsTheAgeConfirmed() {
        // Home, its download service bound as on a device, opens the lobby for a signed-in account.
        bindDownloadService()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val started = shadowOf(home).nextStartedActivityForResult
        fun rows() = home.homeViewModel.listTagsResponse.value?.map { it.widgetsBean?.slug }
        /** Chooses the viewer in [slot] in a lobby home opened, past [confirm] and the favourite movies (skipped), back to home. */
        fun choose(slot: Int, confirm: (LobbyActivity) -> Unit = {}) {
            val lobby = Robolectric.buildActivity(LobbyActivity::class.java, started.intent).setup().get()
            settle { lobby.text(R.id.txtViewer2) == "Bé Na" }
            lobby.view(slot).performClick()
            confirm(lobby)
            settle { lobby.screen() is ChooseFavoriteMovieFragment && lobby.screen()!!.view != null }
            lobby.view(R.id.btnCancel).press()
            settle { lobby.isFinishing }
            shadowOf(home).receiveResult(started.intent, shadowOf(lobby).resultCode, shadowOf(lobby).resultIntent ?: Intent())
        }

        // Bé Na is a kid: home loads the kids' page for her.
        choose(R.id.civViewer2)
        settle { rows() == listOf("thieu-nhi") }
        assertEquals(listOf("thieu-nhi"), rows())
        assertEquals("v1b", AccountManager.getShortId(app))

        // From kids' mode, an adult's viewer is chosen only once the age is confirmed; home is the full one again.
        choose(R.id.civViewer1) { lobby ->
            settle { lobby.dialog()?.findViewById<View>(R.id.layoutRoot) != null }
            lobby.dialog()!!.findViewById<View>(R.id.btnConfirm)!!.press()
        }
        settle { rows()?.size == 8 }
        assertEquals("noi-bat", rows()!!.first())
        assertEquals("v1a", AccountManager.getShortId(app))
    }

    /** The account's viewers as the server sends them decode with the viewer's Moshi adapter, and what it writes reads back the same. */
    @Test
    fun theServersViewersDecodeWithTheViewerJsonAdapter() {
        val adapter = ChooseViewerModelJsonAdapter(Moshi.Builder().build())
        val viewers = viewersOnTheServer().map { adapter.fromJson(it.toString())!! }
        assertEquals(listOf("v1a" to "An", "v1b" to "Bé Na"), viewers.map { it.short_id to it.name })
        assertEquals(listOf(false, true), viewers.map { it.is_kid })
        assertTrue(viewers.all { it.showfavorite })
        assertEquals(viewers, viewers.map { adapter.fromJson(adapter.toJson(it))!! })
    }

    /** Offline, with no viewers ever stored on the device, the lobby opens with only the button that creates one. */
    @Test
    fun aLobbyOpenedOfflineBeforeAnyViewerWasStoredOffersToCreateOne() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork!!
        SessionLobby.getInstance().remove(SessionLobby.KEY_DATA_VIEWER)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        try {
            val lobby = lobby()
            // The viewers are drawn once the account's details are in; then the content shows.
            settle { (lobby.view(R.id.sfLoadding) as ViewGroup).getChildAt(0).isShown }
            assertTrue(lobby.view(R.id.civViewer1).isShown)
            assertFalse(lobby.view(R.id.civViewer2).isShown)
        } finally {
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        }
    }
}
