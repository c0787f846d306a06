/*
 * Decides nothing by format: every content type and DRM setup is accepted. Each call makes a fresh
 * BasePlayerModelBuilder, which supplies both the capability answers and the video, audio and
 * subtitle renderers. The media source is built from the config's URL alone, and reads from the
 * controller's data source factory. The renderer list ends with a metadata renderer whose output
 * goes to the controller.
 */
package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The player plugin PlayerSDK registers first: every content type ExoPlayer's
 * DefaultMediaSourceFactory plays (DASH, HLS, SmoothStreaming, progressive), loaded through the
 * controller's data source factory, with the renderers of the registered TrackRendererPlugins.
 */
public class DefaultPlayerPlugin implements PlayerPlugin {
    @Override
    public boolean isFormatSupported(int contentType, DrmConfiguration drmConfiguration) {
        // Always true, whatever the content type or DRM configuration, so this plugin never turns
        // a format away.
        return true;
    }

    @Override
    public RendererCapabilities[] getRendererCapabilities(Context context, DrmConfiguration drmConfiguration) {
        BasePlayerModelBuilder builder = new BasePlayerModelBuilder();
        List<RendererCapabilities> result = new ArrayList<>();
        // Fixed order video, audio, subtitle; a type for which the builder returns null
        // capabilities is left out rather than stored as a null entry.
        for (TrackRendererPlugin.Type type : new TrackRendererPlugin.Type[]{TrackRendererPlugin.Type.Video,
                TrackRendererPlugin.Type.Audio, TrackRendererPlugin.Type.Subtitle}) {
            RendererCapabilities capabilities = builder.getRendererCapabilities(context, type, drmConfiguration);
            if (capabilities != null) {
                result.add(capabilities);
            }
        }
        // When no type has capabilities the result is null, not an empty array, so callers must
        // handle null.
        return result.isEmpty() ? null : result.toArray(new RendererCapabilities[0]);
    }

    @Override
    public MediaSource createMediaSource(PlayerConfig config, PlayerController controller) {
        // config.contentType is not read here; the factory picks the source type from the URI
        // itself. Loading goes through the controller's data source factory, so its network setup
        // applies to this source.
        return new DefaultMediaSourceFactory(controller.getDataSourceFactory())
                .createMediaSource(MediaItem.fromUri(Uri.parse(config.contentUrl)));
    }

    @Override
    public List<TrackRendererPlugin.TrackRendererContainer> createRendererContainers(PlayerController controller, DrmConfiguration drmConfiguration) throws BranovexPlayerException {
        BasePlayerModelBuilder builder = new BasePlayerModelBuilder();
        List<TrackRendererPlugin.TrackRendererContainer> containers = new ArrayList<>();
        // The list order is video, audio, subtitle, then metadata; each builder call may throw
        // BranovexPlayerException, and then no list is returned.
        containers.add(builder.createRenderer(controller, drmConfiguration, TrackRendererPlugin.Type.Video));
        containers.add(builder.createRenderer(controller, drmConfiguration, TrackRendererPlugin.Type.Audio));
        containers.add(builder.createRenderer(controller, drmConfiguration, TrackRendererPlugin.Type.Subtitle));
        // The metadata renderer is tied to the controller's main-handler looper, so metadata
        // output runs on that thread; its container gets null as second argument.
        containers.add(new TrackRendererPlugin.TrackRendererContainer(
                new MetadataRenderer(new MetadataRendererOutput(controller), controller.getMainHandler().getLooper()), null));
        return containers;
    }
}
