/*
 * Shows a vertical, paged list of coming-soon items, with loading, error, empty and content states
 * shown through sfLoadding. After the host sets itemClickCallBack, initData() builds the adapter
 * over listData, sets up the list and calls getData(0). getData fetches a page, and its callback
 * passes non-empty results to initData(response), which reports the unread count through
 * itemClickCallBack, appends to listData and refreshes the adapter. mCurrentPage decides whether
 * failures and empty results are shown or silently ignored. reset, heighLightItem and refocusItem
 * act on the adapter's current snapped row.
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

import io.reactivex.disposables.Disposable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.utils.getStatusBarHeight
import vn.zennorex.app.databinding.ComingsoonLayoutSnapBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.callback.ItemClickCallBack
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.player.AccountManager

class ComingSoonLayout : FrameLayout {

    /**
     * Assigned by init, which every constructor calls, so it is set before any other member
     * touches it.
     */
    lateinit var binding: ComingsoonLayoutSnapBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(mContext: Context) {
        val mInflater = LayoutInflater.from(mContext)
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = ComingsoonLayoutSnapBinding.inflate(mInflater, this, true)
    }

    /**
     * Stays null until initData() runs; reset, heighLightItem, showOffLine and refocusItem all
     * tolerate that.
     */
    var adapter: ComingSoonAdapter? = null

    var mPage: Int = 0
    /**
     * The getData callbacks read it: at 0 they show errors or the empty state, and otherwise they
     * append results and ignore failures.
     */
    var mCurrentPage = 0
    var disposable: Disposable? = null

    /**
     * Accumulates docs across pages; it is cleared only when a non-empty page-0 response arrives.
     */
    var listData: ArrayList<MinInfo> = arrayListOf()

    /**
     * Its close() is called from the back button.
     */
    var mCallBack: MoreLayout.CallBack? = null

    /**
     * Must run after itemClickCallBack is set: the adapter is built from it and the !! throws
     * when it is still null.
     */
    fun initData() {

        val paramsRlMain: MarginLayoutParams =
            binding.rlMainComingSoon.layoutParams as MarginLayoutParams
        // The top margin equals the status bar height, which keeps the content below the status
        // bar.
        paramsRlMain.setMargins(0, getStatusBarHeight(context), 0, 0)


        binding.ivBack.setOnClickListener {
            mCallBack?.close()
        }

        // listData is handed to the adapter, and initData(response) later appends to listData and
        // calls notifyDataSetChanged.
        adapter = itemClickCallBack?.let { ComingSoonAdapter(listData, it) }!!
        binding.rvTest.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)


        val itemDecorator = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The divider drawable is loaded on every device, and the !! throws if it cannot be
        // resolved, but it is only attached on tablets.
        itemDecorator.setDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.divider
            )!!
        )

        if (ScreenUtils.isTablet1(context)) {
            binding.rvTest.addItemDecoration(itemDecorator)
        }

        binding.rvTest.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling down clears the title and scrolling up restores it; dy == 0 leaves the
                // title unchanged.
                if (dy > 0) {
                    binding.tvTitle.text = ""
                } else if (dy < 0) {
                    binding.tvTitle.text = "Sắp ra mắt"
                }
            }
        })

        binding.rvTest.hasFixedSize()

        binding.rvTest.adapter = adapter

        // Loads the first page, which also shows the loading state.
        getData(0)

        ScreenUtils.isTablet1(context)

    }

    fun getData(page: Int) {
        // Only the first page shows a loading state, so later pages load without visible feedback.
        if (page == 0) {
            binding.sfLoadding.showLoading()
        }
        ApiUtils.createCmService(context).getComingSoon(page, "med_info")
            .enqueue(object : Callback<TagsResponse> {
                override fun onFailure(call: Call<TagsResponse>, t: Throwable) {
                    if (mCurrentPage == 0) {
                        // When isNotNetworkAndLogin holds, the error gets a second button that
                        // opens downloads through itemClickCallBack.
                        if (AccountManager.isNotNetworkAndLogin(context)) {
                            binding.sfLoadding.showError1(
                                ApiUtils.parseError(t).message,
                                resources.getString(R.string.goto_download),
                                { _ ->
                                    itemClickCallBack?.onAction(
                                        ItemClickCallBack.Action.GOTO_DOWNLOAD,
                                        ContentRibbonModel(),
                                        0
                                    )
                                },
                                { _ ->
                                    binding.sfLoadding.showLoading()
                                    // Retry always reloads page 0.
                                    getData(0)
                                }
                            )
                        } else {
                            binding.sfLoadding.showError(
                                message = ApiUtils.parseError(t).message,
                                onClickRetry = { _ ->
                                    binding.sfLoadding.showLoading()
                                    getData(0)
                                }
                            )
                        }
                    }
                }

                override fun onResponse(
                    call: Call<TagsResponse>,
                    response: Response<TagsResponse>
                ) {
                    if (response.isSuccessful) {
                        // Any exception while handling the body is caught and ignored, so
                        // sfLoadding keeps whatever state it already showed.
                        try {
                            if (mCurrentPage == 0) {
                                if (response.body() != null && response.body()!!.docs != null && (response.body()?.docs?.size
                                        ?: 0
                                            ) > 0
                                ) {
                                    // initData appends this page to listData, so a first page
                                    // clears it first, or a refetch would duplicate items.
                                    if (page == 0) listData.clear()
                                    initData(response.body()!!)
                                    binding.sfLoadding.showContent()
                                    binding.tvTitleTab.visibility = VISIBLE
                                } else {
                                    binding.tvTitleTab.visibility = VISIBLE
                                    // A successful first page with null or empty docs shows the
                                    // empty state instead of the list.
                                    binding.sfLoadding.showEmpty(
                                        context.getString(R.string.content_comming_empty),
                                        R.drawable.ic_comming_empty
                                    )
                                }
                            } else {
                                // On later pages an empty result leaves listData and the screen
                                // unchanged.
                                if ((response.body()?.docs?.size ?: 0) > 0) {
                                    initData(response.body()!!)
                                }
                            }
                        } catch (e: Exception) {

                        }

                    } else {
                        // HTTP errors are shown only when mCurrentPage is 0; on other pages they
                        // are dropped.
                        if (mCurrentPage == 0) {
                            binding.sfLoadding
                                .showError(
                                    ApiUtils.parseError(response).message,
                                    onClickRetry = { _ ->
                                        getData(0)
                                    }
                                )
                        }
                    }
                }
            })
    }

    fun initData(response: TagsResponse) {
        try {
            // Counts the docs whose seen flag is false; for example, 3 docs with 1 unseen give 1.
            val size = response.docs!!.count { !it.seen }
            var countUnreadCmSoon = size

            if (countUnreadCmSoon == 0) {
                // Zero unseen is sent as -1, so 3 docs that are all seen report -1 rather than 0.
                countUnreadCmSoon = -1
            }
            itemClickCallBack?.onAction(
                ItemClickCallBack.Action.UPDATE_NOTIFICATION_COMMINSOON,
                ContentRibbonModel(),
                countUnreadCmSoon
            )
        } catch (e: Exception) {

        }

        // The !! throws when docs is null; onResponse calls this only with non-empty docs and
        // inside its try.
        listData.addAll(response.docs!!)
        adapter?.notifyDataSetChanged()
    }


    fun reset() {
        try {
            // If the adapter is null or the snapped row is not laid out, the lookup or the
            // non-null cast throws, and the catch turns the call into a no-op.
            val snapViewHolder =
                binding.rvTest.findViewHolderForAdapterPosition(adapter?.mCurrentSnap!!) as ComingSoonAdapter.ViewHolder
            // Releases the player of the row currently snapped into view.
            snapViewHolder.playerView.playerController.release()
        } catch (e: Exception) {

        }
    }

    fun heighLightItem() {
        try {
            val snapViewHolder =
                binding.rvTest.findViewHolderForAdapterPosition(adapter?.mCurrentSnap!!) as ComingSoonAdapter.ViewHolder
            // Makes the snapped row fully opaque; failures are swallowed as in reset.
            snapViewHolder.itemView.alpha = 1.0f

        } catch (e: Exception) {

        }
    }

    fun showOffLine(show: Boolean) {
        if (show) {
            // As in the first-page failure, the offline message gets a download button only when
            // isNotNetworkAndLogin holds; retry reloads page 0.
            if (AccountManager.isNotNetworkAndLogin(context)) {
                binding.sfLoadding.showError1(
                    resources.getString(R.string.str_not_connection_1),
                    resources.getString(R.string.goto_download),
                    { _ ->
                        itemClickCallBack?.onAction(
                            ItemClickCallBack.Action.GOTO_DOWNLOAD,
                            ContentRibbonModel(),
                            0
                        )
                    },
                    { _ ->
                        binding.sfLoadding.showLoading()
                        getData(0)
                    }
                )

            } else {
                binding.sfLoadding.showError(
                    message = resources.getString(R.string.str_not_connection_1),
                    onClickRetry = { _ ->
                        binding.sfLoadding.showLoading()
                        getData(0)
                    }
                )
            }
        } else {
            // When coming back online, an existing but empty adapter shows the empty state;
            // otherwise the content is shown, including when the adapter is still null.
            if (adapter != null && adapter!!.itemCount == 0) {
                binding.sfLoadding.showLoading()
                binding.sfLoadding.showEmpty(
                    context.getString(R.string.content_comming_empty),
                    R.drawable.ic_comming_empty
                )
            } else {
                binding.sfLoadding.showContent()
            }
        }
    }

    fun refocusItem() {
        try {
            // Sets isFirst on the adapter and rebinds every row.
            adapter?.isFirst = true
            adapter?.notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }

    /**
     * Must be set before initData(): it builds the adapter and receives download navigation and
     * unread-count updates.
     */
    var itemClickCallBack: ItemClickCallBack? = null
}
