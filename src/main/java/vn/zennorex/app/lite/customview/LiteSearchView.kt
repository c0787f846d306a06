/*
 * Implements a search screen as a FrameLayout: it sends search requests through GetContentSearchVM
 * and renders what arrives on that view model's response LiveData into a three-column grid, with a
 * second grid for recommended docs under short result lists. Search bar callbacks reset paging and
 * call fetchDataSearch, which stores the key and mode in mCurrentKey and mCurrentFrom, builds the
 * request from mPage and logs analytics events. The observer is registered in onAttachedToWindow
 * and removed in onDetachedFromWindow, and it only acts while the lifecycle owner is RESUMED.
 * mPage is the shared paging state: 0 means a fresh search that replaces the list and rebuilds the
 * scroll listener, while larger values, set by the endless scroll listener, append a page.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.analytics.HitBuilders
import com.jallerex.android.v2.callback.ItemClickCallBack

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.data_api.DataContentSearchPostAPI
import vn.zennorex.app.app_new.model.search_actor.DataSearchActorModel
import vn.zennorex.app.app_new.model.search_actor.RecDocModel
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVListRecDocs
import vn.zennorex.app.app_new.ui.view_model.content.GetContentSearchVM
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.ScreenUtil
import vn.zennorex.app.databinding.LiteSearchBinding
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.tracking.insider.ins_view_search
import vn.zennorex.app.utils.ImageUtils

/**
 * itemClickCallBack1 is copied into itemClickCallBack during init; getContentSearchVM and
 * lifecycleOwner are kept so the response observer can be added and removed as the view attaches
 * and detaches.
 */
class LiteSearchView(context: Context,itemClickCallBack1: ItemClickCallBack,val getContentSearchVM:GetContentSearchVM,val lifecycleOwner:LifecycleOwner)
    : FrameLayout(context), MaterialSearchView.SearchViewInteractionListener{

    /**
     * Inflated with this view as parent and attachToRoot true, so the search layout becomes this
     * FrameLayout's child.
     */
    lateinit var binding: LiteSearchBinding

    /**
     * Three-span grid shared by rvSearch and every EndlessRecyclerOnScrollListener built for it;
     * the listeners force-unwrap it, so initRCVSearch must have run first.
     */
    var linerLayoutManager          : GridLayoutManager?              = null

    /**
     * Only one listener is attached to rvSearch at a time: a first-page success removes this one
     * before attaching its replacement.
     */
    var endlessRecyclerOnScrollListener : EndlessRecyclerOnScrollListener? = null

     /**
      * Request mode: 0 sends the key as the "q" query parameter, 1 appends it to the URL path;
      * load-more reuses it so later pages match the first.
      */
     private var mCurrentFrom     = 0

     private var mCurrentKey       =""

     /**
      * Text for tvTitle; a first quoted segment in it is rendered bold after each successful
      * response.
      */
     private var mCurrentTitle     =""

     /**
      * Zero-based page index sent as "page"; the observer treats 0 as a fresh search and any other
      * value as an appended page.
      */
     private var mPage            = 0



     /**
      * Adapter of the main results grid; a second instance of the same class,
      * adapterRCVListRecDocs, backs the recommendations grid.
      */
     private lateinit var searchItemAdapter: AdapterRCVListRecDocs

     lateinit var itemClickCallBack: ItemClickCallBack

     private lateinit var adapterRCVListRecDocs:AdapterRCVListRecDocs

    /**
     * The binding must exist before init and the two grid setups run; both adapters are created
     * here, before onAttachedToWindow adds the observer that uses them.
     */
    init {
        itemClickCallBack=itemClickCallBack1
        binding = LiteSearchBinding.inflate(LayoutInflater.from(context),this,true)
        init()
        initRCVSearch()
        initRCVRecDocs()
        mCurrentKey          = ""
        mCurrentTitle        = ""
    }



    private fun init() {
        binding.searchBar.addListener(this)
        // HomeActivity.mTracker must already be set when this view is built, since !! throws on
        // null.
        HomeActivity.mTracker!!.setScreenName("Search Page")
        HomeActivity.mTracker!!.send(HitBuilders.ScreenViewBuilder().build())

        // Touching either grid closes the search bar; returning false leaves the event to the
        // list, so scrolling and item clicks still work.
        binding.rcvRecDocs.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideSearchView()
                return false
            }
        })
        binding.rvSearch.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideSearchView()
                return false
            }
        })
    }

    /**
     * Pairs with observe in initAPI; without this, each detach and reattach would stack another
     * observer and render every response more than once.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getContentSearchVM.response.removeObservers(lifecycleOwner)
    }


    /**
     * Every attach re-registers the observer and loads the first page with an empty key.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initAPI()
        mPage=0
        fetchDataSearch("",0)
    }
    private fun initAPI() {
        binding.tvTitle.setText("")
        // A new LiveData observer also receives the value already held once it is active, so a
        // reattach can re-render the previous response.
        getContentSearchVM.response.observe(lifecycleOwner, Observer<NetworkResult<DataSearchActorModel, DataContentSearchPostAPI>> { resource ->
            when (lifecycleOwner.lifecycle.currentState) {
                Lifecycle.State.RESUMED -> {
                    when (resource.status) {
                        NetworkResult.NetworkStatus.LOADING -> {
                            // The full-screen spinner is only for first pages; load-more keeps the
                            // current list visible.
                            if(mPage==0) {
                                binding.sfLoadding.showLoading()
                            }
                        }
                        NetworkResult.NetworkStatus.SUCCESS -> {
                            resource.consume { _, data -> data?.let { response ->
                                clearDataRecDocs()
                                try {
                                    if (response.docs.isNotEmpty()) {
                                        // The first doc feeds a view-search event with the search
                                        // bar's title, the doc name, a thumbnail URL and a deep
                                        // link; a failure there is caught so rendering still runs.
                                        val model = response.docs.get(0)
                                        try {
                                            ins_view_search(binding.searchBar.mCurrentTitle, checkNull(model.alternateName), ImageUtils.imageUrlBuildJPGP23(checkNull(model.image.thumbnail)), "streamapp://title/" + checkNull(model.slug))
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    // A fresh search empties the list and attaches a new scroll
                                    // listener instance, so any paging state the old one kept does
                                    // not carry into the new results.
                                    if(mPage==0) {
                                        searchItemAdapter.updateList(null)
                                        binding.rvSearch.removeOnScrollListener(endlessRecyclerOnScrollListener!!)
                                        endlessRecyclerOnScrollListener= object : EndlessRecyclerOnScrollListener(linerLayoutManager!!){
                                            override fun onLoadMore(current_page: Int) {
                                                if(searchItemAdapter.itemCount%42==0) {
                                                    mPage = current_page

                                                    fetchDataSearch(mCurrentKey, mCurrentFrom)
                                                }
                                            }

                                        }
                                        binding.rvSearch.addOnScrollListener(endlessRecyclerOnScrollListener!!)
                                        // With docs, they fill the grid and the message becomes
                                        // the title; with no docs but recDocs, the recommendations
                                        // fill the main grid, the message goes to tvEmpty and
                                        // recMessage becomes the title; with neither, the list
                                        // stays empty.
                                        if(response.docs.isNotEmpty()) {
                                                searchItemAdapter.updateList(response.docs)
                                            mCurrentTitle = response.message


                                            if (mCurrentKey.length > 0) {
                                                binding.tvEmpty.setText("")
                                            }
                                        }else{
                                            if(response.recDocs.isNotEmpty()) {
                                                binding.tvEmpty.setText(response.message)
                                                searchItemAdapter.updateList(response.recDocs)
                                                mCurrentTitle = checkNull(response.recMessage)
                                            }
                                        }
                                        // Empties the recommendations grid again so only the size
                                        // check below decides whether it gets filled.
                                        clearDataRecDocs()
                                        // Example: 4 docs, non-empty recDocs and an empty tvEmpty
                                        // show the recommendations grid, enable the motion
                                        // transition and pad rvSearch 30dp; 0 docs or 7 and more
                                        // turn the transition off and pad 130dp. tvEmpty is only
                                        // cleared above for a non-empty key, so for an empty key
                                        // it keeps whatever text it had.
                                        when (response.docs.size) {
                                            in 1..6 -> {
                                                if (response.recDocs.isNotEmpty() && binding.tvEmpty.text.toString().isEmpty()) {
                                                    enableMotionLayout(true)
                                                    binding.tvTitleRecDocs.setText(checkNull(resource.data?.recMessage))
                                                    binding.tvTitleRecDocs.setVisibility(View.VISIBLE)
                                                    adapterRCVListRecDocs?.updateList(response.recDocs)
                                                    binding.rvSearch.setPadding(0, 0, 0, ScreenUtil.dpToPx(context, 30f).toInt())
                                                } else {
                                                    enableMotionLayout(false)
                                                    binding.rvSearch.setPadding(0, 0, 0, ScreenUtil.dpToPx(context, 130f).toInt())
                                                }
                                            }
                                            else -> {
                                                enableMotionLayout(false)
                                                binding.rvSearch.setPadding(0, 0, 0, ScreenUtil.dpToPx(context, 130f).toInt())
                                            }
                                        }

                                    }else{
                                        // Pages after the first are appended, with no empty or
                                        // recommendation handling.
                                        searchItemAdapter.addList(response.docs)
                                    }
                                    binding.sfLoadding.showContent()
                                    // Example: a title Results for "abc" here splits on quotes
                                    // into three parts and becomes Results for "<b>abc</b>" here;
                                    // text after a second closing quote is dropped, and a title
                                    // with no quote is shown as plain text.
                                    val buf = StringBuilder()
                                    val listStr = mCurrentTitle.split("\"")
                                    if (listStr.size > 1) {
                                        buf.append(listStr[0])
                                        buf.append("\"" + "<b>" + listStr[1] + "</b>\"")
                                        if (listStr.size > 2) {
                                            buf.append(listStr[2])
                                        }
                                        binding.tvTitle.setText(HtmlCompat.fromHtml(buf.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY))
                                    } else {
                                        binding.tvTitle.setText(mCurrentTitle)
                                    }
                                }catch (e:Exception){
                                    e.printStackTrace()
                                    binding.sfLoadding.showContent()
                                }
                            }}
                        }


                        NetworkResult.NetworkStatus.ERROR -> {
                            clearDataRecDocs()
                            // A 403 with a message is ignored; a 403 without one sends REVOKE to
                            // the callback and restarts an empty first-page search.
                            if(resource.code==403){
                                if(resource.message.isNotEmpty()){
                                    return@Observer
                                }else{
                                    itemClickCallBack.onAction(ItemClickCallBack.Action.REVOKE, MinInfo(),0)
                                    fetchDataSearch("",0)
                                    return@Observer
                                }
                            }
                            // Error screens are only for first pages; a failed load-more leaves
                            // the list as it was.
                            if(mPage==0) {
                                // Offline and logged in: the search bar is hidden and the error
                                // offers a download shortcut beside retry; otherwise only retry.
                                // Both retries load the empty-key first page.
                                if (AccountManager.isNotNetworkAndLogin(context)) {
                                    binding.searchBar.visibility = View.INVISIBLE
                                    binding.sfLoadding.showError1(checkNull(resource.message), resources.getString(R.string.goto_download), object : View.OnClickListener {
                                        override fun onClick(view: View?) {
                                            itemClickCallBack.onAction(ItemClickCallBack.Action.GOTO_DOWNLOAD, MinInfo(),0)
                                        }

                                    }, object : OnClickListener {
                                        override fun onClick(view: View?) {
                                            binding.sfLoadding.showLoading()
                                            fetchDataSearch("", 0)
                                        }

                                    })
                                } else {
                                    binding.sfLoadding.showError(checkNull(resource.message), object : OnClickListener {

                                        override fun onClick(view: View?) {
                                            binding.sfLoadding.showLoading()
                                            fetchDataSearch("", 0)
                                        }

                                    })
                                }
                            }

                        }
                    }
                }
                else -> {}
            }
        })
    }

    private fun initRCVSearch() {
        linerLayoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.rvSearch.layoutManager = linerLayoutManager
        val itemDecoration = ItemOffsetDecoration(context, R.dimen.grid_layout_margin)
        binding.rvSearch.addItemDecoration(itemDecoration);
        // Same load-more rule as the listener rebuilt in the observer; it is the one used until
        // the first page succeeds.
        endlessRecyclerOnScrollListener= object : EndlessRecyclerOnScrollListener(linerLayoutManager!!){
            override fun onLoadMore(current_page: Int) {
                // pages hold 42 items; a partial page means there is nothing more to load
                if(searchItemAdapter.itemCount%42==0) {
                    mPage = current_page
                    fetchDataSearch(mCurrentKey, mCurrentFrom)
                }
            }

        }

        binding.rvSearch.addOnScrollListener(endlessRecyclerOnScrollListener!!)
        searchItemAdapter = AdapterRCVListRecDocs(context,object : AdapterRCVListRecDocs.EventRecyclerView{
            // Closes the search bar, passes the title id to the callback, then logs the click
            // under a widget named "search"; tracking failures are swallowed so they cannot affect
            // navigation.
            override fun onItemClicked(data: RecDocModel, position: Int) {
                hideSearchView()
               itemClickCallBack.onItemClick(MinInfo().also {
                   it.titleId  =data.titleId
               },position)
                try {
                    val trackingManager = TrackingManager(context)
                    val widgetItem = HomeResponseV2.WidgetsBean()
                    widgetItem.alternateName = "search"
                    val item = MinInfo().also {
                        it.titleId = data?.titleId
                        it.alternateName = data?.alternateName
                        it.slug = data?.slug
                    }
                    trackingManager.sendLogItemClick(widgetItem, item)
                } catch (e: Exception) {
                }
            }
        })
        binding.rvSearch.adapter=searchItemAdapter
    }

    /**
     * Exceptions from the search bar are ignored so touch and click handlers never fail because of
     * it.
     */
    private fun hideSearchView(){
        try {
            binding.searchBar.hideSearchView()
        }catch (_:Exception){}
    }
    /**
     * true selects transitionSearch, jumps to its start and enables it; false sets a
     * start-to-start transition, which has nothing to animate, and disables transitionSearch.
     */
    fun enableMotionLayout(isEnable: Boolean = false) {
        if (isEnable) {
            binding.motionLayout.setTransition(R.id.transitionSearch)
            binding.motionLayout.transitionToStart()
            binding.motionLayout.enableTransition(R.id.transitionSearch, true)
        } else {
            binding.motionLayout.setTransition(R.id.start, R.id.start)
            binding.motionLayout.transitionToStart()
            binding.motionLayout.enableTransition(R.id.transitionSearch, false)
        }
    }

     /**
      * Restores full alpha on the results grid and title, hides the recommendations title and
      * empties its grid; runs before each success render and on every error.
      */
     fun clearDataRecDocs() {
        binding.rvSearch.alpha = 1f
        binding.tvTitle.alpha = 1f
        binding.tvTitleRecDocs.setVisibility(View.GONE)
        adapterRCVListRecDocs?.updateList(emptyList())
    }


    private fun initRCVRecDocs(){
        val layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.rcvRecDocs.layoutManager = layoutManager
        val itemDecoration = ItemOffsetDecoration(context, R.dimen.grid_layout_margin)
        binding.rcvRecDocs.addItemDecoration(itemDecoration);
        // Same click handling as the main grid, so a tap on either list opens the title and logs
        // it the same way.
        adapterRCVListRecDocs = AdapterRCVListRecDocs(context,object : AdapterRCVListRecDocs.EventRecyclerView {
            override fun onItemClicked(data: RecDocModel, position: Int) {
                hideSearchView()
                itemClickCallBack.onItemClick(MinInfo().also {
                    it.titleId  =data.titleId
                },position)
                try {
                    val trackingManager = TrackingManager(context)
                    val widgetItem = HomeResponseV2.WidgetsBean()
                    widgetItem.alternateName = "search"
                    val item = MinInfo().also {
                        it.titleId = data?.titleId
                        it.alternateName = data?.alternateName
                        it.slug = data?.slug
                    }
                    trackingManager.sendLogItemClick(widgetItem, item)
                } catch (e: Exception) {
                }
            }
        })
        binding.rcvRecDocs.adapter=adapterRCVListRecDocs
    }
    /**
     * Free-text search: resets to page 0 in query mode.
     */
    override fun onSearch(searchTerm: String) {
        mPage=0
        mCurrentFrom=0
        fetchDataSearch(searchTerm,0)
    }

    /**
     * Path-mode search with a display title; fetchDataSearch already sets mCurrentFrom, and title
     * must not be null because of !!.
     */
    override fun onSearch1(searchTerm: String, title: String?) {
        mPage=0
        fetchDataSearch(checkNull(searchTerm),1)
        mCurrentFrom=1
        mCurrentTitle=title!!
    }

    override fun onSearchViewFocusChanged(focused: Boolean) {

    }

    override fun onVoiceButtonClick() {

    }

    /**
     * Clearing the bar reloads the empty-key first page in query mode.
     */
    override fun onClearButtonClick() {
        mPage=0
        mCurrentFrom=0
        fetchDataSearch("",0)
    }

    /**
     * Each call records the key and mode for load-more, turns the motion transition off and closes
     * the search bar before building the request.
     */
    fun fetchDataSearch(key: String, from: Int) {
        mCurrentFrom = from
        mCurrentKey  =key
        enableMotionLayout(false)
        hideSearchView()
        // Pages hold 42 items, matching the modulo check in onLoadMore, and page comes from mPage,
        // so callers set mPage before calling.
        val query:HashMap<String,String> = hashMapOf(
            "size"  to 42.toString(),
            "page"  to mPage.toString(),
            "pagination"  to "true",
        )
        val header:HashMap<String,String> = hashMapOf(
            "accept-language" to SFUtils(context).getLanguage()
        )
        header.put("access-token", AccountManager.getTokent(context))
        var url =  vn.zennorex.app.app_new.network.ApiHost.base("https://api.streaming.example/content/search")
        // Example: from 1 with key abc appends abc to the base URL and sends no "q"; from 0 sends
        // q=abc as a query parameter.
        if(from==1){
            url+=key
        }else{
            query["q"]=key
        }
        getContentSearchVM.callAPI(DataContentSearchPostAPI().also {
            it.header = header
            it.query = query
            it.url = url
        })
        // The browse log and the AppsFlyer search event share one try; if either throws, the
        // method returns and the Firebase search event below is skipped.
        try {
            HomeActivity.trackingManager = TrackingManager(context)
            HomeActivity.trackingManager?.sendLogBrowse("search", "home", "search", "keyword", key, "", "", "", "")
            if ("prod" != "prod") {
                return
            }
            val values: MutableMap<String, Any> = HashMap()
            values["af_search_string"] = key
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.SEARCH, values)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            val params: Bundle = Bundle()
            params.putString("search_term", key)
            HomeActivity.firebaseAnalytics.logEvent("search", params)
        }catch (e:Exception){
        }

    }

    /**
     * Mirrors the search bar's open state so the host can decide whether a back press closes the
     * bar first.
     */
    val isOpen: Boolean
        get() =   binding.searchBar.isOpen
    fun backPress(){
        binding.searchBar.onBackPressed()
    }

    /**
     * true hides the search bar and shows the offline error, with a download shortcut when offline
     * and logged in; false shows the bar and reloads the first page only when mPage is 0,
     * otherwise keeps the loaded pages and shows content.
     */
    fun showOffLine(show:Boolean){
        if(show){
            binding.searchBar.visibility=View.GONE
            if (AccountManager.isNotNetworkAndLogin(context)) {
                binding.sfLoadding.showError1(resources.getString(R.string.str_not_connection_1), resources.getString(R.string.goto_download),object : OnClickListener {
                    override fun onClick(view: View?) {
                        itemClickCallBack.onAction(ItemClickCallBack.Action.GOTO_DOWNLOAD, MinInfo(),0)
                    }

                },object : OnClickListener {
                    override fun onClick(view: View?) {
                        binding.sfLoadding.showLoading()
                        fetchDataSearch("", 0)
                    }

                })
            } else {
                binding.sfLoadding.showError(resources.getString(R.string.str_not_connection_1), object : OnClickListener {

                    override fun onClick(view: View?) {
                        binding.sfLoadding.showLoading()
                        fetchDataSearch("", 0)
                    }

                })
            }
        }else{
            binding.searchBar.visibility=View.VISIBLE
            if(mPage==0) {
                binding.sfLoadding.showLoading()
                fetchDataSearch("", 0)
            }else{
                binding.sfLoadding.showContent()
            }
        }

    }

}
