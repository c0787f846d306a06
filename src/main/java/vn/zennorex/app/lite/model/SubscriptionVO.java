/*
 * Holds a subscription response (an error code, a message and two lists of plan entries) and
 * answers entitlement questions from them. Each check walks the data list or the moviepass list
 * and counts an entry only when its statusExpire is 1. Depending on the method, it matches the
 * entry's planId by substring, by exact text or by a lowercased comparison. getSubscriptionStatus,
 * getGroupContent and getSubscriptionId build on the plan checks. The playback checks combine a
 * title's price type, review status and price packages with those entries, and the TVOD checks
 * also ask the shared SessionManager instance whether a title still requires payment.
 */
package vn.zennorex.app.lite.model;

import java.util.List;

import vn.zennorex.app.app_new.pref.SessionManager;

public class SubscriptionVO {
    private int error;
    private String message;
    private List<DataBean> data;
    /**
     * A second list of plan entries, read by isMoviePass, isCanPlayMovie and isCantPlayTVOD; it
     * has no getter or setter, so it is filled and read through the field itself.
     */
    public List<DataBean> moviepass;


    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One plan entry; the outer class reads statusExpire and planId, sometimes straight from the
     * fields rather than through the getters.
     */
    public static class DataBean {

        /**
         * Every check treats only the value 1 as active; 0, the default, and any other number are
         * skipped.
         */
        private int statusExpire = 0; //1 =  con han sd
        private String planId = "";
        private String momoWalletId;
        private String paymentMethod;
        private String startAt;
        private String productName;
        private String subId;
        private String expireAt;
        private String status = "";

        public int getStatusExpire() {
            return statusExpire;
        }

        public void setStatusExpire(int statusExpire) {
            this.statusExpire = statusExpire;
        }

        /**
         * Replaces a null planId with an empty string and stores it, so trim, contains and equals
         * calls made through this getter never see null; direct reads of the field skip this
         * replacement.
         */
        public String getPlanId() {
            if(planId == null){
                planId = "";
            }
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getMomoWalletId() {
            return momoWalletId;
        }

        public void setMomoWalletId(String momoWalletId) {
            this.momoWalletId = momoWalletId;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getStartAt() {
            return startAt;
        }

        public void setStartAt(String startAt) {
            this.startAt = startAt;
        }

        public String getExpireAt() {
            return expireAt;
        }

        public void setExpireAt(String expireAt) {
            this.expireAt = expireAt;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }
    }

    //check nguoi dung đang la goi premium
    public boolean isPremium() {
        // Returns true at the first active entry whose trimmed planId contains PREMIUM, VIP or
        // PLATINUM in all upper or all lower case, or equals mobile or MOBILE exactly; mixed case
        // such as Premium does not match. For example planId "vip_month" with statusExpire 1 gives
        // true, while "Mobile" gives false. A null or empty list gives false.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                DataBean itemData = data.get(i);
                if (itemData != null && itemData.statusExpire == 1 && (itemData.getPlanId().trim().contains("PREMIUM") ||
                    itemData.getPlanId().trim().contains("premium") ||
                    itemData.getPlanId().equals("mobile") ||
                    itemData.getPlanId().equals("MOBILE") ||
                    itemData.getPlanId().trim().contains("VIP") ||
                    itemData.getPlanId().trim().contains("vip") ||
                    itemData.getPlanId().trim().contains("PLATINUM") ||
                    itemData.getPlanId().trim().contains("platinum"))) {
                    return true;
                }
            }
        }
        return false;
    }

    //check user only premium viewer
    public boolean isOnlyPremium() {
        // True when any active entry's planId contains PREMIUM or premium; other active entries
        // beside it do not change the result.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                DataBean itemData = data.get(i);
                if (itemData != null && itemData.statusExpire == 1 && (itemData.getPlanId().trim().contains("PREMIUM") ||
                    itemData.getPlanId().trim().contains("premium"))) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isOnlyPlatinum() {
        // Same scan as isOnlyPremium, using the PLATINUM or platinum substring.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                DataBean itemData = data.get(i);
                if (itemData != null && itemData.statusExpire == 1 && (itemData.getPlanId().trim().contains("PLATINUM") ||
                    itemData.getPlanId().trim().contains("platinum"))) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isOnlySmartTV() {
        // The first active entry alone decides the result: true if its planId contains SMARTTV or
        // smarttv, otherwise false at once, so a later active smart TV entry is never reached.
        // Example: entries [vip active, smarttv active] give false. Null and inactive entries are
        // passed over.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                DataBean itemData = data.get(i);
                if (itemData != null && itemData.statusExpire == 1) {
                    if (itemData.getPlanId().trim().contains("SMARTTV") ||
                        itemData.getPlanId().trim().contains("smarttv")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    //check nguoi dung only VIP
    public boolean isOnlyVip() {
        // Same scan as isOnlyPremium, using the VIP or vip substring.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                DataBean itemData = data.get(i);
                if (itemData != null && itemData.statusExpire == 1 && (itemData.getPlanId().trim().contains("VIP") ||
                    itemData.getPlanId().trim().contains("vip"))) {
                    return true;
                }
            }
        }
        return false;
    }

    //check user mobile viewer
    public boolean isMobile() {
        // Uses exact equality without trimming, so only the plain strings mobile and MOBILE count,
        // unlike the substring tests used for the other plans.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                DataBean itemData = data.get(i);
                if (itemData != null && itemData.statusExpire == 1 && (itemData.getPlanId().equals("mobile") || itemData.getPlanId().equals("MOBILE"))) {
                    return true;
                }
            }
        }
        return false;
    }

    //check premium, VIP or platinum package
    public boolean isSuperPremium() {
        // Same test as isPremium without the mobile cases, so a user whose only active plan is
        // mobile is premium but not super premium.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                DataBean itemData = data.get(i);
                if (itemData != null && itemData.statusExpire == 1 && (itemData.getPlanId().trim().contains("PREMIUM") ||
                    itemData.getPlanId().trim().contains("premium") ||
                    itemData.getPlanId().trim().contains("VIP") ||
                    itemData.getPlanId().trim().contains("vip") ||
                    itemData.getPlanId().trim().contains("PLATINUM") ||
                    itemData.getPlanId().trim().contains("platinum"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return 0 = none 1 = basic 2 = mobile 3 = premium
     */
    public int getSubscriptionStatus() {
        // The tiers come from the order of the tests, not from the numbers returned: active
        // premium plus basic entries give 3, and active basic plus mobile entries give 1 because
        // basic is tested before mobile.
        if (isSuperPremium()) {
            return 3;
        }
        if (isBasic()) {
            return 1;
        }
        if (isMobile()) {
            return 2;
        }
        return 0;
    }

    //check basic package id
    public boolean isBasic() {
        // Matches only the lowercase substring basic, so a planId of "BASIC" does not count, while
        // "basic_year" does.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                DataBean itemData = data.get(i);
                if (itemData.statusExpire == 1) {
                    String name = itemData.getPlanId().trim();
                    if (name.contains("basic")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isCanPlay(List<String> pricePackage) {
        // True when some active entry's planId equals a price package name, or when any active
        // entry's planId is exactly p, which grants every package. The package name is lowercased
        // but the planId field is compared as stored, so planId "vip" matches package "VIP" while
        // planId "VIP" does not. A null pricePackage or empty data gives false, and the p shortcut
        // is only reached when the package list has at least one name.
        if (data != null && data.size() > 0) {
            if (pricePackage != null) {
                for (int i = 0; i < pricePackage.size(); i++) {
                    String packageName = pricePackage.get(i).toLowerCase();
                    for (int j = 0; j < data.size(); j++) {
                        DataBean itemData = data.get(j);
                        if (itemData.statusExpire == 1) {
                            if (packageName.equals(itemData.planId)) {
                                return true;
                            }
                            if (itemData.getPlanId().equals("p")) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean isMoviePass(MovieDetails movieDetails) {
        // Checks only the moviepass list: true when an active entry's lowercased, trimmed planId
        // equals a lowercased price package of the title, e.g. planId " Movie01 " matches package
        // "MOVIE01". The title's package list is fetched on every pass and must be non-null.
        if (moviepass != null && moviepass.size() > 0) {
            for (int i = 0; i < moviepass.size(); i++) {
                DataBean itemData = moviepass.get(i);
                for (int j = 0; j < movieDetails.getPricePackage().size(); j++) {
                    String packageName = movieDetails.getPricePackage().get(j).toLowerCase();
                    if (itemData != null) {
                        if (itemData.statusExpire == 1) {
                            if (itemData.getPlanId().toLowerCase().trim().equals(packageName.toLowerCase())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean isCanPlayMovie(List<String> movieDetails) {
        // Same moviepass match as isMoviePass, taking the package names directly instead of from a
        // title.
        if (moviepass != null && moviepass.size() > 0) {
            for (int i = 0; i < moviepass.size(); i++) {
                DataBean itemData = moviepass.get(i);
                for (int j = 0; j < movieDetails.size(); j++) {
                    String packageName = movieDetails.get(j).toLowerCase();
                    if (itemData != null) {
                        if (itemData.statusExpire == 1) {
                            if (itemData.getPlanId().toLowerCase().trim().equals(packageName.toLowerCase())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    //user không thể xem phim TVOD
    public boolean isCantPlayTVOD(MovieDetails movieDetails) {
        // Returns true when an active entry in data, or failing that in moviepass, matches one of
        // the title's price packages after trimming and lowercasing, and the session reports that
        // the title does not require payment. The payment flag is read once up front; when it is
        // true, both branches fall through to false. Any exception, for instance from a null
        // package list, also ends in false.
        try {
            //nếu user đã thanh toán cho phim TVOD này thì cho xem
            boolean checkTVODRequirePayment = SessionManager.Companion.getInstance().checkTVODRequirePayment(movieDetails.getTitleID());

            if (data != null && data.size() > 0) {
                boolean isOk = false;
                for (int i = 0; i < data.size(); i++) {
                    DataBean itemData = data.get(i);
                    for (int j = 0; j < movieDetails.getPricePackage().size(); j++) {
                        String packageName = movieDetails.getPricePackage().get(j).toLowerCase();
                        if (itemData != null) {
                            if (itemData.statusExpire == 1) {
                                if (itemData.getPlanId().toLowerCase().trim().equals(packageName.toLowerCase())) {
                                    isOk = true;
                                    // Leaves only the package loop; the outer loop keeps walking
                                    // the remaining entries, which cannot clear isOk once it is
                                    // set.
                                    break;
                                }
                            }
                        }
                    }
                }
                if (isOk && !checkTVODRequirePayment) {
                    return true;
                }
            }
            // Reached when data gave no match or payment is still required; the same match is
            // repeated against moviepass.
            if (moviepass != null && moviepass.size() > 0) {
                boolean isOk = false;
                for (int i = 0; i < moviepass.size(); i++) {
                    DataBean itemData = moviepass.get(i);
                    for (int j = 0; j < movieDetails.getPricePackage().size(); j++) {
                        String packageName = movieDetails.getPricePackage().get(j).toLowerCase();
                        if (itemData != null) {
                            if (itemData.statusExpire == 1) {

                                if (itemData.getPlanId().toLowerCase().trim().equals(packageName.toLowerCase())) {
                                    isOk = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (isOk && !checkTVODRequirePayment) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    //xet gao rental
    public boolean isCantPlayTVOD1(MovieDetails movieDetails) {
        // Decides from the title's current rental package, and statusExpire plays no part. With
        // entries present, a vip rental needs an entry whose planId is vip, and a platinum rental
        // accepts planId platinum or vip; both apply only when no payment is required. Any other
        // package, or a vip or platinum rental that still requires payment, returns true on the
        // first entry. For example, a platinum rental with no payment required and entries planned
        // basic and mobile scans both and ends in false.
        try {
            boolean checkTVODRequirePayment = SessionManager.Companion.getInstance().checkTVODRequirePayment(movieDetails.getTitleID());
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    DataBean itemData = data.get(i);
                    String items = movieDetails.getRentals().currentPackage.toLowerCase();
                    if (items.equals("vip") && !checkTVODRequirePayment) {
                        if (itemData.planId.toLowerCase().equals(items)) {
                            return true;
                        }
                    } else if (items.equals("platinum") && !checkTVODRequirePayment) {
                        if (itemData.planId.toLowerCase().equals(items) || itemData.planId.equalsIgnoreCase("vip")) {
                            return true;
                        }
                    } else {
                        //mua roi
                        return true;
                    }
                }
            } else {
                // With no entries, only vip and platinum rentals give false and any other package
                // name gives true; a null rentals object or package throws and ends in false.
                String items = movieDetails.getRentals().currentPackage.toLowerCase();
                if (items.equals("vip") || items.equals("platinum")) {
                    return false;
                }
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }

    //user cơ có thể xem phim không
    public boolean isCanPlay(List<String> pricePackage, MovieDetails movieDetails) {
        // Series and non-series titles end with the same package test, but series look at episodes
        // first. A free episode, an AVOD price type or an inReview status allows play before any
        // subscription entry is examined.
        if (movieDetails.getType().equals("tvseries")) {

            //luc nay xem xem co track hien tai con xem duoc hay khong
            if (movieDetails.getCntWatching() != null) {
                try {
                    // Finds the episode being watched by matching its id across all seasons and
                    // allows play if that episode is AVOD. Any exception from null seasons or
                    // episodes is swallowed, so the checks below still run.
                    for (int i = 0; i < movieDetails.getContainsSeason().size(); i++) {
                        for (int j = 0; j < movieDetails.getContainsSeason().get(i).getEpisode().size(); j++) {
                            if (movieDetails.getCntWatching().getGotoX().getEpisodeId().equals(movieDetails.getContainsSeason().get(i).getEpisode().get(j).get_id())) {
                                if (movieDetails.getContainsSeason().get(i).getEpisode().get(j).getPriceType().equals("AVOD")) {
                                    return true;
                                }
                            }
                        }
                    }
                } catch (Exception ex) {

                }

                // When the watched episode is not free, the series itself can still be AVOD or
                // inReview.
                if (movieDetails.getPriceType().equals("AVOD") || (movieDetails.status != null && movieDetails.status.equals("inReview"))) {
                    return true;
                }

                if (data != null && data.size() > 0) {
                    if (pricePackage != null) {
                        for (int i = 0; i < pricePackage.size(); i++) {
                            String packageName = pricePackage.get(i).toLowerCase();
                            for (int j = 0; j < data.size(); j++) {
                                DataBean itemData = data.get(j);
                                // Both sides are lowercased here, so planId VIP matches package
                                // vip, unlike the branch without a watching position and the
                                // non-series branch.
                                String packageid = itemData.getPlanId().toLowerCase();
                                if (itemData.statusExpire == 1) {
                                    if (packageName.equals(packageid)) {
                                        return true;
                                    }
                                    if (packageid.equals("p")) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            } else {
                // Without a watching position, only the first episode of the first season is
                // inspected, first for AVOD and then for inReview.
                if (movieDetails.getContainsSeason() != null && movieDetails.getContainsSeason().size() > 0) {
                    if (movieDetails.getContainsSeason().get(0).getEpisode() != null && movieDetails.getContainsSeason().get(0).getEpisode().size() > 0) {
                        if (movieDetails.getContainsSeason().get(0).getEpisode().get(0).getPriceType().equals("AVOD")) {
                            return true;
                        }
                    }
                }

                if (movieDetails.getContainsSeason() != null && movieDetails.getContainsSeason().size() > 0) {
                    if (movieDetails.getContainsSeason().get(0).getEpisode() != null && movieDetails.getContainsSeason().get(0).getEpisode().size() > 0) {
                        if (movieDetails.getContainsSeason().get(0).getEpisode().get(0).status != null && movieDetails.getContainsSeason().get(0).getEpisode().get(0).status.equals("inReview")) {
                            return true;
                        }
                    }
                }

                //phim
                if (movieDetails.getPriceType().equals("AVOD") || (movieDetails.status != null && movieDetails.status.equals("inReview"))) {
                    return true;
                }

                if (data != null && data.size() > 0) {
                    if (pricePackage != null) {
                        for (int i = 0; i < pricePackage.size(); i++) {
                            String packageName = pricePackage.get(i).toLowerCase();
                            for (int j = 0; j < data.size(); j++) {
                                DataBean itemData = data.get(j);
                                String packageid = itemData.getPlanId().toLowerCase();
                                if (itemData.statusExpire == 1) {
                                    // Compares the package name against the raw planId field,
                                    // while the p shortcut uses the lowercased id, so a planId of
                                    // P still grants access here.
                                    if (packageName.equals(itemData.planId)) {
                                        return true;
                                    }
                                    if (packageid.equals("p")) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }

        } else {
            // Non-series titles: the title's own price type or review status is checked first,
            // then the same package match as the one-argument isCanPlay.
            if (movieDetails.getPriceType().equals("AVOD") || (movieDetails.status != null && movieDetails.status.equals("inReview"))) {
                return true;
            }
            if (data != null && data.size() > 0) {
                if (pricePackage != null) {
                    for (int i = 0; i < pricePackage.size(); i++) {
                        String packageName = pricePackage.get(i).toLowerCase();
                        for (int j = 0; j < data.size(); j++) {
                            DataBean itemData = data.get(j);
                            if (itemData.statusExpire == 1) {
                                if (packageName.equals(itemData.planId)) {
                                    return true;
                                }
                                if (itemData.getPlanId().equals("p")) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }

    }

    //user cơ có thể xem track phim không
    public boolean isCanPlay(EpisodeBean episodeBean) {
        // Looks only at the episode's price type; the subscription entries play no part.
        if (episodeBean.getPriceType().equals("AVOD")) {
            return true;
        }
        return false;
    }

    public String getGroupContent() {
        // FREE only for a null or empty list; once any entry exists, the result is PREMIUM or
        // BASIC, so a user whose entries are all expired still gets BASIC. Mobile plans count as
        // PREMIUM because isPremium includes them.
        if (data == null || data.size() == 0) {
            return "FREE";
        } else if (isPremium()) {
            return "PREMIUM";
        } else {
            return "BASIC";
        }
    }

    public String getSubscriptionId() {
        // Looks for an entry whose planId is exactly premium or basic, ignoring case and without
        // trimming, and neither loop checks statusExpire. isPremium can be true through a vip,
        // platinum, mobile or longer premium planId, in which case there may be no exact premium
        // entry and the result is an empty string.
        if (data != null && data.size() > 0) {
            if (isPremium()) {
                for (int i = 0; i < data.size(); i++) {
                    // The getPlanId call has already replaced a null planId with an empty string,
                    // so the null test always passes and the field read after it is non-null.
                    if (data.get(i) != null && data.get(i).getPlanId() != null && data.get(i).planId.equalsIgnoreCase("premium")) {
                        return data.get(i).getSubId();
                    }
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) != null && data.get(i).getPlanId() != null && data.get(i).getPlanId().equalsIgnoreCase("basic")) {
                        return data.get(i).getSubId();
                    }
                }
            }
        }
        return "";
    }

    public String getCampaignType() {
        return "";
    }

    /**
     * True when any non-null entry is active, whatever its planId; a null data list throws inside
     * the try and yields false, as does an empty one.
     */
    public boolean isHasDay() {
        try {
            for (int i = 0; i < data.size(); i++) {
                DataBean dataBean = data.get(i);
                if (dataBean != null && dataBean.getStatusExpire() == 1) {
                    return true;
                }
            }
        } catch (Exception ex) {

        }
        return false;
    }
}
