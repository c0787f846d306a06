/*
 * Links a scroll-listener base class, built on the manager argument, to a CollectionAdapter, so
 * each onLoadMore callback calls addMore with the RecyclerView.
 */
package vn.zennorex.home

import com.jallerex.android.v2.adapter.CollectionAdapter

import vn.zennorex.app.lite.customview.EndlessRecyclerOnScrollListener

class CollectionLoadMoreListener (
    private val vItemAdapter: CollectionAdapter,
    private val recyclerView: androidx.recyclerview.widget.RecyclerView,
    private val layoutManager: androidx.recyclerview.widget.LinearLayoutManager,
    manager: androidx.recyclerview.widget.LinearLayoutManager
) :
    EndlessRecyclerOnScrollListener(manager) {
    /**
     * currentPage is ignored, and the adapter receives only the RecyclerView.
     */
    override fun onLoadMore(currentPage: Int) {
        vItemAdapter.addMore(recyclerView)
    }
}
