/*
 * Supplies empty bodies for the player callbacks declared here, so a subclass overrides only the
 * events it handles and every other callback does nothing. The class holds no state and imposes no
 * call order.
 */
package com.branovex.android.player;

import com.branovex.android.player.exceptions.BranovexPlayerException;

/**
 * Convenient class that implements
 * all player listener methods as a no-op
 */
public abstract class AbstractPlayerListener implements PlayerListener {

    @Override
    public void onStateChanged(PlayerController.State newState){

    }

    /**
     * A subclass that does not override this ignores fatal errors without any trace, so such a
     * subclass should handle them here or in onError.
     */
    @Override
    public void onFatalErrorOccurred(BranovexPlayerException e){

    }

    @Override
    public void onError(BranovexPlayerException e){

    }

    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio){

    }

    @Override
    public void onSeekCompleted() {

    }

    @Override
    public void onSeekTo(long msec){

    }

    @Override
    public void onTrackKeyStatusChanged() {

    }

    @Override
    public void onDurationChanged(long duration) {

    }

    @Override
    public void onSeekRangeChanged(long start, long end) {

    }

    @Override
    public void onSpeedChanged(float speed){

    }

    @Override
    public void onDisplayChanged(DisplayInfo displayInfo, boolean isClear) {

    }

    /**
     * Empty on purpose. A subclass that overrides it should keep its work short if it is called
     * often.
     */
    @Override
    public void onPlaybackPositionChanged(long positionUs){

    }

    @Override
    public void onPlayerModelChanged(){

    }

    @Override
    public void onFullyBuffered() {

    }

}
