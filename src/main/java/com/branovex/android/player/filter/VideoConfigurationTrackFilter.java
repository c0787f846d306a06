/*
 * Rejects video formats whose width or height exceeds the configured maximum. It picks the ads
 * configuration for ad formats and otherwise the content one. Both configurations can be swapped
 * at runtime through the setters, and the next filterTrack call uses the new values.
 */
package com.branovex.android.player.filter;

import com.branovex.android.player.VideoFilterConfiguration;

/**
 * Rejects video formats larger than the VideoFilterConfiguration allows (reason 8), with one
 * configuration for content and one for ads (null: the content one).
 */
public class VideoConfigurationTrackFilter implements TrackFilter {
    private VideoFilterConfiguration contentConfiguration;
    private VideoFilterConfiguration adsConfiguration;

    public VideoConfigurationTrackFilter(VideoFilterConfiguration contentConfiguration, VideoFilterConfiguration adsConfiguration) {
        this.contentConfiguration = contentConfiguration;
        this.adsConfiguration = adsConfiguration;
    }

    public VideoFilterConfiguration getContentConfiguration() {
        return contentConfiguration;
    }

    public void setContentConfiguration(VideoFilterConfiguration contentConfiguration) {
        this.contentConfiguration = contentConfiguration;
    }

    public VideoFilterConfiguration getAdsConfiguration() {
        return adsConfiguration;
    }

    public void setAdsConfiguration(VideoFilterConfiguration adsConfiguration) {
        this.adsConfiguration = adsConfiguration;
    }

    public VideoFilterConfiguration getConfiguration(boolean isAd) {
        // An ad format falls back to the content configuration when no ads configuration is set;
        // content formats never use the ads one.
        return isAd && adsConfiguration != null ? adsConfiguration : contentConfiguration;
    }

    @Override
    public void filterTrack(FilterFormat f) {
        VideoFilterConfiguration c = getConfiguration(f.isAd);
        // A null configuration rejects nothing. Example: a max of 1280x720 rejects 1920x1080 with
        // reason 8, and also 1280x1080 because either dimension is enough. An unknown size
        // (Format.NO_VALUE, -1) never exceeds a maximum, so it passes.
        if (c != null && (f.format.width > c.maxWidth || f.format.height > c.maxHeight)) {
            f.filter(8);
        }
    }
}
