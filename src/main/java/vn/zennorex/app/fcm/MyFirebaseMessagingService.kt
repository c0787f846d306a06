package vn.zennorex.app.fcm

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.app.BuildConfig
import vn.zennorex.app.app_new.utils.NotificationUtils
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Any exception while handling a message is swallowed, so one bad payload cannot crash the
        // service.
        try {
            // Messages carrying this key are dropped without a notification or scheduled work.
            if (remoteMessage.data.containsKey("af-uinstall-tracking")) return
            // Messages whose "source" is "Insider" are left unhandled here.
            if (remoteMessage.data.containsKey("source") &&
                remoteMessage.data["source"] == "Insider"
            ) return

            // let runs its block whether the Boolean is true or false, so an empty data map still
            // schedules work and posts a notification.
            remoteMessage.data.isNotEmpty().let {
                Timber.i("Message data payload: " + remoteMessage.data)
                scheduleJob()
                createNotification(remoteMessage)
            }
        } catch (e: Exception) {
        }
    }

    private fun createNotification(remoteMessage: RemoteMessage) {
        // The notification payload wins; the data map's "title" and "body" are used only when it
        // is empty.
        val title = checkNull(remoteMessage.notification?.title).ifEmpty {
            checkNull(remoteMessage.data.getOrDefault("title", ""))
        }
        val body = checkNull(remoteMessage.notification?.body).ifEmpty {
            checkNull(remoteMessage.data.getOrDefault("body", ""))
        }
        // The data "url" value is passed as the notification action; it is empty when absent.
        val link = checkNull(remoteMessage.data.getOrDefault("url", ""))
        // A fixed id of 0 means each new push notification takes the place of the previous one.
        NotificationUtils.createPushNotification(
            applicationContext,
            notificationID = 0,
            title = title,
            content = body,
            link = link
        )
    }

    /**
     * Called when the FCM registration token is updated.
     */
    override fun onNewToken(token: String) {
        try {
            // Adjust and the clipboard share one try, so a clipboard failure is logged and the
            // token is still sent to the server below. Only a debug build copies the token to the
            // clipboard, where other apps can read it.
            Adjust.setPushToken(token, applicationContext)
            if (BuildConfig.BUILD_TYPE == "debug") {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("copy text", token)
                clipboard.setPrimaryClip(clip)
            }
        } catch (e: Exception) {
            printLog(e)
        }
        sendRegistrationToServer(token)
    }

    /**
     * Schedule async work using WorkManager.
     */
    private fun scheduleJob() {
        try {
            val work = OneTimeWorkRequest.Builder(MyWorker::class.java).build()
            WorkManager.getInstance().beginWith(work).enqueue()
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the token to the account service when a film token is stored.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {
        try {
            // The token is sent only when an A or X film token is stored; otherwise nothing is
            // sent.
            if (AccountManager.getAFilmToken(this).length > 0 || AccountManager.getXFilmToken(this).length > 0) {
                val request = ApiUtils.createAccountService(this).sendToken(token)
                request.enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>, response: Response<String>) {
                        if (response.isSuccessful) {
                            // The flag is set only on a successful response; failures leave it
                            // untouched.
                            SFUtils(this@MyFirebaseMessagingService).putBoolean("isPushSeverSuccess", true)
                        }
                    }

                    override fun onFailure(call: Call<String>, t: Throwable) {
                    }
                })
            }
        } catch (e: Exception) {
        }
    }

}
