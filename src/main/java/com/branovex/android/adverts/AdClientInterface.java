/*
 * Holds one listener for ad events; its Listener type declares no methods of its own.
 */
package com.branovex.android.adverts;

/**
 * Lets an ad client (a server-side ad integration) receive the controller's ad events.
 */
public interface AdClientInterface {
    interface Listener {
    }

    void setClientListener(Listener listener);

    Listener getClientListener();
}
