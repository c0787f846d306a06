/*
 * Keeps the player's lists of video, audio, subtitle and thumbnail tracks, plus the video quality
 * currently playing. The video, audio and subtitle add methods stamp each track with an index
 * before appending it. The read methods hand out read-only views, or look tracks up by list
 * position and return null with a warning when the position is out of range. videoTrackChanged
 * maps a decoder Format back to one of the stored video qualities and records it as current.
 * Equality and hashing cover only the video, audio and subtitle lists.
 */
package com.branovex.android.player.models;

import com.branovex.utils.Log;
import com.google.android.exoplayer2.Format;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PlayerModel {

    private final static String TAG = "PlayerModel";

    private final List<VideoTrack> videoTracks = new ArrayList<>();
    private final List<AudioTrack> audioTracks = new ArrayList<>();
    private final List<SubtitleTrack> subtitleTracks = new ArrayList<>();
    private final List<ThumbnailDataTrack> thumbnailDataTracks = new ArrayList<>();

    /**
     * Set by videoTrackChanged or setVideoTrackQuality; it is null until then, or after a format
     * matched no quality.
     */
    private VideoTrackQuality currentVideoQuality;

    public void addVideoTrack(VideoTrack videoTrack) {
        // The index is the track's position in the list, so the first track gets 0 and the second
        // 1, and getVideoTrack(i) returns the track stamped i.
        videoTrack.setTrackIndex(videoTracks.size());
        videoTracks.add(videoTrack);
    }

    public void addAudioTrack(AudioTrack audioTrack) {
        // The index counts only earlier tracks of the same type, so tracks added with types A, B,
        // A get indices 0, 0, 1; getAudioTrack looks up by list position instead.
        int trackIndex = 0;
        for (AudioTrack t : audioTracks) {
            if (t.getType() == audioTrack.getType()) {
                trackIndex++;
            }
        }
        audioTrack.setTrackIndex(trackIndex);
        audioTracks.add(audioTrack);
    }

    public void addAudioTrack(AudioTrack audioTrack, int group, int track, int rendererIndex) {
        // Records where the track came from in the player's track groups before the per-type index
        // is assigned.
        audioTrack.setOriginalGroupIndex(group);
        audioTrack.setOriginalTrackIndex(track);
        addAudioTrack(audioTrack);
    }

    public void addSubtitleTrack(SubtitleTrack subtitleTrack) {
        // As with video, the index equals the list position.
        subtitleTrack.setTrackIndex(subtitleTracks.size());
        subtitleTracks.add(subtitleTrack);
    }

    public void addSubtitleTrack(SubtitleTrack track, int group, int trackIndex, int rendererIndex) {
        track.setOriginalGroupIndex(group);
        track.setOriginalTrackIndex(trackIndex);
        addSubtitleTrack(track);
    }

    /**
     * Adds a new thumbnail track
     *
     * @param thumbnailDataTrack the track to add
     */
    public void addThumbnailTrack(ThumbnailDataTrack thumbnailDataTrack) {
        thumbnailDataTracks.add(thumbnailDataTrack);
    }

    /**
     * @return the currently added list of available thumbnail tracks
     */
    public List<ThumbnailDataTrack> getThumbnailDataTracks() {
        // Unmodifiable view: later additions show through it, but callers cannot change the list.
        return Collections.unmodifiableList(thumbnailDataTracks);
    }

    /**
     * Updates the list of embedded thumbnail tracks
     *
     * @param embeddedThumbnailDataTrack the tracks that should be contained in the list
     */
    public void updateEmbeddedThumbnailTracks(Collection<ThumbnailDataTrack> embeddedThumbnailDataTrack) {
        // Removes every track not marked sideloaded through the iterator, which allows removal
        // while looping; sideloaded tracks stay first in their order, and the new embedded ones
        // are appended after them.
        final Iterator<ThumbnailDataTrack> iterator = thumbnailDataTracks.iterator();
        while (iterator.hasNext()) {
            final ThumbnailDataTrack candidate = iterator.next();
            if (!candidate.isSideloaded()) {
                iterator.remove();
            }
        }
        thumbnailDataTracks.addAll(embeddedThumbnailDataTrack);
    }

    public List<VideoTrack> getVideoTracks() {
        return Collections.unmodifiableList(videoTracks);
    }

    public List<AudioTrack> getAudioTracks() {
        return Collections.unmodifiableList(audioTracks);
    }

    public List<SubtitleTrack> getSubtitleTracks() {
        return Collections.unmodifiableList(subtitleTracks);
    }

    public List<SubtitleTrack> getSideloadedSubtitleTracks() {
        final ArrayList<SubtitleTrack> list = new ArrayList<>();
        for (SubtitleTrack subtitleTrack : subtitleTracks) {
            if (subtitleTrack.getSideloaded()) {
                list.add(subtitleTrack);
            }
        }
        // Returns a filtered snapshot, so later additions do not appear in it.
        return Collections.unmodifiableList(list);
    }

    public SubtitleTrack getSubtitleTrack(int trackIndex) {
        if (trackIndex >= 0 && trackIndex < subtitleTracks.size()) {
            return subtitleTracks.get(trackIndex);
        }
        // Out-of-range indices, including negatives, give null instead of an exception, so callers
        // must check the result.
        Log.w(TAG, "Requested unknown subtitle track with index " + trackIndex);
        return null;
    }

    public AudioTrack getAudioTrack(int trackIndex) {
        if (trackIndex >= 0 && trackIndex < audioTracks.size()) {
            return audioTracks.get(trackIndex);
        }
        Log.w(TAG, "Requested unknown audio track with index " + trackIndex);
        return null;
    }

    public VideoTrack getVideoTrack(int trackIndex) {
        if (trackIndex >= 0 && trackIndex < videoTracks.size()) {
            return videoTracks.get(trackIndex);
        }
        Log.w(TAG, "Requested unknown video track with index " + trackIndex);
        return null;
    }

    public VideoTrackQuality getCurrentVideoQuality() {
        return currentVideoQuality;
    }

    public VideoTrackQuality videoTrackChanged(Format format) {
        // Scans tracks in insertion order and each track's qualities in order; the first quality
        // whose matchesFormat accepts the format wins and becomes current.
        for (VideoTrack track : videoTracks) {
            for (VideoTrackQuality quality : track.getQualities()) {
                if (quality.matchesFormat(format)) {
                    currentVideoQuality = quality;
                    return quality;
                }
            }
        }

        // No match clears the current quality instead of keeping the previous one.
        currentVideoQuality = null;
        Log.w(TAG, "Video track change triggered, but no track matches the given format!");
        return null;
    }

    public void setVideoTrackQuality(VideoTrackQuality trackQuality) {
        currentVideoQuality = trackQuality;
    }

    /**
     * Thumbnail tracks and the current quality are not mixed in, which matches equals; the order
     * of items in each list affects the result.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + videoTracks.hashCode();
        result = 31 * result + audioTracks.hashCode();
        result = 31 * result + subtitleTracks.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlayerModel that = (PlayerModel) o;

        if (!Arrays.equals(videoTracks.toArray(new VideoTrack[videoTracks.size()]), that.videoTracks.toArray(new VideoTrack[that.videoTracks.size()])))
            return false;
        if (!Arrays.equals(audioTracks.toArray(new AudioTrack[audioTracks.size()]), that.audioTracks.toArray(new AudioTrack[that.audioTracks.size()])))
            return false;
        return Arrays.equals(subtitleTracks.toArray(new SubtitleTrack[subtitleTracks.size()]), that.subtitleTracks.toArray(new SubtitleTrack[that.subtitleTracks.size()]));
    }

}
