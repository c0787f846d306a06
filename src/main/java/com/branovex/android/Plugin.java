/*
 * Base class for optional SDK features. register runs at registration time, init runs later with a
 * context, and getId names the plugin.
 */
package com.branovex.android;

import android.content.Context;

/**
 * A feature registered with PlayerSDK.register(Plugin) before PlayerSDK.init.
 */
public abstract class Plugin {
    /**
     * Called once when the plugin is registered.
     */
    protected abstract void register();

    /**
     * Called on the UI thread once the SDK is initialized.
     */
    protected void init(Context context) {
    }

    public abstract String getId();
}
