/*
 * Base class for the per-format downloaders. build reads the content type from the intent extras,
 * or guesses it from the URL, and creates a DASH, SmoothStreaming or single-file subclass with
 * quality filters taken from the bundle or from SDK defaults. Subclasses implement createModel to
 * produce a Download and report it through ModelReadyCallback. Shared helpers copy header and
 * query parameters from the bundle into a DataSourceFactory, and add sideloaded subtitle tracks to
 * a finished model.
 */
package com.branovex.sdk.downloader;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.models.SideloadedTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.utils.SelectorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Downloader {

    /**
     * The intent extras the downloader was built from. The helpers below and subclasses read them
     * again.
     */
    protected final Bundle bundle;

    protected Downloader(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Implementations report the model or the failure through the callback instead of returning
     * it.
     */
    abstract void createModel(Context context, DataSourceFactory dsf, ModelReadyCallback callback);

    /**
     * Uses the nested header and query bundles from the intent extras. Either one may be absent.
     */
    void setDataSourceFactoryParams(DataSourceFactory factory) {
        setDataSourceFactoryParams(factory,
                bundle.getBundle("INTENT_HEADER_PARAMS_BUNDLE"),
                bundle.getBundle("INTENT_QUERY_PARAMS_BUNDLE"));
    }

    /**
     * Null values, and values that are not strings (getString returns null for those), are
     * skipped. Each remaining key is added to the factory.
     */
    static void setDataSourceFactoryParams(DataSourceFactory factory, Bundle headerBundle, Bundle queryBundle) {
        if (headerBundle != null) {
            for (String key : headerBundle.keySet()) {
                String value = headerBundle.getString(key);
                if (value != null) {
                    factory.addHeaderParameter(key, value);
                }
            }
        }
        if (queryBundle != null) {
            for (String key : queryBundle.keySet()) {
                String value = queryBundle.getString(key);
                if (value != null) {
                    factory.addQueryParameter(key, value);
                }
            }
        }
    }

    /**
     * Returns null when no type is given and there is no URL, or when the resolved type is not 0,
     * 2 or 3.
     */
    static Downloader build(Bundle bundle) {
        int type = bundle.getInt("INTENT_CONTENT_TYPE", -1);
        if (type == -1) {
            String url = bundle.getString("INTENT_URL");
            if (url != null) {
                type = PlayerConfig.guessFormat(url);
            }
        }
        // HD removal is the inverse of the HD-enabled check. That check combines the bundle's
        // filter, or the SDK default, with the DRM configuration.
        boolean removeHdContent = !SelectorUtils.isHdPlaybackEnabled(
                bundle.getInt("INTENT_HD_CONTENT_FILTER", PlayerSDK.PLAYBACK_HD_CONTENT),
                (DrmConfiguration) bundle.getParcelable("INTENT_DRM_CONFIGURATION"));
        // Both filters fall back to SDK-wide defaults when the bundle does not carry them.
        Point videoSize = bundle.getParcelable("INTENT_VIDEO_SIZE_FILTER");
        if (videoSize == null) {
            videoSize = PlayerSDK.VIDEO_SIZE_FILTER;
        }
        int videoCodec = bundle.getInt("INTENT_VIDEO_CODEC_FILTER", PlayerSDK.VIDEO_CODEC_FILTER);
        Downloader downloader = null;
        // Content types: 0 = DASH, 2 = SmoothStreaming, 3 = single file
        switch (type) {
            case 0:
                downloader = new DashDownloader(bundle, removeHdContent, videoCodec, videoSize);
                break;
            case 2:
                downloader = new SmoothStreamingDownloader(bundle, removeHdContent, videoCodec, videoSize);
                break;
            case 3:
                downloader = new FileDownloader(bundle, removeHdContent);
                break;
        }
        return downloader;
    }

    /**
     * Gathers subtitle tracks from two sources: the subtitle bundle list, and the SUBTITLE entries
     * of the sideloaded-track list. Indices count down from Integer.MAX_VALUE across both sources;
     * for example, two bundle subtitles and one sideloaded subtitle get MAX_VALUE, MAX_VALUE-1 and
     * MAX_VALUE-2. The new tracks go before any the model already had. The model's lists are
     * replaced only if at least one track was found.
     */
    protected void addSideloadedTracks(Download download) {
        List<SubtitleTrack> subs = new ArrayList<>();
        List<TrackDownload> subDownloads = new ArrayList<>();
        int trackIndex = Integer.MAX_VALUE;

        ArrayList<Bundle> subtitleBundles = bundle.getParcelableArrayList("INTENT_SUBTITLE_BUNDLE_ARRAYLIST");
        if (subtitleBundles != null && subtitleBundles.size() != 0) {
            for (Bundle subBundle : subtitleBundles) {
                String name = subBundle.getString("INTENT_SUBTITLE_NAME");
                String lang = subBundle.getString("INTENT_SUBTITLE_LANGUAGE");
                String mimetype = subBundle.getString("INTENT_SUBTITLE_MIME_TYPE");
                String url = subBundle.getString("INTENT_SUBTITLE_URL");
                SubtitleTrack track = new SubtitleTrack();
                track.setLanguage(lang);
                track.setMimeType(mimetype);
                track.setName(name);
                track.setUrl(url);
                track.setSideloaded(true);
                track.setTrackIndex(trackIndex);
                subs.add(track);
                TrackDownload trackDownload = new TrackDownload(track, download.getContentType());
                trackDownload.trackIndex = trackIndex;
                subDownloads.add(trackDownload);
                trackIndex--;
            }
        }

        // The value is checked to be an ArrayList before the unchecked cast. Each element is still
        // checked for SideloadedTrack below.
        ArrayList<Parcelable> sideloadedTracks = (ArrayList<Parcelable>) PlayerConfig.Builder.typeCheck(
                bundle.get("INTENT_SIDELOADED_TRACKS_ARRAYLIST"),
                ArrayList.class,
                null,
                "Expected an ArrayList of SideloadedTrack for the value of INTENT_SIDELOADED_TRACKS_ARRAYLIST");

        if (sideloadedTracks != null && sideloadedTracks.size() != 0) {
            for (Parcelable sl : sideloadedTracks) {
                if (!(sl instanceof SideloadedTrack)) {
                    continue;
                }
                SideloadedTrack sideloadedTrack = (SideloadedTrack) sl;
                if (sideloadedTrack.trackType == SideloadedTrack.Type.SUBTITLE) {
                    SubtitleTrack track = new SubtitleTrack();
                    track.setLanguage(sideloadedTrack.language);
                    track.setMimeType(sideloadedTrack.mimeType);
                    track.setName(sideloadedTrack.label);
                    track.setUrl(sideloadedTrack.url);
                    track.setSideloaded(true);
                    track.setTrackIndex(trackIndex);
                    subs.add(track);
                    TrackDownload trackDownload = new TrackDownload(track, download.getContentType());
                    trackDownload.trackIndex = trackIndex;
                    subDownloads.add(trackDownload);
                    trackIndex--;
                }
            }
        }

        // New tracks come first, and any existing ones are appended after them.
        if (subs.size() > 0) {
            if (download.getSubtitleTracks() != null) {
                Collections.addAll(subs, download.getSubtitleTracks());
            }
            download.setSubtitleTracks(subs);
        }

        if (subDownloads.size() > 0) {
            if (download.getSubtitleTrackDownloads() != null) {
                Collections.addAll(subDownloads, download.getSubtitleTrackDownloads());
            }
            download.setSubtitleTrackDownloads(subDownloads);
        }
    }


    /**
     * Implemented by callers of createModel. FileDownloader calls onError for load failures and
     * calls onModelAvailable after adding sideloaded tracks to the parsed model.
     */
    public interface ModelReadyCallback {

        void onError(Exception e);

        void onModelAvailable(Download download);
    }
}
