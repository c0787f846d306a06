/*
 * Stand-in for a class of the player SDK's ExoPlayer fork, which stock ExoPlayer 2.14.2 lacks:
 * uses the base URLs in order, moving to the next one after an error (wrapping around when
 * cyclic).
 */
package com.google.android.exoplayer2.upstream;

import java.util.List;

public class SequentialSourceSelector implements InternalSourceSelector {
    private final boolean cyclic;
    private int index;
    private int count;

    public SequentialSourceSelector(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public static class Factory implements InternalSourceSelector.Factory {
        private final boolean cyclic;

        public Factory(boolean cyclic) {
            this.cyclic = cyclic;
        }

        @Override
        public InternalSourceSelector create() {
            return new SequentialSourceSelector(cyclic);
        }
    }

    @Override
    public String selectBaseUrl(List<String> baseUrls) {
        count = baseUrls.size();
        if (count == 0) {
            return null;
        }
        return baseUrls.get(Math.min(index, count - 1));
    }

    @Override
    public boolean onLoadResult(String url, LoadResult result) {
        if (result == LoadResult.Success) {
            return false;
        }
        if (index + 1 < count) {
            index++;
            return true;
        }
        if (cyclic && count > 1) {
            index = 0;
            return true;
        }
        return false;
    }
}
