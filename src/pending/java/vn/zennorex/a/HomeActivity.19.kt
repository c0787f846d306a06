package vn.zennorex.a

import android.content.BroadcastReceiver
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.branovex.sdk.downloader.DownloadServiceBinder
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallerex.android.v2.adapter.VItemAdapter
import com.jallerex.android.v2.callback.ItemClickCallBack
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVBanner
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.customview.GlxTextViewBold
import vn.zennorex.app.lite.customview.LiteMylistView
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.lite.offline.MovieDatabase
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.tracking.TrackingManager

// Shared static state of the activity and the companion helpers that work on it.
class HomeActivity : AppCompatActivity(), ItemClickCallBack, GenreAdapter.CallBack, GlxPlayerView.CallBack,
    LifecycleObserver, NavController.OnDestinationChangedListener, CoroutineScope {

    companion object {
        var mTracker: Tracker? = null

        var mActivity: AppCompatActivity? = null

        var TAG = "HomeActivity"
        var downloadServiceBinder: DownloadServiceBinder? = null
        var mListTagresponse: List<TagsResponse>? = null

        /**
         * Starts empty and is shared by every instance, since it lives in the companion object.
         */
        var listRental: ArrayList<MinInfo> = ArrayList<MinInfo>()
        lateinit var firebaseAnalytics : FirebaseAnalytics

        var ads_id = ""
        var listReceiver = ArrayList<BroadcastReceiver>()

        var trackingManager: TrackingManager? = null

        // Asks the current activity, on the UI thread, to process the device revoke request
        @JvmStatic
        fun revokeDeviceMesssage() {
            // Does nothing when no activity is registered; the runnable re-reads mActivity when it
            // runs, so it may have changed since the post.
            mActivity?.runOnUiThread(Runnable {
                // mActivity is typed as AppCompatActivity, so the revoke call only runs when the
                // registered activity is a HomeActivity.
                if (mActivity is HomeActivity) {
                    (mActivity as HomeActivity).callApiProcessRequestToRevoke()
                }
            })
        }

        fun frefreshMylist() {
            // mActivity may be null here; the call is skipped when no service is returned.
            val cmService = ApiUtils.createCmService(mActivity)
            val call = cmService?.mylist("med_info")
            call?.enqueue(object : retrofit2.Callback<TagsResponse?> {
                override fun onResponse(
                    call: retrofit2.Call<TagsResponse?>,
                    response: retrofit2.Response<TagsResponse?>?
                ) {
                    // Only a successful response with a body changes state; any other response is
                    // dropped silently.
                    if (response != null) {
                        if (response.isSuccessful && response.body() != null) {
                            val tagsResponse = response.body()
                            // The body was checked non-null above, so the !! only throws when the
                            // response has no contents list.
                            val mylistContents: List<MinInfo?> = tagsResponse?.contents!!
                            // The same list goes to the my-list view, its adapter and the cached
                            // home response so all three stay in step; each target is skipped when
                            // null.
                            mylistView?.updateMyList(mylistContents)
                            myListAdapter?.updateData(mylistContents)
                            homeResponseV2?.mylist = mylistContents
                        }
                    }
                }

                // On failure nothing is updated and the previous my-list data stays on screen.
                override fun onFailure(call: retrofit2.Call<TagsResponse?>, t: Throwable?) {}
            })
        }

        var mMovieReposity: MovieDatabase? = null
        fun refeshSpotLight(value: String) {
            // Any exception from either banner reload is swallowed, so a failure in the first
            // skips the second.
            try {
                adapterRCVBanner?.reloadSpotlight(
                    value,
                    AdapterRCVBanner.TypeReload.ReloadButton
                )
                adapterRCVBannerMore?.reloadSpotlight(
                    value,
                    AdapterRCVBanner.TypeReload.ReloadButton
                )
            } catch (e: Exception) {

            }


        }

        var mFragmentManager: FragmentManager? = null

        var REQUEST_CODE_SOCIAL = 101

        var myListAdapter: VItemAdapter? = null

        var mListMoreTagresponse: List<TagsResponse>? = null

        var moreResponseV2: HomeResponseV2? = null
        var homeResponseV2: HomeResponseV2? = null

        var adapterRCVBanner: AdapterRCVBanner? = null
        var adapterRCVBannerMore: AdapterRCVBanner? = null

        var mylistView: LiteMylistView? = null

        var rvMylist: RecyclerView? = null
        var tvTitleMyList: GlxTextViewBold? = null
    }

}
