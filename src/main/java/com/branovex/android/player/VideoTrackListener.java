/*
 * Forwards the ExoPlayer video renderer's size changes and first-frame events to the shared
 * PlayerListeners. It keeps no state of its own.
 */
package com.branovex.android.player;

import android.view.Surface;

import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Passes the video renderer's size and first-frame events to the controller's listeners.
 */
public class VideoTrackListener implements VideoRendererEventListener {
    private final PlayerListeners listeners;

    public VideoTrackListener(PlayerListeners listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Width, height and the pixel aspect ratio are passed on unchanged.
        listeners.fireVideoSizeChanged(videoSize.width, videoSize.height, videoSize.pixelWidthHeightRatio);
    }

    @Override
    public void onRenderedFirstFrame(Object output, long renderTimeMs) {
        // When the render output is not a Surface, listeners receive null instead.
        listeners.fireRenderedFirstFrame(output instanceof Surface ? (Surface) output : null);
    }
}
