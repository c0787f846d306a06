/*
 * Adapts an IMA dynamic ad insertion stream to the player's AdLoader contract. The constructor
 * builds an IMA stream display container around an anonymous VideoStreamPlayer and creates an
 * AdsLoader from it. createMediaSource sends a live or VOD stream request; onAdsManagerLoaded
 * receives and initialises the StreamManager, and IMA then calls loadUrl, which turns the stream
 * URL into a MediaSource for the listener. Ad breaks come back through the VideoStreamPlayer
 * callbacks and onAdEvent and are passed to the controller's ad interface, while ID3 TXXX metadata
 * from the player goes to IMA's registered callbacks. onSetPosition and onAdBreakEnded share
 * waitingForSnapBack and snapBackTimeUs so that a seek past an unplayed ad plays that ad first.
 */
package com.branovex.sdk.ima;

import android.view.View;
import android.view.ViewGroup;

import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.Ad;
import com.branovex.android.adverts.AdApi;
import com.branovex.android.adverts.AdLoader;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.player.MetadataListener;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerPlugin;
import com.branovex.utils.Log;
import com.branovex.utils.TimeUtils;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One object fills all five listener roles, so loader errors, stream manager events and player
 * metadata all act on the same fields below.
 */
final class ImaStreamLoader implements AdLoader, AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener, MetadataListener {

  private static final String TAG = "ImaStreamLoader";
  private final ImaStreamRequest request;
  /**
   * Filled by IMA through addCallback and removeCallback; onMetadata forwards each TXXX value to
   * every entry in registration order.
   */
  private List<VideoStreamPlayer.VideoStreamPlayerCallback> playerCallbacks = new ArrayList<>();
  private ImaSdkFactory imaSdkFactory;
  private StreamDisplayContainer imaDisplayContainer;
  private AdsLoader imaAdsLoader;
  private StreamManager imaStreamManager;
  private Listener listener;
  private PlayerConfig playerConfig;
  private PlayerController playerController;
  private PlayerPlugin playerPlugin;

  /**
   * Set when an ad break starts. The ad is reported to the player once IMA delivers the current
   * ad on the next ad event.
   */
  private boolean waitingForAd;
  /**
   * Set when a seek skipped an unplayed ad and playback was moved back to the ad. Cleared when
   * the ad break ends, after returning to the snap back position if there is one.
   */
  private boolean waitingForSnapBack;
  /**
   * Seek target, in microseconds, to restore once the snapped-back ad break ends; C.TIME_UNSET
   * means playback simply continues from the end of the ad.
   */
  private long snapBackTimeUs = C.TIME_UNSET;

  ImaStreamLoader(ImaStreamRequest request, ImaSdkSettings settings) {
    Log.d(TAG, "Create");
    this.imaSdkFactory = ImaSdkFactory.getInstance();
    this.imaDisplayContainer = imaSdkFactory.createStreamDisplayContainer();
    // IMA drives loading, seeking and ad break notifications through this player, so all stream
    // control in this class arrives through its methods.
    this.imaDisplayContainer.setVideoStreamPlayer(createVideoStreamPlayer());
    this.imaDisplayContainer.setAdContainer(ImaAdUtils.createAdFrameLayout());
    // A null settings argument is replaced with default IMA settings instead of being rejected.
    if (settings == null) {
      Log.w(TAG, "Using default IMA settings");
      settings = imaSdkFactory.createImaSdkSettings();
    }

    this.imaAdsLoader = imaSdkFactory.createAdsLoader(PlayerSDK.getContext(), settings, imaDisplayContainer);
    // Request failures arrive in onAdError and a successful load in onAdsManagerLoaded, both on
    // this object.
    this.imaAdsLoader.addAdErrorListener(this);
    this.imaAdsLoader.addAdsLoadedListener(this);
    this.request = request;
  }

  @Override
  public void onMetadata(List<Metadata.Entry> entries) {
    // Only ID3 user-defined text frames with id TXXX are forwarded; every other metadata entry is
    // ignored.
    for (Metadata.Entry entry : entries) {
      if (entry instanceof TextInformationFrame) {
        TextInformationFrame frame = (TextInformationFrame) entry;
        if ("TXXX".equals(frame.id)) {
          Log.d(TAG, "Metadata: " + frame.value);
          for (VideoStreamPlayer.VideoStreamPlayerCallback playerCallback : playerCallbacks) {
            playerCallback.onUserTextReceived(frame.value);
          }
        }
      }
    }
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    // Ignore
  }

  @Override
  public void onPositionDiscontinuity(int reason) {
    // Ignore
  }

  @Override
  public Ad getCurrentAd() {

    // Returns null while either the stream manager or the controller is missing; otherwise IMA's
    // current ad is converted together with the controller's period position, turned from
    // microseconds into milliseconds.
    return imaStreamManager != null && playerController != null ? ImaAdUtils.fromIma(imaStreamManager.getCurrentAd(), null, null,
        0, TimeUtils.us2ms(playerController.getPositionInPeriod())) : null;

  }

  @Override
  public AdApi getAdApi() {
    // There is currently no extra ad api for IMA DAI
    return null;
  }

  @Override
  public void showAdUi(boolean show) {
    if (imaDisplayContainer != null) {
      // GONE rather than INVISIBLE, so the hidden ad overlay takes no layout space.
      imaDisplayContainer.getAdContainer().setVisibility(show ? View.VISIBLE : View.GONE);
    }

  }

  @Override
  public ViewGroup getAdContainer() {
    return imaDisplayContainer != null ? imaDisplayContainer.getAdContainer() : null;
  }

  @Override
  public void setPlayerController(PlayerController playerController) {

    // Setting the same controller again does nothing, so a running ad is not reported a second
    // time.
    if (this.playerController == playerController) {
      return;
    }
    if (this.playerController != null) {
      // A running ad is completed on the outgoing controller and started again on the incoming one
      // below, so each controller gets matching adStarted and adCompleted calls.
      if (getCurrentAd() != null) {
        this.playerController.getAdInterface().adCompleted();
      }
      this.playerController.removeMetadataListener(this);
    }

    this.playerController = playerController;
    if (this.playerController != null) {
      this.playerController.addMetadataListener(this);
      Ad current = getCurrentAd();
      if (current != null) {
        this.playerController.getAdInterface().adStarted(current);
      }
    }

  }

  @Override
  public void release() {
    Log.d(TAG, "Release");
    // After these are nulled, getCurrentAd returns null and showAdUi and getAdContainer do nothing
    // or return null.
    if (this.imaStreamManager != null) {
      this.imaStreamManager.destroy();
      this.imaStreamManager = null;
    }


    if (this.imaDisplayContainer != null) {
      imaDisplayContainer.destroy();
      this.imaDisplayContainer = null;
    }
    // Clears a pending ad start so a late ad event cannot report an ad after release.
    this.waitingForAd = false;
  }


  @Override
  public void createMediaSource(PlayerConfig config, PlayerPlugin plugin, Listener listener) {
    this.playerConfig = config;
    this.playerPlugin = plugin;
    this.listener = listener;
    // Config, plugin and listener are stored first because loadUrl and the fallback path need them
    // later to build content media sources; an unknown content type throws here, before any
    // request is sent.
    final StreamRequest streamRequest = createStreamRequest(config, request);

    // The result arrives later through onAdsManagerLoaded or onAdError, not as a return value.
    imaAdsLoader.requestStream(streamRequest);

  }

  @Override
  public long onSetPosition(long timeUs) {
    //if enabled and ima stream is already initialized
    if (request.adSnapback && !waitingForSnapBack && imaStreamManager != null && playerController != null) {
      // Example: a seek to 95,000,000 us asks IMA for the cue point at or before 95.0 s of stream
      // time.
      final CuePoint cuePoint = this.imaStreamManager.getPreviousCuePointForStreamTime(us2s(timeUs));

      // If we have an unplayed ad within the user seek position we have to snap back to the cue
      // point. Otherwise we miss the ad position so that no ad is played.
      if (cuePoint != null && !cuePoint.isPlayed()) {
        Log.d(TAG, "Skipped ad from " + cuePoint.getStartTime() + " to " + cuePoint
            .getEndTime() + ", seek position "
            + timeUs);
        // Example: with a cue point from 60 s to 90 s, a seek to 95 s saves 95,000,000 us and
        // moves playback to 60 s; a seek to 75 s saves nothing and also moves to 60 s.
        if (timeUs > TimeUtils.s2us(cuePoint.getEndTime())) {
          this.snapBackTimeUs = timeUs;
        } else {
          // The user didn't seek over the end of the ad, so there is no position to return to
          // after the ad.
          this.snapBackTimeUs = C.TIME_UNSET;
        }
        // While set, the check above is skipped, so further seeks during the ad pass through
        // unchanged until onAdBreakEnded clears it.
        waitingForSnapBack = true;
        // Now we snap back to the content
        timeUs = TimeUtils.s2us(cuePoint.getStartTime());
        Log.d(TAG, "Playback skipped ads at time us " + timeUs);
      }
    }
    return timeUs;
  }

  @Override
  public void scheduleAd(AdRequest adRequest) {
    // Ad placement is fixed by the server-stitched stream, so this loader always throws here.
    throw new UnsupportedOperationException("Can't manually schedule ads with IMA DAI");
  }

  @Override
  public void onAdError(AdErrorEvent adErrorEvent) {
    // Handles errors from both the AdsLoader and the stream manager. With no fallback URL the IMA
    // error goes to the listener; with one, the fallback is played as plain content, and an error
    // is reported only if no media source can be built. Without a listener nothing happens.
    if (request.fallbackUrl == null) {
      if (listener != null) {
        listener.onError(adErrorEvent.getError());
      }
    } else {
      if (listener != null) {
        MediaSource mediaSource = createMediaSource(request.fallbackUrl);
        if (mediaSource != null) {
          listener.onMediaSource(mediaSource);
        } else {
          listener.onError(new Exception("Error using fallback url: " + request.fallbackUrl));
        }
      }
    }
  }

  @Override
  public void onAdEvent(AdEvent adEvent) {
    // An ad break start only sets waitingForAd; the ad is reported on the first later event for
    // which getCurrentAd is non-null, and clearing the flag keeps it to one report per break.
    if (waitingForAd && this.playerController != null) {
      Ad ad = getCurrentAd();
      if (ad != null) {
        Log.d(TAG, "Ad started: id = " + ad.id + ", type = " + ad.position +
            ", duration ms = " + ad.durationMs);
        this.playerController.getAdInterface().adStarted(ad);
        waitingForAd = false;
      }
    }
    // Skip reporting does not depend on waitingForAd.
    if (adEvent.getType() == AdEvent.AdEventType.SKIPPED && playerController != null) {
      playerController.getAdInterface().adSkipped();
    }
  }

  @Override
  public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
    // Error and event listeners are added before init() so the manager's events after init reach
    // this object.
    this.imaStreamManager = adsManagerLoadedEvent.getStreamManager();
    this.imaStreamManager.addAdErrorListener(this);
    this.imaStreamManager.addAdEventListener(this);
    this.imaStreamManager.init();
  }

  private StreamRequest createStreamRequest(PlayerConfig config, ImaStreamRequest request) {
    StreamRequest req;
    // Live requests use assetKey and VOD requests use contentSourceId and videoId; apiKey is
    // passed to both.
    if (request.isLive) {
      req = imaSdkFactory
          .createLiveStreamRequest(request.assetKey, request.apiKey);
    } else {
      req = imaSdkFactory
          .createVodStreamRequest(request.contentSourceId, request.videoId, request.apiKey);
    }

    // contentType 0 selects DASH and 1 selects HLS; any other value throws, which stops
    // createMediaSource before the stream is requested.
    switch (config.contentType) {
      case 0:
        req.setFormat(StreamRequest.StreamFormat.DASH);
        break;
      case 1:
        req.setFormat(StreamRequest.StreamFormat.HLS);
        break;
      default:
        throw new IllegalArgumentException("Unknown content type : " + config.contentType);
    }
    return req;
  }

  private MediaSource createMediaSource(String url) {

    // Returns null until createMediaSource has stored config and plugin and a controller is
    // attached; callers turn null into a listener error.
    if (playerConfig == null || playerController == null || playerPlugin == null) {
      return null;
    }
    // Copies the stored player config and replaces only the content URL, so all other playback
    // settings carry over to the new stream.
    PlayerConfig config = new PlayerConfig.Builder(playerConfig).contentUrl(url).get();
    return playerController.createContentMediaSource(config, playerPlugin);

  }

  private VideoStreamPlayer createVideoStreamPlayer() {
    return new VideoStreamPlayer() {

      @Override
      public void loadUrl(String url, List<HashMap<String, String>> subtitles) {

        if (listener != null) {
          MediaSource mediaSource = createMediaSource(url);
          if (mediaSource != null) {
            listener.onMediaSource(mediaSource);
          } else {
            listener.onError(new Exception("Error loading url: " + url));
          }
        }
      }

      @Override
      public void addCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
        playerCallbacks.add(videoStreamPlayerCallback);
      }

      @Override
      public void removeCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
        playerCallbacks.remove(videoStreamPlayerCallback);
      }

      @Override
      public VideoProgressUpdate getContentProgress() {
        // Without a controller IMA is told that no progress is available yet.
        if (playerController == null) {
          return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        //The progress of the content being played on the player.
        return new VideoProgressUpdate(TimeUtils.us2ms(playerController.getPositionInPeriod()),
            TimeUtils.us2ms(playerController.getDuration()));
      }

      @Override
      public void pause() {

      }

      @Override
      public void resume() {

      }

      @Override
      public void seek(long timeMs) {
        Log.d(TAG, "Content seek to ms " + timeMs);
        if (playerController != null) {
          playerController.setPosition(TimeUtils.ms2us(timeMs));
        }
      }

      @Override
      public void onAdBreakStarted() {
        Log.d(TAG, "onAdBreakStarted");
        // Only marks that an ad is expected; onAdEvent decides when it is reported.
        waitingForAd = true;
      }

      @Override
      public void onAdBreakEnded() {
        Log.d(TAG, "onAdBreakEnded");
        waitingForAd = false;
        // Completion is reported before any snap back seek, so the controller leaves ad state
        // before playback returns to content.
        if (playerController != null) {
          Log.d(TAG, "Ad completed");
          playerController.getAdInterface().adCompleted();
        }

        // With a stored target the player jumps to the position the user seeked to; with
        // TIME_UNSET it stays at the end of the ad. Both fields are reset either way, so the next
        // seek can snap back again.
        if (waitingForSnapBack) {
          if (playerController != null && snapBackTimeUs != C.TIME_UNSET) {
            Log.d(TAG, "Snap back to content at " + snapBackTimeUs);
            playerController.setPosition(snapBackTimeUs);
          }
          snapBackTimeUs = C.TIME_UNSET;
          waitingForSnapBack = false;
        }
      }

      @Override
      public void onAdPeriodStarted() {
        Log.d(TAG, "onAdPeriodStarted");

      }

      @Override
      public void onAdPeriodEnded() {
        Log.d(TAG, "onAdPeriodEnded");

      }

      @Override
      public int getVolume() {
        //The volume the content is being played on the player, as a percentage between 0 and 100, with 0 being muted and 100 being full volume.
        float volume = playerController != null ? playerController.getVolume() : 0.0f;
        return Math.round(volume * 100.0f);
      }
    };
  }

  /**
   * Example: 12,500,000 us gives 12.5 s; floating-point division keeps fractions of a second for
   * the cue point lookup.
   */
  private static double us2s(long us) {
    return (double) us / 1000000;
  }

}
