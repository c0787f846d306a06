/*
 * Stands in for a visual component until a ComponentViewListener is set, then passes view scanning
 * and view-change events to it. Before a listener is set and after onDestroy, scanning returns
 * null and change events are dropped. Subclasses still supply the remaining VisualComponent
 * methods.
 */
package com.branovex.android.player;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

/**
 * A visual component whose view scanning and view changes are handled by a listener set later
 * (a track renderer, once it exists); until then it finds no views.
 */
public abstract class VisualComponentProxy implements PlayerControllerPlugin.VisualComponent {
    private PlayerControllerPlugin.ComponentViewListener componentViewListener;

    public void setComponentViewListener(PlayerControllerPlugin.ComponentViewListener listener) {
        this.componentViewListener = listener;
    }

    @Override
    public Collection<Pair<Integer, View>> scanComponentViews(ViewGroup viewGroup) {
        // The field is read once into a local, so the null check and the call see the same
        // listener even if it is replaced in between.
        PlayerControllerPlugin.ComponentViewListener listener = componentViewListener;
        // When no listener is set, this returns null rather than an empty collection, and callers
        // must allow for that.
        return listener != null ? listener.scanComponentViews(viewGroup) : null;
    }

    @Override
    public void onComponentViewsChanged(PlayerController controller) {
        PlayerControllerPlugin.ComponentViewListener listener = componentViewListener;
        if (listener != null) {
            listener.onComponentViewsChanged(controller);
        }
    }

    /**
     * Opening from a Bundle or from a saved state needs nothing here.
     */
    @Override
    public void onOpenBundle(PlayerController controller, Bundle bundle) {
    }

    @Override
    public void onOpenState(PlayerController controller, PlayerConfig playerConfig) {
    }

    @Override
    public void onDestroy(PlayerController controller) {
        // Clearing the listener makes later scans return null until setComponentViewListener is
        // called again.
        componentViewListener = null;
    }
}
