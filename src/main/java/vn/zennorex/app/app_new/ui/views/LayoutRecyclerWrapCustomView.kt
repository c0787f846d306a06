/*
 * Wraps a RecyclerView and a loading-more ProgressBar, both inflated from one layout, and turns
 * scroll-to-end events into onLoadMore(page) calls on one listener. There is no refresh path;
 * currentPage and the flags isLoadMore, canLoadData and isBlockLoadMore gate each request.
 * isLoadMore starts true and only resetLayout clears it. So the host calls initRCV once the layout
 * manager is set, and resetLayout after each page arrives.
 */
package vn.zennorex.app.app_new.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.common.EndlessRecyclerViewScrollListener
import vn.zennorex.app.databinding.LayoutRecyclerviewWrapCustomBinding

class LayoutRecyclerWrapCustomView : LinearLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }


    /**
     * Exposes the spinner that the scroll listener shows and resetData or resetLayout hide.
     */
    val prbLoadingMore: ProgressBar
        get() {
            return binding.prbLoadingMore
        }

    private var _binding: LayoutRecyclerviewWrapCustomBinding? = null
    /**
     * Throws if read before initView; every constructor sets it first.
     */
    private val binding get() = _binding!!


    interface EventLayoutRecyclerCustom {
        fun onLoadMore(page: Int)
    }

    private var listener: EventLayoutRecyclerCustom? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null


    fun setListener(listener: EventLayoutRecyclerCustom) {
        this.listener = listener
    }

    private var currentPage = 1
    private var isLoadMore = true
    private var canLoadData = true
    private var isBlockLoadMore = false

    private fun initView(context: Context) {
        _binding = LayoutRecyclerviewWrapCustomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setListAnim() {
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation)
        binding.recyclerView.layoutAnimation = controller
    }

    fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * Needs a layout manager from the argument or the layout before the scroll listener is built
     * on it; each call adds another listener.
     */
    fun initRCV(layoutManager: RecyclerView.LayoutManager? = null) {
        if (layoutManager != null) {
            binding.recyclerView.layoutManager = layoutManager
        }
        scrollListener =
            object : EndlessRecyclerViewScrollListener(binding.recyclerView.layoutManager) {
                override fun onLoadMore(page: Int) {
                    // Same gate as the swipe version minus the refresh flag; the page argument is
                    // ignored, and currentPage goes 1 to 2, with 2 passed on.
                    if (!isLoadMore && canLoadData && !isBlockLoadMore) {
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


    /**
     * Only resets counters and flags: no listener call, no scroll listener reset, and the spinner
     * is untouched; isLoadMore stays true until resetLayout.
     */
    fun resetLoad() {
        isLoadMore = true
        canLoadData = true
        currentPage = 1
    }

    fun resetData() {
        isLoadMore = true
        canLoadData = true
        currentPage = 1
        scrollListener?.resetState()
        // INVISIBLE keeps the spinner's space in the layout, so the list does not shift when it
        // hides.
        binding.prbLoadingMore.visibility = View.INVISIBLE
    }

    /**
     * Call after a page arrives: clearing isLoadMore reopens load-more while currentPage and
     * canLoadData are kept.
     */
    fun resetLayout() {
        isLoadMore = false
        binding.prbLoadingMore.visibility = View.INVISIBLE
    }

    fun setMoreData(status: Boolean) {
        canLoadData = status
    }

    fun setIsBlockLoadMore(isBlockLoadMore: Boolean) {
        this.isBlockLoadMore = isBlockLoadMore
    }

}
