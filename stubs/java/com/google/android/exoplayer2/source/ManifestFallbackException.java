/*
 * Stand-in for a class of the player SDK's ExoPlayer fork, which stock ExoPlayer 2.14.2 lacks:
 * a manifest could not be parsed (Parsing) or a live stream had to restart (Restarting), so the
 * app may restart playback from another manifest.
 */
package com.google.android.exoplayer2.source;

import java.io.IOException;

public class ManifestFallbackException extends IOException {
    public enum Type {
        Parsing,
        Restarting
    }

    public final Type type;
    public final String manifestUrl;

    public ManifestFallbackException(Type type, String manifestUrl, Throwable cause) {
        super(type + " failure of manifest " + manifestUrl, cause);
        this.type = type;
        this.manifestUrl = manifestUrl;
    }
}
