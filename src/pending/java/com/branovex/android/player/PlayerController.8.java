package com.branovex.android.player;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaCodec;
import android.net.TrafficStats;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.branovex.LicenseLoader;
import com.branovex.analytics.AnalyticsSession;
import com.branovex.android.PlayerSDK;
import com.branovex.android.Plugin;
import com.branovex.android.adverts.AdClientInterface;
import com.branovex.android.adverts.AdLoader;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.utils.IOUtils;
import com.branovex.utils.Log;
import com.branovex.utils.StringUtils;
import com.branovex.utils.Validate;
import com.google.android.exoplayer2.AudioFocusManagerProxy;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ManifestFallbackException;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class PlayerController {

    AsyncPlayerLoader loader;
    private final Context context;
    protected final PlayerListeners playerListeners;
    private PlayerModel playerModel;
    private final TimelineManager timelineManager;
    protected final List<DrmLicenseManager<FrameworkMediaCrypto>> drmLicenseManagers;
    private float volume = 1.0F;
    private AtomicReference<ExoPlayer> player;
    private AtomicReference<AdLoader> adLoader;
    private AtomicReference<AnalyticsSession> analyticsSession;
    private final CatchupManager catchupManager;
    private boolean waitingForContentFinished;
    private boolean seekToEndRequested;
    /**
     * The current period index.
     */
    private int currentPeriodIndex = -1;

    private final class ExoPlayerEventListener extends Player.DefaultEventListener {

        @Override
        public void onTimelineChanged(final Timeline timeline, final Object manifest, int reason) {
            ExoPlayer player = PlayerController.this.player.get();
            timelineManager.onExoTimelineChanged(timeline);

            if (player != null && !timeline.isEmpty()) {
                if (((reason == Player.TIMELINE_CHANGE_REASON_PREPARED)
                        || (reason == Player.TIMELINE_CHANGE_REASON_DYNAMIC))) {
                    currentPeriodIndex = player.getCurrentPeriodIndex();

                    if (manifest instanceof DashManifest) {
                        DashManifest dashManifest = (DashManifest) manifest;
                        ExtendedTrackSelector.extractDashThumbnails(dashManifest, timeline, playerModel);
                    }

                    if (!playerListeners.getTimelineListeners().isEmpty()) {
                        playerListeners.fireTimelineChanged(timeline, manifest);
                        Timeline.Period period = new Timeline.Period();
                        playerListeners.firePeriodChanged(timeline.getPeriod(player.getCurrentPeriodIndex(), period, true));
                    }
                    if (!playerListeners.getTimelineChangedListeners().isEmpty()) {
                        playerListeners.fireTimelineChanged(PlayerController.this.getTimeline());
                    }
                    if (!playerListeners.getPeriodChangedListeners().isEmpty()) {
                        playerListeners.firePeriodChanged(PlayerController.this.getTimeline().getPeriod(player.getCurrentPeriodIndex()));
                    }
                }

                Timeline.Window window = new Timeline.Window();
                long windowDuration = timeline.getWindow(player.getCurrentWindowIndex(), window).getDurationUs();
                if (windowDuration >= 0L) {
                    playerListeners.fireDurationChanged(windowDuration);
                }
                playerListeners.fireSeekRangeChanged(0L, window.getDurationMs());

                catchupManager.manifestUpdated();
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            AnalyticsSession analyticsSession = PlayerController.this.analyticsSession.get();
            if (analyticsSession != null) {
                analyticsSession.onExoPlayerStateChanged(playWhenReady, playbackState);
            }

            AdLoader adLoader = PlayerController.this.adLoader.get();
            if (adLoader != null) {
                adLoader.onPlayerStateChanged(playWhenReady, playbackState);
            }

            ExoPlayer player = PlayerController.this.player.get();
            if (player != null) {
                if (player.isPlayingAd() && playbackState == Player.STATE_ENDED) {
                    waitingForContentFinished = true;
                    seekToEndRequested = false;
                }
                if (waitingForContentFinished && !player.isPlayingAd()) {
                    if (!seekToEndRequested) {
                        player.seekTo(player.getContentDuration() - 1L);
                        seekToEndRequested = true;
                    }
                    if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) {
                        waitingForContentFinished = false;
                    }
                }
            }

            if (!waitingForContentFinished) {
                maybeChangePlayerState(translateExoPlayerState(playbackState, playWhenReady));
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            maybeChangePeriod(reason);

            AdLoader adLoader = PlayerController.this.adLoader.get();
            if (adLoader != null) {
                adLoader.onPositionDiscontinuity(reason);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            Throwable exc = e.getCause();

            // Prefer an error reported by a BranovexDrmSessionManager over the
            // cause of the playback exception.
            for (DrmLicenseManager<FrameworkMediaCrypto> manager : drmLicenseManagers) {
                if (!(manager instanceof BranovexDrmSessionManager)) {
                    continue;
                }
                Throwable managerError = ((BranovexDrmSessionManager) manager).getError();
                if (managerError != null) {
                    // The first manager error found is used
                    exc = managerError;
                    break;
                }
            }

            if (exc != null) {
                ParserException pe = Validate.instanceOf(exc, ParserException.class);
                if (pe != null) {
                    onPlayerException(pe, exc);
                    return;
                }

                DrmTodayException dte = Validate.instanceOf(exc, DrmTodayException.class);
                if (dte != null) {
                    onPlayerException(dte, exc);
                    return;
                }

                DrmSession.DrmSessionException dse = Validate.instanceOf(exc, DrmSession.DrmSessionException.class);
                if (dse != null) {
                    onPlayerException(dse, exc);
                    return;
                }

                KeysExpiredException kee = Validate.instanceOf(exc, KeysExpiredException.class);
                if (kee != null) {
                    onPlayerException(kee, exc);
                    return;
                }

                ManifestFallbackException mfe = Validate.instanceOf(exc, ManifestFallbackException.class);
                if (mfe != null) {
                    onPlayerException(mfe, exc);
                    return;
                }

                BehindLiveWindowException blwe = Validate.instanceOf(exc, BehindLiveWindowException.class);
                if (blwe != null) {
                    onPlayerException(blwe, exc);
                    return;
                }


                HttpDataSource.HttpDataSourceException hdse = Validate.instanceOf(exc, HttpDataSource.HttpDataSourceException.class);
                if (hdse != null) {
                    onPlayerException(hdse, exc);
                    return;
                }

                MediaCodec.CryptoException cce = Validate.instanceOf(exc, MediaCodec.CryptoException.class);
                if (cce != null) {
                    onPlayerException(cce, exc);
                    return;
                }

                String msg = exc.getMessage();
                if ("License Expired".equals(msg)) {
                    // An expired license reported only by its message is mapped to a license expiry error
                    onFatalPlayerException(new BranovexPlayerException(2,
                            18, "The current license key expired", exc));
                    return;
                }
            }

            onFatalPlayerException(new BranovexPlayerException(2,
                    11, "An error occurred during playback", e));
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            setPlaybackSpeed(playbackParameters.speed);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onSeekProcessed() {
            playerListeners.fireSeekCompleted();
            AnalyticsSession session = analyticsSession.get();
            if (session != null) {
                session.seekProcessed();
            }
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onFullyBuffered() {
            playerListeners.fireOnFullyBuffered();
        }

        @Override
        public void onPeriodPrepared(MediaPeriod mediaPeriod, TrackSelectionArray trackSelections) {

        }
    }

    /**
     * Reapplies the current volume when the volume multiplier changes.
     */
    private final class VolumeListener implements AudioFocusManagerProxy.VolumeMultiplayerListener {

        @Override
        public void onVolumeMultiplier(float volumeMultiplier) {
            setVolume(volume);
        }
    }

    private final class AdClientInterfaceImpl implements AdClientInterface {

        private Listener clientListener;

        @Override
        public void setClientListener(Listener listener) {
            this.clientListener = listener;
        }

        @Override
        public Listener getClientListener() {
            return this.clientListener;
        }
    }

    private final class ViewLoader extends Thread {

        private final boolean live;
        private final String userId;
        private final String assetId;
        private final String sessionId;
        private final int contentType;
        private final DrmConfiguration drmConfiguration;
        private final PlayerController controller;

        private ViewLoader(PlayerController controller, PlayerConfig config) {
            String assetId = "";
            String userId = "";
            String sessionId = "";

            DrmConfiguration drm = config.drmConfiguration;
            if (drm != null) {
                if (drm instanceof DrmTodayConfiguration) {
                    DrmTodayConfiguration dtc = (DrmTodayConfiguration) drm;
                    userId = dtc.userId;
                    assetId = dtc.assetId;
                    sessionId = dtc.sessionId;
                }
            }

            if (config.userID != null && config.userID.length() > 0) {
                userId = config.userID;
            }


            this.userId = userId;
            this.assetId = assetId;
            this.sessionId = sessionId;
            this.live = controller.isLive();
            this.contentType = config.contentType;
            this.controller = controller;
            this.drmConfiguration = drm;
        }

        @Override
        public void run() {
            LicenseLoader licenseLoader = PlayerSDK.licenseLoader;
            if (licenseLoader == null) {
                postErrorAndDestroy(23, "Unable to access License Loader (PlayerSDK.licenseLoader is null)");
                return;
            }

            byte[] key = new byte[0];
            try {
                key = licenseLoader.getLicenseData();
            } catch (Exception e) {
                Log.e("PlayerController", "Failed to load license data: " + e.getMessage(), e);
                postErrorAndDestroy(23, "Failed to load license data: " + e.getMessage());
            }
            InputStream in = null;
            HttpURLConnection conn = null;
            String rawResponse = null;

            int response = 0;

            try {
                ContentResolver resolver = PlayerController.this.context.getContentResolver();
                if (resolver == null) {
                    Log.w("PlayerController", "Skipping registration, no content resolver");
                    return;
                }

                Set<String> plugins = new TreeSet<>();

                for (Plugin plugin : PlayerSDK.getPlugins()) {
                    if (plugin.getId() != null) {
                        plugins.add(plugin.getId().replaceAll(" ", "_").toLowerCase());
                    }
                }

                // If subtitles-native-cl is present, it takes precedence over subtitles-native.
                if (plugins.contains("subtitles-native-cl")) {
                    plugins.remove("subtitles-native");
                }

                String pluginsString = StringUtils.join(plugins, " ");

                if (TrafficStats.getThreadStatsTag() < 0) {
                    long id = Thread.currentThread().getId();
                    if (id < Integer.MAX_VALUE) {
                        TrafficStats.setThreadStatsTag((int) id);
                    }
                }

                String android_id = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);

                URL url = new URL("https://downloads.branovex.com/r/register/");
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(20000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("CL-KEY", new String(key));
                conn.setRequestProperty("CL-SDK-VERSION", PlayerSDK.getVersion());
                conn.setRequestProperty("CL-USER-ID", userId);
                conn.setRequestProperty("CL-ASSET-ID", assetId);
                conn.setRequestProperty("CL-SESSION-ID", sessionId);
                conn.setRequestProperty("CL-PLAYBACK-TYPE", live ? "live" : "vod");
                conn.setRequestProperty("CL-CONTENT-TYPE", getContentType(contentType));
                conn.setRequestProperty("CL-DEVICE-ID", android_id);
                conn.setRequestProperty("CL-DEVICE-BRAND", Build.MANUFACTURER);
                conn.setRequestProperty("CL-DEVICE-MODEL", Build.MODEL);
                conn.setRequestProperty("CL-OS-FAMILY", "Android");
                conn.setRequestProperty("CL-OS-VERSION", Integer.toString(Build.VERSION.SDK_INT));
                conn.setRequestProperty("CL-PLUGINS", pluginsString);
                conn.setRequestProperty("CL-DRM", getDrmType(this.drmConfiguration));
                conn.setRequestProperty("CL-DRM-CDM", getCdmType(this.drmConfiguration));
                conn.setRequestProperty("CL-DRM-SEC-LEVEL", getDrmSecurityLevel(this.drmConfiguration));
                conn.setRequestProperty("CL-DRM-OFFLINE", getDrmOfflineFlag(this.drmConfiguration));
                conn.connect();
                response = conn.getResponseCode();

                if (response < 400) {
                    in = conn.getInputStream();
                } else {
                    in = conn.getErrorStream();
                }

                rawResponse = IOUtils.toString(in);

            } catch (FileNotFoundException e1) {
                // Without a response code this counts as not found
                if (response == 0) {
                    response = 404;
                }
            } catch (Exception e) {
                Log.w("PlayerController", "Error while registering view: " + e.getMessage(), e);
                return;
            } finally {
                if (in != null) {
                    IOUtils.closeQuietly(in);
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }

            if (!getIlv(key)) {
                int errorCode;
                String msg;

                switch (response) {
                    case 404:
                    case 403:
                        errorCode = 23;
                        msg = response == 404 ? "branoVex Player License invalid!" : "branoVex Player License invalid: " + rawResponse;
                        break;
                    case 412:
                        errorCode = 29;
                        msg = "UserID is required for playback";
                        break;
                    default:
                        return;
                }

                postErrorAndDestroy(errorCode, msg);
            }
        }

        private void postErrorAndDestroy(final int errorCode, final String msg) {
            controller.getMainHandler().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            onFatalPlayerException(new BranovexPlayerException(2,
                                    errorCode, null, null, msg));
                            controller.destroy();
                        }
                    }
            );
        }

        // Reads the "ilv" flag from the Base64 JSON payload of a three-part license key.
        private boolean getIlv(byte[] key) {
            boolean isLiveLicense = false;
            try {
                Charset utf8 = Charset.forName("UTF-8");
                String[] parts = new String(key, utf8).split("\\.");

                if (parts.length == 3) {
                    byte[] payloadBytes = Base64.decode(parts[1], Base64.DEFAULT);
                    String payload = new String(payloadBytes, utf8);
                    JSONObject payloadJSON = new JSONObject(payload);
                    if (payloadJSON.has("ilv")) {
                        isLiveLicense = payloadJSON.getBoolean("ilv");
                    }
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error reading ILV : " + e.getMessage());
            }

            return isLiveLicense;
        }

        private String getDrmType(DrmConfiguration drm) {
            if (drm != null) {
                String cdmType = getCdmType(drm);
                if (drm instanceof DrmTodayConfiguration || cdmType.equals("oma")) {
                    return "drmtoday";
                } else {
                    return "custom";
                }
            }
            return "no";
        }

        private String getCdmType(DrmConfiguration drm) {
            if (drm != null) {
                switch (DrmUtils.selectBestDrm(drm.resolvedDrm())) {
                    case Playready:
                        return "pr";
                    case Widevine:
                        return "wv";
                    case Oma:
                        return "oma";
                    default:
                }
            }
            return "";
        }

        private String getDrmSecurityLevel(DrmConfiguration drm) {
            if (drm != null) {
                switch (drm.getSecurityLevel()) {
                    case ROOT_OF_TRUST:
                        return "L2";
                    case SOFTWARE:
                        return "L3";
                    case SECURE_MEDIA_PATH:
                        return "L1";
                }
            }
            return "";
        }

        private String getDrmOfflineFlag(DrmConfiguration drm) {
            return (drm != null && drm.offlineId != null && PlayerController.getKeyStore() != null && PlayerController.getKeyStore().get(drm.offlineId) != null) ? "true" : "false";
        }

        private String getContentType(int ct) {
            switch (ct) {
                case 0:
                    return "dash";
                case 1:
                    return "hls";
                case 3:
                    return "mp4";
                case 2:
                    return "ss";
                default:
                    return "";
            }
        }
    }
}
