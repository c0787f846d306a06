/*
 * Holds the viewer list as a DelegatePreference property under KEY_DATA_VIEWER, plus an in-memory
 * DataSubscriptionModel that answers entitlement questions. setDataSubscriptionInfo replaces that
 * model and mirrors it into SFUtils under "key_user_subscription", converted to SubscriptionVO and
 * serialized with Gson. clearDataSubscription resets only the in-memory copy and leaves the
 * SFUtils entry in place. The queries split into regular subscriptions (data) and movie-pass
 * entries (moviePass), matching either on plan id strings or on the numeric plan. The subscription
 * answers reflect only what was set on this instance.
 */
package vn.zennorex.app.app_new.pref.session

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.app_new.core.BasePreferences
import vn.zennorex.app.app_new.model.DataSubscriptionModel
import vn.zennorex.app.app_new.model.ItemMoviePassModel
import vn.zennorex.app.app_new.model.SubscriptionInformationModel
import vn.zennorex.app.app_new.pref.delegate.DelegatePreference
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.player.SFUtils

class SessionLobby(val context: android.content.Context) : BasePreferences(context, context.packageName) {

    companion object {

        const val KEY_DATA_VIEWER         = "KEY_DATA_VIEWER"

        /**
         * Resolved lazily from Koin, so a SessionLobby definition must be registered before the
         * first access.
         */
        val instance: SessionLobby by KoinJavaComponent.inject(SessionLobby::class.java)
    }

    var sessionDataViewer by DelegatePreference(
        this@SessionLobby,
        KEY_DATA_VIEWER,
        emptyList<ChooseViewerModel>(),
        null,
        object : TypeToken<List<ChooseViewerModel>>() {}.type
    )

    /**
     * Renames the JVM setter so Java callers write setIsSubsExist instead of setSubsExist; the
     * value is a plain field, not a delegated preference.
     */
    @set:JvmName("setIsSubsExist")
    var isSubsExist : Boolean = false

    fun clearDataViewer(){
        sessionDataViewer = emptyList()
    }


    /**
     * A plain field rather than a delegate, so it lives only as long as this instance.
     */
    private var dataSubscriptionInfo  : DataSubscriptionModel = DataSubscriptionModel()

    fun clearDataSubscription(){
        dataSubscriptionInfo = DataSubscriptionModel()
    }

    /**
     * Copies each data and moviePass entry field by field into SubscriptionVO.DataBean, turning
     * status into a String; moviePass entries go into the moviepass field.
     */
    private fun getSubscriptionVO() :SubscriptionVO{
        val sub = dataSubscriptionInfo
        return SubscriptionVO().apply {
            error = sub.error
            message = sub.message
            data = sub.data.map {data ->
                SubscriptionVO.DataBean().apply {
                    statusExpire = data.statusExpire
                    planId = data.planId
                    paymentMethod = data.paymentMethod
                    startAt = data.startAt
                    expireAt = data.expireAt
                    status = data.status.toString()
                    productName = data.productName
                }
            }.toMutableList()

            moviepass = sub.moviePass.map { mp ->
                SubscriptionVO.DataBean().apply {
                    statusExpire = mp.statusExpire
                    planId = mp.planId
                    paymentMethod = mp.paymentMethod
                    startAt = mp.startAt
                    expireAt = mp.expireAt
                    status = mp.status.toString()
                    productName = mp.productName
                }
            }.toMutableList()
        }
    }


    fun setDataSubscriptionInfo(data : DataSubscriptionModel){
        // Must be assigned first, because getSubscriptionVO reads this field to build what is
        // saved.
        dataSubscriptionInfo = data
        SFUtils(context).putString("key_user_subscription",Gson().toJson(getSubscriptionVO()))
    }

    fun hasMoviePassUnlimited() : Boolean {
        return dataSubscriptionInfo.moviePass.find {
            // Performs the same test as isMoviePassMovieOwned(10).
            it.plan == 10
        } != null
    }

    fun hasSubscription() : Boolean {
        // Excludes the free-only case: data = [FREEMIUM] gives false, while [FREEMIUM, X] gives
        // true because hasOnlyFreemium needs exactly one entry.
        return dataSubscriptionInfo.data.isNotEmpty() && !hasOnlyFreemium()
    }

    fun hasOnlyFreemium() : Boolean {
        // The plan id is uppercased before comparing, so a single entry "Freemium" also counts.
        return dataSubscriptionInfo.data.size == 1 &&
                dataSubscriptionInfo.data.getOrNull(0)?.planId.checkNull().uppercase() == "FREEMIUM"
    }

    fun hasMoviePass() : Boolean {
        return dataSubscriptionInfo.moviePass.isNotEmpty()
    }


    fun isPackageMovieOwned(planId : String) : Boolean{

        return dataSubscriptionInfo.data.find {
            // Matching is case-insensitive on planId, and only entries with statusExpire == 1
            // count; the same id with any other statusExpire gives false.
            it.planId.uppercase() == planId.uppercase() && it.statusExpire == 1
        } != null
    }

    fun isMoviePassMovieAvailable(pricePackage : List<String>) : Boolean{
            return if (dataSubscriptionInfo.moviePass.isNotEmpty()){
                // forEach is inline, so this return true exits the whole function at the first
                // package found; matching is exact and case-sensitive, unlike isPackageMovieOwned,
                // and an empty pricePackage gives false.
                pricePackage.forEach {
                    if (dataSubscriptionInfo.moviePass.find { mp -> mp.planId == it } != null){
                       return true
                    }
                }
                false
            }else{
                false
            }
    }

    fun isMoviePassMovieOwned(plan : Int) : Boolean{
        return dataSubscriptionInfo.moviePass.find {
            // Matches on the numeric plan, not on planId.
            it.plan == plan
        } != null
    }

}
