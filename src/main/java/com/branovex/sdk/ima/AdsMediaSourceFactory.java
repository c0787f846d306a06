/*
 * Wraps an ExoPlayer DefaultMediaSourceFactory whose loading goes through the player controller's
 * data source factory. Each setter passes its argument straight to the wrapped factory, and type
 * support and source creation are answered by it. All configuration therefore lives in that one
 * inner instance, and this class keeps no state of its own.
 */
package com.branovex.sdk.ima;

import com.branovex.android.player.PlayerController;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * Builds the media sources of the ads an AdsMediaSource plays, loaded through the controller's data
 * sources (written from ImaAdsLoader's call).
 */
final class AdsMediaSourceFactory implements MediaSourceFactory {
    private final DefaultMediaSourceFactory factory;

    AdsMediaSourceFactory(PlayerController playerController) {
        // The data source factory is read once, here; a factory the controller swaps in later does
        // not reach this instance.
        factory = new DefaultMediaSourceFactory(playerController.getDataSourceFactory());
    }

    @Override
    public MediaSourceFactory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
        factory.setDrmSessionManagerProvider(drmSessionManagerProvider);
        // Returns this wrapper, not the inner factory, so a caller chaining setters keeps
        // configuring the wrapper; every setter below does the same.
        return this;
    }

    @Override
    public MediaSourceFactory setDrmSessionManager(DrmSessionManager drmSessionManager) {
        factory.setDrmSessionManager(drmSessionManager);
        return this;
    }

    @Override
    public MediaSourceFactory setDrmHttpDataSourceFactory(HttpDataSource.Factory drmHttpDataSourceFactory) {
        factory.setDrmHttpDataSourceFactory(drmHttpDataSourceFactory);
        return this;
    }

    @Override
    public MediaSourceFactory setDrmUserAgent(String userAgent) {
        factory.setDrmUserAgent(userAgent);
        return this;
    }

    @Override
    public MediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
        return this;
    }

    @Override
    public int[] getSupportedTypes() {
        // The inner factory's list, unchanged.
        return factory.getSupportedTypes();
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        // DRM and error-policy settings made through the setters above apply to the sources
        // created here, since both paths use the same inner factory.
        return factory.createMediaSource(mediaItem);
    }
}
