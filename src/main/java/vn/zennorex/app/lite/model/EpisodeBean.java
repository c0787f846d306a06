/*
 * Adds an episode number to MovieDetails and exposes its id and landscape poster under other
 * getter names. Parcelling writes MovieDetails's fields first and episodeNumber last. The Parcel
 * constructor reads them back in that same order.
 */
package vn.zennorex.app.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One episode (or trailer) of a title: the content service describes it with the same fields as
 * the title itself (MovieDetails), plus its number in the season.
 */
public class EpisodeBean extends MovieDetails implements Parcelable {
    private int episodeNumber;

    public EpisodeBean() {
    }

    protected EpisodeBean(Parcel in) {
        super(in);
        // Must be read after super(in) to mirror writeToParcel; swapping the order corrupts every
        // field read after it.
        episodeNumber = in.readInt();
    }

    /** The episode's "_id" (MovieDetails keeps it as id). */
    public String get_id() {
        return getId();
    }

    /** The episode's still: its landscape poster. */
    public String getPoster() {
        // Null when the episode has no image at all.
        return getImage() == null ? null : getImage().getPosterLandscape();
    }

    /** The episode's id, as the watch position (CntWatchingBean's goto) names it. */
    public String getEpisodeId() {
        return getId();
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(episodeNumber);
    }

    /**
     * A CREATOR of its own is needed so that unparcelling yields an EpisodeBean, with its number,
     * rather than a plain MovieDetails.
     */
    public static final Creator<EpisodeBean> CREATOR = new Creator<EpisodeBean>() {
        @Override
        public EpisodeBean createFromParcel(Parcel in) {
            return new EpisodeBean(in);
        }

        @Override
        public EpisodeBean[] newArray(int size) {
            return new EpisodeBean[size];
        }
    };
}
