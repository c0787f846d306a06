/*
 * Receives each new subtitle style, or null to return to the default style.
 */
package com.branovex.android.subtitles;

/**
 * Applies a SubtitlesStyle (null: the default style).
 */
public interface SubtitlesStyleObserver {
    void onStyleChange(SubtitlesStyle style);
}
