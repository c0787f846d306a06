/*
 * Holds SDK-wide constants and default configurations, plus helpers that check content-type codes
 * and turn content, filter and selection reason codes into log text. Each default configuration is
 * a single shared instance, built once when the class loads.
 */
package com.branovex.android;

import android.graphics.Point;

import com.branovex.android.adverts.AdSchedule;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.player.AudioAttributes;
import com.branovex.android.player.BufferConfiguration;
import com.branovex.android.player.LiveConfiguration;
import com.branovex.android.player.TrickplayConfiguration;
import com.branovex.android.player.VideoFilterConfiguration;
import com.google.android.exoplayer2.C;

import java.util.UUID;

/**
 * Constants of the SDK.
 */
public final class SdkConsts {
    public static final UUID WIDEVINE_UUID = C.WIDEVINE_UUID;
    public static final UUID PLAYREADY_UUID = C.PLAYREADY_UUID;
    public static final UUID COMMON_PSSH_UUID = C.COMMON_PSSH_UUID;
    /**
     * Given as a literal string, while the other three come from ExoPlayer's C.
     */
    public static final UUID WISEPLAY_UUID = UUID.fromString("3d5e6d35-9b9a-41e8-b843-dd3c6e72c42c");

    /**
     * No size filter: the player picks the size from the display.
     */
    public static final Point VIDEO_SIZE_FILTER_AUTO = new Point(-1, -1);

    /**
     * No limit on the video tracks.
     */
    public static final VideoFilterConfiguration VIDEO_FILTER_AUTO = new VideoFilterConfiguration.Builder().get();

    /**
     * No ad schedule: ads load only for an ad request.
     */
    public static final AdSchedule DEFAULT_AD_SCHEDULE = null;
    public static final BufferConfiguration DEFAULT_BUFFER_CONFIGURATION = new BufferConfiguration();
    public static final LiveConfiguration DEFAULT_LIVE_CONFIGURATION = new LiveConfiguration();
    public static final TrickplayConfiguration DEFAULT_PLAYER_TRICKPLAY_CONFIGURATION = new TrickplayConfiguration();

    public static final NetworkConfiguration DEFAULT_PLAYER_NETWORK_CONFIGURATION = new NetworkConfiguration();
    /**
     * ExoPlayer's movie content type and media usage, with 0 as the middle argument.
     */
    public static final AudioAttributes DEFAULT_AUDIO_ATTRIBUTES = new AudioAttributes(C.CONTENT_TYPE_MOVIE, 0, C.USAGE_MEDIA);
    /**
     * Audio attributes that tell the player not to request audio focus.
     */
    public static final AudioAttributes AUDIO_ATTRIBUTES_FOCUS_DISABLED = new AudioAttributes(C.CONTENT_TYPE_UNKNOWN, 0, C.USAGE_UNKNOWN);

    /**
     * Not instantiable; every member is static.
     */
    private SdkConsts() {
    }

    /**
     * Content types: -1 unset (guessed from the url), 0 DASH, 1 HLS, 2 SmoothStreaming,
     * 3 progressive, 4 IPTV (rtp/udp).
     */
    public static void assertValidContentType(int contentType) {
        // Accepts exactly -1 through 4. For example, 5 or -2 throw, while -1 passes.
        if (contentType < -1 || contentType > 4) {
            throw new IllegalArgumentException("Unknown content type: " + contentType);
        }
    }

    public static String mediaTypeToString(int contentType) {
        switch (contentType) {
            case 0:
                return "DASH";
            case 1:
                return "HLS";
            case 2:
                return "SmoothStreaming";
            case 3:
                return "Progressive";
            case 4:
                return "IPTV";
            default:
                // The unset value -1 passes assertValidContentType but still prints here as
                // "Unknown (-1)".
                return "Unknown (" + contentType + ")";
        }
    }

    /**
     * The track filters' reasons: 2 excluded by the app's preselection, 4 HD content not allowed,
     * 0x10 codec not supported; other bits are shown by value.
     */
    public static String filterReasonToString(int reason) {
        // Matches single values only, so a value with several bits set falls to the default: 6 (2
        // and 4 together) prints as "filter 0x6".
        switch (reason) {
            case 2:
                return "excluded by preselection";
            case 4:
                return "HD content not allowed";
            case 0x10:
                return "codec not supported";
            default:
                return "filter 0x" + Integer.toHexString(reason);
        }
    }

    public static String selectionReasonToString(int reason) {
        // Covers ExoPlayer's built-in reasons; any other value, such as a custom reason, prints as
        // "unknown (n)" with its number.
        switch (reason) {
            case C.SELECTION_REASON_INITIAL:
                return "initial";
            case C.SELECTION_REASON_MANUAL:
                return "manual";
            case C.SELECTION_REASON_ADAPTIVE:
                return "adaptive";
            case C.SELECTION_REASON_TRICK_PLAY:
                return "trick play";
            default:
                return "unknown (" + reason + ")";
        }
    }
}
