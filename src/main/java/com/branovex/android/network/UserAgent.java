/*
 * Builds a user-agent string from the SDK and ExoPlayer tags, the device model, the API level, the
 * Android ID and any key/value pairs registered through register. toString rebuilds it on every
 * call: the SDK tag comes first, and the other pairs follow, space-joined and trimmed, inside
 * parentheses. EXTRA_VALUES and the strip flag are static, so every instance shares the same
 * registrations and setting.
 */
package com.branovex.android.network;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.branovex.android.PlayerSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * The default user agent generation logic for the BranoVex SDK
 */
public class UserAgent {

    private static final String UNAVAILABLE = "UNAVAILABLE";

    private static final String BRANOVEX_SDK = "branoVexAndroidSDK";
    private static final String API_LEVEL = "Api";
    private static final String MODEL = "Model";
    private static final String EXO_VERSION = "ExoPlayerLib";
    private static final String DEVICE_ID = "Device";
    private static final String SEPARATOR = " ";
    private static final String EQUAL = "/";

    private static final Map<String, String> EXTRA_VALUES = new HashMap<>();

    /**
     * Indicates if the {@link UserAgent} shall strip the resulting string of non-ascii characters.
     * <p>
     * The default behavior is to strip non-ascii characters but this can be disabled if the total
     * control on the generated string is desired.
     */
    public static boolean STRIP_NON_ASCII_CHARACTERS = true;

    /**
     * A null value removes the key, so passing null unregisters it; registering an existing key
     * replaces its value. Because EXTRA_VALUES is a HashMap, the extras appear in hash order, not
     * registration order.
     */
    public static void register(String key, String value) {
        if (key == null) {
            throw new NullPointerException("NULL key can not be registered");
        }

        if (value != null) {
            EXTRA_VALUES.put(key, value);
        } else if (EXTRA_VALUES.containsKey(key)) {
            EXTRA_VALUES.remove(key);
        }
    }

    @Override
    public String toString() {
        // The output looks like "branoVexAndroidSDK/4.2.61 (Model/X Api/29 ExoPlayerLib/2.11.7
        // Device/... key/value)".
        StringBuilder encodedValues = new StringBuilder();

        encodedValues.append(model());
        encodedValues.append(apiVersion());
        encodedValues.append(exoVersion());
        encodedValues.append(deviceId());

        for (Map.Entry<String, String> entry : EXTRA_VALUES.entrySet()) {
            encodedValues.append(encode(entry.getKey(), entry.getValue()));
        }

        StringBuilder mainBuilder = new StringBuilder();
        mainBuilder.append(versionName());
        mainBuilder.append("(");
        mainBuilder.append(encodedValues.toString().trim());
        mainBuilder.append(")");

        String finalString = mainBuilder.toString();
        if(STRIP_NON_ASCII_CHARACTERS) {
            // Keeps only printable ASCII from 0x20 to 0x7E, so "Model/Café" becomes "Model/Caf"
            // and tabs or newlines are dropped.
            finalString = finalString.replaceAll("[^\\x20-\\x7E]", "");
        }

        return finalString;
    }

    /**
     * Only plain spaces are replaced, so key "App Name" with value "My App" gives "App_Name/My_App
     * " with a trailing space; toString's trim removes the last one. A null value throws here.
     */
    private String encode(String key, String value) {
        StringBuilder builder = new StringBuilder();
        builder.append(key.replaceAll(SEPARATOR, "_"));
        builder.append(EQUAL);
        builder.append(value.replaceAll(SEPARATOR, "_"));
        builder.append(SEPARATOR);

        return builder.toString();
    }

    private String versionName() {
        return encode(BRANOVEX_SDK, "4.2.61");
    }

    private String exoVersion() {
        return encode(EXO_VERSION, "2.11.7");
    }

    /**
     * encode runs inside the try, so a null Android ID or any failure reading it produces
     * "Device/UNAVAILABLE " instead of an exception.
     */
    private String deviceId() {
        try {
            Context context = PlayerSDK.getContext();
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return encode(DEVICE_ID, deviceId);
        } catch (Throwable th) {
            return encode(DEVICE_ID, UNAVAILABLE);
        }
    }

    private String model() {
        return encode(MODEL, Build.MODEL);
    }

    private String apiVersion() {
        return encode(API_LEVEL, Integer.toString(Build.VERSION.SDK_INT));
    }

}
