/*
 * Shows one animated character: a TextSwitcher whose factory builds bold, centred, white TextViews
 * and switches between them with the slide_in_bottom and slide_out_top animations. After layout,
 * both children are fitted to the switcher's width for one digit. setGravityText lets the owner
 * realign both children at once.
 */
package vn.zennorex.app.app_new.ui.views.countdown_time

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView

import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat

import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.afterLayout
import vn.zennorex.app.app_new.utils.refitText
import vn.zennorex.app.app_new.utils.FontUtils

class TextSwitcherCustomView : TextSwitcher {
    /**
     * setFactory builds two views, so this field ends up holding the second child.
     */
    private lateinit var textView: TextView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // setFactory runs this block twice, creating the children that getChildAt(0) and
        // getChildAt(1) later cast to TextView.
        setFactory {
            textView = TextView(context)
            val params =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
            textView.layoutParams = params
            FontUtils.applyBold(context, textView)
            textView.includeFontPadding = false
            textView.gravity = Gravity.CENTER
            // getDimension returns pixels, and dividing by density gives a dp count that is
            // applied as sp; for example, 48 px at density 3 becomes 16 sp.
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                context.resources.getDimension(R.dimen.text_size_custom_count_down_time) / resources.displayMetrics.density
            )
            textView.setTextColor(ContextCompat.getColor(context, R.color.white))
            textView
        }

        val animIn =
            AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        val animOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        // Fitting waits for layout because the width is 0 until then.
        this.afterLayout {
            setMaxTextSize(this.width)
        }
        this.inAnimation = animIn
        this.outAnimation = animOut
    }

    /**
     * The factory must already have run, since both children are cast directly to TextView.
     */
    fun setGravityText(gravity: Int) {
        val textView1: TextView = getChildAt(0) as TextView
        val textView2: TextView = getChildAt(1) as TextView
        textView1.gravity = gravity
        textView2.gravity = gravity
    }

    private fun setTextSize(textSize: Int) {
        val textView1: TextView = getChildAt(0) as TextView
        val textView2: TextView = getChildAt(1) as TextView
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        setGravityText(textView.gravity or Gravity.CENTER)
    }

    private fun setMaxTextSize(width: Int) {
        (getChildAt(0) as TextView).refitText(
            width,
            "0"
        )
        (getChildAt(1) as TextView).refitText(
            width,
            "0"
        )
    }
}
