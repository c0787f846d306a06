package com.branovex.android.player;
import android.content.Context;
import android.media.MediaCodec;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.BranovexMediaDrm;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.ProvisioningManager;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.utils.Log;
import com.branovex.utils.TimeUtils;
import com.branovex.utils.Validate;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ManifestFallbackException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings({"WeakerAccess", "MagicNumber", "unused"})
public class PlayerController {
    // With this false, every crypto exception is fatal.
    private static final boolean ENABLED_HDCP_HANDLING = !PlayerSDK.FORCE_HDCP_EXCEPTION;

    // Every early return in onPostExecute releases this lock after acquiring it. Only the path
    // that reaches onRenderers leaves it held.
    private final Semaphore openReleaseLock;
    protected final PlayerListeners playerListeners;
    protected final List<DrmLicenseManager<FrameworkMediaCrypto>> drmLicenseManagers;
    protected AtomicReference<PlayerConfig> originalPlayerConfig;
    private List<Renderer> renderers;
    private ConfigurationProvider configurationProvider;
    private DisplayHelper.MediaRouterCallback mediaRouterCallback;
    private Set<Drm> failedDrms;
    private SubtitleTrack selectedSubtitleTrack;
    private ExternalSourceSelector externalSourceSelector;
    private AudioTrack selectedAudioTrack;
    private AudioTrack selectedAudioTrackBeforeSpeedChange;
    private AtomicReference<ExoPlayer> player;
    private HdmiState hdmiState = HdmiState.Unknown;

    // Skip HDCP rendering exception and automatically reset playback
    private String lastHdcpLevel;
    private Bundle openBundleOnHdmiConnected;
    private boolean recoveringHdmi;
    private boolean waitingForHdmiToConnect;

    private final Context context;

    private void onPlayerException(DrmTodayException e, Throwable t) {
        onFatalPlayerException(
                new BranovexPlayerException(2,
                        15,
                        "An error occurred during license acquisition",
                        t,
                        null));
    }


    private void onPlayerException(ParserException e, Throwable t) {
        onFatalPlayerException(new BranovexPlayerException(2,
                30,
                "An error occurred while parsing the Manifest",
                t,
                null));
    }


    // The cause is checked in a fixed order: key expiry, then provisioning, then DRM fallback. A
    // fallback that declines falls through to the generic license error 25.
    private void onPlayerException(DrmSession.DrmSessionException e, Throwable t) {
        final Throwable cause = e.getCause();
        KeysExpiredException keysExpiredException = Validate.instanceOf(cause, KeysExpiredException.class);
        if (keysExpiredException != null) {
            onPlayerException(keysExpiredException, keysExpiredException);
            return;
        }

        ProvisioningManager.ProvisionException provisionException = Validate.instanceOf(cause,
                ProvisioningManager.ProvisionException.class);
        if (provisionException != null) {
            onFatalPlayerException(new BranovexPlayerException(
                    2,
                    32,
                    "Error during provisioning: " + provisionException.getMessage(),
                    provisionException,
                    null));
            return;
        }

        BranovexMediaDrm.BranovexMediaDrmException branovexMediaDrmException = Validate.instanceOf
                (cause, BranovexMediaDrm.BranovexMediaDrmException.class);
        if (branovexMediaDrmException != null) {
            if (onPlayerException(branovexMediaDrmException)) {
                return;
            }
        }

        onFatalPlayerException(new BranovexPlayerException(2,
                25,
                "An error occurred during license acquisition",
                t,
                null));
    }

    private void onPlayerException(KeysExpiredException e, Throwable t) {
        onFatalPlayerException(new BranovexPlayerException(2,
                18,
                "The current license key expired",
                t,
                null));
    }


    // The cause of the exception is reported, not the thrown wrapper t.
    private void onPlayerException(BehindLiveWindowException e, Throwable t) {
        onFatalPlayerException(new BranovexPlayerException(2,
                22,
                "Playback position behind live window",
                e.getCause(),
                null));
    }


    // HTTP failures are reported as download errors built from t.
    private void onPlayerException(HttpDataSource.HttpDataSourceException e, Throwable t) {
        onFatalPlayerException(BranovexPlayerException.createFatal(DownloadException.create(t)));
    }

    // When HDCP handling is on, a crypto error is treated as recoverable if the HDCP level differs
    // from the last recorded one, or if an HDMI recovery is already under way. In that case the
    // state is saved for reopening on reconnect, a non-fatal error is fired and the player is
    // released. If the state cannot be saved, the current level is passed to updateHdcpLevel and
    // the error becomes fatal.
    private synchronized void onPlayerException(MediaCodec.CryptoException e, Throwable t) {
        if (ENABLED_HDCP_HANDLING) {
            Log.d("PlayerController", "Crypto exception error code = " + e.getErrorCode());
            String currentHdcpLevel = getHdcpLevel();
            Log.d("PlayerController", "HDCP level was " + lastHdcpLevel + " now " + currentHdcpLevel + ", HDMI state = " + hdmiState + ", recovering = " + recoveringHdmi);
            // Util.areEqual treats two nulls as equal, so two unknown levels in a row do not count
            // as a change.
            if (!Util.areEqual(currentHdcpLevel, lastHdcpLevel) || recoveringHdmi) {
                openBundleOnHdmiConnected = new Bundle();
                if (saveState(openBundleOnHdmiConnected)) {
                    waitingForHdmiToConnect = true;
                    recoveringHdmi = true;
                    playerListeners.fireError(new BranovexPlayerException(
                            1,
                            35,
                            "HDCP Connection Error",
                            e));
                    releaseInternal();
                    return;
                } else {
                    openBundleOnHdmiConnected = null;
                    updateHdcpLevel(currentHdcpLevel);
                }
            }
        }
        onFatalPlayerException(new BranovexPlayerException(2,
                6,
                "Error decrypting video data",
                e,
                e.getMessage() + " " + e.getErrorCode()));
    }

    // Returns the level of the first BranovexDrmSessionManager, or null when there is none.
    private String getHdcpLevel() {
        if (drmLicenseManagers.size() > 0) {
            for (DrmLicenseManager<FrameworkMediaCrypto> d : drmLicenseManagers) {
                if (d instanceof BranovexDrmSessionManager) {
                    return ((BranovexDrmSessionManager) d).getHdcpLevel();
                }
            }
        }
        return null;
    }

    // Returns true only when playback was reopened with a fallback DRM, and the caller must then
    // not report an error. Fallback requires the SDK switch, a DRMtoday configuration, and either
    // Drm.BestAvailable or an earlier failed DRM. failedDrms keeps growing across reopens, so
    // selectBestDrm never picks a DRM that already failed. It returns null once none is left.
    private boolean onPlayerException(BranovexMediaDrm.BranovexMediaDrmException exception) {
        if (!PlayerSDK.ENABLE_DRM_FALLBACK) {
            Log.d("PlayerController", "DRM fallback is disabled");
            return false;
        }

        final PlayerConfig config = getPlayerConfig();
        if (config == null || !(config.drmConfiguration instanceof DrmTodayConfiguration) ||
                (config.drmConfiguration.drm != Drm.BestAvailable && failedDrms.isEmpty())) {
            return false;
        }

        final Drm currentVideoDrm = config.drmConfiguration.resolvedDrm();
        final Drm currentAudioDrm = config.drmConfiguration.resolvedAudioDrm();
        if (currentVideoDrm != null) {
            failedDrms.add(currentVideoDrm);
            final Drm newDrm = DrmUtils.selectBestDrm(failedDrms);
            if (newDrm != null) {
                final DrmConfiguration fallbackConfiguration;
                final DrmConfiguration oldConfiguration = config.drmConfiguration;
                ConfigurationProvider configurationProvider = this.configurationProvider;
                if (configurationProvider != null) {
                    final DrmConfiguration providedConfiguration = configurationProvider
                            .getDrmConfiguration(config.drmConfiguration);
                    // A provider returning null keeps the configuration that just failed, with
                    // only the DRM choice changed.
                    fallbackConfiguration = providedConfiguration == null ? oldConfiguration : providedConfiguration;
                } else {
                    fallbackConfiguration = oldConfiguration;
                }

                final Drm newAudioDrm = DrmUtils.selectAudioDrm(newDrm, Drm.BestAvailable, failedDrms);
                Log.d("PlayerController", "DRM fallback video: " + currentVideoDrm + " to " + newDrm + ", audio: " + currentAudioDrm + " to " + newAudioDrm);
                final PlayerConfig fallbackConfig = new PlayerConfig.Builder(config)
                        .drmConfiguration(new DrmTodayConfiguration.Builder((DrmTodayConfiguration) fallbackConfiguration).drm(newDrm).audioDrm(newAudioDrm).get())
                        .get();
                // The current player must be released before the fallback configuration is opened.
                release();
                open(fallbackConfig);
                return true;
            } else {
                Log.d("PlayerController", "DRM fallback not available");
            }
        } else {
            Log.d("PlayerController", "DRM can not be resolved");
        }
        return false;
    }


    // Parsing and restart failures with a manifest URL can be retried through the external source
    // selector. If the selector returns null, the error is reported as fatal.
    private void onPlayerException(ManifestFallbackException exception,
                                   Throwable t) {
        PlayerConfig playerConfig = null;
        if (exception.type == ManifestFallbackException.Type.Parsing ||
                exception.type == ManifestFallbackException.Type.Restarting) {
            if (exception.manifestUrl != null &&
                    externalSourceSelector != null &&
                    ((playerConfig = getPlayerConfig()) != null)) {
                playerConfig = externalSourceSelector.onRestart(exception.manifestUrl, playerConfig);
            }
        }

        if (playerConfig != null) {
            Log.w("PlayerController", "Trying to recover by restarting the playback with manifest: " + exception.manifestUrl);
            // Carry position, volume, manual quality and chosen languages over into the restarted
            // playback.
            final PlayerConfig fallbackConfig = maybeUpdateFallbackPlayerConfig(playerConfig);
            release();
            open(fallbackConfig);
            return;
        }

        // Regular, non-fallback exception
        onFatalPlayerException(new BranovexPlayerException(2,
                7,
                exception.getMessage(),
                exception,
                exception.getMessage()));
    }

    /**
     * Notifies error listeners about the given player exception and performs a player release.
     *
     * @param e the fatal player exception.
     */
    private void onFatalPlayerException(BranovexPlayerException e) {
        playerListeners.fireFatalErrorOccurred(e);
        release();
        playerListeners.fireError(e);
    }

    /**
     * Method to tell how many concurrent DRM sessions are needed for playback
     */
    int requiredConcurrentSessions() {
        // The base controller needs a single DRM session.
        return 1;
    }

    // Hook for the DRM configuration used to build renderers. By default it is the configuration
    // unchanged.
    protected DrmConfiguration onCreateRendererContainers(PlayerConfig config) {
        return config.drmConfiguration;
    }

    private PlayerConfig maybeUpdateFallbackPlayerConfig(PlayerConfig playerConfig) {
        final PlayerConfig currentConfig = getPlayerConfig();
        if (currentConfig == null) {
            Log.e("PlayerController", "Can't apply current playback settings");
            return playerConfig;
        }
        final PlayerConfig.Builder builder = new PlayerConfig.Builder(playerConfig);
        builder.positionUs(currentConfig.positionUs);
        builder.volume(currentConfig.volume);
        // The current quality is pinned as a manual ABR selection only when the quality mode is -2
        // and a quality is known.
        if (getVideoQualityMode() == -2) {
            final VideoTrackQuality quality = getVideoQuality();
            if (quality != null) {
                builder.abrConfiguration(getAbrConfiguration().update().manualSelection(quality.getFormat()).get());
            }
        }

        // Only a track with a language overrides the configured preferred language.
        final String selectedPreferredAudioLanguage = selectedAudioTrack != null ? selectedAudioTrack.getLanguage() : null;
        if (selectedPreferredAudioLanguage != null) {
            builder.preferredAudioLanguage(selectedPreferredAudioLanguage);
        }

        final String selectedPreferredSubtitleLanguage = selectedSubtitleTrack != null ? selectedSubtitleTrack.getLanguage() : null;
        if (selectedPreferredSubtitleLanguage != null) {
            builder.preferredTextLanguage(selectedPreferredSubtitleLanguage);
        }
        return builder.get();
    }

    /**
     * The SDK communicates with the player using messages. By calling this method you can wait until all renderers of
     * this player have finished processing all messages.
     *
     * @return {@code true} if there was at least one renderer and its messages were sent.
     */
    public boolean waitForMessages() {
        // Each message blocks until it is delivered. An interruption is logged and the loop goes
        // on to the next renderer, still returning true.
        final ExoPlayer player = this.player.get();
        if (player != null && renderers.size() > 0) {
            for (Renderer renderer : renderers) {
                PlayerMessage message = player.createMessage(renderer);
                try {
                    message.setType(10000).send().blockUntilDelivered();
                } catch (InterruptedException e) {
                    Log.e("PlayerController", "Interrupted while waiting for messages to be delivered");
                }
            }
            return true;
        } else {
            return false;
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

    // Waits for SDK initialization off the main thread, then finishes opening in onPostExecute.
    // The released flag is read only while holding openReleaseLock.
    private class AsyncPlayerLoader extends AsyncTask<Void, Void, Throwable> {
        private final PlayerPlugin plugin;
        private final ExtraParameters extraParameters;
        private boolean released;

        AsyncPlayerLoader(PlayerPlugin plugin, ExtraParameters extraParameters) {
            this.plugin = plugin;
            this.extraParameters = extraParameters;
        }

        void release() {
            released = true;
        }

        @Override
        protected Throwable doInBackground(Void... voids) {
            // Wait for PlayerSDK to be ready async
            try {
                PlayerSDK.waitForInitialization();
                return null;
            } catch (Throwable t) {
                return t;
            }
        }

        @Override
        protected void onPostExecute(Throwable throwable) {
            try {
                openReleaseLock.acquire();
            } catch (InterruptedException e) {
                onFatalPlayerException(new BranovexPlayerException(2,
                        0,
                        "Exception during opening player: " + e.getMessage(), e, null));
                return;
            }

            // Check if the player got released already
            if (released) {
                Log.d("PlayerController", "Stop opening released player");
                openReleaseLock.release();
                return;
            }

            // Check if SDK init worked
            List<TrackRendererPlugin.TrackRendererContainer> rendererContainers = null;
            if (throwable != null) {
                openReleaseLock.release();
                onFatalPlayerException(new BranovexPlayerException(2,
                        8,
                        "Error while initializing the SDK", throwable, null));
                return;
            } else {
                final PlayerConfig playerConfig = originalPlayerConfig.get();
                if (playerConfig != null) {
                    try {
                        rendererContainers = plugin.createRendererContainers(PlayerController.this, onCreateRendererContainers(playerConfig));
                    } catch (BranovexPlayerException e) {
                        Log.e("PlayerController", "Error while creating renderers: " + e.getMessage());
                        openReleaseLock.release();
                        onFatalPlayerException(e);
                        return;
                    }
                } else {
                    openReleaseLock.release();
                    onFatalPlayerException(new BranovexPlayerException(2,
                            8,
                            "No PlayerConfig available, unable to start playback", null, null));
                    return;
                }
            }

            // Register the MediaRouter callback only once, and only when bit 8 of
            // getSecondaryDisplay() is clear. The lock is dropped while the callback is added, so
            // release() can run meanwhile. That is why the lock is taken again and the released
            // flag is checked a second time. If addCallback throws, the lock is already free
            // before the fatal error is reported.
            boolean disableScreenMirroring = (getSecondaryDisplay() & 8) != 8;
            if (disableScreenMirroring && mediaRouterCallback == null) {
                openReleaseLock.release();
                DisplayHelper.MediaRouterCallback callback = DisplayHelper.createCallback(getContext().getApplicationContext(), PlayerController.this);
                try {
                    DisplayHelper.addCallback(context.getApplicationContext(), callback);
                } catch (Exception e) {
                    onFatalPlayerException(new BranovexPlayerException(2,
                            8,
                            "Exception trying to add MediaRouter callback: " + e.getMessage(), e, null));
                    return;
                }
                mediaRouterCallback = callback;
                try {
                    openReleaseLock.acquire();
                } catch (InterruptedException e) {
                    onFatalPlayerException(new BranovexPlayerException(2,
                            0,
                            "Exception during opening player: " + e.getMessage(), e, null));
                    return;
                }
                if (released) {
                    Log.d("PlayerController", "Stop opening released player");
                    openReleaseLock.release();
                    return;
                }
            }

            maybeChangePlayerState(State.Preparing);

            // Setup Player and add the plugins to it
            onRenderers(plugin, extraParameters, rendererContainers);
        }
    }

    protected static final class ExtraParameters {
        protected final boolean hdmiStateChanged;

        protected ExtraParameters(boolean hdmiStateChanged) {
            this.hdmiStateChanged = hdmiStateChanged;
        }
    }

    private interface ControllerAPIDelegate {
        void attach(PlayerController controller);

        void detach(PlayerController controller, boolean isLast);

        void saveState(Bundle bundle);

        void pause();

        void play();

        void setPosition(long timeUs);

        void applyTrickPlayConfig(TrickplayConfiguration trickplayConfiguration);
    }

    // Trick play by repeated seeks while paused. Each pause is followed by a seek. The next seek
    // waits until a frame is rendered or the frame timeout fires, and until the minimum seek
    // period has passed.
    private final class SeekMode extends TrickplayMode {
        private final Handler handler = new Handler();
        private boolean resumePlayback;

        private float seekSpeed;
        private long lastTimeNs;
        private long minSeekPeriodNs;

        private long playerPositionMs;
        private StateChangedListener stateChangedListener;
        private boolean firstPause;
        private VideoRendererListener videoRendererListener;
        private boolean pauseReceived;
        private boolean renderedFirstFrame;
        private long seekModeFrameRenderedTimeoutMs;

        SeekMode(ControllerAPIDelegate controllerAPIDelegate) {
            super(controllerAPIDelegate);
        }

        @Override
        public void pause() {
            resumePlayback = false;
            maybeRemoveListener();
        }

        @Override
        public void play() {
            resumePlayback = true;
            maybeAddListener();
        }

        @Override
        public void setPosition(long timeUs) {
            final ExoPlayer player = PlayerController.this.player.get();
            if (player != null) {
                // Microseconds to milliseconds, for example 2,500,000 us to 2500 ms.
                playerPositionMs = timeUs / 1000;
                player.seekTo(playerPositionMs);
                lastTimeNs = System.nanoTime();
            }
        }

        @Override
        public void attach(PlayerController controller) {
            super.attach(controller);
            // Remember whether playback should resume when seek mode ends, then pause the
            // underlying player so seeks can be stepped.
            resumePlayback = PlayerController.this.getPlayerState() == State.Playing || PlayerController.this.isPlayWhenReady();
            firstPause = true;
            maybeAddListener();
            defaultAPI.pause();
        }

        private void maybeAddListener() {
            ExoPlayer player = PlayerController.this.player.get();
            if (resumePlayback) {
                if (stateChangedListener == null && player != null) {
                    stateChangedListener = new StateChangedListener();
                    videoRendererListener = new VideoRendererListener();
                    PlayerController.this.addVideoRendererListener(videoRendererListener);
                    PlayerController.this.addPlayerListener(stateChangedListener);
                    // The rendering interval is set to 10 while seeking, and maybeRemoveListener
                    // sets it back to 1000.
                    player.setRenderingInterval(10);
                }
            }
        }

        @Override
        public void detach(PlayerController controller, boolean releasing) {
            maybeRemoveListener();
            // While the controller is releasing, playback is not resumed.
            if (!releasing) {
                if (resumePlayback) {
                    // Done, resume
                    defaultAPI.play();
                    resumePlayback = false;
                }
                firstPause = true;
            }
        }

        @Override
        public void saveState(Bundle bundle) {
            super.saveState(bundle);
            // A restored session starts playing if trick play was going to resume.
            bundle.putBoolean("INTENT_START_PLAYING", resumePlayback);
        }

        /**
         * Cancels pending seek and timeout runnables, so no seek fires after pause or detach.
         */
        private void maybeRemoveListener() {
            handler.removeCallbacks(seekRunnable);
            handler.removeCallbacks(forceRenderedFirstFrameRunnable);
            if (stateChangedListener != null) {
                PlayerController.this.removePlayerListener(stateChangedListener);
                stateChangedListener = null;
            }
            if (videoRendererListener != null) {
                PlayerController.this.removeVideoRendererListener(videoRendererListener);
                videoRendererListener = null;
            }
            ExoPlayer player = PlayerController.this.player.get();
            if (player != null) {
                player.setRenderingInterval(1000);
            }
        }

        @Override
        public void applyTrickPlayConfig(TrickplayConfiguration trickplayConfiguration) {
            maybeAddListener();
            super.applyTrickPlayConfig(trickplayConfiguration);
            // Audio is disabled only if a track is selected, and that track is remembered. It is
            // re-enabled only if this code disabled it earlier.
            if (!trickplayConfiguration.keepAudioEnabled) {
                if (selectedAudioTrack != null) {
                    selectedAudioTrackBeforeSpeedChange = selectedAudioTrack;
                    setAudioEnabled(false);
                }
            } else {
                if (selectedAudioTrackBeforeSpeedChange != null) {
                    selectedAudioTrackBeforeSpeedChange = null;
                    setAudioEnabled(true);
                }
            }
            seekSpeed = trickplayConfiguration.speed;
            // Turns the maximum seek rate into a minimum gap between seeks. For example,
            // maxSeekFps 10 gives 100,000,000 ns, which is 100 ms.
            minSeekPeriodNs = (long) (1e9 / trickplayConfiguration.maxSeekFps);
            seekModeFrameRenderedTimeoutMs = trickplayConfiguration.seekModeFrameRenderedTimeoutMs;
            PlayerController.this.setPlaybackSpeed(seekSpeed);
        }

        /**
         * The next seek starts only after both a pause and a rendered frame. Without a rendered
         * frame, a timeout of seekModeFrameRenderedTimeoutMs marks the frame as rendered.
         */
        void maybeScheduleNextSeek() {
            if (pauseReceived) {
                if (renderedFirstFrame) {
                    renderedFirstFrame = false;
                    pauseReceived = false;
                    handler.removeCallbacks(forceRenderedFirstFrameRunnable);
                    handler.post(seekRunnable);
                } else {
                    handler.postDelayed(forceRenderedFirstFrameRunnable, seekModeFrameRenderedTimeoutMs);
                }
            }
        }

        private final Runnable seekRunnable = new Runnable() {
            @Override
            public void run() {
                ExoPlayer player = PlayerController.this.player.get();
                if (player != null) {
                    if (PlayerController.this.getPlayerState() == State.Pausing) {
                        long timeNs = System.nanoTime();
                        // The seek distance scales with elapsed time. For example, 200 ms since
                        // the last seek at speed 4 moves 800 ms forward, and at speed -4 it moves
                        // 800 ms back.
                        long periodNs = timeNs - lastTimeNs;
                        if (periodNs < minSeekPeriodNs) {
                            // Too fast, batch
                            long sleepMs = TimeUtils.ns2ms(minSeekPeriodNs - periodNs);
                            handler.postDelayed(this, sleepMs);
                            return;
                        }
                        lastTimeNs = timeNs;
                        long periodMs = TimeUtils.ns2ms(periodNs);
                        long seekMs = (long) (periodMs * seekSpeed);
                        playerPositionMs = player.getCurrentPosition();
                        // No seek when the step is zero, or when rewinding from position 0. A
                        // forward step is skipped once the position reaches a known duration.
                        if (seekMs != 0 && (playerPositionMs != 0 || seekMs > 0)) {
                            long duration = player.getDuration();
                            if (duration == C.TIME_UNSET || player.getCurrentPosition() < duration) {
                                playerPositionMs += seekMs;
                                // Rewinding past the start is clamped to 0.
                                if (playerPositionMs < 0) {
                                    playerPositionMs = 0;
                                }
                                player.seekTo(playerPositionMs);
                            }
                        }
                    }
                }
            }
        };

        private final Runnable forceRenderedFirstFrameRunnable = new Runnable() {
            @Override
            public void run() {
                renderedFirstFrame = true;
                maybeScheduleNextSeek();
            }
        };

        private final class VideoRendererListener extends AbstractVideoRendererListener {
            @Override
            public void onRenderedFirstFrame(Surface surface) {
                renderedFirstFrame = true;
                maybeScheduleNextSeek();
            }
        }

        private final class StateChangedListener extends AbstractPlayerListener {
            @Override
            public void onStateChanged(State state) {
                ExoPlayer player = PlayerController.this.player.get();
                if (state == State.Pausing && player != null) {
                    // The first pause after attach starts the loop by seeking 100 ms ahead of the
                    // current position. Every later pause drives the next seek through
                    // maybeScheduleNextSeek.
                    if (firstPause) {
                        firstPause = false;
                        playerPositionMs = player.getCurrentPosition();
                        lastTimeNs = System.nanoTime();
                        player.seekTo(playerPositionMs + 100);
                    } else {
                        pauseReceived = true;
                        maybeScheduleNextSeek();
                    }
                }
            }
        }
    }
}
