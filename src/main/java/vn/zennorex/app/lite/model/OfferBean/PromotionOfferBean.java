/*
 * Describes one purchasable offer inside a promotion: the product, its prices, its renewal and
 * plan settings, optional add-ons, and a payload with a sign string. Apart from two tracking
 * identifiers, every field is filled only by its setter or by whatever writes the fields directly.
 * The two ad identifiers, gps_adid and adid, are read from the TrackingAdjust singleton each time
 * an instance is constructed, so they hold that singleton's values at construction time, not when
 * the object is later read. AddonsBean repeats the same kind of plan and renewal data for each
 * entry of the add-on list.
 */
package vn.zennorex.app.lite.model.OfferBean;

import java.util.List;

import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust;

public class PromotionOfferBean {

    /**
     * campaignName also appears on PromotionsBean; the two copies are separate strings, and
     * nothing here keeps them equal.
     */
    private String campaignId;
    private String campaignName;
    private String productType;
    /**
     * Prices are plain ints with no unit stated here; an unset value reads as 0, so a zero price
     * looks the same as one never set.
     */
    private int totalPriceOffer;
    private String productName;
    private String productId;
    private String productNameKnownAs;
    /**
     * price and totalPriceOffer are stored independently; no method derives one from the other or
     * from the add-on prices, so each holds only what was set.
     */
    private int price;
    private String channelType;
    private String deviceId;
    private String modelId;
    private String dateCreated;
    /**
     * The auto-renew settings are kept as Strings, not booleans or numbers, so callers compare or
     * parse the text themselves; unset values are null.
     */
    private String autoRenewAllow;
    private String autoRenewExtendDays;
    private String autoRenewPlanId;
    /**
     * distributor is an int while distributorPlanId is a String; when unset they read as 0 and
     * null.
     */
    private int distributor;
    private String distributorPlanId;
    /**
     * length, plan, planType and unitType are raw ints whose meaning this class does not define;
     * each defaults to 0.
     */
    private int length;
    private int plan;
    private int planType;
    private int unitType;
    /**
     * Null until setAddons is called; the setter keeps the caller's list reference and getAddons
     * returns that same list, so a change made through either holder is seen by both.
     */
    private List<AddonsBean> addons;
    /**
     * payload and sign are opaque strings stored together; this class neither builds nor checks
     * the sign.
     */
    private String payload;
    private String sign;
    private String userId;
    /**
     * The marketing and tracking fields are public and start as empty strings rather than null, so
     * they can be read without null checks unless reassigned.
     */
    public String mkt_source = "";
    public String mkt_campaign = "";
    public String advertising_id = "";
    /**
     * Runs in field-initializer order on every construction, calling getGoogleAdId on
     * TrackingAdjust's companion instance; the value returned at that moment is stored and never
     * refreshed by this class.
     */
    public String gps_adid = TrackingAdjust.Companion.getInstance().getGoogleAdId();
    public String android_id = "";
    /**
     * Same construction-time read as gps_adid, here through getAdjustId, so building this bean
     * always touches TrackingAdjust's instance.
     */
    public String adid = TrackingAdjust.Companion.getInstance().getAdjustId();
    public String appsflyer_id = "";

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



    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }



    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }



    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductId() {
        return productId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getTotalPriceOffer() {
        return totalPriceOffer;
    }

    public void setTotalPriceOffer(int totalPriceOffer) {
        this.totalPriceOffer = totalPriceOffer;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getProductType() {
        return productType;
    }

    public List<AddonsBean> getAddons() {
        return addons;
    }

    public void setAddons(List<AddonsBean> addons) {
        this.addons = addons;
    }


    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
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

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAutoRenewAllow() {
        return autoRenewAllow;
    }

    public void setAutoRenewAllow(String autoRenewAllow) {
        this.autoRenewAllow = autoRenewAllow;
    }

    public String getAutoRenewExtendDays() {
        return autoRenewExtendDays;
    }

    public void setAutoRenewExtendDays(String autoRenewExtendDays) {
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

    public String getDistributorPlanId() {
        return distributorPlanId;
    }

    public void setDistributorPlanId(String distributorPlanId) {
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

    public void setProductType(String productType) {
        this.productType = productType;
    }


    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }




    /**
     * A static nested class, so an add-on keeps no reference to its parent offer; it repeats the
     * parent's price, plan and renewal fields for each add-on and adds addonId, addonType and
     * applyTiming.
     */
    public static class AddonsBean {

        private String addonId;
        /**
         * addonType and applyTiming are ints whose meaning this class does not define; both
         * default to 0.
         */
        private int addonType;
        private int applyTiming;
        private int price;
        private String autoRenewAllow;
        private String autoRenewExtendDays;
        private String autoRenewPlanId;
        private int distributor;
        private String distributorPlanId;
        private int length;
        private int plan;
        private String productId;
        private int planType;
        private int unitType;
        /**
         * List of profile codes for this add-on; it is null until set, and the setter stores the
         * given reference without copying.
         */
        private List<String> profileCode;

        public List<String> getProfileCode() {
            return profileCode;
        }

        public void setProfileCode(List<String> profileCode) {
            this.profileCode = profileCode;
        }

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

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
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

        public String getAutoRenewAllow() {
            return autoRenewAllow;
        }

        public void setAutoRenewAllow(String autoRenewAllow) {
            this.autoRenewAllow = autoRenewAllow;
        }

        public String getAutoRenewExtendDays() {
            return autoRenewExtendDays;
        }

        public void setAutoRenewExtendDays(String autoRenewExtendDays) {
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

        public String getDistributorPlanId() {
            return distributorPlanId;
        }

        public void setDistributorPlanId(String distributorPlanId) {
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
