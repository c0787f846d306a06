package vn.zennorex.a

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import androidx.viewpager2.widget.ViewPager2
import com.jallerex.android.v2.callback.ItemClickCallBack
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVBanner
import vn.zennorex.app.app_new.utils.prepareForTwoWayPaging
import vn.zennorex.app.app_new.utils.setScrollLoopingViewpager
import vn.zennorex.app.app_new.utils.ViewUtils
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.CMService
import vn.zennorex.app.lite.customview.SpotLightView
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.SFUtils

class HomeActivity : AppCompatActivity(),
    ItemClickCallBack,
    GenreAdapter.CallBack,
    GlxPlayerView.CallBack, LifecycleObserver,
    NavController.OnDestinationChangedListener, CoroutineScope {

    lateinit var binding: ActivityHomeBinding
    var sfUtils: SFUtils? = null
    var cmService: CMService? = null
    private var mCountDownScroll: GlaCountDownTimer? = null
    private var mCountDownScroll1: GlaCountDownTimer? = null
    private var countExtendToken = 0


    private var currentSpotLightView: SpotLightView? = null
    private var isShowContent = false
    var count = 0

    companion object {
        var adapterRCVBanner: AdapterRCVBanner? = null
        var adapterRCVBannerMore: AdapterRCVBanner? = null
        private var homeResponseV2: HomeResponseV2? = null
        private var mActivity: AppCompatActivity? = null
        private var mListTagresponse: List<TagsResponse>? = null
    }

    interface RefreshCallBack {
        fun Onaction(Object: Any?)
    }

    /**
     * Resets per-load state and the shared cached response before each request; the kids flag
     * overrides the requested page.
     */
    internal fun getHomeData(page: String) {
        var page = page
        try {
            // Throws if sfUtils is still null; the catch below swallows it and no request is sent.
            if (sfUtils!!.getBoolean("is_kids")) {
                page = "kids"
            }

            count = 0
            isShowContent = false
            cmService = ApiUtils.createCmService(this)
            homeResponseV2 = null
            mListTagresponse = ArrayList<TagsResponse>()
            cmService?.getHomeDataByTagV2(page)?.enqueue(
                HomeDataCallback(
                    this,
                    page
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Xóa token
     */
    fun revokeDevice() {
        // The home content is cleared before reset so stale data for the expired session is not
        // shown.
        binding.clMain.removeAllViews()
        Toast.makeText(
            mActivity,
            "Phiên đăng nhập đã hết hạn vui lòng đăng nhập lại để tiếp tục sử dụng.",
            Toast.LENGTH_SHORT
        ).show()
        resetToken()
    }

    fun revokeDevice1(callBack: RefreshCallBack) {
        binding.clMain.removeAllViews()
        Toast.makeText(
            mActivity,
            "Phiên đăng nhập đã hết hạn vui lòng đăng nhập lại để tiếp tục sử dụng.",
            Toast.LENGTH_SHORT
        ).show()
        resetToken(callBack)
    }

    fun getCountExtendToken(): Int {
        return countExtendToken
    }

    fun setCountExtendToken(countExtendToken: Int) {
        this.countExtendToken = countExtendToken
    }

    /**
     * K/năng kéo dài token
     */
    fun extendToken(page: String) {
        // Counted before the request so the retry limit in both callbacks sees this attempt.
        countExtendToken++
        ApiUtils.createAccountService1(this).refreshToken()
            .enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        val atoken = response.headers()["x-fim-atoken"]
                        Timber.d("x-fim-atoken 7")
                        sfUtils?.putString("x-fim-atoken", atoken)
                        cmService =
                            ApiUtils.createCmService(this@HomeActivity)
                        getHomeData(page)
                    } else {
                        // Each failed refresh retries itself until five attempts have been
                        // counted, then falls back to resetToken(); countExtendToken is only
                        // cleared in resetToken(), so a success leaves the count where it stopped.
                        if (getCountExtendToken() < 5) {
                            extendToken(page)
                        } else {
                            resetToken()
                        }
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    if (getCountExtendToken() < 5) {
                        extendToken(page)
                    } else {
                        resetToken()
                    }
                }
            })
    }

    /**
     * xóa các trạng thái token bên trong thiết bị
     *
     * @param callBack được gọi khi lấy lại token thành công
     */
    private fun resetToken(callBack: RefreshCallBack) {
        // Cleared first so a later extendToken() run gets a fresh five attempts.
        countExtendToken = 0
        // Logged out before the new guest token is requested, so requests made meanwhile carry no
        // account token.
        AccountManager.logOut(this)
        binding.sfLoadding.showLoading()
        Timber.i("sfLoadding $4")
        ApiUtils.createAccountService(this)
            .getConfigure(DeviceInfo.getListDeviceInfo())
            .enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        callBack.Onaction("reload")
                        val gtoken = response.headers()["x-fim-gtoken"]
                        // The gtoken header is stored as read; if absent, null is passed through.
                        SFUtils(this@HomeActivity).putString("x-fim-gtoken", gtoken)
                        // The service is rebuilt after the token is stored so new requests pick up
                        // the new header.
                        cmService =
                            ApiUtils.createCmService(this@HomeActivity)
                        getHomeData("home")
                        initAPI()
                        sendTokenServer()
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {}
            })
    }

    /**
     * Reset token
     */
    fun resetToken() {
        // Any exception here or in the callback is swallowed; on failure the loading view shown
        // below stays up.
        try {
            countExtendToken = 0
            AccountManager.logOut(this)
            binding.sfLoadding.showLoading()
            Timber.i("sfLoadding $5")
            ApiUtils.createAccountService(this)
                .getConfigure(DeviceInfo.getListDeviceInfo())
                .enqueue(object : Callback<String> {
                    override fun onResponse(
                        call: Call<String>,
                        response: Response<String>
                    ) {
                        try {
                            if (response.isSuccessful) {
                                val atoken1 = response.headers()["x-fim-gtoken"]
                                SFUtils(this@HomeActivity).putString(
                                    "x-fim-gtoken",
                                    atoken1
                                )
                                cmService =
                                    ApiUtils.createCmService(this@HomeActivity)
                                getHomeData("home")
                                initAPI()
                                sendTokenServer()
                            }
                        } catch (e: Exception) {
                        }

                    }

                    override fun onFailure(call: Call<String>, t: Throwable) {

                    }
                })
        } catch (e: Exception) {
        }

    }

    fun getCurrentSpotLightView(): SpotLightView? {
        return currentSpotLightView
    }

    fun setCurrentSpotLightView(currentSpotLightView: SpotLightView?) {
        this.currentSpotLightView = currentSpotLightView
    }

    //-------------------------------start area spotlight---------------------------------------//
    private val adapterBanner: AdapterRCVBanner
        get() = AdapterRCVBanner(
            baseContext,
            this,
            object : AdapterRCVBanner.EventRecyclerView {
                override fun onClickActionSpotLight(
                    objects: ActionVO,
                    spotLightView: SpotLightView
                ) {
                    // Action names are compared case-sensitively; unknown actions do nothing.
                    if (objects.action.equals("playmovienow", ignoreCase = false)) {
                        // Auto-scroll is stopped before playback so the banner holding the player
                        // is not paged away.
                        stopAutoScroll()
                        currentSpotLightView = spotLightView
                        playMovie(spotLightView, objects, null)
                    } else if (objects.action.equals("refresh_home", ignoreCase = false)) {
                        reloadHome()
                    } else if (objects.action.equals(
                            "reload_spotlight",
                            ignoreCase = false
                        )
                    ) {
                        // Both banners are refreshed because either may show the same title.
                        adapterRCVBanner?.notifyDataSetChanged()
                        adapterRCVBannerMore?.notifyDataSetChanged()

                    }

                }
            })

    /**
     * Each adapter is reloaded in its own try so a failure in one still lets the other reload.
     */
    internal fun reloadDataSpotlight(titleID: String) {
        try {
            adapterRCVBanner?.reloadSpotlight(
                titleID,
                AdapterRCVBanner.TypeReload.ReloadData
            )
        } catch (e: Exception) {
        }

        try {
            adapterRCVBannerMore?.reloadSpotlight(
                titleID,
                AdapterRCVBanner.TypeReload.ReloadData
            )
        } catch (e: Exception) {
        }
    }

    fun getMCountDownScroll(): GlaCountDownTimer? {
        return mCountDownScroll
    }

    fun setMCountDownScroll(mCountDownScroll: GlaCountDownTimer?) {
        this.mCountDownScroll = mCountDownScroll
    }

    fun getMCountDownScroll1(): GlaCountDownTimer? {
        return mCountDownScroll1
    }

    fun setMCountDownScroll1(mCountDownScroll1: GlaCountDownTimer?) {
        this.mCountDownScroll1 = mCountDownScroll1
    }


    /**
     * Hàm khởi tạo view pager spotlight
     *
     * @param listData dữ liệu truyền vào
     */
    private fun initViewPagerBanner(
        viewParent: ViewGroup,
        listData: List<MinInfo>?,
        isMore: Boolean = false
    ) {
        // Stops the main banner timer even when isMore is true, so building the second banner also
        // halts the first banner's auto-scroll until its timer is started again.
        mCountDownScroll?.cancel()

        val vpSpotLight: ViewPager2 = ViewUtils.getViewPagerBanner(baseContext)
        val indicator = ViewUtils.getDotsIndicator(baseContext)
        val parentIndicator = ViewUtils.getParentDotsIndicator(baseContext)
        if (isMore) {
            adapterRCVBannerMore = adapterBanner
            vpSpotLight.adapter = adapterRCVBannerMore
            vpSpotLight.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Every page change restarts the 30 s countdown, so auto-scroll only fires after
                // 30 s without a page change.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mCountDownScroll1?.cancel()
                    mCountDownScroll1?.start()
                }
            })

            adapterRCVBannerMore?.updateList(prepareForTwoWayPaging(listData))
            mCountDownScroll1?.cancel()
            // Any earlier timer was cancelled just above so two timers never drive the pager at
            // once; 30000 ms total with 1000 ms ticks.
            mCountDownScroll1 = MoreBannerTimer(vpSpotLight, 30000, 1000)
            mCountDownScroll1?.start()

        } else {
            adapterRCVBanner = adapterBanner
            vpSpotLight.adapter = adapterRCVBanner
            vpSpotLight.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mCountDownScroll?.cancel()
                    mCountDownScroll?.start()
                }
            })
            adapterRCVBanner?.updateList(prepareForTwoWayPaging(listData))
            mCountDownScroll?.cancel()
            mCountDownScroll =
                BannerTimer(vpSpotLight, 30000, 1000)
            mCountDownScroll?.start()
        }
        indicator.setViewPager2(vpSpotLight)

        // With more than one item the list is looped: the pager starts at index 1 so the first
        // real item shows and there is a page to swipe back to; all items are kept offscreen. A
        // single item or null list hides the dots and leaves looping off.
        if ((listData?.size ?: 0) > 1) {
            vpSpotLight.setScrollLoopingViewpager()
            parentIndicator.setVisibility(View.VISIBLE)
            indicator.setIsLoopingViewpager()
            listData?.let { vpSpotLight.setOffscreenPageLimit(it.size) }
            vpSpotLight.setCurrentItem(1, false)
        } else {
            parentIndicator.setVisibility(View.GONE)
        }
        viewParent.addView(vpSpotLight)
        // Indicator parent is cleared before adding so only this banner's dots are shown.
        parentIndicator.removeAllViews()
        parentIndicator.addView(indicator)
        viewParent.addView(parentIndicator)
    }


}
