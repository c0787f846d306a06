// Stand-in for the Pushwoosh SDK's registration failure (not served in the version the app calls).
package com.pushwoosh.exception;

public class RegisterForPushNotificationsException extends PushwooshException {
    public RegisterForPushNotificationsException(String message) {
        super(message);
    }
}
