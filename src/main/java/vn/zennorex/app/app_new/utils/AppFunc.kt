/*
 * Top-level Android helpers for fragment transactions and back-stack pops, null-to-default
 * conversions, OkHttp request bodies, density and resource conversions, window and inset setup,
 * network/login/kid gating, Custom Tabs launching, and mapping HTTP error codes to sign-out
 * handling. Most are extension functions that act only on their receiver's fragment manager,
 * window or resources and keep no state between calls. Both initLayoutNew overloads call
 * initDecorLayout, then setupSystemBars, then setSafeInsertLayout. The decor stops fitting system
 * windows before the inset listener pads or margins the root. checkCodeErrorWithEventBus parses an
 * error body and either posts an EventSignOutAllDevices between two optional hooks or calls
 * SessionManager's clearTokenLogout.
 */
package vn.zennorex.app.app_new.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.IntegerRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import androidx.window.layout.FoldingFeature
import java.io.File
import java.net.HttpURLConnection
import java.util.UUID
import kotlinx.serialization.decodeFromString
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.APIErrorModel
import vn.zennorex.app.app_new.model.event_bus.EventSignOutAllDevices
import vn.zennorex.app.app_new.network.jsonParser
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.extension.setMarginTopPx
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils

/**
 * Makes the pager loop by jumping without animation once a scroll settles on an end page. Landing
 * on index 0 jumps to itemCount - 2, and landing on the last index jumps to 1. For example, with 5
 * items, page 0 jumps to 3 and page 4 jumps to 1.
 */
fun ViewPager2.setScrollLoopingViewpager() {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            // onPageScrolled also fires mid-drag, so only a zero pixel offset, meaning a page is
            // exactly in place, may trigger a jump.
            if (positionOffsetPixels != 0) return
            try {
                when (position) {
                    0 -> adapter?.let {
                        this@setScrollLoopingViewpager.setCurrentItem(it.itemCount - 2, false)
                    }
                    // With a null adapter this branch value is null, so no position matches and
                    // nothing happens.
                    adapter?.itemCount?.minus(1) -> this@setScrollLoopingViewpager.setCurrentItem(
                        1,
                        false
                    )
                }
            } catch (e: Exception) {
            }
        }
    })
}

/**
 * Each call adds another back-stack listener to the child manager, so two calls log every change
 * twice. It then logs the activity count and top activity of up to 10 running tasks.
 */
fun Activity.logListBackStack(navHostChildFragmentManager: FragmentManager? = null) {
    try {
        navHostChildFragmentManager?.apply {
            addOnBackStackChangedListener {
                val backStackEntryCount = backStackEntryCount
                val fragments = fragments
                Timber.d("LogFragmentBackStack $componentName backStackEntryCount: $backStackEntryCount, fragments: $fragments")
            }
        }

        val mgr = baseContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val info = mgr?.getRunningTasks(10)
        // A null service or task list throws at !!, and the catch sends it to printLog.
        repeat(info!!.size) {
            val numOfActivities = info[it].numActivities
            val topActivity = info[it].topActivity!!.shortClassName
            Timber.d("LogActivityBackStack numOfActivities = $numOfActivities - topActivity = $topActivity")
        }
    } catch (e: Exception) {
        e.printLog()
    }
}

/**
 * Builds and commits one transaction in a fixed order: animations, the caller's operations, shared
 * elements, then the optional back-stack entry.
 */
fun AppCompatActivity.loadFragmentAnim(
    isAddToBackStack: Boolean = false,
    isAnim: Boolean = true,
    transitionPairs: Map<String, View> = emptyMap(),
    transaction: (FragmentTransaction) -> Unit,
) {
    val fragmentTransaction = supportFragmentManager.beginTransaction()
    // setCustomAnimations applies only to operations added after it, so it must run before the
    // caller's lambda adds fragments.
    if (isAnim) {
        fragmentTransaction
            .setCustomAnimations(
                R.anim.open_screen_anim,
                R.anim.close_screen_anim,
                R.anim.open_screen_anim,
                R.anim.close_screen_anim
            )
    }
    transaction(fragmentTransaction)
    for ((transitionName, view) in transitionPairs) {
        // addSharedElement pairs the view's own transition name with the given name, so the map
        // key is set on the view first.
        ViewCompat.setTransitionName(view, transitionName)
        fragmentTransaction.addSharedElement(view, transitionName)
    }
    if (isAddToBackStack) {
        // The entry gets a null name, so removeFragment and popBackAllFragmentsByTag cannot match
        // it by name.
        fragmentTransaction.addToBackStack(null)
    }
    // This is a plain commit, so it is queued rather than run at once, and calling it after the
    // activity has saved its state throws.
    fragmentTransaction.commit()
}

/**
 * Returns true whenever a fragment with the tag exists, even if no back-stack entry matched and
 * nothing was popped.
 */
fun AppCompatActivity.removeFragmentByTag(tag: String): Boolean {
    val fragment = supportFragmentManager.findFragmentByTag(tag)
    return removeFragment(fragment)
}

fun AppCompatActivity.removeFragmentByID(containerID: Int): Boolean {
    val fragment = supportFragmentManager.findFragmentById(containerID)
    return removeFragment(fragment)
}

fun AppCompatActivity.isAddedFragmentByTag(tag: String): Boolean {
    return supportFragmentManager.findFragmentByTag(tag) != null
}

/**
 * Returns true for any non-null fragment. For every back-stack entry named with the fragment's
 * simple class name, it queues one pop of the top entry, not of the matching entry. With entries
 * [A, B] and a fragment of class B, one pop is queued and it removes B.
 */
fun AppCompatActivity.removeFragment(fragment: Fragment?): Boolean {
    return fragment?.apply {
        if (supportFragmentManager.backStackEntryCount > 0) {
            (0 until supportFragmentManager.backStackEntryCount).forEach { index ->
                val backStackEntry =
                    supportFragmentManager.getBackStackEntryAt(index)
                // Inside apply, javaClass is the fragment's class, and supportFragmentManager
                // still resolves to the activity, because Fragment has no member by that name.
                if (javaClass.simpleName == backStackEntry.name) {
                    supportFragmentManager.popBackStack()
                }
            }
        }
    } != null
}

fun AppCompatActivity.popBackAllFragmentsByTag(tag: String = "", allScreen: Boolean = false) {
   try {
       if (supportFragmentManager.backStackEntryCount > 0) {
           (0 until supportFragmentManager.backStackEntryCount).forEach { index ->
               val backStackEntry =
                   supportFragmentManager.getBackStackEntryAt(index)
               // Each matching entry issues an inclusive pop, by entry id for all screens and by
               // tag otherwise. These pops are asynchronous, so the loop still walks the entry
               // count read at the start.
               if (tag == backStackEntry.name || allScreen) {
                   // With allScreen, index 0 is the bottom entry, so its inclusive pop alone
                   // clears the whole stack.
                   if (allScreen) supportFragmentManager.popBackStack(backStackEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                   else supportFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
               }
           }
       }
   } catch (e: Exception) {
       // Ignore
   }
}

fun AppCompatActivity.isBackStackFragmentEmpty(): Boolean {
    return supportFragmentManager.backStackEntryCount == 0
}

/**
 * Both null and "" give "". Any other string, including blanks, is returned unchanged.
 */
fun String?.checkNull(): String {
    return if (this.isNullOrEmpty()) "" else this
}

/**
 * Without the distinct JVM name, this and the extension above would both compile to a static
 * checkNull(String) and clash.
 */
@JvmName("checkNullOf")
fun checkNull(value: String?): String = value.checkNull()

/**
 * Null or "" gives 0. Other text goes through toInt, which throws NumberFormatException for values
 * such as "5.0" or " 5".
 */
fun String?.checkToInt(): Int {
    return if (this.isNullOrEmpty()) 0 else this.toInt()
}

fun List<String>?.checkNull(): List<String> {
    return if (this.isNullOrEmpty()) emptyList() else this
}

fun convertRequestBodyImages(partName: String, images: List<String>): RequestBody {
    return MultipartBody.Builder().apply {
        setType(MultipartBody.FORM)
        images.forEach { path ->
            val file =
                File(path)
            val requestFile: RequestBody = file.asRequestBody(
                "image/*".toMediaTypeOrNull()
            )
            addFormDataPart(partName, file.name, requestFile)
        }
    }.build()
}

fun convertRequestBody(value: String): RequestBody {
    // The media type has no charset, so OkHttp encodes the text as UTF-8 and appends that charset.
    return value.toRequestBody("text/plain".toMediaTypeOrNull())
}

fun String.convertToRequestBody(): RequestBody {
    return toRequestBody("text/plain".toMediaTypeOrNull())
}

fun String.convertToRequestBodyJson(): RequestBody {
    return toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

fun convertRequestBodyImage(partName: String, path: String): MultipartBody.Part {
    val file = File(path)
    val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    return MultipartBody.Part.createFormData(name = partName, file.name, requestFile)
}

/**
 * Returns null both when the receiver is null and when the block itself returns null.
 */
fun <A, R> A?.ifIsNotNull(isNotNull: (A) -> R): R? {
    return this?.let { isNotNull(it) }
}

/**
 * The block runs only for a null receiver. For a non-null receiver the result is null, which
 * cannot be told apart from a block that returned null.
 */
fun <A, R> A?.ifIsNull(isNull: () -> R): R? {
    if (this == null) return isNull()
    return null
}

fun <A, R> A?.ifIsNotNull(isNotNull: (A) -> R, isNull: () -> R): R {
    return if (this != null) isNotNull(this) else isNull()
}

/**
 * "" goes to isNull, just as null does. Whitespace-only text counts as present and goes to
 * isNotNull.
 */
fun String?.checkTextNullEmpty(isNotNull: (String) -> Unit, isNull: () -> Unit) {
    if (this != null && this.checkNull().isNotEmpty()) {
        isNotNull(this)
    } else {
        isNull()
    }
}

fun <A, R> A?.checkNotNull(isNotNull: (A) -> R, isNull: () -> R): R {
    return if (this != null) isNotNull(this) else isNull()
}

fun <T, R> T?.ifNotNull(callback: (T) -> R): R? =
    this?.let(callback)

/**
 * A null receiver gives false without running check.
 */
fun <T : Any,> T?.isNotNullAndSatisfies(check: (T) -> Boolean): Boolean =
    this?.let(check) ?: false

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

fun Context.dpToPixel(dp: Int): Float{
    // Scales by densityDpi / 160 without rounding. For example, at 480 dpi, 16 dp gives 16 * 3.0 =
    // 48f.
    return dp * (this.resources.displayMetrics.densityDpi / 160f)
}

fun Context.dpToPixel(dp: Float): Float{
    return dp * (this.resources.displayMetrics.densityDpi / 160f)
}

/**
 * Needed because the extension above also compiles to a static dpToPixel(Context, float).
 */
@JvmName("dpToPixelOf")
fun dpToPixel(context: Context, dp: Float): Float = context.dpToPixel(dp)

fun Context.convertPixelsToDp(px: Float): Float {
    // Inverse of dpToPixel: at 480 dpi, 48 px gives 16f.
    return px / (this.resources.displayMetrics.densityDpi / 160f)
}

@SuppressLint("HardwareIds")
fun Context.getDeviceID(): String {
    // Returns "" instead of null when the system has no ANDROID_ID value.
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

@JvmName("getDeviceIDOf")
fun getDeviceID(context: Context): String = context.getDeviceID()

fun Fragment.toast(message: String, isLong: Boolean = false) {
    // Empty messages are dropped silently. The toast uses the fragment's current activity as its
    // context.
    if (message.isNotEmpty())
        Toast.makeText(
            activity,
            message,
            if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        )
            .show()
}

fun Context.toast(message: String, isLong: Boolean = false) {
    if (message.isNotEmpty())
        Toast.makeText(
            this,
            message,
            if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        )
            .show()
}

/**
 * Returns true for any non-empty timestamp. Empty input is logged under the tag "Tag Error" and
 * returns false.
 */
fun filterParamsAPI(timestamp: String): Boolean {
    return if (timestamp.isNotEmpty() && timestamp.length > 0) {
        true
    } else {
        Timber.tag("Tag Error").d("Error: API filter failed")
        false
    }
}

fun Fragment.checkIfFragmentAttached(operation: Context.() -> Unit) {
    // Runs the block with the fragment's context as receiver only while the fragment is added.
    // Otherwise nothing happens and no error is raised.
    if (isAdded && context != null) {
        operation(requireContext())
    }
}

fun <T> Fragment.getNavigationResult(key: String = "result") =
    findNavController().currentBackStackEntry?.savedStateHandle?.get<T>(key)

fun <T> Fragment.getNavigationResultLiveData(key: String = "result") =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

fun <T> Fragment.setNavigationResult(result: T, key: String = "result") {
    // Writes into the previous entry's SavedStateHandle, so the fragment below reads the value
    // with getNavigationResult once it is back on top.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

inline fun <reified T : Enum<T>> Intent.putExtra(victim: T): Intent =
    putExtra(T::class.java.name, victim.ordinal)

inline fun <reified T : Enum<T>> Intent.getEnumExtra(): T? {
    val ordinal = getIntExtra(T::class.java.name, -1)
    // -1 marks a missing extra and gives null. Any other ordinal indexes enumConstants, and an
    // index outside its range throws.
    return if (ordinal == -1) null else T::class.java.enumConstants?.get(ordinal)
}

fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
    val win: Window = activity.window
    val winParams: WindowManager.LayoutParams = win.getAttributes()
    if (on) {
        // OR sets the given bits while keeping the others. Clearing uses AND with the inverse:
        // flags 0b0101 with bits 0b0100 turned off gives 0b0001.
        winParams.flags = winParams.flags or bits
    } else {
        winParams.flags = winParams.flags and bits.inv()
    }
    // Reassigning the attributes is what makes the window apply the changed flags.
    win.attributes = winParams
}

fun setWindowFlag(dialog: Dialog?, bits: Int, on: Boolean) {
    // A null dialog or window makes every step below a no-op, so the ?: 0 fallbacks are never
    // actually written.
    val win: Window? = dialog?.window
    val winParams: WindowManager.LayoutParams? = win?.getAttributes()
    if (on) {
        winParams?.flags = winParams?.flags?.or(bits) ?: 0
    } else {
        winParams?.flags = winParams?.flags?.and(bits.inv()) ?: 0
    }
    win?.attributes = winParams
}

fun NestedScrollView.smoothScrollTo(view: View) {
    // view.top is relative to the direct parent, so each ancestor's top is added until this scroll
    // view is reached. For example, a view at top 40 inside a child at top 200 gives y = 240.
    var y = view.top
    var parent: ViewParent? = view.parent
    var maxLoop = 10
    // Sum the offsets of the ancestors up to this scroll view, at most 10 levels
    while (maxLoop > 0) {
        // Reaching this scroll view stops the sum before its own top is added, because scroll
        // targets are in its content coordinates.
        val parentView = parent as View
        if (parentView == this) break
        y += parentView.top
        parent = parentView.parent
        maxLoop--
    }
    smoothScrollTo(0, y)
}

/**
 * Reads the stored boolean under the key is_kids through SFUtils.
 */
fun Context.isKid() = SFUtils(this).getBoolean("is_kids")

fun Context.isLogged(): Boolean = AccountManager.isLogin(this)

inline fun <reified T : Fragment> FragmentManager.findFragmentByClass(): T? {
    // Searches only the fragments currently added to this manager, not child managers, and returns
    // the first instance of T.
    return fragments.firstOrNull { it is T } as? T
}

fun getColorStateOTP(): ColorStateList {
    // Entries are matched in order, and the empty state set matches every state. It therefore must
    // come last, so selected gives white and anything else gives the gray.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(),
    )
    val colors = intArrayOf(
        Color.WHITE,
        Color.parseColor("#979797"),
    )
    return ColorStateList(states, colors)
}

fun Context.getUriFromRaw(raw: Int): Uri {
    // Builds the URI from the numeric resource id, whereas getRawUri and its siblings use a
    // type/name path.
    val packageName: String = this.applicationContext.packageName
    val uriString = "android.resource://$packageName/$raw"
    return Uri.parse(uriString)
}

fun Context.getRawUri(filename: String): Uri {
    return Uri.parse(
        ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + applicationContext.packageName
                + "/raw/" + filename
    )
}

fun Context.getDrawableUri(filename: String): Uri {
    return Uri.parse(
        ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + applicationContext.packageName
                + "/drawable/" + filename
    )
}

fun Context.getMipmapUri(filename: String): Uri {
    return Uri.parse(
        ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + applicationContext.packageName
                + "/mipmap/" + filename
    )
}

fun Context.isTablet720(): Boolean {
    // Returns whichever value the resource system resolves for the current configuration.
    return resources.getBoolean(R.bool.isTablet_720)
}

fun Context.isTablet(): Boolean {
    return resources.getBoolean(R.bool.isTablet)
}

fun isTableTopMode(foldFeature: FoldingFeature?): Boolean {
    // The inner return exits the function directly. Only a half-opened fold with a horizontal
    // hinge counts, and a null feature gives false.
    return foldFeature?.let {
        return it.state == FoldingFeature.State.HALF_OPENED &&
                it.orientation == FoldingFeature.Orientation.HORIZONTAL
    } ?: false
}

fun isBookMode(foldFeature: FoldingFeature?): Boolean {
    // Same as isTableTopMode but requires a vertical hinge.
    return foldFeature?.let {
        return it.state == FoldingFeature.State.HALF_OPENED &&
                it.orientation == FoldingFeature.Orientation.VERTICAL
    } ?: false
}

fun fromHtml(html: String?): Spanned {
    return when {
        html == null -> // return an empty spannable if the html is null
            SpannableString("")
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
            // we are using this flag to give a consistent behaviour
            Html.fromHtml(
                html,
                Html.FROM_HTML_MODE_LEGACY
            )
        else -> Html.fromHtml(html)
    }
}

fun Context.checkNetwork(online: () -> Unit, disconnect: (() -> Unit)? = null) {
    // disconnect?.invoke() yields Unit when disconnect is given, so the toast shows only when
    // disconnect is null.
    if (NetworkUtils.isNetworkConnected())
        online()
    else
        disconnect?.invoke() ?: this.toast(getString(R.string.lost_internet_connection_please_check_again))
}

/** The trailing-lambda form: the block runs when online, else the lost-connection toast shows. */
fun Context.checkNetwork(online: () -> Unit) = checkNetwork(online, null)

fun checkNetworkOnline(online: () -> Unit) {
    // Does nothing at all when offline.
    if (NetworkUtils.isNetworkConnected())
        online()
}

fun Context.checkLogin(callback: (() -> Unit)? = null, callbackElse: (() -> Unit)? = null) {
    // Either callback may be null, in which case that branch does nothing.
    if (this.isLogged())
        callback?.invoke()
    else
        callbackElse?.invoke()
}

fun Context.checkNetworkAndLogin(callback: (() -> Unit)) {
    // Only the network is checked here: the callback runs when online, and otherwise the
    // lost-connection toast shows.
    checkNetwork({
        callback()
    })
}

fun Context.checkIsKid(isKid: (() -> Unit)? = null, callBackElse: (() -> Unit)? = null) {
    // Branches on the stored is_kids flag read by isKid.
    if (this.isKid())
        isKid?.invoke()
    else
        callBackElse?.invoke()
}

fun Dialog.setTransStatusAndNavigationBar(includeNavigation: Boolean = false) {
    val window = this.window
    if (window != null) {
        // The bar colors set below take effect only while the window draws its own system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // set to transparent
        window.statusBarColor = Color.TRANSPARENT
        if (includeNavigation)
            window.navigationBarColor = Color.TRANSPARENT
        // Status-bar translucency is requested even after its color is set to transparent. A null
        // window skips everything.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
    }
}

fun Dialog.initLayoutNew(
    layoutRoot: View,
    isMargin: Boolean = false,
    hideNavBar: Boolean = true,
    isLayoutNoLimits: Boolean = false,
    isLightStatusBar: Boolean = false,
    isLightNavigationBar: Boolean = false,
) {
    // Called without navigation, so the navigation bar color is not changed here. initDecorLayout
    // then sets it to black and keeps the status bar transparent.
    setTransStatusAndNavigationBar()
    window?.let { window ->
        initDecorLayout(window, isLayoutNoLimits, isLightStatusBar, isLightNavigationBar)
        setupSystemBars(context.contentResolver, layoutRoot, window, hideNavBar)
    }
    // Dialogs get no top view and no insets callback, and the root's top padding is kept.
    setSafeInsertLayout(layoutRoot, null, false, isMargin)
}

fun Activity.initLayoutNew(
    layoutRoot: View,
    removePaddingTop: Boolean = false,
    layoutTop: View? = null,
    isMargin: Boolean = false,
    hideNavBar: Boolean = true,
    isLayoutNoLimits: Boolean = false,
    isLightStatusBar: Boolean = false,
    isLightNavigationBar: Boolean = false,
    callbackWindowInsets: ((WindowInsetsCompat) -> Unit)? = null
) {
    val window = window
    // The order matters: the decor must stop fitting system windows before setSafeInsertLayout
    // takes over inset handling on layoutRoot.
    initDecorLayout(window, isLayoutNoLimits, isLightStatusBar, isLightNavigationBar)
    setupSystemBars(contentResolver, layoutRoot, window, hideNavBar)
    setSafeInsertLayout(layoutRoot, layoutTop, removePaddingTop, isMargin, callbackWindowInsets)
}

private fun setupSystemBars(
    content: ContentResolver?,
    layoutRoot: View,
    window: Window,
    hideNavBar: Boolean = false,
) {
    // With hideNavBar, both bars are shown first. Then, only on button navigation, the navigation
    // bar is hidden, and a swipe reveals it transiently. With gesture navigation or a null
    // resolver it stays visible, and when hideNavBar is false all system bars are shown.
    WindowInsetsControllerCompat(window, layoutRoot).let { controller ->
        when (hideNavBar) {
            true -> {
                controller.show(WindowInsetsCompat.Type.statusBars())
                controller.show(WindowInsetsCompat.Type.navigationBars())
                content?.let {
                    if (isGestureNavigationMode(it).not()) {
                        controller.hide(WindowInsetsCompat.Type.navigationBars())
                        controller.systemBarsBehavior =
                            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                }
            }
            else -> {
                controller.show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }
}

private fun initDecorLayout(
    window: Window,
    isLayoutNoLimits: Boolean = false,
    isLightStatusBar: Boolean = false,
    isLightNavigationBar: Boolean = false,
) {
    // Content now draws behind the system bars, so the root must receive padding or margins from
    // setSafeInsertLayout.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // A true value for either light flag asks for dark bar icons, for light backgrounds.
    WindowCompat.getInsetsController(window, window.decorView).apply {
        isAppearanceLightNavigationBars = isLightNavigationBar
        isAppearanceLightStatusBars = isLightStatusBar
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        if (isLayoutNoLimits) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above, no-limits layout also hides the system bars through the
                // platform controller.
                window.insetsController?.hide(WindowInsets.Type.systemBars())
            }
        }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes.apply {
            // SHORT_EDGES lets content reach into a cutout on the short edges, which is why
            // setSafeInsertLayout adds the cutout's safe insets.
            layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    window.setFlags(
        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
    )
    window.navigationBarColor = Color.BLACK
    window.statusBarColor = Color.TRANSPARENT
}

fun isGestureNavigationMode(content: ContentResolver): Boolean =
    Settings.Secure.getInt(content, "navigation_mode", 0) == 2

fun isEdgeToEdgeEnabled(context: Context): Int {
    val resources: Resources = context.resources
    @SuppressLint("DiscouragedApi") val resourceId =
        resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
    return if (resourceId > 0) {
        resources.getInteger(resourceId)
    } else 0
}

fun hasNavBar(resources: Resources): Boolean {
    @SuppressLint("DiscouragedApi") val id =
        resources.getIdentifier("config_showNavigationBar", "bool", "android")
    return id > 0 && resources.getBoolean(id)
}

fun removeSafeInsertLayout(layoutRoot: View) {
    // Only detaches the listener: padding or margins it already applied stay on the view.
    layoutRoot.setOnApplyWindowInsetsListener(null)
}

fun setSafeInsertLayout(
    layoutRoot: View,
    layoutTop: View? = null,
    removePaddingTop: Boolean = false,
    isMargin: Boolean = false,
    callbackWindowInsets: ((WindowInsetsCompat) -> Unit)? = null
) {

    // Runs on every inset dispatch. The raw insets go to the callback first, then are turned into
    // edges. Top is the bar inset, or the cutout's safe top only when the bar inset is 0, for
    // example 0 with a cutout of 80 gives 80. Left and right add cutout to bar insets, for example
    // 0 + 80 = 80 in landscape. Bottom uses the bars alone.
    ViewCompat.setOnApplyWindowInsetsListener(layoutRoot) { view, windowInsets ->
        callbackWindowInsets?.invoke(windowInsets)

        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val cutout = windowInsets.displayCutout
        val top = if (insets.top == 0) cutout?.safeInsetTop ?: 0 else insets.top
        val bottom = insets.bottom
        val right = insets.right + (cutout?.safeInsetRight ?: 0)
        val left = insets.left + (cutout?.safeInsetLeft ?: 0)

        if (isMargin) {
            // Margin mode casts the layout params to MarginLayoutParams, which throws if the
            // parent's params are not of that type. It also ignores removePaddingTop and
            // layoutTop.
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = left
                bottomMargin = bottom
                rightMargin = right
                topMargin = top
            }
        } else {
            view.updatePadding(
                left = left,
                top = if (removePaddingTop) 0 else top,
                right = right,
                bottom = bottom
            )

            // When the top padding is removed, the top inset moves to layoutTop as a top margin,
            // while the root itself extends under the status bar.
            if (removePaddingTop && layoutTop != null) {
                layoutTop.setMarginTopPx(top)
            }
        }

        // Consuming the insets means no child view receives them.
        WindowInsetsCompat.CONSUMED
    }
}

fun @receiver:ColorRes Int.asColor(context: Context) = ContextCompat.getColor(context, this)

fun @receiver:DrawableRes Int.asDrawable(context: Context) =
    ContextCompat.getDrawable(context, this)

fun @receiver:ColorRes Int.asColorStateList(context: Context) =
    ContextCompat.getColorStateList(context, this)

/**
 * getDimensionPixelSize rounds to whole pixels, and any non-zero size gives at least 1.
 */
fun @receiver:IdRes @receiver:DimenRes Int.asDimensionPixel(context: Context) =
    context.resources.getDimensionPixelSize(this)

fun @receiver:IntegerRes Int.asDimensionInteger(context: Context) =
    context.resources.getInteger(this)

/**
 * Like the other ...Of names, this avoids a JVM signature clash with the extension of the same
 * name.
 */
@JvmName("asColorOf")
fun asColor(@ColorRes color: Int, context: Context) = color.asColor(context)

fun Context.asColor(@ColorRes color: Int) = color.asColor(this)

@JvmName("asDrawableOf")
fun asDrawable(@DrawableRes drawable: Int, context: Context) = drawable.asDrawable(context)

@JvmName("asDimensionPixelOf")
fun asDimensionPixel(@DimenRes dimen: Int, context: Context) = dimen.asDimensionPixel(context)

@JvmName("asDimensionIntegerOf")
fun asDimensionInteger(@IntegerRes integer: Int, context: Context) = integer.asDimensionInteger(context)

/**
 * Uses the registry's register without a LifecycleOwner, so it may be called at any time, but it
 * never removes itself. A fresh random key keeps concurrent launches apart.
 */
fun <I, O : Any> ComponentActivity.launchWithResult(
    input: I,
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit
) {
    val myKey = "contract_" + UUID.randomUUID()
    var launcher: ActivityResultLauncher<I>? = null

    // The lambda reads launcher only when the result arrives, after the assignment below, so the
    // first result unregisters the launcher.
    launcher = activityResultRegistry.register(myKey, contract) { result: O ->
        launcher?.unregister()
        onResult(result)
    }
    launcher.launch(input)
}

fun ComponentActivity.startActivityWithResult(
    input: Intent,
    onActivityResult: (ActivityResult) -> Unit
) = launchWithResult(input, ActivityResultContracts.StartActivityForResult(), onActivityResult)

/**
 * Null or empty URLs and a null activity return without doing anything. Exceptions from the whole
 * launch are swallowed.
 */
fun startCustomTabChrome(activity: Activity?, url: String?) {
    if (url.isNullOrEmpty() || activity == null)
        return
    try {
        // When the session config's mobileInAppBrowser value passes isOnConfig, a styled Custom
        // Tab is used. Otherwise Utilities.openUrl handles the URL.
        if (SessionManager.instance.sessionConfigApp.mobileInAppBrowser.isOnConfig()) {
            val colorBlack = R.color.black.asColor(activity)
            val defaultColors = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(colorBlack)
                .setNavigationBarColor(colorBlack)
                .build()
            val builder = CustomTabsIntent.Builder().apply {
                setDefaultColorSchemeParams(defaultColors)
                setShowTitle(true)
                setShareState(CustomTabsIntent.SHARE_STATE_ON)
                setStartAnimations(
                    activity,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
                setExitAnimations(
                    activity,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
            }
            val customTabsIntent: CustomTabsIntent = builder.build()
            customTabsIntent.intent.data = Uri.parse(url)

            val packageManager = activity.packageManager
            // On API 23 and above, MATCH_ALL also lists handlers that are not defaults, so an
            // installed Chrome is found even when another browser is the default.
            val resolvedActivityList = packageManager.queryIntentActivities(
                customTabsIntent.intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PackageManager.MATCH_ALL
                } else {
                    PackageManager.MATCH_DEFAULT_ONLY
                }
            )

            for (info in resolvedActivityList) {
                if (TextUtils.equals(
                        info.activityInfo.packageName,
                        "com.android.chrome"
                    )
                ) {
                    // The intent is pinned to Chrome only if Chrome is among the resolved
                    // handlers. Otherwise it stays unpinned and the system picks the handler.
                    customTabsIntent.intent.setPackage("com.android.chrome")
                    break
                }
            }

            customTabsIntent.intent.data?.let {
                customTabsIntent.launchUrl(activity, it)
            } ?: Utilities.openUrl(activity, url)
        } else {
            Utilities.openUrl(activity, url)
        }
    } catch (e: Exception) {
    }
}

/**
 * A 403 goes to the delete-account check and CodeSignOutAllDevices goes to the change-password
 * check. Any other code runs only callbackElse, and the before/after hooks are never used for
 * those codes.
 */
fun checkCodeErrorWithEventBus(
    code: Int,
    errorResponseString: String? = null,
    doBeforePost: (() -> Unit)? = null,
    doAfterPost: (() -> Unit)? = null,
    callbackElse: (() -> Unit)? = null,
) {
    when (code) {
        HttpURLConnection.HTTP_FORBIDDEN -> {
            // 403 Force Delete Account
            doRevokeDeleteAccount(errorResponseString, doBeforePost, doAfterPost)
        }
        AppConstants.CodeAPI.CodeSignOutAllDevices -> {
            // 493 Force Change Password
            doRevokeChangePassword(errorResponseString, doBeforePost, doAfterPost)
        }
        else -> callbackElse?.invoke()
    }
}

private fun postEventBus(
    doBeforePost: (() -> Unit)?,
    doAfterPost: (() -> Unit)?,
    account: EventSignOutAllDevices.TypeRevokeAccount,
) {
    // Hook order is fixed: doBeforePost, then the event post on the default EventBus, then
    // doAfterPost.
    doBeforePost?.invoke()
    EventBus.getDefault().post(EventSignOutAllDevices(account))
    doAfterPost?.invoke()
}

private fun doRevokeChangePassword(
    errorResponseString: String?,
    doBeforePost: (() -> Unit)?,
    doAfterPost: (() -> Unit)?
) {
    // A missing body, a body whose code1 is not CodeRevokeChangePassword, or any parse failure
    // clears the token without posting or running hooks. An exception thrown by a hook is caught
    // here too and also clears the token.
    try {
        if (errorResponseString.isNullOrEmpty()) SessionManager.instance.clearTokenLogout()
        else {
            if (jsonParser.decodeFromString<APIErrorModel>(errorResponseString).code1 == AppConstants.CodeAPI.CodeRevokeChangePassword) {
                postEventBus(
                    doBeforePost,
                    doAfterPost,
                    EventSignOutAllDevices.TypeRevokeAccount.CHANGE_PASSWORD
                )
            } else SessionManager.instance.clearTokenLogout()
        }
    } catch (e: Exception) {
        SessionManager.instance.clearTokenLogout()
    }
}

private fun doRevokeDeleteAccount(
    errorResponseString: String?,
    doBeforePost: (() -> Unit)?,
    doAfterPost: (() -> Unit)?
) {
    // Mirrors doRevokeChangePassword, but matches CodeRevokeDeleteAccount and posts
    // DELETE_ACCOUNT.
    try {
        if (errorResponseString.isNullOrEmpty()) SessionManager.instance.clearTokenLogout()
        else {
            if (jsonParser.decodeFromString<APIErrorModel>(errorResponseString).code1 == AppConstants.CodeAPI.CodeRevokeDeleteAccount) {
                postEventBus(
                    doBeforePost,
                    doAfterPost,
                    EventSignOutAllDevices.TypeRevokeAccount.DELETE_ACCOUNT
                )
            } else SessionManager.instance.clearTokenLogout()
        }
    } catch (e: Exception) {
        SessionManager.instance.clearTokenLogout()
    }
}

@JvmName("printLogOf")
fun printLog(e: Exception) = e.printLog()

/**
 * Logs only the message at error level under the tag AppException, as "" when it is null. The
 * stack trace is not logged.
 */
fun Exception.printLog() {
    try {
        Timber.tag("AppException").e(this.message.checkNull())
    } catch (e: Exception) {
        // Ignore
    }
}

/**
 * Exception receivers resolve to the more specific overload above, so this one serves other
 * Throwables.
 */
fun Throwable.printLog() {
    try {
        Timber.tag("AppException").e(this.message.checkNull())
    } catch (e: Exception) {
        // Ignore
    }
}

fun AppCompatActivity.setRequestOrientationApp() {
    // Tablets detected by ScreenUtils.isTablet1 may use either landscape direction through the
    // sensor, and every other device is locked to portrait.
    requestedOrientation = if (ScreenUtils.isTablet1(baseContext))
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    else
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

/**
 * Maps the kid flag to one of two fixed strings: "kid_mode" or "non_kid_mode".
 */
fun getKidsModeValue(isKids: Boolean): String {
    return if (isKids)
        "kid_mode"
    else "non_kid_mode"
}
