// Stand-in for the Pushwoosh SDK's entry point (the API the app calls, Pushwoosh.getInstance() and
// function.Callback, is not in pushwoosh 4.12.2, the only version served here). There is no push
// service on this machine: registering answers the callback with a failure.
package com.pushwoosh;

import com.pushwoosh.exception.RegisterForPushNotificationsException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;

public class Pushwoosh {
    private static final Pushwoosh INSTANCE = new Pushwoosh();

    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    public void registerForPushNotifications(Callback<String, RegisterForPushNotificationsException> callback) {
        if (callback != null) {
            callback.process(Result.fromException(new RegisterForPushNotificationsException("No push service on this device")));
        }
    }
}
