/*
 * Builds Retrofit services for the billing base URL. The OkHttp client of each service adds
 * headers to every request and recovers when the server rejects a token. createService installs an
 * interceptor that sends the request through createRequest. On 401 or 498 it calls refreshToken,
 * and its result decides between a retry with refreshed headers and a storage reset followed by
 * refreshGuestToken. A 499 goes straight to the reset. createBillingAsia shares the same static
 * builder, but its interceptor passes requests through as they are.
 */
package vn.zennorex.app.lite.api;

import android.content.Context;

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

import timber.log.Timber;

import vn.zennorex.app.app_new.utils.AppFuncKt;
import vn.zennorex.app.player.AccountManager;
import vn.zennorex.app.player.DeviceInfo;
import vn.zennorex.app.player.SFUtils;

public class BillingGenerator {
    private static final String TAG = "--BillingGenerator--";
    private static final String API_BASE_URL = vn.zennorex.app.app_new.network.ApiHost.base("https://api.streamapp.example/billing/");
    /**
     * Shared and mutable: every factory call sets its own client on this one builder. That is why
     * client(...) and build() run together inside synchronized(builder); without the lock a
     * concurrent caller could build with another caller's client. Scalars is registered before
     * Gson, so String results go through the scalars converter.
     */
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create());



    /**
     * Returns null after logging when authToken is null. Otherwise each call builds a new
     * OkHttpClient, so every returned service has its own interceptor and its own refresh lock.
     * The captured authToken map is sent with every first attempt that service makes.
     */
    public static <S> S createService(Class<S> serviceClass,final Map<String, String> authToken,Context context) {

        if(authToken != null) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.readTimeout(ApiUtils.READ_TIME_OUT, TimeUnit.SECONDS);
            httpClient.callTimeout(ApiUtils.CALL_TIME_OUT, TimeUnit.SECONDS);
            httpClient.connectTimeout(ApiUtils.CONNECT_TIME_OUT, TimeUnit.SECONDS);
            // The write timeout reuses the connect-timeout constant.
            httpClient.writeTimeout(ApiUtils.CONNECT_TIME_OUT, TimeUnit.SECONDS);
            httpClient.addInterceptor(chain -> {

                // createRequest starts from chain.request(), the request as it reached this
                // interceptor. Any retry below is rebuilt from that same request, so profile_id
                // and the headers are not added twice.
                Request request = createRequest(chain, authToken, context,0);


                Response response = chain.proceed(request);
                // Worked trace: a logged-out user gets 401, so refreshToken returns 0. Neither
                // inner branch matches, and the first response is returned as it came.
                if (response.code() == 498 || response.code() == 401) {
                    // The lock is this service's OkHttpClient.Builder. Concurrent calls on one
                    // service therefore refresh one at a time, while services from separate
                    // createService calls refresh independently.
                    synchronized (httpClient) {
                        // Access token rejected: try to refresh it
                        int statusRefresh = refreshToken(context);

                        // Reached only when the refresh call itself failed with 401 or 499. A
                        // result of 0 or any other error status falls through to the final return.
                        if (statusRefresh == 499 || statusRefresh== 401) {
                            // Session invalid: clear stored data and fetch a guest token
                            SFUtils sfUtils = new SFUtils(context);
                            // Stored data is cleared before the guest token is fetched. If
                            // refreshGuestToken then fails, the app is left with cleared storage and
                            // the original error response.
                            sfUtils.clear();
                            // refreshGuestToken is declared to throw IOException but catches it
                            // internally, so this call returns false on network failure.
                            boolean is = refreshGuestToken(context);

                            // When the guest fetch fails, the first 401 or 498 response is kept
                            // and returned after the block.
                            if(is) {
                                // Retry with the guest token
                                Map<String, String> authToken1 = new HashMap<>();
                                SFUtils sfUtils1 = new SFUtils(context);
                                // The retry takes its Access-Token from
                                // AccountManager.getXFilmToken, read after the guest fetch. The
                                // caller's authToken map plays no part in the retry.
                                String xFToken = AccountManager.getXFilmToken(context);
                                authToken1.put("Access-Token", xFToken);
                                authToken1.put("Accept-Language", sfUtils1.getLanguage());
                                try {
                                    // The first response is closed before proceeding again so its
                                    // connection is released before the second attempt.
                                    if (response != null) {
                                        response.close();
                                    }
                                    Request renewRequest = createRequest(chain, authToken1, context,0);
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
                            // Logged-in users retry with getAFilmToken and guests with
                            // getXFilmToken. In both cases Accept-Language is read again from
                            // SFUtils.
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
                            Request renewRequest = createRequest(chain, authToken1, context,0);
                            // The retried response is returned directly, so it skips
                            // checkCodeErrorWithEventBus even if it fails again. Each original
                            // request gets at most one retry.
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
                                Request renewRequest = createRequest(chain, authToken1, context,0);
                                response = chain.proceed(renewRequest);

                            } catch (IOException e) {
                                throw e;
                            }
                        }
                    }
                }
                else {
                    // Every status other than 401, 498 and 499, 2xx included, is reported here
                    // with four null arguments. Retried responses are never reported.
                    AppFuncKt.checkCodeErrorWithEventBus(response.code(),null,null,null,null);
                }
                // This is the retried response if a guest-token retry ran, and the first response
                // otherwise.
                return response;
            });
            OkHttpClient client = httpClient.build();
            Retrofit retrofit;
            synchronized (builder) {
                retrofit = builder.client(client).build();
            }
            // Retrofit.Builder.build() copies its settings, so later client changes made by other
            // calls on the shared builder do not reach this service.
            return retrofit.create(serviceClass);

        }else{
            Logger.e("Authorize Token is empty");
            return null;
        }
    }

    /**
     * Builds a service on the same base URL with no token handling. The interceptor rebuilds the
     * URL unchanged and proceeds. Unlike createService, this method has no null check, no call
     * timeout and no status handling.
     */
    public static <S> S createBillingAsia(Class<S> serviceClass) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.readTimeout(ApiUtils.READ_TIME_OUT, TimeUnit.SECONDS);

            httpClient.connectTimeout(ApiUtils.CONNECT_TIME_OUT, TimeUnit.SECONDS);
            httpClient.writeTimeout(ApiUtils.CONNECT_TIME_OUT, TimeUnit.SECONDS);
            httpClient.addInterceptor(chain -> {
                Request original = chain.request();

                HttpUrl originalHttpUrl = original.url();
                HttpUrl url = originalHttpUrl.newBuilder().build();

                Request.Builder requestBuilder = original.newBuilder()
                        .url(url);

                Request request = requestBuilder.build();
                Response response = chain.proceed(request);

                return response;
            });
            OkHttpClient client = httpClient.build();
            Retrofit retrofit;
            synchronized (builder) {
                retrofit = builder.client(client).build();
            }
            return retrofit.create(serviceClass);


    }




    /**
     * Runs the refresh call synchronously on the interceptor's thread. It returns 0 when nobody is
     * logged in or anything throws, the call's own status when that status is not 2xx, and 200
     * after a successful call.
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
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }

        try {
            SFUtils sfUtils = new SFUtils(mActivity);
            // Headers.get returns null when the header is absent, and in that case null is passed
            // to putString. An exception here is swallowed, and 200 is still returned.
            String x_fim_atoken = responseX.headers().get("x-fim-atoken");
            Timber.d("x-fim-atoken 9");
            sfUtils.putString("x-fim-atoken", x_fim_atoken);
        } catch (Exception e) {

        }
        return HttpURLConnection.HTTP_OK;


    }

    /**
     * Returns true exactly when the configuration call got a 2xx status, even if storing the
     * header threw. Only IOException is caught, so other exceptions from building or running the
     * call reach the interceptor.
     */
    private static boolean refreshGuestToken(Context mActivity) throws IOException {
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
     * Adds profile_id for a logged-in user with a non-blank short_id, then appends each authToken
     * entry with addHeader. addHeader keeps any header of the same name already on the request.
     * Example: {Access-Token: t, Accept-Language: vi} on a request that already sends
     * Accept-Language ends up with two Accept-Language values. A null map throws at entrySet.
     */
    public static Request createRequest(Interceptor.Chain chain, Map<String, String> authToken, Context context, int is_4k) {
        Request original = chain.request();
        // Request customization: add request headers
        HttpUrl.Builder originalHttpUrlBuilder = original.url().newBuilder();
        try{
            if(AccountManager.isLogin(context)) {
                SFUtils sfUtils = new SFUtils(context);
                String shortID = sfUtils.getString("short_id");

                if(shortID != null && !shortID.trim().isEmpty()) {
                    originalHttpUrlBuilder.addQueryParameter("profile_id", shortID);
                }
            }
        }catch (Exception e){
            // A failed login or stored-value lookup is logged, and the request is sent without
            // profile_id.
            Timber.i(e);
        }



        HttpUrl originalHttpUrl = originalHttpUrlBuilder.build();
        Request.Builder requestBuilder = original.newBuilder()
                .url(originalHttpUrl);


        for (Map.Entry<String, String> header :
                authToken.entrySet()) {
            requestBuilder.addHeader(header.getKey(), header.getValue());
        }
        Request request = requestBuilder.build();
        return request;
    }
}
