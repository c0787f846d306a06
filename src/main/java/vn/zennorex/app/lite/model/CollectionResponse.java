/*
 * Holds one page of collection results: a total count, a list of CollectionVO docs, and a
 * HomeResponseV2 widget descriptor. The setters store the given references as they are.
 */
package vn.zennorex.app.lite.model;

import java.util.List;

public class CollectionResponse {

    private int total;
    private List<CollectionVO> docs;
    private HomeResponseV2.WidgetsBean widgetsBean;

    public HomeResponseV2.WidgetsBean getWidgetsBean() {
        return widgetsBean;
    }

    public void setWidgetsBean(HomeResponseV2.WidgetsBean widgetsBean) {
        this.widgetsBean = widgetsBean;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CollectionVO> getDocs() {
        return docs;
    }

    public void setDocs(List<CollectionVO> docs) {
        this.docs = docs;
    }

}
