/*
 * Holds two offer groups side by side, a TvodBean and an SvodBean, each reached through a plain
 * getter and setter with no checks.
 */
package vn.zennorex.app.lite.model.OfferBean;

public class NonPromotionOffersBean {

    private TvodBean tvod;
    private SvodBean svod;

    public TvodBean getTvod() {
        return tvod;
    }

    public void setTvod(TvodBean tvod) {
        this.tvod = tvod;
    }

    public SvodBean getSvod() {
        return svod;
    }

    public void setSvod(SvodBean svod) {
        this.svod = svod;
    }


}
