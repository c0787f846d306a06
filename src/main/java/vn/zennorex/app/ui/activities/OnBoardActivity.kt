/*
 * Runs the first-launch flow. It plays a muted bundled intro clip in a black full-screen overlay.
 * When the clip finishes or fails, it either shows the onboarding panel or navigates to
 * loginSuccess2, whose destination listener finishes this activity and starts HomeActivity. The
 * choice depends on isOnboard, which onCreate fixes from login state and the stored "isOnboard"
 * flag before the clip starts, and on network availability. Separately, the advertising id is read
 * on an io thread and stored under "ads_id".
 */
package vn.zennorex.app.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator

import com.branovex.android.player.AbstractPlayerListener
import com.branovex.android.player.PlayerController
import com.branovex.android.player.PlayerView
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.google.android.gms.ads.identifier.AdvertisingIdClient

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import vn.zennorex.a.BundleBuilder
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ActivityOnBoardBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.model.VersionVO
import vn.zennorex.app.models.ActionData
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager

class OnBoardActivity : AppCompatActivity() {
    lateinit var binding: ActivityOnBoardBinding
    private lateinit var navController: NavController
    /**
     * Overlay that holds the player; it is null until initFistScreen builds it and is removed from
     * the container only on the onboarding branch.
     */
    private var llVide: LinearLayout? = null
    var sfUtils: SFUtils? = null
    /**
     * Starts true and is cleared in onCreate for logged-in users or once the flag is stored, so
     * removeSplashScreen sends them straight on instead of showing onboarding.
     */
    var isOnboard = true

    lateinit var mContext: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the bar colour sits in this try, so a failure here is ignored and layout setup
        // still runs.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                window.navigationBarColor =
                    ContextCompat.getColor(this, R.color.main_new_bg)

            }
        } catch (e: Exception) {
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_board)
        // The nav host lives inside activity_on_board, so this lookup must follow setContentView.
        navController = Navigation.findNavController(this, R.id.nav_host_onboarding)
        mActivity = this
        mContext = this

        // The "isOnboard" flag is written by the help button in showOnBoard, so after one tap
        // later launches skip the onboarding panel.
        if (AccountManager.isLogin(mContext) || SFUtils(mContext).getBoolean("isOnboard"))
            isOnboard = false
        try {
            // initFistScreen shares this try, so it runs only if the log call returns without
            // throwing.
            TrackingManager(this).sendLogBrowse(
                "splash",
                "",
                "first_open", "app", "3.8.16", "", "", "", ""
            )
            initFistScreen()

        } catch (e: Exception) {


        }
        navController.addOnDestinationChangedListener(object :
            NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                bundle: Bundle?
            ) {
                when (destination.id) {
                    R.id.introduceFragment -> {
                        // Returns the logo to a 16dp left margin, hides the back arrow and pulls
                        // the intro frame to the top whenever introduceFragment is shown.
                        val intAppMaginBot = ScreenUtils.dpToPxInt(this@OnBoardActivity, 16f)
                        AdditiveAnimator.animate(binding.ivlogo).leftMargin(intAppMaginBot).start()
                        AdditiveAnimator.animate(binding.ivBack).fadeVisibility(View.GONE).start()
                        AdditiveAnimator.animate(binding.flintro).topMargin(0).start()


                    }
                    // Reached through moveToHomeActivity.
                    R.id.loginSuccess2 -> {
                        binding.topBar.visibility = View.INVISIBLE
                        val handler = Handler()
                        // Posting with zero delay defers finish and the HomeActivity start until
                        // the current navigation callback has returned.
                        handler.postDelayed({
                            try {
                                finish()
                                startActivity(
                                    Intent(
                                        mContext,
                                        HomeActivity::class.java
                                    )
                                )
                            } catch (e: Exception) {
                            }
                        }, 0)
                    }

                }
            }
        })
        try {
            // The id is stored on success, while a failure is only logged; onCreate does not wait
            // for either result.
            fetchAdIdAndThen(Consumer { id -> SFUtils(this).putString("ads_id", id) },
                Consumer { error ->
                    Timber.i("no_adId")
                    error.printStackTrace()
                })
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Shows the onboarding panel and wires its buttons; repeated calls just replace the same
     * listeners.
     */
    fun showOnBoard() {
        if (binding.llOnboard.visibility != View.VISIBLE)
            binding.llOnboard.visibility = View.VISIBLE
        binding.btnHelp.setOnClickListener {
            SFUtils(mContext).putBoolean("isOnboard", true)
            moveToHomeActivity()
        }
        // Goes straight to the default back handling, skipping this activity's override
        binding.ivBack.setOnClickListener {
            super.onBackPressed()
        }
    }

    /**
     * On introduceFragment, back leaves onboarding through moveToHomeActivity instead of popping
     * the stack; elsewhere the default handling applies.
     */
    override fun onBackPressed() {
        val idMode = navController.currentDestination


        if (idMode != null && idMode.id == R.id.introduceFragment) {
            moveToHomeActivity()
        } else
            super.onBackPressed()
    }

    /**
     * Builds the intro overlay in code, starts the clip, and routes every outcome (finished,
     * player error or setup exception) into removeSplashScreen.
     */
    private fun initFistScreen() {


        try {
            val videoView = PlayerView(this)
            videoView.setId(ViewCompat.generateViewId())

            val videoLayout = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            videoView.setLayoutParams(videoLayout)
            llVide = LinearLayout(this)
            // The empty listener makes the overlay consume taps, so views underneath cannot be
            // pressed while the clip plays.
            llVide!!.setOnClickListener {}
            llVide!!.setBackgroundColor(Color.BLACK)

            llVide!!.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            llVide!!.gravity = Gravity.CENTER
            llVide!!.addView(videoView)
            binding.container.addView(llVide)
            videoView.setBackgroundColor(Color.BLACK)
            // Options read by the player's open call: the bundled asset path, the content type
            // value and autoplay.
            val videoIntentBuilder = BundleBuilder()
                .put("INTENT_URL", "file:///android_asset/glxplay_introapp_short.mp4")
                .put("INTENT_CONTENT_TYPE", 3)
                .put("INTENT_START_PLAYING", true)
            videoView.getPlayerController().addPlayerListener(object : AbstractPlayerListener() {

                // A playback error releases the player and takes the same exit as a finished clip,
                // so startup is not left on the black overlay.
                override fun onError(exception: BranovexPlayerException) {
                    super.onError(exception)
                    try {
                        videoView.getPlayerController().release()

                    } catch (e: Exception) {
                    }
                    try {
                        removeSplashScreen()
                        showMessage()
                    } catch (e: Exception) {
                    }
                }

                override fun onStateChanged(state: PlayerController.State) {
                    super.onStateChanged(state)
                    // Only the Finished state ends the intro; other state changes are passed to
                    // the base listener and nothing else.
                    if (state == PlayerController.State.Finished) {
                        try {
                            videoView.getPlayerController().release()

                        } catch (e: Exception) {
                        }
                        try {
                            removeSplashScreen()
                            showMessage()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                    }
                }


            })
            if (videoView.playerController != null)
                // The clip is muted before open.
                videoView.playerController.setVolume(0.0f)
            videoView.getPlayerController().open(videoIntentBuilder.get())

        } catch (e: Exception) {
            // Any failure while building or opening the player skips the intro and continues
            // startup.
            try {
                removeSplashScreen()
                showMessage()
            } catch (s: Exception) {
            }
        }
    }


    private fun showMessage() {
    }

    /**
     * Three outcomes. If isOnboard is false, it goes straight on to home. If isOnboard is true and
     * the network is available, it shows the panel and removes the overlay. If isOnboard is true
     * and there is no network, it goes to home. For example, a logged-in user takes the first
     * branch, and the overlay then goes away when the activity finishes.
     */
    fun removeSplashScreen() {
        try {

            if (!isOnboard) {
                moveToHomeActivity()
            } else {
                if (Utilities.isNetworkAvailable(this)) {
                    showOnBoard()
                    if (llVide != null)
                        if (llVide != null)
                            llVide!!.visibility = View.GONE
                    if (llVide != null)
                        binding.container.removeView(llVide)
                } else
                    moveToHomeActivity()

            }


        } catch (ex: Exception) {
        }
    }


    /**
     * Asks the server for version info. "forceupdate" shows a dialog where both buttons finish the
     * activity. "show" lets the user postpone with "Để sau". Failures and other codes do nothing.
     */
    private fun checkVersion() {
        AccountManager(this).checkVersion(object : Callback<VersionVO> {
            override fun onFailure(call: Call<VersionVO>, t: Throwable) {

            }

            override fun onResponse(call: Call<VersionVO>, response: Response<VersionVO>) {
                if (response.isSuccessful) {
                    val versionVO = response.body()
                    // A null body or code makes equals return false, so no dialog is shown.
                    if (versionVO?.code.equals("forceupdate")) {
                        val builder = AlertDialog.Builder(this@OnBoardActivity)
                        builder.setTitle("Thông báo")
                        builder.setMessage(versionVO?.description).setCancelable(
                            false
                        ).setPositiveButton(
                            getString(R.string.str_update_now)
                        ) { dialog, which ->
                            Utilities.openUrl(this@OnBoardActivity, versionVO?.url)
                            this@OnBoardActivity.finish()
                        }
                            .setNegativeButton(
                                "Thoát"
                            ) { dialog, which ->

                                dialog.cancel()
                                this@OnBoardActivity.finish()
                            }
                        // The response can arrive after the activity started finishing, and
                        // showing a dialog on a dead window would fail, so it is skipped then.
                        if (!this@OnBoardActivity.isFinishing && !this@OnBoardActivity.isDestroyed) {
                            val alertDialog: AlertDialog = builder.create()
                            alertDialog.show()
                        }

                    } else if (versionVO?.code.equals("show")) {
                        val builder = AlertDialog.Builder(this@OnBoardActivity)
                        builder.setTitle("Thông báo")
                        builder.setMessage(versionVO?.description).setCancelable(
                            false
                        ).setPositiveButton(
                            getString(R.string.str_update_now)
                        ) { dialog, which ->
                            Utilities.openUrl(this@OnBoardActivity, versionVO?.url)
                            this@OnBoardActivity.finish()

                        }
                            .setNegativeButton(
                                "Để sau"
                            ) { dialog, which -> dialog.cancel() }
                        if (!this@OnBoardActivity.isFinishing && !this@OnBoardActivity.isDestroyed) {
                            val alertDialog: AlertDialog = builder.create()
                            alertDialog.show()

                        }

                    }
                }
            }

        })
    }

    /**
     * Passes an ActionData under "data" and navigates with an action defined from
     * introduceFragment. The loginSuccess2 listener then does the actual hand-off to HomeActivity.
     */
    fun moveToHomeActivity() {
        val arg: Bundle = Bundle()
        arg.putParcelable(
            "data", ActionData(
                "onboarding", "log_success",
                getString(R.string.onboard_input_password_title_1, "")
            )
        )

        navController.navigate(
            R.id.action_introduceFragment_to_loginSuccess2, arg
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through the same back logic.
        if (item.getItemId() === android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Clears the shared reference only if it still points here, so an older instance being
        // destroyed cannot wipe a newer one.
        if (mActivity === this)
            mActivity = null
        super.onDestroy()
    }

    // Reads the advertising id on an io thread and delivers it on the main thread
    private fun fetchAdIdAndThen(
        onNext: Consumer<String>,
        onError: Consumer<Throwable>
    ) {
        // getAdvertisingIdInfo blocks, which is why the callable is subscribed on the io
        // scheduler.
        Observable.fromCallable<String> {
            val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(this)
            idInfo.id
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError)
    }


    companion object {
        /**
         * Holds the last created instance and is cleared when that instance is destroyed.
         */
        var mActivity: AppCompatActivity? = null

    }


}
