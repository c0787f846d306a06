/*
 * Plugs subtitle rendering into the player SDK by registering three plugins, the library name
 * "subtitlesplugin" and a preview builder when register is called. For each PlayerController, the
 * controller plugin adds a SubtitlesPluginComponent. The track renderer plugin later finds that
 * component and builds a SubtitlesTrackRenderer bound to the controller's subtitles view and main
 * looper. It then sets the renderer as the component's view listener, so later view changes reach
 * it. The view plugin creates the view component and hands it this plugin, while the enabled flag
 * decides whether subtitle tracks are reported as supported.
 */
package com.branovex.sdk.subtitles;

import android.content.Context;

import com.branovex.android.PlayerSDK;
import com.branovex.android.Plugin;
import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.CLLibraryLoader;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerControllerPlugin;
import com.branovex.android.player.PlayerViewPlugin;
import com.branovex.android.player.TrackRendererPlugin;
import com.branovex.android.player.VisualComponentProxy;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.RendererCapabilities;

public class SubtitlesPlugin extends Plugin {
    private static final String TAG = "SubtitlesPlugin";

    /**
     * Resource id of the subtitles view; createRenderer looks the view up with it in the
     * PlayerController.
     */
    public static final int SUBTITLES_VIEW_ID = R.id.presto_branovex_subtitles_view;

    /**
     * Read on every isTypeSupported call, so turning it off stops renderers being offered for
     * later queries but leaves renderers already created running.
     */
    private boolean enabled = true;


    /**
     * Registers the controller, track renderer and view plugins, then registers the library name
     * with CLLibraryLoader and installs the SDK-wide subtitle preview builder; the view plugin
     * gets this instance so its components can reach the plugin.
     */
    @Override
    protected void register() {
        PlayerSDK.register(new SubtitlesPlayerControllerPlugin());
        PlayerSDK.register(new SubtitlesTrackRendererPlugin());
        PlayerSDK.register(new SubtitlesPlayerViewPlugin(this));

        CLLibraryLoader.register("subtitlesplugin");
        PlayerSDK.SUBTITLE_PREVIEW_BUILDER = new BranovexSubtitlesPreviewBuilder();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String getId() {
        return "subtitles-native-cl";
    }



    /**
     * Hands out a fresh Builder on every create call; the Builder reads the outer plugin's enabled
     * flag, which is why this class is an inner, non-static one.
     */
    private class SubtitlesTrackRendererPlugin implements TrackRendererPlugin {
        @Override
        public TrackRendererBuilder create() {
            return new Builder();
        }

        class Builder implements TrackRendererBuilder {

            @Override
            public boolean isTypeSupported(Type type, DrmConfiguration drmConfiguration) {
                // Supported only for the Subtitle type while the plugin is enabled; any other
                // type, or a disabled plugin, yields false.
                return SubtitlesPlugin.this.isEnabled() && type == Type.Subtitle;
            }

            @Override
            public boolean isDefault() {
                return true;
            }

            @Override
            public RendererCapabilities getRendererCapabilities(Context context, Type type, DrmConfiguration drmConfiguration) {
                // Returns the shared static capabilities, the same object SubtitlesTrackRenderer
                // delegates its own format checks to, so both answers agree; null tells the caller
                // this builder does not handle the type.
                if (isTypeSupported(type, drmConfiguration)) {
                    return SubtitlesTrackRenderer.RENDERER_CAPABILITIES;
                } else {
                    return null;
                }
            }

            @Override
            public TrackRendererContainer createRenderer(Type type, PlayerController playerController, DrmConfiguration drmConfiguration) throws BranovexPlayerException {
                if (isTypeSupported(type, drmConfiguration)) {

                    // If no view is found here, the renderer can still receive one later through
                    // the listener set below.
                    SubtitlesView subtitlesView = (SubtitlesView) playerController.getComponentView(SUBTITLES_VIEW_ID);
                    SubtitlesPluginComponent cmp = playerController.getComponent(SubtitlesPluginComponent.class);
                    if (cmp == null) {
                        // The component is added by SubtitlesPlayerControllerPlugin.create;
                        // without it the renderer could not be told about view changes, so
                        // creation fails at once.
                        throw new IllegalStateException("SubtitlesPluginComponent not found in PlayerController");
                    }

                    // The renderer's handler is built on the controller's main looper.
                    SubtitlesTrackRenderer subtitlesTrackRenderer =
                            new SubtitlesTrackRenderer(
                                    subtitlesView,
                                    playerController.getMainHandler().getLooper(),
                                    playerController
                            );

                    // Registers the renderer for component-view changes, so a replaced or removed
                    // subtitles view is passed to its setView.
                    cmp.setComponentViewListener(subtitlesTrackRenderer);

                    return new TrackRendererContainer(subtitlesTrackRenderer, null);
                } else {
                    return null;
                }
            }

            /**
             * Conditional-access content is never handled by this builder, so the CAS overloads
             * report unsupported and create nothing.
             */
            @Override
            public boolean isTypeSupported(Type type, CasConfiguration casConfiguration) {
                return false;
            }

            @Override
            public TrackRendererContainer createRenderer(Type type, PlayerController playerController, CasConfiguration casConfiguration) throws BranovexPlayerException {
                return null;
            }
        }

    }


    /**
     * Marker component added to each PlayerController; id returns its own class, the same key
     * createRenderer passes to getComponent.
     */
    private static class SubtitlesPluginComponent extends VisualComponentProxy {
        @Override
        public Class id() {
            return SubtitlesPluginComponent.class;
        }
    }


    /**
     * Creates a subtitles view component for the player view each time, passing the owning plugin
     * on.
     */
    private static class SubtitlesPlayerViewPlugin implements PlayerViewPlugin {

        private SubtitlesPlugin subtitlesPlugin;

        public SubtitlesPlayerViewPlugin(SubtitlesPlugin subtitlesPlugin) {
            this.subtitlesPlugin = subtitlesPlugin;
        }

        @Override
        public PlayerViewComponent create() {
            return new SubtitlesViewComponentImpl(subtitlesPlugin);
        }

        @Override
        public String toString() {
            return "SubtitleViewComponent";
        }


    }

    /**
     * Makes a new SubtitlesPluginComponent on each create call, one per PlayerController; the
     * field keeps only the most recent one.
     */
    private static class SubtitlesPlayerControllerPlugin implements PlayerControllerPlugin {

        private SubtitlesPluginComponent subtitlesPluginComponent = null;

        @Override
        public Component create(PlayerController playerController) {
            return subtitlesPluginComponent = new SubtitlesPluginComponent();
        }

    }


}
