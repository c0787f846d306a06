package com.branovex.android.player;

import com.branovex.android.network.Response;
import com.branovex.android.network.ResponseModifier;
import com.branovex.utils.Disposable;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A {@link BandwidthMeter} that uses HTTP response headers conforming to Common Media Server Data (CMSD)
 * to determine the current bandwidth estimate.
 *
 * <p>
 * The estimate is taken from the "etp" key of the "CMSD-Dynamic" HTTP response header. When no such
 * value is available, the estimate of {@link #getBitrateEstimateInternal()} is used.
 *
 * <pre>
 * An excerpt of valid HTTP response header could be:
 *  HTTP/1.1 200 OK
 *   CMSD-Dynamic:etp=250
 *   Cache-Control:max-age=3600
 * </pre>
 */
abstract class CMSDBandwidthMeter implements BandwidthMeter, ResponseModifier, Disposable {

    private static final String TAG = "CMSDBandwidthMeter";

    private static final String CMSD_HEADER = "CMSD-Dynamic";

    private final PlayerController playerController;
    private final boolean enableCMSD;

    /**
     * Sentinel for "no usable CMSD value"; while it is set, getBitrateEstimate falls back to the
     * subclass estimate.
     */
    private static final long ESTIMATE_UNKNOWN = Long.MIN_VALUE;

    // the current bitrate estimate taken from the CMSD header, in bits per second
    private long cmsdEstimateBps = ESTIMATE_UNKNOWN;

    // parse the value of the etp key in the CMSD header
    private static final Pattern ETP_PATTERN = Pattern.compile("etp=(\\d+)");

    /**
     * @param playerController the {@link PlayerController} instance
     * @param enableCMSD enable or disable the capture on the {@link PlayerController}
     */
    public CMSDBandwidthMeter(PlayerController playerController, boolean enableCMSD) {
        this.playerController = playerController;
        this.enableCMSD = enableCMSD;

        if (this.playerController == null && this.enableCMSD) {
            Log.w(TAG, "PlayerController is null and CMSD is enabled. Won't capture CMSD headers.");
        }
    }

    @Override
    public long getBitrateEstimate() {
        return cmsdEstimateBps != ESTIMATE_UNKNOWN ? cmsdEstimateBps : getBitrateEstimateInternal();
    }

    protected abstract long getBitrateEstimateInternal();

    /**
     * With CMSD disabled or no controller, nothing is registered, the meter never sees responses,
     * and it always reports the internal estimate.
     */
    @Override
    public void keep() {
        if (enableCMSD && playerController != null) {
            playerController.addResponseModifier(this);
        }
    }

    /**
     * Unregisters under the same condition keep() registers, so each keep() should be paired with
     * one dispose().
     */
    @Override
    public void dispose() {
        if (enableCMSD && playerController != null) {
            playerController.removeResponseModifier(this);
        }
    }

    @Override
    public Response onResponse(Response response) {

        List<String> cmsdHeaders = response.headers.get(CMSD_HEADER);
        // A response without the header leaves the previous estimate in place.
        if (cmsdHeaders == null) {
            return response;
        }

        // A response that has the header but no parseable etp resets the estimate to unknown,
        // which reverts to the internal estimate.
        long cmsdEstimate = ESTIMATE_UNKNOWN;
        for (String header : cmsdHeaders) {
            Matcher matcher = ETP_PATTERN.matcher(header);
            // find() accepts etp anywhere in the value, e.g. "etp=250,rtt=40". The first header
            // with a parseable value wins.
            if (matcher.find()) {
                String etp = matcher.group(1);
                if (etp == null) {
                    continue;
                }

                try {
                    // etp is in kilobits per second: etp=250 gives 250000 bps. Digits too long for
                    // a long throw here, and the next header is tried.
                    cmsdEstimate = Long.parseLong(etp) * 1000; // kilobits to bits per second
                    Log.v(TAG, "Extracted CMSD etp: " + etp);
                    break;
                } catch (NumberFormatException e) {
                    Log.w(TAG, "Exception while parsing CMSD header: " + e.getMessage());
                }

            }
        }

        // store the parsed information
        this.cmsdEstimateBps = cmsdEstimate;

        return response;
    }

}
