/*
 * A factory that creates one Component per PlayerController; components follow the controller's
 * opening and destruction, and visual ones also search a ViewGroup for their views, returned as
 * pairs of an Integer and a View.
 */
package com.branovex.android.player;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

/**
 * Adds a component to every PlayerController (PlayerSDK.register(PlayerControllerPlugin)).
 */
public interface PlayerControllerPlugin {
    /**
     * A part of a controller that follows its life cycle (opening and destruction); id() is the
     * class it is looked up by (PlayerController.getComponent).
     */
    interface Component {
        Class id();

        void onOpenBundle(PlayerController controller, android.os.Bundle bundle);

        void onOpenState(PlayerController controller, PlayerConfig playerConfig);

        void onDestroy(PlayerController controller);
    }

    /**
     * A component with views: it finds its views in the player view and hears when they change.
     */
    interface VisualComponent extends Component {
        Collection<Pair<Integer, View>> scanComponentViews(ViewGroup viewGroup);

        void onComponentViewsChanged(PlayerController controller);
    }

    /**
     * Hears the component views of a controller change.
     */
    interface ComponentViewListener {
        /**
         * The same two view callbacks as VisualComponent, without the life-cycle methods of
         * Component.
         */
        void onComponentViewsChanged(PlayerController controller);

        Collection<Pair<Integer, View>> scanComponentViews(ViewGroup viewGroup);
    }

    Component create(PlayerController playerController);
}
