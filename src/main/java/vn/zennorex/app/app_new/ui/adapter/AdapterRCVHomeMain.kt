/*
 * Turns a list of home-page widgets into RecyclerView rows, with one row per widget whose layout
 * is built by hand from the widget's ribbon type. Rows arrive through addDataHome, which appends
 * to an internal list and submits it to the base adapter's differ, or refreshDataRibbon, which
 * patches one row's items in place. On each bind the holder clears its container and calls one
 * init function, which adds a title header and a child RecyclerView or ViewPager2 with its own
 * adapter. Item taps flow back out through EventRecyclerView or ItemClickCallBack. The spotlight
 * and banner-promotion rows also keep auto-scroll state in adapter fields that outlive any single
 * bind.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.Executors
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseRVSimpleAdapter
import vn.zennorex.app.app_new.core.BaseViewHolderSimple
import vn.zennorex.app.app_new.model.banner_ribbon.ItemBannerRibbonModel
import vn.zennorex.app.app_new.model.content_page.BannerPromotionVisible
import vn.zennorex.app.app_new.model.content_page.DataContentPageModel
import vn.zennorex.app.app_new.model.content_page.WidgetContentPageModel
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonCollectionModel
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.model.content_ribbon.DataContentRibbonModel
import vn.zennorex.app.app_new.utils.ScreenUtil
import vn.zennorex.app.app_new.utils.ViewUtils.getDotsIndicator
import vn.zennorex.app.app_new.utils.ViewUtils.getDotsIndicatorSmall
import vn.zennorex.app.app_new.utils.ViewUtils.getParentDotsIndicator
import vn.zennorex.app.app_new.utils.ViewUtils.getRecyclerViewRibbon
import vn.zennorex.app.app_new.utils.ViewUtils.getRelativeLayout
import vn.zennorex.app.app_new.utils.ViewUtils.getViewPagerBanner
import vn.zennorex.app.app_new.utils.ViewUtils.getViewTitleRibbon
import vn.zennorex.app.app_new.utils.alightParentBottomIs
import vn.zennorex.app.app_new.utils.asDimensionPixel
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerView
import vn.zennorex.app.app_new.utils.extension.getSpacingItemDecoration
import vn.zennorex.app.app_new.utils.extension.launchRepeatOnLifecycle
import vn.zennorex.app.app_new.utils.extension.autoScroll
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.prepareForTwoWayPaging
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.app_new.utils.setMarginTop
import vn.zennorex.app.app_new.utils.setScrollLoopingViewpager
import vn.zennorex.app.databinding.ItemRcvHomeMainBinding
import vn.zennorex.app.lite.adapter.CollectionAdapter
import vn.zennorex.app.lite.adapter.OriginalItemAdapter
import vn.zennorex.app.lite.adapter.RentalItemAdapter
import vn.zennorex.app.lite.adapter.TVODItemAdapter
import vn.zennorex.app.lite.adapter.TopItemAdapter
import vn.zennorex.app.lite.adapter.VItemAdapter
import vn.zennorex.app.lite.adapter.WatchItemAdapter
import vn.zennorex.app.lite.callback.ItemClickCallBack
import vn.zennorex.app.lite.customview.SpotLightView
import vn.zennorex.app.lite.model.ActionVO

/**
 * Home-page row adapter; row diffs run on a dedicated single-thread executor built from
 * DiffCallback, so list comparison stays off the main thread. isShowLabelRental is passed to the
 * VItemAdapter and WatchItemAdapter ribbons when they are built, so a change only shows in rows
 * bound afterwards.
 */
class AdapterRCVHomeMain(
    context: Context,
    val activity: Activity,
    var isShowLabelRental: Boolean = true,
    val itemClickCallBack: ItemClickCallBack,
    var listener: EventRecyclerView
) : BaseRVSimpleAdapter<DataContentPageModel, BaseViewHolderSimple<DataContentPageModel>>(
    context,
    AsyncDifferConfig.Builder(DiffCallback)
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {

    /**
     * Host callbacks for taps inside the nested ribbons; each init function wraps its child
     * adapter's events and adds the row's widget before forwarding.
     */
    interface EventRecyclerView {
        /**
         * Called with the ribbon type, the tapped item, its widget and the item's position in the
         * child list; the continue-watching row passes -1 because its callback gives no position.
         */
        fun onClickItemRibbon(
            displayType: String,
            dataRibbon: ContentRibbonModel,
            widget: WidgetContentPageModel,
            positionItem: Int
        )

        /**
         * Forwarded unchanged from the spotlight banner adapter built in getAdapterBanner.
         */
        fun onClickActionSpotLight(
            objects: ActionVO?,
            spotLightView: SpotLightView
        )

        /**
         * Called for collection rows only; a null collection from CollectionAdapter is dropped
         * before reaching here.
         */
        fun onClickItemCollection(
            displayType: String,
            widget: WidgetContentPageModel,
            data: ContentRibbonCollectionModel,
            positionItem: Int
        )

        fun onShowToastDolbySamSung()

        /**
         * Fired by the view-all part of a ribbon header, with the row's adapter position captured
         * at bind time.
         */
        fun onClickTitleRibbon(
            widget: WidgetContentPageModel,
            positionRibbon: Int
        )

        /**
         * Called with the tapped banner, its widget and the position reported by
         * AdapterRCVBannerRibbon.
         */
        fun onClickItemBannerPromotionRibbon(
            data: ItemBannerRibbonModel,
            widget: WidgetContentPageModel,
            positionItem: Int
        )
    }

    /**
     * Banner adapter of the most recently bound spotlight row; each spotlight bind replaces it, so
     * both reloadSpotlight overloads act on that latest one.
     */
    private var adapterRCVBanner: AdapterRCVBanner? = null
    /**
     * Every row added through addDataHome, kept so that each add can submit the whole accumulated
     * list; cleared only by clearDataHome.
     */
    private val listDataRibbonHome = mutableListOf<DataContentPageModel>()

    /**
     * When true, the spotlight loop keeps waiting but skips page changes; set through
     * setStopScrollSpotLight by the banner adapter's onStopAutoScroll.
     */
    private var stopAutoScrollSpotLight = false

    /**
     * The spotlight pager bound last; autoScrollSpotLight compares against it by identity, so
     * binding a new spotlight ends the older loop after its next delay.
     */
    private var spotlightPager: ViewPager2? = null

    /** Each banner-promotion ribbon's auto-scroll, by widget id, so a rebind ends the one before. */
    private val bannerRibbonAutoScroll = HashMap<String, Job>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderSimple<DataContentPageModel> {
        // lifecycleOwner is set only while it is still uninitialized, from the first parent's
        // context; that context must be a LifecycleOwner or the cast throws ClassCastException.
        if (!isLifecycleOwnerInitialized())
            lifecycleOwner = parent.context as LifecycleOwner
        return ItemMovieHolder(
            ItemRcvHomeMainBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /** The banner-promotion rows bound so far, by row position (RecyclerViewHomeManager tracks them while visible). */
    val listBannerPromotionVisible = mutableListOf<BannerPromotionVisible>()

    /**
     * Single holder type for every row; its container is rebuilt from scratch on every bind.
     */
    inner class ItemMovieHolder(private val binding: ItemRcvHomeMainBinding) :
        BaseViewHolderSimple<DataContentPageModel>(binding) {
        // Holders are recycled, so the container is emptied first and the previous ribbon's views
        // never stay behind. An unknown ribbonType matches no branch and leaves the row empty.
        override fun onBind(item: DataContentPageModel, position: Int) {
            super.onBind(item, position)
            binding.viewParent.removeAllViews()
            // Each branch has its own try, so an exception in one ribbon is logged and only that
            // row is left with whatever views were added before the failure.
            when (item.curWidget.ribbonType) {
                "PortraitExtend" -> {
                    try {
                        initRibbonPortraitExtend(
                            viewParent = binding.viewParent,
                            dataContent = item,
                            positionRibbon = position
                        )
                    } catch (ex: Exception) {
                        printLog(ex)
                    }
                }

                "Landscape", "Portrait", "QCPreview" -> {
                    try {
                        initRibbonLandscapePortrait(
                            viewParent = binding.viewParent,
                            dataContent = item,
                            positionRibbon = position
                        )
                    } catch (ex: Exception) {
                        printLog(ex)
                    }
                }

                "Mylist" -> {
                    try {
                        initRibbonMyList(binding.viewParent, dataContent = item)
                    } catch (ex: Exception) {
                        printLog(ex)
                    }

                }

                "BannerPromotion" -> {
                    try {
                        // Records each position only once; binding the same position again, even
                        // with another item, keeps the first entry.
                        if (listBannerPromotionVisible.none { it.index == position }) listBannerPromotionVisible.add(BannerPromotionVisible(position, item))
                        initBannerPromotionRibbon(binding.viewParent, dataContent = item)
                    } catch (ex: Exception) {
                        printLog(ex)
                    }

                }

                "TopTen" -> {
                    try {
                        initRibbonTopTen(
                            binding.viewParent,
                            dataContent = item,
                            positionRibbon = position
                        )
                    } catch (ex: Exception) {
                        printLog(ex)
                    }

                }

                "MoviePass" -> {
                    try {
                        initRibbonMoviePass(
                            binding.viewParent,
                            dataContent = item,
                            positionRibbon = position
                        )
                    } catch (ex: Exception) {
                        printLog(ex)
                    }
                }

                "Award" -> {
                    try {
                        initRibbonFilmAwardWinningFilm(
                            binding.viewParent,
                            dataContent = item,
                            positionRibbon = position
                        )
                    } catch (ex: Exception) {
                        printLog(ex)
                    }
                }

                "Spotlight" -> {
                    try {
                        initViewPagerSpotlight(binding.viewParent, dataContent = item)
                    } catch (ex: Exception) {
                        printLog(ex)
                    }

                }

                "Collection" -> {
                    try {
                        initRibbonCollection(
                            binding.viewParent,
                            dataContent = item,
                            positionRibbon = position
                        )
                    } catch (ex: Exception) {
                        printLog(ex)
                    }
                }

                "TVOD" -> {
                    try {
                        initRibbonTVOD(
                            binding.viewParent,
                            dataContent = item,
                            positionRibbon = position
                        )
                    } catch (ex: Exception) {
                        printLog(ex)
                    }
                }

                "Original" -> {
                    try {
                        initRibbonOriginal(
                            binding.viewParent,
                            dataContent = item,
                            positionRibbon = position
                        )
                    } catch (ex: Exception) {
                        printLog(ex)
                    }
                }

                "Rentals" -> {
                    try {
                        initRibbonRentals(binding.viewParent, dataContent = item)
                    } catch (ex: Exception) {
                        printLog(ex)
                    }
                }

                "CntWatching" -> {
                    try {
                        initRibbonWatching(binding.viewParent, dataContent = item)
                    } catch (ex: Exception) {
                        printLog(ex)
                    }
                }
            }
        }
    }

    /**
     * Builds a header plus a grid ribbon whose column count comes from the R.integer.item_gird
     * resource; the header's view-all and each item tap go to listener with this row's position.
     */
    private fun initRibbonPortraitExtend(
        viewParent: LinearLayout,
        dataContent: DataContentPageModel,
        positionRibbon: Int
    ) {

        val headerView = context.getViewTitleRibbon(
            title = dataContent.curWidget.displayNameVi,
            totalItemRibbon = dataContent.dataContentRibbon.docs.size,
            isShowViewAllRibbon = !dataContent.curWidget.hideViewMore,
            viewAllOnClickListener = {
                listener.onClickTitleRibbon(dataContent.curWidget, positionRibbon)
            }
        )

        // Item taps are forwarded with the widget's ribbonType as the display type and the item's
        // position inside this grid.
        val contentRibbonAdapter =
            AdapterRCVRibbonPortraitExtend(
                context,
                listener = object : AdapterRCVRibbonPortraitExtend.EventRecyclerView {
                    override fun onItemClicked(
                        data: ContentRibbonModel,
                        position: Int
                    ) {
                        listener.onClickItemRibbon(
                            dataContent.curWidget.ribbonType,
                            data,
                            dataContent.curWidget,
                            position
                        )
                    }
                }
            )

        val contentRibbonRecyclerview = getRecyclerViewRibbon(context).also {
            it.fastInitRecyclerView(
                contentRibbonAdapter,
                spanCount = it.resources.getInteger(R.integer.item_gird)
            )
            it.setHasFixedSize(true)
        }
        // Items are submitted only after the RecyclerView is set up with this adapter.
        contentRibbonAdapter.updateList(dataContent.dataContentRibbon.docs)

        viewParent.addView(headerView)
        viewParent.addView(contentRibbonRecyclerview)
    }

    /**
     * My-list row; when docs is null or empty nothing is added, and because onBind already cleared
     * the container the row shows as empty. Its header's view-all handler does nothing.
     */
    private fun initRibbonMyList(
        viewParent: LinearLayout,
        dataContent: DataContentPageModel,
    ) {
        if (!dataContent.dataContentRibbon.docs.isNullOrEmpty()) {
            val headerView = context.getViewTitleRibbon(
                title = dataContent.curWidget.displayNameVi,
                totalItemRibbon = dataContent.dataContentRibbon.docs.size,
                isShowViewAllRibbon = !dataContent.curWidget.hideViewMore,
                viewAllOnClickListener = {}
            )

            // Item clicks go straight to itemClickCallBack rather than through listener; the
            // adapter gets a copy of docs.
            val contentRibbonAdapter =
                VItemAdapter(
                    dataContent.dataContentRibbon.docs.toMutableList(),
                    itemClickCallBack,
                    dataContent.curWidget,
                    isShowLabelRental
                )

            val contentRibbonRecyclerview = getRecyclerViewRibbon(context).also {
                it.layoutManager =
                    LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                it.adapter = contentRibbonAdapter
                it.setHasFixedSize(true)
            }
            viewParent.addView(headerView)
            viewParent.addView(contentRibbonRecyclerview)
        }
    }

    /**
     * Rentals row: header with a no-op view-all handler and a horizontal list whose taps go to
     * itemClickCallBack. Unlike my-list it is built even when docs is empty.
     */
    private fun initRibbonRentals(
        viewParent: LinearLayout,
        dataContent: DataContentPageModel
    ) {
        val headerView = context.getViewTitleRibbon(
            title = dataContent.curWidget.displayNameVi,
            totalItemRibbon = dataContent.dataContentRibbon.docs.size,
            isShowViewAllRibbon = !dataContent.curWidget.hideViewMore,
            viewAllOnClickListener = {}
        )

        val contentRibbonAdapter =
            RentalItemAdapter(
                dataContent.dataContentRibbon.docs.toMutableList(),
                itemClickCallBack,
                dataContent.curWidget
            )

        val contentRibbonRecyclerview = getRecyclerViewRibbon(context).also {
            it.layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = contentRibbonAdapter
            it.setHasFixedSize(true)
        }
        viewParent.addView(headerView)
        viewParent.addView(contentRibbonRecyclerview)
    }

    /**
     * Originals row with a horizontal list; the header's view-all reports this row's position to
     * listener.
     */
    private fun initRibbonOriginal(
        viewParent: LinearLayout,
        dataContent: DataContentPageModel,
        positionRibbon: Int
    ) {
        val headerView = context.getViewTitleRibbon(
            title = dataContent.curWidget.displayNameVi,
            totalItemRibbon = dataContent.dataContentRibbon.docs.size,
            isShowViewAllRibbon = !dataContent.curWidget.hideViewMore,
            viewAllOnClickListener = {
                listener.onClickTitleRibbon(dataContent.curWidget, positionRibbon)
            }
        )

        // If building the adapter with the widget throws, a second adapter is built from the same
        // docs copy with a null widget, so the row still appears.
        val contentRibbonAdapter = try {
            OriginalItemAdapter(
                dataContent.dataContentRibbon.docs.toMutableList(),
                itemClickCallBack,
                dataContent.curWidget
            )
        } catch (ex: Exception) {
            OriginalItemAdapter(
                dataContent.dataContentRibbon.docs.toMutableList(),
                itemClickCallBack,
                null
            )
        }

        val contentRibbonRecyclerview = getRecyclerViewRibbon(context).also {
            it.layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = contentRibbonAdapter
            it.setHasFixedSize(true)
        }
        viewParent.addView(headerView)
        viewParent.addView(contentRibbonRecyclerview)
    }

    /**
     * Continue-watching row; the adapter receives docs itself, not a copy, and its play callback
     * is routed through listener.onClickItemRibbon.
     */
    private fun initRibbonWatching(
        viewParent: LinearLayout,
        dataContent: DataContentPageModel,
    ) {
        val headerView = context.getViewTitleRibbon(
            title = dataContent.curWidget.displayNameVi,
            totalItemRibbon = dataContent.dataContentRibbon.docs.size,
            isShowViewAllRibbon = !dataContent.curWidget.hideViewMore,
            viewAllOnClickListener = {}
        )

        val contentRibbonAdapter =
            WatchItemAdapter(
                dataContent.dataContentRibbon.docs, isShowLabelRental, itemClickCallBack,
                dataContent.curWidget,
                object : WatchItemAdapter.EventAdapter {
                    override fun onClickPlay(
                        itemClick: ContentRibbonModel?,
                        displayType: String
                    ) {
                        // A null item returns early, so nothing is reported; the position is
                        // always -1 here.
                        listener.onClickItemRibbon(
                            displayType,
                            itemClick ?: return,
                            dataContent.curWidget,
                            -1
                        )
                    }
                }
            )

        val contentRibbonRecyclerview = getRecyclerViewRibbon(context).also {
            it.layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = contentRibbonAdapter
            it.setHasFixedSize(true)
        }
        viewParent.addView(headerView)
        viewParent.addView(contentRibbonRecyclerview)
    }

    /**
     * TVOD row with a horizontal list; clicks on normal items use itemClickCallBack, while the
     * adapter's more item is redirected to the header.
     */
    private fun initRibbonTVOD(
        viewParent: LinearLayout,
        dataContent: DataContentPageModel,
        positionRibbon: Int
    ) {
        val headerView = context.getViewTitleRibbon(
            title = dataContent.curWidget.displayNameVi,
            totalItemRibbon = dataContent.dataContentRibbon.docs.size,
            isShowViewAllRibbon = !dataContent.curWidget.hideViewMore,
            viewAllOnClickListener = {
                listener.onClickTitleRibbon(dataContent.curWidget, positionRibbon)
            }
        )

        val contentRibbonAdapter =
            TVODItemAdapter(
                dataContent.dataContentRibbon.docs.toMutableList(),
                itemClickCallBack,
                dataContent.curWidget
            )
        // The more item replays a click on the header view, so it behaves as whatever tap handler
        // the header has.
        contentRibbonAdapter.clickMore = (object : VItemAdapter.cickItemMore {
            override fun onItemClick(
                movie: ContentRibbonModel,
                widget: WidgetContentPageModel,
                pos: Int
            ) {
                headerView.performClick()
            }
        })

        val contentRibbonRecyclerview = getRecyclerViewRibbon(context).also {
            it.layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = contentRibbonAdapter
            it.setHasFixedSize(true)
        }
        viewParent.addView(headerView)
        viewParent.addView(contentRibbonRecyclerview)
    }

    /**
     * Collection row; its data comes from dataContentRibbonCollection rather than
     * dataContentRibbon.docs, although the header's item count still reads docs.size.
     */
    private fun initRibbonCollection(
        viewParent: LinearLayout,
        dataContent: DataContentPageModel,
        positionRibbon: Int
    ) {
        // Same header as the other ribbons except that the isShowViewRedAllRibbon flag is set.
        val headerView = context.getViewTitleRibbon(
            title = dataContent.curWidget.displayNameVi,
            totalItemRibbon = dataContent.dataContentRibbon.docs.size,
            isShowViewAllRibbon = !dataContent.curWidget.hideViewMore,
            isShowViewRedAllRibbon = true,
            viewAllOnClickListener = {
                listener.onClickTitleRibbon(dataContent.curWidget, positionRibbon)
            }
        )

        val contentRibbonAdapter =
            CollectionAdapter(
                dataContent.dataContentRibbonCollection,
                object : CollectionAdapter.callBack {
                    override fun OnItemClick(collection: ContentRibbonCollectionModel?, position: Int) {
                        listener.onClickItemCollection(
                            dataContent.curWidget.ribbonType,
                            dataContent.curWidget,
                            collection ?: return,
                            position
                        )
                    }
                }
            )

        val contentRibbonRecyclerview = getRecyclerViewRibbon(context).also {
            it.layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = contentRibbonAdapter
            it.setHasFixedSize(true)
        }
        viewParent.addView(headerView)
        viewParent.addView(contentRibbonRecyclerview)
    }

    /**
     * Shared builder for the Landscape, Portrait and QCPreview types; all three get the same
     * header and the same VItemAdapter, which receives isShowLabelRental as it stands at bind
     * time.
     */
    private fun initRibbonLandscapePortrait(
        viewParent: LinearLayout,
        dataContent: DataContentPageModel,
        positionRibbon: Int
    ) {

        val headerView = context.getViewTitleRibbon(
            title = dataContent.curWidget.displayNameVi,
            totalItemRibbon = dataContent.dataContentRibbon.docs.size,
            isShowViewAllRibbon = !dataContent.curWidget.hideViewMore,
            viewAllOnClickListener = {
                listener.onClickTitleRibbon(dataContent.curWidget, positionRibbon)
            }
        )

        val contentRibbonAdapter =
            VItemAdapter(
                dataContent.dataContentRibbon.docs.toMutableList(),
                itemClickCallBack,
                dataContent.curWidget,
                isShowLabelRental
            )
        // As in the TVOD row, a tap on the more item is turned into a click on the header.
        contentRibbonAdapter.clickMore = (object : VItemAdapter.cickItemMore {
            override fun onItemClick(
                movie: ContentRibbonModel,
                widget: WidgetContentPageModel,
                pos: Int
            ) {
                headerView.performClick()
            }
        })

        val contentRibbonRecyclerview = getRecyclerViewRibbon(context).also {
            it.layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = contentRibbonAdapter
            it.setHasFixedSize(true)
        }

        viewParent.addView(headerView)
        viewParent.addView(contentRibbonRecyclerview)
    }

    /**
     * Top-ten row; the header count uses the full docs size, but the list shows at most five
     * items.
     */
    private fun initRibbonTopTen(
        viewParent: LinearLayout,
        dataContent: DataContentPageModel,
        positionRibbon: Int
    ) {
        val headerView = context.getViewTitleRibbon(
            title = dataContent.curWidget.displayNameVi,
            totalItemRibbon = dataContent.dataContentRibbon.docs.size,
            isShowViewAllRibbon = !dataContent.curWidget.hideViewMore,
            isShowViewBlackAllTopTenRibbon = true,
            viewAllOnClickListener = {
                listener.onClickTitleRibbon(dataContent.curWidget, positionRibbon)
            }
        )
        val listItemTopTen = dataContent.dataContentRibbon.docs
        // Caps the list at five: 8 docs become the first 5, while 3 docs are passed through as
        // they are.
        val contentRibbonAdapter = TopItemAdapter(
            if (listItemTopTen.size > 5) listItemTopTen.take(5) else listItemTopTen,
            itemClickCallBack, dataContent.curWidget
        )
        val contentRibbonRecyclerview = getRecyclerViewRibbon(context).also {
            it.layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.setHasFixedSize(true)
            // Drops the most recently added item decoration, if any, before adding the edge
            // spacing, so spacing already on the view is not doubled by this row's spacing.
            if (it.itemDecorationCount != 0) {
                it.removeItemDecorationAt(it.itemDecorationCount - 1)
            }
            // Start and end spacing both use the spacing_start_end_ribbon_home dimension converted
            // to pixels.
            it.addItemDecoration(
                getSpacingItemDecoration(
                    edgeStart = R.dimen.spacing_start_end_ribbon_home.asDimensionPixel(it.context),
                    edgeEnd = R.dimen.spacing_start_end_ribbon_home.asDimensionPixel(it.context)
                )
            )
            // The adapter is attached last, after the layout manager and decorations are in place.
            it.adapter = contentRibbonAdapter
        }
        viewParent.addView(headerView)
        viewParent.addView(contentRibbonRecyclerview)
    }

    /**
     * Movie-pass row laid out horizontally through fastInitRecyclerView; items are submitted after
     * the view is set up and taps are forwarded with the item position.
     */
    private fun initRibbonMoviePass(
        viewParent: ViewGroup,
        dataContent: DataContentPageModel,
        positionRibbon: Int
    ) {

        val headerView = context.getViewTitleRibbon(
            title = dataContent.curWidget.displayNameVi,
            totalItemRibbon = dataContent.dataContentRibbon.docs.size,
            isShowViewAllRibbon = !dataContent.curWidget.hideViewMore,
            viewAllOnClickListener = {
                listener.onClickTitleRibbon(dataContent.curWidget, positionRibbon)
            }
        )

        val contentRibbonAdapter =
            AdapterRCVRibbonMoviePass(
                context,
                object : AdapterRCVRibbonMoviePass.EventRecyclerView {
                    override fun onItemClicked(data: ContentRibbonModel, position: Int) {
                        listener.onClickItemRibbon(
                            dataContent.curWidget.ribbonType,
                            data,
                            dataContent.curWidget,
                            position
                        )
                    }
                }
            )

        val contentRibbonRecyclerview = getRecyclerViewRibbon(context).also {
            it.fastInitRecyclerView(
                contentRibbonAdapter,
                isVertical = false
            )
            it.setHasFixedSize(true)
        }
        contentRibbonAdapter.updateList(dataContent.dataContentRibbon.docs)

        viewParent.addView(headerView)
        viewParent.addView(contentRibbonRecyclerview)
    }

    /**
     * Award row; like movie-pass, but its adapter also receives the screen width.
     */
    private fun initRibbonFilmAwardWinningFilm(
        viewParent: ViewGroup,
        dataContent: DataContentPageModel,
        positionRibbon: Int
    ) {

        val headerView = context.getViewTitleRibbon(
            title = dataContent.curWidget.displayNameVi,
            totalItemRibbon = dataContent.dataContentRibbon.docs.size,
            isShowViewAllRibbon = !dataContent.curWidget.hideViewMore,
            viewAllOnClickListener = {
                listener.onClickTitleRibbon(dataContent.curWidget, positionRibbon)
            }
        )

        // Width in pixels from ScreenUtil.getRealScreenSize, read again on each bind.
        val screenWidth = ScreenUtil.getRealScreenSize(context).x
        val contentRibbonAdapter =
            AdapterRCVRibbonFilmAwardWiningFilm(
                context,
                screenWidth,
                object : AdapterRCVRibbonFilmAwardWiningFilm.EventRecyclerView {
                    override fun onItemClicked(data: ContentRibbonModel, position: Int) {
                        listener.onClickItemRibbon(
                            dataContent.curWidget.ribbonType,
                            data,
                            dataContent.curWidget,
                            position
                        )
                    }
                }
            )

        val contentRibbonRecyclerview = getRecyclerViewRibbon(context).also {
            it.fastInitRecyclerView(
                contentRibbonAdapter,
                isVertical = false
            )
            it.setHasFixedSize(true)
        }
        contentRibbonAdapter.updateList(dataContent.dataContentRibbon.docs)

        viewParent.addView(headerView)
        viewParent.addView(contentRibbonRecyclerview)
    }

    /**
     * Banner-promotion row: a paged banner with a small dot indicator and optional per-widget
     * auto-scroll. When the widget yields no banners nothing is added.
     */
    private fun initBannerPromotionRibbon(
        viewParent: ViewGroup,
        dataContent: DataContentPageModel,
    ) {
        val listBannerPromotionRibbon = dataContent.curWidget.getListBannerPromotion(context)
        if (!listBannerPromotionRibbon.isNullOrEmpty()) {
            // Slide numbers are 1-based: three banners get 1, 2 and 3.
            listBannerPromotionRibbon.forEachIndexed { index, itemBannerRibbonModel ->
                itemBannerRibbonModel.slidePosition = index + 1
            }

            // The pager's ratio is read as a float from the dimension_ratio_banner_ribbon resource
            // through TypedValue, with references resolved, and passed to getViewPagerBanner.
            val parentPaddingRibbon =
                TypedValue().also { context.resources.getValue(R.dimen.dimension_ratio_banner_ribbon, it, true) }
                    .let { typedValue ->
                        context.getViewPagerBanner(typedValue.float)
                    }

            val indicatorSmall = getDotsIndicatorSmall(context)
            val parentIndicatorSmall = getParentDotsIndicator(context, Gravity.END)
            val headerView = getRelativeLayout(context)

            val contentRibbonAdapter =
                AdapterRCVBannerRibbon(
                    context,
                    object : AdapterRCVBannerRibbon.EventRecyclerView {
                        override fun onItemClicked(
                            data: ItemBannerRibbonModel,
                            position: Int
                        ) {
                            listener.onClickItemBannerPromotionRibbon(
                                data,
                                dataContent.curWidget,
                                position
                            )
                        }
                    }
                )

            parentPaddingRibbon.adapter = contentRibbonAdapter
            // The adapter receives the list after prepareForTwoWayPaging, while slide numbering
            // and the page-count checks below use the banner list as it came from the widget.
            contentRibbonAdapter.updateList(listBannerPromotionRibbon.prepareForTwoWayPaging())
            indicatorSmall.setViewPager2(parentPaddingRibbon)
            // Any loop started for this widget id by an earlier bind is cancelled here, before one
            // banner or several decides whether a new one starts.
            bannerRibbonAutoScroll.remove(dataContent.curWidget.id)?.cancel()
            // With a single banner there is no looping, no auto-scroll and the indicator container
            // is hidden.
            if (listBannerPromotionRibbon.size > 1) {
                parentPaddingRibbon.setScrollLoopingViewpager()
                parentIndicatorSmall.visible()
                indicatorSmall.setIsLoopingViewpager()
                // Keeps as many offscreen pages on each side as there are banners, so three
                // banners mean a limit of 3.
                parentPaddingRibbon.offscreenPageLimit = listBannerPromotionRibbon.size
                // Opens on page 1 instead of 0 without animation, in the list returned by
                // prepareForTwoWayPaging.
                parentPaddingRibbon.setCurrentItem(1, false)
                // Advances every 5000 ms on lifecycleOwner; the Job is stored only when autoScroll
                // returns one, so a null result leaves no entry to cancel later.
                parentPaddingRibbon.autoScroll(lifecycleOwner, 5000L)?.let {
                    bannerRibbonAutoScroll[dataContent.curWidget.id] = it
                }
            } else {
                parentIndicatorSmall.gone()
            }

            // The header is a RelativeLayout that holds both the pager and the indicator
            // container, which makes it possible to pin the indicator to the bottom of the banner.
            viewParent.addView(headerView)
            headerView.removeAllViews()
            headerView.addView(parentPaddingRibbon)

            parentIndicatorSmall.removeAllViews()
            parentIndicatorSmall.addView(indicatorSmall)
            headerView.addView(parentIndicatorSmall)

            // Adds a top margin of 24 through setMarginTop with the context.
            headerView.setMarginTop(context, 24)

            parentIndicatorSmall.alightParentBottomIs(true)

            viewParent.addView(parentIndicatorSmall)
        }
    }

    // Advances the spotlight pager every interval, wrapping back to the first page after the last one.
    private suspend fun autoScrollSpotLight(main: AdapterRCVHomeMain, pager: ViewPager2, interval: Long) {
        // The loop runs until the coroutine is cancelled or a newer spotlight pager is bound.
        // Cancellation and any other error both end scrolling quietly, so a failure while
        // scrolling never reaches the lifecycle scope.
        try {
            // Checked on each pass, so the loop ends once another spotlight bind replaces
            // spotlightPager.
            while (main.spotlightPager === pager) {
                delay(interval)
                // Wraps to 0 after the last page: with 5 pages, page 4 goes to 0 and page 2 goes
                // to 3. With 0 or 1 pages the last index falls back to 0, so the pager stays on
                // page 0.
                val nextItem =
                    if (pager.currentItem == ((pager.adapter?.itemCount ?: 0) - 1).takeIf { it > 0 }
                        ?: 0) 0 else pager.currentItem + 1
                // Checked again after the delay, because the pause flag or the bound pager can
                // change while waiting; a paused pass skips the move but keeps looping.
                if (!main.stopAutoScrollSpotLight && main.spotlightPager === pager)
                    pager.setCurrentItem(nextItem, true)
            }
        } catch (e: Exception) {
            // Scrolling ends on cancellation or any error.
        }
    }

    /**
     * Spotlight row: a new pager and a new banner adapter on every bind, and both replace the
     * adapter-wide references used by the scroll loop and by reloadSpotlight.
     */
    private fun initViewPagerSpotlight(
        viewParent: ViewGroup,
        dataContent: DataContentPageModel
    ) {
        val pager = context.getViewPagerBanner()
        // Stored before any loop starts, so the identity check in autoScrollSpotLight already sees
        // this pager.
        spotlightPager = pager
        val indicatorSmall = getDotsIndicator(context)
        val parentIndicatorSmall = getParentDotsIndicator(context)

        adapterRCVBanner = getAdapterBanner()

        pager.adapter = adapterRCVBanner
        adapterRCVBanner?.updateList(dataContent.dataContentRibbon.docs.prepareForTwoWayPaging())
        indicatorSmall.setViewPager2(pager)

        // Looping, the indicator and auto-scroll apply only with more than one doc; otherwise the
        // indicator container is hidden and no loop is launched.
        if (dataContent.dataContentRibbon.docs.size > 1) {
            pager.setScrollLoopingViewpager()
            parentIndicatorSmall.visible()
            indicatorSmall.setIsLoopingViewpager()
            // Offscreen page limit equals the doc count, and the pager opens on page 1 without
            // animation, as in the banner-promotion row.
            pager.offscreenPageLimit = dataContent.dataContentRibbon.docs.size
            pager.setCurrentItem(1, false)

            // Starts the 8000 ms loop through lifecycleOwner's launchRepeatOnLifecycle; the loop
            // stops itself when a newer spotlight pager is bound.
            lifecycleOwner.launchRepeatOnLifecycle {
                autoScrollSpotLight(this@AdapterRCVHomeMain, pager, 8000L)
            }
        } else {
            parentIndicatorSmall.gone()
        }

        viewParent.addView(pager)
        parentIndicatorSmall.removeAllViews()
        parentIndicatorSmall.addView(indicatorSmall)
        viewParent.addView(parentIndicatorSmall)
    }

    /**
     * Builds the spotlight banner adapter, with spotlight actions passed on to listener and stop
     * requests written to the shared stopAutoScrollSpotLight flag.
     */
    private fun getAdapterBanner(): AdapterRCVBanner {
        return AdapterRCVBanner(
            context,
            activity,
            lifecycleOwner,
            itemClickCallBack,
            object : AdapterRCVBanner.EventRecyclerView {
                override fun onClickActionSpotLight(
                    objects: ActionVO,
                    spotLightView: SpotLightView
                ) {
                    listener.onClickActionSpotLight(objects, spotLightView)
                }

                override fun onStopAutoScroll(stopScroll: Boolean) {
                    setStopScrollSpotLight(stopScroll)
                }
            }
        )
    }

    /**
     * Passes a reload for one title to the latest spotlight adapter; does nothing when no
     * spotlight has been bound, and exceptions are only logged.
     */
    fun reloadSpotlight(titleId: String, typeReload: AdapterRCVBanner.TypeReload) {
        try {
            adapterRCVBanner?.reloadSpotlight(titleId, typeReload)
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * Rebinds every item of the latest spotlight adapter; when it is missing or empty no
     * notification is sent.
     */
    fun reloadSpotlight() {
        try {
            if ((adapterRCVBanner?.itemCount ?: 0) > 0)
                adapterRCVBanner?.notifyItemRangeChanged(0, adapterRCVBanner?.itemCount ?: 0)
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * Every row uses view type 1, so a holder from one ribbon type can be reused for any other,
     * which is why onBind clears the container.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    /**
     * Appends one row and passes the whole accumulated list to updateList; the rental-label flag
     * is set first so rows bound from then on use it.
     */
    fun addDataHome(data: DataContentPageModel, isShowLabelRental: Boolean = true) {
        this.isShowLabelRental = isShowLabelRental
        listDataRibbonHome.add(data)
        updateList(listDataRibbonHome)
    }

    /**
     * Replaces the docs of the first row whose widget slug matches and rebinds only that row; a
     * null model or an unmatched slug changes nothing, and errors are logged.
     */
    fun refreshDataRibbon(dataContentRibbon: DataContentRibbonModel?, slug: String) {
        try {
            dataContentRibbon?.let {
                currentList.forEachIndexed { index, data ->
                    if (data.curWidget.slug == slug) {
                        // The row model is changed in place, and because DiffCallback compares
                        // only widget ids an explicit notifyItemChanged is what causes the rebind.
                        data.dataContentRibbon.docs = it.docs
                        notifyItemChanged(index)
                        return
                    }
                }
            }
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * Both checks compare only curWidget.id, so a new list whose rows keep their ids produces no
     * change for them even when their items differ.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<DataContentPageModel>() {
        override fun areItemsTheSame(
            oldItem: DataContentPageModel,
            newItem: DataContentPageModel
        ): Boolean = (oldItem.curWidget.id == newItem.curWidget.id)


        override fun areContentsTheSame(
            oldItem: DataContentPageModel,
            newItem: DataContentPageModel
        ): Boolean = (oldItem.curWidget.id == newItem.curWidget.id)
    }

    /**
     * Empties the accumulated list and passes null to updateList, so the next addDataHome starts
     * again from one row.
     */
    fun clearDataHome() {
        listDataRibbonHome.clear()
        updateList(null)
    }

    /**
     * Written by the spotlight banner adapter through onStopAutoScroll and read by
     * autoScrollSpotLight before each page change.
     */
    fun setStopScrollSpotLight(stopScroll: Boolean) {
        stopAutoScrollSpotLight = stopScroll
    }
}
