package com.branovex.android.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Video codec filters: 0 keeps every decodable format (also those beyond the decoder's reported
 * capabilities), 1 keeps only formats the decoder fully handles, preferring hardware decoders.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoCodecFilter {
}
