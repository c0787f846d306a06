package com.branovex.sdk.downloader.v3retrofit;

import com.branovex.android.PlayerSDK;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;

import java.util.List;

/**
 * Builds track lists for DASH and Smooth Streaming manifests using the SDK's global context. Video
 * lists use display-based selection; audio and text lists include everything the selector allows.
 */
@Deprecated
public class TrackLoader {


    /**
     * allowLowRes is passed negated as allowHdContent, so true here sets allowHdContent to false.
     */
    public List<VideoTrack> getVideoTrackList(DashManifest manifest, boolean allowLowRes, int periodIndex) {
        return TrackUtils.getVideoTracks(manifest, periodIndex,
                new DashTrackSelector(PlayerSDK.getContext(), !allowLowRes, false, C.TRACK_TYPE_VIDEO));
    }

    /**
     * Returns all available audio tracks for the Manifest
     *
     * @param manifest    the parsed manifest
     * @param periodIndex the index of the period that should be scanned
     * @return a list of all available audio tracks in the Manifest
     */
    public List<AudioTrack> getAudioTrackList(DashManifest manifest, int periodIndex) {
        // Audio is listed with includeAll, and then tracks whose codec check fails or throws are
        // dropped. Track indices are not renumbered afterwards.
        return TrackUtils.filterSupportedAudioTracks(
                TrackUtils.getAudioTracks(manifest, periodIndex,
                        new DashTrackSelector(PlayerSDK.getContext(), true, true, C.TRACK_TYPE_AUDIO)));
    }


    public List<SubtitleTrack> getTextTrackList(DashManifest manifest, int periodIndex) {
        return TrackUtils.getSubtitleTracks(manifest, periodIndex,
                new DashTrackSelector(PlayerSDK.getContext(), true, true, C.TRACK_TYPE_TEXT));
    }


    public List<VideoTrack> getVideoTrackList(SsManifest manifest, boolean allowLowRes) {
        return TrackUtils.getVideoTracks(manifest,
                new SmoothStreamingTrackSelector(PlayerSDK.getContext(), !allowLowRes, false, C.TRACK_TYPE_VIDEO));
    }

    /**
     * Returns all available audio tracks for the Manifest
     *
     * @param manifest the parsed manifest
     * @return a list of all available audio tracks in the Manifest
     */
    public List<AudioTrack> getAudioTrackList(SsManifest manifest) {
        // The Smooth Streaming selector already drops unsupported audio codecs even with
        // includeAll, so this pass checks again using each track's own codec test.
        return TrackUtils.filterSupportedAudioTracks(TrackUtils.getAudioTracks(manifest, new SmoothStreamingTrackSelector(
                PlayerSDK.getContext(), true, true, C.TRACK_TYPE_AUDIO)));
    }


    /**
     * Returns all available text (subtitle) tracks for the Manifest
     *
     * @param manifest the parsed manifest
     * @return a list of all available text (subtitle) tracks in the Manifest
     */
    public List<SubtitleTrack> getTextTrackList(SsManifest manifest) {
        return TrackUtils.getSubtitleTracks(manifest,
                new SmoothStreamingTrackSelector(PlayerSDK.getContext(), true, true, C.TRACK_TYPE_TEXT));
    }

}
