/*
 * Groups subscription offers by tier (basic, premium, mobile_premium, vip and platinum), each a
 * wrapper that holds one list of SvodOfferBean in a field named MOB. The four wrapper classes have
 * the same shape, and mobile_premium reuses PremiumBean instead of a class of its own.
 */
package vn.zennorex.app.lite.model.OfferBean;

import java.util.List;

public class SvodBean {

    private BasicBean basic;
    private PremiumBean premium;
    private PremiumBean mobile_premium;
    /**
     * vip and platinum are public and have no accessors on SvodBean, unlike the three private
     * tiers above.
     */
    public Vip vip;
    public Platinum platinum;


    public PremiumBean getMobile_premium() {
        return mobile_premium;
    }

    public void setMobile_premium(PremiumBean mobile_premium) {
        this.mobile_premium = mobile_premium;
    }

    public BasicBean getBasic() {
        return basic;
    }

    public void setBasic(BasicBean basic) {
        this.basic = basic;
    }

    public PremiumBean getPremium() {
        return premium;
    }

    public void setPremium(PremiumBean premium) {
        this.premium = premium;
    }



    /**
     * MOB is public and also has a getter and setter, so it can be reached either way; it is null
     * until set.
     */
    public static class PremiumBean {
        public List<SvodOfferBean> MOB;

        public List<SvodOfferBean> getMOB() {
            return MOB;
        }

        public void setMOB(List<SvodOfferBean> MOB) {
            this.MOB = MOB;
        }
    }
    public static class BasicBean {
        public List<SvodOfferBean> MOB;


        public List<SvodOfferBean> getMOB() {
            return MOB;
        }

        public void setMOB(List<SvodOfferBean> MOB) {
            this.MOB = MOB;
        }
    }

    public static class Vip {
        public List<SvodOfferBean> MOB;

        public List<SvodOfferBean> getMOB() {
            return MOB;
        }

        public void setMOB(List<SvodOfferBean> MOB) {
            this.MOB = MOB;
        }
    }

    public static class Platinum {
        public List<SvodOfferBean> MOB;

        public List<SvodOfferBean> getMOB() {
            return MOB;
        }

        public void setMOB(List<SvodOfferBean> MOB) {
            this.MOB = MOB;
        }
    }
}
