/*
 * Builds the media source and renderer list for IPTV playback in the player plugin framework.
 * createMediaSource wraps an IPTV data source factory, set up with the dispatcher and RTP queue
 * size given beforehand, in a cache-reading factory backed by one SimpleCache shared by all
 * instances through a static field, and turns the configured content URL into an IptvMediaSource.
 * createRendererContainers picks CAS or DRM configured video and audio renderers depending on the
 * flag given at construction. The setters only affect media sources created after they are called.
 */
package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;

import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.UserAgent;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.analytics.IptvAnalyticsListener;
import com.google.android.exoplayer2.cas.FrameworkMediaCas;
import com.google.android.exoplayer2.cas.FrameworkMediaDescrambler;
import com.google.android.exoplayer2.cas.WvCasSessionManager;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.iptv.IptvDataSourceFactory;
import com.google.android.exoplayer2.source.iptv.IptvMediaSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IPTVPlayerPlugin implements PlayerPlugin {

	/**
	 * 1024 * 1024 * 4 = 4,194,304 bytes of receive buffer, passed to every IptvDataSourceFactory
	 * built here.
	 */
	private static final int DEFAULT_RECEIVE_BUFFER_SIZE = 1024 * 1024 * 4;
	private static final int DEFAULT_PACKET_SIZE = 1480;
	/**
	 * Subdirectory under the download directory that holds the shared cache files.
	 */
	private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
	/// When true, video and audio renderers use the DRM configuration instead of the CAS one
	/// and a metadata renderer is added.
	private boolean mPlaysClearWithExo = false;
	private File downloadDirectory;
	/**
	 * Static so every instance reads the same cache; it is created once, lazily, in
	 * getDownloadCache under the class lock.
	 */
	private static Cache downloadCache;
	private ExoDatabaseProvider databaseProvider;

	private IptvAnalyticsListener.EventDispatcher dispatcher;

	/**
	 * Read on each createMediaSource call, so a new size applies only to sources created
	 * afterwards.
	 */
	private int rtpQueueSizeInPackets = 2000;
	public void setDispatcher(IptvAnalyticsListener.EventDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}
	public void setRtpQueueSizeInPackets(int size) {
		rtpQueueSizeInPackets = size;
	}
	private FrameworkMediaCas mediaCas;

	private CasConfiguration casCfg;
	WvCasSessionManager<FrameworkMediaDescrambler> casSessionManager = null;

	/**
	 * A null session id passes the empty-string check and reaches removeLicense; an empty id or an
	 * unset session manager makes this a no-op.
	 */
	public void removeWVCASLicense(String new_SESSION_ID) {
	        if (casSessionManager != null && !"".equals(new_SESSION_ID)) {
	            casSessionManager.removeLicense(new_SESSION_ID);
	        }
	    }

	/**
	 * Leaves mPlaysClearWithExo false, so renderers use the CAS configuration.
	 */
	public IPTVPlayerPlugin(IptvAnalyticsListener.EventDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	/**
	 * Leaves the dispatcher null until setDispatcher is called.
	 */
	public IPTVPlayerPlugin(boolean playsClearWithExo) {
		mPlaysClearWithExo = playsClearWithExo;
	}
	
	/**
	 * The null argument cannot be a boolean, so this resolves to the dispatcher constructor.
	 */
	public IPTVPlayerPlugin() {
		this(null);
	}

	@Override
	public MediaSource createMediaSource(PlayerConfig config, PlayerController controller) {

		final Context context = controller.getContext();;
		// Overwritten on every call, so it reflects the most recent config.
		casCfg = config.casConfiguration;
		final String userAgent = Util.getUserAgent(context, Util.getUserAgent(context, new UserAgent().toString()));

		IptvDataSourceFactory iptvFactory = new IptvDataSourceFactory(context, userAgent, null, dispatcher,
				rtpQueueSizeInPackets, DEFAULT_PACKET_SIZE, DEFAULT_RECEIVE_BUFFER_SIZE, config.networkConfiguration.readTimeoutMs(6));

		// Read the IPTV data source through a cache
		CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(
				getDownloadCache(context),
				iptvFactory,
				new FileDataSource.Factory(),
				/* cacheWriteDataSinkFactory= */ null,
				/* flags= */ 2,
				/* eventListener= */ null);


		// Eth0 use comes from the config, while hardware demuxing is always turned off.
		IptvMediaSource.Factory factory = new IptvMediaSource.Factory(cacheDataSourceFactory)
				.setToUseEth0(config.useEth0)
				.setToUseHWDMX(false);

		return factory.createMediaSource(Uri.parse(config.contentUrl));
	}

	@Override
	public List<TrackRendererPlugin.TrackRendererContainer> createRendererContainers(PlayerController controller, DrmConfiguration drmConfiguration) throws BranovexPlayerException {
		BasePlayerModelBuilder builder = new BasePlayerModelBuilder();

		// In this branch the drmConfiguration argument is ignored; video and audio take the CAS
		// configuration from the controller's config and subtitles get no protection
		// configuration.
		if (!mPlaysClearWithExo) {
			List<TrackRendererPlugin.TrackRendererContainer> re = new ArrayList<>();
			CasConfiguration casConfiguration = controller.getPlayerConfig().casConfiguration;
			re.add(builder.createRenderer(controller, casConfiguration, TrackRendererPlugin.Type.Video));
			re.add(builder.createRenderer(controller, casConfiguration, TrackRendererPlugin.Type.Audio));
			re.add(builder.createRenderer(controller, (DrmConfiguration) null, TrackRendererPlugin.Type.Subtitle));

			return re;
		}else {
			List<TrackRendererPlugin.TrackRendererContainer> re = new ArrayList<>();
			re.add(builder.createRenderer(controller, drmConfiguration, TrackRendererPlugin.Type.Video));
			re.add(builder.createRenderer(controller, drmConfiguration, TrackRendererPlugin.Type.Audio));
			re.add(builder.createRenderer(controller, (CasConfiguration) null, TrackRendererPlugin.Type.Subtitle));
			// Bound to the main handler's looper, so metadata output is delivered on that thread;
			// this renderer exists only in the DRM branch.
			MetadataRenderer metadataRenderer = new MetadataRenderer(
					new MetadataRendererOutput(controller),
					controller.getMainHandler().getLooper());

			re.add(new TrackRendererPlugin.TrackRendererContainer(metadataRenderer, null));
			return re;
		}
	}

	@Override
	public PlayerPlugin.DrmInitDataProvider createDrmInitDataProvider(ManifestModifier mModifier) {
		// No DRM init data provider is offered for IPTV sources.
		return null;
	}

	@Override
	public RendererCapabilities[] getRendererCapabilities(Context context, DrmConfiguration drmConfiguration) {
		return  new RendererCapabilities[]{};
	}

	@Override
	public boolean isFormatSupported(int trackType, DrmConfiguration drmConfiguration) {
		// Only metadata tracks are reported as supported, so C.TRACK_TYPE_VIDEO, for example,
		// gives false.
		return trackType == C.TRACK_TYPE_METADATA;
	}

	private synchronized Cache getDownloadCache(Context context) {
		// Locks on the class because the cache is static; the library refuses a second SimpleCache
		// on the same directory, so two instances must never both create one.
		synchronized (IPTVPlayerPlugin.class) {
			if (downloadCache == null) {
				File downloadContentDirectory = new File(getDownloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY);
				downloadCache =
						new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider(context));
			}
			return downloadCache;
		}
	}

	/**
	 * Prefers app-specific external storage and falls back to internal storage when
	 * getExternalFilesDir returns null; the result is kept per instance.
	 */
	private File getDownloadDirectory(Context context) {
		if (downloadDirectory == null) {
			downloadDirectory = context.getExternalFilesDir(null);
			if (downloadDirectory == null) {
				downloadDirectory = context.getFilesDir();
			}
		}
		return downloadDirectory;
	}

	/**
	 * Created per instance, but only reached while the shared cache is still unset.
	 */
	private DatabaseProvider getDatabaseProvider(Context context) {
		if (databaseProvider == null) {
			databaseProvider = new ExoDatabaseProvider(context);
		}
		return databaseProvider;
	}
}
