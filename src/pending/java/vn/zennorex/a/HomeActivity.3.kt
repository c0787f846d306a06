package vn.zennorex.a

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import at.wirecube.additiveanimations.additive_animator.AnimationEndListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallerex.android.v2.callback.ItemClickCallBack
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.Response
import timber.log.Timber
import vn.zennorex.app.app_new.model.AllConfigAppModel
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.utils.oksse.SSEManager
import vn.zennorex.app.app_new.utils.oksse.ServerSentEvent
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.viewmodels.HomeViewModel

class HomeActivity : AppCompatActivity(), ItemClickCallBack, GenreAdapter.CallBack, GlxPlayerView.CallBack,
    LifecycleObserver, NavController.OnDestinationChangedListener, CoroutineScope {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others started in this
     * scope.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    lateinit var binding: ActivityHomeBinding
    lateinit var homeViewModel: HomeViewModel
    private var mPosCategory = 0
    private var mStatusTopMenu = 0
    companion object {
        lateinit var firebaseAnalytics: FirebaseAnalytics
    }

    private var isShowGenre = false
    private var isLock = false


    private fun callApiGetAllConfigApp() {
        val getAllAppConfigVM = getGetAllAppConfigVM()
        val dataAppConfigPostAPI = DataAppConfigPostAPI()
        val accessToken = AccountManager.getXFilmToken(baseContext)
        dataAppConfigPostAPI.accessToken = accessToken
        dataAppConfigPostAPI.version = "3.8.16"
        dataAppConfigPostAPI.platform = "android"
        getAllAppConfigVM.callAPI(dataAppConfigPostAPI)
    }


    // SSE - ALL APP CONFIG
    private lateinit var sSEManager: SSEManager

    /**
     * The token, version string and platform passed here mirror callApiGetAllConfigApp, so the
     * pushed config stream and the one-off fetch describe the same client.
     */
    private fun initSSE() {
        sSEManager.initSSE(
            AccountManager.getXFilmToken(baseContext),
            "3.8.16",
            "android",
            object : SSEManager.EventSSEManager() {
                override fun onOpen(sse: ServerSentEvent, response: Response) {
                    Timber.d("LogSSEManager :onOpen")
                }


                // This callback comes from SSEManager, not from this activity's coroutine scope;
                // reloadUIByConfigure runs on whatever thread SSEManager delivers on.
                override fun onMessage(
                    sse: ServerSentEvent,
                    id: String,
                    event: String,
                    message: String,
                    isFirstOnMessage: Boolean
                ) {
                    // A message that getAppConfigChanged cannot turn into a model yields null and
                    // is ignored: config, UI and stored message id stay unchanged.
                    val appConfigChanged: AllConfigAppModel? = SessionManager.getInstance().getAppConfigChanged(message)
                    appConfigChanged?.let {
                        SessionManager.getInstance().setSessionConfigApp(it)
                        reloadUIByConfigure()
                        // The message id is stored only after the config is saved and the UI
                        // reloaded, so an ignored message never advances the last id.
                        SessionManager.getInstance().setSessionLastMessageIdSSE(id)
                    }
                    Timber.d("SSEManager: onMessage: id = $id" +
                            " -  message = $message")
                }


                override fun onComment(sse: ServerSentEvent, comment: String) {
                    Timber.d("LogSSEManager: onComment: comment = $comment")
                }


                override fun onClosed(sse: ServerSentEvent) {
                    Timber.d("LogSSEManager: onClosed")
                }

            })
    }
    // END SSE - ALL APP CONFIG


    // ***************** INIT SCREEN ***************** //
    fun initTVOD() {
        showTopMenu()
        isShowGenre = false
        // luôn luôn thực hiện mới
        checkNetNetwork()
        // While isLock is set, the category switch is skipped entirely, yet the analytics event
        // below is still logged.
        if (isLock) {

        } else {
            startLock()

            // A value of 0 means the top menu was never set up; it is set to 3 before the
            // animation starts, so a second call during the fade takes the direct showCategory
            // branch.
            if (mStatusTopMenu == 0) {
                // khi chưa khởi tạo show màn hình, focus & cập màn hình
                mStatusTopMenu = 3
                mPosCategory = 3

                // showCategory runs from the end action even when wasCancelled is true, so the
                // category is shown whether or not the fade finished.
                AdditiveAnimator.animate(
                    binding.tvSVOD,
                    binding.tvTVseries
                ).addEndAction(object : AnimationEndListener() {
                    override fun onAnimationEnd(wasCancelled: Boolean) {
                        showCategory()
                    }
                }).fadeVisibility(View.GONE)
                    .start()
            } else {
                // đã khởi tạo show màn hình, focus & cập màn hình
                showCategory()
            }
        }

        // update firebase
        try {
            // Any exception from analytics, including an uninitialised firebaseAnalytics, is
            // swallowed so navigation is never interrupted.
            val bundle = Bundle()
            bundle.putString("content_type", "page_mylist")
            firebaseAnalytics.logEvent("select_item", bundle)
        } catch (ignored: Exception) {
        }

    }

    fun initMylist() {
        isShowGenre = false
        // luôn luôn thực hiện mới
        checkNetNetwork()
        if (isLock) {

        } else {
            startLock()

            // Unlike initTVOD, mStatusTopMenu being non-zero here leads to no showCategory call
            // and mPosCategory is left unchanged.
            if (mStatusTopMenu == 0) {
                // khi chưa khởi tạo show màn hình, focus & cập màn hình
                mStatusTopMenu = 3

                // This fade also hides tvTVOD, one view more than initTVOD hides.
                AdditiveAnimator.animate(
                    binding.tvSVOD,
                    binding.tvTVseries,
                    binding.tvTVOD
                ).addEndAction(object : AnimationEndListener() {
                    override fun onAnimationEnd(wasCancelled: Boolean) {
                        showCategory()
                    }
                })
                    .fadeVisibility(View.GONE).start()
            }
        }

        // update firebase
        try {
            val bundle = Bundle()
            bundle.putString("content_type", "page_mylist")
            firebaseAnalytics.logEvent("select_item", bundle)
        } catch (ignored: Exception) {
        }

    }

    fun registerCallBack() {

        // Only the last element of each emitted list is passed to updateData; an empty list does
        // nothing.
        homeViewModel.listTagsResponse.observe(this, object : Observer<ArrayList<TagsResponse>> {
            override fun onChanged(t: ArrayList<TagsResponse>) {
                if (t.size > 0) {
                    val targetIndex = t.size - 1
                    Timber.i(
                        "listTagsResponse: %s - %s",
                        targetIndex,
                        t.get(t.size - 1)?.displayType
                    )
                    Timber.i(
                        "listTagsResponse: title - %s",
                        t.get(t.size - 1)?.widgetsBean?.alternateName
                    )
                    Timber.i("listTagsResponse: -----")
                    // The !! throws if the last element is null, even though the log lines above
                    // tolerate a null with ?.
                    val targetModel = t.get(targetIndex)!!
                    updateData(targetModel)
                }
            }
        })

        // remote app config
        try {
            getRemoteCnfigure()
        } catch (ignored: Exception) {
        }
    }





}
