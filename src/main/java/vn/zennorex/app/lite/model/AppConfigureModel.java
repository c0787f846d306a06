/*
 * Holds one string payload that starts empty rather than null.
 */
package vn.zennorex.app.lite.model;

public class AppConfigureModel {
    public String data = "";
}
