/*
 * Shows a full-screen, vertically scrolling list of clips for one slug and fetches more pages as
 * the user scrolls. Callers set mSlug, mTitle and mCallBack, then call initData(), which wires the
 * back button, the list, the adapter's row types, and requests page 0. Each successful response is
 * appended to listData, which the adapter holds as its items. The loading, empty and error states
 * on sfLoadding are used only while mPage is 0, so a failed later page leaves the list as it is.
 */
package vn.zennorex.app.lite.clips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.zennorex.app.R
import vn.zennorex.app.databinding.MoreLayoutBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.clips.multitype.ClipItemViewBinder
import vn.zennorex.app.lite.clips.multitype.CollectionViewBinder
import vn.zennorex.app.lite.customview.EndlessRecyclerOnScrollListener
import vn.zennorex.app.lite.customview.multitype.ItemViewBinder
import vn.zennorex.app.lite.customview.multitype.ItemViewDelegate
import vn.zennorex.app.lite.customview.multitype.MultiTypeAdapter

class MoreLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated in init with attachToRoot true, so the layout's views become children of this
     * FrameLayout.
     */
    lateinit var binding: MoreLayoutBinding
    lateinit var mCallBack: CallBack
    var mSlug: String = ""
    /**
     * Last page number reported by the scroll listener; the response handler reads this field, not
     * the page argument, to pick first-page handling.
     */
    var mPage = 0
    var mTitle: String = ""
    private val adapter = MultiTypeAdapter()
    var mType: String = ""
    /**
     * Every page is appended here by initData(List); nothing in this class clears it.
     */
    var listData: ArrayList<Any> = ArrayList()

    interface CallBack {
        fun close()
    }

    init {
        binding = MoreLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // The top padding becomes the status bar height, so the first row is not drawn under the
        // status bar.
        binding.rvTest.setPadding(
            binding.rvTest.getLeft(),
            getStatusBarHeight(),
            binding.rvTest.getPaddingRight(),
            binding.rvTest.getBottom()
        );
        // The loading state stays up until the first response replaces it with content, empty or
        // error.
        binding.sfLoadding.showLoading()
    }

    /**
     * mCallBack is lateinit, so a back tap before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    fun initData() {
        binding.tvTitle.text = mTitle
        binding.ivBack.setOnClickListener {
            mCallBack.close()
        }

        binding.rvTest.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        // The !! throws if the divider drawable cannot be resolved.
        val drawable = ContextCompat.getDrawable(context, R.drawable.divider)!!
        dividerItemDecoration.setDrawable(drawable)
        binding.rvTest.addItemDecoration(dividerItemDecoration)
        binding.rvTest.addOnScrollListener(object :
            EndlessRecyclerOnScrollListener(binding.rvTest.layoutManager as LinearLayoutManager) {
            // The page number is stored before the request, so its response sees a non-zero mPage
            // and skips the first-page state views.
            override fun onLoadMore(current_page: Int) {
                mPage = current_page
                getData(mPage)
            }


        })
        binding.rvTest.hasFixedSize()


        // Clip rows hide their header, and every click callback is empty, so taps on clips do
        // nothing in this screen.
        adapter.register(
            ItemsBean::class.java,


            (ClipItemViewBinder().apply {
                this.mShowHeader = false
                this.mCallBack = object : ClipItemViewBinder.CallBack {
                    override fun hashTagClick(hashtagBean: HashtagBean) {

                    }

                    override fun hashChannelClick(hashtagBean: ChannelBean) {

                    }

                    override fun itemClick(itemsBean: ItemsBean) {

                    }

                }
            }) as ItemViewBinder<ItemsBean, ClipItemViewBinder.ViewHolder>
        )

        adapter.register(
            ClipResponse.WidgetsBean::class.java,
            (CollectionViewBinder() as ItemViewBinder<ClipResponse.WidgetsBean, ItemViewDelegate.ViewHolder>)
        )

        // The row types are registered before the adapter is attached and before the first
        // request.
        adapter.items = listData
        binding.rvTest.adapter = adapter
        getData(0)
    }

    fun getData(page:Int) {
        val call =
            ApiUtils.createCmService(context)
                .getListCollectionBySlug("https://api.clips.example/content/${mSlug}?page=${page}")
        // The !! throws a NullPointerException if the service returns no call.
        call!!.enqueue(object : Callback<MoreResponse?> {
            override fun onResponse(
                call: Call<MoreResponse?>,
                response: Response<MoreResponse?>
            ) {
                if (response.isSuccessful) {
                    // With mPage 0, a null body or null items shows the empty state; with mPage 2,
                    // the same response changes nothing.
                    if (mPage == 0) {
                        if (response.body() == null || response.body()?.items == null) {
                            binding.sfLoadding.showEmpty("Không có clip nào")
                        } else {
                            initData(response.body()!!.items)
                            binding.sfLoadding.showContent()
                        }
                    } else {
                        if (response.body() != null && response.body()!!.items != null) {

                            initData(response.body()?.items!!)
                        }
                    }
                } else {
                    // The error view's action is an empty lambda, so it offers no retry.
                    if(mPage == 0) {
                        binding.sfLoadding.showError(
                            ApiUtils.parseError(response).message,
                            {})
                    }
                }
            }

            override fun onFailure(call: Call<MoreResponse?>, t: Throwable) {
                if(mPage == 0) {
                    binding.sfLoadding.showError(ApiUtils.parseError(t).message, {})
                }
            }
        })


    }

    /**
     * Appends a page and redraws the whole list, not just the inserted range.
     */
    fun initData(response:List<ItemsBean>) {

        listData.addAll(response)
        adapter.notifyDataSetChanged()



    }


    fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the framework has no such dimension, which makes the height
        // 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

}
