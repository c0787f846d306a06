/*
 * A single-method callback visible only inside its package; implementations receive each client
 * once it exists.
 */
package com.branovex.sdk.okhttp;

import okhttp3.OkHttpClient;

/**
 * Hears each OkHttp client the plugin builds.
 */
interface OkHttpClientCreatedListener {
    void onClientCreated(OkHttpClient client);
}
