/*
 * Callbacks for a controller opening from a Bundle or a PlayerConfig, and for its release and
 * destruction, each passed the controller.
 */
package com.branovex.android.player;

import android.os.Bundle;

/**
 * Hears the life cycle of a PlayerController: opening (from a bundle or a config), release and
 * destruction.
 */
public interface PlayerControllerListener {
    void onOpenBundle(PlayerController controller, Bundle bundle);

    void onOpenState(PlayerController controller, PlayerConfig playerConfig);

    void onRelease(PlayerController controller);

    void onDestroy(PlayerController controller);
}
