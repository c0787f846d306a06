/*
 * Shows items related to one given id as a three-column grid, fetched through the cm service's
 * related call. itemClickCallBack must be set before initData(id), which creates the list and
 * adapter, stores the id and sends the first request; the scroll listener later reuses that stored
 * id. Each successful response replaces the whole list in place, while a failure or unsuccessful
 * response shows a retry screen only while mPage is 0.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.jallerex.android.v2.callback.ItemClickCallBack
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.databinding.LiteRelatedBinding
import vn.zennorex.app.lite.adapter.SearchItemAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.TagsResponse

class LiteRelatedView(context: Context) : FrameLayout(context) {

    var binding: LiteRelatedBinding
    lateinit var list: MutableList<MinInfo>
    var mPage: Int = 0
    lateinit var searchItemAdapter: SearchItemAdapter
    lateinit var itemClickCallBack: ItemClickCallBack
    /**
     * Id of the item whose related entries are shown; kept so scroll-triggered reloads ask for the
     * same one.
     */
    var id = ""

    init {
        binding = LiteRelatedBinding.inflate(LayoutInflater.from(context), this, true)
        val manager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.rvSearch.layoutManager = manager
        val itemDecoratiosn = ItemOffsetDecoration(context, R.dimen.grid_layout_margin)
        binding.rvSearch.addItemDecoration(itemDecoratiosn)
        binding.rvSearch.addOnScrollListener(object :
            EndlessRecyclerOnScrollListener(manager) {
            override fun onLoadMore(current_page: Int) {
                // only request more while the loaded items fill whole pages of 42
                if (list.size % 42 == 0) {
                    // As in the saved list, 0 % 42 == 0, so an empty result also passes this
                    // check.
                    mPage = current_page
                    getData(0, id)
                }
                Timber.i("searchTerm: $current_page")
            }
        })
        binding.sfLoadding.showLoading()

    }

    fun initData(id: String) {
        // Replacing the list and adapter drops any items shown for a previous id.
        list = mutableListOf()
        searchItemAdapter = SearchItemAdapter(list, itemClickCallBack, HomeResponseV2.WidgetsBean().apply { alternateName = "phim liên quan" })
        binding.rvSearch.adapter = searchItemAdapter
        this.id = id
        getData(0, id)
    }

    /**
     * Connection problems surface through onFailure of the enqueued call.
     */
    fun getData(from: Int, id: String) {
        val service = ApiUtils.createCmService(context)
        val call = service.related(id, "med_info")
        call.enqueue(object : Callback<TagsResponse> {
            override fun onFailure(call: Call<TagsResponse>, t: Throwable) {
                if (mPage == 0) {
                    binding.sfLoadding.showError(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            binding.sfLoadding.showLoading()
                            // Retry rebuilds everything from the id this request used.
                            initData(id)
                        }
                    })
                }
            }

            override fun onResponse(
                call: Call<TagsResponse>,
                response: Response<TagsResponse>
            ) {
                // Unsuccessful responses are handled like failed requests.
                if (response.isSuccessful) {
                    if (mPage == 0) {
                        list.clear()
                        list.addAll(response.body()?.docs as List<MinInfo>)
                        searchItemAdapter.notifyDataSetChanged()
                        // Content is shown even for zero results; this view has no empty state.
                        binding.sfLoadding.showContent()
                    } else {
                        // The whole related list comes back again, so it replaces the items shown.
                        list.clear()
                        list.addAll(response.body()?.docs as List<MinInfo>)
                        searchItemAdapter.notifyDataSetChanged()
                    }
                } else {
                    // The response message only labels the Throwable; onFailure decides solely on
                    // mPage.
                    onFailure(call, Throwable(response.message()))
                }
            }
        })
    }

}
