/*
 * Keeps a static, ordered list of native library names without duplicates, and loads each through
 * System.loadLibrary at most once. Both methods lock the class, so registering and loading never
 * interleave.
 */
package com.branovex.android.player;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the SDK's native libraries. Libraries are registered by name (PlayerSDK and plugins, in
 * static initialisers or register()) and loaded in registration order by load(), which runs on
 * PlayerSDK's initializer thread before the native licence check. A library that can't be loaded
 * throws UnsatisfiedLinkError out of load(), and PlayerSDK records it as its initialization error.
 */
public final class CLLibraryLoader {
    /**
     * The SDK always runs its native licence check.
     */
    public static final boolean ENABLED = true;

    private static final List<String> libraries = new ArrayList<>();
    private static final List<String> loaded = new ArrayList<>();

    private CLLibraryLoader() {
    }

    public static synchronized void register(String library) {
        // A repeated name is ignored, so the order is that of first registration.
        if (!libraries.contains(library)) {
            libraries.add(library);
        }
    }

    public static synchronized void load() {
        for (String library : libraries) {
            if (!loaded.contains(library)) {
                System.loadLibrary(library);
                // A library is marked loaded only after it loads. If a load throws, that library
                // is tried again on the next load(), and the libraries after it are not loaded
                // this time.
                loaded.add(library);
            }
        }
    }
}
