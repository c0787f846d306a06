/*
 * Builds Retrofit services for the account API whose OkHttp client rewrites each request and
 * recovers from expired tokens. createService and createServiceCoroutine each make a fresh
 * OkHttpClient with the ApiUtils timeouts and an interceptor. That interceptor calls createRequest
 * to add a profile_id query and the caller's headers, then reacts to the status. A 498 or 401
 * triggers refreshToken; a 499, or a refresh that itself answers 499 or 401, clears storage and
 * calls refreshGuestToken; a successful refresh retries the request once. The two static Retrofit
 * builders are shared by every call and are locked while a client is attached and built.
 */
package vn.zennorex.app.lite.api;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import timber.log.Timber;

import vn.zennorex.app.app_new.utils.AppFuncKt;
import vn.zennorex.app.player.AccountManager;
import vn.zennorex.app.player.DeviceInfo;
import vn.zennorex.app.player.SFUtils;

public class AccountGenerator {
    /**
     * Resolved once when the class loads; both builders below use it, so every service from this
     * class targets the same host.
     */
    private static final String API_BASE_URL = vn.zennorex.app.app_new.network.ApiHost.base("https://api.streaming.example/");
    /**
     * Retrofit consults converters in the order they are added, so the scalars converter handles
     * String and primitive bodies before Gson takes the rest; the RxJava2 adapter lets service
     * methods return RxJava 2 types such as Single or Observable.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder().baseUrl(API_BASE_URL).addConverterFactory(ScalarsConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create());
    /**
     * Configured identically to builder but a separate instance, so createServiceCoroutine locks
     * and reconfigures it independently of createService.
     */
    private static Retrofit.Builder builderCoroutine = new Retrofit.Builder().baseUrl(API_BASE_URL).addConverterFactory(ScalarsConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create());

    /**
     * Returns a service bound to a new OkHttpClient whose interceptor applies headers to every
     * request, or null when headers is null; an empty map is accepted and then only the profile_id
     * query is added. The context is captured by the interceptor and read again on every request
     * and retry.
     */
    public static <S> S createService(Class<S> serviceClass, final Map<String, String> headers, Context context) {
        if (headers != null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.callTimeout(ApiUtils.CALL_TIME_OUT, TimeUnit.SECONDS);
            builder.readTimeout(ApiUtils.READ_TIME_OUT, TimeUnit.SECONDS);
            builder.connectTimeout(ApiUtils.CONNECT_TIME_OUT, TimeUnit.SECONDS);
            // The write timeout reuses CONNECT_TIME_OUT; with the declared values every timeout
            // here is 30 seconds.
            builder.writeTimeout(ApiUtils.CONNECT_TIME_OUT, TimeUnit.SECONDS);
            builder.addInterceptor(chain -> {
                // createRequest always starts from chain.request(), so this map's headers go onto
                // the untouched original and are not carried into retries, which build their own
                // header map.
                Request newRequest = createRequest(chain, headers, context);
                Response response = chain.proceed(newRequest);
                // 498 or 401: refresh the access token and retry the request
                if (response.code() == 498 || response.code() == 401) {
                    // Inside the lambda, builder names this method's local OkHttpClient.Builder,
                    // so the lock serializes token refreshes only among calls made through this
                    // one client.
                    synchronized (builder) {
                        // Yields 200 on success, the server's code on an unsuccessful reply, or 0
                        // when not logged in or the call throws; any status other than 200, 499
                        // and 401 falls through and the original response is returned unchanged.
                        int refreshTokenStatus = refreshToken(context);
                        if (refreshTokenStatus == 200) {
                            Map<String, String> authToken = new HashMap<>();
                            SFUtils sfUtils = new SFUtils(context);
                            // The token is chosen by login state at retry time: the A token when
                            // logged in, the X token otherwise, each paired with the stored
                            // language.
                            if (AccountManager.isLogin(context)) {
                                authToken.put("Access-Token", AccountManager.getAFilmToken(context));
                                authToken.put("Accept-Language", sfUtils.getLanguage());
                            } else {
                                authToken.put("Access-Token", AccountManager.getXFilmToken(context));
                                authToken.put("Accept-Language", sfUtils.getLanguage());
                            }
                            // Closed before the second proceed so its body and connection are
                            // released; only the retry's response is handed back.
                            if (response != null)
                                response.close();
                            Request renewRequest = createRequest(chain, authToken, context);
                            Response renewResponse = chain.proceed(renewRequest);
                            return renewResponse;
                        } else if (refreshTokenStatus == 499 || refreshTokenStatus == 401) {
                            new SFUtils(context).clear();
                            if (AccountGenerator.refreshGuestToken(context)) {
                                Map<String, String> authToken = new HashMap<>();
                                SFUtils sfUtils = new SFUtils(context);
                                authToken.put("Access-Token", AccountManager.getXFilmToken(context));
                                authToken.put("Accept-Language", sfUtils.getLanguage());
                                try {
                                    if (response != null)
                                        response.close();
                                    Request renewRequest = createRequest(chain, authToken, context);
                                    Response renewResponse = chain.proceed(renewRequest);
                                    return renewResponse;
                                } catch (IOException e) {
                                    // The first response is closed by now, so the error is passed
                                    // on to the caller.
                                    throw e;
                                }
                            }
                        }
                    }
                } else if (response.code() == 499) {
                    // 499: clear stored data, fetch a new guest token and retry the request
                    synchronized (builder) {
                        new SFUtils(context).clear();
                        // Same recovery as the failed-refresh branch above; a false result leaves
                        // the original 499 response to be returned at the end.
                        if (AccountGenerator.refreshGuestToken(context)) {
                            Map<String, String> authToken = new HashMap<>();
                            SFUtils sfUtils = new SFUtils(context);
                            authToken.put("Access-Token", AccountManager.getXFilmToken(context));
                            authToken.put("Accept-Language", sfUtils.getLanguage());
                            try {
                                if (response != null)
                                    response.close();
                                Request renewRequest = createRequest(chain, authToken, context);
                                Response renewResponse = chain.proceed(renewRequest);
                                return renewResponse;
                            } catch (IOException e) {
                                throw e;
                            }
                        }
                    }
                } else {
                    // Every other status, success included, is reported through
                    // checkCodeErrorWithEventBus; the codes handled above are not reported, even
                    // when recovery fails.
                    AppFuncKt.checkCodeErrorWithEventBus(response.code(), null, null, null, null);
                }
                return response;
            });
            OkHttpClient client = builder.build();
            Retrofit retrofit;
            // Retrofit.Builder is shared and client(...) mutates it, so setting the client and
            // building happen under one lock; otherwise another thread could swap in its client
            // between the two steps.
            synchronized (AccountGenerator.builder) {
                retrofit = AccountGenerator.builder.client(client).build();
            }
            return retrofit.create(serviceClass);
        } else {
            return null;
        }
    }

    /**
     * Same interceptor, retry rules and null-on-null-headers result as createService; the only
     * difference is that the Retrofit instance comes from builderCoroutine.
     */
    public static <S> S createServiceCoroutine(Class<S> serviceClass, final Map<String, String> headers, Context context) {
        if (headers != null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.callTimeout(ApiUtils.CALL_TIME_OUT, TimeUnit.SECONDS);
            builder.readTimeout(ApiUtils.READ_TIME_OUT, TimeUnit.SECONDS);
            builder.connectTimeout(ApiUtils.CONNECT_TIME_OUT, TimeUnit.SECONDS);
            builder.writeTimeout(ApiUtils.CONNECT_TIME_OUT, TimeUnit.SECONDS);
            builder.addInterceptor(chain -> {
                Request newRequest = createRequest(chain, headers, context);
                Response response = chain.proceed(newRequest);
                // 498 or 401: refresh the access token and retry the request
                if (response.code() == 498 || response.code() == 401) {
                    synchronized (builder) {
                        int refreshTokenStatus = refreshToken(context);
                        if (refreshTokenStatus == 200) {
                            Map<String, String> authToken = new HashMap<>();
                            SFUtils sfUtils = new SFUtils(context);
                            if (AccountManager.isLogin(context)) {
                                authToken.put("Access-Token", AccountManager.getAFilmToken(context));
                                authToken.put("Accept-Language", sfUtils.getLanguage());
                            } else {
                                authToken.put("Access-Token", AccountManager.getXFilmToken(context));
                                authToken.put("Accept-Language", sfUtils.getLanguage());
                            }
                            if (response != null)
                                response.close();
                            Request renewRequest = createRequest(chain, authToken, context);
                            Response renewResponse = chain.proceed(renewRequest);
                            return renewResponse;
                        } else if (refreshTokenStatus == 499 || refreshTokenStatus == 401) {
                            new SFUtils(context).clear();
                            if (AccountGenerator.refreshGuestToken(context)) {
                                Map<String, String> authToken = new HashMap<>();
                                SFUtils sfUtils = new SFUtils(context);
                                authToken.put("Access-Token", AccountManager.getXFilmToken(context));
                                authToken.put("Accept-Language", sfUtils.getLanguage());
                                try {
                                    if (response != null)
                                        response.close();
                                    Request renewRequest = createRequest(chain, authToken, context);
                                    Response renewResponse = chain.proceed(renewRequest);
                                    return renewResponse;
                                } catch (IOException e) {
                                    throw e;
                                }
                            }
                        }
                    }
                } else if (response.code() == 499) {
                    // 499: clear stored data, fetch a new guest token and retry the request
                    synchronized (builder) {
                        new SFUtils(context).clear();
                        if (AccountGenerator.refreshGuestToken(context)) {
                            Map<String, String> authToken = new HashMap<>();
                            SFUtils sfUtils = new SFUtils(context);
                            authToken.put("Access-Token", AccountManager.getXFilmToken(context));
                            authToken.put("Accept-Language", sfUtils.getLanguage());
                            try {
                                if (response != null)
                                    response.close();
                                Request renewRequest = createRequest(chain, authToken, context);
                                Response renewResponse = chain.proceed(renewRequest);
                                return renewResponse;
                            } catch (IOException e) {
                                throw e;
                            }
                        }
                    }
                } else {
                    AppFuncKt.checkCodeErrorWithEventBus(response.code(), null, null, null, null);
                }
                return response;
            });
            OkHttpClient client = builder.build();
            Retrofit retrofit;
            // Locked for the same reason as in createService, but on the separate builderCoroutine
            // instance.
            synchronized (builderCoroutine) {
                retrofit = builderCoroutine.client(client).build();
            }
            return retrofit.create(serviceClass);
        } else {
            return null;
        }
    }

    /**
     * Result codes: 0 when not logged in or when anything throws, 200 when the refresh succeeds,
     * otherwise the HTTP status of the failed reply. For example, a server 401 is returned as 401
     * and sends the interceptor into its guest-token branch.
     */
    private static int refreshToken(Context mActivity) {
        try {
            if (!AccountManager.isLogin(mActivity)) {
                return 0;
            }
            // Runs synchronously on the interceptor's thread through a service built with the R
            // token header; that service gets its own interceptor from createService.
            retrofit2.Response<String> response = ApiUtils.createAccountService1(mActivity).refreshToken().execute();
            if (response.isSuccessful()) {
                try {
                    SFUtils sfUtils = new SFUtils(mActivity);
                    // A missing header yields null, which is still passed to putString; any
                    // exception while storing is swallowed and the refresh still counts as
                    // successful.
                    String token = response.headers().get("x-fim-atoken");
                    Timber.d("x-fim-atoken 8");
                    sfUtils.putString("x-fim-atoken", token);
                } catch (Exception ignored) {

                }
                return 200;
            }
            return response.code();
        } catch (Exception exception) {
            return 0;
        }
    }

    /**
     * Fetches configuration with the current device list and stores the x-fim-gtoken response
     * header. It returns true only when the HTTP call succeeded, even if storing the header
     * failed, and false on IOException; other exceptions propagate to the interceptor.
     */
    private static boolean refreshGuestToken(Context mActivity) {
        try {
            retrofit2.Response<String> response = ApiUtils.createAccountService(mActivity).getConfigure(DeviceInfo.INSTANCE.getListDeviceNew(mActivity)).execute();
            if (response.isSuccessful()) {
                try {
                    SFUtils sfUtils = new SFUtils(mActivity);
                    String token = response.headers().get("x-fim-gtoken");
                    sfUtils.putString("x-fim-gtoken", token);
                } catch (Exception ignored) {

                }
            }
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }

    }

    /**
     * Builds the outgoing request from the chain's original request. When the user is logged in
     * and a non-blank short_id is stored, it appends profile_id, then adds each map entry. For a
     * logged-in user with short_id abc, /x?a=1 becomes /x?a=1&profile_id=abc.
     */
    public static Request createRequest(Interceptor.Chain chain, Map<String, String> headers, Context context) {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        try {

            // Any exception while checking login or reading short_id is ignored, so the request
            // goes out without profile_id rather than failing.
            if (AccountManager.isLogin(context)) {
                String shortId = new SFUtils(context).getString("short_id");
                if (shortId != null && !shortId.trim().isEmpty()) {
                    urlBuilder.addQueryParameter("profile_id", shortId);
                }
            }
        } catch (Exception ignored) {

        }
        HttpUrl url = urlBuilder.build();
        Request.Builder requestBuilder = request.newBuilder().url(url);

        // addHeader appends rather than replaces, so a name already on the original request ends
        // up with both values; headers must be non-null here, which both createService variants
        // check before installing the interceptor.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        return requestBuilder.build();
    }
}
