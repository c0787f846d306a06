/*
 * Plays IMA ads through ExoPlayer's AdsMediaSource and reports them to the player's ad loader
 * interface. The inner AdsLoaderImpl owns a replaceable IMA extension loader. The constructor
 * builds that loader straight from the tag URL, while scheduleAd first fetches the tag on a
 * background Loader, checks that the response root is VAST, and then rebuilds the loader from that
 * response. Player state changes and position discontinuities become adStarted, adSkipped and
 * adCompleted events, with adStartSent keeping starts from repeating. setPlayerController must run
 * before createMediaSource, which otherwise reports an error to its listener.
 */
package com.branovex.sdk.ima;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.Ad;
import com.branovex.android.adverts.AdApi;
import com.branovex.android.adverts.AdLoader;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerPlugin;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Log;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.RetryCounter;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

final class ImaAdsLoader implements AdLoader, AdsLoader.AdsLoadedListener {

    private static final String TAG = "ImaAdsLoader";
    /**
     * Holds the player, content types, event listener and view provider across IMA loader
     * rebuilds.
     */
    private final AdsLoaderImpl adsLoaderImpl;
    private final AdViewProviderImpl adViewProvider;
    private final AdApi adApi;
    /**
     * Supplies the tag URI for the media source DataSpec and for converting the current ad.
     */
    private ImaAdRequest adRequest;
    /**
     * Read each time IMA asks AdViewProviderImpl for its view group, so a change applies the next
     * time the view group is fetched.
     */
    private boolean showAdUi;
    /**
     * Set only by onAdsManagerLoaded and cleared when the IMA loader is replaced; skipAd needs it.
     */
    private AdsManager adsManager;
    private PlayerController playerController;
    /**
     * Becomes true once adStarted is sent for the playing ad and false once playback leaves ads,
     * so a READY state repeated during one ad sends only one start.
     */
    private boolean adStartSent;

    ImaAdsLoader(ImaAdRequest request, ImaSdkSettings imaSdkSettings) {
        this.adRequest = request;
        this.showAdUi = true;
        adApi = new AdApiImpl();
        adsLoaderImpl = new AdsLoaderImpl(imaSdkSettings);
        // Registering before loading matters: no IMA loader exists yet, so this listener is parked
        // as pending and attached once createAdsLoader builds one.
        adsLoaderImpl.addAdsLoadedListener(this);
        adViewProvider = new AdViewProviderImpl(ImaAdUtils.createAdFrameLayout());
        // Initiate an ad schedule, if needed.
        maybeLoadAds(request, true);
    }

    /**
     * Requests without a tag URL are ignored; createAd true builds the IMA loader from the tag
     * directly, false fetches the tag first.
     */
    private void maybeLoadAds(ImaAdRequest request, boolean createAd) {
        if (request != null && request.tagUrl != null) {
            adsLoaderImpl.loadAds(request, createAd);
        }
    }

    @Override
    public void scheduleAd(AdRequest request) {
        // Goes through the fetch path, so the loader is replaced only if the response parses with
        // a VAST root.
        maybeLoadAds(ImaAdRequest.fromAdRequest(request), false);
    }

    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        // The controller is null until setPlayerController, and events before then are dropped.
        ExoPlayer player = playerController != null ? playerController.getPlayer() : null;
        if (player == null) {
            return;
        }
        if (player.isPlayingAd()) {
            // READY while an ad plays reports the start, once per ad; ENDED reports completion.
            if (playbackState == Player.STATE_READY) {
                Ad ad = getCurrentAd();
                if (ad != null) {
                    if (!adStartSent) {
                        adStartSent = true;
                        playerController.getAdInterface().adStarted(ad);
                    }
                } else {
                    playerController.getAdInterface().adError(new BranovexPlayerException(2, 36, "Unexpected nulled ad, not sending ad started event"));
                    Log.e(TAG, "Unexpected nulled ad, not sending ad started event");
                }
            } else if (playbackState == Player.STATE_ENDED) {
                playerController.getAdInterface().adCompleted();
            }
        } else {
            // Returning to READY or BUFFERING outside an ad, after an ad start was reported, is
            // reported as skip followed by complete.
            if (adStartSent && (playbackState == Player.STATE_READY || playbackState == Player.STATE_BUFFERING)) {
                adStartSent = false;
                // Sends skip and complete when the ad is no longer playing
                playerController.getAdInterface().adSkipped();
                playerController.getAdInterface().adCompleted();
            }
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // Only react to ad insertion discontinuities
        if (reason != 3) {
            return;
        }

        ExoPlayer player = playerController != null ? playerController.getPlayer() : null;
        if (player == null) {
            return;
        }

        // A jump into another ad ends the previous ad and starts the new one; a jump back to
        // content only completes.
        if (player.isPlayingAd()) {
            Ad ad = getCurrentAd();
            if (ad != null) {
                playerController.getAdInterface().adCompleted();
                playerController.getAdInterface().adStarted(ad);
                adStartSent = true;
                Log.d(TAG, "Ad Title:  " + ad.title);
            } else {
                playerController.getAdInterface().adError(new BranovexPlayerException(2, 36, "Unexpected nulled ad, not sending ad started event"));
                Log.e(TAG, "Unexpected nulled ad, not sending ad started event");
            }
        } else {
            playerController.getAdInterface().adCompleted();
            Ad ad = getCurrentAd();
            Log.d(TAG, "Ad Title:  " + (ad != null ? ad.title : null));
        }
    }

    @Override
    public Ad getCurrentAd() {
        // Null until an IMA loader exists.
        return adsLoaderImpl.getCurrentAd();
    }

    @Override
    public ViewGroup getAdContainer() {
        // Always the real container, even when showAdUi(false) gives IMA a hidden one.
        return adViewProvider.getRealAdViewGroup();
    }


    @Override
    public void showAdUi(boolean show) {
        this.showAdUi = show;
    }

    @Override
    public AdApi getAdApi() {
        return adApi;
    }

    @Override
    public void setPlayerController(PlayerController c) {
        // Setting the same controller again does nothing.
        if (playerController == c) {
            return;
        }
        // If an ad is current, the outgoing controller gets adCompleted so it does not stay in ad
        // state.
        if (playerController != null && getCurrentAd() != null) {
            playerController.getAdInterface().adCompleted();
        }
        playerController = c;
        adsLoaderImpl.setPlayerController(c);
        // Passing null clears the player on AdsLoaderImpl and, through it, on the IMA loader.
        adsLoaderImpl.setPlayer(c != null ? playerController.getPlayer() : null);
    }


    @Override
    public void release() {
        adsLoaderImpl.release();
    }

    @Override
    public void createMediaSource(PlayerConfig playerConfig, final PlayerPlugin playerPlugin, final Listener l) {
        if (playerController == null) {
            l.onError(new IllegalArgumentException("PlayerController is null"));
            return;
        }
        // Wraps the content source with this object as adsId and AdsLoaderImpl as the loader;
        // without a tag URL the DataSpec uses Uri.EMPTY.
        AdsMediaSource source = new AdsMediaSource(playerController.createContentMediaSource(playerConfig, playerPlugin),
                new DataSpec(adRequest != null && adRequest.tagUrl != null ? Uri.parse(adRequest.tagUrl) : Uri.EMPTY),
                /* adsId= */ this,
                new AdsMediaSourceFactory(playerController),
                /* adsLoader= */ adsLoaderImpl,
                /* adViewProvider= */ adViewProvider);
        l.onMediaSource(source);
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        adsManager = adsManagerLoadedEvent.getAdsManager();
    }

    @Override
    public long onSetPosition(long positionMs) {
        // Returns the position unchanged.
        return positionMs;
    }

    /**
     * Adapts ExoPlayer's AdsLoader interface to an IMA extension loader that can be rebuilt, and
     * runs the tag fetch whose callbacks decide whether to rebuild it.
     */
    private final class AdsLoaderImpl implements com.google.android.exoplayer2.source.ads.AdsLoader, Loader.Callback<AdLoadable> {
        private final ImaSdkSettings imaSdkSettings;
        private final Loader loader;
        /**
         * True while a tag fetch is in flight; it suppresses the empty ad playback state so
         * content does not start before the fetch settles.
         */
        boolean loadingAd = false;
        private com.google.android.exoplayer2.ext.ima.ImaAdsLoader imaAdsLoader;
        private com.google.android.exoplayer2.source.ads.AdsLoader.EventListener eventListener;
        private Player player;
        private AdViewProvider adViewProvider;
        private int[] contentTypes;
        /**
         * Holds a single listener; a later call made while no IMA loader exists overwrites it.
         */
        private AdsLoader.AdsLoadedListener pendingAdsLoader;
        private PlayerController playerController;

        private AdsLoaderImpl(ImaSdkSettings imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            loader = new Loader("Loader:AdsLoaderImpl");
        }

        private void setPlayerController(PlayerController c) {
            this.playerController = c;
        }

        private void loadAds(ImaAdRequest request, boolean createAd) {
            if (createAd) {
                createAdsLoader(request, null);
            } else {
                loadingAd = true;
                // Starts a background fetch with the live retry counter's maximum attempts as the
                // retry count; results arrive in onLoadCompleted, onLoadCanceled or onLoadError.
                loader.startLoading(new AdLoadable(request), this, RetryCounter.DEFAULT_LIVE.maxAttempts);
            }
        }

        private void createAdsLoader(ImaAdRequest request, String adsResponse) {
            // The old loader is stopped and released, and its ads manager is dropped because it
            // belonged to that loader.
            if (imaAdsLoader != null) {
                imaAdsLoader.stop();
                imaAdsLoader.release();
                adsManager = null;
            }
            //noinspection ConstantConditions
            com.google.android.exoplayer2.ext.ima.ImaAdsLoader.Builder builder = new com.google.android.exoplayer2.ext.ima.ImaAdsLoader.Builder(PlayerSDK.getContext());
            if (imaSdkSettings != null) {
                builder.setImaSdkSettings(imaSdkSettings);
            }
            // The manual schedule delay is applied only when it is set.
            if (request.scheduleDelayMs != C.TIME_UNSET) {
                builder.setManualScheduleAdDelayMs(request.scheduleDelayMs);
            }
            builder.setStallAdTimeoutMs(request.stallAdTimeoutMs);
            // A fetched VAST string builds a loader for that response; otherwise the loader loads
            // the tag URL itself.
            if (adsResponse != null) {
                imaAdsLoader = builder.buildForAdsResponse(adsResponse);
            } else {
                imaAdsLoader = builder.buildForAdTag(Uri.parse(request.tagUrl));
            }
            // A listener added before any IMA loader existed is attached to each new loader.
            if (pendingAdsLoader != null) {
                addAdsLoadedListener(pendingAdsLoader);
            }
            if (contentTypes != null) {
                imaAdsLoader.setSupportedContentTypes(contentTypes);
            }
            imaAdsLoader.setPlayer(player);
            // If start already ran with a listener and view provider, the new loader is started
            // with them so it reports to the current media source.
            if (eventListener != null && adViewProvider != null) {
                start(null, null, null, adViewProvider, eventListener);
            }
        }

        private Ad getCurrentAd() {
            if (imaAdsLoader == null) {
                return null;
            }
            // Uses the outer request's tag URI, or null when there is none.
            Uri tagUri = ImaAdsLoader.this.adRequest != null && ImaAdsLoader.this.adRequest.tagUrl != null ? Uri.parse(ImaAdsLoader.this.adRequest.tagUrl) : null;
            return ImaAdUtils.fromIma(imaAdsLoader.getCurrentAd(), tagUri, imaAdsLoader.getLoadingAdAssetUri(), 1, C.TIME_UNSET);
        }

        @Override
        public void setSupportedContentTypes(int... contentTypes) {
            this.contentTypes = contentTypes;
            if (imaAdsLoader != null) {
                imaAdsLoader.setSupportedContentTypes(contentTypes);
            }
        }

        @Override
        public synchronized void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId, AdViewProvider adViewProvider, EventListener eventListener) {
            this.eventListener = eventListener;
            this.adViewProvider = adViewProvider;
            if (player == null) {
                Log.i(TAG, "Starting ImaAdsLoader without Player. Dropping request.");
                return;
            }
            if (imaAdsLoader != null) {
                imaAdsLoader.start(eventListener, adViewProvider);
            } else {
                // With no IMA loader yet, an empty playback state may let content play.
                maybeNotifyDummyAdState();
            }
        }

        private void maybeNotifyDummyAdState() {
            // Skipped during a fetch, because the fetch callbacks call this again once loadingAd
            // is false.
            if (!loadingAd && eventListener != null) {
                // An AdPlaybackState with no ad groups, keyed by the outer loader as adsId.
                eventListener.onAdPlaybackState(new AdPlaybackState(/* adsId= */ ImaAdsLoader.this));
            }
        }

        @Override
        public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
            // Clearing these stops createAdsLoader from starting a new loader for a stopped media
            // source.
            this.eventListener = null;
            adViewProvider = null;
            if (imaAdsLoader != null) {
                imaAdsLoader.stop();
            }
        }

        @Override
        public synchronized void setPlayer(Player player) {
            this.player = player;
            if (imaAdsLoader != null) {
                imaAdsLoader.setPlayer(player);
            }
        }

        @Override
        public void release() {
            if (imaAdsLoader != null) {
                imaAdsLoader.release();
            }
            // Also shuts down the fetch thread.
            loader.release();
        }

        @Override
        public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
        }

        @Override
        public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
            if (imaAdsLoader != null) {
                imaAdsLoader.handlePrepareError(adGroupIndex, adIndexInAdGroup, exception);
            }
        }

        @Override
        public void onLoadCompleted(AdLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
            try {
                // Only the first parser event is checked: a start tag whose uppercased name ends
                // with VAST, such as vast, triggers a rebuild, and any other first event drops the
                // response without an error.
                XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
                // A cancelled load leaves the result null; new StringReader(null) throws, and the
                // catch reports that as an ad error.
                xmlPullParser.setInput(new StringReader(loadable.getResult()));
                if (xmlPullParser.next() == XmlPullParser.START_TAG) {
                    if (xmlPullParser.getName().toUpperCase().endsWith("VAST")) {
                        Log.d(TAG, "Ad load completed, creating ads loader");
                        createAdsLoader(loadable.getAdRequest(), loadable.getResult());
                    } else {
                        Log.d(TAG, "Ad load completed, not a VAST. Ignoring ad response.");
                    }
                }
            } catch (Exception e) {
                if (playerController != null) {
                    BranovexPlayerException playerException = new BranovexPlayerException(2, 36, e.getMessage(), e);
                    playerController.getAdInterface().adError(playerException);
                }
                Log.e(TAG, "Error while parsing ad: ", e);
            }
            loadingAd = false;
            // When no IMA loader exists, the empty playback state lets content go on without ads.
            if (imaAdsLoader == null) {
                maybeNotifyDummyAdState();
            }
        }

        @Override
        public void onLoadCanceled(AdLoadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
            Log.i(TAG, "Ad load canceled");
            loadingAd = false;
            maybeNotifyDummyAdState();
        }

        @Override
        public Loader.LoadErrorAction onLoadError(AdLoadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
            // Every failed attempt is reported as an ad error, including attempts that will be
            // retried.
            if (playerController != null) {
                BranovexPlayerException playerException = new BranovexPlayerException(2, 36, "Ad load error", error);
                playerController.getAdInterface().adError(playerException);
            }
            Log.e(TAG, "Ad load error", error);
            loadingAd = false;
            maybeNotifyDummyAdState();
            // The retry decision follows the live retry counter's attempts and base delay.
            return errorCount < RetryCounter.DEFAULT_LIVE.maxAttempts ? Loader.createRetryAction(false, RetryCounter.DEFAULT_LIVE.baseDelayMs) : Loader.DONT_RETRY;
        }

        /**
         * The listener goes straight to the live IMA loader if there is one; otherwise it is kept
         * for the next loader built.
         */
        public void addAdsLoadedListener(AdsLoader.AdsLoadedListener adsLoader) {
            if (imaAdsLoader != null) {
                imaAdsLoader.getAdsLoader().addAdsLoadedListener(adsLoader);
            } else {
                pendingAdsLoader = adsLoader;
            }
        }
    }

    /**
     * Fetches the tag body on the Loader's thread.
     */
    private static final class AdLoadable implements Loader.Loadable {
        private final ImaAdRequest adRequest;
        private String result;
        /**
         * Set from another thread by cancelLoad and polled between reads.
         */
        private boolean loadCancelled;

        AdLoadable(ImaAdRequest adRequest) {
            this.adRequest = adRequest;
            this.result = null;
        }

        @Override
        public void cancelLoad() {
            loadCancelled = true;
        }

        @Override
        public void load() throws IOException {
            URL url = new URL(adRequest.tagUrl);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] data = new byte[4096];
            InputStream is = null;
            try {
                is = ((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection())).getInputStream();
                int size;
                // Reads 4096-byte chunks until end of stream or cancellation.
                while (!loadCancelled && ((size = is.read(data)) > 0)) {
                    bos.write(data, 0, size);
                }
                // After cancellation the result stays null; the body is decoded with the platform
                // default charset.
                if (!loadCancelled) {
                    result = bos.toString();
                }
            } finally {
                if (is != null) {
                    is.close();
                }
            }
        }

        String getResult() {
            return result;
        }

        ImaAdRequest getAdRequest() {
            return adRequest;
        }
    }

    /**
     * Lets showAdUi(false) hide IMA's ad UI by giving IMA a detached layout instead of the real
     * container.
     */
    private final class AdViewProviderImpl implements AdViewProvider {

        final ViewGroup viewGroup;
        private ViewGroup dummyGroup;

        AdViewProviderImpl(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
        }

        private ViewGroup getRealAdViewGroup() {
            return viewGroup;
        }

        @Override
        public ViewGroup getAdViewGroup() {
            if (showAdUi) {
                return viewGroup;
            } else {
                // Created once, on first use, from the real container's context, and then reused.
                if (dummyGroup == null) {
                    // We need to hide the ui
                    dummyGroup = new FrameLayout(viewGroup.getContext());
                }
                return dummyGroup;
            }
        }

        public View[] getAdOverlayViews() {
            return new View[0];
        }

    }

    private final class AdApiImpl implements AdApi {

        @Override
        public void skipAd() {
            // Does nothing until IMA has delivered an ads manager.
            if (adsManager != null) {
                adsManager.skip();
            }
        }

        @Override
        public void clickthrough() {
            // Not supported; the call is only logged.
            Log.w(TAG, "Unsupported clickthrough API call");
        }
    }
}
