/*
 * Lets the app provide a fallback when a source fails, either a replacement URL for a single load
 * or a new config for a full restart.
 */
package com.branovex.android.player;

/**
 * Chooses another source when one fails: another url for a failed load, or another
 * configuration to restart playback with after a manifest failure (null: none).
 */
public interface ExternalSourceSelector {
    /**
     * The source to load instead: its url, after delayMs.
     */
    class SourceData {
        public final String url;
        /**
         * Milliseconds to wait before the replacement URL is loaded.
         */
        public final long delayMs;

        public SourceData(String url, long delayMs) {
            this.url = url;
            this.delayMs = delayMs;
        }

        public SourceData(String url) {
            // No delay: the replacement loads at once.
            this(url, 0);
        }
    }

    SourceData onError(String url, Exception error);

    PlayerConfig onRestart(String manifestUrl, PlayerConfig config);
}
