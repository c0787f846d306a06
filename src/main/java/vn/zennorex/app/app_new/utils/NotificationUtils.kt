/*
 * Builds and posts a local notification whose sound follows the user's notification setting in
 * SessionManager. createPushNotification picks a sound Uri and a matching channel id, then builds
 * a notification that opens HomeActivity with a URI. It makes sure that channel exists and then
 * posts the notification under the caller's id. Each sound has its own channel id because from
 * Android 8.0 a channel's sound cannot be changed once the channel exists. Exceptions are
 * swallowed, so a failure yields no notification instead of a crash.
 */
package vn.zennorex.app.app_new.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.NotificationSound
import vn.zennorex.app.app_new.pref.SessionManager

object NotificationUtils {

    private const val NOTIFICATION_PUSHWOOSH_CHANNEL_ID = "FIM_PLUS_PUSHWOOSH_CHANNEL"

    // SOUND
    private const val NOTIFICATION_PUSHWOOSH_CHANNEL_ID_SOUND_GALAXY = "NOTIFICATION_CHANNEL_ID_SOUND_GALAXY"
    private const val NOTIFICATION_PUSHWOOSH_CHANNEL_ID_SOUND_THIENHA = "NOTIFICATION_CHANNEL_ID_SOUND_THIENHA"
    private const val NOTIFICATION_PUSHWOOSH_CHANNEL_ID_SOUND_DEFAULT = "NOTIFICATION_CHANNEL_ID_SOUND_DEFAULT"


    fun createPushNotification(
        context: Context,
        notificationID: Int,
        title: String,
        content: String,
        link: String?,
        notificationPushFrom: String = "None"
    ) {
        try {
            // A missing title or body posts nothing and reports nothing.
            if (title.isEmpty() || content.isEmpty()) return

            val soundPair = createSoundUriAndChannel(context)
            val soundUri = soundPair.first
            val channelName = soundPair.second
            val builder = createBuilderNotification(context, channelName, soundUri, title, content, link, notificationPushFrom)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel must exist before notify on API 26 and later, or the notification is not
            // shown.
            createNotificationChannel(notificationManager, channelName, soundUri)

            notificationManager.notify(notificationID, builder.build())
        } catch (ex: Exception) {
        }
    }

    private fun createBuilderNotification(context: Context, channelID: String, soundUri: Uri, title: String, content: String, link: String?, notificationPushFrom: String = "None"): NotificationCompat.Builder {
        // Only pushes whose source is exactly "Notification" carry a deep link. When link is null
        // or empty they fall back to the fixed notification scheme URI, and every other source
        // gets Uri.parse("").
        val uri = if(notificationPushFrom == "Notification") link.takeIf { !it.isNullOrEmpty() }?.let {
            Uri.parse(it)
        } ?: Uri.parse("glxp://notification")
        else Uri.parse("")

        val pnIntent: PendingIntent? = getPendingIntent(context, uri)
        return NotificationCompat.Builder(context, channelID).apply {
            setContentTitle(title)
            setContentText(content)
            setContentIntent(pnIntent)
            setSmallIcon(getNotificationIcon())
            setWhen(System.currentTimeMillis())
            // Priority and setSound only take effect below API 26. From 26 on, the channel's
            // importance and sound are used instead.
            priority = NotificationCompat.PRIORITY_DEFAULT
            setChannelId(channelID)
            setAutoCancel(true)
            setSound(soundUri, AudioManager.STREAM_NOTIFICATION)
        }
    }

    private fun createSoundUriAndChannel(context: Context): Pair<Uri, String> {
        // Starts from the system default notification sound and the default channel, which is also
        // the result when the setting is off.
        var resultSoundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        var resultChannelID = NOTIFICATION_PUSHWOOSH_CHANNEL_ID_SOUND_DEFAULT

        val sessionConfigNotification = SessionManager.getInstance().sessionConfigNotification
        try {
            if (!sessionConfigNotification.isEnable){
                resultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                resultChannelID = NOTIFICATION_PUSHWOOSH_CHANNEL_ID_SOUND_DEFAULT
            }else{
                // Any sound type other than the ThienHa value, including an unknown one, selects
                // the galaxyplay raw sound and its channel.
                if (sessionConfigNotification.typeNotificationSound == NotificationSound.ThienHa.value){
                    try {
                        resultChannelID = NOTIFICATION_PUSHWOOSH_CHANNEL_ID_SOUND_THIENHA
                        resultSoundUri = context.getUriFromRaw(R.raw.thienha)
                    } catch (e: Exception) {}
                }else{
                    try {
                        resultChannelID = NOTIFICATION_PUSHWOOSH_CHANNEL_ID_SOUND_GALAXY
                        resultSoundUri = context.getUriFromRaw(R.raw.galaxyplay)
                    } catch (e: Exception) {}
                }
            }
        }catch (e: Exception){
            resultChannelID = NOTIFICATION_PUSHWOOSH_CHANNEL_ID_SOUND_DEFAULT
        }

        // When the chosen Uri is null, the sound and the channel id both go back to the default
        // pair, so the id still names the sound it carries.
        if (resultSoundUri == null) {
            resultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            resultChannelID = NOTIFICATION_PUSHWOOSH_CHANNEL_ID_SOUND_DEFAULT
        }

        return Pair(resultSoundUri, resultChannelID)
    }

    private fun createNotificationChannel(notificationManager: NotificationManager, channelName: String, soundUri: Uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Remove the Pushwoosh notification channel
            try {
                // Removes the channel under the first, fixed id on each call, so only the
                // sound-specific channels stay listed in system settings.
                notificationManager.deleteNotificationChannel(NOTIFICATION_PUSHWOOSH_CHANNEL_ID)
            } catch (ignored: Exception) {}

            // Creating a channel again with an existing id keeps the sound it was first created
            // with, so the id, not this call, decides which sound plays.
            val channel = NotificationChannel(channelName, "GalaxyPlay", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = ""
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            channel.setSound(soundUri, audioAttributes)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun getPendingIntent(context: Context, uri: Uri): PendingIntent? {
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra("fromNotificationMessage", true)
        intent.data = uri
        // With CLEAR_TOP and SINGLE_TOP together, a running HomeActivity gets the intent in
        // onNewIntent instead of a new copy being stacked.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val stackBuilder = TaskStackBuilder.create(context)
        // Builds the back stack from HomeActivity's declared parent chain, so pressing Back
        // follows the manifest hierarchy.
        stackBuilder.addParentStack(HomeActivity::class.java)
        stackBuilder.addNextIntent(intent)

        // FLAG_IMMUTABLE only exists from API 23, and from API 31 a mutability flag must be given
        // or creating the PendingIntent fails.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        else
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun getNotificationIcon(): Int {
        return R.drawable.ic_logo_symbo_1
    }

}
