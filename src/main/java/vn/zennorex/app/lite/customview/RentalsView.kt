/*
 * Shows rental items in a three-column grid, loaded page by page from the getRental service call,
 * with sfLoadding switching between loading, content, empty and error states. The constructor sets
 * up the grid and an endless-scroll listener and shows the loading state. The caller must set
 * itemClickCallBack, then call initData, which builds the list and adapter and requests the
 * current mPage. Page 0 responses replace the list and later pages append to it. When offline,
 * showOffLine shows a retry error, or a variant with a download button depending on
 * AccountManager.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jallerex.android.v2.callback.ItemClickCallBack

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import vn.zennorex.app.R
import vn.zennorex.app.databinding.LiteMylistBinding
import vn.zennorex.app.lite.adapter.SearchItemAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.player.AccountManager

class RentalsView(context: Context) : FrameLayout(context) {
    var binding:LiteMylistBinding
    lateinit var list: MutableList<MinInfo>
    /**
     * Page number sent to getRental; whether it is 0 decides if a response replaces or appends to
     * the list and whether failures show an error.
     */
    var mPage: Int = 0
    lateinit var searchItemAdapter: SearchItemAdapter
    /**
     * Must be assigned before initData, which hands it to the adapter, and before the offline
     * download button is tapped.
     */
    lateinit var itemClickCallBack: ItemClickCallBack

    init {
        binding = LiteMylistBinding.inflate(LayoutInflater.from(context),this,true)
        val mLayoutManager = GridLayoutManager(context!!, 3, RecyclerView.VERTICAL, false)
        binding.rvSearch.layoutManager = mLayoutManager
        val itemDecoration = ItemOffsetDecoration(this.context, R.dimen.grid_layout_margin)
        binding.rvSearch.addItemDecoration(itemDecoration)
        binding.rvSearch.addOnScrollListener(object : EndlessRecyclerOnScrollListener(mLayoutManager) {
            // With 84 items loaded, 84 % 42 is 0 and the next page is fetched; with 90 the check
            // fails, so scrolling requests nothing more.
            override fun onLoadMore(current_page: Int) {
                // Only request the next page while the list size is a multiple of 42
                if (list.size % 42 == 0) {
                    mPage = current_page
                    getData(0)
                }

                Timber.i("searchTerm: $current_page")
            }
        })
        // Stays in the loading state until the first response or error replaces it.
        binding.sfLoadding.showLoading()

    }
    /**
     * Creates a new list and adapter each call, so the retry buttons below rebuild the grid from
     * scratch; the WidgetsBean only carries an alternate name for the adapter.
     */
    fun initData(){
        list = mutableListOf()
        val widgetsBean: HomeResponseV2.WidgetsBean = HomeResponseV2.WidgetsBean()
        widgetsBean.alternateName = "phim thuê"
        searchItemAdapter = SearchItemAdapter(list, itemClickCallBack, widgetsBean)
        searchItemAdapter.showLabelRental = false
        binding.rvSearch.adapter = searchItemAdapter
        getData(0)
    }
    /**
     * Checks connectivity first; the request runs asynchronously and every state change happens
     * later in the callback.
     */
    fun getData(from: Int) {
        if (!Utilities.isNetworkAvailable(context!!)) {
            showOffLine(true)
        } else {
            ApiUtils.createCmService(context!!).getRental(mPage, "med_info")!!
                    .enqueue(object : Callback<TagsResponse> {
                        override fun onFailure(call: Call<TagsResponse>?, t: Throwable?) {
                            // Failures on pages after the first are dropped, so already shown
                            // items stay visible.
                            if (mPage == 0) {
                                binding.sfLoadding.showError(object : OnClickListener {
                                    override fun onClick(v: View?) {
                                        binding.sfLoadding.showLoading()
                                        initData()
                                    }
                                })
                            }
                        }

                        override fun onResponse(call: Call<TagsResponse>?, response: Response<TagsResponse>?) {
                            if (response!!.isSuccessful) {
                                // The first page replaces any earlier items, then empty or content
                                // is chosen by the resulting size.
                                if (mPage == 0) {
                                    list.clear()
                                    list.addAll(response.body()!!.docs.orEmpty())
                                    searchItemAdapter!!.notifyDataSetChanged()
                                    if (list.size == 0) {
                                        binding.sfLoadding.showEmpty()

                                    } else {
                                        binding.sfLoadding.showContent()

                                    }
                                } else {
                                    list.addAll(response.body()!!.docs.orEmpty())
                                    // For later pages the existing adapter is notified of the
                                    // appended items.
                                    searchItemAdapter.notifyDataSetChanged()
                                }
                            } else if (mPage == 0) {
                                // Same retry path as a failure: an unsuccessful first-page
                                // response shows an error, while later-page errors are ignored.
                                binding.sfLoadding.showError(object : OnClickListener {
                                    override fun onClick(v: View?) {
                                        binding.sfLoadding.showLoading()
                                        initData()
                                    }
                                })
                            }
                        }
                    })

        }
    }
    /**
     * With true, shows an error whose retry calls getData again; when
     * AccountManager.isNotNetworkAndLogin returns true, a second button sends GOTO_DOWNLOAD
     * through itemClickCallBack. With false, it shows existing items or restarts loading through
     * initData.
     */
    fun showOffLine(show: Boolean) {
        if (show) {
            if (!AccountManager.isNotNetworkAndLogin(context!!)) {
                binding.sfLoadding.showError(resources.getString(R.string.str_not_connection_1), object : OnClickListener {
                    override fun onClick(v: View?) {
                        binding.sfLoadding.showLoading()
                        getData(0)
                    }
                })
            } else {
                binding.sfLoadding.showError1(resources.getString(R.string.str_not_connection_1), resources.getString(R.string.goto_download), object : OnClickListener {
                    override fun onClick(v: View?) {
                        itemClickCallBack.onAction(ItemClickCallBack.Action.GOTO_DOWNLOAD, MinInfo(), 0)
                    }
                }, object : OnClickListener {
                    override fun onClick(v: View?) {
                        binding.sfLoadding.showLoading()
                        getData(0)
                    }
                })
            }
        } else {
            if (list.size > 0) {
                binding.sfLoadding.showContent()
            } else {
                binding.sfLoadding.showLoading()
                initData()
            }
        }
    }
    /**
     * Replaces the list with the given items; it only changes the state view when the result is
     * empty, so a loading or error state stays as it was otherwise.
     */
    fun refresh(arrayList: ArrayList<MinInfo>) {
        list.clear()
        list.addAll(arrayList)
        searchItemAdapter.notifyDataSetChanged()
        if (list.size == 0) {
            binding.sfLoadding.showEmpty()
        }
    }

}
