/*
 * Shows one collection's items in a three-column grid and loads them from a search endpoint 42 at
 * a time. The constructor inflates the layout, sets up the grid, the back button and the
 * endless-scroll listener, and shows a loading state. The caller must then set itemClickCallBack,
 * and optionally the CallBack, before calling initData, which builds the adapter over the shared
 * list and fetches page 0. Scrolling advances mPage and calls getData again. Page 0 replaces the
 * list, and later pages append to it. A failed page 0 shows an error whose retry runs initData
 * again.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.jallerex.android.v2.callback.ItemClickCallBack
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.databinding.LiteMoreBinding
import vn.zennorex.app.lite.adapter.SearchItemAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.CollectionVO
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.TagsResponse

class MoreView constructor(
    context: Context,
    private var genreVO: CollectionVO,
    private var priceType: String,
    private var widget: HomeResponseV2.WidgetsBean?
) : FrameLayout(context) {

    fun getWidget(): HomeResponseV2.WidgetsBean? {
        return widget
    }

    fun setWidget(widget: HomeResponseV2.WidgetsBean?) {
        this.widget = widget
    }

    fun getBinding(): LiteMoreBinding {
        return binding
    }

    fun setBinding(binding: LiteMoreBinding) {
        this.binding = binding
    }

    fun getGenreVO(): CollectionVO {
        return genreVO
    }

    fun setGenreVO(genreVO: CollectionVO) {
        this.genreVO = genreVO
    }

    fun getPriceType(): String {
        return priceType
    }

    fun setPriceType(priceType: String) {
        this.priceType = priceType
    }

    fun isShowLabelRental(): Boolean {
        return isShowLabelRental
    }

    fun setShowLabelRental(showLabelRental: Boolean) {
        isShowLabelRental = showLabelRental
    }

    lateinit var list: MutableList<MinInfo>
    lateinit var searchItemAdapter: SearchItemAdapter
    private var mCallBack: CallBack? = null
    private var mPage = 0
    lateinit var itemClickCallBack: ItemClickCallBack
    private var isShowLabelRental: Boolean = true
    private lateinit var binding: LiteMoreBinding
    /**
     * The back key goes through the ivBack click handler, so both paths close the view the same
     * way. Returning true consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.ivBack.performClick()
            return true;
        }
        return super.onKeyDown(keyCode, event)
    }

    init {
        // Passing this with attachToParent true adds the inflated layout as this FrameLayout's
        // child.
        binding = LiteMoreBinding.inflate(LayoutInflater.from(context), this, true)
        val manager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.layoutRecyclerCustomView.recyclerView.layoutManager = manager
        val itemDecoration = ItemOffsetDecoration(context, R.dimen.grid_layout_margin)
        binding.layoutRecyclerCustomView.recyclerView.addItemDecoration(itemDecoration)
        binding.layoutRecyclerCustomView.recyclerView.addOnScrollListener(object :
            EndlessRecyclerOnScrollListener(manager) {
            override fun onLoadMore(current_page: Int) {
                // Only request the next page while every loaded page was full (42 items)
                if (list.size % 42 == 0) {
                    mPage = current_page
                    getData(0)
                }
                Timber.i("searchTerm: $current_page")
            }
        })
        binding.ivBack.setOnClickListener {
            // If no CallBack has been set, the back button does nothing.
            if (null != mCallBack) {
                mCallBack!!.close("")
            }
        }
        // The loading state stays until the first page arrives or fails.
        binding.sfLoadding.showLoading()
    }

    fun initData() {
        binding.tvtTitle.text = stripHtml(genreVO.alternateName)
        // Each call builds a new list and adapter, so a retry starts from an empty grid.
        // itemClickCallBack must be assigned before this line runs.
        list = ArrayList()
        searchItemAdapter =
            SearchItemAdapter(list, mCallBack = itemClickCallBack, widget = widget)
        searchItemAdapter.showLabelRental = isShowLabelRental
        binding.layoutRecyclerCustomView.recyclerView.adapter = searchItemAdapter
        getData(0)
    }

    fun getMCallBack(): CallBack? {
        return mCallBack
    }

    fun setMCallBack(mCallBack: CallBack?) {
        this.mCallBack = mCallBack
    }

    fun getMPage(): Int {
        return mPage
    }

    fun setMPage(mPage: Int) {
        this.mPage = mPage
    }

    fun getData(from: Int) {
        // No separator is added before the suffix. For example, with mPage 2 the text is
        // genreVO.url followed by "&output=med_info&page=2&size=42".
        val text = genreVO.url + "&output=med_info&page=" + mPage + "&size=42"
        ApiUtils.createCmService(context).searchByAutocomple1(text)
            .enqueue(object : Callback<TagsResponse?> {
                override fun onFailure(call: Call<TagsResponse?>, t: Throwable) {
                    // Only a first-page failure is shown. Later failures leave the grid as it is,
                    // with no error shown.
                    if (mPage == 0) {
                        binding.sfLoadding.showError { v ->
                            binding.sfLoadding.showLoading()
                            initData()
                        }
                    }
                }

                override fun onResponse(
                    call: Call<TagsResponse?>,
                    response: Response<TagsResponse?>
                ) {
                    if (response.isSuccessful()) {
                        if (mPage == 0) {
                            // Clearing first means a retried first page does not duplicate items.
                            list.clear()
                            list.addAll(response.body()!!.docs!!)
                            searchItemAdapter.notifyDataSetChanged()
                            binding.sfLoadding.showContent()
                        } else {
                            // notifyDataSetChanged redraws the whole grid, not only the appended
                            // range.
                            list.addAll(response.body()!!.docs!!)
                            searchItemAdapter.notifyDataSetChanged()
                        }
                    } else {
                        // A response with a non-success HTTP status is handled like a network
                        // failure.
                        if (mPage == 0) {
                            binding.sfLoadding.showError { v ->
                                binding.sfLoadding.showLoading()
                                initData()
                            }
                        }
                    }
                }
            })

    }

    /**
     * Converts HTML markup in the title to plain text, using legacy mode on API 24 and above. If
     * parsing throws, the raw string is returned.
     */
    fun stripHtml(html: String): String {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                Html.fromHtml(html).toString()
            }
        } catch (ex: Exception) {
            html
        }
    }

    /**
     * The back button's handler passes an empty string to close.
     */
    interface CallBack {
        fun close(any: Any)
    }
}
