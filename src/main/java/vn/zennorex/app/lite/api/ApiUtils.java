/*
 * Picks credentials and builds Retrofit services, and turns failed responses and throwables into
 * APIError objects. Most factories use the A token when AccountManager reports a login and the X
 * token otherwise. They put it in an Access-Token header map and hand it to the matching
 * generator, which attaches it to the requests it builds. The parseError overloads catch their own
 * failures and return a built APIError instead of throwing.
 */
package vn.zennorex.app.lite.api;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.Objects;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Response;

import vn.zennorex.app.lite.model.APIError;
import vn.zennorex.app.player.AccountManager;
import vn.zennorex.app.player.SFUtils;

public class ApiUtils {
    /**
     * Timeouts in seconds; AccountGenerator also uses CONNECT_TIME_OUT as its write timeout. They
     * are package-private and non-final, so code in this package can change them before a client
     * is built.
     */
    static int CALL_TIME_OUT = 30;
    static int CONNECT_TIME_OUT = 30;
    static int READ_TIME_OUT = 30;

    /**
     * Logged-in users get the A token, others the X token; no Accept-Language header is added
     * here, unlike in the payment factory and the logged-in billing branch.
     */
    public static CMService createCmService(Context activity) {
        SFUtils sfUtils = new SFUtils(activity);
        sfUtils.getLanguage();
        sfUtils.getCMToken();
        if (AccountManager.isLogin(activity)) {
            Map<String, String> header = new HashMap<>();
            header.put("Access-Token", AccountManager.getAFilmToken(activity));

            return CMGenerator.createService(CMService.class, header, activity);
        } else {
            Map<String, String> header = new HashMap<>();
            header.put("Access-Token", AccountManager.getXFilmToken(activity));
            return CMGenerator.createService(CMService.class, header, activity);
        }

    }

    /**
     * Same token choice as createCmService, routed to the coroutine variant of CMGenerator.
     */
    public static CMService createCmServiceCoroutine(Context activity) {
        SFUtils sfUtils = new SFUtils(activity);
        if (AccountManager.isLogin(activity)) {
            Map<String, String> header = new HashMap<>();
            header.put("Access-Token", AccountManager.getAFilmToken(activity));
            return CMGenerator.createServiceCoroutine(CMService.class, header, activity);
        } else {
            Map<String, String> header = new HashMap<>();
            header.put("Access-Token", AccountManager.getXFilmToken(activity));
            return CMGenerator.createServiceCoroutine(CMService.class, header, activity);
        }
    }

    /**
     * Also used by AccountGenerator.refreshGuestToken, so the guest configuration call carries
     * whichever token the login state selects at that moment.
     */
    public static AccountService createAccountService(Context activity) {
        if (AccountManager.isLogin(activity)) {
            Map<String, String> header = new HashMap<>();
            header.put("Access-Token", AccountManager.getAFilmToken(activity));
            return AccountGenerator.createService(AccountService.class, header, activity);
        } else {
            Map<String, String> header = new HashMap<>();
            header.put("Access-Token", AccountManager.getXFilmToken(activity));
            return AccountGenerator.createService(AccountService.class, header, activity);
        }
    }

    /**
     * Same token choice as createAccountService, but built from AccountGenerator's coroutine
     * Retrofit builder.
     */
    public static AccountService createAccountServiceCoroutine(Context activity) {

        if (AccountManager.isLogin(activity)) {
            Map<String, String> header = new HashMap<>();
            header.put("Access-Token", AccountManager.getAFilmToken(activity));
            return AccountGenerator.createServiceCoroutine(AccountService.class, header, activity);
        } else {
            Map<String, String> header = new HashMap<>();
            header.put("Access-Token", AccountManager.getXFilmToken(activity));
            return AccountGenerator.createServiceCoroutine(AccountService.class, header, activity);
        }
    }


    /**
     * An empty, non-null map passes the generator's null check, so the service is built with no
     * caller headers. The interceptor still adds profile_id and still sends token headers on its
     * retries.
     */
    public static AccountService createAccountServicePartner(Context activity) {
        return AccountGenerator.createService(AccountService.class, new HashMap<>(), activity);
    }

    /**
     * Sends the R token as Access-Token; AccountGenerator.refreshToken uses this service, so a
     * refresh call passes through the same kind of interceptor as any other account request.
     */
    public static AccountService createAccountService1(Context activity) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Access-Token", AccountManager.getRFilmToken(activity));
        return AccountGenerator.createService(AccountService.class, headers, activity);
    }


    /**
     * Logs request and response headers but not bodies, at priority 3 (Android's debug level)
     * under the tag OkHttp3.
     */
    static HttpLoggingInterceptor getLogging() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Logger.log(3, "OkHttp3", message, null));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        return loggingInterceptor;
    }


    /**
     * Reads the error body as a string, which consumes it, and parses it as APIError. It returns
     * null when the body is null, unreadable or not parseable into a message-bearing object, and
     * logs the message to Crashlytics on success.
     */
    public static APIError parseError1(Response<?> response) {
        try {
            APIError apiError = new Gson().fromJson(response.errorBody().string(), APIError.class);
            FirebaseCrashlytics.getInstance().log(apiError.getMessage());
            return apiError;
        } catch (Exception error) {
            return null;
        }
    }

    public static APIError parseError(Response<?> response) {
        try {

            // Clones the bytes already held in the error body's source buffer, so the copy can be
            // read with string() while the original buffer keeps its bytes; a null error body
            // throws here and lands in the outer catch.
            Buffer buffer = Objects.requireNonNull(response.errorBody()).source().buffer().clone();
            ResponseBody copiedResponse = ResponseBody.create(response.errorBody().contentType(),
                    response.errorBody().contentLength(), buffer);


            if (copiedResponse == null) {
                APIError errorObject = new APIError("Không thể kết nối với máy chủ.\n Thử lại hoặc liên hệ 19000123 để được hỗ trợ.");
                errorObject.setTitle("Lỗi kết nối");
                return errorObject;
            }

            APIError error;
            Gson gson = new Gson();


            try {
                // Input that Gson reads as null, such as an empty string, gets the titled
                // fallback; a parsed error is logged to Crashlytics and returned as is.
                error = gson.fromJson(copiedResponse.string(), APIError.class);
                if (error == null) {
                    APIError errorObject = new APIError("Không thể kết nối với máy chủ.\n Thử lại hoặc liên hệ 19000123 để được hỗ trợ.");
                    errorObject.setTitle("Lỗi kết nối");
                    return errorObject;
                } else {
                    FirebaseCrashlytics.getInstance().log(error.getMessage());
                    return error;
                }
            } catch (Exception e) {
                // Malformed JSON lands here and yields the same titled fallback.
                APIError errorObject = new APIError("Không thể kết nối với máy chủ.\nThử lại hoặc liên hệ 19000123 để được hỗ trợ.");
                errorObject.setTitle("Lỗi kết nối");
                return errorObject;

            }

        } catch (Exception error) {
            APIError errorObject = new APIError("Không thể kết nối với máy chủ.\nThử lại hoặc liên hệ 19000123 để được hỗ trợ.");
            errorObject.setTitle("Lỗi kết nối");
            return errorObject;
        }
    }

    public static APIError parseError(Throwable response) {
        try {
            APIError error;
            // Checked before IOException because SocketTimeoutException is a subclass of it;
            // timeouts and other I/O failures get different titled messages.
            if (response instanceof SocketTimeoutException) {
                APIError errorObject = new APIError("Không thể kết nối với máy chủ.\nThử lại hoặc liên hệ 19000123 để được hỗ trợ.");
                errorObject.setTitle("Lỗi kết nối");
                return errorObject;
            }
            if (response instanceof IOException) {
                APIError errorObject = new APIError("Không thể kết nối với máy chủ.\nVui lòng kiểm tra lại đường truyền.");
                errorObject.setTitle("Lỗi kết nối");
                return errorObject;
            } else {
                // The message of any other throwable is parsed as APIError JSON. A null message
                // makes Gson return null and yields the fallback, and these fallbacks carry no
                // title.
                Gson gson = new Gson();
                try {
                    error = gson.fromJson(response.getMessage(), APIError.class);
                    if (error == null) {
                        return new APIError("Không thể kết nối với máy chủ.\n Thử lại hoặc liên hệ 19000123 để được hỗ trợ.");
                    }

                } catch (Exception e) {
                    return new APIError("Không thể kết nối với máy chủ.\nThử lại hoặc liên hệ 19000123 để được hỗ trợ.");
                }

                return error;
            }

        } catch (Exception error) {
            // Any unexpected exception yields a bare APIError with the text Exception.
            return new APIError("Exception");
        }
    }

    /**
     * Unlike the CM and account factories, both branches add the stored language as
     * Accept-Language.
     */
    public static PaymentService createPaymentService(Context activity) {
        SFUtils sfUtils = new SFUtils(activity);
        String language = sfUtils.getLanguage();
        if (AccountManager.isLogin(activity)) {
            Map<String, String> header = new HashMap<>();
            header.put("Access-Token", AccountManager.getAFilmToken(activity));
            header.put("Accept-Language", language);
            return PaymentGenerator.createService(PaymentService.class, header, activity);
        } else {
            Map<String, String> header = new HashMap<>();
            header.put("Access-Token", AccountManager.getXFilmToken(activity));
            header.put("Accept-Language", language);
            return PaymentGenerator.createService(PaymentService.class, header, activity);
        }
    }

    /**
     * The context is not passed on; the service comes from BillingGenerator.createBillingAsia with
     * no header map.
     */
    public static BillingService createBillingAsiaService(Context activity) {
        return BillingGenerator.createBillingAsia(BillingService.class);
    }

    public static BillingService createBillingService(Context activity) {
        SFUtils sfUtils = new SFUtils(activity);
        String language = sfUtils.getLanguage();
        // Accept-Language is added only on the logged-in branch; guests send just the X token.
        if (AccountManager.isLogin(activity)) {
            Map<String, String> header = new HashMap<>();
            header.put("Access-Token", AccountManager.getAFilmToken(activity));
            header.put("Accept-Language", language);
            return BillingGenerator.createService(BillingService.class, header, activity);
        } else {
            Map<String, String> header = new HashMap<>();
            header.put("Access-Token", AccountManager.getXFilmToken(activity));
            return BillingGenerator.createService(BillingService.class, header, activity);
        }
    }
}
