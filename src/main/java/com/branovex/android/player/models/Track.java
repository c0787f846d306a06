/*
 * Serves as the base of all track models. It keeps the track's position both among the selectable
 * tracks and in the player's group/track structure; all three indexes start at -1 and are set by
 * the code building the model. Equality and hashing use only these indexes and the exact class.
 * Subclasses add their own fields on top by calling super first.
 */
package com.branovex.android.player.models;

import com.branovex.android.player.DashDescriptor;

import java.util.List;
import java.util.Locale;

/**
 * A track of the player model: its index among the selectable tracks and its group/track index in
 * the player's track groups (-1 when unset), with the DASH descriptors of its adaptation set.
 */
public abstract class Track {
    /**
     * -1 means not yet placed; equality compares the values as they are, so two unplaced tracks of
     * one class compare equal here.
     */
    private int trackIndex = -1;
    private int originalGroupIndex = -1;
    private int originalTrackIndex = -1;
    private List<DashDescriptor> descriptors;

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public int getOriginalGroupIndex() {
        return originalGroupIndex;
    }

    public void setOriginalGroupIndex(int originalGroupIndex) {
        this.originalGroupIndex = originalGroupIndex;
    }

    public int getOriginalTrackIndex() {
        return originalTrackIndex;
    }

    public void setOriginalTrackIndex(int originalTrackIndex) {
        this.originalTrackIndex = originalTrackIndex;
    }

    public List<DashDescriptor> getDescriptors() {
        return descriptors;
    }

    public void setDescriptors(List<DashDescriptor> descriptors) {
        this.descriptors = descriptors;
    }

    /**
     * The language's name in the device language, or the code itself when unknown.
     */
    protected static String getLocalizedLanguageName(String language) {
        // Null or empty codes yield "" rather than an empty-locale display name.
        if (language == null || language.isEmpty()) {
            return "";
        }
        // The display name is in the device's default locale. The fallback returns the code itself
        // when the lookup gives an empty string.
        String name = new Locale(language).getDisplayLanguage();
        return name == null || name.isEmpty() ? language : name;
    }

    @Override
    public int hashCode() {
        // Example: indexes 2, 1, 0 give ((2*31)+1)*31+0 = 1953.
        int result = trackIndex;
        result = 31 * result + originalGroupIndex;
        return 31 * result + originalTrackIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so an AudioTrack never equals a VideoTrack, and a VideoTrack never
        // equals a MutableVideoTrack, even when all the indexes match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Track that = (Track) o;
        // Descriptors do not count towards equality.
        return trackIndex == that.trackIndex && originalGroupIndex == that.originalGroupIndex
                && originalTrackIndex == that.originalTrackIndex;
    }
}
