package com.branovex.sdk.downloader;

import android.os.Looper;

import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.RetryCounter;

import java.util.List;

interface DownloadLoader {

    /**
     * The total number of loads which have been started, but not yet completed.
     */
    public int count();

    boolean hasCapacity();

    void startLoading(Looper looper, Loader.Loadable loadable, Loader.Callback callback, RetryCounter retryCounter);

    boolean isLoading();

    void cancelLoading();

    void release();

    /**
     * Holds the loads still running; it is scanned for the earliest chunk when a chunk completes.
     */
    public List<Loader.Loadable> getLoadableList();
}
