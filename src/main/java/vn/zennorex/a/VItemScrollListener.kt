/*
 * The base listener decides when the row is near its end and then calls onLoadMore, which hands
 * the work to the adapter.
 */
package vn.zennorex.a

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.android.v2.adapter.VItemAdapter
import vn.zennorex.app.lite.customview.EndlessRecyclerOnScrollListener

/**
 * Loads the next batch of a home ribbon into its VItemAdapter when the row is scrolled near its
 * end (the same wiring as the collection, TVOD and original ribbons' listeners).
 */
class VItemScrollListener(
    private val vItemAdapter: VItemAdapter,
    private val recyclerView: RecyclerView,
    private val layoutManager: LinearLayoutManager,
    manager: LinearLayoutManager
) : EndlessRecyclerOnScrollListener(manager) {
    override fun onLoadMore(currentPage: Int) {
        // The page number is not passed on; addMore works from the adapter and this row.
        vItemAdapter.addMore(recyclerView)
    }
}
