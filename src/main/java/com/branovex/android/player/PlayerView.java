/*
 * Stacks a SurfaceView inside an AspectRatioFrameLayout, a SubtitleView above it and each
 * PlayerViewPlugin's component, then links one PlayerController to them. A SurfaceHolder callback
 * keeps surfaceState, so the surface reaches a controller whether the controller or the surface
 * arrives first. getPlayerController creates the controller lazily, and setPlayerController moves
 * the size listener, component views and surface from the old controller to the new.
 */
package com.branovex.android.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branovex.android.PlayerSDK;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

/**
 * The player view of the SDK: a video surface in an aspect-ratio frame, a subtitle view and the
 * components of the registered PlayerViewPlugins, with the PlayerController that plays into it
 * (created on first use). scalingMode: 0 fit, 1 fill (zoom), 2 stretch.
 */
public class PlayerView extends FrameLayout implements IPlayerView {
    private final AspectRatioFrameLayout contentFrame;
    private final SurfaceView surfaceView;
    private final SubtitleView subtitleView;
    private PlayerController playerController;
    private int scalingMode;
    /**
     * READY between surfaceCreated and surfaceDestroyed; checked before any controller is given
     * the surface.
     */
    private Surface surfaceState = Surface.NONE;
    private final PlayerListener videoSizeListener = new AbstractPlayerListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
            // Ratio is width * pixel ratio / height, e.g. 1920x1080 at 1.0 gives about 1.78; a
            // zero height gives 1 instead of dividing by zero.
            contentFrame.setAspectRatio(height == 0 ? 1 : width * pixelWidthHeightRatio / height);
        }
    };

    private enum Surface {
        NONE,
        READY
    }

    private final PlayerViewLifecycleDelegate lifecycleDelegate = new PlayerViewLifecycleDelegate() {
        @Override
        public void start() {
            setVisible(true);
        }

        @Override
        public void resume() {
            PlayerController controller = tryPlayerController();
            if (controller != null && surfaceState == Surface.READY) {
                controller.setSurface(surfaceView.getHolder().getSurface());
            }
        }

        @Override
        public void releasePlayer() {
            PlayerController controller = tryPlayerController();
            if (controller != null) {
                controller.release();
            }
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentFrame = new AspectRatioFrameLayout(context);
        surfaceView = new SurfaceView(context);
        // Surface first, then subtitles, so subtitles are drawn over the video.
        contentFrame.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        subtitleView = new SubtitleView(context);
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Plugin components are attached after the built-in views; a plugin whose create returns
        // null adds nothing.
        for (PlayerViewPlugin plugin : PlayerSDK.getPlayerViewPlugins()) {
            PlayerViewPlugin.PlayerViewComponent component = plugin.create();
            if (component != null) {
                component.attach(this);
            }
        }
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Marked READY before handing over the surface, so a controller set later also
                // receives it.
                surfaceState = Surface.READY;
                PlayerController controller = tryPlayerController();
                if (controller != null) {
                    controller.setSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Cleared first so later attachments do not pass the destroyed surface.
                surfaceState = Surface.NONE;
                PlayerController controller = tryPlayerController();
                if (controller != null) {
                    controller.setSurface(null);
                }
            }
        });
    }

    /**
     * The controller of this view, created (and given this view) on first use.
     */
    public PlayerController getPlayerController() {
        if (playerController == null) {
            // Only this getter creates a controller; tryPlayerController never does.
            setPlayerController(new PlayerController(getContext()));
        }
        return playerController;
    }

    @Override
    public PlayerController tryPlayerController() {
        return playerController;
    }

    @Override
    public void setPlayerController(PlayerController controller) {
        if (playerController == controller) {
            return;
        }
        if (playerController != null) {
            // The old controller is fully unlinked before the new one is linked, so it stops
            // resizing this view.
            playerController.setPlayerView(null);
            playerController.unsetComponentViews();
            playerController.removePlayerListener(videoSizeListener);
        }
        playerController = controller;
        if (controller != null) {
            controller.setPlayerView(this);
            controller.scanComponentViews(this);
            controller.addPlayerListener(videoSizeListener);
            // An existing surface sends no new surfaceCreated, so it is handed over here.
            if (surfaceState == Surface.READY) {
                controller.setSurface(surfaceView.getHolder().getSurface());
            }
        }
    }

    public PlayerViewLifecycleDelegate getLifecycleDelegate() {
        return lifecycleDelegate;
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    public int getScalingMode() {
        return scalingMode;
    }

    public void setScalingMode(int scalingMode) {
        this.scalingMode = scalingMode;
        // 1 gives ZOOM, 2 gives FILL, anything else, including 0 and unknown values, gives FIT.
        contentFrame.setResizeMode(scalingMode == 1 ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                : scalingMode == 2 ? AspectRatioFrameLayout.RESIZE_MODE_FILL : AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    @Override
    public ViewGroup getRootView() {
        // Returns this view instead of the topmost view that View.getRootView normally returns.
        return this;
    }

    @Override
    public void setVisible(boolean visible) {
        // INVISIBLE, not GONE, so the view keeps its layout space when hidden.
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void prepareSurface() {
        surfaceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeSurface() {
        surfaceView.setVisibility(View.GONE);
    }
}
