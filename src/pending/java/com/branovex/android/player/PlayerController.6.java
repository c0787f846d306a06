package com.branovex.android.player;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.analytics.AnalyticsSession;
import com.branovex.analytics.Crashlog;
import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.adverts.AdInterface;
import com.branovex.android.adverts.AdLoader;
import com.branovex.android.adverts.AdProvider;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.adverts.Adverts;
import com.branovex.android.downloader.DownloadInfo;
import com.branovex.android.drm.DrmEventListener;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.drm.ProvisioningManager;
import com.branovex.android.network.HttpListener;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SideloadedTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Combines all player components and provides an abstraction of the ExoPlayer.
 */
public class PlayerController {

  /**
   * This enum represents all known playback states
   */
  public enum State {
    Idle, // First initialized state
    Preparing, // While the player is being prepared
    Buffering, // When the player is buffering data
    Pausing, // When playback is paused
    Playing, // When playback is currently active
    Finished, // When the playback has finished
  }

  /**
   * The current state of this player
   */
  private State playerState = State.Idle;

  /**
   * The listeners of this player
   */
  protected final PlayerListeners playerListeners;

  /**
   * Analytics session
   */
  private AtomicReference<AnalyticsSession> analyticsSession;

  /**
   * Type of Analytics session
   */
  private int analyticsSessionType = 0;

  /**
   * The configuration the playback was opened with
   */
  protected AtomicReference<PlayerConfig> originalPlayerConfig;

  /**
   * 1.0 is normal playback speed.
   */
  private float playbackSpeed = 1.0f;

  /**
   * The player view which presents the video output of this player
   */
  private IPlayerView playerView;

  /**
   * DRM license managers
   */
  protected final List<DrmLicenseManager<FrameworkMediaCrypto>> drmLicenseManagers;

  private AtomicReference<ExoPlayer> player;

  private final BandwidthMeterWrapper bandwidthMeterWrapper;

  AsyncPlayerLoader loader;

  private final Handler mainHandler;

  private boolean seeking;

  // stores the current period index
  private int currentPeriodIndex = -1;

  private final AdHelper adHelper;

  private AtomicReference<ExtendedTrackSelector> trackSelector;

  private boolean recoveringHdmi;
  private Bundle secondaryDisplayPlayerConfig;
  private AudioTrack selectedAudioTrackBeforeSpeedChange;
  private List<Renderer> renderers;

  /**
   * Reports the position for the state current at run time, which keeps the once-per-second loop
   * going only while playing.
   */
  private final Runnable updateProgressAction = new Runnable() {
    @Override
    public void run() {
      maybeReportContentPosition(getPlayerState());
    }
  };
  private String lastHdcpLevel;
  private PlayerModel playerModel;
  private boolean isViewDataReported = false; // ensures the view is reported only once
  private boolean analyticsSeekRequested;
  private final Semaphore openReleaseLock;

  /**
   * Moves all listeners registered on this controller to the given controller
   *
   * @param controller the controller that receives the listeners
   */
  public void movePlayerListeners(PlayerController controller) {
    // A null controller leaves all listeners in place.
    if (controller != null) {
      PlayerListeners source = getPlayerListeners();
      PlayerListeners target = controller.getPlayerListeners();
      for (PlayerListener listener : source.getPlayerListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (StreamingEventListener listener : source.getStreamingEventListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (DrmEventListener listener : source.getDrmEventListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (MetadataListener listener : source.getMetadataListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (PlayerControllerListener listener : source.getPlayerControllerListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (AdInterface.Listener listener : source.getAdsListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (TrackSelectionListener listener : source.getTrackSelectionListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (FormatChangeListener listener : source.getFormatChangeListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (TransferListener listener : source.getTransferListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (VideoRendererListener listener : source.getVideoRendererListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (CatchupListener listener : source.getCatchupListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (HttpListener listener : source.getHttpListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      // Clears whatever listener types are not moved one by one above.
      source.clear();
    }
  }

  /**
   * Also updates the player model so listeners receive the matching video quality.
   */
  void videoFormatChange(Format format, int reason, long mediaTimeMs) {
    Log.i("PlayerController",
        "Video format change triggered: " + SdkConsts.selectionReasonToString(reason) + ". New format:"
            + format.codecs + " " + format.width + "x" + format.height + " " + format.bitrate);
    VideoTrackQuality quality = playerModel.videoTrackChanged(format);
    playerListeners.fireVideoFormatChanged(format, reason, mediaTimeMs, quality);
  }

  void audioFormatChange(Format format, int reason, long mediaTimeMs) {
    Log.i("PlayerController",
        "Audio format changed triggered: " + SdkConsts.selectionReasonToString(reason) + " New format:"
            + format.codecs + " Language: " + format.language + " Bitrate:" + format.bitrate);
    playerListeners.fireAudioFormatChanged(format, reason, mediaTimeMs);
  }

  void subtitleFormatChange(Format format, int reason, long mediaTimeMs) {
    Log.i("PlayerController",
        "Subtitle format changed triggered: " + SdkConsts.selectionReasonToString(reason) + " Language: "
            + format.language);
    playerListeners.fireSubtitleFormatChanged(format, reason, mediaTimeMs);
  }

  /**
   * Pauses and saves the playback if the new display is not permitted, otherwise resumes a previously
   * saved playback.
   */
  void onDisplayInfoChanged(DisplayInfo info) {
    Log.i("PlayerController", "Display information changed: " + info.toString());
    PlayerConfig config = originalPlayerConfig.get();
    // Without a configuration, the display check runs with no DRM configuration.
    if (!DisplayHelper.secondaryDisplayAllowed(info, getSecondaryDisplay(),
        config != null ? config.drmConfiguration : null)) {
      Log.w("PlayerController", "Secondary display not permitted");
      // Only the first rejection saves state, so repeated rejected display changes keep the
      // original snapshot rather than the paused one.
      if (secondaryDisplayPlayerConfig == null) {
        Log.d("PlayerController", "Saving secondary display state");
        secondaryDisplayPlayerConfig = new Bundle();
        saveState(secondaryDisplayPlayerConfig);
      }
      IPlayerView view = this.playerView;
      if (view != null) {
        view.setVisible(false);
      }
      pause();
      playerListeners.fireDisplayChanged(info, false);
      // Playback is paused and listeners informed before the fatal error is raised.
      onFatalPlayerException(new BranovexPlayerException(2, 17, "Secondary display not permitted", null, null));
    } else {
      playerListeners.fireDisplayChanged(info, true);
      IPlayerView view = this.playerView;
      if (view != null) {
        view.setVisible(true);
      }
      if (secondaryDisplayPlayerConfig != null) {
        try {
          Log.i("PlayerController", "Display state changed, resuming playback");
          open(secondaryDisplayPlayerConfig);
          // The saved state is cleared only after open succeeds; if open throws, it is kept for
          // the next permitted display change.
          secondaryDisplayPlayerConfig = null;
        } catch (Exception e) {
          Log.e("PlayerController", "Error while resuming playback: " + e.getMessage(), e);
        }
      }
    }
  }

  void fetchLicenses(DrmInitData drmInitData, DrmInitData secondaryDrmInitData) throws BranovexPlayerException {
    // Either init data alone is enough; only both being null is rejected.
    if (drmInitData == null && secondaryDrmInitData == null) {
      throw new BranovexPlayerException(2, 19, "No DRM init data found!", null);
    }
    if (drmLicenseManagers.isEmpty()) {
      throw new BranovexPlayerException(2, 19, "No DRM license managers found!", null);
    }
    // The first manager that fails stops the loop; provisioning errors map to code 32, all others
    // to 19.
    for (DrmLicenseManager<FrameworkMediaCrypto> manager : drmLicenseManagers) {
      try {
        manager.load(drmInitData, secondaryDrmInitData);
      } catch (ProvisioningManager.ProvisionException e) {
        throw new BranovexPlayerException(2, 32, "Error during provisioning: " + e.getMessage(), e);
      } catch (Exception e) {
        throw new BranovexPlayerException(2, 19, "Error while fetching licenses: " + e.getMessage(), e);
      }
    }
  }

  void removeLicense() throws BranovexPlayerException {
    if (drmLicenseManagers.isEmpty()) {
      throw new BranovexPlayerException(2, 19, "No DRM license managers found!", null);
    }
    // The first manager that fails stops the loop, leaving later managers untouched.
    for (DrmLicenseManager<FrameworkMediaCrypto> manager : drmLicenseManagers) {
      try {
        manager.remove();
      } catch (Exception e) {
        throw new BranovexPlayerException(2, 19, "Error while removing licenses: " + e.getMessage(), e);
      }
    }
  }

  void updateHdcpLevel(String hdcpLevel) {
    Log.d("PlayerController", "HDCP updated from " + this.lastHdcpLevel + " to " + hdcpLevel);
    this.lastHdcpLevel = hdcpLevel;
  }

  /**
   * Adds the subtitle tracks of the configuration and of a stored download
   */
  private void loadSideloadedSubtitles(PlayerConfig config) {
    // Configured subtitle tracks are added before those stored with a download of the same content
    // URL.
    for (SideloadedTrack track : config.sideloadedTracks) {
      if (track.trackType == SideloadedTrack.Type.SUBTITLE) {
        addSubtitleTrack(track.url, track.mimeType, track.language, track.label);
      }
    }
    List<Track> sideloadedTracks = DownloadInfo.load(config.contentUrl).getSideloadedTracks();
    if (sideloadedTracks != null) {
      for (Track track : sideloadedTracks) {
        if (track instanceof SubtitleTrack) {
          addSubtitleTrack((SubtitleTrack) track);
        }
      }
    }
  }

  private List<MediaSource> getSideloadedSubtitleMediaSources(List<SubtitleTrack> tracks) {
    List<MediaSource> mediaSources = new ArrayList<>();
    for (SubtitleTrack track : tracks) {
      // The text format carries the track URL and name as metadata so the track can be identified
      // later.
      Format format = Format.createTextSampleFormat(track.getId(), track.getMimeType(), null, Format.NO_VALUE, 0,
          track.getLanguage(), Format.NO_VALUE, null)
          .copyWithMetadata(new Metadata(new TextTrackMetadata(track.getUrl(), track.getName())));
      mediaSources.add(new SingleSampleMediaSource(Uri.parse(track.getUrl()), getModifierDataSourceFactory(1), format,
          C.TIME_UNSET));
    }
    return mediaSources;
  }

  /**
   * Replaces the sideloaded subtitle tracks stored in the bundle with the given tracks
   */
  private void saveSideloadedSubtitleTracks(Bundle bundle, List<SubtitleTrack> tracks) {
    // An empty list leaves the bundle untouched; otherwise existing subtitle entries are replaced
    // and other sideloaded types are kept.
    if (tracks.size() > 0) {
      ArrayList<SideloadedTrack> sideloadedTracks = bundle.getParcelableArrayList("INTENT_SIDELOADED_TRACKS_ARRAYLIST");
      if (sideloadedTracks == null) {
        sideloadedTracks = new ArrayList<>();
      } else {
        Iterator<SideloadedTrack> iterator = sideloadedTracks.iterator();
        while (iterator.hasNext()) {
          if (iterator.next().trackType == SideloadedTrack.Type.SUBTITLE) {
            iterator.remove();
          }
        }
      }
      for (SubtitleTrack track : tracks) {
        sideloadedTracks.add(new SideloadedTrack.SubtitleBuilder().url(track.getUrl())
            .mimeType(track.getMimeType()).language(track.getLanguage()).label(track.getName()).get());
      }
      bundle.putParcelableArrayList("INTENT_SIDELOADED_TRACKS_ARRAYLIST", sideloadedTracks);
    }
  }

  public MediaSource createContentMediaSource(PlayerConfig config, PlayerPlugin plugin) {
    // The live and network configuration of this controller replace those in the given
    // configuration.
    return createContentMediaSourceInternal(new PlayerConfig.Builder(config)
            .liveConfiguration(getLiveConfiguration()).networkConfiguration(getNetworkConfiguration()).get(),
        plugin);
  }

  /**
   * Creates the media source of the plugin, merged with the sideloaded subtitles and clipped if configured
   */
  protected MediaSource createContentMediaSourceInternal(PlayerConfig config, PlayerPlugin plugin) {
    MediaSource source = plugin.createMediaSource(config, this);
    List<MediaSource> subtitleSources = getSideloadedSubtitleMediaSources(playerModel.getSideloadedSubtitleTracks());
    if (!subtitleSources.isEmpty()) {
      // The content source is kept at index 0 of the merged source, ahead of the subtitle sources.
      subtitleSources.add(0, source);
      source = new MergingMediaSource(subtitleSources.toArray(new MediaSource[subtitleSources.size()]));
    }
    if (config.clippingStartUs != C.TIME_UNSET || config.clippingEndUs != C.TIME_UNSET) {
      // Unset bounds widen to the whole source; for example, start unset and end 30000000 clips
      // from 0 to 30 s.
      long startUs = config.clippingStartUs == C.TIME_UNSET ? 0L : config.clippingStartUs;
      long endUs;
      if (config.clippingEndUs == C.TIME_UNSET) {
        endUs = C.TIME_END_OF_SOURCE;
      } else {
        endUs = config.clippingEndUs;
      }
      Log.d("PlayerController", "Applying ClippingMediaSource, from " + startUs + " until " + endUs);
      source = new ClippingMediaSource(source, startUs, endUs);
    }
    return source;
  }

  /**
   * @return the ad loader of the first provider that supports the request, or null
   */
  private AdLoader createAdLoader(AdRequest request) {
    // Providers are asked in registration order; the first non-null loader wins.
    for (int i = 0; i < Adverts.getProviders().size(); i++) {
      AdLoader adLoader = ((AdProvider) Adverts.getProviders().get(i)).createAdLoader(request);
      if (adLoader != null) {
        return adLoader;
      }
    }
    return null;
  }

  /**
   * @return the first plugin that supports the content of the configuration, or null
   */
  protected PlayerPlugin getPlayerPlugin(PlayerConfig config) {
    // Plugins are checked in registration order, so an earlier plugin that accepts the content
    // hides later ones.
    for (PlayerPlugin plugin : PlayerSDK.getPlayerPlugins()) {
      if (plugin.isFormatSupported(config.contentType, config.drmConfiguration)) {
        return plugin;
      }
    }
    return null;
  }

  protected void preparePlayer(ExtraParameters parameters) {
    PlayerConfig config = originalPlayerConfig.get();
    if (config == null) {
      // The open/release lock is released on every path before this method returns or hands work
      // to the loader; skipping a release would leave the next open or release waiting.
      openReleaseLock.release();
      Log.w("PlayerController", "No playback state available, unable to prepare player!");
      return;
    }
    Log.d("PlayerController", "Initializing player backend for: " + config.contentUrl);
    Log.d("PlayerController", "" + getBufferConfiguration());
    Log.d("PlayerController", "" + getLiveConfiguration());
    PlayerPlugin playerPlugin = getPlayerPlugin(config);
    if (playerPlugin != null) {
      // Analytics sessions are started here only when the session type is 0.
      if (analyticsSessionType == 0) {
        maybeStartAnalyticsSessions();
      }
      openReleaseLock.release();
      loader = new AsyncPlayerLoader(playerPlugin, parameters);
      loader.execute();
    } else {
      openReleaseLock.release();
      // The lock is released before the fatal error is reported, so handlers of that error are not
      // blocked by it.
      onFatalPlayerException(new BranovexPlayerException(2, 11, "No playback plugin is found", null));
    }
  }

  private void maybeStartAnalyticsSessions() {
    AnalyticsMetaData analyticsMetaData = getAnalyticsMetaData();
    AnalyticsSession session = analyticsSession.get();
    if (analyticsMetaData != null && session != null) {
      session.start(this, analyticsMetaData);
    } else if (session != null) {
      Log.w("PlayerController",
          "Analytics plugin registered, but not meta-data specified! Unable to initialize Analytics session!");
      Crashlog.log("PlayerController",
          "Analytics plugin registered, but not meta-data specified! Unable to initialize Analytics session!");
    }
  }

  private void maybeChangePlayerState(State newState) {
    State lastState = this.playerState;
    if (lastState != newState) {
      if (isValidPlayerStateTransition(lastState, newState)) {
        // Runs before playerState is updated, so the hooks see the old state, while listeners are
        // told only after the new state is stored.
        onPlayerStateChangeRequested(this.playerState, newState);
        Log.d("PlayerController", "Playback state changed. Last: " + this.playerState + " New: " + newState);
        this.playerState = newState;
        // The seeking flag survives only while the new state is Buffering; moving to any other
        // state clears it.
        seeking &= newState == State.Buffering;
        onPlayerStateChangeCompleted(newState);
      } else {
        Log.w("PlayerController",
            "Invalid playback state transition. Last: " + this.playerState + " New: " + newState);
      }
    }
  }

  /**
   * Idle can only lead to Preparing, and Preparing cannot go straight to Playing; every other
   * state may return to Idle.
   */
  private boolean isValidPlayerStateTransition(State from, State to) {
    switch (from) {
      case Idle:
        return to == State.Preparing;
      case Preparing:
        return to == State.Idle || to == State.Buffering || to == State.Pausing || to == State.Finished;
      case Buffering:
        return to == State.Idle || to == State.Pausing || to == State.Playing || to == State.Finished;
      case Pausing:
        return to == State.Idle || to == State.Buffering || to == State.Playing || to == State.Finished;
      case Playing:
        return to == State.Idle || to == State.Buffering || to == State.Pausing || to == State.Finished;
      case Finished:
        return to == State.Idle || to == State.Buffering || to == State.Pausing || to == State.Playing;
      default:
        return false;
    }
  }

  private void onPlayerStateChangeRequested(State lastState, State newState) {
    // View data is reported once per controller, on the first move from Buffering into Playing or
    // Pausing.
    if (lastState == State.Buffering && (newState == State.Playing || newState == State.Pausing) && !isViewDataReported) {
      PlayerConfig config = originalPlayerConfig.get();
      if (config != null) {
        isViewDataReported = true;
        new ViewLoader(this, config).start();
        Log.d("PlayerController", "View loader started");
      } else {
        Log.e("PlayerController", "Cannot start view loader with invalid playback state");
      }
    }
    maybeReportContentPosition(newState);
    AnalyticsSession session = analyticsSession.get();
    if ((newState == State.Playing || newState == State.Pausing) && analyticsSeekRequested && session != null) {
      analyticsSeekRequested = false;
      session.seekEnd();
    }
    if (newState == State.Finished && !playerListeners.getTimelineListeners().isEmpty()) {
      // Resetting to -1 makes the next maybeChangePeriod call report the period even if its index
      // equals the one before the end.
      currentPeriodIndex = -1;
      // Both period listener variants get a null period so that each kind of listener learns
      // playback has ended.
      playerListeners.firePeriodChanged((Timeline.Period) null);
      playerListeners.firePeriodChanged((com.branovex.android.player.models.Timeline.Period) null);
    }
    if (recoveringHdmi) {
      // The flag stays set through Buffering and Finished and is cleared only once playback
      // reaches Pausing or Playing.
      recoveringHdmi = !(newState == State.Pausing || newState == State.Playing);
    }
  }

  private void onPlayerStateChangeCompleted(State state) {
    playerListeners.fireStateChanged(state);
    checkLoopingAfterStateChange(state);
    Crashlog.set("CL-Playback-State", state.toString());
  }

  /**
   * Reports the content position and, while playing, schedules the next report in one second.
   */
  private void maybeReportContentPosition(State playerState) {
    final ExoPlayer player = this.player.get();
    // No content position is reported while an ad has started.
    if (!adHelper.adStarted()) {
      long contentPosition = 0;
      switch (playerState) {
        case Playing:
          // Falls back to 0 when no ExoPlayer instance exists.
          playerListeners.firePlaybackPositionChanged(player != null ? player.getContentPosition() : contentPosition);
          // The action calls back into this method with the state at that time, so reports repeat
          // every 1000 ms only while the state stays Playing.
          mainHandler.postDelayed(updateProgressAction, 1000);
          break;
        case Pausing:
        case Finished:
          playerListeners.firePlaybackPositionChanged(player != null ? player.getContentPosition() : contentPosition);
      }
    }
  }

  /**
   * @return estimation of the current bitrate
   */
  public long getBitrateEstimate() {
    return bandwidthMeterWrapper.getBitrateEstimate();
  }

  /**
   * Checks if looping is enabled at the end state of the player
   */
  private void checkLoopingAfterStateChange(State newState) {
    if (newState == State.Finished && isLoopingEnabled()) {
      // With looping enabled, reaching the end seeks back to the start without changing the play
      // intent flag passed as false.
      setPosition(0, false);
    }
  }

  /**
   * Translates the ExoPlayer state into one of the {@link State} states.
   */
  private static State translateExoPlayerState(int playbackState, boolean playWhenReady) {
    switch (playbackState) {
      case Player.STATE_BUFFERING:
        return State.Buffering;
      case Player.STATE_READY:
        // A ready player counts as Playing only when it will play when ready, otherwise as
        // Pausing.
        return playWhenReady ? State.Playing : State.Pausing;
      case Player.STATE_ENDED:
        return State.Finished;
      case Player.STATE_IDLE:
        return State.Idle;
      // Unknown ExoPlayer states are treated as Idle.
      default: {
        Log.e("PlayerController", "Unknown ExoPlayer state: " + playbackState);
        return State.Idle;
      }
    }
  }

  /**
   * Notifies the timeline listeners about the current period if the reason is 0 or the period index changed
   */
  void maybeChangePeriod(int reason) {
    final Player player = this.player.get();
    if (player != null) {
      final int currentPeriodIndex = player.getCurrentPeriodIndex();

      // Reason 0 forces a report even when the period index did not change.
      if (reason == 0 || currentPeriodIndex != this.currentPeriodIndex) {
        this.currentPeriodIndex = currentPeriodIndex;

        if (!playerListeners.getTimelineListeners().isEmpty()) {
          Timeline currentTimeline = player.getCurrentTimeline();
          // Both the model timeline and the ExoPlayer timeline must be non-empty, since the same
          // index is read from each.
          if (!getTimeline().isEmpty() && !currentTimeline.isEmpty()) {
            final Timeline.Period sp = new Timeline.Period();
            playerListeners.firePeriodChanged(currentTimeline.getPeriod(player.getCurrentPeriodIndex(), sp, true));
            playerListeners.firePeriodChanged(getTimeline().getPeriod(player.getCurrentPeriodIndex()));
          }
        }
      }
    }
  }

  private void setPlaybackSpeed(float playbackSpeed) {
    // Setting the same speed again fires no event.
    if (this.playbackSpeed != playbackSpeed) {
      Log.d("PlayerController", "Setting playback speed: " + playbackSpeed);
      this.playbackSpeed = playbackSpeed;
      playerListeners.fireSpeedChanged(playbackSpeed);
    }
  }

  private PlaybackParameters getPlaybackParameters(float speed) {
    PlayerConfig config = originalPlayerConfig.get();
    // Without a configuration, only the speed is set and the other playback parameters keep their
    // defaults.
    if (config == null) {
      return new PlaybackParameters(speed);
    }
    return new PlaybackParameters(speed, 1.0f, false, config.enableAdSpeedUp, config.restoreSpeed);
  }

  private void restoreTracksBeforeSpeedChange() {
    ExtendedTrackSelector selector = trackSelector.get();
    if (selector == null) {
      return;
    }

    // Audio renderers are re-enabled only when an audio track was saved before the speed change.
    if (selectedAudioTrackBeforeSpeedChange != null) {
      setRenderersEnabled(selector, renderers, C.TRACK_TYPE_AUDIO, true);
      selectedAudioTrackBeforeSpeedChange = null;
    }
  }

  /**
   * Carries options for preparing the player, such as whether the HDMI state changed.
   */
  protected static final class ExtraParameters {
    protected final boolean hdmiStateChanged;

    protected ExtraParameters(boolean hdmiStateChanged) {
      this.hdmiStateChanged = hdmiStateChanged;
    }
  }

}
