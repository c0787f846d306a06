/*
 * Wraps a RecyclerView and a SwipeRefreshLayout, both inflated from one layout, and turns
 * pull-to-refresh and scroll-to-end events into onRefreshData and onLoadMore(page) calls on one
 * registered listener. currentPage and four flags (isLoadMore, isRefresh, canLoadData,
 * isBlockLoadMore) are shared by both paths and gate each request. isLoadMore starts true and only
 * resetLayout clears it. So the host calls initRCV once a layout manager is set, and calls
 * resetLayout after each response, or neither load-more nor refresh will start.
 */
package vn.zennorex.app.app_new.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.setPaddingBottom
import vn.zennorex.app.app_new.utils.common.EndlessRecyclerViewScrollListener
import vn.zennorex.app.app_new.utils.extension.getOnItemTouchListenerRecyclerView
import vn.zennorex.app.databinding.LayoutRecyclerviewCustomBinding

class LayoutRecyclerCustomView : LinearLayout, SwipeRefreshLayout.OnRefreshListener {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private var _binding: LayoutRecyclerviewCustomBinding? = null
    /**
     * Throws if read before initView runs; every constructor calls initView, so it is set once
     * construction finishes.
     */
    private val binding get() = _binding!!


    interface EventLayoutRecyclerCustom {
        fun onRefreshData()

        /**
         * page is the counter this view keeps: 2 for the first load-more after a reset, then 3,
         * and so on.
         */
        fun onLoadMore(page: Int)
    }

    private var listener: EventLayoutRecyclerCustom? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null


    fun setListener(listener: EventLayoutRecyclerCustom) {
        this.listener = listener
    }

    /**
     * Page last requested; every reset method sets it back to 1.
     */
    private var currentPage = 1
    /**
     * True while a request counts as in flight; blocks both load-more and refresh.
     */
    private var isLoadMore = true
    /**
     * Set by onRefresh and cleared by resetLoad, resetData or resetLayout; blocks load-more while
     * set.
     */
    private var isRefresh = false
    /**
     * Set to false by the host through setMoreData(false) once there are no more pages.
     */
    private var canLoadData = true
    /**
     * Gate under host control that stops load-more whatever the other flags say.
     */
    private var isBlockLoadMore = false

    private fun initView(context: Context) {
        _binding =
            LayoutRecyclerviewCustomBinding.inflate(LayoutInflater.from(context), this, true)
        // Routing swipes to this view's onRefresh lets the paging flags veto a refresh.
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        setColorSwipeRefresh(R.color.main_color)
    }

    fun setListAnim() {
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation)
        binding.recyclerView.layoutAnimation = controller
    }

    val recyclerView: RecyclerView
        get() = binding.recyclerView

    private val onItemTouchListener = getOnItemTouchListenerRecyclerView()

    fun disableRecyclerView(disable: Boolean = true) {
        // The lambda returns disable, so every touch is consumed when true and passed on when
        // false.
        binding.recyclerView.setOnTouchListener { _, _ ->
            disable
        }
        if (disable) {
            binding.recyclerView.addOnItemTouchListener(onItemTouchListener)
        } else {
            binding.recyclerView.removeOnItemTouchListener(onItemTouchListener)
        }
    }

    fun setColorSwipeRefresh(color: Int) {
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, color))
    }

    fun initRCV(layoutManager: RecyclerView.LayoutManager? = null) {
        if (layoutManager != null) {
            binding.recyclerView.layoutManager = layoutManager
        }
        // Built over the layout manager the RecyclerView holds after the optional replacement
        // above, so one must come from the argument or the layout before this call; each call adds
        // another scroll listener.
        scrollListener =
            object : EndlessRecyclerViewScrollListener(binding.recyclerView.layoutManager) {
                override fun onLoadMore(page: Int) {
                    // The page argument is ignored and currentPage is advanced instead: 1 becomes
                    // 2, and 2 goes to the host. The spinner stays visible until resetLayout or
                    // resetData hides it.
                    if (!isLoadMore && canLoadData && !isRefresh && !isBlockLoadMore) {
                        isLoadMore = true
                        currentPage++
                        binding.prbLoadingMore.visibility = View.VISIBLE
                        if (listener != null) {
                            listener?.onLoadMore(currentPage)
                        }
                    }
                }
            }
        binding.recyclerView.addOnScrollListener(scrollListener as EndlessRecyclerViewScrollListener)
    }

    override fun onRefresh() {
        // A swipe during a load-more or another refresh is refused, and the refresh spinner is
        // stopped at once.
        if (!isLoadMore && !isRefresh) {
            isRefresh = true
            isLoadMore = false
            canLoadData = true
            currentPage = 1
            // Restarts the scroll listener's tracking to match currentPage = 1.
            scrollListener?.resetState()
            listener?.onRefreshData()
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Resets the paging state and asks the host for fresh data without a swipe. Unlike onRefresh
     * it leaves isLoadMore true and leaves the scroll listener alone, so resetLayout is still
     * needed afterwards.
     */
    fun resetLoad() {
        isRefresh = false
        isLoadMore = true
        canLoadData = true
        currentPage = 1
        listener?.onRefreshData()
    }

    fun setEnableSwipeRefreshLayout(isEnable: Boolean) {
        binding.swipeRefreshLayout.isEnabled = isEnable
    }

    /**
     * Returns the paging state and both indicators to their start without notifying the listener;
     * isLoadMore ends true, so later loads wait for resetLayout.
     */
    fun resetData() {
        isRefresh = false
        isLoadMore = true
        canLoadData = true
        currentPage = 1
        scrollListener?.resetState()
        binding.swipeRefreshLayout.isRefreshing = false
        binding.prbLoadingMore.visibility = View.GONE
    }

    /**
     * Call when a request completes: clearing isLoadMore and isRefresh reopens both paths and
     * hides both spinners, while currentPage and canLoadData are kept.
     */
    fun resetLayout() {
        isLoadMore = false
        isRefresh = false
        binding.swipeRefreshLayout.isRefreshing = false
        binding.prbLoadingMore.visibility = View.GONE
    }

    fun setMoreData(status: Boolean) {
        canLoadData = status
    }

    fun setPaddingBottomRCV(dp: Int) {
        with(binding.recyclerView) {
            // Lets items scroll into the bottom padding instead of being clipped above it.
            clipToPadding = false
            setPaddingBottom(context, dp)
        }
    }

    fun setIsBlockLoadMore(isBlockLoadMore: Boolean){
        this.isBlockLoadMore = isBlockLoadMore
    }
}
