// Stand-in for Firebase Performance's OkHttp instrumentation (firebase-perf is not served by any
// registry reachable here): no traces are recorded; the call runs as is.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
