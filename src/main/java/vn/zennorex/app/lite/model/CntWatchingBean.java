/*
 * Holds a resume point for one title: ids, audio and subtitle languages, the position to continue
 * at, the total duration, and a goto target read from the JSON key "goto". Two values are derived
 * from continueAt and duration: a watched percentage and the time remaining. The class is
 * Parcelable, so writeToParcel and the Parcel constructor must read and write the same fields in
 * the same order. A nested GotoBean carries a season id, an episode id and a message, and is
 * parcelled the same way. The goto field itself is typed as MovieDetails.CntWatchingBean.GotoBean,
 * not as the nested class.
 */
package vn.zennorex.app.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CntWatchingBean implements Parcelable {

    private String ALID;
    private String titleID;
    private String language;
    private String subtitleLang;
    private int continueAt;
    private int duration;
    /**
     * goto is a reserved word in Java, so the JSON key is mapped onto a differently named field.
     */
    @SerializedName("goto")
    private MovieDetails.CntWatchingBean.GotoBean gotoBean;

    /**
     * Integer percent watched, truncated: continueAt 450 and duration 1800 give 25. A duration of
     * 0 gives 0, and continueAt * 100 overflows int above 21,474,836.
     */
    public int getPencentage() {
        if (duration == 0) {
            return 0;
        }
        return (continueAt * 100) /duration;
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
     * Remaining time is duration minus continueAt: 1800 and 450 give 1350. The result goes
     * negative when continueAt exceeds duration.
     */
    public int getTime(){
        return duration - continueAt;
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



    /**
     * The accessors use the GotoX name while the field is gotoBean. Gson binds to the field
     * through its annotation, not through these methods.
     */
    public MovieDetails.CntWatchingBean.GotoBean getGotoX() {
        return gotoBean;
    }

    public void setGotoX(MovieDetails.CntWatchingBean.GotoBean gotoBean) {
        this.gotoBean = gotoBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back one for one.
        // Adding or reordering a field needs the same change in both places.
        dest.writeString(this.ALID);
        dest.writeString(this.titleID);
        dest.writeString(this.language);
        dest.writeString(this.subtitleLang);
        dest.writeInt(this.continueAt);
        dest.writeInt(this.duration);
        dest.writeParcelable(this.gotoBean, flags);
    }

    /**
     * The no-arg constructor leaves the strings null and the ints 0 until setters or Gson fill
     * them.
     */
    public CntWatchingBean() {
    }

    protected CntWatchingBean(Parcel in) {
        this.ALID = in.readString();
        this.titleID = in.readString();
        this.language = in.readString();
        this.subtitleLang = in.readString();
        this.continueAt = in.readInt();
        this.duration = in.readInt();
        // readParcelable needs the class loader of the stored type to rebuild it. It is the same
        // type that writeToParcel wrote.
        this.gotoBean = in.readParcelable(MovieDetails.CntWatchingBean.GotoBean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CntWatchingBean> CREATOR = new Parcelable.Creator<CntWatchingBean>() {
        @Override
        public CntWatchingBean createFromParcel(Parcel source) {
            return new CntWatchingBean(source);
        }

        @Override
        public CntWatchingBean[] newArray(int size) {
            return new CntWatchingBean[size];
        }
    };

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The three strings are written in the order the GotoBean Parcel constructor reads
            // them.
            dest.writeString(this.seasonId);
            dest.writeString(this.episodeId);
            dest.writeString(this.message);
        }

        public GotoBean() {
        }

        protected GotoBean(Parcel in) {
            this.seasonId = in.readString();
            this.episodeId = in.readString();
            this.message = in.readString();
        }

        public static final Parcelable.Creator<GotoBean> CREATOR = new Parcelable.Creator<GotoBean>() {
            @Override
            public GotoBean createFromParcel(Parcel source) {
                return new GotoBean(source);
            }

            @Override
            public GotoBean[] newArray(int size) {
                return new GotoBean[size];
            }
        };
    }
}
