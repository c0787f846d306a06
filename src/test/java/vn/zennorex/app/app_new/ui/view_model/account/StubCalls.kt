/*
 * Shared setup for the view-model tests. start tees System.out into an in-memory buffer and then
 * starts the server, so every OTP the stub prints can later be found by otpFor; stop undoes both.
 * startKoinModules builds Koin only when none is running. await blocks the test by running the
 * main looper until a view model reports SUCCESS or ERROR, and body then unwraps that result.
 * start must come before otpFor, because lines printed before the tee is installed are not
 * captured.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.app_new.network.apiModule
import vn.zennorex.app.app_new.network.retrofitModule
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle

/** What the view-model tests share: the stand-in server, its printed OTPs, Koin, and a blocking call. */
object StubCalls {
    lateinit var server: StubServer
    /**
     * Grows for the whole run and is never cleared; otpFor takes the last match, so older OTPs for
     * the same number do no harm.
     */
    private val printed = ByteArrayOutputStream()
    /**
     * The original stdout, captured when the object is first used and put back by stop.
     */
    private val console = System.out

    /**
     * Copies every byte to both streams, so output still reaches the console while it is captured.
     */
    private class TeeStream(val a: OutputStream, val b: OutputStream) : OutputStream() {
        override fun write(byte: Int) {
            a.write(byte); b.write(byte)
        }
    }

    fun start() {
        // The stand-in prints each OTP it issues; the tests read them from there.
        System.setOut(PrintStream(TeeStream(console, printed), true))
        server = StubServer.start(0)
        System.setProperty("zennorex.api.base", server.baseUrl())
    }

    fun stop() {
        server.stop()
        System.clearProperty("zennorex.api.base")
        System.setOut(console)
    }

    /** The app's Retrofit, API and repository modules, which the view models resolve; kept up until stopKoin. */
    fun startKoinModules() {
        // Repeated calls reuse the running Koin; it is rebuilt only after stopKoin clears the
        // global context.
        if (GlobalContext.getOrNull() == null) startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(retrofitModule, apiModule, module { single { RepositoryManager(get(), androidContext()) } })
        }
    }

    /**
     * Example: a printed line "[stub] OTP for 0907654321 (signup): 4821" gives "4821" for who
     * "0907654321" and purpose "signup". who is escaped, but purpose goes into the pattern as
     * written. When nothing matches, last() throws NoSuchElementException.
     */
    fun otpFor(who: String, purpose: String): String =
        Regex("""\[stub] OTP for ${Regex.escape(who)} \($purpose\): (\d+)""").findAll(printed.toString()).last().groupValues[1]

    /** Calls the API and runs the main looper until the call has succeeded or failed. */
    fun <D : BaseDataPostAPI, R> BaseViewModel<D, R>.await(data: D): NetworkResult<R, D> {
        val states = mutableListOf<NetworkResult<R, D>>()
        response.observeForever { states += it }
        callAPI(data)
        // The first terminal state wins; LOADING states posted before it are skipped.
        fun done() = states.firstOrNull {
            it.status == NetworkResult.NetworkStatus.SUCCESS || it.status == NetworkResult.NetworkStatus.ERROR
        }
        settle(0, 15_000) { done() != null }
        // Null here means no terminal state arrived within the wait, and that becomes an
        // AssertionError.
        return done() ?: throw AssertionError("no answer within 15 s")
    }

    /** The answer's body, failing with the server's code and message when the call failed. */
    fun <R, D> NetworkResult<R, D>.body(): R =
        data ?: throw AssertionError("no body: HTTP $code, error ${errorData.errorCode} ${errorData.message}")
}
