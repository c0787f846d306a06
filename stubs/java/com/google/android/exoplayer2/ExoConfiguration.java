/*
 * Stand-in for a class of the player SDK's ExoPlayer fork, which stock ExoPlayer 2.14.2 lacks:
 * global switches the SDK copies from PlayerSDK before each playback. Stock ExoPlayer reads
 * neither, so they only record the SDK's choice.
 */
package com.google.android.exoplayer2;

public final class ExoConfiguration {
    public static boolean ENABLE_FATAL_RETRY_MIME_APPLICATION;
    public static boolean ENABLE_TRIGGER_MANIFEST_FALLBACK_MIME_APPLICATION;

    private ExoConfiguration() {
    }
}
