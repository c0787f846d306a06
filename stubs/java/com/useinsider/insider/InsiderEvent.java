// Stand-in for the Insider SDK's custom event builder (not served by any registry reachable here).
package com.useinsider.insider;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InsiderEvent {
    private final Insider insider;
    private final String name;
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    InsiderEvent(Insider insider, String name) {
        this.insider = insider;
        this.name = name;
    }

    public InsiderEvent addParameterWithString(String key, String value) {
        if (value != null) parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithDouble(String key, double value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithBoolean(String key, boolean value) {
        parameters.put(key, value);
        return this;
    }

    public void build() {
        insider.record(this);
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParameters() {
        return new LinkedHashMap<>(parameters);
    }
}
