/*
 * Lets a plugin add a component to each player view. create() supplies a component, and the view
 * calls attach on it while it is being built. SingleViewPlayerViewComponent turns attach into a
 * fixed sequence: the subclass creates the view, the base class stamps it with an id and
 * elevation, and the subclass places it.
 */
package com.branovex.android.player;

import android.view.View;

/**
 * Adds a component to every PlayerView (PlayerSDK.register(PlayerViewPlugin)).
 */
public interface PlayerViewPlugin {
    /**
     * A part of a PlayerView, attached when the view is built.
     */
    interface PlayerViewComponent {
        void attach(PlayerView playerView);

        /**
         * Higher elevations are drawn above lower ones.
         */
        int getViewElevation();
    }

    /**
     * A component owning one view, created and attached by the subclass and registered on the
     * controller under getViewId().
     */
    abstract class SingleViewPlayerViewComponent<V extends View> implements PlayerViewComponent {
        private V view;

        protected abstract int getViewId();

        protected abstract V createView(PlayerView playerView);

        protected abstract void attachView(PlayerView playerView, V componentView);

        public V getView() {
            return view;
        }

        @Override
        public void attach(PlayerView playerView) {
            // getView() returns null until attach has run, and it returns the view from the latest
            // attach after that.
            view = createView(playerView);
            view.setId(getViewId());
            view.setElevation(getViewElevation());
            // The id and elevation are set before attachView, so the subclass receives a view that
            // already carries them.
            attachView(playerView, view);
        }

        @Override
        public int getViewElevation() {
            // By default the component sits at elevation 0. Subclasses override this to draw above
            // components with lower values.
            return 0;
        }
    }

    PlayerViewComponent create();
}
