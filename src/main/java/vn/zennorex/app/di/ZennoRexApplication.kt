/*
 * Starts the app's process-wide services in Application.onCreate. Firebase and the Dagger graph
 * come first, then Koin, Adjust attribution, the network monitor, the daily session flags and the
 * tracking SDK, then the BranoVex player plugins, and last Google Analytics and Facebook. The
 * three try blocks run in order and each swallows its own exceptions, so a failure skips only the
 * rest of its own block. Adjust sessions are driven by an activity lifecycle callback registered
 * during startup, and getDefaultTracker depends on sAnalytics being set by the last block.
 */
package vn.zennorex.app.di

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.branovex.android.PlayerSDK
import com.branovex.android.drm.SharedPreferencesKeyStore
import com.branovex.sdk.downloader.DownloaderPlugin
import com.branovex.sdk.drm.DrmDeviceTimeCheckerPlugin
import com.branovex.sdk.ima.ImaPlugin
import com.branovex.sdk.okhttp.OkHttpPlugin
import com.branovex.sdk.oma.OmaPlugin
import com.branovex.sdk.subtitles.SubtitlesPlugin
import com.branovex.sdk.thumbs.ThumbsPlugin
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.stetho.Stetho
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import vn.zennorex.app.R
import vn.zennorex.app.app_new.network.apiModule
import vn.zennorex.app.app_new.network.prefModule
import vn.zennorex.app.app_new.network.repositoryModule
import vn.zennorex.app.app_new.network.retrofitModule
import vn.zennorex.app.app_new.network.trackingModule
import vn.zennorex.app.app_new.network.viewModelModule
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.pref.SessionMiniGameCheckInManager
import vn.zennorex.app.app_new.pref.SessionMiniGameLuckyMoneyManager
import vn.zennorex.app.app_new.pref.SessionPopupPromotion
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.TimeUtils
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.app_new.utils.tracking.TrackingFunc
import vn.zennorex.app.di.component.DaggerAppComponent
import vn.zennorex.app.di.module.NetworkModule
import vn.zennorex.app.lite.offline.NotificationProvider
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.tracking.main.SDKTrackingManager
import java.util.UUID

/**
 * Application entry point: wires DI, attribution, tracking, session flags and the BranoVex player
 * once per process start.
 */
class ZennoRexApplication : Application(), HasAndroidInjector {
    /**
     * Null until the last try block in onCreate assigns it; if GoogleAnalytics.getInstance throws,
     * it stays null and getDefaultTracker returns null.
     */
    private var sAnalytics: GoogleAnalytics? = null
    private val aFDevKey = "YOUR_AF_DEV_KEY"

    // Filled by the Dagger graph (ZennoRexApplication_MembersInjector); the screens that call
    // AndroidSupportInjection.inject (PinCodeDialog, the older ui/fragments) reach it through androidInjector.
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Reads a lateinit field, so calling it before the inject call in onCreate throws
     * UninitializedPropertyAccessException.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()
        // On a device the manifest's FirebaseInitProvider has started Firebase before this and the
        // call returns that app; Robolectric runs no manifest provider at start, so it starts here.
        FirebaseApp.initializeApp(this)
        // This runs outside any try block, so a Dagger graph failure stops startup instead of
        // being swallowed. It must run before any screen injects, because it fills
        // dispatchingAndroidInjector.
        DaggerAppComponent.builder().application(this).context(this).networkModule(NetworkModule())
            .build().inject(this)

        try {
            // Koin may be started only once per process. If it throws, the catch below skips every
            // later step in this block, including Adjust, the session resets and tracking.
            startKoin {
                androidLogger(Level.NONE)
                androidContext(this@ZennoRexApplication)
                modules(
                    listOf(
                        viewModelModule,
                        retrofitModule,
                        apiModule,
                        prefModule,
                        trackingModule,
                        repositoryModule
                    )
                )
            }
            // Adjust setup comes before the session and tracking steps, so an exception here
            // leaves all of them undone.
            initAdjust()
            NetworkUtils.start(this)
            // Cleared on each cold start so that flags and subscription data from the previous
            // process do not carry over.
            SessionManager.getInstance().sessionIsShowErrorAutoActive = false
            SessionLobby.getInstance().clearDataSubscription()
            // The Dolby toast flag is touched only when isNotEmpty holds, so a missing token must
            // come back empty to leave the flag as it is.
            val token = AccountManager.getTokent(this)
            if (token.isNotEmpty()) {
                SessionManager.getInstance().sessionShowToastDolby = false
            }
            // The daily mini-game flags are reset per user id and current date, and only for
            // logged-in users.
            if (AccountManager.isLogin(this)) {
                SessionMiniGameCheckInManager.getInstance().resetIsShowMiniGameCheckInEveryDay(
                    AccountManager.getUserId(this), TimeUtils.getCurrentDate()
                )
                SessionMiniGameLuckyMoneyManager.getInstance()
                    .resetIsShowMiniGameLuckyMoneyEveryDay(
                        AccountManager.getUserId(this), TimeUtils.getCurrentDate()
                    )

            }
            // Unlike the mini-game resets, this reset also runs for guests. It is keyed by
            // whatever getID derives from the user id.
            SessionPopupPromotion.getInstance().resetIsShowPopupPromotionEveryDay(
                SessionPopupPromotion.getInstance().getID(AccountManager.getUserId(this)),
                TimeUtils.getCurrentDate()
            )

            // The SDK is initialised before the common params and the access token are set.
            // Logged-in users get the A token and guests the X token.
            SDKTrackingManager.initSDK(this)
            SDKTrackingManager.setEnableLogSDK(true)
            TrackingFunc.setParamsCommonTracking(this)
            if (AccountManager.isLogin(this)) {
                SDKTrackingManager.setAccessToken(AccountManager.getAFilmToken(this))
            } else {
                SDKTrackingManager.setAccessToken(AccountManager.getXFilmToken(this))
            }


            // A new random UUID is stored on every process start, so "session_id_user" identifies
            // one app run, not one user.
            SFUtils(this).putString("session_id_user", UUID.randomUUID().toString())

        } catch (e: Exception) {

        }
        // Player setup is isolated so a BranoVex failure cannot stop analytics and Facebook from
        // starting.
        try {
            initBranoVex()
        } catch (_: Exception) {

        }



        // Runs even if both blocks above failed. sAnalytics is assigned before Facebook starts, so
        // a Facebook failure still leaves the tracker available.
        try {
            // Google Analytic
            sAnalytics = GoogleAnalytics.getInstance(this)

            //Facebook
            FacebookSdk.sdkInitialize(getApplicationContext())
            AppEventsLogger.activateApp(this)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Builds a production-environment config and starts Adjust. It then registers resume/pause
     * forwarding and runs the tracking helper's setup and session parameters.
     */
    private fun initAdjust() {
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(
            this, "YOUR_ADJUST_APP_TOKEN",
            environment
        )
        Adjust.onCreate(config)
        config.setLogLevel(LogLevel.VERBOSE)
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        TrackingAdjust.getInstance().setup()
        TrackingAdjust.getInstance().setSessionParameter()
        Log.d("TagAdjust", "initAdjust: $environment")
    }

    /**
     * Forwards only resume and pause to Adjust; every other lifecycle callback is left empty.
     */
    private class AdjustLifecycleCallbacks :
        Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun initBranoVex() {


        // Set before any plugin registration or PlayerSDK.init, so the SDK is given this
        // SharedPreferences-backed key store from the start.
        PlayerSDK.DEFAULT_KEY_STORE = SharedPreferencesKeyStore(this)
        Stetho.initializeWithDefaults(this)
        // Only the OkHttp plugin registration has its own guard, so its failure does not stop the
        // plugins registered after it.
        try {
            val okHttpBuilder = OkHttpClient.Builder()
                .addNetworkInterceptor(StethoInterceptor())
            PlayerSDK.register(OkHttpPlugin(okHttpBuilder))
        } catch (_: java.lang.Exception) {
        }

        // No guard here: if this or a later unguarded register call throws, initBranoVex stops,
        // the caller's catch swallows it, and PlayerSDK.init never runs.
        PlayerSDK.register(DownloaderPlugin(NotificationProvider(), 10, 2))

        /**
         * Control whether the SDK will check the connectivity state of the current device.
         * For offline playback, this setting can help to avoid false reports caused by
         * device implementations which always report an enabled connection.
         */
        PlayerSDK.ENABLE_CONNECTIVITY_CHECKS = true

        PlayerSDK.register(SubtitlesPlugin())
        PlayerSDK.register(ThumbsPlugin(false))
        PlayerSDK.register(DrmDeviceTimeCheckerPlugin())

        try {
            // Applies only on API level 26 and above, where the device's manufacturer and model
            // are handed to the SDK's legacy screen-resolution list.
            if (Build.VERSION.SDK_INT > 25) {
                PlayerSDK.addLegacyDeviceScreenResolution(
                    Build.MANUFACTURER,
                    Build.MODEL
                )
            }
        } catch (_: java.lang.Exception) {
        }

        /* OMA DRM v2 Support*/
        try {
            val omaPlugin = OmaPlugin()
            PlayerSDK.register(omaPlugin)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The ads plugin is enabled and given IMA settings with language "vi" before it is
        // registered.
        val imaPlugin = ImaPlugin()
        imaPlugin.setEnabled(true)
        val imaSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
        imaSettings.language = "vi"
        imaPlugin.setImaSdkSettings(imaSettings)
        PlayerSDK.register(imaPlugin)

        // Called after every register call above, so the SDK is initialised only once all plugins
        // are in place.
        PlayerSDK.init(
            applicationContext,
            "YOUR_BRANOVEX_LICENSE_KEY"
        )
    }

    @Synchronized
    fun getDefaultTracker(): Tracker? {
        return sAnalytics?.newTracker(R.xml.global_tracker)
    }
    companion object {
        const val ENABLEINSIDER = false
    }
}
