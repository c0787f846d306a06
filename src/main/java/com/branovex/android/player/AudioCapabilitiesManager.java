/*
 * Lazily creates one process-wide instance that holds the application context. It asks
 * AudioCapabilities for fresh capabilities on every call instead of caching them.
 */
package com.branovex.android.player;

import android.content.Context;

import com.google.android.exoplayer2.audio.AudioCapabilities;

/**
 * Hands out the device's audio capabilities (written from the OMA plugin's call), read from the
 * platform by ExoPlayer on each request.
 */
public final class AudioCapabilitiesManager {
    private static AudioCapabilitiesManager instance;
    private final Context context;

    private AudioCapabilitiesManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The context passed on
     * later calls is ignored.
     */
    public static synchronized AudioCapabilitiesManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioCapabilitiesManager(context);
        }
        return instance;
    }

    public AudioCapabilities getAudioCapabilities() {
        return AudioCapabilities.getCapabilities(context);
    }
}
