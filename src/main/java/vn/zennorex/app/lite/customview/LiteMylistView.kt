/*
 * Shows the user's saved list as a three-column grid inside a loading/content/error container,
 * fetching the whole list from the cm service on every request. A host must set itemClickCallBack
 * and then call initData, which builds the list and adapter that the other methods read;
 * showOffLine(false), refresh and the scroll listener touch the lateinit list and fail if called
 * first. getData checks connectivity, then enqueues one request whose callback refills the shared
 * list in place and picks the container state, with mPage deciding whether errors are shown.
 * Actions such as GOTO_DOWNLOAD and REVOKE go out through itemClickCallBack.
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
import vn.zennorex.app.databinding.LiteMylistBinding
import vn.zennorex.app.lite.adapter.SearchItemAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.player.AccountManager

class LiteMylistView(context: Context) : FrameLayout(context) {

    var binding: LiteMylistBinding
    lateinit var list: MutableList<MinInfo>
    /**
     * Page number reported by the scroll listener; 0 means the first load, and only then do
     * failures replace the grid with an error screen.
     */
    var mPage: Int = 0
    lateinit var searchItemAdapter: SearchItemAdapter
    lateinit var itemClickCallBack: ItemClickCallBack

    init {
        binding = LiteMylistBinding.inflate(LayoutInflater.from(context), this, true)
        // The same manager is passed to the endless-scroll listener below.
        val manager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.rvSearch.layoutManager = manager
        val itemDecoratiosn = ItemOffsetDecoration(context, R.dimen.grid_layout_margin)
        binding.rvSearch.addItemDecoration(itemDecoratiosn)
        binding.rvSearch.addOnScrollListener(object :
            EndlessRecyclerOnScrollListener(manager) {
            override fun onLoadMore(current_page: Int) {
                // only request more while the loaded items fill whole pages of 42
                if (list.size % 42 == 0) {
                    // Example: 42 or 84 items pass and 30 do not, while an empty list also passes
                    // since 0 % 42 == 0. The page number is stored, but getData still fetches the
                    // whole list.
                    mPage = current_page
                    getData(0)
                }
                Timber.i("searchTerm: $current_page")
            }
        })
        // Loading stays visible until a response or the offline screen replaces it.
        binding.sfLoadding.showLoading()

    }
    fun showOffLine(show: Boolean) {
        if(show){
            // Users for whom isNotNetworkAndLogin holds get a second button that sends
            // GOTO_DOWNLOAD; everyone else gets only a retry button.
            if(AccountManager.isNotNetworkAndLogin(context)){
                binding.sfLoadding.showError1(resources.getString(R.string.str_not_connection_1),resources.getString(R.string.goto_download), object :
                    View.OnClickListener {
                    override fun onClick(view: View) {
                        itemClickCallBack.onAction(ItemClickCallBack.Action.GOTO_DOWNLOAD,MinInfo(),0)
                    }
                }, object :
                    View.OnClickListener {
                    override fun onClick(view: View) {
                        binding.sfLoadding.showLoading()
                        getData(0)
                    }
                })
            }else {
                binding.sfLoadding.showError(resources.getString(R.string.str_not_connection_1), object :
                    View.OnClickListener {
                    override fun onClick(view: View) {
                        binding.sfLoadding.showLoading()
                        getData(0)
                    }
                })
            }
        }else {
            // Back online: keep what is already loaded, otherwise rebuild from scratch through
            // initData.
            if (list.size > 0) {
                binding.sfLoadding.showContent()
            } else {
                binding.sfLoadding.showLoading()
                initData()
            }
        }
    }
    fun initData() {
        // A fresh list and adapter replace the old ones, and mPage returns to 0 so the next
        // response fills the first page and errors become visible again.
        list = mutableListOf()
        mPage = 0
        searchItemAdapter = SearchItemAdapter(list, itemClickCallBack, HomeResponseV2.WidgetsBean().apply { alternateName = "mylist" })
        binding.rvSearch.adapter = searchItemAdapter
        getData(0)
    }

    /** Shows a my-list fetched elsewhere (HomeActivity's refresh) without asking again. */
    fun updateMyList(items: List<MinInfo?>) {
        // Before initData has run there is no list or adapter, so the items are dropped.
        if (!::list.isInitialized) return
        list.clear()
        list.addAll(items.filterNotNull())
        searchItemAdapter.notifyDataSetChanged()
        if (list.isEmpty()) binding.sfLoadding.showEmpty() else binding.sfLoadding.showContent()
    }

    fun getData(from: Int) {
        // With no connection nothing is requested; the offline screen's buttons call back into
        // getData.
        if(!Utilities.isNetworkAvailable(context)){
            showOffLine(true)
        }else {
            val service = ApiUtils.createCmService(context)
            val call = service.mylist("med_info")
            call.enqueue(object : Callback<TagsResponse> {
                override fun onFailure(call: Call<TagsResponse>, t: Throwable) {
                    if (mPage == 0) {
                        binding.sfLoadding.showError(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                binding.sfLoadding.showLoading()
                                initData()
                            }
                        })
                    }
                }

                override fun onResponse(
                    call: Call<TagsResponse>,
                    response: Response<TagsResponse>
                ) {
                    if (response.isSuccessful) {
                        if (mPage == 0) {
                            list.clear()
                            // The list is cleared and refilled rather than reassigned, since this
                            // same instance was handed to the adapter in initData, which is then
                            // told to redraw.
                            list.addAll(response.body()?.docs as List<MinInfo>)
                            searchItemAdapter.notifyDataSetChanged()
                            // An empty saved list shows the empty state instead of a blank grid.
                            if (list.size == 0) {
                                binding.sfLoadding.showEmpty()
                            } else {
                                binding.sfLoadding.showContent()
                            }
                        } else {
                            // The full list comes back each time, so it replaces the contents.
                            list.clear()
                            list.addAll(response.body()?.docs as List<MinInfo>)
                            searchItemAdapter.notifyDataSetChanged()
                        }
                    } else {
                        try {
                            // On 403 with a parseable error body, a REVOKE action is sent and the
                            // list reloads from scratch. Other error codes show the error state on
                            // the first page; parse failures are ignored.
                            if (response.code() == 403) {
                                val error = ApiUtils.parseError1(response)
                                if (error != null) {
                                    itemClickCallBack?.onAction(ItemClickCallBack.Action.REVOKE,MinInfo(),0)
                                    initData()
                                }
                            } else if (mPage == 0) {
                                binding.sfLoadding.showError(object : View.OnClickListener {
                                    override fun onClick(view: View?) {
                                        binding.sfLoadding.showLoading()
                                        initData()
                                    }
                                })
                            }
                        } catch (e: java.lang.Exception) {

                        }
                    }
                }
            })
        }
    }
    fun refresh(arrayList: ArrayList<MinInfo>) {
        this.list.clear()
        this.list.addAll(arrayList)
        searchItemAdapter.notifyDataSetChanged()
        // Non-empty input leaves the container state as it was; only zero items switches it to the
        // empty screen.
        if (this.list.size != 0) return
        binding.sfLoadding.showEmpty()
    }
}
