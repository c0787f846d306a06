package vn.zennorex.a

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.android.v2.adapter.CollectionAdapter
import com.jallerex.android.v2.adapter.OriginalItemAdapter
import com.jallerex.android.v2.adapter.RentalItemAdapter
import com.jallerex.android.v2.adapter.TVODItemAdapter
import com.jallerex.android.v2.adapter.TopItemAdapter
import com.jallerex.android.v2.adapter.VItemAdapter
import com.jallerex.android.v2.adapter.WatchItemAdapter
import com.jallerex.android.v2.callback.ItemClickCallBack
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.EndlessRecyclerOnScrollListener
import vn.zennorex.app.lite.customview.GlxTextViewBold
import vn.zennorex.app.lite.model.CollectionVO
import vn.zennorex.app.lite.model.DisplayStyle
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.tracking.TrackingManager

/**
 * Builds the home screen from ribbon responses; each call to updateData appends one ribbon's views
 * to binding.clMain in the order the responses arrive.
 */
class HomeActivity : AppCompatActivity(), ItemClickCallBack, GenreAdapter.CallBack, GlxPlayerView.CallBack,
    LifecycleObserver,
    NavController.OnDestinationChangedListener, CoroutineScope {

    lateinit var binding: ActivityHomeBinding

    /**
     * Number of updateData calls so far; once it reaches 2 the loading state in binding.sfLoadding
     * is swapped for the content.
     */
    private var count = 0
    /**
     * Guards showContent() so it runs at most once per activity instance, however many more
     * ribbons arrive.
     */
    private var isShowContent = false

    // cntWatching
    private var tvTitleCNW: GlxTextViewBold? = null
    private var rvCNWatching: RecyclerView? = null

    // Rental
    private var tvTitleRental: GlxTextViewBold? = null
    private var rvRental: RecyclerView? = null

    /**
     * These members live on the class, not the instance, so they outlive a single HomeActivity and
     * are shared by every instance.
     */
    companion object {
        var trackingManager: TrackingManager? = null

        // My list
        private var tvTitleMyList: GlxTextViewBold? = null
        private var rvMylist: RecyclerView? = null

        /**
         * Holds a copy of the docs from the latest rentals ribbon; each rentals response replaces
         * its contents.
         */
        private var listRental = arrayListOf<MinInfo>()
        private var myListAdapter: VItemAdapter? = null
    }


    /**
     * Each ribbon body sits in its own try block, so a ribbon whose data throws (for example a
     * null docs or expand hitting !!) is skipped without stopping later ribbons. The top-ten
     * branch has no try, so a null docs there throws out of updateData.
     */
    fun updateData(tagsResponse: TagsResponse) {
        val context: Context = this@HomeActivity
        // 24dp gap above every ribbon title; on a 2.0 density screen this is 48 px.
        val tmpmargin = ScreenUtils.dpToPxInt(context, 24f)
        // Looked up again on every call and shared by every title built in this call.
        val typeface = ResourcesCompat.getFont(applicationContext, R.font.lato_bold)
        count++
        if (count >= 2) {
            if (!isShowContent) {
                binding.sfLoadding.showContent()
                Timber.i("sfLoadding.showContent()")
            }
            // Set after the check so later calls skip showContent().
            isShowContent = true
        }

        if (tagsResponse.displayType == DisplayStyle.Lite_Spotlight){
            try {
                // Spotlight errors are logged; the other ribbon types drop theirs without logging.
                initViewPagerBanner(binding.clMain, tagsResponse.docs)
            } catch (e: Exception) {
               Timber.e(e)
            }
        }


        else if (tagsResponse.displayType == DisplayStyle.Lite_TOPTEN) {
            // A top-ten ribbon adds a second step to count, so it alone can bring the total to the
            // threshold.
            count++
            val title = GlxTextViewBold(context, null, R.style.tv_main)
            title.setTypeface(typeface, Typeface.NORMAL)
            var ll = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            ll.topMargin = tmpmargin
            // 10 is raw pixels, not dp, unlike the other margins here.
            ll.bottomMargin = 10
            ll.marginStart = ScreenUtils.dpToPxInt(context, 16f)
            title.layoutParams = ll
            title.text = tagsResponse.widgetsBean?.alternateName

            val rv = RecyclerView(context)
            // With clipToPadding off, the 16dp start padding only insets the first item; items
            // still draw in the padding area while scrolling.
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(context, 16f), 0, 0, 0)

            val adapter = TopItemAdapter(
                tagsResponse.docs!!, this,
                tagsResponse.widgetsBean
            )
            val ly = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rv.layoutManager = ly
            rv.setHasFixedSize(true)

            rv.adapter = adapter
            // The title is added before its list so it comes first in clMain; the same order holds
            // in every branch.
            binding.clMain.addView(title)
            binding.clMain.addView(rv)

        } else if (tagsResponse.displayType == DisplayStyle.Lite_Landscape || tagsResponse.displayType == DisplayStyle.Lite_Portrait || tagsResponse.displayType == "QCPreview") {

            try {
                val title = GlxTextViewBold(context, null, R.style.tv_main)
                title.setTypeface(typeface, Typeface.NORMAL)
                var ll = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                ll.topMargin = tmpmargin
                ll.bottomMargin = 10
                ll.marginEnd = ScreenUtils.dpToPxInt(context, 24f)
                ll.marginStart = ScreenUtils.dpToPxInt(context, 16f)
                title.layoutParams = ll
                title.text = tagsResponse.widgetsBean?.alternateName
                // Throws if widgetsBean or expand is null; the catch then drops the whole ribbon,
                // not just the arrow.
                if (tagsResponse.widgetsBean?.expand!! == 1) {
                    title.gravity = Gravity.CENTER_VERTICAL
                    title.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_ui_icons_arrow_right_2,
                        0
                    )
                    val collection = CollectionVO()
                    collection.alternateName = tagsResponse.widgetsBean?.alternateName.toString()
                    // Builds a relative path from the slug, e.g. slug "phim-moi" gives
                    // "ribbon/phim-moi?"; a null slug becomes the text "null" in the path.
                    collection.url = "ribbon/" + tagsResponse.widgetsBean?.slug + "?"
                    title.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            // Opens the full ribbon starting at position 0.
                            initMoview(collection, 0, tagsResponse.widgetsBean,true)
                        }

                    })
                }
                val rv = RecyclerView(context)
                rv.clipToPadding = false
                rv.setPadding(ScreenUtils.dpToPxInt(context, 16f), 0, 0, 0)

                val adapter = VItemAdapter(
                    tagsResponse.docs!!, this,
                    tagsResponse.widgetsBean
                    ,true
                )

                val ly = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                rv.layoutManager = ly
                rv.addOnScrollListener(
                    VItemScrollListener(
                        adapter,
                        rv,
                        ly,
                        ly,

                    )
                )

                rv.adapter = adapter
                binding.clMain.addView(title)
                binding.clMain.addView(rv)

            } catch (e: Exception) {

            }

        } else if (tagsResponse.displayType == DisplayStyle.Lite_Collection) {
            try {
                val title = GlxTextViewBold(this, null, R.style.tv_main)
                title.setTypeface(typeface, Typeface.NORMAL)
                var ll = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                ll.topMargin = tmpmargin
                ll.bottomMargin = 10
                ll.marginStart = ScreenUtils.dpToPxInt(this, 16f)
                title.layoutParams = ll
                title.text = tagsResponse.widgetsBean?.alternateName

                val rv = RecyclerView(this)
                rv.clipToPadding = false
                rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)

                val adapter = CollectionAdapter(tagsResponse.listCollection!! ,
                        object : CollectionAdapter.callBack {
                            override fun OnItemClick(any: Any, post: Int) {

                                // Navigation runs first, so it still happens if the tracking call
                                // below throws.
                                initMoview(any, post, tagsResponse.widgetsBean,true)

                                try {
                                    // Throws ClassCastException when the clicked item is not a
                                    // CollectionVO; that is caught so the click still completes.
                                    trackingManager?.sendLogRibbon(tagsResponse.widgetsBean, any as CollectionVO)
                                }catch (e: Exception){

                                }
                            }
                        })

                val ly = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                rv.layoutManager = ly
                rv.addOnScrollListener(CollectionScrollListener(adapter, rv, ly, ly))
                rv.adapter = adapter

                binding.clMain.addView(title)
                binding.clMain.addView(rv)


            } catch (e: Exception) {
            }

        } else if (tagsResponse.displayType == DisplayStyle.Lite_TVOD) {

            try {
                val title = GlxTextViewBold(context, null, R.style.tv_main)
                title.setTypeface(typeface, Typeface.NORMAL)
                var ll = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                ll.topMargin = tmpmargin
                ll.bottomMargin = 10
                ll.marginStart = ScreenUtils.dpToPxInt(this, 16f)
                ll.marginEnd = ScreenUtils.dpToPxInt(this, 24f)
                title.layoutParams = ll
                title.text = tagsResponse.widgetsBean?.alternateName

                // Same rule as the landscape branch: a null expand drops the whole ribbon.
                if (tagsResponse.widgetsBean?.expand!! == 1) {
                    title.gravity = Gravity.CENTER_VERTICAL
                    title.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_ui_icons_arrow_right_2,
                        0
                    )
                    val collection = CollectionVO()
                    collection.alternateName = tagsResponse.widgetsBean?.alternateName.toString()
                    collection.url = "ribbon/" + tagsResponse.widgetsBean?.slug + "?"
                    // Here the title forwards to the TVOD tab's click handler instead of opening a
                    // ribbon list.
                    title.setOnClickListener {
                        binding.tvTVOD.performClick()
                    }
                }

                val rv = RecyclerView(this)
                rv.clipToPadding = false
                rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)

                val adapter = TVODItemAdapter(
                    tagsResponse.docs!!, this,
                    tagsResponse.widgetsBean
                )

                val ly = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                rv.layoutManager = ly
                rv.addOnScrollListener(
                    TvodScrollListener(
                        adapter,
                        rv,
                        ly,
                        ly,

                        )
                )

                rv.adapter = adapter

                binding.clMain.addView(title)
                binding.clMain.addView(rv)

            } catch (e: Exception) {

            }

        } else if (tagsResponse.displayType == DisplayStyle.Lite_CntWatching) {
            try {
                // Kept in a field, unlike most titles, so the views can be reached after this call
                // returns; a second response of this type overwrites the field and leaves the
                // earlier views in clMain.
                tvTitleCNW = GlxTextViewBold(this, null, R.style.tv_main)
                tvTitleCNW?.setTypeface(typeface, Typeface.NORMAL)
                tvTitleCNW?.text = tagsResponse.widgetsBean?.alternateName
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = tmpmargin
                params.bottomMargin = 10
                params.marginStart = ScreenUtils.dpToPxInt(this, 16f)
                tvTitleCNW?.layoutParams = params

                rvCNWatching = RecyclerView(this)
                rvCNWatching?.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)

                val adapter = WatchItemAdapter(
                        tagsResponse.docs!!, this,
                        tagsResponse.widgetsBean
                )
                rvCNWatching?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                rvCNWatching?.setHasFixedSize(true)

                rvCNWatching?.adapter = adapter

                val ly = rvCNWatching?.layoutManager as LinearLayoutManager
                // Paging is wired, but onLoadMore does nothing, so no more items load on scroll.
                rvCNWatching?.addOnScrollListener(object : EndlessRecyclerOnScrollListener(ly) {
                    override fun onLoadMore(current_page: Int) {

                    }
                })

                binding.clMain.addView(tvTitleCNW)
                binding.clMain.addView(rvCNWatching)

                // Only an empty list hides the ribbon; a null docs already failed at the adapter
                // above, so this branch is not reached for it.
                if (tagsResponse.docs?.size == 0) {
                    tvTitleCNW?.visibility = View.GONE
                    rvCNWatching?.visibility = View.GONE
                } else {
                    tvTitleCNW?.visibility = View.VISIBLE
                    rvCNWatching?.visibility = View.VISIBLE
                }


            } catch (e: Exception) {
            }
        } else if (tagsResponse.displayType == DisplayStyle.Lite_Original) {
            try {
                val title = GlxTextViewBold(this, null, R.style.tv_main)
                title.setTypeface(typeface, Typeface.NORMAL)
                title.text = tagsResponse.widgetsBean?.alternateName
                val ll = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                ll.topMargin = tmpmargin
                ll.bottomMargin = 10
                ll.marginStart = ScreenUtils.dpToPxInt(this, 16f)
                title.layoutParams = ll

                // Same null rule for expand as the other expandable ribbons.
                if (tagsResponse.widgetsBean?.expand!! == 1) {
                    title.gravity = Gravity.CENTER_VERTICAL
                    title.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_right,
                        0
                    )
                    val collection = CollectionVO()
                    collection.alternateName = tagsResponse.widgetsBean?.alternateName.toString()
                    collection.url = "ribbon/" + tagsResponse.widgetsBean?.slug + "?"
                    title.setOnClickListener {
                        initMoview(collection, 0, tagsResponse.widgetsBean, true)
                    }
                }

                val rv = RecyclerView(this)
                rv.clipToPadding = false
                rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)


                var adapter: OriginalItemAdapter?

                try {
                    // If building with widgetsBean throws, a second adapter is built without it.
                    // The fallback still needs docs to be non-null.
                    adapter = OriginalItemAdapter(
                        tagsResponse.docs!!, this,
                        tagsResponse.widgetsBean
                    )
                } catch (e: Exception) {
                    adapter = OriginalItemAdapter(
                        tagsResponse.docs!!, this, null
                    )
                }
                rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                rv.setHasFixedSize(true)

                rv.adapter = adapter
                val ly = rv.layoutManager as LinearLayoutManager

                // Unlike the other scroll listeners, this one takes the layout manager once.
                rv.addOnScrollListener(OriginalScrollListener(adapter, rv, ly))

                binding.clMain.addView(title)
                binding.clMain.addView(rv)

            } catch (e : Exception) {

            }
        } else if (tagsResponse.displayType == DisplayStyle.Lite_Rentals) {

            try {
                tvTitleRental = GlxTextViewBold(this, null, R.style.tv_main)
                tvTitleRental?.setTypeface(typeface, Typeface.NORMAL)
                tvTitleRental?.text = tagsResponse.widgetsBean?.alternateName
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = tmpmargin
                params.bottomMargin = 10
                params.marginStart = ScreenUtils.dpToPxInt(this, 16f)
                tvTitleRental?.layoutParams = params

                rvRental = RecyclerView(this)
                try {
                    // Cleared before refilling so the shared list holds only the latest rentals.
                    // If docs is null, the list stays empty and the !! below drops the ribbon.
                    listRental.clear()
                    listRental.addAll(tagsResponse.docs!!)
                } catch (e: Exception) {

                }
                val adapter = RentalItemAdapter(
                        tagsResponse.docs!!, this,
                        tagsResponse.widgetsBean
                )
                rvRental?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                rvRental?.setHasFixedSize(true)

                rvRental?.adapter = adapter
                // Padding is set after the adapter here; there is no clipToPadding change, so
                // items are clipped at the 16dp inset.
                rvRental!!.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)

                binding.clMain.addView(tvTitleRental)
                binding.clMain.addView(rvRental)

                if (tagsResponse.docs?.size == 0) {
                    tvTitleRental?.visibility = View.GONE
                    rvRental?.visibility = View.GONE
                } else {
                    tvTitleRental?.visibility = View.VISIBLE
                    rvRental?.visibility = View.VISIBLE
                }

            } catch (e : Exception) {

            }

        } else if (tagsResponse.displayType == DisplayStyle.Lite_Mylist) {
            try {

                // Takes out the previous My list views before new ones are built, so a repeat My
                // list response replaces the ribbon instead of adding a second one. Because these
                // fields are shared across instances, the views being removed may belong to
                // another activity's layout, in which case removeView leaves clMain unchanged.
                if (tvTitleMyList != null) {
                    binding.clMain.removeView(tvTitleMyList)
                }

                if (rvMylist != null) {
                    binding.clMain.removeView(rvMylist)
                }

                tvTitleMyList = GlxTextViewBold(this, null, R.style.tv_main)
                tvTitleMyList?.setTypeface(typeface, Typeface.NORMAL)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = tmpmargin
                params.bottomMargin = 10
                params.marginStart = ScreenUtils.dpToPxInt(this, 16f)
                tvTitleMyList?.layoutParams = params
                tvTitleMyList?.text = tagsResponse.widgetsBean?.alternateName

                rvMylist = RecyclerView(this)
                rvMylist!!.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)

                // The adapter is kept in a shared field so the current My list content can be
                // reached outside this call.
                myListAdapter = VItemAdapter(
                    tagsResponse.docs!!, this,
                    tagsResponse.widgetsBean, true
                )
                rvMylist?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                rvMylist?.setHasFixedSize(true)

                rvMylist?.adapter = myListAdapter

                binding.clMain.addView(tvTitleMyList)
                binding.clMain.addView(rvMylist)

                // An empty list hides only the title; the list stays visible with no items. docs
                // cannot be null here because the adapter above already needed it non-null.
                if (tagsResponse.docs == null || tagsResponse.docs!!.size == 0) {
                    tvTitleMyList?.visibility = View.GONE
                }

            } catch (e :Exception) {

            }

        }

    }

}
