/*
 * Routes a deep-link URI carried by an Intent to screens of HomeActivity. The URI comes from the
 * intent's data or, failing that, its "url" extra. For URIs with scheme "glxplays", the host is
 * the route word and the first path segment is the title slug. For URIs on host
 * "streaming.example", the first path segment is the route and the second is the slug. Each route
 * either opens a title through onItemClick, shows a subscription dialog, posts a delayed
 * navigation change, starts a partner login or shows a MoreView listing.
 */
package vn.zennorex.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.jallerex.android.v2.callback.ItemClickCallBack

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.customview.MoreView
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.model.CollectionVO
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.SFUtils
import vn.zennorex.a.SubscriptionDialogCallback
import vn.zennorex.app.player.tracking.TrackingVO
import vn.zennorex.app.utils.Constants

/**
 * Holds the activity it drives and the intent to read; a null intent leaves uri null, so run()
 * returns without doing anything.
 */
internal class DeepLinkRunnable(private val homeActivity: HomeActivity, private  val intent: Intent?) : Runnable {

    override fun run() {

        // Decides which of the two routing branches below runs once the URI has passed the host
        // and scheme checks.
        var isGlxplays = false
        var uri: Uri? = null

        try {
            if (intent != null) {
                // The intent's data wins; the "url" extra is read only when data is null, and a
                // missing or empty extra leaves uri null.
                if (intent?.data != null) uri = intent?.data
                else if (intent?.extras != null) {
                    try {
                        val url = intent?.extras?.getString("url")
                        if (!url.isNullOrEmpty()) {
                            uri = Uri.parse(url)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            // A URI without a host, such as a bare path, ends processing here with no action.
            if (uri == null || uri?.host == null) return
            val host = uri?.host
            val schema = uri?.scheme
            // A URI that is neither on host "streaming.example" nor in scheme "glxplays" opens a
            // title only when its scheme equals SCHEMA_FIlM_PLUS, its "action" query equals
            // ACTION_OPEN_MOVIE and "v2id" is non-empty. Otherwise it is ignored, and in both
            // cases run() returns here.
            if (!(host == "streaming.example" || schema == "glxplays")) {
                val isGlx = uri?.scheme
                val action = uri?.getQueryParameter("action") ?: Constants.EMPTY
                val v2Id = uri?.getQueryParameter("v2id") ?: Constants.EMPTY
                val title = uri?.getQueryParameter("title")

                if (homeActivity.SCHEMA_FIlM_PLUS == isGlx && homeActivity.ACTION_OPEN_MOVIE == action && v2Id.isNotEmpty()) {
                    val itemClick = MinInfo()
                    itemClick.titleId = v2Id
                    // The v2id becomes the titleId, and the mode passed is 0 rather than one of
                    // the named PLAYNOW or VIEW_TITLE values.
                    homeActivity.onItemClick(itemClick, 0)
                }
                return
            }

            // Only the scheme decides this, so a "streaming.example" URI whose scheme is
            // "glxplays" also takes the glxplays branch.
            isGlxplays = (schema == "glxplays")
        } catch (e: Exception) {
            // Any exception while resolving the URI is printed, and nothing is routed.
            e.printStackTrace()
            return
        }

        if (isGlxplays) {
            try {
                val intentDeeplink = uri
                var host = ""
                try {
                    host = intentDeeplink?.host.toString()
                } catch (_: Exception) {
                }
                var source = "unknow"
                try {
                    // toString() turns a missing "source" into the text "null", and that text is
                    // what buildTrack receives below. The "unknow" value is kept only when
                    // getQueryParameter throws, as it does for opaque URIs.
                    source = intentDeeplink?.getQueryParameter("source").toString()
                    intentDeeplink?.getQueryParameter("campaign")
                } catch (_: Exception) {
                    source = "unknow"
                }
                if (host == "watch") {
                    homeActivity.mFromDeepLink = true
                    val itemClick = MinInfo()
                    // The slug is the first path segment. A URI with no path makes get(0) throw,
                    // the outer catch prints it and nothing opens.
                    val slug = intentDeeplink?.pathSegments?.get(0)
                    itemClick.titleId = slug
                    var ss = ""
                    try {
                        ss = intentDeeplink?.getQueryParameter("ss").orEmpty()
                    } catch (_: Exception) {
                    }
                    var ep = ""
                    try {
                        ep = intentDeeplink?.getQueryParameter("ep").orEmpty()
                    } catch (_: Exception) {
                    }
                    if (ss.isNotEmpty() && ep.isNotEmpty()) {
                        // mEp and mSs are assigned before onItemClick is called. A non-numeric
                        // value throws NumberFormatException here, which the outer catch prints,
                        // and no title opens.
                        homeActivity.mEp = Integer.parseInt(ep)
                        homeActivity.mSs = Integer.parseInt(ss)
                        homeActivity.onItemClick(itemClick, homeActivity.PLAYNOW_EPISODE)
                    } else if (ss.isNotEmpty() && ep.isEmpty()) {
                        homeActivity.mSs = Integer.parseInt(ss)
                        homeActivity.onItemClick(itemClick, homeActivity.PLAYNOW_SEASON)
                    } else {
                        homeActivity.onItemClick(itemClick, homeActivity.PLAYNOW)
                    }
                } else if (host == "title") {
                    homeActivity.mFromDeepLink = true
                    val itemClick = MinInfo()
                    val slug = intentDeeplink?.pathSegments?.get(0)
                    itemClick.titleId = slug
                    homeActivity.onItemClick(itemClick, homeActivity.VIEW_TITLE)
                } else if (host == "subscriptionplan") {
                    // The dialog appears only for a logged-in account; otherwise this route does
                    // nothing.
                    if (AccountManager.isLogin(homeActivity)) {
                        val trackingVO: TrackingVO = homeActivity.buildTrack(source)

                        // The tracking built from source is attached before show(), and the
                        // dialog's callback is a SubscriptionDialogCallback wrapping the same
                        // dialog.
                        val subsciptionDialog = SubsciptionDialog()
                        subsciptionDialog.setMTrackingVO(trackingVO)
                        subsciptionDialog.setCallBack(SubscriptionDialogCallback(subsciptionDialog))
                        subsciptionDialog
                            .show(homeActivity.supportFragmentManager, "subsctionfragment")
                    }

                } else if (host == "account") {
                    // Navigation routes post updateNavigation to the main looper with a 1000 ms
                    // delay rather than calling it directly. Each route passes its own IS_CLICK_*
                    // value, and in this branch "download" is not gated by the download setting.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(Runnable { homeActivity.updateNavigation(IS_CLICK_MY_ACCOUNT) }, 1000)
                } else if (host == "download") {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(Runnable { homeActivity.updateNavigation(IS_CLICK_DOWNLOAD) }, 1000)
                } else if (host == "search") {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(Runnable { homeActivity.updateNavigation(IS_CLICK_SEARCH) }, 1000)
                } else if (host == "comingsoon") {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(Runnable { homeActivity.updateNavigation(IS_CLICK_COMINGSOON) }, 1000)
                } else if (host == "home") {
                    // Partner login reads token, partner and messageId. It proceeds only when
                    // token is non-empty and partner is present, and a missing messageId is passed
                    // on as empty.
                    try {
                        var token: String? = ""
                        try {
                            token = intentDeeplink?.getQueryParameter("token")
                        } catch (_: Exception) {
                        }
                        var partner: String? = ""
                        try {
                            partner = intentDeeplink?.getQueryParameter("partner")
                        } catch (_: Exception) {
                        }
                        var messageId: String? = ""
                        try {
                            messageId = intentDeeplink?.getQueryParameter("messageId")
                        } catch (_: Exception) {
                        }

                        if (!token.isNullOrEmpty() && partner != null) {
                            homeActivity.setLoadHomeDeepLink(true)
                            // The request body is a JSON object with "type" set to partner and
                            // "token" set to token, sent as UTF-8 application/json.
                            val data = JSONObject()
                            try {
                                data.put("type", partner)
                                data.put("token", token)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            val json = data.toString()
                            val body: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                            // With a stored x-film token the login starts at once; without one, a
                            // configure request runs first to obtain the token.
                            var xFilmToken = AccountManager.getXFilmToken(homeActivity)
                            Timber.i("is_tooo_kkk " + !xFilmToken.isNullOrEmpty())

                            if (!xFilmToken.isNullOrEmpty()) {
                                xFilmToken = AccountManager.getXFilmToken(homeActivity)
                                homeActivity.loginWithPartner(messageId.orEmpty(), xFilmToken, body)
                            } else {
                                val authService = ApiUtils.createAccountService(
                                    homeActivity as Context
                                )
                                val call: Call<String> =
                                    authService.getConfigure(DeviceInfo.getListDeviceInfo())

                                // Runs after the network reply. Only a response carrying an
                                // "x-fim-gtoken" header leads to a login: the header is stored in
                                // SFUtils under that same key and read back through AccountManager
                                // first. A failed request, or a reply without the header, starts
                                // no login.
                                call.enqueue(object : Callback<String> {
                                    override fun onResponse(
                                        call: Call<String>,
                                        response: Response<String>
                                    ) {
                                        if (response.headers()["x-fim-gtoken"] != null) {
                                            SFUtils(homeActivity).putString("x-fim-gtoken", response.headers()["x-fim-gtoken"])
                                            xFilmToken = AccountManager.getXFilmToken(homeActivity)
                                            homeActivity.loginWithPartner(
                                                messageId.orEmpty(),
                                                xFilmToken,
                                                body
                                            )
                                        }
                                    }

                                    override fun onFailure(
                                        call: Call<String>,
                                        t: Throwable
                                    ) {
                                    }
                                })
                            }
                            // When the configure request was enqueued, this logs before its reply
                            // arrives, so it reports the value from before the callback.
                            Timber.i("is_tooo_kkk " + !xFilmToken.isNullOrEmpty())
                        }
                        // Runs for every "home" link, whether or not a login started, so a later
                        // run on this same intent no longer finds the URI in its data.
                        intent?.setData(null)
                    } catch (_: Exception) {
                    }
                }
            } catch (e: Exception) {
                // Any exception in the glxplays routes is printed here, after any earlier steps of
                // that route have already taken effect.
                e.printStackTrace()
            }
        } else {
            try {
                var host = ""
                try {
                    // An empty path makes get(0) throw, so host stays "" and no route below
                    // matches.
                    host = uri?.pathSegments?.get(0)!!.toString()
                } catch (_: Exception) {
                }
                var source = "unknow"
                try {
                    source = uri?.getQueryParameter("source").toString()
                } catch (_: Exception) {
                }
                try {
                    if (host == "watch") {
                        homeActivity.mFromDeepLink = true
                        var ss = ""
                        try {
                            // toString() turns a missing parameter into the text "null", which is
                            // mapped back to "" so that the emptiness checks below behave as in
                            // the glxplays branch.
                            ss = uri?.getQueryParameter("ss").toString()
                            if (ss == "null") {
                                ss = ""
                            }
                        } catch (_: Exception) {
                        }
                        var ep = ""
                        try {
                            ep = uri?.getQueryParameter("ep").toString()
                            if (ep == "null") {
                                ep = ""
                            }
                        } catch (_: Exception) {
                        }
                        if (ss.isNotEmpty() && ep.isNotEmpty()) {
                            // The slug comes from the second path segment. A link holding only the
                            // route word throws here, and the catch below prints it.
                            val slug = uri?.pathSegments?.get(1)
                            val itemClick = MinInfo()
                            itemClick.titleId = slug
                            homeActivity.mEp = Integer.parseInt(ep)
                            homeActivity.mSs = Integer.parseInt(ss)
                            homeActivity.onItemClick(itemClick, homeActivity.PLAYNOW_EPISODE)
                        }else if(ss.isNotEmpty() && ep.isEmpty()){
                            homeActivity.mSs = Integer.parseInt(ss)
                            val slug = uri?.pathSegments?.get(1)
                            val itemClick = MinInfo()
                            itemClick.titleId = slug
                            homeActivity.onItemClick(itemClick, homeActivity.PLAYNOW_SEASON)
                        } else {
                            val slug = uri?.pathSegments?.get(1)
                            val itemClick = MinInfo()
                            itemClick.titleId = slug
                            homeActivity.onItemClick(itemClick, homeActivity.PLAYNOW)
                        }
                    } else if (host == "title") {
                        homeActivity.mFromDeepLink = true
                        val slug = uri?.pathSegments?.get(1)
                        val itemClick = MinInfo()
                        itemClick.titleId = slug
                        homeActivity.onItemClick(itemClick, homeActivity.VIEW_TITLE)
                    } else if (host == "subscriptionplan") {
                        if (AccountManager.isLogin(homeActivity)) {
                            val trackingVO: TrackingVO = homeActivity.buildTrack(source)
                            val subsciptionDialog = SubsciptionDialog()
                            subsciptionDialog.setMTrackingVO(trackingVO)
                            subsciptionDialog.setCallBack(SubscriptionDialogCallback(subsciptionDialog))
                            // Uses the static HomeActivity.mActivity instead of homeActivity. If
                            // that field is null, the !! throws, and the enclosing catch prints it
                            // without showing the dialog.
                            HomeActivity.mActivity!!.supportFragmentManager
                                .let { subsciptionDialog.show(it, "subsctionfragment") }
                        }
                    } else if (host == "account") {
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(Runnable { homeActivity.updateNavigation(IS_CLICK_MY_ACCOUNT) }, 1000)
                    } else if (host == "download") {
                        // In this branch the download route is followed only when SFUtils reports
                        // downloads as enabled.
                        if (SFUtils(homeActivity).getDownloadEnable()) {
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed(
                                Runnable { homeActivity.updateNavigation(IS_CLICK_DOWNLOAD) },
                                1000
                            )
                        }
                    } else if (host == "search") {
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(Runnable { homeActivity.updateNavigation(IS_CLICK_SEARCH) }, 1000)
                    } else if (host == "comingsoon") {
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(
                            Runnable { homeActivity.updateNavigation(IS_CLICK_COMINGSOON) },
                            1000
                        )
                    } else if (host == "browse") {
                        // Listings are skipped when the "is_kids" flag is set. They also need at
                        // least the route word plus a type segment in the path.
                        if (!SFUtils(homeActivity).getBoolean("is_kids")) {
                            val arrPath = uri?.pathSegments
                            if (arrPath != null && arrPath.size > 1) {
                                val type = arrPath.get(1)
                                var collectionVO = CollectionVO()

                                // Example: /browse/movie/action gives url
                                // "search?genre=action&type=movie&so=year".
                                // /browse/collection?x=1, or any other type, gives "search?x=1"
                                // from the raw query. A movie link without a genre segment throws
                                // at get(2), and the catch below prints it.
                                if (type == "movie") {
                                    val genre = arrPath.get(2)
                                    collectionVO = CollectionVO()
                                    homeActivity.isCollection = true
                                    try {
                                        // The listing's alternateName comes from the intent's
                                        // optional "title" extra, not from a URI parameter.
                                        if (intent?.hasExtra("title") == true) {
                                            collectionVO.alternateName =
                                                intent?.getStringExtra("title").toString()
                                        }
                                    } catch (_: Exception) {
                                    }
                                    collectionVO.url =
                                        "search?genre=" + genre + "&type=" + type + "&so=year"
                                } else if (type == "collection") {
                                    homeActivity.isCollection = true
                                    collectionVO = CollectionVO()
                                    try {
                                        if (intent?.hasExtra("title") == true) {
                                            collectionVO.alternateName =
                                                intent?.getStringExtra("title").toString()
                                        }
                                    } catch (_: Exception) {
                                    }
                                    collectionVO.url = "search?" + uri?.query
                                } else {
                                    homeActivity.isCollection = true
                                    collectionVO = CollectionVO()
                                    try {
                                        if (intent?.hasExtra("title") == true) {
                                            collectionVO.alternateName =
                                                intent?.getStringExtra("title").toString()
                                        }
                                    } catch (_: Exception) {
                                    }
                                    collectionVO.url = "search?" + uri?.query
                                }
                                val widgetsBean = HomeResponseV2.WidgetsBean()
                                HomeResponseV2.WidgetsBean().alternateName = "fromdeeplink"
                                // The MoreView is built from the resolved collection, the type
                                // path segment and a new WidgetsBean.
                                val moreView = MoreView(
                                    homeActivity as Context,
                                    collectionVO,
                                    type,
                                    widgetsBean
                                )
                                moreView.setMCallBack(object : MoreView.CallBack {
                                    // Closing undoes the layout set below: it empties clGenre,
                                    // shows llTop and svMain again, and hides svMainMore, clMyList
                                    // and clGenre.
                                    override fun close(any: Any) {
                                        homeActivity.binding.clGenre.removeAllViews()
                                        homeActivity.binding.llTop.visibility = View.VISIBLE
                                        homeActivity.binding.svMain.visibility = View.VISIBLE
                                        homeActivity.binding.svMainMore.visibility = View.GONE
                                        homeActivity.binding.clMyList.visibility = View.GONE
                                        homeActivity.binding.clGenre.visibility = View.GONE
                                    }
                                })
                                // Item taps inside the listing are delivered to homeActivity as
                                // its ItemClickCallBack.
                                moreView.itemClickCallBack = homeActivity
                                moreView.layoutParams =
                                    LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                // Existing children are removed first, so clGenre holds only this
                                // MoreView. initData runs after the view is attached at full size,
                                // and then clGenre is left as the only visible one of these
                                // panels.
                                homeActivity.binding.clGenre.removeAllViews()
                                homeActivity.binding.clGenre.addView(moreView)
                                moreView.initData()
                                homeActivity.binding.svMain.visibility = View.GONE
                                homeActivity.binding.clMyList.visibility = View.GONE
                                homeActivity.binding.svMainMore.visibility = View.GONE
                                homeActivity.binding.clGenre.visibility = View.VISIBLE
                                homeActivity.binding.llTop.visibility = View.GONE
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions from any streaming.example route, including parse and index
                    // errors, are printed here.
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
