/*
 * Inflates layouts under Robolectric and checks both the generated binding classes and each layout
 * once it is laid out. Two tests compare binding fields with findViewById on the same tree. The
 * sweep reads layout file names from src/main/res/layout, relative to the working directory, and
 * inflates each one with screenInflater into a frame the size of the display; every problem
 * becomes one line of text. The tap-area tests do the same for named views through tapAreaFaults.
 * Each test asserts that its fault list is empty and passes the list as the message, so one run
 * reports every fault.
 */
package vn.zennorex.app.databinding

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import vn.zennorex.app.R
import vn.zennorex.app.app_new.ui.views.LayoutErrorView
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    /**
     * Not themed, which is enough for the two binding tests; the layout checks build their own
     * inflater on AppTheme.
     */
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun viewBindingFindsEveryViewOfItsLayout() {
        val binding = ItemActorBinding.inflate(inflater)
        // The root of item_actor is the view with id layoutMain, so the binding exposes it under
        // both names.
        assertSame(binding.root, binding.layoutMain)
        assertSame(binding.root.findViewById<View>(R.id.viewBgTop), binding.viewBgTop)
        assertSame(binding.root.findViewById<View>(R.id.tvName), binding.tvName)
    }

    @Test
    fun dataBindingMapsTheTaggedRootAndIdsOfItsLayout() {
        val root: View = inflater.inflate(R.layout.confirm_dialog, null, false)
        // The first argument is the binding component, none here; the views are mapped from the
        // root that is already inflated.
        val binding = ConfirmDialogBindingImpl(null, root)
        assertSame(root, binding.root)
        assertSame(root.findViewById<View>(R.id.btnConfirm), binding.btnConfirm)
        assertSame(root.findViewById<View>(R.id.btnCancel), binding.btnCancel)
        assertNotNull(binding.tvTitle)
        assertNotNull(binding.tvDes)
    }

    /**
     * Every layout, laid out in a screen-sized frame as an activity shows it: no visible button is
     * without a word, and once each empty text shows a word, as the code fills them, no two visible
     * views that show text or take taps cover each other. Fragment hosts stand as empty frames.
     */
    @Test
    fun everyLayoutShowsItsViewsApartAndItsButtonsWithWords() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = screenInflater(context)
        val screen = context.resources.displayMetrics
        // The project's own layouts (the libraries' are in R.layout too).
        val faults = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted().flatMap { name ->
            // A <merge> layout's views join its parent's: a column here.
            val merge = File("src/main/res/layout/$name.xml").readText().contains("<merge")
            // A merge layout can only be inflated into a parent with attachToRoot true; a vertical
            // column keeps its children stacked instead of piled in one corner.
            val frame = if (merge) LinearLayout(context).apply { orientation = LinearLayout.VERTICAL } else FrameLayout(context)
            // getIdentifier gives 0 for an unknown name, and inflating 0 fails, which the next
            // line reports.
            val id = context.resources.getIdentifier(name, "layout", context.packageName)
            // A layout that fails to inflate gets one fault line and skips the remaining checks.
            runCatching { inflater.inflate(id, frame, true) }.onFailure { return@flatMap listOf("$name: not inflated: $it") }
            // Checkboxes, switches and other CompoundButton subclasses extend Button but may show
            // no text, so they are left out. This runs before the empty texts are filled.
            val wordless = shownViews(frame, frame).map { it.first }.filter { it is Button && it !is CompoundButton && it.text.isNullOrBlank() }
                .map { "$name: button ${label(it)} has no text" }
            // Empty TextViews measure with little or no size, which would hide overlaps; giving
            // each one a short word sizes it as it is once the code has filled it.
            shownViews(frame, frame).map { it.first }.filterIsInstance<TextView>().filter { it.text.isNullOrEmpty() }.forEach { it.text = "Chữ" }
            frame.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
            frame.layout(0, 0, screen.widthPixels, screen.heightPixels)
            // Only views with an area on screen that take taps or show text take part; plain
            // containers may cover anything.
            val shown = shownViews(frame, frame).filter { (view, box) -> !box.isEmpty && (view.isClickable || view is TextView) }
            // drop(i + 1) checks each pair only once. A view always overlaps its ancestor, so
            // related pairs are skipped. Rect.intersects needs a shared area: boxes (0,0,100,50)
            // and (0,50,100,100) share only the edge y = 50 and pass.
            wordless + shown.flatMapIndexed { i, (a, boxA) ->
                shown.drop(i + 1).filter { (b, boxB) -> !related(a, b) && Rect.intersects(boxA, boxB) }
                    .map { (b, boxB) -> "$name: ${label(a)} $boxA and ${label(b)} $boxB overlap" }
            }
        }
        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }

    /** A LayoutErrorView shows one state at a time: after hideAll, none of its texts or buttons shows. */
    @Test
    fun aLayoutErrorViewShowsNoTextOrButtonAfterHideAll() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val errorView = LayoutErrorView(context)
        // showDisconnect runs first, so hideAll must undo what that state shows, not merely leave
        // a fresh view alone.
        errorView.showDisconnect(listener = object : LayoutErrorView.EventLayoutErrorView {})
        errorView.hideAll()
        val frame = FrameLayout(context).apply { addView(errorView) }
        // Laid out so that getGlobalVisibleRect has sizes to work on.
        frame.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        frame.layout(0, 0, 1080, 1920)
        // No TextView, Button included, may show; any that does is reported by class and id name.
        assertEquals(emptyList<String>(), shownViews(frame, frame).map { it.first }.filterIsInstance<TextView>().map { label(it) })
    }

    /** The account and settings rows that their screens open something from have an area to tap on a phone. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theAccountAndSettingsRowsHaveAnAreaToTap() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Each call inflates one layout and names the views in it that must have a tap area; the
        // faults of all the layouts are joined.
        val faults = tapAreaFaults(context, "fragment_setting_app", "ctlSubtitleDefault", "ctlQualityVideo", "ctlManageDevice") +
            tapAreaFaults(context, "fragment_setting_account_new", "ctlName", "ctlEmail") +
            tapAreaFaults(context, "fragment_choose_notification_sound", "layoutTypeDefault", "layoutTypeThienHa") +
            tapAreaFaults(context, "fragment_payment_history_new", "layoutPaymentSupport") +
            tapAreaFaults(context, "fragment_promotion", "layoutPromotionType") +
            tapAreaFaults(context, "fragment_choose_offer", "layoutPromotionType")
        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }

    /**
     * The dialogs' tap targets on a phone's screen: the plans dialog's tiles (its phone copy and its large-mdpi copy,
     * picked by a large mdpi configuration) and the rental dialog's row that pays for the current title.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theDialogsTilesAndRowsHaveAnAreaToTap() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // A copy of the configuration with the size class set to large and the density set to
        // mdpi, so resource lookup picks the layout's large-mdpi copy.
        val large = ContextThemeWrapper(context.createConfigurationContext(Configuration(context.resources.configuration).apply {
            // Clearing the size bits with the inverted mask keeps the rest of screenLayout, and
            // the OR then sets the large size.
            screenLayout = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK.inv() or Configuration.SCREENLAYOUT_SIZE_LARGE
            densityDpi = DisplayMetrics.DENSITY_MEDIUM
        }), R.style.AppTheme)
        val tiles = arrayOf("vMobile", "vPremium", "vPlatium", "vVip")
        // The large copy's faults carry a prefix so they can be told apart from the phone copy's,
        // which share the same layout name.
        val faults = tapAreaFaults(context, "dialog_subscription_new", *tiles) +
            tapAreaFaults(large, "dialog_subscription_new", *tiles).map { "large mdpi $it" } +
            tapAreaFaults(context, "dialog_list_child_package_tvod", "layoutCurTVOD")
        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }

    /** The list items' tap targets on a phone's screen: a search result, a plan, a promotion's and an add-on's details. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theListItemsHaveAnAreaToTap() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val faults = tapAreaFaults(context, "item_rcv_result_search", "layoutMain") +
            tapAreaFaults(context, "item_rcv_subscription_plan", "layoutMain") +
            tapAreaFaults(context, "item_promotion_new", "layoutInformation") +
            tapAreaFaults(context, "item_rcv_choose_addon", "layoutInformation")
        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }

    /** The download and my-list buttons, and the sponsor's my-list button, have an area to tap on a phone's screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theDownloadAndMyListButtonsLayoutsHaveTapAreas() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val faults = tapAreaFaults(context, "button_download", "main") + tapAreaFaults(context, "button_mylist", "main") +
            tapAreaFaults(context, "sponsor_layout", "btnAddMyList")
        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }

    /** An inflater as an activity's, in [context]: fragment hosts stand as empty frames. */
    private fun screenInflater(context: Context): LayoutInflater = LayoutInflater.from(context).cloneInContext(context).apply {
        // Set on a clone, so the application's shared inflater stays untouched. <fragment> and
        // FragmentContainerView tags become FrameLayouts built with the same attributes, so their
        // id and size still come from the XML. Returning null lets every other tag inflate
        // normally.
        factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                if (name == "fragment" || name.endsWith("FragmentContainerView")) FrameLayout(context, attrs) else null
            // The older overload, used when there is no parent, follows the same rule.
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = onCreateView(null, name, context, attrs)
        }
    }

    /**
     * [layout] inflated in [context] into a frame of its screen's size and laid out there: each of the views named [ids]
     * that shows has an area to tap (width and height above 0). The faults, one line each.
     */
    private fun tapAreaFaults(context: Context, layout: String, vararg ids: String): List<String> {
        val frame = FrameLayout(context)
        screenInflater(context).inflate(context.resources.getIdentifier(layout, "layout", context.packageName), frame, true)
        val screen = context.resources.displayMetrics
        frame.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
        frame.layout(0, 0, screen.widthPixels, screen.heightPixels)
        // An id missing from the layout makes findViewById return null, and !! then throws. A view
        // counts only if it and every ancestor are VISIBLE; for such a view, a width or height of
        // 0 or less is a fault, written as "<layout>: <class>#<id> <width>x<height>".
        return ids.map { frame.findViewById<View>(context.resources.getIdentifier(it, "id", context.packageName))!! }
            // (isShown: false for every view of a frame in no window)
            .filter { view -> generateSequence(view) { it.parent as? View }.all { it.visibility == View.VISIBLE } && (view.width <= 0 || view.height <= 0) }.map { "$layout: ${label(it)} ${it.width}x${it.height}" }
    }

    /** The visible views under [view] with the part of each that shows (inside its scrolling, clipping parents). */
    private fun shownViews(view: View, root: ViewGroup): List<Pair<View, Rect>> {
        // An invisible or gone view hides its whole subtree, so the walk stops here.
        if (view.visibility != View.VISIBLE) return emptyList()
        val box = Rect()
        // The root is the test's own frame and is never reported. getGlobalVisibleRect is false
        // when no part of the view shows, for example when its size is 0 or a parent clips it
        // away. The view is then left out, but its children are still visited.
        val own = if (view === root || !view.getGlobalVisibleRect(box)) emptyList() else listOf(view to box)
        // Pre-order: a parent comes before its children in the list.
        return own + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownViews(group.getChildAt(it), root) } } ?: emptyList())
    }

    /**
     * True when either view is an ancestor of the other.
     */
    private fun related(a: View, b: View): Boolean = generateSequence(a.parent) { it.parent }.any { it === b } ||
        generateSequence(b.parent) { it.parent }.any { it === a }

    /**
     * For example "Button#btnConfirm"; a view without an id is named by its class alone.
     */
    private fun label(view: View): String =
        view.javaClass.simpleName + (if (view.id != View.NO_ID) "#" + view.resources.getResourceEntryName(view.id) else "")
}
