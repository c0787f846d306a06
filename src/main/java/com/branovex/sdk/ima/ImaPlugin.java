/*
 * Registers IMA as an ad provider and builds a loader for each ad request: requests that convert
 * to a stream request get ImaStreamLoader, and the rest get ImaAdsLoader, both with the plugin's
 * IMA settings. The end-of-content threshold is a static field on the ExoPlayer IMA extension,
 * shared by all loaders, and the constructor resets it to disabled.
 */
package com.branovex.sdk.ima;

import com.branovex.android.Plugin;
import com.branovex.android.adverts.AdLoader;
import com.branovex.android.adverts.AdProvider;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.adverts.Adverts;
import com.branovex.utils.Log;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Assertions;

public class ImaPlugin extends Plugin implements AdProvider {

    public static final long DISABLE_THRESHOLD_END_OF_CONTENT_MS = C.TIME_UNSET;

    static final String PROVIDER_NAME = "IMA";
    private static final String TAG = "ImaPlugin";


    private boolean enabled = true;
    private ImaSdkSettings imaSdkSettings;


    public ImaPlugin() {
        // Each construction resets the shared threshold, overriding any earlier
        // setThresholdEndOfContentMs call.
        ImaPlugin.setThresholdEndOfContentMs(DISABLE_THRESHOLD_END_OF_CONTENT_MS);
    }

    @Override
    protected void register() {
        // setEnabled(false) has an effect only if it is called before registration.
        if (!enabled) {
            return;
        }
        Log.i(TAG, "Plugin registered: " + PROVIDER_NAME);
        Adverts.addProvider(this);
    }

    @Override
    public AdLoader createAdLoader(AdRequest adRequest) {

        if (adRequest != null) {
            ImaStreamRequest streamRequest = ImaStreamRequest.fromAdRequest(adRequest);
            if (streamRequest != null) {
                return new ImaStreamLoader(streamRequest, imaSdkSettings);
            }
        }
        ImaAdRequest request = ImaAdRequest.fromAdRequest(adRequest);
        return new ImaAdsLoader(request, imaSdkSettings);

    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    /**
     * The settings are read when a loader is created, so a change affects only later loaders.
     */
    public void setImaSdkSettings(ImaSdkSettings imaSdkSettings) {
        this.imaSdkSettings = imaSdkSettings;
    }

    public ImaSdkSettings getImaSdkSettings() {
        return imaSdkSettings;
    }

    public static void setThresholdEndOfContentMs(long thresholdEndOfContentMs) {
        // Accepts zero, positive values or C.TIME_UNSET; a value such as -5 fails the check, which
        // throws IllegalArgumentException.
        Assertions.checkArgument(thresholdEndOfContentMs >= 0 || thresholdEndOfContentMs == C.TIME_UNSET);
        com.google.android.exoplayer2.ext.ima.ImaAdsLoader.THRESHOLD_END_OF_CONTENT_MS = thresholdEndOfContentMs;
    }

    public static long getThresholdEndOfContentMs() {
        return com.google.android.exoplayer2.ext.ima.ImaAdsLoader.THRESHOLD_END_OF_CONTENT_MS;
    }

    @Override
    public String getId() {
        return "ima";
    }

    @Override
    public String getName() {
        return PROVIDER_NAME;
    }


}
