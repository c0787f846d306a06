package com.branovex.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * Codec settings of the SDK.
 */
public final class Codecs {
    /**
     * Audio codec strings (RFC 6381) whose tracks are not offered; empty unless the app adds some.
     */
    public static final Set<String> UNSUPPORTED_AUDIO_CODECS = new HashSet<>();

    private Codecs() {
    }
}
