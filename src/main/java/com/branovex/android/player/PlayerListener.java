/*
 * Callbacks for one controller's playback events; onSeekTo gives milliseconds while
 * onPlaybackPositionChanged gives microseconds, and errors arrive through onError or, separately,
 * onFatalErrorOccurred.
 */
package com.branovex.android.player;

import com.branovex.android.player.exceptions.BranovexPlayerException;

/**
 * Hears the state, errors, size, seeks, duration, speed and position of a PlayerController.
 */
public interface PlayerListener {
    void onStateChanged(PlayerController.State newState);

    void onFatalErrorOccurred(BranovexPlayerException e);

    void onError(BranovexPlayerException e);

    void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio);

    void onSeekCompleted();

    void onSeekTo(long msec);

    void onTrackKeyStatusChanged();

    void onDurationChanged(long duration);

    void onSeekRangeChanged(long start, long end);

    void onSpeedChanged(float speed);

    void onDisplayChanged(DisplayInfo displayInfo, boolean isClear);

    void onPlaybackPositionChanged(long positionUs);

    void onPlayerModelChanged();

    void onFullyBuffered();
}
