/*
 * Links the scroll-listener base class, built on the manager argument, to a TVODItemAdapter, so
 * each onLoadMore callback calls addMore with the RecyclerView.
 */
package vn.zennorex.home

import com.jallerex.android.v2.adapter.TVODItemAdapter

import vn.zennorex.app.lite.customview.EndlessRecyclerOnScrollListener

class TVODLoadMoreListener (private val vItemAdapter: TVODItemAdapter, private val recyclerView: androidx.recyclerview.widget.RecyclerView, private val layoutManager: androidx.recyclerview.widget.LinearLayoutManager, manager: androidx.recyclerview.widget.LinearLayoutManager) :
    EndlessRecyclerOnScrollListener(manager) {
    /**
     * currentPage is not passed on to the adapter.
     */
    override fun onLoadMore(currentPage: Int) {
        vItemAdapter.addMore(recyclerView)
    }
}
