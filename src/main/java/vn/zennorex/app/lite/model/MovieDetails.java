/*
 * Holds one title's details, with nested beans for images, ratings, rental state, watch progress,
 * video renditions and the episode menu; Gson's @SerializedName annotations tie several fields to
 * differently named JSON keys. Many getters turn a null field into an empty string, an empty list
 * or a fixed default, so callers can read them without null checks, while others return the raw
 * field. A few methods derive values: premium status from the price packages, a season count, a
 * remaining-rental message and a watch percentage. Parcelable support covers only part of the
 * data: each writeToParcel and its matching Parcel constructor handle the same fields in the same
 * order, and nested beans go through their own CREATORs.
 */
package vn.zennorex.app.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MovieDetails implements Parcelable {
    /**
     * Raw reaction code from the payload; isReaction treats only the value 1 as a reaction, and
     * getReaction returns the number unchanged.
     */
    private int                 reaction;
    private AggregateRatingBean aggregateRating;
    /**
     * Backing field for getId and setId; it is the first value written to and read from a Parcel.
     */
    private String              _id;
    private String              alternateName;
    private String              contentRating;
    private String              datePublished;
    private String              description;
    private String              disambiguatingDescription;
    private boolean             hasPromotion;
    private ImageBean           image;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds, such as a string, a
     * number, a map or a list, and callers must check the type before casting.
     */
    private Object              inLanguage;
    private Object              keywords;
    private String              legacy_id;
    /**
     * Gson reads the JSON key displayNameEn into this field; a JSON key named name is not mapped
     * here.
     */
    @SerializedName("displayNameEn")
    private String              name;
    private int                 numberOfSeasons;
    private List<ActorBean>     actor;
    private List<String>        audioQuality;
    private List<String>        warningContent;
    /**
     * getTotalSeasons counts this list; it is separate from numberOfSeasons, and the two are never
     * compared or synced.
     */
    private List<ContainsSeasonBean> containsSeason;
    /** The episode menu: one group per season, each episode with the viewer's progress. */
    private List<EpisodesBean> episodes;
    /** The title's name as the player passes it on to the next episode. */
    private String prefName;
    /**
     * isSeries matches this against the exact lowercase value tvseries, so the field must be set
     * before that call.
     */
    private String                   type;
    private String                   priceType;
    private CntWatchingBean          cntWatching;
    private RentalsBean              rentals;
    /**
     * Scanned in order by isPackagePremium, where the first entry equal to basic or premium,
     * ignoring case, decides the result.
     */
    private List<String>             pricePackage;
    private VideoBean video;
    /**
     * Both lists may stay null after parsing; their getters hide that by handing back an empty
     * list.
     */
    private List<EpisodeBean> trailer;
    private List<EpisodeBean> autoplay;

    /**
     * Reads the digitalCinema field declared just below; these two getters appear above their
     * fields, which are set only by Gson since there are no setters.
     */
    public boolean getDigitalCinema() {
        return digitalCinema;
    }

    public List<String> getDigitalCinemaRangeTime() {
        return digitalCinemaRangeTime;
    }

    private boolean             digitalCinema;

    private List<String>        digitalCinemaRangeTime;
    private List<String>        posterTag;
    private List<String>        voiceOver;
    private String              slug;
    private String              videoQuality;

    private List<String>         director;
    private List<String>         countryOfOrigin;

    private List<String>        genre;
    private List<String>        sub_genre;

    private List<String>        productionCompany;
    private List<String>        publisher;
    private String              linkAds;
    private String              duration;

    public List<String> getPosterTag() {
        return posterTag;
    }

    public String getTitleID() {
        return titleId;
    }

    public void setTitleID(String titleID) {
        this.titleId = titleID;
    }

    /**
     * Starts as an empty string, so getTitleID returns empty rather than null until the JSON or
     * setTitleID supplies a value, unless the key arrives with an explicit null.
     */
    private String              titleId = "";

    /**
     * Returns duration when it is non-null and an empty string otherwise; an empty duration also
     * yields an empty string, so the inner check changes nothing, and getDuration returns the raw,
     * possibly null, value.
     */
    public String getDurationStr() {
        if(duration != null){
            if(!duration.isEmpty()){
                return duration;
            }else{
                return "";
            }
        }
        return "";
    }


    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLinkAds() {
        return linkAds;
    }

    public void setLinkAds(String linkAds) {
        this.linkAds = linkAds;
    }



    public String getType() {
        return type;
    }

    public void setType(String type){
        this.type = type;
    }


    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public AggregateRatingBean getAggregateRating() {
        return aggregateRating;
    }

    public void setAggregateRating(AggregateRatingBean aggregateRating) {
        this.aggregateRating = aggregateRating;
    }

    public String getAlternateName() {
        return alternateName;
    }

    public void setAlternateName(String alternateName) {
        this.alternateName = alternateName;
    }

    /**
     * Substitutes an empty string for a missing rating, so a caller can test isEmpty without a
     * null check.
     */
    public String getContentRating() {
        if(contentRating == null){
         return "";
        }
        return contentRating;
    }

    public void setContentRating(String contentRating) {
        this.contentRating = contentRating;
    }

    public String getDatePublished() {
        return datePublished;
    }

    public void setDatePublished(String datePublished) {
        this.datePublished = datePublished;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisambiguatingDescription() {
        return disambiguatingDescription;
    }

    public void setDisambiguatingDescription(String disambiguatingDescription) {
        this.disambiguatingDescription = disambiguatingDescription;
    }

    public boolean isHasPromotion() {
        return hasPromotion;
    }

    public void setHasPromotion(boolean hasPromotion) {
        this.hasPromotion = hasPromotion;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public Object getInLanguage() {
        return inLanguage;
    }

    public void setInLanguage(Object inLanguage) {
        this.inLanguage = inLanguage;
    }

    public Object getKeywords() {
        return keywords;
    }

    public void setKeywords(Object keywords) {
        this.keywords = keywords;
    }

    public String getLegacy_id() {
        return legacy_id;
    }

    public void setLegacy_id(String legacy_id) {
        this.legacy_id = legacy_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumberOfSeasons() {
        return numberOfSeasons;
    }

    public void setNumberOfSeasons(int numberOfSeasons) {
        this.numberOfSeasons = numberOfSeasons;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    public List<ActorBean> getActor() {
        return actor;
    }

    public void setActor(List<ActorBean> actor) {
        this.actor = actor;
    }


    public List<String> getAudioQuality() {
        return audioQuality;
    }

    public void setAudioQuality(List<String> audioQuality) {
        this.audioQuality = audioQuality;
    }

    /**
     * A null list becomes Collections.emptyList(), which is immutable, so callers must not add to
     * the returned list in that case.
     */
    public List<String> getWarningContent() {
        if(warningContent == null)
            return Collections.emptyList();

        return warningContent;
    }

    public void setWarningContent(List<String> warningContent) {
        this.warningContent = warningContent;
    }

    public List<ContainsSeasonBean> getContainsSeason() {
        return containsSeason;
    }

    public void setContainsSeason(List<ContainsSeasonBean> containsSeason) {
        this.containsSeason = containsSeason;
    }

    public List<EpisodesBean> getEpisodes() {
        return episodes;
    }

    public String getPrefName() {
        return prefName;
    }

    /**
     * One group in the episode menu, wrapping the list of episodes read from JSON; it has no
     * setters and is not Parcelable, so it is filled only by Gson.
     */
    public static class EpisodesBean {
        private List<EpisodeMenuItem> episodes;

        public List<EpisodeMenuItem> getEpisodes() {
            return episodes;
        }
    }

    /**
     * Implements java.io.Serializable, so a single menu item can go into a Bundle or Intent as a
     * Serializable even though the surrounding beans do not; episode is a boxed Integer and may be
     * null.
     */
    public static class EpisodeMenuItem implements java.io.Serializable {
        private Integer episode;
        private String movieId;
        private String viewStatus;
        private String momovieIddkhlink;

        public Integer getEpisode() { return episode; }
        public String getMovieId() { return movieId; }
        public String getViewStatus() { return viewStatus; }
        public String getMomovieIddkhlink() { return momovieIddkhlink; }
    }

    public List<String> getCountryOfOrigin() {
        return countryOfOrigin;
    }

    public void setCountryOfOrigin(List<String> countryOfOrigin) {
        this.countryOfOrigin = countryOfOrigin;
    }

    public List<String> getDirector() {
        return director;
    }

    public void setDirector(List<String> director) {
        this.director = director;
    }


    public List<String> getGenre() {
        return genre;
    }

    public void setGenre(List<String> genre) {
        this.genre = genre;
    }

    public List<String> getSubGenre() {
        return sub_genre;
    }

    public void setSubGenre(List<String> sub_genre) {
        this.sub_genre = sub_genre;
    }

    public List<String> getProductionCompany() {
        return productionCompany;
    }

    public void setProductionCompany(List<String> productionCompany) {
        this.productionCompany = productionCompany;
    }

    public List<String> getPublisher() {
        return publisher;
    }

    public void setPublisher(List<String> publisher) {
        this.publisher = publisher;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public CntWatchingBean getCntWatching() {
        return cntWatching;
    }

    public void setCntWatching(CntWatchingBean cntWatching) {
        this.cntWatching = cntWatching;
    }

    public RentalsBean getRentals() {
        return rentals;
    }

    public void setRentals(RentalsBean rentals) {
        this.rentals = rentals;
    }

    public List<String> getPricePackage() {
        return pricePackage;
    }

    public void setPricePackage(List<String> pricePackage) {
        this.pricePackage = pricePackage;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    /**
     * Returns false when pricePackage is null or empty; otherwise the first entry that lowercases
     * to basic gives false and the first that lowercases to premium gives true, and later entries
     * are never looked at. Example: Premium then basic gives true, basic then premium gives false,
     * and a list holding only vip falls through to false.
     */
    public boolean isPackagePremium(){
        if(pricePackage==null){
            return false;
        }else{
            if( pricePackage.size()!=0){
                for (int i = 0; i <  pricePackage.size(); i++) {
                    // Lowercasing here is what makes the match case-insensitive, so Basic and
                    // BASIC both count as basic.
                    String package_item = pricePackage.get(i).toLowerCase();
                    if(package_item.equals("basic")){
                        return false;
                    }else if(package_item.equals("premium") || package_item.equals("PREMIUM")){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A null field yields a new empty list on each call; that list is not stored back, so items
     * added to it are not kept on this object.
     */
    public List<EpisodeBean> getTrailer() {
        return trailer == null ? new ArrayList<>() : trailer;
    }

    public void setTrailer(List<EpisodeBean> trailer) {
        this.trailer = trailer;
    }

    /**
     * Like getTrailer, a null field yields a fresh unstored empty list rather than null.
     */
    public List<EpisodeBean> getAutoplay() {
        return autoplay == null ? new ArrayList<>() : autoplay;
    }

    public void setAutoplay(List<EpisodeBean> autoplay) {
        this.autoplay = autoplay;
    }

    public List<String> getVoiceOver() {
        return voiceOver;
    }

    public void setVoiceOver(List<String> voiceOver) {
        this.voiceOver = voiceOver;
    }

    /**
     * Counts the entries in containsSeason, giving 0 for a null or empty list; numberOfSeasons is
     * not consulted.
     */
    public int getTotalSeasons() {
        if(containsSeason==null){
            return 0;
        }else{
            if( containsSeason.size()!=0){
                return containsSeason.size();
            }
        }
        return 0;
    }

    /**
     * An absent like total comes back as an empty string, not null.
     */
    public String getTotalLike() {
        return totalLike == null ? "" : totalLike;
    }

    private String totalLike;

    public int getReaction() {
        return reaction;
    }

    /**
     * True only for a reaction of exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isReaction() {
        return reaction == 1;
    }

    /**
     * Falls back to dark when the payload omits the field, so callers always get a non-null value.
     */
    public String getBackgroundSpotlight() {
        return backgroundSpotlight == null ? "dark" : backgroundSpotlight;
    }

    /**
     * Package-private with no setter, so outside the package it is read only through
     * getBackgroundSpotlight.
     */
    String backgroundSpotlight;

    public static class AggregateRatingBean {
        private ZennorexBean zennorex;
        private String imdb;

        public ZennorexBean getZennorex() {
            return zennorex;
        }

        public void setZennorex(ZennorexBean zennorex) {
            this.zennorex = zennorex;
        }

        public String getImdb() {
            return imdb;
        }

        public void setImdb(String imdb) {
            this.imdb = imdb;
        }

        public static class ZennorexBean {
            private String bestRating;
            private String ratingCount;
            private String ratingValue;
            private String worstRating;

            public String getBestRating() {
                return bestRating;
            }

            public void setBestRating(String bestRating) {
                this.bestRating = bestRating;
            }

            public String getRatingCount() {
                return ratingCount;
            }

            public void setRatingCount(String ratingCount) {
                this.ratingCount = ratingCount;
            }

            public String getRatingValue() {
                return ratingValue;
            }

            public void setRatingValue(String ratingValue) {
                this.ratingValue = ratingValue;
            }

            public String getWorstRating() {
                return worstRating;
            }

            public void setWorstRating(String worstRating) {
                this.worstRating = worstRating;
            }
        }
    }

    /**
     * Public fields with initial values; in an instance made through the no-arg constructor,
     * fields missing from the JSON keep these values, and null stands for no coming-soon block at
     * all.
     */
    public static class ComingSoon {
        public String  message = "";
        public boolean hasSource = false;
        public boolean isActive = false;
    }

    /**
     * These public fields are read and written directly; none of them is parcelled, so after a
     * Parcel round trip they hold their initial values again.
     */
    public ComingSoon comingSoon = null;
    public String     status  = "";
    public int        watched = 0;
    public int        hasLogo = 1;
    public boolean    hasTrailer = false;
    public boolean    disableDownload = false;
    public boolean    isKid = false;

    /**
     * A non-static inner class, so each instance is tied to an enclosing MovieDetails; its three
     * strings start empty instead of null.
     */
    public class Spotlight {
        public String type = "";
        public String description = "";
        public String image = "";
    }
    private Spotlight spotlight;
    public Spotlight getSpotlight() {
        return spotlight;
    }
    public void setSpotlight(Spotlight spotlight) {
        this.spotlight = spotlight;
    }


    /**
     * Image URLs for the title; unlike the outer class, these getters fill in defaults only for
     * backdrop, the Vietnamese titles and spotlight.
     */
    public static class ImageBean implements Parcelable  {
        private String backdrop;
        private String banner;
        private String posterLandscape;
        private String posterOriginal;
        private String posterPortrait;
        private String posterSponsor;
        private Object preview;
        private String thumbnail;
        private String titleDetailEn;
        private String titleDetailVn;
        private String titleSpotlightEn;
        public String spotlight;
        private String titleSpotlightVn = "";
        public ImageBean() {
        }
        /**
         * Falls back to backdrop when no spotlight value is set, then to an empty string when
         * backdrop is also null; an empty spotlight string is returned as is, with no fallback.
         */
        public String getSpotlight() {
            if(spotlight == null){
                if(backdrop!=null){
                    return backdrop;
                }else {
                    return "";
                }
            }
            return spotlight;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on
         * one side alone shifts every later read.
         */
        protected ImageBean(Parcel in) {
            backdrop = in.readString();
            banner = in.readString();
            posterLandscape = in.readString();
            posterOriginal = in.readString();
            posterPortrait = in.readString();
            posterSponsor = in.readString();
            thumbnail = in.readString();
            titleDetailEn = in.readString();
            titleDetailVn = in.readString();
            titleSpotlightEn = in.readString();
            titleSpotlightVn = in.readString();
            // spotlight is read last because writeToParcel writes it last; preview is never
            // parcelled and comes back null.
            spotlight = in.readString();
        }

        /**
         * Used by Parcel.readParcelable in the outer class to rebuild an image bean from the
         * stream.
         */
        public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
            @Override
            public ImageBean createFromParcel(Parcel in) {
                return new ImageBean(in);
            }

            @Override
            public ImageBean[] newArray(int size) {
                return new ImageBean[size];
            }
        };

        public void setSpotlight(String spotlight){
            this.spotlight = spotlight;
        }
        /**
         * Returns an empty string for a null backdrop, while getSpotlight reads the raw field, so
         * a null backdrop gives an empty spotlight too.
         */
        public String getBackdrop() {
            return backdrop==null?"":backdrop;
        }

        public void setBackdrop(String backdrop) {
            this.backdrop = backdrop;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getPosterLandscape() {
            return posterLandscape;
        }

        public void setPosterLandscape(String posterLandscape) {
            this.posterLandscape = posterLandscape;
        }

        public String getPosterOriginal() {
            return posterOriginal;
        }

        public void setPosterOriginal(String posterOriginal) {
            this.posterOriginal = posterOriginal;
        }

        public String getPosterPortrait() {
            return posterPortrait;
        }

        public void setPosterPortrait(String posterPortrait) {
            this.posterPortrait = posterPortrait;
        }

        public String getPosterSponsor() {
            return posterSponsor;
        }

        public void setPosterSponsor(String posterSponsor) {
            this.posterSponsor = posterSponsor;
        }

        public Object getPreview() {
            return preview;
        }

        public void setPreview(Object preview) {
            this.preview = preview;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public Object getTitleDetailEn() {
            return titleDetailEn;
        }

        public void setTitleDetailEn(String titleDetailEn) {
            this.titleDetailEn = titleDetailEn;
        }

        /**
         * A missing Vietnamese detail title becomes an empty string; the English variant is
         * returned raw and typed as Object.
         */
        public String getTitleDetailVn() {
            return titleDetailVn==null ? "" : titleDetailVn;
        }

        public void setTitleDetailVn(String titleDetailVn) {
            this.titleDetailVn = titleDetailVn;
        }

        public Object getTitleSpotlightEn() {
            return titleSpotlightEn;
        }

        public void setTitleSpotlightEn(String titleSpotlightEn) {
            this.titleSpotlightEn = titleSpotlightEn;
        }

        /**
         * Also initialised to an empty string, so it stays empty unless the JSON sets it or sends
         * an explicit null, which this getter maps back to empty.
         */
        public String getTitleSpotlightVn() {
            return titleSpotlightVn==null ? "" : titleSpotlightVn;
        }

        public void setTitleSpotlightVn(String titleSpotlightVn) {
            this.titleSpotlightVn = titleSpotlightVn;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(backdrop);
            dest.writeString(banner);
            dest.writeString(posterLandscape);
            dest.writeString(posterOriginal);
            dest.writeString(posterPortrait);
            dest.writeString(posterSponsor);
            dest.writeString(thumbnail);
            dest.writeString(String.valueOf(titleDetailEn));
            dest.writeString(titleDetailVn);
            dest.writeString(titleSpotlightEn);
            dest.writeString(titleSpotlightVn);
            dest.writeString(spotlight);
        }
    }

    /**
     * Rental state for the title; only message, startAt, expireAt, ALID and countdown go through a
     * Parcel, so currentPackage is back to an empty string after a round trip.
     */
    public static class RentalsBean implements Parcelable {
        private String message = "";
        /**
         * Gson maps the JSON key package to this field, since package is a reserved word in Java.
         */
        @SerializedName("package")
        public String currentPackage = "";
        private Long startAt;
        private Long expireAt;
        private String ALID;
        private long countdown;

        /**
         * startAt and expireAt are boxed Longs read with readValue, which allows a null to survive
         * the round trip, whereas countdown is a primitive read with readLong.
         */
        protected RentalsBean(Parcel in) {
            message = in.readString();
            startAt = (Long) in.readValue(Long.class.getClassLoader());
            expireAt = (Long) in.readValue(Long.class.getClassLoader());
            ALID = in.readString();
            countdown = in.readLong();
        }

        /**
         * When countdown is positive, the message is rebuilt from it and stored back into the
         * field, replacing whatever the server sent; when countdown is zero or negative, the
         * stored message is returned unchanged.
         */
        public String getMessage() {
            if(countdown > 0) {
                // Treats countdown as seconds: dividing twice by 60 gives hours as a double, so
                // 90000 gives 25.0 and 7200 gives 2.0.
                double hour = countdown / 60d / 60d;
                // Over 24 hours shows whole days, truncated by the int cast: 90000 seconds is 25
                // hours, and 25 divided by 24 is about 1.04, shown as 1.
                if (hour > 24) {
                    message = "Thời gian thuê còn lại " + ((int) (hour / 24)) + " ngày";
                } else if (hour > 1) {
                    message = "Thời gian thuê còn lại " + hour + " giờ";
                } else {
                    // One hour or less shows whole minutes by integer division: 1800 seconds gives
                    // 30 and 59 seconds gives 0.
                    message = "Thời gian thuê còn lại " + (countdown / 60) + " phút";
                }
            }
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        public Long getStartAt() {
            return startAt;
        }

        public Long getExpireAt() {
            return expireAt;
        }

        public String getALID() {
            return ALID;
        }

        public void setALID(String ALID) {
            this.ALID = ALID;
        }

        public static final Creator<RentalsBean> CREATOR = new Creator<RentalsBean>() {
            @Override
            public RentalsBean createFromParcel(Parcel in) {
                return new RentalsBean(in);
            }

            @Override
            public RentalsBean[] newArray(int size) {
                return new RentalsBean[size];
            }
        };

        public RentalsBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(message);
            dest.writeValue(startAt);
            dest.writeValue(expireAt);
            dest.writeString(ALID);
            dest.writeLong(countdown);
        }
    }

    /**
     * Continue-watching state: where playback stopped, the total length, chosen languages and an
     * optional jump target to a season and episode.
     */
    public static class CntWatchingBean implements Parcelable {
        private String ALID;
        private String titleID;
        private String language;
        private String subtitleLang;
        private int continueAt;
        private int duration;
        /**
         * Gson reads the JSON key goto into gotoX, since goto is a reserved word in Java.
         */
        @SerializedName("goto")
        private GotoBean gotoX;

        /**
         * Integer percentage of progress: continueAt 1800 with duration 3600 gives 50, and 1000 of
         * 3000 gives 33 after truncation. A zero duration makes the division throw
         * ArithmeticException, which is caught so the result is 0.
         */
        public int getPencentage(){
            try {
                return this.continueAt * 100 / this.duration;
            }catch (Exception e){
                return 0;
            }
        }

        public String getALID() {
            return ALID;
        }

        public void setALID(String ALID) {
            this.ALID = ALID;
        }

        public String getTitleID() {
            return titleID;
        }

        public void setTitleID(String titleID) {
            this.titleID = titleID;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getSubtitleLang() {
            return subtitleLang;
        }

        public void setSubtitleLang(String subtitleLang) {
            this.subtitleLang = subtitleLang;
        }

        public int getContinueAt() {
            return continueAt;
        }

        /**
         * Time left to watch, duration minus continueAt: 3600 and 1800 give 1800; the result is
         * negative if continueAt runs past duration.
         */
        public int getTime(){
            return duration-continueAt;
        }

        public void setContinueAt(int continueAt) {
            this.continueAt = continueAt;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public GotoBean getGotoX() {
            return gotoX;
        }

        public void setGotoX(GotoBean gotoX) {
            this.gotoX = gotoX;
        }

        public CntWatchingBean() {

        }
        public static final Creator<CntWatchingBean> CREATOR = new Creator<CntWatchingBean>() {
            @Override
            public CntWatchingBean createFromParcel(Parcel in) {
                return new CntWatchingBean(in);
            }

            @Override
            public CntWatchingBean[] newArray(int size) {
                return new CntWatchingBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Target season and episode, plus a message, for resuming playback; its three strings are
         * parcelled in the same order in both directions.
         */
        public static class GotoBean implements Parcelable {
            private String seasonId;
            private String episodeId;
            private String message;

            public String getSeasonId() {
                return seasonId;
            }

            public void setSeasonId(String seasonId) {
                this.seasonId = seasonId;
            }

            public String getEpisodeId() {
                return episodeId;
            }

            public void setEpisodeId(String episodeId) {
                this.episodeId = episodeId;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public GotoBean() {
            }

            protected GotoBean(Parcel in) {
                seasonId = in.readString();
                episodeId = in.readString();
                message = in.readString();
            }

            public static final Creator<GotoBean> CREATOR = new Creator<GotoBean>() {
                @Override
                public GotoBean createFromParcel(Parcel in) {
                    return new GotoBean(in);
                }

                @Override
                public GotoBean[] newArray(int size) {
                    return new GotoBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(seasonId);
                dest.writeString(episodeId);
                dest.writeString(message);
            }
        }

        /**
         * Order here must match the Parcel constructor below: four strings, two ints, then the
         * nested GotoBean, which writeParcelable tags with its class name so a null target is also
         * handled.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ALID);
            dest.writeString(titleID);
            dest.writeString(language);
            dest.writeString(subtitleLang);
            dest.writeInt(continueAt);
            dest.writeInt(duration);
            dest.writeParcelable(gotoX, flags);
        }

        /**
         * Mirrors writeToParcel; the GotoBean class loader lets readParcelable find
         * GotoBean.CREATOR.
         */
        protected CntWatchingBean(Parcel in) {
            ALID = in.readString();
            titleID = in.readString();
            language = in.readString();
            subtitleLang = in.readString();
            continueAt = in.readInt();
            duration = in.readInt();
            gotoX = in.readParcelable(GotoBean.class.getClassLoader());
        }
    }


    /**
     * Video container id with its playable renditions; features are kept only in memory and not
     * parcelled.
     */
    public static class VideoBean implements Parcelable {
        private String VCID;
        private FeaturesBean features;
        private List<VideoItemsBean> videoItems;

        public String getVCID() {
            return VCID;
        }

        public void setVCID(String VCID) {
            this.VCID = VCID;
        }

        public FeaturesBean getFeatures() {
            return features;
        }

        public void setFeatures(FeaturesBean features) {
            this.features = features;
        }

        public List<VideoItemsBean> getVideoItems() {
            return videoItems;
        }

        public void setVideoItems(List<VideoItemsBean> videoItems) {
            this.videoItems = videoItems;
        }

        public static class FeaturesBean {
            /**
             * Gson maps the JSON key duration here; it is an int, unlike the outer class's string
             * duration.
             */
            @SerializedName("duration")
            private int durationX;
            private List<SubtitleBean> subtitle;
            private List<String> audioLang;

            public int getDurationX() {
                return durationX;
            }

            public void setDurationX(int durationX) {
                this.durationX = durationX;
            }

            public List<SubtitleBean> getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(List<SubtitleBean> subtitle) {
                this.subtitle = subtitle;
            }

            public List<String> getAudioLang() {
                return audioLang;
            }

            public void setAudioLang(List<String> audioLang) {
                this.audioLang = audioLang;
            }

            public static class SubtitleBean {
                private String lang;
                /**
                 * Gson maps the JSON key type here, kept apart from other type fields by the X
                 * suffix.
                 */
                @SerializedName("type")
                private String typeX;

                public String getLang() {
                    return lang;
                }

                public void setLang(String lang) {
                    this.lang = lang;
                }

                public String getTypeX() {
                    return typeX;
                }

                public void setTypeX(String typeX) {
                    this.typeX = typeX;
                }
            }
        }

        /**
         * One rendition of the video with its rules, status and quality; createdAt and updatedAt
         * are stored as ints.
         */
        public static class VideoItemsBean implements Parcelable {
            private String ALID;
            private int createdAt;
            private String playableRule;
            private String profileCode;
            private String status;
            private int updatedAt;
            @SerializedName("videoQuality")
            private String videoQualityX;
            private String visibleRule;
            /**
             * Gson maps the JSON key audioQuality here; its element type is unknown, so Gson fills
             * it with generic values.
             */
            @SerializedName("audioQuality")
            private List<?> audioQualityX;

            public String getALID() {
                return ALID;
            }

            public void setALID(String ALID) {
                this.ALID = ALID;
            }

            public int getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            public String getPlayableRule() {
                return playableRule;
            }

            public void setPlayableRule(String playableRule) {
                this.playableRule = playableRule;
            }

            public String getProfileCode() {
                return profileCode;
            }

            public void setProfileCode(String profileCode) {
                this.profileCode = profileCode;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(int updatedAt) {
                this.updatedAt = updatedAt;
            }

            public String getVideoQualityX() {
                return videoQualityX;
            }

            public void setVideoQualityX(String videoQualityX) {
                this.videoQualityX = videoQualityX;
            }

            public String getVisibleRule() {
                return visibleRule;
            }

            public void setVisibleRule(String visibleRule) {
                this.visibleRule = visibleRule;
            }

            public List<?> getAudioQualityX() {
                return audioQualityX;
            }

            public void setAudioQualityX(List<?> audioQualityX) {
                this.audioQualityX = audioQualityX;
            }

            public VideoItemsBean() {

            }

            /**
             * Mirrors writeToParcel below; audioQualityX is given a new list first because
             * readList adds into an existing list and does not create one.
             */
            protected VideoItemsBean(Parcel in) {
                ALID = in.readString();
                createdAt = in.readInt();
                playableRule = in.readString();
                profileCode = in.readString();
                status = in.readString();
                updatedAt = in.readInt();
                videoQualityX = in.readString();
                visibleRule = in.readString();
                audioQualityX = new ArrayList<>();
                in.readList(audioQualityX, Object.class.getClassLoader());
            }

            public static final Creator<VideoItemsBean> CREATOR = new Creator<VideoItemsBean>() {
                @Override
                public VideoItemsBean createFromParcel(Parcel in) {
                    return new VideoItemsBean(in);
                }

                @Override
                public VideoItemsBean[] newArray(int size) {
                    return new VideoItemsBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(ALID);
                dest.writeInt(createdAt);
                dest.writeString(playableRule);
                dest.writeString(profileCode);
                dest.writeString(status);
                dest.writeInt(updatedAt);
                dest.writeString(videoQualityX);
                dest.writeString(visibleRule);
                // writeList records each element with its type tag, so the list may only hold
                // values a Parcel can write, such as strings, numbers and maps.
                dest.writeList(audioQualityX);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
            @Override
            public VideoBean createFromParcel(Parcel in) {
                return new VideoBean(in);
            }

            @Override
            public VideoBean[] newArray(int size) {
                return new VideoBean[size];
            }
        };

        // features is not Parcelable, so it is neither written nor read
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(VCID);
            dest.writeList(videoItems);
        }

        /**
         * videoItems is created before readList because readList fills a given list; the
         * VideoItemsBean class loader lets each element find its CREATOR.
         */
        protected VideoBean(Parcel in) {
            VCID = in.readString();
            videoItems = new ArrayList<>();
            in.readList(videoItems, VideoItemsBean.class.getClassLoader());
        }
    }

    /**
     * Cast member name with a role of unspecified JSON shape; it is not parcelled, so actor lists
     * do not survive a Parcel round trip.
     */
    public static class ActorBean {
        private String name;
        private Object role;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getRole() {
            return role;
        }

        public void setRole(Object role) {
            this.role = role;
        }
    }

    //Default constructor
    public MovieDetails() {
    }

    /**
     * Rebuilds only the fields writeToParcel writes, in the same order; others such as actor,
     * episodes, slug, autoplay and the public flags come back with their initial values.
     */
    protected MovieDetails(Parcel in) {
        this._id = in.readString();
        this.alternateName = in.readString();
        this.contentRating = in.readString();
        this.datePublished = in.readString();
        this.description = in.readString();
        this.disambiguatingDescription = in.readString();
        // Nested beans are read with their own class loader so readParcelable can find the
        // matching CREATOR; a null bean written earlier comes back null.
        this.image = in.readParcelable(ImageBean.class.getClassLoader());
        this.name = in.readString();
        this.numberOfSeasons = in.readInt();
        this.audioQuality = in.createStringArrayList();
        // createTypedArrayList needs ContainsSeasonBean's CREATOR and the same element order that
        // writeTypedList produced; a null list written comes back null.
        this.containsSeason = in.createTypedArrayList(ContainsSeasonBean.CREATOR);
        this.priceType = in.readString();
        this.type = in.readString();
        this.titleId = in.readString();
        this.cntWatching = in.readParcelable(CntWatchingBean.class.getClassLoader());
        this.rentals = in.readParcelable(RentalsBean.class.getClassLoader());
        this.pricePackage = in.createStringArrayList();
        this.video = in.readParcelable(VideoBean.class.getClassLoader());
        trailer = new ArrayList<>();
        // createTypedArrayList returns the list it builds, which replaces the empty list assigned
        // just before; a null written list comes back as null.
        trailer = in.createTypedArrayList(EpisodeBean.CREATOR);
        this.duration = in.readString();
    }

    /**
     * Android uses this to rebuild a MovieDetails from a Parcel, for example when one is passed in
     * an Intent extra or Bundle.
     */
    public static final Creator<MovieDetails> CREATOR = new Creator<MovieDetails>() {
        @Override
        public MovieDetails createFromParcel(Parcel parcel) {
            return new MovieDetails(parcel);
        }

        @Override
        public MovieDetails[] newArray(int i) {
            return new MovieDetails[i];
        }
    };

    /**
     * Write order is the contract with the Parcel constructor: strings, image, name, season count,
     * lists, price and type, title id, watching, rentals, packages, video, trailer, duration;
     * changing one side alone breaks decoding.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this._id);
        parcel.writeString(this.alternateName);
        parcel.writeString(this.contentRating);
        parcel.writeString(this.datePublished);
        parcel.writeString(this.description);
        parcel.writeString(this.disambiguatingDescription);
        parcel.writeParcelable(this.image,i);
        parcel.writeString(this.name);
        parcel.writeInt(this.numberOfSeasons);
        parcel.writeStringList(this.audioQuality);
        // writeTypedList writes each season through its own writeToParcel with no class name, so
        // the reader must use ContainsSeasonBean.CREATOR.
        parcel.writeTypedList(this.containsSeason);
        parcel.writeString(this.priceType);
        parcel.writeString(this.type);
        parcel.writeString(this.titleId);
        parcel.writeParcelable(this.cntWatching,i);
        parcel.writeParcelable(this.rentals,i);
        parcel.writeStringList(this.pricePackage);
        parcel.writeParcelable(this.video,i);
        parcel.writeTypedList(this.trailer);
        parcel.writeString(this.duration);
    }

    /**
     * True only when type is exactly tvseries; a null type makes equals throw
     * NullPointerException, so type must be set before calling.
     */
    public boolean isSeries(){
        if(type.equals("tvseries")){
            return true;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
