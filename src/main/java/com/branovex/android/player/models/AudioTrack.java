/*
 * Models one audio track for the app. Most getters read straight through to the ExoPlayer Format.
 * The id, name and language are copied at construction, and name and language may later be
 * overridden by setters. getLabel is the display text: it prefers the name and falls back to the
 * language's localized display name.
 */
package com.branovex.android.player.models;

import com.branovex.android.drm.Drm;
import com.branovex.utils.Codecs;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

/**
 * An audio track: the values of its format, the period duration and the DRM it is protected by.
 */
public class AudioTrack extends Track {
    private final long durationUs;
    private final Format format;
    /**
     * Id, name and language start as the format's values; only name and language can change
     * afterwards, and the format keeps its originals.
     */
    private String id;
    private String name;
    private String language;
    /**
     * The DRM is null until setDrm is called; nothing here derives it from the format's
     * drmInitData.
     */
    private Drm drm;

    public AudioTrack(long durationUs, Format format) {
        this.durationUs = durationUs;
        this.format = format;
        this.id = format.id;
        this.name = format.label;
        this.language = format.language;
    }

    public Format getFormat() {
        return format;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLabel() {
        // Example: with name null or "" and language "de", the label is "German" on an English
        // device. With both missing it is "".
        return name != null && !name.isEmpty() ? name : getLocalizedLanguageName(language);
    }

    public String getMimeType() {
        return format.sampleMimeType;
    }

    public String getCodecs() {
        return format.codecs;
    }

    public int getBitrate() {
        return format.bitrate;
    }

    public int getAudioChannels() {
        return format.channelCount;
    }

    public int getAudioSamplingRate() {
        return format.sampleRate;
    }

    public int getSelectionFlags() {
        return format.selectionFlags;
    }

    public DrmInitData getDrmInitData() {
        return format.drmInitData;
    }

    public int getType() {
        return C.TRACK_TYPE_AUDIO;
    }

    public Drm getDrm() {
        return drm;
    }

    public void setDrm(Drm drm) {
        this.drm = drm;
    }

    /**
     * Whether the codec is not excluded (Codecs.UNSUPPORTED_AUDIO_CODECS) and the device has a
     * decoder for the track's mime type.
     */
    public boolean isSupportedCodec() throws MediaCodecUtil.DecoderQueryException {
        // The codecs string must match a set entry exactly; a multi-codec string such as "a,b"
        // does not match the entry "a".
        if (format.codecs != null && Codecs.UNSUPPORTED_AUDIO_CODECS.contains(format.codecs)) {
            return false;
        }
        // A missing mime type counts as supported. Otherwise the track needs at least one decoder,
        // secure and tunneling not required; a failed decoder query propagates to the caller.
        return format.sampleMimeType == null || MediaCodecUtil.getDecoderInfo(format.sampleMimeType, false, false) != null;
    }

    @Override
    public String toString() {
        return getLabel();
    }

    @Override
    public int hashCode() {
        // Adds only id and language to the index-based hash. Equal tracks always share these, so
        // the hash stays consistent with equals. Because language can change through setLanguage,
        // change it only while the track is outside any hash-based collection.
        int result = super.hashCode();
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return 31 * result + (language != null ? language.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // super.equals has already checked that o has the same class, so the cast below cannot
        // fail.
        if (!super.equals(o)) {
            return false;
        }
        AudioTrack that = (AudioTrack) o;
        // The format and DRM take no part in equality; the track indexes from Track, the duration,
        // id, name and language do.
        return durationUs == that.durationUs && com.google.android.exoplayer2.util.Util.areEqual(id, that.id)
                && com.google.android.exoplayer2.util.Util.areEqual(name, that.name)
                && com.google.android.exoplayer2.util.Util.areEqual(language, that.language);
    }
}
