/*
 * Carries a single id string, set through the constructor and publicly readable.
 */
package vn.zennorex.app.lite.model;

public class UpdateProgress {
    public String id;

    public UpdateProgress(String id) {
        this.id = id;
    }
}
