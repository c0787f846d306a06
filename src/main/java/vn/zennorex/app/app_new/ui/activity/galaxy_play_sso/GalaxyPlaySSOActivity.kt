/*
 * Opens a partner web app in a WebView after the server issues a signed auth URL for the current
 * user. Startup fetches the app config, which is stored in the SessionManager singleton, and the
 * account info. The account result, or the locally saved user if that call fails, goes to
 * callApiGenerateUrl, which posts a checksummed request. A response code of 1 loads the returned
 * URL; any other outcome shows a toast and closes the screen. A loading overlay stays visible
 * until a page finishes loading, and Back walks the WebView history before closing.
 */
package vn.zennorex.app.app_new.ui.activity.galaxy_play_sso

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.app_new.core.Base2Activity
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModelNew
import vn.zennorex.app.app_new.core.viewmodel.MetaDataModel
import vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.data_api.DataUserGenerateAuthUrlPostAPI
import vn.zennorex.app.app_new.model.galaxy_play_sso.CheckSumGalaxyPlaySSOModel
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoVM
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.galaxy_play_sso.PostUserGenerateAuthUrlVM
import vn.zennorex.app.app_new.utils.checkNetworkOnline
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getTimeStamp
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.common.MyWebViewClient
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.setBoldString
import vn.zennorex.app.databinding.ActivityGalaxyPlaySsoBinding
import vn.zennorex.app.player.AccountManager

class GalaxyPlaySSOActivity :
    Base2Activity<ActivityGalaxyPlaySsoBinding>(ActivityGalaxyPlaySsoBinding::inflate) {

    /**
     * The three view models are injected lazily by Koin's viewModel delegate, so each is created
     * on first use inside initValue.
     */
    private val getAccountInfoVM by viewModel<GetAccountInfoVM>()
    private val getAllAppConfigVM by viewModel<GetAllAppConfigVM>()
    private val postUserGenerateAuthUrlVM by viewModel<PostUserGenerateAuthUrlVM>()

    /**
     * Observers and WebView settings are set up before the two API calls run, so results reach
     * registered handlers and the auth URL loads into a configured WebView.
     */
    override fun initValue(savedInstanceState: Bundle?, intent: Intent?) {
        initView()
        initAPI()
        initListenerViews()
        addCallbackOnBackPress()
        configureWebView()

        callApiGetAllConfigApp()
        callAPIAccountInfo()
    }

    private fun initView() {
        initLayoutNew(binding.layoutRoot)
        binding.tvContentLoading.setBoldString(
            "Bạn đang điều hướng sang\nmini app của Access Trade",
            Color.parseColor("#0A75FF"),
            false,
            "Access Trade"
        )
    }

    private fun initListenerViews() {
        // Only the back image is registered, and tapping it closes the screen without walking the
        // WebView history.
        setListenerViews(arrayOf<View>(binding.imgBack), onClickView = {
            when (it) {
                binding.imgBack.id -> {
                    finish()
                }
            }
        })
    }

    private fun initAPI() {
        // On success the server's id and full name are used; both branches end in the same auth
        // URL request.
        getAccountInfoVM.observe(this, onSuccess = { response, code, message ->
            callApiGenerateUrl(response.id, response.fullName)
        }, onError = { code, message, _ ->
            // Fall back to the locally stored account when the account API fails
            val user = AccountManager.getUserInfo(baseContext)
            callApiGenerateUrl(user.id.checkNull(), user.fullName.checkNull())
        })

        getAllAppConfigVM.observe(this, onSuccess = { response, code, message ->
            SessionManager.getInstance().sessionConfigApp = response
        })

        postUserGenerateAuthUrlVM.collectResponse(
            this@GalaxyPlaySSOActivity,
            BaseViewModelNew.CallAPIType.FlatMapLatest,
            onShowLoading = {

            },
            onSuccess = { response, _ ->
                if (response?.code == 1) {
                    loadWebPage(response.data.url)
                } else {
                    toast(response?.message.orEmpty())
                    finish()
                }
            },
            onError = { metaData: MetaDataModel<DataUserGenerateAuthUrlPostAPI> ->
                toast(metaData.errorData.message)
                finish()
             },
        )
    }

    private fun configureWebView() {
        try {
            // JavaScript and DOM storage are turned on for the web app, and page scripts can reach
            // the JSBridge object registered below.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.allowContentAccess = true
            binding.webView.settings.domStorageEnabled = true
            binding.webView.settings.useWideViewPort = true

            // The overlay is removed on the first page finish; the URL-override callback is left
            // empty.
            binding.webView.webViewClient =
                MyWebViewClient(object : MyWebViewClient.EventClient {
                    override fun shouldOverrideUrlLoading() {

                    }

                    override fun onPageFinished() {
                        binding.layoutLoading.gone()
                    }

                })

            binding.webView.addJavascriptInterface(JSBridge(this), "JSBridge");
        } catch (e: Exception) {
            printLog(e)
        }
    }

    private fun callApiGenerateUrl(userId: String, fullName: String) {
        // One timestamp value is used both in the checksum and in the request, so the two always
        // match.
        val timeStampSdk = getTimeStamp()
        val model = CheckSumGalaxyPlaySSOModel(
            userId,
            fullName.ifEmpty {
                "GP User"
            }
        )

        postUserGenerateAuthUrlVM.callAPI(
            DataUserGenerateAuthUrlPostAPI(
                vn.zennorex.app.app_new.network.ApiHost.base("https://partner-api.example/api/user/generate-auth-url"),
                model.getCheckSum(timeStampSdk),
                model.getBody(),
                timeStampSdk
            ), 500
        )
    }

    private fun callAPIAccountInfo() {
        getAccountInfoVM.callAPI(DataAccountInfoPostAPI())
    }

    private fun callApiGetAllConfigApp() {
        checkNetworkOnline {
            val dataPostAPI =
                DataAppConfigPostAPI()
            // The config result is written into the session only on success; the account and auth
            // URL flow does not wait for it.
            dataPostAPI.version = "3.10.7"
            dataPostAPI.platform = "android"

            getAllAppConfigVM.callAPIFlatMapLatest(dataPostAPI)
        }
    }

    private fun loadWebPage(url: String) {
        binding.webView.loadUrl(url)
    }

    private fun addCallbackOnBackPress() {
        // The callback is tied to this activity's lifecycle and is always enabled, so it handles
        // every Back press.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        })
    }

    companion object {
        fun startGalaxyPlaySSO(context: Context) {
            val intent = Intent(context, GalaxyPlaySSOActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK allows the screen to be started from a non-activity context
            // such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
