/*
 * Finds DRM init data for the video and audio tracks of a DASH stream before playback.
 * loadDrmInitData downloads and parses the manifest and passes it through onManifest. It then
 * reads the DRM data declared on the first representation of each track type in the first period.
 * Manifest data counts only if it holds a scheme entry, other than the common PSSH one, that has
 * payload bytes. When neither track has such data, the init segments of those representations are
 * downloaded and parsed instead, retrying over base URLs chosen by a source selector, and the
 * results are wrapped in a DrmInitDataContainer with null for a track where nothing was found.
 */
package com.branovex.android.player;

import android.net.Uri;

import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.drm.DrmInitDataContainer;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractorWrapper;
import com.google.android.exoplayer2.source.chunk.InitializationChunk;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

class DashDrmInitDataProvider extends PlayerPlugin.DrmInitDataProvider<DashManifest> {

  private static final String TAG = "DashDrmInitDataProvider";

  /**
   * Fixed at 0 by the constructor, so only the first period is ever read.
   */
  private final int periodIndex;

  DashDrmInitDataProvider(final ManifestModifier manifestModifier) {
    super(manifestModifier);
    this.periodIndex = 0;
  }

  @Override
  public DrmInitDataContainer loadDrmInitData(final String contentUrl, final boolean mergeVideoTracks,
                                              final DataSourceFactory dataSourceFactory,
                                              final InternalSourceSelector.Factory sourceSelectorFactory) throws Exception {

    // One data source serves the manifest download and any init segment loads below.
    final DataSource dataSource = dataSourceFactory.createDataSource();
    final DashManifest manifest = onManifest(loadManifest(contentUrl, mergeVideoTracks, dataSource));
    DrmInitData videoDrmInitData = null;
    DrmInitData audioDrmInitData = null;

    // A manifest with no periods skips every lookup and yields a container holding two nulls.
    if (manifest.getPeriodCount() > 0) {
      Period period = manifest.getPeriod(periodIndex);
      videoDrmInitData = loadManifestDrmInitData(period, C.TRACK_TYPE_VIDEO);
      audioDrmInitData = loadManifestDrmInitData(period, C.TRACK_TYPE_AUDIO);

      // If there is no DRM data in the manifest, it may be in the init segment
      if (videoDrmInitData != null) {
        boolean containsSchemeData = false;
        // Stops at the first entry that is not the common PSSH and has data. Example: a set
        // holding only a common PSSH entry, or one whose other entries have null data, ends the
        // loop with false and is discarded.
        for (int j = 0; j < videoDrmInitData.schemeDataCount && !containsSchemeData; j++) {
          DrmInitData.SchemeData schemeData = videoDrmInitData.get(j);
          containsSchemeData = !schemeData.matches(SdkConsts.COMMON_PSSH_UUID) && schemeData.data != null;
        }
        if (!containsSchemeData) {
          Log.d(TAG, "No scheme data found in manifest video DRM init data");
          videoDrmInitData = null;
        }
      }

      if (audioDrmInitData != null) {
        boolean containsSchemeData = false;
        for (int j = 0; j < audioDrmInitData.schemeDataCount && !containsSchemeData; j++) {
          DrmInitData.SchemeData schemeData = audioDrmInitData.get(j);
          containsSchemeData = !schemeData.matches(SdkConsts.COMMON_PSSH_UUID) && schemeData.data != null;
        }
        if (!containsSchemeData) {
          Log.d(TAG, "No scheme data found in manifest audio DRM init data");
          audioDrmInitData = null;
        }
      }


      // Init segments are read only when both tracks lack usable manifest data; if one track kept
      // its manifest data, the other stays null. Both loads share one selector instance.
      if (videoDrmInitData == null && audioDrmInitData == null) {
        InternalSourceSelector sourceSelector = sourceSelectorFactory.create();
        videoDrmInitData = loadChunkDrmInitData(dataSource, period, C.TRACK_TYPE_VIDEO, sourceSelector);
        audioDrmInitData = loadChunkDrmInitData(dataSource, period, C.TRACK_TYPE_AUDIO, sourceSelector);

      }
    }

    return new DrmInitDataContainer(videoDrmInitData, audioDrmInitData);
  }

  private DrmInitData loadManifestDrmInitData(final Period period, final int trackType) {
    // getAdaptationSetIndex gives the first adaptation set of that type, or C.INDEX_UNSET when
    // there is none, which yields null.
    int adaptationSetIndex = period.getAdaptationSetIndex(trackType);
    if (adaptationSetIndex != C.INDEX_UNSET) {
      AdaptationSet adaptationSet = period.adaptationSets.get(adaptationSetIndex);
      if (!adaptationSet.representations.isEmpty()) {
        // Only the first representation is read; other representations in the set are not checked.
        Representation representation = adaptationSet.representations.get(0);
        return representation.format.drmInitData;
      }
    }

    return null;
  }

  private DrmInitData loadChunkDrmInitData(final DataSource dataSource, Period manifestPeriod,
                                           int trackType, final InternalSourceSelector sourceSelector) throws IOException, InterruptedException {
    DrmInitData drmInitData = null;
    int adaptationSetIndex = manifestPeriod.getAdaptationSetIndex(trackType);
    if (adaptationSetIndex != C.INDEX_UNSET) {
      AdaptationSet adaptationSet = manifestPeriod.adaptationSets.get(adaptationSetIndex);
      if (!adaptationSet.representations.isEmpty()) {
        Representation representation = adaptationSet.representations.get(0);
        Format format = loadFormatFromInitSegment(dataSource, trackType, representation, sourceSelector);
        if (format != null) {
          drmInitData = format.drmInitData;
        }
      }
    }
    return drmInitData;
  }

  private DashManifest loadManifest(final String contentUrl, final boolean mergeVideoTracks,
                                    final DataSource dataSource) throws IOException {
    // After open, dataSource.getUri() gives the URI actually read, after any redirect, so relative
    // URLs in the manifest resolve against it rather than against contentUrl.
    DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, new DataSpec(Uri.parse(contentUrl)));
    try {
      inputStream.open();
      MPDParser parser = new MPDParser(PlayerSDK.PRESCAN_DASH_MANIFESTS, mergeVideoTracks);
      return parser.parse(dataSource.getUri(), inputStream);
    } finally {
      // Closing in finally releases the data source even when open or parsing throws.
      inputStream.close();
    }
  }

  private Format loadFormatFromInitSegment(final DataSource dataSource, final int trackType,
                                           final Representation representation, final InternalSourceSelector sourceSelector) throws IOException, InterruptedException {
    // A representation without an initialization URI gives no format, so that track's DRM data
    // stays null.
    RangedUri rangedUri = representation.getInitializationUri();
    if (rangedUri == null) {
      return null;
    }

    // One wrapper is reused across retries and collects the sample formats produced by the init
    // chunk.
    ChunkExtractorWrapper chunkExtractorWrapper = newWrappedExtractor(trackType, representation.format);

    boolean loadSuccess = false;
    String previousBaseUrl = null;
    String currentBaseUrl = null;
    IOException lastException = null;
    do {
      currentBaseUrl = sourceSelector.selectBaseUrl(representation.baseUrls);
      // If the selector offers the same base URL that just failed, there is nothing new to try, so
      // that failure is rethrown instead of looping. Example: A fails and the selector returns B,
      // which loads and ends the loop; had it returned A again, A's exception would be thrown.
      if (Util.areEqual(currentBaseUrl, previousBaseUrl) && lastException != null) {
        throw lastException;
      }
      DataSpec dataSpec = new DataSpec(rangedUri.resolveUri(currentBaseUrl), rangedUri.start,
              rangedUri.length, representation.getCacheKey());
      InitializationChunk initializationChunk = new InitializationChunk(dataSource, dataSpec,
              representation.format, C.SELECTION_REASON_UNKNOWN, null, chunkExtractorWrapper, null);

      try {
        // Load the init segment
        initializationChunk.load();
        sourceSelector.onLoadResult(dataSpec.uri.toString(), InternalSourceSelector.LoadResult.Success);
        loadSuccess = true;
        lastException = null;
      } catch (IOException e) {
        // onLoadResult returning true for an error means another base URL may be tried; false
        // rethrows the error at once.
        if (sourceSelector.onLoadResult(dataSpec.uri.toString(), InternalSourceSelector.LoadResult.Error)) {
          Log.d(TAG, "Failed segment download, base url: " + currentBaseUrl + " error: " + e.getMessage());
          lastException = e;
        } else {
          throw e;
        }
      }
      previousBaseUrl = currentBaseUrl;
    } while (!loadSuccess);

    // Only the first sample format is used; when the extractor produced none, the result is null.
    return chunkExtractorWrapper.getSampleFormats() != null && chunkExtractorWrapper.getSampleFormats().length > 0 ?
            chunkExtractorWrapper.getSampleFormats()[0] : null;
  }

  private ChunkExtractorWrapper newWrappedExtractor(int trackType,
                                                    Format format) {
    String containerMimeType = format.containerMimeType;
    // WebM audio or video goes to the Matroska extractor; every other container is parsed as
    // fragmented MP4.
    boolean isWebm = containerMimeType.startsWith(MimeTypes.VIDEO_WEBM)
            || containerMimeType.startsWith(MimeTypes.AUDIO_WEBM);
    Extractor extractor = isWebm ? new MatroskaExtractor() : new FragmentedMp4Extractor();
    return new ChunkExtractorWrapper(extractor, trackType, format, false);
  }
}
