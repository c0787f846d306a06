/*
 * Watches the live-video route through MediaRouter and turns the selected route into a DisplayInfo
 * each time it changes, then hands that to the controller. Callers create a callback, register it
 * with addCallback and later unregister it with removeCallback on the same context's router.
 * secondaryDisplayAllowed then checks that DisplayInfo against the allowed-display bits.
 */
package com.branovex.android.player;

import android.content.Context;
import android.media.MediaRouter;

import com.branovex.android.drm.DrmConfiguration;

/**
 * Follows the live video route (MediaRouter) and tells the controller when playback moves to or
 * from a secondary display. PlayerController.getSecondaryDisplay() holds which secondary displays
 * are allowed: bit 2 wired (HDMI), bit 4 wireless; bit 8 turns the route callback off.
 */
final class DisplayHelper {
    /**
     * Only static helpers; never instantiated.
     */
    private DisplayHelper() {
    }

    /**
     * Both route events recompute the whole DisplayInfo from the router's selected route instead
     * of trusting the route passed in, so the controller always sees the current selection.
     */
    static final class MediaRouterCallback extends MediaRouter.SimpleCallback {
        private final PlayerController controller;

        MediaRouterCallback(PlayerController controller) {
            this.controller = controller;
        }

        @Override
        public void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo info) {
            controller.onDisplayInfoChanged(getDisplayInfo(router));
        }

        @Override
        public void onRouteSelected(MediaRouter router, int type, MediaRouter.RouteInfo info) {
            controller.onDisplayInfoChanged(getDisplayInfo(router));
        }
    }

    static MediaRouterCallback createCallback(Context context, PlayerController controller) {
        return new MediaRouterCallback(controller);
    }

    static void addCallback(Context context, MediaRouterCallback callback) {
        MediaRouter router = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        // Only live-video routes are watched; audio-only route changes never reach the controller.
        router.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, callback);
    }

    static void removeCallback(Context context, MediaRouterCallback callback) {
        // A null callback is ignored, so removal may run even when no callback was ever created.
        if (callback != null) {
            MediaRouter router = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
            router.removeCallback(callback);
        }
    }

    static DisplayInfo getDisplayInfo(MediaRouter router) {
        MediaRouter.RouteInfo route = router.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
        // A route counts as secondary only when it has a presentation display; a selected route
        // without one is treated as the device's own screen.
        boolean secondary = route != null && route.getPresentationDisplay() != null;
        // Remote playback type marks wireless; this is only checked for a secondary route, so a
        // non-secondary route is never wireless.
        boolean wireless = secondary && route.getPlaybackType() == MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE;
        // The name is null when no route is selected.
        return new DisplayInfo(secondary, wireless, route == null ? null : String.valueOf(route.getName()));
    }

    /**
     * The device's own display is always allowed; a secondary one when its bit is set.
     */
    static boolean secondaryDisplayAllowed(DisplayInfo info, int secondaryDisplay, DrmConfiguration drmConfiguration) {
        if (!info.secondary) {
            return true;
        }
        // Example: secondaryDisplay 6 allows both wired and wireless; 2 allows only wired, so a
        // wireless route gives false; 0 blocks every secondary display.
        return info.wireless ? (secondaryDisplay & 4) != 0 : (secondaryDisplay & 2) != 0;
    }
}
