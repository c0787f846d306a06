// Stand-in for the Pushwoosh SDK's base exception (not served in the version the app calls).
package com.pushwoosh.exception;

public class PushwooshException extends Exception {
    public PushwooshException(String message) {
        super(message);
    }
}
