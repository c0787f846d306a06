package com.branovex.android.player;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.branovex.analytics.AnalyticsSession;
import com.branovex.android.adverts.Ad;
import com.branovex.android.adverts.AdApi;
import com.branovex.android.adverts.AdInterface;
import com.branovex.android.adverts.AdLoader;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.network.Request;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.AudioFocusManagerProxy;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.util.Assertions;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class PlayerController {
    private AudioFocusManagerProxy audioFocusManagerProxy;
    AsyncPlayerLoader loader;
    private Boolean playWhenReady;
    private AudioTrack selectedAudioTrack;
    private AudioTrack selectedAudioTrackBeforeSpeedChange;
    private boolean waitingForContentFinished;
    private int analyticsSessionType = 0;
    private final Handler mainHandler;
    protected final PlayerListeners playerListeners;
    private AtomicReference<ExtendedTrackSelector> trackSelector;
    private List<Renderer> renderers;
    private AtomicReference<AdLoader> adLoader;
    private AtomicReference<AnalyticsSession> analyticsSession;
    private AtomicReference<ExoPlayer> player;
    protected AtomicReference<PlayerConfig> originalPlayerConfig;
    private final AdHelper adHelper;

    /**
     * Trick play done by changing decoder playback speed. Play, pause and seek go straight to the
     * default behaviour.
     */
    private final class DecoderMode extends PlayerController.TrickplayMode {
        private float appliedSpeed;

        DecoderMode(PlayerController.ControllerAPIDelegate trickPlayApi) {
            super(trickPlayApi);
            this.appliedSpeed = 0.0F;
        }

        public void play() {
            this.defaultAPI.play();
        }

        public void pause() {
            this.defaultAPI.pause();
        }

        public void setPosition(long timeUs) {
            this.defaultAPI.setPosition(timeUs);
        }

        public void applyTrickPlayConfig(TrickplayConfiguration config) {
            super.applyTrickPlayConfig(config);
            float speed = config.speed;
            // Zero and negative speeds are rejected. Repeating the speed already applied does
            // nothing. appliedSpeed starts at 0, so the first valid speed is always applied.
            if (speed <= 0.0F) {
                Log.w("PlayerController", "Cannot set a speed to " + speed);
            } else if (speed != this.appliedSpeed) {
                ExoPlayer player = (ExoPlayer) PlayerController.this.player.get();
                ExtendedTrackSelector trackSelector = (ExtendedTrackSelector) PlayerController.this.trackSelector.get();
                // If the player or track selector is missing, appliedSpeed stays unchanged, so the
                // same speed is applied on a later call.
                if (player != null && trackSelector != null) {
                    if (!config.keepAudioEnabled) {
                        if (PlayerController.this.selectedAudioTrack != null) {
                            // Remembers the audio track before disabling audio, so attach or a
                            // later keepAudioEnabled config can restore it.
                            PlayerController.this.selectedAudioTrackBeforeSpeedChange = PlayerController.this.selectedAudioTrack;
                            this.setAudioEnabled(false);
                        }
                    } else if (PlayerController.this.selectedAudioTrackBeforeSpeedChange != null) {
                        PlayerController.this.selectedAudioTrackBeforeSpeedChange = null;
                        this.setAudioEnabled(true);
                    }

                    Log.d("PlayerController", "Playback-Speed set to " + speed);
                    PlaybackParameters playbackParams = PlayerController.this.getPlaybackParameters(speed);
                    player.setPlaybackParameters(playbackParams);
                    // Only on API level 23, a speed change is followed by a seek one millisecond
                    // past the current content position. The waiting-for-content flag is cleared
                    // before that seek.
                    if (Build.VERSION.SDK_INT == 23) {
                        PlayerController.this.waitingForContentFinished = false;
                        player.seekTo(player.getContentPosition() + 1L);
                    }

                    PlayerController.this.setPlaybackSpeed(speed);
                    this.appliedSpeed = speed;
                }

            }
        }

        public void detach(PlayerController playerController, boolean disconnected) {
        }
    }

    private interface ControllerAPIDelegate {
        void play();

        void pause();

        void setPosition(long timeUs);

        void applyTrickPlayConfig(TrickplayConfiguration config);

        void attach(PlayerController playerController);

        void detach(PlayerController playerController, boolean disconnected);

        void saveState(Bundle state);
    }

    private final class AdInterfaceImpl implements AdInterface {
        AdApiProxy adApiProxy = new AdApiProxy();
        private Boolean pendingShowAdUi = null;

        void onLoaderSet(AdLoader loader) {
            if (loader == null) {
                // With no delegate, skipAd and clickthrough become no-ops.
                this.adApiProxy.setDelegate((AdApi)null);
            } else {
                this.adApiProxy.setDelegate(loader.getAdApi());
                // A showAdUi request made before a loader existed is replayed once, then dropped.
                if (this.pendingShowAdUi != null) {
                    loader.showAdUi(this.pendingShowAdUi);
                    this.pendingShowAdUi = null;
                }
            }

        }

        public void addAdListener(AdInterface.Listener listener) {
            PlayerController.this.playerListeners.addListener(listener);
        }

        public void removeAdListener(AdInterface.Listener listener) {
            PlayerController.this.playerListeners.removeListener(listener);
        }

        public boolean isPlaying() {
            ExoPlayer player = (ExoPlayer) PlayerController.this.player.get();
            return PlayerController.this.adLoader.get() != null && player != null && player.isPlayingAd();
        }

        public long getPosition() {
            ExoPlayer player = (ExoPlayer) PlayerController.this.player.get();
            if (player != null && player.isPlayingAd()) {
                // Converts milliseconds to microseconds, e.g. 2500 ms becomes 2,500,000 µs. A
                // negative player position is clamped to 0.
                long position = player.getCurrentPosition() * 1000L;
                return position >= 0L ? position : 0L;
            } else {
                return 0L;
            }
        }

        public void adStarted(Ad ad) {
            PlayerController.this.adHelper.adStarted(ad);
        }

        public void adCompleted() {
            PlayerController.this.adHelper.adCompleted();
        }

        public void adError(BranovexPlayerException error) {
            PlayerController.this.adHelper.adError(error);
        }

        public void adSkipped() {
            PlayerController.this.adHelper.adSkipped();
        }

        public void scheduleAd(AdRequest adRequest) {
            Assertions.checkNotNull(adRequest, "Cannot schedule a null adRequest");
            // Requests made while an ad is playing are dropped, not queued.
            if (this.isPlaying()) {
                Log.w("PlayerController", "Already playing an ad. Ignoring ad scheduling request.");
            } else {
                AdLoader loader = (AdLoader) PlayerController.this.adLoader.get();
                if (loader == null) {
                    Log.w("PlayerController", "No AdLoader available. Ignoring ad scheduling request.");
                } else {
                    loader.scheduleAd(adRequest);
                }
            }
        }

        public void showAdUi(boolean show) {
            AdLoader loader = (AdLoader) PlayerController.this.adLoader.get();
            if (loader != null) {
                loader.showAdUi(show);
            } else {
                // Only the latest request is kept until a loader is set.
                this.pendingShowAdUi = show;
            }

        }

        public AdApi getAdApi() {
            return this.adApiProxy;
        }

        /**
         * A stable AdApi handed out once. Its delegate follows the current ad loader.
         */
        private final class AdApiProxy implements AdApi {
            private AdApi delegate;

            void setDelegate(AdApi delegate) {
                this.delegate = delegate;
            }

            public void skipAd() {
                if (this.delegate != null) {
                    this.delegate.skipAd();
                }

            }

            public void clickthrough() {
                if (this.delegate != null) {
                    this.delegate.clickthrough();
                }

            }
        }
    }

    /**
     * Tracks the single active ad. It forwards ad events to analytics and listeners and polls the
     * ad position on the main handler.
     */
    private final class AdHelper {
        private final Runnable updateProgressAction;
        private Ad ad;
        private long lastPositionMs;

        private AdHelper() {
            this.lastPositionMs = -1L;
            this.updateProgressAction = new Runnable() {
                public void run() {
                    AdHelper.this.maybeReportAdsPosition();
                }
            };
        }

        private void maybeReportAdsPosition() {
            if (this.ad != null) {
                ExoPlayer player = (ExoPlayer) PlayerController.this.player.get();
                long position = -1L;
                if (player != null) {
                    if (this.ad.streamType == 1) {
                        if (player.isPlayingAd()) {
                            position = player.getCurrentPosition();
                        }
                    } else if (this.ad.streamType == 0 && this.ad.positionMs != -9223372036854775807L) {
                        position = player.getCurrentPosition() - this.ad.positionMs;
                    }
                }

                // -1 means no position is available. In that case no new callback is posted, so
                // polling stops until maybeReportAdsPosition is called again.
                if (position != -1L) {
                    // Listeners are told only when the position has changed since the last report.
                    if (position != this.lastPositionMs) {
                        this.lastPositionMs = position;
                        PlayerController.this.playerListeners.fireOnAdSetPlaybackPosition(position);
                    }

                    // Polls once per second while an ad is set and a position can be read.
                    PlayerController.this.mainHandler.postDelayed(this.updateProgressAction, 1000L);
                }
            }
        }

        private boolean adStarted() {
            return this.ad != null;
        }

        private void adStarted(Ad ad) {
            // A second start while an ad is active is ignored. A null ad leaves the helper idle
            // and fires nothing.
            if (!this.adStarted()) {
                this.ad = ad;
                this.lastPositionMs = -1L;
                if (ad != null) {
                    AnalyticsSession analyticsSession = (AnalyticsSession) PlayerController.this.analyticsSession.get();
                    if (analyticsSession != null) {
                        analyticsSession.adStart(ad);
                    }

                    PlayerController.this.playerListeners.fireOnAdStarted(ad);
                    this.maybeReportAdsPosition();
                }
            }

        }

        private void adCompleted() {
            if (this.adStarted()) {
                // Removes the pending poll before the final report, so no stale tick fires
                // afterwards.
                PlayerController.this.mainHandler.removeCallbacks(this.updateProgressAction);
                AnalyticsSession analyticsSession = (AnalyticsSession) PlayerController.this.analyticsSession.get();
                if (analyticsSession != null) {
                    analyticsSession.adStop();
                }

                boolean postRoll = false;
                if (this.ad != null) {
                    postRoll = this.ad.position == 2;
                    // Final position report before the ad is cleared. Any callback it posts runs
                    // after ad is null and does nothing.
                    this.maybeReportAdsPosition();
                    this.ad = null;
                }

                this.lastPositionMs = -1L;
                PlayerController.this.playerListeners.fireOnAdCompleted();
                // After a post-roll (position 2) no content position is reported.
                if (!postRoll) {
                    PlayerController.this.maybeReportContentPosition(PlayerController.this.getPlayerState());
                }
            }

        }

        private void adError(BranovexPlayerException error) {
            AnalyticsSession analyticsSession = (AnalyticsSession) PlayerController.this.analyticsSession.get();
            if (analyticsSession != null) {
                analyticsSession.adError(error);
            }

            PlayerController.this.playerListeners.fireOnAdError(error);
        }

        private void adSkipped() {
            if (this.adStarted()) {
                AnalyticsSession analyticsSession = (AnalyticsSession) PlayerController.this.analyticsSession.get();
                if (analyticsSession != null) {
                    analyticsSession.adSkipped();
                }

                PlayerController.this.playerListeners.fireOnAdSkipped();
            }

        }
    }

    private class DefaultAPI implements PlayerController.ControllerAPIDelegate {
        public void play() {
            PlayerController.this.playWhenReady = true;
            PlayerController.this.waitingForContentFinished = false;
            // Session type 1 is reset to 0 and analytics sessions are started on the first play.
            if (PlayerController.this.analyticsSessionType == 1) {
                PlayerController.this.analyticsSessionType = 0;
                PlayerController.this.maybeStartAnalyticsSessions();
            }

            ExoPlayer player = (ExoPlayer) PlayerController.this.player.get();
            if (player != null) {
                Log.i("PlayerController", "Play");
                // playWhenReady is stored even with no player. Audio focus is updated before the
                // player is told to play.
                PlayerController.this.audioFocusManagerProxy.updateAudioFocus(PlayerController.this.playWhenReady, player.getPlaybackState());
                player.setPlayWhenReady(PlayerController.this.playWhenReady);
            }

        }

        public void pause() {
            PlayerController.this.playWhenReady = false;
            PlayerController.this.waitingForContentFinished = false;
            ExoPlayer player = (ExoPlayer) PlayerController.this.player.get();
            if (player != null) {
                Log.i("PlayerController", "Pause");
                PlayerController.this.audioFocusManagerProxy.updateAudioFocus(PlayerController.this.playWhenReady, player.getPlaybackState());
                player.setPlayWhenReady(PlayerController.this.playWhenReady);
            }

        }

        public void setPosition(long timeUs) {
            ExoPlayer player = (ExoPlayer) PlayerController.this.player.get();
            if (player != null) {
                // Converts microseconds to milliseconds with truncation, e.g. 1,500,999 µs becomes
                // 1500 ms.
                player.seekTo(timeUs / 1000L);
            }

        }

        public void applyTrickPlayConfig(TrickplayConfiguration config) {
            ExoPlayer player = (ExoPlayer) PlayerController.this.player.get();
            if (player != null) {
                // The default mode always resets to normal speed and ignores the config's speed.
                // The speed is recorded even when there is no player.
                PlaybackParameters playbackParameters = PlayerController.this.getPlaybackParameters(1.0F);
                player.setPlaybackParameters(playbackParameters);
            }

            PlayerController.this.setPlaybackSpeed(1.0F);
        }

        public void attach(PlayerController playerController) {
            PlayerController.this.restoreTracksBeforeSpeedChange();
        }

        public void detach(PlayerController playerController, boolean disconnected) {
            // Saves the audio selection on leaving default mode. restoreTracksBeforeSpeedChange
            // uses it when default mode is attached again.
            PlayerController.this.selectedAudioTrackBeforeSpeedChange = PlayerController.this.selectedAudioTrack;
        }

        public void saveState(Bundle state) {
        }
    }

    private abstract class TrickplayMode implements PlayerController.ControllerAPIDelegate {
        protected final PlayerController.DefaultAPI defaultAPI;
        private int previousVideoTrackGroupIndex;
        private int previousAudioTrackGroupIndex;

        TrickplayMode(PlayerController.ControllerAPIDelegate trickPlayApi) {
            this.defaultAPI = PlayerController.this.new DefaultAPI();
        }

        public void applyTrickPlayConfig(TrickplayConfiguration config) {
        }

        protected void setAudioEnabled(boolean enabled) {
            ExtendedTrackSelector trackSelector = (ExtendedTrackSelector) PlayerController.this.trackSelector.get();
            if (trackSelector != null) {
                // Renderer type 1 is ExoPlayer's audio track type.
                PlayerController.this.setRenderersEnabled(trackSelector, PlayerController.this.renderers, 1, enabled);
            }

        }

        public void attach(PlayerController playerController) {
            // Falls back to the configured group indices when no track is selected. The original
            // config must be set before attach.
            this.previousVideoTrackGroupIndex = ((PlayerConfig) PlayerController.this.originalPlayerConfig.get()).videoTrackGroupIndex;
            VideoTrack selectedVideoTrack = PlayerController.this.getVideoTrack();
            if (selectedVideoTrack != null) {
                this.previousVideoTrackGroupIndex = selectedVideoTrack.getOriginalGroupIndex();
            }

            this.previousAudioTrackGroupIndex = ((PlayerConfig) PlayerController.this.originalPlayerConfig.get()).audioTrackGroupIndex;
            AudioTrack selectedAudioTrack = PlayerController.this.getAudioTrack();
            if (selectedAudioTrack != null) {
                this.previousAudioTrackGroupIndex = selectedAudioTrack.getOriginalGroupIndex();
            }

        }

        public void saveState(Bundle state) {
            // These keys hold the track groups selected when trick play was attached.
            state.putInt("INTENT_VIDEO_TRACK_GROUP_IDX", this.previousVideoTrackGroupIndex);
            state.putInt("INTENT_AUDIO_TRACK_GROUP_IDX", this.previousAudioTrackGroupIndex);
        }
    }

    private static enum HdmiState {
        Unknown,
        Connected,
        Disconnected;
    }

    /**
     * Adds the configured headers and query parameters to each request according to its type.
     */
    private static final class BaseRequestModifier implements RequestModifier {
        private final PlayerConfig playerConfig;

        BaseRequestModifier(PlayerConfig playerConfig) {
            this.playerConfig = playerConfig;
        }

        public Request onRequest(Request request) {
            Bundle headers = null;
            Bundle queryParams = null;
            // Type 0 takes the content parameters and type 1 takes the segment parameters. Any
            // other type is returned unchanged.
            if (request.type == 0) {
                headers = this.playerConfig.contentParameters;
                queryParams = this.playerConfig.contentQueryParameters;
            } else if (request.type == 1) {
                headers = this.playerConfig.segmentParameters;
                queryParams = this.playerConfig.segmentQueryParameters;
            }

            Iterator<String> keys;
            String k;
            if (headers != null) {
                keys = headers.keySet().iterator();

                while (keys.hasNext()) {
                    k = keys.next();
                    // Headers overwrite any existing header with the same key.
                    request.headers.put(k, headers.getString(k));
                }
            }

            if (queryParams != null) {
                Uri.Builder uriBuilder = request.getUri().buildUpon();
                keys = queryParams.keySet().iterator();

                while (keys.hasNext()) {
                    k = keys.next();
                    // Query parameters are appended, so a key already present in the URI appears
                    // twice.
                    uriBuilder.appendQueryParameter(k, queryParams.getString(k));
                }

                request.setUri(uriBuilder.build());
            }

            return request;
        }
    }

    public static enum State {
        Idle,
        Preparing,
        Buffering,
        Pausing,
        Playing,
        Finished;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TrackType {
    }

    protected static final class ExtraParameters {
        protected final boolean hdmiStateChanged;

        protected ExtraParameters(boolean hdmiStateChanged) {
            this.hdmiStateChanged = hdmiStateChanged;
        }
    }
}
