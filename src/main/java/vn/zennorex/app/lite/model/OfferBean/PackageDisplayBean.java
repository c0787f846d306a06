/*
 * Carries two lists, one of TvodOfferBean and one of SvodOfferBean; each setter keeps the given
 * list reference, and both fields stay null until set.
 */
package vn.zennorex.app.lite.model.OfferBean;

import java.util.List;

public class PackageDisplayBean {
    private List<TvodOfferBean> tvod;
    private List<SvodOfferBean> svod;




    public List<TvodOfferBean> getTvod() {
        return tvod;
    }

    public void setTvod(List<TvodOfferBean> tvod) {
        this.tvod = tvod;
    }

    public List<SvodOfferBean> getSvod() {
        return svod;
    }

    public void setSvod(List<SvodOfferBean> svod) {
        this.svod = svod;
    }


}
