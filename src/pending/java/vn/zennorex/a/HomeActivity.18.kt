package vn.zennorex.a

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import com.branovex.sdk.downloader.DownloadServiceBinder
import com.jallerex.android.v2.callback.ItemClickCallBack
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.app.R
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentSearchVM
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.SFUtils

class HomeActivity : AppCompatActivity(), ItemClickCallBack, GenreAdapter.CallBack, GlxPlayerView.CallBack,
    LifecycleObserver, NavController.OnDestinationChangedListener, CoroutineScope {

    interface RefreshCallBack {
        fun Onaction(any: Any)
    }

    lateinit var binding: ActivityHomeBinding
    /**
     * Activity-wide scope on the main dispatcher. Coroutines launched here touch views directly,
     * so they must stay on the main thread.
     */
    private val job = MainScope()
    override val coroutineContext: CoroutineContext
        get() = job.coroutineContext

    /**
     * Updates the badge on tab 2. A logged-out user never sees a badge, and any exception is
     * swallowed, so a failed update leaves the badge as it was.
     */
    fun createBadgeComingSoon(mNumberSet: Int) {
        try {
            if (!AccountManager.isLogin(this)) {
                binding.tabs.getTabAt(2)?.removeBadge()
            } else {
                // Any positive value other than 1000 is shown as the badge number as given.
                if (mNumberSet > 0) {
                    val badge = binding.tabs.getTabAt(2)?.orCreateBadge
                    badge?.backgroundColor = resources.getColor(R.color.bg_badge)
                    // 1000 means "one item was seen": the existing badge drops by one, and it is
                    // removed when it reaches one rather than showing zero.
                    if (mNumberSet == 1000) {
                        val number: Int? = badge?.number
                        if (number == 1) {
                            binding.tabs.getTabAt(2)?.removeBadge()
                        } else if (number != null) {
                            if (badge != null) {
                                badge.number = number - 1
                            }
                        }
                        if (mNumberSet == 0) {
                            binding.tabs.getTabAt(2)?.removeBadge()
                        }
                    } else if (mNumberSet == 0) {
                        binding.tabs.getTabAt(2)?.removeBadge()
                    } else if (badge != null) {
                        badge.number = mNumberSet
                    }
                } else {
                    // -1 clears the badge without a network call.
                    if (mNumberSet == -1) {
                        binding.tabs.getTabAt(2)?.removeBadge()
                    } else {
                        var num = 0
                        // Zero and negative values other than -1 recount from the server: the
                        // badge becomes the number of coming-soon items whose seen flag is false.
                        ApiUtils.createCmService(this).getComingSoon(0, "med_info")
                            .enqueue(object : Callback<TagsResponse> {
                                override fun onResponse(call: Call<TagsResponse>, response: Response<TagsResponse>) {
                                    if (response.isSuccessful) {
                                        if (response.body() != null) {
                                            if (response.body()!!.docs != null) {
                                                val data: List<MinInfo> = response.body()!!.docs!!
                                                data.forEach {
                                                    if (it.seen == false) {
                                                        num += 1
                                                    }
                                                }
                                                if (num == 0) {
                                                    binding.tabs.getTabAt(2)?.removeBadge()
                                                } else {
                                                    val badge = binding.tabs.getTabAt(2)?.orCreateBadge
                                                    badge?.backgroundColor = resources.getColor(R.color.bg_badge)
                                                    if (badge != null) {
                                                        badge.number = num
                                                    }
                                                }
                                            } else {
                                                binding.tabs.getTabAt(2)?.removeBadge()
                                            }
                                        } else {
                                            binding.tabs.getTabAt(2)?.removeBadge()
                                        }
                                    } else {
                                        // Any non-success HTTP response or transport failure
                                        // clears the badge instead of keeping a stale count.
                                        num = 0
                                        binding.tabs.getTabAt(2)?.removeBadge()
                                    }
                                }

                                override fun onFailure(call: Call<TagsResponse>, t: Throwable) {
                                    num = 0
                                    binding.tabs.getTabAt(2)?.removeBadge()
                                }

                            })
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Counts, for the current account, downloads in state 3 whose "<download id>_view" preference
     * is not set, and shows that count on tab 3. With no bound download service the count is zero
     * and the badge is removed.
     */
    fun createBadgeDownload() {
        try {
            if (!AccountManager.isLogin(this)) {
                binding.tabs.getTabAt(3)?.removeBadge()
            } else {
                var num: Int = 0
                var accountId = AccountManager.getUserId(this)
                var isKids = SFUtils(this).getBoolean("is_kids")
                if (!isKids) {
                    if (downloadServiceBinder != null) {
                        for (i in downloadServiceBinder!!.downloads) {
                            var data = i.id
                            // A download belongs to the logged-in user only when its id contains
                            // the account id.
                            if (data.contains(accountId)) {

                                if (i.state == 3 && !SFUtils(this).getBoolean("${i.id}_view")) {
                                    num += 1
                                }
                            }
                        }
                    }
                    if (num == 0) {
                        binding.tabs.getTabAt(3)?.removeBadge()
                    } else {
                        val badge = binding.tabs.getTabAt(3)?.orCreateBadge
                        badge?.backgroundColor = resources.getColor(R.color.bg_badge)
                        if (badge != null) {
                            badge.number = num
                        }
                    }
                } else {
                    // Kids profile: only count completed downloads whose title is marked for kids
                    launch {
                        val db = OfflineDB(this@HomeActivity)
                        if (downloadServiceBinder != null) {
                            for (i in downloadServiceBinder!!.downloads) {
                                var data = i.id
                                if (data.contains(accountId)) {
                                    // A missing query parameter becomes the string "null", which
                                    // matches no type and no stored title.
                                    var type = i.queryParams?.get("type").toString()
                                    var id = i.queryParams?.get("titleId").toString()
                                    // A series download stores an episode id. The kids flag lives
                                    // on the parent title, so the episode is looked up first to
                                    // reach its titleId.
                                    if (type == "tvseries") {
                                        val ep = db.getEpisodeId1(id)
                                        if (ep != null) {
                                            // The !! here and on isKids throw on incomplete
                                            // database rows. The resulting exception aborts the
                                            // coroutine, so the badge is not updated.
                                            val produdt = db.getMovieById1(ep.titleId!!)
                                            if (i.state == 3 && !SFUtils(this@HomeActivity).getBoolean(
                                                    "${i.id}_view"
                                                ) && produdt != null && produdt.isKids!!
                                            ) {
                                                num += 1
                                            }
                                        }
                                    } else {
                                        val produdt = db.getMovieById1(id)
                                        if (i.state == 3 && !SFUtils(this@HomeActivity).getBoolean(
                                                "${i.id}_view"
                                            ) && produdt != null && produdt.isKids!!
                                        ) {
                                            num += 1
                                        }
                                    }
                                }
                            }
                        }
                        if (num == 0) {
                            binding.tabs.getTabAt(3)?.removeBadge()
                        } else {
                            val badge = binding.tabs.getTabAt(3)?.orCreateBadge
                            badge?.backgroundColor = resources.getColor(R.color.bg_badge)
                            if (badge != null) {
                                badge.number = num
                            }

                        }
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    fun gotoDownload() {
        try {
            binding.tabs.getTabAt(3)?.select()
        } catch (ex: Exception) {
        }

    }

    /**
     * Passing 0 makes the coming-soon badge refetch its count from the server instead of reusing a
     * cached value.
     */
    fun resetTab() {
        createBadgeDownload()
        createBadgeComingSoon(0)
    }

    private fun showMessage() {

    }

    companion object{
        /**
         * Held in the companion, so it is shared by every instance and outlives any single
         * activity. Badge counting reads it and treats null as no downloads.
         */
        var downloadServiceBinder: DownloadServiceBinder? = null

        @JvmStatic
        fun revokeDeviceMesssage() {
            EventBus.getDefault().post(
                MessageEvent(
                    "cant_play",
                    "Xóa bỏ quyền xem trên máy này"
                )
            )
        }
    }

    private val getContentSearchVM by lazy { GetContentSearchVM() }
    private val getAllAppConfigVM by lazy { GetAllAppConfigVM() }
}
