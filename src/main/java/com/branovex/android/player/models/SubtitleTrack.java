/*
 * Holds the metadata of one subtitle track, filled either from a player Format or field by field
 * through setters for tracks without one. An embedded track group index of -1 marks the track as
 * not embedded, and both constructors start from that value. getLabel picks the name shown to
 * users from the format label, then the set name, then a localized language name, and toString
 * returns the same text. equals and hashCode extend the Track base versions with every field
 * except the Format.
 */
package com.branovex.android.player.models;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Util;

/**
 * Represents a text track which might be embedded in a media stream as well as sideloaded.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class SubtitleTrack extends Track {

    // Read through getSideloaded, which PlayerModel uses to filter out the sideloaded subtitle
    // tracks.
    private boolean sideloaded;
    private String language;
    private String originalLanguage;
    private String mimeType;
    private String name;
    private String id;
    private String url;

    private final Format format;
    // Any value other than -1, including other negatives, makes isEmbedded return true.
    private int embeddedTrackGroupIndex;

    public SubtitleTrack() {
        this.format = null;
        embeddedTrackGroupIndex = -1;
    }

    /**
     * Extract track information out of the format of the track.
     *
     * @param format the format to create the track information from
     */
    @SuppressWarnings("WeakerAccess")
    public SubtitleTrack(Format format) {
        // The format must be non-null, because its id, sample MIME type and language are read
        // right away.
        this.format = format;
        embeddedTrackGroupIndex = -1;
        setId(format.id);
        setMimeType(format.sampleMimeType);
        setLanguage(format.language);
        setOriginalLanguage(format.language); // stock 2.14 Format keeps no original language
    }

    public Format getFormat() {
        return format;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getOriginalLanguage() {
        return originalLanguage;
    }

    public void setOriginalLanguage(String originalLanguage) {
        this.originalLanguage = originalLanguage;
    }

    public void setSideloaded(boolean sideloaded) {
        this.sideloaded = sideloaded;
    }

    public boolean getSideloaded() {
        return sideloaded;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getId() {
        return id;
    }

    /**
     * Sets the id of the track.
     *
     * @param id the id of this track
     */
    public void setId(String id) {
        this.id = id;
    }

    public boolean isEmbedded() {
        return getEmbeddedTrackGroupIndex() != -1;
    }

    public int getEmbeddedTrackGroupIndex() {
        return embeddedTrackGroupIndex;
    }

    public void setEmbeddedTrackGroupIndex(int embeddedTrackGroupIndex) {
        this.embeddedTrackGroupIndex = embeddedTrackGroupIndex;
    }

    /**
     * The label to be presented to users
     */
    public String getLabel() {
        if (format != null && format.label != null && !format.label.isEmpty()) {
            // Label provided by underlying text track return that by default
            return format.label;
        }
        // Empty strings count as missing at both steps, so a format label of "" with the name
        // "English CC" returns "English CC".
        if (name != null && !name.isEmpty()) {
            return name;
        }
        // Reached only when neither a label nor a name is set; language may be null here.
        return getLocalizedLanguageName(language);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return getLabel();
    }

    @Override
    public int hashCode() {
        // Starts from the Track hash so the base fields stay part of the result, consistent with
        // equals calling super.equals first.
        int result = super.hashCode();
        result = 31 * result + Boolean.valueOf(sideloaded).hashCode();
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (originalLanguage != null ? originalLanguage.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + Integer.valueOf(embeddedTrackGroupIndex).hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast is reached only after Track.equals has returned true for o.
        SubtitleTrack that = (SubtitleTrack) o;
        // The Format is not compared, so two tracks with equal fields but different formats are
        // equal.
        return sideloaded == that.sideloaded
                && Util.areEqual(language, that.language)
                && Util.areEqual(originalLanguage, that.originalLanguage)
                && Util.areEqual(mimeType, that.mimeType)
                && Util.areEqual(name, that.name)
                && Util.areEqual(id, that.id)
                && Util.areEqual(url, that.url)
                && embeddedTrackGroupIndex == that.embeddedTrackGroupIndex;
    }
}
