// Stand-in for the Insider SDK (com.useinsider:insider is not served by any registry reachable
// here). There is no Insider backend: tagEvent(...).build() records the event in memory, in order,
// readable with getTaggedEvents().
package com.useinsider.insider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Insider {
    public static final Insider Instance = new Insider();

    private final List<InsiderEvent> events = Collections.synchronizedList(new ArrayList<>());

    private Insider() {
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(this, name);
    }

    void record(InsiderEvent event) {
        events.add(event);
    }

    public List<InsiderEvent> getTaggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
