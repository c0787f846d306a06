/*
 * Plain Gson model of one watch session: Gson fills the private fields by reflection from JSON
 * keys with the same names, or from the SerializedName keys on InfoBean, so a field's name is its
 * wire key and renaming one leaves it at its default. Nested beans hold the title's markers in
 * seconds, and NextEpisodeBean, itself a PlayListResponse, carries a complete second session.
 * getBundle is the only method with logic: it turns the first play link and the DRM fields into
 * the extras of a download request.
 */
package vn.zennorex.app.player;

import android.os.Bundle;

import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import vn.zennorex.app.lite.model.MovieDetails;

import java.util.List;

/**
 * The answer of GET /watch/{ALID} (PlayerManager.WatchSession): the watch session, its play links,
 * DRMtoday licence data and the markers (skip intro, next episode) of the title. Written from its
 * callers (the player screen, the episode list and the download buttons); Gson fills it.
 */
public class PlayListResponse {

    /**
     * Also serves as the DRM asset id in getBundle and as the second half of the offline licence
     * key.
     */
    private String assetId;
    /**
     * Passed to DRMtoday as the session id of a protected download.
     */
    private String sessionPlayId;
    /**
     * Gson fills the list in server order; getBundle reads only index 0 and does not look at
     * priority.
     */
    private List<PlayLinksBean> playLinks;
    /**
     * Separate links for casting; read-only, with no setter.
     */
    private List<PlayLinksBean> castPlayLinks;
    /**
     * Null or empty means the title is unprotected, and getBundle then adds no DRM configuration.
     */
    private String licenseServer;
    private String merchant;
    /**
     * Primitives: an absent key leaves 0 here (or false for isBlockDownload), which cannot be told
     * apart from a 0 the server sent.
     */
    private long expiration;
    private long totalDuration;
    private String transcodeType;
    /**
     * With no SerializedName, Gson's default naming reads this field from the JSON key
     * isBlockDownload as written.
     */
    private boolean isBlockDownload;
    private String movieId;
    private String urlCast;
    private MarkersBean markers;
    private InfoBean info;
    /** The watch link of the next episode. */
    private String next;
    /**
     * Kept as a raw JsonObject so whatever shape the server sends passes through unparsed.
     */
    private JsonObject tracking;
    /** Whether the title is in the viewer's list. */
    private Boolean favorites;

    public String getAssetId() { return assetId; }
    public void setAssetId(String assetId) { this.assetId = assetId; }
    public String getSessionPlayId() { return sessionPlayId; }
    public void setSessionPlayId(String sessionPlayId) { this.sessionPlayId = sessionPlayId; }
    public List<PlayLinksBean> getPlayLinks() { return playLinks; }
    public void setPlayLinks(List<PlayLinksBean> playLinks) { this.playLinks = playLinks; }
    public List<PlayLinksBean> getCastPlayLinks() { return castPlayLinks; }
    public String getLicenseServer() { return licenseServer; }
    public String getMerchant() { return merchant; }
    public long getExpiration() { return expiration; }
    public long getTotalDuration() { return totalDuration; }
    public String getTranscodeType() { return transcodeType; }
    public boolean isBlockDownload() { return isBlockDownload; }
    public String getMovieId() { return movieId; }
    public String getUrlCast() { return urlCast; }
    public void setUrlCast(String urlCast) { this.urlCast = urlCast; }
    public MarkersBean getMarkers() { return markers; }
    public void setMarkers(MarkersBean markers) { this.markers = markers; }
    public InfoBean getInfo() { return info; }
    public void setInfo(InfoBean info) { this.info = info; }
    public String getNext() { return next; }
    public void setNext(String next) { this.next = next; }
    public JsonObject getTracking() { return tracking; }
    public void setTracking(JsonObject tracking) { this.tracking = tracking; }
    public Boolean getFavorites() { return favorites; }

    /**
     * The downloader's request for this title (DownloadServiceBinder.prepareDownload): the first
     * play link, and for a protected title (a licence server given) a DRMtoday configuration of the
     * user, the watch session and merchant, with an offline licence kept under the asset id. Null
     * without a play link.
     */
    public Bundle getBundle(String userId) {
        // Three guards in order: no list, an empty list, or a first link without a playlist URL
        // each return null, so the caller gets no request.
        if (playLinks == null || playLinks.isEmpty() || playLinks.get(0).getPlaylist() == null) return null;
        Bundle bundle = new Bundle();
        // The extras are keyed by plain strings; any reader must use INTENT_URL and
        // INTENT_DRM_CONFIGURATION exactly as written here.
        bundle.putString("INTENT_URL", playLinks.get(0).getPlaylist());
        if (licenseServer != null && !licenseServer.isEmpty()) {
            // The offline id joins user and asset with an underscore: user "u7" and asset "a42"
            // give "u7_a42", so each user keeps a separate offline licence per title. Widevine is
            // the only scheme requested.
            DrmTodayConfiguration drm = new DrmTodayConfiguration.Builder(licenseServer, userId, sessionPlayId,
                    merchant, assetId, Drm.Widevine).offlineId(userId + "_" + assetId).get();
            bundle.putParcelable("INTENT_DRM_CONFIGURATION", drm);
        }
        // An unprotected title returns a Bundle that holds only the URL.
        return bundle;
    }

    /**
     * One playable variant: the playlist URL plus its thumbnail sources, all read-only except
     * playlist.
     */
    public static class PlayLinksBean {
        private String playlist;
        private int priority;
        private String thumbnails;
        private String legacyThumbnails;

        public String getPlaylist() { return playlist; }
        public void setPlaylist(String playlist) { this.playlist = playlist; }
        public int getPriority() { return priority; }
        public String getThumbnails() { return thumbnails; }
        public String getLegacyThumbnails() { return legacyThumbnails; }
    }

    /** Times in seconds of the title. */
    public static class MarkersBean {
        /**
         * Each marker is optional; an absent JSON object leaves its field null, so readers must
         * check each one before use.
         */
        private SkipIntroBean skipIntro;
        private NextEpisodeBean nextEpisode;
        private String message;
        private NextMovieBean nextMovie;
        private MovieAutoPlayBean movieAutoPlay;
        /**
         * The rating window reuses the SkipIntroBean shape, so it has start, end and duration like
         * the intro marker.
         */
        private SkipIntroBean reaction;

        public SkipIntroBean getSkipIntro() { return skipIntro; }
        public void setSkipIntro(SkipIntroBean skipIntro) { this.skipIntro = skipIntro; }
        public NextEpisodeBean getNextEpisode() { return nextEpisode; }
        public void setNextEpisode(NextEpisodeBean nextEpisode) { this.nextEpisode = nextEpisode; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        public NextMovieBean getNextMovie() { return nextMovie; }
        public MovieAutoPlayBean getMovieAutoPlay() { return movieAutoPlay; }
        /** When to ask the viewer to rate the title (start, end in seconds). */
        public SkipIntroBean getReaction() { return reaction; }

        /** Another title offered at a marker: HomeActivity opens it by titleID. */
        public static class MovieMaker {
            private String titleID;
            private String image;
            private String priceType;

            public String getTitleID() { return titleID; }
            public String getImage() { return image; }
            public String getPriceType() { return priceType; }
        }

        /** Titles offered between start and end (seconds). */
        public static class NextMovieBean {
            /**
             * Boxed so an absent start stays null instead of 0, which would otherwise read as the
             * very first second.
             */
            private Integer start;
            private Integer end;
            private List<MovieMaker> movies;

            public Integer getStart() { return start; }
            public Integer getEnd() { return end; }
            public List<MovieMaker> getMovies() { return movies; }
        }

        /** A title played after a countdown (milliseconds) from start (seconds). */
        public static class MovieAutoPlayBean {
            private Integer start;
            /**
             * Long and in milliseconds, unlike start, which is in seconds: convert one before
             * comparing it with the other.
             */
            private Long timeCountDown;
            private List<MovieMaker> movies;

            public Integer getStart() { return start; }
            public Long getTimeCountDown() { return timeCountDown; }
            public List<MovieMaker> getMovies() { return movies; }
        }
    }

    /**
     * Seconds, all boxed and nullable; duration is stored as sent, not derived from end minus
     * start.
     */
    public static class SkipIntroBean {
        private Integer start;
        private Integer end;
        private Integer duration;

        public Integer getStart() { return start; }
        public Integer getEnd() { return end; }
        public Integer getDuration() { return duration; }
    }

    /** The next episode's watch session, which the player takes over when it plays it. */
    public static class NextEpisodeBean extends PlayListResponse {
        /**
         * The next episode's ALID, the id that the watch endpoint is addressed by.
         */
        private String alid;
        /**
         * Marks when the next-episode offer begins, with timeCountDown as its countdown length.
         * Because this class is a PlayListResponse, it also inherits playLinks, the licence fields
         * and getBundle, so the next episode's stream can be prepared from this object alone.
         */
        private Integer start;
        private Long timeCountDown;
        private Integer episodeNumber;
        private String prefName;
        private Boolean favorite;

        public String getAlid() { return alid; }
        public void setAlid(String alid) { this.alid = alid; }
        public Integer getStart() { return start; }
        public Long getTimeCountDown() { return timeCountDown; }
        public Integer getEpisodeNumber() { return episodeNumber; }
        public String getPrefName() { return prefName; }
        public void setPrefName(String prefName) { this.prefName = prefName; }
        public Boolean getFavorite() { return favorite; }
        public void setFavorite(Boolean favorite) { this.favorite = favorite; }
    }

    public static class InfoBean {
        /**
         * The value is the key Gson writes and prefers; alternate also accepts the capital-ID
         * spelling when reading, so either server spelling fills the same field.
         */
        @SerializedName(value = "titleId", alternate = {"titleID"})
        private String titleID;
        @SerializedName(value = "seasonId", alternate = {"seasonID"})
        private String seasonID;
        @SerializedName(value = "episodeId", alternate = {"episodeID"})
        private String episodeID;
        private String name;
        private String type;
        private String alternateName;
        private String fullName;
        private String linkImage;
        private String seasonNameVi;
        private String episodeNameVi;
        private Integer episodeNumber;
        private Integer mEpisodeName;
        /** The playing episode's entry of the title's episode menu, once the menu is loaded. */
        private MovieDetails.EpisodeMenuItem currentFullInfoEpisodeMinimenu;

        public String getTitleID() { return titleID; }
        public String getSeasonID() { return seasonID; }
        public String getEpisodeID() { return episodeID; }
        public String getName() { return name; }
        public String getType() { return type; }
        /** The display name; the title's name when the server sends none. */
        public String getAlternateName() { return alternateName != null ? alternateName : name; }
        public String getFullName() { return fullName; }
        public String getLinkImage() { return linkImage; }
        public String getSeasonNameVi() { return seasonNameVi; }
        public String getEpisodeNameVi() { return episodeNameVi; }
        public Integer getEpisodeNumber() { return episodeNumber; }
        public Integer getMEpisodeName() { return mEpisodeName; }
        public MovieDetails.EpisodeMenuItem getCurrentFullInfoEpisodeMinimenu() { return currentFullInfoEpisodeMinimenu; }
        public void setCurrentFullInfoEpisodeMinimenu(MovieDetails.EpisodeMenuItem item) { currentFullInfoEpisodeMinimenu = item; }
    }
}
