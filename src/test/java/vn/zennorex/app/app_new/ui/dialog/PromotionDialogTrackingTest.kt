/*
 * Checks that showing the promotion dialog sends a view event to the tracking service, with a stub
 * HTTP server in place of the backend. The server's address goes into a system property when the
 * test object is made. Koin and the tracking SDK are started inside the test, and the dialog is
 * shown on a bare FragmentActivity. The test then polls the server's recorded tracking calls for
 * the event and checks its target fields. Teardown stops Koin and the server and clears the
 * property.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import vn.zennorex.app.app_new.model.popup_promotion.ItemPopupPromotionModel
import vn.zennorex.app.app_new.model.popup_promotion.PopupPromotionModel
import vn.zennorex.app.app_new.network.trackingModule
import vn.zennorex.app.app_new.network.viewModelModule
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle
import vn.zennorex.tracking.main.SDKTrackingManager

/**
 * A bare Application stands in for the app's own, so only the Koin modules and the tracking SDK
 * that the test starts are running.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionDialogTrackingTest {
    /**
     * Port 0 lets the system pick a free port. The property is set while the field is initialized,
     * before any test body runs, so anything that reads it later gets this server's address.
     */
    private val server = StubServer.start(0).also { System.setProperty("zennorex.api.base", it.baseUrl()) }

    @After
    fun stop() {
        // Koin is global, so it is stopped for the next test to start its own modules.
        stopKoin()
        server.stop()
        System.clearProperty("zennorex.api.base")
    }

    @Test
    fun theShownPromotionPopupReportsItsViewToTheTrackingService() {
        val app = RuntimeEnvironment.getApplication()
        // The modules are loaded before the tracking SDK is initialized and before any screen is
        // made.
        startKoin { androidContext(app); modules(trackingModule, viewModelModule) }
        SDKTrackingManager.initSDK(app)
        // A plain FragmentActivity is enough as host, since the dialog is shown through its
        // fragment manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The link given here is the one the event must carry. The callbacks stay empty because
        // the test never taps the dialog.
        PromotionDialog.newInstance(PopupPromotionModel(id = "p1"), ItemPopupPromotionModel(image = "promo.jpg", link = "zennorex://title/t1"),
            object : PromotionDialog.EventDialog {
                override fun onClickDeepLink(link: String) {}
                override fun onHiddenToday(popupPromotionId: String) {}
            }).show(activity.supportFragmentManager, "promotion")

        // The event can arrive some time after the dialog is shown, so the server's log is polled
        // until an entry of kind event appears.
        settle(0, 10000) { server.tracking().any { it["kind"].asString == "event" } }
        // The first event's body names what was viewed: a popup, identified by its link.
        val body = server.tracking().first { it["kind"].asString == "event" }["body"].asJsonObject
        assertEquals("popup", body["direct_object_type"].asString)
        assertEquals("zennorex://title/t1", body["direct_object_property"].asString)
    }
}
