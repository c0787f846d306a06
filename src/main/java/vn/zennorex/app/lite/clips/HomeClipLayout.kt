/*
 * Shows a scrolling home feed of clips and collection rows that pages in from the network and
 * opens full-screen overlays on top of it. The view shows a loading state when built, and
 * initData() must then be called once to wire the list and fetch page 0. Each page response is
 * flattened by initData(ClipResponse) into the shared listData that backs the adapter, and
 * scrolling near the end fetches the next page. Taps on hashtags, channels or clips stack an
 * overlay in rlOther, which removes itself when its close callback fires.
 */
package vn.zennorex.app.lite.clips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import vn.zennorex.app.R
import vn.zennorex.app.databinding.ClipLayoutBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.clips.multitype.ClipItemViewBinder
import vn.zennorex.app.lite.clips.multitype.CollectionViewBinder
import vn.zennorex.app.lite.customview.EndlessRecyclerOnScrollListener
import vn.zennorex.app.lite.customview.multitype.MultiTypeAdapter

class HomeClipLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {



	var mCurrentPage = 0
	var mPage = 0
	lateinit var binding: ClipLayoutBinding
	private val adapter = MultiTypeAdapter()
	/**
	 * Backing list shared with the adapter; every response appends to it, so rows accumulate
	 * across pages in arrival order.
	 */
	private lateinit var listData:ArrayList<Any>
	init {
		binding = ClipLayoutBinding.inflate(LayoutInflater.from(context),this,true)
		// Top padding of the status bar height keeps the first row from being drawn under it.
		binding.rvTest.setPadding(binding.rvTest.left,statusBarHeight,binding.rvTest.paddingRight,binding.rvTest.bottom)
		// Loading stays visible until the first page answers in getData.
		binding.sfLoadding.showLoading()
		listData=ArrayList()
	}


	/**
	 * Call once: each call adds another divider and scroll listener and requests page 0 again.
	 */
	fun initData() {
		binding.rvTest.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
		val drawable = ContextCompat.getDrawable(context, R.drawable.divider)
		// Throws if the divider drawable cannot be resolved.
		decoration.setDrawable(drawable!!)
		binding.rvTest.addItemDecoration(decoration)
		binding.rvTest.addOnScrollListener(object :
			EndlessRecyclerOnScrollListener(binding.rvTest.layoutManager as LinearLayoutManager) {
			// The listener reports the next page number, which is stored in mPage and fetched.
			// mCurrentPage follows it, so only the first page shows the empty and error states.
			override fun onLoadMore(current_page: Int) {
				mPage = current_page
				mCurrentPage = current_page
				getData(mPage)
				Timber.i("searchTerm: $current_page")
			}
		})

		binding.rvTest.hasFixedSize()

		val test = ClipItemViewBinder()

		// Each tap builds a fresh overlay filling rlOther below the status bar; its close callback
		// removes only that overlay, so repeated taps stack several.
		test.mCallBack = object : ClipItemViewBinder.CallBack {
			override fun hashTagClick(hashtagBean: HashtagBean) {
				val layout = MoreLayout(context)
                layout.id = ViewCompat.generateViewId()
                layout.mType = "hashtag"
                layout.mTitle = hashtagBean.name
                layout.mSlug = hashtagBean.url
                layout.initData()
				layout.mCallBack = object : MoreLayout.CallBack {
					override fun close() {
                        binding.rlOther.removeView(layout)
					}
				}
				val params = RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT
				);
				params.topMargin = statusBarHeight
                layout.layoutParams = params
                binding.rlOther.removeView(layout)
                binding.rlOther.addView(layout)
            }

            override fun hashChannelClick(hashtagBean: ChannelBean) {
                val layout = MoreLayout(context)
                layout.id = ViewCompat.generateViewId()
                layout.mType = "channel"
                layout.mTitle = hashtagBean.name
                layout.mSlug = hashtagBean.url
                layout.initData()
                layout.mCallBack = object : MoreLayout.CallBack {
                    override fun close() {
                        binding.rlOther.removeView(layout)
                    }
                }
                val params = RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT
				);
				params.topMargin = statusBarHeight
                layout.layoutParams = params
                binding.rlOther.addView(layout)
            }

            override fun itemClick(itemsBean: ItemsBean) {
                // Unlike the other two handlers, this overlay is attached before its initData
                // runs.
                val layout = ClipLayout(context)
                layout.id = ViewCompat.generateViewId()
                layout.mCallBack = object : MoreLayout.CallBack {
                    override fun close() {
                        binding.rlOther.removeView(layout)
                    }
                }
                val params = RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT
				);
				params.topMargin = statusBarHeight
				layout.layoutParams = params
                binding.rlOther.addView(layout)
                layout.initData()
            }

		}

		adapter.register(ItemsBean::class.java,test)
		adapter.register(ClipResponse.WidgetsBean::class.java,CollectionViewBinder())
		// Assigned before the first fetch so that rows appended to listData are the ones the
		// adapter renders.
		adapter.items = listData
		binding.rvTest.adapter = adapter


		getData(0)

	}

    /**
     * Requests one page asynchronously; the callback appends results and, only while mCurrentPage
     * is 0, switches the state view to content, empty or error.
     */
    fun getData(page: Int) {
		ApiUtils.createCmService(context).getHomeClips(page)
		 .enqueue(object : Callback<ClipResponse> {
				 override fun onResponse(call: Call<ClipResponse>, response: Response<ClipResponse>) {
					 if (response.isSuccessful) {
						 //data success
						 if(mCurrentPage == 0){
							 // Throws if the body or its widgets list is null, because size is
							 // forced non-null.
							 if(response.body()?.widgets?.size!! > 0){
								 initData(response.body()!!)
								 binding.sfLoadding.showContent()
							 }else{
								 // An empty first page shows the empty state with this message
								 // instead of the list.
								 binding.sfLoadding.showEmpty("Không có clip nào")
							 }
						 }else{
							 // Later pages append only when non-empty and leave the state view
							 // unchanged.
							 if(response.body()?.widgets?.size!! > 0){
								 initData(response.body()!!)
							 }
						 }
					 } else {
						 // HTTP errors are shown only for the first page; failures on later pages
						 // are dropped.
						 if(mCurrentPage == 0){
							 binding.sfLoadding.showError(ApiUtils.parseError(response).message, View.OnClickListener {

							 })
						 }
					 }
				 }

				 // Network or conversion failures follow the same first-page-only rule.
				 override fun onFailure(call: Call<ClipResponse>, t: Throwable) {
					 if(mCurrentPage == 0){
						 binding.sfLoadding.showError(ApiUtils.parseError(t).message, View.OnClickListener {

						 })
					 }
				 }
			 })
	}

	/**
	 * Flattens one response into listData: a widget whose ribbonType equals "Clips"
	 * (case-sensitive) contributes only its first item when that item is non-null, and any other
	 * widget is added whole and drawn by CollectionViewBinder. For example, widgets [Clips with
	 * items a, b; collection C] append a and C, in that order.
	 */
	fun initData(response: ClipResponse){
		response.widgets?.indices!!.forEach { index ->
			if (response.widgets!![index].ribbonType.equals("Clips")){
				response.widgets!![index]?.items?.let {
					if(it.isNotEmpty() && it[0] != null) {
						listData.add(it[0]!!)
					}
				}
			}else{
				listData.add(response.widgets!![index])
			}

		}
		// Redraws the whole list rather than only the appended range.
		adapter.notifyDataSetChanged()
	}

	/**
	 * Looked up again on each access from the platform dimension resource; 0 when the system
	 * defines none.
	 */
	val statusBarHeight: Int
		get() {
			var result = 0
			val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
			if (resourceId > 0) {
				result = resources.getDimensionPixelSize(resourceId)
			}
			return result
		}

}
