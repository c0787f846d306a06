/*
 * A plain Gson holder with public fields. Only ALID has a JSON name that differs from its field
 * name, and only aLID and price have getters.
 */
package vn.zennorex.app.lite.model.OfferBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A rental (TVOD) offer in the form the older purchase flow sends (Gson); filled from the app_new
 * ItemTVODModel by swapTVODOfferBean, plus the marketing and device ids of the buyer.
 */
public class TvodOfferBean {
    public String productId;
    public int price;
    public String priceGoogle;
    public String productType;
    public String profileCode;
    public String productName;
    /**
     * Maps the JSON key "ALID" to aLID; without it Gson would look for "aLID".
     */
    @SerializedName("ALID")
    public String aLID;
    public String channelType;
    public String offerType;
    public int totalPriceOffer;
    public String productNameKnownAs;
    public String payload;
    public String titleId;
    public String userId;
    public String profileType;
    /**
     * The element type is left open, so Gson fills it with its own default maps, lists and
     * primitives.
     */
    public List<?> addons;
    public String content_name;
    public String content_id;
    public String content_type;
    public String mkt_campaign;
    public String mkt_source;
    public String advertising_id;
    public String android_id;
    public String adid;
    public String gps_adid;

    public String getALID() {
        return aLID;
    }

    public int getPrice() {
        return price;
    }
}
