package vn.zennorex.a

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import com.branovex.sdk.downloader.Download
import com.branovex.sdk.downloader.DownloadServiceBinder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.jallerex.android.v2.callback.ItemClickCallBack
import kotlinx.coroutines.CoroutineScope

import org.jetbrains.anko.doAsync

import timber.log.Timber
import vn.zennorex.app.BuildConfig
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.LibraryPage
import vn.zennorex.app.lite.customview.LiteSignInUp
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.app.utils.hideKeyboard

class HomeActivity : AppCompatActivity(), LifecycleObserver,
    NavController.OnDestinationChangedListener, ItemClickCallBack,
    GenreAdapter.CallBack, GlxPlayerView.CallBack, CoroutineScope {
    lateinit var binding: ActivityHomeBinding

    private var isMylist = false

    var libraryPage: LibraryPage? = null
        private set

    companion object {
        /**
         * Shared across instances. It is null until a binder is assigned, and cancelAllDownload
         * treats null as nothing to cancel.
         */
        var downloadServiceBinder: DownloadServiceBinder? = null

        lateinit var firebaseAnalytics: FirebaseAnalytics

        /**
         * Kept in the companion object, so it is shared by every HomeActivity instance and
         * outlives each one.
         */
        private var mFragmentManager: FragmentManager? = null
    }

    fun addMyslitLayout() {
        isMylist = true
        ins_view_listing("my list","")
        removeVMB()
        hideKeyboard(this)
        try {
            clearDetailsView()
            binding.apply {
                svMain.visibility = View.GONE
                clSearch.visibility = View.GONE
                clPersonal.visibility = View.GONE
                clDownload.visibility = View.GONE
                clClip.visibility = View.GONE
                svMain.visibility = View.GONE
                clMyList.visibility = View.GONE
                svMainMore.visibility = View.GONE
                clGenre.visibility = View.VISIBLE
                // clGenre is emptied before the new LibraryPage is added, so repeated calls never
                // stack pages.
                clGenre.removeAllViews()

                // Passing 0 clears the background drawable of v13.
                v13.setBackgroundResource(0)
            }
            try {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "library")
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
            } catch (e: Exception) {
            }
            libraryPage = LibraryPage(this)
            val mLinearLayout = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The 30 dp top margin is converted to pixels for the current screen density.
            mLinearLayout.topMargin = ScreenUtils.dpToPxInt(this, 30f)
            libraryPage?.layoutParams = mLinearLayout
            binding.clGenre.addView(libraryPage)
            // initData runs once now, and again after a successful login, so the page gets
            // refreshed data for the signed-in user.
            libraryPage!!.initData(this@HomeActivity)
            checkLogin(object : LiteSignInUp.CallBack {
                override fun loginStatus(status: Int) {
                    if (status == LiteSignInUp.LOGIN_SUCCESS) {
                        libraryPage?.initData(this@HomeActivity)
                        reloadHome()
                    }
                }
            }, 0)

        } catch (e: Exception) {
        }

    }

    fun cancelAllDownload() {
        // Runs off the main thread because it does binder and database work. Every failure is
        // swallowed silently.
        doAsync {
            try {
                val downloads = try {
                    downloadServiceBinder?.downloads
                } catch (e: Exception) {
                }
                // A missing binder or a failed lookup ends here without cancelling notifications
                val downloadsFiltered = downloads!! as List<Download>
                if (!downloadsFiltered.isNullOrEmpty()) {
                    val db = OfflineDB(this@HomeActivity)
                    for (download in downloadsFiltered) {
                        // Downloads in state 3 are kept. Every other download is deleted from the
                        // service and from OfflineDB by the same id.
                        if (download.state != 3) {
                            downloadServiceBinder?.deleteDownload(download.id)
                            db.deleteMovie(download.id)
                            db.deleteAndCheckMovie(download.id)
                        }
                    }
                }
                NotificationManagerCompat.from(this@HomeActivity).cancel(100)
                // The notification id comes from the intent extra keyed "100", defaulting to 0
                // when the extra is absent.
                NotificationManagerCompat.from(this@HomeActivity)
                    .cancel(this@HomeActivity.intent.getIntExtra("100", 0))
            } catch (e: Exception) {
            }
        }
    }

    fun getRemoteCnfigure() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // Debug builds allow a fetch every 10 seconds. Staging and every other build type
                // throttle fetches to 3600 seconds.
                minimumFetchIntervalInSeconds =
                    if (BuildConfig.BUILD_TYPE == "debug") 10 else if (BuildConfig.BUILD_TYPE == "staging") (60 * 60).toLong() else (60 * 60).toLong()
            })
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    try {
                        val updated = task.result
                        Timber.i("Config params updated: %s", updated)
                        // The dialog only shows when this fetch activated new values. If the
                        // values were already active, nothing is shown, even when maintenance is
                        // enabled.
                        if (updated) {
                            if (remoteConfig.getBoolean("is_enable_maintaint")) {
                                val maintainDes = remoteConfig.getString("maintain_des")
                                val title = remoteConfig.getString("maintain_title")
                                val isForce = remoteConfig.getBoolean("is_force_maintain")
                                // The fetch completes asynchronously, so the activity may have
                                // finished by the time this callback runs.
                                if (!isFinishing && !isDestroyed) {
                                    showDialog(maintainDes, isForce, title)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }

                }
            }
    }

    fun showDialog(message: Any, isForce: Boolean, title: String) {
        val confirmDialog = ConfirmDialog().newInstance(
            title,
            message.toString(),
            "B\u1ecf qua",
            ""
        )
        confirmDialog.setCallBack(object : ConfirmDialog.CallBack {
            override fun ok() {
                confirmDialog.dismiss()
            }

            override fun exit() {
                if (isForce) {
                    // A forced maintenance notice closes every activity in the task. A non-forced
                    // one only dismisses the dialog.
                    finishAffinity()
                } else confirmDialog.dismiss()
            }
        })

        if (!isFinishing && !isDestroyed) {
            try {
                // The dialog uses the companion mFragmentManager, not this activity's own manager.
                // If that is null or destroyed, the dialog is silently skipped.
                if (mFragmentManager != null && !mFragmentManager!!.isDestroyed)
                    confirmDialog.show(mFragmentManager!!, "dialog_maintain")
            } catch (e: Exception) {
            }
        }
    }

    fun setBGHome() {
        val isKids = SFUtils(this).getBoolean("is_kids")
        Timber.i("is_kids : $isKids")
        if (isKids) {
            binding.clHome.setBackgroundColor(resources.getColor(R.color.main_new_bg_kids))
            binding.rlMain.setBackgroundColor(resources.getColor(R.color.main_new_bg_kids))
            binding.tabs.setBackgroundColor(resources.getColor(R.color.bg_menu_kids))
            binding.llTop.setBackgroundResource(R.drawable.bg_top_bttomto_b_kids)
        } else {
            binding.clHome.setBackgroundColor(resources.getColor(R.color.main_new_bg))
            binding.rlMain.setBackgroundColor(resources.getColor(R.color.main_new_bg))
            binding.tabs.setBackgroundColor(resources.getColor(R.color.bg_menu))
            binding.llTop.setBackgroundResource(R.drawable.bg_top_bttomto_b)
        }
    }

    private fun makeTitleCenter(title: String?, toolbar: Toolbar) {
        title ?: return
        // Trims every character up to and including the space, control characters included. A
        // blank or whitespace-only title leaves the toolbar untouched.
        val trimmed = title.trim { it <= ' ' }
        if (trimmed.isEmpty()) {
            return
        }
        // This single-space title is the marker the loop below matches, so the two strings must
        // stay identical.
        supportActionBar?.title = " " // placeholder used below to find the toolbar's title view

        var fTitleTv: TextView? = null
        var fLeftBtn: View? = null
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            // Only a TextView whose text is exactly " " is taken as the title. Any ImageButton is
            // taken as the left button; if there are several, the last one wins.
            if (child is TextView && child.text == " ")
                fTitleTv = child
            else if (child is ImageButton)
                fLeftBtn = child
        }

        if (fTitleTv == null)
            return

        // Widths are 0 until the toolbar has been laid out, so the padding is computed in the
        // first global layout callback.
        fTitleTv.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    // Removed first so the padding change, which triggers another layout pass,
                    // does not run this listener again.
                    fTitleTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val leftBtnWidth = fLeftBtn?.width ?: 0
                    // Centres the text on the screen, not in the toolbar: padding = half the
                    // screen width, minus the left button width, minus half the title width.
                    // Example: a 1080 px screen, a 144 px button and a 300 px title give 540 - 144
                    // - 150 = 246 px.
                    fTitleTv?.setPadding(
                        resources.displayMetrics.widthPixels / 2
                                - leftBtnWidth - fTitleTv.width / 2, 0, 0, 0
                    )
                } catch (e: Exception) {

                }
                try {
                    fTitleTv?.requestLayout()
                } catch (e: Exception) {

                }
            }
        })
    }
}
