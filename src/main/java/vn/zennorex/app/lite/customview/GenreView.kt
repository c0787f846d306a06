/*
 * Shows one genre's titles as a three-column grid, loaded page by page from a network endpoint.
 * The constructor sets up the grid and an endless-scroll listener, then shows the loading state.
 * The host must assign itemClickCallBack and then call initData, which builds the list and adapter
 * and fetches the first page. Later pages are requested as scrolling nears the end, and getData's
 * callback either replaces or appends to the shared list depending on mPage. showOffline moves the
 * loading frame between error, loading and content states when connectivity changes.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.jallerex.android.v2.callback.ItemClickCallBack

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import vn.zennorex.app.R
import vn.zennorex.app.databinding.LiteMylistBinding
import vn.zennorex.app.lite.adapter.SearchItemAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.GenreVO
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.player.AccountManager

class GenreView(context: Context, var genreVO: GenreVO, var priceType: String) : FrameLayout(context) {
    /**
     * Page number sent in each request. It stays 0 until the scroll listener raises it, and
     * getData uses it both in the URL and to choose between replacing and appending results.
     */
    var mPage: Int = 0
    var binding: LiteMylistBinding = LiteMylistBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Backing list shared with searchItemAdapter. It is created in initData, so reading it before
     * that call throws because it is lateinit.
     */
    lateinit var list: MutableList<MinInfo>
    lateinit var searchItemAdapter: SearchItemAdapter
    /**
     * Must be set before initData, which hands it to the adapter; the offline download action also
     * goes through it.
     */
    lateinit var itemClickCallBack: ItemClickCallBack

    init {
        val layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.rvSearch.layoutManager = layoutManager
        binding.rvSearch.addItemDecoration(ItemOffsetDecoration(context, R.dimen.grid_layout_margin))
        binding.rvSearch.addOnScrollListener(object : EndlessRecyclerOnScrollListener(layoutManager) {
            public override fun onLoadMore(current_page: Int) {
                // Pages hold 42 items; only ask for more when every page so far came back full
                if (list.size % 42 == 0) {
                    // For example, 84 loaded items gives 84 % 42 == 0, so page current_page is
                    // fetched. 50 items leaves a remainder of 8, so no request is made. An empty
                    // list also passes this check.
                    mPage = current_page
                    getData(0)
                }
                Timber.i("searchTerm: $current_page")
            }
        })
        binding.sfLoadding.showLoading()
    }

    fun initData() {
        list = java.util.ArrayList()
        // The widget bean only carries the genre's display name, as alternateName, for the
        // adapter.
        searchItemAdapter = SearchItemAdapter(list, itemClickCallBack, HomeResponseV2.WidgetsBean().also { it.alternateName = genreVO.display })
        binding.rvSearch.adapter = searchItemAdapter
        getData(0)
    }

    fun showOffline(show: Boolean) {
        if (show) {
            // When this account check passes, the error offers a jump to downloads instead of a
            // retry. Its second action only shows loading and does not fetch.
            if (AccountManager.isNotNetworkAndLogin(context)) {
                binding.sfLoadding.showError1(resources.getString(R.string.str_not_connection_1), resources.getString(R.string.goto_download), { itemClickCallBack.onAction(ItemClickCallBack.Action.GOTO_DOWNLOAD, MinInfo(), 0) }) {
                    binding.sfLoadding.showLoading()
                }
            } else {
                binding.sfLoadding.showError(resources.getString(R.string.str_not_connection_1)) {
                    binding.sfLoadding.showLoading()
                    getData(0)
                }
            }
        } else {
            // Coming back online reuses items already loaded; an empty list restarts from
            // initData.
            if (list.size > 0) {
                binding.sfLoadding.showContent()
            } else {
                binding.sfLoadding.showLoading()
                initData()
            }
        }
    }

    fun getData(from: Int) {
        // Asks for 42 items of page mPage for this genre's slug, filtered by priceType.
        val url: String = vn.zennorex.app.app_new.network.ApiHost.base("https://api.streaming.example/content/genre/") + genreVO.slug + "?output=med_info&page=" + mPage + "&size=42&type=" + priceType
        var call: Call<TagsResponse?>? = ApiUtils.createCmService(context).searchByAutocomple1(url)
        call?.enqueue(object : Callback<TagsResponse?> {
            override fun onFailure(call: Call<TagsResponse?>, t: Throwable) {
                // Errors are shown only for the first page. A failed later page leaves the current
                // items on screen, and the retry rebuilds the list through initData.
                if (mPage == 0) {
                    binding.sfLoadding.showError({
                        binding.sfLoadding.showLoading()
                        initData()
                    })
                }
            }

            override fun onResponse(call: Call<TagsResponse?>, response: Response<TagsResponse?>) {
                if (response.isSuccessful) {
                    // The first page replaces the list contents, so a retry does not duplicate
                    // items; later pages append.
                    if (mPage == 0) {
                        list.clear()
                        list.addAll(response.body()?.docs as List<MinInfo>)

                        searchItemAdapter.notifyDataSetChanged()
                        binding.sfLoadding.showContent()
                    } else {
                        list.addAll(response.body()?.docs as List<MinInfo>)
                        searchItemAdapter.notifyDataSetChanged()
                    }
                } else if (mPage == 0) {
                    binding.sfLoadding.showError({
                        binding.sfLoadding.showLoading()
                        initData()
                    })
                }
            }
        })

    }
}
