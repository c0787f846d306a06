/*
 * Carries the data of one offer: the product, its price, plan and renewal settings, content
 * identifiers and tracking identifiers. Most values sit in private fields behind plain getters and
 * setters. The tracking and marketing values are public fields that callers read and write
 * directly. Building an instance reads the current Google ad id and Adjust id from the
 * TrackingAdjust singleton, so each new bean carries them with no further calls. The nested
 * DisplayConfigBean tree describes how an offer is shown: description, price and promotion badges,
 * trial details with their add-ons, and popularity and starting-price flags.
 */
package vn.zennorex.app.lite.model.OfferBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.DisplayConfig;
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.NewestDataModel;
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust;

/**
 * Fields without a Gson SerializedName annotation bind to JSON keys by their exact Java names.
 * Renaming a field, including the snake_case ones, changes which key fills it.
 */
public class SvodOfferBean {
    private String productType;
    private String payload;
    private String channelType;
    private String userId;
    private String productName;
    private String productNameKnownAs;
    /**
     * Held as text beside the integer price field. Nothing in this class derives one from the
     * other or keeps the two in step.
     */
    private String priceGoogle;

    public String getPriceGoogle() {
        return priceGoogle;
    }

    public void setPriceGoogle(String priceGoogle) {
        this.priceGoogle = priceGoogle;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNameKnownAs() {
        return productNameKnownAs;
    }

    public void setProductNameKnownAs(String productNameKnownAs) {
        this.productNameKnownAs = productNameKnownAs;
    }

    public String getTagLine() {
        return tagLine;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    /**
     * Declared below its accessors. A field's position in the class has no effect on access or on
     * binding by name.
     */
    private String tagLine;
    /**
     * A whole-number amount, kept apart from price. No code here computes one from the other.
     */
    private int totalPriceOffer;
    private String offerType;
    private int length;
    private int plan;
    private int planType;
    /**
     * Stored as an int but returned by getPrice as a double.
     */
    private int price;
    /**
     * Kept as the raw string it was set with. No parsing or date check happens here, so any format
     * passes through unchanged.
     */
    private String expiredDate;
    private int unitType;
    private String sign;
    private int clientOrder;
    /**
     * A String here, while the nested AddonsBean declares its own autoRenewAllow as an int. Code
     * reading both must handle the two types separately.
     */
    private String autoRenewAllow;
    /**
     * Typed Object, so it can hold whatever value was assigned or bound. Callers must check the
     * runtime type before casting.
     */
    private Object distributorPlanId;
    private int distributor;
    private int autoRenewExtendDays;
    /**
     * Snake_case names, unlike the camelCase fields above. The exact spelling is the key used by
     * name-based binding.
     */
    private String content_id;
    private String content_name;
    private String content_type;

    /**
     * Public tracking fields start as empty strings rather than null, so callers can read them
     * before anything assigns a value.
     */
    public String advertising_id = "";
    /**
     * The initializer runs on every construction and takes the Google ad id the TrackingAdjust
     * instance reports at that moment. Later changes in the tracker do not reach a bean that
     * already exists.
     */
    public String gps_adid = TrackingAdjust.Companion.getInstance().getGoogleAdId();
    public String android_id = "";
    /**
     * Read from TrackingAdjust in the same way as gps_adid, once per instance, at construction
     * time.
     */
    public String adid = TrackingAdjust.Companion.getInstance().getAdjustId();
    public String appsflyer_id = "";

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getContent_name() {
        return content_name;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    /**
     * Unlike the tracking fields above, mkt_campaign and mkt_source have no initializer, so they
     * stay null until assigned.
     */
    public String mkt_campaign;
    public String mkt_source;
    private String productId;
    private String autoRenewPlanId;
    /**
     * The wildcard gives the elements no declared type. Readers must check each item's class
     * before casting, unlike TrialBean's typed addons list.
     */
    private List<?> addons;
    /**
     * Typed as the imported DisplayConfig class, not the nested DisplayConfigBean declared below.
     * The two are separate types and are not converted into each other here.
     */
    private DisplayConfig displayConfig;

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }


    public int getClientOrder() {
        return clientOrder;
    }

    public void setClientOrder(int clientOrder) {
        this.clientOrder = clientOrder;
    }

    public String getAutoRenewAllow() {
        return autoRenewAllow;
    }

    public void setAutoRenewAllow(String autoRenewAllow) {
        this.autoRenewAllow = autoRenewAllow;
    }

    public int getAutoRenewExtendDays() {
        return autoRenewExtendDays;
    }

    public void setAutoRenewExtendDays(int autoRenewExtendDays) {
        this.autoRenewExtendDays = autoRenewExtendDays;
    }

    public String getAutoRenewPlanId() {
        return autoRenewPlanId;
    }

    public void setAutoRenewPlanId(String autoRenewPlanId) {
        this.autoRenewPlanId = autoRenewPlanId;
    }


    public int getDistributor() {
        return distributor;
    }

    public void setDistributor(int distributor) {
        this.distributor = distributor;
    }

    public Object getDistributorPlanId() {
        return distributorPlanId;
    }

    public void setDistributorPlanId(Object distributorPlanId) {
        this.distributorPlanId = distributorPlanId;
    }


    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getPlan() {
        return plan;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    /**
     * Widens the stored int to a double, so 99000 comes back as 99000.0. The setter takes an int,
     * so no fractional amount can ever be stored.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public int getTotalPriceOffer() {
        return totalPriceOffer;
    }

    public void setTotalPriceOffer(int totalPriceOffer) {
        this.totalPriceOffer = totalPriceOffer;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public DisplayConfig getDisplayConfig() {
        return displayConfig;
    }

    public void setDisplayConfig(DisplayConfig displayConfig) {
        this.displayConfig = displayConfig;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List<?> getAddons() {
        return addons;
    }

    public void setAddons(List<?> addons) {
        this.addons = addons;
    }


    /**
     * Display settings for one offer. The selected and bestPrice flags sit beside nested beans for
     * the description text, the price and promotion badges, and the trial details. The public
     * fields further down add popularity, starting-price and preformatted display strings.
     */
    public static class DisplayConfigBean {
        private boolean selected;
        private Description description;
        private PriceBean price;
        private boolean bestPrice;
        private PromotionBean promotion;
        private TrialBean trial;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public Description getDescription() {
            return description;
        }

        public void setDescription(Description description) {
            this.description = description;
        }

        public PriceBean getPrice() {
            return price;
        }

        public void setPrice(PriceBean price) {
            this.price = price;
        }

        public boolean isBestPrice() {
            return bestPrice;
        }

        public void setBestPrice(boolean bestPrice) {
            this.bestPrice = bestPrice;
        }

        public PromotionBean getPromotion() {
            return promotion;
        }

        public void setPromotion(PromotionBean promotion) {
            this.promotion = promotion;
        }

        public TrialBean getTrial() {
            return trial;
        }

        public void setTrial(TrialBean trial) {
            this.trial = trial;
        }

        /**
         * Text describing the offer's playback: a list of quality labels, a playable string and a
         * free-text quality description.
         */
        public static class Description {
            /**
             * Null until set; an empty list and a missing list are different states to callers.
             */
            private List<String> quality;
            private String playable;
            private String qualityDescription;

            public List<String> getQuality() {
                return quality;
            }

            public void setQuality(List<String> quality) {
                this.quality = quality;
            }

            public String getPlayable() {
                return playable;
            }

            public void setPlayable(String playable) {
                this.playable = playable;
            }

            public String getQualityDescription() {
                return qualityDescription;
            }

            public void setQualityDescription(String qualityDescription) {
                this.qualityDescription = qualityDescription;
            }
        }

        /**
         * A badge with a type, text and image. It has the same shape as PromotionBean but is a
         * distinct class, so the two cannot be assigned to each other.
         */
        public static class PriceBean {
            private String type;
            private String text;
            private String image;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * Same three string fields as PriceBean, kept as a separate type for the promotion badge.
         */
        public static class PromotionBean {
            private String type;
            private String text;
            private String image;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * Trial campaign details, including its own price, total, renewal plan id and typed add-on
         * list.
         */
        public static class TrialBean {
            private String campaignId;
            private String campaignName;
            private String userId;
            private String channelType;
            /**
             * Typed Object, as is productType below, so the bound value's runtime type must be
             * checked before use.
             */
            private Object productId;
            /**
             * The Gson annotation maps the JSON key "price" onto priceX. Renaming the Java field
             * keeps the binding, but changing the annotation string breaks it.
             */
            @SerializedName("price")
            private int priceX;
            private String dateCreated;
            private Object productType;
            private int totalPriceOffer;
            private String autoRenewPlanId;
            /**
             * Typed as AddonsBean, so each element binds into that class rather than into an
             * untyped object.
             */
            private List<AddonsBean> addons;

            public String getCampaignId() {
                return campaignId;
            }

            public void setCampaignId(String campaignId) {
                this.campaignId = campaignId;
            }

            public String getCampaignName() {
                return campaignName;
            }

            public void setCampaignName(String campaignName) {
                this.campaignName = campaignName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getChannelType() {
                return channelType;
            }

            public void setChannelType(String channelType) {
                this.channelType = channelType;
            }

            public Object getProductId() {
                return productId;
            }

            public void setProductId(Object productId) {
                this.productId = productId;
            }

            public int getPriceX() {
                return priceX;
            }

            public void setPriceX(int priceX) {
                this.priceX = priceX;
            }

            public String getDateCreated() {
                return dateCreated;
            }

            public void setDateCreated(String dateCreated) {
                this.dateCreated = dateCreated;
            }

            public Object getProductType() {
                return productType;
            }

            public void setProductType(Object productType) {
                this.productType = productType;
            }

            public int getTotalPriceOffer() {
                return totalPriceOffer;
            }

            public void setTotalPriceOffer(int totalPriceOffer) {
                this.totalPriceOffer = totalPriceOffer;
            }

            public String getAutoRenewPlanId() {
                return autoRenewPlanId;
            }

            public void setAutoRenewPlanId(String autoRenewPlanId) {
                this.autoRenewPlanId = autoRenewPlanId;
            }

            public List<AddonsBean> getAddons() {
                return addons;
            }

            public void setAddons(List<AddonsBean> addons) {
                this.addons = addons;
            }

            /**
             * One add-on within a trial, carrying plan, price and renewal fields much like the
             * outer offer.
             */
            public static class AddonsBean {
                private String addonId;
                private String productId;
                /**
                 * Also bound from the JSON key "price" through the Gson annotation, as in
                 * TrialBean.
                 */
                @SerializedName("price")
                private int priceX;
                private int addonType;
                private int applyTiming;
                private String productName;
                private String productNameKnownAs;
                /**
                 * An int here, while the outer offer's autoRenewAllow is a String.
                 */
                private int autoRenewAllow;
                private int autoRenewExtendDays;
                private String autoRenewPlanId;
                private int distributor;
                /**
                 * Typed Object like the outer offer's distributorPlanId; check the runtime type
                 * before casting.
                 */
                private Object distributorPlanId;
                private int length;
                private int plan;
                private int planType;
                private int unitType;

                public String getAddonId() {
                    return addonId;
                }

                public void setAddonId(String addonId) {
                    this.addonId = addonId;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public int getPriceX() {
                    return priceX;
                }

                public void setPriceX(int priceX) {
                    this.priceX = priceX;
                }

                public int getAddonType() {
                    return addonType;
                }

                public void setAddonType(int addonType) {
                    this.addonType = addonType;
                }

                public int getApplyTiming() {
                    return applyTiming;
                }

                public void setApplyTiming(int applyTiming) {
                    this.applyTiming = applyTiming;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getProductNameKnownAs() {
                    return productNameKnownAs;
                }

                public void setProductNameKnownAs(String productNameKnownAs) {
                    this.productNameKnownAs = productNameKnownAs;
                }

                public int getAutoRenewAllow() {
                    return autoRenewAllow;
                }

                public void setAutoRenewAllow(int autoRenewAllow) {
                    this.autoRenewAllow = autoRenewAllow;
                }

                public int getAutoRenewExtendDays() {
                    return autoRenewExtendDays;
                }

                public void setAutoRenewExtendDays(int autoRenewExtendDays) {
                    this.autoRenewExtendDays = autoRenewExtendDays;
                }

                public String getAutoRenewPlanId() {
                    return autoRenewPlanId;
                }

                public void setAutoRenewPlanId(String autoRenewPlanId) {
                    this.autoRenewPlanId = autoRenewPlanId;
                }

                public int getDistributor() {
                    return distributor;
                }

                public void setDistributor(int distributor) {
                    this.distributor = distributor;
                }

                public Object getDistributorPlanId() {
                    return distributorPlanId;
                }

                public void setDistributorPlanId(Object distributorPlanId) {
                    this.distributorPlanId = distributorPlanId;
                }

                public int getLength() {
                    return length;
                }

                public void setLength(int length) {
                    this.length = length;
                }

                public int getPlan() {
                    return plan;
                }

                public void setPlan(int plan) {
                    this.plan = plan;
                }

                public int getPlanType() {
                    return planType;
                }

                public void setPlanType(int planType) {
                    this.planType = planType;
                }

                public int getUnitType() {
                    return unitType;
                }

                public void setUnitType(int unitType) {
                    this.unitType = unitType;
                }
            }
        }

        /**
         * Public fields with no initializer, so popular, startPrice and newestData are null until
         * assigned. Check for null before reading their members.
         */
        public Popular popular;
        public StartPrice startPrice;
        public NewestDataModel newestData;


        /**
         * Preformatted display strings that default to empty so views can show them without null
         * checks. Nothing here fills them from the numeric fields.
         */
        public String priceDisplay = "";
        public String discountPercent = "";
        public String originalPrice = "";
        public String playable = "";
        public String icon = "";
        public String title = "";
        /**
         * A String here, while the outer offer and AddonsBean each declare length as an int.
         */
        public String length = "";

        /**
         * A status flag paired with a name. Both are public and default to false and null.
         */
        public static class Popular {
            public boolean status;
            public String name;
        }

        /**
         * A status flag paired with display text. Both are public and default to false and null.
         */
        public static class StartPrice {
            public boolean status;
            public String text;
        }


    }
}
