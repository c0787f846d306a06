/*
 * Receives a callback when the video renderer draws its first frame onto a Surface.
 */
package com.branovex.android.player;

import android.view.Surface;

/**
 * Hears the video renderer.
 */
public interface VideoRendererListener {
    void onRenderedFirstFrame(Surface surface);
}
