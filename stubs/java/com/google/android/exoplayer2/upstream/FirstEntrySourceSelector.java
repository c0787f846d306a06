/*
 * Stand-in for a class of the player SDK's ExoPlayer fork, which stock ExoPlayer 2.14.2 lacks:
 * always uses the first base URL and never switches.
 */
package com.google.android.exoplayer2.upstream;

import java.util.List;

public class FirstEntrySourceSelector implements InternalSourceSelector {
    public static class Factory implements InternalSourceSelector.Factory {
        @Override
        public InternalSourceSelector create() {
            return new FirstEntrySourceSelector();
        }
    }

    @Override
    public String selectBaseUrl(List<String> baseUrls) {
        return baseUrls.isEmpty() ? null : baseUrls.get(0);
    }

    @Override
    public boolean onLoadResult(String url, LoadResult result) {
        return false;
    }
}
