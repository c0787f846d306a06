/*
 * Holds a serializable notification setting, an on/off flag and an integer sound code defaulting
 * to DefaultGalaxy, and turns that code into a localized display name for the UI.
 */
package vn.zennorex.app.app_new.model

import android.content.Context
import kotlinx.serialization.Serializable
import vn.zennorex.app.R

@Serializable
data class ConfigNotificationModel(
    var isEnable: Boolean = false,
    var typeNotificationSound:Int = NotificationSound.DefaultGalaxy.value,
){

    fun getTypeName(context: Context):String{
        return when(typeNotificationSound){
            NotificationSound.DefaultGalaxy.value ->{
                context.getString(R.string.name_notification_default)
            }
            NotificationSound.ThienHa.value ->{
                context.getString(R.string.name_notification_thien_ha)
            }
            else -> {
                // Any sound code other than the two matched values gives an empty name instead of
                // an error.
                return  ""
            }
        }
    }

}
