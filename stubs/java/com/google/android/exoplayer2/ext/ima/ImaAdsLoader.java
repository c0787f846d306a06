// Stand-in for ExoPlayer's IMA extension ImaAdsLoader (com.google.android.exoplayer:extension-ima, which
// no registry serves): only the members com.branovex.sdk.ima.ImaAdsLoader calls. It requests the ads on the
// served IMA SDK 3.28.1 and hands their schedule to ExoPlayer 2.14.2: each IMA cue point becomes an ad
// group, each ad IMA loads gets its media URI, and the player's ad transitions are reported back to IMA.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImaAdsLoader implements VideoAdPlayer, AdsLoader.AdsLoadedListener, AdEvent.AdEventListener,
        AdErrorEvent.AdErrorListener, Player.Listener {

    /** How close to the end of the content IMA is told the content is complete; C.TIME_UNSET: only at the end. */
    public static long THRESHOLD_END_OF_CONTENT_MS = 5000;

    public static final class Builder {
        private final Context context;
        private ImaSdkSettings imaSdkSettings;
        private long manualScheduleAdDelayMs = C.TIME_UNSET;
        private long stallAdTimeoutMs = C.TIME_UNSET;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setImaSdkSettings(ImaSdkSettings imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            return this;
        }

        /** Delay between start() and the ad request. */
        public Builder setManualScheduleAdDelayMs(long manualScheduleAdDelayMs) {
            this.manualScheduleAdDelayMs = manualScheduleAdDelayMs;
            return this;
        }

        /** How long IMA waits for an ad's media to load (AdsRenderingSettings' load video timeout). */
        public Builder setStallAdTimeoutMs(long stallAdTimeoutMs) {
            this.stallAdTimeoutMs = stallAdTimeoutMs;
            return this;
        }

        public ImaAdsLoader buildForAdTag(Uri adTagUri) {
            return new ImaAdsLoader(this, adTagUri.toString(), null);
        }

        public ImaAdsLoader buildForAdsResponse(String adsResponse) {
            return new ImaAdsLoader(this, null, adsResponse);
        }
    }

    private final Builder builder;
    private final String adTagUrl;
    private final String adsResponse;
    private final FrameLayout adContainer;
    private final AdsLoader adsLoader;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VideoAdPlayerCallback> callbacks = new ArrayList<>();
    private final Map<AdMediaInfo, int[]> adPositions = new HashMap<>();
    private List<String> mimeTypes;
    private Player player;
    private com.google.android.exoplayer2.source.ads.AdsLoader.EventListener eventListener;
    private AdsManager adsManager;
    private AdPlaybackState adPlaybackState;
    private boolean adsRequested;
    private boolean contentCompleted;
    private boolean released;
    private Ad currentAd;
    private Uri loadingAdAssetUri;
    private AdMediaInfo playingAd;

    private ImaAdsLoader(Builder builder, String adTagUrl, String adsResponse) {
        this.builder = builder;
        this.adTagUrl = adTagUrl;
        this.adsResponse = adsResponse;
        ImaSdkFactory factory = ImaSdkFactory.getInstance();
        adContainer = new FrameLayout(builder.context);
        AdDisplayContainer adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(adContainer, this);
        adsLoader = factory.createAdsLoader(builder.context,
                builder.imaSdkSettings != null ? builder.imaSdkSettings : factory.createImaSdkSettings(), adDisplayContainer);
        adsLoader.addAdsLoadedListener(this);
        adsLoader.addAdErrorListener(this);
    }

    public AdsLoader getAdsLoader() {
        return adsLoader;
    }

    public Ad getCurrentAd() {
        return currentAd;
    }

    public Uri getLoadingAdAssetUri() {
        return loadingAdAssetUri;
    }

    public void setSupportedContentTypes(int... contentTypes) {
        mimeTypes = new ArrayList<>();
        for (int contentType : contentTypes) {
            if (contentType == C.TYPE_DASH) {
                mimeTypes.add("application/dash+xml");
            } else if (contentType == C.TYPE_HLS) {
                mimeTypes.add("application/x-mpegURL");
            } else if (contentType == C.TYPE_OTHER) {
                mimeTypes.add("video/mp4");
                mimeTypes.add("video/webm");
                mimeTypes.add("video/3gpp");
            }
        }
    }

    /**
     * ExoPlayer's ImaAdsLoader checks that this is called on the main looper and that the player
     * uses that looper. This stub checks neither and adds its listener to the player at once.
     */
    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(this);
        }
        this.player = player;
        if (player != null) {
            player.addListener(this);
        }
    }

    /**
     * ExoPlayer's ImaAdsLoader fails here if setPlayer was never called. This stub starts anyway,
     * and without a player getContentProgress then reports the time as not ready.
     */
    public void start(com.google.android.exoplayer2.source.ads.AdsLoader.EventListener eventListener, AdViewProvider adViewProvider) {
        this.eventListener = eventListener;
        ViewGroup adViewGroup = adViewProvider.getAdViewGroup();
        if (adContainer.getParent() != adViewGroup) {
            if (adContainer.getParent() != null) {
                ((ViewGroup) adContainer.getParent()).removeView(adContainer);
            }
            adViewGroup.addView(adContainer);
        }
        if (adPlaybackState != null) {
            eventListener.onAdPlaybackState(adPlaybackState);
        } else if (!adsRequested) {
            adsRequested = true;
            long delayMs = builder.manualScheduleAdDelayMs == C.TIME_UNSET ? 0 : builder.manualScheduleAdDelayMs;
            handler.postDelayed(this::requestAds, delayMs);
        }
        if (adsManager != null && playingAd != null) {
            adsManager.resume();
        }
    }

    private void requestAds() {
        AdsRequest request = ImaSdkFactory.getInstance().createAdsRequest();
        if (adsResponse != null) {
            request.setAdsResponse(adsResponse);
        } else {
            request.setAdTagUrl(adTagUrl);
        }
        request.setContentProgressProvider(this::getContentProgress);
        adsLoader.requestAds(request);
    }

    private VideoProgressUpdate getContentProgress() {
        if (player == null || player.isPlayingAd() || player.getDuration() == C.TIME_UNSET) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        long positionMs = player.getCurrentPosition();
        long durationMs = player.getDuration();
        long thresholdMs = THRESHOLD_END_OF_CONTENT_MS == C.TIME_UNSET ? 0 : THRESHOLD_END_OF_CONTENT_MS;
        if (!contentCompleted && positionMs >= durationMs - thresholdMs) {
            contentCompleted = true;
            adsLoader.contentComplete();
            for (VideoAdPlayerCallback callback : callbacks) {
                callback.onContentComplete();
            }
        }
        return new VideoProgressUpdate(positionMs, durationMs);
    }

    public void stop() {
        if (adsManager != null && playingAd != null) {
            adsManager.pause();
        }
        if (adContainer.getParent() != null) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
        }
        eventListener = null;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        setPlayer(null);
        if (released) {
            return;
        }
        // IMA calls this player's release() back while the manager is destroyed.
        released = true;
        if (adsManager != null) {
            AdsManager manager = adsManager;
            adsManager = null;
            manager.destroy();
        }
        adsLoader.release();
    }

    public void handlePrepareError(int adGroupIndex, int adIndexInAdGroup, IOException exception) {
        if (adPlaybackState == null) {
            return;
        }
        updateAdPlaybackState(adPlaybackState.withAdLoadError(adGroupIndex, adIndexInAdGroup));
        for (Map.Entry<AdMediaInfo, int[]> entry : adPositions.entrySet()) {
            if (entry.getValue()[0] == adGroupIndex && entry.getValue()[1] == adIndexInAdGroup) {
                for (VideoAdPlayerCallback callback : callbacks) {
                    callback.onError(entry.getKey());
                }
            }
        }
    }

    private void updateAdPlaybackState(AdPlaybackState state) {
        adPlaybackState = state;
        if (eventListener != null) {
            eventListener.onAdPlaybackState(state);
        }
    }

    // IMA: ads loaded, events and errors.

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        adsManager = event.getAdsManager();
        adsManager.addAdEventListener(this);
        adsManager.addAdErrorListener(this);
        AdsRenderingSettings settings = ImaSdkFactory.getInstance().createAdsRenderingSettings();
        if (mimeTypes != null) {
            settings.setMimeTypes(mimeTypes);
        }
        if (builder.stallAdTimeoutMs != C.TIME_UNSET) {
            settings.setLoadVideoTimeout((int) builder.stallAdTimeoutMs);
        }
        adsManager.init(settings);
        List<Float> cuePoints = adsManager.getAdCuePoints();
        long[] adGroupTimesUs = new long[cuePoints.isEmpty() ? 1 : cuePoints.size()];
        for (int i = 0; i < cuePoints.size(); i++) {
            float cuePointSeconds = cuePoints.get(i);
            adGroupTimesUs[i] = cuePointSeconds == -1f ? C.TIME_END_OF_SOURCE : (long) (cuePointSeconds * C.MICROS_PER_SECOND);
        }
        // No cue points: one preroll.
        updateAdPlaybackState(new AdPlaybackState(this, adGroupTimesUs));
    }

    @Override
    public void onAdEvent(AdEvent event) {
        switch (event.getType()) {
            case LOADED:
                currentAd = event.getAd();
                adsManager.start();
                break;
            case STARTED:
                currentAd = event.getAd();
                break;
            case ALL_ADS_COMPLETED:
                currentAd = null;
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdError(AdErrorEvent event) {
        if (adPlaybackState == null) {
            // The request failed: play the content without ads.
            updateAdPlaybackState(new AdPlaybackState(this));
        } else if (playingAd != null && adPositions.containsKey(playingAd)) {
            int[] position = adPositions.get(playingAd);
            updateAdPlaybackState(adPlaybackState.withAdLoadError(position[0], position[1]));
        }
        if (eventListener != null) {
            eventListener.onAdLoadError(AdsMediaSource.AdLoadException.createForAllAds(event.getError()),
                    new DataSpec(Uri.parse(adTagUrl != null ? adTagUrl : "")));
        }
    }

    // IMA's video ad player: the ads play in ExoPlayer.

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        if (adPlaybackState == null) {
            return;
        }
        int podIndex = adPodInfo.getPodIndex();
        int adGroupIndex = podIndex == -1 ? adPlaybackState.adGroupCount - 1 : Math.min(podIndex, adPlaybackState.adGroupCount - 1);
        int adIndex = adPodInfo.getAdPosition() - 1;
        loadingAdAssetUri = Uri.parse(adMediaInfo.getUrl());
        adPositions.put(adMediaInfo, new int[]{adGroupIndex, adIndex});
        AdPlaybackState state = adPlaybackState;
        if (state.adGroups[adGroupIndex].count == C.LENGTH_UNSET) {
            state = state.withAdCount(adGroupIndex, Math.max(adPodInfo.getTotalAds(), 1));
        }
        updateAdPlaybackState(state.withAdUri(adGroupIndex, adIndex, loadingAdAssetUri));
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onLoaded(adMediaInfo);
        }
    }

    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        boolean resumed = adMediaInfo.equals(playingAd);
        playingAd = adMediaInfo;
        for (VideoAdPlayerCallback callback : callbacks) {
            if (resumed) {
                callback.onResume(adMediaInfo);
            } else {
                callback.onPlay(adMediaInfo);
            }
        }
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onPause(adMediaInfo);
        }
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        int[] position = adPositions.get(adMediaInfo);
        if (position != null && adPlaybackState != null) {
            updateAdPlaybackState(adPlaybackState.withSkippedAd(position[0], position[1]));
        }
        playingAd = null;
    }

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        if (player == null || !player.isPlayingAd() || player.getDuration() == C.TIME_UNSET) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(player.getCurrentPosition(), player.getDuration());
    }

    @Override
    public int getVolume() {
        return player != null ? (int) (player.getVolume() * 100) : 100;
    }

    // The player: an ad it leaves by playing on has ended.

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (oldPosition.adGroupIndex == C.INDEX_UNSET || reason != Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            return;
        }
        for (Map.Entry<AdMediaInfo, int[]> entry : adPositions.entrySet()) {
            if (entry.getValue()[0] == oldPosition.adGroupIndex && entry.getValue()[1] == oldPosition.adIndexInAdGroup) {
                if (adPlaybackState != null) {
                    updateAdPlaybackState(adPlaybackState.withPlayedAd(oldPosition.adGroupIndex, oldPosition.adIndexInAdGroup));
                }
                for (VideoAdPlayerCallback callback : callbacks) {
                    callback.onEnded(entry.getKey());
                }
                if (entry.getKey().equals(playingAd)) {
                    playingAd = null;
                }
            }
        }
    }
}
