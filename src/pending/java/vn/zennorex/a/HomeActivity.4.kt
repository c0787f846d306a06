package vn.zennorex.a

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import com.branovex.android.player.DrmLicenseLoader
import com.branovex.sdk.downloader.Download
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallerex.android.v2.callback.ItemClickCallBack
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.clips.ComingSoonLayout
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.LoginByGoogle
import vn.zennorex.app.lite.offline.Episode
import vn.zennorex.app.lite.offline.Movie
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager

class HomeActivity : AppCompatActivity(),
    ItemClickCallBack,
    GenreAdapter.CallBack,
    GlxPlayerView.CallBack,
    LifecycleObserver,
    NavController.OnDestinationChangedListener,
    CoroutineScope {

    var mClip: ComingSoonLayout? = null

    companion object {
        lateinit var firebaseAnalytics: FirebaseAnalytics
        var mActivity: AppCompatActivity? = null
        private var mFragmentManager: FragmentManager? = null
        private var trackingManager: TrackingManager? = null

    }
    var sfUtils: SFUtils? = null
    var isLoadHomeDeepLink = false


    fun actionOffline(download: Download, isCheck: Boolean) {
        trackingManager = TrackingManager(this@HomeActivity)
        trackingManager!!.sendLogBrowse(
            "movie_detail", "home", "click", "button", "cancel_download",
            "", download.queryParams.getString("priceType"), "alid",
            download.queryParams.getString("title")
        )
        try {
            var mFirebaseAnalytics = firebaseAnalytics
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "offline")
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_ID,
                download.queryParams.getString("title")
            )
            mFirebaseAnalytics.logEvent("select_item_download", bundle)
        } catch (e: Exception) {

        }
        if (download.queryParams.getString("priceType") == "TVOD") {
            trackingManager = TrackingManager(this@HomeActivity)
            trackingManager!!.sendLogBrowse(
                "movie_detail", "home", "click", "button", "cancel_download",
                "", download.queryParams.getString("priceType"), "alid",
                download.queryParams.getString("title")
            )
            if (((download.queryParams.getString("exTime")!!.toLong() - System.currentTimeMillis()) / 1000 / 60) > 0) {
                val folder = Util.getDownloadFolder(download.id, this@HomeActivity)

                var title: Any? = null
                try {
                    title = download.queryParams.get("title")
                } catch (e: Exception) {
                    this@HomeActivity.title = ""
                    title = Unit
                }
                val extras = Intent().apply {

                    putExtra("offline", true)
                    title?.let {
                        putExtra("titlename", it.toString())
                    }
                    putExtra("id", download.id)
                    putExtra("INTENT_URL", download.localManifestUrl)
                    putExtra(
                        "INTENT_DRM_CONFIGURATION",
                        download.drmConfiguration as Parcelable?
                    )
                    try {
                        val l = sfUtils!!.getLong(download.id, 0) * 1000000
                        val percent = sfUtils!!.getInt("" + download.id + "percent")
                        val lastPos = if (percent > 85 || percent == 0) {
                            0L
                        } else {
                            l
                        }
                        putExtra(
                            "INTENT_POSITION_TO_PLAY",
                            lastPos
                        )
                    } catch (e: Exception) {
                    }

                    putExtra("INTENT_DOWNLOAD_FOLDER", folder)
                }
                playMovie(null, ActionVO(), extras.extras)
            } else {
                Toast.makeText(
                    this@HomeActivity, "Vui lòng thuê lại phim",
                    Toast.LENGTH_LONG
                ).show()
            }

        } else {
            try {
                val now = System.currentTimeMillis()

                val subsciption = AccountManager.getSubscription(this)
                var timeExpire: Long = -1
                if (subsciption != null && subsciption.data != null && subsciption.data.size > 0) {
                    val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS"
                    val format =
                        SimpleDateFormat(pattern)
                    format.timeZone = TimeZone.getTimeZone("GTM+7")
                    val date =
                        format.parse(AccountManager.getSubscription(this)!!.data[0].expireAt)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    timeExpire = calendar.timeInMillis
                }

                if (now <= timeExpire && subsciption!!.isSuperPremium) {
                    if (Utilities.isNetworkAvailable(this) && isCheck) {
                        if (download.remoteUrl != null)
                            DrmLicenseLoader.Builder(
                                this@HomeActivity,
                                download.remoteUrl,
                                download.drmConfiguration!!,
                                object : DrmLicenseLoader.Callback {
                                    override fun onSuccess() {}

                                    override fun onError(throwable: Throwable?) {
                                        val builder = AlertDialog.Builder(
                                            this@HomeActivity
                                        )
                                        builder.setTitle("Thông báo")

                                        builder.setMessage("Vui lòng kết nối mạng ít nhất 2 ngày 1 lần để xem các phim đã tải về.")

                                        builder.setPositiveButton("Đóng") { dialog, which ->
                                            dialog.dismiss()
                                        }
                                        builder.setNeutralButton(
                                            "Báo lỗi"
                                        ) { arg0, arg1 ->
                                            Utilities.sendMailReport(
                                                "Player ",
                                                this@HomeActivity
                                            )
                                        }
                                        builder.show()
                                    }

                                    override fun onRetry() {}
                                }).get().load()
                        return
                    }
                    val timeAgoLocal: Long
                    timeAgoLocal = if (download.queryParams?.get("type").toString() != null) {
                        if (download.queryParams?.get("type").toString() == "tvseries") {
                            val episode: Episode? =
                                OfflineDB(this).getEpisodeId(download.queryParams?.get("titleId").toString())
                            Thread.sleep(300)
                            if (episode == null) {
                                0
                            } else {

                                System.currentTimeMillis() - episode.timeCreate!!

                            }
                        } else {
                            val movie: Movie? =
                                OfflineDB(this).getMovieById(download.queryParams?.get("titleId").toString())
                            Thread.sleep(300)
                            if (movie == null) {
                                0
                            } else {

                                System.currentTimeMillis() - movie.timeCreate!!

                            }
                        }
                    } else {
                        0
                    }
                    val totalDay = if (timeAgoLocal == 0L) 0L else timeAgoLocal / 1000 / 60 / 60
                    //check day
                    if (totalDay > 48) {
                        ConfirmDialog().newInstance(
                            "Thông báo",
                            "Vui lòng kết nối mạng ít nhất 2 ngày 1 lần để xem các phim đã tải về.",
                            "Đóng",
                            "",
                        ).apply {
                            setCallBack(object : ConfirmDialog.CallBack {
                                override fun ok() {

                                    dismiss()


                                }

                                override fun exit() {
                                    dismiss()


                                }

                            })
                        }.also {
                            try {
                                if (!(mFragmentManager == null || mFragmentManager!!.isDestroyed)) {
                                    mFragmentManager?.let { it1 -> it.show(it1, "confirmbuytvod") }
                                }
                            } catch (e: Exception) {
                            }
                        }

                        return
                    }
                    val extras = Intent().apply {
                        putExtra("offline", true)
                        putExtra("id", download.id)

                        var title: Any? = null
                        try {
                            title = download.queryParams.get("title")
                        } catch (e: Exception) {
                            this@HomeActivity.title = ""
                            title = Unit
                        }
                        title?.let {
                            putExtra("titlename", it.toString())
                        }
                        putExtra("INTENT_URL", download.localManifestUrl)
                        putExtra(
                            "INTENT_DRM_CONFIGURATION",
                            download.drmConfiguration as Parcelable?
                        )
                        try {
                            val l = sfUtils!!.getLong(download.id, 0) * 1000000
                            val percent = sfUtils!!.getInt("" + download.id + "percent")
                            val lastPos = if (percent > 85 || percent == 0) {
                                0L
                            } else {
                                l
                            }
                            putExtra(
                                "INTENT_POSITION_TO_PLAY",
                                lastPos
                            )
                        } catch (e: Exception) {
                        }

                        val fileFolder = Util.getDownloadFolder(download.id, this@HomeActivity)
                        putExtra("INTENT_DOWNLOAD_FOLDER", fileFolder)
                    }
                    playMovie(null, ActionVO(), extras.extras)

                } else {
                    ConfirmDialog().newInstance(
                        "Gói Nova Cao Cấp",
                        "Tính năng xem tải về chỉ áp dụng cho Gói Nova Cao Cấp. Gói Cao Cấp từ 70.000đ/tháng. Trên 5 thiết bị, 4 thiết bị xem phim cùng lúc. Huỷ bất cứ khi nào bạn muốn.",
                        "Để sau",
                        "Đăng ký"
                    ).apply {
                        setCallBack(object : ConfirmDialog.CallBack {
                            override fun ok() {
                                dismiss()

                                var tracking = buildTrack("")
                                val subsctionfragment = SubsciptionDialog().apply {
                                    setMType(1)
                                    setMTrackingVO(tracking)
                                }
                                subsctionfragment.setCallBack(object :
                                    SubsciptionDialog.CallBack {
                                    override fun ok() {

                                        subsctionfragment.dismiss()
                                    }

                                    override fun exit() {
                                        subsctionfragment.dismiss()

                                    }

                                })
                                if (mActivity != null && !mActivity!!.isFinishing)
                                    subsctionfragment.show(
                                        mActivity!!.supportFragmentManager,
                                        "subsctionfragment"
                                    )
                            }

                            override fun exit() {

                                dismiss()


                            }

                        })

                    }.also {
                        try {
                            if (!(mFragmentManager == null || mFragmentManager!!.isDestroyed)) {
                                mFragmentManager?.let { it1 -> it.show(it1, "confirmbuytvod") }
                            }
                        } catch (e: Exception) {
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }


    fun removeComingSoon() {
        if (mClip != null && mClip != null) {
            mClip?.reset()


        }


    }

    private fun checkRefreshToken() {
        try {
            if (AccountManager.isLogin(this)) {
                var currentTime = System.currentTimeMillis();
                if ((currentTime - sfUtils!!.getLong(
                        "timeFirstLogin",
                        0
                    )) > (1000 * 60 * 60 * 24)
                ) {
                    val callBack = ApiUtils.createAccountService(this)
                        .refreshTokenAfter1Day(AccountManager.getRFilmToken(this))
                    callBack.enqueue(object : Callback<LoginByGoogle> {
                        override fun onResponse(
                            call: Call<LoginByGoogle>,
                            response: Response<LoginByGoogle>
                        ) {
                        }

                        override fun onFailure(call: Call<LoginByGoogle>, t: Throwable) {
                        }

                    })
                }
            }
        } catch (e: Exception) {

        }

    }


    private fun autoLoginWithMobifone() {
        try {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val activeMobile: NetworkInfo? = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            if (activeNetwork == null) {
                getHomeData("home")
                matBiec()
                return
            }
            if (activeMobile == null) return
            var isWiFi: Boolean = activeNetwork.isConnectedOrConnecting
            var isMobile: Boolean = activeMobile.isConnectedOrConnecting
            if (isWiFi) {
                if (!isLoadHomeDeepLink) getHomeData("home")
                matBiec()
            } else if (isMobile) {
                //check token mobifone

                if (!AccountManager.isLogin(this)) {
                    removeVMB()
                    val callBack: Call<String?> =
                        ApiUtils.createAccountService(this)
                            .loginByMobifone("http://api.streaming.example/account/mobifone/login")
                    callBack.enqueue(object : Callback<String?> {
                        override fun onResponse(call: Call<String?>, response: Response<String?>) {
                            if (response.isSuccessful) {
                                //xu li lay token
                                val aToken: String? = response.headers().get("x-fim-atoken")
                                val rToken: String? = response.headers().get("x-fim-rtoken")
                                sfUtils?.putString("x-fim-atoken", aToken)
                                sfUtils?.putString("x-fim-rtoken", rToken)
                                if (!isLoadHomeDeepLink) reloadHome()
                                startLobby()
                            } else {
                                getHomeData("home")
                                matBiec()
                            }
                        }

                        override fun onFailure(call: Call<String?>, t: Throwable) {
                            matBiec()
                            if (!isLoadHomeDeepLink) getHomeData("home")
                        }
                    })
                }

            } else {
                getHomeData("home")
                matBiec()
            }
        } catch (e: Exception) {

        }
    }

    private fun deepLinkWeb() {
        try {
            sfUtils?.remove("isOpenDeepLink")
            if (intent != null) {
                sfUtils?.putBoolean("isOpenDeepLink", true)
                var source = intent?.data?.getQueryParameter("source").toString()
                var campaign = intent?.data?.getQueryParameter("campaign").toString()
                sfUtils?.putString("source", source)
                sfUtils?.putString("campaign", campaign)
                trackingManager = TrackingManager(this@HomeActivity)
                trackingManager?.sendLogOpenDeepLink(
                    if (source == "null") "" else source,
                    if (campaign == "null") "" else campaign,
                )
            }
        } catch (e: Exception) {

        }

    }
}
