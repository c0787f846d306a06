/*
 * onRenderedFirstFrame is the only callback here, and its default body does nothing.
 */
package com.branovex.android.player;

import android.view.Surface;

/**
 * A VideoRendererListener that ignores every event; override what is needed.
 */
public abstract class AbstractVideoRendererListener implements VideoRendererListener {
    @Override
    public void onRenderedFirstFrame(Surface surface) {
    }
}
