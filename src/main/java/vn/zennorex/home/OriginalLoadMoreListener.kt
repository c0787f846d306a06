/*
 * Links the scroll-listener base class, built on the given layout manager, to an
 * OriginalItemAdapter, calling its addMore on each onLoadMore callback.
 */
package vn.zennorex.home

import com.jallerex.android.v2.adapter.OriginalItemAdapter

import vn.zennorex.app.lite.customview.EndlessRecyclerOnScrollListener

class OriginalLoadMoreListener (private val vItemAdapter: OriginalItemAdapter, private val recyclerView: androidx.recyclerview.widget.RecyclerView, manager: androidx.recyclerview.widget.LinearLayoutManager) :
    EndlessRecyclerOnScrollListener(manager) {
    /**
     * addMore takes no arguments here, and currentPage is ignored.
     */
    override fun onLoadMore(currentPage: Int) {
        vItemAdapter.addMore()
    }
}
