/*
 * Builds Retrofit services for the root API base URL whose interceptors add profile, kid, tablet
 * and app-version query parameters plus the caller's headers, and recover from rejected tokens.
 * createService and createServiceCoroutine differ only in which of two identically configured
 * static builders they build on and whether a null map is logged. In both, 401 or 498 triggers
 * refreshToken, whose result picks a retry with refreshed headers or a storage reset and guest
 * fetch through refreshGuestToken; 499 goes straight to the reset. Every retry is rebuilt by
 * createRequest from the interceptor's incoming request.
 */
package vn.zennorex.app.lite.api;

import android.content.Context;
import android.content.res.Resources;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.utils.AppFuncKt;
import vn.zennorex.app.player.AccountManager;
import vn.zennorex.app.player.DeviceInfo;
import vn.zennorex.app.player.SFUtils;

public class CMGenerator {
    private static final String API_BASE_URL = vn.zennorex.app.app_new.network.ApiHost.base("https://api.streamapp.example/");
    /**
     * Used by createService. client(...) and build() run together inside synchronized(builder), so
     * concurrent calls cannot swap each other's client before building. Scalars comes before Gson,
     * so String results use the scalars converter.
     */
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create());

    /**
     * Configured the same way as builder but locked separately, so builds for
     * createServiceCoroutine and createService never wait on each other.
     */
    private static Retrofit.Builder builderCoroutine =
            new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create());


    /**
     * Returns null without logging when authToken is null. Otherwise it builds a new client whose
     * interceptor matches createService step for step.
     */
    public static <S> S createServiceCoroutine(Class<S> serviceClass,
                                               final Map<String, String> authToken,
                                               Context context
                                               ) {

        if(authToken != null) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.callTimeout(ApiUtils.CALL_TIME_OUT, TimeUnit.SECONDS);
            httpClient.readTimeout(ApiUtils.READ_TIME_OUT, TimeUnit.SECONDS);
            httpClient.connectTimeout(ApiUtils.CONNECT_TIME_OUT, TimeUnit.SECONDS);
            // The write timeout reuses the connect-timeout constant.
            httpClient.writeTimeout(ApiUtils.CONNECT_TIME_OUT, TimeUnit.SECONDS);
            httpClient.addInterceptor(chain -> {

                // createRequest reads chain.request(), so the first attempt and any retry start
                // from the same request and carry only one set of query parameters.
                Request request = createRequest(chain, authToken, context);


                Response response = chain.proceed(request);
                // Worked trace: a guest gets 401, and refreshToken returns 499 because nobody is
                // logged in. Storage is then reset, a guest token fetched and the request
                // replayed. A logged-in user whose refresh call fails with 500 gets 500 from
                // refreshToken; no branch matches, and the first 401 response is returned.
                if (response.code() == 498 || response.code() == 401) {
                    // The lock is this service's OkHttpClient.Builder, so concurrent calls on one
                    // service refresh one at a time. Separate services do not share it.
                    synchronized (httpClient) {
                        // Access token rejected: try to refresh it
                        int statusRefresh = refreshToken(context);

                        // Matches the refresh call's own 401 or 499, and also the 499 that
                        // refreshToken returns for a logged-out user.
                        if (statusRefresh == 499 || statusRefresh== 401) {
                            // Session invalid: clear stored data and fetch a guest token
                            SFUtils sfUtils = new SFUtils(context);
                            sfUtils.clear();
                            boolean is = refreshGuestToken(context);

                            // If the guest fetch fails, the first response stays and is returned
                            // after the block.
                            if(is) {
                                // Retry with the guest token
                                Map<String, String> authToken1 = new HashMap<>();
                                SFUtils sfUtils1 = new SFUtils(context);
                                String xFToken = AccountManager.getXFilmToken(context);
                                authToken1.put("Access-Token", xFToken);
                                authToken1.put("Accept-Language", sfUtils1.getLanguage());
                                try {
                                    // Closing the first response releases its connection before
                                    // the second proceed.
                                    if (response != null) {
                                        response.close();
                                    }
                                    Request renewRequest = createRequest(chain, authToken1, context);
                                    // If this retry throws IOException, it is passed on to the
                                    // caller.
                                    response = chain.proceed(renewRequest);

                                } catch (IOException e) {
                                    throw e;
                                }
                            }

                        }else if (statusRefresh == 200){
                            // Refresh success.

                            Map<String, String> authToken1 = new HashMap<>();
                            SFUtils sfUtils1 = new SFUtils(context);
                            // Logged-in users retry with getAFilmToken and others with
                            // getXFilmToken. Accept-Language is read again rather than copied from
                            // authToken.
                            if (AccountManager.isLogin(context)) {
                                authToken1.put("Access-Token", AccountManager.getAFilmToken(context));
                                authToken1.put("Accept-Language", sfUtils1.getLanguage());
                            } else {
                                String xFToken = AccountManager.getXFilmToken(context);
                                authToken1.put("Access-Token", xFToken);
                                authToken1.put("Accept-Language", sfUtils1.getLanguage());
                            }

                            if (response != null) {
                                response.close();
                            }
                            Request renewRequest = createRequest(chain, authToken1, context);
                            // Returned directly, so neither a successful nor a failing retry
                            // reaches checkCodeErrorWithEventBus. There is at most one retry.
                            return chain.proceed(renewRequest);
                        }
                    }
                }else if(response.code() == 499){
                    synchronized (httpClient) {
                        // Session invalid: clear stored data and fetch a guest token

                        SFUtils sfUtils = new SFUtils(context);
                        sfUtils.clear();
                        boolean is = refreshGuestToken(context);

                        if(is) {
                            // Retry with the guest token
                            Map<String, String> authToken1 = new HashMap<>();
                            SFUtils sfUtils1 = new SFUtils(context);
                            String xFToken = AccountManager.getXFilmToken(context);
                            authToken1.put("Access-Token", xFToken);
                            authToken1.put("Accept-Language", sfUtils1.getLanguage());
                            try {
                                if (response != null) {
                                    response.close();
                                }
                                Request renewRequest = createRequest(chain, authToken1, context);
                                response = chain.proceed(renewRequest);

                            } catch (IOException e) {
                                throw e;
                            }
                        }
                    }
                }
                else {
                    // All other statuses, successes included, are reported with four null
                    // arguments. Retried responses are never reported.
                    AppFuncKt.checkCodeErrorWithEventBus(response.code(),null,null,null,null);
                }
                return response;
            });
            OkHttpClient client = httpClient.build();
            Retrofit retrofit;
            // Locks builderCoroutine, the builder this method sets its client on.
            synchronized (builderCoroutine) {
                retrofit = builderCoroutine.client(client).build();
            }
            return retrofit.create(serviceClass);

        }else{
            return null;
        }
    }


    /**
     * Same interceptor as createServiceCoroutine, built on builder instead. A null authToken is
     * logged and null returned.
     */
    public static <S> S createService(Class<S> serviceClass, final Map<String, String> authToken, Context context) {

        if(authToken != null) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.callTimeout(ApiUtils.CALL_TIME_OUT, TimeUnit.SECONDS);
            httpClient.readTimeout(ApiUtils.READ_TIME_OUT, TimeUnit.SECONDS);
            httpClient.connectTimeout(ApiUtils.CONNECT_TIME_OUT, TimeUnit.SECONDS);
            httpClient.writeTimeout(ApiUtils.CONNECT_TIME_OUT, TimeUnit.SECONDS);
            httpClient.addInterceptor(chain -> {

                // Built from chain.request(), so a retry does not repeat the query parameters
                // added here.
                Request request = createRequest(chain, authToken, context);


                Response response = chain.proceed(request);
                // A 401 or 498 from a guest always ends up on the guest path, because refreshToken
                // returns 499 when nobody is logged in.
                if (response.code() == 498 || response.code() == 401) {
                    // Per-service lock: concurrent calls through this service run token recovery
                    // one after another.
                    synchronized (httpClient) {
                        // Access token rejected: try to refresh it
                        int statusRefresh = refreshToken(context);

                        if (statusRefresh == 499 || statusRefresh== 401) {
                            // Session invalid: clear stored data and fetch a guest token
                            SFUtils sfUtils = new SFUtils(context);
                            // Storage is reset before the guest fetch, so a failed fetch leaves it
                            // reset and the first response is returned.
                            sfUtils.clear();
                            boolean is = refreshGuestToken(context);

                            if(is) {
                                // Retry with the guest token
                                Map<String, String> authToken1 = new HashMap<>();
                                SFUtils sfUtils1 = new SFUtils(context);
                                String xFToken = AccountManager.getXFilmToken(context);
                                authToken1.put("Access-Token", xFToken);
                                authToken1.put("Accept-Language", sfUtils1.getLanguage());
                                try {
                                    if (response != null) {
                                        response.close();
                                    }
                                    Request renewRequest = createRequest(chain, authToken1, context);
                                    // An IOException here is passed on to the caller.
                                    response = chain.proceed(renewRequest);

                                } catch (IOException e) {
                                    throw e;
                                }
                            }

                        }else if (statusRefresh == 200){
                            // Refresh success.

                            Map<String, String> authToken1 = new HashMap<>();
                            SFUtils sfUtils1 = new SFUtils(context);
                            // Logged-in users get getAFilmToken and guests getXFilmToken, each
                            // paired with the stored language.
                            if (AccountManager.isLogin(context)) {
                                authToken1.put("Access-Token", AccountManager.getAFilmToken(context));
                                authToken1.put("Accept-Language", sfUtils1.getLanguage());
                            } else {
                                String xFToken = AccountManager.getXFilmToken(context);
                                authToken1.put("Access-Token", xFToken);
                                authToken1.put("Accept-Language", sfUtils1.getLanguage());
                            }

                            if (response != null) {
                                response.close();
                            }
                            Request renewRequest = createRequest(chain, authToken1, context);
                            // One retry, returned without being reported.
                            return chain.proceed(renewRequest);
                        }
                    }
                }else if(response.code() == 499){
                    // For 499, storage is reset and a guest token fetched without a refresh
                    // attempt.
                    synchronized (httpClient) {
                        // Session invalid: clear stored data and fetch a guest token

                        SFUtils sfUtils = new SFUtils(context);
                        sfUtils.clear();
                        boolean is = refreshGuestToken(context);

                        if(is) {
                            // Retry with the guest token
                            Map<String, String> authToken1 = new HashMap<>();
                            SFUtils sfUtils1 = new SFUtils(context);
                            String xFToken = AccountManager.getXFilmToken(context);
                            authToken1.put("Access-Token", xFToken);
                            authToken1.put("Accept-Language", sfUtils1.getLanguage());
                            try {
                                if (response != null) {
                                    response.close();
                                }
                                Request renewRequest = createRequest(chain, authToken1, context);
                                response = chain.proceed(renewRequest);

                            } catch (IOException e) {
                                throw e;
                            }
                        }
                    }
                }
                else {
                    // Reports every status other than 401, 498 and 499.
                    AppFuncKt.checkCodeErrorWithEventBus(response.code(),null,null,null,null);
                }
                return response;
            });
            OkHttpClient client = httpClient.build();
            Retrofit retrofit;
            synchronized (builder) {
                retrofit = builder.client(client).build();
            }
            // Retrofit.Builder.build() copies its settings, so this service keeps the client set
            // above.
            return retrofit.create(serviceClass);

        }else{
            Logger.e("Authorize Token is empty");
            return null;
        }
    }


    /**
     * Returns 499 when nobody is logged in, which sends the interceptor to the guest path. It
     * returns 0 when anything throws, the refresh call's status when that status is not 2xx, and
     * 200 after success.
     */
    private static int refreshToken(Context mActivity) {

        retrofit2.Response<String> responseX = null;
        try {
            if(AccountManager.isLogin(mActivity)){
                Call<String> call = ApiUtils.createAccountService1(mActivity).refreshToken();
                responseX = call.execute();
                if(!responseX.isSuccessful()){
                    return responseX.code();
                }
            }else{
                return 499;
            }
        } catch (Exception e) {
            return 0;
        }

        try {
            SFUtils sfUtils = new SFUtils(mActivity);
            // Headers.get yields null when the header is absent; that null is stored, and 200 is
            // still returned.
            String x_fim_atoken = responseX.headers().get("x-fim-atoken");
            sfUtils.putString("x-fim-atoken", x_fim_atoken);
        } catch (Exception e) {

        }
        return HttpURLConnection.HTTP_OK;


    }

    /**
     * True exactly for a 2xx configuration response, even if storing x-fim-gtoken threw.
     * IOException gives false, and other exceptions propagate.
     */
    private static boolean refreshGuestToken(Context mActivity) {
        // Fetch the configuration and store the guest token it returns
        try{
            Call<String> call = ApiUtils.createAccountService(mActivity).getConfigure(DeviceInfo.INSTANCE.getListDeviceNew(mActivity));
            retrofit2.Response<String> erroRespone = call.execute();
            if(erroRespone.isSuccessful()){
                try{
                    String token = erroRespone.headers().get("x-fim-gtoken");
                    SFUtils sfUtils = new SFUtils(mActivity);
                    sfUtils.putString("x-fim-gtoken",token);
                }catch (Exception e){

                }
            }
            return erroRespone.isSuccessful();
        } catch (IOException e) {
            return false;
        }

    }


    /**
     * Starts from the incoming URL, so its existing query stays. It then adds profile_id (logged
     * in with a non-blank short_id), isKid (logged in), isTablet=true (either tablet resource
     * true) and app_version (always). Example: a logged-in phone user who is not in kid mode, with
     * short_id p1, gets profile_id=p1, isKid=0 and app_version. Each authToken entry is then
     * appended with addHeader.
     */
    public static Request createRequest(Interceptor.Chain chain, Map<String, String> authToken, Context context) {
        Request original = chain.request();
        // Request customization: add query parameters and request headers
        HttpUrl.Builder originalHttpUrlBuilder = original.url().newBuilder();
        try{
            if(AccountManager.isLogin(context)) {
                SFUtils sfUtils = new SFUtils(context);
                String shortID = sfUtils.getString("short_id");

                if(shortID != null && !shortID.trim().isEmpty()) {
                    originalHttpUrlBuilder.addQueryParameter("profile_id", shortID);
                }
                // A logged-in user sends isKid as 1 or 0 unless an exception interrupts;
                // logged-out users send neither value.
                boolean isShowKid = sfUtils.getBoolean("is_kids");

                if (isShowKid) {
                    originalHttpUrlBuilder.addQueryParameter("isKid", "1");
                } else {
                    originalHttpUrlBuilder.addQueryParameter("isKid", "0");
                }
            }
            // The tablet check runs for every user. If a lookup throws, the exception is ignored
            // and any parameters already added stay on the URL.
            Resources res = context.getResources();
            boolean isTab = res.getBoolean(R.bool.isTablet);
            boolean isTab720 = res.getBoolean(R.bool.isTablet_720);
            if (isTab || isTab720) {
                originalHttpUrlBuilder.addQueryParameter("isTablet", "true");
            }
        }catch (Exception ignored){
        }
        // Outside the try, so app_version is present even when the lookups above fail.
        originalHttpUrlBuilder.addQueryParameter("app_version", "3.10.7");
        HttpUrl originalHttpUrl = originalHttpUrlBuilder.build();
        Request.Builder requestBuilder = original.newBuilder()
                .url(originalHttpUrl);


        for (Map.Entry<String, String> header :
                authToken.entrySet()) {
            // addHeader keeps any header of the same name already on the request, so such a header
            // ends up with two values.
            requestBuilder.addHeader(header.getKey(), header.getValue());
        }
        Request request = requestBuilder.build();
        return request;
    }
}
