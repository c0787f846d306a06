package vn.zennorex.a

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.room.Room
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.jallerex.android.v2.callback.ItemClickCallBack
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.CMService
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.customview.GenreView
import vn.zennorex.app.lite.model.DisplayStyle
import vn.zennorex.app.lite.model.GenreVO
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.lite.offline.MovieDatabase
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.UserInfo
import vn.zennorex.app.viewmodels.HomeViewModel

class HomeActivity : AppCompatActivity(), ItemClickCallBack, GenreAdapter.CallBack,
    GlxPlayerView.CallBack, LifecycleObserver, NavController.OnDestinationChangedListener, CoroutineScope {

    /**
     * The getter builds a fresh SupervisorJob on every access, so coroutines launched from this
     * scope share no parent job and are not cancelled together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()


    lateinit var binding: ActivityHomeBinding

    private var moreViewModel: HomeViewModel? = null

    companion object {
        private var mActivity: AppCompatActivity? = null

        @SuppressLint("StaticFieldLeak")
        lateinit var mMovieReposity: MovieDatabase

        @JvmStatic
        private var mListMoreTagresponse: List<TagsResponse> = ArrayList()
    }

    private var cmService: CMService? = null
    private var mStatusTopMenu: Int = 0

    var listGenreVO: ArrayList<GenreVO>? = ArrayList<GenreVO>()
    var listGenreTvod: ArrayList<GenreVO>? = ArrayList<GenreVO>()

    var genreView: GenreView? = null
    var mGenreVO: GenreVO? = null
    var mPosCategory: Int = 0
    var mPosGener: Int = -1
    var isShowGenre = false
    var mCountFinish: Int = 0

    var isGetSubDone = false

    var mCurrentPage: String = ""


    private fun getSubScription() {
        try {
            if (AccountManager.isLogin(this)) {
                // Skipped entirely when logged out; network failures are ignored, so the cached
                // subscription keeps its previous value.
                ApiUtils.createBillingService(this).currentSubscription.enqueue(object :
                    Callback<SubscriptionVO> {
                    override fun onResponse(
                        call: Call<SubscriptionVO>,
                        response: Response<SubscriptionVO>
                    ) {
                        try {
                            if (response.isSuccessful && response.body() != null) {
                                val mUtils: SFUtils = SFUtils(this@HomeActivity)
                                val subscriptionInfo = response.body()
                                mUtils.putString(
                                    "key_user_subscription",
                                    Gson().toJson(subscriptionInfo)
                                )
                                // Set only after the subscription JSON is stored; an unsuccessful
                                // or empty response leaves it false and only logs the message to
                                // Crashlytics.
                                isGetSubDone = true
                            } else {
                                FirebaseCrashlytics.getInstance().log(response.message())
                            }
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFailure(call: Call<SubscriptionVO>, t: Throwable) {
                    }

                })
            }
        } catch (e: Exception) {
        }

    }


    private fun getProfile() {
        try {
            if (AccountManager.isLogin(this)) {
                ApiUtils.createAccountService(this).userInfo.enqueue(object :
                    Callback<UserInfo> {
                    override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                        try {
                            if (response.isSuccessful) {
                                val mUtils = SFUtils(this@HomeActivity)
                                try {
                                    val mUserInfo = response.body()
                                    // A null body stores a null user id rather than skipping the
                                    // write.
                                    mUtils.putString("key_user_id", mUserInfo?.id)
                                    if (AccountManager.isLogin(this@HomeActivity)) {
                                        // The Room database file is named after the user id, so
                                        // each logged-in account gets its own offline store; the
                                        // builder runs only after the profile call succeeds and
                                        // the user is still logged in.
                                        mMovieReposity = Room.databaseBuilder(
                                            applicationContext,
                                            MovieDatabase::class.java,
                                            AccountManager.getUserId(this@HomeActivity)
                                        ).build()
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                                // This write runs even if the user id or database step above
                                // threw, since that block swallows its own exception.
                                mUtils.putString("key_userinfo", Gson().toJson(response.body()))
                            }
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                    }
                })
            }
        } catch (e: Exception) {
        }
    }

    fun checkNetNetwork() {
        if (!Utilities.isNetworkAvailable(this)) {
            showSnack(false)
        }
    }

    /**
     * Returns true only when Utilities reports an available network.
     */
    fun checkHasNetwork() : Boolean {
        if (!Utilities.isNetworkAvailable(this)) {
            return false
        }
        return true
    }

    override fun onItemClick(genreVO: GenreVO, position: Int) {
        try {
            isShowGenre = true
            // Without network this only shows a snackbar; the genre is still selected and the view
            // still built.
            checkNetNetwork()
            mGenreVO = genreVO
            mPosGener = position
            binding.tvGenre.text = genreVO.display
            // Position 0 returns to the "more" list; any other position replaces the genre
            // container with a new GenreView.
            if (position == 0) {
                binding.svMainMore.visibility = View.VISIBLE
                binding.clGenre.visibility = View.GONE
            } else {
                var tagType = ""
                // mStatusTopMenu 1 maps to the SVOD page and 2 to TV series; any other value
                // leaves the tag type empty.
                if (mStatusTopMenu == 1) {
                    tagType = DisplayStyle.PAGE_SVOD
                } else if (mStatusTopMenu == 2) {
                    tagType = DisplayStyle.PAGE_TVSERIES
                }
                genreView = GenreView(this, genreVO, tagType)
                genreView?.setItemClickCallBack(this)

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                )
                genreView?.let {
                    it.layoutParams = params
                }
                // Previous genre views are removed first so only one GenreView is ever attached to
                // the container.
                binding.clGenre.removeAllViews()
                binding.clGenre.addView(genreView)
                // initData runs after the view is attached and laid out to fill its parent.
                genreView!!.initData()
                binding.svMain.visibility = View.GONE
                binding.clMyList.visibility = View.GONE
                binding.svMainMore.visibility = View.GONE
                binding.clGenre.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    fun getMoreData(data : HomeResponseV2, type: Any) {
        try {
            // Drop the previous view model so its pending work stops updating the list
            if (moreViewModel != null) {
                moreViewModel?.cancelCorountine()
                moreViewModel?.clear()
            }
            moreViewModel =
                HomeViewModel()
            moreViewModel?.listTagsResponse?.observe(this, object :
                Observer<ArrayList<TagsResponse>> {
                override fun onChanged(it: ArrayList<TagsResponse>?) {
                    if (it != null && it.size > 0) {
                        // Only the last element is shown, so each emission is treated as one newly
                        // appended tag response; earlier ones are assumed already rendered.
                        val transactionCurrent: Int = it.size - 1
                        Timber.i("listTagsResponse: %s - %s", transactionCurrent, it[transactionCurrent]?.displayType)
                        Timber.i("listTagsResponse: title - %s", it[transactionCurrent]?.widgetsBean?.alternateName)
                        Timber.i("listTagsResponse: -----")
                        // Entries with null or empty docs are logged but never passed to
                        // updateMoreData.
                        if (it[transactionCurrent] != null && it[transactionCurrent].docs != null
                            && it[transactionCurrent].docs!!.size > 0
                        ) {
                            updateMoreData(it[transactionCurrent])
                        }
                    }
                }

            })
            // The companion-held activity is passed here, which may be null or a different
            // instance than this one.
            moreViewModel?.getHomeData(mActivity,data)
        } catch (e: Exception) {
        }
    }


    internal fun getMoreData(page: String) {
        try {
            // The page is recorded before the network check, so a later retry can reuse it even
            // when this attempt is skipped.
            mCurrentPage = page
            if (!Utilities.isNetworkAvailable(this)) {
                showSnack(false)
            } else {
                binding.clMore.removeAllViews()
                binding.sfLoaddingMore.showLoading()
                Timber.i("sfLoadding $6")
                // The shared tag list is reset before the request so results from an earlier page
                // are not mixed in.
                mListMoreTagresponse = ArrayList<TagsResponse>()
                cmService = ApiUtils.createCmService(this)
                val call = cmService?.getHomeDataByTagV2(page)
                call?.enqueue(MoreDataCallback(this, page));
            }
        } catch (e: Exception) {
        }
    }


}
