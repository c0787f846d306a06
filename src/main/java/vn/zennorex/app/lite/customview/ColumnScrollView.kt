/*
 * ScrollView accepts a single direct child, so the class adds its column once and routes later
 * adds and removals to it.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

/**
 * Home's scrolling page (svMain, svMainMore): a ScrollView whose single child is one vertical
 * column (the "clMain" HomeActivity's comments speak of). The views the code adds to it, the
 * spotlight banner and each ribbon's title and list, go to that column in the order added, with
 * the layout params they carry.
 */
class ColumnScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {

    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        super.addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Only this one-argument form is routed; the other addView overloads reach ScrollView itself,
     * which refuses a second child.
     */
    override fun addView(child: View) = column.addView(child)

    override fun removeView(view: View) = column.removeView(view)

    /**
     * The column itself stays, so adds after clearing still land in it.
     */
    override fun removeAllViews() = column.removeAllViews()
}
