/*
 * Keeps the lobby session: subscription info is held only in memory, while the chosen viewer list
 * is stored as JSON in the package-named preferences. Setting the subscription also converts it to
 * a SubscriptionVO and saves that JSON through SFUtils. clearDataSubscription resets only the
 * in-memory copy. The other checks scan the in-memory data and moviePass lists to decide package
 * ownership and movie-pass access.
 */
package vn.zennorex.app.app_new.pref

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.app_new.model.DataSubscriptionModel
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.player.SFUtils
import java.lang.reflect.Type

class SessionLobby(val context: Context) : BasePreferences(context, context.packageName) {
    private var dataSubscription: DataSubscriptionModel = DataSubscriptionModel()

    var dataSubscriptionInfo: DataSubscriptionModel
        get() = dataSubscription
        set(data) {
            dataSubscription = data
            // Must come after the assignment, because getSubscriptionVO reads dataSubscriptionInfo
            // and would otherwise serialize the previous data.
            SFUtils(context).putString("key_user_subscription", Gson().toJson(getSubscriptionVO()))
        }

    /**
     * Resets memory only; the copy saved under key_user_subscription stays unchanged.
     */
    fun clearDataSubscription() {
        dataSubscription = DataSubscriptionModel()
    }

    fun clearDataViewer() {
        // Writes an empty list's JSON rather than removing the key, so sessionDataViewer reads
        // back an empty list.
        val data: List<ChooseViewerModel> = listOf()
        try {
            val dataJson: String? = Gson().toJson(data)
            val editor = getPrefsEditor()
            if (editor != null) {
                editor.putString(KEY_DATA_VIEWER, dataJson)
                editor.commit()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds a new VO on each call, copying error, message, and every data and moviePass entry
     * field by field into DataBean objects in the same order; status is converted to its string
     * form.
     */
    fun getSubscriptionVO(): SubscriptionVO {
        val subscriptionVO = SubscriptionVO()
        subscriptionVO.error = dataSubscriptionInfo.error
        subscriptionVO.message = dataSubscriptionInfo.message
        val data: MutableList<SubscriptionVO.DataBean> = mutableListOf()
        dataSubscriptionInfo.data.forEach {
            val bean = SubscriptionVO.DataBean()
            bean.statusExpire = it.statusExpire
            bean.planId = it.planId
            bean.paymentMethod = it.paymentMethod
            bean.startAt = it.startAt
            bean.expireAt = it.expireAt
            bean.status = it.status.toString()
            bean.productName = it.productName

            data.add(bean)
        }
        subscriptionVO.data = data

        val moviePass: MutableList<SubscriptionVO.DataBean> = mutableListOf()
        dataSubscriptionInfo.moviePass.forEach {
            val bean = SubscriptionVO.DataBean()
            bean.statusExpire = it.statusExpire
            bean.planId = it.planId
            bean.paymentMethod = it.paymentMethod
            bean.startAt = it.startAt
            bean.expireAt = it.expireAt
            bean.status = it.status.toString()
            bean.productName = it.productName

            moviePass.add(bean)
        }
        subscriptionVO.moviepass = moviePass

        return subscriptionVO
    }


    /**
     * Reading returns the parsed list, or an empty list if parsing throws; setting writes the
     * list's JSON and commits synchronously.
     */
    var sessionDataViewer: List<ChooseViewerModel>
        get() {
            var value: List<ChooseViewerModel>
            value = try {
                val json = getString(KEY_DATA_VIEWER)
                val type: Type = object : TypeToken<List<ChooseViewerModel>>() {}.type
                Gson().fromJson(json, type)
            } catch (e: java.lang.Exception) {
                emptyList()
            }
            return value
        }
        set(value) {
            try {
                val dataJson: String? = Gson().toJson(value)
                val editor = getPrefsEditor()
                if (editor != null) {
                    editor.putString(KEY_DATA_VIEWER, dataJson)
                    editor.commit()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    fun hasMoviePassUnlimited(): Boolean {
        return dataSubscriptionInfo.moviePass.firstOrNull { it.plan == 10 } != null
    }

    /** The subscription list holds one entry, the FREEMIUM plan (compared ignoring case). */
    fun hasOnlyFreemium(): Boolean {
        // E.g. a single entry with planId "freemium" gives true; two entries, or a single entry
        // with a null planId, give false.
        return dataSubscriptionInfo.data.size == 1 &&
                dataSubscriptionInfo.data.getOrNull(0)?.planId.orEmpty().uppercase() == "FREEMIUM"
    }

    /**
     * Matches planId ignoring case and also requires statusExpire to be 1; e.g. a stored "Vip"
     * with statusExpire 1 matches "VIP", but with statusExpire 0 it does not.
     */
    fun isPackageMovieOwned(planId: String): Boolean {
        return dataSubscriptionInfo.data.firstOrNull {
            it.planId.uppercase() == planId.uppercase() &&
                    it.statusExpire == 1
        } != null
    }

    /**
     * Returns true at the first id in pricePackage that exactly matches a movie-pass planId, with
     * case counted; e.g. ["A","B"] against a pass with planId "B" gives true, and an empty pass
     * list gives false immediately.
     */
    fun isMoviePassMovieAvailable(pricePackage: List<String>): Boolean {
        val list = dataSubscriptionInfo.moviePass
        if (list.isEmpty()) return false
        else pricePackage.forEach {
            if (list.firstOrNull { item ->
                item.planId == it
                } != null) return true
        }
        return false
    }



    fun isMoviePassMovieOwned(plan: Int): Boolean {
        return dataSubscriptionInfo.moviePass.firstOrNull { it.plan == plan } != null
    }

    companion object {
        const val KEY_DATA_VIEWER = "KEY_DATA_VIEWER"

        fun getInstance(): SessionLobby = instance
        /**
         * Renames the JVM getter so it does not clash with getInstance; Koin injects the value
         * lazily on first access.
         */
        @get:JvmName("instanceValue")
        val instance: SessionLobby by KoinJavaComponent.inject(SessionLobby::class.java)
    }

}
