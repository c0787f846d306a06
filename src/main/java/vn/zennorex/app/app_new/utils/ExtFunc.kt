/*
 * Extension and top-level helpers for Android screens: window and system bar measurements, intents
 * for links and dialling, clipboard and snackbar feedback, phone and gender text conversion, list
 * index checks, text sizing, and a coroutine-based click throttle. The functions are independent
 * and share no state. The only stateful one, debounceUnitLast, keeps its flag and job inside the
 * lambda it returns, so each returned lambda throttles on its own. The gender helpers convert
 * between the AppConstants.Gender enum, its value strings and localized labels, and the
 * quick-login helpers map one API code to a code and a message.
 */
package vn.zennorex.app.app_new.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import vn.zennorex.app.R

fun Activity.getRealHeight(): Int {
    // From API 30 the height comes from the current window bounds; older versions read the
    // display's real size, which includes the system bar areas.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.bounds.height()
    } else{
        val size = Point()
        windowManager.defaultDisplay.getRealSize(size)
        size.y
    }
}

/**
 * Seconds since the epoch as a decimal string, truncated toward zero.
 */
fun getTimeStamp(): String = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
/**
 * Converting milliseconds to milliseconds leaves the value unchanged, so this is the epoch time in
 * milliseconds.
 */
fun getTimeStampMillis(): String = TimeUnit.MILLISECONDS.toMillis(System.currentTimeMillis()).toString()

fun Activity.openUrl(url: String) {
    // Any failure, such as no app handling the URI, is swallowed, so the caller gets no signal.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (_: Exception) {
    }
}

fun Activity.setClipBoard(text: String, label: String) {
    try {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        // The toast shows the label, not the copied text.
        toast(label)
    } catch (_: Exception) {
    }
}

fun Activity.showSnackBar(title: String) {
    val unit = findViewById<View>(android.R.id.content)
    // The content root exists once a content view has been set; the non-null assertion throws
    // otherwise.
    val snackbar = Snackbar.make(unit!!, title, Snackbar.LENGTH_LONG)
    snackbar.setActionTextColor(Color.BLUE)
    val snackBarView = snackbar.view
    val textView =
        snackBarView.findViewById<View>(R.id.snackbar_text) as TextView
    textView.setTextColor(Color.WHITE)
    textView.textSize = 15f
    snackbar.show()
}

fun Context.makeCallPhone(phone: String) {
    try {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    } catch (e: Exception) {
        Timber.tag("Tag Error")
            .d("Error: " + e.message.checkNull())
    }
}

fun getStatusBarHeight(context: Context): Int {
    var result = 0
    // getIdentifier returns 0 when the platform has no such dimension, so 0 becomes the fallback
    // height.
    val resourceId = context.resources
        .getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = context.resources.getDimensionPixelSize(resourceId)
    }
    return result
}

fun getNavBarHeight(context: Context): Int {
    val resources: Resources = context.resources
    val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

fun String.formatPhoneNumber(): String{
    // Spaces are stripped and then re-inserted after the 4th and 7th characters, but only when
    // more characters follow: "0912345678" becomes "0912 345 678", "09123" becomes "0912 3", and
    // "0912" stays "0912".
    val phoneRemoveSpace = this.replace(" ", "")
    val phoneWithSpace = StringBuilder()
    for (i in phoneRemoveSpace.indices) {
        phoneWithSpace.append(phoneRemoveSpace[i])
        if (i == 3 && phoneRemoveSpace.length > 4) {
            phoneWithSpace.append(" ")
        }
        if (i == 6 && phoneRemoveSpace.length > 7) {
            phoneWithSpace.append(" ")
        }
    }
    return phoneWithSpace.toString().checkNull()
}

fun getMessageError(message: String?, defaultMessage: String): String{
    return if (message.checkNull().isEmpty()) defaultMessage else message.checkNull()
}

fun AppConstants.Gender.getStringEditGender(context: Context): String{
    return when (this) {
        AppConstants.Gender.Male -> {
            context.getString(R.string.male)
        }
        AppConstants.Gender.Female -> {
            context.getString(R.string.female)
        }
        AppConstants.Gender.Other -> {
            context.getString(R.string.other)
        }
        // None shows the prompt text, so the labels produced here round-trip through
        // getValueEditGender, and the prompt maps back to None.
        AppConstants.Gender.None -> context.getString(R.string.please_select_your_gender)
    }
}

fun String.getValueEditGender(context: Context): AppConstants.Gender{
    // Matching is by exact string equality against the current locale's labels; anything else,
    // including the prompt text, gives None.
    return when (this) {
        context.getString(R.string.male) -> {
            AppConstants.Gender.Male
        }
        context.getString(R.string.female) -> {
            AppConstants.Gender.Female
        }
        context.getString(R.string.other) -> {
            AppConstants.Gender.Other
        }
        else -> AppConstants.Gender.None
    }
}

fun Int.getStringGender(context: Context): String{
    // The number is compared by its decimal text against the Male, Female and Other value strings;
    // any other number yields an empty string.
    return when (this.toString()) {
        AppConstants.Gender.Male.value -> {
            context.getString(R.string.male)
        }
        AppConstants.Gender.Female.value -> {
            context.getString(R.string.female)
        }
        AppConstants.Gender.Other.value -> {
            context.getString(R.string.other)
        }
        else -> ""
    }
}

/**
 * Wraps the list for circular paging by putting a copy of the last item in front and a copy of the
 * first at the end, so [A, B, C] becomes [C, A, B, C, A]. A null list gives an empty list, and
 * lists of zero or one item come back as they are.
 */
fun <T> List<T>?.prepareForTwoWayPaging(): List<T> {
    this ?: return emptyList()
    if (size <= 1) return this

    val first = first()
    val last = last()
    return toMutableList().apply {
        add(0, last)
        add(first)
    }
}

fun Int.isIndexOfList(list: List<*>): Boolean {
    // For an empty list lastIndex is -1, so the range is empty and every index gives false.
    return this in 0..list.lastIndex
}

fun Int.isLastIndexOfList(list: List<*>): Boolean {
    return this == list.lastIndex
}

inline fun View.afterLayout(crossinline what: () -> Unit) {
    // Runs the block at once if the view has already been laid out; otherwise it waits for the
    // next global layout pass.
    if (isLaidOut) {
        what()
    } else {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before running the block, so the block fires only
                // once even though global layout passes repeat.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                what()
            }
        })
    }
}

fun TextView.refitText(textWidth: Int, text: String) {
    // A width of zero or less, as before layout, leaves the text size unchanged.
    if (textWidth <= 0)
        return
    val threshold = 0.5f // How close we have to be
    val mTestPaint = Paint()
    mTestPaint.set(paint)
    // The text must fit inside the padding, so the padding is taken out of the available width.
    val targetWidth = textWidth - paddingLeft - paddingRight
    mTestPaint.set(paint)
    // Binary search for the largest text size that fits the target width
    var lowerBound = 2f
    var upperBound = 100f
    // Each pass halves the 2 to 100 pixel range, so eight passes bring it within 0.5. Apart from
    // its starting value of 2, lowerBound only takes sizes measured narrower than the target,
    // which is why it is the size applied.
    while (upperBound - lowerBound > threshold) {
        val suggestedSize = (lowerBound + upperBound) / 2

        mTestPaint.textSize = suggestedSize
        val currentTextWidth = mTestPaint.measureText(text)

        if (currentTextWidth < targetWidth) {//Text with lower text size fits TextView
            lowerBound = suggestedSize
        } else {
            upperBound = suggestedSize
        }
    }
    // The result is applied in raw pixels, the same unit the Paint measured in.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, lowerBound)
}

fun getWidthFillText(textView: TextView, text: String): Int{
    val mTestPaint = Paint()
    mTestPaint.set(textView.paint)
    // Measures with the view's current typeface and size, then truncates the pixel width to an
    // int.
    mTestPaint.textSize = textView.textSize
    return mTestPaint.measureText(text).toInt()
}

fun Context.getManufactureId(): String{
    // Reads the platform ANDROID_ID setting.
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}

fun getMimeType(url: String?): String {
    return try {
        // The extension is read from the end of the URL string; any exception along the way gives
        // an empty string.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        (if (extension != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) else null).checkNull()
    } catch (ignore: Exception) {
        ""
    }
}

fun <T> debounceUnitLast(
    delayMillis: Long = 500L,
    scope: LifecycleCoroutineScope,
    action: (T) -> Unit
): (T) -> Unit {
    // consumed starts true, so the first call runs immediately.
    val consumed = AtomicBoolean(true)
    var debounceJob: Job? = null
    return { param: T ->
        if (consumed.getAndSet(false)) {
            debounceJob?.cancel()
            // The job runs in the given lifecycle scope, so the action runs on that scope's
            // dispatcher.
            debounceJob = scope.launch {
                action(param)
                delay(delayMillis)
                consumed.set(true)
            }
        }
    }
}

fun getErrorCodeQuickLogin(apiCode: Int): String{
    // Codes 1053 and 1055 each get their own code, and every other code shares "QL-05".
    return when (apiCode) {
        1053 -> {
            "QL-01"
        }
        1055 ->{
            "QL-03"
        }
        else -> {
            "QL-05"
        }
    }
}

fun getErrorContentQuickLogin(apiCode: Int): String{
    // Uses the same keys as getErrorCodeQuickLogin and returns the message text for each case.
    return when (apiCode) {
        1053 -> {
            "User nhập sai mã code"
        }
        1055 ->{
            "User nhập mã code đã sử dụng"
        }
        else -> {
            "Khác"
        }
    }
}
