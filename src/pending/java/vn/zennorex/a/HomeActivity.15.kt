package vn.zennorex.a

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.ui.onNavDestinationSelected
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.jallerex.android.v2.callback.ItemClickCallBack

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import vn.zennorex.app.R
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.dialog.ServerMaintenanceDialog
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.customview.DetailsFullLayout
import vn.zennorex.app.lite.customview.LibraryPage
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.models.FloatingModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.player.tracking.TrackingVO

class HomeActivity : AppCompatActivity(),
    ItemClickCallBack, GenreAdapter.CallBack,
    GlxPlayerView.CallBack, LifecycleObserver, NavController.OnDestinationChangedListener,
    CoroutineScope {

    var isFromBackground = false
    var isBackground = false

    private var sfUtils: SFUtils? = null

    private var listDetailsView = arrayListOf<DetailsFullLayout>()

    private var serverMaintenanceDialog: ServerMaintenanceDialog? = null

    lateinit var binding: ActivityHomeBinding
    var libraryPage: LibraryPage? = null
    var mFromDeepLink = false

    lateinit var navController: NavController

    //check là bấm vào push
    private var isLoadHomeDeepLink = false
    //Tắt top up
    private var isUserClose = false

    var vMB :View? = null

    companion object {
        private var trackingManager: TrackingManager? = null

        /**
         * This lives in the companion, so the receiver list is shared by every HomeActivity
         * instance, not owned by one.
         */
        private var listReceiver: ArrayList<BroadcastReceiver>? = arrayListOf()
    }

    fun setLoadHomeDeepLink(loadHomeDeepLink: Boolean) {
        isLoadHomeDeepLink = loadHomeDeepLink
    }

    private fun openDeepLinkPushWoosh(intent: Intent) {
        // This waits one second on the main thread before handling the push deep link.
        Handler(Looper.getMainLooper()).postDelayed(DeepLinkRunnable(this, intent), 1000)
    }

    internal fun loginWithPartner(type:String,gToken: String,intent: RequestBody) {

        ApiUtils.createAccountServicePartner(this).loginTokenPartner( gToken,intent)
            .enqueue(LoginPartnerCallback(this,type))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The navigation graph gets the first chance to handle the menu item. Otherwise the
        // default handling runs.
        return item.onNavDestinationSelected(navController)
                || super.onOptionsItemSelected(item)
    }

    // Check version
    private fun checkVersion() {
        val accountManager = AccountManager(this@HomeActivity)
        accountManager.checkVersion(VersionCallback(this@HomeActivity))
    }


    fun reloadUIByConfigure() {
        try {
            this.runOnUiThread {
                val config = SessionManager.getInstance().sessionConfigApp
                if (config != null && config.getDownload() == 1) {
                    binding.tabs?.getTabAt(3)?.view?.visibility  = View.VISIBLE
                    binding.tabs?.getTabAt(3)?.view?.invalidate()
                    binding.tabs?.invalidate()
                    binding.tabs.requestFocus()
                }
                else{
                    // If the download tab is selected when it is about to be hidden, switch to the
                    // first tab so the selection never sits on a GONE tab.
                    if ( binding.tabs.selectedTabPosition == 3) binding.tabs.getTabAt(0)?.select()
                    binding.tabs?.getTabAt(3)?.view?.visibility  = View.GONE
                    binding.tabs?.getTabAt(3)?.view?.invalidate()
                    binding.tabs?.invalidate()
                    binding.tabs.requestFocus()
                    // With downloads disabled by config, any running downloads are cancelled too,
                    // not just the tab hidden.
                    cancelAllDownload()
                }

                if(config?.getServerMaintenance() == 1)
                {
                    // show dialog
                    serverMaintenanceDialog?.dismiss()
                    serverMaintenanceDialog = ServerMaintenanceDialog.newInstance("")
                    serverMaintenanceDialog?.show(supportFragmentManager)

                }
            }
        } catch (ignore: Exception) {
        }
    }

    fun sendTokenServer() {
        try {
            val aFilmToken = AccountManager.getAFilmToken( this ).length > 0
            // Proceed only if at least one of the two film tokens is non-empty; a failed lookup
            // also returns early.
            if (!(aFilmToken || AccountManager.getXFilmToken( this ).length > 0)) {
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // Once the push token has been sent, this flag skips asking FirebaseMessaging for the
            // token again.
            val checkPush = SFUtils(this@HomeActivity).getBoolean("isPushSeverSuccess")
            if (!checkPush) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(
                    TokenListener(
                        this@HomeActivity
                    )
                )
            }
        } catch (ignore: java.lang.Exception) {
        }
    }

    internal fun buildTrack(code:String?) :TrackingVO {
        val trackingVO = TrackingVO(this@HomeActivity)
        trackingVO.from_screen = "home"
        trackingVO.event_action = "click_deplink"
        trackingVO.direct_object_type = "button"
        trackingVO.event_category = "payment"
        trackingVO.direct_object_id = "price"
        trackingVO.indirect_object_id = code
        trackingVO.indirect_object_type = "movie"
        val isOpenDeepLink = sfUtils?.getBoolean("isOpenDeepLink",false)
        val campaign = sfUtils?.getString("campaign")
        val source = sfUtils?.getString("source")
        // Marketing fields are attached only when the app was opened from a deep link. Stored
        // values equal to the text "null" are skipped, so that text never reaches the log.
        if(isOpenDeepLink!=null && isOpenDeepLink){
            if(campaign!="null"){
                trackingVO.mkt_campaign = campaign
            }
            if(source!="null"){
                trackingVO.mkt_source = source
            }
        }
        val gson = Gson()
        val trackingLog = gson.toJson(trackingVO)
        // The whole TrackingVO is serialized as a JSON body. It is queued only if the shared
        // trackingManager has been set; the returned object is built either way.
        val body: RequestBody = trackingLog.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        trackingManager?.addLogEvent(body)
        return trackingVO
    }

    fun matBiec(){
        try {
            if(!isUserClose) {
                val isPromo = AccountManager.getSubscription(this)?.isPremium
                // The floating banner is requested only for non-premium users. A null subscription
                // throws here and the catch ends the call without a banner.
                if (!isPromo!!) {
                    ApiUtils.createAccountService(this@HomeActivity)
                        .showFloating("true")
                        .enqueue(object : Callback<FloatingModel> {
                            override fun onFailure(call: Call<FloatingModel>, t: Throwable) {
                                Timber.i(t)
                            }

                            override fun onResponse(
                                call: Call<FloatingModel>,
                                response: Response<FloatingModel>
                            ) {
                                // The banner is shown only when the response carries data and its
                                // status is true.
                                if (response.body()?.data != null && response.body()?.data?.status!!) {
                                    initViewMB(response.body()!!)
                                }
                            }

                        })
                }
            }
        }
        catch (ex:Exception){

        }
    }

    fun removeVMB(){
        try {
            if (vMB!=null){
                binding.rlMain.removeView(vMB)
            }
        }
        catch (e:Exception){

        }
    }

    fun initViewMB(floatingModel: FloatingModel) {
        // Drop any banner already attached, so at most one floating view sits in rlMain.
        removeVMB()
        try {
            val titleId = floatingModel?.data?.titleId

            vMB = LayoutInflater.from(this@HomeActivity).inflate(R.layout.floating_campaign, null, false)
            vMB?.id = View.generateViewId()

            // The banner width is MATCH_PARENT (-1) and its height WRAP_CONTENT (-2). The 16
            // margins are raw pixels, not dp.
            val navParam: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(-1, -2)
            vMB?.findViewById<TextView>(R.id.txtMatBiec)?.text = floatingModel?.data?.message

            navParam.setMargins(16, 0, 16, 0)
            binding.rlMain.addView(vMB, navParam)
            // This places the banner directly above the tab container.
            navParam.addRule(RelativeLayout.ABOVE, binding.flTabs.id)

            vMB?.findViewById<ImageView>(R.id.imvClose)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Setting this flag makes matBiec skip the banner for the rest of this
                    // activity's life.
                    isUserClose = true
                    removeVMB()
                }
            })
            vMB?.findViewById<ConstraintLayout>(R.id.ctlFloating)?.setOnClickListener(FloatingClickListener(this@HomeActivity,titleId,floatingModel))

        }
        catch (e:Exception){

        }
    }


    /**
     * Type 5 only unregisters and clears the shared receivers. Any other type also stops the
     * receivers of every open DetailsFullLayout.
     */
    internal fun removeAllCallBack(type: Int) {
        try{
            if (type==5){
                if(listReceiver !=null && listReceiver?.size!!>0){
                    // The range runs from 0 to size-1, covering each registered receiver once. The
                    // list is cleared afterwards so later calls find nothing to unregister.
                    for (i in 0..listReceiver?.size!!-1){
                        Log.d("removeAllCallBack","removeAllCallBack")
                        LocalBroadcastManager.getInstance(this).unregisterReceiver(listReceiver!!.get(i))
                    }
                }
                listReceiver?.clear()
            }
            else{
                if(listReceiver !=null && listReceiver?.size!!>0){
                    for (i in 0..listReceiver?.size!!-1){
                        Log.d("removeAllCallBack","removeAllCallBack")
                        LocalBroadcastManager.getInstance(this).unregisterReceiver(listReceiver!!.get(i))
                    }
                }
                listReceiver?.clear()

                for (item in listDetailsView) {
                    if (item != null) {
                        item.stopReceiver()
                    }
                }
            }
        }
        catch (e : Exception){

        }
    }
    private fun checkPayment(){
        try {
            // Billing is set up in check mode. Restoring purchases is attempted only for a
            // logged-in account.
            val client =    IABClient(this, IabClientListener(), false)
            client?.setCheck(true)
            client?.setupBillingClient()
            if(AccountManager.isLogin(this))
            {
                client?.restoreIAB()
            }
        }
        catch (ignore:Exception){}
    }
    @SuppressLint("CheckResult")
    private fun fetchAdIdAndThen(onNext: Consumer<String>, onError: Consumer<Throwable>) {
        // The advertising id lookup blocks, so it runs on the io scheduler and the result is
        // delivered on the main thread.
        Observable.fromCallable<String>(object : java.util.concurrent.Callable<String> {
            @Throws(
                GooglePlayServicesRepairableException::class,
                IOException::class,
                GooglePlayServicesNotAvailableException::class
            )
            override fun call(): String? {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(this@HomeActivity)
                return info.id
            }
        }).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError)
    }



    @SuppressLint("CheckResult")
    private fun getLanuage() {

        try {
            // A failed download is retried up to five more times. The result is cached as a string
            // under key_language_data, and errors are ignored.
            ApiUtils.createCmService(this)
                .getSubLanguageRx(vn.zennorex.app.app_new.network.ApiHost.base("https://assets.streaming.example/web/language_data.json"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .retry(5)
                .subscribe(
                    { t ->
                        val sfUtils =  SFUtils(this@HomeActivity)
                        sfUtils.putString("key_language_data", t.toString())
                    },
                    {

                    }
                )
        } catch (e: Exception) {

        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun appInResumeState() {
        try {
            val appInBg = sfUtils?.getLong("app_in_bg",0L)
            val current = System.currentTimeMillis()
            // Elapsed time is in whole seconds. If the app was never paused, appInBg is 0, so the
            // gap is the full epoch time and always counts as a long absence.
            val seconds = (current - appInBg!!) / (1000)
            // more than an hour in background starts a new session id
            if (((seconds / (60))) > 60) {
                try {
                    val sfUtils = SFUtils(this@HomeActivity)
                    sfUtils.putString("session_id_user",UUID.randomUUID().toString())
                }
                catch (e:Exception){

                }
            }
            // The resume handler clears isBackground, but isFromBackground stays true once any
            // pause has happened.
            isBackground = false
        }
        catch (e:Exception) {

        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun appInPauseState() {
        try {
            isBackground = true
            isFromBackground = true
            // This timestamp is what appInResumeState compares against to decide whether to rotate
            // session_id_user.
            sfUtils?.putLong("app_in_bg",System.currentTimeMillis())
        }
        catch (e:Exception) {

        }

    }
}
