/*
 * Requests further pages while a linearly laid-out RecyclerView scrolls. Each scroll compares the
 * item counts with the first visible position, calls onLoadMore with the next page number, then
 * stays blocked until the item count grows.
 */
package vn.zennorex.app.lite.customview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerOnScrollListener(private val mLinearLayoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    var firstVisibleItem: Int = 0
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    private var previousTotal = 0
    private var loading = true
    private val visibleThreshold = 20
    var current_page = 0


    public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount
        totalItemCount = mLinearLayoutManager.itemCount
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition()
        val lastInScreen = firstVisibleItem

        // The block lifts only once the count exceeds the count at the last request, so each page
        // is requested once.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }

        // With 50 items, 10 children on screen and first visible position 20, 50 - 10 = 40 <= 20 +
        // 20, so the next page loads.
        if (!loading && totalItemCount - visibleItemCount <= lastInScreen + visibleThreshold) {
            // End has been reached
            current_page++

            onLoadMore(current_page)

            loading = true
        }
    }

    abstract fun onLoadMore(current_page: Int)

    companion object {

        var TAG: String? = "EndlessRecyclerOnScrollListener"
    }
}
