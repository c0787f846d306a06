package com.branovex.android.player;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import com.branovex.analytics.AnalyticsSession;
import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.AdLoader;
import com.branovex.android.player.filter.PlayerModelFilter;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.android.subtitles.SubtitlesStyleObserver;
import com.branovex.utils.Log;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.AudioFocusCallback;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.util.MimeTypes;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("WeakerAccess")
public class PlayerController {

    protected final PlayerListeners playerListeners;
    private final Handler mainHandler;
    protected AtomicReference<PlayerConfig> originalPlayerConfig;
    private final TimelineManager timelineManager;
    private HlsClearKeyCache hlsKeyCache;

    private List<Renderer> renderers;
    private PlayerModel playerModel;
    private AtomicReference<ExtendedTrackSelector> trackSelector;
    private AtomicReference<ExoPlayer> player;
    private AtomicReference<AnalyticsSession> analyticsSession;
    private AtomicReference<DashCallbackListener> dashCallbackListener;

    private boolean disableAnalytics;
    private boolean seeking;
    private AtomicReference<AdLoader> adLoader;
    private final AdInterfaceImpl adInterfaceImpl;

    private AudioFocusCallback audioFocusCallback;
    private State playerState = State.Idle;
    private boolean backgrounded;

    private int analyticsSessionType = 0;
    private boolean analyticsSeekRequested;
    private boolean waitingForContentFinished;

    private final CatchupManager catchupManager;

    // SEEK and FF modes
    private float playbackSpeed = 1.0f;
    private TrickplayConfiguration trickplayConfiguration = new TrickplayConfiguration();
    private TrickplayConfiguration catchupTrickplayConfiguration;
    private boolean trickplayMode;
    private ControllerAPIDelegate apiDelegate;

    // Track preferences
    private SubtitleTrack selectedSubtitleTrack;
    private AudioTrack selectedAudioTrack;
    private VideoTrack selectedVideoTrack;

    // Video rendering configuration
    private VideoFilterConfiguration videoFilterConfiguration = PlayerSDK.VIDEO_FILTER;
    private List<PlayerModelFilter> pendingPlayerModelFilters;
    private VideoFilterConfiguration adsFilterConfiguration;

    // Subtitle styles
    private SubtitlesStyle subtitlesStyle;
    private SubtitlesStyleObserver subtitlesStyleObserver;

    /**
     * Mode-specific behaviour is swapped in by updateTrickplayMode.
     */
    private interface ControllerAPIDelegate {
        void applyTrickPlayConfig(TrickplayConfiguration configuration);

        void attach(PlayerController controller);

        void detach(PlayerController controller, boolean clearOnly);

        void pause();

        void play();

        void saveState(Bundle state);

        void setPosition(long position);
    }

    public void setDisableAnalytics(boolean disableAnalytics) {
        this.disableAnalytics = disableAnalytics;
    }

    public boolean isBackgrounded() {
        return backgrounded;
    }

    /**
     * Does nothing, and leaves the flag unchanged, until a track selector exists or when the state
     * does not change.
     */
    public void setBackgrounded(final boolean backgrounded) {
        final ExtendedTrackSelector selector = trackSelector.get();
        if (this.backgrounded != backgrounded && selector != null) {
            this.backgrounded = backgrounded;
            if (backgrounded) {
                setRenderersEnabled(selector, renderers, C.TRACK_TYPE_VIDEO, false);
                // Detach the video surface while in the background.
                setSurface(null);
                // Report a placeholder video format to the listeners.
                Format fakeFormat = Format.createVideoSampleFormat("", MimeTypes.VIDEO_MP4,
                        null, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, null, null);
                playerListeners.fireVideoFormatChanged(fakeFormat, C.TRACK_TYPE_VIDEO, TimeUtils.us2ms(getPosition()), null);
            } else {
                setRenderersEnabled(selector, renderers, C.TRACK_TYPE_VIDEO, true);
                // Runs later on the main handler, after the video renderers are re-enabled.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Re-announce duration, seek range and state to the listeners.
                        final ExoPlayer player = PlayerController.this.player.get();
                        if (player != null) {
                            final Timeline timeline = player.getCurrentTimeline();
                            if (!timeline.isEmpty()) {
                                final Timeline.Window window = new Timeline.Window();
                                final long duration = timeline.getWindow(player.getCurrentWindowIndex(),
                                        window).getDurationUs();
                                // Negative durations are not reported.
                                if (duration >= 0) {
                                    playerListeners.fireDurationChanged(duration);
                                }
                                playerListeners.fireSeekRangeChanged(0L, window.getDurationMs());
                            }
                        }
                        playerListeners.fireStateChanged(playerState);
                    }
                });
            }
        }
    }

    public android.os.Handler getMainHandler() {
        return mainHandler;
    }

    public long getLiveStartTime() {
        ExoPlayer vp = player.get();
        if (vp != null) {
            final Timeline t = vp.getCurrentTimeline();
            if (!t.isEmpty()) {
                final Timeline.Window window = new Timeline.Window();
                t.getWindow(vp.getCurrentWindowIndex(), window);
                // -9223372036854775807L is ExoPlayer's C.TIME_UNSET. A window without a wall-clock
                // start falls back to the smallest DASH presentation time offset.
                if (window.windowStartTimeMs != -9223372036854775807L) {
                    return TimeUtils.ms2us(window.windowStartTimeMs);
                } else {
                    return getPresentationTimeUs(vp);
                }
            }
        }
        return -1L;
    }

    /**
     * Returns the smallest presentationTimeOffsetUs over all representations of the current
     * period, e.g. offsets 5000, 2000 and 8000 give 2000. Returns -1 for non-DASH manifests, a
     * period index outside the manifest, or a period with no representations.
     */
    private long getPresentationTimeUs(ExoPlayer vp) {
        Object manifest = vp.getCurrentManifest();
        if (!(manifest instanceof DashManifest)) {
            return -1L;
        }
        DashManifest dashManifest = (DashManifest) manifest;
        int periodIndex = getCurrentPeriodIndexInCurrentWindow(vp);
        if (periodIndex != -1 && periodIndex < dashManifest.getPeriodCount()) {
            Period period = dashManifest.getPeriod(periodIndex);
            List<AdaptationSet> adaptationSets = period.adaptationSets;
            long presentationTimeUs = -1;
            for (AdaptationSet set : adaptationSets) {
                for (Representation representation : set.representations) {
                    // -1 marks "no value yet". The first representation seeds the minimum and
                    // later ones can only lower it.
                    if (presentationTimeUs != -1) {
                        if (representation.presentationTimeOffsetUs < presentationTimeUs) {
                            presentationTimeUs = representation.presentationTimeOffsetUs;
                        }
                    } else {
                        presentationTimeUs = representation.presentationTimeOffsetUs;
                    }
                }
            }
            return presentationTimeUs;
        }
        return -1L;
    }

    public AudioFocusCallback getAudioFocusCallback() {
        return audioFocusCallback;
    }

    //
    // Catchup
    //

    void enableCatchup(TrickplayConfiguration configuration) {
        // Only the first call takes effect; while catch-up runs, further calls are ignored.
        // Listeners are told after the mode switch.
        if (catchupTrickplayConfiguration == null) {
            catchupTrickplayConfiguration = configuration;
            updateTrickplayMode();
            playerListeners.fireCatchupStarted(catchupTrickplayConfiguration.speed);
        }
    }

    /**
     * A no-op when no catch-up is running.
     */
    void disableCatchup() {
        if (catchupTrickplayConfiguration != null) {
            catchupTrickplayConfiguration = null;
            updateTrickplayMode();
            playerListeners.fireCatchupEnded();
        }
    }

    /**
     * Takes milliseconds and seeks in microseconds.
     */
    void performSeekCatchup(long positionMs, CatchupConfiguration.Type type) {
        setPosition(C.msToUs(positionMs));
        playerListeners.fireCatchupSeek(type);
    }

    //
    // Other
    //

    private static int getCurrentPeriodIndexInCurrentWindow(ExoPlayer vp) {
        final Timeline timeline = vp.getCurrentTimeline();
        final int windowIndex = vp.getCurrentWindowIndex();
        final Timeline.Window window = new Timeline.Window();
        timeline.getWindow(windowIndex, window);
        return vp.getCurrentPeriodIndex() - window.firstPeriodIndex;
    }

    /**
     * Returns -1 without a player, with an empty timeline, or when the offset is unset.
     */
    public long getWindowPositionInFirstPeriod() {
        ExoPlayer vp = player.get();
        if (vp != null) {
            final Timeline t = vp.getCurrentTimeline();
            if (!t.isEmpty()) {
                final Timeline.Window window = new Timeline.Window();
                t.getWindow(vp.getCurrentWindowIndex(), window);
                if (window.positionInFirstPeriodUs != -9223372036854775807L) {
                    return window.positionInFirstPeriodUs;
                }
            }
        }
        return -1L;
    }

    /**
     * Result is in microseconds. ExoPlayer reports content position in milliseconds, so 1500 ms
     * becomes 1,500,000 µs, and negative values clamp to 0. Before a player exists, the configured
     * start position is reported instead.
     */
    public long getPosition() {
        ExoPlayer vp = player.get();
        if (vp == null) {
            PlayerConfig originalPlayerConfig = this.originalPlayerConfig.get();
            return originalPlayerConfig != null ? originalPlayerConfig.positionUs : 0L;
        }
        long position = vp.getContentPosition() * 1000L;
        return position >= 0 ? position : 0L;
    }

    /**
     * Same units and fallback as getPosition, but relative to the start of the current period.
     */
    public long getPositionInPeriod() {
        ExoPlayer vp = player.get();
        if (vp == null) {
            PlayerConfig originalPlayerConfig = this.originalPlayerConfig.get();
            return originalPlayerConfig != null ? originalPlayerConfig.positionUs : 0L;
        }
        long position = vp.getPositionInPeriod() * 1000L;
        return position >= 0 ? position : 0L;
    }

    /**
     * Turns a period-relative target into an absolute seek by the difference. Target 10 s, current
     * 4 s in period and 100 s overall gives a seek to 106 s.
     */
    public void setPositionInPeriod(final long positionInPeriod) {
        final long position = getPositionInPeriod();
        final long offset = positionInPeriod - position;
        setPosition(getPosition() + offset);
    }

    /**
     * The ad loader, when present, may replace the requested position before the seek runs.
     */
    public void setPosition(final long position) {
        final AdLoader adLoader = this.adLoader.get();
        setPosition(adLoader != null ? adLoader.onSetPosition(position) : position, true);
    }

    /**
     * Does nothing without a player, so no seek events or analytics are fired. The state is read
     * before the delegate seeks, because the seek itself can change it.
     */
    public void setPosition(final long position, final boolean firePositionChanged) {
        final State playerState = this.getPlayerState();
        final ExoPlayer vp = player.get();
        if (vp == null) {
            return;
        }
        Log.i("PlayerController", "Seek to position " + position);
        seeking = true;
        playerListeners.fireSeekTo(position);
        final AnalyticsSession session = analyticsSession.get();
        // The analytics seek is only opened for seeks that report position changes, and the flag
        // records that one is pending.
        if (firePositionChanged && session != null) {
            session.seekStart(position);
            analyticsSeekRequested = true;
        }
        waitingForContentFinished = false;
        apiDelegate.setPosition(position);
        // Seeking out of Finished restarts analytics right away if playback will resume. Otherwise
        // session type 1 is recorded for a later start.
        if (playerState == State.Finished) {
            if(vp.getPlayWhenReady()) {
                analyticsSessionType = 0;
                maybeStartAnalyticsSessions();
            } else {
                analyticsSessionType = 1;
            }
        }
    }

    /**
     * Offset is in microseconds like getPosition. The result is clamped to 0 and, only when the
     * duration is known (>= 0), to the duration. For example, 5 s with an offset of -10 s seeks to
     * 0.
     */
    public void seekWith(final long offset) {
        long newPosition = getPosition() + offset;
        // Keep within valid range.
        long duration = getDuration();
        if (newPosition < 0) {
            newPosition = 0;
        } else if (duration >= 0 && newPosition > duration) {
            newPosition = duration;
        }

        setPosition(newPosition);
    }

    /**
     * Null or invalid configurations are rejected with false and the current configuration stays
     * in effect.
     */
    public boolean setTrickplayConfiguration(TrickplayConfiguration trickplayConfiguration) {
        if (trickplayConfiguration == null || !trickplayConfiguration.isValid()) {
            Log.w("PlayerController", "Refusing to apply invalid TrickplayConfiguration: " + trickplayConfiguration);
            return false;
        }
        if (trickplayConfiguration != null) {
            this.trickplayConfiguration = trickplayConfiguration;
        }
        updateTrickplayMode();
        return true;
    }

    public TrickplayConfiguration getTrickplayConfiguration() {
        return this.trickplayConfiguration;
    }

    public HlsClearKeyCache getHlsKeyCache() {
        return hlsKeyCache;
    }

    public void setHlsKeyCache(HlsClearKeyCache hlsKeyCache) {
        this.hlsKeyCache = hlsKeyCache;
    }

    /**
     * A running catch-up overrides the user's trickplay configuration.
     */
    private TrickplayConfiguration getCatchupOrTrickplayConfiguration() {
        return catchupTrickplayConfiguration != null ? catchupTrickplayConfiguration : trickplayConfiguration;
    }

    public boolean isTrickplayMode() {
        return trickplayMode;
    }

    public boolean isCatchingUp() {
        return catchupTrickplayConfiguration != null;
    }

    /**
     * Any active catch-up speeding is stopped before the mode is recomputed.
     */
    public void enableTrickplayMode(boolean trickplayMode) {
        this.trickplayMode = trickplayMode;
        catchupManager.stopSpeeding();
        updateTrickplayMode();
    }

    /**
     * Picks the API delegate for the current mode. The delegate is only replaced when its type has
     * to change, and the old one is detached before the new one is attached. The new SEEK or
     * DECODER delegate receives the previous delegate.
     */
    private void updateTrickplayMode() {
        final TrickplayConfiguration trickplayConfiguration = getCatchupOrTrickplayConfiguration();
        ControllerAPIDelegate newAPIDelegate = null;
        if (trickplayMode || isCatchingUp()) {
            // Speedup modes other than SEEK and DECODER leave the current delegate in place.
            switch (trickplayConfiguration.speedupMode) {
                case SEEK:
                    if (!(apiDelegate instanceof SeekMode)) {
                        newAPIDelegate = new SeekMode(apiDelegate);
                    }
                    break;
                case DECODER:
                    if (!(apiDelegate instanceof DecoderMode)) {
                        newAPIDelegate = new DecoderMode(apiDelegate);
                    }
            }
        } else {
            if (!(apiDelegate instanceof DefaultAPI)) {
                newAPIDelegate = new DefaultAPI();
            }
        }
        if (newAPIDelegate != null) {
            apiDelegate.detach(this, false);
            apiDelegate = newAPIDelegate;
            apiDelegate.attach(this);
        }

        ExtendedTrackSelector selector = trackSelector.get();
        if (selector != null) {
            // The track selector only gets a configuration when trickplay is explicitly enabled.
            // Catch-up alone passes null.
            selector.setTrickplayConfiguration(trickplayMode ? trickplayConfiguration : null);
        }
        // Applied on every call, even when the delegate was kept, so speed changes reach an
        // existing delegate.
        apiDelegate.applyTrickPlayConfig(trickplayConfiguration);
    }

    public float getSpeed() {
        return playbackSpeed;
    }

    /**
     * A null size resets the video filter to the SDK default and clears the ads filter. Otherwise
     * both are capped to the size with viewport filtering off. The ads filter is only capped if
     * one already exists.
     */
    public void setMaxVideoSizeFilter(Point size) {
        if (size == null) {
            setVideoFilterConfiguration(null, null);
        } else {
            if (adsFilterConfiguration != null) {
                adsFilterConfiguration = new VideoFilterConfiguration.Builder(adsFilterConfiguration)
                        .maxWidth(size.x).maxHeight(size.y).enableViewportFilter(false).get();
            }
            setVideoFilterConfiguration(
                    new VideoFilterConfiguration.Builder(videoFilterConfiguration).maxWidth(size.x)
                            .maxHeight(size.y).enableViewportFilter(false).get(),
                    adsFilterConfiguration);
        }

    }

    /**
     * A null video configuration falls back to PlayerSDK.VIDEO_FILTER, but the ads configuration
     * is stored as given, including null. Both are kept for later when no track selector exists
     * yet.
     */
    public void setVideoFilterConfiguration(
            final VideoFilterConfiguration videoFilterConfiguration,
            final VideoFilterConfiguration adsFilterConfiguration) {
        this.videoFilterConfiguration =
                videoFilterConfiguration == null ? PlayerSDK.VIDEO_FILTER : videoFilterConfiguration;
        this.adsFilterConfiguration = adsFilterConfiguration;
        final ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null) {
            trackSelector.setVideoFilter(this.videoFilterConfiguration, this.adsFilterConfiguration);
        }
    }

    /**
     * Without a track selector, filters queue in a lazily created list.
     */
    public void addPlayerModelFilter(PlayerModelFilter modelFilter) {
        final ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null) {
            trackSelector.addPlayerModelFilter(modelFilter);
        } else {
            if (pendingPlayerModelFilters == null) {
                pendingPlayerModelFilters = new LinkedList<>();
            }
            pendingPlayerModelFilters.add(modelFilter);
        }
    }

    /**
     * Removing a filter that was never queued is a no-op.
     */
    public void removePlayerModelFilter(PlayerModelFilter modelFilter) {
        final ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null) {
            trackSelector.removePlayerModelFilter(modelFilter);
        } else {
            if (pendingPlayerModelFilters != null) {
                pendingPlayerModelFilters.remove(modelFilter);
            }
        }
    }

    /**
     * If the new speed is rejected, nothing else changes. Exactly 1.0 leaves trickplay mode, and
     * any other speed enters it.
     */
    public void setSpeed(float speed) {
        TrickplayConfiguration configuration = new TrickplayConfiguration.Builder(trickplayConfiguration).speed(speed).get();
        if (!setTrickplayConfiguration(configuration)) return;

        enableTrickplayMode(speed != 1.0f);

        // When getSpeed() reports 1.0, DASH event callbacks are on. Otherwise the trickplay
        // configuration decides.
        final DashCallbackListener dashCallbackListener = this.dashCallbackListener.get();
        if (dashCallbackListener != null) {
            if (getSpeed() == 1.0f) {
                dashCallbackListener.setEnabled(true);
            } else {
                dashCallbackListener.setEnabled(trickplayConfiguration.keepDashEventCallbackEnabled);
            }
        }
    }

    public void addSubtitleTrack(String url, String mimeType, String lang, String title) {
        SubtitleTrack subtitle = new SubtitleTrack();
        subtitle.setUrl(url);
        subtitle.setMimeType(mimeType);
        subtitle.setLanguage(lang);
        subtitle.setName(title);
        addSubtitleTrack(subtitle);
    }

    private void addSubtitleTrack(SubtitleTrack subtitle) {
        subtitle.setSideloaded(true);
        playerModel.addSubtitleTrack(subtitle);
    }

    public void addThumbnailTrack(ThumbnailDataTrack thumbnailTrack) {
        playerModel.addThumbnailTrack(thumbnailTrack);
    }

    public List<SubtitleTrack> getSubtitleTracks() {
        return playerModel.getSubtitleTracks();
    }


    public SubtitleTrack getSubtitleTrack() {
        return selectedSubtitleTrack;
    }

    /**
     * The override is ignored before a track selector exists or while an ad plays, and the
     * previous selection is kept. The selector receives the current model before the override.
     */
    public void setSubtitleTrack(SubtitleTrack subtitleTrack) {
        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null && !adInterfaceImpl.isPlaying()) {
            trackSelector.setOldModel(playerModel);
            trackSelector.setSubtitleTrackOverride(subtitleTrack);
            selectedSubtitleTrack = subtitleTrack;
        }
        // Logs the selection in effect, which is the previous one if the request was ignored.
        if (selectedSubtitleTrack != null) {
            Log.i("PlayerController", "Subtitle :  Mime Type:" + selectedSubtitleTrack.getMimeType() + " Language:" + selectedSubtitleTrack.getLanguage() + " Label:" + selectedSubtitleTrack.getLabel());
        }
    }

    /**
     * The observer, if any, is notified of every change, including null.
     */
    public void setSubtitlesStyle(SubtitlesStyle subtitlesStyle) {
        this.subtitlesStyle = subtitlesStyle;
        if (subtitlesStyleObserver != null) {
            subtitlesStyleObserver.onStyleChange(subtitlesStyle);
        }
    }

    public SubtitlesStyle getSubtitlesStyle() {
        return subtitlesStyle;
    }

    public AudioTrack getAudioTrack() {
        return selectedAudioTrack;
    }

    /**
     * Ignored before a track selector exists or while an ad plays, like setSubtitleTrack.
     */
    public void setAudioTrack(AudioTrack audioTrack) {
        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null && !adInterfaceImpl.isPlaying()) {
            trackSelector.setOldModel(playerModel);
            trackSelector.setAudioTrackOverride(audioTrack);
            selectedAudioTrack = audioTrack;
        }
    }

    public List<AudioTrack> getAudioTracks() {
        return playerModel.getAudioTracks();
    }

    public List<ThumbnailDataTrack> getThumbnailTracks() {
        return playerModel.getThumbnailDataTracks();
    }

    public VideoTrack getVideoTrack() {
        return selectedVideoTrack;

    }

    /**
     * Ignored before a track selector exists or while an ad plays, like setSubtitleTrack.
     */
    public void setVideoTrack(VideoTrack videoTrack) {
        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null && !adInterfaceImpl.isPlaying()) {
            trackSelector.setOldModel(playerModel);
            trackSelector.setVideoTrackOverride(videoTrack);
            selectedVideoTrack = videoTrack;
        }
    }

    public void setVideoTrack(VideoTrack videoTrack, VideoTrackQuality quality) {
        setVideoTrack(videoTrack, quality, false);
    }

    /**
     * The listener is created once and reused across configs. It is removed and cleared when
     * callbacks are turned off or the content is not DASH.
     */
    private void setupDashCallback(final PlayerConfig playerConfig) {
        // Only DASH content gets the callback listener
        final boolean enableDashCallback =
                playerConfig.enableDashEventCallback && playerConfig.contentType == C.TYPE_DASH;
        if (enableDashCallback) {
            DashCallbackListener dashCallbackListener = this.dashCallbackListener.get();
            if (dashCallbackListener == null) {
                dashCallbackListener = new DashCallbackListener(
                        playerConfig.networkConfiguration.dashCallbackConnectionTimeoutMs,
                        playerConfig.networkConfiguration.dashCallbackReadTimeoutMs);
                addMetadataListener(dashCallbackListener);
                this.dashCallbackListener.set(dashCallbackListener);
            }
        } else {
            DashCallbackListener dashCallbackListener = this.dashCallbackListener.get();
            if (dashCallbackListener != null) {
                removeMetadataListener(dashCallbackListener);
                this.dashCallbackListener.set(null);
            }
        }
    }

    /**
     * In auto mode the quality only sets the initial ABR pick by its index in the track's list, or
     * -1 if absent. Otherwise it becomes a manual selection, and a null quality clears it.
     */
    private void setVideoTrack(VideoTrack videoTrack, VideoTrackQuality quality, boolean auto) {
        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null && !adInterfaceImpl.isPlaying()) {
            if (auto) {
                final int trackIndex = videoTrack.getQualities().indexOf(quality);
                final AbrConfiguration currentConfig = getAbrConfiguration();
                final AbrConfiguration newConfig = currentConfig.update()
                        .initialTrackSelection(trackIndex != -1 ? trackIndex : -1, false)
                        .get();
                setAbrConfiguration(newConfig);
            } else {
                final AbrConfiguration currentConfig = getAbrConfiguration();
                final AbrConfiguration newConfig = currentConfig.update()
                        .manualSelection(quality == null ? null : quality.getFormat())
                        .get();
                setAbrConfiguration(newConfig);
            }
            trackSelector.setOldModel(playerModel);
            trackSelector.setVideoTrackOverride(videoTrack);
            selectedVideoTrack = videoTrack;
        }
    }

    public com.branovex.android.player.models.Timeline getTimeline() {
        return timelineManager.getPrestoTimeline();
    }

    TimelineManager getTimelineManager() {
        return this.timelineManager;
    }

    public List<VideoTrack> getVideoTracks() {
        return playerModel.getVideoTracks();
    }

    /**
     * Without a selected video track, an empty list is returned rather than null.
     */
    public List<VideoTrackQuality> getVideoQualities() {
        VideoTrack videoTrack = getVideoTrack();
        if (videoTrack == null) {
            return Collections.emptyList();
        }
        return videoTrack.getQualities();
    }

    public VideoTrackQuality getVideoQuality() {
        return playerModel.getCurrentVideoQuality();
    }

    /**
     * Clears any initial ABR pick and fixes the format manually, or clears it for null. Then
     * refreshes the selector so the change takes effect.
     */
    public void setVideoQuality(VideoTrackQuality videoQuality) {
        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null && !adInterfaceImpl.isPlaying()) {
            final AbrConfiguration currentConfig = getAbrConfiguration();
            final AbrConfiguration newConfig = currentConfig.update()
                    .initialTrackSelection(-1, false)
                    .manualSelection(videoQuality == null ? null : videoQuality.getFormat())
                    .get();
            setAbrConfiguration(newConfig);
            trackSelector.setOldModel(playerModel);
            trackSelector.refresh();
        }
    }

    public enum State {
        Idle,
        Preparing,
        Buffering,
        Pausing,
        Playing,
        Finished
    }
}
