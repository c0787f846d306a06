/*
 * Mutable data holder for the ad being played, filled in by ad loaders and handed to AdInterface
 * listeners. skipTimeOffset is in seconds, while positionMs and durationMs are in milliseconds.
 */
package com.branovex.android.adverts;

import android.net.Uri;

/**
 * An ad being played: where it is (position 0 pre-roll, 1 mid-roll, 2 post-roll; positionMs in
 * the content), its duration, id, title, skip offset (s), stream and player type, and its tag and
 * asset uris.
 */
public class Ad {
    public int position;
    public long positionMs;
    public long durationMs;
    public String id;
    public String title;
    public double skipTimeOffset;
    public int streamType;
    public int playerType;
    public Uri adTagUri;
    public Uri adAssetUri;
}
