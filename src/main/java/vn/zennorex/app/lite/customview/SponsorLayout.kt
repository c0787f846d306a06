/*
 * A FrameLayout that shows one sponsored title's poster and name from a TagsResponse and lets the
 * user add that title to, or remove it from, the user's "mylist". initData takes the first doc,
 * loads its poster, and picks the add or remove action by checking the locally stored list through
 * isMylist. After a successful server call it updates the local list and runs initData again, so
 * the icon and click handler follow the new state. The isProgress flag, shared by both handlers,
 * stops a second request while one is pending, and actionPlay separately drives the embedded
 * player and the overlay above it.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.event_bus.EventRefreshData
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.databinding.SponsorLayoutBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.tracking.insider.ins_playmedia_viewlater
import vn.zennorex.app.utils.ImageUtils

class SponsorLayout(context: Context) : FrameLayout(context) {
    /**
     * Set by the init block during construction, so it is ready before initData or actionPlay can
     * be called from outside.
     */
    lateinit var binding: SponsorLayoutBinding
    /**
     * True from the moment an add or remove request is sent until its callback finishes; taps that
     * arrive meanwhile send nothing.
     */
    var isProgress = false
    /**
     * Kept so the network callbacks can rebuild the view with initData after the list changes.
     */
    var mTagsResponse: TagsResponse? = null
    /**
     * Last value given to actionPlay; the delayed runnable reads it to decide whether to start
     * playback.
     */
    var isPlayEnd = false
    private var nameMovie = ""
    private var typeName = ""
    private var country = ""
    private var category = ""
    var mPath = ""
    fun initData(tagsResponse: TagsResponse) {
        mTagsResponse = tagsResponse
        // Only the first doc is used, so docs must hold at least one entry; a null docs gives a
        // null minInfo.
        val minInfo = tagsResponse.docs?.get(0)
        binding.title.text = tagsResponse.widgetsBean?.alternateName
        // The player starts muted.
        binding.playerView.playerController.setVolume(0f)
        var imageSponsor=""
        try {
            // A null poster makes the !! throw inside this try, so imageSponsor stays empty and
            // the rest of initData still runs.
            imageSponsor = ImageUtils.imageUrlBuildWebP23(minInfo?.image?.posterSponsor!!)

        }catch (ex : Exception){

        }

        try {
            // Any exception from starting the load is swallowed; the cross-fade length comes from
            // ImageLoadding.
            Glide.with(context).load(imageSponsor)
                .apply(ImageUtils.requestOptionsNoHolderNoError)
                .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                .into(
                    binding.ivDes
                )
        } catch (ex: Exception) {
        }
        val titleId = minInfo?.titleId
        val alternateName = minInfo?.alternateName
        // The body holds only the title id, for example {"titleId":"123"}, and the same body
        // serves both the add and the remove call.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("titleId", titleId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val requestbody = jsonObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        // The branch is chosen from the locally cached list, not from the server.
        if (isMylist(context, titleId!!)) {
            binding.ivStatus.setImageResource(R.drawable.ic_check_white_24dp)
            binding.btnAddMyList.setOnClickListener {
                // Guard against double taps: a second tap before the callback runs sends nothing.
                if (!isProgress) {
                    isProgress = true
                    ApiUtils.createCmService(context).deleleMylist(requestbody)
                        .enqueue(object : Callback<Any> {
                            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                                if (response.isSuccessful) {
                                    // Marks the title as removed locally; calling initData next
                                    // re-reads isMylist, so the icon turns to the plus and the
                                    // handler switches to adding.
                                    AccountManager.updateMyList(
                                        context,
                                        titleId,
                                        false
                                    )
                                    initData(mTagsResponse!!)
                                } else {
                                    // A non-2xx reply leaves the local list unchanged and shows
                                    // the parsed error message.
                                    val error = ApiUtils.parseError(response)
                                    if (context != null) {
                                        Toast.makeText(context, error.message, Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                }
                                // Reset on both a successful and an error response; the refresh
                                // event and spotlight refresh follow only a response, never
                                // onFailure.
                                isProgress = false
                                EventBus.getDefault().post(EventRefreshData(1, ""))
                                HomeActivity.refreshSpotLight(titleId)
                            }

                            // Transport failure: only a toast and the reset of isProgress, with no
                            // refresh event.
                            override fun onFailure(call: Call<Any>, t: Throwable) {
                                val error = ApiUtils.parseError(t)
                                if (context != null) {
                                    Toast.makeText(context, error.message, Toast.LENGTH_SHORT)
                                        .show()
                                }
                                isProgress = false
                            }
                        })
                }
            }
        } else {
            // Title not in the local list, so this tap adds it.
            binding.ivStatus.setImageResource(R.drawable.ic_plus)
            binding.btnAddMyList.setOnClickListener {
                // The analytics event is sent only when the title has a name.
                if (alternateName != null) {
                    try {
                        ins_playmedia_viewlater(
                            titleId,
                            alternateName,
                            typeName,
                            country,
                            category
                        )
                    } catch (ex: Exception) {
                    }
                }
                // Each tap replaces the shared static tracking manager on HomeActivity with a new
                // one built from this view's context.
                HomeActivity.trackingManager = TrackingManager(context)
                HomeActivity.trackingManager
                    ?.sendLogBrowse(
                        "movie_detail",
                        "home",
                        "click",
                        "mylist",
                        titleId, alternateName, "", "", ""
                    )

                // Null title fields reach the tracker via checkNull, with "VND" as the currency.
                TrackingAdjust.getInstance().addToWishList("", minInfo.type.checkNull(), minInfo.titleId.checkNull(), minInfo.alternateName.checkNull(), "VND")

                // Both tracking calls above fire on every tap; only the network request is guarded
                // by isProgress.
                if (!isProgress) {
                    isProgress = true
                    ApiUtils.createCmService(context).addMylist(requestbody)
                        .enqueue(object : Callback<Any> {
                            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                                if (response.isSuccessful) {
                                    AccountManager.updateMyList(
                                        context,
                                        titleId,
                                        true
                                    )
                                    // Marks the title as added locally and rebuilds, so the icon
                                    // becomes the check and the handler switches to removing.
                                    initData(mTagsResponse!!)
                                } else {
                                    val error = ApiUtils.parseError(response)
                                    if (context != null) {
                                        Toast.makeText(context, error.message, Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                }
                                isProgress = false
                                EventBus.getDefault().post(EventRefreshData(1, ""))
                                HomeActivity.refreshSpotLight(titleId)
                            }

                            override fun onFailure(call: Call<Any>, t: Throwable) {
                                val error = ApiUtils.parseError(t)
                                if (context != null) {
                                    Toast.makeText(context, error.message, Toast.LENGTH_SHORT)
                                        .show()
                                }
                                isProgress = false
                            }
                        })
                }
            }
        }
    }

    /**
     * Opens media only when the player is not already playing, so repeated calls do not reopen it;
     * then it either hides the overlay after a delay or shows it at once.
     */
    fun actionPlay(isPlayEnd: Boolean) {
        this.isPlayEnd = isPlayEnd
        if (!binding.playerView.playerController.isPlaying()) {
            val builder = Util.BundleBuilder()
                .put("INTENT_URL", "https://storage.googleapis.com/wvmedia/clear/vp9/tears/tears.mpd")
            val bundle = builder.get()
            binding.playerView.playerController.open(bundle)
        }
        if (isPlayEnd) {
            // After the delay, hide the overlay and start playback if still requested
            postDelayed(Runnable {
                // The field is checked again because a later actionPlay(false) cancels the start:
                // actionPlay(true) at 0 s, then actionPlay(false) at 2 s, means the runnable at 5
                // s sees false and does nothing.
                if (this@SponsorLayout.isPlayEnd) {
                    // The poster is set to GONE and gives up its layout space, while the other
                    // overlay views are INVISIBLE and keep theirs.
                    binding.ivDes.visibility = GONE
                    binding.viewBg.visibility = View.INVISIBLE
                    binding.btnPLay.visibility = View.INVISIBLE
                    binding.btnAddMyList.visibility = View.INVISIBLE
                    binding.playerView.playerController.play()
                }
            }, 5000)
        } else {
            // Not playing to the end: the overlay returns immediately and playback pauses.
            binding.ivDes.visibility = VISIBLE
            binding.viewBg.visibility = VISIBLE
            binding.btnPLay.visibility = VISIBLE
            binding.btnAddMyList.visibility = VISIBLE
            binding.playerView.playerController.pause()
        }
    }

    /**
     * Reads the "mylist" string from SFUtils as a JSON array and looks for an exact match, so
     * ["12","34"] with "34" gives true; text that is not a valid JSON array gives false.
     */
    fun isMylist(mContext: Context?, movieID: String): Boolean {
        val sFUtils = SFUtils(mContext)
        val jsonString = sFUtils.getString("mylist")
        try {
            val jsonarr = JSONArray(jsonString)
            val size = jsonarr.length()
            for (i in 0 until size) {
                // getString turns non-string entries, such as the number 34, into their text form
                // before comparing.
                val `object` = jsonarr.getString(i)
                if (`object` == movieID) {
                    return true
                }
            }
        } catch (e: JSONException) {
        }
        return false
    }

    init {
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
        binding = SponsorLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
