/*
 * Draws a download button that shows one title's offline download state and turns taps into
 * download actions. Each init method looks the title up in the bound download service by a
 * per-user key, sets the label, icon and progress bar from the integer state, and installs a click
 * handler. Depending on that state, the handler opens a popup menu, shows a subscription or rental
 * prompt, runs the storage permission flow, or starts a download through prepareDownload. Popup
 * choices and prepareDownload go to the host only as integer codes through CallBack.updateStatus.
 * After startReceiver is called, each download broadcast runs the same init again, so the view and
 * its click handler are rebuilt from fresh service state.
 */
package vn.zennorex.app.lite.customview

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupMenu

import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ButtonDownloadBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager

// Download states used below: 0 waiting, 1 downloading, 2 failed, 3 completed, 4 paused
class GLXButtonDownload : FrameLayout, PopupMenu.OnMenuItemClickListener {
    /**
     * Action codes passed to CallBack.updateStatus so the host can carry out the action. They are
     * plain mutable vars, not constants, so they can be changed at runtime. RENEW_DOWNLOAD is 6
     * even though it is listed third.
     */
    companion object{
        var PREPARE_DOWNLOAD = 0
        var DELETE_DOWNLOAD = 1
        var RENEW_DOWNLOAD = 6
        var PAUSE_DOWNLOAD = 2
        var RESUME_DOWNLOAD = 3
        var OPEN_MANAGER_DOWNLOAD = 4
        var PLAY_DOWNLOAD = 5
    }
    /**
     * Menu resource ids handed to showPopup. Which one is used depends on the download state read
     * when the button is tapped.
     */
    private val POPUP_ACTION_LOADING = R.menu.download_loading_menu
    private val POPUP_ACTION_PAUSING = R.menu.download_pausing_menu
    private val POPUP_ACTION_DONE = R.menu.download_done_menu
    private val POPUP_ACTION_ERROR = R.menu.download_error_menu
    private val POPUP_ACTION_CANCEL = R.menu.download_cancel_menu

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Assigned in the init block, which runs before any of the secondary constructor bodies, so it
     * can be used as soon as the view is constructed.
     */
    var binding : ButtonDownloadBinding

    /**
     * Title id used by initData1 to build the lookup key and by prepareDownload for analytics.
     * initData(String) does not set it, so callers of that overload must also set this field for
     * broadcast refreshes to find the same download.
     */
    var mDownloadId = ""
    /**
     * showPopup sets this to true before it reads it, so the manager item is removed from every
     * popup it builds.
     */
    var mIsInManageScreen = false

    /**
     * When true, a completed download opens the done popup without the subscription check in
     * initData1 and initData(MovieDetails).
     */
    var fromDownloadPage = false
    var isProgress = false
    /**
     * Receives the string "is_login" when a user who is not logged in taps a title with no
     * download, so the host can ask them to sign in.
     */
    var callBackStatus: CallBackStatus? = null

    /**
     * Lets the host react to a status with no download being started; in the code here it is
     * called only with "is_login".
     */
    interface CallBackStatus {
        fun statusMovie(all: Any?)
    }
    /**
     * Host listener that performs the actions; the button itself never starts, pauses or deletes a
     * download, it only sends one of the companion codes here.
     */
    var mCallBack:CallBack? = null
    /**
     * Remembered by initData(MovieDetails) and cleared by initData(String). The broadcast receiver
     * checks it to decide which init method to run again.
     */
    private var mMovieDetails: MovieDetails? = null
    /**
     * Receives one of the companion action codes, from a popup choice, from prepareDownload or
     * from an OK on a prompt.
     */
    interface CallBack {
        fun updateStatus(status: Int)
    }

    /**
     * Inflates the layout and attaches it to this FrameLayout, so ivMain, tvName, pbLoadding, main
     * and rlDownload exist before any setter is called.
     */
    init {
        binding = ButtonDownloadBinding.inflate(LayoutInflater.from(context),this,true)
    }

    /**
     * Builds a new PopupMenu anchored to this button from the given menu resource, with this view
     * as its item listener. Choices come back through onMenuItemClick.
     */
    private fun showPopup(layout: Int) {
        mIsInManageScreen = true
        context?.let {
            context.resources?.let {
                val popup = PopupMenu(context, this)
                popup.setOnMenuItemClickListener(this)
                popup.inflate(layout)
                // This check always passes because the flag was set above, so btn_manager is
                // removed whatever the layout.
                if (mIsInManageScreen) {
                    popup.menu.removeItem(R.id.btn_manager)
                }
                popup.show()
            }
        }
    }

    /**
     * Builds the service key as the logged-in user's id, an underscore and the given title id, so
     * each account has its own downloads. For example, user 42 and title abc give "42_abc". The
     * parameter shadows the field of the same name, and only the parameter is used. Any exception
     * while reading the account gives an empty string.
     */
    fun getDownloadId(mDownloadId: String): String {
        return try {
            AccountManager.getUserInfo(HomeActivity.mActivity)?.id + "_" + mDownloadId
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Refreshes only the icon and progress bar from the current download state, with the label
     * cleared; the broadcast receiver calls this on download events unless initData was given movie
     * details. It returns early,
     * leaving the view untouched, when the download service is not bound.
     */
    fun initData1() {
        val downloadService = HomeActivity.downloadServiceBinder ?: return
        // The download is looked up once here. The click handler below keeps this same object and
        // reads its state again on each tap. If it is null now, taps keep going down the
        // new-download path until a broadcast or another init call rebinds the button.
        val download = downloadService.findDownloadById(getDownloadId(mDownloadId))
        // The label is always cleared here, unlike in initData, which writes a word for each
        // state.
        setText("")
        if (download != null) {
            val state = download.getState()
            Log.i("StatusDownlaod",state.toString())
            when (state) {
                0 -> {
                    setImage(R.drawable.ic_download_waiting)
                    showProgress(View.GONE, 0f)
                }
                1 -> {
                    // Percentage from bytes. For example, 30 of 120 downloaded gives 0.25 × 100 =
                    // 25. The division is done in Double, so an estimated size of 0 gives
                    // Infinity, which becomes Int.MAX_VALUE and is clamped to 100, or 0/0 gives
                    // NaN, which becomes 0.
                    val progress = (download.getDownloadedSize().toDouble() / download.getEstimatedSize() * 100.0).toInt()
                    // Clamps to 0..100 in case the downloaded size is larger than the estimate or
                    // the result is negative.
                    val value = Math.max(0, Math.min(100, progress))
                    // Passing 0 hides the icon, so only the progress bar shows while downloading.
                    setImage(0)
                    showProgress(View.VISIBLE, value.toFloat())
                }
                4 -> {
                    setImage(R.drawable.ic_download_pause)
                    showProgress(View.GONE, 0f)
                }
                3 -> {
                    setImage(R.drawable.ic_mobile_watch)
                    showProgress(View.GONE, 0f)
                }
                2 -> {
                    setImage(R.drawable.ic_download_fail)
                    showProgress(View.GONE, 0f)
                }
                else -> setImage(R.drawable.ic_ui_icons_download)
            }
        }else{
            setImage(R.drawable.ic_ui_icons_download)
            showProgress(View.GONE, 0f)
        }
        // Replaces any earlier listener, so only the one from the latest init call is active.
        binding.main.setOnClickListener {
            // Here a failed download (state 2) opens the error menu, while the two initData
            // overloads open the pausing menu for the same state.
            if (download != null) {
                val state = download.getState()
                when (state) {
                    0 -> showPopup(POPUP_ACTION_LOADING)
                    1 -> showPopup(POPUP_ACTION_LOADING)
                    4 -> showPopup(POPUP_ACTION_PAUSING)
                    2 -> showPopup(POPUP_ACTION_ERROR)
                    // A finished download can be opened from the done menu only on a super-premium
                    // subscription or when this button is on the download page. Otherwise a plan
                    // prompt is shown.
                    3 ->
                        if (AccountManager.getSubscription(context).isSuperPremium() ||
                            fromDownloadPage
                        ) {
                            showPopup(POPUP_ACTION_DONE)
                        } else {
                            // Positional arguments give the dialog's title, message, cancel label
                            // and confirm label.
                            val confirmDialog = ConfirmDialog().newInstance(
                                "Thông báo",
                                "Tính năng tải về chỉ áp dụng từ gói Cao Cấp trở lên.Xem PHIM VIỆT KHÔNG GIỚI HẠN với gói Siêu Việt. Huỷ bất cứ khi nào bạn muốn.",
                                "Để sau",
                                "Chọn gói"
                            )
                            // Both buttons go through confirm. Only OK calls buyPackage, and any
                            // exception while dismissing the dialog is ignored.
                            confirmDialog.callBack = (object : ConfirmDialog.CallBack {
                                override fun exit() = confirm(false)
                                override fun ok() = confirm(true)
                                fun confirm(success: Boolean) {
                                    if (success) {
                                        buyPackage()
                                    }
                                    try {
                                        confirmDialog.dismiss()
                                    }catch (e:Exception){}
                                }

                            })
                            try {
                                // The dialog is shown only when a fragment manager exists and has
                                // not been destroyed. Any exception from show is swallowed, so in
                                // those cases the tap shows nothing.
                                HomeActivity.mFragmentManager?.let {
                                    if (!HomeActivity.mFragmentManager!!.isDestroyed)
                                        confirmDialog.show(it, "confirmbuytvod")
                                }
                            }catch (e:java.lang.Exception){}
                        }
                    else -> {
                        // Не обрабатываем
                    }
                }
            } else {
                // With no download yet, the login check comes first, before any permission request
                // or prompt, and the handler stops after telling callBackStatus.
                if (!AccountManager.isLogin(HomeActivity.mActivity)) {
                    callBackStatus?.statusMovie("is_login")
                    return@setOnClickListener
                }
                // Write permission is checked before the subscription. A super-premium user with
                // permission starts the download at once, and anyone else gets the plan prompt.
                if (Util.isPermissionWriteStorage(HomeActivity.mActivity)) {
                    if (AccountManager.getSubscription(context).isSuperPremium()) {
                        prepareDownload()
                    } else {
                        val confirmDialog = ConfirmDialog().newInstance(
                            "Thông báo",
                            "Tính năng tải về chỉ áp dụng từ gói Cao Cấp trở lên.Xem PHIM VIỆT KHÔNG GIỚI HẠN với gói Siêu Việt. Huỷ bất cứ khi nào bạn muốn.",
                            "Để sau",
                            "Chọn gói"
                        )
                        confirmDialog.callBack = (object : ConfirmDialog.CallBack {
                            override fun exit() = confirm(false)
                            override fun ok() = confirm(true)
                            fun confirm(success: Boolean) {
                                if (success) {
                                    buyPackage()
                                }
                                try {
                                    confirmDialog.dismiss()
                                }catch (e:Exception){}
                            }

                        })
                        try {
                            HomeActivity.mFragmentManager?.let {
                                if (!HomeActivity.mFragmentManager!!.isDestroyed)
                                    confirmDialog.show(it, "confirmbuytvod")
                            }
                        }catch (e:java.lang.Exception){}
                    }
                } else {
                    // Permission flow across taps. On the first tap, the platform gives no
                    // rationale and the flag is unset, so permission is requested. After a denial,
                    // a rationale is expected, so the flag is stored and permission is requested
                    // again. Once the system stops offering the rationale while the flag is set, a
                    // dialog is shown that opens the app's settings page.
                    val sfUtils = SFUtils(context)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            HomeActivity.mActivity!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        sfUtils.putBoolean("key_show_permission", true)
                        ActivityCompat.requestPermissions(
                            HomeActivity.mActivity!!,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            1
                        )
                    } else if (sfUtils.getBoolean("key_show_permission")) {
                        // This dialog is built only on API 23 and above. On older versions this
                        // branch does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            AlertDialog.Builder(HomeActivity.mActivity, R.style.MyAlertDialogStyle)
                                .setTitle(R.string.str_warring)
                                .setMessage(R.string.str_permission_write_storage)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton(R.string.str_close) { _, _ -> }
                                .setPositiveButton(R.string.str_open_setting) { _, _ ->
                                    HomeActivity.mActivity?.let { activity ->
                                        activity.startActivity(
                                            Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.fromParts("package", activity.packageName, null)
                                            )
                                        )
                                    }
                                }
                                .show()
                        }
                    } else {
                        // Request code 1 is passed back to the activity's permission result
                        // callback.
                        ActivityCompat.requestPermissions(
                            HomeActivity.mActivity!!,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            1
                        )
                    }
                }
            }
        }
    }
    fun buyPackage(){

    }
    /**
     * Tells the host to start a download and then logs the Click_Download analytics event with the
     * current mDownloadId. Any analytics exception is ignored, so the host is notified either way.
     */
    fun prepareDownload() {
        mCallBack?.updateStatus(PREPARE_DOWNLOAD)
        try {
            val bundle = Bundle()
            bundle.putString(
                "item_id", mDownloadId
            )
            HomeActivity.firebaseAnalytics.logEvent("Click_Download", bundle)
        } catch (e: Exception) {
        }
    }
    fun initData(id: String){
        // Clearing the details sends later broadcasts to initData1, which uses mDownloadId rather
        // than this id.
        mMovieDetails = null
        val downloadService = HomeActivity.downloadServiceBinder ?: return
        val download = downloadService.findDownloadById(getDownloadId(id))
        // Unlike the other paths, this handler checks neither login nor subscription. A missing
        // download with write permission goes straight to prepareDownload.
        binding.main.setOnClickListener {
            if (download != null) {
                val state = download.getState()
                when (state) {
                    0 -> showPopup(POPUP_ACTION_LOADING)
                    1 -> showPopup(POPUP_ACTION_LOADING)
                    4 -> showPopup(POPUP_ACTION_PAUSING)
                    // A failed download (state 2) opens the pausing menu in this overload.
                    2 -> showPopup(POPUP_ACTION_PAUSING)
                    3 -> showPopup(POPUP_ACTION_DONE)
                    else -> {
                        // Не обрабатываем
                    }
                }
            } else {
                if (Util.isPermissionWriteStorage(HomeActivity.mActivity)) {
                    prepareDownload()
                } else {
                    val sfUtils = SFUtils(context)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            HomeActivity.mActivity!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        sfUtils.putBoolean("key_show_permission", true)
                        ActivityCompat.requestPermissions(
                            HomeActivity.mActivity!!,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            1
                        )
                    } else if (sfUtils.getBoolean("key_show_permission")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            AlertDialog.Builder(HomeActivity.mActivity, R.style.MyAlertDialogStyle)
                                .setTitle(R.string.str_warring)
                                .setMessage(R.string.str_permission_write_storage)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton(R.string.str_close) { _, _ -> }
                                .setPositiveButton(R.string.str_open_setting) { _, _ ->
                                    HomeActivity.mActivity?.let { activity ->
                                        activity.startActivity(
                                            Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.fromParts("package", activity.packageName, null)
                                            )
                                        )
                                    }
                                }
                                .show()
                        }
                    } else {
                        ActivityCompat.requestPermissions(
                            HomeActivity.mActivity!!,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            1
                        )
                    }
                }
            }
        }

        // Draws the label, icon and progress for the state read now. Taps read the state again
        // from the same download object.
        if (download != null) {
            val state = download.getState()
            when (state) {
                0 -> {
                    setText("Đợi tải")
                    setImage(R.drawable.ic_download_waiting)
                    showProgress(View.GONE, 0f)
                }
                1 -> {
                    // Same percentage as in initData1. For example, 75 of 300 gives 25.
                    val progress = (download.getDownloadedSize().toDouble() / download.getEstimatedSize() * 100.0).toInt()
                    val value = Math.max(0, Math.min(100, progress))
                    setText("Đang tải")
                    setImage(0)
                    showProgress(View.VISIBLE, value.toFloat())
                }
                4 -> {
                    setImage(R.drawable.ic_download_pause)
                    showProgress(View.GONE, 0f)
                    setText("Tạm dừng")
                }
                3 -> {
                    setText("Đã tải")
                    setImage(R.drawable.ic_mobile_watch)
                    showProgress(View.GONE, 0f)
                }
                2 -> {
                    setText("Lỗi")
                    setImage(R.drawable.ic_download_fail)
                    showProgress(View.GONE, 0f)
                }
                else -> {
                    setText("Tải về")
                    setImage(R.drawable.ic_ui_icons_download)
                    showProgress(View.GONE, 0f)
                }
            }
        }else{
            setText("Tải về")
            setImage(R.drawable.ic_ui_icons_download)
            showProgress(View.GONE, 0f)
        }
    }
    fun initData(movieDetails: MovieDetails){
        // Stored before the service check so that broadcast refreshes keep using these details
        // even when the service is not bound yet.
        mMovieDetails = movieDetails
        val downloadService = HomeActivity.downloadServiceBinder ?: return
        // The download key uses the title id from the details, not mDownloadId.
        val download = downloadService.findDownloadById(getDownloadId(movieDetails.titleID))
        binding.main.setOnClickListener {
            if (download != null) {
                val state = download.getState()
                when (state) {
                    0 -> showPopup(POPUP_ACTION_LOADING)
                    1 -> showPopup(POPUP_ACTION_LOADING)
                    4 -> showPopup(POPUP_ACTION_PAUSING)
                    2 -> showPopup(POPUP_ACTION_PAUSING)
                    // For a finished download, SVOD and AVOD titles need super premium or the
                    // download page, while other price types need a non-null rentals field.
                    3 ->
                        if (movieDetails.priceType == "SVOD" ||
                            movieDetails.priceType == "AVOD"){
                            if (AccountManager.getSubscription(context).isSuperPremium() ||
                                fromDownloadPage
                            ) {
                                showPopup(POPUP_ACTION_DONE)
                            } else {
                                val confirmDialog = ConfirmDialog().newInstance(
                                    "Thông báo",
                                    "Tính năng tải về chỉ áp dụng từ gói Cao Cấp trở lên.Xem PHIM VIỆT KHÔNG GIỚI HẠN với gói Siêu Việt. Huỷ bất cứ khi nào bạn muốn.",
                                    "Để sau",
                                    "Chọn gói"
                                )
                                confirmDialog.callBack = (object : ConfirmDialog.CallBack {
                                    override fun exit() = confirm(false)
                                    override fun ok() = confirm(true)
                                    fun confirm(success: Boolean) {
                                        if (success) {
                                            buyPackage()
                                        }
                                        try {
                                            confirmDialog.dismiss()
                                        }catch (e:Exception){}
                                    }

                                })
                                try {
                                    HomeActivity.mFragmentManager?.let {
                                        if (!HomeActivity.mFragmentManager!!.isDestroyed)
                                            confirmDialog.show(it, "confirmbuytvod")
                                    }
                                }catch (e:java.lang.Exception){}
                            }
                        }else{
                            // Any non-null rentals value lets the done menu open.
                            if (movieDetails.rentals != null) {
                                showPopup(POPUP_ACTION_DONE)
                            } else {
                                // Both buttons of this rental prompt only dismiss it; no action
                                // code is sent.
                                val confirmDialog = ConfirmDialog().newInstance("Tính năng Tải về","Tính năng tải về chỉ hữu dụng khi Bạn đang thuê phim. Bạn vui lòng thuê phim trước.","Để sau","Thuê phim")
                                confirmDialog.callBack = (object : ConfirmDialog.CallBack {
                                    override fun exit() = confirm(false)
                                    override fun ok() = confirm(true)
                                    fun confirm(success: Boolean) {
                                        try { confirmDialog.dismiss() }catch (e:Exception){}
                                    }
                                })

                                try {
                                    HomeActivity.mFragmentManager?.let {
                                        if (!HomeActivity.mFragmentManager!!.isDestroyed) confirmDialog.show(it,"confirmbuytvod")
                                    }
                                }catch (e:java.lang.Exception){}
                            }
                        }
                    else -> {
                            // Не обрабатываем
                    }
                }
            } else {
                // Logged-out users are sent to callBackStatus before the permission and price
                // checks.
                if (!AccountManager.isLogin(HomeActivity.mActivity)) {
                    callBackStatus?.statusMovie("is_login")
                    return@setOnClickListener
                }
                if (Util.isPermissionWriteStorage(HomeActivity.mActivity)) {
                    // SVOD and AVOD titles start only on super premium. Other users get a plan
                    // prompt whose OK sends PLAY_DOWNLOAD to the host.
                    if (movieDetails.priceType == "SVOD" || movieDetails.priceType == "AVOD"){
                        if (AccountManager.getSubscription(context).isSuperPremium()) {
                            prepareDownload()
                        } else {
                            val confirmDialog = ConfirmDialog().newInstance(
                                "Thông báo",
                                "Tính năng tải về chỉ áp dụng từ gói Cao Cấp trở lên.Xem PHIM VIỆT KHÔNG GIỚI HẠN với gói Siêu Việt. Huỷ bất cứ khi nào bạn muốn.",
                                "Để sau",
                                "Chọn gói"
                            )
                            confirmDialog.callBack = (object : ConfirmDialog.CallBack {
                                override fun exit() = confirm(false)
                                override fun ok() = confirm(true)
                                fun confirm(success: Boolean) {
                                    if (success) {
                                        // On this prompt, OK reports PLAY_DOWNLOAD to the host
                                        // rather than calling buyPackage.
                                        mCallBack?.updateStatus(PLAY_DOWNLOAD)
                                    }
                                    try {
                                        confirmDialog.dismiss()
                                    }catch (e:Exception){}
                                }

                            })
                            try {
                                HomeActivity.mFragmentManager?.let {
                                    if (!HomeActivity.mFragmentManager!!.isDestroyed)
                                        confirmDialog.show(it, "confirmbuytvod")
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }else{
                        // Only TVOD titles are handled in this branch. A price type that is not
                        // SVOD, AVOD or TVOD does nothing when tapped.
                        if (movieDetails.priceType == "TVOD"){
                            // A new TrackingManager is created on every tap and stored in
                            // HomeActivity before the start_download browse event is sent.
                            HomeActivity.trackingManager = TrackingManager(context)
                            HomeActivity.trackingManager?.sendLogBrowse(
                                "movie_detail", "home",
                                "click", "button",
                                "start_download",
                                "", movieDetails.priceType, "alid", movieDetails.alternateName
                            )
                            // A TVOD download starts when a rental exists, or when isCantPlayTVOD
                            // returns true for these details. Otherwise the rental prompt is
                            // shown.
                            if (movieDetails.rentals != null){
                                prepareDownload()
                            } else {
                                if (AccountManager.getSubscription(context).isCantPlayTVOD(movieDetails)){
                                    prepareDownload()
                                }else {
                                    val confirmDialog = ConfirmDialog().newInstance(
                                        "Tính năng Tải về",
                                        "Tính năng tải về chỉ hữu dụng khi Bạn đang thuê phim. Bạn vui lòng thuê phim trước.",
                                        "Để sau",
                                        "Thuê phim"
                                    )
                                    confirmDialog.callBack = (object : ConfirmDialog.CallBack {
                                        override fun exit() = confirm(false)
                                        override fun ok() = confirm(true)
                                        fun confirm(success: Boolean) {
                                            if (success) {
                                                // OK on the rental prompt reports PLAY_DOWNLOAD to
                                                // the host.
                                                mCallBack?.updateStatus(PLAY_DOWNLOAD)
                                            }
                                            try {
                                                confirmDialog.dismiss()
                                            }catch (e:Exception){}
                                        }

                                    })
                                    try {
                                        HomeActivity.mFragmentManager?.let {
                                            if (!HomeActivity.mFragmentManager!!.isDestroyed)
                                                confirmDialog.show(it, "confirmbuytvod")
                                        }
                                    } catch (e: java.lang.Exception) {
                                    }
                                }
                            }
                        }
                    }

                } else {
                    val sfUtils = SFUtils(context)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            HomeActivity.mActivity!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        sfUtils.putBoolean("key_show_permission", true)
                        ActivityCompat.requestPermissions(
                            HomeActivity.mActivity!!,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            1
                        )
                    } else if (sfUtils.getBoolean("key_show_permission")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            AlertDialog.Builder(HomeActivity.mActivity, R.style.MyAlertDialogStyle)
                                .setTitle(R.string.str_warring)
                                .setMessage(R.string.str_permission_write_storage)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton(R.string.str_close) { _, _ -> }
                                .setPositiveButton(R.string.str_open_setting) { _, _ ->
                                    HomeActivity.mActivity?.let { activity ->
                                        activity.startActivity(
                                            Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.fromParts("package", activity.packageName, null)
                                            )
                                        )
                                    }
                                }
                                .show()
                        }
                    } else {
                        ActivityCompat.requestPermissions(
                            HomeActivity.mActivity!!,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            1
                        )
                    }
                }
            }
        }

        // Same state-to-view mapping as initData(String): waiting, downloading with a percentage,
        // paused, done, failed, or the default download label.
        if (download != null) {
            val state = download.getState()
            when (state) {
                0 ->  {
                    setText("Đợi tải")
                    setImage(R.drawable.ic_download_waiting)
                    showProgress(View.GONE, 0f)
                }
                1 ->  {
                    val progress = (download.getDownloadedSize().toDouble() / download.getEstimatedSize() * 100.0).toInt()
                    val value = Math.max(0, Math.min(100, progress))
                    setText("Đang tải")
                    setImage(0)
                    showProgress(View.VISIBLE, value.toFloat())
                }
                4 ->  {
                    setImage(R.drawable.ic_download_pause)
                    showProgress(View.GONE, 0f)
                    setText("Tạm dừng")
                }
                3 ->  {
                    setText("Đã tải")
                    setImage(R.drawable.ic_mobile_watch)
                    showProgress(View.GONE, 0f)
                }
                2 ->  {
                    setText("Lỗi")
                    setImage(R.drawable.ic_download_fail)
                    showProgress(View.GONE, 0f)
                }
                else -> {
                    setText("Tải về")
                    setImage(R.drawable.ic_ui_icons_download)
                    showProgress(View.GONE, 0f)
                }
            }
        }else{
            setText("Tải về")
            setImage(R.drawable.ic_ui_icons_download)
            showProgress(View.GONE, 0f)
        }
    }

    /**
     * Sets the caption under the icon; an empty string leaves it blank.
     */
    fun setText(valude : String){
        binding.tvName.setText(valude)
    }
    /**
     * Applies both the visibility and the value. The percent is truncated to an Int, so 42.9 shows
     * as 42.
     */
    fun showProgress(state: Int, percent: Float) {
        binding.pbLoadding.visibility = state
        binding.pbLoadding.setProgress(percent.toInt())
    }
    /**
     * Zero is the signal to hide the icon rather than to set an image resource.
     */
    fun setImage(resId: Int) {
        if (resId == 0) {
            binding.ivMain.visibility = GONE
        } else {
            binding.ivMain.visibility = VISIBLE
            binding.ivMain.setImageResource(resId)
        }
    }

    /**
     * Turns the chosen menu item into a companion action code for mCallBack. It returns true for
     * any item, including null or unknown ids, so the click is always treated as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId){
            R.id.btn_cancel -> mCallBack?.updateStatus(DELETE_DOWNLOAD)
            R.id.btn_pause -> mCallBack?.updateStatus(PAUSE_DOWNLOAD)
            R.id.btn_resume -> mCallBack?.updateStatus(RESUME_DOWNLOAD)
            R.id.btn_manager -> mCallBack?.updateStatus(OPEN_MANAGER_DOWNLOAD)
            R.id.btn_play -> mCallBack?.updateStatus(PLAY_DOWNLOAD)
            R.id.btn_renewdrm -> mCallBack?.updateStatus(RENEW_DOWNLOAD)
        }
        return true
    }
    /**
     * Runs the most recent kind of init again on each download broadcast, so the label, icon,
     * progress and click handler follow live service state.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents with no action are ignored.
            if (intent.action == null) {
                return
            }
            // Copied to a local so the null check and the call use the same value.
            val details = mMovieDetails
            if (details != null) initData(details) else initData1()
        }
    }

    /**
     * Registers with the app-local broadcast manager for the download actions listed. Every start
     * should be matched by stopReceiver so the view is not kept registered after it is gone.
     */
    fun startReceiver(){
        val filter = IntentFilter()
        // With IntentFilter matching, an intent that has no categories still matches this filter.
        // One that has categories must use only this category.
        filter.addCategory("com.branovex.intent.downloads")
        filter.addAction("com.branovex.downloads.action.no.pending")
        filter.addAction("com.branovex.downloads.action.progress")
        filter.addAction("com.branovex.downloads.action.completed")
        filter.addAction("com.branovex.downloads.action.created")
        filter.addAction("com.branovex.downloads.action.deleted")
        filter.addAction("com.branovex.downloads.action.error")
        filter.addAction("com.branovex.downloads.action.started")
        filter.addAction("com.branovex.downloads.action.stopped")
        filter.addAction("com.branovex.downloads.action.storage_low")
        filter.addAction("com.branovex.downloads.action.storage_ok")
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, filter)
        // Also recorded in HomeActivity.listReceiver when that list is not null; stopReceiver does
        // not remove it from there.
        HomeActivity.listReceiver?.add(broadcastReceiver)
    }

    /**
     * Unregisters from the local broadcast manager only; the receiver stays in
     * HomeActivity.listReceiver.
     */
    fun stopReceiver(){
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Resizes the download container from dp to pixels through Utilities.dpToPixel, for example 24
     * by 24 dp, and reassigns the layout params so the new size is applied.
     */
    fun updateSize(w: Int, h: Int) {
        val layoutParams = binding.rlDownload.layoutParams
        layoutParams.width = Utilities.dpToPixel(context, w)
        layoutParams.height = Utilities.dpToPixel(context, h)
        binding.rlDownload.layoutParams = layoutParams
    }

}
