/*
 * Fills in a TrackDownload's original group and track indices. It lists the tracks of a DASH or
 * Smooth Streaming manifest again with TrackLoader and matches on trackIndex within the list the
 * download's type selects. Each match copies the indices of the first track or quality whose
 * trackIndex equals the download's; with no match the download keeps its old values.
 * isV3TrackDownload tells whether a download still lacks those indices.
 */
package com.branovex.sdk.downloader;

import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.sdk.downloader.v3retrofit.TrackLoader;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;

import java.util.List;

/*package*/
class V3Helper {

    private final static String TAG = "V3Helper";

    /**
     * Private, so the class is only used through its static helpers.
     */
    private V3Helper() {
    }

    // Download type: 0 = video, 1 = audio, 2 = text
    static void convertTrackDownload(DashManifest manifest, TrackDownload track) {
        // All three lists are built whatever the type; a type other than 0, 1 or 2 leaves the
        // download unchanged.
        TrackLoader trackLoader = new TrackLoader();
        List<VideoTrack> videoTracks = trackLoader.getVideoTrackList(manifest, track.removeHdContent, 0);
        List<AudioTrack> audioTracks = trackLoader.getAudioTrackList(manifest, 0);
        List<SubtitleTrack> subtitleTracks = trackLoader.getTextTrackList(manifest, 0);

        if (track.type == 0) {
            convertVideoTrackDownload(track, videoTracks);
        } else if (track.type == 1) {
            convert(track, audioTracks);
        } else if (track.type == 2) {
            convertTextTrackDownload(track, subtitleTracks);
        }
    }

    static void convertTrackDownload(SsManifest manifest, TrackDownload track) {
        TrackLoader trackLoader = new TrackLoader();
        // Same dispatch as the DASH overload; the download's removeHdContent also filters this
        // video list.
        List<VideoTrack> videoTracks = trackLoader.getVideoTrackList(manifest, track.removeHdContent);
        List<AudioTrack> audioTracks = trackLoader.getAudioTrackList(manifest);
        List<SubtitleTrack> subtitleTracks = trackLoader.getTextTrackList(manifest);

        if (track.type == 0) {
            convertVideoTrackDownload(track, videoTracks);
        } else if (track.type == 1) {
            convert(track, audioTracks);
        } else if (track.type == 2) {
            convertTextTrackDownload(track, subtitleTracks);
        }
    }

    static boolean isV3TrackDownload(TrackDownload track) {
        // True if either index is -1; for example, group 3 with track -1 still counts.
        return track.originalTrackGroupIndex == -1 || track.originalTrackIndex == -1;
    }

    private static void convertVideoTrackDownload(TrackDownload track, List<VideoTrack> videoTracks) {
        if (videoTracks != null && !videoTracks.isEmpty()) {
            // Only the first video track is searched, so qualities of any other video track never
            // match.
            VideoTrack videoTrack = videoTracks.get(0);

            for (VideoTrackQuality quality : videoTrack.getQualities()) {
                // Video matches on a quality, taking the group index from the track and the track
                // index from the quality. Audio and text match whole tracks.
                if (quality.getTrackIndex() == track.trackIndex) {
                    track.originalTrackGroupIndex = videoTrack.getOriginalGroupIndex();
                    track.originalTrackIndex = quality.getOriginalTrackIndex();
                    Log.d(TAG, "Set video track " + track.trackIndex + ", group index = " + track.originalTrackGroupIndex + ", track index = " + track.originalTrackIndex);
                    break;
                }
            }
        }
    }

    private static void convert(TrackDownload track, List<AudioTrack> audioTracks) {
        // A null list leaves the download untouched; break keeps the first match.
        if (audioTracks != null) {
            for (AudioTrack audioTrack : audioTracks) {
                if (audioTrack.getTrackIndex() == track.trackIndex) {
                    track.originalTrackGroupIndex = audioTrack.getOriginalGroupIndex();
                    track.originalTrackIndex = audioTrack.getOriginalTrackIndex();
                    Log.d(TAG, "Set audio track " + track.trackIndex + ", group index = " + track.originalTrackGroupIndex + ", track index = " + track.originalTrackIndex);
                    break;
                }
            }
        }
    }

    private static void convertTextTrackDownload(TrackDownload track, List<SubtitleTrack> subtitleTracks) {
        if (subtitleTracks != null) {
            for (SubtitleTrack subtitleTrack : subtitleTracks) {
                if (subtitleTrack.getTrackIndex() == track.trackIndex) {
                    track.originalTrackGroupIndex = subtitleTrack.getOriginalGroupIndex();
                    track.originalTrackIndex = subtitleTrack.getOriginalTrackIndex();
                    Log.d(TAG, "Set text track " + track.trackIndex + ", group index = " + track.originalTrackGroupIndex + ", track index = " + track.originalTrackIndex);
                    break;
                }
            }
        }
    }
}
