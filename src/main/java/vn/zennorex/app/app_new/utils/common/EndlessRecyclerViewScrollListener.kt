/*
 * Compares the adapter's item count between scroll events to tell when a requested page has
 * arrived. It calls onLoadMore once the last visible item comes within visibleThreshold of the
 * end. The loading flag blocks further requests until the count grows, and a shrinking count
 * restarts page numbering from startingPageIndex.
 */
package vn.zennorex.app.app_new.utils.common

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls [onLoadMore] with the next page number when the list is scrolled near its end.
 */
abstract class EndlessRecyclerViewScrollListener(private val layoutManager: RecyclerView.LayoutManager?) :
    RecyclerView.OnScrollListener() {

    private var visibleThreshold = 5
    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true
    private val startingPageIndex = 0

    init {
        // A grid shows several items per row, so the threshold is counted in rows: with 3 spans, 5
        // becomes 15 items.
        when (layoutManager) {
            is GridLayoutManager -> visibleThreshold *= layoutManager.spanCount
            is StaggeredGridLayoutManager -> visibleThreshold *= layoutManager.spanCount
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val manager = layoutManager ?: return
        val totalItemCount = manager.itemCount
        // GridLayoutManager is a LinearLayoutManager, so it takes the second branch. A staggered
        // grid reports one last position per span, and the largest is used.
        val lastVisibleItemPosition = when (manager) {
            is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            else -> 0
        }
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) loading = true
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // With 20 items and item 16 last visible, 16 + 5 > 20, so page 1 is requested and nothing
        // more is asked for until the count passes 20.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
    }

    /** Starts counting pages again, after the list was cleared. */
    fun resetState() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    abstract fun onLoadMore(page: Int)
}
