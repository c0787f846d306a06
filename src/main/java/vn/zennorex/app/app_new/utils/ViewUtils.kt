/*
 * Builds views in code, each given layout params for the parent it expects: RelativeLayout params
 * for the dot row, plain ViewGroup params for pagers, lists and headers. Sizes in dp go through
 * ScreenUtil and bold text through FontUtils. getViewPagerBanner(context) forwards to the Context
 * extension with no ratio, which gives a wrap-content pager.
 */
package vn.zennorex.app.app_new.utils

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import vn.zennorex.app.lite.customview.indicator.DotsIndicator

/**
 * The views the home screen builds in code: banner pagers with their dot indicators, ribbon
 * headers and ribbon lists.
 */
object ViewUtils {

    private val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    private val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

    fun getViewPagerBanner(context: Context): ViewPager2 = context.getViewPagerBanner()

    /** A full-width pager; with [ratio] (width / height) above 0 its height follows the screen's width. */
    fun Context.getViewPagerBanner(ratio: Float = 0f): ViewPager2 {
        val pager = ViewPager2(this)
        // E.g. a 1080 px wide screen with ratio 16/9 (about 1.78) gives a height of 607 px after
        // truncation; a ratio of 0 or below keeps WRAP_CONTENT.
        val height = if (ratio > 0f) (ScreenUtil.getRealScreenSize(this).x / ratio).toInt() else WRAP
        pager.layoutParams = ViewGroup.LayoutParams(MATCH, height)
        return pager
    }

    fun getDotsIndicator(context: Context): DotsIndicator =
        DotsIndicator(context).apply { layoutParams = LinearLayout.LayoutParams(WRAP, WRAP) }

    fun getDotsIndicatorSmall(context: Context): DotsIndicator =
        getDotsIndicator(context).apply { scaleX = 0.7f; scaleY = 0.7f }

    /** The row that holds a dot indicator, its dots placed by [gravity]. */
    fun getParentDotsIndicator(context: Context, gravity: Int = Gravity.CENTER_HORIZONTAL): LinearLayout =
        LinearLayout(context).apply {
            // Its params are RelativeLayout params, meant for a RelativeLayout parent.
            layoutParams = RelativeLayout.LayoutParams(MATCH, WRAP)
            this.gravity = gravity
            // 8 dp of padding on every side, e.g. 24 px at density 3.
            val padding = ScreenUtil.dpToPx(context, 8f).toInt()
            setPadding(padding, padding, padding, padding)
        }

    fun getRelativeLayout(context: Context): RelativeLayout =
        RelativeLayout(context).apply { layoutParams = ViewGroup.LayoutParams(MATCH, WRAP) }

    fun getConstraintLayout(context: Context): ConstraintLayout =
        ConstraintLayout(context).apply { layoutParams = ViewGroup.LayoutParams(MATCH, WRAP) }

    /** A horizontal list for one ribbon. */
    fun getRecyclerViewRibbon(context: Context): RecyclerView =
        RecyclerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH, WRAP)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // With clipToPadding false, items scroll into any padding instead of being cut at its
            // edge.
            clipToPadding = false
        }

    /**
     * A ribbon's header: its [title], and a "view all" arrow that calls [viewAllOnClickListener]
     * when the ribbon asks for one and has items. The top-ten and red variants only change the
     * arrow's colour.
     */
    fun Context.getViewTitleRibbon(
        title: String?,
        totalItemRibbon: Int,
        isShowViewAllRibbon: Boolean,
        isShowViewBlackAllTopTenRibbon: Boolean = false,
        isShowViewRedAllRibbon: Boolean = false,
        viewAllOnClickListener: () -> Unit,
        positionRibbon: Int = 0,
    ): View {
        // 16 dp, e.g. 48 px at density 3, is used for the sides and halved for the top and bottom.
        val padding = ScreenUtil.dpToPx(this, 16f).toInt()
        val header = RelativeLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH, WRAP)
            setPadding(padding, padding / 2, padding, padding / 2)
            tag = positionRibbon
        }
        val titleView = TextView(this).apply {
            text = title
            setTextColor(Color.WHITE)
            textSize = 16f
            // If the bold font can't be loaded, the title keeps the default typeface.
            FontUtils.applyBold(context, this)
        }
        header.addView(titleView, RelativeLayout.LayoutParams(WRAP, WRAP).apply {
            addRule(RelativeLayout.ALIGN_PARENT_START)
            addRule(RelativeLayout.CENTER_VERTICAL)
        })
        // Both conditions must hold: an empty ribbon (0 items) gets no arrow and no click handling
        // on the header.
        if (isShowViewAllRibbon && totalItemRibbon > 0) {
            val viewAll = TextView(this).apply {
                text = "\u203A"
                textSize = 20f
                setTextColor(
                    when {
                        isShowViewRedAllRibbon -> Color.RED
                        isShowViewBlackAllTopTenRibbon -> Color.BLACK
                        else -> Color.WHITE
                    }
                )
                setOnClickListener { viewAllOnClickListener() }
            }
            header.addView(viewAll, RelativeLayout.LayoutParams(WRAP, WRAP).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
            })
            // The whole header becomes clickable too, calling the same listener as the arrow.
            header.setOnClickListener { viewAllOnClickListener() }
        }
        return header
    }
}
