/*
 * A FrameLayout button that shows whether one title is in the user's saved list and adds or
 * removes it. State comes either from the caller through initButton/checkStatusButton, or from
 * initData, which checks the JSON id list stored under "mylist" through isMylist. initData then
 * installs a click handler that sends {"titleId": id} to the delete or add endpoint. On an HTTP
 * response it updates AccountManager, calls initData again so the icon and handler match the new
 * state, and posts EventRefreshData. isProgress and the spinner keep a second request from
 * starting while one is pending.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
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
import vn.zennorex.app.app_new.utils.checkCodeErrorWithEventBus
import vn.zennorex.app.app_new.utils.getWidthFillText
import vn.zennorex.app.app_new.utils.isTablet
import vn.zennorex.app.app_new.utils.extension.isVisible
import vn.zennorex.app.databinding.ButtonMylistBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.tracking.insider.ins_playmedia_viewlater

/**
 * Has only one constructor, which takes its data directly, so it is built in code and cannot be
 * inflated from XML attributes.
 */
class GLXButtonMyList : FrameLayout {


    var listener: EventButton? = null
    /**
     * Set true just before a request is enqueued and cleared in every callback; the handlers from
     * initData ignore taps while it is true.
     */
    var isProgress = false
    /**
     * Sent as "titleId" in request bodies and compared for exact equality against the entries of
     * the stored list.
     */
    var mMovieID: String
    lateinit var binding : ButtonMylistBinding
    /**
     * Picks the icon and label set: 2 and 1 each have their own, and every other value uses the
     * default set.
     */
    var mStyle = 0
    /**
     * Written only by checkStatusButton; initData decides state from storage and leaves this field
     * untouched.
     */
    private var isActiveButton=false

    private var nameMovie: String = ""

    private var typeName: String = ""
    private var country: String = ""
    private var category: String = ""


    /**
     * The layout is inflated and attached to this view before any field is read, because
     * initWidthViewWithStyle reads binding.tvName.
     */
    constructor(
        context: Context,
        id: String,

        nameMovie: String,
        typeName: String,
        country: String,
        category: String,
        mStyle :Int = 0,
        listener: EventButton? =null
    ) : super(context) {
        binding = ButtonMylistBinding.inflate(LayoutInflater.from(context), this, true)
        this.mMovieID = id

        this.nameMovie = nameMovie

        this.typeName = typeName
        this.country = country
        this.category = category
        this.mStyle = mStyle
        this.listener = listener

        initWidthViewWithStyle()
    }

    /**
     * Sets the label's minimum width to the measured width of a fixed sample string, so the label
     * is never narrower than that whatever text is set later. Style 1 gets no minimum width.
     */
    private fun initWidthViewWithStyle() {

        when (mStyle) {
            2 -> {
                binding.tvName.minWidth = getWidthFillText(binding.tvName,"### ####")

            }
            0 -> {
                if(context.isTablet()){
                    binding.tvName.minWidth = getWidthFillText(binding.tvName,"#### ### ##==")
                }else{
                    binding.tvName.minWidth = getWidthFillText(binding.tvName,"#### ### ##=")
                }
            }
        }
    }

    /**
     * The caller supplies both the state and the action; this view does not send any request here.
     * The icon container is set to 36x36 dp on tablets and 26x26 dp otherwise, and the spinner
     * starts GONE.
     */
    fun initButton(isActiveButton: Boolean = false,onClick:()->Unit) {
        checkStatusButton(isActiveButton)
        showProgress(View.GONE)
        if (ScreenUtils.isTablet1(context)) {
            updateSize(36, 36)

        } else {
            updateSize(26, 26)

        }

        binding.main.setOnClickListener {
            // This guard checks whether the spinner is visible rather than isProgress, so the
            // caller's onClick must show the spinner itself to block repeat taps.
            if(!binding.pbLoadding.isVisible()){
                onClick()
            }

        }

    }

    fun getIsActiveButton(): Boolean {
        return isActiveButton
    }

    /**
     * Records the state and applies the matching icon and label. In style 1 both states show the
     * same icon and text.
     */
    fun checkStatusButton(isActiveButton: Boolean) {
        this.isActiveButton = isActiveButton

        if (isActiveButton) {
            when (mStyle) {
                2 -> {
                    setImage(R.drawable.ic_favourite_checked)
                    setText("Đã thích")
                }
                1 -> {
                    setImage(R.drawable.ic_ui_icons_check)

                    setText(resources.getString(R.string.str_remine))
                }
                else -> {
                    setImage(R.drawable.ic_add_my_list_checked)
                    setText("Đã thêm")
                }

            }
        } else {
            when (mStyle) {
                2 -> {
                    setImage(R.drawable.ic_favourite_uncheck)
                    setText("Yêu thích")
                }
                1 -> {
                    setImage(R.drawable.ic_ui_icons_check)

                    setText(resources.getString(R.string.str_remine))
                }
                else -> {
                    setImage(R.drawable.ic_add_my_list_uncheck)
                    setText("Thêm vào DS")
                }
            }
        }
    }

    /**
     * The body is built once and captured by whichever click handler is installed. Each call
     * replaces the previous click listener on binding.main, which is how the button switches
     * between its remove and add behaviour.
     */
    fun initData() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("titleId", mMovieID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // State is read from local storage here, not from isActiveButton.
        if (isMylist(context, mMovieID)) {
            try {
                // This remove_mylist log is sent each time initData finds the title in the list,
                // not when the button is tapped. Exceptions are swallowed so a tracking error
                // cannot stop the button from being bound.
                HomeActivity.trackingManager = TrackingManager(context)
                    HomeActivity.trackingManager?.sendLogBrowse(
                        "movie_detail",
                        "home",
                        "click",
                        "button",
                        "remove_mylist",
                        "",
                        "film",
                        mMovieID,
                        nameMovie
                    )
            }catch (e:Exception){

            }


            when (mStyle) {
                2 -> {
                    setImage(R.drawable.ic_favourite_checked)
                    setText("Đã thích")
                }
                1 -> {
                    setImage(R.drawable.ic_ui_icons_check)

                    setText(resources.getString(R.string.str_remine))
                }
                else -> {
                    setImage(R.drawable.ic_add_my_list_checked)
                    setText("Đã thêm")
                }

            }

            // The title is already in the list, so a tap sends the delete request.
            binding.main.setOnClickListener {
                if (!isProgress) {
                    isProgress = true
                    showProgress(View.VISIBLE)
                    ApiUtils.createCmService(context).deleleMylist(body).enqueue(object : Callback<Any?> {
                        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                            if (response.isSuccessful) {

                               // Marks the title as removed, then initData runs isMylist again and
                               // installs the add handler and unchecked visuals.
                               AccountManager.updateMyList(context,mMovieID,false)
                                initData()
                            } else {
                                val error = ApiUtils.parseError(response)
                                // Non-2xx responses go to checkCodeErrorWithEventBus with the
                                // status code and raw error body; the toast of the parsed message
                                // is passed to it as a lambda.
                                checkCodeErrorWithEventBus(response.code(), response.errorBody()?.string()) {
                                    if (context != null) Toast.makeText(context, error.message, Toast.LENGTH_SHORT)
                                        .show()
                                }

                            }
                            // These run after both the success and the error branch. The spinner
                            // becomes INVISIBLE here, so it keeps its layout space, unlike the
                            // GONE used in initButton.
                            isProgress = false
                            showProgress(View.INVISIBLE)

                            // The refresh event and spotlight refresh follow any HTTP response,
                            // even an error status. A network failure (onFailure) triggers
                            // neither.
                            EventBus.getDefault().post(EventRefreshData(1, ""))
                            HomeActivity.refreshSpotLight(mMovieID)

                        }

                        // No HTTP response arrived: only a toast is shown and the flag is reset,
                        // so the button keeps its current state and handler.
                        override fun onFailure(call: Call<Any?>, t: Throwable) {

                            val error = ApiUtils.parseError(t)
                            if (context != null) Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                            showProgress(View.INVISIBLE)
                            isProgress = false
                        }


                    })
                }

            }
        } else {
            when (mStyle) {
                2 -> {
                    setImage(R.drawable.ic_favourite_uncheck)
                    setText("Yêu thích")
                }
                1 -> {
                    setImage(R.drawable.ic_bell)

                    setText(resources.getString(R.string.str_remine))
                }
                else -> {
                    setImage(R.drawable.ic_add_my_list_uncheck)
                    setText("Thêm vào DS")
                }
            }

            // The listener callback and the add tracking run on every tap, even while a request is
            // pending; only the network call is guarded by isProgress.
            binding.main.setOnClickListener {
                listener?.onClickAddMyList()

                try {
                    ins_playmedia_viewlater(mMovieID, nameMovie, typeName, country, category)
                    HomeActivity.trackingManager = TrackingManager(context)
                        HomeActivity.trackingManager?.sendLogBrowse(
                            "movie_detail",
                            "home",
                            "click",
                            "button",
                            "add_mylist",
                            "",
                            "film",
                            mMovieID,
                            nameMovie
                        )
                } catch (e: Exception) {
                }


                if (!isProgress) {
                    isProgress = true
                    showProgress(View.VISIBLE)
                    ApiUtils.createCmService(context).addMylist(body).enqueue(object : Callback<Any?> {
                        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                            if (response.isSuccessful) {

                                // Marks the title as added before initData rebinds, so the rebind
                                // switches the view to the remove handler.
                                AccountManager.updateMyList(context,mMovieID,true)
                                initData()
                            } else {
                                val error = ApiUtils.parseError(response)

                                checkCodeErrorWithEventBus(response.code(), response.errorBody()?.string()) {
                                    if (context != null) Toast.makeText(context, error.message, Toast.LENGTH_SHORT)
                                        .show()
                                }

                            }
                            isProgress = false
                            showProgress(View.INVISIBLE)

                            EventBus.getDefault().post(EventRefreshData(1,""))
                            HomeActivity.refreshSpotLight(mMovieID)
                        }

                        override fun onFailure(call: Call<Any?>, t: Throwable) {

                            val error = ApiUtils.parseError(t)
                            if (context != null) Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                            showProgress(View.INVISIBLE)
                            isProgress = false
                        }


                    })
                }

            }

        }



    }

    fun setPaddingButton(left: Int, top: Int, right: Int, bottom: Int) {

        binding.main.setPadding(left, top, right, bottom)
    }

    fun setPaddingText(left: Int, top: Int, right: Int, bottom: Int) {

        binding.tvName.setPadding(left, top, right, bottom)
    }


    fun setText(valude: String) {
        binding.tvName.text = valude
    }

    fun showProgress(valude: Int) {
        binding.pbLoadding.visibility = valude


    }

    /**
     * Takes a color resource id and resolves it, not a packed color int.
     */
    fun setTextColor(valude: Int) {
        binding.tvName.setTextColor(resources.getColor(valude))

    }

    fun setImage(valude: Int) {
        binding.ivMain.setImageResource(valude)

    }

    /**
     * Sizes the rlDownload container; w and h are in dp and are converted to pixels before being
     * applied.
     */
    fun updateSize(w: Int, h: Int) {
        val layoutParams: ViewGroup.LayoutParams = binding.rlDownload.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = Utilities.dpToPixel(context, w)
        layoutParams.height = Utilities.dpToPixel(context, h)
        binding.rlDownload.layoutParams = layoutParams
    }

    /**
     * Expects a JSON array of id strings. If the stored value is missing or not valid JSON, the
     * JSONException is caught and the result is false. Example: with the stored value ["12","34"]
     * and movieID "34", the loop matches at i = 1 and returns true.
     */
    fun isMylist(mContext: Context?, movieID: String): Boolean {
        val recent = SFUtils(mContext).getString("mylist")
        try {
            val jsonArrCate = JSONArray(recent)
            val count = jsonArrCate.length()
            for (i in 0 until count) {
                val `object`: String = jsonArrCate.getString(i)
                if (`object` == movieID) {
                    return true
                }
            }
        } catch (e: JSONException) {
        }
        return false
    }

    fun setTextSize(textSize: Float) {
        // The size is taken in sp, so it scales with the user's font setting.
        binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

    }

    /**
     * Invoked only from the add handler installed by initData, before the tracking call and the
     * add request.
     */
    interface EventButton {
        fun onClickAddMyList()

    }

}
