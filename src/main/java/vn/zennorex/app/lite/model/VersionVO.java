/*
 * No setters: the fields come only from deserialization, and code can be null. Compare with the
 * literal first, as in "show".equals(code).
 */
package vn.zennorex.app.lite.model;

/**
 * The version check's answer: code is "forceupdate", "show" or empty; url opens the store page.
 */
public class VersionVO {
    private String code;
    private String description;
    private String url;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
