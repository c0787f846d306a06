/*
 * Extension functions that style TextView content with spans, set compound drawables, dim disabled
 * views, set padding and margins in dp or px, add or clear RelativeLayout rules, set a view's
 * width and debounce clicks. Each function acts on its receiver alone and shares no state with the
 * others. The dp variants convert through dpToPixel and truncate to Int before handing the pixel
 * value to setPadding or setMargins. Any padding or margin side not named by a function is
 * overwritten with zero.
 */
package vn.zennorex.app.app_new.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import vn.zennorex.app.R

/**
 * The span runs from subTitleTop.length to the end, so it covers the newline and the bottom line:
 * "Ab" and "cd" give "Ab\ncd" with span 2..5. Only that part is drawn white, bold and without
 * underline, and onClick does nothing.
 */
internal fun TextView.addSubTitle(subTitleTop : String, subTitleBottom : String){
    val text = "$subTitleTop\n$subTitleBottom"
    val ss = SpannableStringBuilder()
    ss.append(text)

    ss.setSpan(object : ClickableSpan() {
        override fun onClick(textView: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context!!, R.color.white)
            FontUtils.applyBold(context, ds)
            ds.isUnderlineText = false
        }
    }, subTitleTop.length, text.length, 0)

    setText(ss)
}

/**
 * Passing null for the other three slots clears any start, top or bottom drawable already set; the
 * drawable is sized to its intrinsic bounds.
 */
internal fun TextView.setDrawableEnd(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
}

internal fun TextView.setDrawableStart(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * Enabling always restores full opacity, whatever alpha the view had before being disabled.
 */
fun View.enableView(isEnable: Boolean, alpha: Float = 0.6f) {
    this.isEnabled = isEnable
    this.alpha = if (isEnable) 1f else alpha
}

/**
 * setPadding replaces all four sides, so earlier left, top and right padding is reset to zero; the
 * same holds for every padding setter below.
 */
fun View.setPaddingBottom(context: Context, paddingDP : Int) {
    this.setPadding(0, 0, 0, dpToPixel(context, paddingDP.toFloat()).toInt())
}

fun View.setPaddingBottomPx(paddingPX : Int) {
    this.setPadding(0, 0, 0, paddingPX)
}

fun View.setPaddingTop(context: Context, paddingDP : Int) {
    this.setPadding(0, dpToPixel(context, paddingDP.toFloat()).toInt(), 0, 0)
}

fun View.setMarginBottom(context: Context, marginDP : Int) {
    // The hard cast throws if the view has no params yet or its parent uses params without
    // margins. The other three margins are zeroed, and the params object is changed in place
    // without being reassigned.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(0, 0, 0, dpToPixel(context, marginDP.toFloat()).toInt())
}

fun View.setMarginBottomPx(marginPx : Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(0, 0, 0, marginPx)
}
/**
 * setMargins takes left, top, right, bottom, so the start value fills the left margin and the end
 * value the right one.
 */
fun View.setMarginStartEnd(context: Context, marginStartDP : Int, marginEndDP : Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(dpToPixel(context, marginStartDP.toFloat()).toInt(), 0, dpToPixel(context, marginEndDP.toFloat()).toInt(), 0)
}

fun View.setPaddingStartEnd(context: Context, paddingStartDP : Int, paddingEndDP : Int) {
    this.setPadding(dpToPixel(context, paddingStartDP.toFloat()).toInt(), 0, dpToPixel(context, paddingEndDP.toFloat()).toInt(), 0)
}

fun View.setPaddingPxStartEnd(paddingStartPx : Int, paddingEndPx : Int) {
    this.setPadding(paddingStartPx, 0, paddingEndPx, 0)
}

fun View.setMarginTop(context: Context, marginDP : Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(0, dpToPixel(context, marginDP.toFloat()).toInt(), 0, 0)
}

// Highlights the part from the first to the last double quote; falls back to plain text.
fun TextView.highlightInputSearch(text : String){
    // Finds the first and last double quote and colours everything between them, quotes included.
    try {
        val inputCharArray = text.toCharArray()
        var startHl = -1
        var endHl = -1

        for((i,k) in inputCharArray.withIndex()){
            if(k == '\"'){
                startHl = i
                break
            }
        }
        for(i in inputCharArray.size - 1 downTo 0){
            if(inputCharArray[i] == '\"'){
                endHl = i
                break
            }
        }
        // Makes the end exclusive so the closing quote is inside the span: in find "abc" now, the
        // quotes sit at 5 and 9 and the span is 5..10. With a single quote both ends point to it
        // and only that character is coloured.
        endHl += 1

        val spannableString = SpannableStringBuilder(text)
        val highlightColor = Color.parseColor("#FFFFFF")

        val colorSpan = ForegroundColorSpan(highlightColor)
        // With no quote at all startHl stays -1, setSpan throws, and the catch shows the plain
        // text.
        spannableString.setSpan(colorSpan, startHl, endHl, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        this.text = spannableString
    } catch (e: Exception) {
        this.text = text
    }
}

/**
 * Colours every case-insensitive match of keyWord in white; an empty keyword shows the text
 * unstyled.
 */
fun TextView.highlightKeywordSearch(text : String, keyWord : String){
    try {
        if(keyWord.isNullOrEmpty()) { this.text = text
        } else {
            // This first search only decides whether the loop runs at all; the loop repeats the
            // search itself from startSearch.
            var indexOfKeyword = text.indexOf(keyWord, ignoreCase = true)
            val spannableString = SpannableStringBuilder(text)
            val highlightColor = Color.parseColor("#FFFFFF")
            var startSearch = 0
            while (startSearch < text.length && indexOfKeyword != -1) {
                indexOfKeyword = text.indexOf(keyWord, startSearch, ignoreCase = true)
                if (indexOfKeyword == -1) break
                val indexOfKeywordEnd = indexOfKeyword + keyWord.length
                val colorSpan = ForegroundColorSpan(highlightColor)
                spannableString.setSpan(colorSpan, indexOfKeyword, indexOfKeywordEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                // Advancing by one rather than by the keyword length also catches overlapping
                // matches: "aa" in "aaa" is found at 0 and 1.
                startSearch = indexOfKeyword + 1
            }
            this.setText(spannableString)
        }
    } catch (e: Exception) {
        this.text = text
    }
}

/**
 * The rule is added to the existing params in place; if the params are not RelativeLayout ones the
 * call does nothing.
 */
fun View.below(view : View){
    (this.layoutParams as? RelativeLayout.LayoutParams)
        ?.addRule(RelativeLayout.BELOW, view.id)
}

fun View.leftOf(view : View){
    (this.layoutParams as? RelativeLayout.LayoutParams)
        ?.addRule(RelativeLayout.LEFT_OF, view.id)
}

/**
 * addRule with one argument sets the rule, and addRule with 0 clears it. viewParams is the same
 * object the rules are written to, and assigning it back makes the view lay out again. The centre
 * flags can only add their rules, never remove them.
 */
fun View.alightParentBottomIs(aligned : Boolean, centerVertical: Boolean = false, centerHorizontal: Boolean = false){
    val viewParams = this.layoutParams as? RelativeLayout.LayoutParams
    if(aligned)
        (this.layoutParams as? RelativeLayout.LayoutParams)
            ?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    else
        (this.layoutParams as? RelativeLayout.LayoutParams)
            ?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)

    if(centerVertical) (this.layoutParams as? RelativeLayout.LayoutParams)
        ?.addRule(RelativeLayout.CENTER_VERTICAL)
    if(centerHorizontal) (this.layoutParams as? RelativeLayout.LayoutParams)
        ?.addRule(RelativeLayout.CENTER_HORIZONTAL)

    this.layoutParams = viewParams
}

/**
 * Same steps as alightParentBottomIs, for the parent's top edge.
 */
fun View.alightParentTopIs(aligned : Boolean, centerVertical: Boolean = false, centerHorizontal: Boolean = false){
    val viewParams = this.layoutParams as? RelativeLayout.LayoutParams
    if(aligned)
        (this.layoutParams as? RelativeLayout.LayoutParams)
            ?.addRule(RelativeLayout.ALIGN_PARENT_TOP)
    else
        (this.layoutParams as? RelativeLayout.LayoutParams)
            ?.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)

    if(centerVertical) (this.layoutParams as? RelativeLayout.LayoutParams)
        ?.addRule(RelativeLayout.CENTER_VERTICAL)
    if(centerHorizontal) (this.layoutParams as? RelativeLayout.LayoutParams)
        ?.addRule(RelativeLayout.CENTER_HORIZONTAL)

    this.layoutParams = viewParams
}

/**
 * Same steps as alightParentBottomIs, for the parent's start edge.
 */
fun View.alightParentStartIs(aligned : Boolean, centerVertical: Boolean = false, centerHorizontal: Boolean = false){
    val viewParams = this.layoutParams as? RelativeLayout.LayoutParams
    if(aligned)
        (this.layoutParams as? RelativeLayout.LayoutParams)
            ?.addRule(RelativeLayout.ALIGN_PARENT_START)
    else
        (this.layoutParams as? RelativeLayout.LayoutParams)
            ?.addRule(RelativeLayout.ALIGN_PARENT_START, 0)

    if(centerVertical) (this.layoutParams as? RelativeLayout.LayoutParams)
        ?.addRule(RelativeLayout.CENTER_VERTICAL)
    if(centerHorizontal) (this.layoutParams as? RelativeLayout.LayoutParams)
        ?.addRule(RelativeLayout.CENTER_HORIZONTAL)

    this.layoutParams = viewParams
}

/**
 * Same steps as alightParentBottomIs, for the parent's end edge.
 */
fun View.alightParentEndIs(aligned : Boolean, centerVertical: Boolean = false, centerHorizontal: Boolean = false){
    val viewParams = this.layoutParams as? RelativeLayout.LayoutParams
    if(aligned)
        (this.layoutParams as? RelativeLayout.LayoutParams)
            ?.addRule(RelativeLayout.ALIGN_PARENT_END)
    else
        (this.layoutParams as? RelativeLayout.LayoutParams)
            ?.addRule(RelativeLayout.ALIGN_PARENT_END, 0)

    if(centerVertical) (this.layoutParams as? RelativeLayout.LayoutParams)
        ?.addRule(RelativeLayout.CENTER_VERTICAL)
    if(centerHorizontal) (this.layoutParams as? RelativeLayout.LayoutParams)
        ?.addRule(RelativeLayout.CENTER_HORIZONTAL)

    this.layoutParams = viewParams
}

/**
 * Adds all three centring rules to the same params, then reassigns them so the view lays out
 * again.
 */
fun View.centerInParent(){
    val viewParams = this.layoutParams as? RelativeLayout.LayoutParams
    (this.layoutParams as? RelativeLayout.LayoutParams)
        ?.addRule(RelativeLayout.CENTER_IN_PARENT)
    (this.layoutParams as? RelativeLayout.LayoutParams)
        ?.addRule(RelativeLayout.CENTER_VERTICAL)
    (this.layoutParams as? RelativeLayout.LayoutParams)
        ?.addRule(RelativeLayout.CENTER_HORIZONTAL)
    this.layoutParams = viewParams
}

/**
 * property is a RelativeLayout rule constant. The hard cast throws when the view is not laid out
 * by a RelativeLayout.
 */
fun View.addOrRemoveProperty(property : Int, flag : Boolean){
    val params = (this.layoutParams as RelativeLayout.LayoutParams)
    if(flag) params.addRule(property)
    else params.removeRule(property)
    this.layoutParams = params
}

fun View.setWidthView(width: Int){
    this.layoutParams.width = width
    // Assigning the same object back is what makes the view pick up the changed width and request
    // a new layout.
    this.layoutParams = this.layoutParams
}

// Only the last click within the debounce window reaches the listener.
fun View.setClickWithDebounce(onClickListener: View.OnClickListener) {
    // Held by the listener's closure, so a single debounced wrapper is built per call and reused
    // for every later click.
    var debouncedOnClick: ((View) -> Unit)? = null
    // The owner is looked up on the first click, so a view set up before it is added to a window
    // (a list item being created) still gets it; a view with no owner at all is clicked directly.
    setOnClickListener {
        debouncedOnClick = debouncedOnClick ?: findViewTreeLifecycleOwner()?.lifecycleScope?.let { scope ->
            debounceUnitLast(scope = scope) { v: View ->
                onClickListener.onClick(v)
            }
        }
        // While no lifecycle owner is found the wrapper stays null, the lookup is retried on the
        // next click, and this click goes straight to the listener.
        debouncedOnClick?.invoke(it) ?: onClickListener.onClick(it)
    }
}
