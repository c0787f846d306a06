package vn.zennorex.a

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallerex.android.v2.adapter.OriginalItemAdapter
import com.jallerex.android.v2.adapter.RentalItemAdapter
import com.jallerex.android.v2.adapter.TopItemAdapter
import com.jallerex.android.v2.adapter.VItemAdapter
import com.jallerex.android.v2.adapter.WatchItemAdapter
import com.jallerex.android.v2.callback.ItemClickCallBack
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.GlxTextViewBold
import vn.zennorex.app.lite.model.CollectionVO
import vn.zennorex.app.lite.model.DisplayStyle
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.player.GlxPlayerView

class HomeActivity : AppCompatActivity(), ItemClickCallBack, GenreAdapter.CallBack, GlxPlayerView.CallBack,
    LifecycleObserver, NavController.OnDestinationChangedListener, CoroutineScope {

    lateinit var binding: ActivityHomeBinding

    private var count = 0

    private var count_1 = 0
    private var mCurrentPage: String? = "home"
    /**
     * Each call appends one row, usually a title followed by a horizontal RecyclerView, to
     * binding.clMore. Rows appear on screen in the order the calls arrive. Calling this twice with
     * the same response adds the row twice.
     */
    fun updateMoreData(tagsResponse: TagsResponse) {
        // Rental labels are hidden only on the "tvod" page. A null page still shows them.
        val isShowLabelRental = mCurrentPage != "tvod"
        val px24 = ScreenUtils.dpToPxInt(this, 24f)
        val typeface = ResourcesCompat.getFont(applicationContext, R.font.lato_bold)
        Timber.i("onBindViewHolder: ${tagsResponse.widgetsBean?.alternateName}")
        // count_1 counts every call, whatever the display type. The loading view switches to
        // content from the third call onward.
        count_1++
        if (count_1 > 2) {
            binding.sfLoaddingMore.showContent()
        }
        // Banner setup errors are swallowed so that one bad spotlight does not stop the rest of
        // the page from building.
        if (tagsResponse.displayType == DisplayStyle.Lite_Spotlight) {
            try {
                initViewPagerBanner(binding.clMore, tagsResponse.docs, true)
            } catch (e: Exception) {

            }
        } else if (tagsResponse.displayType == DisplayStyle.Lite_TOPTEN) {
            // count is incremented only by the top-ten, portrait/landscape and the later top-ten
            // branch. The other types leave it unchanged.
            count++
            val tvTitleItem = GlxTextViewBold(
                this@HomeActivity, null, R.style.tv_main
            )
            tvTitleItem.setTypeface(typeface, Typeface.NORMAL)
            // The start margin is set after construction and applies on top of the 24dp top
            // margin. The 10 in bottomMargin is raw pixels, not dp.
            tvTitleItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = px24
                bottomMargin = 10
            }
            (tvTitleItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                ScreenUtils.dpToPxInt(this, 16f)
            tvTitleItem.text = tagsResponse.widgetsBean?.alternateName ?: null

            var mAdapter1: TopItemAdapter? = null
            val rv = RecyclerView(this@HomeActivity)
            // Without this, the 16dp start padding would clip items during scrolling instead of
            // only offsetting the first one.
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)
            // docs must be non-null here, or the !! throws before any view is added.
            mAdapter1 = TopItemAdapter(tagsResponse.docs!!, this, tagsResponse.widgetsBean)
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // The row's size does not depend on adapter contents, so item changes skip a full
            // relayout.
            rv.setHasFixedSize(true)
            rv.adapter = mAdapter1
            // The title is added before the list so it sits above it in clMore.
            binding.clMore.addView(tvTitleItem)
            binding.clMore.addView(rv)
        } else if(tagsResponse.displayType == DisplayStyle.Lite_Portrait || tagsResponse.displayType == DisplayStyle.Lite_Landscape){
            count++
            val tvTitleItem = GlxTextViewBold(
                this@HomeActivity, null, R.style.tv_main
            )

            tvTitleItem.setTypeface(typeface, Typeface.NORMAL)
            tvTitleItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = px24
                bottomMargin = 10
                // Only this branch uses MATCH_PARENT with an end margin, so the arrow drawable
                // lines up at the right edge.
                marginEnd = ScreenUtils.dpToPxInt(this@HomeActivity, 24f)
            }
            (tvTitleItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                ScreenUtils.dpToPxInt(this, 16f)
            tvTitleItem.text = tagsResponse.widgetsBean?.alternateName

            // This throws if widgetsBean or expand is null. Only expand == 1 gives the header an
            // arrow and a click target.
            if (tagsResponse.widgetsBean?.expand!! == 1) {
                tvTitleItem.gravity = Gravity.CENTER_VERTICAL
                tvTitleItem.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_ui_icons_arrow_right_2, 0
                )
                val collectionVO = CollectionVO()
                // A null alternateName becomes the text "null" through toString.
                collectionVO.alternateName = tagsResponse.widgetsBean?.alternateName.toString()
                val slug = tagsResponse.widgetsBean?.slug
                // The slug is placed into the path as is. For example, "abc" gives "ribbon/abc?",
                // and a null slug gives "ribbon/null?".
                collectionVO.url = "ribbon/$slug?"
                // The click opens the full ribbon at position 0, using the same rental-label
                // setting as the row.
                tvTitleItem.setOnClickListener {
                    initMoview(collectionVO, 0, tagsResponse.widgetsBean, isShowLabelRental)
                }
            }

            var mAdapter1: VItemAdapter? = null
            val rv = RecyclerView(this@HomeActivity)
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)
            mAdapter1 =
                VItemAdapter(
                    tagsResponse.docs!!,
                    this,
                    tagsResponse.widgetsBean,
                    isShowLabelRental
                )
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = mAdapter1
            binding.clMore.addView(tvTitleItem)
            binding.clMore.addView(rv)
        } else if(tagsResponse.displayType == DisplayStyle.Lite_Collection){
            // Collection widgets add nothing here
        } else if(tagsResponse.displayType == DisplayStyle.Lite_TOPTEN){
            count++
            val tvTitleItem = TextView(
                this@HomeActivity, null, R.style.tv_main
            )

            tvTitleItem.setTypeface(typeface, Typeface.NORMAL)
            tvTitleItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = px24
                bottomMargin = 10
            }
            (tvTitleItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                ScreenUtils.dpToPxInt(this, 16f)
            tvTitleItem.text = tagsResponse.widgetsBean?.alternateName

            var mAdapter1: TopItemAdapter? = null
            val rv = RecyclerView(this@HomeActivity)
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)
            mAdapter1 = TopItemAdapter(tagsResponse.docs!!, this, tagsResponse.widgetsBean)
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = mAdapter1
            binding.clMore.addView(tvTitleItem)
            binding.clMore.addView(rv)
        } else if(tagsResponse.displayType == DisplayStyle.Lite_CntWatching){
            val tvTitleItem = GlxTextViewBold(
                this@HomeActivity, null, R.style.tv_main
            )
            tvTitleItem.setTypeface(typeface, Typeface.NORMAL)
            tvTitleItem.text = tagsResponse.widgetsBean?.alternateName
            tvTitleItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = px24
                bottomMargin = 10
            }
            (tvTitleItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                ScreenUtils.dpToPxInt(this, 16f)
            var mAdapter1: WatchItemAdapter? = null
            val rv = RecyclerView(this@HomeActivity)
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)
            mAdapter1 = WatchItemAdapter(tagsResponse.docs!!, this, tagsResponse.widgetsBean)
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = mAdapter1
            binding.clMore.addView(tvTitleItem)
            binding.clMore.addView(rv)
        } else if(tagsResponse.displayType == DisplayStyle.Lite_Original){
            val tvTitleItem = GlxTextViewBold(
                this@HomeActivity, null, R.style.tv_main
            )
            tvTitleItem.setTypeface(typeface, Typeface.NORMAL)
            tvTitleItem.text = tagsResponse.widgetsBean?.alternateName
            tvTitleItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = px24
                bottomMargin = 10
            }
            (tvTitleItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                ScreenUtils.dpToPxInt(this, 16f)

            // The same expand rule applies as in the portrait/landscape branch, with a different
            // arrow drawable.
            if (tagsResponse.widgetsBean?.expand!! == 1) {
                tvTitleItem.gravity = Gravity.CENTER_VERTICAL
                tvTitleItem.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_right, 0
                )
                val collectionVO = CollectionVO()
                collectionVO.alternateName = tagsResponse.widgetsBean?.alternateName.toString()
                collectionVO.url = "ribbon/${tagsResponse.widgetsBean?.slug}?"
                tvTitleItem.setOnClickListener {
                    initMoview(collectionVO, 0, tagsResponse.widgetsBean, isShowLabelRental)
                }
            }

            val rv = RecyclerView(this@HomeActivity)
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)
            // If building the adapter with widgetsBean throws, the row is built again without it.
            // A null docs still throws in both attempts.
            val mAdapter1 = try {
                OriginalItemAdapter(tagsResponse.docs!!, this, tagsResponse.widgetsBean)
            } catch (e: Exception) {
                OriginalItemAdapter(tagsResponse.docs!!, this, null)
            }

            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = mAdapter1
            binding.clMore.addView(tvTitleItem)
            binding.clMore.addView(rv)
            if (count == 1) {

            }

        } else if(tagsResponse.displayType == DisplayStyle.Lite_Rentals){
            val tvTitleItem = GlxTextViewBold(
                this@HomeActivity, null, R.style.tv_main
            )
            tvTitleItem.setTypeface(typeface, Typeface.NORMAL)
            tvTitleItem.text = tagsResponse.widgetsBean?.alternateName
            tvTitleItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = px24
                bottomMargin = 10
            }
            (tvTitleItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                ScreenUtils.dpToPxInt(this, 16f)

            var mAdapter1: RentalItemAdapter? = null
            val rv = RecyclerView(this@HomeActivity)
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)
            // listRental lives in the companion object, so it is shared by every HomeActivity
            // instance in the process. Each rentals row replaces its contents with that row's
            // docs. If docs is null, the list stays cleared, because the exception is swallowed.
            try {
                if (listRental.size > 0) {
                    listRental.clear()
                }
                // The shared list receives the same docs instance that is given to the adapter
                // below.
                listRental.addAll(tagsResponse.docs!!)
            } catch (e: Exception) {

            }
            mAdapter1 = RentalItemAdapter(tagsResponse.docs!!, this, tagsResponse.widgetsBean)
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = mAdapter1
            binding.clMore.addView(tvTitleItem)
            binding.clMore.addView(rv)
        } else if (tagsResponse.displayType == DisplayStyle.Lite_Mylist) {
            val tvTitleItem = GlxTextViewBold(
                this@HomeActivity, null, R.style.tv_main
            )
            tvTitleItem.setTypeface(typeface, Typeface.NORMAL)
            tvTitleItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = px24
                bottomMargin = 10
            }
            (tvTitleItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                ScreenUtils.dpToPxInt(this, 16f)
            tvTitleItem.text = tagsResponse.widgetsBean?.alternateName

            var mAdapter1: VItemAdapter? = null
            val rv = RecyclerView(this@HomeActivity)
            rv.clipToPadding = false
            rv.setPadding(ScreenUtils.dpToPxInt(this, 16f), 0, 0, 0)
            mAdapter1 = VItemAdapter(
                tagsResponse.docs!!,
                this,
                tagsResponse.widgetsBean,
                isShowLabelRental
            )
            rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = mAdapter1
            binding.clMore.addView(tvTitleItem)
            binding.clMore.addView(rv)
        }


    }

    /**
     * This forwards to addToWatchList1 with the same movie and position.
     */
    override fun addToWatchList(movie: MinInfo, position: Int) {
        addToWatchList1(movie, position)
    }

    companion object {

        /**
         * This list is process-wide and outlives any single activity. Only the most recent rentals
         * row is kept here.
         */
        private var listRental = ArrayList<MinInfo>()
    }


    /**
     * Converts a relative marker into a timeline position in milliseconds, with currentPosition
     * taken as seconds. It returns 0 when relative is null or empty, or when currentPosition is
     * null or a String. For example, a position of 120 with "-30sec" gives 120 * 1000 - 30000 =
     * 90000.
     */
    private fun convertRelative2Timeline(relative: String?, currentPosition: Any?): Long {
        if (relative == null || relative.isEmpty() || currentPosition == null || currentPosition is String) return 0
        // By this point currentPosition is known to be non-null and not a String.
        val duration = convert2Long(currentPosition)
        return try {
            when (relative) {
                "0sec" -> 0L
                "duration" -> duration * 1000
                "-30sec" -> duration * 1000 - 30000
                "-1m" -> duration * 1000 - 60000
                "-5m" -> duration * 1000 - 60000 * 5
                "-1h" -> duration * 1000 - 3600 * 1000
                "+30sec" -> duration * 1000 + 30000
                "+4m" -> duration * 1000 + (4 * 60 * 1000)
                "+1m" -> duration * 1000 + (1 * 60 * 1000)
                "outro" -> {
                    val play = AppApplication.getInstance().getPlayer()

                    val originalDuration = play.getDuration()
                    // The outro time is read from the player only when the player's duration is
                    // above 2 * 60 * 1000. Otherwise, or when mPlayer is null, the converted
                    // duration is returned as is.
                    if (originalDuration > (2 * 60 * 1000)) {
                        if (play.mPlayer == null) duration
                        else {
                            play.mPlayer.getOutroTime().toLong()
                        }
                    } else {
                        duration
                    }
                }
                else -> duration
            }
        } catch (e: Exception) {
            duration
        }
    }

}
