/*
 * Builds a full-screen search panel that shows cached and freshly loaded categories and a starter
 * grid, live suggestions while typing, and a paged result grid for a submitted term. Attaching to
 * a window registers the view on the default EventBus, subscribes to four view models' LiveData,
 * and fires the initial category and starter requests; detaching undoes both. A search can start
 * from the keyboard's search action, a suggestion tap, or an EventOpenSearch event. Each path goes
 * through refreshDataContentSearch into fetchDataSearch, and the result observer then either
 * replaces the list (page 0) or inserts the next page. keySearch, currentPage and currentIsPayload
 * are shared by paging, retry and the 403 refresh, so every entry point must set them before
 * fetching.
 */
package vn.zennorex.app.lite.customview

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.TermCategorySearchModel
import vn.zennorex.app.app_new.model.TermSuggestSearchModel
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.model.data_api.DataContentSearchPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataSuggestSearchPostAPI
import vn.zennorex.app.app_new.model.event_bus.EventOpenSearch
import vn.zennorex.app.app_new.model.search_actor.RecDocModel
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVCategorySearch
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVResultSearchV2
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVSearchV2
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVSuggestSearch
import vn.zennorex.app.app_new.ui.view_model.content.GetContentSearchVM
import vn.zennorex.app.app_new.ui.view_model.search.GetCategorySearchVM
import vn.zennorex.app.app_new.ui.view_model.search.GetSuggestSearchVM
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.asDimensionPixel
import vn.zennorex.app.app_new.utils.isKid
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.getStatusBarHeight
import vn.zennorex.app.app_new.utils.isIndexOfList
import vn.zennorex.app.app_new.utils.setMarginTop
import vn.zennorex.app.app_new.utils.setDrawableStart
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerView
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerViewCustom
import vn.zennorex.app.app_new.utils.extension.getSpacingItemDecoration
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.isVisible
import vn.zennorex.app.app_new.utils.spacing_decoration.Spacing
import vn.zennorex.app.app_new.utils.spacing_decoration.SpacingItemDecoration
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.LiteSearchV2ViewBinding
import vn.zennorex.app.lite.callback.ItemClickCallBack
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.tracking.insider.ins_view_search
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.utils.hideKeyboardFrom
import vn.zennorex.app.utils.showKeyboard
import vn.zennorex.app.utils.ImageUtils
import vn.zennorex.tracking.utils.ScreenIDUtils

/**
 * A search screen hosted as a FrameLayout. It gets its view models from Koin and handles its own
 * clicks. The host must call backPress and showOffLine itself, and must handle the
 * ItemClickCallBack actions it emits (item opens, REVOKE, GOTO_DOWNLOAD).
 */
class LiteSearchV2View : FrameLayout, KoinComponent, View.OnClickListener {
    /**
     * activity, lifecycleOwner and listener are assigned before initView because initView already
     * uses activity for the status-bar margin and for hiding the keyboard, and the adapter
     * callbacks it creates capture listener.
     */
    constructor(activity: Activity, lifecycleOwner: LifecycleOwner, listener: ItemClickCallBack, context: Context) : super(context) {
        this.activity = activity
        this.lifecycleOwner = lifecycleOwner
        this.listener = listener
        initView(context)
    }

    /**
     * Carries the user's submitted searches and their pages. Only initAPI observes it, and the
     * results grid is its only consumer.
     */
    private val contentSearchVM: GetContentSearchVM by inject()
    /**
     * Carries the single empty-query request that fills the starter grid. It is observed
     * separately from contentSearchVM so starter data never reaches the results grid.
     */
    private val contentInitSearchVM: GetContentSearchVM by inject()
    private val categorySearchVM: GetCategorySearchVM by inject()
    private val suggestSearchVM: GetSuggestSearchVM by inject()

    private lateinit var adapterSuggestSearch: AdapterRCVSuggestSearch
    private lateinit var adapterInterested: AdapterRCVSearchV2
    private lateinit var adapterContentSearch: AdapterRCVResultSearchV2
    private lateinit var adapterCategorySearch: AdapterRCVCategorySearch

    /**
     * Holds the full category list. The adapter only receives all of it when expanded; collapsed,
     * it gets the first few entries chosen by setChangeExpandCategory.
     */
    private val listCategorySearch = mutableListOf<TermCategorySearchModel>()
    /**
     * Zero-based page of the current search. 0 makes the result observer rebuild the list and show
     * errors full-screen; any higher page inserts rows and reports errors as a toast.
     */
    private var currentPage = 0
    /**
     * The last submitted term or payload. Paging, the retry buttons and the 403 refresh all reuse
     * it instead of reading the text field.
     */
    private var keySearch = ""
    /**
     * When true, keySearch is appended to the search URL instead of being sent as the q parameter
     * (see fetchDataSearch).
     */
    private var currentIsPayload = false
    /**
     * Set to true by a successful category or starter response. After that, the offline reload
     * paths and showOffLine(false) no longer call callGetDataInit.
     */
    private var isInitData = false
    private var sFUtils: SFUtils? = null

    val activity: Activity
    val lifecycleOwner: LifecycleOwner
    private lateinit var trackingManager: TrackingManager
    val listener: ItemClickCallBack

    /**
     * The binding must be inflated first because every following step reads it. All four adapters
     * are created here, so they already exist when onAttachedToWindow calls callGetDataInit and
     * initAPI.
     */
    private fun initView(context: Context) {
        _binding = LiteSearchV2ViewBinding.inflate(LayoutInflater.from(context), this, true)
        initFirst()
        initViewListener()
        initRCVSuggestSearch()
        initRCVCategory()
        initRCVInterested()
        initRCVContentSearch()
        hideKeyboard(activity)
        hideKeyboardFrom(context, binding.edtSearch)
        // Without a connection at construction time, the offline state is shown at once. It stays
        // until the user reloads or the host calls showOffLine(false).
        if (!NetworkUtils.isNetworkConnected()) {
            showOffLine(true)
        }
    }

    /**
     * Unregisters from EventBus and drops the LiveData observers, so a detached view receives
     * neither events nor responses.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        removeObservers()
    }

    /**
     * removeObservers runs before initAPI so that attaching again does not stack a second set of
     * observers on the same lifecycleOwner. Only after that does callGetDataInit fire the
     * requests.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        removeObservers()
        initAPI()
        callGetDataInit()
    }

    /**
     * Called on the main thread because it touches views and the adapters directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventOpenSearch) {
        // For a genre event, query is compared with each category's payload. For any other event,
        // query is searched as plain text.
        if (event.isGenre) {
            // Wait for the category list to be loaded before opening the matching genre
            binding.rcvCategory.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                delay(1000)
                for (item in adapterCategorySearch.currentList) {
                    if (item.payload == event.query) {
                        showCategoryDetailView(item)
                        break
                    }
                }
            }
        } else {
            // Repeats what tapping tvSearchView does (clears results, expands the motion layout,
            // shows suggestions), then runs a text search for the event's query.
            refreshContentSearch()
            binding.motionLayout.transitionToEnd()
            showSuggestSearch(true)
            refreshDataContentSearch(event.query, false)
        }
    }

    /**
     * Removes every observer registered with lifecycleOwner on each of the four LiveData streams,
     * including the ones initAPI adds.
     */
    private fun removeObservers() {
        contentSearchVM.resLiveData.removeObservers(lifecycleOwner)
        contentInitSearchVM.resLiveData.removeObservers(lifecycleOwner)
        categorySearchVM.resLiveData.removeObservers(lifecycleOwner)
        suggestSearchVM.resLiveData.removeObservers(lifecycleOwner)
    }

    /**
     * Shows cached SessionManager data right away and still requests fresh data. On a kid profile
     * both caches are cleared and the category request is skipped, but the starter request is
     * always sent. Example: an adult profile with a cached category list shows it collapsed, then
     * shows the category progress bar while getCategorySearch reloads it.
     */
    private fun callGetDataInit() {
        binding.tvExpandCategory.gone()
        if (!context.isKid()) {
            val dataCategory = SessionManager.getInstance().dataCategorySearch
            if (dataCategory != null) {
                binding.prbCategory.gone()
                listCategorySearch.clear()
                listCategorySearch.addAll(dataCategory.terms)
                // Cached categories start collapsed; setChangeExpandCategory also decides whether
                // the expand button is shown.
                setChangeExpandCategory(false)
            }
        } else {
            SessionManager.getInstance().dataCategorySearch = null
        }
        if (!context.isKid()) {
            val dataContentInit = SessionManager.getInstance().dataContentInitSearch
            if (dataContentInit != null) {
                binding.prbInterested.gone()
                adapterInterested.updateList(dataContentInit.docs)
            }
        } else {
            // On kid profiles the starter title's top margin is set to 0.
            binding.tvTitleInterested.setMarginTop(context, 0)
            SessionManager.getInstance().dataContentInitSearch = null
        }
        if (!context.isKid()) {
            binding.prbCategory.visible()
            getCategorySearch()
        } else {
            binding.prbCategory.gone()
        }
        // Runs for every profile, so the starter grid is requested even when the category block is
        // skipped.
        binding.prbInterested.visible()
        getContentInitSearch()
    }


    /**
     * Requests the first page of 42 items with an empty q. The accept-language header is read from
     * a new SFUtils. The call goes through callAPIDelay with 300.
     */
    private fun getContentInitSearch() {
        val query = HashMap<String, String>()
        query["size"] = "42"
        query["page"] = "0"
        query["pagination"] = "true"
        query["q"] = ""
        val header = HashMap<String, String>()
        header["accept-language"] = SFUtils(context).language
        val dataPostAPI = DataContentSearchPostAPI().apply {
            this.header = header
            this.query = query
            url = vn.zennorex.app.app_new.network.ApiHost.base("https://api.streamapp.example/content/search")
        }
        contentInitSearchVM.callAPIDelay(dataPostAPI, 300)
    }

    /**
     * Sends an empty post body; the observer in initAPI handles the category list that comes back.
     */
    private fun getCategorySearch() {
        categorySearchVM.callAPIDelay(DataEmptyPostAPI(), 300)
    }

    /**
     * Creates the tracking helper and pushes layoutMain down by the status bar height.
     */
    private fun initFirst() {
        trackingManager = TrackingManager(context)
        sFUtils = SFUtils(context)
        (binding.layoutMain.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(0, getStatusBarHeight(activity), 0, 0)
        }
        // Only gaining focus acts: it shows the keyboard and the suggestion panel. Losing focus
        // leaves the panel as it is.
        binding.edtSearch.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) {
                binding.edtSearch.showKeyboard()
                showSuggestSearch(true)
            }
        }
        // Every text change sends a suggestion request, including an empty one. For empty text the
        // list is first cleared locally, and the suggestion observer keeps it empty when the
        // response arrives.
        binding.edtSearch.addTextChange({ _, _, _, _ ->
            val text = binding.edtSearch.text.toString().trim()
            if (text.isNotEmpty()) showSuggestSearch(true) else {
                adapterSuggestSearch.setKeyWordSearch("")
                adapterSuggestSearch.updateList(null)
            }
            getSuggestSearch(keySearchSuggest = text)
        })
        // Touching the suggestion list hides the keyboard and clears focus. The panel itself
        // closes only when there are no suggestions and no submitted term. Returning false lets
        // the list still scroll and take item clicks.
        binding.rcvSuggestSearch.setOnTouchListener { _, _ ->
            if (adapterSuggestSearch.itemCount == 0 && keySearch.isEmpty()) {
                showSuggestSearch(false)
            }
            clearDataSearch(isClearFocus = true, isClearTextSearch = false, isHideKeyBoard = true)
            false
        }
        // Only the IME search action is consumed. Blank text consumes the action but starts no
        // search.
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            var isGoSearch = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val stringSearch = binding.edtSearch.text.toString().trim()
                if (stringSearch.isNotEmpty()) {
                    refreshDataContentSearch(keySearchChange = stringSearch)
                }
                isGoSearch = true
            }
            isGoSearch
        }
        // The end icon empties the field and keeps focus, showing the keyboard if the field was
        // not focused, so the user can type a new term at once.
        binding.tilSearch.setEndIconOnClickListener {
            if (!binding.edtSearch.isFocused) {
                binding.edtSearch.showKeyboard()
            }
            clearDataSearch(isClearFocus = false, isClearTextSearch = true, isHideKeyBoard = false)
            showSuggestSearch(true)
        }
    }

    /**
     * The term is sent as both q and keyword. The observer reads keyword back from the response's
     * metadata.
     */
    private fun getSuggestSearch(keySearchSuggest: String) {
        val dataPostAPI = DataSuggestSearchPostAPI().apply {
            q = keySearchSuggest
            keyword = keySearchSuggest
        }
        suggestSearchVM.callAPISearch(dataPostAPI)
    }

    /**
     * One-shot guard for the 403 refresh in the search error callback. Each successful result sets
     * it back to true.
     */
    private var isRefreshError = true


    /**
     * Registers all four observers on lifecycleOwner. Call it only after removeObservers;
     * onAttachedToWindow keeps that order.
     */
    private fun initAPI() {
        // Suggestions are shown only when the field still holds text and the response carries a
        // keyword. The adapter's keyword comes from the response, not the field. The list is set
        // to null before the new terms, so the adapter starts from empty.
        suggestSearchVM.observeV2(lifecycleOwner, onSuccess = { data, metaData ->
            val stringSearch = binding.edtSearch.text.toString()
            val key = metaData.dataPostAPI?.keyword.checkNull()
            if (stringSearch.isNotEmpty() && key.isNotEmpty()) {
                adapterSuggestSearch.setKeyWordSearch(key)
                adapterSuggestSearch.updateList(null)
                adapterSuggestSearch.updateList(data?.terms)
            } else {
                adapterSuggestSearch.setKeyWordSearch("")
                adapterSuggestSearch.updateList(null)
            }
        }, onShowLoading = {
            binding.prbSuggestSearch.gone()
        }, onError = {})
        // A successful starter load marks the initial data as present. Hiding the progress bar
        // also shows or hides the title depending on whether the grid has items.
        contentInitSearchVM.observe(lifecycleOwner, onSuccess = { data, _, _ ->
            isInitData = true
            adapterInterested.updateList(data.docs)
        }, onShowLoading = {
            binding.prbInterested.gone()
            checkShowTitleInterested()
        }, onError = { _, _, _ -> })
        // Replaces the full category list and shows it collapsed, the same way cached categories
        // are shown.
        categorySearchVM.observe(lifecycleOwner, onSuccess = { data, _, _ ->
            isInitData = true
            listCategorySearch.clear()
            listCategorySearch.addAll(data.terms)
            setChangeExpandCategory(false)
        }, onShowLoading = {
            binding.prbCategory.gone()
        }, onError = { _, _, _ -> })
        // The first callback clears the results grid, but only while page 0 is being loaded, so
        // earlier pages stay visible during paging.
        contentSearchVM.observe(lifecycleOwner, {
            if (currentPage == 0) {
                refreshContentSearch()
            }
        }, {
            // The second callback shows the content state, resets the paging layout and hides the
            // search progress bar.
            binding.sfLoading.showContent()
            binding.layoutRecyclerCustomView.resetLayout()
            binding.prbContentSearch.visibility = View.GONE
        }, { data, _, _ ->
            isRefreshError = true
            try {
                // Only the first result of each successful page is sent to ins_view_search. It is
                // sent with the current term, the item's name, a JPG thumbnail URL and a deep link
                // built from its slug.
                if (data.docs.isNotEmpty()){
                    val content = data.docs[0]
                    ins_view_search(
                        keySearch,
                        content.alternateName.checkNull(),
                        ImageUtils.imageUrlBuildJPGP23(
                            content.image.thumbnail.checkNull()
                        ), "streamapp://title/" + content.slug.checkNull()
                    )
                }
                // An empty page tells the paging layout there is no more data, which stops further
                // onMore calls.
                binding.layoutRecyclerCustomView.setMoreData(data.docs.isNotEmpty())
                // Later pages go before the first viewType 3 row. Example: with rows [header,
                // d1..d5, title, r1, r2], indexOfFirst gives 6 and new docs go in at 6, after d5.
                // indexOfFirst returns -1 when there is no such row, and the else branch then
                // appends.
                if (currentPage != 0) {
                    // Insert the next page before the "similar content" section if it exists
                    val indexOfFirstRecommendTitle =
                        adapterContentSearch.currentList.indexOfFirst { it.viewType == 3 }
                    if (indexOfFirstRecommendTitle.isIndexOfList(adapterContentSearch.currentList)) {
                        val _list = arrayListOf<RecDocModel>()
                        _list.addAll(adapterContentSearch.currentList)
                        _list.addAll(indexOfFirstRecommendTitle, data.docs)
                        adapterContentSearch.updateList(_list)
                    } else {
                        adapterContentSearch.addList(data.docs)

                    }
                } else {
                    // A non-empty page 0 builds header, docs, and the similar-content block. The
                    // block is added only for 1 to 6 docs with non-empty recDocs. Example: 4 docs
                    // and 3 recDocs give 1 + 4 + 1 + 3 = 9 rows; 7 docs give 8 rows and no block.
                    if (data.docs.isNotEmpty()) {
                        val _list = arrayListOf<RecDocModel>()
                        _list.add(
                            RecDocModel(
                                viewType = 2,
                                titleHeader = data.message.trim()
                            )
                        )
                        _list.addAll(data.docs)
                        if (data.docs.size in 1..6 && data.recDocs.isNotEmpty()) {
                            _list.add(
                                RecDocModel(
                                    viewType = 3,
                                    titleHeader = "Khám phá nội dung tương tự"
                                )
                            )
                            _list.addAll(data.recDocs)
                        }
                        adapterContentSearch.updateList(_list)
                    } else {
                        // An empty page 0 shows the server message row, then the similar-content
                        // title, then recDocs. The title row is added even when recDocs is empty.
                        val _list = arrayListOf<RecDocModel>()
                        _list.add(
                            RecDocModel(
                                viewType = 4,
                                messageEmptySearch = data.message
                            )
                        )
                        _list.add(
                            RecDocModel(
                                viewType = 3,
                                titleHeader = "Khám phá nội dung tương tự"
                            )
                        )
                        _list.addAll(data.recDocs)
                        adapterContentSearch.updateList(_list)
                    }
                }
            } catch (ex: Exception) {

            }
        }, { code, _, error ->
            if (code == 403) {
                // A 403 with an empty message makes the host handle REVOKE. The same search is
                // then rerun once. isRefreshError blocks a second rerun until a success resets it.
                if (error.message.isEmpty()) {
                    listener.onAction(ItemClickCallBack.Action.REVOKE, ContentRibbonModel(), 0)
                    if (isRefreshError) {
                        isRefreshError = false
                        refreshDataContentSearch(keySearchChange = keySearch, isPayload = currentIsPayload)
                    }
                }
            } else {
                // Page 0 errors replace the grid with an error state. Errors on later pages only
                // show a toast, so results already loaded stay visible.
                if (currentPage == 0) {
                    // This variant adds a button that sends GOTO_DOWNLOAD to the host next to the
                    // retry.
                    if (AccountManager.isNotNetworkAndLogin(context)) {
                        binding.sfLoading.showError1(
                            error.message.checkNull(),
                            resources.getString(R.string.goto_download),
                            {
                                listener.onAction(
                                    ItemClickCallBack.Action.GOTO_DOWNLOAD,
                                    ContentRibbonModel(),
                                    0
                                )
                            },
                            {
                                // Retry reuses the current term, mode and page with no delay and
                                // no list reset.
                                binding.sfLoading.showLoading()
                                fetchDataSearch(
                                    keySearch = keySearch,
                                    isPayload = currentIsPayload,
                                    page = currentPage
                                )
                            }
                        )
                    } else {
                        // Same retry as above, without the download button.
                        binding.sfLoading.showError(error.message.checkNull(), {
                            binding.sfLoading.showLoading()
                            fetchDataSearch(
                                keySearch = keySearch,
                                isPayload = currentIsPayload,
                                page = currentPage
                            )
                        })
                    }
                } else {
                    context.toast(error.message.checkNull())
                }
            }
        })
    }

    /**
     * All four views route to onClick; the sfLoading branch there does nothing.
     */
    private fun initViewListener() {
        binding.tvSearchView.setOnClickListener(this)
        binding.tvCancelSearch.setOnClickListener(this)
        binding.sfLoading.setOnClickListener(this)
        binding.tvExpandCategory.setOnClickListener(this)
    }

    /**
     * A suggestion with an empty payload is searched by its display text. Otherwise its payload is
     * searched in payload mode, which puts it in the URL.
     */
    private fun initRCVSuggestSearch() {
        adapterSuggestSearch = AdapterRCVSuggestSearch(context, object :
            AdapterRCVSuggestSearch.EventRecyclerView {
            override fun onItemClicked(data: TermSuggestSearchModel, position: Int) {
                if (data.payload.isEmpty()) {
                    refreshDataContentSearch(keySearchChange = data.display)
                } else {
                    refreshDataContentSearch(keySearchChange = data.payload, isPayload = true)
                }
            }

        })
        binding.rcvSuggestSearch.fastInitRecyclerView(
            adapter = adapterSuggestSearch
        )
    }

    /**
     * Uses 4 columns on tablets and 2 otherwise, with equal item spacing and side padding. Nested
     * scrolling is off.
     */
    private fun initRCVCategory() {
        val spanCount = if (ScreenUtils.isTablet1(context)) 4 else 2
        adapterCategorySearch =
            AdapterRCVCategorySearch(context, object : AdapterRCVCategorySearch.EventRecyclerView {
                override fun onItemClicked(data: TermCategorySearchModel, position: Int) {
                    TrackingAppManager.homeSurf.addTrackingClickSearchCategory(
                        ScreenIDUtils.getFromScreen(ignoreKey = "search"),
                        data.display
                    )
                    showCategoryDetailView(data)
                }

            })
        val rcvCategory = binding.rcvCategory
        rcvCategory.fastInitRecyclerView(
            adapter = adapterCategorySearch,
            spanCount = spanCount
        )
        rcvCategory.addItemDecoration(
            SpacingItemDecoration(
                Spacing(
                    asDimensionPixel(
                        R.dimen.size_custom_spacing_item_content_search,
                        rcvCategory.context
                    ),
                    asDimensionPixel(
                        R.dimen.size_custom_spacing_item_content_search,
                        rcvCategory.context
                    ),
                    Rect(0, 0, 0, 0)
                )
            )
        )
        rcvCategory.setPadding(
            asDimensionPixel(R.dimen.size_custom_padding_start_end, rcvCategory.context),
            0,
            asDimensionPixel(R.dimen.size_custom_padding_start_end, rcvCategory.context),
            0
        )
        rcvCategory.setItemViewCacheSize(10)
        rcvCategory.isNestedScrollingEnabled = false
    }

    /**
     * Only one detail view exists at a time: the container is emptied before a new
     * CategoryDetailSearchView is added. Its back callback empties and hides the container again.
     */
    private fun showCategoryDetailView(data: TermCategorySearchModel) {
        binding.layoutDetailCategory.visibility = View.VISIBLE
        binding.layoutDetailCategory.removeAllViews()
        val categoryDetailView = CategoryDetailSearchView(context,
            activity, lifecycleOwner, listener, data, object : CategoryDetailSearchView.EventCategoryDetailSearch {
                override fun onClickBack() {
                    binding.layoutDetailCategory.removeAllViews()
                    binding.layoutDetailCategory.visibility = View.GONE
                }

                override fun onClickMovie(data: RecDocModel, position: Int) {
                    clickMovie(data, position)
                }

                override fun onClickMovieRibbon(data: RecDocModel, position: Int) {
                    clickMovie(data, position)
                }

            })
        // -1, -1 is MATCH_PARENT in both directions, so the detail view covers the whole
        // container.
        categoryDetailView.layoutParams = ConstraintLayout.LayoutParams(-1, -1)
        binding.layoutDetailCategory.addView(categoryDetailView)
    }

    /**
     * Uses 3 columns on tablets and 2 otherwise, with spacing on all four edges and a view cache
     * of 20.
     */
    private fun initRCVInterested() {
        val spanCount = if (ScreenUtils.isTablet1(context)) 3 else 2
        adapterInterested =
            AdapterRCVSearchV2(context, object : AdapterRCVSearchV2.EventRecyclerView {
                override fun onItemClicked(data: RecDocModel, position: Int) {
                    clickMovie(data, position)
                }

            })
        val rcvInterested = binding.rcvInterested
        rcvInterested.fastInitRecyclerView(
            adapter = adapterInterested,
            spanCount = spanCount
        )
        rcvInterested.setItemViewCacheSize(20)
        rcvInterested.addItemDecoration(
            getSpacingItemDecoration(
                edgeStart = asDimensionPixel(
                    R.dimen.size_custom_spacing_item_content_search,
                    rcvInterested.context
                ),
                edgeTop = asDimensionPixel(
                    R.dimen.size_custom_spacing_item_content_search,
                    rcvInterested.context
                ),
                edgeEnd = asDimensionPixel(
                    R.dimen.size_custom_spacing_item_content_search,
                    rcvInterested.context
                ),
                edgeBottom = asDimensionPixel(
                    R.dimen.size_custom_spacing_item_content_search,
                    rcvInterested.context
                )
            )
        )
        rcvInterested.setPadding(
            asDimensionPixel(R.dimen.size_custom_padding_start_end, rcvInterested.context),
            0,
            asDimensionPixel(R.dimen.size_custom_padding_start_end, rcvInterested.context),
            0
        )
        rcvInterested.isNestedScrollingEnabled = false
    }

    /**
     * The results grid uses 3 columns on tablets and 2 otherwise. The custom layout calls onMore
     * when more data should load.
     */
    private fun initRCVContentSearch() {
        adapterContentSearch =
            AdapterRCVResultSearchV2(context, object : AdapterRCVResultSearchV2.EventRecyclerView {
                override fun onItemClicked(data: RecDocModel, position: Int) {
                    clickMovie(data, position)
                }
            })
        val spanCount = if (ScreenUtils.isTablet1(context)) 3 else 2
        val layoutRecyclerCustomView = binding.layoutRecyclerCustomView
        layoutRecyclerCustomView.fastInitRecyclerViewCustom(
            adapterSimple = adapterContentSearch,
            isVertical = true,
            spanCount = spanCount,
            onMore = { totalPage ->
                currentPage = totalPage - 1
                fetchDataSearch(
                    keySearch = keySearch,
                    isPayload = currentIsPayload,
                    page = currentPage
                )
            }
        )

        layoutRecyclerCustomView.setPadding(
            asDimensionPixel(R.dimen.size_custom_padding_start_end_small, layoutRecyclerCustomView.context),
            0,
            asDimensionPixel(R.dimen.size_custom_padding_start_end_small, layoutRecyclerCustomView.context),
            0
        )
        // Header, "similar content" title and empty rows take the full row width
        (binding.layoutRecyclerCustomView.recyclerView.layoutManager
                as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Reads viewType from the adapter's current list. Example on a phone with 2
                // columns: the header row spans 2 and each result spans 1, so results sit two per
                // row.
                override fun getSpanSize(position: Int): Int {
                    return when (adapterContentSearch.currentList[position].viewType) {
                        2, 3, 4 -> spanCount
                        else -> 1
                    }
                }
            }
    }

    /**
     * Hides the keyboard and passes the item, converted by getContentRibbon, to the host with its
     * position.
     */
    private fun clickMovie(data: RecDocModel, position: Int) {
        try {
            hideKeyboardFrom(context, binding.edtSearch)
            listener.onItemClick(data.getContentRibbon(), position)
        } catch (ex: Exception) {

        }
    }

    /**
     * Starts a fresh search. The term and mode are stored before fetching so paging and retry
     * reuse them. The old results are cleared, the keyboard is hidden, the paging state is reset,
     * the progress bar is shown and suggestions are hidden. The request is then sent with a 300
     * delay.
     */
    private fun refreshDataContentSearch(keySearchChange: String, isPayload: Boolean = false) {
        keySearch = keySearchChange
        currentPage = 0
        currentIsPayload = isPayload
        refreshContentSearch()
        clearDataSearch(isClearFocus = true, isClearTextSearch = false, isHideKeyBoard = true)
        binding.layoutRecyclerCustomView.resetData()
        binding.prbContentSearch.visibility = View.VISIBLE
        showSuggestSearch(false)
        fetchDataSearch(keySearch, isPayload, page = currentPage, delay = 300)
    }

    private fun refreshContentSearch() {
        adapterContentSearch.updateList(null)
    }

    /**
     * Also stores isPayload, so retries and paging keep the mode. Example: in payload mode "abc"
     * is appended to the search URL and no q is sent; in text mode the URL stays the same and
     * q=abc.
     */
    private fun fetchDataSearch(
        keySearch: String,
        isPayload: Boolean,
        page: Int,
        delay: Long = 0
    ) {
        currentIsPayload = isPayload
        val query = HashMap<String, String>()
        query["size"] = "42"
        query["page"] = page.toString()
        query["pagination"] = "true"
        val header = HashMap<String, String>()
        header["accept-language"] = SFUtils(context).language
        var urlAPI = vn.zennorex.app.app_new.network.ApiHost.base("https://api.streamapp.example/content/search")
        when (isPayload) {
            true -> {
                urlAPI = vn.zennorex.app.app_new.network.ApiHost.base("https://api.streamapp.example/content/search") + keySearch
            }
            false -> {
                query["q"] = keySearch
            }
        }
        // Tracking runs on every fetch, so page loads and retries are logged as searches too.
        trackingDataSearch(keySearch)
        val dataPostAPI = DataContentSearchPostAPI().apply {
            this.header = header
            this.query = query
            url = urlAPI
        }
        contentSearchVM.callAPIDelay(dataPostAPI, delay)
    }

    /**
     * If the browse log or the TrackingAdjust call throws, the method returns early, so the
     * Firebase "search" event is not logged for that call.
     */
    private fun trackingDataSearch(keySearch: String) {
        try {
            trackingManager.sendLogBrowse("search", "home", "search", "keyword", keySearch, "", "", "", "")
            TrackingAdjust.getInstance().search("", keySearch)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            val bundle = Bundle()
            bundle.putString("search_term", keySearch)
            HomeActivity.firebaseAnalytics.logEvent("search", bundle)
        } catch (ex: Exception) {

        }
    }

    /**
     * The threshold is 4 on tablets and 6 otherwise, and the expand button shows only when there
     * are more categories than that. Example on a phone with 10 categories: collapsed shows 6 and
     * "expand", expanded shows all 10 and "collapse". The label and icon change only while the
     * button is visible.
     */
    private fun setChangeExpandCategory(isExpand: Boolean) {
        val spanCount = if (ScreenUtils.isTablet1(context)) 4 else 6
        when (listCategorySearch.size <= spanCount) {
            true -> {
                binding.tvExpandCategory.gone()
            }
            else -> {
                binding.tvExpandCategory.visible()
            }
        }
        when (isExpand) {
            true -> {
                if (binding.tvExpandCategory.isVisible()) {
                    binding.tvExpandCategory.text = context.getString(R.string.collapse)
                    binding.tvExpandCategory.setDrawableStart(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_white))
                }
                adapterCategorySearch.updateList(listCategorySearch)
                try {
                    if (listCategorySearch.size > spanCount)
                        adapterCategorySearch.notifyItemRangeChanged(spanCount, listCategorySearch.size)
                } catch (ex: Exception) {

                }
            }
            else -> {
                if (binding.tvExpandCategory.isVisible()) {
                    binding.tvExpandCategory.text = context.getString(R.string.expand)
                    binding.tvExpandCategory.setDrawableStart(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_white))
                }
                adapterCategorySearch.updateList(listCategorySearch.take(spanCount))
            }
        }
    }

    /**
     * True while the label reads "expand", which means the list is collapsed, so a click expands
     * it; otherwise it collapses.
     */
    private fun isExpandCategory(): Boolean {
        return binding.tvExpandCategory.text == context.getString(R.string.expand)
    }

    /**
     * Each flag acts on its own. Clearing the text also triggers the text watcher, which sends an
     * empty suggestion request.
     */
    private fun clearDataSearch(
        isClearFocus: Boolean = false,
        isClearTextSearch: Boolean = false,
        isHideKeyBoard: Boolean = false
    ) {
        if (isHideKeyBoard) {
            hideKeyboard(activity)
        }
        if (isClearTextSearch) {
            binding.edtSearch.setText("")
        }
        if (isClearFocus) {
            binding.edtSearch.clearFocus()
        }
    }

    /**
     * GONE removes the suggestion panel from layout completely.
     */
    private fun showSuggestSearch(isShow: Boolean) {
        binding.layoutSuggestSearch.setVisibility(if (isShow) VISIBLE else GONE)
    }

    private fun isShowSuggestSearch(): Boolean {
        return binding.layoutSuggestSearch.isVisible()
    }

    /**
     * INVISIBLE keeps the title's space when the starter grid is empty, so the layout below does
     * not shift.
     */
    private fun checkShowTitleInterested() {
        when (adapterInterested.itemCount) {
            0 -> {
                binding.tvTitleInterested.invisible()
            }
            else -> {
                binding.tvTitleInterested.visible()
            }
        }
    }

    /**
     * Back closes the category detail first, then the suggestion panel. Otherwise it cancels the
     * search through the cancel button.
     */
    fun backPress() {
        if (binding.layoutDetailCategory.isVisible()) {
            binding.layoutDetailCategory.removeAllViews()
            binding.layoutDetailCategory.gone()
        } else {
            if (isShowSuggestSearch()) {
                showSuggestSearch(false)
                clearDataSearch(isClearFocus = true, isClearTextSearch = false, isHideKeyBoard = true)
            } else {
                binding.tvCancelSearch.performClick()
            }
        }
    }

    /**
     * true shows the offline state; logged-in users also get a download button. Reload checks the
     * network again, shows content, and loads the initial data unless it already arrived. false
     * loads any missing initial data and shows content.
     */
    fun showOffLine(show: Boolean) {
        if (show) {
            hideKeyboard(activity)
            if (AccountManager.isLogin(context)) {
                binding.sfLoading.showError1(
                    message = resources.getString(R.string.str_not_connection_1),
                    buttonText = resources.getString(R.string.goto_download),
                    onButtonTextClick = {
                        listener.onAction(ItemClickCallBack.Action.GOTO_DOWNLOAD, ContentRibbonModel(), 0)
                    },
                    onReload = {
                        if (NetworkUtils.isNetworkConnected()) {
                            binding.sfLoading.showContent()
                            if (!isInitData) {
                                callGetDataInit()
                            }
                        } else {
                            context.toast(context.getString(R.string.lost_internet_connection_please_check_again))
                        }
                    }
                )
            } else {
                binding.sfLoading.showError(message = resources.getString(R.string.str_not_connection_1), {
                    if (NetworkUtils.isNetworkConnected()) {
                        binding.sfLoading.showContent()
                        if (!isInitData) {
                            callGetDataInit()
                        }
                    } else {
                        context.toast(context.getString(R.string.lost_internet_connection_please_check_again))
                    }
                })
            }
        } else {
            if (!isInitData) {
                callGetDataInit()
            }
            binding.sfLoading.showContent()
        }
    }

    /**
     * Set once in initView. The binding getter throws if it is read before that.
     */
    private var _binding: LiteSearchV2ViewBinding? = null

    val binding: LiteSearchV2ViewBinding get() = _binding!!


    /**
     * Resets the search state and collapses the motion layout. The results grid is not cleared
     * here; opening the search again through tvSearchView clears it.
     */
    private fun cancelSearch() {
        keySearch = ""
        currentPage = 0
        currentIsPayload = false
        binding.motionLayout.transitionToStart()
        clearDataSearch(isClearFocus = true, isClearTextSearch = true, isHideKeyBoard = true)
    }

    /**
     * Click handler for the four views wired in initViewListener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSearchView -> {
                refreshContentSearch()
                binding.motionLayout.transitionToEnd()
                showSuggestSearch(true)
                binding.edtSearch.showKeyboard()
            }
            R.id.tvCancelSearch -> {
                cancelSearch()
            }
            R.id.tvExpandCategory -> {
                // Toggles based on the current label: "expand" expands and anything else
                // collapses.
                setChangeExpandCategory(isExpand = isExpandCategory())
            }
            R.id.sfLoading -> {

            }
        }
    }
}
