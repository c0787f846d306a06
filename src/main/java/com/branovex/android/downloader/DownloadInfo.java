/*
 * Stores, for each download, the kept video tracks, the kept audio and text track positions, and
 * the details of sideloaded subtitles as JSON in a file beside the manifest. write stores this
 * information and load restores it, turning the arrays back into TrackIndexOverride lists and
 * SubtitleTrack objects. Any read failure yields an instance whose fields are all null.
 */
package com.branovex.android.downloader;

import com.branovex.android.player.TrackIndexOverride;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;
import com.branovex.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The tracks a download kept, written next to its local manifest ("<manifest>.info", JSON) so the
 * player preselects them when the download is played. Unknown or unreadable: nothing preselected.
 */
public class DownloadInfo {
    private static final String TAG = "DownloadInfo";

    /**
     * Null when no info file was read; otherwise holds the entries of the JSON "video" array in
     * stored order.
     */
    public final int[] videoTracks;
    private final List<TrackIndexOverride> audioTracks;
    private final List<TrackIndexOverride> subtitleTracks;
    /**
     * Like the other lists, this is null rather than empty when nothing was read, so callers must
     * check for null.
     */
    private final List<Track> sideloadedTracks;

    DownloadInfo(int[] videoTracks, List<TrackIndexOverride> audioTracks, List<TrackIndexOverride> subtitleTracks, List<Track> sideloadedTracks) {
        this.videoTracks = videoTracks;
        this.audioTracks = audioTracks;
        this.subtitleTracks = subtitleTracks;
        this.sideloadedTracks = sideloadedTracks;
    }

    /**
     * The sideloaded subtitle tracks of the download (url, name, mime type, language).
     */
    public List<Track> getSideloadedTracks() {
        return sideloadedTracks;
    }

    public List<TrackIndexOverride> getAudioTracks() {
        return audioTracks;
    }

    public List<TrackIndexOverride> getSubtitleTracks() {
        return subtitleTracks;
    }

    private static File infoFile(String manifestPath) {
        String path = manifestPath.startsWith("file://") ? manifestPath.substring(7) : manifestPath;
        return new File(path + ".info");
    }

    public static DownloadInfo load(String contentUrl) {
        File file = contentUrl == null ? null : infoFile(contentUrl);
        // A null url or a missing file gives the all-null instance, which means nothing is
        // preselected.
        if (file == null || !file.exists()) {
            return new DownloadInfo(null, null, null, null);
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // Reads up to the current file length. The loop repeats because one read may return
            // fewer bytes than asked. It stops at end of stream, and any unread tail stays as zero
            // bytes that then fail to parse.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JSONObject o = new JSONObject(new String(bytes, "UTF-8"));
            // "video", "audio" and "text" are required; if any one is missing, getJSONArray throws
            // and the whole file is ignored.
            JSONArray v = o.getJSONArray("video");
            int[] video = new int[v.length()];
            for (int i = 0; i < video.length; i++) {
                video[i] = v.getInt(i);
            }
            List<Track> sideloaded = new ArrayList<>();
            // "sideloaded" is optional, so files without it load with an empty list.
            JSONArray s = o.optJSONArray("sideloaded");
            for (int i = 0; s != null && i < s.length(); i++) {
                JSONObject t = s.getJSONObject(i);
                SubtitleTrack track = new SubtitleTrack();
                // write never stores null values, because JSONObject.put with null removes the
                // key. A missing key therefore reads back as null through this fallback.
                track.setUrl(t.optString("url", null));
                track.setName(t.optString("name", null));
                track.setMimeType(t.optString("mime", null));
                track.setLanguage(t.optString("language", null));
                track.setSideloaded(true);
                sideloaded.add(track);
            }
            return new DownloadInfo(video, overrides(o.getJSONArray("audio")), overrides(o.getJSONArray("text")), sideloaded);
        } catch (IOException | JSONException e) {
            Log.w(TAG, "Unable to read download info " + file + ": " + e);
            return new DownloadInfo(null, null, null, null);
        }
    }

    /**
     * Each entry needs integer "group" and "track" values; {"group":1,"track":0} becomes
     * TrackIndexOverride(1, 0). A bad entry throws, and load's catch then discards the whole file.
     */
    private static List<TrackIndexOverride> overrides(JSONArray a) throws JSONException {
        List<TrackIndexOverride> list = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            JSONObject t = a.getJSONObject(i);
            list.add(new TrackIndexOverride(t.getInt("group"), t.getInt("track")));
        }
        return list;
    }

    /**
     * Writes the kept tracks of the download whose local manifest is manifestPath; sideloaded
     * subtitle tracks join the embedded ones.
     */
    public static void write(String manifestPath, int[] videoTracks, Track[] audioTracks, Track[] subtitleTracks, Track[] sideloadedTracks) {
        try {
            JSONObject o = new JSONObject();
            JSONArray video = new JSONArray();
            // A null array is written as an empty array, so load, which requires these keys, can
            // still read the file.
            if (videoTracks != null) {
                for (int v : videoTracks) {
                    video.put(v);
                }
            }
            o.put("video", video);
            o.put("audio", toJson(audioTracks));
            o.put("text", toJson(subtitleTracks));
            JSONArray sideloaded = new JSONArray();
            if (sideloadedTracks != null) {
                for (Track t : sideloadedTracks) {
                    // Only SubtitleTrack entries are stored; other track types are left out.
                    if (t instanceof SubtitleTrack) {
                        SubtitleTrack st = (SubtitleTrack) t;
                        sideloaded.put(new JSONObject().put("url", st.getUrl()).put("name", st.getName())
                                .put("mime", st.getMimeType()).put("language", st.getLanguage()));
                    }
                }
            }
            o.put("sideloaded", sideloaded);
            // Overwrites any existing info file for this manifest.
            try (FileOutputStream out = new FileOutputStream(infoFile(manifestPath))) {
                out.write(o.toString().getBytes("UTF-8"));
            }
        } catch (IOException | JSONException e) {
            // Failures are only logged, so no exception reaches the caller, and a later load falls
            // back to no preselection.
            Log.e(TAG, "Unable to write download info for " + manifestPath + ": " + e);
        }
    }

    /**
     * Stores each track's original group and track indexes, the pair that overrides() reads back.
     * Null entries are skipped.
     */
    private static JSONArray toJson(Track[] tracks) throws JSONException {
        JSONArray a = new JSONArray();
        if (tracks != null) {
            for (Track t : tracks) {
                if (t != null) {
                    a.put(new JSONObject().put("group", t.getOriginalGroupIndex()).put("track", t.getOriginalTrackIndex()));
                }
            }
        }
        return a;
    }
}
