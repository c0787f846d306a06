/*
 * Two display strings, title and description, both defaulting to empty rather than null.
 */
package vn.zennorex.app.lite.model.OfferBean;

public class TrialInfo {
    public String title = "";
    public String description = "";
}
