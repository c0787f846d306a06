/*
 * Produces the values attached to tracking events: a home screen id by login state, player state
 * names with indirect-object fields derived from them, and a set of common session, device, user,
 * subscription and profile parameters. setParamsCommonTracking reads AccountManager, SFUtils
 * preferences and Build at call time, sets the SDKTrackingManager access token, then posts the
 * whole parameter set. The posted values therefore reflect the state at the moment of that call.
 */
package vn.zennorex.app.app_new.utils

import android.content.Context
import android.os.Build

import com.branovex.android.player.PlayerController

import java.util.TimeZone

import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.UserInfo
import vn.zennorex.tracking.main.SDKTrackingManager
import vn.zennorex.tracking.utils.TrackingParam

object TrackingFunc {

    /**
     * Logged-in users report "home" and others report "app_unsigned_home".
     */
    fun getHomeScreenID(context: Context): String {
        return if (AccountManager.isLogin(context)) {
            "home"
        } else {
            "app_unsigned_home"
        }
    }

    fun getStateName(state: PlayerController.State ): String {

        // Any state not listed maps to an empty string.
        return  when (state) {
            PlayerController.State.Finished -> { "finished" }
            PlayerController.State.Buffering -> { "buffering" }
            PlayerController.State.Playing -> { "playing" }
            PlayerController.State.Idle -> { "idle" }
            PlayerController.State.Pausing -> { "pausing" }
            PlayerController.State.Preparing -> { "preparing" }
            else -> { "" }
        }
    }

    fun getIndirectObjectTypeFromState(state: PlayerController.State ): String {

        // Only Preparing, named "preparing", yields "action"; Playing or any other state yields
        // "".
        return  when (getStateName(state = state)) {
            "preparing" -> { "action" }
            else -> { "" }
        }
    }


    fun getIndirectObjectIdFromState(state: PlayerController.State ): String {

        // Pairs with the type above: Preparing yields the id "playing", and every other state
        // yields "".
        return  when (getStateName(state = state)) {
            "preparing" -> { "playing" }
            else -> { "" }
        }
    }

    /**
     * Logged-in sessions use the AFilm token and all others use the XFilm token.
     */
    private fun updateAccessTokenTracking(context: Context) {
        if (AccountManager.isLogin(context)) {
            SDKTrackingManager.setAccessToken(AccountManager.getAFilmToken(context))
        } else {
            SDKTrackingManager.setAccessToken(AccountManager.getXFilmToken(context))
        }
    }

    fun setParamsCommonTracking(context: Context) {
        val sfUtils = SFUtils(context)
        val subscriptionVO = AccountManager.getSubscription(context)
        val userInfo:   UserInfo? = AccountManager.getUserInfo(context)
        //Update access token
        updateAccessTokenTracking(context)

        // The timestamp is in seconds, so 1234567890123 ms becomes "1234567890". Kid mode is sent
        // as "1" or "0". The client id and JWT use the user id and AFilm token only when logged in
        // with non-null user info, and otherwise fall back to Build.ID and the XFilm token. A
        // missing subscription sends empty group, campaign and subscription values. The "short_id"
        // and "profile_name" preferences are each sent twice, under the user-profile keys and the
        // profile keys.
        SDKTrackingManager.setParamsCommonPost(
            TrackingParam.getSessionId(sfUtils.getString("session_id_user").checkNull()),
            TrackingParam.getClientTimestamp(
                System.currentTimeMillis().div(1000).toString().checkNull()
            ),
            TrackingParam.getDeviceOsName("android"),
            TrackingParam.getDeviceOsVersion(Build.VERSION.SDK_INT.toString().checkNull()),
            TrackingParam.getModelName(DeviceInfo.getDeviceName().checkNull()),
            TrackingParam.getModelId(Build.MODEL.checkNull()),
            TrackingParam.getDevicePlatform(DeviceInfo.getDevicePlatform().checkNull()),
            TrackingParam.getClientAgent(sfUtils.getString("UserAgent")),
            TrackingParam.getClientTimezone(TimeZone.getDefault().id),
            TrackingParam.getUserId(userInfo?.id?.checkNull() ?: ""),
            TrackingParam.getAppEnvironment(if ("prod" == "sandbox") "dev" else "prod".checkNull()),
            TrackingParam.getUserProfileKidMode(if (sfUtils.getBoolean("is_kids")) "1" else "0"),
            TrackingParam.getClientId(if (AccountManager.isLogin(context) && userInfo != null ) userInfo.id.checkNull() else Build.ID.checkNull()),
            TrackingParam.getJwtToken(if (AccountManager.isLogin(context) && userInfo != null) AccountManager.getAFilmToken(context).checkNull() else AccountManager.getXFilmToken(context).checkNull()),
            TrackingParam.getUserPackageName(userInfo?.packageName ?: ""),
            TrackingParam.getUserPackageId(userInfo?.packageId ?: ""),
            TrackingParam.getUserGroupContent(if (subscriptionVO != null) subscriptionVO.groupContent else ""),
            TrackingParam.getUserCampaignType(if (subscriptionVO != null) subscriptionVO.campaignType else ""),
            TrackingParam.getUserSubscriptionId(if (subscriptionVO != null) subscriptionVO.subscriptionId else ""),
            TrackingParam.getUserProfileId(sfUtils.getString("short_id").checkNull()),
            TrackingParam.getUserProfileName(sfUtils.getString("profile_name").checkNull()),
            TrackingParam.getProfileId(sfUtils.getString("short_id").checkNull()),
            TrackingParam.getProfileName(sfUtils.getString("profile_name").checkNull())
        )
    }
}
