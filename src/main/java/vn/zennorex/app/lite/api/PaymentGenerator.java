/*
 * Builds Retrofit services for the promotion base URL. Their interceptor adds the caller's headers
 * to each request and recovers from rejected tokens. On 401 or 498, refreshToken decides between a
 * retry with refreshed headers and a storage reset followed by refreshGuestToken. A 499 goes
 * straight to the reset. Each retry is rebuilt by createRequest from the request that reached the
 * interceptor. All services set their own client on one shared static builder, inside a lock on
 * that builder.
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

import vn.zennorex.app.app_new.utils.AppFuncKt;
import vn.zennorex.app.player.AccountManager;
import vn.zennorex.app.player.DeviceInfo;
import vn.zennorex.app.player.SFUtils;

public class PaymentGenerator {
    private static final String TAG = "--PaymentGenerator--";
    private static final String API_BASE_URL = vn.zennorex.app.app_new.network.ApiHost.base("https://api.streamapp.example/promotion/");
    /**
     * Shared by every createService call, so setting the client and building happen together under
     * synchronized(builder). Scalars precedes Gson, so String results use the scalars converter.
     */
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create());



    /**
     * Returns null after logging when authToken is null. Otherwise it builds a new client, giving
     * every service its own interceptor and refresh lock.
     */
    public static <S> S createService(Class<S> serviceClass,final Map<String, String> authToken,Context context) {

        if(authToken != null) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.readTimeout(ApiUtils.READ_TIME_OUT, TimeUnit.SECONDS);
            httpClient.callTimeout(ApiUtils.CALL_TIME_OUT, TimeUnit.SECONDS);
            httpClient.connectTimeout(ApiUtils.CONNECT_TIME_OUT, TimeUnit.SECONDS);
            httpClient.writeTimeout(ApiUtils.CONNECT_TIME_OUT, TimeUnit.SECONDS);
            httpClient.addInterceptor(chain -> {

                // Built from chain.request(), so a retry starts from the same request and does not
                // stack headers.
                Request request = createRequest(chain, authToken, context,0);


                Response response = chain.proceed(request);
                // Worked trace: a logged-out user gets 401, and refreshToken returns 0. Neither
                // inner branch matches, so the first response is returned as it came.
                if (response.code() == 498 || response.code() == 401) {
                    // The lock is this service's OkHttpClient.Builder, so recovery runs one call
                    // at a time per service.
                    synchronized (httpClient) {
                        // Access token rejected: try to refresh it
                        int statusRefresh = refreshToken(context);

                        // Only a refresh call that itself failed with 401 or 499 leads here.
                        if (statusRefresh == 499 || statusRefresh== 401) {
                            // Session invalid: clear stored data and fetch a guest token
                            SFUtils sfUtils = new SFUtils(context);
                            sfUtils.clear();
                            boolean is = refreshGuestToken(context);

                            if(is) {
                                // Retry with the guest token
                                Map<String, String> authToken1 = new HashMap<>();
                                SFUtils sfUtils1 = new SFUtils(context);
                                // The retry's Access-Token comes from getXFilmToken, read after
                                // the guest fetch, not from authToken.
                                String xFToken = AccountManager.getXFilmToken(context);
                                authToken1.put("Access-Token", xFToken);
                                authToken1.put("Accept-Language", sfUtils1.getLanguage());
                                try {
                                    // The first response is closed so its connection is released
                                    // before proceeding again.
                                    if (response != null) {
                                        response.close();
                                    }
                                    Request renewRequest = createRequest(chain, authToken1, context,0);
                                    // If this throws IOException, the error is passed on to the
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
                            // getXFilmToken, with the stored language in both cases.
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
                            // Returned directly, so a retried response is never reported. There is
                            // at most one retry.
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
                    // Reports every status except 401, 498 and 499, passing four null arguments.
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
     * Returns 0 when nobody is logged in or anything throws, the refresh call's status when that
     * status is not 2xx, and 200 after a successful call.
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
            // Headers.get returns null for a missing header; null is then stored, and 200 is still
            // returned.
            String x_fim_atoken = responseX.headers().get("x-fim-atoken");
            sfUtils.putString("x-fim-atoken", x_fim_atoken);
        } catch (Exception e) {

        }
        return HttpURLConnection.HTTP_OK;


    }

    /**
     * True exactly for a 2xx configuration response. IOException is caught and gives false; other
     * exceptions propagate.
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
     * No query parameters are added: the URL is rebuilt unchanged, and each authToken entry is
     * appended with addHeader, which keeps any same-named header already present. A null map
     * throws at entrySet.
     */
    public static Request createRequest(Interceptor.Chain chain, Map<String, String> authToken, Context context, int is_4k) {
        Request original = chain.request();
        // Request customization: add request headers
        HttpUrl originalHttpUrl = original.url().newBuilder().build();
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
