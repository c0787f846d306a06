/*
 * Builds Retrofit clients for the watch-session endpoints. Each OkHttp client has an interceptor
 * that adds auth headers and recovers from rejected tokens. On 401 or 498 it refreshes the user
 * token, and on 499 or a failed refresh it clears preferences and fetches a guest token, then
 * retries the call once with the new token. The constructor picks the access or guest token for
 * the first headers. Play-list results go through one shared Retrofit callback to the CallBack set
 * with setmCallBack, so that listener must be set before getPlayList or results are dropped.
 */
package vn.zennorex.app.player;

import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import timber.log.Timber;

import vn.zennorex.app.app_new.utils.AppFuncKt;
import vn.zennorex.app.lite.api.ApiUtils;

public class PlayerManager {

    private static final String TAG ="--CMGenerator--";
    private static final String API_BASE_URL = vn.zennorex.app.app_new.network.ApiHost.base("https://api.player.example/");
    private CallBack mCallBack;
    /**
     * One static builder shared by every createService call. client() changes this shared builder,
     * so it is locked while a client is set and built, which keeps concurrent calls from building
     * a Retrofit with another call's client.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());
    public WatchSession service;

    public interface CallBack {
        void OnSuccess(Response<PlayListResponse> response);

        void OnError(Response<PlayListResponse> response);
    }

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * The header map captures the token at construction time. After a refresh, the interceptor
     * reads the new token from preferences rather than from this map.
     */
    public PlayerManager(Context mContext) {
        if (AccountManager.isLogin(mContext)) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Access-Token", AccountManager.getAFilmToken(mContext));
            service = PlayerManager.createService(WatchSession.class, headers, mContext);
        } else {
            Map<String, String> headers = new HashMap<>();
            headers.put("Access-Token", AccountManager.getXFilmToken(mContext));
            service = PlayerManager.createService(WatchSession.class, headers, mContext);
        }
    }

    /**
     * Returns null when authToken is null. Otherwise each call builds a new OkHttp client with
     * 60-second read, connect and write timeouts and the retrying interceptor below.
     */
    public static <S> S createService(Class<S> serviceClass, Map<String, String> authToken, Context mContext) {

        if (authToken != null) {
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            httpClient.readTimeout(60, TimeUnit.SECONDS);
            httpClient.connectTimeout(60, TimeUnit.SECONDS);
            httpClient.writeTimeout(60, TimeUnit.SECONDS);

            // Retries with a refreshed token when the server rejects the current one
            httpClient.addInterceptor(chain -> {

                // The first attempt carries the headers captured when the service was created.
                Request request = createRequest(chain, authToken, mContext, 0);

                okhttp3.Response response = chain.proceed(request);

                // The lock is the client builder, so failing requests on this client refresh one
                // after another instead of in parallel. A renewCode of 0 (not logged in or error)
                // matches neither branch, and the original 401/498 response is returned.
                if (response.code() == 498 || response.code() == 401) {
                    synchronized (httpClient) {
                        int renewCode = refreshToken(mContext);
                        // When the refresh itself is rejected, the session is dropped by clearing
                        // preferences and a guest token is fetched. If fetching the guest token
                        // fails, the original rejected response falls through and is returned.
                        if (renewCode == 499 || renewCode == 401) {
                            new SFUtils(mContext).clear();
                            if (refreshGuestToken(mContext)) {
                                Map<String, String> headerN = new HashMap<>();
                                SFUtils utils = new SFUtils(mContext);
                                headerN.put("Access-Token", AccountManager.getXFilmToken(mContext));
                                headerN.put("Accept-Language", utils.getLanguage());
                                try {
                                    // The rejected response is closed before proceed is called
                                    // again, so its connection is not left open.
                                    if (response != null) {
                                        response.close();
                                    }
                                    // createRequest starts from chain.request(), not from the
                                    // request built above. The retry therefore carries only the
                                    // new headers, never the stale token.
                                    Request request1 = createRequest(chain, headerN, mContext, 0);
                                    response = chain.proceed(request1);
                                    return response;
                                } catch (IOException e) {
                                    throw e;
                                }
                            }
                        } else if (renewCode == 200) {
                            Map<String, String> headerN = new HashMap<>();
                            SFUtils utils = new SFUtils(mContext);
                            if (AccountManager.isLogin(mContext)) {
                                headerN.put("Access-Token", AccountManager.getAFilmToken(mContext));
                                headerN.put("Accept-Language", utils.getLanguage());
                            } else {
                                headerN.put("Access-Token", AccountManager.getXFilmToken(mContext));
                                headerN.put("Accept-Language", utils.getLanguage());
                            }
                            if (response != null) {
                                response.close();
                            }
                            Request request1 = createRequest(chain, headerN, mContext, 0);
                            response = chain.proceed(request1);
                            return response;
                        }
                    }
                } else if (response.code() == 499) {
                    synchronized (httpClient) {
                        new SFUtils(mContext).clear();
                        if (refreshGuestToken(mContext)) {
                            Map<String, String> headerN = new HashMap<>();
                            SFUtils utils = new SFUtils(mContext);
                            headerN.put("Access-Token", AccountManager.getXFilmToken(mContext));
                            headerN.put("Accept-Language", utils.getLanguage());
                            try {
                                if (response != null) {
                                    response.close();
                                }
                                Request request1 = createRequest(chain, headerN, mContext, 0);
                                response = chain.proceed(request1);
                                return response;
                            } catch (IOException e) {
                                throw e;
                            }
                        }
                    }
                }else{
                    // Every other status, success included, is passed to
                    // checkCodeErrorWithEventBus.
                    AppFuncKt.checkCodeErrorWithEventBus(response.code(),null,null,null,null);
                }
                // The original response is returned when no retry happened.
                return response;
            });

            OkHttpClient client = httpClient.build();
            Retrofit retrofit;
            synchronized (builder) {
                retrofit = builder.client(client).build();
            }
            return retrofit.create(serviceClass);
        }
        return null;
    }

    /**
     * Exceptions thrown while building or enqueuing the call are swallowed, and the listener is
     * then never called.
     */
    public void getPlayList(String ALID) {

        try {
            service.watch(ALID).enqueue(callback);
        } catch (Exception e) {

        }

    }

    /**
     * Same flow as getPlayList with an isDownload query added, but without the try/catch.
     */
    public void getPlayList(String ALID, String isDownload) {

        service.download(ALID, isDownload).enqueue(callback);

    }

    /**
     * Fire-and-forget: both the result and any failure are ignored.
     */
    public void deleteSession(String ID) {

        service.deletedWatchSessions(ID).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    private Callback<PlayListResponse> callback = new Callback<PlayListResponse>() {

        @Override
        public void onResponse(@NonNull Call<PlayListResponse> call, @NonNull Response<PlayListResponse> response) {
            // Only a plain 200 counts as success; any other code reaches the error handler and
            // OnError. Network failures reach OnError with a null response.
            if (response.isSuccessful() && response.code() == 200) {

                if (mCallBack != null) {
                    mCallBack.OnSuccess(response);
                }
            } else {
                AppFuncKt.checkCodeErrorWithEventBus(response.code(),null, null,null,null);
                if (mCallBack != null) {
                    mCallBack.OnError(response);
                }

            }
        }

        @Override
        public void onFailure(@NonNull Call<PlayListResponse> call, @NonNull Throwable t) {
            if (mCallBack != null) {
                mCallBack.OnError(null);
            }

        }
    };

    /**
     * Paths that begin with "/" resolve against the host of the base URL and drop any base path.
     * The getLinkPlay path has no leading slash, so it is appended to the base URL.
     */
    public interface WatchSession {

        String API_ROOT = "https://api.player.example/";

        @GET("/watch/{ALID}")
        Call<PlayListResponse> watch(@Path("ALID") String action);

        @GET("/watch/{ALID}")
        Observable<PlayListResponse> watchRx(@Path("ALID") String action);

        @GET("/watch/{ALID}")
        Call<PlayListResponse> download(@Path("ALID") String action, @Query("isDownload") String isDownload);

        @POST("users/{user}/repos")
        Call<String> getLinkPlay(@Header("access-token") String api);

        @DELETE("/watch/sessions/{SESSION_PLAY_ID}")
        Call<String> deletedWatchSessions(@Path("SESSION_PLAY_ID") String action);

        @GET("/watch/sessions/{SESSION_PLAY_ID}")
        Call<String> watchSessions(@Path("SESSION_PLAY_ID") String action);

    }

    /**
     * Builds an interceptor that logs request and response headers through Timber.
     */
    static HttpLoggingInterceptor getLogging() {

        HttpLoggingInterceptor logging =
                new HttpLoggingInterceptor(message -> Timber.i("OkHttp3 : " + message));

        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        return logging;
    }

    /**
     * Returns 0 when not logged in or on an exception, the server's code when the refresh is not
     * successful, and 200 after saving the x-fim-atoken header. For example, a refresh answered
     * with 401 returns 401, and the interceptor then clears preferences.
     */
    private static int refreshToken(Context mActivity) {

        try {
            if (!AccountManager.isLogin(mActivity)) {
                return 0;
            }
            // execute() is synchronous, so the interceptor's thread waits for the refresh before
            // retrying.
            Response<String> response2 =  ApiUtils.createAccountService1(mActivity).refreshToken().execute();
            if (!response2.isSuccessful()) {
                return response2.code();
            }
            try{
                new SFUtils(mActivity).putString("x-fim-atoken",response2.headers().get("x-fim-atoken"));
            }catch (Exception e){
            }
            return 200;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Calls the configure endpoint with device info and stores the x-fim-gtoken response header.
     * It returns whether that call succeeded, and false on an IOException.
     */
    private static boolean refreshGuestToken(Context mActivity) throws IOException {

        try {
            Response<String> response =  ApiUtils.createAccountService(mActivity).getConfigure(DeviceInfo.INSTANCE.getListDeviceNew(mActivity)).execute();
            if(response.isSuccessful()){
                try {
                    String gToken = response.headers().get("x-fim-gtoken");
                    new SFUtils(mActivity).putString("x-fim-gtoken", gToken);
                }catch (Exception e){
                }
                return response.isSuccessful();
            }
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies the original request with an unchanged URL and appends every map entry as a header.
     * addHeader appends, so a header of the same name already on the request is kept alongside the
     * new one.
     */
    public static Request createRequest(Interceptor.Chain chain, @NonNull Map<String, String> authToken, Context mContext,
                                        int is_4k) {

        Request original = chain.request();

        // Request customization: add request headers

        HttpUrl newHttpUrl = original.url()
                .newBuilder()
                .build();

        Request.Builder requestBuilder = original.newBuilder()
                .url(newHttpUrl);

        for (Map.Entry<String, String> entry : authToken.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        return requestBuilder.build();
    }
}
