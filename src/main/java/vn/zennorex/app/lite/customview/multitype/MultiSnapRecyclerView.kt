/*
 * Pairs a RecyclerView with a PagerSnapHelper. Each time scrolling comes to rest, it asks the
 * helper which child it snapped to and passes that child's adapter position to the listener, once
 * per change.
 */
package vn.zennorex.app.lite.customview.multitype

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.takusemba.multisnaprecyclerview.OnSnapListener

/**
 * Horizontal list that settles on one item after each fling and reports which.
 */
class MultiSnapRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val snapHelper = PagerSnapHelper()
    private var listener: OnSnapListener? = null
    /**
     * Starts at NO_POSITION so the first rest always reports; coming to rest again on the same
     * item reports nothing.
     */
    private var lastSnapped = NO_POSITION

    init {
        snapHelper.attachToRecyclerView(this)
    }

    fun setOnSnapListener(listener: OnSnapListener?) {
        this.listener = listener
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != SCROLL_STATE_IDLE) return
        // Without a LinearLayoutManager no position is ever reported.
        val manager = layoutManager as? LinearLayoutManager ?: return
        val view = snapHelper.findSnapView(manager) ?: return
        val position = manager.getPosition(view)
        if (position != lastSnapped) {
            lastSnapped = position
            listener?.snapped(position)
        }
    }
}
