// Stand-in for the Pushwoosh SDK's Callback (not served in the version the app calls).
package com.pushwoosh.function;

import com.pushwoosh.exception.PushwooshException;

public interface Callback<T, E extends PushwooshException> {
    void process(Result<T, E> result);
}
