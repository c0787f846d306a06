/*
 * Loads the onboarding slides for the intro screen, and first fetches a guest token when no
 * account token is stored. Creating the ViewModel calls getGToken. It either goes straight to
 * getListBoarding, or it enqueues a configure call whose success saves the x-fim-gtoken header
 * through SFUtils and then loads the list. Results reach the UI only through onBoardingList. When
 * a throwable is caught, its parsed message is written to errorText before an empty list is
 * posted, so an observer can read errorText when the list arrives empty.
 */
package vn.zennorex.app.viewmodels.onBoarding

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Response

import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.models.OnBoardData
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.utils.LiveEvent

class IntroduceViewModel @Inject constructor(private val mContext: Context) : ViewModel() {

    private var _onBoardingList = LiveEvent<List<OnBoardData>>()
    val onBoardingList
        get() = _onBoardingList

    /**
     * Holds the message of the last caught failure and is never reset, so a later successful load
     * leaves an old message in place.
     */
    private var _errorText = ""
    val errorText get() = _errorText

    private var sfUtils: SFUtils = SFUtils(mContext)

    /**
     * Loading starts as soon as the ViewModel is created; calling getGToken again repeats the
     * whole sequence.
     */
    init {
        getGToken()
    }

    /**
     * On a non-success reply the list is never loaded, so observers of onBoardingList get no
     * value. On failure errorText is set and an empty list is posted.
     */
    fun getGToken() {
        val atoken = AccountManager.getXFilmToken(mContext)
        if (atoken.isEmpty()) {
            // Not logged in: obtain a guest token before loading the onboarding list
            val acc = ApiUtils.createAccountService(mContext)
            val call = acc.getConfigure(DeviceInfo.getListDeviceInfo())
            call.enqueue(object : retrofit2.Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    t.printStackTrace()
                    _errorText = ApiUtils.parseError(t).message
                    // Retrofit delivers enqueue callbacks on the Android main thread, so value can
                    // be assigned directly here.
                    _onBoardingList.value = ArrayList<OnBoardData>()
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.isSuccessful()) {
                        // The header may be missing, in which case null is handed to putString.
                        var gtoken = response.headers().get("x-fim-gtoken")
                        sfUtils.putString("x-fim-gtoken", gtoken)
                        getListBoarding()
                    }
                }
            })
        } else {
            getListBoarding()
        }
    }

    /**
     * Launched in viewModelScope, so the work is tied to this ViewModel's lifetime; a bad code or
     * an empty list posts an empty list without touching errorText.
     */
    fun getListBoarding() {
        viewModelScope.launch {
            try {
                val apiService = ApiUtils.createAccountServiceCoroutine(mContext)
                val onboard = apiService.listOnBoardingSuspend(null)
                // For example, code 0 with three items posts those three, while code 0 with none,
                // or any other code, posts an empty list.
                if (onboard.code == 0 && onboard.data.size > 0) {
                    _onBoardingList.value = onboard.data
                } else {
                    _onBoardingList.value = ArrayList<OnBoardData>()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                ApiUtils.parseError(ex).also {
                    _errorText = it.message
                }
                _onBoardingList.value = ArrayList<OnBoardData>()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }


}
