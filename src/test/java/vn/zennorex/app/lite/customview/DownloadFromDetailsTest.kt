package vn.zennorex.app.lite.customview

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.branovex.sdk.downloader.MessageHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.util.concurrent.FutureTask
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.bindDownloadService
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.EpisodeBean
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.SFUtils

/**
 * Playing and downloading from the details panel. A premium viewer on Wi-Fi taps a premium title's download button;
 * the download's watch session comes from the stand-in and the SDK's downloader stops at its
 * licence check, which the panel reports; the Downloads tab lists the title the panel kept. A free
 * viewer's play of a premium title meets the entitlement gate: the plans, not the player.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadFromDetailsTest {

    @After
    fun stop() {
        stopKoin()
    }

    /** The shared loop, the clock standing (only what is due runs), 15 s at most; fails with [what] if [done] never holds. */
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what, settle(0, 15000, done))

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    private fun signIn(server: StubServer, phone: String, password: String): Application {
        System.setProperty("zennorex.api.base", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val sf = SFUtils(app)
        sf.saveGToken(ApiUtils.createAccountService(app).getConfigure(DeviceInfo.getListDeviceNew(app)).execute().headers()["x-fim-gtoken"])
        val login = ApiUtils.createAccountService(app).login1(phone, password, phone).execute()
        sf.saveAToken(login.headers()["x-fim-atoken"])
        sf.saveRToken(login.headers()["x-fim-rtoken"])
        return app
    }

    @Test
    fun aDownloadFromTheDetailsPanelStopsAtTheSdksLicenceRefusal() {
        val server = StubServer.start(0)
        val app = signIn(server, "0907654321", "654321")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        bindDownloadService()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The home screen loads the viewer's profile and package (premium) for the download checks.
        waitFor("profile and package loaded") {
            AccountManager.getUserInfo(app).id != null && AccountManager.getSubscription(app).isSuperPremium()
        }

        home.onItemClick(MinInfo().apply { titleId = "t5" }, 0)
        waitFor("details panel opened") { home.listDetailsView.isNotEmpty() }
        val details = home.listDetailsView.last()
        // The account's package covers the title's: the panel offers Play, not the plans.
        assertTrue(texts(details.binding.llButton.getChildAt(0)).contains(app.getString(R.string.btn_play_now)))
        val button = find(details.binding.llButton, GLXButtonDownload::class.java)!!
        // A download event (another title's progress) leaves the button as it was, labelled.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(MessageHandler.ACTION_DOWNLOAD_PROGRESS)
            .addCategory(MessageHandler.INTENT_DOWNLOAD_CATEGORY).putExtra(MessageHandler.INTENT_DOWNLOAD_ID, "other"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tải về", button.binding.tvName.text.toString())
        button.binding.main.performClick()

        waitFor("the panel reports the refused download") {
            texts(home.window.decorView).any { it.startsWith("Error while preparing download") }
        }
        val message = texts(home.window.decorView).first { it.startsWith("Error while preparing download") }
        assertEquals("Error while preparing download Unable to initialize SDK!", message)
        assertTrue(HomeActivity.downloadServiceBinder!!.downloads.isEmpty())

        // The panel stores the title on a thread of its own; the Downloads tab, read once as it
        // opens, lists it with no download in the service.
        val store = OfflineDB(app)
        waitFor("the panel kept the title") { FutureTask { store.isMovieDownload("t5") }.also { Thread(it).start() }.get() }
        home.binding.tabs.getTabAt(3)!!.select()
        waitFor("the Downloads tab lists the title") { home.downloadMovie?.let { texts(it).contains("The Last House") } == true }
        server.stop()
    }

    /** The stand-in answers 1002 to such a watch request; the panel's own check comes first. */
    @Test
    fun aFreeViewerPlayingAPremiumTitleGetsThePlansNotThePlayer() {
        val server = StubServer.start(0)
        val home = freeViewersDetailsOfT2(server)
        val play = home.listDetailsView.last().binding.llButton.getChildAt(0)
        assertTrue(texts(play).contains("Nâng cấp gói"))
        play.performClick()

        waitFor("the plans shown") { home.supportFragmentManager.fragments.any { it is SubscriptionPlanDialog } }
        assertNull(home.supportFragmentManager.findFragmentById(R.id.flFragment))
        server.stop()
    }

    /** A purchase that succeeds for what can't then start (an episode with no video, a title with no id) says so to the viewer. */
    @Test
    fun aPaidTitleThatCannotStartSaysSo() {
        val server = StubServer.start(0)
        val home = freeViewersDetailsOfT2(server)
        val details = home.listDetailsView.last()
        val error = home.getString(R.string.content_error_player)

        ShowPlaymentSubscriptionPlan(details, EpisodeBean()).invoke(IABClient.BUY_SVOD_SUCCESS)
        waitFor("the episode's error shown") { texts(home.window.decorView).contains(error) }
        assertTrue("the message went", settle { !texts(home.window.decorView).contains(error) })
        PaymentResultHandler(MovieDetails(), details).invoke(IABClient.BUY_SVOD_SUCCESS)
        waitFor("the title's error shown") { texts(home.window.decorView).contains(error) }
        server.stop()
    }

    /** The free viewer signed in on home, with title t2's details (a premium title) open. */
    private fun freeViewersDetailsOfT2(server: StubServer): HomeActivity {
        signIn(server, "0901234567", "123456")
        bindDownloadService()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.onItemClick(MinInfo().apply { titleId = "t2" }, 0)
        waitFor("details panel opened") { home.listDetailsView.isNotEmpty() }
        return home
    }
}
