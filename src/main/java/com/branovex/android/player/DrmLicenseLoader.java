/*
 * Each load or remove call starts its own background thread that first waits for SDK
 * initialisation and then builds a throwaway PlayerController and a BranovexDrmSessionManager for
 * the configured DRM. A load fetches and parses the DASH manifest, lets an optional modifier
 * replace it, and passes the first video and audio DRM init data to the manager; a remove asks the
 * manager to drop the stored licence. Success or failure is always posted to the main thread, so
 * Callback methods never run on the worker thread. The loader reads the Builder's fields when the
 * thread runs, not when get() is called.
 */
package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.util.UUID;

/**
 * Loads or removes the offline licence of a DASH title (a download's local manifest or the
 * remote one) outside playback: after the SDK's start-up (and its licence check), the manifest's
 * DRM init data goes to a licence manager that stores the keys under the configuration's offline
 * id. The callback is told on the main thread.
 */
public class DrmLicenseLoader {
    public interface Callback {
        void onLicenseLoaded();

        void onLicenseRemoved();

        void onError(BranovexPlayerException error);
    }

    /**
     * Collects the loader's settings; context, URL, DRM configuration and callback are required,
     * the rest are optional.
     */
    public static class Builder {
        private final Context context;
        private final String manifestUrl;
        private final DrmConfiguration drmConfiguration;
        private final Callback callback;
        private ManifestModifier manifestModifier;
        /**
         * -1 (unknown) is the default and is accepted for loading like DASH.
         */
        private int contentType = -1;
        /**
         * Defaults to the SDK-wide setting and is passed to the manifest parser.
         */
        private boolean mergeVideoTracks = PlayerSDK.MERGE_VIDEO_TRACKS;
        /**
         * Left null, the new controller's own data source factory is used.
         */
        private DataSourceFactory dataSourceFactory;

        public Builder(Context context, String manifestUrl, DrmConfiguration drmConfiguration, Callback callback) {
            // The application context is kept because the work runs later on a background thread,
            // after the caller's context may be gone.
            this.context = context.getApplicationContext();
            this.manifestUrl = manifestUrl;
            this.drmConfiguration = drmConfiguration;
            this.callback = callback;
        }

        public Builder manifestModifier(ManifestModifier manifestModifier) {
            this.manifestModifier = manifestModifier;
            return this;
        }

        /**
         * The content type (PlayerConfig content types); only DASH (0) or unknown (-1) is loaded.
         */
        public Builder contentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder mergeVideoTracks(boolean mergeVideoTracks) {
            this.mergeVideoTracks = mergeVideoTracks;
            return this;
        }

        public Builder dataSourceFactory(DataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
            return this;
        }

        /**
         * The loader keeps this Builder itself, so setters called after get() still change what a
         * later or running load reads.
         */
        public DrmLicenseLoader get() {
            return new DrmLicenseLoader(this);
        }
    }

    private final Builder config;
    /**
     * Bound to the main looper so every callback is delivered on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DrmLicenseLoader(Builder builder) {
        this.config = builder;
    }

    /**
     * Each call starts a new thread; calling load twice runs two independent acquisitions.
     */
    public void load() {
        run(true);
    }

    public void remove() {
        run(false);
    }

    private void run(final boolean load) {
        // All blocking work (SDK wait, manifest download, licence request) happens on this thread.
        new Thread("DrmLicenseLoader") {
            @Override
            public void run() {
                try {
                    // Blocks until the SDK has started; any failure is reported as error 2/8 and
                    // nothing else is done.
                    PlayerSDK.waitForInitialization();
                } catch (Throwable t) {
                    fail(new BranovexPlayerException(2, 8, "Error while initializing the SDK", t));
                    return;
                }
                try {
                    // A new controller on the application context gives the session manager its
                    // owner and supplies the default data source factory.
                    PlayerController controller = new PlayerController(config.context);
                    // The UUID comes from the configuration's resolved DRM; the manager is built
                    // with no fourth argument and track type Other.
                    BranovexDrmSessionManager manager = new BranovexDrmSessionManager(uuidOf(config.drmConfiguration.resolvedDrm()),
                            controller, config.drmConfiguration, null, TrackRendererPlugin.Type.Other);
                    if (load) {
                        // Only load checks the type; remove runs for any content type. The thrown
                        // exception falls to the catch below and is reported as error 2/15.
                        if (config.contentType != -1 && config.contentType != 0) {
                            throw new IllegalArgumentException("Offline licences are loaded for DASH only, not content type " + config.contentType);
                        }
                        DataSourceFactory factory = config.dataSourceFactory != null ? config.dataSourceFactory : controller.getDataSourceFactory();
                        // The manifest is fetched and parsed synchronously on this thread.
                        DashManifest manifest = ParsingLoadable.load(factory.createDataSource(),
                                new MPDParser(PlayerSDK.PRESCAN_DASH_MANIFESTS, config.mergeVideoTracks),
                                Uri.parse(config.manifestUrl), C.DATA_TYPE_MANIFEST);
                        if (config.manifestModifier != null) {
                            FilterableManifest modified = config.manifestModifier.onManifest(manifest);
                            // The modifier must return a DashManifest; any other manifest type
                            // fails the cast and is reported as error 2/15.
                            manifest = (DashManifest) modified;
                        }
                        // Only the first video and first audio adaptation sets of the first period
                        // are used; either init data can be null.
                        manager.load(initData(manifest, C.TRACK_TYPE_VIDEO), initData(manifest, C.TRACK_TYPE_AUDIO));
                    } else {
                        manager.remove();
                    }
                    // Posted only after the manager's load or remove has returned, so the callback
                    // means the work is finished.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (load) {
                                config.callback.onLicenseLoaded();
                            } else {
                                config.callback.onLicenseRemoved();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any exception after initialisation, from the type check, download, parse or
                    // licence request, ends up as error 2/15.
                    fail(new BranovexPlayerException(2, 15, "An error occurred during license acquisition", e));
                }
            }
        }.start();
    }

    private void fail(final BranovexPlayerException error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                config.callback.onError(error);
            }
        });
    }

    /**
     * PlayReady and WisePlay get their own UUIDs; every other value, null included, falls back to
     * Widevine.
     */
    private static UUID uuidOf(Drm drm) {
        if (drm == Drm.Playready) {
            return SdkConsts.PLAYREADY_UUID;
        }
        if (drm == Drm.Wiseplay) {
            return SdkConsts.WISEPLAY_UUID;
        }
        return SdkConsts.WIDEVINE_UUID;
    }

    /**
     * Returns null for a manifest with no periods or when no adaptation set of the type has a
     * representation; otherwise the first representation's drmInitData, which may itself be null.
     */
    private static DrmInitData initData(DashManifest manifest, int trackType) {
        if (manifest.getPeriodCount() == 0) {
            return null;
        }
        Period period = manifest.getPeriod(0);
        for (AdaptationSet set : period.adaptationSets) {
            if (set.type == trackType && !set.representations.isEmpty()) {
                return set.representations.get(0).format.drmInitData;
            }
        }
        return null;
    }
}
