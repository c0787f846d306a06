/*
 * Stand-in for a class of the player SDK's ExoPlayer fork, which stock ExoPlayer 2.14.2 lacks:
 * picks which of a representation's base URLs to load from and hears how each load went.
 */
package com.google.android.exoplayer2.upstream;

import java.util.List;

public interface InternalSourceSelector {
    enum LoadResult {
        Success,
        Error
    }

    interface Factory {
        InternalSourceSelector create();
    }

    String selectBaseUrl(List<String> baseUrls);

    /**
     * Returns true when another source is left to try after this result.
     */
    boolean onLoadResult(String url, LoadResult result);
}
