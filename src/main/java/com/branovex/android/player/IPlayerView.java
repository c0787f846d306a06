/*
 * The view contract a PlayerController draws into, with visibility and surface set-up and removal.
 */
package com.branovex.android.player;

import android.view.ViewGroup;

/**
 * The view a PlayerController renders into.
 */
public interface IPlayerView {
    /**
     * The view group ads and components are added to.
     */
    ViewGroup getRootView();

    void setVisible(boolean visible);

    /**
     * The attached controller, or null (unlike PlayerView.getPlayerController, which creates one).
     */
    PlayerController tryPlayerController();

    void setPlayerController(PlayerController controller);

    /**
     * Paired with removeSurface, which takes away what this prepares.
     */
    void prepareSurface();

    void removeSurface();
}
