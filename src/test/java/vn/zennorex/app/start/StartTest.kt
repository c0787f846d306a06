package vn.zennorex.app.start

import android.app.Application
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import vn.zennorex.app.app_new.model.data_api.DataAccountCheckVersionPostAPI
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountCheckVersionVM
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls.await
import java.io.File

/**
 * Job 1, the intro's version check (the request IntroVideoFragment makes) against the stand-in.
 * Runs on a plain Application until ZennoRexApplication and the launcher are in the build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartTest {

    companion object {
        private var server: StubServer? = null

        @AfterClass
        @JvmStatic
        fun stop() {
            stopKoin()
            server?.stop()
        }
    }

    /** (Re)starts the stand-in on its port with the given data file (null: the default set). */
    private fun serve(data: File?) {
        server?.stop()
        if (data == null) System.clearProperty("zennorex.stub.data") else System.setProperty("zennorex.stub.data", data.path)
        server = StubServer.start(0).also { System.setProperty("zennorex.api.base", it.baseUrl()) }
    }

    @Before
    fun koin() {
        StubCalls.startKoinModules()
    }

    @After
    fun defaultData() = serve(null)

    /** The code the app's version check gets for its own version, as the intro asks. */
    private fun check(): String {
        val result = GetAccountCheckVersionVM().await(DataAccountCheckVersionPostAPI(os = "android", version = "3.10.7"))
        val body = result.data
        return if (result.isSuccess() && body != null) {
            if (body.isForceUpdate()) "force ${body.url}" else if (body.isShowUpdate()) "show" else "none"
        } else "error ${result.code}"
    }

    @Test
    fun theCurrentVersionGoesOn() {
        serve(null)
        assertEquals("none", check())
    }

    @Test
    fun aVersionBelowTheServersMinimumMustUpdate() {
        val data = File.createTempFile("stub-data", ".json").apply { deleteOnExit() }
        data.writeText(File("stubs/server/stubserver/data.json").readText().replace("\"minimum\": \"3.0.0\"", "\"minimum\": \"3.11.0\""))
        serve(data)
        assertEquals("force market://details?id=vn.zennorex.app", check())
    }
}
