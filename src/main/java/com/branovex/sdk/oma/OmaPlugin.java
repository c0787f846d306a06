/*
 * Plugs OMA DRM playback into the player SDK. register() adds a track renderer plugin, the Oma DRM
 * type, a native library name and a user agent token to the SDK. Each Builder from that plugin
 * accepts only audio and video tracks: an Oma DRM configuration is required, or no configuration
 * at all if clear playback is allowed. The first DrmTodayConfiguration seen creates one
 * OmaDrmSessionManager, and all later audio and video renderers from that builder share it. CAS
 * configurations are never supported. The HTTP timeouts are static, so every instance shares them.
 */
package com.branovex.sdk.oma;

import android.content.Context;
import android.os.Handler;

import com.branovex.android.PlayerSDK;
import com.branovex.android.Plugin;
import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.network.UserAgent;
import com.branovex.android.player.AudioCapabilitiesManager;
import com.branovex.android.player.AudioTrackListener;
import com.branovex.android.player.CLLibraryLoader;
import com.branovex.android.player.DefaultMediaCodecSelector;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.TrackRendererPlugin;
import com.branovex.android.player.VideoTrackListener;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

import java.io.File;

public class OmaPlugin extends Plugin {
    private static final String TAG = OmaPlugin.class.getSimpleName();
    /**
     * Read by Builder.isTypeSupported only when a track comes with no DRM configuration.
     */
    private final boolean allowClearPlayback;

    /**
     * Static and non-final, so one value is shared process-wide by all plugin instances; defaults
     * to 5000 ms until a setter changes it.
     */
    public static int HTTP_CONNECTION_TIMEOUT_MS = 5000;
    public static int HTTP_READ_TIMEOUT_MS = 5000;

    /**
     * Package-private, so only code in this package can change the shared connection timeout; the
     * change affects every instance.
     */
    static void setHttpConnectionTimeoutMs(int httpConnectionTimeoutMs) {
        HTTP_CONNECTION_TIMEOUT_MS = httpConnectionTimeoutMs;
    }

    static void setHttpReadTimeoutMs(int httpReadTimeoutMs) {
        HTTP_READ_TIMEOUT_MS = httpReadTimeoutMs;
    }

    /**
     * Does not allow clear playback.
     */
    public OmaPlugin() {
        // Delegates with false, so a track without DRM configuration is rejected.
        this(false);
    }

    /**
     * @param allowClearPlayback when true, then it is allowed to playback a source with no DRM / Clear
     *                           playback.
     */
    public OmaPlugin(boolean allowClearPlayback) {
        this.allowClearPlayback = allowClearPlayback;

    }

    @Override
    protected void register() {
        PlayerSDK.register(new OmaTrackRendererPlugin());
        PlayerSDK.register(Drm.Oma);
        CLLibraryLoader.register("omaplugin");
        UserAgent.register("Oma", "Universal");
        Log.i(TAG, "Registered OMA Plugin version 4.2.61 with keys for: Universal");
    }


    /**
     * Builds a session manager with no configuration and no controller only to call clearCache on
     * it; what gets removed is decided inside OmaDrmSessionManager.
     */
    public static void deleteLocalLicenses() {
        new OmaDrmSessionManager(null, null).clearCache();
    }

    /**
     * Prefers the app's external files directory, falls back to the internal files directory, and
     * returns null if both are unavailable; PlayerSDK.getContext() must already be set, or the
     * first call throws.
     */
    static String getWorkingDirectory() {
        final String appRootDir;
        File ioRoot = PlayerSDK.getContext().getExternalFilesDir(null);
        if (ioRoot != null) {
            appRootDir = ioRoot.getAbsolutePath();
        } else {
            File fileRoot = PlayerSDK.getContext().getFilesDir();
            if (fileRoot != null) {
                appRootDir = fileRoot.getAbsolutePath();
            } else {
                appRootDir = null;
            }

        }
        return appRootDir;
    }

    @Override
    public String getId() {
        return "oma";
    }

    /**
     * Every create() returns a fresh Builder, so session managers are never shared between
     * builders.
     */
    private class OmaTrackRendererPlugin implements TrackRendererPlugin {

        @Override
        public TrackRendererBuilder create() {
            return new Builder();
        }

        class Builder implements TrackRendererPlugin.TrackRendererBuilder {
            /**
             * Stays null for clear playback or non-DrmToday configurations, in which case
             * renderers are built without a session manager.
             */
            private OmaDrmSessionManager drmSessionManager;

            @Override
            public boolean isTypeSupported(Type rendererType, DrmConfiguration drmConfiguration) {
                // Audio checks the resolved audio DRM and video checks the main resolved DRM, so a
                // stream can pass for audio and fail for video. Example: resolvedAudioDrm() == Oma
                // with resolvedDrm() != Oma gives true for Audio and false for Video; any other
                // track type is always false.
                if (rendererType == Type.Audio || rendererType == Type.Video) {
                    if (drmConfiguration != null) {
                        switch (rendererType) {
                            case Audio:
                                return drmConfiguration.resolvedAudioDrm() == Drm.Oma;
                            // Only Audio and Video reach this switch, so default simply shares the
                            // video branch.
                            default:
                            case Video:
                                return drmConfiguration.resolvedDrm() == Drm.Oma;
                        }
                    } else {
                        return allowClearPlayback;
                    }
                }

                return false;
            }

            @Override
            public boolean isDefault() {
                return true;
            }

            @Override
            public RendererCapabilities getRendererCapabilities(Context context, Type rendererType, DrmConfiguration drmConfiguration) {
                // Builds a throwaway renderer with a default codec selector and no session
                // manager, handler or listener, only to expose its capabilities.
                if (!isTypeSupported(rendererType, drmConfiguration)) {
                    return null;
                }
                switch (rendererType) {
                    case Audio:
                        return createAudioRenderer(context, new DefaultMediaCodecSelector(), null, drmConfiguration, null, null);
                    case Video:
                        return createVideoRenderer(context, new DefaultMediaCodecSelector(), null, drmConfiguration, null, null);
                }
                return null;
            }

            @Override
            public TrackRendererContainer createRenderer(Type rendererType, PlayerController controller, DrmConfiguration drmConfiguration) throws BranovexPlayerException {
                if (!isTypeSupported(rendererType, drmConfiguration)) {
                    return null;
                }
                // Lazily created once, on the first supported track, then reused for every later
                // call on this builder.
                if (drmSessionManager == null) {
                    if (drmConfiguration != null && drmConfiguration instanceof DrmTodayConfiguration) {
                        drmSessionManager = new OmaDrmSessionManager((DrmTodayConfiguration) drmConfiguration, controller);
                    }
                }
                switch (rendererType) {
                    case Audio:
                        // Live renderers use the controller's codec selector, main handler and
                        // listeners instead of the defaults used for capability queries.
                        return new TrackRendererContainer(createAudioRenderer(controller.getContext(), controller.getMediaCodecSelector(), drmSessionManager, drmConfiguration, controller.getMainHandler(), new AudioTrackListener(controller.getPlayerListeners())), null);
                    case Video:
                        return new TrackRendererContainer(createVideoRenderer(controller.getContext(), controller.getMediaCodecSelector(), drmSessionManager, drmConfiguration, controller.getMainHandler(), new VideoTrackListener(controller.getPlayerListeners())), null);
                }
                return null;

            }

            @Override
            public TrackRendererContainer createRenderer(Type rendererType,
                                                         PlayerController controller,
                                                         CasConfiguration casConfiguration)
                    throws BranovexPlayerException {
                // CAS is not handled: this returns null, and isTypeSupported below always returns
                // false for CAS.
                return null;
            }

            @Override
            public boolean isTypeSupported(Type rendererType, CasConfiguration casConfiguration) {
                return false;
            }

            private BaseRenderer createAudioRenderer(Context context, MediaCodecSelector mediaCodecSelector, OmaDrmSessionManager drmSessionManager, DrmConfiguration drmConfiguration, Handler eventHandler, AudioTrackListener listener) {
                // With no DRM configuration, clear samples may play without keys; otherwise the
                // configuration's playClearSamplesWithoutKeys decides. The same rule applies to
                // video below.
                return new OmaMediaAudioTrackRenderer(
                        mediaCodecSelector,
                        drmSessionManager,
                        drmConfiguration == null ? true : drmConfiguration.playClearSamplesWithoutKeys, eventHandler, listener, AudioCapabilitiesManager.getInstance(context).getAudioCapabilities(), C.STREAM_TYPE_MUSIC);
            }

            private BaseRenderer createVideoRenderer(Context context, MediaCodecSelector mediaCodecSelector, OmaDrmSessionManager drmSessionManager, DrmConfiguration drmConfiguration, Handler eventHandler, VideoTrackListener listener) {
                return new OmaMediaVideoTrackRenderer(
                        context, mediaCodecSelector, 1, 5000,
                        drmSessionManager,
                        drmConfiguration == null ? true : drmConfiguration.playClearSamplesWithoutKeys, eventHandler, listener, 50);
            }
        }

    }

}
