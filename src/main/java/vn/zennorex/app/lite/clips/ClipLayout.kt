/*
 * Shows a vertically scrolling, snapping list of clips that are fetched page by page from the
 * clips service. initData() sets up the back button, list, divider, endless-scroll and snap
 * listeners, and then requests page 0. Each successful response goes from getData into
 * initData(response), which appends to listData, the list the adapter reads. mCurrentPage is
 * shared between the scroll listener and the callbacks: only page 0 switches the loading view to
 * content, empty or error.
 */
package vn.zennorex.app.lite.clips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.takusemba.multisnaprecyclerview.OnSnapListener

import retrofit2.Call
import retrofit2.Response

import vn.zennorex.app.R
import vn.zennorex.app.databinding.ClipLayoutSnapBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.customview.EndlessRecyclerOnScrollListener

class ClipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this layout at construction, so the views exist before initData()
     * runs.
     */
    var binding = ClipLayoutSnapBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The adapter is built over this same list, and it is only ever appended to, so each new
     * page's items follow the earlier ones.
     */
    var listData: ArrayList<ItemsBean> = ArrayList()
    /**
     * Must be assigned before the back button is tapped, or the lateinit access throws.
     */
    lateinit var mCallBack: MoreLayout.CallBack
    lateinit var adapter: ClipsAdapter
    var mPage: Int = 0;
    /**
     * The response callbacks read mCurrentPage when they run, not the page that was requested, to
     * tell the first page from later ones.
     */
    var mCurrentPage: Int = 0;
    fun initData() {
        binding.ivBack.setOnClickListener {
            mCallBack.close()
        }
        // The adapter gets listData itself, so later appends appear after notifyDataSetChanged
        // without a new adapter.
        adapter = ClipsAdapter(listData)
        binding.rvTest.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL, false
            )

        val itemDecorator =
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )

        // The !! throws if the divider drawable cannot be resolved.
        itemDecorator.setDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.divider
            )!!
        )

        binding.rvTest.addItemDecoration(itemDecorator)

        binding.rvTest.addOnScrollListener(object :
            EndlessRecyclerOnScrollListener(
                binding.rvTest
                    .layoutManager as LinearLayoutManager
            ) {
            // The listener supplies the next page number; it is stored in mPage and mCurrentPage
            // and fetched.
            override fun onLoadMore(current_page: Int) {

                mPage = current_page;
                mCurrentPage = current_page
                getData(mPage)
            }
        })
        binding.rvTest.hasFixedSize()

        binding.rvTest.adapter = adapter
        // The first fetch runs while mCurrentPage is still 0, so its outcome drives the loading
        // view.
        getData(0)

        binding.rvTest.setOnSnapListener(object : OnSnapListener {
            override fun snapped(position: Int) {
                // The snapped position is stored on the adapter, and all items are rebound so they
                // can react to it.
                adapter.mCurrentSnap = position
                adapter.notifyDataSetChanged()
            }
        })
    }

    fun getData(page: Int) {
        ApiUtils.createCmService(context)
            .getClips(
                page
            )
            .enqueue(object : retrofit2.Callback<ClipResponse> {
                override fun onFailure(call: Call<ClipResponse>, t: Throwable) {
                    // Failures on later pages are ignored and the loaded list stays. For example,
                    // after onLoadMore(2), mCurrentPage is 2 and no error is shown.
                    if (mCurrentPage == 0) {
                        binding.sfLoadding.showError(
                                ApiUtils.parseError(t).message,
                                View.OnClickListener {
                                })
                    }
                }

                override fun onResponse(
                    call: Call<ClipResponse>,
                    response: Response<ClipResponse>
                ) {
                    if (response.isSuccessful) {
                        if (mCurrentPage == 0) {
                            // On the first page, an empty widgets list shows the empty message
                            // instead of the content.
                            if (response.body()?.widgets?.size!! > 0) {
                                initData(response.body()!!)
                                binding.sfLoadding.showContent()
                            } else
                                binding.sfLoadding.showEmpty("Không có clip nào")
                        } else {
                            // On later pages, no widgets means nothing is added and the loading
                            // view is left as it is.
                            if (response.body()?.widgets?.size!! > 0) {
                                initData(response.body()!!)
                            }
                        }

                    } else {
                        if (mCurrentPage == 0) {
                            binding.sfLoadding.showError(
                                ApiUtils.parseError(response).message,
                                View.OnClickListener {
                                })
                        }
                    }
                }
            })
    }

    // Adds the first item of every widget that has items
    fun initData(response: ClipResponse) {

        for (i in response.widgets!!.indices) {
            response.widgets!![i].items?.firstOrNull()?.let { listData.add(it) }
        }

        adapter!!.notifyDataSetChanged()

    }

    val statusBarHeight: Int
        get() {
            val result = 0
            // getIdentifier returns 0 when the platform dimen is not found, so the height falls
            // back to 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else result
        }

}
