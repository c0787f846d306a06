/*
 * Static helpers that turn model and player objects into display text and pick one stream
 * identifier (ALID) for playback. The join helpers concatenate strings with ", ". The duration
 * helpers use the player library's stringForTime only as a validity gate and then print whole
 * minutes. The price helper reformats text produced by Utilities. The four ALID methods read the
 * current subscription from AccountManager and walk a list of video items, choosing by profile
 * code with fixed fallbacks; each catches any exception and answers with an empty string. The
 * label helpers map track language codes to fixed Vietnamese captions.
 */
package vn.zennorex.app.lite.common;

import android.content.Context;

import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;

import java.util.ArrayList;
import java.util.List;

import vn.zennorex.app.lite.api.Utilities;
import vn.zennorex.app.lite.model.ContainsSeasonBean;
import vn.zennorex.app.lite.model.EpisodeBean;
import vn.zennorex.app.lite.model.MovieDetails;
import vn.zennorex.app.lite.model.SubscriptionVO;
import vn.zennorex.app.player.AccountManager;

/**
 * Has no fields and every method is static, so results depend only on the arguments and, for the
 * ALID methods, on whatever subscription AccountManager returns for the context.
 */
public class StringUtils {
    /**
     * Joins each actor's name in list order with ", " between neighbours; a null or empty list
     * gives "". A null name is appended by StringBuilder as the text "null".
     */
    public static String getActor(List<MovieDetails.ActorBean> actorBean) {
        if (actorBean == null || actorBean.isEmpty()) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < actorBean.size(); i++) {
            str.append(actorBean.get(i).getName());
            // The separator is skipped after the last element, so names A, B, C become "A, B, C"
            // with no trailing comma.
            if (i < actorBean.size() - 1) {
                str.append(", ");
            }
        }

        return str.toString();
    }
    /**
     * Same join as getActor but over plain strings, so ["X", "Y"] gives "X, Y".
     */
    public static String getDiretor(List<String> actorBean) {
        if (actorBean == null || actorBean.isEmpty()) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < actorBean.size(); i++) {
            str.append(actorBean.get(i));
            if (i < actorBean.size() - 1) {
                str.append(", ");
            }
        }

        return str.toString();
    }
    /**
     * Genres come first, then sub-genres, with duplicates kept, so ["Drama"] and ["Drama", "War"]
     * give "Drama, Drama, War". A null list makes ArrayList.addAll throw NullPointerException, and
     * nothing here catches it.
     */
    public static String getCategory(List<String> listGenre,List<String> listSubGenre) {
        List<String> actorBean = new ArrayList<>();
        actorBean.addAll(listGenre);
        actorBean.addAll(listSubGenre);
        // Reached only when both lists are empty.
        if (actorBean.isEmpty()) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < actorBean.size(); i++) {
            str.append(actorBean.get(i));
            if (i < actorBean.size() - 1) {
                str.append(", ");
            }
        }

        return str.toString();
    }
    /**
     * Returns a short remaining-time label, or "" when stringForTime yields empty text, when
     * duration is zero or negative, or when anything throws. Tracing 125: the result is " còn 2p",
     * with a leading space and a lowercase word, which is how it differs from convertDurationNew1.
     */
    public static String convertDurationNew(int duration) {
        try {
            String formatTime = com.branovex.utils.StringUtils.stringForTime(duration);
            // The formatted text is used only for this emptiness check and never appears in the
            // output.
            if (formatTime.isEmpty()) {
                return "";

            }
            if (duration > 0) {
                // Integer division truncates toward zero, so any value from 1 to 59 prints " còn
                // 0p".
                return " còn "+duration/60 + "p";
            }
        } catch (Exception ignored) {
        }
        return "";
    }
    /**
     * Same rules as convertDurationNew but with no leading space and a capitalised word: 125 gives
     * "Còn 2p".
     */
    public static String convertDurationNew1(int duration) {
        try {
            String formatTime = com.branovex.utils.StringUtils.stringForTime(duration);
            if (formatTime.isEmpty()) {
                return "";

            }
            if (duration > 0) {
                return "Còn "+duration/60 + "p";
            }
        } catch (Exception ignored) {
        }
        return "";
    }
    /**
     * Unlike the two variants above it has no try block, so anything stringForTime throws reaches
     * the caller. For 125 it returns "Còn 2 Phút".
     */
    public static String convertDuration(int duration) {
        String formatTime = com.branovex.utils.StringUtils.stringForTime(duration);
        if(formatTime.isEmpty()){
            return "";

        }
        if (duration > 0) {
            return "Còn "+duration/60 + " Phút";
        }
        return "";
    }
    /**
     * Prefers the rental's ALID. Otherwise it needs a subscription and at least one video item,
     * then picks an item by profile code in the fallback order "10", "0", first item. It returns
     * "" when neither source applies or when anything throws.
     */
    public static String getALID(Context mContext, MovieDetails movie) {
        try {
            // An ALID that is only whitespace fails the trim check, so it falls through to the
            // video items instead of being returned.
            if(movie!=null && movie.getRentals()!=null && movie.getRentals().getALID()!=null && !movie.getRentals().getALID().trim().isEmpty()){
                return movie.getRentals().getALID() ;
            }
            SubscriptionVO subscription = AccountManager.getSubscription(mContext);
            // The subscription is checked only for presence; premium status plays no part here,
            // unlike in the episode-based variants below.
            if (subscription != null && movie!=null && movie.getVideo()!=null && movie.getVideo().getVideoItems()!=null && !movie.getVideo().getVideoItems().isEmpty()) {
                List<MovieDetails.VideoBean.VideoItemsBean> videoItemsBeans =movie.getVideo().getVideoItems();
                if (videoItemsBeans == null) {
                    videoItemsBeans = new ArrayList<>();
                }
                String alid = "";
                // A lone item is returned without looking at its profile code, even if its ALID is
                // null.
                if (videoItemsBeans.size() == 1) {
                        return movie.getVideo().getVideoItems().get(0).getALID();
                }
                // The loop does not break, so the last matching item wins: codes ["0", "10", "10"]
                // give the third item's ALID.
                for (int i = 0; i <videoItemsBeans.size() ; i++) {
                    if (videoItemsBeans.get(i).getProfileCode().equals("10")) {
                        alid =videoItemsBeans.get(i).getALID();
                    }
                }
                // If the matched item's ALID is null, trim throws a NullPointerException and the
                // catch turns the whole call into "".
                if (alid.trim().isEmpty()) {
                    for (int i = 0; i <videoItemsBeans.size() ; i++) {
                        if (videoItemsBeans.get(i).getProfileCode().equals("0")) {
                            alid =videoItemsBeans.get(i).getALID();
                        }
                    }
                }

                // The first item is used only when no match was found and alid is still empty. A
                // whitespace-only ALID from a "10" or "0" item is not empty, so it is returned
                // unchanged.
                if(alid == null ||  (alid.isEmpty() && !videoItemsBeans.isEmpty())){
                    alid =videoItemsBeans.get(0).getALID();
                }
                return alid;

            }
        } catch (Exception ignored) {
        }
        return "";
    }
    /**
     * Picks the ALID for the episode named by the continue-watching entry, or for the first
     * episode when there is none. Premium subscribers get an item with code "40" first, then
     * everyone shares the "10", "0", first-item fallback.
     */
    public static String getALID1(Context mContext, MovieDetails movie) {
        try {
            SubscriptionVO subscription = AccountManager.getSubscription(mContext);
            // A null movie skips this branch, and the else branch then throws on
            // movie.getContainsSeason(), which yields "".
            if(movie!=null && movie.getCntWatching()!=null ){
                // The first season's first episode must exist and must have a non-empty item list
                // even when the watched episode is elsewhere. If it is empty, nothing is searched
                // and the result is ""; if it is missing, the exception gives "".
                if (subscription != null && !movie.getContainsSeason().get(0).getEpisode().get(0).getVideo().getVideoItems().isEmpty()) {
                    String alid = "";
                    // Scans every season and episode for an episode id equal to the goto episode
                    // id. The first match returns. If no episode matches, control falls out of the
                    // loops to the final "".
                    for (int j = 0; j < movie.getContainsSeason().size(); j++) {
                        ContainsSeasonBean dataTab = movie.getContainsSeason().get(j);
                        MovieDetails.CntWatchingBean cntBean = movie.getCntWatching();
                        for (int i = 0; i < dataTab.getEpisode().size(); i++) {
                            if (cntBean.getGotoX().getEpisodeId().equals(dataTab.getEpisode().get(i).getEpisodeId())) {
                                List<EpisodeBean.VideoBean.VideoItemsBean> videoItemsBeans  =movie.getContainsSeason().get(j).getEpisode().get(i).getVideo().getVideoItems();
                                if (videoItemsBeans == null) {
                                    videoItemsBeans = new ArrayList<>();
                                }
                                if (videoItemsBeans.size() == 1) {
                                    return videoItemsBeans.get(0).getALID();
                                }
                                // The first "40" item returns at once, so among several "40" items
                                // the earliest wins, while the later "10" and "0" loops keep the
                                // last match.
                                if (subscription.isPremium()) {
                                    for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                                        if (videoItemsBeans.get(i2).getProfileCode().equals("40")) {
                                            return videoItemsBeans.get(i2).getALID();
                                        }
                                    }
                                    for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                                        if (videoItemsBeans.get(i2).getProfileCode().equals("10")) {
                                            alid = videoItemsBeans.get(i2).getALID();
                                        }
                                    }
                                    if (alid.trim().isEmpty()) {
                                        for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                                            if (videoItemsBeans.get(i2).getProfileCode().equals("0")) {
                                                alid = videoItemsBeans.get(i2).getALID();
                                            }
                                        }
                                    }
                                    // Same first-item fallback as in getALID, so a list with codes
                                    // ["20", "30"] still yields the first item's ALID.
                                    if(alid == null ||  (alid.isEmpty() && !videoItemsBeans.isEmpty())){
                                        alid =videoItemsBeans.get(0).getALID() ;
                                    }
                                    return alid;
                                } else {
                                    // Non-premium subscribers never get a "40" item; they start
                                    // directly at code "10".
                                    for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                                        if (videoItemsBeans.get(i2).getProfileCode().equals("10")) {
                                            alid = videoItemsBeans.get(i2).getALID();
                                        }
                                    }
                                    if (alid.trim().isEmpty()) {
                                        for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                                            if (videoItemsBeans.get(i2).getProfileCode().equals("0")) {
                                                alid = videoItemsBeans.get(i2).getALID();
                                            }
                                        }
                                    }
                                    if(alid == null ||  (alid.isEmpty() && !videoItemsBeans.isEmpty())){
                                        alid =videoItemsBeans.get(0).getALID() ;
                                    }

                                    return alid;
                                }
                            }
                        }
                    }
                }
            }else {
                // Without a continue-watching entry only the first season's first episode is
                // considered.
                if (subscription != null && !movie.getContainsSeason().get(0).getEpisode().get(0).getVideo().getVideoItems().isEmpty()) {

                    List<EpisodeBean.VideoBean.VideoItemsBean> videoItemsBeans  =movie.getContainsSeason().get(0).getEpisode().get(0).getVideo().getVideoItems();
                    if (videoItemsBeans == null) {
                        videoItemsBeans = new ArrayList<>();
                    }
                    String alid = "";
                    if (videoItemsBeans.size() == 1) {
                        return videoItemsBeans.get(0).getALID();
                    }
                    if (subscription.isPremium()) {
                        for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                            if (videoItemsBeans.get(i2).getProfileCode().equals("40")) {
                                return videoItemsBeans.get(i2).getALID();
                            }
                        }
                        for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                            if (videoItemsBeans.get(i2).getProfileCode().equals("10")) {
                                alid = videoItemsBeans.get(i2).getALID();
                            }
                        }
                        if (alid.trim().isEmpty()) {
                            for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                                if (videoItemsBeans.get(i2).getProfileCode().equals("0")) {
                                    alid = videoItemsBeans.get(i2).getALID();
                                }
                            }
                        }
                        if(alid == null ||  (alid.isEmpty() && !videoItemsBeans.isEmpty())){
                            alid =videoItemsBeans.get(0).getALID() ;
                        }
                        return alid;
                    } else {
                        for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                            if (videoItemsBeans.get(i2).getProfileCode().equals("10")) {
                                alid = videoItemsBeans.get(i2).getALID();
                            }
                        }
                        if (alid.trim().isEmpty()) {
                            for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                                if (videoItemsBeans.get(i2).getProfileCode().equals("0")) {
                                    alid = videoItemsBeans.get(i2).getALID();
                                }
                            }
                        }
                        if(alid == null ||  (alid.isEmpty() && !videoItemsBeans.isEmpty())){
                            alid =videoItemsBeans.get(0).getALID() ;
                        }
                        return alid;
                    }
                }
            }


        } catch (Exception ignored) {
        }
        return "";
    }
    /**
     * Follows the same search and premium rules as getALID1 but drops the first-item fallback, so
     * a list with codes ["20", "30"] returns "" here while getALID1 would return the first item's
     * ALID.
     */
    public static String getALID1SpotLight(Context mContext, MovieDetails movie) {
        try {
            if(movie!=null && movie.getCntWatching()!=null ){
                SubscriptionVO subscription = AccountManager.getSubscription(mContext);
                // As in getALID1, the first season's first episode gates the search: an empty item
                // list gives "" and a missing one throws into the catch.
                if (subscription != null && movie!=null && !movie.getContainsSeason().get(0).getEpisode().get(0).getVideo().getVideoItems().isEmpty()) {
                    for (int j = 0; j < movie.getContainsSeason().size(); j++) {
                        ContainsSeasonBean dataTab = movie.getContainsSeason().get(j);
                        MovieDetails.CntWatchingBean cntBean = movie.getCntWatching();
                        for (int i = 0; i < dataTab.getEpisode().size(); i++) {
                            // Only the first episode whose id matches the goto episode id is used;
                            // no match ends in "".
                            if (cntBean.getGotoX().getEpisodeId().equals(dataTab.getEpisode().get(i).getEpisodeId())) {
                                List<EpisodeBean.VideoBean.VideoItemsBean> videoItemsBeans  =movie.getContainsSeason().get(j).getEpisode().get(i).getVideo().getVideoItems();
                                if (videoItemsBeans == null) {
                                    videoItemsBeans = new ArrayList<>();
                                }
                                if (videoItemsBeans.size() == 1) {
                                    return videoItemsBeans.get(0).getALID();
                                }
                                if (subscription.isPremium()) {
                                    for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                                        if (videoItemsBeans.get(i2).getProfileCode().equals("40")) {
                                            return videoItemsBeans.get(i2).getALID();
                                        }
                                    }
                                    String alid = "";
                                    for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                                        if (videoItemsBeans.get(i2).getProfileCode().equals("10")) {
                                            alid = videoItemsBeans.get(i2).getALID();
                                        }
                                    }
                                    if (alid.trim().isEmpty()) {
                                        for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                                            if (videoItemsBeans.get(i2).getProfileCode().equals("0")) {
                                                alid = videoItemsBeans.get(i2).getALID();
                                            }
                                        }
                                    }
                                    // Without the fallback, alid stays "" when no "10" or "0" item
                                    // exists, and it can be null if the last "0" match had a null
                                    // ALID.
                                    return alid;
                                } else {
                                    String alid = "";
                                    for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                                        if (videoItemsBeans.get(i2).getProfileCode().equals("10")) {
                                            alid = videoItemsBeans.get(i2).getALID();
                                        }
                                    }
                                    if (alid.trim().isEmpty()) {
                                        for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                                            if (videoItemsBeans.get(i2).getProfileCode().equals("0")) {
                                                alid = videoItemsBeans.get(i2).getALID();
                                            }
                                        }
                                    }
                                    return alid;
                                }
                            }
                        }
                    }
                }
            }else {
                // A null movie fails this condition before any lookup, so the call returns ""
                // without throwing.
                SubscriptionVO subscription = AccountManager.getSubscription(mContext);
                if (subscription != null && movie!=null && !movie.getContainsSeason().get(0).getEpisode().get(0).getVideo().getVideoItems().isEmpty()) {

                    List<EpisodeBean.VideoBean.VideoItemsBean> videoItemsBeans  =movie.getContainsSeason().get(0).getEpisode().get(0).getVideo().getVideoItems();
                    if (videoItemsBeans == null) {
                        videoItemsBeans = new ArrayList<>();
                    }
                    if (videoItemsBeans.size() == 1) {
                        return videoItemsBeans.get(0).getALID();
                    }
                    if (subscription.isPremium()) {
                        for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                            if (videoItemsBeans.get(i2).getProfileCode().equals("40")) {
                                return videoItemsBeans.get(i2).getALID();
                            }
                        }
                        String alid = "";
                        for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                            if (videoItemsBeans.get(i2).getProfileCode().equals("10")) {
                                alid = videoItemsBeans.get(i2).getALID();
                            }
                        }
                        if (alid.trim().isEmpty()) {
                            for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                                if (videoItemsBeans.get(i2).getProfileCode().equals("0")) {
                                    alid = videoItemsBeans.get(i2).getALID();
                                }
                            }
                        }
                        return alid;
                    } else {
                        String alid = "";
                        for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                            if (videoItemsBeans.get(i2).getProfileCode().equals("10")) {
                                alid = videoItemsBeans.get(i2).getALID();
                            }
                        }
                        if (alid.trim().isEmpty()) {
                            for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                                if (videoItemsBeans.get(i2).getProfileCode().equals("0")) {
                                    alid = videoItemsBeans.get(i2).getALID();
                                }
                            }
                        }
                        return alid;
                    }
                }
            }


        } catch (Exception ignored) {
        }
        return "";
    }
        /**
         * Applies the SpotLight selection rules to a single episode. Unlike the other variants
         * there is no non-empty check, so an empty item list runs the loops with no match and
         * returns "".
         */
        public static String getALIDFromEpisode(Context mContext, EpisodeBean movie) {
        try {
            SubscriptionVO subscription = AccountManager.getSubscription(mContext);
            if (subscription != null && movie!=null) {
                // A null video object throws here, and the catch turns that into "".
                List<EpisodeBean.VideoBean.VideoItemsBean> videoItemsBeans =movie.getVideo().getVideoItems();
                if (videoItemsBeans == null) {
                    videoItemsBeans = new ArrayList<>();
                }
                if (videoItemsBeans.size() == 1) {
                    return videoItemsBeans.get(0).getALID();
                }
                if (subscription.isPremium()) {
                    for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                        if (videoItemsBeans.get(i2).getProfileCode().equals("40")) {
                            return videoItemsBeans.get(i2).getALID();
                        }
                    }
                    String alid = "";
                    for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                        if (videoItemsBeans.get(i2).getProfileCode().equals("10")) {
                            alid = videoItemsBeans.get(i2).getALID();
                        }
                    }
                    if (alid.trim().isEmpty()) {
                        for (int i2 = 0; i2 < videoItemsBeans.size(); i2++) {
                            if (videoItemsBeans.get(i2).getProfileCode().equals("0")) {
                                alid = videoItemsBeans.get(i2).getALID();
                            }
                        }
                    }
                    // As with getALID1SpotLight, there is no first-item fallback, so a list with
                    // no "10" or "0" item gives "".
                    return alid;
                } else {
                    String alid = "";
                    for (int i2 = 0; i2 <videoItemsBeans.size() ; i2++) {
                        if (videoItemsBeans.get(i2).getProfileCode().equals("10")) {
                            alid =videoItemsBeans.get(i2).getALID();
                        }
                    }
                    if (alid.trim().isEmpty()) {
                        for (int i2 = 0; i2 <videoItemsBeans.size() ; i2++) {
                            if (videoItemsBeans.get(i2).getProfileCode().equals("0")) {
                                alid =videoItemsBeans.get(i2).getALID();
                            }
                        }
                    }
                    return alid;
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
    /**
     * Builds a price label ending in "đ" from Utilities' formatted text. Any exception, including
     * one caused by a null price inside Utilities, gives "".
     */
    public static String priceToStringVND(Double paymentPrice) {
        try {
            String price;

            // indexOf(".") > 0 requires a dot after the first character; a dot at index 0 or no
            // dot at all selects the without-decimal form.
            if(Utilities.priceWithoutDecimal(paymentPrice).indexOf(".")>0){
                // Commas become dots before the suffix is added, so formatted text "1,500" would
                // become "1.500đ".
                price = Utilities.priceWithDecimal(paymentPrice).replace(",", ".") + "đ";

            }else {
                price = Utilities.priceWithoutDecimal(paymentPrice).replace(",", ".") + "đ";

            }
            return price;
        } catch (Exception e) {
            return "";
        }

    }
    /**
     * Maps exact language codes "vi" and "en" to fixed captions; anything else gets "Tiếng gốc".
     * There is no try block, so a null language makes the string switch throw NullPointerException
     * to the caller.
     */
    public static String getLabelSub(SubtitleTrack name) {
        String label;
        switch (name.getLanguage()) {
            case "vi":
                label = "Tiếng Việt";
                break;
            case "en":
                label = "Tiếng Anh";
                break;
            default:
                label = "Tiếng gốc";
                break;
        }
        return label;
    }
    /**
     * Matches exact, case-sensitive codes, so "VI" or "ko" go to the default branch. A null track
     * or null language throws inside the try and is swallowed.
     */
    public static String getLabelAudio(AudioTrack audioTrack) {
        // This initial caption is returned only when the switch throws, because every branch,
        // including the default, overwrites it.
        String label = "Tiếng gốc";
        try {
            switch (audioTrack.getLanguage()) {
                case "lt":
                    label = "Lồng tiếng";
                    break;
                case "tm":
                    label = "Thuyết minh";
                    break;
                case "vi":
                    label = "Tiếng Việt";
                    break;
                case "en":
                    label = "Tiếng Anh";
                    break;
                case "zh":
                    label = "Tiếng Trung";
                    break;
                case "kor":
                    label = "Tiếng Hàn";
                    break;
                default:
                    // Any other non-null language code is labelled Vietnamese
                    label = "Tiếng Việt";
                    break;
            }

        } catch (Exception ignored) {
        }
        return label;
    }
}
