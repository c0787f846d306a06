/*
 * Describes one season: an id read from the JSON key "_id", an alternate name, a declared episode
 * count, a season number and a list of EpisodeBean. It is Parcelable, and the field order in
 * writeToParcel matches the Parcel constructor. There are two episode counts. numberOfEpisodes is
 * whatever the data supplied, while getNumberEpisode counts the list actually held.
 */
package vn.zennorex.app.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContainsSeasonBean implements Parcelable {

    /**
     * The JSON key _id is mapped onto a field named id. The accessors keep the name get_idX.
     */
    @SerializedName("_id")
    private String id;
    private String alternateName;
    private int numberOfEpisodes;
    private int seasonNumber;
    private List<EpisodeBean> episode;

    public String get_idX() {
        return id;
    }

    public void set_idX(String id) {
        this.id = id;
    }

    public String getAlternateName() {
        return alternateName;
    }

    public void setAlternateName(String alternateName) {
        this.alternateName = alternateName;
    }

    public int getNumberOfEpisodes() {
        return numberOfEpisodes;
    }

    public void setNumberOfEpisodes(int numberOfEpisodes) {
        this.numberOfEpisodes = numberOfEpisodes;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public List<EpisodeBean> getEpisode() {
        return episode;
    }
    /**
     * Returns the size of the episode list. A null list throws NullPointerException inside the
     * try, which is caught, so the result is 0. This can disagree with numberOfEpisodes.
     */
    public int getNumberEpisode(){
        try {
            return episode.size();
        }catch (Exception e){
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.alternateName);
        dest.writeInt(this.numberOfEpisodes);
        dest.writeInt(this.seasonNumber);
        // writeTypedList pairs with createTypedArrayList using EpisodeBean.CREATOR. A null list is
        // written as a -1 length and read back as null.
        dest.writeTypedList(this.episode);
    }

    /**
     * The only constructor takes a Parcel and reads the fields in exactly the order writeToParcel
     * wrote them.
     */
    protected ContainsSeasonBean(Parcel in) {
        this.id = in.readString();
        this.alternateName = in.readString();
        this.numberOfEpisodes = in.readInt();
        this.seasonNumber = in.readInt();
        this.episode = in.createTypedArrayList(EpisodeBean.CREATOR);
    }

    public static final Parcelable.Creator<ContainsSeasonBean> CREATOR = new Parcelable.Creator<ContainsSeasonBean>() {
        @Override
        public ContainsSeasonBean createFromParcel(Parcel source) {
            return new ContainsSeasonBean(source);
        }

        @Override
        public ContainsSeasonBean[] newArray(int size) {
            return new ContainsSeasonBean[size];
        }
    };
}
