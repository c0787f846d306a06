/*
 * Process-wide list of ad providers, kept in registration order.
 */
package com.branovex.android.adverts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The registered ad providers (plugins such as IMA add themselves).
 */
public final class Adverts {
    private static final List<AdProvider> providers = new ArrayList<>();

    private Adverts() {
    }

    public static synchronized void addProvider(AdProvider provider) {
        // Uses equals, so adding the same provider twice keeps a single entry.
        if (!providers.contains(provider)) {
            providers.add(provider);
        }
    }

    public static synchronized List<AdProvider> getProviders() {
        // Returns a copy, so later additions do not change a list already handed out, and callers
        // cannot modify it.
        return Collections.unmodifiableList(new ArrayList<>(providers));
    }
}
