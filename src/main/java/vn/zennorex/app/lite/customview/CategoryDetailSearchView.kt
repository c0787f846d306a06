/*
 * A screen view for one search category, with a horizontal ribbon of titles above a paged grid of
 * search results. Construction inflates the layout, sets the screen ID and title, and builds both
 * adapters. Attaching to a window registers observers on the two injected view models and requests
 * data. Detaching removes those observers. Responses from the view models' live data fill the
 * adapters, and item clicks are tracked and then passed to EventCategoryDetailSearch. The grid's
 * onMore callback drives paging through currentPage.
 */
package vn.zennorex.app.lite.customview

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.TermCategorySearchModel
import vn.zennorex.app.app_new.model.data_api.DataContentSearchPostAPI
import vn.zennorex.app.app_new.model.data_api.DataRibbonPostAPI
import vn.zennorex.app.app_new.model.search_actor.RecDocModel
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVRibbon
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVSearchV2
import vn.zennorex.app.app_new.ui.view_model.content.GetContentSearchVM
import vn.zennorex.app.app_new.ui.view_model.search.GetRibbonVM
import vn.zennorex.app.app_new.utils.asDimensionPixel
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerView
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerViewCustom
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.spacing_decoration.Spacing
import vn.zennorex.app.app_new.utils.spacing_decoration.SpacingItemDecoration
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.CategoryDetailSearchViewBinding
import vn.zennorex.app.lite.callback.ItemClickCallBack
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.player.SFUtils
import vn.zennorex.tracking.utils.ScreenIDUtils

/**
 * The data argument supplies the title text, the path suffix for search requests and the ribbon
 * identifier that the fetch methods append to their endpoints.
 */
class CategoryDetailSearchView @JvmOverloads constructor(
    context: Context,
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    val listener: ItemClickCallBack,
    val data: TermCategorySearchModel,
    val eventListener: EventCategoryDetailSearch?
) : FrameLayout(context), KoinComponent, View.OnClickListener {
    /**
     * Assigned once in initView and never cleared in this class.
     */
    private var _binding: CategoryDetailSearchViewBinding? = null


    /**
     * Runs before the property initializers declared below it, so initView must not touch
     * getRibbonVM, getContentSearchVM or currentPage. The lateinit adapters have no initializer,
     * so the values initView assigns to them are kept.
     */
    init {
        initView(context)
    }

    /**
     * Throws a NullPointerException if read before initView has inflated the layout.
     */
    val binding: CategoryDetailSearchViewBinding
        get() = _binding!!
    /**
     * Resolved from Koin lazily on first access, which first happens in onAttachedToWindow.
     */
    private val getRibbonVM: GetRibbonVM by inject()

    private val getContentSearchVM: GetContentSearchVM by inject()
    /**
     * Zero-based page index of the last search request; onMore stores its page minus one, so page
     * 3 becomes 2.
     */
    private var currentPage: Int = 0
    private lateinit var adapterRibbon: AdapterRCVRibbon
    private lateinit var adapterContentSearch: AdapterRCVSearchV2

    /**
     * Implemented by the host; each method is called only after a click, and onClickMovieRibbon
     * and onClickMovie are called only after tracking.
     */
    interface EventCategoryDetailSearch {
        fun onClickMovieRibbon(data: RecDocModel, position: Int)
        fun onClickMovie(data: RecDocModel, position: Int)
        fun onClickBack()

    }

    override fun onDetachedFromWindow() {
        // Restores the back screen ID only while this screen's ID is still current, so an ID set
        // by a newer screen is not overwritten.
        if (ScreenIDUtils.getCurrentScreenID() == "search_category") {
            ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
        }
        removeObservers()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first keeps repeated attach cycles from stacking observers, which would
        // otherwise append each result page more than once.
        removeObservers()
        initAPI()
        // The ribbon is refetched on every attach, but search starts only when the grid is empty,
        // so a reattached view keeps the pages it has already loaded.
        callGetDataInit()
    }

    private fun removeObservers() {
        getRibbonVM.resLiveData.removeObservers(lifecycleOwner)
        getContentSearchVM.resLiveData.removeObservers(lifecycleOwner)
    }


    private fun initView(context: Context) {
        // Passing true adds the inflated layout as this FrameLayout's child.
        _binding = CategoryDetailSearchViewBinding.inflate(LayoutInflater.from(context), this, true)
        initFirst()
        initListenerViews()
        initRCVRibbon()
        initRCVContentCategorySearch()
    }

    private fun callGetDataInit() {
        fetchDataRibbon()
        if (adapterContentSearch.itemCount == 0) {
            fetchDataSearch(currentPage)
        }
    }

    private fun initFirst() {
        // onDetachedFromWindow compares against this same ID string.
        ScreenIDUtils.setCurrentAppScreenID("search_category")
        TrackingAppManager.homeSurf.addTrackingInitSearchCategory("search")
        binding.tvTitle.text = data.display
    }


    private fun initAPI() {
        // The first two callbacks show and hide prbContentRibbon. The third replaces the whole
        // ribbon list with the response docs.
        getRibbonVM.observe(lifecycleOwner, {
            binding.prbContentRibbon.visible()
        }, {
            binding.prbContentRibbon.gone()
        }, { response, _, _ ->
            try {
                val data = response.docs
                adapterRibbon.updateList(data)
                // An empty ribbon hides both its title and its bottom divider. Otherwise the title
                // shows ribbonName from the response.
                if (adapterRibbon.itemCount == 0) {
                    binding.tvTitleContentRibbon.visibility = View.GONE
                    binding.viewBottomRibbon.visibility = View.GONE
                } else {
                    binding.tvTitleContentRibbon.text = response.ribbonName
                    binding.tvTitleContentRibbon.visibility = View.VISIBLE
                    binding.viewBottomRibbon.visibility = View.VISIBLE
                }
            } catch (e: java.lang.Exception) {

            }
        })

        // Each response appends its docs to the grid. setMoreData receives false when a page comes
        // back empty.
        getContentSearchVM.observe(
            lifecycleOwner,
            {},
            {
                binding.layoutRecyclerCustomView.resetLayout()
            },
            { response, _, _ ->
                try {
                    binding.layoutRecyclerCustomView.setMoreData(response.docs.isNotEmpty())
                    adapterContentSearch.addList(response.docs)
                    // The section title is hidden only when the first page leaves the grid empty;
                    // later empty pages keep it.
                    if (currentPage == 0) {
                        if (adapterContentSearch.itemCount == 0) {
                            binding.tvTitleContentCategorySearch.gone()
                        }
                    }
                } catch (e: Exception) {
                }
            },
            { _, _, _ ->
            })
    }

    private fun initListenerViews() {
        binding.imgBack.setOnClickListener(this)
        binding.layoutMain.setOnClickListener(this)
    }

    private fun initRCVRibbon() {
        val event = object : AdapterRCVRibbon.EventRecyclerView {
            override fun onItemClicked(data: RecDocModel, position: Int) {
                TrackingAppManager.homeSurf.addTrackingClickItemMovieInSearchCategory(
                    ScreenIDUtils.getFromScreen(),
                    data.titleId,
                    data.alternateName
                )
                // The click is tracked even when eventListener is null, but it is then not
                // forwarded.
                eventListener?.onClickMovieRibbon(data, position)
            }
        }
        adapterRibbon = AdapterRCVRibbon(context, event)
        binding.rcvContentRibbon.fastInitRecyclerView(
            adapterRibbon,
            false
        )

        // All spacing values are zero, so ribbon items get no extra gaps; the spacing comes from
        // the padding set below.
        val spacingItemDecoration = SpacingItemDecoration(Spacing(0, 0, Rect(0, 0, 0, 0)))
        binding.rcvContentRibbon.addItemDecoration(spacingItemDecoration)
        val paddingLeft = asDimensionPixel(R.dimen.size_custom_padding_start_end, binding.rcvContentRibbon.context)
        // 12 dp is converted to pixels and truncated to an Int.
        val paddingTop = dpToPixel(binding.rcvContentRibbon.context, 12f).toInt()
        val paddingRight = asDimensionPixel(R.dimen.size_custom_padding_start_end, binding.rcvContentRibbon.context)
        val paddingBottom = 0
        binding.rcvContentRibbon.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    private fun initRCVContentCategorySearch() {
        // Tablets get 3 grid columns, other devices 2.
        val column = if (ScreenUtils.isTablet1(context)) 3 else 2
        val event = object : AdapterRCVSearchV2.EventRecyclerView {
            override fun onItemClicked(data: RecDocModel, position: Int) {
                TrackingAppManager.homeSurf.addTrackingClickItemMovieInSearchCategory(
                    ScreenIDUtils.getFromScreen(),
                    data.titleId,
                    data.alternateName
                )
                eventListener?.onClickMovie(data, position)
            }
        }

        adapterContentSearch = AdapterRCVSearchV2(context, event)

        // For example, onMore(2) sets currentPage to 1 and requests page 1 from the server.
        binding.layoutRecyclerCustomView.fastInitRecyclerViewCustom(adapterContentSearch,
            isVertical = true,
            spanCount = column,
            isReverseLayout = false,
            onMore = { page ->
                currentPage = page - 1
                fetchDataSearch(currentPage)
            })
        val startEnd = asDimensionPixel(R.dimen.size_custom_spacing_item_content_search, binding.layoutRecyclerCustomView.recyclerView.context)
        val topBottom = asDimensionPixel(R.dimen.size_custom_spacing_item_content_search, binding.layoutRecyclerCustomView.recyclerView.context)
        // Each item gets equal space above and below, plus startEnd on both sides through Spacing.
        val rect = Rect(0, topBottom, 0, topBottom)
        val spacing = Spacing(startEnd, startEnd, rect)
        binding.layoutRecyclerCustomView.recyclerView.addItemDecoration(SpacingItemDecoration(spacing))
        // Only horizontal padding is set, so items can scroll up to the top and bottom edges.
        binding.layoutRecyclerCustomView.recyclerView.setPadding(asDimensionPixel(R.dimen.size_custom_padding_start_end, binding.layoutRecyclerCustomView.recyclerView.context),
            0,
            asDimensionPixel(R.dimen.size_custom_padding_start_end, binding.layoutRecyclerCustomView.recyclerView.context),
            0)
    }

    /*Data Source*/

    private fun fetchDataSearch(payLoad: Int, delay: Long = 0) {
        // The category's payload is appended directly to the base search endpoint.
        val url = vn.zennorex.app.app_new.network.ApiHost.base("https://api.vodservice.example/content/search") + data.payload

        val query = mutableMapOf<String, String>()
        // Requests 42 items per page with pagination on and the "so" parameter set to "year".
        query["size"] = 42.toString()
        query["page"] = payLoad.toString()
        query["pagination"] = true.toString()
        query["so"] = "year"
        val header = mutableMapOf<String, String>()
        header["accept-language"] = SFUtils(context).getLanguage()
        val dataAPI = DataContentSearchPostAPI()
        dataAPI.header = header
        dataAPI.query = query
        dataAPI.url = url
        // delay defaults to 0, and every call shown in this class uses that default.
        getContentSearchVM.callAPIDelay(dataAPI, delay)
    }

    private fun fetchDataRibbon() {
        // The ribbon identifier is appended to the ribbon endpoint; this request sends no query
        // parameters.
        val url = vn.zennorex.app.app_new.network.ApiHost.base("https://api.vodservice.example/content/ribbon/") + data.ribbon
        val query = HashMap<String, String>()
        val header = mutableMapOf<String, String>()
        header["accept-language"] = SFUtils(context).getLanguage()
        val dataAPI = DataRibbonPostAPI()
        dataAPI.header = header
        dataAPI.query = query
        dataAPI.url = url
        getRibbonVM.callAPI(dataAPI)
    }

    /*Event*/
    override fun onClick(view: View?) {
        // Only imgBack has an effect, calling onClickBack. A click on layoutMain matches a branch
        // that does nothing.
        when (view?.id) {
            R.id.layoutMain -> {}
            R.id.imgBack -> {
                eventListener?.onClickBack()
            }
        }
    }

}
