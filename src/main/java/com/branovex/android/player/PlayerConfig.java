/*
 * Collects the playback options into one value object and moves them between three forms: a fluent
 * Builder, an Android Bundle keyed by INTENT_* strings, and a Parcel. A Builder is filled by its
 * setters, by fromBundle or by fromConfig. get() guesses the content type from the URL when none
 * was set. The private constructor then copies the fields, wraps both lists as unmodifiable, and
 * turns off decoder fallback for any media kind that has an explicitly requested codec. save
 * writes the keys fromBundle reads, so a config survives a Bundle round trip, and writeToParcel
 * must keep the exact field order the Parcel constructor reads.
 */
package com.branovex.android.player;

import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.adverts.AdSchedule;
import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.player.models.SideloadedTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.utils.Log;
import com.branovex.utils.Validate;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from Builder.get() or from a Parcel via CREATOR, since the Builder
 * constructor is private and the Parcel one protected. Most fields are public final and read
 * directly. audioAttributes, useStandaloneMediaClock, analyticsMetaData and adSchedule are not
 * final and can be reassigned after construction.
 */
public class PlayerConfig implements Parcelable {
    /**
     * Log tag shared by the warnings in fromBundle, guessFormat and both constructors.
     */
    private static final String TAG = "PlayerConfig";
    /**
     * Despite the name, this seeds the builder's video, audio and subtitle group indices alike.
     */
    static final int DEFAULT_VIDEO_TRACK_GROUP_INDEX = -2;
    /**
     * Initial analytics session type of every new Builder.
     */
    static final int DEFAULT_ANALYTICS_TYPE = 0;
    /**
     * Matches an entire lowercased URL or path segment ending in manifest(format=TOKEN), with
     * TOKEN drawn from the bracketed character class. guessFormat tries it only after every plain
     * suffix and prefix check has failed.
     */
    private static final Pattern AZURE_URL_PATTERN = Pattern.compile(".*manifest\\(format=([a-zA-z0-9-]+)\\)");

    /**
     * Android parcel factory. createFromParcel delegates to the protected Parcel constructor,
     * which reads fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<PlayerConfig> CREATOR = new Parcelable.Creator<PlayerConfig>() {
        public PlayerConfig createFromParcel(Parcel in) {
            return new PlayerConfig(in);
        }

        public PlayerConfig[] newArray(int size) {
            return new PlayerConfig[size];
        }
    };

    /**
     * Public keys used by both save and fromBundle. The remaining keys are string literals
     * repeated at both sites, so renaming a key in one method requires the same change in the
     * other.
     */
    public static final String INTENT_THREESIXTY = "INTENT_THREESIXTY";
    public static final String INTENT_LIVE = "INTENT_LIVE";
    public static final String INTENT_CONFIGURATION_ID = "INTENT_CONFIGURATION_ID";
    public static final String INTENT_CONFIGURATION_URL = "INTENT_CONFIGURATION_URL";
    public static final String INTENT_METADATA = "INTENT_METADATA";
    public static final String INTENT_PREFERRED_CODEC_INFOS = "INTENT_PREFERRED_CODEC_INFOS";

    /**
     * Builder for {@link PlayerConfig} instances.
     *
     * @see Builder#Builder(Bundle)
     */
    public final static class Builder {
        /**
         * Start position in microseconds, 0 unless set, travelling under INTENT_POSITION_TO_PLAY.
         */
        private long positionUs = 0;
        /**
         * C.TIME_UNSET is the ExoPlayer marker for an unset time, so both clip bounds start out
         * unset.
         */
        private long clippingStartUs = C.TIME_UNSET;
        private long clippingEndUs = C.TIME_UNSET;
        /**
         * All three group indices start at DEFAULT_VIDEO_TRACK_GROUP_INDEX (-2). The per-track
         * defaults differ: -1 for subtitles and 0 for audio.
         */
        private int subtitlesTrackGroupIndex = DEFAULT_VIDEO_TRACK_GROUP_INDEX;
        private int subtitlesTrackIndex = -1;
        private int audioTrackGroupIndex = DEFAULT_VIDEO_TRACK_GROUP_INDEX;
        private int audioTrackIndex = 0;
        /**
         * This flag and several below take their defaults from PlayerSDK static values, evaluated
         * each time a Builder is created.
         */
        private boolean pauseOnHdmiDisconnected = PlayerSDK.PAUSE_ON_HDMI_DISCONNECTED;
        private int videoTrackGroupIndex = DEFAULT_VIDEO_TRACK_GROUP_INDEX;
        private int videoCodecFilter = PlayerSDK.VIDEO_CODEC_FILTER;
        private boolean videoDecoderFallback = PlayerSDK.ENABLE_VIDEO_DECODER_FALLBACK;
        private boolean audioDecoderFallback = PlayerSDK.ENABLE_AUDIO_DECODER_FALLBACK;
        private boolean unsecureDecoderFallback = PlayerSDK.ENABLE_UNSECURE_DECODER_FALLBACK;
        //Initialize as -1 to detect if heuristic check is required later
        private int contentType = -1;
        /**
         * Starts at DEFAULT_ANALYTICS_TYPE (0).
         */
        private int analyticsSessionType = DEFAULT_ANALYTICS_TYPE;
        /**
         * Initial volume 1.0. Neither the setter nor fromBundle checks its range.
         */
        private float volume = 1f;
        /**
         * null unless provided. The buffer, live, network and trickplay configurations instead
         * start from SdkConsts defaults.
         */
        private AbrConfiguration abrConfiguration = null;
        private BufferConfiguration bufferConfiguration = SdkConsts.DEFAULT_BUFFER_CONFIGURATION;
        private LiveConfiguration liveConfiguration = SdkConsts.DEFAULT_LIVE_CONFIGURATION;
        private NetworkConfiguration networkConfiguration = SdkConsts.DEFAULT_PLAYER_NETWORK_CONFIGURATION;
        private TrickplayConfiguration trickplayConfiguration = SdkConsts.DEFAULT_PLAYER_TRICKPLAY_CONFIGURATION;
        private boolean enableTrickplayMode = false;
        private boolean enableDashEventCallback = PlayerSDK.ENABLE_DASH_EVENT_CALLBACK;
        private DrmConfiguration drmConfiguration = null;
        private CasConfiguration casConfiguration = null;
        private AdRequest adRequest = null;
        private boolean enableAdSpeedUp = PlayerSDK.ENABLE_AD_SPEED_UP;
        private boolean restoreSpeed = PlayerSDK.RESTORE_SPEED;
        private Point videoSizeFilter = PlayerSDK.VIDEO_SIZE_FILTER;
        /**
         * Left null until a codec is added or a Bundle is read. mediaCodecInfos, videoCodec and
         * audioCodec create it on first use, and the PlayerConfig constructor maps null to an
         * empty list.
         */
        private List<MediaCodecInfo> preferredCodecInfos = null;
        private String downloadFolder = null;
        private String userID = null;
        private String configurationUrl = null;
        private String id = null;
        /**
         * Normally set only through contentUrl(), which rejects null and empty. fromBundle may
         * leave it null when an AdRequest is present, and fromConfig copies whatever the source
         * held.
         */
        private String contentUrl = null;
        /**
         * Both language preferences stay null unless given.
         */
        private String preferredTextLanguage = null;
        private String preferredAudioLanguage = null;
        private boolean mergeVideoTracks = PlayerSDK.MERGE_VIDEO_TRACKS;
        private boolean enableWorkaroundEveryVideoFrameIsSyncFrame = PlayerSDK.ENABLE_WORKAROUND_EVERY_VIDEO_FRAME_IS_SYNC_FRAME;
        private boolean clipPeriods = PlayerSDK.CLIP_PERIODS;
        private boolean forceInStreamDrmInitData = PlayerSDK.FORCE_IN_STREAM_DRM_INIT_DATA;
        /**
         * Tunneling flags start false regardless of PlayerSDK values.
         */
        private boolean enableTunneling = false;
        private boolean enableTunnelingWithoutAudio = false;
        private boolean autoPlay = true;
        private boolean live = false;
        private boolean threesixty = false;
        /**
         * The four parameter bundles stay null until fromBundle rebuilds them or a setter supplies
         * one. fromConfig shares the source config's Bundle objects.
         */
        private Bundle contentParameters = null;
        private Bundle segmentParameters = null;
        private Bundle contentQueryParameters = null;
        private Bundle segmentQueryParameters = null;
        /**
         * A null list here becomes an empty unmodifiable list in the built PlayerConfig.
         */
        private List<SideloadedTrack> sideloadedTracks = null;
        /**
         * Parsed JSON metadata. fromBundle replaces it only when INTENT_METADATA is present.
         */
        private JSONObject metaData = null;
        private boolean preservePlayerViewSurface = false;
        private boolean pushBlackScreenOnDispose = false;
        private boolean useStandaloneMediaClock = false;
        private boolean enableLooping = false;
        private AnalyticsMetaData analyticsMetaData = null;
        private AudioAttributes audioAttributes = SdkConsts.DEFAULT_AUDIO_ATTRIBUTES;
        private AdSchedule adSchedule = SdkConsts.DEFAULT_AD_SCHEDULE;
        private VideoFilterConfiguration videoFilterConfiguration = PlayerSDK.VIDEO_FILTER;
        /**
         * Defaults to true, unlike most other boolean options here.
         */
        private boolean useEth0 = true;

        /**
         * Starts from a copy of an existing config. See fromConfig for which members are copied
         * and which are shared.
         */
        public Builder(PlayerConfig config) {
            fromConfig(config);
        }

        /**
         * Validates the URL at once: null or empty throws NullPointerException before any other
         * option can be set.
         */
        public Builder(String contentUrl) {
            contentUrl(contentUrl);
        }

        /**
         * Reads every supported key from the Bundle. Missing keys mostly keep the field defaults
         * declared above.
         */
        public Builder(Bundle bundle) {
            fromBundle(bundle);
        }

        /**
         * Returns defValue when value is null, throws IllegalArgumentException when value's
         * runtime class is neither type nor a subtype, and otherwise returns value unchanged.
         * Boxed types must match exactly: an Integer 5 stored under INTENT_POSITION_TO_PLAY fails,
         * because Long.class is not assignable from Integer. Generic element types are not
         * checked, so an ArrayList holding the wrong elements passes.
         */
        public static Object typeCheck(Object value, Class<?> type, Object defValue, String message) throws IllegalArgumentException {
            if (value == null) {
                return defValue;
            }
            if (!type.isAssignableFrom(value.getClass())) {
                throw new IllegalArgumentException(message);
            }
            return value;
        }

        /**
         * Overlays the Bundle onto this builder. Each key goes through typeCheck and mostly falls
         * back to the builder's current value, so on a populated builder only present keys change.
         * The codec list, sideloaded tracks, the four parameter bundles and analyticsMetaData are
         * always rebuilt and become empty or null when absent. A null Bundle throws
         * NullPointerException; a wrongly typed value or bad metadata JSON throws
         * IllegalArgumentException.
         */
        public Builder fromBundle(Bundle b) {
            if (b == null) {
                throw new NullPointerException("Null Bundle not permitted!");
            }

            // The URL is read first but applied only near the end, through contentUrl(), so its
            // emptiness check runs after the other fields are assigned. Its fallback is the
            // builder's current URL.
            final String url = (String) typeCheck(b.get("INTENT_URL"), String.class, this.contentUrl, "Expected a String for the value of INTENT_URL");
            // The ad request must be read before the URL check below, because a missing URL is
            // accepted only when an AdRequest is available.
            this.adRequest = (AdRequest) typeCheck(b.get("INTENT_ADVERTS_DATA"), AdRequest.class, this.adRequest, "Expected a Bundle for the value of INTENT_ADVERTS_DATA");
            this.enableAdSpeedUp = (boolean) typeCheck(b.get("INTENT_ENABLE_AD_SPEED_UP"), Boolean.class, this.enableAdSpeedUp, "Expected a Boolean for the value of INTENT_ENABLE_AD_SPEED_UP");
            this.restoreSpeed = (boolean) typeCheck(b.get("INTENT_RESTORE_SPEED"), Boolean.class, this.restoreSpeed, "Expected a Boolean for the value of INTENT_RESTORE_SPEED");

            // Example: on a fresh builder, a Bundle with neither INTENT_URL nor
            // INTENT_ADVERTS_DATA throws here. Adding an AdRequest turns the failure into a
            // warning and leaves contentUrl null, so get() later skips format guessing.
            if (url == null) {
                // We allow to pass null when an Ad request is being provided
                if (this.adRequest == null) {
                    throw new NullPointerException("No URL specified. Use SdkConsts.INTENT_URL to inject the playback URL");
                } else {
                    Log.w(TAG, "URL is null, assuming ads request to provide one");
                }
            }

            this.autoPlay = (boolean) typeCheck(b.get("INTENT_START_PLAYING"), Boolean.class, this.autoPlay, "Expected a Boolean for the value of INTENT_START_PLAYING");
            this.drmConfiguration = (DrmConfiguration) typeCheck(b.get("INTENT_DRM_CONFIGURATION"), DrmConfiguration.class, this.drmConfiguration, "Expected a DrmConfiguration for the value of INTENT_DRM_CONFIGURATION");
            this.casConfiguration = (CasConfiguration) typeCheck(b.get("INTENT_CAS_CONFIGURATION"), CasConfiguration.class, this.casConfiguration, "Expected a CasConfiguration for the value of INTENT_CAS_CONFIGURATION");
            // This key and the two clip bounds must be stored with putLong; an int value fails
            // typeCheck.
            this.positionUs = (long) typeCheck(b.get("INTENT_POSITION_TO_PLAY"), Long.class, this.positionUs, "Expected a Long for the value of INTENT_POSITION_TO_PLAY");
            this.clippingStartUs = (long) typeCheck(b.get("INTENT_CLIPPING_START"), Long.class, this.clippingStartUs, "Expected a Long for the value of INTENT_CLIPPING_START");
            this.clippingEndUs = (long) typeCheck(b.get("INTENT_CLIPPING_END"), Long.class, this.clippingEndUs, "Expected a Long for the value of INTENT_CLIPPING_END");
            // Index keys must hold Integer values. As with the long keys, a wrong boxed type
            // throws IllegalArgumentException instead of being converted.
            this.audioTrackGroupIndex = (int) typeCheck(b.get("INTENT_AUDIO_TRACK_GROUP_IDX"), Integer.class, this.audioTrackGroupIndex, "Expected a int for the value of INTENT_AUDIO_TRACK_GROUP_IDX");
            this.audioTrackIndex = (int) typeCheck(b.get("INTENT_AUDIO_TRACK_IDX"), Integer.class, this.audioTrackIndex, "Expected a int for the value of INTENT_AUDIO_TRACK_IDX");
            this.subtitlesTrackGroupIndex = (int) typeCheck(b.get("INTENT_SUBTITLE_TRACK_GROUP_IDX"), Integer.class, this.subtitlesTrackGroupIndex, "Expected a int for the value of INTENT_SUBTITLE_TRACK_GROUP_IDX");
            this.subtitlesTrackIndex = (int) typeCheck(b.get("INTENT_SUBTITLE_TRACK_IDX"), Integer.class, this.subtitlesTrackIndex, "Expected a int for the value of INTENT_SUBTITLE_TRACK_IDX");
            // Must be stored as a float; a double value fails the type check.
            this.volume = (float) typeCheck(b.get("INTENT_AUDIO_VOLUME"), Float.class, this.volume, "Expected a float for the value of INTENT_AUDIO_VOLUME");
            this.pauseOnHdmiDisconnected = (boolean) typeCheck(b.get("INTENT_PAUSE_ON_HDMI_DISCONNECTED"), Boolean.class, this.pauseOnHdmiDisconnected, "Expected a boolean for the value of INTENT_PAUSE_ON_HDMI_DISCONNECTED");
            this.videoTrackGroupIndex = (int) typeCheck(b.get("INTENT_VIDEO_TRACK_GROUP_IDX"), Integer.class, this.videoTrackGroupIndex, "Expected a int for the value of INTENT_VIDEO_TRACK_GROUP_IDX");
            this.abrConfiguration = (AbrConfiguration) typeCheck(b.get("INTENT_ABR_CONFIGURATION"), AbrConfiguration.class, this.abrConfiguration, "Expected an AbrConfiguration for the value of INTENT_ABR_CONFIGURATION");
            this.mergeVideoTracks = (boolean) typeCheck(b.get("INTENT_MERGE_VIDEO_TRACKS"), Boolean.class, this.mergeVideoTracks, "Expected a boolean for the value of INTENT_MERGE_VIDEO_TRACKS");
            this.enableWorkaroundEveryVideoFrameIsSyncFrame = (boolean) typeCheck(b.get("INTENT_ENABLE_WORKAROUND_EVERY_VIDEO_FRAME_IS_SYNC_FRAME"), Boolean.class, this.enableWorkaroundEveryVideoFrameIsSyncFrame, "Expected a boolean for the value of INTENT_ENABLE_WORKAROUND_EVERY_VIDEO_FRAME_IS_SYNC_FRAME");
            this.clipPeriods = (boolean) typeCheck(b.get("INTENT_CLIP_PERIODS"), Boolean.class, this.clipPeriods, "Expected a boolean for the value of INTENT_CLIP_PERIODS");
            this.forceInStreamDrmInitData = (boolean) typeCheck(b.get("INTENT_FORCE_IN_STREAM_DRM_INIT_DATA"), Boolean.class, this.forceInStreamDrmInitData, "Expected a boolean for the value of INTENT_FORCE_IN_STREAM_DRM_INIT_DATA");
            this.videoCodecFilter = (int) typeCheck(b.get("INTENT_VIDEO_CODEC_FILTER"), Integer.class, this.videoCodecFilter, "Expected a int for the value of INTENT_VIDEO_CODEC_FILTER");
            // The fallback here is a new empty list rather than the current value, so afterwards
            // the codec list holds only what the Bundle supplied. The list's elements are not type
            // checked.
            this.preferredCodecInfos = (ArrayList<MediaCodecInfo>) typeCheck(b.get(INTENT_PREFERRED_CODEC_INFOS), ArrayList.class, new ArrayList<>(), "Expected an ArrayList of MediaCodecInfo for the value of INTENT_PREFERRED_CODEC_INFOS");

            // Point is Parcelable, so save can store it with putParcelable and this read gets it
            // back.
            this.videoSizeFilter = (Point) typeCheck(b.get("INTENT_VIDEO_SIZE_FILTER"), Point.class, this.videoSizeFilter, "Expected a Point for the value of INTENT_VIDEO_SIZE_FILTER");
            this.enableTunneling = (boolean) typeCheck(b.get("INTENT_TUNNELING_ENABLED"), Boolean.class, this.enableTunneling, "Expected a boolean for the value of INTENT_TUNNELING_ENABLED");
            this.enableTunnelingWithoutAudio = (boolean) typeCheck(b.get("INTENT_TUNNELING_WITHOUT_AUDIO_ENABLED"), Boolean.class, this.enableTunnelingWithoutAudio, "Expected a boolean for the value of INTENT_TUNNELING_WITHOUT_AUDIO_ENABLED");
            // The assignment happens inside the argument, so contentType is stored before
            // SdkConsts.assertValidContentType sees it. With no key, the value is the builder's
            // current one, -1 on a fresh builder.
            SdkConsts.assertValidContentType(this.contentType = (int) typeCheck(b.get("INTENT_CONTENT_TYPE"), Integer.class, this.contentType, "Expected a int for the value of INTENT_CONTENT_TYPE"));
            this.preferredAudioLanguage = (String) typeCheck(b.get("INTENT_PREFERRED_AUDIO_LANGUAGE"), String.class, this.preferredAudioLanguage, "Expected a String for the value of INTENT_PREFERRED_AUDIO_LANGUAGE");
            this.preferredTextLanguage = (String) typeCheck(b.get("INTENT_PREFERRED_TEXT_LANGUAGE"), String.class, this.preferredTextLanguage, "Expected a String for the value of INTENT_PREFERRED_TEXT_LANGUAGE");
            this.bufferConfiguration = (BufferConfiguration) typeCheck(b.get("INTENT_BUFFER_CONFIGURATION"), BufferConfiguration.class, this.bufferConfiguration, "Expected a BufferConfiguration for the value of INTENT_BUFFER_CONFIGURATION");
            this.userID = (String) typeCheck(b.get("INTENT_USER_ID"), String.class, this.userID, "Expected a String for the value of INTENT_USER_ID");
            // Configuration objects fall back to the builder's current values, so a fresh builder
            // keeps its SdkConsts defaults when the key is absent.
            this.liveConfiguration = (LiveConfiguration) typeCheck(b.get("INTENT_LIVE_CONFIGURATION"), LiveConfiguration.class, this.liveConfiguration, "Expected a LiveConfiguration for the value of INTENT_LIVE_CONFIGURATION");
            this.networkConfiguration = (NetworkConfiguration) typeCheck(b.get("INTENT_NETWORK_CONFIGURATION"), NetworkConfiguration.class, this.networkConfiguration, "Expected a NetworkConfiguration for the value of INTENT_NETWORK_CONFIGURATION");
            this.trickplayConfiguration = (TrickplayConfiguration) typeCheck(b.get("INTENT_TRICKPLAY_CONFIGURATION"), TrickplayConfiguration.class, this.trickplayConfiguration, "Expected a TrickplayConfiguration for the value of INTENT_TRICKPLAY_CONFIGURATION");
            this.enableTrickplayMode = (boolean) typeCheck(b.get("INTENT_TRICKPLAY_ENABLED"), Boolean.class, this.enableTrickplayMode, "Expected a boolean for the value of INTENT_TRICKPLAY_ENABLED");
            this.enableDashEventCallback = (boolean) typeCheck(b.get("INTENT_ENABLE_DASH_EVENT_CALLBACK"), Boolean.class, this.enableDashEventCallback, "Expected a boolean for the value of INTENT_ENABLE_DASH_EVENT_CALLBACK");
            this.downloadFolder = (String) typeCheck(b.get("INTENT_DOWNLOAD_FOLDER"), String.class, this.downloadFolder, "Expected a String for the value of INTENT_DOWNLOAD_FOLDER");
            this.analyticsSessionType = (int) typeCheck(b.get("INTENT_ANALYTICS_SESSION_TYPE"), Integer.class, this.analyticsSessionType, "Expected a int for the value of INTENT_ANALYTICS_SESSION_TYPE");
            // These two use the public constants rather than literals, and save writes them under
            // the same constants.
            this.configurationUrl = (String) typeCheck(b.get(INTENT_CONFIGURATION_URL), String.class, this.configurationUrl, "Expected a String for the value of INTENT_CONFIGURATION_URL");
            this.id = (String) typeCheck(b.get(INTENT_CONFIGURATION_ID), String.class, this.id, "Expected a String for the value of INTENT_CONFIGURATION_ID");

            // Applied only when the Bundle supplied a URL. contentUrl() then throws
            // NullPointerException on an empty string, so INTENT_URL set to "" fails here even
            // when an AdRequest is present.
            if (url != null) {
                contentUrl(url);
            }

            this.live = (boolean) typeCheck(b.get(INTENT_LIVE), Boolean.class, this.live, "Expected a boolean for the value of INTENT_LIVE");
            this.threesixty = (boolean) typeCheck(b.get(INTENT_THREESIXTY), Boolean.class, this.threesixty, "Expected a boolean for the value of INTENT_THREESIXTY");

            this.preservePlayerViewSurface = (boolean) typeCheck(b.get("INTENT_PRESERVE_PLAYER_VIEW_SURFACE"), Boolean.class, this.preservePlayerViewSurface, "Expected a boolean for the value of INTENT_PRESERVE_PLAYER_VIEW_SURFACE");
            this.pushBlackScreenOnDispose = (boolean) typeCheck(b.get("INTENT_PUSH_BLACK_SCREEN_ON_DISPOSE"), Boolean.class, this.pushBlackScreenOnDispose, "Expected a boolean for the value of INTENT_PUSH_BLACK_SCREEN_ON_DISPOSE");
            this.useStandaloneMediaClock = (boolean) typeCheck(b.get("INTENT_USE_STANDALONE_MEDIA_CLOCK"), Boolean.class, this.useStandaloneMediaClock, "Expected a boolean for the value of INTENT_USE_STANDALONE_MEDIA_CLOCK");
            this.enableLooping = (boolean) typeCheck(b.get("INTENT_ENABLE_LOOPING"), Boolean.class, this.enableLooping, "Expected a boolean for the value of INTENT_ENABLE_LOOPING");
            this.useEth0 = (boolean) typeCheck(b.get("INTENT_USE_ETH0"), Boolean.class, this.useEth0, "Expected a boolean for the value of INTENT_USE_ETH0");

            // The three decoder fallback flags read here may still be switched off by the
            // PlayerConfig constructor if preferred codecs of the matching kind exist.
            this.videoDecoderFallback = (boolean) typeCheck(b.get("INTENT_VIDEO_DECODER_FALLBACK"), Boolean.class, this.videoDecoderFallback, "Expected a boolean for the value of INTENT_VIDEO_DECODER_FALLBACK");
            this.audioDecoderFallback = (boolean) typeCheck(b.get("INTENT_AUDIO_DECODER_FALLBACK"), Boolean.class, this.audioDecoderFallback, "Expected a boolean for the value of INTENT_AUDIO_DECODER_FALLBACK");
            this.unsecureDecoderFallback = (boolean) typeCheck(b.get("INTENT_UNSECURE_DECODER_FALLBACK"), Boolean.class, this.unsecureDecoderFallback, "Expected a boolean for the value of INTENT_UNSECURE_DECODER_FALLBACK");

            // Collects sideloaded tracks in a fixed order: subtitles described by Bundles first,
            // then ready-made SideloadedTrack objects, then at most one thumbnail track.
            List<SideloadedTrack> subtitles = new ArrayList<>();
            // A missing key gives an empty list, so the loop does nothing. Each element is cast to
            // Bundle as the loop takes it, so a list holding anything else throws
            // ClassCastException.
            List<Bundle> subs = (List<Bundle>) typeCheck(b.get("INTENT_SUBTITLE_BUNDLE_ARRAYLIST"), ArrayList.class, Collections.emptyList(), "Expected an ArrayList of Bundle for the value of INTENT_SUBTITLE_BUNDLE_ARRAYLIST");
            for (Bundle bundle : subs) {
                // URL and MIME type are required and checked below. Language and name may be null
                // and are passed on as they are.
                String subtitleUrl = (String) typeCheck(bundle.get("INTENT_SUBTITLE_URL"), String.class, null, "Expected a String for the value of INTENT_SUBTITLE_URL");
                String mimeType = (String) typeCheck(bundle.get("INTENT_SUBTITLE_MIME_TYPE"), String.class, null, "Expected a String for the value of INTENT_SUBTITLE_MIME_TYPE");
                String language = (String) typeCheck(bundle.get("INTENT_SUBTITLE_LANGUAGE"), String.class, null, "Expected a String for the value of INTENT_SUBTITLE_LANGUAGE");
                String name = (String) typeCheck(bundle.get("INTENT_SUBTITLE_NAME"), String.class, null, "Expected a String for the value of INTENT_SUBTITLE_NAME");

                // A missing URL or MIME type throws NullPointerException and aborts fromBundle.
                // The fields assigned above have already been written into this builder by then.
                if (subtitleUrl == null) {
                    throw new NullPointerException("null subtitle URL not permitted!");
                }
                if (mimeType == null) {
                    throw new NullPointerException("null subtitle mime type not permitted!");
                }

                subtitles.add(new SideloadedTrack.SubtitleBuilder()
                        .label(name)
                        .mimeType(mimeType)
                        .url(subtitleUrl)
                        .language(language)
                        .get());
            }
            // Expected to hold SideloadedTrack objects, which is how save writes them. They are
            // appended after the Bundle-described subtitles with no duplicate check.
            ArrayList<SideloadedTrack> inMemorySubtitles = (ArrayList<SideloadedTrack>) typeCheck(b.get("INTENT_SIDELOADED_TRACKS_ARRAYLIST"), ArrayList.class, null, "Expected an ArrayList of SideloadedTrack for the value of INTENT_SIDELOADED_TRACKS_ARRAYLIST");
            if (inMemorySubtitles != null) {
                subtitles.addAll(inMemorySubtitles);
            }
            // save never writes this key. A thumbnail track from a saved config instead comes back
            // through the sideloaded track list.
            ThumbnailDataTrack thumbnailDataTrack = (ThumbnailDataTrack) typeCheck(b.get("com.branovex.thumbnail.data"), ThumbnailDataTrack.class, null, "Expected a ThumbnailDataTrack for the value of SdkConsts.INTENT_THUMBNAILS_DATA");
            if (thumbnailDataTrack != null) {
                // The thumbnail data is converted into a SideloadedTrack built from its grid size,
                // URL, interval and type.
                subtitles.add(new SideloadedTrack.ThumbnailBuilder()
                        .gridWidth(thumbnailDataTrack.getGridWidth())
                        .gridHeight(thumbnailDataTrack.getGridHeight())
                        .url(thumbnailDataTrack.getUrl())
                        .intervalMs(thumbnailDataTrack.getTimeMs())
                        .thumbnailType(thumbnailDataTrack.getType())
                        .get());
            }
            // Always replaces the builder's list, even with an empty one when none of the three
            // sources supplied a track.
            sideloadedTracks = new ArrayList<>(subtitles);

            // Metadata travels as a JSON string; save writes metaData.toString() under the same
            // key.
            String m = (String) typeCheck(b.get(INTENT_METADATA), String.class, null, "Expected a stringified JSON for the value of INTENT_METADATA");
            if (m != null) {
                try {
                    metaData = new JSONObject(m);
                } catch (JSONException e) {
                    // Malformed JSON is rejected here, whereas the Parcel constructor only logs it
                    // and drops the value.
                    throw new IllegalArgumentException("Invalid JSON Object for key INTENT_METADATA: " + m);
                }
            }

            // All four bundles are recreated on every call, discarding any set earlier on this
            // builder.
            contentParameters = new Bundle();
            segmentParameters = new Bundle();
            contentQueryParameters = new Bundle();
            segmentQueryParameters = new Bundle();
            // Bundle.EMPTY stands in for a missing key, so the putAll calls below need no null
            // checks.
            Bundle queryParams = (Bundle) typeCheck(b.get("INTENT_QUERY_PARAMS_BUNDLE"), Bundle.class, Bundle.EMPTY, "Expected a Bundle for the value of INTENT_QUERY_PARAMS_BUNDLE");
            Bundle headerParams = (Bundle) typeCheck(b.get("INTENT_HEADER_PARAMS_BUNDLE"), Bundle.class, Bundle.EMPTY, "Expected a Bundle for the value of INTENT_HEADER_PARAMS_BUNDLE");

            // Shared headers and query parameters apply to both content and segment requests
            contentParameters.putAll(headerParams);
            segmentParameters.putAll(headerParams);
            contentQueryParameters.putAll(queryParams);
            segmentQueryParameters.putAll(queryParams);

            // Support separate parameters for content/manifest requests and segment requests
            contentParameters.putAll((Bundle) typeCheck(b.get("INTENT_CONTENT_PARAMETERS"), Bundle.class, Bundle.EMPTY, "Expected a Bundle for the value of INTENT_CONTENT_PARAMETERS"));
            // The specific bundles are merged after the shared ones, so on a duplicate key the
            // specific value wins. For example, shared header A=1 plus content parameter A=2 gives
            // content A=2 and segment A=1.
            segmentParameters.putAll((Bundle) typeCheck(b.get("INTENT_SEGMENT_PARAMETERS"), Bundle.class, Bundle.EMPTY, "Expected a Bundle for the value of INTENT_SEGMENT_PARAMETERS"));
            contentQueryParameters.putAll((Bundle) typeCheck(b.get("INTENT_CONTENT_QUERY_PARAMETERS"), Bundle.class, Bundle.EMPTY, "Expected a Bundle for the value of INTENT_CONTENT_QUERY_PARAMETERS"));
            segmentQueryParameters.putAll((Bundle) typeCheck(b.get("INTENT_SEGMENT_QUERY_PARAMETERS"), Bundle.class, Bundle.EMPTY, "Expected a Bundle for the value of INTENT_SEGMENT_QUERY_PARAMETERS"));
            // Falls back to null, not to the builder's current value, so an absent key clears
            // analytics metadata set earlier.
            analyticsMetaData = (AnalyticsMetaData) typeCheck(b.get("INTENT_ANALYTICS_DATA"), AnalyticsMetaData.class, null, "Expected a AnalyticsMetaData for the value of SdkConsts.INTENT_ANALYTICS_DATA");

            // These three fall back to the builder's current values, which on a fresh builder are
            // the SdkConsts or PlayerSDK defaults.
            audioAttributes = (AudioAttributes) typeCheck(b.get("INTENT_AUDIO_ATTRIBUTES"), AudioAttributes.class, this.audioAttributes, "Expected a AudioAttributes for the value of SdkConsts.INTENT_AUDIO_ATTRIBUTES");
            adSchedule = (AdSchedule) typeCheck(b.get("INTENT_AD_SCHEDULE"), AdSchedule.class, this.adSchedule, "Expected a AdSchedule for the value of SdkConsts.INTENT_AD_SCHEDULE");
            videoFilterConfiguration = (VideoFilterConfiguration) typeCheck(b.get("INTENT_VIDEO_FILTER"), VideoFilterConfiguration.class, this.videoFilterConfiguration, "Expected a VideoFilterConfiguration for the value of SdkConsts.INTENT_VIDEO_FILTER");
            return this;
        }

        /**
         * Copies each option from other, sharing its configuration objects, sideloaded track list,
         * metadata and parameter bundles by reference. Only the codec list is copied into a new
         * ArrayList, and a null argument throws NullPointerException. The decoder fallback flags
         * arrive as other stored them, so a fallback switched off because of explicit codecs stays
         * off in the copy.
         */
        public Builder fromConfig(PlayerConfig other) {
            if (other == null) {
                throw new NullPointerException("Null PlayerConfig not permitted!");
            }
            this.positionUs = other.positionUs;
            this.clippingStartUs = other.clippingStartUs;
            this.clippingEndUs = other.clippingEndUs;
            this.subtitlesTrackGroupIndex = other.subtitlesTrackGroupIndex;
            this.subtitlesTrackIndex = other.subtitlesTrackIndex;
            this.audioTrackGroupIndex = other.audioTrackGroupIndex;
            this.audioTrackIndex = other.audioTrackIndex;
            this.volume = other.volume;
            this.pauseOnHdmiDisconnected = other.pauseOnHdmiDisconnected;
            this.videoTrackGroupIndex = other.videoTrackGroupIndex;
            this.abrConfiguration = other.abrConfiguration;
            this.bufferConfiguration = other.bufferConfiguration;
            this.mergeVideoTracks = other.mergeVideoTracks;
            this.enableWorkaroundEveryVideoFrameIsSyncFrame = other.enableWorkaroundEveryVideoFrameIsSyncFrame;
            this.clipPeriods = other.clipPeriods;
            this.forceInStreamDrmInitData = other.forceInStreamDrmInitData;
            this.videoCodecFilter = other.videoCodecFilter;
            // The new ArrayList matters because a Builder-built config holds an unmodifiable
            // wrapper. Copying lets mediaCodecInfos, videoCodec and audioCodec append without
            // UnsupportedOperationException.
            this.preferredCodecInfos = new ArrayList<>(other.preferredCodecInfos);
            this.videoSizeFilter = other.videoSizeFilter;
            this.downloadFolder = other.downloadFolder;
            this.enableTunneling = other.enableTunneling;
            this.enableTunnelingWithoutAudio = other.enableTunnelingWithoutAudio;
            this.analyticsSessionType = other.analyticsSessionType;
            this.userID = other.userID;
            this.liveConfiguration = other.liveConfiguration;
            this.networkConfiguration = other.networkConfiguration;
            this.trickplayConfiguration = other.trickplayConfiguration;
            this.enableTrickplayMode = other.enableTrickplayMode;
            this.enableDashEventCallback = other.enableDashEventCallback;
            this.adRequest = other.adRequest;
            this.enableAdSpeedUp = other.enableAdSpeedUp;
            this.restoreSpeed = other.restoreSpeed;
            this.configurationUrl = other.configurationUrl;
            this.id = other.id;
            // Copied without contentUrl()'s non-empty check, so a null URL carried by other stays
            // null here.
            this.contentUrl = other.contentUrl;
            this.contentType = other.contentType;
            this.autoPlay = other.autoPlay;
            this.live = other.live;
            this.threesixty = other.threesixty;
            this.preferredTextLanguage = other.preferredTextLanguage;
            this.preferredAudioLanguage = other.preferredAudioLanguage;
            // Shared reference. When other came from a Builder this list is unmodifiable, and
            // sideloadedTracks() replaces it rather than adding to it.
            this.sideloadedTracks = other.sideloadedTracks;
            this.metaData = other.metaData;
            // Both configs reference the same Bundle instances, so putting values into one Bundle
            // is seen through both.
            this.contentParameters = other.contentParameters;
            this.segmentParameters = other.segmentParameters;
            this.contentQueryParameters = other.contentQueryParameters;
            this.segmentQueryParameters = other.segmentQueryParameters;
            this.drmConfiguration = other.drmConfiguration;
            this.casConfiguration = other.casConfiguration;
            this.preservePlayerViewSurface = other.preservePlayerViewSurface;
            this.pushBlackScreenOnDispose = other.pushBlackScreenOnDispose;
            this.useStandaloneMediaClock = other.useStandaloneMediaClock;
            this.enableLooping = other.enableLooping;
            this.analyticsMetaData = other.analyticsMetaData;
            this.audioAttributes = other.audioAttributes;
            this.adSchedule = other.adSchedule;
            this.videoFilterConfiguration = other.videoFilterConfiguration;
            this.useEth0 = other.useEth0;

            this.videoDecoderFallback = other.videoDecoderFallback;
            this.audioDecoderFallback = other.audioDecoderFallback;
            this.unsecureDecoderFallback = other.unsecureDecoderFallback;

            return this;
        }

        /**
         * No range check; negative values are stored as given.
         */
        public Builder positionUs(long positionUs) {
            this.positionUs = positionUs;
            return this;
        }

        /**
         * Stored as given, like the end bound; C.TIME_UNSET, the initial value, means unset.
         */
        public Builder clippingStartUs(long clippingStartUs) {
            this.clippingStartUs = clippingStartUs;
            return this;
        }

        public Builder clippingEndUs(long clippingEndUs) {
            this.clippingEndUs = clippingEndUs;
            return this;
        }

        public Builder subtitlesTrackGroupIndex(int subtitlesTrackGroupIndex) {
            this.subtitlesTrackGroupIndex = subtitlesTrackGroupIndex;
            return this;
        }

        public Builder subtitlesTrackIndex(int subtitlesTrackIndex) {
            this.subtitlesTrackIndex = subtitlesTrackIndex;
            return this;
        }

        public Builder audioTrackGroupIndex(int audioTrackGroupIndex) {
            this.audioTrackGroupIndex = audioTrackGroupIndex;
            return this;
        }

        public Builder audioTrackIndex(int audioTrackIndex) {
            this.audioTrackIndex = audioTrackIndex;
            return this;
        }

        /**
         * Stored without clamping; the initial value is 1.0.
         */
        public Builder volume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder pauseOnHdmiDisconnected(boolean pauseOnHdmiDisconnected) {
            this.pauseOnHdmiDisconnected = pauseOnHdmiDisconnected;
            return this;
        }

        public Builder videoTrackGroupIndex(int videoTrackGroupIndex) {
            this.videoTrackGroupIndex = videoTrackGroupIndex;
            return this;
        }

        public Builder abrConfiguration(AbrConfiguration abrConfiguration) {
            this.abrConfiguration = abrConfiguration;
            return this;
        }

        public Builder bufferConfiguration(BufferConfiguration bufferConfiguration) {
            this.bufferConfiguration = bufferConfiguration;
            return this;
        }

        public Builder mergeVideoTracks(boolean mergeVideoTracks) {
            this.mergeVideoTracks = mergeVideoTracks;
            return this;
        }

        public Builder clipPeriods(boolean clipPeriods) {
            this.clipPeriods = clipPeriods;
            return this;
        }

        public Builder forceInStreamDrmInitData(boolean forceInStreamDrmInitData) {
            this.forceInStreamDrmInitData = forceInStreamDrmInitData;
            return this;
        }

        public Builder enableWorkaroundEveryVideoFrameIsSyncFrame(boolean enableWorkaroundEveryVideoFrameIsSyncFrame) {
            this.enableWorkaroundEveryVideoFrameIsSyncFrame = enableWorkaroundEveryVideoFrameIsSyncFrame;
            return this;
        }

        public Builder videoCodecFilter(int videoCodecFilter) {
            this.videoCodecFilter = videoCodecFilter;
            return this;
        }

        /**
         * Appends to any codecs already listed rather than replacing them; a null argument throws
         * from addAll.
         */
        public Builder mediaCodecInfos(ArrayList<MediaCodecInfo> preferredCodecInfos) {
            if (this.preferredCodecInfos == null) {
                this.preferredCodecInfos = new ArrayList<>();
            }
            this.preferredCodecInfos.addAll(preferredCodecInfos);
            return this;
        }

        /**
         * Adds a preferred codec entry with base type video. Its presence makes the built config
         * switch off video decoder fallback.
         */
        public Builder videoCodec(String codec) {
            if (this.preferredCodecInfos == null) {
                this.preferredCodecInfos = new ArrayList<>();
            }
            this.preferredCodecInfos.add(new MediaCodecInfo(MimeTypes.BASE_TYPE_VIDEO, codec));
            return this;
        }

        /**
         * Audio counterpart of videoCodec; the entry switches off audio decoder fallback in the
         * built config.
         */
        public Builder audioCodec(String codec) {
            if (this.preferredCodecInfos == null) {
                this.preferredCodecInfos = new ArrayList<>();
            }
            this.preferredCodecInfos.add(new MediaCodecInfo(MimeTypes.BASE_TYPE_AUDIO, codec));
            return this;
        }

        public Builder videoSizeFilter(Point videoSizeFilter) {
            this.videoSizeFilter = videoSizeFilter;
            return this;
        }

        public Builder downloadFolder(String downloadFolder) {
            this.downloadFolder = downloadFolder;
            return this;
        }

        public Builder enableTunneling(boolean enableTunneling) {
            this.enableTunneling = enableTunneling;
            return this;
        }

        public Builder enableTunnelingWithoutAudio(boolean enableTunnelingWithoutAudio) {
            this.enableTunnelingWithoutAudio = enableTunnelingWithoutAudio;
            return this;
        }

        public Builder analyticsSessionType(int analyticsSessionType) {
            this.analyticsSessionType = analyticsSessionType;
            return this;
        }

        public Builder userID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder liveConfiguration(LiveConfiguration liveConfiguration) {
            this.liveConfiguration = liveConfiguration;
            return this;
        }

        public Builder networkConfiguration(NetworkConfiguration networkConfiguration) {
            this.networkConfiguration = networkConfiguration;
            return this;
        }

        public Builder trickplayConfiguration(TrickplayConfiguration trickplayConfiguration) {
            this.trickplayConfiguration = trickplayConfiguration;
            return this;
        }

        public Builder enableTrickplayMode(boolean enableTrickplayMode) {
            this.enableTrickplayMode = enableTrickplayMode;
            return this;
        }

        public Builder enableDashEventCallback(boolean enableDashEventCallback) {
            this.enableDashEventCallback = enableDashEventCallback;
            return this;
        }

        public Builder adRequest(AdRequest adRequest) {
            this.adRequest = adRequest;
            return this;
        }

        public Builder enableAdSpeedUp(boolean enableAdSpeedUp) {
            this.enableAdSpeedUp = enableAdSpeedUp;
            return this;
        }

        public Builder restoreSpeed(boolean restoreSpeed) {
            this.restoreSpeed = restoreSpeed;
            return this;
        }

        public Builder configurationUrl(String configurationUrl) {
            this.configurationUrl = configurationUrl;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * Rejects null and empty with NullPointerException. The Bundle path depends on this same
         * check for its URL.
         */
        public Builder contentUrl(String contentUrl) {
            if (contentUrl == null || contentUrl.isEmpty()) {
                throw new NullPointerException("Content url cannot be null or empty.");
            }
            this.contentUrl = contentUrl;
            return this;
        }

        /**
         * Passing -1 re-enables format guessing in get(). Other values are stored without passing
         * through SdkConsts.assertValidContentType, unlike in fromBundle.
         */
        public Builder contentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder autoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder live(boolean live) {
            this.live = live;
            return this;
        }

        public Builder threesixty(boolean threesixty) {
            this.threesixty = threesixty;
            return this;
        }

        public Builder preferredTextLanguage(String preferredTextLanguage) {
            this.preferredTextLanguage = preferredTextLanguage;
            return this;
        }

        public Builder preferredAudioLanguage(String preferredAudioLanguage) {
            this.preferredAudioLanguage = preferredAudioLanguage;
            return this;
        }

        /**
         * Replaces the list. null is allowed and becomes an empty list at build time.
         */
        public Builder sideloadedTracks(ArrayList<SideloadedTrack> sideloadedTracks) {
            this.sideloadedTracks = sideloadedTracks;
            return this;
        }

        public Builder metaData(JSONObject metaData) {
            this.metaData = metaData;
            return this;
        }

        /**
         * Replaces the whole bundle, including any shared headers fromBundle merged into it; the
         * other three parameter setters behave the same way.
         */
        public Builder contentParameters(Bundle contentParameters) {
            this.contentParameters = contentParameters;
            return this;
        }

        public Builder segmentParameters(Bundle segmentParameters) {
            this.segmentParameters = segmentParameters;
            return this;
        }

        public Builder segmentQueryParameters(Bundle segmentQueryParameters) {
            this.segmentQueryParameters = segmentQueryParameters;
            return this;
        }

        public Builder contentQueryParameters(Bundle contentQueryParameters) {
            this.contentQueryParameters = contentQueryParameters;
            return this;
        }

        public Builder drmConfiguration(DrmConfiguration drmConfiguration) {
            this.drmConfiguration = drmConfiguration;
            return this;
        }

        public Builder casConfiguration(CasConfiguration casConfiguration) {
            this.casConfiguration = casConfiguration;
            return this;
        }

        public Builder preservePlayerViewSurface(boolean preservePlayerViewSurface) {
            this.preservePlayerViewSurface = preservePlayerViewSurface;
            return this;
        }

        public Builder pushBlackScreenOnDispose(boolean pushBlackScreenOnDispose) {
            this.pushBlackScreenOnDispose = pushBlackScreenOnDispose;
            return this;
        }

        public Builder useStandaloneMediaClock(boolean useStandaloneMediaClock) {
            this.useStandaloneMediaClock = useStandaloneMediaClock;
            return this;
        }

        public Builder enableLooping(boolean enableLooping) {
            this.enableLooping = enableLooping;
            return this;
        }

        public Builder analyticsMetaData(AnalyticsMetaData analyticsMetaData) {
            this.analyticsMetaData = analyticsMetaData;
            return this;
        }

        public Builder audioAttributes(AudioAttributes audioAttributes) {
            this.audioAttributes = audioAttributes;
            return this;
        }

        public Builder adSchedule(AdSchedule adSchedule) {
            this.adSchedule = adSchedule;
            return this;
        }

        public Builder videoFilterConfiguration(VideoFilterConfiguration videoFilterConfiguration) {
            this.videoFilterConfiguration = videoFilterConfiguration;
            return this;
        }

        public Builder useEth0(boolean useEth0) {
            this.useEth0 = useEth0;
            return this;
        }

        public Builder videoDecoderFallback(boolean videoDecoderFallback) {
            this.videoDecoderFallback = videoDecoderFallback;
            return this;
        }

        public Builder audioDecoderFallback(boolean audioDecoderFallback) {
            this.audioDecoderFallback = audioDecoderFallback;
            return this;
        }

        public Builder unsecureDecoderFallback(boolean unsecureDecoderFallback) {
            this.unsecureDecoderFallback = unsecureDecoderFallback;
            return this;
        }

        public PlayerConfig get() {
            // Try to guess the content type if the type has not been set explicitly
            if (this.contentType == -1 && this.contentUrl != null) {
                this.contentType = guessFormat(this.contentUrl);
                // The type could not be guessed from the URL, so it has to be specified explicitly
                if (this.contentType == -1) {
                    throw new IllegalArgumentException("Unable to determine the content format from '" + this.contentUrl + "'. Please specify the format explicitly");
                }
            }

            return new PlayerConfig(this);
        }
    }


    /**
     * Tries to guess the content format from the specified url.
     *
     * @param contentUrl a content URL
     * @return 1 for HLS, 0 for DASH, 2 for SmoothStreaming, 3 for progressive files, 4 for RTP/UDP streams,
     * or -1 if unable to guess the content format from the url.
     */
    public static int guessFormat(String contentUrl) {
        // Declared final and assigned exactly once on each path. The labeled block below lets the
        // regex branch skip the fallback assignment without a second write.
        final int format;
        if (contentUrl == null) {
            throw new NullPointerException("NULL url not permitted!");
        } else {
            Uri uri = Uri.parse(contentUrl);
            String lastPathSegment = uri.getLastPathSegment();
            if (lastPathSegment != null) {
                contentUrl = lastPathSegment;
            } else {
                Log.w(TAG, "Unable to extract last path segment from " + contentUrl);
            }
        }

        // Lowercasing makes every check case-insensitive, so "Master.M3U8" becomes "master.m3u8"
        // and yields 1.
        contentUrl = contentUrl.toLowerCase();
        // Checks run in order: m3u8 (1), mpd (0), manifest (2), the listed progressive extensions
        // (3), then rtp/udp prefixes (4). The first three suffixes have no leading dot, so any
        // name ending in those letters matches.
        if (contentUrl.endsWith("m3u8")) {
            format = 1;
        } else if (contentUrl.endsWith("mpd")) {
            format = 0;
        } else if (contentUrl.endsWith("manifest")) {
            format = 2;
        } else if (contentUrl.endsWith(".mp4") || contentUrl.endsWith(".mp3") || contentUrl.endsWith(".ismv") || contentUrl.endsWith(".aac") || contentUrl.endsWith(".piff") || contentUrl.endsWith(".webm")) {
            // Only these six extensions count as progressive; a name such as "clip.mkv" falls
            // through to the regex and then to -1.
            format = 3;
        } else if (contentUrl.startsWith("rtp") || contentUrl.startsWith("udp")) {
            format = 4;
        } else {
            // Handles segments like "manifest(format=mpd-time-csf)", which end in a bracket rather
            // than in "manifest" and so miss the suffix test above.
            Matcher matcher = AZURE_URL_PATTERN.matcher(contentUrl);
            matching:
            {
                // matches() requires the whole text to match, and group(0) is that whole text, so
                // "mpd" or "m3u8" anywhere in it decides the result. "manifest(format=m3u8-aapl)"
                // gives 1 and "manifest(format=mpd-time-csf)" gives 0.
                if (matcher.matches()) {
                    String matched = matcher.group(0);
                    if (matched.contains("mpd")) {
                        format = 0;
                        break matching;
                    } else if (matched.contains("m3u8")) {
                        format = 1;
                        break matching;
                    }
                }
                // Reached when the pattern fails, or matches without mpd or m3u8, as with
                // "manifest(format=cmaf)". get() turns the resulting -1 into an exception.
                Log.w(TAG, "Unable to guess format for URL: " + contentUrl + ". Please specify the content type explicitly.");
                format = -1;
            }
        }
        return format;
    }

    /**
     * Persists all config parameters to a {@link Bundle} that can be later restored to a new PlayerConfig
     * object {@link Builder#Builder(Bundle)}.
     *
     * @param b The non null {@link Bundle} to fill up
     */
    public void save(Bundle b) {
        // A null Bundle throws NullPointerException. Otherwise each of this config's keys in b is
        // overwritten and other keys in b are left as they are.
        if (b == null) {
            throw new NullPointerException("null Bundle not permitted");
        }

        // A null contentUrl is written as a null string. fromBundle accepts that only when
        // INTENT_ADVERTS_DATA is also present.
        b.putString("INTENT_URL", contentUrl);
        b.putLong("INTENT_POSITION_TO_PLAY", positionUs);
        b.putLong("INTENT_CLIPPING_START", clippingStartUs);
        b.putLong("INTENT_CLIPPING_END", clippingEndUs);
        b.putInt("INTENT_AUDIO_TRACK_GROUP_IDX", audioTrackGroupIndex);
        b.putInt("INTENT_AUDIO_TRACK_IDX", audioTrackIndex);
        b.putInt("INTENT_SUBTITLE_TRACK_GROUP_IDX", subtitlesTrackGroupIndex);
        b.putInt("INTENT_SUBTITLE_TRACK_IDX", subtitlesTrackIndex);

        b.putBoolean("INTENT_START_PLAYING", autoPlay);
        // The resolved type is saved, so restoring does not guess again; a config built without a
        // URL stores -1.
        b.putInt("INTENT_CONTENT_TYPE", contentType);
        b.putFloat("INTENT_AUDIO_VOLUME", volume);
        b.putParcelable("INTENT_DRM_CONFIGURATION", drmConfiguration);
        b.putParcelable("INTENT_CAS_CONFIGURATION", casConfiguration);
        b.putBoolean("INTENT_PAUSE_ON_HDMI_DISCONNECTED", pauseOnHdmiDisconnected);
        b.putInt("INTENT_VIDEO_TRACK_GROUP_IDX", videoTrackGroupIndex);
        b.putParcelable("INTENT_ABR_CONFIGURATION", abrConfiguration);
        b.putString("INTENT_PREFERRED_AUDIO_LANGUAGE", preferredAudioLanguage);
        b.putString("INTENT_PREFERRED_TEXT_LANGUAGE", preferredTextLanguage);
        b.putString("INTENT_DOWNLOAD_FOLDER", downloadFolder);
        b.putBoolean("INTENT_TUNNELING_ENABLED", enableTunneling);
        b.putBoolean("INTENT_TUNNELING_WITHOUT_AUDIO_ENABLED", enableTunnelingWithoutAudio);
        b.putInt("INTENT_VIDEO_CODEC_FILTER", videoCodecFilter);
        // Bundles store parcelable lists only as ArrayList, so the unmodifiable list is copied
        // first; the sideloaded tracks below get the same treatment.
        b.putParcelableArrayList(INTENT_PREFERRED_CODEC_INFOS, new ArrayList<>(preferredCodecInfos));

        b.putParcelable("INTENT_VIDEO_SIZE_FILTER", videoSizeFilter);
        b.putInt("INTENT_ANALYTICS_SESSION_TYPE", analyticsSessionType);
        b.putParcelable("INTENT_BUFFER_CONFIGURATION", bufferConfiguration);
        b.putString("INTENT_USER_ID", userID);
        b.putParcelable("INTENT_LIVE_CONFIGURATION", liveConfiguration);
        b.putParcelable("INTENT_NETWORK_CONFIGURATION", networkConfiguration);
        b.putParcelable("INTENT_TRICKPLAY_CONFIGURATION", trickplayConfiguration);
        b.putBoolean("INTENT_TRICKPLAY_ENABLED", enableTrickplayMode);
        b.putBoolean("INTENT_ENABLE_DASH_EVENT_CALLBACK", enableDashEventCallback);
        b.putParcelable("INTENT_ADVERTS_DATA", adRequest);
        b.putBoolean("INTENT_ENABLE_AD_SPEED_UP", enableAdSpeedUp);
        b.putBoolean("INTENT_RESTORE_SPEED", restoreSpeed);
        b.putBoolean("INTENT_MERGE_VIDEO_TRACKS", mergeVideoTracks);
        b.putBoolean("INTENT_ENABLE_WORKAROUND_EVERY_VIDEO_FRAME_IS_SYNC_FRAME", enableWorkaroundEveryVideoFrameIsSyncFrame);
        b.putBoolean("INTENT_CLIP_PERIODS", clipPeriods);
        b.putBoolean("INTENT_FORCE_IN_STREAM_DRM_INIT_DATA", forceInStreamDrmInitData);
        b.putString(INTENT_CONFIGURATION_URL, configurationUrl);
        b.putString(INTENT_CONFIGURATION_ID, id);
        b.putBoolean(INTENT_LIVE, live);
        b.putBoolean(INTENT_THREESIXTY, threesixty);
        // Every sideloaded track, including subtitles and thumbnails that first came in through
        // other keys, is saved under this single key. fromBundle reads them back after an empty
        // Bundle-described subtitle list.
        b.putParcelableArrayList("INTENT_SIDELOADED_TRACKS_ARRAYLIST", new ArrayList<>(sideloadedTracks));
        // The already merged bundles are saved. fromBundle then finds no shared header or query
        // keys and copies these back unchanged.
        b.putBundle("INTENT_CONTENT_PARAMETERS", contentParameters);
        b.putBundle("INTENT_SEGMENT_PARAMETERS", segmentParameters);
        b.putBundle("INTENT_CONTENT_QUERY_PARAMETERS", contentQueryParameters);
        b.putBundle("INTENT_SEGMENT_QUERY_PARAMETERS", segmentQueryParameters);
        // Stored as a JSON string; fromBundle parses it back and rejects malformed text.
        b.putString(INTENT_METADATA, metaData == null ? null : metaData.toString());
        b.putBoolean("INTENT_PRESERVE_PLAYER_VIEW_SURFACE", preservePlayerViewSurface);
        b.putBoolean("INTENT_PUSH_BLACK_SCREEN_ON_DISPOSE", pushBlackScreenOnDispose);
        b.putBoolean("INTENT_USE_STANDALONE_MEDIA_CLOCK", useStandaloneMediaClock);
        b.putBoolean("INTENT_ENABLE_LOOPING", enableLooping);
        b.putParcelable("INTENT_ANALYTICS_DATA", analyticsMetaData);
        b.putParcelable("INTENT_AUDIO_ATTRIBUTES", audioAttributes);
        b.putParcelable("INTENT_AD_SCHEDULE", adSchedule);
        b.putParcelable("INTENT_VIDEO_FILTER", videoFilterConfiguration);
        b.putBoolean("INTENT_USE_ETH0", useEth0);

        // The flags are saved after the constructor's adjustment, so a restored config keeps a
        // fallback that was switched off.
        b.putBoolean("INTENT_VIDEO_DECODER_FALLBACK", videoDecoderFallback);
        b.putBoolean("INTENT_AUDIO_DECODER_FALLBACK", audioDecoderFallback);
        b.putBoolean("INTENT_UNSECURE_DECODER_FALLBACK", unsecureDecoderFallback);
    }

    /**
     * Returns a Bundle object with all configuration parameters set. The Bundle can be later passed back to
     * {@link Builder#Builder(Bundle)}.
     *
     * @return a Bundle object with all configured parameters.
     */
    public Bundle toBundle() {
        // Convenience wrapper that fills a new Bundle through save, ready for Builder(Bundle).
        Bundle b = new Bundle();
        save(b);
        return b;
    }

    /**
     * Copies every builder field. Both lists are wrapped with Collections.unmodifiableList, using
     * an empty list when null, so the public fields cannot be added to. The decoder fallback flags
     * are resolved last.
     */
    private PlayerConfig(Builder builder) {
        this.positionUs = builder.positionUs;
        this.clippingStartUs = builder.clippingStartUs;
        this.clippingEndUs = builder.clippingEndUs;
        this.subtitlesTrackGroupIndex = builder.subtitlesTrackGroupIndex;
        this.subtitlesTrackIndex = builder.subtitlesTrackIndex;
        this.audioTrackGroupIndex = builder.audioTrackGroupIndex;
        this.audioTrackIndex = builder.audioTrackIndex;
        this.volume = builder.volume;
        this.pauseOnHdmiDisconnected = builder.pauseOnHdmiDisconnected;
        this.videoTrackGroupIndex = builder.videoTrackGroupIndex;
        this.abrConfiguration = builder.abrConfiguration;
        this.bufferConfiguration = builder.bufferConfiguration;
        this.mergeVideoTracks = builder.mergeVideoTracks;
        this.enableWorkaroundEveryVideoFrameIsSyncFrame = builder.enableWorkaroundEveryVideoFrameIsSyncFrame;
        this.clipPeriods = builder.clipPeriods;
        this.forceInStreamDrmInitData = builder.forceInStreamDrmInitData;
        this.videoCodecFilter = builder.videoCodecFilter;
        this.videoSizeFilter = builder.videoSizeFilter;
        this.preferredCodecInfos = Collections.unmodifiableList(builder.preferredCodecInfos == null ? new ArrayList<MediaCodecInfo>() : builder.preferredCodecInfos);
        this.downloadFolder = builder.downloadFolder;
        this.enableTunneling = builder.enableTunneling;
        this.enableTunnelingWithoutAudio = builder.enableTunnelingWithoutAudio;
        this.analyticsSessionType = builder.analyticsSessionType;
        this.userID = builder.userID;
        this.liveConfiguration = builder.liveConfiguration;
        this.networkConfiguration = builder.networkConfiguration;
        this.trickplayConfiguration = builder.trickplayConfiguration;
        this.enableTrickplayMode = builder.enableTrickplayMode;
        this.enableDashEventCallback = builder.enableDashEventCallback;
        this.adRequest = builder.adRequest;
        this.enableAdSpeedUp = builder.enableAdSpeedUp;
        this.restoreSpeed = builder.restoreSpeed;
        this.configurationUrl = builder.configurationUrl;
        this.id = builder.id;
        this.contentUrl = builder.contentUrl;
        this.contentType = builder.contentType;
        this.autoPlay = builder.autoPlay;
        this.live = builder.live;
        this.threesixty = builder.threesixty;
        this.preferredTextLanguage = builder.preferredTextLanguage;
        this.preferredAudioLanguage = builder.preferredAudioLanguage;
        this.sideloadedTracks = Collections.unmodifiableList(builder.sideloadedTracks == null ? new ArrayList<SideloadedTrack>() : builder.sideloadedTracks);
        this.metaData = builder.metaData;
        this.contentParameters = builder.contentParameters;
        this.segmentParameters = builder.segmentParameters;
        this.contentQueryParameters = builder.contentQueryParameters;
        this.segmentQueryParameters = builder.segmentQueryParameters;
        this.drmConfiguration = builder.drmConfiguration;
        this.casConfiguration = builder.casConfiguration;
        this.preservePlayerViewSurface = builder.preservePlayerViewSurface;
        this.pushBlackScreenOnDispose = builder.pushBlackScreenOnDispose;
        this.useStandaloneMediaClock = builder.useStandaloneMediaClock;
        this.enableLooping = builder.enableLooping;
        this.analyticsMetaData = builder.analyticsMetaData;
        this.audioAttributes = builder.audioAttributes;
        this.adSchedule = builder.adSchedule;
        this.videoFilterConfiguration = builder.videoFilterConfiguration;
        this.useEth0 = builder.useEth0;

        // For each preferred codec, a mimeType equal to MimeTypes.BASE_TYPE_VIDEO turns off video
        // decoder fallback, and one equal to BASE_TYPE_AUDIO turns off audio decoder fallback.
        // Unsecure fallback is never changed. Example: a single video entry sets
        // videoDecoderFallback false and leaves audio as it was set.
        if (preferredCodecInfos.size() > 0) {
            for (MediaCodecInfo codec:preferredCodecInfos) {
                if (MimeTypes.BASE_TYPE_VIDEO.equals(codec.mimeType) && builder.videoDecoderFallback) {
                    Log.w(TAG, "Disabling video decoder fallback since an explicit video decoder was requested");
                    // The change is written into the builder itself, so the flag stays false for
                    // later get() calls on that builder. The warning is logged only once, because
                    // the condition fails afterwards.
                    builder.videoDecoderFallback = false;
                    // continue skips the audio test for an entry already identified as video.
                    continue;
                }
                if (MimeTypes.BASE_TYPE_AUDIO.equals(codec.mimeType) && builder.audioDecoderFallback) {
                    Log.w(TAG, "Disabling audio decoder fallback since an explicit audio decoder was requested");
                    builder.audioDecoderFallback = false;
                }
            }
        }
        // Read after the loop so that the adjusted builder values are the ones stored.
        this.videoDecoderFallback = builder.videoDecoderFallback;
        this.audioDecoderFallback = builder.audioDecoderFallback;
        this.unsecureDecoderFallback = builder.unsecureDecoderFallback;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field in
     * one method but not the other shifts every later read. Booleans travel as ints, where nonzero
     * means true. Values are taken as written, without the builder's validation or fallback
     * adjustment.
     */
    protected PlayerConfig(Parcel in) {
        positionUs = in.readLong();
        clippingStartUs = in.readLong();
        clippingEndUs = in.readLong();
        subtitlesTrackGroupIndex = in.readInt();
        subtitlesTrackIndex = in.readInt();
        audioTrackGroupIndex = in.readInt();
        audioTrackIndex = in.readInt();
        volume = in.readFloat();
        pauseOnHdmiDisconnected = in.readInt() != 0;
        videoTrackGroupIndex = in.readInt();
        abrConfiguration = in.readParcelable(AbrConfiguration.class.getClassLoader());
        bufferConfiguration = in.readParcelable(BufferConfiguration.class.getClassLoader());
        mergeVideoTracks = in.readInt() != 0;
        enableWorkaroundEveryVideoFrameIsSyncFrame = in.readInt() != 0;
        clipPeriods = in.readInt() != 0;
        forceInStreamDrmInitData = in.readInt() != 0;
        videoCodecFilter = in.readInt();
        videoSizeFilter = in.readParcelable(Point.class.getClassLoader());
        // readArrayList restores the codec and track lists as plain ArrayLists, not the
        // unmodifiable wrappers the builder path produces.
        preferredCodecInfos = in.readArrayList(MediaCodecInfo.class.getClassLoader());
        downloadFolder = in.readString();
        enableTunneling = in.readInt() != 0;
        enableTunnelingWithoutAudio = in.readInt() != 0;
        analyticsSessionType = in.readInt();
        userID = in.readString();
        liveConfiguration = in.readParcelable(LiveConfiguration.class.getClassLoader());
        networkConfiguration = in.readParcelable(NetworkConfiguration.class.getClassLoader());
        trickplayConfiguration = in.readParcelable(TrickplayConfiguration.class.getClassLoader());
        enableTrickplayMode = in.readInt() != 0;
        enableDashEventCallback = in.readInt() != 0;
        adRequest = in.readParcelable(AdRequest.class.getClassLoader());
        enableAdSpeedUp = in.readInt() != 0;
        restoreSpeed = in.readInt() != 0;
        configurationUrl = in.readString();
        id = in.readString();
        contentUrl = in.readString();
        contentType = in.readInt();
        autoPlay = in.readInt() != 0;
        live = in.readInt() != 0;
        threesixty = in.readInt() != 0;
        preferredTextLanguage = in.readString();
        preferredAudioLanguage = in.readString();
        sideloadedTracks = in.readArrayList(SideloadedTrack.class.getClassLoader());
        // Metadata is parcelled as its JSON string. Unlike fromBundle, malformed text is only
        // logged, and metaData becomes null.
        String metaDataString = in.readString();
        JSONObject metaData = null;
        if (metaDataString != null) {
            try {
                metaData = new JSONObject(metaDataString);
            } catch (JSONException e) {
                Log.w(TAG, "Exception reading metadata: " + e);
            }
        }
        this.metaData = metaData;
        // Each Bundle and configuration object is read with its own class's loader so that its
        // parcelled contents can be recreated.
        contentParameters = in.readParcelable(Bundle.class.getClassLoader());
        segmentParameters = in.readParcelable(Bundle.class.getClassLoader());
        contentQueryParameters = in.readParcelable(Bundle.class.getClassLoader());
        segmentQueryParameters = in.readParcelable(Bundle.class.getClassLoader());
        drmConfiguration = in.readParcelable(DrmConfiguration.class.getClassLoader());
        casConfiguration = in.readParcelable(CasConfiguration.class.getClassLoader());
        preservePlayerViewSurface = in.readInt() != 0;
        pushBlackScreenOnDispose = in.readInt() != 0;
        useStandaloneMediaClock = in.readInt() != 0;
        enableLooping = in.readInt() != 0;
        analyticsMetaData = in.readParcelable(AnalyticsMetaData.class.getClassLoader());
        audioAttributes = in.readParcelable(AudioAttributes.class.getClassLoader());
        adSchedule = in.readParcelable(AdSchedule.class.getClassLoader());
        videoFilterConfiguration = in.readParcelable(VideoFilterConfiguration.class.getClassLoader());
        useEth0 = in.readInt() != 0;

        // These last three reads pair with the last three writes in writeToParcel.
        this.videoDecoderFallback = in.readInt() != 0;
        this.audioDecoderFallback = in.readInt() != 0;
        this.unsecureDecoderFallback = in.readInt() != 0;
    }

    /**
     * Creates a {@link Builder} from this config.
     *
     * @return a Builder.
     * @see Builder#Builder(PlayerConfig)
     */
    public Builder buildUpon() {
        // The returned builder shares most members with this config by reference; see fromConfig.
        return new Builder(this);
    }

    /**
     * The field order here is the wire format read by the Parcel constructor. flags are passed on
     * to each nested parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(positionUs);
        dest.writeLong(clippingStartUs);
        dest.writeLong(clippingEndUs);
        dest.writeInt(subtitlesTrackGroupIndex);
        dest.writeInt(subtitlesTrackIndex);
        dest.writeInt(audioTrackGroupIndex);
        dest.writeInt(audioTrackIndex);
        dest.writeFloat(volume);
        // Booleans are written as 1 or 0, which the reader converts with != 0.
        dest.writeInt(pauseOnHdmiDisconnected ? 1 : 0);
        dest.writeInt(videoTrackGroupIndex);
        dest.writeParcelable(abrConfiguration, flags);
        dest.writeParcelable(bufferConfiguration, flags);
        dest.writeInt(mergeVideoTracks ? 1 : 0);
        dest.writeInt(enableWorkaroundEveryVideoFrameIsSyncFrame ? 1 : 0);
        dest.writeInt(clipPeriods ? 1 : 0);
        dest.writeInt(forceInStreamDrmInitData ? 1 : 0);
        dest.writeInt(videoCodecFilter);
        dest.writeParcelable(videoSizeFilter, flags);
        // writeList is used for both lists, so their elements must be values Parcel.writeValue
        // supports, such as Parcelable objects.
        dest.writeList(preferredCodecInfos);
        dest.writeString(downloadFolder);
        dest.writeInt(enableTunneling ? 1 : 0);
        dest.writeInt(enableTunnelingWithoutAudio ? 1 : 0);
        dest.writeInt(analyticsSessionType);
        dest.writeString(userID);
        dest.writeParcelable(liveConfiguration, flags);
        dest.writeParcelable(networkConfiguration, flags);
        dest.writeParcelable(trickplayConfiguration, flags);
        dest.writeInt(enableTrickplayMode ? 1 : 0);
        dest.writeInt(enableDashEventCallback ? 1 : 0);
        dest.writeParcelable(adRequest, flags);
        dest.writeInt(enableAdSpeedUp ? 1 : 0);
        dest.writeInt(restoreSpeed ? 1 : 0);
        dest.writeString(configurationUrl);
        dest.writeString(id);
        dest.writeString(contentUrl);
        dest.writeInt(contentType);
        dest.writeInt(autoPlay ? 1 : 0);
        dest.writeInt(live ? 1 : 0);
        dest.writeInt(threesixty ? 1 : 0);
        dest.writeString(preferredTextLanguage);
        dest.writeString(preferredAudioLanguage);
        dest.writeList(sideloadedTracks);
        // null metadata is written as a null string, which the reader turns back into null.
        dest.writeString(metaData != null ? metaData.toString() : null);
        dest.writeParcelable(contentParameters, flags);
        dest.writeParcelable(segmentParameters, flags);
        dest.writeParcelable(contentQueryParameters, flags);
        dest.writeParcelable(segmentQueryParameters, flags);
        dest.writeParcelable(drmConfiguration, flags);
        dest.writeParcelable(casConfiguration, flags);
        dest.writeInt(preservePlayerViewSurface ? 1 : 0);
        dest.writeInt(pushBlackScreenOnDispose ? 1 : 0);
        dest.writeInt(useStandaloneMediaClock ? 1 : 0);
        dest.writeInt(enableLooping ? 1 : 0);
        dest.writeParcelable(analyticsMetaData, flags);
        dest.writeParcelable(audioAttributes, flags);
        dest.writeParcelable(adSchedule, flags);
        dest.writeParcelable(videoFilterConfiguration, flags);
        dest.writeInt(useEth0 ? 1 : 0);
        // The three decoder fallback flags are written last, after useEth0, matching the reader.
        dest.writeInt(videoDecoderFallback ? 1 : 0);
        dest.writeInt(audioDecoderFallback ? 1 : 0);
        dest.writeInt(unsecureDecoderFallback ? 1 : 0);
    }

    /**
     * Folds the fields compared in equals with the usual 31 multiplier, starting from 0. Null
     * object members contribute 0, and primitives are hashed through their boxed types.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + Long.valueOf(positionUs).hashCode();
        result = 31 * result + Long.valueOf(clippingStartUs).hashCode();
        result = 31 * result + Long.valueOf(clippingEndUs).hashCode();
        result = 31 * result + Integer.valueOf(subtitlesTrackGroupIndex).hashCode();
        result = 31 * result + Integer.valueOf(subtitlesTrackIndex).hashCode();
        result = 31 * result + Integer.valueOf(audioTrackGroupIndex).hashCode();
        result = 31 * result + Integer.valueOf(audioTrackIndex).hashCode();
        result = 31 * result + Float.valueOf(volume).hashCode();
        result = 31 * result + Boolean.valueOf(pauseOnHdmiDisconnected).hashCode();
        result = 31 * result + Integer.valueOf(videoTrackGroupIndex).hashCode();
        result = 31 * result + (abrConfiguration != null ? abrConfiguration.hashCode() : 0);
        result = 31 * result + (bufferConfiguration != null ? bufferConfiguration.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(mergeVideoTracks).hashCode();
        result = 31 * result + Boolean.valueOf(enableWorkaroundEveryVideoFrameIsSyncFrame).hashCode();
        result = 31 * result + Boolean.valueOf(clipPeriods).hashCode();
        result = 31 * result + Boolean.valueOf(forceInStreamDrmInitData).hashCode();
        result = 31 * result + Integer.valueOf(videoCodecFilter).hashCode();
        result = 31 * result + (videoSizeFilter != null ? videoSizeFilter.hashCode() : 0);
        result = 31 * result + (preferredCodecInfos != null ? preferredCodecInfos.hashCode() : 0);
        result = 31 * result + (downloadFolder != null ? downloadFolder.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(enableTunneling).hashCode();
        result = 31 * result + Boolean.valueOf(enableTunnelingWithoutAudio).hashCode();
        result = 31 * result + Integer.valueOf(analyticsSessionType).hashCode();
        result = 31 * result + (userID != null ? userID.hashCode() : 0);
        result = 31 * result + (liveConfiguration != null ? liveConfiguration.hashCode() : 0);
        result = 31 * result + (networkConfiguration != null ? networkConfiguration.hashCode() : 0);
        result = 31 * result + (trickplayConfiguration != null ? trickplayConfiguration.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(enableTrickplayMode).hashCode();
        result = 31 * result + Boolean.valueOf(enableDashEventCallback).hashCode();
        result = 31 * result + (adRequest != null ? adRequest.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(enableAdSpeedUp).hashCode();
        result = 31 * result + Boolean.valueOf(restoreSpeed).hashCode();
        result = 31 * result + (configurationUrl != null ? configurationUrl.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (contentUrl != null ? contentUrl.hashCode() : 0);
        result = 31 * result + Integer.valueOf(contentType).hashCode();
        result = 31 * result + Boolean.valueOf(autoPlay).hashCode();
        result = 31 * result + Boolean.valueOf(live).hashCode();
        result = 31 * result + Boolean.valueOf(threesixty).hashCode();
        result = 31 * result + (preferredTextLanguage != null ? preferredTextLanguage.hashCode() : 0);
        result = 31 * result + (preferredAudioLanguage != null ? preferredAudioLanguage.hashCode() : 0);
        result = 31 * result + (sideloadedTracks != null ? sideloadedTracks.hashCode() : 0);
        // JSONObject is hashed through its string form, matching how equals compares it.
        result = 31 * result + (metaData != null ? metaData.toString().hashCode() : 0);
        // Only the key sets of the four parameter bundles are hashed, so bundles that differ only
        // in values give the same hash. Equality is still decided by Validate.areEqual.
        result = 31 * result + (contentParameters != null ? contentParameters.keySet().hashCode() : 0);
        result = 31 * result + (segmentParameters != null ? segmentParameters.keySet().hashCode() : 0);
        result = 31 * result + (contentQueryParameters != null ? contentQueryParameters.keySet().hashCode() : 0);
        result = 31 * result + (segmentQueryParameters != null ? segmentQueryParameters.keySet().hashCode() : 0);
        result = 31 * result + (drmConfiguration != null ? drmConfiguration.hashCode() : 0);
        result = 31 * result + (casConfiguration != null ? casConfiguration.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(preservePlayerViewSurface).hashCode();
        result = 31 * result + Boolean.valueOf(pushBlackScreenOnDispose).hashCode();
        result = 31 * result + Boolean.valueOf(useStandaloneMediaClock).hashCode();
        result = 31 * result + Boolean.valueOf(enableLooping).hashCode();
        result = 31 * result + (analyticsMetaData != null ? analyticsMetaData.hashCode() : 0);
        result = 31 * result + (audioAttributes != null ? audioAttributes.hashCode() : 0);
        result = 31 * result + (adSchedule != null ? adSchedule.hashCode() : 0);
        result = 31 * result + (videoFilterConfiguration != null ? videoFilterConfiguration.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(useEth0).hashCode();
        result = 31 * result + Boolean.valueOf(videoDecoderFallback).hashCode();
        result = 31 * result + Boolean.valueOf(audioDecoderFallback).hashCode();
        result = 31 * result + Boolean.valueOf(unsecureDecoderFallback).hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() means a subclass instance is never equal to a plain PlayerConfig,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PlayerConfig other = (PlayerConfig) o;
        // Primitives are compared with ==, object members with the null-tolerant Util.areEqual,
        // and the four parameter bundles with Validate.areEqual.
        return positionUs == other.positionUs
                && clippingStartUs == other.clippingStartUs
                && clippingEndUs == other.clippingEndUs
                && subtitlesTrackGroupIndex == other.subtitlesTrackGroupIndex
                && subtitlesTrackIndex == other.subtitlesTrackIndex
                && audioTrackGroupIndex == other.audioTrackGroupIndex
                && audioTrackIndex == other.audioTrackIndex
                && volume == other.volume
                && pauseOnHdmiDisconnected == other.pauseOnHdmiDisconnected
                && videoTrackGroupIndex == other.videoTrackGroupIndex
                && Util.areEqual(abrConfiguration, other.abrConfiguration)
                && Util.areEqual(bufferConfiguration, other.bufferConfiguration)
                && mergeVideoTracks == other.mergeVideoTracks
                && enableWorkaroundEveryVideoFrameIsSyncFrame == other.enableWorkaroundEveryVideoFrameIsSyncFrame
                && clipPeriods == other.clipPeriods
                && forceInStreamDrmInitData == other.forceInStreamDrmInitData
                && videoCodecFilter == other.videoCodecFilter
                && Util.areEqual(videoSizeFilter, other.videoSizeFilter)
                && Util.areEqual(preferredCodecInfos, other.preferredCodecInfos)
                && Util.areEqual(downloadFolder, other.downloadFolder)
                && enableTunneling == other.enableTunneling
                && enableTunnelingWithoutAudio == other.enableTunnelingWithoutAudio
                && analyticsSessionType == other.analyticsSessionType
                && Util.areEqual(userID, other.userID)
                && Util.areEqual(liveConfiguration, other.liveConfiguration)
                && Util.areEqual(networkConfiguration, other.networkConfiguration)
                && Util.areEqual(trickplayConfiguration, other.trickplayConfiguration)
                && enableTrickplayMode == other.enableTrickplayMode
                && enableDashEventCallback == other.enableDashEventCallback
                && Util.areEqual(adRequest, other.adRequest)
                && enableAdSpeedUp == other.enableAdSpeedUp
                && restoreSpeed == other.restoreSpeed
                && Util.areEqual(configurationUrl, other.configurationUrl)
                && Util.areEqual(id, other.id)
                && Util.areEqual(contentUrl, other.contentUrl)
                && contentType == other.contentType
                && autoPlay == other.autoPlay
                && live == other.live
                && threesixty == other.threesixty
                && Util.areEqual(preferredTextLanguage, other.preferredTextLanguage)
                && Util.areEqual(preferredAudioLanguage, other.preferredAudioLanguage)
                && Util.areEqual(sideloadedTracks, other.sideloadedTracks)
                // JSONObject has no value equality, so the serialized forms are compared
                && Util.areEqual(metaData != null ? metaData.toString() : null, other.metaData != null ? other.metaData.toString() : null)
                && Validate.areEqual(contentParameters, other.contentParameters)
                && Validate.areEqual(segmentParameters, other.segmentParameters)
                && Validate.areEqual(contentQueryParameters, other.contentQueryParameters)
                && Validate.areEqual(segmentQueryParameters, other.segmentQueryParameters)
                && Util.areEqual(drmConfiguration, other.drmConfiguration)
                && Util.areEqual(casConfiguration, other.casConfiguration)
                && preservePlayerViewSurface == other.preservePlayerViewSurface
                && pushBlackScreenOnDispose == other.pushBlackScreenOnDispose
                && useStandaloneMediaClock == other.useStandaloneMediaClock
                && enableLooping == other.enableLooping
                && Util.areEqual(analyticsMetaData, other.analyticsMetaData)
                && Util.areEqual(audioAttributes, other.audioAttributes)
                && Util.areEqual(adSchedule, other.adSchedule)
                && Util.areEqual(videoFilterConfiguration, other.videoFilterConfiguration)
                && useEth0 == other.useEth0
                && videoDecoderFallback == other.videoDecoderFallback
                && audioDecoderFallback == other.audioDecoderFallback
                && unsecureDecoderFallback == other.unsecureDecoderFallback;
    }

    /**
     * Returns 0, declaring no special parcel contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Start position in microseconds. A Bundle restores it only from a long value.
     */
    public final long positionUs;
    /**
     * Clip bounds in microseconds, C.TIME_UNSET when not set.
     */
    public final long clippingStartUs;
    public final long clippingEndUs;

    /**
     * Group indices default to DEFAULT_VIDEO_TRACK_GROUP_INDEX (-2). The subtitle track index
     * defaults to -1 and the audio track index to 0.
     */
    public final int subtitlesTrackGroupIndex;
    public final int subtitlesTrackIndex;
    public final int audioTrackGroupIndex;
    public final int audioTrackIndex;

    /**
     * {@link DrmConfiguration} object that holds all DRM and license acquisition related configuration parameters.
     */
    public final DrmConfiguration drmConfiguration;

    /**
     * {@link CasConfiguration} object that holds CAS related configuration parameters.
     */
    public final CasConfiguration casConfiguration;

    /**
     * Automatically pause the playback on HDMI disconnect
     */
    public final boolean pauseOnHdmiDisconnected;

    /**
     * Video track selection
     */
    public final int videoTrackGroupIndex;

    /**
     * Allows for filtering supported video formats
     */
    public final int videoCodecFilter;

    /**
     * Video decoder fallback; disabled when an explicit video decoder is requested
     */
    public final boolean videoDecoderFallback;

    /**
     * Audio decoder fallback; disabled when an explicit audio decoder is requested
     */
    public final boolean audioDecoderFallback;

    /**
     * Unsecure decoder fallback
     */
    public final boolean unsecureDecoderFallback;

    /**
     * Type of analytics session to create.
     */
    public final int analyticsSessionType;

    /**
     * User defined identification string that can be attached to playback sessions.
     */
    public final String userID;

    /**
     * Live stream configuration
     */
    public final LiveConfiguration liveConfiguration;

    /**
     * Network configuration
     */
    public final NetworkConfiguration networkConfiguration;

    /**
     * Trickplay configuration
     */
    public final TrickplayConfiguration trickplayConfiguration;

    /**
     * Trickplay mode
     */
    public final boolean enableTrickplayMode;

    /**
     * DASH event callback
     */
    public final boolean enableDashEventCallback;

    /**
     * Advertising data
     */
    public final AdRequest adRequest;

    /**
     * Ad UI configuration
     */
    public final boolean enableAdSpeedUp;
    /**
     * Copied from the builder, where it defaults to PlayerSDK.RESTORE_SPEED and travels under
     * INTENT_RESTORE_SPEED.
     */
    public final boolean restoreSpeed;

    /**
     * HTTP header and query parameters
     */
    public final Bundle contentParameters;
    /**
     * Built by fromBundle from the shared header values overlaid by INTENT_SEGMENT_PARAMETERS. The
     * two query bundles are built the same way from the shared query bundle.
     */
    public final Bundle segmentParameters;
    public final Bundle contentQueryParameters;
    public final Bundle segmentQueryParameters;

    /**
     * Initial audio volume
     */
    public final float volume;

    /**
     * The initial audio attributes
     */
    public AudioAttributes audioAttributes;

    /**
     * Defaults to SdkConsts.DEFAULT_BUFFER_CONFIGURATION, while abrConfiguration below defaults to
     * null.
     */
    public final BufferConfiguration bufferConfiguration;

    public final AbrConfiguration abrConfiguration;

    /**
     * null unless set; saved under INTENT_DOWNLOAD_FOLDER.
     */
    public final String downloadFolder;

    /**
     * Enable tunneled video playback if supported.
     */
    public final boolean enableTunneling;

    /**
     * Tunneling without audio.
     */
    public final boolean enableTunnelingWithoutAudio;

    /**
     * Merge video tracks into a single group
     */
    public final boolean mergeVideoTracks;

    /**
     * Enables a workaround where every video frame is marked as KEY frame by MediaExtractor.
     */
    public final boolean enableWorkaroundEveryVideoFrameIsSyncFrame;

    /**
     * Clip period outside requested times range
     */
    public final boolean clipPeriods;

    /**
     * Force the use of in-stream DRM init data.
     */
    public final boolean forceInStreamDrmInitData;

    /**
     * Preferred codecs info
     */
    public final List<MediaCodecInfo> preferredCodecInfos;

    /**
     * The preferred audio language. OPTIONAL.
     */
    public final String preferredAudioLanguage;
    /**
     * The preferred text language. OPTIONAL.
     */
    public final String preferredTextLanguage;

    /**
     * Allows to provide different size limits that will force the player to choose the best fitting video track.
     */
    public final Point videoSizeFilter;

    /**
     * Returns the value of {@link Builder#configurationUrl(String)} that was used for configuring this PlayerConfig
     * object
     *
     * @return the value of {@link Builder#configurationUrl(String)}
     */
    public final String configurationUrl;

    /**
     * Saved and restored under INTENT_CONFIGURATION_ID.
     */
    public final String id;

    /**
     * Non-empty when set through the builder's URL methods. It is null when a Bundle supplied an
     * AdRequest instead, or when a null value was copied or unparcelled.
     */
    public final String contentUrl;
    /**
     * The content type, see {@link #guessFormat(String)} for the values.
     */
    public final int contentType;

    /**
     * autoPlay defaults to true, while live and threesixty default to false.
     */
    public final boolean autoPlay;
    public final boolean live;
    public final boolean threesixty;

    /**
     * May be null; compared and hashed through its toString() form.
     */
    public final JSONObject metaData;


    /**
     * Use a standalone media playback clock.
     */
    public boolean useStandaloneMediaClock;

    /**
     * Enable media playback loop
     */
    public final boolean enableLooping;

    /**
     * Unmodifiable when built by the Builder. Filled from a Bundle, it holds Bundle-described
     * subtitles first, then in-memory tracks, then any thumbnail track.
     */
    public final List<SideloadedTrack> sideloadedTracks;

    /**
     * This flag and pushBlackScreenOnDispose both default to false and are saved as booleans.
     */
    public final boolean preservePlayerViewSurface;

    public final boolean pushBlackScreenOnDispose;

    /**
     * Not final. fromBundle sets it to null when INTENT_ANALYTICS_DATA is absent.
     */
    public AnalyticsMetaData analyticsMetaData;

    /**
     * Advert schedule
     */
    public AdSchedule adSchedule;

    /**
     * Defaults to true in the builder.
     */
    public final boolean useEth0;


    /**
     * Defaults to PlayerSDK.VIDEO_FILTER, and a Bundle without INTENT_VIDEO_FILTER keeps the
     * builder's current value.
     */
    public final VideoFilterConfiguration videoFilterConfiguration;
}
