/*
 * Holds the result of one route check: whether video is on a secondary display, whether that
 * display is wireless, and the route's name.
 */
package com.branovex.android.player;

/**
 * Where the video is shown: the device's own display, or a secondary one (HDMI or wireless, by
 * its route name).
 */
public class DisplayInfo {
    public final boolean secondary;
    /**
     * Only true when secondary is also true, as DisplayHelper builds it.
     */
    public final boolean wireless;
    /**
     * The route name as text; null when no route was selected.
     */
    public final String name;

    public DisplayInfo(boolean secondary, boolean wireless, String name) {
        this.secondary = secondary;
        this.wireless = wireless;
        this.name = name;
    }

    @Override
    public String toString() {
        return "DisplayInfo{secondary=" + secondary + ", wireless=" + wireless + ", name=" + name + "}";
    }
}
