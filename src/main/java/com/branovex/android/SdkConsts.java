package com.branovex.android;

import android.graphics.Point;

import com.branovex.android.adverts.AdSchedule;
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

    private SdkConsts() {
    }
}
