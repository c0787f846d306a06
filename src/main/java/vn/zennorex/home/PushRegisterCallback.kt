/*
 * Push registration callback that logs, at info level, the token on success or the exception
 * message on failure.
 */
package vn.zennorex.home

import com.pushwoosh.exception.RegisterForPushNotificationsException
import com.pushwoosh.function.Callback
import com.pushwoosh.function.Result
import timber.log.Timber

/**
 * Logs the result of registering for push notifications
 */
object PushRegisterCallback : Callback<String, RegisterForPushNotificationsException>{
    override fun process(result: Result<String, RegisterForPushNotificationsException>) {
        if (result.isSuccess) {
            Timber.i("Successfully registered for push notifications with token: %s", result.data)
        } else {
            // The exception can be null here; the safe call then passes null to the format
            // argument.
            Timber.i("Failed to register for push notifications:u %s", result.exception?.message)
        }
    }
}
