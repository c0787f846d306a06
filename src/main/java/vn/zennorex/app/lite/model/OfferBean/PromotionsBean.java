/*
 * Models a promotion campaign as read from JSON by Gson: its name, description, priority and type,
 * a ConfigBean of display and device settings, a list of PromotionOfferBean offers, and a payload.
 * ConfigBean carries message texts, image links and a list of ItemImagesBean, each holding the
 * artwork links for one movie; ItemImagesBean uses SerializedName to map the hyphenated
 * background-image key. EventPageBean sits alongside as a separate holder of a page name, an
 * all-movies flag and a movie list, and no field here refers to it. Every member is a plain getter
 * or setter with no validation.
 */
package vn.zennorex.app.lite.model.OfferBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.zennorex.app.lite.model.Mobile;

public class PromotionsBean {

    private String campaignName;
    private String description;
    /**
     * priority and campaignType are ints; this class applies no ordering or meaning to them, and
     * an unset value is 0.
     */
    private int priority;
    private int campaignType;
    /**
     * Null when the JSON has no config object, so callers check it before reading any ConfigBean
     * field.
     */
    private ConfigBean config;
    /**
     * Null until set; holds this campaign's offer beans, and the setter shares the list reference
     * with the caller.
     */
    private List<PromotionOfferBean> offers;
    /**
     * A campaign-level payload, kept apart from the payload carried by each PromotionOfferBean in
     * offers.
     */
    private String payload;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getCampaignType() {
        return campaignType;
    }

    public void setCampaignType(int campaignType) {
        this.campaignType = campaignType;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public List<PromotionOfferBean> getOffers() {
        return offers;
    }

    public void setOffers(List<PromotionOfferBean> offers) {
        this.offers = offers;
    }

    /**
     * Display and device settings for one campaign: result messages and images, popup and banner
     * links, device-check fields, and per-movie artwork.
     */
    public static class ConfigBean {

        private String successMsg;
        private String successImg;
        private String errorImg;
        private String imagePopup;
        private String bannerLink;
        /**
         * imei and isForceImei are both Strings; isForceImei is not a boolean, so callers
         * interpret its text.
         */
        private String imei;
        private String isForceImei;
        /**
         * mustBeParseJson is also text rather than a flag; any decision it drives is made outside
         * this class.
         */
        private String mustBeParseJson;
        /**
         * messCampaign is a list of message strings and itemImages a list of artwork entries; both
         * are null until set.
         */
        private List<String> messCampaign;
        private List<ItemImagesBean> itemImages;

        public String getSuccessMsg() {
            return successMsg;
        }

        public void setSuccessMsg(String successMsg) {
            this.successMsg = successMsg;
        }

        public String getSuccessImg() {
            return successImg;
        }

        public void setSuccessImg(String successImg) {
            this.successImg = successImg;
        }

        public String getErrorImg() {
            return errorImg;
        }

        public void setErrorImg(String errorImg) {
            this.errorImg = errorImg;
        }

        public String getImagePopup() {
            return imagePopup;
        }

        public void setImagePopup(String imagePopup) {
            this.imagePopup = imagePopup;
        }

        public String getBannerLink() {
            return bannerLink;
        }

        public void setBannerLink(String bannerLink) {
            this.bannerLink = bannerLink;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getIsForceImei() {
            return isForceImei;
        }

        public void setIsForceImei(String isForceImei) {
            this.isForceImei = isForceImei;
        }


        public String getMustBeParseJson() {
            return mustBeParseJson;
        }

        public void setMustBeParseJson(String mustBeParseJson) {
            this.mustBeParseJson = mustBeParseJson;
        }


        public List<String> getMessCampaign() {
            return messCampaign;
        }

        public void setMessCampaign(List<String> messCampaign) {
            this.messCampaign = messCampaign;
        }

        public List<ItemImagesBean> getItemImages() {
            return itemImages;
        }

        public void setItemImages(List<ItemImagesBean> itemImages) {
            this.itemImages = itemImages;
        }



        /**
         * One movie's artwork set, keyed by movieId, with a separate link for each image format.
         */
        public static class ItemImagesBean {

            private String movieId;
            private String portrait;
            private String landscape;
            private String backdrop;
            private String bannerPortrait;
            private String bannerLandscape;
            private String bannerAppletv;
            private String poster;
            private String posterLandscape;
            private String thumbnail;
            /**
             * A hyphen cannot appear in a Java identifier, so this annotation maps the JSON key
             * background-image onto the field; without it Gson would look for a key named
             * backgroundimage instead.
             */
            @SerializedName("background-image")
            private String backgroundimage;
            /**
             * mobile is public and has no getter or setter, so code reads and writes it directly.
             */
            public Mobile mobile;

            public String getMovieId() {
                return movieId;
            }

            public void setMovieId(String movieId) {
                this.movieId = movieId;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getLandscape() {
                return landscape;
            }

            public void setLandscape(String landscape) {
                this.landscape = landscape;
            }

            public String getBackdrop() {
                return backdrop;
            }

            public void setBackdrop(String backdrop) {
                this.backdrop = backdrop;
            }

            public String getBannerPortrait() {
                return bannerPortrait;
            }

            public void setBannerPortrait(String bannerPortrait) {
                this.bannerPortrait = bannerPortrait;
            }

            public String getBannerLandscape() {
                return bannerLandscape;
            }

            public void setBannerLandscape(String bannerLandscape) {
                this.bannerLandscape = bannerLandscape;
            }

            public String getBannerAppletv() {
                return bannerAppletv;
            }

            public void setBannerAppletv(String bannerAppletv) {
                this.bannerAppletv = bannerAppletv;
            }

            public String getPoster() {
                return poster;
            }

            public void setPoster(String poster) {
                this.poster = poster;
            }

            public String getPosterLandscape() {
                return posterLandscape;
            }

            public void setPosterLandscape(String posterLandscape) {
                this.posterLandscape = posterLandscape;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getBackgroundimage() {
                return backgroundimage;
            }

            public void setBackgroundimage(String backgroundimage) {
                this.backgroundimage = backgroundimage;
            }
        }
    }

    /**
     * Independent of the campaign fields above; nothing in PromotionsBean holds an EventPageBean.
     */
    public static class EventPageBean{

        private String page;
        /**
         * A primitive boolean, so a missing value reads as false, not null.
         */
        private boolean isAll;
        private List<String> movies;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        /**
         * The doubled prefix comes from the field name isAll; renaming the field or either
         * accessor changes the names callers use.
         */
        public boolean isIsAll() {
            return isAll;
        }

        public void setIsAll(boolean isAll) {
            this.isAll = isAll;
        }

        public List<String> getMovies() {
            return movies;
        }

        public void setMovies(List<String> movies) {
            this.movies = movies;
        }


    }
}
