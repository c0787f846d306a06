package vn.zennorex.app.lite.api

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.branovex.sdk.downloader.DownloadService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonPostAPI
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonRelatedPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGenreTypePostAPI
import vn.zennorex.app.app_new.model.data_api.DataSuggestSearchPostAPI
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls.await
import vn.zennorex.app.app_new.ui.view_model.content.GetContentGenreTypeVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRibbonByPageVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRibbonBySlugVM
import vn.zennorex.app.app_new.ui.view_model.movie_pass.GetContentRibbonRelatedVM
import vn.zennorex.app.app_new.ui.view_model.search.GetCategorySearchVM
import vn.zennorex.app.app_new.ui.view_model.search.GetSuggestSearchVM
import vn.zennorex.app.di.ZennoRexApplication
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.SFUtils

/**
 * The home screen's content (jobs 4, 5 and 6) against the stand-in backend, through the clients
 * the home tabs use: the content view models of the ribbon home and the lite CMService of the
 * older tabs (details, my list, rentals).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeContentTest {

    private lateinit var server: StubServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty("zennorex.api.base", server.baseUrl())
        StubCalls.startKoinModules()
        val guest = ApiUtils.createAccountService(context).getConfigure(DeviceInfo.getListDeviceNew(context)).execute()
        SFUtils(context).saveGToken(guest.headers()["x-fim-gtoken"])
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    private fun signIn(phone: String, password: String) {
        val login = ApiUtils.createAccountService(context).login1(phone, password, phone).execute()
        assertEquals(200, login.code())
        SFUtils(context).saveAToken(login.headers()["x-fim-atoken"])
        SFUtils(context).saveRToken(login.headers()["x-fim-rtoken"])
    }

    /** Opens the home screen (its download service bound, as on a device) and runs it until done() holds. */
    private fun openHome(done: (HomeActivity) -> Boolean): HomeActivity {
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, DownloadService::class.java),
            service.onBind(Intent(context, DownloadService::class.java)))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 15000
        while (!done(home) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return home
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homePageHasItsSpotlightRibbonsAndBanners() {
        val page = GetContentRibbonByPageVM().await(DataContentRibbonPostAPI("home")).data!!
        assertEquals("noi-bat", page.widgets.first().slug)
        assertEquals("Spotlight", page.widgets.first().ribbonType)
        assertEquals("GIAM50", page.widgets.first { it.slug == "phim-moi" }.getListBannerPromotion(context).single().campaign)

        val spotlight = GetContentRibbonBySlugVM().await(page.widgets.first().getDataContentRibbonPostAPI("0", "10", "")).data!!
        assertEquals(listOf("Đường Về Nhà", "Thành Phố Mưa", "Kho Báu Cuối Cùng"), spotlight.docs.map { it.name })

        val comingSoon = ApiUtils.createCmService(context).getComingSoon(0, "med_info").execute().body()!!
        assertEquals(listOf("Mùa Hoa Gạo"), comingSoon.docs!!.map { it.name })
    }

    @Test
    fun genresAndTheirCategorySearch() {
        val genres = GetContentGenreTypeVM().await(DataGenreTypePostAPI("SVOD")).data!!
        assertTrue(genres.map { it.slug }.containsAll(listOf("hanh-dong", "tinh-cam", "hoat-hinh")))

        val categories = GetCategorySearchVM().await(DataEmptyPostAPI()).data!!
        assertEquals(genres.size, categories.terms.size)
        val action = ApiUtils.createCmService(context).getDataByTags(categories.terms.first().ribbon, 0, "med_info").execute().body()!!
        assertEquals(setOf("t2", "t7"), action.docs!!.map { it._id }.toSet())
    }

    @Test
    fun contentDetailWithRelatedTitles() {
        val detail = ApiUtils.createCmService(context).getFullInfoMovie("t3").execute()
        assertTrue(detail.isSuccessful)
        assertEquals("Rain City", detail.body()!!.alternateName)
        assertEquals(listOf(3, 1), detail.body()!!.containsSeason.map { it.episode.size })

        val related = GetContentRibbonRelatedVM().await(DataContentRibbonRelatedPostAPI("t3", "0", "10")).data!!
        val ids = related.docs.map { it.slug }
        assertTrue(ids.containsAll(listOf("t1", "t6")) && "t3" !in ids)

        assertEquals(404, ApiUtils.createCmService(context).getFullInfoMovie("khong-co").execute().code())
    }

    @Test
    fun searchSuggestsTitlesAndGenresAndNothingForABlankQuery() {
        val suggestions = GetSuggestSearchVM().await(DataSuggestSearchPostAPI("hành động")).data!!
        assertEquals(setOf("genre:Hành động", "title:Đường Về Nhà", "title:Kho Báu Cuối Cùng"),
            suggestions.terms.map { "${it.type}:${it.display}" }.toSet())
        assertEquals("title", GetSuggestSearchVM().await(DataSuggestSearchPostAPI("nắng")).data!!.terms.single().type)
        assertTrue(GetSuggestSearchVM().await(DataSuggestSearchPostAPI("  ")).data!!.terms.isEmpty())
    }

    @Test
    fun myListAddListRemove() {
        signIn("0901234567", "123456")
        val cm = ApiUtils.createCmService(context)
        val body = { """{"titleId":"t5"}""".toRequestBody("application/json".toMediaType()) }

        assertTrue(cm.addMylist(body()).execute().isSuccessful)
        assertEquals(listOf("t5"), cm.mylist("med_info").execute().body()!!.docs!!.map { it._id })
        assertTrue(cm.deleleMylist(body()).execute().isSuccessful)
        assertTrue(cm.mylist("med_info").execute().body()!!.docs!!.isEmpty())
    }

    @Test
    fun aVoucherRentalIsListedInRentals() {
        signIn("0901234567", "123456")
        val cm = ApiUtils.createCmService(context)
        assertTrue(cm.getRental(0, "med_info").execute().body()!!.docs!!.isEmpty())

        // The voucher XEMPHIM is a free rental of t7, redeemed as the account screens do it.
        for (step in listOf("promotion/v2/activeCode?code=XEMPHIM&force=true", "promotion/v2/addon/active?addonId=ad-rent-t7")) {
            val request = Request.Builder().url(server.baseUrl() + step).header("Access-Token", AccountManager.getTokent(context))
                .post(ByteArray(0).toRequestBody()).build()
            assertEquals(200, OkHttpClient().newCall(request).execute().code)
        }
        assertEquals(listOf("t7"), cm.getRental(0, "med_info").execute().body()!!.docs!!.map { it._id })
    }

    @Test
    @Config(application = ZennoRexApplication::class)
    fun withTheServerUnreachableTheHomeScreenShowsANetworkErrorAndARetry() {
        server.stop()
        val home = openHome { "Thử lại" in texts(it.binding.sfLoadding) }
        assertTrue(texts(home.binding.sfLoadding).toString(), "Thử lại" in texts(home.binding.sfLoadding))
        assertFalse(home.homeViewModel.listTagsResponse.value?.isNotEmpty() == true)
        server = StubServer.start(0)
    }
}
