/*
 * Keeps, per kind, a list of listeners for one controller and dispatches events to them. Most fire
 * methods wrap their loop in a Runnable and pass it to run(), which executes it at once on the
 * handler's thread (or when there is no handler) and otherwise posts it to that handler.
 * Life-cycle, transfer and HTTP redirect events skip run() and call listeners on the caller's
 * thread. State changes are filtered against lastState, so a repeated state is not reported again
 * until reset() or clear().
 */
package com.branovex.android.player;

import android.os.Handler;
import android.os.Looper;

import com.branovex.android.adverts.Ad;
import com.branovex.android.adverts.AdInterface;
import com.branovex.android.drm.DrmEventListener;
import com.branovex.android.network.HttpListener;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of one PlayerController, by kind, and the fire methods that notify them. Events
 * fired off the controller's main thread are posted to it.
 */
public class PlayerListeners {
    /**
     * May be null; then every event runs on the calling thread. Otherwise its looper is the thread
     * that posted events run on.
     */
    private final Handler handler;
    /**
     * Copy-on-write lists let a listener add or remove listeners during dispatch: the loop
     * iterates over the snapshot taken when it starts, which for posted events is when the
     * Runnable runs, not when the event was fired.
     */
    private final List<PlayerListener> playerListeners = new CopyOnWriteArrayList<>();
    private final List<StreamingEventListener> streamingEventListeners = new CopyOnWriteArrayList<>();
    private final List<DrmEventListener> drmEventListeners = new CopyOnWriteArrayList<>();
    private final List<MetadataListener> metadataListeners = new CopyOnWriteArrayList<>();
    private final List<PlayerControllerListener> playerControllerListeners = new CopyOnWriteArrayList<>();
    private final List<AdInterface.Listener> adsListeners = new CopyOnWriteArrayList<>();
    private final List<TrackSelectionListener> trackSelectionListeners = new CopyOnWriteArrayList<>();
    private final List<FormatChangeListener> formatChangeListeners = new CopyOnWriteArrayList<>();
    private final List<TransferListener> transferListeners = new CopyOnWriteArrayList<>();
    private final List<VideoRendererListener> videoRendererListeners = new CopyOnWriteArrayList<>();
    private final List<AudioRendererListener> audioRendererListeners = new CopyOnWriteArrayList<>();
    private final List<CatchupListener> catchupListeners = new CopyOnWriteArrayList<>();
    private final List<HttpListener> httpListeners = new CopyOnWriteArrayList<>();
    private final List<TimelineListener> timelineListeners = new CopyOnWriteArrayList<>();
    private final List<TimelineChangedListener> timelineChangedListeners = new CopyOnWriteArrayList<>();
    private final List<PeriodChangedListener> periodChangedListeners = new CopyOnWriteArrayList<>();
    /**
     * Last state passed to fireStateChanged, set on the caller's thread before dispatch; null
     * means the next state is always reported.
     */
    private PlayerController.State lastState;

    public PlayerListeners(Handler handler) {
        this.handler = handler;
    }

    /**
     * Comparing loopers decides whether the caller already runs on the handler's thread. Posted
     * runnables run later in post order, so a fire method may return before its listeners run,
     * while events fired from one thread still reach listeners in the order they were fired.
     */
    private void run(Runnable r) {
        if (handler == null || Looper.myLooper() == handler.getLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    // ---- registration

    public void addListener(PlayerListener l) { add(playerListeners, l); }

    /**
     * Removing a listener that was never added changes nothing.
     */
    public void removeListener(PlayerListener l) { playerListeners.remove(l); }

    public void addListener(StreamingEventListener l) { add(streamingEventListeners, l); }

    public void removeListener(StreamingEventListener l) { streamingEventListeners.remove(l); }

    public void addListener(DrmEventListener l) { add(drmEventListeners, l); }

    public void removeListener(DrmEventListener l) { drmEventListeners.remove(l); }

    public void addListener(MetadataListener l) { add(metadataListeners, l); }

    public void removeListener(MetadataListener l) { metadataListeners.remove(l); }

    public void addListener(PlayerControllerListener l) { add(playerControllerListeners, l); }

    public void removeListener(PlayerControllerListener l) { playerControllerListeners.remove(l); }

    public void addListener(AdInterface.Listener l) { add(adsListeners, l); }

    public void removeListener(AdInterface.Listener l) { adsListeners.remove(l); }

    public void addListener(TrackSelectionListener l) { add(trackSelectionListeners, l); }

    public void removeListener(TrackSelectionListener l) { trackSelectionListeners.remove(l); }

    public void addListener(FormatChangeListener l) { add(formatChangeListeners, l); }

    public void removeListener(FormatChangeListener l) { formatChangeListeners.remove(l); }

    public void addListener(TransferListener l) { add(transferListeners, l); }

    public void removeListener(TransferListener l) { transferListeners.remove(l); }

    public void addListener(VideoRendererListener l) { add(videoRendererListeners, l); }

    public void removeListener(VideoRendererListener l) { videoRendererListeners.remove(l); }

    public void addListener(AudioRendererListener l) { add(audioRendererListeners, l); }

    public void removeListener(AudioRendererListener l) { audioRendererListeners.remove(l); }

    public void addListener(CatchupListener l) { add(catchupListeners, l); }

    public void removeListener(CatchupListener l) { catchupListeners.remove(l); }

    public void addListener(HttpListener l) { add(httpListeners, l); }

    public void removeListener(HttpListener l) { httpListeners.remove(l); }

    public void addListener(TimelineListener l) { add(timelineListeners, l); }

    public void removeListener(TimelineListener l) { timelineListeners.remove(l); }

    public void addListener(TimelineChangedListener l) { add(timelineChangedListeners, l); }

    public void removeListener(TimelineChangedListener l) { timelineChangedListeners.remove(l); }

    public void addListener(PeriodChangedListener l) { add(periodChangedListeners, l); }

    public void removeListener(PeriodChangedListener l) { periodChangedListeners.remove(l); }

    /**
     * Null listeners and ones already in the list (by equals) are ignored, so a listener
     * registered twice is notified once.
     */
    private static <T> void add(List<T> list, T listener) {
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * Getters return the live lists themselves: adding to or removing from them changes who is
     * notified and bypasses the null and duplicate checks of add.
     */
    public List<PlayerListener> getPlayerListeners() { return playerListeners; }

    public List<StreamingEventListener> getStreamingEventListeners() { return streamingEventListeners; }

    public List<DrmEventListener> getDrmEventListeners() { return drmEventListeners; }

    public List<MetadataListener> getMetadataListeners() { return metadataListeners; }

    public List<PlayerControllerListener> getPlayerControllerListeners() { return playerControllerListeners; }

    public List<AdInterface.Listener> getAdsListeners() { return adsListeners; }

    public List<TrackSelectionListener> getTrackSelectionListeners() { return trackSelectionListeners; }

    public List<FormatChangeListener> getFormatChangeListeners() { return formatChangeListeners; }

    public List<TransferListener> getTransferListeners() { return transferListeners; }

    public List<VideoRendererListener> getVideoRendererListeners() { return videoRendererListeners; }

    public List<CatchupListener> getCatchupListeners() { return catchupListeners; }

    public List<HttpListener> getHttpListeners() { return httpListeners; }

    public List<TimelineListener> getTimelineListeners() { return timelineListeners; }

    public List<TimelineChangedListener> getTimelineChangedListeners() { return timelineChangedListeners; }

    public List<PeriodChangedListener> getPeriodChangedListeners() { return periodChangedListeners; }

    /**
     * Forgets the last reported state, so the next state is reported even when it repeats.
     */
    public void reset() {
        // Only the state filter is reset; listeners stay registered.
        lastState = null;
    }

    /**
     * Removes every listener.
     */
    public void clear() {
        // A Runnable already posted but not yet run iterates its list only when it runs, so after
        // clear it notifies nobody.
        playerListeners.clear();
        streamingEventListeners.clear();
        drmEventListeners.clear();
        metadataListeners.clear();
        playerControllerListeners.clear();
        adsListeners.clear();
        trackSelectionListeners.clear();
        formatChangeListeners.clear();
        transferListeners.clear();
        videoRendererListeners.clear();
        audioRendererListeners.clear();
        catchupListeners.clear();
        httpListeners.clear();
        timelineListeners.clear();
        timelineChangedListeners.clear();
        periodChangedListeners.clear();
        // Also forgets the last state, as reset does, so the first state fired after clear is
        // reported.
        lastState = null;
    }

    // ---- player events

    public void fireStateChanged(final PlayerController.State state) {
        // Compared by reference and checked before any posting. With states A and B: A, A, B gives
        // two callbacks; A, reset(), A also gives two.
        if (state == lastState) {
            return;
        }
        // Updated on the caller's thread, so filtering follows the order of fire calls, not of
        // delivery.
        lastState = state;
        run(new Runnable() {
            @Override
            public void run() {
                // The state captured by this Runnable is delivered even if newer states were fired
                // before it runs.
                for (PlayerListener l : playerListeners) l.onStateChanged(state);
            }
        });
    }

    /**
     * Not filtered: every call reaches listeners, even with the same exception.
     */
    public void fireError(final BranovexPlayerException e) {
        run(new Runnable() {
            @Override
            public void run() {
                for (PlayerListener l : playerListeners) l.onError(e);
            }
        });
    }

    /**
     * Goes to onFatalErrorOccurred only; listeners are not also sent onError.
     */
    public void fireFatalErrorOccurred(final BranovexPlayerException e) {
        run(new Runnable() {
            @Override
            public void run() {
                for (PlayerListener l : playerListeners) l.onFatalErrorOccurred(e);
            }
        });
    }

    /**
     * Values pass through unchanged; a zero height is forwarded as is.
     */
    public void fireVideoSizeChanged(final int width, final int height, final float pixelWidthHeightRatio) {
        run(new Runnable() {
            @Override
            public void run() {
                for (PlayerListener l : playerListeners) l.onVideoSizeChanged(width, height, pixelWidthHeightRatio);
            }
        });
    }

    /**
     * Goes to VideoRendererListeners, not PlayerListeners, with the surface the frame was drawn
     * on.
     */
    public void fireRenderedFirstFrame(final android.view.Surface surface) {
        run(new Runnable() {
            @Override
            public void run() {
                for (VideoRendererListener l : videoRendererListeners) l.onRenderedFirstFrame(surface);
            }
        });
    }

    /**
     * Milliseconds, unlike firePlaybackPositionChanged, which carries microseconds.
     */
    public void fireSeekTo(final long positionMs) {
        run(new Runnable() {
            @Override
            public void run() {
                for (PlayerListener l : playerListeners) l.onSeekTo(positionMs);
            }
        });
    }

    public void fireSeekCompleted() {
        run(new Runnable() {
            @Override
            public void run() {
                for (PlayerListener l : playerListeners) l.onSeekCompleted();
            }
        });
    }

    /**
     * Duration is forwarded as given, with no unit conversion or repeat filtering.
     */
    public void fireDurationChanged(final long duration) {
        run(new Runnable() {
            @Override
            public void run() {
                for (PlayerListener l : playerListeners) l.onDurationChanged(duration);
            }
        });
    }

    /**
     * start and end are forwarded together in one callback.
     */
    public void fireSeekRangeChanged(final long start, final long end) {
        run(new Runnable() {
            @Override
            public void run() {
                for (PlayerListener l : playerListeners) l.onSeekRangeChanged(start, end);
            }
        });
    }

    /**
     * Speed is not compared to the previous one, so the same speed can be reported twice.
     */
    public void fireSpeedChanged(final float speed) {
        run(new Runnable() {
            @Override
            public void run() {
                for (PlayerListener l : playerListeners) l.onSpeedChanged(speed);
            }
        });
    }

    /**
     * The DisplayInfo and isClear flag are passed as given; repeats are not filtered.
     */
    public void fireDisplayChanged(final DisplayInfo info, final boolean isClear) {
        run(new Runnable() {
            @Override
            public void run() {
                for (PlayerListener l : playerListeners) l.onDisplayChanged(info, isClear);
            }
        });
    }

    /**
     * Posted like the others, so a listener may see a position after playback has moved past it.
     */
    public void firePlaybackPositionChanged(final long positionUs) {
        run(new Runnable() {
            @Override
            public void run() {
                for (PlayerListener l : playerListeners) l.onPlaybackPositionChanged(positionUs);
            }
        });
    }

    public void firePlayerModelChanged() {
        run(new Runnable() {
            @Override
            public void run() {
                for (PlayerListener l : playerListeners) l.onPlayerModelChanged();
            }
        });
    }

    public void fireTrackKeyStatusChanged() {
        run(new Runnable() {
            @Override
            public void run() {
                for (PlayerListener l : playerListeners) l.onTrackKeyStatusChanged();
            }
        });
    }

    public void fireOnFullyBuffered() {
        run(new Runnable() {
            @Override
            public void run() {
                for (PlayerListener l : playerListeners) l.onFullyBuffered();
            }
        });
    }

    // ---- controller life cycle

    public void fireOnRelease(PlayerController controller) {
        // Runs on the caller's thread without posting, so every listener has handled the release
        // before this method returns.
        for (PlayerControllerListener l : playerControllerListeners) l.onRelease(controller);
    }

    public void fireOnDestroy(PlayerController controller) {
        // Also synchronous, unlike the player events.
        for (PlayerControllerListener l : playerControllerListeners) l.onDestroy(controller);
    }

    // ---- tracks and formats

    public void fireVideoTrackChanged(final VideoTrack track) {
        // Track changes go to TrackSelectionListeners, with a separate callback for video, audio
        // and subtitle.
        run(new Runnable() {
            @Override
            public void run() {
                for (TrackSelectionListener l : trackSelectionListeners) l.onVideoTrackChanged(track);
            }
        });
    }

    public void fireAudioTrackChanged(final AudioTrack track) {
        run(new Runnable() {
            @Override
            public void run() {
                for (TrackSelectionListener l : trackSelectionListeners) l.onAudioTrackChanged(track);
            }
        });
    }

    public void fireSubtitleTrackChanged(final SubtitleTrack track) {
        run(new Runnable() {
            @Override
            public void run() {
                for (TrackSelectionListener l : trackSelectionListeners) l.onSubtitleTrackChanged(track);
            }
        });
    }

    /**
     * The VideoTrackQuality is passed along with the format; audio and subtitle changes carry no
     * quality.
     */
    public void fireVideoFormatChanged(final Format format, final int reason, final long mediaTimeMs, final VideoTrackQuality quality) {
        run(new Runnable() {
            @Override
            public void run() {
                for (FormatChangeListener l : formatChangeListeners) l.onVideoFormatChanged(format, reason, mediaTimeMs, quality);
            }
        });
    }

    public void fireAudioFormatChanged(final Format format, final int reason, final long mediaTimeMs) {
        run(new Runnable() {
            @Override
            public void run() {
                for (FormatChangeListener l : formatChangeListeners) l.onAudioFormatChanged(format, reason, mediaTimeMs);
            }
        });
    }

    public void fireSubtitleFormatChanged(final Format format, final int reason, final long mediaTimeMs) {
        run(new Runnable() {
            @Override
            public void run() {
                for (FormatChangeListener l : formatChangeListeners) l.onSubtitleFormatChanged(format, reason, mediaTimeMs);
            }
        });
    }

    // ---- licences

    public void fireLicenseKeysLoaded() {
        // DRM events are posted like player events, unlike transfer events.
        run(new Runnable() {
            @Override
            public void run() {
                for (DrmEventListener l : drmEventListeners) l.onLicenseKeysLoaded();
            }
        });
    }

    /**
     * attempt and maxAttempts are passed through as the caller gives them; nothing here counts
     * retries.
     */
    public void fireLicenseLoadError(final int attempt, final int maxAttempts, final DownloadException e) {
        run(new Runnable() {
            @Override
            public void run() {
                for (DrmEventListener l : drmEventListeners) l.onLicenseLoadError(attempt, maxAttempts, e);
            }
        });
    }

    // ---- transfers

    public void fireOnTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        // Transfer callbacks run directly on whichever thread the data source reports from, so
        // listeners must tolerate any thread, and their work delays the caller.
        for (TransferListener l : transferListeners) l.onTransferStart(source, dataSpec, isNetwork);
    }

    public void fireOnBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytes) {
        // Called for each chunk reported; bytes is the amount since the previous call, not a
        // running total.
        for (TransferListener l : transferListeners) l.onBytesTransferred(source, dataSpec, isNetwork, bytes);
    }

    public void fireOnTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        for (TransferListener l : transferListeners) l.onTransferEnd(source, dataSpec, isNetwork);
    }

    public void fireOnHttpRedirect(int originalStatus, int newStatus, URL originalUrl, URL newUrl) {
        // Also synchronous; the status codes and URLs before and after the redirect are passed
        // unchanged.
        for (HttpListener l : httpListeners) l.onRedirect(originalStatus, newStatus, originalUrl, newUrl);
    }

    // ---- catch-up

    public void fireCatchupStarted(final float speed) {
        // Catch-up start, seek and end are separate events with no state kept here, so an end can
        // be fired without a start.
        run(new Runnable() {
            @Override
            public void run() {
                for (CatchupListener l : catchupListeners) l.onCatchupStarted(speed);
            }
        });
    }

    public void fireCatchupSeek(final CatchupConfiguration.Type type) {
        run(new Runnable() {
            @Override
            public void run() {
                for (CatchupListener l : catchupListeners) l.onCatchupSeek(type);
            }
        });
    }

    public void fireCatchupEnded() {
        run(new Runnable() {
            @Override
            public void run() {
                for (CatchupListener l : catchupListeners) l.onCatchupEnded();
            }
        });
    }

    // ---- timelines

    public void fireTimelineChanged(final Timeline timeline, final Object manifest) {
        // ExoPlayer Timeline events go to TimelineListeners, such as PeriodAdListener.
        run(new Runnable() {
            @Override
            public void run() {
                for (TimelineListener l : timelineListeners) l.onTimelineChanged(timeline, manifest);
            }
        });
    }

    public void firePeriodChanged(final Timeline.Period period) {
        run(new Runnable() {
            @Override
            public void run() {
                for (TimelineListener l : timelineListeners) l.onPeriodChanged(period);
            }
        });
    }

    /**
     * Overload for the SDK's own Timeline model, delivered to TimelineChangedListeners instead;
     * the parameter type alone picks which list is notified.
     */
    public void fireTimelineChanged(final com.branovex.android.player.models.Timeline timeline) {
        run(new Runnable() {
            @Override
            public void run() {
                for (TimelineChangedListener l : timelineChangedListeners) l.onTimelineChanged(timeline);
            }
        });
    }

    /**
     * Same split: the SDK's Timeline.Period goes to PeriodChangedListeners, ExoPlayer's to
     * TimelineListeners.
     */
    public void firePeriodChanged(final com.branovex.android.player.models.Timeline.Period period) {
        run(new Runnable() {
            @Override
            public void run() {
                for (PeriodChangedListener l : periodChangedListeners) l.onPeriodChanged(period);
            }
        });
    }

    // ---- ads

    public void fireOnAdStarted(final Ad ad) {
        // Ad events go only to AdInterface.Listeners; nothing here checks that a start precedes a
        // completion.
        run(new Runnable() {
            @Override
            public void run() {
                for (AdInterface.Listener l : adsListeners) l.onAdStarted(ad);
            }
        });
    }

    public void fireOnAdCompleted() {
        // No Ad is passed, so listeners must remember which ad started if they need it.
        run(new Runnable() {
            @Override
            public void run() {
                for (AdInterface.Listener l : adsListeners) l.onAdCompleted();
            }
        });
    }

    /**
     * Separate from fireError: ad errors reach only ad listeners.
     */
    public void fireOnAdError(final BranovexPlayerException e) {
        run(new Runnable() {
            @Override
            public void run() {
                for (AdInterface.Listener l : adsListeners) l.onAdError(e);
            }
        });
    }

    public void fireOnAdSkipped() {
        run(new Runnable() {
            @Override
            public void run() {
                for (AdInterface.Listener l : adsListeners) l.onAdSkipped();
            }
        });
    }

    /**
     * Delivered as onAdPlaybackPositionChanged, in milliseconds.
     */
    public void fireOnAdSetPlaybackPosition(final long positionMs) {
        run(new Runnable() {
            @Override
            public void run() {
                for (AdInterface.Listener l : adsListeners) l.onAdPlaybackPositionChanged(positionMs);
            }
        });
    }
}
