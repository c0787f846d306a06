package vn.zennorex.app.lite.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.bindDownloadService
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.dialog
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.inWindow
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.row
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.touch
import vn.zennorex.app.app_new.ui.activity.lobby.LobbyActivity
import vn.zennorex.app.app_new.ui.activity.login_register.SignInUpActivity
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.lite.adapter.EpisodeAdapter
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.customview.GLXButtonDownload
import vn.zennorex.app.lite.customview.GLXButtonMyList
import vn.zennorex.app.lite.customview.LiteSignInUp
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.fragment.CategoryFragment
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.app_new.model.data_app.DataPaymentSVODModel
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.PaymentWithVoucherActivity
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.SFUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.app_new.model.TermCategorySearchModel
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.model.TermSuggestSearchModel
import vn.zennorex.app.app_new.model.event_bus.EventOpenSearch
import vn.zennorex.app.app_new.model.movie_pass_detail.related.RelatedRibbonModel
import vn.zennorex.app.app_new.model.search_actor.RecDocModel
import vn.zennorex.app.app_new.ui.fragment.other_screen.ListMovieDetailsMovieFragment
import vn.zennorex.app.app_new.ui.fragment.other_screen.selected_movie.SelectedMovieDetailFragment
import vn.zennorex.app.app_new.ui.fragment.other_screen.selected_movie.SelectedMovieFragment
import vn.zennorex.app.lite.customview.LiteSearchV2View
import vn.zennorex.app.lite.customview.LiteSeasonEpisode
import java.time.Duration
import android.widget.RadioButton
import com.branovex.android.player.models.AudioTrack
import com.branovex.android.player.models.SubtitleTrack
import com.google.android.exoplayer2.Format
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import vn.zennorex.app.lite.fragment.SubAudioFragment
import vn.zennorex.app.lite.model.SubSize
import vn.zennorex.app.models.DetailModel
import vn.zennorex.app.network.Service
import vn.zennorex.app.viewmodels.DetailViewModel

/**
 * The home screen (its tabs, search, genres, my list, rentals and deep links) from the real Application, against the stand-in backend:
 * HomeActivity opened as the launcher opens it, its tabs and views driven as a user does.
 */
@RunWith(RobolectricTestRunner::class)
class HomeContentTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty("zennorex.api.base", server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /** Opens the home screen (its download service bound, as on a device) and runs it until done() holds. */
    private fun openHome(intent: Intent? = null, done: (HomeActivity) -> Boolean): HomeActivity {
        bindDownloadService()
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        settle { done(home) }
        return home
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the lists under [view] hold (the screen's RecyclerViews, laid out or not). */
    private fun listed(view: View): List<Any> =
        ((view as? RecyclerView)?.adapter as? ListAdapter<*, *>)?.currentList.orEmpty().filterNotNull() +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { listed(group.getChildAt(it)) } } ?: emptyList())

    private fun homeLoaded(home: HomeActivity) = (home.homeViewModel.listTagsResponse.value?.size ?: 0) >= 8

    /** The account signs in on the stand-in and keeps its tokens, as the sign-in screens leave it. */
    private fun signIn(phone: String, password: String) {
        val guest = ApiUtils.createAccountService(app).getConfigure(DeviceInfo.getListDeviceNew(app)).execute()
        SFUtils(app).saveGToken(guest.headers()["x-fim-gtoken"])
        val login = ApiUtils.createAccountService(app).login1(phone, password, phone).execute()
        assertEquals(200, login.code())
        SFUtils(app).saveAToken(login.headers()["x-fim-atoken"])
        SFUtils(app).saveRToken(login.headers()["x-fim-rtoken"])
    }

    /** Home for a signed-in account opens the lobby first; the viewer chosen there brings home back, which loads. */
    private fun openHomeSignedIn(): HomeActivity {
        val home = openHome { true }
        val lobby = shadowOf(home).nextStartedActivityForResult
        assertEquals(LobbyActivity::class.java.name, lobby.intent.component?.className)
        shadowOf(home).receiveResult(lobby.intent, Activity.RESULT_OK, Intent())
        settle { homeLoaded(home) }
        return home
    }

    private fun myListButton(home: HomeActivity, titleId: String): GLXButtonMyList = views(home.binding.svMain)
        .filterIsInstance<GLXButtonMyList>().first { it.mMovieID == titleId && it.isShown }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun row(home: HomeActivity, slug: String) = home.homeViewModel.listTagsResponse.value!!.first { it.widgetsBean?.slug == slug }

    @Test
    fun homeShowsItsSpotlightRibbonsAndBannersAndTheComingSoonTab() {
        val home = openHome(done = ::homeLoaded)
        // The start's quiet check of earlier purchases leaves no dialog over home.
        assertEquals(emptyList<List<String>>(), ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) })
        val rows = home.homeViewModel.listTagsResponse.value!!
        assertEquals(listOf("noi-bat", "xem-tiep", "mylist", "phim-moi", "bo-suu-tap", "thue-phim", "rentals", "comingsoon"), rows.map { it.widgetsBean?.slug })
        assertEquals(listOf("Đường Về Nhà", "Thành Phố Mưa", "Kho Báu Cuối Cùng"), rows.first().docs!!.map { it.name })
        // The spotlight's banners page through its titles, with their buttons on screen; the collection ribbon is shown.
        val shown = texts(home.binding.svMain)
        assertTrue(shown.toString(), shown.containsAll(listOf(home.getString(vn.zennorex.app.R.string.btn_play_now), "Chi tiết", "Thêm vào DS", "Bộ sưu tập")))
        assertEquals(setOf("Đường Về Nhà", "Thành Phố Mưa", "Kho Báu Cuối Cùng"), listed(home.binding.svMain).filterIsInstance<ContentRibbonModel>().map { it.name }.toSet())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Laid out at the default screen size, each ribbon's title and list stand apart down svMain, none on another.
        val names = rows.mapNotNull { it.widgetsBean?.alternateName }.toSet()
        val titles = views(home.binding.svMain).filter { it is TextView && it.isShown && it.text.toString() in names }
        val boxes = titles.flatMap { title -> (title.parent as ViewGroup).let { listOf(title, it.getChildAt(it.indexOfChild(title) + 1)) } }
            .map { view -> Rect().also { view.getDrawingRect(it); home.binding.svMain.offsetDescendantRectToMyCoords(view, it) } }
        assertTrue(boxes.toString(), titles.size >= 3 && boxes.indices.none { i -> (i + 1 until boxes.size).any { Rect.intersects(boxes[i], boxes[it]) } })

        home.binding.tabs.getTabAt(2)!!.select()
        settle { "Sắp ra mắt" in texts(home.binding.clClip) }
        assertTrue(texts(home.binding.clClip).toString(), texts(home.binding.clClip).containsAll(listOf("Sắp ra mắt", "Chuyện tình bên gốc gạo đầu làng.")))
    }

    /** The coming-soon tab, its network lost, then retried from its error: each coming title is listed once. */
    @Test
    fun theComingSoonTabRetriedAfterTheNetworkIsLostListsEachTitleOnce() {
        val home = openHome(done = ::homeLoaded)
        home.binding.tabs.getTabAt(2)!!.select()
        settle { home.mClip?.listData?.isNotEmpty() == true }
        val coming = home.mClip!!.listData.map { it.titleId }
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        val retry = { views(home.mClip!!.binding.sfLoadding).filterIsInstance<Button>().firstOrNull { it.isShown && it.text == "Thử lại" } }
        settle { retry() != null }
        retry()!!.performClick()
        settle { home.mClip!!.binding.sfLoadding.getChildAt(0).isShown }
        assertEquals(coming, home.mClip!!.listData.map { it.titleId })
    }

    @Test
    fun searchSuggestsAndFindsTitlesOpensACategoryAndAnEmptySearchOffersRecommendations() {
        val home = openHome(done = ::homeLoaded)
        home.binding.tabs.getTabAt(1)!!.select()
        val search = home.liteSearchView!!
        settle { listed(search).filterIsInstance<TermCategorySearchModel>().isNotEmpty() }
        val categories = listed(search).filterIsInstance<TermCategorySearchModel>()
        assertTrue(categories.toString(), categories.map { it.display }.containsAll(listOf("Hành động", "Tình cảm")))

        search.binding.tvSearchView.performClick()
        search.binding.edtSearch.setText("hành động")
        settle { listed(search.binding.rcvSuggestSearch).isNotEmpty() }
        assertEquals(setOf("genre:Hành động", "title:Đường Về Nhà", "title:Kho Báu Cuối Cùng"),
            listed(search.binding.rcvSuggestSearch).map { (it as TermSuggestSearchModel).let { t -> "${t.type}:${t.display}" } }.toSet())

        search.binding.edtSearch.setText("Nắng Sớm")
        search.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle { found(search).any { it.viewType == 1 } }
        assertEquals("t1", found(search).first { it.viewType == 1 }.slug)

        search.binding.edtSearch.setText("zzzz")
        search.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The empty result's message with the recommendations under it (the wait is for both, not the message alone).
        settle { found(search).any { it.viewType == 4 } && found(search).any { it.viewType != 3 && it.viewType != 4 } }
        assertTrue(found(search).first().messageEmptySearch.contains("zzzz"))
        assertTrue(found(search).count { it.viewType != 3 && it.viewType != 4 } > 0)

        // A genre tapped in a title's details opens that category in the search tab.
        EventBus.getDefault().post(EventOpenSearch(categories.first { it.display == "Hành động" }.payload, true))
        settle { listed(search.binding.layoutDetailCategory).isNotEmpty() }
        assertEquals(setOf("Đường Về Nhà", "Kho Báu Cuối Cùng"), listed(search.binding.layoutDetailCategory).map { (it as RecDocModel).name }.toSet())
    }

    private fun found(search: LiteSearchV2View) = listed(search.binding.layoutRecyclerCustomView).filterIsInstance<RecDocModel>()

    /** The premium account opens a series from a link: its details list the first season's episodes and related titles, and an episode plays. */
    @Test
    fun aDeepLinkToASeriesOpensItsDetailsWithEpisodesAndRelatedTitlesAndAnEpisodePlays() {
        signIn("0907654321", "654321")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("glxplays://title/t3")).setPackage(app.packageName)
        assertEquals(HomeActivity::class.java.name, app.packageManager.queryIntentActivities(link, 0).single().activityInfo.name)
        val home = openHome(link.setClassName(app, HomeActivity::class.java.name)) { true }
        // Home follows the link once the lobby it opens first hands back the viewer.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        settle { related(home).isNotEmpty() && episodes(home).isNotEmpty() && AccountManager.getSubscription(app).isSuperPremium() }
        assertTrue(texts(home.binding.clDetailsFull).contains("Ba người bạn cùng thuê một căn hộ giữa mùa mưa."))
        assertEquals(listOf("Tập 1", "Tập 2", "Tập 3"), episodes(home).map { it.alternateName })
        // Each episode keeps its own id, which its download and watch position are named by.
        assertEquals(listOf("t3e1", "t3e2", "t3e3"), episodes(home).map { it.episodeId })
        assertEquals(listOf("Nắng Sớm", "Cười Lên Nào", "Mùa Hoa Gạo"), related(home).map { (it as RelatedRibbonModel).name })

        // The second episode (not a free one) opens the player, which gets that episode's watch session.
        val list = views(home.binding.clDetailsFull).filterIsInstance<RecyclerView>().first { it.adapter is EpisodeAdapter }
        list.scrollToPosition(1) // scrolled into view, as a user does on a phone-sized screen
        settle { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(vn.zennorex.app.R.id.ivDes)!!.performClick()
        val player = { home.supportFragmentManager.findFragmentById(vn.zennorex.app.R.id.flFragment) as? GlxPlayerView }
        settle { player()?.mPlayListResponse != null }
        assertEquals("al-t3e2", player()!!.mPlayListResponse!!.assetId)
    }

    /** The season picker of a series' details fills the window; open when the system recreates home, it closes (it crashed before). */
    @Test
    fun aSeasonPickerFillsTheWindowAndClosesWhenHomeIsRecreated() {
        signIn("0907654321", "654321")
        bindDownloadService()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("glxplays://title/t3")).setClassName(app, HomeActivity::class.java.name)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, link).setup()
        val home = controller.get()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        settle { episodes(home).isNotEmpty() }
        views(home.binding.clDetailsFull).filterIsInstance<LiteSeasonEpisode>().first().binding.tvSeason.performClick()
        settle { (home.supportFragmentManager.findFragmentByTag("seasonfragment")?.view?.width ?: 0) > 0 }
        // The picker fills the window, so its seasons can be read and touched.
        assertEquals(home.window.decorView.width, home.supportFragmentManager.findFragmentByTag("seasonfragment")!!.view!!.width)
        controller.recreate()
        settle { controller.get().supportFragmentManager.findFragmentByTag("seasonfragment") == null }
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("seasonfragment"))
    }

    /** The episodes the details' episode tab lists. */
    private fun episodes(home: HomeActivity) =
        views(home.binding.clDetailsFull).mapNotNull { ((it as? RecyclerView)?.adapter as? EpisodeAdapter)?.items }.flatten()

    /** The older code's server errors (ApiUtils.parseError, which logs to Crashlytics) reach the user as the server said them. */
    @Test
    fun aDeepLinkToATitleTheServerDoesNotHaveShowsTheServersMessage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("glxplays://title/t404")).setClassName(app, HomeActivity::class.java.name)
        val snackbar = { home: HomeActivity -> views(home.window.decorView).filter { it.id == vn.zennorex.app.R.id.snackbar_text }
            .map { (it as TextView).text.toString() } }
        val home = openHome(link) { snackbar(it).isNotEmpty() }
        assertEquals(listOf("Không tìm thấy nội dung"), snackbar(home))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theMovieMenuPicksAGenreAndListsItsMovies() {
        val home = openHome(done = ::homeLoaded)
        home.binding.tvSVOD.performClick()
        settle { "Phim mới" in texts(home.binding.svMainMore) }
        // The genre label loads the movie genres, then (tapped again once loaded) opens their picker;
        // a tap within the label's 500 ms lock is dropped, so it is tapped as a user would, until then.
        settle {
            val shown = home.supportFragmentManager.findFragmentByTag("genrefragment") != null
            if (!shown && !home.isLock()) home.binding.tvGenre.performClick()
            shown
        }
        val picker = home.supportFragmentManager.findFragmentByTag("genrefragment") as CategoryFragment
        val genres = (picker.binding.rvGenre.adapter as GenreAdapter).items.map { it.display }
        assertTrue(genres.toString(), genres.containsAll(listOf("Hành động", "Tình cảm", "Hoạt hình")))
        picker.binding.rvGenre.findViewHolderForAdapterPosition(genres.indexOf("Hành động"))!!.itemView.performClick()
        settle { home.binding.clGenre.childCount > 0 && home.genreView!!.list.isNotEmpty() }
        assertEquals("Hành động", home.binding.tvGenre.text.toString())
        assertEquals(setOf("Đường Về Nhà", "Kho Báu Cuối Cùng"), home.genreView!!.list.map { it.name }.toSet())
        // Opened again, the picker closes on a touch of its close control.
        settle { !home.isLock() }
        home.binding.tvGenre.performClick()
        settle { (home.supportFragmentManager.findFragmentByTag("genrefragment") as? CategoryFragment)?.dialog?.isShowing == true }
        (home.supportFragmentManager.findFragmentByTag("genrefragment") as CategoryFragment).binding.ivCloseDialog.touch()
        settle { home.supportFragmentManager.findFragmentByTag("genrefragment") == null }
        assertEquals(null, home.supportFragmentManager.findFragmentByTag("genrefragment"))
    }

    /** The titles the home's "Danh sách của tôi" ribbon shows: the list after its title, none while the title is hidden. */
    private fun myListRibbon(home: HomeActivity): List<String> {
        val title = views(home.binding.svMain).filterIsInstance<TextView>().singleOrNull { it.text.toString() == "Danh sách của tôi" && it.isShown }
            ?: return emptyList()
        val ribbon = (title.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(title) + 1) as RecyclerView }
        return described(ribbon)
    }

    /** The titles shown under [view], as their posters name them. */
    private fun described(view: View) = views(view).filter { it.isShown }.mapNotNull { it.contentDescription?.toString() }

    @Test
    fun myListAddListRemove() {
        signIn("0901234567", "123456")
        val home = openHomeSignedIn()
        assertEquals(emptyList<String>(), myListRibbon(home))
        // The spotlight's "add to my list" button, then home opened again lists the title in its ribbon.
        myListButton(home, "t2").binding.main.performClick()
        settle { "Đã thêm" in texts(myListButton(home, "t2")) }
        home.finish()
        val again = openHomeSignedIn()
        settle { myListRibbon(again).isNotEmpty() }
        assertEquals(listOf("The Way Home"), myListRibbon(again))
        // The menu's my-list entry (the movie label tapped twice opens the menu) shows the library page, which lists it too.
        for (tap in 1..2) { settle { !again.isLock() }; again.binding.tvSVOD.performClick() }
        settle { again.supportFragmentManager.findFragmentByTag("categoryfragment") != null && !again.isLock() }
        val menu = (again.supportFragmentManager.findFragmentByTag("categoryfragment") as CategoryFragment).binding.rvGenre
        val entry = (menu.adapter as GenreAdapter).items.indexOfFirst { it.type == vn.zennorex.app.lite.model.DisplayStyle.PAGE_MYLIST }
        menu.findViewHolderForAdapterPosition(entry)!!.itemView.performClick()
        settle { "The Way Home" in described(again.binding.clGenre) }
        assertEquals(listOf("The Way Home"), described(again.binding.clGenre))
        again.binding.tabs.getTabAt(0)!!.select()
        myListButton(again, "t2").binding.main.performClick()
        settle { "Thêm vào DS" in texts(myListButton(again, "t2")) }
        again.finish()
        assertEquals(emptyList<String>(), myListRibbon(openHomeSignedIn()))
    }

    /** The sign-in panel a guest's Downloads tab opens, once it has come in (grown to its 41.1 % of the screen). */
    private fun signInPanel(home: HomeActivity): LiteSignInUp {
        home.binding.tabs.getTabAt(3)!!.select()
        settle { (home.supportFragmentManager.findFragmentByTag("signinuphome")!!.view as LiteSignInUp).binding.rlPhone.height == ScreenUtils.getHScreenPercent(home, 41.1) }
        return home.supportFragmentManager.findFragmentByTag("signinuphome")!!.view as LiteSignInUp
    }

    /** On a phone's screen, a guest's touches on the panel: its close control closes it; the phone field, the keypad's digits and Continue reach the password. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aGuestOnTheDownloadsTabClosesTheSignInPanelOrReachesThePasswordByTouch() {
        val home = openHome(done = ::homeLoaded)
        signInPanel(home).binding.ivRight.touch()
        assertTrue(settle { home.supportFragmentManager.findFragmentByTag("signinuphome") == null })

        home.binding.tabs.getTabAt(0)!!.select()
        val panel = signInPanel(home).binding
        panel.tvPhone.touch()
        settle { panel.llKeyboad.getChildAt(0)?.alpha == 1f }
        val keys = listOf(R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9)
        "0901234567".forEach { panel.llKeyboad.findViewById<View>(keys[it - '0'])!!.touch() }
        panel.btnProgress.binding.main.touch()
        assertTrue(settle { panel.etPassword.isShown })
        assertTrue(panel.etPassword.inWindow())
    }

    /** On a phone's screen, a guest's touch on the panel's social link closes the panel, once collapsed, and opens the social sign-in screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aGuestsSocialLinkOnTheSignInPanelOpensTheSocialSignInByTouch() {
        // The launcher stores the stand-in's app config before home opens; its sign-in flags show the link. (The session
        // is this test's from Koin: SessionManager.getInstance() keeps the one of the first test run in this JVM.)
        GlobalContext.get().get<SessionManager>().sessionConfigApp = runBlocking { RepositoryManager.repoApp.getAllAppConfig(DataAppConfigPostAPI("3.10.7", "android")) }.body()!!
        val home = openHome(done = ::homeLoaded)
        signInPanel(home).binding.tvConnectSocial.touch()
        assertTrue(settle { home.supportFragmentManager.findFragmentByTag("signinuphome") == null })
        assertEquals(SignInUpActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    /**
     * On a phone's screen the premium account's touches do what the buttons' clicks do: the spotlight's my-list button
     * adds the title, and a title's download button in its details starts the download, which on mobile data asks first.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theMyListAndDownloadButtonsTakeAUsersTouch() {
        signIn("0907654321", "654321")
        val home = openHomeSignedIn()
        // Each button scrolled into view, as a user does on a phone-sized screen: the spotlight's, on the page shown now.
        fun <T : View> T.inView() = apply { requestRectangleOnScreen(Rect(0, 0, width, height), true) }
        val myList = views(home.binding.svMain).filterIsInstance<GLXButtonMyList>()
            .first { IntArray(2).also(it::getLocationInWindow)[0] in 0 until home.binding.svMain.width }.inView()
        myList.binding.main.touch()
        assertTrue(settle { "Đã thêm" in texts(myList) })
        settle { AccountManager.getSubscription(app).isSuperPremium() }
        home.onItemClick(MinInfo().apply { titleId = "t5" }, 0)
        val download = { views(home.listDetailsView.last().binding.llButton).filterIsInstance<GLXButtonDownload>().single() }
        settle { download().height > 0 }
        download().inView().binding.main.touch()
        assertTrue(settle { home.dialog()?.let { texts(it).any { t -> t.startsWith("Bạn đang kết nối dữ liệu di động") } } == true })
    }

    /**
     * On a phone's screen, a free account's plans (opened by a link): a tile, Continue and a duration of it, touched, open
     * that plan's checkout. Texts measured with real fonts, as on a device (the default mode's lines are twice as high).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFreeAccountTakesAPlanAndItsDurationByTouchToItsCheckout() {
        signIn("0901234567", "123456")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("glxplays://subscriptionplan")).setClassName(app, HomeActivity::class.java.name)
        val home = openHome(link) { true }
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        val plans = { (home.supportFragmentManager.findFragmentByTag("subsctionfragment") as? SubsciptionDialog)?.takeIf { it.view != null }?.binding }
        // The offer is in once the tile of a package it lacks (mobile) is gone.
        settle { plans()?.vMobile?.visibility == View.GONE }
        val dialog = plans()!!
        dialog.vPremium.touch()
        dialog.btnNext.touch()
        dialog.rvSubscription.row(0).touch()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(PaymentWithVoucherActivity::class.java.name, started?.component?.className)
        assertEquals("premium_1m", started.getParcelableExtra<DataPaymentSVODModel>("keyDataPaymentSVOD")!!.planId)
    }

    /** Home pauses and resumes (as when the lobby opens over it and closes) without an exception, its ribbons still shown. */
    @Test
    fun homePausesAndResumes() {
        bindDownloadService()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        settle { homeLoaded(controller.get()) }
        controller.pause().resume()
        assertTrue(texts(controller.get().binding.svMain).contains("Bộ sưu tập"))
    }

    @Test
    fun aRentalIsListedOnHome() {
        signIn("0901234567", "123456")
        // The voucher XEMPHIM is a free rental of t7, redeemed as the account screens do it.
        for (step in listOf("promotion/v2/activeCode?code=XEMPHIM&force=true", "promotion/v2/addon/active?addonId=ad-rent-t7")) {
            val request = Request.Builder().url(server.baseUrl() + step).header("Access-Token", AccountManager.getTokent(app))
                .post(ByteArray(0).toRequestBody()).build()
            assertEquals(200, OkHttpClient().newCall(request).execute().code)
        }
        val home = openHomeSignedIn()
        assertEquals(listOf("t7"), row(home, "rentals").docs!!.map { it._id })
        assertEquals(listOf("t7"), HomeActivity.listRental.map { it._id })
        assertTrue(texts(home.binding.svMain).contains("Phim đã thuê"))
    }

    /** The titles the details' related tab lists. */
    private fun related(home: HomeActivity) = home.supportFragmentManager.fragments.filterIsInstance<ListMovieDetailsMovieFragment>()
        .mapNotNull { it.view }.flatMap(::listed)

    @Test
    fun withTheServerUnreachableTheHomeScreenShowsANetworkErrorAndARetry() {
        server.stop()
        val home = openHome { "Thử lại" in texts(it.binding.sfLoadding) }
        assertTrue(texts(home.binding.sfLoadding).toString(), "Thử lại" in texts(home.binding.sfLoadding))
        assertFalse(home.homeViewModel.listTagsResponse.value?.isNotEmpty() == true)
        server = StubServer.start(0)
    }

    /** The subtitle sizes grow from small to large: the large one is picked with a scale above the middle one's 1; the stored size shows checked. */
    @Test
    fun largeSubtitleSizeGrows() {
        SFUtils(app).putString("key_language_data", """{"vi":"Tiếng Việt"}""")
        SFUtils(app).putInt("sub_size", 2)
        val home = openHome { true }
        val picked = mutableListOf<SubSize>()
        val vi = Format.Builder().setLanguage("vi").build()
        val dialog = SubAudioFragment().newInstance(listOf(SubtitleTrack(vi)), listOf(AudioTrack(0, vi)))
        dialog.callBack = object : SubAudioFragment.CallBack {
            override fun audioSelect(audioTrack: AudioTrack?, post: Int) {}
            override fun subSelect(sub: SubtitleTrack?, post: Int) {}
            override fun subSizeSelect(subSize: SubSize, post: Int) { picked += subSize }
            override fun close() {}
        }
        dialog.show(home.supportFragmentManager, "subandaudio")
        val sizes = { views(dialog.binding.rbSubSize).filterIsInstance<RadioButton>().associateBy { it.text.trim().toString() } }
        settle { sizes().size == 3 }
        assertTrue("the stored size is checked", sizes().getValue("Lớn").isChecked)
        sizes().getValue("Nhỏ").performClick()
        sizes().getValue("Lớn").performClick()
        assertEquals(listOf("Nhỏ", "Lớn"), picked.map { it.title })
        assertTrue(picked.map { it.scale }.toString(), picked[0].scale < 1f && picked[1].scale > 1f)
    }

    /** A detail request that fails (here on the network) ends in the detail view model, not in a crash of the app. */
    @Test
    fun aDetailRequestThatFailsDoesNotCrashTheApp() {
        var asked = false
        val offline = object : Service by Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(Service::class.java) {
            override suspend fun getDetailByIdAsync(id: String): DetailModel {
                asked = true
                throw java.io.IOException("no network")
            }
        }
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        val uncaught = mutableListOf<Throwable>()
        main.setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            DetailViewModel(offline)
            settle(0, 5000) { asked }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertTrue(asked)
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /** In kids mode a link to a title not for kids opens nothing, and home's loading for it ends. */
    @Test
    fun aKidsLinkToATitleNotForKidsOpensNothingAndEndsTheLoading() {
        SFUtils(app).putBoolean("is_kids", true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("glxplays://title/t1")).setClassName(app, HomeActivity::class.java.name)
        val home = openHome(link) { it.isProgress }
        settle(200, 5000) { !home.isProgress }
        assertFalse(home.isProgress)
        assertFalse(home.mFromDeepLink)
        assertTrue(home.listDetailsView.isEmpty())
    }

    /** The genre picker the system recreates (as after a rotation) lists the same genres and hands a pick to the new home; the category menu, whose answer only its caller took, closes. */
    @Test
    fun aRecreatedGenrePickerListsItsGenresAndThePickReachesHome() {
        bindDownloadService()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        settle { homeLoaded(controller.get()) }
        controller.get().binding.tvSVOD.performClick()
        settle {
            val shown = controller.get().supportFragmentManager.findFragmentByTag("genrefragment") != null
            if (!shown && !controller.get().isLock()) controller.get().binding.tvGenre.performClick()
            shown
        }
        controller.recreate()
        val home = controller.get()
        settle { (home.supportFragmentManager.findFragmentByTag("genrefragment") as? CategoryFragment)?.view != null }
        val picker = home.supportFragmentManager.findFragmentByTag("genrefragment") as CategoryFragment
        val genres = (picker.binding.rvGenre.adapter as GenreAdapter).items.map { it.display }
        assertTrue(genres.toString(), genres.containsAll(listOf("Hành động", "Tình cảm", "Hoạt hình")))
        settle { picker.binding.rvGenre.findViewHolderForAdapterPosition(genres.indexOf("Hành động")) != null }
        picker.binding.rvGenre.findViewHolderForAdapterPosition(genres.indexOf("Hành động"))!!.itemView.performClick()
        settle { home.binding.tvGenre.text.toString() == "Hành động" }
        assertEquals("Hành động", home.binding.tvGenre.text.toString())

        settle { !home.isLock() }
        home.showCategory()
        settle { home.supportFragmentManager.findFragmentByTag("categoryfragment") != null }
        controller.recreate()
        settle { controller.get().supportFragmentManager.findFragmentByTag("categoryfragment") == null }
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("categoryfragment"))
    }

    /** A host of the selected-movie screen, which takes the screen's back button and title taps. */
    class SelectedMovieHost : Fragment(), SelectedMovieFragment.EventFragment {
        val clicked = mutableListOf<String>()
        var closed = false
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = android.R.id.list }
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            if (savedInstanceState == null) childFragmentManager.beginTransaction().add(android.R.id.list, SelectedMovieFragment.newInstance(this)).commitNow()
        }
        override fun onClose() { closed = true }
        override fun onClickItemMovie(data: ContentRibbonModel) { clicked.add(data.id) }
    }

    /** The selected-movie screen the system recreates lists my list and rentals on their pages again, and hands a title's tap and its back button to its host. */
    @Test
    fun aRecreatedSelectedMovieScreenListsItsPagesAndReachesItsHost() {
        signIn("0901234567", "123456")
        val add = Request.Builder().url(server.baseUrl() + "content/ribbon/mylist?titleId=t2").header("Access-Token", AccountManager.getTokent(app))
            .post(ByteArray(0).toRequestBody()).build()
        assertEquals(200, OkHttpClient().newCall(add).execute().code)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, SelectedMovieHost(), "host").commitNow()
        settle { (controller.get().supportFragmentManager.findFragmentByTag("host") as SelectedMovieHost).childFragmentManager.fragments.single().childFragmentManager.fragments.size == 2 }
        controller.recreate()
        val host = controller.get().supportFragmentManager.findFragmentByTag("host") as SelectedMovieHost
        val screen = host.childFragmentManager.fragments.single() as SelectedMovieFragment
        val page = { tag: String -> screen.childFragmentManager.findFragmentByTag(tag) as SelectedMovieDetailFragment }
        settle { page("f0").view?.let(::listed)?.isNotEmpty() == true && page("f1").view != null }
        assertEquals(listOf("t2"), listed(page("f0").requireView()).filterIsInstance<ContentRibbonModel>().map { it.id })
        assertEquals(app.getString(R.string.content_film_rental_empty), page("f1").requireView().findViewById<TextView>(R.id.tvEmpty)!!.text.toString())
        page("f0").requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.let { list -> settle { list.childCount > 0 }; list.getChildAt(0).findViewById<View>(R.id.layoutMain)!!.performClick() }
        screen.requireView().findViewById<View>(R.id.imgBack)!!.performClick()
        assertEquals(listOf("t2"), host.clicked)
        assertTrue(host.closed)
    }
}
