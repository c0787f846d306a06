/*
 * An immutable holder of one descriptor's kind, scheme id uri, value and id, stored as given. type
 * is not checked against the listed codes.
 */
package com.branovex.android.player;

/**
 * A DASH descriptor of a period or adaptation set. type: 0 role, 1 essential property,
 * 2 supplemental property, 3 accessibility, 4 viewpoint, 5 rating, 6 inband event stream,
 * 7 asset identifier.
 */
public class DashDescriptor {
    public final int type;
    public final String schemeIdUri;
    public final String value;
    public final String id;

    public DashDescriptor(int type, String schemeIdUri, String value, String id) {
        this.type = type;
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.id = id;
    }
}
