/*
 * Wires thumbnail support into the player SDK: register installs a controller plugin and a
 * download plugin and, when asked, a default view plugin, using the loading strategy held at that
 * moment. createProvider turns a ThumbnailDataTrack into a JPG sprite, VTT or BIF provider,
 * inferring the format from the URL when the track leaves it open. For each controller,
 * ThumbnailPlayerControllerComponent is the ThumbnailProvider the view sees. It forwards to a
 * delegate taken from the first sideloaded thumbnail track on open, or else to a DASH provider
 * once the player model reports thumbnail tracks. The download plugin builds a provider with
 * sequential loading to list offline resources.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.branovex.android.PlayerSDK;
import com.branovex.android.Plugin;
import com.branovex.android.downloader.Downloadable;
import com.branovex.android.downloader.DownloadableResource;
import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerControllerListener;
import com.branovex.android.player.PlayerControllerPlugin;
import com.branovex.android.player.PlayerListener;
import com.branovex.android.player.PlayerView;
import com.branovex.android.player.PlayerViewPlugin;
import com.branovex.android.player.models.SideloadedTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.android.utils.ViewScanner;
import com.branovex.utils.Log;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The ThumbsPlugin adds thumbnail support to the player.
 * <p>Supported thumbnail formats are JPG spritesheets, VTT thumbnail files and BIF files.</p>
 */
public class ThumbsPlugin extends Plugin {

    /**
     * Bundle key under which the download plugin expects the ThumbnailDataTrack parcelable.
     */
    public static final String INTENT_THUMBNAILS_DATA = "com.branovex.thumbnail.data";

    private static final String TAG = "ThumbsPlugin";

    public static final int THUMB_TEST_TEST = 87;

    /**
     * With this delta load strategy thumbnails are loaded including the next one every minute of video.
     * If a user does seek in the active time window it loads thumbnails including the next one every 15 seconds.
     * If there are still thumbnails missing it loads them in the neighboring area of the currently shown frame.
     * <p>
     * This strategy results in few downloads before a user provoked a seek in the video. You can configure if you want to load the thumbnail
     * immediately after seek with {@link LoadingStrategy.Builder#loadStartDelayMs(long)}.
     * </p>
     */
    public static final LoadingStrategy DEFAULT_LOADING_STRATEGY = new LoadingStrategy.Builder()
            .loadStartDelayMs(-9223372036854775807L)
            .addTimeWave(1, TimeUnit.MINUTES)
            .addTimeWave(15, TimeUnit.SECONDS)
            .addStepWave(1)
            .get();

    /**
     * With this loading strategy thumbnails are loaded starting from the first thumbnail sequentially
     * until all are loaded/fetched.
     */
    public static final LoadingStrategy SEQUENTIAL_LOADING_STRATEGY = new LoadingStrategy.Builder()
            .loadStartDelayMs(0)
            .addStepWave(1)
            .get();

    /**
     * Search types for ThumbnailIndex.get: CURRENT looks at or before the time, NEXT after it, and
     * CLOSEST at the nearer neighbour and then outward in both directions.
     */
    public static final int THUMBNAIL_INDEX_CURRENT = 0;
    public static final int THUMBNAIL_INDEX_NEXT = 1;
    public static final int THUMBNAIL_INDEX_CLOSEST = 2;

    public static final int PRESTO_DEFAULT_THUMBNAIL_VIEW = R.id.presto_default_thumbnail_view;

    /**
     * Stays the built-in delta strategy until setLoadingStrategy replaces it.
     */
    private LoadingStrategy loadingStrategy = DEFAULT_LOADING_STRATEGY;

    private final boolean useDefaultView;


    /**
     * @param useDefaultView true to use the DefaultThumbnailView, false if you are using a custom view
     */
    public ThumbsPlugin(boolean useDefaultView) {
        this.useDefaultView = useDefaultView;
    }

    @Override
    public String getId() {
        return "thumbnails";
    }

    @Override
    protected void register() {
        // The controller plugin captures the strategy now, so setLoadingStrategy only takes effect
        // when called before register.
        PlayerSDK.register(new ThumbnailPlayerControllerPlugin(loadingStrategy));
        PlayerSDK.register(new ThumbnailsDownloaderPlugin());

        if (useDefaultView) {
            PlayerSDK.register(new ThumbnailViewPlugin());
        }
    }

    /**
     * Sets the {@link LoadingStrategy} to use. Default: {@link #DEFAULT_LOADING_STRATEGY}.
     */
    public void setLoadingStrategy(LoadingStrategy loadingStrategy) {
        if (loadingStrategy == null) {
            throw new IllegalArgumentException("LoadingStrategy must be non-null");
        }
        // A strategy built without any add...Wave call is refused here.
        if (!loadingStrategy.iterator().hasNext()) {
            throw new IllegalArgumentException("LoadingStrategy must have at least 1 Wave");
        }
        this.loadingStrategy = loadingStrategy;
    }

    // -------------------------------------------------
    // Factories for ThumbnailProviders
    // -------------------------------------------------
    public static ThumbnailProvider createProvider(final PlayerController playerController, final ThumbnailDataTrack data, final LoadingStrategy loadingStrategy, final String contentUri) {
        // A null loader makes the full overload build the default data-source loader.
        return createProvider(playerController, data, loadingStrategy, contentUri, null);
    }

    public static ThumbnailProvider createProvider(final PlayerController playerController, final ThumbnailDataTrack data, final LoadingStrategy loadingStrategy, final String contentUri, final ThumbnailLoader thumbnailLoader) {

        final String absoluteUrl = data.getAbsoluteUrl(contentUri);
        final Uri url = Uri.parse(absoluteUrl);

        int type = data.getType();
        // Type 0 asks for inference from the lowercased last path segment; for example, a path
        // ending in thumbs.BIF becomes type 3, while an unrecognised extension leaves 0, which the
        // switch below rejects.
        if (type == 0) {
            // try to infer the type from the file extension
            final String lastPathSegment = url.getLastPathSegment().toLowerCase();
            if (lastPathSegment.endsWith(".bif")) {
                type = 3;
            } else if (lastPathSegment.endsWith(".vtt")) {
                type = 2;
            } else if (lastPathSegment.endsWith(".jpg")) {
                type = 1;
            }
        }

        ThumbnailLoader loader = thumbnailLoader;
        // Without a caller-supplied loader, thumbnails go through the controller's data source,
        // wrapped in a cache layer when the track enables caching; the cache layer gets the
        // negated preserve-cache flag.
        if (loader == null) {
            loader = new DataSourceThumbnailLoader(playerController.getDataSourceFactory().createDataSource());
            if (data.isEnableCache()) {
                loader = new CachedThumbnailLoader(loader, !data.isPreserveCache());
            }
        }


        // 1 is a JPG sprite grid using the track's interval and grid size, 2 a VTT file and 3 a
        // BIF file, and the BIF provider takes no loading strategy; any type outside 0 to 3 yields
        // null rather than an exception.
        switch (type) {
            case 1:
                return new JpgThumbnailProvider(loader, playerController, loadingStrategy, absoluteUrl, data.getTimeMs(), new Point(data.getGridWidth(), data.getGridHeight()));
            case 2:
                return new VttThumbnailProvider(loader, playerController, loadingStrategy, url);
            case 3:
                return new BifThumbnailProvider(loader, playerController, url);
            case 0:
                throw new IllegalArgumentException("Unable to infer the type of thumbnails from " + absoluteUrl + ". Please specify the ThumbnailData.type explicitly");
            default:
                return null;
        }
    }

    // -------------------------------------------------
    // The default component
    // -------------------------------------------------
    private static class ThumbnailViewPlugin implements PlayerViewPlugin {

        @Override
        public PlayerViewComponent create() {
            return new ThumbnailViewComponent();
        }

    }

    /**
     * Supplies a DefaultThumbnailView under id PRESTO_DEFAULT_THUMBNAIL_VIEW, attached to the
     * player's root view, and offers show, hide and clear, which only log a warning when no view
     * exists.
     */
    public static class ThumbnailViewComponent extends PlayerViewPlugin.SingleViewPlayerViewComponent<DefaultThumbnailView> {
        @Override
        protected int getViewId() {
            return PRESTO_DEFAULT_THUMBNAIL_VIEW;
        }

        @Override
        protected DefaultThumbnailView createView(PlayerView playerView) {
            return new DefaultThumbnailView(playerView.getContext());
        }

        @Override
        protected void attachView(PlayerView playerView, DefaultThumbnailView componentView) {
            playerView.getRootView().addView(componentView);
        }

        public void show(final long timeUs, DefaultThumbnailView.Callback callback, int type) {
            DefaultThumbnailView view = getView();
            if (view != null) {
                // The view is made visible before the request, so an earlier hide() can't leave
                // the new thumbnail unseen.
                view.setVisibility(View.VISIBLE);
                view.show(timeUs, callback, type);
            } else {
                Log.w(TAG, "show() called but no ThumbnailView set");
            }
        }

        public void show(final long timeUs, DefaultThumbnailView.Callback callback) {
            // Defaults to the CURRENT search type, the entry at or before timeUs.
            show(timeUs, callback, THUMBNAIL_INDEX_CURRENT);
        }

        /**
         * Hides the thumbnail view. Logs a warning if no view is set.
         */
        public void hide() {
            if (getView() != null) {
                // GONE, unlike INVISIBLE, also gives up the view's layout space.
                getView().setVisibility(View.GONE);
            } else {
                Log.w(TAG, "hide() called but no ThumbnailView set");
            }
        }

        public void clear() {
            if (getView() != null) {
                getView().clear();
            } else {
                Log.w(TAG, "clear() called but no ThumbnailView set");
            }
        }

        @Override
        public int getViewElevation() {
            return 100;
        }
    }

    // -------------------------------------------------
    // The player plugin
    // -------------------------------------------------
    private static class ThumbnailPlayerControllerPlugin implements PlayerControllerPlugin {

        private final LoadingStrategy loadingStrategy;

        public ThumbnailPlayerControllerPlugin(LoadingStrategy loadingStrategy) {
            this.loadingStrategy = loadingStrategy;
        }

        @Override
        public Component create(PlayerController playerController) {
            return new ThumbnailPlayerControllerComponent(playerController, loadingStrategy);
        }

    }

    /**
     * Per-controller ThumbnailProvider that views hold; it stays the same object while the
     * delegate behind it is created, replaced or destroyed with the player's lifecycle, and its
     * provider calls do nothing or return null while no delegate exists.
     */
    private static class ThumbnailPlayerControllerComponent implements PlayerControllerPlugin.VisualComponent, ThumbnailProvider, PlayerControllerListener {

        private ThumbnailProvider delegate;
        private final PlayerController playerController;
        private DefaultThumbnailView thumbnailView;
        private final LoadingStrategy loadingStrategy;

        ThumbnailPlayerControllerComponent(PlayerController playerController, LoadingStrategy loadingStrategy) {
            this.playerController = playerController;
            // Both listeners are added here and removed only in onDestroy, so the component keeps
            // reacting to model changes after onRelease.
            playerController.addPlayerControllerListener(this);
            playerController.addPlayerListener(playerModelChangedListener);
            this.thumbnailView = null;
            this.loadingStrategy = loadingStrategy;
        }

        private void updateDelegateFromPlayerModel() {
            // if there is already a provider, then never set a new one
            // such provider can either be created through delivery options
            // or via sideloaded tracks
            if (delegate != null) {
                return;
            }
            // A DASH provider is built only when the player model lists thumbnail tracks, and its
            // cache wrapper always gets false.
            if (playerController.getThumbnailTracks().size() > 0) {
                ThumbnailLoader loader = new DataSourceThumbnailLoader(playerController.getDataSourceFactory().createDataSource());
                loader = new CachedThumbnailLoader(loader, false);
                delegate = new DASHThumbnailProvider(loader, playerController, loadingStrategy);
            }
        }

        private final PlayerListener playerModelChangedListener = new AbstractPlayerListener() {
            @Override
            public void onPlayerModelChanged() {
                updateDelegateFromPlayerModel();
            }
        };

        @Override
        public Class id() {
            return ThumbnailProvider.class;
        }

        @Override
        public void onRelease(PlayerController controller) {
            // Clears the view and drops the delegate; because delegate becomes null, a later model
            // change may create a DASH provider again.
            if (thumbnailView != null) {
                thumbnailView.clear();
            }
            if (delegate != null) {
                delegate.destroy();
                delegate = null;
            }
        }

        @Override
        public void onDestroy(PlayerController controller) {
            if (delegate != null) {
                delegate.destroy();
                delegate = null;
            }
            // Unlike onRelease, this also unregisters both listeners, so no model change can
            // recreate a delegate afterwards.
            controller.removePlayerControllerListener(this);
            controller.removePlayerListener(playerModelChangedListener);
        }

        @Override
        public void onOpenBundle(PlayerController controller, Bundle bundle) {
            // unsupported
        }

        @Override
        public void onOpenState(PlayerController controller, PlayerConfig playerConfig) {
            final List<SideloadedTrack> sideloadedTracks = playerConfig.sideloadedTracks;
            final String basePath = playerConfig.contentUrl;
            // Sideloaded Tracks override delivery options tracks
            for (SideloadedTrack t : sideloadedTracks) {
                // ...but only use the first one specified
                if (t.trackType == SideloadedTrack.Type.THUMBNAIL) {
                    final ThumbnailDataTrack thumbnailDataTrack = new ThumbnailDataTrack();
                    thumbnailDataTrack.setUrl(t.url);
                    thumbnailDataTrack.setGridWidth((int) t.gridWidth);
                    thumbnailDataTrack.setGridHeight((int) t.gridHeight);
                    thumbnailDataTrack.setTimeMs(t.intervalMs);
                    thumbnailDataTrack.setSideloaded(true);
                    // The delegate is set before the track reaches the controller, so any model
                    // change that follows finds a delegate in updateDelegateFromPlayerModel and
                    // keeps the sideloaded provider.
                    delegate = ThumbsPlugin.createProvider(controller, thumbnailDataTrack, loadingStrategy, basePath);
                    controller.addThumbnailTrack(thumbnailDataTrack);
                    break;
                }
            }
        }

        @Override
        public void getThumbnail(long timeUs, Callback callback, int flags) {
            // With no delegate the request is dropped and the callback is never invoked.
            if (delegate != null) {
                delegate.getThumbnail(timeUs, callback, flags);
            }
        }

        @Override
        public void destroy() {
            if (delegate != null) {
                delegate.destroy();
                delegate = null;
            }
        }

        @Override
        public DownloadableResource[] getDownloadableResources(String resourceId, File outDir, Bundle params) {
            if (delegate != null) {
                return delegate.getDownloadableResources(resourceId, outDir, params);
            }
            return null;
        }

        @Override
        public void onComponentViewsChanged(PlayerController controller) {
            // The lookup may find no view; setView then unhooks this provider from the previous
            // view.
            setView((DefaultThumbnailView) controller.getComponentView(PRESTO_DEFAULT_THUMBNAIL_VIEW));
        }

        @Override
        public Collection<Pair<Integer, View>> scanComponentViews(ViewGroup vg) {
            return ViewScanner.scanComponentView(vg, PRESTO_DEFAULT_THUMBNAIL_VIEW, DefaultThumbnailView.class);
        }

        private void setView(DefaultThumbnailView thumbnailView) {
            // Same view: returning early avoids detaching and reattaching the provider.
            if (thumbnailView == this.thumbnailView) {
                return;
            }
            if (this.thumbnailView != null) {
                // The old view is unhooked first, so only one view at a time holds this provider.
                this.thumbnailView.setThumbnailProvider(null);
            }
            this.thumbnailView = thumbnailView;
            if (this.thumbnailView != null) {
                this.thumbnailView.setThumbnailProvider(this);
            }
        }

    }

    // -------------------------------------------------
    // The download plugin
    // -------------------------------------------------
    private static class ThumbnailsDownloaderPlugin implements Downloadable {

        @Override
        public DownloadableResource[] getResources(String resourceId, File outDir, Bundle params) {
            // Both the track and the base URL under "INTENT_URL" must be present in params;
            // otherwise nothing is downloaded and null is returned.
            final ThumbnailDataTrack thumbnailDataTrack = params.getParcelable(INTENT_THUMBNAILS_DATA);
            // can be null if nothing to download
            final String baseUrl = params.getString("INTENT_URL");
            if (thumbnailDataTrack != null && baseUrl != null) {

                // A new controller on the SDK context serves createProvider here, which needs it
                // for the data source factory.
                PlayerController pc = new PlayerController(PlayerSDK.getContext());
                try {
                    // Downloads use sequential loading, stepping from the first thumbnail through
                    // every one.
                    final ThumbnailProvider dataSource = ThumbsPlugin.createProvider(pc, thumbnailDataTrack, SEQUENTIAL_LOADING_STRATEGY, baseUrl);

                    if (dataSource != null) {
                        return dataSource.getDownloadableResources(resourceId, outDir, params);
                    }
                } catch (Exception e) {
                    // Any failure, including the IllegalArgumentException for an unknown type, is
                    // logged and turns into a null result.
                    Log.e(TAG, "Error while creating thumbnail download resource: " + e.getMessage());
                }
            }
            return null;
        }

    }

}
