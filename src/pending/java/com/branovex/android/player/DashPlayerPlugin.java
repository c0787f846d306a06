/*
 * Supplies DASH playback to the player. It provides renderer capabilities and renderer containers
 * for video, audio and subtitles, plus a metadata renderer, and a DashDrmInitDataProvider for DRM
 * lookup before playback. createMediaSource builds a DashMediaSource from the config and
 * controller: live settings (or SdkConsts defaults), retry counters, source selectors, DRM session
 * managers and the start position. It then attaches a ChunkSampleSourceListener on the
 * controller's main handler. isFormatSupported claims only the DASH content type.
 */
package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;

import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;
import com.google.android.exoplayer2.upstream.RetryCounter;

import java.util.ArrayList;
import java.util.List;

final class DashPlayerPlugin implements PlayerPlugin {

  private static final String TAG = "DashPlayerPlugin";

  @Override
  public RendererCapabilities[] getRendererCapabilities(Context applicationContext, DrmConfiguration drmConfiguration) {
    // Capabilities are gathered in the order video, audio, subtitle, skipping any type for which
    // the builder returns null. If all three are null, the method returns null rather than an
    // empty array.
    BasePlayerModelBuilder basePlayerModelBuilder = new BasePlayerModelBuilder();
    List<RendererCapabilities> rendererCapabilities = new ArrayList<>();
    RendererCapabilities videoRendererCapabilities = basePlayerModelBuilder
            .getRendererCapabilities(applicationContext, TrackRendererPlugin.Type.Video, drmConfiguration);
    if (videoRendererCapabilities != null) {
      rendererCapabilities.add(videoRendererCapabilities);
    } else {
      Log.w(TAG, "No renderer capabilities for type " + TrackRendererPlugin.Type.Video);
    }

    RendererCapabilities audioRendererCapabilities = basePlayerModelBuilder
        .getRendererCapabilities(applicationContext, TrackRendererPlugin.Type.Audio, drmConfiguration);
    if (audioRendererCapabilities != null) {
      rendererCapabilities.add(audioRendererCapabilities);
    } else {
      Log.w(TAG, "No renderer capabilities for type " + TrackRendererPlugin.Type.Audio);
    }

    RendererCapabilities subtitlesRendererCapabilities = basePlayerModelBuilder
        .getRendererCapabilities(applicationContext, TrackRendererPlugin.Type.Subtitle, drmConfiguration);
    if (subtitlesRendererCapabilities != null) {
      rendererCapabilities.add(subtitlesRendererCapabilities);
    } else {
      Log.w(TAG, "No renderer capabilities for type " + TrackRendererPlugin.Type.Subtitle);
    }
    return !rendererCapabilities.isEmpty() ? rendererCapabilities.toArray(new RendererCapabilities[rendererCapabilities.size()]) : null;
  }

  @Override
  public DrmInitDataProvider createDrmInitDataProvider(ManifestModifier manifestModifier) {
    return new DashDrmInitDataProvider(manifestModifier);
  }

  @Override
  public MediaSource createMediaSource(PlayerConfig config, PlayerController controller) {
    // Missing live settings fall back to SdkConsts.DEFAULT_LIVE_CONFIGURATION, so every live field
    // read below comes from one of the two.
    LiveConfiguration liveConfiguration = config.liveConfiguration != null ? config.liveConfiguration : SdkConsts.DEFAULT_LIVE_CONFIGURATION;
    // When no live edge latency is set, the value stays -1 and is passed to the factory unchanged.
    int delay = liveConfiguration.liveEdgeLatencyMs !=-1? liveConfiguration.liveEdgeLatencyMs:-1;
    boolean mergeVideoTracks = config != null ? config.mergeVideoTracks : PlayerSDK.MERGE_VIDEO_TRACKS;
    boolean snapToSegmentStart = liveConfiguration.snapToSegmentStart;
    // C.TIME_UNSET means no overwrite and reaches the parser as an offset of 0.
    long offset = liveConfiguration.availabilityStartTimeOffsetOverwriteMs !=C.TIME_UNSET?liveConfiguration.availabilityStartTimeOffsetOverwriteMs:0;
    long timesyncSafety = liveConfiguration.timesyncSafetyMs != 0? liveConfiguration.timesyncSafetyMs: 0;
    DefaultDashChunkSource.Factory dashChunkSourceFactory = new DefaultDashChunkSource.Factory(
            controller.getModifierDataSourceFactory(1));
    DashMediaSource.Factory
            mediaSourceFactory = new DashMediaSource.Factory(dashChunkSourceFactory,
                                                             controller.getModifierDataSourceFactory(0), snapToSegmentStart, timesyncSafety);

    // Manifest and segment loads get separate counters, each built from its own retry
    // configuration.
    mediaSourceFactory.setManifestRetryCounter(config.networkConfiguration.manifestRetryConfiguration.toCounter());
    mediaSourceFactory.setSegmentsRetryCounter(config.networkConfiguration.segmentsRetryConfiguration.toCounter());
    final ExternalSourceSelector externalSourceSelector = controller.getExternalSourceSelector();
    if (externalSourceSelector != null) {
      // Errors are forwarded to the external selector and its SourceData is converted to the media
      // source's type; a null answer is returned as null, and the RetryCounter is not passed on.
      mediaSourceFactory.setSourceErrorListener(new MediaSource.SourceErrorListener() {
        @Override
        public MediaSource.SourceErrorListener.SourceData onError(String url, Exception error, RetryCounter retryCounter) {
          ExternalSourceSelector.SourceData sourceData = externalSourceSelector.onError(url, error);
          return sourceData != null ? sourceData.convert() : null;
        }
      });
    }
    mediaSourceFactory.setSourceSelectorFactory(controller.getInternalSourceSelectorFactory());
    mediaSourceFactory.setLivePresentationDelayMs(delay);

    long minimumUpdatePeriod = liveConfiguration.minManifestUpdatePeriodMs;
    // The parser carries the merge flag, the minimum manifest update period and the start-time
    // offset, so the same settings apply to every manifest load this factory makes.
    mediaSourceFactory.setManifestParser(
            new MPDParser(PlayerSDK.PRESCAN_DASH_MANIFESTS, mergeVideoTracks, minimumUpdatePeriod, offset));

    CustomUtcTimingElement customUTCTimingElement = liveConfiguration.customUtcTimingElement;
    // A configured custom UTC timing element is handed to the factory together with its force
    // flag.
    if (customUTCTimingElement != null) {
      mediaSourceFactory.setCustomUTCTimingElement(new UtcTimingElement(customUTCTimingElement.schemeIdUri,
              customUTCTimingElement.value), customUTCTimingElement.force);
    }

    // Zero or negative intervals leave the factory's notify interval untouched.
    if(liveConfiguration.notifyManifestIntervalMs > 0) {
      mediaSourceFactory.setNotifyManifestIntervalMs(liveConfiguration.notifyManifestIntervalMs);
    }

    boolean clipPeriods = config != null ? config.clipPeriods : PlayerSDK.CLIP_PERIODS;
    mediaSourceFactory.setClipPeriods(clipPeriods);

    boolean forceInStreamDrmInitData = config != null ? config.forceInStreamDrmInitData : PlayerSDK.FORCE_IN_STREAM_DRM_INIT_DATA;
    mediaSourceFactory.setForceInStreamDrmInitData(forceInStreamDrmInitData);

    mediaSourceFactory.setGroupTrickPlayAdaptations(false);

    boolean allVideoFramesAreSynced = config != null ? config.enableWorkaroundEveryVideoFrameIsSyncFrame : PlayerSDK.ENABLE_WORKAROUND_EVERY_VIDEO_FRAME_IS_SYNC_FRAME;
    mediaSourceFactory.setEnableWorkaroundEveryVideoFrameIsSyncFrame(allVideoFramesAreSynced);

    // A position of 0 counts as unset, so an explicit start at exactly 0 µs is never passed as an
    // override.
    if (config.positionUs != 0) {
      mediaSourceFactory.setWindowStartPositionOverride(config.positionUs);
    }

    mediaSourceFactory.setVideoDrmSessionManager(controller.getDrmSessionManager(TrackRendererPlugin.Type.Video));
    mediaSourceFactory.setAudioDrmSessionManager(controller.getDrmSessionManager(TrackRendererPlugin.Type.Audio));
    PlayerPluginUtils.setInitialPositionProvider(controller.getTimelineManager(), mediaSourceFactory);

    DashMediaSource mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(config.contentUrl));
    mediaSource.addEventListener(controller.getMainHandler(), new ChunkSampleSourceListener(controller));
    return mediaSource;
  }

  @Override
  public List<TrackRendererPlugin.TrackRendererContainer> createRendererContainers(PlayerController controller,
                                                               DrmConfiguration drmConfiguration) throws BranovexPlayerException {
    BasePlayerModelBuilder basePlayerModelBuilder = new BasePlayerModelBuilder();
    List<TrackRendererPlugin.TrackRendererContainer> rendererContainers = new ArrayList<>();
    // Containers are returned in the fixed order video, audio, subtitle, metadata. The metadata
    // renderer outputs to MetadataRendererOutput on the main handler's looper and is wrapped with
    // null as its second container argument.
    rendererContainers.add(basePlayerModelBuilder.createRenderer(controller, drmConfiguration, TrackRendererPlugin.Type.Video));
    rendererContainers.add(basePlayerModelBuilder.createRenderer(controller, drmConfiguration, TrackRendererPlugin.Type.Audio));
    rendererContainers.add(basePlayerModelBuilder.createRenderer(controller, drmConfiguration, TrackRendererPlugin.Type.Subtitle));

    MetadataRenderer
            metadataRenderer = new MetadataRenderer(new MetadataRendererOutput(controller),
                                                    controller.getMainHandler().getLooper());
    rendererContainers.add(new TrackRendererPlugin.TrackRendererContainer(metadataRenderer, null));

    return rendererContainers;
  }

  @Override
  public boolean isFormatSupported(int type, DrmConfiguration drmConfiguration) {
    // The DRM configuration does not affect the answer; only the DASH content type is accepted.
    return type == C.TYPE_DASH;
  }
}
