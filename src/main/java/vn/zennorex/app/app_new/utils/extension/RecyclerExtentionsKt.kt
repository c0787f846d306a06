/*
 * Extension helpers that set up RecyclerView and LayoutRecyclerCustomView lists: they choose a
 * linear or grid layout manager from orientation, span count and reverse flag, attach an adapter,
 * and wire optional load-more and refresh callbacks. The fastInit functions go through the private
 * setLayoutManager overloads, which call the public set*LayoutManager functions. Other helpers
 * hide the soft keyboard on scroll, test whether the end of the list is on screen, build touch
 * listeners and spacing decorations, and swap scroll listeners.
 */
package vn.zennorex.app.app_new.utils.extension

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import vn.zennorex.app.app_new.core.BaseRVAdapter
import vn.zennorex.app.app_new.core.BaseRVSimpleAdapter
import vn.zennorex.app.app_new.core.BaseViewHolderSimple
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.app_new.utils.spacing_decoration.Spacing
import vn.zennorex.app.app_new.utils.spacing_decoration.SpacingItemDecoration

fun RecyclerView.setVerticalLinearLayoutManager(context: Context, isReverseLayout: Boolean = false) {
    this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, isReverseLayout)
}

fun RecyclerView.setHorizontalLinearLayoutManager(context: Context, isReverseLayout: Boolean = false) {
    this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, isReverseLayout)
}

/**
 * GridLayoutManager extends LinearLayoutManager, so it takes the LinearLayoutManager orientation
 * constant; spanCount is passed on unchecked.
 */
fun RecyclerView.setVerticalGridLayoutManager(context: Context, spanCount: Int, isReverseLayout: Boolean = false) {
    this.layoutManager = GridLayoutManager(context, spanCount, LinearLayoutManager.VERTICAL, isReverseLayout)
}

fun RecyclerView.setHorizontalGridLayoutManager(context: Context, spanCount: Int, isReverseLayout: Boolean = false) {
    this.layoutManager = GridLayoutManager(context, spanCount, LinearLayoutManager.HORIZONTAL, isReverseLayout)
}

/**
 * For the custom view, the manager is handed to initRCV instead of being assigned to a
 * layoutManager property; the next three functions do the same.
 */
fun LayoutRecyclerCustomView.setVerticalLinearLayoutManager(context: Context, isReverseLayout: Boolean = false) {
    this.initRCV(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, isReverseLayout))
}

fun LayoutRecyclerCustomView.setHorizontalLinearLayoutManager(context: Context, isReverseLayout: Boolean = false) {
    this.initRCV(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, isReverseLayout))
}

fun LayoutRecyclerCustomView.setVerticalGridLayoutManager(context: Context, spanCount: Int, isReverseLayout: Boolean = false) {
    this.initRCV(GridLayoutManager(context, spanCount, LinearLayoutManager.VERTICAL, isReverseLayout))
}

fun LayoutRecyclerCustomView.setHorizontalGridLayoutManager(context: Context, spanCount: Int, isReverseLayout: Boolean = false) {
    this.initRCV(GridLayoutManager(context, spanCount, LinearLayoutManager.HORIZONTAL, isReverseLayout))
}

//<editor-fold desc="Fast Init RecyclerView">
fun <T : Any, V: ViewBinding> RecyclerView.fastInitRecyclerView(
    adapter: BaseRVAdapter<T, V>,
    isVertical: Boolean = true,
    spanCount: Int = 1,
    isReverseLayout: Boolean = false
) {
    // Any spanCount of 1 or less gives a linear manager, so the defaults produce a single-column
    // vertical list.
    this.setLayoutManager(isVertical, spanCount, isReverseLayout)
    this.adapter = adapter
}

fun <T, VH: BaseViewHolderSimple<T>> RecyclerView.fastInitRecyclerView(
    adapterSimple: BaseRVSimpleAdapter<T, VH>,
    isVertical: Boolean = true,
    spanCount: Int = 1,
    isReverseLayout: Boolean = false
) {
    this.setLayoutManager(isVertical, spanCount, isReverseLayout)
    this.adapter = adapterSimple
}

fun  <T, VH: BaseViewHolderSimple<T>> LayoutRecyclerCustomView.fastInitRecyclerViewCustom(
    adapterSimple: BaseRVSimpleAdapter<T,VH>,
    isVertical: Boolean = true,
    spanCount: Int = 1,
    isReverseLayout: Boolean = false,
    onMore: ((page: Int) -> Unit)? = null,
    onRefresh: (() -> Unit)? = null
) {
    // The layout manager goes through the custom view's overload, while the adapter is set on its
    // inner recyclerView.
    this.setLayoutManager(isVertical, spanCount, isReverseLayout)
    this.recyclerView.adapter = adapterSimple
    // The listener is installed even when both callbacks are null; each event is forwarded only if
    // the matching lambda was given, and is otherwise dropped.
    this.setListener(object : LayoutRecyclerCustomView.EventLayoutRecyclerCustom {
        override fun onLoadMore(page: Int) {
            onMore?.invoke(page)
        }

        override fun onRefreshData() {
            onRefresh?.invoke()
        }
    })
    // Load-more is blocked when onMore is absent, and swipe refresh is enabled only when onRefresh
    // is present, so passing neither leaves a plain list.
    this.setIsBlockLoadMore(onMore == null)
    this.setEnableSwipeRefreshLayout(onRefresh != null)
}

fun <T : Any, V: ViewBinding> LayoutRecyclerCustomView.fastInitRecyclerViewCustom(
    adapter: BaseRVAdapter<T, V>,
    isVertical: Boolean = true,
    spanCount: Int = 1,
    isReverseLayout: Boolean = false,
    onMore: ((page: Int) -> Unit)? = null,
    onRefresh: (() -> Unit)? = null
) {
    this.setLayoutManager(isVertical, spanCount, isReverseLayout)
    this.recyclerView.adapter = adapter
    this.setListener(object : LayoutRecyclerCustomView.EventLayoutRecyclerCustom {
        override fun onLoadMore(page: Int) {
            onMore?.invoke(page)
        }

        override fun onRefreshData() {
            onRefresh?.invoke()
        }
    })
    this.setIsBlockLoadMore(onMore == null)
    this.setEnableSwipeRefreshLayout(onRefresh != null)
}

/**
 * spanCount above 1 picks a grid and anything else picks a linear manager; for example, spanCount
 * 3 with isVertical false gives a horizontal grid with 3 spans, and spanCount 0 gives a horizontal
 * linear list.
 */
private fun LayoutRecyclerCustomView.setLayoutManager(
    isVertical: Boolean = true,
    spanCount: Int = 1,
    isReverseLayout: Boolean = false
) {
    if (spanCount > 1) {
        if (isVertical) {
            this.setVerticalGridLayoutManager(this.context, spanCount, isReverseLayout)
        } else {
            this.setHorizontalGridLayoutManager(this.context, spanCount, isReverseLayout)
        }
    } else {
        if (isVertical) {
            this.setVerticalLinearLayoutManager(this.context, isReverseLayout)
        } else {
            this.setHorizontalLinearLayoutManager(this.context, isReverseLayout)
        }
    }
}
private fun RecyclerView.setLayoutManager(
    isVertical: Boolean = true,
    spanCount: Int = 1,
    isReverseLayout: Boolean = false
) {
    if (spanCount > 1) {
        if (isVertical) {
            this.setVerticalGridLayoutManager(this.context, spanCount, isReverseLayout)
        } else {
            this.setHorizontalGridLayoutManager(this.context, spanCount, isReverseLayout)
        }
    } else {
        if (isVertical) {
            this.setVerticalLinearLayoutManager(this.context, isReverseLayout)
        } else {
            this.setHorizontalLinearLayoutManager(this.context, isReverseLayout)
        }
    }
}
//</editor-fold>

//<editor-fold desc="Hide keyboard when Recyclerview scroll">
fun RecyclerView.hideKeyboardWhenScroll(activity: Activity) {
    // Every onScrolled call hides the keyboard, so it fires repeatedly during one fling; each call
    // of this function adds another listener.
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            SoftInputUtils.hideSoftInput(activity)
        }
    })
}

fun NestedScrollView.hideKeyboardWhenScroll(activity: Activity) {
    // Below API level M no listener is set and the keyboard stays up on scroll; on newer versions
    // this replaces any scroll-change listener set earlier.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.setOnScrollChangeListener { _, _, _, _, _ ->
            SoftInputUtils.hideSoftInput(activity)
        }
    }
}
//</editor-fold>

fun RecyclerView.isLastVisibleFull(isGrid: Boolean): Boolean {
    // Returns true once the last completely visible position reaches the adapter's last index;
    // with 10 items, position 9 gives true (9 >= 9) and position 8 gives false.
    var totalItemCount = 0
    var lastVisibleItemPosition = 0

    try {
        // GridLayoutManager is a LinearLayoutManager, so isGrid false also accepts a grid, while
        // isGrid true rejects a plain linear manager; a missing or mismatched manager throws here
        // and the result is false.
        val layoutManagerLinear: LinearLayoutManager = if (isGrid)
            layoutManager as GridLayoutManager
        else
            layoutManager as LinearLayoutManager

        lastVisibleItemPosition =
            layoutManagerLinear.findLastCompletelyVisibleItemPosition()
        // The total comes from the adapter, unlike isLastVisible, which reads it from the layout
        // manager; a null adapter counts as 0.
        totalItemCount = adapter?.itemCount?: 0
    } catch (e: Exception) {
        e.printLog()
        return false
    }
    // An empty list never counts as showing its end. When nothing is completely visible the
    // position is NO_POSITION (-1), which fails the comparison.
    if(totalItemCount == 0) return false
    return (lastVisibleItemPosition >= totalItemCount - 1)
}


/**
 * Counts partially visible items as well: the end counts as visible when the attached child count
 * plus the first visible position reaches the item count, e.g. 5 + 5 >= 10 is true.
 */
fun RecyclerView.isLastVisible(isGrid: Boolean): Boolean {
    var totalItemCount = 0
    var pastVisibleItems = 0
    var visibleItemCount = 0

    try {
        val layoutManagerLinear: LinearLayoutManager = if (isGrid)
            layoutManager as GridLayoutManager
        else
            layoutManager as LinearLayoutManager

        visibleItemCount = layoutManagerLinear.childCount
        totalItemCount = layoutManagerLinear.itemCount
        pastVisibleItems = layoutManagerLinear.findFirstVisibleItemPosition()
    } catch (e: Exception) {
        e.printLog()
        return false
    }
    if(totalItemCount == 0) return false
    return (visibleItemCount + pastVisibleItems >= totalItemCount)
}

fun getOnItemTouchListenerRecyclerView(
    onInterceptTouchEvent: (() -> Boolean)? = null,
    onTouchEvent: (() -> Unit)? = null,
    onRequestDisallowInterceptTouchEvent: (() -> Unit)? = null
): RecyclerView.OnItemTouchListener {
    return object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Without an intercept lambda this returns true, so the listener claims every gesture
            // and later events go to onTouchEvent instead of the children. None of the lambdas
            // receive the view, the event or the disallow flag.
            return onInterceptTouchEvent?.invoke() ?: true
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            onTouchEvent?.invoke()
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            onRequestDisallowInterceptTouchEvent?.invoke()
        }

    }
}


fun getSpacingItemDecoration(
    horizontal: Int = 0,
    vertical: Int = 0,
    edgeTop: Int = 0,
    edgeBottom: Int = 0,
    edgeStart: Int = 0,
    edgeEnd: Int = 0
): SpacingItemDecoration {
    // Rect takes left, top, right, bottom, so edgeStart and edgeEnd fill the left and right slots
    // and the arguments are not in parameter order.
    return SpacingItemDecoration(
        Spacing(
            horizontal,
            vertical,
            Rect(edgeStart, edgeTop, edgeEnd, edgeBottom)
        )
    )
}

/**
 * Adds a scroll listener that hands each scroll to onScrolled, after removing the one given (the
 * listener an earlier call returned), and returns the new one.
 */
fun RecyclerView.registerOnScrollListener(
    oldListener: RecyclerView.OnScrollListener?,
    onScrolled: (recyclerView: RecyclerView, dx: Int, dy: Int) -> Unit
): RecyclerView.OnScrollListener {
    // The old listener is removed first so repeated calls do not stack listeners; callers must
    // keep the returned listener and pass it back next time, and null simply adds.
    oldListener?.let { removeOnScrollListener(it) }
    return object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = onScrolled(recyclerView, dx, dy)
    }.also { addOnScrollListener(it) }
}
