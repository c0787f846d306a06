/*
 * Groups TvodOfferBean lists under two public fields whose exact names, PROMOTION and MOB, are the
 * keys name-based binding matches.
 */
package vn.zennorex.app.lite.model.OfferBean;

import java.util.List;

public class TvodBean {
    /**
     * Has a getter but no setter; assignment goes through the public field.
     */
    public List<TvodOfferBean> PROMOTION;

    public List<TvodOfferBean> getPROMOTION() {
        return PROMOTION;
    }

    public List<TvodOfferBean> MOB;

    public List<TvodOfferBean> getMOB() {
        return MOB;
    }

    public void setMOB(List<TvodOfferBean> MOB) {
        this.MOB = MOB;
    }


}
